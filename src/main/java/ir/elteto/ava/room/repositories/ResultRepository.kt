/*
 * Passes result reads and inserts straight to ResultDao, returning LiveData and suspending on
 * insert.
 */
package ir.elteto.ava.room.repositories

import androidx.lifecycle.LiveData
import ir.elteto.ava.models.Result
import ir.elteto.ava.room.dao.ResultDao

class ResultRepository(private val dao: ResultDao) {
    fun getAll(): LiveData<List<Result>> = dao.getAll()

    @Suppress
    suspend fun insert(item: Result) = dao.insert(item)
}
