package com.torvenex.sub

// String properties that store shared preference keys and trip, alert, fleet
// and car values. They are non-null; their values are assigned in the class's init code.
class AmberUtils {
    /**
     * Each property is a mutable instance member, not a constant. Reassigning one changes only
     * this instance, and code that reads through another instance still sees that instance's own
     * value.
     */
    var SP_CAR_MILEAGE: String
    var SP_CAR_FUELCOST: String
    var SP_CAR_ODAMETER: String
    var SP_CAR_REMINDER: String
    var SP_CAR_MAKEID: String
    var SP_CAR_MODELID: String
    var SP_FUEL_TOTAL: String
    var SP_FUEL_CURRENT: String
    var IMEI: String
    var SP_CAR_NAME: String
    var SP_CAR_COLOR: String
    var SP_CAR_IMAGE: String
    var SP_CAR_BRAND: String

    //shared preferences splits
    var SERVERTIME: String
    /**
     * Code that writes a preference and code that reads it must use the same key string. Changing
     * a value after data is stored leaves the older entry unread.
     */
    var SHRD_COLLISONSTATUSFLAG: String
    var SHRD_HARSHSTATUSFLAG: String
    var SHRD_OVRSPDLMT: String
    var SHRD_FTQUETIME: String
    var SHRD_DEVICEPHONE: String
    var SHRD_DEVICEPHONEFLAG: String
    var SHRD_FAMILYPEOPLE: String
    var SHRD_EMRGNYCNT: String
    var SHRD_RECORYCNT: String
    var SHRD_PHONE: String
    var SHRD_ZONEGEOSTARTTIME: String
    var SHRD_ZONEGEOENDTIME: String
    var SHRD_GEOSTARTTIME: String
    var SHRD_GEOENDTIME: String
    var SHRD_GFLOCATION: String
    var ZONE_SHRD_GFLOCATION: String
    var SHRD_ZONELOCATION: String
    var THEME_POSITION: String
    var SHRD_DOORSTATUS: String
    var SHRD_DOOROPTION: String


    //Trips Filters
    var TRIPS_FILTER: String
    var TRIPS_FILTER_STARTDATE: String
    var TRIPS_FILTER_ENDDATE: String
    var TRIPS_TYPE: String

    var TRIPS_FILTER_ENDDATE_OLD: String

    //Alerts Trips Filters
    var ALERTS_TRIPS_FILTER: String
    var ALERTS_TRIPS_FILTER_STARTDATE: String
    var ALERTS_TRIPS_FILTER_ENDDATE: String

    //Score Alerts Filter Values
    var SCORE_ALERTS_TRIPS_FILTER: String
    var SCORE_ALERTS_TRIPS_FILTER_STARTDATE: String
    var SCORE_ALERTS_TRIPS_FILTER_ENDDATE: String

    //Last Trip Complete
    var MAP_LAST_TRIP_COMPLETE_FLAG: String

    var FLEETTYPE: String
    var FLEETMSG: String


}
