/*
 * Reverses the hide listener. Only when flag_trips is true, it clears the flag, shows rlt_trips
 * and slides llt_tripsdetail up from 300 dp below to its place over 400 ms.
 */
package com.torvenex.trips

import android.view.View
import android.view.animation.TranslateAnimation

class TripsPanelShowClickListener(private val detail: Activity_TripsDetail.TripsDetail) : View.OnClickListener {

	override fun onClick(view: View) {

		if (detail.activity.flag_trips) {
			detail.activity.flag_trips = false
			detail.activity.rlt_trips.visibility = View.VISIBLE
			val animate = TranslateAnimation(0f, 0f,
					detail.activity.mAmberUtils.dpconversion(300, detail.activity.applicationContext).toFloat(), 0f)
			animate.fillAfter = false
			animate.duration = 400
			detail.activity.llt_tripsdetail.startAnimation(animate)
		}

	}

}
