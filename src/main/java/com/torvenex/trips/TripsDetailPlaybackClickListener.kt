/*
 * Handles the trip detail playback button. When a stored flag equals a fixed value, it shows a
 * trace command alert and stops there. Otherwise it logs an analytics event and puts a new
 * tracking marker at position1. It then animates that marker along the activity's points through
 * animateMarker1.
 */
package com.torvenex.trips

import android.view.View
import com.renrafen.utils.GoogleAnalyticsApplication
import com.torvenex.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class TripsDetailPlaybackClickListener(private val activity: Activity_TripsDetail) : View.OnClickListener {
	override fun onClick(v: View) {
		// Both the default and the compared value come from ic901dmpd6mavaekekqhjnmqm7. Settings
		// must be set, or the !! throws.
		if (Activity_TripsDetail.settings!!.getString(activity.mAmberUtils.TRIPSPLAYBACKFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
			activity.mAmberUtils.TraceCommandAlert(activity.applicationContext, Activity_TripsDetail.settings!!)
		} else {
			GoogleAnalyticsApplication.instance!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{\u007f|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{\u007f|"))
			activity.trackingMarker.remove()
			// Depending on the stored device category, either only the old marker is removed, or
			// the whole map is cleared before the new marker is added.
			if (Activity_TripsDetail.settings!!.getString(activity.mAmberUtils.DEVICECATEGORY, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f")) {
				activity.trackingMarker = Activity_TripsDetail.map.addMarker(MarkerOptions().flat(true).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.help_play1)).position(Activity_TripsDetail.position1!!).title(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrpu")).snippet(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzuy")))
			} else {
				Activity_TripsDetail.map.clear()
				activity.trackingMarker = Activity_TripsDetail.map.addMarker(MarkerOptions().flat(true).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.help_play1)).position(Activity_TripsDetail.position1!!).title(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrpu")).snippet(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzuy")))
			}
			// Returning true consumes every marker click, so the map's default centering and info
			// window never happen. The tracking marker's window is also hidden.
			Activity_TripsDetail.map.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
				override fun onMarkerClick(marker: Marker): Boolean {
					if (marker == activity.trackingMarker) {
						marker.hideInfoWindow()
					}
					return true
				}
			})
			// The points must already be loaded. The marker is reassigned above, so the animation
			// moves the new one.
			activity.animateMarker1(Activity_TripsDetail.map,
					activity.trackingMarker, activity.points!!, true)
		}
	}

}
