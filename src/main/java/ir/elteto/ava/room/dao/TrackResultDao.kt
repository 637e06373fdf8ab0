/*
 * Inserts track results, replacing rows with the same key, and observes the whole track_results
 * table as a LiveData list.
 */
package ir.elteto.ava.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ir.elteto.ava.models.TrackResult

@Dao
interface TrackResultDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: TrackResult)

    @Query("SELECT * FROM track_results")
    fun getAll(): LiveData<List<TrackResult>>

}
