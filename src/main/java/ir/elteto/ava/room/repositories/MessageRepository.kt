/*
 * Wraps MessageDao so callers get paged messages from a raw SupportSQLiteQuery they build
 * themselves, one message by id as LiveData, and suspending insert, update and clear calls.
 */
package ir.elteto.ava.room.repositories

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.sqlite.db.SupportSQLiteQuery
import ir.elteto.ava.models.Message
import ir.elteto.ava.room.dao.MessageDao

class MessageRepository(private val dao: MessageDao) {
    fun getPagedMessages(query: SupportSQLiteQuery): DataSource.Factory<Int, Message> = dao.getPagedMessages(query)

    fun get(messageId: Int): LiveData<Message> = dao.get(messageId)

    @Suppress
    suspend fun insert(message: Message) = dao.insert(message)

    /**
     * Takes only the message id and the new updatedAt text, so no whole Message object is needed
     * for this change.
     */
    @Suppress
    suspend fun update(messageId: Int, updatedAt: String) = dao.update(messageId, updatedAt)

    @Suppress
    suspend fun deleteAll() = dao.deleteAll()
}
