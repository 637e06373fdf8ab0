/*
 * Holds one report row parsed from JSON: user, group, source, result and category names, a track
 * count and color, plus an unannotated percent.
 */
package ir.elteto.ava.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ir.elteto.ava.R
import ir.elteto.ava.customized.RU
import java.io.Serializable

class Report : Serializable {

    var percent: Double = 0.0
    @Expose
    @SerializedName("result_id")
    var resultId: Int = 0
    @Expose
    @SerializedName("tracks_count")
    var tracksCount: Int = 0
    @Expose
    @SerializedName("user_id")
    var userId: Int = 0
    @Expose
    @SerializedName("user_name")
    var userName: String = ""
    @Expose
    @SerializedName("group_name")
    var groupName: String = ""
    @Expose
    @SerializedName("source_name")
    var sourceName: String = ""
    @Expose
    @SerializedName("result_name")
    var resultName: String = ""
    @Expose
    @SerializedName("category_name")
    var categoryName: String = ""
    @Expose
    @SerializedName("color")
    var color: String = ""
    /**
     * Filled per instance, at construction, with the dark_colors array.
     */
    private val darkColors = RU.getStringArray(R.array.dark_colors)

    /**
     * Indexes darkColors by resultId; a resultId of 3 returns the fourth entry, and one outside
     * the array throws.
     */
    fun getDarkCode(): String {
        return darkColors[resultId]
    }
}
