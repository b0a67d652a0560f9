package com.torvenex.trips

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class Activity_TripsDetail : FragmentActivity(), OnMapReadyCallback {


    // Holds the shared map, marker options, position and device-type view,
    // and the two helpers that convert between radians and degrees.
    companion object {
        /**
         * Reading any lateinit field here before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var selct_device_type: TextView
        internal lateinit var map: GoogleMap
        internal lateinit var options: MarkerOptions
        internal var position1: LatLng? = null

        fun radtodeg(brng: Double): Double {
            // Also rounds through Float, so results differ from exact double conversion.
            return (brng * 180 / Math.PI).toFloat().toDouble()
        }
        /**
         * Rounds through Float, so the result keeps only about seven significant digits:
         * degtoradiant(180.0) gives 3.1415927410125732, not Math.PI.
         */
        fun degtoradiant(brng: Double): Double {
            return (brng * Math.PI / 180).toFloat().toDouble()
        }

    }
}
