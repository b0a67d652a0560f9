package com.torvenex.trips

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment

/**
 * FragmentActivity is needed to host the SupportMapFragment; as OnMapReadyCallback, this activity
 * receives the map once it is ready.
 */
class Activity_TripsDetail : FragmentActivity(), OnMapReadyCallback {

    /**
     * Every field here is lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var txt_trips_suddenaccel: TextView

    internal lateinit var txt_tripsdetail_startdate: TextView
    internal lateinit var txt_tripsdetail_enddate: TextView
    internal lateinit var txt_tripsdetail_endtime: TextView
    internal lateinit var txt_tripsdetail_starttime: TextView

    internal lateinit var txt_tripsdetail_extsstarttitle: TextView
    internal lateinit var txt_tripsdetail_extsendtitle: TextView

    internal lateinit var btn_satellite_txt: TextView
    internal lateinit var btn_road_txt: TextView

    internal lateinit var trip_detail_drivername: TextView
    internal lateinit var trip_detail_parktime: TextView
    internal lateinit var tv_header_parked_for: TextView
    internal lateinit var tv_header_driver_name: TextView

    internal lateinit var llt_tripsdetail: LinearLayout
    internal lateinit var llt_bottom: LinearLayout
    internal lateinit var llt_alerts: LinearLayout
    internal lateinit var llt_alerts2: LinearLayout
    internal lateinit var llt_overspeed_tripdet: LinearLayout
    internal lateinit var llt_harshcorner_tripdet: LinearLayout
    internal lateinit var llt_hardbrake_tripdet: LinearLayout
    internal lateinit var llt_sudden_tripdet: LinearLayout

    internal lateinit var vw_divone_tripdet: View
    internal lateinit var vw_divtwo_tripdet: View

    internal lateinit var llt_fuel: View
    internal lateinit var llt_milege: View
    internal lateinit var llt_idle: View

    /**
     * Map fragment, held like the views above and subject to the same assign-before-use rule.
     */
    internal lateinit var fm: SupportMapFragment

}
