/*
 * Turns the objects nested in tracks into JSON text columns and back with Gson. These are a
 * CustomerProduct, a GroupUser, a Result, a single TrackResult and a list of TrackResult. Each
 * single-object reader returns null for a null column, and each writer turns null into the text
 * "null". The list reader relies on Gson returning null for null input.
 */
package ir.elteto.ava.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.elteto.ava.models.CustomerProduct
import ir.elteto.ava.models.GroupUser
import ir.elteto.ava.models.Result
import ir.elteto.ava.models.TrackResult

class TrackConverters {

    @TypeConverter
    fun toCustomerProduct(item: String?): CustomerProduct? =
        if (item != null) Gson().fromJson(item, CustomerProduct::class.java)
        else null


    @TypeConverter
    fun fromCustomerProduct(item: CustomerProduct?): String? =
        Gson().toJson(item)


    /**
     * The TypeToken tells Gson the element class, so each entry is built as a TrackResult.
     */
    @TypeConverter
    fun toTrackResults(item: String?): List<TrackResult?>? {
        val listType = object : TypeToken<List<TrackResult>>() {}.type
        return Gson().fromJson<List<TrackResult>>(item, listType)
    }

    /**
     * Lists are written as a JSON array, for example two results become [{…},{…}].
     */
    @TypeConverter
    fun fromTrackResults(item: List<TrackResult?>): String? =
        Gson().toJson(item)


    @TypeConverter
    fun toTrackResult(item: String?): TrackResult? =
        if (item != null) Gson().fromJson(item, TrackResult::class.java)
        else null


    @TypeConverter
    fun fromTrackResult(item: TrackResult?): String? =
        Gson().toJson(item)


    @TypeConverter
    fun toGroupUser(item: String?): GroupUser? =
        if (item != null) Gson().fromJson(item, GroupUser::class.java)
        else null


    @TypeConverter
    fun fromGroupUser(item: GroupUser?): String? =
        Gson().toJson(item)


    @TypeConverter
    fun toResult(item: String?): Result? =
        if (item != null) Gson().fromJson(item, Result::class.java)
        else null


    @TypeConverter
    fun fromResult(item: Result?): String? =
        Gson().toJson(item)


}
