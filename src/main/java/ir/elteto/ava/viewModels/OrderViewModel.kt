/*
 * Builds paged LiveData of repeated orders through RepeatedOrdersDataSourceFactory, which is given
 * the caller's RequestListener.
 */
package ir.elteto.ava.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.RepeatedOrder
import ir.elteto.ava.paging.dataSources.RepeatedOrdersDataSource
import ir.elteto.ava.paging.dataSourcesFactory.RepeatedOrdersDataSourceFactory

class OrderViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each call makes a new factory and a new LiveData, and the ViewModel keeps neither. The first
     * load asks for RepeatedOrdersDataSource.LIMIT items, and more are requested once the user is
     * within 3 items of the loaded edge.
     */
    fun getRepeated(requestListener: RequestListener): LiveData<PagedList<RepeatedOrder>> {

        val factory = RepeatedOrdersDataSourceFactory(requestListener)

        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(RepeatedOrdersDataSource.LIMIT)
            .setPrefetchDistance(3)
            .build()

        return LivePagedListBuilder(factory, pagedListConfig).build()
    }

}
