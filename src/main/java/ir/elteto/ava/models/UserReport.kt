/*
 * Holds one user's report as Gson reads it from JSON: an activity flag kept as an Int, a total
 * percent, a track count, the user's id and name, the first track date as raw text and the
 * per-item Report list taken from the details key.
 */
package ir.elteto.ava.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserReport : Serializable {
    @SerializedName("is_user_active")
    @Expose
     var active = 0
    @SerializedName("total_percent")
    @Expose
     var totalPercent = 0
    @SerializedName("tracks_count")
    @Expose
     var tracksCount = 0
    @SerializedName("user_id")
    @Expose
     var userId = 0
    @SerializedName("details")
    @Expose
     var reports: List<Report> = ArrayList()
    @SerializedName("user_name")
    @Expose
     var userName: String = ""
    @SerializedName("first_track_date")
    @Expose
     var firstTrackDate: String = ""

}
