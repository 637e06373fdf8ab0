/*
 * Retrofit endpoint that fetches the list of results, with the caller's Authorization value sent
 * as a header.
 */
package ir.elteto.ava.api

import ir.elteto.ava.models.ServerResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface ResultApi {

    @GET("api/v1/results")
    @Headers("Accept: application/json")
    fun getAll(@Header("Authorization") bearerToken: String):
            Call<ServerResponse>
}
