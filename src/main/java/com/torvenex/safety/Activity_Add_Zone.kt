package com.torvenex.safety

/**
 * The add-zone screen that Activity_Shield_Zone opens (and AddZoneAnimationListener animates):
 * in this version it is the single-zone map screen Activity_ConGeofence1, which nothing else opens.
 */
typealias Activity_Add_Zone = Activity_ConGeofence1
