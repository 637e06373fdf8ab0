/*
 * Retrofit endpoints for SMS. They list predefined templates newest first, read and save the
 * user's template variables, and send one text to several receivers. Saving variables sends a
 * request body, while sending a message uses form fields.
 */
package ir.elteto.ava.api

import ir.elteto.ava.models.ServerResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface SmsApi {

    @GET("api/v1/predefined-sms?include=company&sort=-id")
    @Headers("Accept: application/json")
    fun getAllTemplates(@Header("Authorization") bearerToken: String):
            Call<ServerResponse>

    @GET("api/v1/users/predefined-sms/variables/get/all")
    @Headers("Accept: application/json")
    fun getAllVars(@Header("Authorization") bearerToken: String):
            Call<ServerResponse>

    @POST("api/v1/users/predefined-sms/variables/save")
    @Headers("Accept: application/json")
    fun sendVars(
        @Header("Authorization") bearerToken: String,
        @Body smsVars: Map<String, String?>
    ): Call<ServerResponse>

    /**
     * Each number in the array becomes its own receivers[] form field, so an empty array sends
     * only the text.
     */
    @POST("api/v1/short-messages")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun sendSms(
        @Header("Authorization") bearerToken: String,
        @Field("receivers[]") numbers: Array<String>,
        @Field("text") text: String
    ): Call<ServerResponse>
}
