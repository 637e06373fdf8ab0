/*
 * Room table row and Gson model of a category whose identity is its id alone.
 */
package ir.elteto.ava.models

import androidx.databinding.BaseObservable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "category")
data class Category(
        @PrimaryKey
        @Expose
        var id: Int = 0
) : BaseObservable(), Serializable, Cloneable {

    /**
     * Declared in the body, so the data-class copy() keeps only id and resets name to empty.
     */
    @SerializedName("name")
    @Expose
    var name: String = ""

    public override fun clone(): Any {
        return super.clone()
    }


    override fun toString(): String {
        return name
    }

    /**
     * Only id is compared, matching hashCode, so two categories with id 3 are equal even if their
     * names differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Category) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id
    }

}
