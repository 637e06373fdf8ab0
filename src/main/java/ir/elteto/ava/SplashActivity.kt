/*
 * Launch screen that shows a pulsing circle and, after a two-second delay, routes the user by
 * login state. It initializes PushPole first and logs its id. If no token is stored, the user goes
 * to LoginActivity if the intro was already seen, and otherwise to IntroActivity, marking the
 * intro as seen. If a token exists, readUser asks the server for the user and moves on to
 * MainActivity. onDestroy clears the handler so the delayed routing does not run after the
 * activity is gone.
 */
package ir.elteto.ava

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.pushpole.sdk.PushPole
import ir.elteto.ava.customized.AU
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.customized.REH
import ir.elteto.ava.customized.RU
import ir.elteto.ava.customized.Utils
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.actions.UserActions
import ir.elteto.ava.project.SPM
import retrofit2.Response

class SplashActivity : AppCompatActivity() {
    private val context = this
    /**
     * Bound to the main looper, so the delayed routing runs on the UI thread where starting
     * activities is allowed.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        PushPole.initialize(context, true)

        findViewById<FrameLayout>(R.id.layoutPulse).background = Utils.getCircle(RU.getColor(R.color.colorPrimary_20))
        startPulseAnimation(findViewById(R.id.layoutPulse))

        // The token is read once before the delay, so a token saved during the two seconds is not
        // seen.
        val token = SPM.token

        handler.postDelayed(object : Runnable {
            override fun run() {
                if (TextUtils.isEmpty(token)) {
                    LOG.d("token is null")
                    if (SPM.getBoolean(SPM.INTRO_SEEN, false)) {
                        AU.goToAndFinish(context, LoginActivity::class.java)
                    } else {
                        // The flag is set before navigating, so the intro is shown only on the
                        // first launch without a token.
                        SPM.setBoolean(SPM.INTRO_SEEN, true)

                        AU.goToAndFinish(context, IntroActivity::class.java)
                    }
                } else {
                    LOG.d("token found")

                    readUser()
                }
            }

        }, 2000)

        LOG.d("pid: " + PushPole.getId(context))
    }

    override fun onDestroy() {
        // A splash left within the delay routes nowhere.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun startPulseAnimation(frameLayout: FrameLayout) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.pulse)
        frameLayout.startAnimation(animation)
    }

    private fun readUser() {
        val requestListener = object : RequestListener {
            override fun onRequest(id: Int) {

            }

            override fun onResponse(response: Response<ServerResponse>) {
                LOG.d("read user raw: " + response.raw().toString())

                if (response.isSuccessful) {
                    AU.goToAndFinish(context, MainActivity::class.java)
                } else {
                    // On an unsuccessful response, this method does not navigate. Any further
                    // handling is left to REH.handleResponseError.
                    REH.handleResponseError(response)
                }
            }

            override fun onError(t: Throwable) {
                LOG.d("read user error: " + t.message)
                // A network failure still opens MainActivity, so a user with a stored token
                // reaches the main screen while offline.
                AU.goToAndFinish(context, MainActivity::class.java)
            }

        }

        UserActions.get(requestListener)
    }
}
