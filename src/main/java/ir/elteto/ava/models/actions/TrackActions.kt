/*
 * Lists tracks, edits them and records their results through TrackApi. Each call reports to a
 * RequestListener as onRequest(1) followed by onResponse or onError. None of these calls add the
 * cache interceptors used by the other action objects; they go through getRetrofit() with its
 * default client. update flattens a Track into customer fields and ids, and createResult sends a
 * TrackResult against a track id supplied by the caller.
 */
package ir.elteto.ava.models.actions

import ir.elteto.ava.api.TrackApi
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.Track
import ir.elteto.ava.models.TrackResult
import ir.elteto.ava.project.RetroUtils
import ir.elteto.ava.project.SPM
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object TrackActions {

    /**
     * page and limit are forwarded unchanged for paging, with no bounds check here.
     */
    fun getAll(filter: Filter.Track, page: Int, limit: Int, listener: RequestListener) {

        listener.onRequest(1)

        RetroUtils.getRetrofit().create(TrackApi::class.java).getAll(
                SPM.token,
                filter.name,
                filter.mobile,
                filter.nationalCode,
                if (filter.categoryId == 0) "" else filter.categoryId.toString(),
                if (filter.productId == 0) "" else filter.productId.toString(),
                if (filter.resultId == 0) "" else filter.resultId.toString(),
                filter.description,
                page,
                limit
        ).enqueue(object : Callback<ServerResponse> {
            override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                LOG.d("get all tracks raw: " + response.raw())
                listener.onResponse(response)
            }

            override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                LOG.d("get all tracks error: " + t.message)
                listener.onError(t)
            }
        })

    }

    fun update(track: Track, listener: RequestListener) {

        listener.onRequest(1)

        // Only the customer's name, national code and email are sent, plus the ids of the product,
        // the source and the group user's user. Other fields of the Track are not part of this
        // request.
        RetroUtils.getRetrofit().create(TrackApi::class.java).update(
                SPM.token,
                track.id,
                track.customerProduct.customer.name,
                track.customerProduct.customer.nationalCode,
                track.customerProduct.customer.email,
                track.customerProduct.product.id,
                track.customerProduct.source.id,
                track.groupUser.user.id).enqueue(object : Callback<ServerResponse> {
            override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                LOG.d("update track raw: " + response.raw())
                listener.onResponse(response)
            }

            override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                LOG.d("update track error: " + t.message)
                listener.onError(t)
            }
        })

    }

    fun createResult(trackId: Int, trackResult: TrackResult, listener: RequestListener) {

        listener.onRequest(1)

        // Only the chosen result's id and the free text are taken from trackResult. The track id
        // comes from the trackId parameter, not from the TrackResult.
        RetroUtils.getRetrofit().create(TrackApi::class.java).createResult(
                SPM.token,
                trackId,
                trackResult.result.id,
                trackResult.text).enqueue(object : Callback<ServerResponse> {
            override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                LOG.d("create track result raw: " + response.raw())
                listener.onResponse(response)
            }

            override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                LOG.d("create track result error: " + t.message)
                listener.onError(t)
            }
        })

    }

}
