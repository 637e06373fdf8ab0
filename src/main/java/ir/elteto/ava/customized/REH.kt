/*
 * Turns failed Retrofit calls into user feedback: a 500 or 429 response shows a toast, a 401 logs
 * the user out, and other codes do nothing.
 */
package ir.elteto.ava.customized

import android.view.View
import com.google.android.material.snackbar.Snackbar
import ir.elteto.ava.R
import ir.elteto.ava.project.SPM
import retrofit2.Response
import java.net.HttpURLConnection

object REH {
    fun handleResponseError(response: Response<*>) {
        when (response.code()) {
            HttpURLConnection.HTTP_INTERNAL_ERROR -> Toasty.makeText(R.string.msg_error_500)
            429 -> Toasty.makeText(R.string.msg_error_429)
            HttpURLConnection.HTTP_UNAUTHORIZED -> SPM.logout()
        }
    }

    fun handleTimeout(t: Throwable, view: View, listener: View.OnClickListener) {
        // Only a throwable whose message is exactly "timeout" gets the indefinite retry snackbar.
        if (t.message == "timeout") {
            Snacky.makeActionSnackbar(view, RU.getString(R.string.msg_error_timeout), RU.getString(R.string.action_retry), Snackbar.LENGTH_INDEFINITE, listener)
        }
    }
}
