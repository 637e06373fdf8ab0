// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin would generate
// for layout activity_main (no tool here generates them); only the ids MainActivity uses.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import ir.elteto.ava.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)!!

val Activity.drawerLayout: DrawerLayout get() = findViewById(R.id.drawerLayout)!!

val Activity.navView: NavigationView get() = findViewById(R.id.navView)!!

val Activity.frontLayout: FrameLayout get() = findViewById(R.id.frontLayout)!!
