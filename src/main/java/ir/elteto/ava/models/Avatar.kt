/*
 * Gson and data-binding model of an avatar's name and image URL, with the URL read from full_path.
 */
package ir.elteto.ava.models

import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class Avatar : BaseObservable(), Serializable, Cloneable {
    @SerializedName("name")
    @Expose
    var name: String = ""

    @SerializedName("full_path")
    @Expose
    var url: String = ""

    /**
     * The public override of Object.clone gives a field-by-field copy; both fields are strings, so
     * no mutable object is shared.
     */
    public override fun clone(): Any {
        return super.clone()
    }

}
