/*
 * Shows the about screen: it inflates the layout, then builds the app name and version into one
 * styled string for the name label.
 */
package ir.elteto.ava.mainFrontFrags

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import ir.elteto.ava.R
import ir.elteto.ava.customized.RU

class AboutFragment : Fragment()
{
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val name = RU.getString(R.string.app_name)
        val version = "4.0.0"
        val nameVersion = SpannableString(RU.getString(R.string.format_app_name_version, name, version))
        // The colour, size and bold spans all cover indices 0 until name.length, so they fall on
        // the name only if the format resource puts the name first.
        nameVersion.setSpan(ForegroundColorSpan(RU.getColor(R.color.textColorPrimary)), 0, name.length, 0)
        nameVersion.setSpan(RelativeSizeSpan(1.3f), 0, name.length, 0)
        nameVersion.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, 0)
        requireView().findViewById<TextView>(R.id.tvName).text = nameVersion
    }
}
