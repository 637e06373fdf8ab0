/*
 * Wraps four SmsApi calls: two reads (templates and variables) and two writes (sending SMS and
 * sending variables). Each reports to a RequestListener as onRequest(1) followed by onResponse or
 * onError. The reads build a client with the shared cache and interceptors keyed by their own
 * CacheControls entry. The writes use getRetrofit() with its default client, without the cache and
 * interceptors added for the reads.
 */
package ir.elteto.ava.models.actions

import ir.elteto.ava.api.SmsApi
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.project.CacheControls
import ir.elteto.ava.project.RetroUtils
import ir.elteto.ava.project.SPM
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object SmsActions {

    fun getAllTemplates(listener: RequestListener) {

        listener.onRequest(1)

        // The template list gets its cache policy from CacheControls.SMS_TEMPLATES, so it is
        // configured independently of the SMS variables.
        val client = RetroUtils.clientBuilder
                .cache(RetroUtils.CACHE)
                .addNetworkInterceptor(RetroUtils.getCacheInterceptor(CacheControls.SMS_TEMPLATES))
                .addInterceptor(RetroUtils.offlineCacheInterceptor)
                .build()

        RetroUtils.getRetrofit(client = client).create(SmsApi::class.java).getAllTemplates(SPM.token).enqueue(object : Callback<ServerResponse> {
            override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                LOG.d("get all sms templates raw: " + response.raw())
                listener.onResponse(response)
            }

            override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                LOG.d("get all sms templates error: " + t.message)
                listener.onError(t)
            }
        })

    }

    /**
     * The whole number array and the text go out in one request. Nothing here checks for an empty
     * array or blank text; such input is passed to SmsApi unchanged.
     */
    fun sendSms(numbers: Array<String>, text: String, listener: RequestListener) {

        listener.onRequest(1)

        RetroUtils.getRetrofit().create(SmsApi::class.java).sendSms(SPM.token, numbers, text).enqueue(object : Callback<ServerResponse> {
            override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                LOG.d("send sms raw: " + response.raw())
                listener.onResponse(response)
            }

            override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                LOG.d("send sms error: " + t.message)
                listener.onError(t)
            }
        })

    }

    /**
     * Uses the same client set-up as getAllTemplates but keyed by CacheControls.SMS_VARS, so
     * variables and templates can use different cache policies.
     */
    fun getAllVars(listener: RequestListener) {

        listener.onRequest(1)

        val client = RetroUtils.clientBuilder
                .cache(RetroUtils.CACHE)
                .addNetworkInterceptor(RetroUtils.getCacheInterceptor(CacheControls.SMS_VARS))
                .addInterceptor(RetroUtils.offlineCacheInterceptor)
                .build()

        RetroUtils.getRetrofit(client = client).create(SmsApi::class.java).getAllVars(SPM.token).enqueue(object : Callback<ServerResponse> {
            override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                LOG.d("get all sms vars raw: " + response.raw())
                listener.onResponse(response)
            }

            override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                LOG.d("get all sms vars error: " + t.message)
                listener.onError(t)
            }
        })

    }

    /**
     * The map of variable names to values is sent in one call exactly as given. An empty map is
     * not rejected here.
     */
    fun sendVars(smsVars: Map<String, String>, listener: RequestListener) {

        listener.onRequest(1)

        RetroUtils.getRetrofit().create(SmsApi::class.java).sendVars(SPM.token, smsVars).enqueue(object : Callback<ServerResponse> {
            override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                LOG.d("send sms vars raw: " + response.raw())
                listener.onResponse(response)
            }

            override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                LOG.d("send sms vars error: " + t.message)
                listener.onError(t)
            }
        })

    }

}
