/*
 * Callbacks for a paged request: its start with a page number, then either a response or an error.
 */
package ir.elteto.ava.listeners

import ir.elteto.ava.models.ServerResponse

import retrofit2.Response

interface RequestListener {
    fun onRequest(page: Int)
    fun onResponse(response: Response<ServerResponse>)
    fun onError(t: Throwable)
}
