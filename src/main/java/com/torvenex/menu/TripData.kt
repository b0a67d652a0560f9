/*
 * Holds one trip record as a plain data class, with string fields for endpoints, times, driver,
 * distance, fuel, speed and route, plus an integer count and a list of TerminateData.
 */
package com.torvenex.menu

/**
 * Every property is a required constructor argument with no default. The generated equals,
 * hashCode and copy use all of them, including the mutable list.
 */
data class TripData(
    var id: String,
    var tripId: String,
    var tripStartpoint: String,
    var tripEndpoint: String,
    var parkedTimeDurartion: String,
    var startTime: String,
    var endTime: String,
    var parkDetail: String,
    var serverTime: String,
    var drivername: String,
    var endDay: String,
    var startDay: String,
    var distance: String,
    var fuel: String,
    var triptype: String,
    var topspeed: String,
    var duration: String,
    var milage: String,
    var idle: String,
    var fuelconume: String,
    var latlng: String,
    var polyline: String,
    var showdetailflag: String,
    var timelineid: String,
    var timelinename: String,
    var timelineendname: String,
    var exitstartpoint: String,
    var existendpoint: String,
    var startflag: String,
    var warn: String,
    var tripTerminatePoints: Int,
    var terminatesList: ArrayList<TerminateData>

)
