/*
 * Passes customer reads and inserts straight to CustomerDao, returning its LiveData list and
 * suspending on insert.
 */
package ir.elteto.ava.room.repositories

import androidx.lifecycle.LiveData
import ir.elteto.ava.models.Customer
import ir.elteto.ava.room.dao.CustomerDao

class CustomerRepository(private val dao: CustomerDao) {
    fun getAll(): LiveData<List<Customer>> = dao.getAll()

    @Suppress
    suspend fun insert(item: Customer) = dao.insert(item)
}
