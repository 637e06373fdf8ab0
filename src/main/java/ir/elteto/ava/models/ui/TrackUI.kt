/*
 * Binding adapters for track results. Two tint a TextView's rounded background with a result's
 * colour code, and one fills a RecyclerView with track results. The trackResult setter accepts
 * null at each level of the chain and then leaves the view alone, while the track setter takes a
 * non-null Result.
 */
package ir.elteto.ava.models.ui

import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.elteto.ava.R
import ir.elteto.ava.customized.RU
import ir.elteto.ava.models.Result
import ir.elteto.ava.models.TrackResult
import ir.elteto.ava.recyclerAdapters.TrackResultsAdapter

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator

object TrackUI {
    @JvmStatic
    @BindingAdapter("track")
    fun setTrack(textView: TextView, result: Result) {
        textView.background = RU.getDrawable(R.drawable.cornered_background, result.settings.color.code)
    }

    @JvmStatic
    @BindingAdapter("trackResult")
    fun setTrackResult(textView: TextView, trackResult: TrackResult?) {
        // A result, settings or colour missing from the server's JSON leaves the background as it is.
        val code = trackResult?.result?.settings?.color?.code ?: return
        textView.background = RU.getDrawable(R.drawable.cornered_background, code)

    }

    @JvmStatic
    @BindingAdapter("trackResults")
    fun setResults(recyclerView: RecyclerView, items: List<TrackResult>?) {
        // A null list leaves the RecyclerView unchanged. Otherwise the view gets a vertical
        // layout, slide-up item animations, nested scrolling turned off so it moves with its
        // scrolling parent, and a new TrackResultsAdapter over the list.
        items?.let {
            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = SlideInUpAnimator()
                isNestedScrollingEnabled = false
                adapter = TrackResultsAdapter(context, items)
            }
        }
    }
}
