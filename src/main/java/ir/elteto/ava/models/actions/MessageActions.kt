/*
 * Lists, creates and replies to messages through MessageApi, forwarding each call's outcome to a
 * RequestListener. Unlike the other action objects here, it uses RetroUtils.getRetrofit() with its
 * default client, adding no cache or offline interceptors of its own.
 */
package ir.elteto.ava.models.actions

import ir.elteto.ava.api.MessageApi
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.Message
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.project.RetroUtils
import ir.elteto.ava.project.SPM
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object MessageActions {
    fun getAll(filter: Filter.Message, page: Int, limit: Int, listener: RequestListener) {
        // Passes the requested page to onRequest, where the other calls here pass 1.
        listener.onRequest(page)
        // A receiverId of 0 is sent as an empty string, so no receiver value goes out; 7 is sent
        // as "7". The title filter is sent as is.
        RetroUtils.getRetrofit()
                .create(MessageApi::class.java)
                .getAll(SPM.token, filter.title, if (filter.receiverId == 0) "" else filter.receiverId.toString(), page, limit)
                .enqueue(object : Callback<ServerResponse> {
                    override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                        LOG.d("get all messages raw: " + response.raw())
                        listener.onResponse(response)
                    }

                    // Network or conversion failure; the listener gets the Throwable unchanged.
                    override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                        LOG.d("get all messages error: " + t.message)
                        listener.onError(t)
                    }
                })
    }

    fun create(message: Message, listener: RequestListener) {
        listener.onRequest(1)
        // Only the title, the receiver's id and the text of lastContent are sent; other Message
        // fields are left out.
        RetroUtils.getRetrofit()
                .create(MessageApi::class.java)
                .create(SPM.token, message.title, message.receiver.id, message.lastContent.text)
                .enqueue(object : Callback<ServerResponse> {
                    override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                        LOG.d("create message raw: " + response.raw())
                        listener.onResponse(response)
                    }

                    override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                        LOG.d("create message error: " + t.message)
                        listener.onError(t)
                    }
                })
    }

    fun createContent(messageId: Int, text: String, listener: RequestListener) {
        listener.onRequest(1)
        // Sends text for the message identified by messageId together with SPM.token.
        RetroUtils.getRetrofit()
                .create(MessageApi::class.java)
                .createContent(SPM.token, messageId, text)
                .enqueue(object : Callback<ServerResponse> {
                    // Called for any HTTP status, so a rejected post still arrives here.
                    override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
                        LOG.d("create message content raw: " + response.raw())
                        listener.onResponse(response)
                    }

                    override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                        LOG.d("create message content error: " + t.message)
                        listener.onError(t)
                    }
                })
    }
}
