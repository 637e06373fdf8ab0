/*
 * Fetches a page of repeated orders asynchronously: the listener is notified, a client is built
 * with the shared cache and the REPEATED_ORDERS policy, and Retrofit's single callback result is
 * forwarded to onResponse or onError.
 */
package ir.elteto.ava.models.actions

import ir.elteto.ava.api.OrderApi
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.project.CacheControls
import ir.elteto.ava.project.RetroUtils
import ir.elteto.ava.project.SPM
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object OrderActions {
    fun getRepeated(page: Int, limit: Int, listener: RequestListener){
        // The listener gets 1 here, even when page is greater.
        listener.onRequest(1)

        val client =  RetroUtils.clientBuilder
                .cache(RetroUtils.CACHE)
                .addNetworkInterceptor(RetroUtils.getCacheInterceptor(CacheControls.REPEATED_ORDERS))
                .addInterceptor(RetroUtils.offlineCacheInterceptor)
                .build()

        // Page and limit go straight to OrderApi.getRepeated with SPM.token; no range checks are
        // made on them here.
        RetroUtils.getRetrofit(client = client).create(OrderApi::class.java).getRepeated(SPM.token, page, limit).enqueue(object : Callback<ServerResponse> {
            override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                LOG.d("get repeated orders raw: " + response.raw())
                listener.onResponse(response)

            }

            override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                LOG.d("get repeated orders error: " + t.message)
                listener.onError(t)
            }
        })
    }
}
