/*
 * Maps JSON text columns to User, Message.Content and ArrayList<Message.Content> and back,
 * creating a new Gson for each call. A null User or Content is written as the JSON text "null".
 * Reading that text, or a null column, gives null back.
 */
package ir.elteto.ava.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.elteto.ava.models.Message
import ir.elteto.ava.models.User

class MessageConverters {

    @TypeConverter
    fun toUser(item: String?): User? =
        if (item != null) Gson().fromJson(item, User::class.java)
        else null


    @TypeConverter
    fun fromUser(item: User?): String? =
        Gson().toJson(item)


    /**
     * Gson returns null for a null string, so a null column yields a null list.
     */
    @TypeConverter
    fun toMessageContents(item: String?): ArrayList<Message.Content>? {
        // The TypeToken keeps the element type, so elements are parsed as Message.Content rather
        // than generic maps.
        val listType = object : TypeToken<ArrayList<Message.Content>>() {}.type
        return Gson().fromJson(item, listType)
    }

    @TypeConverter
    fun fromMessageContents(item: ArrayList<Message.Content>): String? =
        Gson().toJson(item)


    @TypeConverter
    fun toMessageContent(item: String?): Message.Content? =
        if (item != null) Gson().fromJson(item, Message.Content::class.java)
        else null


    @TypeConverter
    fun fromMessageContent(item: Message.Content?): String? =
        Gson().toJson(item)


}
