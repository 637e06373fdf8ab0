/*
 * Retrofit endpoint that fetches the dashboard data for the user whose Authorization value is
 * passed in.
 */
package ir.elteto.ava.api

import ir.elteto.ava.models.ServerResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface DashboardApi {

    @GET("api/v1/dashboard")
    @Headers("Accept: application/json")
    fun get(
        @Header("Authorization") bearerToken: String
    ) : Call<ServerResponse>
}
