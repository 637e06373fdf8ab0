/*
 * Supplies the Paging library with Track pages keyed by Int. Each new TracksDataSource is built
 * from the same track filter and request listener.
 */
package ir.elteto.ava.paging.dataSourcesFactory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.Track
import ir.elteto.ava.paging.dataSources.TracksDataSource

class TracksDataSourceFactory(
    private val trackFilter: Filter.Track,
    private val requestListener: RequestListener
) : DataSource.Factory<Int, Track>() {

    private val itemLiveDataSource = MutableLiveData<PageKeyedDataSource<Int, Track>>()

    /**
     * Called once per PagedList build and again after invalidation. A fresh TracksDataSource is
     * returned each time and mirrored into the LiveData holder.
     */
    override fun create(): DataSource<Int, Track> {
        val itemDataSource = TracksDataSource(trackFilter, requestListener)
        itemLiveDataSource.postValue(itemDataSource)
        return itemDataSource
    }
}
