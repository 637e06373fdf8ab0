package ir.elteto.ava.customized

import android.text.TextUtils
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

object PIP {
    /*****************************************************************
     * $ SET PICASSO IMAGE
     */

    /**
     * you can set image and placeholder or default image of a given imageView
     *
     * @param imageView        pass imageView to set loaded image
     * @param url              url of the image
     * @param defImg           this image will show when url is empty or null
     * @param placeholderResId this image is default image that will show until loaded image
     */
    fun setImage(imageView: ImageView, url: String?, defImg: Int, placeholderResId: Int = defImg) {
        // A null or empty url shows defImg. placeholderResId defaults to defImg.
        if (!TextUtils.isEmpty(url)) {
            // Tries the local cache first with NetworkPolicy.OFFLINE. On a miss, onError loads the
            // image again with network allowed, showing the same placeholder.
            Picasso.get().load(url).networkPolicy(NetworkPolicy.OFFLINE).placeholder(placeholderResId).into(imageView, object : Callback {
                override fun onSuccess() {}
                override fun onError(e: Exception) {
                    Picasso.get().load(url).placeholder(placeholderResId).into(imageView)
                }
            })
        } else {
            setImage(imageView, defImg)
        }
    }

    /**
     * you can set image of a given imageView
     *
     * @param imageView  pass imageView to set loaded image
     * @param resourceId resource id
     */
    @JvmStatic
    fun setImage(imageView: ImageView, resourceId: Int) {
        Picasso.get().load(resourceId).into(imageView)
    }
}
