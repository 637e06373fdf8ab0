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
     * No ORDER BY, so rows come in SQLite's row order.
     */
    @Query("SELECT * FROM category")
    fun getAll(): LiveData<List<Category>>

    @Query("DELETE FROM category")
    fun deleteAll()
}
