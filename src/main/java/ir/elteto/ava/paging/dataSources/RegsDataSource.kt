/*
 * Pages Reg records from CustomerActions.getRegs for the paging library, always sending the same
 * filter. loadInitial requests page 1, and each loadAfter requests the key the library hands it,
 * returning that key plus one. Only a successful HTTP reply with a non-null body whose ok flag is
 * set produces a page. The outer listener gets every request start, response and error, whatever
 * happens to the page.
 */
package ir.elteto.ava.paging.dataSources

import androidx.paging.PageKeyedDataSource
import ir.elteto.ava.customized.OU
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.Reg
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.actions.CustomerActions
import retrofit2.Response

class RegsDataSource(
    private val filter: Filter.Reg,
    private val listener: RequestListener
) : PageKeyedDataSource<Int, Reg>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Reg>
    ) {
        // Uses LIMIT instead of the size the library suggests in params, so every page has at most
        // 15 rows.
        CustomerActions.getRegs(filter, FIRST_PAGE, LIMIT,
            object : RequestListener {
                override fun onRequest(page: Int) {
                    listener.onRequest(FIRST_PAGE)
                }

                override fun onResponse(response: Response<ServerResponse>) {
                    if (response.isSuccessful && response.body() != null && response.body()!!.ok) {
                        val list = OU.castToArray(
                            response.body()!!.data,
                            Reg::class.java
                        )
                        // The previous key is null because nothing precedes page 1, which keeps
                        // the library from ever asking loadBefore for data.
                        callback.onResult(list, null, FIRST_PAGE + 1)
                    }
                    // Called after any page is delivered, and also when the reply failed or was
                    // not ok and no page was produced.
                    listener.onResponse(response)
                }

                override fun onError(t: Throwable) {
                    listener.onError(t)
                }
            })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Reg>
    ) {
        CustomerActions.getRegs(
            filter,
            params.key, LIMIT,
            object : RequestListener {
                override fun onRequest(page: Int) {
                    // Forwards the key this load was made for, not the page value the inner call
                    // supplies.
                    listener.onRequest(params.key)
                }

                override fun onResponse(response: Response<ServerResponse>) {
                    if (response.isSuccessful && response.body() != null && response.body()!!.ok) {
                        val list = OU.castToArray(
                            response.body()!!.data,
                            Reg::class.java
                        )
                        // With key 2, page 2 is requested and 3 becomes the key for the next
                        // loadAfter.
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
        callback: LoadCallback<Int, Reg>
    ) {
    }

    companion object {
        const val LIMIT: Int = 15
        private const val FIRST_PAGE: Int = 1
    }
}
