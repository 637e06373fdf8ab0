/*
 * Carries an optional newRelease read from JSON, left null when the key is absent.
 */
package ir.elteto.ava.models

import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Notification : BaseObservable(), Serializable {

    @SerializedName("newRelease")
    var newRelease: Release? = null

}
