/*
 * Defines the result entity stored in Room under id, with a name and nested settings holding a
 * color; equality and hash use only id, and toString returns the name.
 */
package ir.elteto.ava.models

import androidx.databinding.BaseObservable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ir.elteto.ava.R
import ir.elteto.ava.customized.RU
import java.io.Serializable

@Entity(tableName = "results")
data class Result(
    @PrimaryKey
    @Expose
    var id: Int = 0,
) : BaseObservable(), Serializable, Cloneable {

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("settings")
    var settings: Settings = Settings()

    /**
     * Object.clone makes a shallow copy, so the copy shares the same settings instance.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun equals(other: Any?): Boolean {
        return if (other !is Result) {
            false
        } else {
            id == other.id
        }
    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return name
    }

    class Settings : Serializable {
        @JvmField
        @Expose
        @SerializedName("color")
        var color: Color = Color()


        class Color : Base() {
            // Stays #fafafa unless assigned or read from JSON.
            @JvmField
            @Expose
            @SerializedName("code")
            var code: String = "#fafafa"

            private val darkColors = RU.getStringArray(R.array.dark_colors)

            // Indexes the dark_colors array by the id inherited from Base; an id outside the array
            // throws.
            fun getDarkCode(): String {
                return darkColors[id]
            }
        }
    }
}
