/*
 * Passes category reads and inserts straight to CategoryDao, returning its LiveData list unchanged
 * and suspending on insert.
 */
package ir.elteto.ava.room.repositories

import androidx.lifecycle.LiveData
import ir.elteto.ava.models.Category
import ir.elteto.ava.room.dao.CategoryDao

class CategoryRepository(private val dao: CategoryDao) {
    fun getAll(): LiveData<List<Category>> = dao.getAll()

    @Suppress
    suspend fun insert(item: Category) = dao.insert(item)
}
