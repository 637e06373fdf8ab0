/*
 * Loads dashboard data for the current SPM.token in one asynchronous call, telling the listener
 * when it starts and then passing on either the raw Retrofit response or the thrown error.
 */
package ir.elteto.ava.models.actions

import ir.elteto.ava.api.DashboardApi
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.project.CacheControls
import ir.elteto.ava.project.RetroUtils
import ir.elteto.ava.project.SPM
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object DashboardActions {
    fun get(listener: RequestListener) {
        listener.onRequest(1)
        // Built per call from RetroUtils.clientBuilder with the shared cache, the DASHBOARD policy
        // as a network interceptor and the offline-cache interceptor as an application
        // interceptor.
        val client =  RetroUtils.clientBuilder
                .cache(RetroUtils.CACHE)
                .addNetworkInterceptor(RetroUtils.getCacheInterceptor(CacheControls.DASHBOARD))
                .addInterceptor(RetroUtils.offlineCacheInterceptor)
                .build()

        RetroUtils.getRetrofit(client = client).create(DashboardApi::class.java).get(SPM.token).enqueue(object : Callback<ServerResponse> {
            override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                LOG.d("get dashboard info raw: ${response.raw()}")
                listener.onResponse(response)
            }

            override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                LOG.d("get dashboard info error: ${t.message}")
                // Only transport or conversion failures come here; HTTP error codes go to
                // onResponse.
                listener.onError(t)
            }
        })
    }
}
