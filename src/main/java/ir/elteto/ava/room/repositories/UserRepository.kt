/*
 * Passes user reads and inserts straight to UserDao, returning LiveData and suspending on insert.
 */
package ir.elteto.ava.room.repositories

import androidx.lifecycle.LiveData
import ir.elteto.ava.models.User
import ir.elteto.ava.room.dao.UserDao

class UserRepository(private val dao: UserDao) {
    fun getAll(): LiveData<List<User>> = dao.getAll()

    @Suppress
    suspend fun insert(user: User) = dao.insert(user)
}
