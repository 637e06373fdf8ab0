/*
 * A single switch mirrors the stored new-release notification preference: it starts from
 * SPM.newReleaseNotifPref and writes each toggle straight back to it.
 */
package ir.elteto.ava.mainFrontFrags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import ir.elteto.ava.R
import ir.elteto.ava.project.SPM

/**
 * The new-release notification preference.
 */
class SettingsFragment : Fragment()
{
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SwitchCompat>(R.id.swNewReleaseNotif).apply {
            // Set before the listener is attached, so the initial state is not written back as a
            // change.
            isChecked = SPM.newReleaseNotifPref
            setOnCheckedChangeListener { _, isChecked -> SPM.newReleaseNotifPref = isChecked }
        }
    }
}
