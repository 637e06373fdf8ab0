/*
 * Passes SMS variable reads and inserts straight to SmsVarsDao, returning LiveData and suspending
 * on insert.
 */
package ir.elteto.ava.room.repositories

import androidx.lifecycle.LiveData
import ir.elteto.ava.models.SmsVar
import ir.elteto.ava.room.dao.SmsVarsDao

class SmsVarRepository(private val dao: SmsVarsDao) {
    fun getAll(): LiveData<List<SmsVar>> = dao.getAll()

    @Suppress
    suspend fun insert(item: SmsVar) = dao.insert(item)


}
