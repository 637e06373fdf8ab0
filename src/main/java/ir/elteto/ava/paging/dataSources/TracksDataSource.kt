/*
 * Provides tracks to the paging library in pages fetched through TrackActions.getAll, sending
 * trackFilter with every request. The first load always starts at page 1 and names page 2 as the
 * next key; each append uses the key it is given and names that key plus one. A page is delivered
 * only when the reply is successful, has a body and is marked ok. The listener is told about every
 * request, response and error.
 */
package ir.elteto.ava.paging.dataSources

import androidx.paging.PageKeyedDataSource
import ir.elteto.ava.customized.OU
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.Track
import ir.elteto.ava.models.actions.TrackActions
import retrofit2.Response

class TracksDataSource(
    private val trackFilter: Filter.Track,
    private val listener: RequestListener
) : PageKeyedDataSource<Int, Track>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Track>
    ) {
        // LIMIT, not params.requestedLoadSize, sets the size, so each page has at most 20 tracks.
        TrackActions.getAll(trackFilter, FIRST_PAGE, LIMIT,
            object : RequestListener {
                override fun onRequest(page: Int) {
                    listener.onRequest(FIRST_PAGE)
                }

                override fun onResponse(response: Response<ServerResponse>) {
                    if (response.isSuccessful && response.body() != null && response.body()!!.ok) {
                        val list = OU.castToArray(response.body()!!.data, Track::class.java)
                        // A null previous key stops the library from prepending, so loadBefore is
                        // left with no work to do.
                        callback.onResult(list, null, FIRST_PAGE + 1)
                    }
                    // This is reached for every response, including failed or not-ok ones for
                    // which the callback was skipped.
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
                    // For key 4, page 4 is fetched and 5 is returned as the next key.
                    callback.onResult(list, params.key + 1)
                }
                listener.onResponse(response)
            }

            override fun onError(t: Throwable) {
                listener.onError(t)
            }
        })
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Track>) {
    }

    companion object {
        const val LIMIT: Int = 20
        private const val FIRST_PAGE: Int = 1
    }
}
