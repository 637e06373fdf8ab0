/*
 * Passes track result reads and inserts straight to TrackResultDao, returning LiveData and
 * suspending on insert.
 */
package ir.elteto.ava.room.repositories

import androidx.lifecycle.LiveData
import ir.elteto.ava.models.TrackResult
import ir.elteto.ava.room.dao.TrackResultDao

class TrackResultRepository(private val dao: TrackResultDao) {
    fun getAll(): LiveData<List<TrackResult>> = dao.getAll()

    @Suppress
    suspend fun insert(item: TrackResult) = dao.insert(item)
}
