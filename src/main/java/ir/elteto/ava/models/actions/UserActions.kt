/*
 * Wraps the user endpoints of UserApi. Each function first calls listener.onRequest(1), then
 * enqueues an asynchronous Retrofit call, logs the raw response or the failure message, and
 * finally calls either listener.onResponse or listener.onError. login saves SPM.user and SPM.token
 * from a successful body, while get and update refresh only SPM.user. getAll and changePassword
 * pass the response through without storing anything. Only getAll builds its own client with an
 * HTTP cache.
 */
package ir.elteto.ava.models.actions

import ir.elteto.ava.api.UserApi
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.customized.OU
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.AuthRes
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.User
import ir.elteto.ava.project.CacheControls
import ir.elteto.ava.project.RetroUtils
import ir.elteto.ava.project.SPM
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object UserActions {

    /**
     * Stores the returned user and token. The other calls here send SPM.token, so they rely
     * on an earlier successful login.
     */
    fun login(email: String, password: String, listener: RequestListener) {
        // This runs synchronously before the call is enqueued, so the listener hears it before any
        // callback.
        listener.onRequest(1)
        RetroUtils.getRetrofit().create(UserApi::class.java).login(email, password)
                .enqueue(object : Callback<ServerResponse> {
                    override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                        LOG.d("login raw: " + response.raw().toString())
                        // A non-2xx status or an empty body skips the store and leaves the earlier
                        // SPM values in place. The listener still gets onResponse and must check
                        // isSuccessful itself.
                        if (response.isSuccessful && response.body() != null) {
                            val o = response.body()!!
                            // The user and the token both come from this one AuthRes built from
                            // o.data.
                            val res = OU.castToObject<AuthRes>(o.data, AuthRes::class.java)
                            SPM.user = res.user
                            SPM.token = res.token
                        }
                        // This comes after the store, so a listener reading SPM inside onResponse
                        // already sees the new user and token.
                        listener.onResponse(response)
                    }

                    override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                        LOG.d("login error: " + t.message)
                        // Only failures with no usable HTTP response reach here, such as a dropped
                        // connection, a timeout or a body the converter cannot read.
                        listener.onError(t)
                    }
                })
    }

    fun get(listener: RequestListener) {
        listener.onRequest(1)
        // This sends whatever SPM.token holds at this moment, so login must have succeeded first.
        RetroUtils.getRetrofit().create(UserApi::class.java).get(SPM.token)
                .enqueue(object : Callback<ServerResponse> {
                    override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                        LOG.d("get user raw: " + response.raw().toString())
                        if (response.isSuccessful && response.body() != null) {
                            val o = response.body()!!
                            SPM.user = OU.castToObject<User>(o.data, User::class.java)
                        }
                        listener.onResponse(response)
                    }

                    override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                        LOG.d("get user error: " + t.message)
                        listener.onError(t)
                    }
                })
    }

    fun update(requestBody: RequestBody, listener: RequestListener) {
        listener.onRequest(1)
        RetroUtils.getRetrofit().create(UserApi::class.java).update(SPM.token, requestBody)
                .enqueue(object : Callback<ServerResponse> {
                    override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                        LOG.d("update user raw: " + response.raw().toString())
                        if (response.isSuccessful && response.body() != null) {
                            val o = response.body()!!
                            // The user returned by the server replaces SPM.user, so the local copy
                            // matches what the server kept.
                            SPM.user = OU.castToObject<User>(o.data, User::class.java)
                        }
                        listener.onResponse(response)
                    }

                    override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                        LOG.d("update user error: " + t.message)
                        listener.onError(t)
                    }
                })
    }

    fun getAll(listener: RequestListener) {
        listener.onRequest(1)
        // The network interceptor, built from CacheControls.USERS, only sees responses that really
        // come from the network. offlineCacheInterceptor is an application interceptor, so OkHttp
        // runs it before the cache is checked.
        val client = RetroUtils.clientBuilder
                .cache(RetroUtils.CACHE)
                .addNetworkInterceptor(RetroUtils.getCacheInterceptor(CacheControls.USERS))
                .addInterceptor(RetroUtils.offlineCacheInterceptor)
                .build()
        RetroUtils.getRetrofit(client = client).create(UserApi::class.java).getAll(SPM.token)
                .enqueue(object : Callback<ServerResponse> {
                    override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                        LOG.d("get all users raw: " + response.raw().toString())
                        // The body is not parsed here, so the listener reads the user list itself.
                        listener.onResponse(response)
                    }

                    override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                        LOG.d("get all users error: " + t.message)
                        listener.onError(t)
                    }
                })
    }

    fun changePassword(password: String,passwordConfirmation: String, listener: RequestListener) {
        listener.onRequest(1)
        // The two passwords are not compared locally, so any mismatch is reported by the server.
        RetroUtils.getRetrofit().create(UserApi::class.java).changePassword(SPM.token,password, passwordConfirmation)
                .enqueue(object : Callback<ServerResponse> {
                    override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                        LOG.d("change user password raw: " + response.raw().toString())
                        listener.onResponse(response)
                    }

                    override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                        LOG.d("change user password error: " + t.message)
                        listener.onError(t)
                    }
                })
    }
}
