/*
 * Wraps runtime permission checks and requests. Below API 23 every permission counts as granted
 * and requests are skipped. From API 23 checks use ContextCompat against the application context,
 * and requests go through the given Activity or Fragment, whose permission-result callback
 * receives requestCode and can pass its results to isPermissionGranted.
 */
package ir.elteto.ava.customized

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ir.elteto.ava.App

object PCM {
    @JvmStatic
    fun checkPermission(permission: String): Boolean {
        var perm = false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            perm = true
        } else if (ContextCompat.checkSelfPermission(App.context, permission) == PackageManager.PERMISSION_GRANTED) {
            perm = true
        }
        return perm
    }

    @JvmStatic
    fun requestPermission(activity: Activity, permission: String, requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(arrayOf(permission), requestCode)
        }
    }

    @JvmStatic
    fun requestPermission(fragment: Fragment, permission: String, requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fragment.requestPermissions(arrayOf(permission), requestCode)
        }
    }

    @JvmStatic
    fun isPermissionGranted(grantResults: IntArray): Boolean {
        // Only the first result is read, matching single-permission requests, and an empty array
        // counts as denied.
        return grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
    }
}
