/*
 * Shared model base with a Gson-mapped id and name; extending BaseObservable lets bindings observe
 * subclasses, and Serializable allows Java serialization.
 */
package ir.elteto.ava.models

import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class Base : BaseObservable(), Serializable {

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @JvmField
    @Expose
    @SerializedName("name")
    var name: String = ""
}
