/*
 * Retrofit endpoint that fetches reports for one result id. The reports are narrowed by track
 * creation dates and latest-result dates, passed as query strings.
 */
package ir.elteto.ava.api

import ir.elteto.ava.models.ServerResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface ReportApi {
    /**
     * All five filters are non-null, so Retrofit always writes each one into the query, even an
     * empty string.
     */
    @GET("api/v1/reports")
    @Headers("Accept: application/json")
    fun getAll(
        @Header("Authorization") bearerToken: String,
        @Query("result_id") resultId: Int,
        @Query("track_created_date") trackDateFrom : String,
        @Query("track_until_date") trackDateTo : String,
        @Query("latest_result_created_at") resultDateFrom: String,
        @Query("latest_result_until_date") resultDateTo: String
    ) : Call<ServerResponse>
}
