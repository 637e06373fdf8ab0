package ir.elteto.ava.paging.dataSources

import androidx.paging.PageKeyedDataSource
import ir.elteto.ava.customized.OU
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.Track
import ir.elteto.ava.models.actions.TrackActions
import retrofit2.Response

/**
 * Pages tracks for trackFilter, 20 per page, from page 1 onward only.
 */
class TracksDataSource2(
    private val trackFilter: Filter.Track,
    private val listener: RequestListener
) : PageKeyedDataSource<Int, Track>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Track>
    ) {
        // Fixed to page 1 and LIMIT. params.requestedLoadSize is unused.
        TrackActions.getAll(trackFilter, FIRST_PAGE, LIMIT,
            object : RequestListener {
                override fun onRequest(page: Int) {
                    listener.onRequest(FIRST_PAGE)
                }

                override fun onResponse(response: Response<ServerResponse>) {
                    // Unless the status is successful, the body is non-null and ok is true, the
                    // callback is not called. The listener still gets onResponse.
                    if (response.isSuccessful && response.body() != null && response.body()!!.ok) {
                        val list = OU.castToArray(response.body()!!.data, Track::class.java)
                        // There is nothing before page 1. Loading continues at page 2.
                        callback.onResult(list, null, FIRST_PAGE + 1)
                    }
                    listener.onResponse(response)
                }

                override fun onError(t: Throwable) {
                    listener.onError(t)
                }
            })
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Track>) {
        TrackActions.getAll(trackFilter, params.key, LIMIT, object : RequestListener {
            override fun onRequest(page: Int) {
                listener.onRequest(params.key)
            }

            override fun onResponse(response: Response<ServerResponse>) {
                if (response.isSuccessful && response.body() != null && response.body()!!.ok) {
                    val list = OU.castToArray(
                        response.body()!!.data,
                        Track::class.java
                    )
                    // Increments the key even for an empty list. For example, 5 hands on 6.
                    callback.onResult(list, params.key + 1)
                }
                listener.onResponse(response)
            }

            override fun onError(t: Throwable) {
                listener.onError(t)
            }
        })
    }

    /**
     * Empty since loadInitial gives null as the previous key.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Track>) {
    }

    companion object {
        const val LIMIT: Int = 20
        private const val FIRST_PAGE: Int = 1
    }
}
