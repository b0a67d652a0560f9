/*
 * Collapses the trips panel only when flag_trips is false. It hides rlt_trips, sets the flag and
 * slides llt_tripsdetail down 300 dp over 400 ms. Because fillAfter is false, the view does not
 * stay at the end position.
 */
package com.torvenex.trips

import android.view.View
import android.view.animation.TranslateAnimation

class TripsPanelHideClickListener(private val detail: Activity_TripsDetail.TripsDetail) : View.OnClickListener {

	override fun onClick(view: View) {
		if (!detail.activity.flag_trips) {
			detail.activity.rlt_trips.visibility = View.GONE
			detail.activity.flag_trips = true
			val animate = TranslateAnimation(0f, 0f, 0f,
					detail.activity.mAmberUtils.dpconversion(300, detail.activity.applicationContext).toFloat())
			animate.fillAfter = false
			animate.duration = 400
			detail.activity.llt_tripsdetail.startAnimation(animate)
		}

	}

}
