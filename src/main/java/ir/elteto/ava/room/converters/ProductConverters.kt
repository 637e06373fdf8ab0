/*
 * Stores a Product's Category as JSON text with Gson and restores it, mapping a null column to
 * null.
 */
package ir.elteto.ava.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import ir.elteto.ava.models.Category

class ProductConverters {

    @TypeConverter
    fun toCategory(item: String?): Category? =
        if (item != null) Gson().fromJson(item, Category::class.java)
        else null


    @TypeConverter
    fun fromCategory(item: Category?): String? =
        Gson().toJson(item)


}
