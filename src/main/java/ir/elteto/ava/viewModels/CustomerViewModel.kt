/*
 * Provides registration pages and a single registered customer from the server rather than from
 * Room. getRegs builds a LiveData of PagedList over RegsDataSourceFactory with the given filter
 * and listener. getRegCustomer calls CustomerActions, posts the parsed Customer into a new
 * LiveData, and relays the request events to the caller's listener.
 */
package ir.elteto.ava.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import ir.elteto.ava.customized.OU
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Customer
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.Reg
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.actions.CustomerActions
import ir.elteto.ava.paging.dataSources.RegsDataSource
import ir.elteto.ava.paging.dataSourcesFactory.RegsDataSourceFactory
import retrofit2.Response

class CustomerViewModel(application: Application) : AndroidViewModel(application) {
    fun getRegs(filter: Filter.Reg, listener: RequestListener): LiveData<PagedList<Reg>> {
        val dataSourceFactory: DataSource.Factory<Int, Reg> = RegsDataSourceFactory(filter, listener)

        // Placeholders are off, and the first load asks for RegsDataSource.LIMIT items. The next
        // page is requested once the user is within 3 items of the end of what is loaded.
        val pagedListConfig: PagedList.Config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(RegsDataSource.LIMIT)
            .setPrefetchDistance(3)
            .build()

        // Each call builds a new LiveData and data source chain, so calling again with a new
        // filter starts paging from the beginning.
        return LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()
    }

    fun getRegCustomer(mobile: String, listener: RequestListener): LiveData<Customer> {
        val customer = MutableLiveData<Customer>()
        CustomerActions.getRegCustomer(mobile, object : RequestListener {
            override fun onRequest(page: Int) {
                // The page number passed in by the action is dropped; the caller's listener always
                // receives 1.
                listener.onRequest(1)
            }

            override fun onResponse(response: Response<ServerResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    // When data is a String, it is skipped: no Customer is posted and the LiveData
                    // keeps no value, though the caller still gets the response below.
                    if (response.body()!!.data !is String) {
                        customer.postValue(OU.castToObject(response.body()!!.data, Customer::class.java))
                    }
                }
                listener.onResponse(response)
            }

            override fun onError(t: Throwable) {
                listener.onError(t)
            }

        })

        return customer
    }

}
