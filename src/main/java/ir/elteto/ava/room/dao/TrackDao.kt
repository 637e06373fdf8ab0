/*
 * Stores tracks and reads them by id, as paging factories, or through caller-built raw queries.
 * insertOrUpdate chooses between insert and update by looking up the id first. deleteAll and
 * delete remove rows, and getAllCustomerProducts reads the customer_product table.
 */
package ir.elteto.ava.room.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import ir.elteto.ava.models.CustomerProduct
import ir.elteto.ava.models.Track

@Dao
interface TrackDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: Track)

    /**
     * Matches by primary key; with IGNORE a row that would break a constraint is left unchanged.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(track: Track)

    @Query("SELECT * FROM tracks WHERE id = :id")
    fun getItemById(id: Int): List<Track>

    /**
     * No row with this id means insert. One or more rows means update.
     */
    fun insertOrUpdate(item: Track) {
        if (this.getItemById(item.id).isEmpty())
            this.insert(item)
        else
            this.update(item)
    }

    @Query("SELECT * FROM tracks ORDER BY created_at ASC")
    fun getAll(): DataSource.Factory<Int, Track>

    /**
     * Caller-built SQL. The LiveData re-runs whenever the tracks table changes.
     */
    @RawQuery(observedEntities = [Track::class])
    fun getAllByPage(query: SupportSQLiteQuery): LiveData<List<Track>>

    @RawQuery(observedEntities = [Track::class])
    fun getAll(query: SupportSQLiteQuery): DataSource.Factory<Int, Track>

    @Query("DELETE FROM tracks")
    fun deleteAll()

    @Query("SELECT * FROM tracks WHERE id = :trackId")
    fun get(trackId: Int): LiveData<Track>

    /**
     * Reads customer_product, not tracks.
     */
    @Query("SELECT * FROM customer_product")
    fun getAllCustomerProducts(): LiveData<List<CustomerProduct>>

    /**
     * Removes the row whose primary key matches the given track.
     */
    @Delete
    fun delete(track: Track)

}
