/*
 * Room entity and Gson model linking a customer to a product, with a source and tracks. Its
 * identity is its id alone, and its customer and product ids are read from the nested objects.
 */
package ir.elteto.ava.models

import androidx.databinding.BaseObservable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "customer_product")
data class CustomerProduct(
        @PrimaryKey
        @Expose
        var id: Int = 0
) : BaseObservable(), Serializable, Cloneable {

    /**
     * The getter ignores the stored field: after customerId = 5 with customer.id still 0, it reads
     * 0.
     */
    @ColumnInfo(name = "customer_id")
    @Expose
    var customerId: Int = 0
        get() = customer.id

    @ColumnInfo(name = "product_id")
    @Expose
    var productId: Int = 0
        get() = product.id

    /**
     * Unlike the two ids above, this is a plain field and is not derived from source.
     */
    @Expose
    var sourceId: Int = 0

    @SerializedName("customer")
    @Expose
    var customer: Customer = Customer()

    @SerializedName("product")
    @Expose
    var product: Product = Product()
    @SerializedName("source")
    @Expose
    var source: Source = Source()
    @SerializedName("tracks")
    @Expose
    var tracks: List<Track> = ArrayList()

    // Customer and product are cloned as well, so the copy doesn't share them
    public override fun clone(): CustomerProduct {
        // Source and tracks stay shared, and Customer.clone is shallow, so the cloned customer's
        // lists are also shared.
        val customerProduct = super.clone() as CustomerProduct
        customerProduct.customer = customerProduct.customer.clone()
        customerProduct.product = customerProduct.product.clone()
        return customerProduct
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerProduct) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "CustomerProduct(id=$id)"
    }


}
