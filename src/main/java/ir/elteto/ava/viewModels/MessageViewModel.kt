/*
 * Gives screens a paged, filtered view of stored messages and runs writes to them off the main
 * thread. getMessagesFromRoom turns a Filter.Message into raw SQL through getQuery, gets a
 * DataSource.Factory for it from the repository, and wraps that in LiveData of PagedList. insert,
 * update and deleteAll each launch a coroutine on Dispatchers.IO in viewModelScope, so they are
 * cancelled when the ViewModel is cleared.
 */
package ir.elteto.ava.viewModels

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.sqlite.db.SimpleSQLiteQuery

import ir.elteto.ava.customized.LOG
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.Message
import ir.elteto.ava.room.AppRoomDatabase
import ir.elteto.ava.room.repositories.MessageRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MessageViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = MessageRepository(AppRoomDatabase.getDatabase().messageDao())

    var roomMessages: LiveData<PagedList<Message>> = MutableLiveData()
    var networkMessages: LiveData<PagedList<Message>> = MutableLiveData()

    /**
     * Each call builds a new LiveData and replaces roomMessages with it, so observers of an
     * earlier result keep the old filter. Pages hold 20 rows, and rows not yet loaded get no
     * placeholders.
     */
    fun getMessagesFromRoom(filter: Filter.Message): LiveData<PagedList<Message>> {

        val factory: DataSource.Factory<Int, Message> = repository.getPagedMessages(getQuery(filter))

        val pagedListConfig = PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false).build()

        roomMessages = LivePagedListBuilder(factory, pagedListConfig).build()

        return roomMessages
    }

    /**
     * Declared as an operator, so callers can write viewModel[id].
     */
    operator fun get(messageId: Int): LiveData<Message> {
        return repository.get(messageId)
    }

    /**
     * The returned Job lets callers wait for or cancel the write.
     */
    fun insert(item: Message): Job {

        return viewModelScope.launch(Dispatchers.IO) {
            repository.insert(item)
        }
    }

    fun update(messageId: Int, updatedAt: String): Job {

        return viewModelScope.launch(Dispatchers.IO) {
            repository.update(messageId, updatedAt)
        }
    }

    fun deleteAll(): Job {

        return viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAll()
        }
    }

    /**
     * A null or empty title and a receiverId of zero or less add no condition. An empty filter
     * therefore gives "SELECT * from message ORDER BY updated_at DESC".
     */
    private fun getQuery(filter: Filter.Message): SimpleSQLiteQuery {

        var query = "SELECT * from message"
        // The title is passed as a bound argument so quotes in it can't alter the query
        val args = ArrayList<Any?>()

        if (!TextUtils.isEmpty(filter.title)) {
            // The first condition adds WHERE and later ones add AND. For example, title "ab" with
            // receiverId 5 gives "SELECT * from message WHERE title LIKE ? AND receiver_id = 5
            // ORDER BY updated_at DESC".
            query += if (query.contains("WHERE", true)) " AND title LIKE ?" else " WHERE title LIKE ?"
            // The % on both sides makes LIKE match the title anywhere in the column.
            args.add("%" + filter.title + "%")
        }

        if (filter.receiverId > 0) {
            query += if (query.contains("WHERE", true)) " AND receiver_id = " else " WHERE receiver_id = "
            query += filter.receiverId

        }

        query += " ORDER BY updated_at DESC"

        // The logged SQL still shows ? where the title goes, because arguments are bound
        // separately.
        LOG.d("Query: " + SimpleSQLiteQuery(query, args.toTypedArray()).sql)

        return SimpleSQLiteQuery(query, args.toTypedArray())
    }

}
