/*
 * Shows one Track through data binding. It starts from the copy passed in the intent and then
 * switches to the live copy TrackViewModel returns for the same id. Edit opens TrackUpdateActivity
 * for a result under Constants.ARC_TRACK_UPDATE, and add-result opens a dialog with the newest
 * bound track. Both toolbar home and system back go through onBackPressed, which returns the
 * currently bound track with RESULT_OK.
 */
package ir.elteto.ava

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ir.elteto.ava.customized.AU
import ir.elteto.ava.databinding.ActivityTrackBinding
import ir.elteto.ava.models.Track
import ir.elteto.ava.project.Constants
import ir.elteto.ava.project.Dialogs
import ir.elteto.ava.viewModels.TrackViewModel

class TrackActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTrackBinding
    private val context = this

    companion object {

        @JvmStatic
        fun start(context: Context, track: Track) {
            val bundle = Bundle()
            bundle.putSerializable(Constants.OBJ_TRACK, track)
            // The bundle key must match the one onCreate reads.
            AU.goTo(context, TrackActivity::class.java, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_track)

        // If the extra is missing or has the wrong type, a new Track() is used, and its id is then
        // what the view model is asked for.
        val track = intent.getSerializableExtra(Constants.OBJ_TRACK) as? Track
            ?: Track()

        supportActionBar?.apply {
            // The toolbar title is the mobile number of the customer, read through customerProduct
            // and set once from the intent's copy.
            title = track.customerProduct.customer.mobile
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_forward)
        }

        binding.btnEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                // Passes the track read from the intent, not the copy bound later from the view
                // model.
                bundle.putSerializable(Constants.OBJ_TRACK, track)
                AU.goToForResult(
                    context,
                    TrackUpdateActivity::class.java,
                    Constants.ARC_TRACK_UPDATE,
                    bundle
                )
            }
        })

        binding.btnAddResult.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Uses the copy bound from the view model, or the intent's until that arrives.
                Dialogs.showCreateTrackResult(context, binding.track ?: track, null)
            }
        })

        val trackViewModel: TrackViewModel =
            ViewModelProvider(this)[TrackViewModel::class.java]
        // Each non-null emission for this id rebinds the layout, so later changes to the stored
        // track appear without reopening the screen.
        trackViewModel.get(track.id)
            .observe(this, object : Observer<Track> {
                override fun onChanged(track: Track?) {
                    track?.let {
                        binding.track = it
                    }
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {

            when (requestCode) {
                Constants.ARC_TRACK_UPDATE -> {
                    if (data != null) {
                        val track = data.getSerializableExtra(Constants.OBJ_TRACK) as Track
                    }
                }
            }
        }
    }

    /**
     * binding.track is null until the view model first emits, so an early back press sends a null
     * track extra.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(Constants.OBJ_TRACK, binding.track)
        setResult(RESULT_OK, intent)
        finish()
    }
}
