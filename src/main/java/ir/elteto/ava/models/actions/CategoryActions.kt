/*
 * Requests all categories asynchronously and reports to a RequestListener: onRequest runs first on
 * the calling thread, then Retrofit calls back with exactly one of onResponse or onError.
 */
package ir.elteto.ava.models.actions

import ir.elteto.ava.api.CategoriesApi
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.project.CacheControls
import ir.elteto.ava.project.RetroUtils
import ir.elteto.ava.project.SPM
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CategoryActions {
    fun getAll(listener: RequestListener){
        listener.onRequest(1)
        // The client adds RetroUtils.CACHE, a network interceptor carrying the CATEGORIES policy,
        // which OkHttp runs only on real network fetches, and an offline-cache interceptor, which
        // runs on every call.
        val client =  RetroUtils.clientBuilder
                .cache(RetroUtils.CACHE)
                .addNetworkInterceptor(RetroUtils.getCacheInterceptor(CacheControls.CATEGORIES))
                .addInterceptor(RetroUtils.offlineCacheInterceptor)
                .build()

        RetroUtils.getRetrofit(client = client).create(CategoriesApi::class.java).getAll(SPM.token).enqueue(object : Callback<ServerResponse> {
            override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                LOG.d("get all categories raw: " + response.raw())
                // Retrofit lands here for any HTTP status, so error codes also reach onResponse.
                listener.onResponse(response)

            }

            override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                LOG.d("get all categories error: " + t.message)
                listener.onError(t)
            }
        })
    }
}
