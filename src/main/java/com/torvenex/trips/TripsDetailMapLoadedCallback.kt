/*
 * Map-loaded callback for the trip detail map; onMapLoaded does nothing.
 */
package com.torvenex.trips

import com.google.android.gms.maps.GoogleMap

object TripsDetailMapLoadedCallback : GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
    }
}
