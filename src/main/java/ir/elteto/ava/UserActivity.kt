/*
 * Shows the stored user's profile, with buttons to edit it and to log out. The user is bound again
 * in onResume, not once in onCreate, so values from SPM.user are shown again after returning from
 * UserUpdateActivity. Logout waits for a confirmation dialog before anything happens.
 */
package ir.elteto.ava

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.android.material.button.MaterialButton

import ir.elteto.ava.customized.AU
import ir.elteto.ava.customized.Dialogs
import ir.elteto.ava.customized.RU
import ir.elteto.ava.databinding.ActivityUserBinding
import ir.elteto.ava.project.SPM

class UserActivity : AppCompatActivity() {
    private val context = this
    private lateinit var binding: ActivityUserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_forward)
        }

        findViewById<MaterialButton>(R.id.btnUpdate).setOnClickListener {
            AU.goTo(context, UserUpdateActivity::class.java)
        }

        findViewById<MaterialButton>(R.id.btnLogout).setOnClickListener {
            showLogoutDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads SPM.user on every resume, so the screen shows its value at that moment.
        binding.user = SPM.user
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returns true for every item, so the home item and any other item are consumed here and
        // never reach the superclass.
        return true
    }

    private fun showLogoutDialog() {
        // Only the positive button has a listener; the negative button passes null, so declining
        // runs no code here. On confirm, SPM.logout runs before AU.goToAndClear opens
        // LoginActivity.
        Dialogs.showSelectDialog(context, "", RU.getString(R.string.dialog_logout_message), "بله", DialogInterface.OnClickListener { dialog, which ->
            SPM.logout()
            AU.goToAndClear(context, LoginActivity::class.java)
        }, "خیر", null)
    }
}
