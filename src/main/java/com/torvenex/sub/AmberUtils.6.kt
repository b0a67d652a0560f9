package com.torvenex.sub

// String properties for SOS, shield, proximity and shared-preference settings, each with its accessors.
class AmberUtils {
     /**
      * Each field belongs to its instance, so a value set on one AmberUtils is not seen through
      * another.
      */
     var SOS_EngineStopImage: String = ""
    var SOS_Image: String = ""
    var SOS_INCIDENT_IMAGE: String = ""
    var SOS_TeleCutOffStatus: String = ""
    var SOS_WarningOff: String = ""
    var SOS_WarningOn: String = ""
    var SOS_RecoveryProviderPhone: String = ""
    var SOS_VehicleRecoveryStatus1: String = ""
    var SOS_VehicleRecoveryStatusTxt1: String = ""
    /**
     * Nullable but starts as "", so readers must handle both null and an empty string.
     */
    var TRIPS_FILTER_STARTDATE: String? = ""
    var TRIPS_FILTER_ENDDATE: String? = ""
    var ALERTS_TRIPS_FILTER_STARTDATE: String? = ""
    var ALERTS_TRIPS_FILTER_ENDDATE: String? = ""
    var ALERTS_TRIPS_FILTER_STARTDATE_OLD: String = ""
    var TRIPS_FILTER_STARTDATE_OLD: String = ""
    var TRIPS_FILTER_ENDDATE_OLD: String? = ""
    var SOS_RECOVERY_CODE: String = ""
    var TRIPS_FILTER_HOURLY = ""
    var TRIPS_FILTER_DAILY = "DAILY"
    var TRIPS_FILTER_MONTHLY = ""
    /**
     * Starts as "DAILY", equal to TRIPS_FILTER_DAILY; the hourly and monthly values start empty,
     * so only daily matches the initial selection.
     */
    var TRIPS_SELECTED_TYPE = "DAILY"
    /**
     * Unlike the empty fields, these start as fixed key names.
     */
    var AUTH = "AuthToken"
    var Shield_NightMode = "NightMode"
    var Shield_NightModeStartTime = "NightModeStartTime"
    var Shield_NightModeEndTime = "NightModeEndTime"
    var Shield_ModeType = "ModeType"
    var Shield_Hours = "GetHours"
    var Shield_SentryModeType = "SentryModeType"
    var Shield_LockModeType = "LockStatus"
    var Shield_NightModeType = "NightModeType"
    var ShieldZoneEnableFlag = "ShieldZoneEnableFlag"
    var ShieldZoneFlag = "ShieldZoneFlag"
    var Shield_NightStartDate = "Shield_NightStartDate"
    var Shield_NightEndDate = "Shield_NightEndDate"
    /**
     * Counts are strings starting empty, not "0"; toInt() on the empty default throws.
     */
    var ShieldZoneCount = ""
    var ActiveZoneCount = ""
    var ActiveShieldCount = ""
    var SOSRecoveryStatus = ""
    var SOSRecoveryStatusTxt = ""

    var ProximityAlerts = ""
    var ProximityDistance = ""
    var ReminderUpdateFlag = ""
    var Country = ""
    var ProximityTxt = ""

     var SHRD_GFCORD: String = ""
     var SHRD_ZONECORD: String = ""
     var SHRD_GFRADIUS: String = ""
     var SHRD_IDLETIME: String = ""
     var SHRD_IDLETIMESTATUS: String = ""
     var SHRD_VIBRATIONSTATUS: String = ""
     var SHRD_NOTIFYSTATUS: String = ""
     var SHRD_NOTIFYSTARTTIME: String = ""
     var SHRD_NOTIFYENDTIME: String = ""
     var BITMAPSTR: String = ""
     var SHRD_COLLISONSTATUS: String = ""
     var SHRD_HARSHSTATUS: String = ""
     var SHRD_ACCELSTATUS: String = ""
     var SHRD_ACCELSTATUSFLAG: String = ""
    var ZONE_SHRD_GFCORD: String = ""
    var ZONESHRD_GFRADIUS: String = ""
    var ZONESHRD_START: String = ""
    var ZONESHRD_END: String = ""
     var tempMarkList: ArrayList<String> = ArrayList()
    /**
     * Starts at 0; nothing here keeps it equal to tempMarkList size.
     */
    var MultiSelectCount = 0

}
