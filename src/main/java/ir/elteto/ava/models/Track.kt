/*
 * Defines the track entity stored in Room, linking a customer product, its results and latest
 * result, a group user and creation time. Two id columns are read from the nested objects, clone
 * separates the customer product, and equality also checks customer details.
 */
package ir.elteto.ava.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "tracks")
data class Track(
    @PrimaryKey
    @Expose
    var id: Int = 0,
) : BaseObservable(), Serializable, Cloneable {

    /**
     * The getter returns customerProduct.id, ignoring the backing field, so the column follows the
     * nested object.
     */
    @ColumnInfo(name = "customer_product_id")
    @Expose
    var customerProductId: Int = 0
        get() = customerProduct.id

    @ColumnInfo(name = "latest_track_result_id")
    @Expose
    var latestTrackResultId: Int = 0
        get() = latestTrackResult.id

    @Expose
    @SerializedName("customerProduct")
    @get:Bindable
    var customerProduct: CustomerProduct = CustomerProduct()

    @Expose
    @SerializedName("resultTrack")
    @get:Bindable
    var trackResults: List<TrackResult> = ArrayList()

    @Expose
    @SerializedName("latestResultTrack")
    var latestTrackResult: TrackResult = TrackResult()

    @Expose
    @SerializedName("groupUser")
    var groupUser: GroupUser = GroupUser()

    @ColumnInfo(name = "created_at")
    @Expose
    @SerializedName("created_at")
    var createdAt: String = ""

    /**
     * After the shallow copy, customerProduct is replaced by its clone; trackResults,
     * latestTrackResult and groupUser remain shared with the original.
     */
    public override fun clone(): Track {
        val track = super.clone() as Track
        track.customerProduct = track.customerProduct.clone()
        return track
    }

    /**
     * A change to the customer's name, mobile, nationalCode or email makes two tracks with the
     * same ids unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is Track) {
            false
        } else {
            id == other.id && customerProduct.id == other.customerProduct.id
                    && customerProduct.customer.id == other.customerProduct.customer.id
                    && customerProduct.customer.name == other.customerProduct.customer.name
                    && customerProduct.customer.mobile == other.customerProduct.customer.mobile
                    && customerProduct.customer.nationalCode == other.customerProduct.customer.nationalCode
                    && customerProduct.customer.email == other.customerProduct.customer.email

                    && customerProduct.product.id == other.customerProduct.product.id
                    && latestTrackResult.id == other.latestTrackResult.id

        }
    }

    /**
     * Hashes only fields that equals also compares, keeping equal tracks equal in hash; id 3,
     * customer product 5, latest result 7 gives 31 * 98 + 7 = 3045.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + customerProduct.id
        result = 31 * result + latestTrackResult.id
        return result
    }

    override fun toString(): String {
        return "Track(id=$id)"
    }
}
