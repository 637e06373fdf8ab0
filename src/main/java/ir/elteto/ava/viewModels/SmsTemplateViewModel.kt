/*
 * Supplies SMS templates cached in Room, fetching them through SmsActions.getAllTemplates only
 * when the local list comes back empty. getAll returns a LiveData of its own and bridges the
 * repository's LiveData to it. It relays request progress, replies and errors to a required
 * listener. Server results are both saved through insertAll and posted directly. All database
 * writes happen on Dispatchers.IO inside viewModelScope.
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
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.SmsTemplate
import ir.elteto.ava.models.actions.SmsActions
import ir.elteto.ava.room.AppRoomDatabase
import ir.elteto.ava.room.repositories.SmsTemplateRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class SmsTemplateViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: SmsTemplateRepository =
        SmsTemplateRepository(AppRoomDatabase.getDatabase().smsTemplateDao())


    /**
     * The listener is required here and is called on every path except a null emission.
     */
    fun getAll(lifecycleOwner: LifecycleOwner, listener: RequestListener): LiveData<List<SmsTemplate>> {
        val d = MutableLiveData<List<SmsTemplate>>()
        // Each repository emission while lifecycleOwner is active reruns this block, so every
        // empty emission starts a new server request.
        repository.getAll().observe(lifecycleOwner, {
            if (it != null)
                if (!it.isEmpty()) {
                    // postValue can be called from any thread and delivers the value to observers
                    // on the main thread.
                    d.postValue(it)
                    listener.onResponse(Response.success(ServerResponse()))
                } else {
                    // Nothing cached locally: fetch from the server and store the templates
                    SmsActions.getAllTemplates(object : RequestListener {
                        override fun onRequest(page: Int) {
                            listener.onRequest(page)
                        }

                        override fun onResponse(response: Response<ServerResponse>) {
                            // Only a successful reply with a body is turned into a list, built by
                            // OU.castToArray from its data.
                            if (response.isSuccessful && response.body() != null) {
                                val list: ArrayList<SmsTemplate> = OU.castToArray(
                                    response.body()!!.data,
                                    SmsTemplate::class.java
                                )
                                // Saving runs in the background while the same list is handed to
                                // observers straight away.
                                insertAll(list)
                                d.postValue(list)
                            }

                            // This runs whether or not parsing happened, so the listener also sees
                            // failed HTTP replies.
                            listener.onResponse(response)
                        }


                        override fun onError(t: Throwable) {
                            listener.onError(t)
                        }
                    })
                }
        })

        return d
    }


    /**
     * Returns the Job; the write is cancelled if viewModelScope is cleared before it runs.
     */
    fun insert(item: SmsTemplate) = viewModelScope.launch(Dispatchers.IO) {
        repository.insert(item)
    }

    /**
     * For example, three templates give one outer job with three child jobs, one per insert call,
     * all tied to viewModelScope.
     */
    fun insertAll(items: List<SmsTemplate>) = viewModelScope.launch(Dispatchers.IO) {
        items.forEach {
            insert(it)
        }
    }


}
