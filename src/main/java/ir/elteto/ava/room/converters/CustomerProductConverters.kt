/*
 * Room type converters that store a customer, product, source and list of tracks in text columns
 * as Gson JSON. Single objects are read back with their class. The track list is read through a
 * TypeToken, because erasure would drop its element type.
 */
package ir.elteto.ava.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.elteto.ava.models.Customer
import ir.elteto.ava.models.Product
import ir.elteto.ava.models.Source
import ir.elteto.ava.models.Track

class CustomerProductConverters {

    @TypeConverter
    fun toCustomer(item: String?): Customer? =
        if (item != null) Gson().fromJson(item, Customer::class.java)
        else null


    @TypeConverter
    fun fromCustomer(item: Customer?): String? =
        Gson().toJson(item)


    @TypeConverter
    fun toProduct(item: String?): Product? =
        if (item != null) Gson().fromJson(item, Product::class.java)
        else null


    @TypeConverter
    fun fromProduct(item: Product?): String? =
        Gson().toJson(item)


    @TypeConverter
    fun toSource(item: String?): Source? =
        if (item != null) Gson().fromJson(item, Source::class.java)
        else null


    @TypeConverter
    fun fromSource(item: Source?): String? =
        Gson().toJson(item)


    @TypeConverter
    fun toTracks(item: String?): List<Track>? {
        val listType = object : TypeToken<List<Track>>() {}.type
        return Gson().fromJson<List<Track>>(item, listType)
    }

    @TypeConverter
    fun fromTracks(item: List<Track>): String? =
        Gson().toJson(item)


}
