/*
 * Models a repeated order parsed from JSON, holding its id, customer product, created_at time as
 * date, and source; orders are equal exactly when their ids match.
 */
package ir.elteto.ava.models

import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RepeatedOrder : BaseObservable(), Serializable {

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("customerProduct")
    var customerProduct: CustomerProduct = CustomerProduct()

    @Expose
    @SerializedName("created_at")
    var date: String = ""

    /**
     * JvmField makes source a plain public field for Java callers.
     */
    @JvmField
    @Expose
    @SerializedName("source")
    var source: Source = Source()

    override fun equals(other: Any?): Boolean {
        return if (other !is RepeatedOrder) false else id == other.id
    }

    override fun hashCode(): Int {
        return id
    }
}
