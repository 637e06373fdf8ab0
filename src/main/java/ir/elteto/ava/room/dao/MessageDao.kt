/*
 * Reads and writes message rows. Single lookups and contents return LiveData, and lists are paging
 * factories: all messages, one sender's, or a caller-built raw query. Inserts replace rows with
 * the same key. Updates touch only updated_at, and deleteAll empties the table.
 */
package ir.elteto.ava.room.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import ir.elteto.ava.models.Message

@Dao
interface MessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(msg: Message)

    /**
     * The LiveData emits null while no row has this id.
     */
    @Query("Select * from " + Message.TABLE_NAME + " where id = :messageId")
    fun get(messageId: Int): LiveData<Message>

    /**
     * Only messages from this sender.
     */
    @Query("Select * from message where sender_id = :senderId")
    fun getPagedMessages(senderId: Int): DataSource.Factory<Int, Message>

    /**
     * The caller supplies the whole SQL. observedEntities lets Room reload pages when the message
     * table changes.
     */
    @RawQuery(observedEntities = [Message::class])
    fun getPagedMessages(query: SupportSQLiteQuery): DataSource.Factory<Int, Message>

    @Query("Select * from message")
    fun getAll(): DataSource.Factory<Int, Message>

    @Query("UPDATE message SET updated_at = :updatedAt WHERE id = :messageId")
    fun update(messageId: Int, updatedAt: String)

    @Query("DELETE FROM " + Message.TABLE_NAME)
    fun deleteAll()

    /**
     * Returns the contents column as its stored JSON text, the form written by MessageConverters.
     */
    @Query("SELECT contents FROM message where id = :messageId")
    fun getContents(messageId: Int): LiveData<String>


}
