/*
 * Supplies SMS variables to the UI, preferring locally stored rows and falling back to the server
 * only when the local store returns an empty list. getAll observes the repository's LiveData under
 * the caller's lifecycle owner and forwards each non-empty list into a fresh MutableLiveData that
 * it returns. On an empty list it calls SmsActions.getAllVars, turns the response data into
 * key/value pairs, posts them and stores each one through insert. The optional RequestListener
 * hears about requests, responses and errors on both paths.
 */
package ir.elteto.ava.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ir.elteto.ava.customized.GSON
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.SmsVar
import ir.elteto.ava.models.actions.SmsActions
import ir.elteto.ava.room.AppRoomDatabase
import ir.elteto.ava.room.repositories.SmsVarRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Response

class SmsVarViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: SmsVarRepository =
        SmsVarRepository(AppRoomDatabase.getDatabase().smsVarDao())

    fun getAll(lifecycleOwner: LifecycleOwner, listener: RequestListener?): LiveData<List<SmsVar>> {
        val loadedData = MutableLiveData<List<SmsVar>>()
        // Null emissions are ignored, so the returned LiveData holds no value until a list
        // arrives, and every later emission runs this check again.
        repository.getAll().observe(lifecycleOwner, object : Observer<List<SmsVar>> {
            override fun onChanged(list: List<SmsVar>?) {
                if (list != null) {
                    if (!list.isEmpty()){
                        loadedData.postValue(list)
                        // A success response with an empty ServerResponse lets callers treat a
                        // local hit like a finished request.
                        listener?.onResponse(Response.success(ServerResponse()))
                    } else {
                        // Nothing stored locally yet: fetch from the server and cache the result
                        SmsActions.getAllVars(object : RequestListener {
                            override fun onRequest(page: Int) {
                                listener?.onRequest(page)
                            }

                            override fun onResponse(response: Response<ServerResponse>) {
                                if (response.isSuccessful && response.body() != null) {
                                    // The body data is serialized again with nulls kept and parsed
                                    // back as a string map, so data {"code":"42"} yields
                                    // SmsVar("code","42").
                                    val type = object : TypeToken<Map<String, String>>() {}.type
                                    val map: Map<String, String> = Gson().fromJson(
                                        GSON.withNulls.toJson(response.body()!!.data), type
                                    )
                                    val listToSend = ArrayList<SmsVar>()
                                    for ((key, value) in map.entries) {
                                        listToSend.add(SmsVar(key, value))
                                        insert(SmsVar(key, value))
                                    }

                                    loadedData.postValue(listToSend)
                                }
                                // This is called for failed or bodiless responses too, and in
                                // those cases loadedData is left unset.
                                listener?.onResponse(response)
                            }

                            override fun onError(t: Throwable) {
                                listener?.onError(t)
                            }
                        })
                    }

                }
            }

        })
        return loadedData
    }

    /**
     * Writes run on the IO dispatcher inside viewModelScope, so pending inserts are cancelled when
     * the ViewModel is cleared, and nothing above waits for the returned Job.
     */
    fun insert(item: SmsVar) = viewModelScope.launch(Dispatchers.IO) {
        repository.insert(item)
    }
}
