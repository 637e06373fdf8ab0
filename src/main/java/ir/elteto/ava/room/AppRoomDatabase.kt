/*
 * Declares the app's Room database: the entity tables, the JSON type converters used for their
 * nested objects, and one DAO accessor per table group. getDatabase builds a single process-wide
 * instance on first use from App.context, and callers reach every DAO through that instance. The
 * schema version comes from App.DATABASE_VERSION. Because of fallbackToDestructiveMigration, a
 * version change with no migration drops and recreates the tables, so all locally stored rows are
 * lost.
 */
package ir.elteto.ava.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ir.elteto.ava.App
import ir.elteto.ava.models.Category
import ir.elteto.ava.models.Customer
import ir.elteto.ava.models.CustomerProduct
import ir.elteto.ava.models.Message
import ir.elteto.ava.models.Product
import ir.elteto.ava.models.Result
import ir.elteto.ava.models.SmsTemplate
import ir.elteto.ava.models.SmsVar
import ir.elteto.ava.models.Track
import ir.elteto.ava.models.TrackResult
import ir.elteto.ava.models.User
import ir.elteto.ava.room.converters.CustomerConverters
import ir.elteto.ava.room.converters.CustomerProductConverters
import ir.elteto.ava.room.converters.MessageConverters
import ir.elteto.ava.room.converters.ProductConverters
import ir.elteto.ava.room.converters.ResultConverters
import ir.elteto.ava.room.converters.TrackConverters
import ir.elteto.ava.room.converters.UserConverters
import ir.elteto.ava.room.dao.CategoryDao
import ir.elteto.ava.room.dao.CustomerDao
import ir.elteto.ava.room.dao.CustomerProductDao
import ir.elteto.ava.room.dao.MessageDao
import ir.elteto.ava.room.dao.ProductDao
import ir.elteto.ava.room.dao.ResultDao
import ir.elteto.ava.room.dao.SmsTemplateDao
import ir.elteto.ava.room.dao.SmsVarsDao
import ir.elteto.ava.room.dao.TrackDao
import ir.elteto.ava.room.dao.TrackResultDao
import ir.elteto.ava.room.dao.UserDao

/**
 * Each listed entity becomes a table. Raising the version without a migration wipes all of them.
 */
@Database(
    version = App.DATABASE_VERSION,
    entities = [
        User::class,
        Category::class,
        Product::class,
        Track::class,
        Customer::class,
        CustomerProduct::class,
        Result::class,
        TrackResult::class,
        Message::class,
        SmsTemplate::class,
        SmsVar::class
    ]
)
/**
 * Declared at database level, so these converters apply to every entity and DAO in the database.
 */
@TypeConverters(
    UserConverters::class,
    ProductConverters::class,
    TrackConverters::class,
    ResultConverters::class,
    MessageConverters::class,
    CustomerConverters::class,
    CustomerProductConverters::class
)
/**
 * Abstract because Room generates the implementation and the DAO bodies at build time.
 */
abstract class AppRoomDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao
    abstract fun categoryDao(): CategoryDao
    abstract fun productDao(): ProductDao
    abstract fun trackDao(): TrackDao
    abstract fun customerDao(): CustomerDao
    abstract fun customerProductDao(): CustomerProductDao
    abstract fun resultDao(): ResultDao
    abstract fun trackResultDao(): TrackResultDao
    abstract fun messageDao(): MessageDao
    abstract fun smsTemplateDao(): SmsTemplateDao
    abstract fun smsVarDao(): SmsVarsDao

    companion object {

        /**
         * Volatile so the unlocked first check on another thread sees a fully published instance.
         */
        @Volatile
        var INSTANCE: AppRoomDatabase? = null

        /**
         * Fast path returns the cached database without locking. Only the first callers take the
         * lock.
         */
        fun getDatabase(): AppRoomDatabase =
            INSTANCE ?: synchronized(this) {
                // Checked again under the lock, so concurrent first calls build one database.
                INSTANCE ?: run {
                    // Stored on disk in a file named app_database under the app's database
                    // directory.
                    val instance = Room.databaseBuilder(
                        App.context,
                        AppRoomDatabase::class.java,
                        "app_database"
                    ).fallbackToDestructiveMigration()
                        .addCallback(WordDatabaseCallback())
                        .build()
                    // Saved before returning, so later calls take the fast path.
                    INSTANCE = instance
                    instance
                }
            }


        private class WordDatabaseCallback : RoomDatabase.Callback()
    }
}
