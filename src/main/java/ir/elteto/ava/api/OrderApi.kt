/*
 * Declares the Retrofit call for repeated orders: a paged GET that carries the caller's
 * Authorization header and page and limit queries, and is answered as a ServerResponse.
 */
package ir.elteto.ava.api

import ir.elteto.ava.models.ServerResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface OrderApi {

    @GET("api/v1/orders/repeated")
    @Headers("Accept: application/json")
    fun getRepeated(
        @Header("Authorization") bearerToken: String,
        @Query("page") page : Int,
        @Query("limit") limit : Int
    ) : Call<ServerResponse>

}
