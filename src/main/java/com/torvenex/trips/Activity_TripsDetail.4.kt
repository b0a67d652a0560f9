package com.torvenex.trips

import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

import com.renrafen.utils.GoogleAnalyticsApplication
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Trip detail screen with a map, trip figures and a device type label that can be tapped to
 * reclassify the trip. The empty primary constructor lets the platform create the activity.
 */
class Activity_TripsDetail() : FragmentActivity(), OnMapReadyCallback {
	/**
	 * Companion fields are shared by every instance of this screen, so the last instance to run
	 * initparams owns selct_device_type.
	 */
	companion object {
		internal lateinit var map: GoogleMap
		lateinit var selct_device_type: TextView
		var settings: SharedPreferences? = null
	}

	lateinit var btn_navigate: ImageView
	lateinit var btn_road: ImageView
	lateinit var btn_road_txt: TextView
	lateinit var btn_satellite: ImageView
	lateinit var btn_satellite_txt: TextView
	lateinit var fm: SupportMapFragment
	lateinit var frame1: FrameLayout
	lateinit var llt_alerts: LinearLayout
	lateinit var llt_alerts2: LinearLayout
	internal lateinit var llt_bottom: LinearLayout
	lateinit var llt_fuel: View
	lateinit var llt_hardbrake_tripdet: LinearLayout
	lateinit var llt_harshcorner_tripdet: LinearLayout
	lateinit var llt_idle: View
	lateinit var llt_map: LinearLayout
	lateinit var llt_milege: View
	lateinit var llt_overspeed_tripdet: LinearLayout
	lateinit var llt_play: LinearLayout
	lateinit var llt_satellite: LinearLayout
	lateinit var llt_sudden_tripdet: LinearLayout
	lateinit var llt_tripsdetail: LinearLayout
	lateinit var rlt_trips: RelativeLayout
	lateinit var trip_detail_drivername: TextView
	lateinit var trip_detail_parktime: TextView
	lateinit var tv_header_driver_name: TextView
	lateinit var tv_header_parked_for: TextView
	lateinit var txt_trips_hardbrakes: TextView
	lateinit var txt_trips_harshcorner: TextView
	lateinit var txt_trips_speedings: TextView
	lateinit var txt_trips_suddenaccel: TextView
	lateinit var txt_tripsdetail_calender: TextView
	lateinit var txt_tripsdetail_enddate: TextView
	lateinit var txt_tripsdetail_endtime: TextView
	lateinit var txt_tripsdetail_endtitle: TextView
	lateinit var txt_tripsdetail_extsendtitle: TextView
	lateinit var txt_tripsdetail_extsstarttitle: TextView
	lateinit var txt_tripsdetail_startdate: TextView
	lateinit var txt_tripsdetail_starttime: TextView
	lateinit var txt_tripsdetail_starttitle: TextView
	lateinit var txt_tripsdetails_avgspeed: TextView
	lateinit var txt_tripsdetails_cancel: TextView
	lateinit var txt_tripsdetails_distance: TextView
	lateinit var txt_tripsdetails_fuel: TextView
	lateinit var txt_tripsdetails_idle: TextView
	lateinit var txt_tripsdetails_milege: TextView
	lateinit var txt_tripsdetails_share: TextView
	lateinit var txt_tripsdetails_time: TextView
	lateinit var vw_divone_tripdet: View
	lateinit var vw_divtwo_tripdet: View
	val mAmberUtils: AmberUtils = AmberUtils()

	/**
	 * Must run after the content view is set; a view missing from the layout makes findViewById
	 * return null and the cast throw.
	 */
	private fun initparams() {
		txt_tripsdetail_starttitle = findViewById<View>(R.id.txt_tripsdetail_starttitle) as TextView
		txt_tripsdetail_endtitle = findViewById<View>(R.id.txt_tripsdetail_endtitle) as TextView
		txt_tripsdetail_calender = findViewById<View>(R.id.txt_tripsdetail_calender) as TextView
		txt_tripsdetails_distance = findViewById<View>(R.id.txt_tripsdetails_distance) as TextView
		txt_tripsdetails_time = findViewById<View>(R.id.txt_tripsdetails_time) as TextView
		txt_tripsdetails_fuel = findViewById<View>(R.id.txt_tripsdetails_fuel) as TextView
		txt_tripsdetails_avgspeed = findViewById<View>(R.id.txt_tripsdetails_avgspeed) as TextView
		txt_tripsdetails_idle = findViewById<View>(R.id.txt_tripsdetails_idle) as TextView
		txt_tripsdetails_milege = findViewById<View>(R.id.txt_tripsdetails_milege) as TextView
		txt_tripsdetails_cancel = findViewById<View>(R.id.txt_tripsdetails_cancel) as TextView
		txt_tripsdetails_share = findViewById<View>(R.id.txt_tripsdetails_share) as TextView
		txt_trips_speedings = findViewById<View>(R.id.txt_trips_speedings) as TextView
		txt_trips_harshcorner = findViewById<View>(R.id.txt_trips_harshcorner) as TextView
		txt_trips_hardbrakes = findViewById<View>(R.id.txt_trips_hardbrakes) as TextView
		txt_trips_suddenaccel = findViewById<View>(R.id.txt_trips_suddenaccel) as TextView
		llt_tripsdetail = findViewById<View>(R.id.llt_tripsdetail) as LinearLayout
		txt_tripsdetail_startdate = findViewById<View>(R.id.txt_tripsdetail_startdate) as TextView
		txt_tripsdetail_enddate = findViewById<View>(R.id.txt_tripsdetail_enddate) as TextView
		txt_tripsdetail_endtime = findViewById<View>(R.id.txt_tripsdetail_endtime) as TextView
		txt_tripsdetail_starttime = findViewById<View>(R.id.txt_tripsdetail_starttime) as TextView
		llt_bottom = findViewById<View>(R.id.llt_bottom) as LinearLayout
		llt_alerts = findViewById<View>(R.id.llt_alerts) as LinearLayout
		llt_alerts2 = findViewById<View>(R.id.llt_alerts2) as LinearLayout
		llt_overspeed_tripdet = findViewById<View>(R.id.llt_overspeed_tripdet) as LinearLayout
		llt_harshcorner_tripdet = findViewById<View>(R.id.llt_harshcorner_tripdet) as LinearLayout
		llt_hardbrake_tripdet = findViewById<View>(R.id.llt_hardbrake_tripdet) as LinearLayout
		llt_sudden_tripdet = findViewById<View>(R.id.llt_sudden_tripdet) as LinearLayout
		// Declared as View but cast to LinearLayout, so the layout must keep these as
		// LinearLayouts.
		llt_fuel = findViewById<View>(R.id.llt_fuel) as LinearLayout
		llt_milege = findViewById<View>(R.id.llt_milege) as LinearLayout
		llt_idle = findViewById<View>(R.id.llt_idle) as LinearLayout
		rlt_trips = findViewById<View>(R.id.rlt_trips) as RelativeLayout
		txt_tripsdetail_extsstarttitle = findViewById<View>(R.id.txt_tripsdetail_extsstarttitle) as TextView
		txt_tripsdetail_extsendtitle = findViewById<View>(R.id.txt_tripsdetail_extsendtitle) as TextView
		vw_divone_tripdet = findViewById<View>(R.id.vw_divone_tripdet) as View
		// Bound to the id vw_divfour_tripdet, not a divtwo id.
		vw_divtwo_tripdet = findViewById<View>(R.id.vw_divfour_tripdet) as View
		frame1 = findViewById<View>(R.id.frame1) as FrameLayout
		btn_navigate = findViewById<View>(R.id.btn_navigate) as ImageView
		btn_satellite = findViewById<View>(R.id.btn_satellite) as ImageView
		btn_road = findViewById<View>(R.id.btn_road) as ImageView
		btn_satellite_txt = findViewById<View>(R.id.btn_satellite_txt) as TextView
		btn_road_txt = findViewById<View>(R.id.btn_road_txt) as TextView
		llt_map = findViewById<View>(R.id.llt_map) as LinearLayout
		llt_satellite = findViewById<View>(R.id.llt_satellite) as LinearLayout
		llt_play = findViewById<View>(R.id.llt_play) as LinearLayout
		selct_device_type = findViewById<View>(R.id.selct_device_type) as TextView
		trip_detail_drivername = findViewById<View>(R.id.trip_detail_drivername) as TextView
		trip_detail_parktime = findViewById<View>(R.id.trip_detail_parktime) as TextView
		tv_header_parked_for = findViewById<View>(R.id.tv_header_parked_for) as TextView
		tv_header_driver_name = findViewById<View>(R.id.tv_header_driver_name) as TextView

		// A missing device-type extra does not throw here; string concatenation turns the null
		// into the text "null", so the result is never null and the other-type branch still
		// receives a non-empty value.
		val str_DeviceType: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{").toString() + this.intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu{"))
		// All comparisons ignore case. An empty string or the third code falls through to the
		// unclassified label and colour.
		if (str_DeviceType.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu\u007f"), ignoreCase = true)) {
			selct_device_type.text = str_DeviceType
			selct_device_type.setBackgroundColor(resources.getColor(R.color.device_type_pesonal))
		} else if (str_DeviceType.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu|"), ignoreCase = true)) {
			selct_device_type.text = str_DeviceType
			selct_device_type.setBackgroundColor(resources.getColor(R.color.device_type_business))
		} else if (!str_DeviceType.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypux"), ignoreCase = true) && str_DeviceType.length != 0) {
			selct_device_type.text = str_DeviceType
			selct_device_type.setBackgroundColor(resources.getColor(R.color.device_type_other))
		} else {
			selct_device_type.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzx\u007f")
			selct_device_type.setBackgroundColor(resources.getColor(R.color.device_type_unclasified))
		}

		// The map arrives later through onMapReady; the as cast throws if R.id.map is not a
		// SupportMapFragment in this layout.
		fm = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
		fm.getMapAsync(this)

		/* Personal and business classification */
		selct_device_type.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				// settings is a shared companion field and is dereferenced with !!, so it must be
				// assigned before any tap, or the click throws. A matching flag shows the alert
				// instead of opening the trip type screen.
				if (settings!!.getString(mAmberUtils.TRIPSCLASSIFICATIONFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
					mAmberUtils.TraceCommandAlert(this@Activity_TripsDetail, settings!!)
				} else {
					/* Google analytics */
					GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzus"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzus"))
					val intent: Intent = Intent(applicationContext, Activity_Trip_Type::class.java)
					// A missing extra is forwarded as the text "null", because toString is called
					// on the nullable result.
					intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"), this@Activity_TripsDetail.getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")).toString())
					this@Activity_TripsDetail.startActivity(intent)
				}
			}
		})
		// Cancel still reports RESULT_OK, so the caller always reads the device type and the
		// second extra back.
		txt_tripsdetails_cancel.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				/* Putting Device type reverse to the previous screen */
				val intent: Intent = Intent()
				mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{yy") + selct_device_type.text.toString())

				// When the label still shows the fallback text set in the last branch above, a
				// fixed code is returned instead of the display text, so the caller gets a code
				// rather than a label.
				if (selct_device_type.text.toString().equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzx\u007f"), ignoreCase = true)) {
					intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypux"))
				} else {
					intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu{"), selct_device_type.text.toString())
				}
				// The forwarded extra must hold a decimal integer string; toInt throws
				// NumberFormatException on anything else, and the screen then never returns a
				// result.
				intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}}"), this@Activity_TripsDetail.getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}}")).toInt())
				// The result must be set before finish so that it reaches the calling activity.
				this@Activity_TripsDetail.setResult(RESULT_OK, intent)
				this@Activity_TripsDetail.finish()
			}
		})
		txt_tripsdetails_share.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				/* Map share */
				if (settings!!.getString(mAmberUtils.SHARETRIPDETAILSFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
					mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
				} else {
					/* Google analytics */
					GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{xz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{xz"))
					// INVISIBLE keeps the bar's space, so the layout does not reflow while the
					// snapshot is taken. map is lateinit and throws if it is read before it is
					// assigned.
					llt_bottom.visibility = View.INVISIBLE
					mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{xy"))
					//we call the method to handle snapshot
					map.snapshot(callback)
				}
			}
		})
	}

}
