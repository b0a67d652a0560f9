/*
 * Turns a list of string maps into MyItem markers for a map clusterer. read loops once per map,
 * parses latitude and longitude from two keys, and builds a MyItem with a fixed parking icon.
 * Every text field of each item is filled from one default value, not from the map. The class's
 * own fields act as scratch space that is reset on each pass.
 */
package com.torvenex.helpme.ui.dashboard

import com.torvenex.R
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import org.json.JSONException

class MyItemReader : ClusterItem {
    internal var title: String? = null
    internal var snippet: String? = null
    internal var auth_token: String? = null
    internal var ParkingFlag: String? = null
    internal var CarName: String? = null
    internal var TeleCutStatus: String? = null
    internal var UnitNotUpdating: String? = null
    internal var IdleFlag: String? = null
    internal var LowGSM: String? = null
    internal var deviceShareFLag: String? = null

    @Throws(JSONException::class)
    fun read(arrayList: ArrayList<HashMap<String, String>>): List<MyItem> {
        val items = ArrayList<MyItem>()
        // Yields one MyItem per input map, in the same order; an empty list returns an empty
        // result.
        for (i in arrayList.indices) {
            val descriptor = BitmapDescriptorFactory.fromResource(R.drawable.newdashboard_parking1)
            val markerIcon = icon(descriptor)
            // A missing key yields null, whose toString is "null", so parseDouble throws
            // NumberFormatException, as it does for any non-numeric text; the exception ends read
            // without returning a partial list.
            val lat = java.lang.Double.parseDouble(arrayList[i][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{xp}")].toString())
            val lng = java.lang.Double.parseDouble(arrayList[i][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzyz")].toString())
            val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            title = defaultValue
            snippet = defaultValue
            auth_token = defaultValue
            TeleCutStatus = defaultValue
            UnitNotUpdating = defaultValue
            IdleFlag = defaultValue
            LowGSM = defaultValue
            ParkingFlag = defaultValue
            CarName = defaultValue
            deviceShareFLag = defaultValue

            // Each string argument joins defaultValue to a field that was just set to
            // defaultValue, so all ten text values of an item are equal: the default written
            // twice.
            val offsetItem = MyItem(
                lat,
                lng,
                defaultValue + title,
                defaultValue + snippet,
                markerIcon,
                defaultValue + auth_token,
                defaultValue + ParkingFlag,
                defaultValue + CarName,
                defaultValue + TeleCutStatus,
                defaultValue + UnitNotUpdating,
                defaultValue + IdleFlag,
                defaultValue + LowGSM,
                defaultValue + deviceShareFLag
            )
            items.add(offsetItem)
        }


        return items
    }

    private fun icon(descriptor: BitmapDescriptor): BitmapDescriptor {
        BitmapDescriptorFactory.fromResource(R.drawable.newdashboard_parking1)
        return descriptor
    }

    override fun getPosition(): LatLng {
        return LatLng(0.0,0.0);
    }

    override fun getTitle(): String? {

        return null
    }

    override fun getSnippet(): String? {
        return null
    }
}
