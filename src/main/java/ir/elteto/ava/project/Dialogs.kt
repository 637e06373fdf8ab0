/*
 * Shows a dialog in which the user picks one result, shown as colored chips, and types a
 * description, then posts it for a track. Chips come from ResultViewModel.getAll, observed on the
 * activity, and checking a chip stores the matching Result in the bound TrackResult. Submit
 * validates that object, calls TrackActions.createResult, and on success stores a clone of the
 * track carrying the server's trackResults through TrackViewModel before dismissing. Request
 * events are forwarded to the optional caller listener, and errors appear in tvError.
 */
package ir.elteto.ava.project

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import ir.elteto.ava.R
import ir.elteto.ava.customized.OU
import ir.elteto.ava.customized.REH
import ir.elteto.ava.customized.RU
import ir.elteto.ava.customized.setVisible
import ir.elteto.ava.databinding.LayoutCreateTrackResultBinding
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Result
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.Track
import ir.elteto.ava.models.TrackResult
import ir.elteto.ava.models.actions.TrackActions
import ir.elteto.ava.viewModels.ResultViewModel
import ir.elteto.ava.viewModels.TrackViewModel
import retrofit2.Response

object Dialogs {

    /**
     * The context is cast to AppCompatActivity for both view models and as the lifecycle owner, so
     * any other Context throws ClassCastException here.
     */
    fun showCreateTrackResult(context: Context, track: Track, listener: RequestListener?) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("افزودن نتیجه")
        // Reassigned below once the view is set. The click handlers read this variable when
        // clicked, so dismiss() acts on the dialog that is shown.
        var alertDialog = builder.create()

        //bindings
        val binding: LayoutCreateTrackResultBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_create_track_result,
            null,
            false
        )
        // Starts empty; submit reads result and text from this object, which the layout and the
        // chip listener fill in.
        binding.trackResult = TrackResult()

        //viewModels
        val trackViewModel =
            ViewModelProvider(context as AppCompatActivity).get(TrackViewModel::class.java)
        val resultViewModel =
            ViewModelProvider(context).get(ResultViewModel::class.java)
        // getAll gets a listener that ignores every event, so the dialog shows no progress or
        // error while results load.
        resultViewModel
            .getAll(context, requestListener())
            .observe(context, Observer { results ->
                binding.chipGroup.setOnCheckedChangeListener(object :
                    ChipGroup.OnCheckedChangeListener {
                    // checkedId is the chip id, which is the result's position: checking the third
                    // chip gives 2 and stores results[2]. A negative id means nothing is checked
                    // and stores a new empty Result.
                    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
                        binding.trackResult!!.result =
                            if (checkedId >= 0) results[checkedId] else Result()
                    }
                })

                //populate: each emission (the server's list, then Room's) replaces the chips
                binding.chipGroup.removeAllViews()
                for (result in results) {
                    val chip = Chip(context)
                    // Uses the position in the list, so onCheckedChanged can map the id back to
                    // results.
                    chip.id =
                        results.indexOf(result)
                    chip.typeface = RU.getFont(R.font.app_font_normal)
                    chip.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    // Color.parseColor throws IllegalArgumentException if the color code is not in
                    // a format it accepts.
                    chip.chipBackgroundColor = ColorStateList.valueOf(
                        Color.parseColor(result.settings.color.code)
                    )
                    chip.setTextColor(RU.getColor(R.color.textColorPrimary))
                    chip.textSize = 14f
                    chip.text = result.name
                    chip.isChecked = true
                    chip.isCheckable = true
                    chip.isCheckedIconVisible = true
                    binding.chipGroup.addView(chip)
                }
            })

        //Listeners
        setVisible(binding.tvError, false)
        binding.btnSubmit.setOnClickListener {
            setVisible(binding.tvError, false)
            // A result id of 0 counts as no selection; the two checks run in this order and stop
            // at the first failure.
            if (binding.trackResult!!.result.id == 0) {
                binding.tvError.text = "لطفا یکی از نتیجه ها را انتخاب کنید"
                setVisible(binding.tvError, true)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.trackResult!!.text)) {
                binding.tvError.text = "ذکر توضیحات، الزامی است"
                setVisible(binding.tvError, true)
                return@setOnClickListener
            }
            //requestListener
            TrackActions.createResult(
                track.id,
                binding.trackResult!!,
                object : RequestListener {
                    override fun onRequest(page: Int) {
                        // Progress is 1 while the request runs, 0 after a response and -1 after a
                        // failure.
                        binding.btnSubmit.progress = 1
                        listener?.onRequest(page)
                        setVisible(binding.tvError, false)
                    }

                    override fun onResponse(response: Response<ServerResponse>) {
                        binding.btnSubmit.progress = 0
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                // Only the returned track's trackResults are used: they go onto a
                                // clone of the passed track so its other fields stay as they were
                                // locally, and element 0 becomes latestTrackResult, so the list
                                // needs at least one entry.
                                val newTrack: Track = OU.castToObject(response.body()!!.data, Track::class.java);
                                val clone = track.clone()
                                clone.trackResults = newTrack.trackResults
                                clone.latestTrackResult = newTrack.trackResults[0]
                                trackViewModel.insert(clone)
                            }
                            // Any successful status closes the dialog, even with an empty body, in
                            // which case nothing is stored.
                            alertDialog.dismiss()
                        } else {
                            REH.handleResponseError(response)
                            binding.tvError.text = RU.getString(R.string.msg_error_server)
                            setVisible(binding.tvError, true)
                        }
                        // The caller hears about every response, successful or not, after the
                        // dialog has handled it.
                        if (listener != null) {
                            listener.onResponse(response)
                        }
                    }

                    override fun onError(t: Throwable) {
                        binding.btnSubmit.progress = -1
                        listener?.onError(t)
                        binding.tvError.text = RU.getString(R.string.msg_error_server)
                        setVisible(binding.tvError, true)
                    }
                }
            )
        }
        binding.btnCancel.setOnClickListener { alertDialog.dismiss() }

        //Adding Binding to Dialog
        builder.setView(binding.root)
        // Rebuilt after setView so the shown dialog contains the layout; the first one, created
        // without a view, is never shown.
        alertDialog = builder.create()
        alertDialog.show()
    }

    private fun requestListener(): RequestListener = object : RequestListener {
        override fun onRequest(page: Int) {
        }

        override fun onResponse(response: Response<ServerResponse>) {
        }

        override fun onError(t: Throwable) {
        }
    }
}
