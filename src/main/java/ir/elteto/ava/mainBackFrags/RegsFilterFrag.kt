/*
 * Shows a filter form whose fields are bound to a Filter.Reg through data binding, with no other
 * view logic. Callers read the edited values through getFilter, which works only after
 * onCreateView has set binding.
 */
package ir.elteto.ava.mainBackFrags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import ir.elteto.ava.R
import ir.elteto.ava.databinding.FragFilterRegsBinding
import ir.elteto.ava.models.Filter

class RegsFilterFrag : Fragment() {
    private lateinit var binding: FragFilterRegsBinding
    /**
     * Kept on the fragment instance, so a re-inflated view binds the same filter object again.
     */
    private var filter: Filter.Reg = Filter.Reg()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragFilterRegsBinding>(layoutInflater, R.layout.frag_filter_regs, container, false)
        binding.filter = filter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun getFilter(): Filter.Reg = binding.filter!!
}
