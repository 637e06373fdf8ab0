/*
 * Binding adapter that styles a TextView as a status badge from the first track's latest result.
 * It sets the background tinted with the result's colour code, the result's name as text (or a
 * default string when the name is empty), and its dark colour code as the text colour.
 */
package ir.elteto.ava.models.ui

import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView

import androidx.databinding.BindingAdapter

import ir.elteto.ava.R
import ir.elteto.ava.customized.RU
import ir.elteto.ava.models.Track
import ir.elteto.ava.models.TrackResult

object OrderUI {
    @JvmStatic
    @BindingAdapter("tracks")
    fun setTrack(textView: TextView, tracks: List<Track>) {
        // An empty list falls back to a new TrackResult(), so the badge is built from that
        // object's default fields.
        val latestTrackResult =  if (!tracks.isEmpty()) tracks[0].latestTrackResult else TrackResult()
        textView.background = RU.getDrawable(R.drawable.cornered_background, latestTrackResult.result.settings.color.code)
        textView.text =  if (!TextUtils.isEmpty(latestTrackResult.result.name)) latestTrackResult.result.name else RU.getString(R.string.track_result_name_default)
        textView.setTextColor(Color.parseColor(latestTrackResult.result.settings.color.getDarkCode()))

    }
}
