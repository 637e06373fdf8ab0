/*
 * Shows a form for filtering messages, bound through data binding to a Filter.Message that the
 * hosting code reads back with getFilter. Once the view exists, the user list is loaded through
 * UserViewModel, with a listener built from progressReceiver. Each non-null emission refills the
 * receiver dropdown, and picking an entry writes that user's id into the bound filter. getFilter
 * only works after onCreateView has set binding.
 */
package ir.elteto.ava.mainBackFrags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import ir.elteto.ava.R
import ir.elteto.ava.databinding.FragFilterMessagesBinding
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.User
import ir.elteto.ava.project.MyRequestListener
import ir.elteto.ava.viewModels.UserViewModel

class MessagesFilterFrag : Fragment() {
    private lateinit var binding: FragFilterMessagesBinding
    /**
     * Kept on the fragment instance, so a re-inflated view binds the same filter and earlier
     * choices remain.
     */
    private var filter: Filter.Message = Filter.Message()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragFilterMessagesBinding>(layoutInflater, R.layout.frag_filter_messages, container, false)
        binding.filter = filter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched after that.
        ViewModelProvider(this).get(UserViewModel::class.java).getAll(viewLifecycleOwner, MyRequestListener.getViewVisibility(binding.progressReceiver)).observe(viewLifecycleOwner, object : Observer<List<User>?> {
            override fun onChanged(list: List<User>?) {
                if (list != null) {
                    val list = list.toMutableList()
                    // default entry at the top of the receiver list
                    list.add(0, User())
                    // Built on a new copy for each emission, so inserting the default entry never
                    // changes the list the ViewModel holds.
                    val adapter: ArrayAdapter<User> = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, list)
                    (binding.tilReceiver.editText as? AutoCompleteTextView)?.apply {
                        setAdapter(adapter)
                        // Position indexes the adapter's list (filtered or not), where position 0
                        // is the default User until a filter drops it.
                        setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                            binding.filter!!.receiverId = adapter.getItem(position)!!.id
                        }
                    }
                }
            }
        })
    }

    fun getFilter(): Filter.Message = binding.filter!!
}
