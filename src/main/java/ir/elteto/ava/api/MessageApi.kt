/*
 * Retrofit endpoints for messages. One returns a paged, filtered list that also pulls in nested
 * contents, senders and receivers. Another is a form post that starts a new message to a receiver
 * id. The third is a form post that adds content to an existing message by its id. Each call takes
 * the Authorization value from the caller.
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
import retrofit2.http.Path
import retrofit2.http.Query

interface MessageApi {

    /**
     * The include list is split across two string literals that are joined at compile time. The
     * title, receiver, page and limit query parameters are appended after it.
     */
    @GET("api/v1/messages?" +
            "include=message-contents.sender.avatar,message-contents.file,sender.avatar,receiver.avatar"
    )
    @Headers("Accept: application/json")
    fun getAll(
        @Header("Authorization") bearerToken: String,
        @Query("filter[title]") title: String,
        @Query("filter[receiver_id]") receiverId : String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<ServerResponse>

    @POST("api/v1/messages")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun create(
        @Header("Authorization") bearerToken: String,
        @Field("title") title: String,
        @Field("receiver_id") receiverId: Int,
        @Field("message") message: String
    ): Call<ServerResponse>

    /**
     * messageId is substituted into the path segment, while the message text goes in the
     * form-encoded body.
     */
    @POST("api/v1/messages/{message_id}/message-contents")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun createContent(
        @Header("Authorization") bearerToken: String,
        @Path("message_id") messageId : Int,
        @Field("message") message: String
    ): Call<ServerResponse>
}
