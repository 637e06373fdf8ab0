package ir.elteto.ava.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ir.elteto.ava.models.Category

@Dao
interface CategoryDao {

    /**
     * REPLACE deletes any row with the same primary key and then inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: Category)

    /**
     * Sorted by parent, then by order_index within each parent.
     */
    @Query("SELECT * FROM category ORDER BY parent ASC, order_index ASC")
    fun getAll(): LiveData<List<Category>>

    @Query("DELETE FROM category")
    fun deleteAll()
}
