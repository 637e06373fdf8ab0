/*
 * Requests the reports that match a Filter.Report from ReportApi. It follows the same listener
 * sequence as the other action objects: onRequest(1) first, then onResponse or onError.
 */
package ir.elteto.ava.models.actions

import ir.elteto.ava.api.ReportApi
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

object ReportActions {

    fun getAll(filter: Filter.Report, listener: RequestListener) {

        listener.onRequest(1)

        // The cache policy for this client comes from CacheControls.REPORTS, separate from the
        // entries used for products, results and SMS data.
        val client = RetroUtils.clientBuilder
                .cache(RetroUtils.CACHE)
                .addNetworkInterceptor(RetroUtils.getCacheInterceptor(CacheControls.REPORTS))
                .addInterceptor(RetroUtils.offlineCacheInterceptor)
                .build()

        // Filter fields are passed as they stand, in this order: result id, the track-date range,
        // then the result-date range. Unlike TrackActions.getAll, no zero-to-empty mapping is done
        // here.
        RetroUtils.getRetrofit(client = client).create(ReportApi::class.java).getAll(
                SPM.token,
                filter.resultId,
                filter.trackDateFrom,
                filter.trackDateTo,
                filter.resultDateFrom,
                filter.resultDateTo
        ).enqueue(object : Callback<ServerResponse> {
            override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                LOG.d("get all reports raw: " + response.raw())
                listener.onResponse(response)
            }

            // Only transport or conversion failures land here; the listener receives the Throwable
            // itself, and only its message is logged.
            override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                LOG.d("get all reports error: " + t.message)
                listener.onError(t)
            }
        })

    }

}
