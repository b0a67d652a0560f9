package com.torvenex.sub

import android.graphics.Bitmap

/**
 * These fields belong to each instance, so a value written through one AmberUtils is not seen
 * through another; only the companion constants are shared.
 */
class AmberUtils {
    var triplistflag = false

    companion object {
        const val TIMELINE_RESPONSE_CODE0 = 0
        const val TIMELINE_RESPONSE_CODE1 = 1
        const val TIMELINE_RESPONSE_CODE2 = 2
        const val TIMELINE_RESPONSE_CODE4 = 4
    }

    var SUBMIT_CLICKED = ""
    var SUBMIT_CLICKED_DRIVER = ""
    var SHIELDPARKINGHOURS = ""
    var Longitute = ""
    /**
     * Reading PushToken before it is assigned throws UninitializedPropertyAccessException, so
     * assign it before any use.
     */
    lateinit var PushToken:String
    var VIDEONAME = ""
    var VIDEOFLAG = ""
    var FORCE_PW_RESET_FLAG = ""
    var REQUEST_FLAG = false
    var DASHBOARD_DISPLAY_FLAG = ""
    var FAMILY_HISTORY = ""
    var TRIPS = ""
    var TRIPS1 = ""
    var TRIPSOLD = ""
    var TRIPS_UPDATE = ""
    var LINK_FLAG = ""
    var OLDER_SIX_MONTH_AlERT = ""
    var OLDER_SIX_MONTH_TRIPS = ""

    val BOTTOM_MENU_FLAG = ""

    var forceupdate = ""

    var DASHBOARD = ""

    //Push Notification values
    val PREF_REGID = ""
    var EMAIL_ALERT_FLAG = ""
    var DASHBOARD_NEW = ""
    var LANGUAGE_NEW = ""

    var DAYDIFF = ""
    var KENOFEND_SHR = ""
    var REFRESHTKEN = ""
    var TRIPS_SUGGEST = ""
    var PROMOTIONAL_FLAG = ""
    var BITMAPEQUAL = false

    /**
     * The bitmaps start as null, so readers must handle null until one is assigned.
     */
    var BITMAPLOGIN: Bitmap? = null
    var BITMAPDASH: Bitmap? = null
    var BITMAPHELPDASH: Bitmap? = null
    var SESSION_FILTER = ""
    var SESSION_FILTER_STARTDATE = ""
    var SESSION_FILTER_ENDDATE = ""
    var OLDER_SIX_MONTH_SESSION_FILTER = ""
    var REQUEST_FILTER_STARTDATE = ""
    var REQUEST_FILTER_ENDDATE = ""
    var HELPME_USER_CURRENT_LAT = ""
    var HELPME_USER_CURRENT_LNG = ""
    var HELPME_CURRENT_REQ_ID = ""
    var HELPME_CURRENT_STATUS = ""
    var HELPME_DEFAULTSERVICE_ID = ""
    var HELPME_DEFAULTSERVICE_TYPE = ""
    var HELPME_FAQ_LINK = ""
    var HELPME_POLICY_LINK = ""
    var KENOFEND = ""
    var AMB_KENOFEND = ""
    var AMB_KENOFEND_SHR = ""
    var urlDomain = ""
    var urlDomain1 = ""
    var Server = ""
    var helpMeUrl = ""
}
