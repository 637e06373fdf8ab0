/*
 * Wraps one User read from the JSON key user, starting as an empty User().
 */
package ir.elteto.ava.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GroupUser : Serializable {

    @SerializedName("user")
    @Expose
    var user: User = User()

}
