/*
 * Stores Result.Settings as JSON text with Gson and parses it back, giving null for a null column.
 */
package ir.elteto.ava.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import ir.elteto.ava.models.Result

class ResultConverters {

    @TypeConverter
    fun toSettings(item: String?): Result.Settings? =
        if (item != null) Gson().fromJson(item, Result.Settings::class.java)
        else null


    @TypeConverter
    fun fromSettings(item: Result.Settings?): String? =
        Gson().toJson(item)


}
