/*
 * Inserts customers, replacing any row with the same key, and exposes the whole table as LiveData
 * sorted by id.
 */
package ir.elteto.ava.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ir.elteto.ava.models.Customer

@Dao
interface CustomerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: Customer)

    @Query("SELECT * FROM customers ORDER BY id")
    fun getAll(): LiveData<List<Customer>>

}
