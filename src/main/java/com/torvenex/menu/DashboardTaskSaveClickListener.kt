/*
 * Handles a save click for a DashboardTask by hiding the fragment's whole view and placing a
 * marker on the map that Fragment_DashboardFamily shares statically. If that map is missing, it
 * asks the fragment to set one up instead. It then copies several fields from detailobj, plus the
 * task's raw response, into the fragment's settings and flags the offline dashboard as set.
 */
package com.torvenex.menu

import android.view.View

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class DashboardTaskSaveClickListener(private val task: Fragment_DashboardFamily.DashboardTask) : View.OnClickListener {

    override fun onClick(v: View) {
        task.fragment.whole.visibility = View.GONE

        if (Fragment_DashboardFamily.mMap != null) {
            // The static latitude and longitude must both be non-null here, or the !! throws
            // before any marker is added.
            Fragment_DashboardFamily.mMap!!.addMarker(MarkerOptions()
                .position(LatLng(Fragment_DashboardFamily.latitude!!, Fragment_DashboardFamily.longitude!!))
                .title(task.fragment.Carname).snippet(task.fragment.Address)
                .icon(BitmapDescriptorFactory.fromBitmap(Fragment_DashboardFamily.createDrawableFromView(task.fragment.activity!!, task.fragment.marker!!))))
        } else {
            // No marker is added on this path, so the position is only shown once the map exists
            // and a later save runs.
            task.fragment.setUpMapIfNeeded()
        }

        // Any exception, such as a null settings or detailobj, is swallowed. If it is thrown
        // before commit, nothing is written and offlineDashSetValue is not called.
        try {
            val editor = task.fragment.settings!!.edit()
            editor.putString(task.fragment.mAmberUtils.getCARNAME(), task.fragment.mAmberUtils.hasStringForKey(task.fragment.detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{x")))
            editor.putString(task.fragment.mAmberUtils.getCURRENCYCODE(), task.fragment.mAmberUtils.hasStringForKey(task.fragment.detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzz~")))
            editor.putString(task.fragment.mAmberUtils.getDISTANCEUNIT(), task.fragment.mAmberUtils.hasStringForKey(task.fragment.detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzzy")))
            editor.putString(task.fragment.mAmberUtils.getNAVILINK(), task.fragment.mAmberUtils.hasStringForKey(task.fragment.detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{tz")))
            editor.putString(task.fragment.mAmberUtils.getLOADINGIMAGEDASHBOARD(), task.fragment.mAmberUtils.hasStringForKey(task.fragment.detailobj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzz|")))
            // The whole response string is stored as is under the offline dashboard key.
            editor.putString(task.fragment.mAmberUtils.getOFFLINE_DASHBOARD(), task.response)
            // SharedPreferences commit writes synchronously, so the values are on disk before the
            // offline flag is set.
            editor.commit()
            task.fragment.offlineDashSetValue(true)
        } catch (e: Exception) {
        }

    }
}
