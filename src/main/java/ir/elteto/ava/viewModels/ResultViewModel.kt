/*
 * Supplies Result records to a lifecycle owner, reading the local Room copy first and going to the
 * server only when that copy is empty. getAll watches the repository's LiveData and feeds a
 * LiveData of its own that it returns. A non-empty emission is forwarded with a synthetic success
 * reported to the listener. An empty one starts ResultActions.getAll, whose parsed body is both
 * stored through insertAll and posted. Writes run on Dispatchers.IO inside viewModelScope.
 */
package ir.elteto.ava.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ir.elteto.ava.customized.OU
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Result
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.actions.ResultActions
import ir.elteto.ava.room.AppRoomDatabase
import ir.elteto.ava.room.repositories.ResultRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class ResultViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: ResultRepository =
        ResultRepository(AppRoomDatabase.getDatabase().resultDao())

    /**
     * Each call builds a fresh LiveData fed by its own observer; listener may be null, in which
     * case progress, replies and errors go unreported.
     */
    fun getAll(lifecycleOwner: LifecycleOwner, listener: RequestListener?) : LiveData<List<Result>> {
        val d = MutableLiveData<List<Result>>()
        // The observer stays attached while lifecycleOwner is active, so this block runs again on
        // each emission from the repository.
        repository.getAll().observe(lifecycleOwner, {
            // A null emission is skipped: nothing is posted and the listener is not called.
            if (it != null)
                if (!it.isEmpty()) {
                    d.postValue(it)
                    // A cache hit reports success with an empty ServerResponse so callers can end
                    // loading the same way as after a network reply.
                    listener?.onResponse(Response.success(ServerResponse()))
                } else {
                    // Nothing cached locally: fetch from the server and store the results
                    ResultActions.getAll(object : RequestListener {
                        override fun onRequest(page: Int) {
                            listener?.onRequest(page)
                        }

                        override fun onResponse(response: Response<ServerResponse>) {
                            // On a failed or bodiless reply nothing is stored or posted, but the
                            // listener still receives the response below.
                            if (response.isSuccessful && response.body() != null) {
                                val list: ArrayList<Result> = OU.castToArray(
                                    response.body()!!.data,
                                    Result::class.java
                                )
                                // The inserts run asynchronously; the list is posted at once
                                // without waiting for them.
                                insertAll(list)
                                d.postValue(list)
                            }
                            listener?.onResponse(response)
                        }

                        override fun onError(t: Throwable) {
                            listener?.onError(t)
                        }
                    })
                }
        })
        return d
    }


    fun insert(item: Result) = viewModelScope.launch(Dispatchers.IO) {
        repository.insert(item)
    }

    /**
     * Each item becomes its own child launch through insert, so rows may be written in parallel
     * and finish in any order.
     */
    fun insertAll(items: List<Result>) = viewModelScope.launch(Dispatchers.IO) {
        items.forEach {
            insert(it)
        }
    }


}
