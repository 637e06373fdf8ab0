/*
 * Defines a Room-stored SMS variable keyed by key, whose equality and hash cover both key and
 * nullable value.
 */
package ir.elteto.ava.models

import androidx.databinding.BaseObservable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import java.io.Serializable

@Entity(tableName = "smsVars")
data class SmsVar(
    @PrimaryKey
    @Expose
    var key: String = "",
    @Expose
    var value: String? = ""
) : BaseObservable(), Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is SmsVar && key == other.key && value == other.value) return true
        return false
    }

    /**
     * Combines key and value hashes as 31 * key hash + value hash, with null counting as 0; key a
     * with null value gives 97 * 31 = 3007.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "SmsVar(key=$key, value=$value)"
    }
}
