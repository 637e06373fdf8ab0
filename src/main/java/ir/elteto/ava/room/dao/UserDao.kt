/*
 * Inserts users, replacing any existing row with the same key, exposes all users as LiveData, and
 * deletes every user row.
 */
package ir.elteto.ava.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ir.elteto.ava.models.User

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User)

    @Query("SELECT * FROM users")
    fun getAll(): LiveData<List<User>>

    @Query("DELETE FROM users")
    fun deleteAll()
}
