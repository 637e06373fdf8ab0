/*
 * Passes product reads and inserts straight to ProductDao, returning LiveData and suspending on
 * insert.
 */
package ir.elteto.ava.room.repositories

import androidx.lifecycle.LiveData
import ir.elteto.ava.models.Product
import ir.elteto.ava.room.dao.ProductDao

class ProductRepository(private val dao: ProductDao) {
    fun getAll(): LiveData<List<Product>> = dao.getAll()

    @Suppress
    suspend fun insert(item: Product) = dao.insert(item)
}
