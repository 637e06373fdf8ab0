/*
 * Inserts SMS variables with replace on conflict, observes the whole smsVars table as LiveData,
 * and clears it with deleteAll.
 */
package ir.elteto.ava.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ir.elteto.ava.models.SmsVar

@Dao
interface SmsVarsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: SmsVar)

    @Query("SELECT * FROM smsVars")
    fun getAll(): LiveData<List<SmsVar>>

    @Query("DELETE FROM smsVars")
    fun deleteAll()

}
