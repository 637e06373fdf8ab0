/*
 * Defines the Room-stored SMS template, keyed by id, with a title and text; equality and hash use
 * id alone, and toString returns the title.
 */
package ir.elteto.ava.models

import androidx.databinding.BaseObservable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "smsTemplates")
data class SmsTemplate(
    @PrimaryKey
    @Expose
    var id: Int = 0
) : BaseObservable(), Serializable, Cloneable {

    @Expose
    @SerializedName("title")
    var title: String = ""

    @Expose
    @SerializedName("text")
    var text: String = ""

    /**
     * Object.clone gives a shallow field-by-field copy, so assigning on the copy leaves the
     * original untouched.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun toString(): String {
        return title
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is SmsTemplate && id == other.id) return true
        return false
    }

    override fun hashCode() = id
}
