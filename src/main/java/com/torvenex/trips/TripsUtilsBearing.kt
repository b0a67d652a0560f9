package com.torvenex.trips

import com.renrafen.utils.TripsUtils
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Initial compass bearing in degrees (0 to 360, clockwise from north) from the first point to the
 * second, used to turn the trip detail's play marker toward where it moves.
 */
fun TripsUtils.bearing(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val la1 = Activity_TripsDetail.degtoradiant(lat1)
    val la2 = Activity_TripsDetail.degtoradiant(lat2)
    val dLng = Activity_TripsDetail.degtoradiant(lng2 - lng1)
    val y = sin(dLng) * cos(la2)
    val x = cos(la1) * sin(la2) - sin(la1) * cos(la2) * cos(dLng)
    return (Activity_TripsDetail.radtodeg(atan2(y, x)) + 360) % 360
}
