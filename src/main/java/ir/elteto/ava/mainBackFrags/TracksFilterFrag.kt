/*
 * Builds a track filter form with three dropdowns: category, product and result. One Filter.Track
 * object is bound to the layout, and each dropdown's click listener writes the chosen item's id
 * into it. Each list comes from its view model's getAll, which is observed with the view's
 * lifecycle while a matching progress view tracks the request. Each list gets a blank entry at
 * index 0 before it is wrapped in an ArrayAdapter. getFilter hands the accumulated filter to the
 * caller and needs onCreateView to have run first.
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
import ir.elteto.ava.databinding.FragFilterTracksBinding
import ir.elteto.ava.models.Category
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.Product
import ir.elteto.ava.models.Result
import ir.elteto.ava.project.MyRequestListener
import ir.elteto.ava.viewModels.CategoryViewModel
import ir.elteto.ava.viewModels.ProductViewModel
import ir.elteto.ava.viewModels.ResultViewModel

class TracksFilterFrag : Fragment() {

    private lateinit var binding: FragFilterTracksBinding
    /**
     * The single filter this form edits; the layout and all three listeners share this same
     * instance, so getFilter sees every selection made so far.
     */
    private var filter: Filter.Track = Filter.Track()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.frag_filter_tracks,
            container,
            false
        )
        // Set before the root is returned, so layout expressions reading filter have it on their
        // first bind.
        binding.filter = filter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so a late
        // list never touches a dead binding; the progress include is handed to the request
        // listener for that request.
        ViewModelProvider(this).get(CategoryViewModel::class.java).getAll(
            viewLifecycleOwner,
            MyRequestListener.getViewVisibility(binding.includeProgressCategory)
        ).observe(viewLifecycleOwner, Observer {
            // A null emission is ignored and leaves the dropdown without an adapter.
            it?.let {list->
                // an empty entry is put first so the filter can be cleared
                val categories = list.toMutableList().also{
                    it.add(0,Category())
                }
                val dataAdapter: ArrayAdapter<Category> =
                    ArrayAdapter<Category>(requireContext(), android.R.layout.simple_list_item_1, categories)
                // attaching data adapter to the dropdown
                with(binding.tilCategory.editText as? AutoCompleteTextView) {

                    this?.setAdapter(dataAdapter)
                    // Selecting the blank first entry writes the id of a default Category into the
                    // filter. If binding.filter is null, the listener throws instead of losing the
                    // selection.
                    this?.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                        binding.filter?.let {
                            // The adapter's item: once typing has filtered it, the position no
                            // longer indexes the whole list.
                            it.categoryId = dataAdapter.getItem(position)!!.id
                        } ?: throw NullPointerException()
                    }
                }
            }


        })


        ViewModelProvider(this).get(ProductViewModel::class.java).getAll(
            viewLifecycleOwner,
            MyRequestListener.getViewVisibility(binding.includeProgressProduct)
        ).observe(viewLifecycleOwner, Observer {
            it?.let {list->
                val products = list.toMutableList().also{
                    // Same placeholder as the category list: for example, two loaded products
                    // become three entries, with the blank one at position 0.
                    it.add(0,Product())
                }
                val dataAdapter: ArrayAdapter<Product> =
                    ArrayAdapter<Product>(requireContext(), android.R.layout.simple_list_item_1, products)
                // attaching data adapter to the dropdown
                with(binding.tilProduct.editText as? AutoCompleteTextView) {
                    this?.setAdapter(dataAdapter)
                    this?.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                        binding.filter?.let {
                            // The id is taken from the adapter's item, not from the list, for the
                            // same reason given for categories.
                            it.productId = dataAdapter.getItem(position)!!.id
                        } ?: throw NullPointerException()
                    }
                }
            }

        })
        // The third dropdown follows the same flow and fills resultId.
        ViewModelProvider(this).get(ResultViewModel::class.java).getAll(
            viewLifecycleOwner,
            MyRequestListener.getViewVisibility(binding.includeProgressResult)
        ).observe(viewLifecycleOwner, Observer {
            it?.let {list->
                val results = list.toMutableList().also{
                    it.add(0,Result())
                }
                val dataAdapter: ArrayAdapter<Result> =
                    ArrayAdapter<Result>(requireContext(), android.R.layout.simple_list_item_1, results)
                // attaching data adapter to the dropdown
                with(binding.tilResult.editText as? AutoCompleteTextView) {
                    this?.setAdapter(dataAdapter)
                    this?.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                        binding.filter?.let {
                            it.resultId = dataAdapter.getItem(position)!!.id
                        } ?: throw NullPointerException()
                    }
                }
            }
        })
    }

    /**
     * Returns the live bound object, not a copy. Calling it before onCreateView fails because
     * binding is lateinit.
     */
    fun getFilter(): Filter.Track = binding.filter ?: throw NullPointerException()


}
