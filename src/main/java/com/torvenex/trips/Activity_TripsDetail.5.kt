package com.torvenex.trips

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class Activity_TripsDetail : FragmentActivity(), OnMapReadyCallback {

    private var polyLine: Polyline? = null; var marker: Marker?= null

    var bounds: LatLngBounds? = null

    var trip: Trip? = null
    private val required = 1
    lateinit var llt_bottom: LinearLayout



    @SuppressLint("UseRequireInsteadOfGet")
    override fun onMapReady(googleMap: GoogleMap) {

        googleMap.settings.isCompassEnabled = false
        googleMap.settings.isMapToolbarEnabled = false

        // if alrdy have polyLine, remove
        if(polyLine != null) polyLine!!.remove()

        // drop markers on places
        marker = googleMap.addMarker(
            MarkerOptions().position(LatLng(trip!!.latGPS.toDouble(), trip!!.lngGPS.toDouble()))
                .title(String.format("%s, %s km", trip!!.top_lblTripNumber, trip!!.top_lblTripKM))
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
        )

        val lineOptions = PolylineOptions()
        val points = decodePoly(trip!!.googlePolyline)
        lineOptions.addAll(points)
        lineOptions.color(Color.RED)
        lineOptions.geodesic(true)
        lineOptions.width(4f)
        // Keeping the line lets the next onMapReady remove it, so routes don't pile up.
        polyLine = googleMap.addPolyline(lineOptions)
    }

    /**
     * Decodes an encoded polyline. Each value is split into 5-bit chunks, and each chunk is offset
     * by 63 into a printable char. An empty string gives an empty list, and a string cut off
     * mid-value throws once index runs past the end.
     */
    private fun decodePoly(encoded: String): List<LatLng> {

        val poly = ArrayList<LatLng>()
        var index = 0; val len = encoded.length
        var lat = 0; var lng = 0

        while (index < len) {
            var shift = 0
            var result = 0
            do {
                // Bit 0x20 means more chunks follow. For example, '_' (95) gives 32, a continued
                // chunk of value 0.
                val b = encoded[index++].toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // The lowest bit carries the sign, so result 3 gives -2 and result 4 gives 2.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            // Values are deltas from the previous point, so lat and lng must carry across loop
            // passes.
            lat += dlat

            shift = 0
            result = 0
            do {
                val b = encoded[index++].toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng
            // Coordinates are stored scaled by 1E5, so 3850000 becomes 38.5.
            val p = LatLng((lat.toDouble() / 1E5), (java.lang.Double.valueOf(lng.toDouble()) / 1E5))
            poly.add(p)
        }
        return poly
    }

    // Saving the Bitmap
    fun saveBitmap(bitmap: Bitmap, filePath: String) {
        val file = File(filePath)
        try {
            val fOut: OutputStream = FileOutputStream(file)
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            fOut.flush()
            fOut.close()

            // The bar is shown and mail sent only after the file is written and closed; an
            // IOException skips both.
            llt_bottom.visibility = View.VISIBLE
            sendMail(filePath)

        } catch (e: IOException) {}
    }

    // Sending Mail
    fun sendMail(path: String) {
        val m_subject = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~")
        val emailIntent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{qu"))
        emailIntent.putExtra(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vz"),
            arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        )
        emailIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{v\u007f"), m_subject)
        emailIntent.putExtra(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usp|"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzu}")
        )
        emailIntent.type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuu")
        val streamKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{v}")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri: Parcelable = FileProvider.getUriForFile(
                this,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{{|"),
                File(path)
            )
            emailIntent.putExtra(streamKey, uri)
            emailIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~stt"), uri)
        } else {
            emailIntent.putExtra(
                streamKey,
                Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzu|") + path) as Parcelable
            )
        }
        startActivity(
            Intent.createChooser(emailIntent, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{ty"))
        )
    }
}
