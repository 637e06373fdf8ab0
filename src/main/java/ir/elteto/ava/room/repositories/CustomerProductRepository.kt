/*
 * Forwards customer-product access to CustomerProductDao, exposing all rows as a paging
 * DataSource.Factory and a suspending insert that needs a coroutine.
 */
package ir.elteto.ava.room.repositories

import androidx.paging.DataSource
import ir.elteto.ava.models.CustomerProduct
import ir.elteto.ava.room.dao.CustomerProductDao

class CustomerProductRepository(private val dao: CustomerProductDao){
    fun getAll(): DataSource.Factory<Int, CustomerProduct> = dao.getAll()

    @Suppress
    suspend fun insert(item: CustomerProduct) = dao.insert(item)
}
