/*
 * Holds one SMS's text and its created_at time as date, beside Base's fields.
 */
package ir.elteto.ava.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Sms : Base() {

    @Expose
    @SerializedName("text")
    var text: String = ""

    @Expose
    @SerializedName("created_at")
    var date: String = ""
}
