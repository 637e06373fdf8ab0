/*
 * Stores a User's Avatar as JSON text with Gson and parses it back, with null columns giving null.
 */
package ir.elteto.ava.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import ir.elteto.ava.models.Avatar

class UserConverters {

    @TypeConverter
    fun toAvatar(item: String?): Avatar? =
        if (item != null) Gson().fromJson(item, Avatar::class.java)
        else null


    @TypeConverter
    fun fromAvatar(item: Avatar?): String? =
        Gson().toJson(item)


}
