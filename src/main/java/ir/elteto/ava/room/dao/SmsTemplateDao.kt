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
     * Ascending by created_at, as SQLite compares the stored values.
     */
    @Query("SELECT * FROM sms_template ORDER BY created_at")
    fun getAll(): LiveData<List<SmsTemplate>>

    @Query("DELETE FROM sms_template")
    fun deleteAll()

}
