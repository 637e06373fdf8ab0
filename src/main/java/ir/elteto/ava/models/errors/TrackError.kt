/*
 * Holds Gson-mapped lists of error messages keyed user, name, national_code, email, product and
 * source. getFirstError reduces them to one message.
 */
package ir.elteto.ava.models.errors

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ir.elteto.ava.R
import ir.elteto.ava.customized.RU
import java.io.Serializable
import java.util.ArrayList

class TrackError : Serializable {
    /**
     * Gson builds this class through its no-arg constructor, so a key missing from the JSON leaves
     * its list empty.
     */
    @JvmField
    @SerializedName("user")
    @Expose
    var user: ArrayList<String> = arrayListOf()

    @JvmField
    @SerializedName("name")
    @Expose
    var name: ArrayList<String> = arrayListOf()

    @JvmField
    @SerializedName("national_code")
    @Expose
    var nationalCode: ArrayList<String> = arrayListOf()

    @JvmField
    @SerializedName("email")
    @Expose
    var email: ArrayList<String> = arrayListOf()

    @JvmField
    @SerializedName("product")
    @Expose
    var product: ArrayList<String> = arrayListOf()

    @JvmField
    @SerializedName("source")
    @Expose
    var source: ArrayList<String> = arrayListOf()

    /**
     * The first entry of the first non-empty list wins, in the order user, name, nationalCode,
     * email, product, source. For example, empty user and name lists with email ["bad"] give
     * "bad". When all six are empty, msg_error_422 is used.
     */
    fun getFirstError(): String {
        return when {
            user.size > 0 -> user[0]
            name.size > 0 -> name[0]
            nationalCode.size > 0 -> nationalCode[0]
            email.size > 0 -> email[0]
            product.size > 0 -> product[0]
            source.size > 0 -> source[0]
            else -> RU.getString(R.string.msg_error_422)
        }

    }
}
