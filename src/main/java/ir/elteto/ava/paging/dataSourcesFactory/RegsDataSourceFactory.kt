/*
 * Paging factory for Reg items keyed by Int. Every source it builds shares the filter and request
 * listener passed in here.
 */
package ir.elteto.ava.paging.dataSourcesFactory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.Reg
import ir.elteto.ava.paging.dataSources.RegsDataSource

class RegsDataSourceFactory(private val filter: Filter.Reg, private val listener: RequestListener) :
    DataSource.Factory<Int, Reg>() {

    private val itemLiveDataSource = MutableLiveData<PageKeyedDataSource<Int, Reg>>()

    /**
     * Builds a new RegsDataSource per call. It also posts that source to the LiveData holder,
     * which the main thread receives after this method returns.
     */
    override fun create(): DataSource<Int, Reg> {
        val itemDataSource = RegsDataSource(filter, listener)
        itemLiveDataSource.postValue(itemDataSource)
        return itemDataSource
    }
}
