/*
 * Describes a product stored in the products table and read from JSON, identified only by id for
 * equality and hashing.
 */
package ir.elteto.ava.models

import androidx.databinding.BaseObservable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(tableName = "products")
data class Product(
        @PrimaryKey
        @Expose
        var id: Int = 0
) : BaseObservable(), Serializable, Cloneable {

    @SerializedName("name")
    @Expose
    var name: String = ""

    /**
     * The getter always returns category.id, so after categoryId = 3 with a category of id 7 the
     * property reads 7; the set value stays only in the backing field.
     */
    @ColumnInfo(name = "category_id")
    @Expose
    var categoryId: Int = 0
        get() = category.id
        set(value) {
            field = value
        }

    @SerializedName("category")
    @Expose
    var category: Category = Category()

    /**
     * Returns the bare name, so showing the object as text shows just the name.
     */
    override fun toString(): String {
        return name
    }

    public override fun clone(): Product {
        return (super.clone() as Product)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id
    }

}
