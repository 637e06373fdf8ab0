/*
 * Serves Track records to the UI as paged LiveData, from either the local Room database or the
 * network, and writes tracks back to the database. The local path turns a Filter.Track into a raw
 * SQL query in getQuery. It passes that query to the track repository for a data source factory
 * and wraps the factory in a LivePagedListBuilder. The network path wraps a
 * TracksDataSourceFactory instead. Writes run on the IO dispatcher in viewModelScope, so they are
 * cancelled when the ViewModel is cleared.
 */
package ir.elteto.ava.viewModels

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.sqlite.db.SimpleSQLiteQuery

import ir.elteto.ava.customized.LOG
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.Track
import ir.elteto.ava.paging.dataSources.TracksDataSource
import ir.elteto.ava.paging.dataSourcesFactory.TracksDataSourceFactory
import ir.elteto.ava.room.AppRoomDatabase
import ir.elteto.ava.room.repositories.CustomerProductRepository
import ir.elteto.ava.room.repositories.CustomerRepository
import ir.elteto.ava.room.repositories.ProductRepository
import ir.elteto.ava.room.repositories.TrackRepository
import ir.elteto.ava.room.repositories.TrackResultRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrackViewModel : ViewModel() {

    /**
     * Each getAll call replaces this field with a new LiveData, so observers must subscribe to the
     * object the call returns; one attached to the earlier object keeps seeing the old list.
     */
    var roomTracks: LiveData<PagedList<Track>> = MutableLiveData()
    var networkTracks: LiveData<PagedList<Track>> = MutableLiveData()

    private val trackRepo = TrackRepository(AppRoomDatabase.getDatabase().trackDao())
    private val customerProductRepo = CustomerProductRepository(AppRoomDatabase.getDatabase().customerProductDao())
    private val customerRepo = CustomerRepository(AppRoomDatabase.getDatabase().customerDao())
    private val productRepo = ProductRepository(AppRoomDatabase.getDatabase().productDao())
    private val trackResultRepo = TrackResultRepository(AppRoomDatabase.getDatabase().trackResultDao())


    /**
     * Loads pages of 20 rows with placeholders off, so the list grows as pages arrive instead of
     * holding nulls for rows not yet loaded.
     */
    fun getAllFromRoom(filter: Filter.Track): LiveData<PagedList<Track>> {
        val tracksDataSourceFactory = trackRepo.getAll(getQuery(filter))
        /** Set paging config */
        val config: PagedList.Config = PagedList.Config.Builder().setInitialLoadSizeHint(20).setPageSize(20).setEnablePlaceholders(false).build()
        roomTracks = LivePagedListBuilder(tracksDataSourceFactory, config).build()
        return roomTracks
    }

    /**
     * Filtering and result reporting are left to the factory, which receives the filter and
     * listener. The first load asks for TracksDataSource.LIMIT items, and the next page is fetched
     * once the user is within 3 items of the end of the loaded data.
     */
    fun getAllFromNetwork(trackFilter: Filter.Track, requestListener : RequestListener): LiveData<PagedList<Track>> {
        val tracksDataSourceFactory = TracksDataSourceFactory(trackFilter, requestListener)
        /** Set paging config */
        val config: PagedList.Config = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(TracksDataSource.LIMIT)
                .setPrefetchDistance(3)
                .build()
        networkTracks = LivePagedListBuilder(tracksDataSourceFactory, config).build()
        return networkTracks
    }

    fun get(itemId: Int): LiveData<Track> {
        return trackRepo.getTrack(itemId)
    }

    /**
     * Related rows are stored before the track itself. getAllFromRoom joins tracks to
     * customer_product, customers, products and track_results with INNER JOIN, so a track whose
     * related rows are missing would not appear in the local list.
     */
    fun insert(item: Track) = viewModelScope.launch(Dispatchers.IO) {
        customerProductRepo.insert(item.customerProduct)
        customerRepo.insert(item.customerProduct.customer)
        productRepo.insert(item.customerProduct.product)
        trackResultRepo.insert(item.latestTrackResult)
        trackRepo.insert(item)
    }

    /**
     * Each insert call starts its own coroutine in viewModelScope rather than running inside this
     * one. The tracks are therefore written concurrently in no fixed order, and the returned Job
     * can complete before they are stored.
     */
    fun insertAll(items: List<Track>) = viewModelScope.launch(Dispatchers.IO) {
        for (item in items) {
            insert(item)
        }
    }

    /**
     * Only the track row is removed; the customer, product and result rows written by insert stay
     * in their tables.
     */
    fun delete(item: Track) = viewModelScope.launch(Dispatchers.IO) {
        trackRepo.delete(item)
    }

    /**
     * Each active filter adds WHERE if the query text does not yet contain it, otherwise AND.
     * Empty or null text fields and ids of zero or less add no condition, so an empty filter
     * returns every joined track.
     */
    private fun getQuery(trackFilter: Filter.Track): SimpleSQLiteQuery {
        // Text filters are passed as bound arguments
        val args = ArrayList<Any>()
        var query = "SELECT tracks.* from tracks"
        query += " INNER JOIN customer_product ON tracks.customer_product_id = customer_product.id"
        query += " INNER JOIN customers ON customer_product.customer_id = customers.id"
        query += " INNER JOIN products ON customer_product.product_id = products.id"
        query += " INNER JOIN track_results ON tracks.latest_track_result_id = track_results.id"
        if (!TextUtils.isEmpty(trackFilter.name)) {
            val contains = query.contains("WHERE", ignoreCase = true)
            query += if (contains) {
                " AND customers.name LIKE ?"
            } else {
                " WHERE customers.name LIKE ?"
            }
            // The % wildcards on both sides make this a substring match, so a name of ab matches
            // any customer name containing ab.
            args.add("%${trackFilter.name}%")
        }
        if (!TextUtils.isEmpty(trackFilter.mobile)) {
            val contains = query.contains("WHERE", ignoreCase = true)
            query += if (contains) {
                " AND customers.mobile LIKE ?"
            } else {
                " WHERE customers.mobile LIKE ?"
            }
            args.add("%${trackFilter.mobile}%")
        }
        if (!TextUtils.isEmpty(trackFilter.nationalCode)) {
            val contains = query.contains("WHERE", ignoreCase = true)
            query += if (contains) {
                " AND customers.national_code LIKE ?"
            } else {
                " WHERE customers.national_code LIKE ?"
            }
            args.add("%${trackFilter.nationalCode}%")
        }
        // Numeric ids are written into the SQL text rather than bound, and only positive values
        // count as set.
        if (trackFilter.categoryId > 0) {
            val contains = query.contains("WHERE", ignoreCase = true)
            query += if (contains) {
                " AND products.category_id = ${trackFilter.categoryId}"
            } else {
                " WHERE products.category_id = ${trackFilter.categoryId}"
            }
        }
        if (trackFilter.productId > 0) {
            val contains = query.contains("WHERE", ignoreCase = true)
            query += if (contains) {
                " AND products.id = ${trackFilter.productId}"
            } else {
                " WHERE products.id = ${trackFilter.productId}"
            }
        }
        if (trackFilter.resultId > 0) {
            val contains = query.contains("WHERE", ignoreCase = true)
            query += if (contains) {
                " AND track_results.result_id = ${trackFilter.resultId}"
            } else {
                " WHERE track_results.result_id = ${trackFilter.resultId}"
            }
        }
        if (!TextUtils.isEmpty(trackFilter.description)) {
            val contains = query.contains("WHERE", ignoreCase = true)
            query += if (contains) {
                " AND track_results.text LIKE ?"
            } else {
                " WHERE track_results.text LIKE ?"
            }
            args.add("%${trackFilter.description}%")
        }

        query += " ORDER BY id DESC"
        // For example, a name of "ab" plus resultId 3 gives "... WHERE customers.name LIKE ? AND
        // track_results.result_id = 3 ORDER BY id DESC" with args ["%ab%"].
        val query1 = SimpleSQLiteQuery(query, args.toTypedArray())
        // The logged text shows the ? placeholders, not the values held in args.
        LOG.d("Query: ${query1.sql}")
        return query1
    }
}
