/*
 * Keeps app settings and the signed-in user in a private SharedPreferences file named "PREFS", and
 * keeps the auth token through IST. Typed getters and setters wrap single preference edits. The
 * user is stored there as Gson JSON. logout and clearAllPreDefinedData run on GlobalScope
 * coroutines to clear stored data, and logout ends by navigating on the main thread.
 */
package ir.elteto.ava.project

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.gson.Gson

import ir.elteto.ava.App
import ir.elteto.ava.LoginActivity
import ir.elteto.ava.customized.AU
import ir.elteto.ava.customized.IST
import ir.elteto.ava.matomo.MatomoHelper
import ir.elteto.ava.models.User
import ir.elteto.ava.room.AppRoomDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SPM {

        const val INTRO_SEEN = "fist_time_app_run_key"

        private const val IGNORED_VERSION_CODES_KEY = "ignored_version_codes_key"
        private const val NEW_RELEASE_NOTIF_PREF_KEY = "new_app_version_pref_key"

        /**
         * This runs when SPM is first used, so App.context must already be set by then.
         */
        private val preferences: SharedPreferences = App.context.getSharedPreferences("PREFS", Context.MODE_PRIVATE)

        /**
         * An unset key reads as true unless a default is passed, so newReleaseNotifPref is true
         * until someone sets it false.
         */
        fun getBoolean(prefKey: String, defValue: Boolean = true): Boolean = preferences.getBoolean(prefKey, defValue)

        fun setBoolean(prefKey: String, prefValue: Boolean) {
            // The androidx edit helper applies by default, so the write is persisted
            // asynchronously.
            preferences.edit {
                putBoolean(prefKey, prefValue)
            }
        }

        private fun getString(prefKey: String, defValue: String = ""): String? = preferences.getString(prefKey, defValue)

        fun setString(prefKey: String, prefValue: String) {
            preferences.edit {
                putString(prefKey, prefValue)
            }
        }

        fun getInt(prefKey: String, defValue: Int = 0): Int = preferences.getInt(prefKey, defValue)

        private fun setInt(prefKey: String, prefValue: Int) {
            preferences.edit {
                putInt(prefKey, prefValue)
            }
        }

        fun setLong(prefKey: String, prefValue: Long) {
            preferences.edit {
                putLong(prefKey, prefValue)
            }
        }

        private fun getLong(prefKey: String, defValue: Long = 0) = preferences.getLong(prefKey, defValue)

        private const val USER_KEY = "user"

        @JvmStatic
        var user: User
            get() {
                // The empty-string default makes Gson return null for a missing user, and that
                // falls back to a fresh User().
                return Gson().fromJson(preferences.getString(USER_KEY, ""), User::class.java) ?: User()
            }
            set(value) {
                // Removing and writing are two separate edits, applied in that order.
                removeUser()
                setString(USER_KEY, Gson().toJson(value))
            }

        @JvmStatic
        fun removeUser() = clearPref(USER_KEY)

        private const val TOKEN_KEY = "token_key.txt"

        @JvmStatic
        var token: String
            get() = IST.read(TOKEN_KEY)
            set(value) = IST.write(TOKEN_KEY,  "Bearer $value")

       internal fun deleteToken() = IST.delete(TOKEN_KEY)

        @JvmStatic
        var newReleaseNotifPref: Boolean
            get() = getBoolean(NEW_RELEASE_NOTIF_PREF_KEY)
            set(value) = setBoolean(NEW_RELEASE_NOTIF_PREF_KEY, value)

        // Clears the token and all stored data, then returns to the login screen
        @JvmStatic
        fun logout() {
            // The body runs on a background dispatcher, not the caller's thread.
            GlobalScope.launch {

                MatomoHelper.eventTracker("\u06a9\u0627\u0631\u0628\u0631",
                        "\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc")

                SPM.deleteToken()
                // The safe call skips clearing the tables if INSTANCE is still null.
                AppRoomDatabase.INSTANCE?.clearAllTables()
                // This launches its own coroutine and returns at once, so its deletes may still be
                // running while the steps below run.
                SPM.clearAllPreDefinedData()

                AppRoomDatabase.getDatabase().trackDao().deleteAll()
                AppRoomDatabase.getDatabase().messageDao().deleteAll()

                // Navigation touches the UI, so it is switched to the main thread.
                withContext(Dispatchers.Main) {
                    AU.goToAndClear(App.context, LoginActivity::class.java)
                }
            }
        }

        @JvmStatic
        fun clearPref(prefKey: String) = preferences.edit {
            remove(prefKey)
        }

        fun clearAllPreDefinedData(){
            // The caller does not wait for these six table deletes to finish.
            GlobalScope.launch {
                AppRoomDatabase.getDatabase().productDao().deleteAll()
                AppRoomDatabase.getDatabase().categoryDao().deleteAll()
                AppRoomDatabase.getDatabase().resultDao().deleteAll()
                AppRoomDatabase.getDatabase().userDao().deleteAll()
                AppRoomDatabase.getDatabase().smsTemplateDao().deleteAll()
                AppRoomDatabase.getDatabase().smsVarDao().deleteAll()
            }
        }
    }
