/*
 * Supplies the product list from the local database, falling back to the server when the database
 * holds none. getAll observes the repository's LiveData for the caller's lifecycle and republishes
 * results through its own MutableLiveData. When that list is empty, it requests products through
 * ProductActions, stores the response with insertAll and posts the response as well. Writes run as
 * coroutines on Dispatchers.IO in viewModelScope.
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
import ir.elteto.ava.models.Product
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.actions.ProductActions
import ir.elteto.ava.room.AppRoomDatabase
import ir.elteto.ava.room.repositories.ProductRepository

import retrofit2.Response

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProductViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = ProductRepository(AppRoomDatabase.getDatabase().productDao())

    fun getAll(lifecycleOwner: LifecycleOwner, listener: RequestListener): LiveData<List<Product>> {

        val data = MutableLiveData<List<Product>>()

        repository.getAll().observe(lifecycleOwner, object: Observer<List<Product>> {

            // A null emission is ignored and leaves data unchanged.
            override fun onChanged(products: List<Product>?) {

                if (products != null) {

                    if (products.isNotEmpty()) {

                        data.postValue(products)

                        // Local data needs no request, so the listener gets a success wrapping a
                        // newly constructed ServerResponse.
                        listener.onResponse(Response.success(ServerResponse()))

                    } else {

                        // Nothing cached locally, so load from the server and store the result
                        ProductActions.getAll(object : RequestListener {

                            override fun onRequest(page: Int) {

                                listener.onRequest(page)
                            }

                            override fun onResponse(response: Response<ServerResponse>) {

                                // Only a successful response with a body is stored and posted. The
                                // listener receives every response either way, so it must check
                                // for success itself.
                                if (response.isSuccessful && response.body() != null) {

                                    val list = OU.castToArray(response.body()!!.data, Product::class.java)

                                    insertAll(list)

                                    data.postValue(list)
                                }

                                listener.onResponse(response)
                            }

                            override fun onError(t: Throwable) {

                                listener.onError(t)
                            }
                        })
                    }
                }
            }
        })

        return data
    }

    fun insert(item: Product): Job {

        return viewModelScope.launch(Dispatchers.IO) {

            repository.insert(item)
        }
    }

    /**
     * Each item goes through insert, which starts its own coroutine. The returned Job therefore
     * completes once all inserts have been launched, not once they have been written.
     */
    fun insertAll(items: List<Product>): Job {

        return viewModelScope.launch(Dispatchers.IO) {

            for (item in items) {

                insert(item)
            }
        }
    }
}
