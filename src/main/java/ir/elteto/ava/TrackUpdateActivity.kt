/*
 * Lets the user edit one Track passed in by the launching screen and submit it to the server.
 * start puts the track into a bundle under Constants.OBJ_TRACK, and onCreate reads it back.
 * onCreate then observes the stored copy from TrackViewModel by id; once that copy arrives it is
 * bound and the product list is loaded into the autocomplete. binding.track is the shared state: a
 * picked suggestion writes its product into it, and update sends it through TrackActions. On
 * success the merged track is saved through the view model and handed back to the caller with
 * RESULT_OK.
 */
package ir.elteto.ava

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import ir.elteto.ava.customized.AU
import ir.elteto.ava.customized.Messages
import ir.elteto.ava.customized.OU
import ir.elteto.ava.customized.REH
import ir.elteto.ava.customized.Snacky
import ir.elteto.ava.databinding.ActivityTrackUpdateBinding
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.Track
import ir.elteto.ava.models.actions.TrackActions
import ir.elteto.ava.models.errors.TrackError
import ir.elteto.ava.project.Constants
import ir.elteto.ava.project.MyRequestListener
import ir.elteto.ava.viewModels.ProductViewModel
import ir.elteto.ava.viewModels.TrackViewModel

import java.io.IOException

import retrofit2.Response

class TrackUpdateActivity : AppCompatActivity() {
    private val context = this
    private lateinit var viewModel: TrackViewModel
    lateinit var binding: ActivityTrackUpdateBinding

    companion object {
        @JvmStatic
        fun start(context: Context, track: Track) {
            val bundle = Bundle()
            bundle.putSerializable(Constants.OBJ_TRACK, track)
            AU.goTo(context, TrackUpdateActivity::class.java, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_track_update)

        // A missing extra, or one that is not a Track, gives a fresh Track() instead of a cast
        // exception, and that track's id drives the lookup below.
        val track: Track = intent.getSerializableExtra(Constants.OBJ_TRACK) as? Track ?: Track()

        supportActionBar?.apply {
            title = track.customerProduct.customer.mobile
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_forward)
        }

        // Products are requested only after the stored track emits a non-null value, so
        // binding.track is already set before the click listener that dereferences it can exist.
        viewModel = ViewModelProvider(this).get(TrackViewModel::class.java).apply {
            get(track.id).observe(context, Observer { track ->
                track?.let {
                    binding.track = it
                    ViewModelProvider(context).get(ProductViewModel::class.java)
                            .getAll(context, MyRequestListener.getViewVisibility(binding.progressProduct))
                            .observe(context, Observer { products ->
                                products?.let {
                                    val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, products)
                                    // The field is reached as the editText of the tilProduct
                                    // layout; if it is not an AutoCompleteTextView the safe cast
                                    // yields null and no adapter or listener is attached.
                                    val autoTextView = context.findViewById<TextInputLayout>(R.id.tilProduct).editText as? AutoCompleteTextView
                                    autoTextView?.let {
                                        it.setAdapter(adapter)
                                        // Picking a suggestion writes the adapter's (possibly
                                        // filtered) product straight into the bound track.
                                        it.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                                            binding.track!!.customerProduct.product = adapter.getItem(position)!!
                                        }
                                    }
                                }
                            })
                }
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_submit, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.miSubmit -> {
                update()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The request carries whatever the bound track holds at submit time, including a product
     * picked from the suggestions; the waiting indicator shown in onRequest is hidden again in
     * both onResponse and onError.
     */
    private fun update() {
        TrackActions.update(binding.track!!, object : RequestListener {
            override fun onRequest(page: Int) {
                Messages.showWaiting(context)
            }

            override fun onResponse(response: Response<ServerResponse>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        // Only customerProduct is copied from the server's track, so the other
                        // fields of the bound track keep their local values before it is stored
                        // and returned.
                        val track = OU.castToObject(it.data, Track::class.java)
                        binding.track!!.apply {
                            customerProduct = track.customerProduct
                        }
                        viewModel.insert(binding.track!!)
                        val i = Intent()
                        // The result uses the same key as start, so the caller can read the
                        // updated track back the same way this screen reads its input.
                        i.putExtra(Constants.OBJ_TRACK, binding.track!!)
                        setResult(Activity.RESULT_OK, i)
                        finish()
                    }
                } else {
                    REH.handleResponseError(response)
                    // A 422 error body is parsed as a ServerResponse, its errors are converted to
                    // TrackError, and the first message is shown in a snackbar; reading the body
                    // can throw IOException, which the catch below handles.
                    if (response.code() == 422) {
                        try {
                            response.errorBody()?.let { body ->
                                val gson = Gson()
                                val errors = gson.fromJson(body.string(), ServerResponse::class.java).errors
                                val trackError = OU.castToObject(errors, TrackError::class.java)
                                Snacky.makeSnackbar(context, trackError.getFirstError())
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
                // Runs after both the success and the error branch.
                Messages.hideWaiting()
            }

            override fun onError(t: Throwable) {
                Messages.hideWaiting()
            }
        })
    }
}
