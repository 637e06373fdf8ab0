/*
 * Builds a RequestListener that shows the given view while a request runs and hides it again on
 * any response or error, successful or not.
 */
package ir.elteto.ava.project

import android.view.View
import ir.elteto.ava.customized.setVisible
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.ServerResponse
import retrofit2.Response

object MyRequestListener {

    fun getViewVisibility(view: View): RequestListener = object : RequestListener {
        override fun onRequest(page: Int) {
            setVisible(view, true)
        }

        override fun onResponse(response: Response<ServerResponse>) {
            setVisible(view, false)
        }

        override fun onError(t: Throwable) {
            setVisible(view, false)
        }
    }

}
