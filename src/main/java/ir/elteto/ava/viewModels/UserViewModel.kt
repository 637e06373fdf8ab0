/*
 * Supplies the user list as LiveData, preferring rows from the local repository and falling back
 * to the server only when the stored list is empty. The caller's RequestListener hears about both
 * paths. A local hit is reported as a success with an empty ServerResponse. A server fetch
 * forwards its request, response and error callbacks unchanged. Writes run as coroutines on the IO
 * dispatcher in viewModelScope.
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
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.User
import ir.elteto.ava.models.actions.UserActions
import ir.elteto.ava.room.AppRoomDatabase
import ir.elteto.ava.room.repositories.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

class UserViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built once per view model from the database's user DAO and shared by every read and write
     * below.
     */
    private val repository: UserRepository = UserRepository(AppRoomDatabase.getDatabase().userDao())

    /**
     * Each call returns a new MutableLiveData, but the observer stays attached for the owner's
     * lifetime. Every later emission from the source therefore runs the logic again and notifies
     * the listener again.
     */
    public fun getAll(lifecycleOwner: LifecycleOwner, listener: RequestListener): LiveData<List<User>> {
        val data = MutableLiveData<List<User>>()
        val source: LiveData<List<User>> = repository.getAll()
        source.observe(lifecycleOwner, object : Observer<List<User>?> {
            override fun onChanged(list: List<User>?) {
                // A null emission is ignored entirely, so neither data nor the listener hears
                // anything.
                if (list != null) {
                    if (list.isNotEmpty()) {
                        data.postValue(list)
                        listener.onResponse(Response.success(ServerResponse()))
                    } else {
                        // Nothing cached locally: fetch from the server and store the result
                        UserActions.getAll(object : RequestListener {
                            override fun onRequest(page: Int) {
                                listener.onRequest(page)
                            }

                            override fun onResponse(response: Response<ServerResponse>) {
                                // Items are stored and published only for a successful response
                                // with a body, but the listener receives every response, failed
                                // ones included.
                                if (response.isSuccessful && response.body() != null) {
                                    val items: List<User> = OU.castToArray(
                                        response.body()!!.data,
                                        User::class.java
                                    )
                                    // This starts the writes without waiting for them, so the list
                                    // is posted before the rows are necessarily stored.
                                    insertAll(items)
                                    data.postValue(items)
                                }
                                listener.onResponse(response)
                            }

                            override fun onError(throwable: Throwable) {
                                listener.onError(throwable)
                            }
                        })
                    }
                }
            }
        })
        return data
    }

    fun insert(item: User): Job = viewModelScope.launch(Dispatchers.IO) {
        repository.insert(item)
    }

    /**
     * Each insert launches its own coroutine in viewModelScope rather than a child of this one.
     * The returned Job can finish before the writes do, and the rows may be written in any order.
     */
    fun insertAll(items: List<User>): Job = viewModelScope.launch(Dispatchers.IO) {
        for (item in items)
            insert(item)
    }
}
