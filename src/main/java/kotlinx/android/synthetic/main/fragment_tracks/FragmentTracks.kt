// Stands in for the synthetic view accessors that the Kotlin Android Extensions plugin would
// generate for layout fragment_tracks (the plugin cannot run with this build's compiler).
package kotlinx.android.synthetic.main.fragment_tracks.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ir.elteto.ava.R

val View.refresher: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.refresher)!!

val View.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
