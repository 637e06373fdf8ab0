/*
 * Gson shape of a login response holding the user and its token, which stay empty by default when
 * keys are missing.
 */
package ir.elteto.ava.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AuthRes : Serializable {
    @SerializedName("user")
    var user: User = User()

    @SerializedName("token")
    var token: String = ""
}
