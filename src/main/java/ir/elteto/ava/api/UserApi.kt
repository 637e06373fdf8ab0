/*
 * Retrofit endpoints for the user account. Login by email and password is the only call here
 * without an Authorization header. The others list users, read and update the signed-in user, and
 * change the password, each using the Authorization value supplied by the caller.
 */
package ir.elteto.ava.api

import ir.elteto.ava.models.ServerResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST

interface UserApi {

    /**
     * A null email or password is left out of the form rather than sent as an empty value.
     */
    @POST("api/v1/login")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun login(
        @Field("email") email: String?,
        @Field("password") password: String?
    ): Call<ServerResponse>

    @GET("api/v1/users")
    @Headers("Accept: application/json")
    fun getAll(@Header("Authorization") bearerToken: String): Call<ServerResponse>

    @GET("api/v1/auth/user")
    @Headers("Accept: application/json")
    fun get(@Header("Authorization") bearerToken: String): Call<ServerResponse>

    /**
     * No form or multipart annotation is used, so the caller builds the RequestBody itself,
     * including its content type.
     */
    @POST("api/v1/auth/user")
    @Headers("Accept: application/json")
    fun update(
        @Header("Authorization") bearerToken: String,
        @Body body: RequestBody
    ): Call<ServerResponse>

    /**
     * Both values go in the form body, and a null one is left out.
     */
    @PATCH("api/v1/auth/password")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun changePassword(
        @Header("Authorization") bearerToken: String,
        @Field("password") password: String?,
        @Field("password_confirmation") passwordConfirmation : String?
    ): Call<ServerResponse>
}
