// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin would generate
// for layout fragment_messages (no tool here generates them); only the ids MessagesFragment uses.
package kotlinx.android.synthetic.main.fragment_messages

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import ir.elteto.ava.R

val Fragment.refresher: SwipeRefreshLayout get() = view!!.findViewById(R.id.refresher)!!

val Fragment.recyclerView: RecyclerView get() = view!!.findViewById(R.id.recyclerView)!!

val Fragment.fab: FloatingActionButton get() = view!!.findViewById(R.id.fab)!!
