/*
 * Defines the track result entity stored in Room: text, creation time and a nested result whose id
 * fills the result_id column; equality and hash use id alone.
 */
package ir.elteto.ava.models

import androidx.databinding.BaseObservable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "track_results")
data class TrackResult(
    @PrimaryKey
    @Expose
    var id: Int = 0,
) : BaseObservable(), Serializable, Cloneable {

    /**
     * Reads result.id, so assigning resultId directly does not change what the getter returns.
     */
    @ColumnInfo(name = "result_id")
    @Expose
    var resultId: Int = 0
        get() = result.id

    @Expose
    @SerializedName("text")
    var text: String = ""

    @Expose
    @SerializedName("result")
    var result: Result = Result()

    @Expose
    @SerializedName("created_at")
    var createdAt: String = ""

    /**
     * Shallow copy: the clone shares the same Result instance.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is TrackResult && id == other.id) return true
        return false
    }

    override fun hashCode() = id

    override fun toString(): String {
        return "TrackResult(id=$id)"
    }
}
