/*
 * Gives track access over TrackDao in several read shapes: a paged factory for a raw query or for
 * all rows, a LiveData list for a raw query, and one track by id, plus suspending save and delete.
 */
package ir.elteto.ava.room.repositories

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.sqlite.db.SupportSQLiteQuery
import ir.elteto.ava.models.Track
import ir.elteto.ava.room.dao.TrackDao

class TrackRepository(private val dao: TrackDao) {
    fun getAll(query: SupportSQLiteQuery): DataSource.Factory<Int, Track> = dao.getAll(query)

    fun getAllByPage(query: SupportSQLiteQuery): LiveData<List<Track>> = dao.getAllByPage(query)

    fun getAll(): DataSource.Factory<Int, Track> = dao.getAll()

    fun getTrack(itemId: Int): LiveData<Track> = dao.get(itemId)

    /**
     * Delegates to the DAO's insertOrUpdate rather than a plain insert, so saving a track goes
     * through that combined call.
     */
    @Suppress
    suspend fun insert(item: Track) = dao.insertOrUpdate(item)

    suspend fun delete(track: Track) = dao.delete(track)
}
