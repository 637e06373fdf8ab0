/*
 * Retrofit endpoints for customer data. One fetches a single customer's details, with the mobile
 * number placed in the URL path. The other pages through sales records filtered by name and
 * mobile. Both return an unexecuted Call that carries the caller's Authorization value.
 */
package ir.elteto.ava.api

import ir.elteto.ava.models.ServerResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface CustomerApi {

    @GET("api/v1/customers/{mobile}/mehr-details")
    @Headers("Accept: application/json")
    fun getRegCustomer(
        @Header("Authorization") bearerToken: String,
        @Path("mobile") mobile : String
    ): Call<ServerResponse>

    /**
     * The fixed query string already sends the product, tracker and date filters as empty values.
     * Retrofit appends the name, mobile, page and limit parameters after it.
     */
    @GET("api/v1/mehrsales?include=mehr-sales&filter[product]=&filter[tracker]=&paginated=paginated&register_date=&register_until_date=")
    @Headers("Accept: application/json")
    fun getRegs(
        @Header("Authorization") bearerToken: String,
        @Query("filter[name]") name : String,
        @Query("filter[mobile]") mobile: String,
        @Query("page") page : Int,
        @Query("limit") limit : Int
    ) : Call<ServerResponse>

}
