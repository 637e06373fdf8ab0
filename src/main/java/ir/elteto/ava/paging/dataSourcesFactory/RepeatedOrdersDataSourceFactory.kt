/*
 * Paging factory for RepeatedOrder items. Unlike the other factories here it takes no filter, so
 * each new source gets only the request listener.
 */
package ir.elteto.ava.paging.dataSourcesFactory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.RepeatedOrder
import ir.elteto.ava.paging.dataSources.RepeatedOrdersDataSource

class RepeatedOrdersDataSourceFactory(private val requestListener: RequestListener) :
    DataSource.Factory<Int, RepeatedOrder>() {

    /**
     * Receives every created source through postValue, so its value can briefly lag behind the
     * source that create returns.
     */
    private val itemLiveDataSource = MutableLiveData<PageKeyedDataSource<Int, RepeatedOrder>>()

    override fun create(): DataSource<Int, RepeatedOrder> {
        val itemDataSource = RepeatedOrdersDataSource(requestListener)
        itemLiveDataSource.postValue(itemDataSource)
        return itemDataSource
    }
}
