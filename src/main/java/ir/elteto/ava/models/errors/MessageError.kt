/*
 * Holds Gson-mapped lists of validation messages keyed title, receiver_id and message.
 * getFirstError reduces them to one text for display.
 */
package ir.elteto.ava.models.errors

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ir.elteto.ava.R
import ir.elteto.ava.customized.RU
import java.io.Serializable
import java.util.ArrayList

class MessageError :Serializable{

    @JvmField
    @Expose
    @SerializedName("title")
    var title:ArrayList<String> = arrayListOf()

    @JvmField
    @Expose
    @SerializedName("receiver_id")
    var receiver:ArrayList<String> = arrayListOf()

    @JvmField
    @Expose
    @SerializedName("message")
    var text:ArrayList<String> = arrayListOf()

    /**
     * The lists are checked in the order title, receiver, text. For example, an empty title with
     * receiver ["x"] gives "x". When all three are empty, msg_error_422 is used.
     */
    fun getFirstError(): String {
        return when {
            title.size > 0 -> title[0]
            receiver.size > 0 -> receiver[0]
            text.size > 0 -> text[0]
            else -> RU.getString(R.string.msg_error_422)
        }

    }
}
