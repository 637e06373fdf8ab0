/*
 * Creates a filled oval drawable and opens the dialer or SMS app for a number. Both starts go
 * through the application context.
 */
package ir.elteto.ava.customized

import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import ir.elteto.ava.App

object Utils {

    /**
     * Returns a new drawable on each call. An OVAL fills the view's bounds, so it is a circle only
     * when those bounds are square.
     */
    fun getCircle(color: Int): Drawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.OVAL
        gradientDrawable.setColor(color)
        return gradientDrawable
    }
    fun goToCall(number:String){
        val intent = Intent(Intent.ACTION_DIAL)
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-Activity context.
        // ACTION_DIAL only pre-fills the dialer and places no call. If no app handles the intent,
        // startActivity throws ActivityNotFoundException.
        intent.flags= Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse("tel:$number")
        App.context.startActivity(intent)
    }

    fun goToSms(number: String){
        val smsIntent = Intent(Intent.ACTION_VIEW)
        smsIntent.flags= Intent.FLAG_ACTIVITY_NEW_TASK
        // Uri.fromParts encodes the number as the scheme-specific part of the sms: URI.
        smsIntent.data = Uri.fromParts("sms",number,null)
        App.context.startActivity(smsIntent)
    }

}
