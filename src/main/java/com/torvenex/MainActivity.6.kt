package com.torvenex

import android.content.Intent
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.renrafen.utils.ForceUpdateChecker
import com.torvenex.sub.AmberUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telnenor.security.StringDecryptor

/**
 * Hosts the bottom navigation bar and the action bar, and rebuilds both whenever navigationFun
 * picks a new navigation graph.
 */
class MainActivity : AppCompatActivity(), ForceUpdateChecker.OnUpdateNeededListener, TabSelectInterface,
    DrawerLayout.DrawerListener {


    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var appBarConfiguration2: AppBarConfiguration

    private lateinit var navController: NavController

    lateinit var navView2: BottomNavigationView
    // 1 selects the score menu, 2 the navi menu
    private var DashBoardFlag = 0


    private val SETTINGS_ACTION = 1
    private val mAmberUtils: AmberUtils = AmberUtils()
    lateinit var drawerLayout: DrawerLayout

    /**
     * Picks one of six navigation graphs from cate and score. It sets DashBoardFlag and rebuilds
     * the bottom menu to match, because menu item ids must equal the destination ids in the chosen
     * graph.
     */
    private fun navigationFun(cate: String, score: String) {
        mAmberUtils.Logcats(
            StringDecryptor.decrypt("ussy"),
            StringDecryptor.decrypt("}{p|y") + cate + StringDecryptor.decrypt("}{p|x") + score)
        // The first four branches need both an exact cate value and an exact score value. Any
        // other cate reaches only the generic graphs below.
        if (cate == StringDecryptor.decrypt("}{p|\u007f") && score == StringDecryptor.decrypt("u\u007fw{")) {
            DashBoardFlag = 1
            val  navGraph = navController.navInflater.inflate(R.navigation.family_score_navigation)
            navController.setGraph(navGraph)
        }
        else if (cate == StringDecryptor.decrypt("}{p|\u007f") && score == StringDecryptor.decrypt("uyr\u007f")) {
            val  navGraph = navController.navInflater.inflate(R.navigation.family_navi_navigation)
            navController.setGraph(navGraph)
            DashBoardFlag = 2
        }
        else if (cate == StringDecryptor.decrypt("}{p|}") && score == StringDecryptor.decrypt("u\u007fw{")) {
            DashBoardFlag = 1
            val  navGraph = navController.navInflater.inflate(R.navigation.home_score_navigation)
            navController.setGraph(navGraph)

        }
        else if (cate == StringDecryptor.decrypt("}{p|}") && score == StringDecryptor.decrypt("uyr\u007f")) {
            DashBoardFlag = 2
            val  navGraph = navController.navInflater.inflate(R.navigation.home_navi_navigation)
            navController.setGraph(navGraph)
        }
        else if (score == StringDecryptor.decrypt("u\u007fw{")) {
            DashBoardFlag = 1
            val  navGraph = navController.navInflater.inflate(R.navigation.bottom_navigataion)
            navController.setGraph(navGraph)
        } else {
            DashBoardFlag = 2
            val  navGraph = navController.navInflater.inflate(R.navigation.mobile_navigation)
            navController.setGraph(navGraph)
        }
        if ( DashBoardFlag == 1){
            // inflateMenu adds items to the existing menu. Clearing first keeps a repeat call from
            // doubling the items.
            navView2.menu.clear()
            navView2.inflateMenu(R.menu.bottom_nav_menu_score)

            // This must come after inflateMenu, because findItem searches only the menu just
            // inflated. A null result would throw, since the variable is non-null.
            if (cate == StringDecryptor.decrypt("}{p|\u007f")) {
                val navigationMenuItem1: MenuItem = navView2.menu.findItem(R.id.navigation_trips)
                navigationMenuItem1.setTitle(StringDecryptor.decrypt("}z{") + resources.getString(R.string.str_History))
            }
            // Top-level destinations show no Up arrow. The fallback returns false, so an Up press
            // outside the graph is not handled here.
            appBarConfiguration2 = AppBarConfiguration.Builder(
                setOf(
                    R.id.navigation_trips, R.id.navigation_dashboard, R.id.navigation_info,
                    R.id.navigation_safety,R.id.navigation_score
                )
            ).setDrawerLayout(null).setFallbackOnNavigateUpListener(
                AppBarConfiguration.OnNavigateUpListener { false }
            ).build()
            // The cast throws if the item has no largeLabel view or that view is not a TextView.
            val navSafetyView =  navView2.findViewById<View>(R.id.navigation_safety)
            val itemViewSafety = navSafetyView.findViewById<View>(R.id.largeLabel) as TextView
            // Zero padding gives the label its full width before it scrolls.
            if (itemViewSafety is TextView) { itemViewSafety.setPadding(0, 0, 0, 0) }
            itemViewSafety.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            itemViewSafety.setFocusableInTouchMode(true)
            itemViewSafety.setFocusable(true)
            // A marquee only runs while the TextView is selected.
            itemViewSafety.setSelected(true)
            // A repeat limit of -1 makes the marquee loop forever.
            itemViewSafety.setMarqueeRepeatLimit(-1)
            itemViewSafety.setHorizontallyScrolling(true)

            val navTripView = navView2.findViewById<View>(R.id.navigation_trips)
            val itemViewTrip = navTripView.findViewById<View>(R.id.largeLabel) as TextView
            if (itemViewTrip is TextView) { itemViewTrip.setPadding(0, 0, 0, 0) }
            itemViewTrip.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            itemViewTrip.setFocusableInTouchMode(true)
            itemViewTrip.setFocusable(true)
            itemViewTrip.setSelected(true)
            itemViewTrip.setMarqueeRepeatLimit(-1)
            itemViewTrip.setHorizontallyScrolling(true)

            val navDashView = navView2.findViewById<View>(R.id.navigation_dashboard)
            val itemViewDash = navDashView.findViewById<View>(R.id.largeLabel) as TextView
            if (itemViewDash is TextView) { itemViewDash.setPadding(0, 0, 0, 0) }
            itemViewDash.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            itemViewDash.setFocusableInTouchMode(true)
            itemViewDash.setFocusable(true)
            itemViewDash.setSelected(true)
            itemViewDash.setMarqueeRepeatLimit(-1)
            itemViewDash.setHorizontallyScrolling(true)

            val navScoreView = navView2.findViewById<View>(R.id.navigation_score)
            val itemViewScore = navScoreView.findViewById<View>(R.id.largeLabel) as TextView
            if (itemViewScore is TextView) { itemViewScore.setPadding(0, 0, 0, 0) }
            itemViewScore.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            itemViewScore.setFocusableInTouchMode(true)
            itemViewScore.setFocusable(true)
            itemViewScore.setSelected(true)
            itemViewScore.setMarqueeRepeatLimit(-1)
            itemViewScore.setHorizontallyScrolling(true)

            val navProfileView = navView2.findViewById<View>(R.id.navigation_info)
            val itemViewProfile = navProfileView.findViewById<View>(R.id.largeLabel) as TextView
            if (itemViewProfile is TextView) { itemViewProfile.setPadding(0, 0, 0, 0) }
            itemViewProfile.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            itemViewProfile.setFocusableInTouchMode(true)
            itemViewProfile.setFocusable(true)
            itemViewProfile.setSelected(true)
            itemViewProfile.setMarqueeRepeatLimit(-1)
            itemViewProfile.setHorizontallyScrolling(true)
        }
        else{
            // Same steps as the score branch, but with the navi menu and destination ids.
            navView2.menu.clear()
            navView2.inflateMenu(R.menu.bottom_nav_menu)

            if (cate == StringDecryptor.decrypt("}{p|\u007f")) {
                val navigationMenuItem1: MenuItem = navView2.menu.findItem(R.id.navigation_trips)
                navigationMenuItem1.setTitle(StringDecryptor.decrypt("}z{") + resources.getString(R.string.str_History))
            }
            // In this set navigation_navi takes the place of navigation_score, matching
            // bottom_nav_menu.
            appBarConfiguration2 = AppBarConfiguration.Builder(
                setOf(
                    R.id.navigation_dashboard, R.id.navigation_trips, R.id.navigation_safety,
                    R.id.navigation_info,R.id.navigation_navi
                )
            ).setDrawerLayout(null).setFallbackOnNavigateUpListener(
                AppBarConfiguration.OnNavigateUpListener { false }
            ).build()

            val navSafetyView = navView2.findViewById<View>(R.id.navigation_safety)
            val itemViewSafety = navSafetyView.findViewById<View>(R.id.largeLabel) as TextView
            if (itemViewSafety is TextView) {itemViewSafety.setPadding(0, 0, 0, 0)}
            itemViewSafety.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            itemViewSafety.setFocusableInTouchMode(true)
            itemViewSafety.setFocusable(true)
            itemViewSafety.setSelected(true)
            itemViewSafety.setMarqueeRepeatLimit(-1)
            itemViewSafety.setHorizontallyScrolling(true)

            val navTripView = navView2.findViewById<View>(R.id.navigation_trips)
            val itemViewTrip = navTripView.findViewById<View>(R.id.largeLabel) as TextView
            if (itemViewTrip is TextView) {itemViewTrip.setPadding(0, 0, 0, 0)}
            itemViewTrip.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            itemViewTrip.setFocusableInTouchMode(true)
            itemViewTrip.setFocusable(true)
            itemViewTrip.setSelected(true)
            itemViewTrip.setMarqueeRepeatLimit(-1)
            itemViewTrip.setHorizontallyScrolling(true)

            val navDashView = navView2.findViewById<View>(R.id.navigation_dashboard)
            val itemViewDash = navDashView.findViewById<View>(R.id.largeLabel) as TextView
            if (itemViewDash is TextView) { itemViewDash.setPadding(0,0,0,0)}
            itemViewDash.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            itemViewDash.setFocusableInTouchMode(true)
            itemViewDash.setFocusable(true)
            itemViewDash.setSelected(true)
            itemViewDash.setMarqueeRepeatLimit(-1)
            itemViewDash.setHorizontallyScrolling(true)

            val navNaviView = navView2.findViewById<View>(R.id.navigation_navi)
            val itemViewNavi = navNaviView.findViewById<View>(R.id.largeLabel) as TextView
            if (itemViewNavi is TextView) { itemViewNavi.setPadding(0,0,0,0) }
            itemViewNavi.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            itemViewNavi.setFocusableInTouchMode(true);
            itemViewNavi.setFocusable(true);
            itemViewNavi.setSelected(true);
            itemViewNavi.setMarqueeRepeatLimit(-1);
            itemViewNavi.setHorizontallyScrolling(true);

            val navProfileView = navView2.findViewById<View>(R.id.navigation_info)
            val itemViewProfile = navProfileView.findViewById<View>(R.id.largeLabel) as TextView
            if (itemViewProfile is TextView) { itemViewProfile.setPadding(0,0,0,0) }
            itemViewProfile.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            itemViewProfile.setFocusableInTouchMode(true)
            itemViewProfile.setFocusable(true)
            itemViewProfile.setSelected(true)
            itemViewProfile.setMarqueeRepeatLimit(-1)
            itemViewProfile.setHorizontallyScrolling(true)

        }

        // The graph and menu must both be in place before these calls, since items are matched to
        // destinations by id.
        this.setupActionBarWithNavController(navController, appBarConfiguration2)
        navView2.setupWithNavController(navController)
        // This configuration includes drawerLayout, so the drawer icon shows on these top-level
        // destinations.
        appBarConfiguration = AppBarConfiguration(setOf(R.id.navigation_dashboard,
            R.id.navigation_trips, R.id.navigation_safety, R.id.navigation_info,R.id.navigation_score), drawerLayout,
            { false })
        // This call runs after the one above, so this configuration is the one the action bar
        // keeps.
        this.setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result code 1 equals Activity.RESULT_FIRST_USER. For the settings request it recreates
        // the screen by finishing and relaunching with the same intent. Every other result goes to
        // the default handling.
        if (requestCode == SETTINGS_ACTION && resultCode == 1) {
            this.finish()
            this.startActivity(getIntent())
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
    override fun onDrawerStateChanged(newState: Int)
    {
        // Logs each drawer state change, such as idle, dragging or settling.
        LogStub.log(StringDecryptor.decrypt("}{q|x"), StringDecryptor.decrypt("}{q|\u007f") + newState)
    }
}
