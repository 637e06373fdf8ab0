// Stands in for the synthetic view accessors that the Kotlin Android Extensions plugin would
// generate for layout activity_sms_create (the plugin cannot run with this build's compiler).
package kotlinx.android.synthetic.main.activity_sms_create

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ir.elteto.ava.R

val Activity.tvSmsVars: TextView get() = findViewById<TextView>(R.id.tvSmsVars)!!

val Activity.etMobile: TextInputEditText get() = findViewById<TextInputEditText>(R.id.etMobile)!!

val Activity.progressTemplate: View get() = findViewById<View>(R.id.progressTemplate)!!

val Activity.tilTemplate: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilTemplate)!!

val Activity.etText: TextInputEditText get() = findViewById<TextInputEditText>(R.id.etText)!!
