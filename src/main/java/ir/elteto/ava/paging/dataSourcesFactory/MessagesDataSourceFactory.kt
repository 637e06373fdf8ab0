/*
 * Supplies the Paging library with Message pages keyed by Int. Each create call builds a new
 * MessagesDataSource from the same filter and listener.
 */
package ir.elteto.ava.paging.dataSourcesFactory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.Message
import ir.elteto.ava.paging.dataSources.MessagesDataSource

class MessagesDataSourceFactory(
    private val filter: Filter.Message,
    private val listener: RequestListener
) :
    DataSource.Factory<Int, Message>() {

    private val itemLiveDataSource = MutableLiveData<PageKeyedDataSource<Int, Message>>()

    /**
     * The library calls this again after a source is invalidated, so each call must return a new
     * source rather than reuse an old one.
     */
    override fun create(): DataSource<Int, Message> {
        val itemDataSource = MessagesDataSource(filter, listener)
        itemLiveDataSource.postValue(itemDataSource)
        return itemDataSource
    }
}
