/*
 * Describes a release read from JSON, normalizing published_at to milliseconds when it is read.
 */
package ir.elteto.ava.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Release : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int = 0
    @SerializedName("size")
    @Expose
    var size: Float = 0F
    @SerializedName("version_code")
    @Expose
    var versionCode: Int = 0
    /**
     * The getter treats a 10-digit value as seconds and multiplies by 1000, so 1234567890 reads as
     * 1234567890000; other lengths come back unchanged, and the setter stores the raw value.
     */
    @SerializedName("published_at")
    @Expose
    var date: Long = 0
        get() {
            return if (field.toString().length == 10) {
                field * 1000
            } else {
                field
            }
        }
        set(value) {
            field = value
        }
    @SerializedName("version_name")
    @Expose
    var versionName: String = ""

    @SerializedName("is_needed_to_be_notified")
    @Expose
    var isNotified: Boolean = true

    @SerializedName("features")
    @Expose
    var features: String = ""

}
