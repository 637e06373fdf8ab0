/*
 * Lets a user log in with an email and password. prepareToLogin checks both fields through
 * FV.isNotEmpty, then login passes them to UserActions.login with a listener whose callbacks drive
 * the progress button and the error text. A success opens MainActivity and finishes this screen. A
 * 422 response shows a wrong-credentials message and any other refusal shows a server message. A
 * failed request shows a no-connection or server message, depending on NetUtils.isNotConnected.
 */
package ir.elteto.ava

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import ir.elteto.ava.customized.AU
import ir.elteto.ava.customized.FV
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.customized.NetUtils
import ir.elteto.ava.customized.RU
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.actions.UserActions
import ir.selmevik.progressbutton.widget.NormalProgressButton

class LoginActivity : AppCompatActivity() {
    private val context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        findViewById<TextView>(R.id.tvError).text = ""
        findViewById<NormalProgressButton>(R.id.btnSubmit).setOnClickListener {
            prepareToLogin()
        }
    }

    private fun prepareToLogin() {
        // first parameter keeps its default value
        if (FV.isNotEmpty(
                textInputLayouts = arrayOf<TextInputLayout>(
                    findViewById(R.id.tilEmail), findViewById(R.id.tilPass)
                )
            )
        ) {
            val email = findViewById<TextInputLayout>(R.id.tilEmail).editText!!.text.toString()
            val pass = findViewById<TextInputLayout>(R.id.tilPass).editText!!.text.toString()
            login(email, pass)
        }
    }

    private fun login(email: String, pass: String) {
        UserActions.login(email, pass, object : RequestListener {
            // Called when the request starts. It moves the button off its idle value and clears
            // any earlier error, so only the outcome of this attempt is shown.
            override fun onRequest(page: Int) {
                findViewById<NormalProgressButton>(R.id.btnSubmit).progress = 1
                findViewById<TextView>(R.id.tvError).text = ""
            }

            override fun onResponse(response: retrofit2.Response<ServerResponse>) {
                LOG.d("response code: ${response.code()}")
                if (response.isSuccessful) {
                    AU.goToAndFinish(context, MainActivity::class.java)
                } else if (response.code() == 422) {
                    findViewById<TextView>(R.id.tvError).text =
                        RU.getString(R.string.msg_error_wrong_username_password)
                } else {
                    findViewById<TextView>(R.id.tvError).text = RU.getString(R.string.msg_error_server)
                }
                // Runs for every HTTP response, including after a successful login has already
                // started MainActivity and finished this screen. Only a refusal other than 422
                // shows the error state.
                findViewById<NormalProgressButton>(R.id.btnSubmit).progress =
                    if (response.isSuccessful || response.code() == 422) 100 else -1
            }

            override fun onError(t: Throwable) {
                // Reached when no HTTP response arrives. Progress -1 is the same value that
                // non-422 refusals set in onResponse. NetUtils.isNotConnected decides whether the
                // message blames the connection or the server.
                findViewById<NormalProgressButton>(R.id.btnSubmit).progress = -1
                if (NetUtils.isNotConnected)
                    findViewById<TextView>(R.id.tvError).text =
                        RU.getString(R.string.msg_error_no_connection)
                else
                    findViewById<TextView>(R.id.tvError).text =
                        RU.getString(R.string.msg_error_server)
            }
        })
    }
}
