/*
 * Reports whether the device has an active network carried over Wi-Fi, cellular or Ethernet, using
 * the ConnectivityManager reached through the application context. From API 23 it reads the active
 * network's transport capabilities; on older releases it reads the type of the active NetworkInfo
 * instead.
 */
package ir.elteto.ava.customized

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import ir.elteto.ava.App

object NetUtils {
    @JvmStatic
    val isConnected: Boolean
        get() {
            val cm = App.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val activeNetwork = cm.activeNetwork
                var net = false
                if (activeNetwork != null) {
                    val caps = cm.getNetworkCapabilities(activeNetwork)
                    // Any other transport, such as Bluetooth, counts as not connected, and a
                    // matching transport is accepted without checking that the network actually
                    // reaches the internet.
                    net = caps != null &&
                        (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                }
                return net
            } else {
                val activeNetwork = cm.activeNetworkInfo
                var net = false
                if (activeNetwork != null) {
                    net = (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) || activeNetwork.type == ConnectivityManager.TYPE_WIFI || activeNetwork.type == ConnectivityManager.TYPE_ETHERNET
                }
                return net
            }
        }

    @JvmStatic
    val isNotConnected: Boolean
        get() {
            return !isConnected
        }
}
