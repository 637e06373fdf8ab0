/*
 * Shows one intro page made of an image, a title and a description, all passed in through the
 * fragment's argument Bundle. newInstance stores the three values under private keys, onCreate
 * reads them back into fields, and onViewCreated puts them into the inflated layout's views. The
 * arguments must be set before the fragment is created, as newInstance does.
 */
package ir.elteto.ava.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import ir.elteto.ava.R
import ir.elteto.ava.customized.RU

private const val ARG_IMAGE = "arg_image"
private const val ARG_TITLE = "arg_title"
private const val ARG_DESC = "arg_desc"

class IntroFragment : Fragment() {
    /**
     * Stays 0 when no arguments are set, because Bundle.getInt returns 0 for a missing key.
     */
    private var image: Int = 0
    private var title: String? = ""
    private var desc: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are kept when the system re-creates the fragment, and constructor parameters
        // are not, so the values are read back from them here.
        arguments?.let {
            image = it.getInt(ARG_IMAGE)
            title = it.getString(ARG_TITLE)
            desc = it.getString(ARG_DESC)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_intro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.imageView).setImageDrawable(RU.getDrawable(image))
        requireView().findViewById<TextView>(R.id.tvTitle).text = title
        requireView().findViewById<TextView>(R.id.tvDesc).text = desc
    }

    companion object {
        @JvmStatic
        fun newInstance(imageRes: Int, title: String, desc: String): IntroFragment {
            return IntroFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_IMAGE, imageRes)
                    putString(ARG_TITLE, title)
                    putString(ARG_DESC, desc)
                }
            }
        }
    }
}
