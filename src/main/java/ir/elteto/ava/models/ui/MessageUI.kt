/*
 * Binding adapters for a message row. One loads the sender's avatar. The other writes the
 * content's creation date and, on messages the signed-in user sent, a start-side tick showing
 * whether the message was seen.
 */
package ir.elteto.ava.models.ui

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import ir.elteto.ava.R
import ir.elteto.ava.customized.PIP
import ir.elteto.ava.customized.RU
import ir.elteto.ava.models.Message
import ir.elteto.ava.models.User
import ir.elteto.ava.persiandate.PersianDate
import ir.elteto.ava.persiandate.PersianDateFormat
import ir.elteto.ava.project.SPM

object MessageUI {
    @JvmStatic
    @BindingAdapter("messageSender")
    fun setSenderAvatarUrl(imageView: ImageView, user: User) {
        // Uses the uploaded avatar URL when it is non-empty and falls back to the gravatar
        // otherwise, passing R.drawable.logo to PIP.setImage as well.
        PIP.setImage(imageView, if (!TextUtils.isEmpty(user.avatar.url)) user.avatar.url else user.gravatar, R.drawable.logo)
    }

    @JvmStatic
    @BindingAdapter("messageContentDate")
    fun setContentDate(textView: TextView, content: Message.Content) {
        val pDate = PersianDate(content.createdAt)
        val fmt = PersianDateFormat("Y/m/d - H:i")
        textView.text = fmt.format(pDate)
        val drawableSuccess = RU.getDrawable(R.drawable.ic_check_all, R.color.material_green_500)
        val drawableFailed = RU.getDrawable(R.drawable.ic_check, R.color.textColorHint)
        // Only messages whose sender id equals SPM.user.id get a tick: the green double check when
        // seen is 1, and the hint-coloured single check for any other value. Other messages have
        // their drawables cleared, so a reused view keeps no old icon.
        if (content.sender.id == SPM.user.id) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(if (content.seen == 1) drawableSuccess else drawableFailed, null, null, null)
        } else {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }
}
