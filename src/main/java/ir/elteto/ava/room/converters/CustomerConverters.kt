/*
 * Room type converters that store a customer's SMS, course delivery, transaction, credit and debit
 * lists as JSON text in one column each, and rebuild them on read. Each list type has a pair of
 * methods: the from method writes the list with Gson, and the to method reads it back through a
 * TypeToken of its exact element type.
 */
package ir.elteto.ava.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.elteto.ava.models.Customer
import ir.elteto.ava.models.Sms

class CustomerConverters {

    @TypeConverter
    fun toSmss(item: String?): List<Sms>? {
        // The anonymous TypeToken subclass keeps List<Sms> as a runtime type. A plain List class
        // would lose the element type to erasure, and Gson would not build Sms objects.
        val listType = object : TypeToken<List<Sms>>() {}.type
        // A null column string comes back from Gson as null, not as an empty list.
        return Gson().fromJson<List<Sms>>(item, listType)
    }

    @TypeConverter
    fun fromSmss(item: List<Sms>): String? =
        Gson().toJson(item)


    @TypeConverter
    fun toCourseDeliveries(item: String?): List<Customer.CourseDelivery>? {
        val listType = object : TypeToken<List<Customer.CourseDelivery>>() {}.type
        return Gson().fromJson<List<Customer.CourseDelivery>>(item, listType)
    }

    @TypeConverter
    fun fromCourseDeliveries(item: List<Customer.CourseDelivery>): String? =
        Gson().toJson(item)


    @TypeConverter
    fun toTransactions(item: String?): List<Customer.Transaction>? {
        val listType = object : TypeToken<List<Customer.Transaction>>() {}.type
        return Gson().fromJson<List<Customer.Transaction>>(item, listType)
    }

    @TypeConverter
    fun fromTransactions(item: List<Customer.Transaction>): String? =
        Gson().toJson(item)


    @TypeConverter
    fun toCredits(item: String?): List<Customer.Credit>? {
        val listType = object : TypeToken<List<Customer.Credit>>() {}.type
        return Gson().fromJson<List<Customer.Credit>>(item, listType)
    }

    @TypeConverter
    fun fromCredits(item: List<Customer.Credit>): String? =
        Gson().toJson(item)


    @TypeConverter
    fun toDebits(item: String?): List<Customer.Debit>? {
        val listType = object : TypeToken<List<Customer.Debit>>() {}.type
        return Gson().fromJson<List<Customer.Debit>>(item, listType)
    }

    @TypeConverter
    fun fromDebits(item: List<Customer.Debit>): String? =
        Gson().toJson(item)


}
