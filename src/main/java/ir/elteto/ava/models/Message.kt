/*
 * Maps a message record to the Room table message and to JSON, with nested Content items for its
 * contents. Only id is a constructor parameter, so the generated data-class members cover id
 * alone, while equals and hashCode are written by hand.
 */
package ir.elteto.ava.models

import androidx.databinding.BaseObservable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

@Entity(tableName = Message.TABLE_NAME)
data class Message(
        @PrimaryKey
        @Expose
        var id: Int = 0
) : BaseObservable(), Serializable, Cloneable {

    companion object {
        const val TABLE_NAME = "message"
    }

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("unseen_count")
    @Expose
    var unseenCount: Int = 0

    /**
     * Fields without ColumnInfo keep their property names as columns; these three get snake_case
     * columns matching their JSON keys.
     */
    @ColumnInfo(name = "receiver_id")
    @SerializedName("receiver_id")
    @Expose
    var receiverId: Int = 0

    @ColumnInfo(name = "sender_id")
    @SerializedName("sender_id")
    @Expose
    var senderId: Int = 0

    @ColumnInfo(name = "updated_at")
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String = ""

    @SerializedName("sender")
    @Expose
    var sender = User()

    @SerializedName("receiver")
    @Expose
    var receiver = User()

    @SerializedName("message_contents")
    @Expose
    var contents: ArrayList<Content> = arrayListOf()

    @SerializedName("last_message_contents")
    @Expose
    var lastContent: Content = Content()

    /**
     * A shallow copy: the clone shares sender, receiver, the contents list and lastContent with
     * the original.
     */
    override fun clone(): Any {
        return super.clone()
    }

    /**
     * Equality looks only at updatedAt, so messages with different ids but the same updatedAt text
     * compare equal, and hashCode agrees.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Message)
            return false

        return updatedAt == other.updatedAt

    }

    override fun hashCode(): Int {
        return updatedAt.hashCode()
    }

    /**
     * One content item; equality and hash come only from id, so an item with id 9 equals any other
     * with id 9 whatever its text.
     */
    data class Content(
            @Expose
            var id: Int = 0
    ) : BaseObservable(), Serializable, Cloneable {

        @SerializedName("message")
        @Expose
        var text: String = ""

        @SerializedName("message_id")
        @Expose
        var messageId: Int = 0

        @SerializedName("is_seen")
        @Expose
        var seen: Int = 0

        @SerializedName("sender_id")
        @Expose
        var senderId: Int = 0

        @SerializedName("created_at")
        @Expose
        var createdAt: String = ""

        @SerializedName("sender")
        @Expose
        var sender = User()

        override fun clone(): Any {
            return super.clone()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Content) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            return id
        }

    }

}
