/*
 * Gson model of dashboard totals and chart data; counts default to zero and collections to empty
 * when keys are missing.
 */
package ir.elteto.ava.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DashboardInfo: Serializable {
    @SerializedName("companiesCount")
    @Expose
    var companiesCount: Int = 0
    @SerializedName("groupsCount")
    @Expose
    var groupsCount: Int = 0
    @SerializedName("productsCount")
    @Expose
    var productsCount: Int = 0
    @SerializedName("usersCount")
    @Expose
    var usersCount: Int = 0
    @SerializedName("customerProductsChart")
    @Expose
    var customerProductsChart: Map<String, Int> = HashMap()
    @SerializedName("userResultChart")
    @Expose
    var userResultChart: List<Report> = ArrayList()

}
