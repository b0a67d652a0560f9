/*
 * Builds the home screen as a bare FrameLayout hosting one child fragment, chosen by a flag stored
 * in shared preferences. onCreateView reads the flag from the preference file named by AmberUtils
 * and shows it in a short toast. It then compares the flag against four fixed values to pick
 * Trips, Alerts, Info or Navigation, and falls back to the dashboard fragment otherwise. Choosing
 * Alerts first rewrites three filter entries in the same preferences.
 */
package com.demo.myapplication.ui.home

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.torvenex.menu.Fragment_Alerts
import com.torvenex.menu.Fragment_DasboardNew
import com.torvenex.menu.Fragment_Info
import com.torvenex.menu.Fragment_Navigation
import com.torvenex.menu.Fragment_Trips
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class HomeFragment : Fragment() {
    private lateinit var homeViewModel: HomeViewModel
    val mAmberUtils = AmberUtils()
    var root: Fragment? = null
    /**
     * This is null when no activity is attached, because it comes from
     * activity?.getSharedPreferences. Every flag read then yields null, no comparison matches, and
     * the dashboard is chosen.
     */
    var settings: SharedPreferences? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        settings = activity?.getSharedPreferences(
                mAmberUtils.getPreferenceName(),
                Context.MODE_PRIVATE
        )

        // The toast text is a fixed prefix followed by the stored flag, or by the same default
        // that the comparisons below use when the key is absent.
        Toast.makeText(
                activity,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings?.getString(
                        mAmberUtils.getBOTTOM_MENU_FLAG(),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~v\u007f")
                ), Toast.LENGTH_SHORT
        ).show()
        // Pick the menu fragment from the stored bottom menu flag
        if (settings?.getString(mAmberUtils.getBOTTOM_MENU_FLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~v\u007f"))
                        .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vx"))) {
            root = Fragment_Trips()
        } else if (settings?.getString(mAmberUtils.getBOTTOM_MENU_FLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~v\u007f"))
                        .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vy"))) {
            mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~v{")
            )
            // All three filter entries get the same value and are written with commit, which is
            // synchronous, so they are stored before the Alerts fragment is created.
            settings!!.edit().also {
                it.putString(mAmberUtils.getALERTS_TRIPS_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                it.putString(mAmberUtils.getALERTS_TRIPS_FILTER_STARTDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                it.putString(mAmberUtils.getALERTS_TRIPS_FILTER_ENDDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                it.commit()
            }
            root = Fragment_Alerts()
        } else if (settings?.getString(mAmberUtils.getBOTTOM_MENU_FLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~v\u007f"))
                        .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vt"))) {
            root = Fragment_Info()
        } else if (settings?.getString(mAmberUtils.getBOTTOM_MENU_FLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~v\u007f"))
                        .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vu"))) {
            root = Fragment_Navigation()
        } else {
            root = Fragment_DasboardNew()
        }

        val frame = FrameLayout(inflater.context)
        frame.id = View.generateViewId()
        // commitNow runs the transaction before returning, so the child is attached when the frame
        // is handed back. root!! cannot fail here because every branch above assigns it.
        childFragmentManager.beginTransaction().replace(frame.id, root!!).commitNow()
        return frame
    }
}
