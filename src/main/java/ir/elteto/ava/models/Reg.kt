/*
 * Reads a record from JSON keys such as debUser and debAmount, exposing the stored amount scaled
 * down by ten through amount. The class is open, so subclasses inherit these mappings.
 */
package ir.elteto.ava.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class Reg : Serializable {

    @SerializedName("debUser")
    @Expose
    var name: String = ""

    @SerializedName("debUserMobile")
    @Expose
    var mobile: String = ""

    @SerializedName("courseName")
    @Expose
    var course: String = ""

    @SerializedName("depName")
    @Expose
    var dep: String = ""

    /**
     * Only this private field is serialized; amount has no backing field of its own and always
     * reads and writes through it.
     */
    @SerializedName("debAmount")
    @Expose
    private var rawAmount: Int = 0

    /**
     * Integer division by 10 truncates: a rawAmount of 12345 reads as 1234. The setter scales back,
     * so assigning 500 reads back as 500.
     */
    var amount: Int
        get() = rawAmount.div(10)
        set(value) {
            rawAmount = value * 10
        }

    @SerializedName("customer")
    @Expose
    var customer: Customer = Customer()

    @SerializedName("debDate")
    @Expose
    var date: String = ""

    /**
     * Delegates to Any, so equality stays reference identity even though hashCode is computed from
     * the fields.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + mobile.hashCode()
        result = 31 * result + course.hashCode()
        result = 31 * result + dep.hashCode()
        // Uses the scaled amount, so raw values 120 and 125 both contribute 12.
        result = 31 * result + amount
        result = 31 * result + customer.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }


}
