/*
 * Fetches the full product list from ProductApi and reports progress to a RequestListener:
 * onRequest(1) before the call, then exactly one of onResponse or onError from the Retrofit
 * callback. The request uses an OkHttp client with the shared cache, a network interceptor built
 * from CacheControls.PRODUCTS and an offline-cache interceptor.
 */
package ir.elteto.ava.models.actions

import ir.elteto.ava.api.ProductApi
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.project.CacheControls
import ir.elteto.ava.project.RetroUtils
import ir.elteto.ava.project.SPM
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ProductActions {

    fun getAll(listener: RequestListener) {

        listener.onRequest(1)

        val client = RetroUtils.clientBuilder
                .cache(RetroUtils.CACHE)
                .addNetworkInterceptor(RetroUtils.getCacheInterceptor(CacheControls.PRODUCTS))
                .addInterceptor(RetroUtils.offlineCacheInterceptor)
                .build()

        RetroUtils.getRetrofit(client = client).create(ProductApi::class.java).getAll(SPM.token).enqueue(object : Callback<ServerResponse> {
            // Retrofit calls onResponse for any HTTP status, so error codes also arrive here and
            // the listener has to check them.
            override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                LOG.d("get all products raw: " + response.raw())
                listener.onResponse(response)
            }

            override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                LOG.d("get all products error: " + t.message)
                listener.onError(t)
            }
        })

    }

}
