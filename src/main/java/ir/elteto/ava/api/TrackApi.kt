/*
 * Retrofit endpoints for tracks. One is a paged search limited to tracks without results. One
 * updates a track's customer details and its product, source and user ids. One is a form post that
 * adds a result with a description to a track. Every call takes the caller's Authorization value
 * and returns a Call that still has to be executed.
 */
package ir.elteto.ava.api

import ir.elteto.ava.models.ServerResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TrackApi {

    /**
     * The fixed query pulls in nested group, customer, product and result data and keeps only
     * tracks with hasResult=false. The seven filters are non-null strings, so each is sent even
     * when it is empty.
     */
    @GET("api/v1/tracks?include=group-user.user,group-user.group,customer-product.customer,customer-product.source,customer-product.product,customer-product.product.category,results,results.result-track,results.attachment,result-track&filter[hasResult]=false&paginated=paginated")
    @Headers("Accept: application/json")
    fun getAll(
        @Header("Authorization") bearerToken: String,
        @Query("filter[name]") name: String,
        @Query("filter[mobile]") mobile: String,
        @Query("filter[national_code]") nationalCode: String,
        @Query("filter[category]") categoryId: String,
        @Query("filter[product]") productId: String,
        @Query("filter[result]") resultId: String,
        @Query("filter[description]") description: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Call<ServerResponse>

    /**
     * Retrofit leaves out a form field whose value is null, so a null name, national_code or email
     * is absent from the body. The three ids are always sent.
     */
    @PUT("api/v1/tracks/{track_id}")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun update(
        @Header("Authorization") bearerToken: String,
        @Path("track_id") trackId: Int,
        @Field("name") name: String?,
        @Field("national_code") nationalCode: String?,
        @Field("email") email: String?,
        @Field("product") productId: Int,
        @Field("source") sourceId: Int,
        @Field("user") userId: Int
    ): Call<ServerResponse>

    /**
     * The track id goes in the path, and the result id and description go in the form body.
     */
    @POST("api/v1/tracks/{track_id}/results")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun createResult(
        @Header("Authorization") bearerToken: String,
        @Path("track_id") trackId: Int,
        @Field("result") resultId: Int,
        @Field("description") description: String
    ): Call<ServerResponse>
}
