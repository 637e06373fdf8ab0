/*
 * Stores results with replace on key clash, observes them as LiveData ordered by ascending id, and
 * deletes them all at once.
 */
package ir.elteto.ava.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ir.elteto.ava.models.Result

@Dao
interface ResultDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: Result)

    @Query("SELECT * FROM results ORDER BY id ASC")
    fun getAll(): LiveData<List<Result>>

    @Query("DELETE FROM results")
    fun deleteAll()

}
