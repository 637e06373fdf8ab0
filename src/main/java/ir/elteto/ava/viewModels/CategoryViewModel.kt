/*
 * Serves the category list from the local Room table and falls back to the server when that table
 * is empty. getAll observes the repository's LiveData and either forwards a non-empty list with a
 * built-in successful response, or calls CategoryActions, stores the parsed result through
 * insertAll and posts it. Inserts run on Dispatchers.IO in viewModelScope, so they are cancelled
 * when the ViewModel is cleared.
 */
package ir.elteto.ava.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import ir.elteto.ava.customized.OU
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Category
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.actions.CategoryActions
import ir.elteto.ava.room.AppRoomDatabase
import ir.elteto.ava.room.repositories.CategoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

class CategoryViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: CategoryRepository = CategoryRepository(AppRoomDatabase.getDatabase().categoryDao())

    /**
     * Returns a fresh MutableLiveData per call, and the listener gets onResponse on both the local
     * and the remote path. The observer stays registered for the owner's lifecycle, so after
     * remote rows are inserted, Room's LiveData may emit a non-empty list and trigger a second
     * post and onResponse.
     */
    fun getAll(lifecycleOwner: LifecycleOwner, listener: RequestListener): LiveData<List<Category>> {
        val data = MutableLiveData<List<Category>>()

        repository.getAll().observe(lifecycleOwner, object : Observer<List<Category>> {
            override fun onChanged(list: List<Category>?) {
                // A null list is ignored entirely: nothing is posted and the listener is not
                // called.
                if (list != null) {
                    // A non-empty table is served locally; an empty one starts a network fetch
                    // instead.
                    if (list.isNotEmpty()) {
                        data.postValue(list)
                        listener.onResponse(Response.success(ServerResponse()))
                    } else CategoryActions.getAll(object : RequestListener {
                        override fun onRequest(page: Int) {
                            listener.onRequest(page)
                        }

                        override fun onResponse(response: Response<ServerResponse>) {
                            if (response.isSuccessful && response.body() != null) {
                                // Parsed categories are posted at once instead of waiting for the
                                // Room observer, and are also saved so later loads are served
                                // locally.
                                val categories = OU.castToArray<Category>(response.body()!!.data, Category::class.java)
                                insertAll(categories)
                                data.postValue(categories)
                            }
                            // The listener receives the response even when it failed or had no
                            // body, leaving error handling to the caller.
                            listener.onResponse(response)
                        }

                        override fun onError(t: Throwable) {
                            listener.onError(t)
                        }

                    })
                }
            }
        })

        return data
    }

    fun insert(item: Category): Job = viewModelScope.launch(Dispatchers.IO) { repository.insert(item) }

    /**
     * Each item goes to insert, which starts a separate job in viewModelScope. Those jobs are not
     * children of this one, so the returned Job can complete before the rows are written.
     */
    fun insertAll(items: List<Category>): Job = viewModelScope.launch(Dispatchers.IO) {
        for (category in items) {
            insert(category)
        }
    }


}
