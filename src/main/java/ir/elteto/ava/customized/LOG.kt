/*
 * Writes debug messages under the AVA tag, and only in debug builds.
 */
package ir.elteto.ava.customized

import android.util.Log
import ir.elteto.ava.BuildConfig

object LOG {

    @JvmStatic
    fun d(message: String) {
        if (BuildConfig.DEBUG) Log.d("AVA", message)
    }
}
