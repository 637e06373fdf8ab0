/*
 * Inserts customer products, replacing on key clash, and offers the whole table as a paging
 * DataSource.Factory with no ordering.
 */
package ir.elteto.ava.room.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ir.elteto.ava.models.CustomerProduct

@Dao
interface CustomerProductDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: CustomerProduct)

    @Query("SELECT * FROM customer_product ")
    fun getAll(): DataSource.Factory<Int, CustomerProduct>

}
