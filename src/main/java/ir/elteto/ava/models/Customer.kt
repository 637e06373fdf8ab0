/*
 * Room entity and Gson model of a customer with nested lists of messages, course deliveries,
 * transactions, credits and debits. Date getters turn 10-digit second timestamps into
 * milliseconds, and amount getters divide by ten, while the stored field keeps the raw value.
 * clone, equals and hashCode are written by hand rather than generated by the data class.
 */
package ir.elteto.ava.models

import androidx.databinding.BaseObservable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "customers")
data class Customer(
        @PrimaryKey
        @Expose
        var id: Int = 0
) : BaseObservable(), Serializable, Cloneable {

    /**
     * Shallow copy: the five lists are the same objects in the copy, so a change to one list's
     * contents shows in both.
     */
    public override fun clone(): Customer {
        return super.clone() as Customer
    }

    // Timestamps of 10 digits are in seconds and are turned into milliseconds
    @SerializedName("regdate")
    @Expose
    var regDate: Long = 0
        get() = if (field.toString().length == 10)
            /**
             * Example: a stored 1600000000 reads as 1600000000000, while a 13-digit value is
             * returned unchanged.
             */
            field * 1000
        else
            field
    @SerializedName("name")
    @Expose
    var name: String = ""
    @SerializedName("mobile")
    @Expose
    var mobile: String = ""
    @SerializedName("email")
    @Expose
    var email: String = ""
    @ColumnInfo(name = "national_code")
    @SerializedName("national_code")
    @Expose
    var nationalCode: String = ""
    @SerializedName("address")
    @Expose
    var address: String = ""
    @SerializedName("gravatar")
    @Expose
    var gravatar: String = ""
    @SerializedName("postal_code")
    @Expose
    var postalCode: String = ""
    @SerializedName("shortMessages")
    @Expose
    var smss: List<Sms> = ArrayList()
    @SerializedName("user_courses")
    @Expose
    var courseDeliveries: List<CourseDelivery> = ArrayList()
    @SerializedName("transactions")
    @Expose
    var transactions: List<Transaction> = ArrayList()
    @SerializedName("credits")
    @Expose
    var credits: List<Credit> = ArrayList()
    @SerializedName("debits")
    @Expose
    var debits: List<Debit> = ArrayList()

    /**
     * The hash is built from postal code, address and four lists, leaving out id and name.
     * Changing any of these changes the hash, so a customer kept in a hashed set must not be
     * edited.
     */
    override fun hashCode(): Int {
        var result = postalCode.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + courseDeliveries.hashCode()
        result = 31 * result + transactions.hashCode()
        result = 31 * result + credits.hashCode()
        result = 31 * result + debits.hashCode()
        return result
    }

    override fun toString(): String {

        return "Customer(id=$id)"
    }

    /**
     * Delegates to BaseObservable rather than the data-class comparison on id, so equality here is
     * identity.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    class CourseDelivery : Serializable {
        @SerializedName("course")
        @Expose
        var course: Course = Course()
        @SerializedName("delivery")
        @Expose
        var delivery: Delivery = Delivery()

        class Course : Serializable {
            @SerializedName("course_name")
            @Expose
            var name: String = ""

        }

        class Delivery : Serializable {
            @SerializedName("date")
            @Expose
            var date: Long = 0
                get() = if (field.toString().length == 10)
                    field * 1000
                else
                    field
            @SerializedName("barcode")
            @Expose
            var barcode: String = ""

        }
    }

    class Transaction : Serializable {
        @SerializedName("amount")
        @Expose
        var amount: Int = 0
            get() = field / 10
        @SerializedName("date")
        @Expose
        var date: Long = 0
            get() = if (field.toString().length == 10)
                field * 1000
            else
                field
        @SerializedName("success")
        @Expose
        var success: Boolean = false
        @SerializedName("comment")
        @Expose
        var comment: Comment = Comment()

        class Comment : Serializable {
            @SerializedName("comment")
            @Expose
            var text: String = ""

        }

    }

    /**
     * Wraps a Transaction, so its amount and date pass through the same getters.
     */
    class Credit : Serializable {
        @SerializedName("transaction")
        @Expose
        var transaction: Transaction = Transaction()
    }

    /**
     * Same rules as Transaction: the amount is read divided by ten, and 10-digit dates are scaled
     * to milliseconds.
     */
    class Debit : Serializable {
        @SerializedName("amount")
        @Expose
        var amount: Int = 0
            get() = field / 10
        @SerializedName("date")
        @Expose
        var date: Long = 0
            get() = if (field.toString().length == 10)
                field * 1000
            else
                field
    }


}
