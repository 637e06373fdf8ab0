package ir.elteto.ava

import android.app.Activity
import android.content.ContentProvider
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.actions.UserActions
import ir.elteto.ava.project.RetroUtils
import ir.elteto.ava.project.SPM
import ir.elteto.ava.room.AppRoomDatabase
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Response
import stub.StubServer

/**
 * Test helpers: the REST stand-in for each test, waiting on the main looper, signing in.
 */
object Env {

    init {
        // Retrofit hands replies to the main thread only on Android's VM, as the app expects.
        System.setProperty("java.vm.name", "Dalvik")
    }

    fun server(): StubServer {
        installProviders()
        // Room's instance and SPM's preferences outlive a test: each test starts from empty ones.
        AppRoomDatabase.INSTANCE = null
        (SPM::class.java.getDeclaredField("preferences").apply { isAccessible = true }.get(null) as SharedPreferences)
            .edit().clear().commit()
        return StubServer.start(0).also { RetroUtils.baseUrl = it.baseUrl() }
    }

    /** Robolectric leaves out the manifest's content providers that Android creates at start. */
    @Suppress("UNCHECKED_CAST")
    private fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        // FileProvider keeps the roots of the first test's folders; each test has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
            .providers.forEach { Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it) }
    }

    /** Wi-Fi, or a network with no transport, which the app's NetUtils counts as offline. */
    fun online(on: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Runs the main looper until cond holds (replies arrive on other threads). */
    fun waitFor(timeoutMs: Long = 10000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    /** What a pull on the refresher does: its listener. */
    fun pull(r: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(r)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /** Signs in through the app's own call, which stores the user and the token. */
    fun login(email: String = "admin@example.com", password: String = "password1") {
        var code = 0
        UserActions.login(email, password, object : RequestListener {
            override fun onRequest(page: Int) {}
            override fun onResponse(response: Response<ServerResponse>) { code = response.code() }
            override fun onError(t: Throwable) { throw t }
        })
        waitFor { code != 0 }
        assertEquals(200, code)
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup().get()

    /** The class name of the next activity that a started. */
    fun nextStarted(a: Activity): String? = shadowOf(a).nextStartedActivity?.component?.className
}
