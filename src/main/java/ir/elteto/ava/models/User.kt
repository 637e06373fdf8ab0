/*
 * Describes a user that Room stores in the users table keyed by id, that Gson maps through its
 * exposed fields, and that data binding can observe; it can also be serialized and cloned.
 */
package ir.elteto.ava.models

import androidx.databinding.BaseObservable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "users")
data class User(
        @PrimaryKey @Expose var id: Int = 0) : BaseObservable(), Serializable, Cloneable {
    @Expose @SerializedName("name") var name: String = ""
    @Expose @SerializedName("mobile") var mobile: String = ""
    @Expose @SerializedName("email") var email: String = ""
    @Expose @SerializedName("national_code") var nationalCode: String = ""
    @Expose @SerializedName("avatar") var avatar: Avatar = Avatar()
    @Expose @SerializedName("gravatar") var gravatar: String = ""

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    override fun toString(): String {
        return name
    }

}
