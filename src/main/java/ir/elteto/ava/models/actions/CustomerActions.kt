/*
 * Offers two customer lookups, a paged and filtered list and a single customer by mobile number,
 * each built the same way: notify the listener, build a client with the shared cache and its own
 * CacheControls policy, enqueue the call, then forward the response or the error.
 */
package ir.elteto.ava.models.actions

import ir.elteto.ava.api.CustomerApi
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.project.CacheControls
import ir.elteto.ava.project.RetroUtils
import ir.elteto.ava.project.SPM
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CustomerActions {
    fun getRegs(filter: Filter.Reg, page: Int, limit: Int, listener: RequestListener) {
        // The listener is told 1 whatever page is asked for.
        listener.onRequest(1)
        val client =  RetroUtils.clientBuilder
                .cache(RetroUtils.CACHE)
                .addNetworkInterceptor(RetroUtils.getCacheInterceptor(CacheControls.REGS))
                .addInterceptor(RetroUtils.offlineCacheInterceptor)
                .build()

        // The filter's name and mobile are sent with page and limit in one request, alongside
        // SPM.token.
        RetroUtils.getRetrofit(client = client).create(CustomerApi::class.java).getRegs(SPM.token, filter.name, filter.mobile, page, limit).enqueue(object : Callback<ServerResponse> {
            override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                LOG.d("get mehr regs raw: " + response.raw())
                // Reached for any HTTP status, so failure codes arrive here rather than in
                // onError.
                listener.onResponse(response)

            }

            override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                LOG.d("get mehr regs error: " + t.message)
                listener.onError(t)
            }
        })
    }

    fun getRegCustomer(mobile: String, listener: RequestListener) {
        listener.onRequest(1)
        // Uses the CUSTOMER policy instead of REGS, so the two lookups can be cached under
        // different rules.
        val client =  RetroUtils.clientBuilder
                .cache(RetroUtils.CACHE)
                .addNetworkInterceptor(RetroUtils.getCacheInterceptor(CacheControls.CUSTOMER))
                .addInterceptor(RetroUtils.offlineCacheInterceptor)
                .build()

        RetroUtils.getRetrofit(client = client).create(CustomerApi::class.java).getRegCustomer(SPM.token, mobile).enqueue(object : Callback<ServerResponse> {
            override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                LOG.d("get reg customer raw: " + response.raw())
                listener.onResponse(response)

            }

            override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                LOG.d("get reg customer error: " + t.message)
                listener.onError(t)
            }
        })
    }
}
