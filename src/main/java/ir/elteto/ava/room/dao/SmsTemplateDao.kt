/*
 * Inserts SMS templates, replacing same-key rows, observes all of them ordered by id, and can
 * delete the whole smsTemplates table.
 */
package ir.elteto.ava.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ir.elteto.ava.models.SmsTemplate

@Dao
interface SmsTemplateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: SmsTemplate)

    /**
     * Ascending by id.
     */
    @Query("SELECT * FROM smsTemplates ORDER BY id ASC")
    fun getAll(): LiveData<List<SmsTemplate>>

    @Query("DELETE FROM smsTemplates")
    fun deleteAll()

}
