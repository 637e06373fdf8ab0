/*
 * Wraps a server reply: status flag, untyped data and errors, message, and paging metadata telling
 * whether pages remain.
 */
package ir.elteto.ava.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ServerResponse : Serializable {
    @Expose
    @SerializedName("status")
    var ok: Boolean = false
    /**
     * Typed Any, so Gson fills it with generic maps, lists or primitives.
     */
    @Expose
    @SerializedName("data")
    var data: Any = Any()
    @Expose
    @SerializedName("message")
    var message: String = ""
    @Expose
    @SerializedName("meta")
    val meta: Meta = Meta()
    @Expose
    @SerializedName("errors")
    var errors: Any = Any()


    class Meta : Serializable {

        @Expose
        @SerializedName("current_page")
        var currentPage: Int = 0
        @Expose
        @SerializedName("last_page")
        var lastPage: Int = 0
        @Expose
        @SerializedName("per_page")
        var perPage: Int = 0
        @Expose
        @SerializedName("total")
        var total: Int = 0

        // True once currentPage reaches lastPage: page 3 of 3 gives true, and the 0 defaults also
        // give true.
        val hasAllItemsLoaded: Boolean
            get() = currentPage >= lastPage
    }
}
