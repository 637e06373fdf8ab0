/*
 * Fetches all results from ResultApi through a client with the shared cache, a network interceptor
 * built from CacheControls.RESULTS and the offline-cache interceptor. It calls onRequest(1) on the
 * listener, then hands the outcome to onResponse or onError.
 */
package ir.elteto.ava.models.actions

import ir.elteto.ava.api.ResultApi
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.project.CacheControls
import ir.elteto.ava.project.RetroUtils
import ir.elteto.ava.project.SPM
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ResultActions {

    fun getAll(listener: RequestListener) {

        listener.onRequest(1)

        val client = RetroUtils.clientBuilder
                .cache(RetroUtils.CACHE)
                .addNetworkInterceptor(RetroUtils.getCacheInterceptor(CacheControls.RESULTS))
                .addInterceptor(RetroUtils.offlineCacheInterceptor)
                .build()

        // SPM.token is read when getAll runs, so a token stored after login applies to the next
        // request. The call is enqueued asynchronously, and getAll returns before any callback
        // fires.
        RetroUtils.getRetrofit(client = client).create(ResultApi::class.java).getAll(SPM.token).enqueue(object : Callback<ServerResponse> {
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
