/*
 * Runs the main screen, which has two navigation hosts: a front one for content and a back one for
 * filter panels behind a backdrop layout, plus a side drawer. Choosing a drawer item navigates the
 * front controller to that item. Shortly after, the back controller shows the filter panel paired
 * with it, found through maps built from index-aligned resource arrays. Opening and closing the
 * backdrop swaps the filter and submit menu items. Submit reads the filter from the back fragment
 * and passes it to the matching front fragment. Track and message activity results are forwarded
 * to whichever front fragment is current.
 */
package ir.elteto.ava

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import ir.elteto.ava.customized.AU
import ir.elteto.ava.customized.BackdropBehavior
import ir.elteto.ava.customized.KeepStateNavigator
import ir.elteto.ava.customized.KeyboardUtils
import ir.elteto.ava.customized.RU
import ir.elteto.ava.customized.findBehavior
import ir.elteto.ava.databinding.NavHeaderMainBinding
import ir.elteto.ava.mainBackFrags.MessagesFilterFrag
import ir.elteto.ava.mainBackFrags.RegsFilterFrag
import ir.elteto.ava.mainBackFrags.ReportsFilterFrag
import ir.elteto.ava.mainBackFrags.TracksFilterFrag
import ir.elteto.ava.mainFrontFrags.DashboardFragment
import ir.elteto.ava.mainFrontFrags.MessagesFragment
import ir.elteto.ava.mainFrontFrags.RegsFragment
import ir.elteto.ava.mainFrontFrags.RepeatedOrdersFragment
import ir.elteto.ava.mainFrontFrags.ReportsFragment
import ir.elteto.ava.mainFrontFrags.SettingsFragment
import ir.elteto.ava.mainFrontFrags.TracksFragment
import ir.elteto.ava.project.Constants
import ir.elteto.ava.project.SPM

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {

    // Alias for the activity, so lambdas inside receiver blocks such as the with(BackdropBehavior)
    // block still get the activity rather than the receiver.
    private val context = this

    private lateinit var backdropBehavior: BackdropBehavior
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var userBinding: NavHeaderMainBinding
    // Set only in onCreateOptionsMenu; the drop listener and prepareFrontNavigationItem read it,
    // so they must not run before the options menu exists.
    private lateinit var menu: Menu

    private lateinit var frontNavHostFrag: NavHostFragment
    private lateinit var frontNavController: NavController
    private lateinit var backNavHostFrag: NavHostFragment
    private lateinit var backNavController: NavController
    // Front destination id to back destination id, paired by array position; zip drops trailing
    // entries of the longer array.
    private lateinit var backNavIdMap: Map<Int, Int>

    private lateinit var fragTitleMap: Map<Int, String>

    // Front destinations with no back filter panel, so the filter menu item is hidden for them.
    private val noOptionMenuNavIds = arrayOf(R.id.nav_dashboard, R.id.nav_repeated_orders,
        R.id.nav_settings, R.id.nav_about, R.id.nav_tasks)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(toolbar)

        //[ initiate front-frags nhf->nc->navigatorProvider->add(custom navigator)->nc & setup navigationUI ]
        frontNavHostFrag = supportFragmentManager.findFragmentById(R.id.front_frags_host) as NavHostFragment
        frontNavHostFrag.navController.apply {
            // The custom navigator is registered before setGraph, because inflating the graph
            // looks up each destination's navigator by name and would fail for destinations that
            // use it.
            navigatorProvider.addNavigator(
                KeepStateNavigator(
                    this@MainActivity,
                    frontNavHostFrag.childFragmentManager,
                    frontNavHostFrag.id
                )
            )
            setGraph(R.navigation.main_front_frags_navigation)
            frontNavController = this
        }

        //[ initiate back-frags nhf->nc->navigatorProvider->add(custom navigator)->nc ]
        backNavHostFrag = supportFragmentManager.findFragmentById(R.id.back_frags_host) as NavHostFragment
        backNavHostFrag.navController.apply {
            navigatorProvider.addNavigator(
                KeepStateNavigator(
                    this@MainActivity,
                    backNavHostFrag.childFragmentManager,
                    backNavHostFrag.id
                )
            )
            // The back graph gets the same navigator setup as the front one but is not tied to the
            // action bar or drawer; only prepareFrontNavigationItem moves it.
            setGraph(R.navigation.main_back_frags_navigation)
            backNavController = this
        }

        // The builder taking the graph treats only its start destination as top level. Because the
        // fallback returns false, an unhandled navigate-up goes on to super.onSupportNavigateUp in
        // onSupportNavigateUp.
        appBarConfiguration = AppBarConfiguration.Builder(frontNavController.graph)
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(frontNavController, appBarConfiguration)
        navView.setupWithNavController(frontNavController)
        drawNavigationView()

        userBinding = DataBindingUtil
            .inflate(layoutInflater, R.layout.nav_header_main, null, false)
        // The header is tapped while the drawer is open, so onBackPressed here closes the drawer
        // after starting UserActivity.
        userBinding.root.setOnClickListener {
            AU.goTo(context, UserActivity::class.java)
            onBackPressed()
        }
        navView.addHeaderView(userBinding.root)

        with(frontLayout.findBehavior() as BackdropBehavior) {
            attachBackLayout(R.id.backLayout)
            // Filter shows only while the backdrop is closed and submit only while it is open, so
            // the two are never visible together.
            addOnDropListener { dropState, fromUser->
                menu.findItem(R.id.miFilter).isVisible = dropState == BackdropBehavior.DropState.CLOSE
                menu.findItem(R.id.miSubmit).isVisible = dropState == BackdropBehavior.DropState.OPEN
                if(dropState == BackdropBehavior.DropState.CLOSE) KeyboardUtils.hide(context)
            }
            backdropBehavior = this
        }

        val frontNavIds = RU.getIdArray(R.array.frontNavIds)
        backNavIdMap = frontNavIds.zip(RU.getIdArray(R.array.backNavIds)).toMap()
        // Titles are matched to front ids by position in mainFragTitles, so the array order must
        // follow frontNavIds.
        fragTitleMap = frontNavIds.zip(RU.getStringArray(R.array.mainFragTitles)).toMap()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.menu_filter, menu);
        return true;
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.miFilter -> backdropBehavior.open(true)
            R.id.miSubmit -> {
                backdropBehavior.close(true)

                // Each NavHostFragment makes its current destination fragment the primary
                // navigation fragment of its child manager, so these are the visible front and
                // back fragments. The casts below rely on the back host showing the filter paired
                // with the front one.
                val fpf = frontNavHostFrag.childFragmentManager.primaryNavigationFragment
                val bpf = backNavHostFrag.childFragmentManager.primaryNavigationFragment

                when(getCurrentFragmentId()){
                    R.id.nav_tracks -> {
                        (fpf as TracksFragment).prepareToGetTracks(
                            (bpf as TracksFilterFrag).getFilter()
                        )
                    }
                    R.id.nav_reports -> {
                        (fpf as ReportsFragment).prepareToGetReports(
                            (bpf as ReportsFilterFrag).getFilter()
                        )
                    }
                    R.id.nav_regs -> {
                        (fpf as RegsFragment).prepareToGetRegs(
                            (bpf as RegsFilterFrag).getFilter()
                        )
                    }
                    R.id.nav_messages -> {
                        (fpf as MessagesFragment).prepareToGetMessages(
                            (bpf as MessagesFilterFrag).getFilter()
                        )
                    }
                }
            }
        }

        // The super result is returned even for handled items, so the menu click is not reported
        // as consumed.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results are routed. Codes are grouped so that track codes reach a
        // TracksFragment and message codes a MessagesFragment, whichever is primary in the front
        // host.
        if(resultCode == Activity.RESULT_OK) {

            if (arrayOf(
                    Constants.ARC_TRACK,
                    Constants.ARC_TRACK_UPDATE
                ).contains(requestCode)
            ) {
                (frontNavHostFrag.childFragmentManager.primaryNavigationFragment as TracksFragment)
                    .onActivityResult(requestCode, resultCode, data)

            } else if (arrayOf(
                    Constants.ARC_MESSAGE_CREATE,
                    Constants.ARC_MESSAGE_CONTENT
                ).contains(requestCode)
            ) {
                (frontNavHostFrag.childFragmentManager.primaryNavigationFragment as MessagesFragment)
                    .onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinds on every resume, so header details changed in UserActivity show once the user
        // returns.
        userBinding.user = SPM.user
    }

    override fun onBackPressed() {
       // The drawer is closed first, then the backdrop. The default back action runs only when
       // close() returns false.
       when {
           drawerLayout.isDrawerOpen(GravityCompat.START) -> drawerLayout.closeDrawer(GravityCompat.START)
           !backdropBehavior.close() -> super.onBackPressed()
       }
    }

    override fun onSupportNavigateUp() =
        findNavController(R.id.front_frags_host).navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

    private fun drawNavigationView() {
        // Order matters: the drawer closes first, then the backdrop, and only then does navigation
        // run, so the new filter item visibility is not overwritten by a later drop event.
        navView.setNavigationItemSelectedListener {
            onBackPressed()
            backdropBehavior.close(true)
            prepareFrontNavigationItem(it.itemId)
            backdropBehavior.invalidate()
            true
        }
    }

    // Maps the current front fragment type to its destination id. Other types, for example about
    // or tasks, give -1, so the submit branch does nothing for them.
    private fun getCurrentFragmentId() = frontNavHostFrag.childFragmentManager.primaryNavigationFragment.run {
        when(this){
            is DashboardFragment -> R.id.nav_dashboard
            is RegsFragment -> R.id.nav_regs
            is MessagesFragment -> R.id.nav_messages
            is TracksFragment -> R.id.nav_tracks
            is ReportsFragment -> R.id.nav_reports
            is RepeatedOrdersFragment -> R.id.nav_repeated_orders
            is SettingsFragment -> R.id.nav_settings
            else -> -1
        }
    }

    // For example, nav_dashboard hides the filter item because it is in noOptionMenuNavIds, while
    // nav_tracks shows it. Submit stays hidden because the backdrop was just closed.
    private fun prepareFrontNavigationItem(frontNavId: Int){
        frontNavController.navigate(frontNavId)
        supportActionBar?.title = fragTitleMap.get(frontNavId)
        menu.findItem(R.id.miFilter).isVisible = !noOptionMenuNavIds.contains(frontNavId)
        menu.findItem(R.id.miSubmit).isVisible = false
        // The back navigation runs 250 ms later on the main thread. getValue throws if frontNavId
        // has no entry in backNavIdMap.
        Handler(Looper.getMainLooper()).postDelayed({
            backNavController.navigate(backNavIdMap.getValue(frontNavId))
        }, 250)
    }


}
