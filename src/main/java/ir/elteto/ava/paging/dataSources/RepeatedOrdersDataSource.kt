/*
 * Loads repeated orders page by page from OrderActions.getRepeated for the paging library; unlike
 * the other data sources in this package, it takes no filter. loadInitial fetches page 1 and
 * offers page 2 as the next key; loadAfter fetches the key it receives and offers that key plus
 * one. Data is decoded only from an ok, non-null, successful reply. Progress, responses and errors
 * are all passed on to the listener given at construction.
 */
package ir.elteto.ava.paging.dataSources

import androidx.paging.PageKeyedDataSource
import ir.elteto.ava.customized.OU
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.RepeatedOrder
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.actions.OrderActions
import retrofit2.Response

class RepeatedOrdersDataSource(
    private val listener: RequestListener
) : PageKeyedDataSource<Int, RepeatedOrder>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, RepeatedOrder>
    ) {
        // The request size is LIMIT rather than params.requestedLoadSize, so page numbers and
        // sizes stay consistent across loads.
        OrderActions.getRepeated(FIRST_PAGE, LIMIT,
            object : RequestListener {
                override fun onRequest(page: Int) {
                    listener.onRequest(FIRST_PAGE)
                }

                override fun onResponse(response: Response<ServerResponse>) {
                    if (response.isSuccessful && response.body() != null && response.body()!!.ok) {
                        val list = OU.castToArray(
                            response.body()!!.data,
                            RepeatedOrder::class.java
                        )
                        // Passing null as the previous key means no earlier page exists, so the
                        // empty loadBefore is never called on to load anything.
                        callback.onResult(list, null, FIRST_PAGE + 1)
                    }
                    // The listener receives the response even when the check above failed and the
                    // callback was not invoked.
                    listener.onResponse(response)
                }

                override fun onError(t: Throwable) {
                    listener.onError(t)
                }
            })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, RepeatedOrder>
    ) {
        OrderActions.getRepeated(
            params.key, LIMIT,
            object : RequestListener {
                override fun onRequest(page: Int) {
                    listener.onRequest(params.key)
                }

                override fun onResponse(response: Response<ServerResponse>) {
                    if (response.isSuccessful && response.body() != null && response.body()!!.ok) {
                        val list = OU.castToArray(
                            response.body()!!.data,
                            RepeatedOrder::class.java
                        )
                        // If the key is 5, page 5 is loaded and 6 is offered as the following key.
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
        callback: LoadCallback<Int, RepeatedOrder>
    ) {
    }

    companion object {
        const val LIMIT: Int = 15
        private const val FIRST_PAGE: Int = 1
    }
}
