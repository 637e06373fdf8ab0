/*
 * Supplies the paging library with messages fetched one page at a time through
 * MessageActions.getAll, using the stored filter. The library calls loadInitial first, which asks
 * for page 1; each later loadAfter fetches the page key it is given. A page reaches the list only
 * when the server reply is ok. Every request reports its start, its response and any error to the
 * shared listener.
 */
package ir.elteto.ava.paging.dataSources

import androidx.paging.PageKeyedDataSource
import ir.elteto.ava.customized.OU
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.Message
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.actions.MessageActions
import retrofit2.Response

class MessagesDataSource(
    private val filter: Filter.Message,
    private val listener: RequestListener
) : PageKeyedDataSource<Int, Message>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Message>
    ) {
        // The page size is always LIMIT; params.requestedLoadSize is ignored, so every request
        // asks for the same number of rows.
        MessageActions.getAll(filter, FIRST_PAGE, LIMIT,
            object : RequestListener {
                override fun onRequest(page: Int) {
                    // Reports FIRST_PAGE itself rather than the page argument passed in, so the
                    // listener always sees page 1 for the initial load.
                    listener.onRequest(FIRST_PAGE)
                }

                override fun onResponse(response: Response<ServerResponse>) {
                    if (response.isSuccessful && response.body() != null && response.body()!!.ok) {
                        val list = OU.castToArray(
                            response.body()!!.data,
                            Message::class.java
                        )
                        // A null previous key tells the library there is nothing before page 1, so
                        // it does not call loadBefore; page 2 becomes the next key.
                        callback.onResult(list, null, FIRST_PAGE + 1)
                    }
                    // This runs whether or not a page was delivered above, so the listener also
                    // sees failed and not-ok replies.
                    listener.onResponse(response)
                }

                override fun onError(t: Throwable) {
                    listener.onError(t)
                }
            })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Message>
    ) {
        MessageActions.getAll(
            filter,
            params.key, LIMIT,
            object : RequestListener {
                override fun onRequest(page: Int) {
                    listener.onRequest(params.key)
                }

                override fun onResponse(response: Response<ServerResponse>) {
                    if (response.isSuccessful && response.body() != null && response.body()!!.ok) {
                        val list = OU.castToArray(
                            response.body()!!.data,
                            Message::class.java
                        )
                        // For key 3, this fetches page 3 with up to 20 rows and hands 4 back as
                        // the next key.
                        callback.onResult(list, params.key + 1)
                    }
                    listener.onResponse(response)
                }

                override fun onError(t: Throwable) {
                    listener.onError(t)
                }
            })
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Message>
    ) {
    }

    companion object {
        const val LIMIT: Int = 20
        private const val FIRST_PAGE: Int = 1
    }
}
