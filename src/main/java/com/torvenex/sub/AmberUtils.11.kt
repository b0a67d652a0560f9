package com.torvenex.sub

import android.content.Context

/**
 * context is a plain constructor parameter, not a val or var, so it is usable only while the
 * object is being built and no member keeps a reference to it.
 */
class AmberUtils (context: Context)  {

    /**
     * Every property here is a non-null String var, so each must get a value during construction,
     * null can never be stored, and any caller may overwrite it later.
     */
    var TRIPS_UPDATE: String
    var ENGINE : String
    var ADD_INCIDENT_IMAGE : String
    var DELETE_INCIDENT_IMAGE : String
    var DASHBOARD_HIGHLIGHTS : String
    var ENGINE_INFO : String
    var ALERT_LIST : String
    var ALERT_LIST_OLD : String
    var SCHEDULER_LIST : String
    var DEVICE_TYPE : String
    var QRSCANNER : String
    var BarQRSCANNER : String
    var DEVICEDETAIL : String
    var REGISTERPUSH : String
    var CAMPAIGN : String
    var RUPEES : String
    var REMINDER_LIST : String
    var SAFETY_EMERGENCY : String
    var SAFETY_PHONE : String
    var SAFETY_DEVICE : String
    var DOOR_LOCK : String
    var ADD_REMINDER : String
    var DELETE_REMINDER : String
    var COMPLETE_REMINDER : String
    var REMN_LIST : String

    var SAFETY_FAMILY : String
    var EDIT_REMINDER : String
    var SAFETY_RECOVERY : String
    var IDLE_TIME : String
    var VIBRATE_TIME : String
    var NIGHTMODE : String
    var ADD_INSURANCE : String
    var ADD_LICENSE : String
    var ADD_VEHICLE_RGISTRATION : String
    var ADD_VEHICLE_CERTIFICATES : String
    var ADD_SWITCH_CARS : String
    var ADD_SWITCH_CARSCATEGORY : String
    var STORE : String
    var TRIPS_DETAIL : String
    var OFFER : String
    var UPDATE_TRIP_TYPE : String
    var UPLOAD_IMAGE : String
    var GET_INSURANCE : String
    var GET_LICENSE : String
    var GET_VEHICLE_REGISTRATION : String
    var GET_VEHICLE_CERTIFICATES : String
    var OVERSPEED_LIMIT : String
    var CONFIGURE_SETTING : String
    var SHOW_PHN_NUM : String
    var SHOW_PW_AUTH : String
    var SESSIONINFO : String
    var FATIGUE_TIME : String
    var TOURS : String
    var TWITTER : String
}
