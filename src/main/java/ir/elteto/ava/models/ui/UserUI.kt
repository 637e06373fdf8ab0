/*
 * Binding adapter that loads a user's avatar into an ImageView. It uses the uploaded avatar URL
 * when that is non-empty and the gravatar otherwise, with R.drawable.logo passed to PIP.setImage
 * alongside.
 */
package ir.elteto.ava.models.ui

import android.text.TextUtils
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import ir.elteto.ava.R
import ir.elteto.ava.customized.PIP
import ir.elteto.ava.models.User

object UserUI {
    @JvmStatic
    @BindingAdapter("user")
    fun setAvatar(imageView: ImageView, user: User) {
        PIP.setImage(imageView, if (!TextUtils.isEmpty(user.avatar.url)) user.avatar.url else user.gravatar, R.drawable.logo)

    }
}
