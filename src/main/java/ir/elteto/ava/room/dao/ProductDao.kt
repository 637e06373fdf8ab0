/*
 * Inserts products with replace on key clash, observes the whole products table as LiveData, and
 * clears it with deleteAll.
 */
package ir.elteto.ava.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ir.elteto.ava.models.Product

@Dao
interface ProductDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: Product)

    @Query("SELECT * FROM products")
    fun getAll(): LiveData<List<Product>>

    @Query("DELETE FROM products")
    fun deleteAll()
}
