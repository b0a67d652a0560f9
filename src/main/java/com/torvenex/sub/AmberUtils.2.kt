package com.torvenex.sub

import java.util.ArrayList
import java.util.HashMap

/**
 * Every member is an instance property rather than a companion-object constant, so each AmberUtils
 * instance carries its own copies. A var reassigned through one instance is not seen through
 * another.
 */
class AmberUtils {

    /**
     * The text of each literal, spelling and case included, is the key itself. Editing a literal
     * yields a different key even though the property name stays the same.
     */
    private val PROFILESETTINGSFLAG = "ProfileSettings"
    private val APPSETTINGSFLAG = "APPSettings"
    private val CHANGEMEASUREFLAG = "ChangeMeasure"
    private val VEHICLEINFOFLAG = "MyVehicleInfo"
    private val TRIPSCLASSIFICATIONFLAG = "TripsClassification"
    private val SUBSCRIPTIONMANAGEMENTFLAG = "SubscriptionMangagement"
    private val TRIPSDETAILMAPFLAG = "TripDetailMap"
    private val VIBRATIONSETTINGSFLAG = "VibrationSettings"
    private val VEHICLEMILAGEFLAG = "VehicleMilage"
    private val DEVICESETTINGSFLAG = "DeviceSettings"
    private val TRIPSFLAG = "Trips"
    private val SAFETYALERTSETTINGSFLAG = "SafetyAlertSetting"
    private val FATIQUEDRIVINGFLAG = "FatiqieDriving"
    private val SERVICEREMINDERSFLAG = "ServiceReminders"
    private val TOUCHIDSETTINGSFLAG = "TouchID"
    private val TRIPSSATELITEVIEWFLAG = "TripSateliteView"
    private val ADDEMERGENCYCONTACTSFLAG = "AddEmergencyContacts"
    /**
     * The value equals the property name, unlike the mixed-case words held by the flags around it.
     */
    private val GOFENCEFLAG = "GOFENCEFLAG"
    private val SESSIONINFOFLAG = "SessionInfo"
    private val NOTIFICATIONSETTINGSFLAG = "NotificationSettings"
    private val TRIPSPLAYBACKFLAG = "TripsPlayback"
    private val IDLETIMETHRESHOLDFLAG = "idleerlimitSettings"
    private val FUELLEVELSETTINGSFLAG = "FuelLevelSettings"
    private val VEHICLEDRIVINGBEHAVIOURSCOREFLAG = "VehicleDrivingBehaviourScore"
    private val INCIDENTREPORTFLAG = "IncidentReport"
    private val OVERSPEEDLIMITFLAG = "OverspeedlimitSettings"
    private val FUELEXPENCESLOGFLAG = "FuelExpencesLog"
    private val HELPSUPPORTFLAG = "HelpNSupport"
    private val SAVEANDMAINTAINREGISTRATIONCERTIFICATEFLAG =
        "SAVEanDMAINTAINTHEVEHICLERECERTIFICATE"
    /**
     * This value is identical to TRIPSFILTERFLAG's. Used as map or preference keys, the two
     * address one entry, and a write through either replaces what the other reads.
     */
    private val VEHICLEDRIVINGBEHAVIOURSCOREHISTORYFLAG = "SeeScoreHistory"
    /**
     * This differs from the line above only in the "Week" prefix, so the two remain separate keys.
     */
    private val VEHICLEDRIVINGBEHAVIOURSCOREHISTORYFLAG1 = "WeekScoreHistory"
    /**
     * Holds the same string as VEHICLEDRIVINGBEHAVIOURSCOREHISTORYFLAG, so the two are
     * interchangeable as keys.
     */
    private val TRIPSFILTERFLAG = "SeeScoreHistory"
    private val PRIVACYSETTINGSFLAG = "PrivacySettings"
    private val ADDMOREDEVICEFLAG = "AddMoreDevices"
    private val SHARETRIPDETAILSFLAG = "SharetripsDetails"
    private val DETAILEDPROFILEACCESSFLAG = "DetailedProfileAccess"
    private val LANGUAGESETTINGSFLAG = "Languagesettings"
    private val RENEWSUBSCRIPTIONONLINEFLAG = "RenewSubscriptiononline"
    private val TRIPSDETAILFLAG = "MyTripsDetail"
    private val SAFETYALERTFILTERSFLAG = "Safetatilfilters"
    private val DEVICEPHONENUMBERFLAG = "Devicephonenumber"
    private val SERVICEEXPENCESLOGFLAG = "ServiceExpenceslog"
    private val SAVEANDMAINTAININSURANCEDETAILSFLAG = "Savemaintaininsurancedetails"
    private val NAVIGATETOYOURVEHICLEFLAG = "Navigatetoyourvehicle"
    private val OUTOFHOURSDRIVINGSETTINGSFLAG = "OutofhoursDrivingsettings"
    private val SAVEANDMAINTAINFITNESSCERTIFICATEFLAG = "SaveandMaintainfitnesscertificate"
    private val ODOMETERSETTINGSFLAG = "OdometerSettings"
    private val SAFETYALERTSFLAG = "SafetyAlerts"
    private val SAVEANDMAINTAINDRIVERLICENSEFLAG = "SaveandMaintaindriverlicense"
    private val SOSCONDITIONFLAG = "SOSCondition"
    private val VEHICLERECOVERY = "VehicleRecovery"
    private val AMBERSHIELDFLAG = "AMBER_SHIELD"
    /**
     * This differs from VEHICLEINFOFLAG only in letter case. Kotlin String equality is
     * case-sensitive, so "MYVEHICLEINFO" and "MyVehicleInfo" are two distinct keys.
     */
    private val VEHICLEINFOFLAG1 = "MYVEHICLEINFO"
    private val SAFETYOBDDIAGNOSTICS = "SAFETY_OBD_DIAGNOSTICS"
    /**
     * The value equals its own name and is distinct from TRACEANDCOMMAND's "TraceAndCommand".
     */
    private val TRACEANDCOMMANDPAKAGEDATE = "TRACEANDCOMMANDPAKAGEDATE"

    /**
     * These are public, nullable vars, unlike the private vals above. Any holder of the instance
     * can replace them or set them to null, so readers must handle null even though each starts
     * equal to its own name.
     */
    var UPDATE_D_TYPE: String? = "UPDATE_D_TYPE"
    var GOTPASSCODE: String? = "GOTPASSCODE"
    var HELPMELOADINGIMAGE: String? = "HELPMELOADINGIMAGE"
    var VERSION_CODE1: String? = "VERSION_CODE1"
    var SHIELDTOUCHFLAG: String? = "SHIELDTOUCHFLAG"
    var SHIELDPARKINGFLAG: String? = "SHIELDPARKINGFLAG"
    var REPORT_TYPE: String? = "REPORT_TYPE"
    var DISTANCE_UNIT_SCORE: String? = "DISTANCE_UNIT_SCORE"


    /**
     * Each value is the property name itself; for example, DASHFLAG holds "DASHFLAG".
     */
    private val DASHFLAG = "DASHFLAG"
    private val LIVESTATISTICSFLAG = "LIVESTATISTICSFLAG"
    private val HIGHLIGHTSFLAG = "HIGHLIGHTSFLAG"
    private val WEEKLYMONTHLYFLAG = "WEEKLYMONTHLYFLAG"
    private val LIVETRACKINGFLAG = "LIVETRACKINGFLAG"
    private val REMOTEENGINEIMMOBFLAG = "REMOTEENGINEIMMOBFLAG"

    /**
     * All seven share the "AM." prefix, which PREF_GCM_REG_ID also uses. Neighbouring keys differ
     * only after the dot; for example, "AM.FUELLOGDATE" and "AM.REPAIRLOGDATE" differ only in
     * "FUEL" versus "REPAIR".
     */
    private var SP_CAR_DUP_VEHICLETYPE = "AM.VEHICLETYPE"
    private var SP_CAR_DUP_SEATCAPACITY = "AM.SEATCAPACITY"
    private var SP_CAR_DUP_BRANDIMAGE = "AM.BRANDIMAGE"
    private var SP_CAR_DUP_FUELLOGDATE = "AM.FUELLOGDATE"
    private var SP_CAR_DUP_FUELLOGAMOUNT = "AM.FUELLOGAMOUNT"
    private var SP_CAR_DUP_REPAIRLOGDATE = "AM.REPAIRLOGDATE"
    private var SP_CAR_DUP_REPAIRLOGAMOUNT = "AM.REPAIRLOGAMOUNT"

    /**
     * This is a nullable var that starts as "PushToken", so it is not null at construction as the
     * fields below are.
     */
    private var PushToken: String? = "PushToken"

    /**
     * From here the String? fields start as null, and any read before an assignment yields null.
     */
    private var SHIELDPARKINGHOURS: String? = null
    private var Longitute: String? = null

    // Mail Flag (PROMOTIONAL )
    private var PROMOTIONAL_FLAG: String? = null

    private var EMAIL_ALERT_FLAG: String? = null
    private var LINK_FLAG: String? = null

    // old Alert
    private var OLDER_SIX_MONTH_AlERT: String? = null

    // old Trips
    private var OLDER_SIX_MONTH_TRIPS: String? = null

    private var DASHBOARD_DISPLAY_FLAG: String? = null
    private var FORCE_PW_RESET_FLAG: String? = null
    private val BOTTOM_MENU_FLAG: String? = null

    // Session
    private var SESSION_FILTER: String? = null
    /**
     * The start and end dates are held as strings, so no date parsing or ordering between them is
     * enforced by these fields.
     */
    private var SESSION_FILTER_STARTDATE: String? = null
    private var SESSION_FILTER_ENDDATE: String? = null
    private var OLDER_SIX_MONTH_SESSION_FILTER: String? = null


    // Weekly months date
    private var REQUEST_FILTER_STARTDATE: String? = null
    private var REQUEST_FILTER_ENDDATE: String? = null

    private var OFFLINE_DASHBOARD: String? = null
    private var IS_PUSH_REG: String? = null
    /**
     * This carries the same "AM." prefix as the SP_CAR_DUP_ keys. It is a var, while PREF_REGID on
     * the next line is a val and can never be reassigned.
     */
    private var PREF_GCM_REG_ID = "AM.GCM.REG.ID"
    private val PREF_REGID = "PREF_REGID"
    private var DAYDIFF: String? = null
    private var VIDEOFLAG: String? = null
    private var VIDEONAME: String? = null
    private var forceupdate: String? = null
    private var SUBMIT_CLICKED: String? = null
    private var SUBMIT_CLICKED_DRIVER: String? = null

    /**
     * This is a non-null String var. It can be reassigned but never set to null, unlike the
     * String? fields around it.
     */
    private var TRACEANDCOMMAND = "TraceAndCommand"

    private var HELPME_USER_CURRENT_LAT: String? = null
    private var HELPME_USER_CURRENT_LNG: String? = null
    private var HELPME_CURRENT_REQ_ID: String? = null
    private var HELPME_CURRENT_STATUS: String? = null
    private var HELPME_DEFAULTSERVICE_ID: String? = null
    private var HELPME_DEFAULTSERVICE_TYPE: String? = null
    private var HELPME_FAQ_LINK: String? = null
    private var HELPME_POLICY_LINK: String? = null
    private var KENOFEND: String? = null
    private var KENOFEND_SHR: String? = null
    private var AMB_KENOFEND: String? = null
    private var AMB_KENOFEND_SHR: String? = null
    private var urlDomain: String? = null
    private var urlDomain1: String? = null
    private var Server: String? = null
    private var helpMeUrl: String? = null
    private var REFRESHTKEN: String? = null
    private var DASHBOARD: String? = null
    private var DASHBOARD_NEW: String? = null
    private var LANGUAGE_NEW: String? = null
    private var FAMILY_HISTORY: String? = null
    private var TRIPS1: String? = null
    private var TRIPS: String? = null
    private var TRIPSOLD: String? = null
    private var TRIPS_SUGGEST: String? = null
    private var TRIPS_UPDATE: String? = null
    private var ENGINE: String? = null
    private var ADD_INCIDENT_IMAGE: String? = null
    private var DELETE_INCIDENT_IMAGE: String? = null
    private var DASHBOARD_HIGHLIGHTS: String? = null
    private var ENGINE_INFO: String? = null
    private var ALERT_LIST: String? = null
    private var ALERT_LIST_OLD: String? = null
    private var SCHEDULER_LIST: String? = null
    private var DEVICE_TYPE: String? = null
    private var QRSCANNER: String? = null
    private var BarQRSCANNER: String? = null
    private var DEVICEDETAIL: String? = null
    private var REGISTERPUSH: String? = null
    private var CAMPAIGN: String? = null
    private var RUPEES: String? = null
    private var REMINDER_LIST: String? = null
    private var SAFETY_EMERGENCY: String? = null
    private var SAFETY_PHONE: String? = null
    private var SAFETY_DEVICE: String? = null
    private var DOOR_LOCK: String? = null
    private var ADD_REMINDER: String? = null
    private var DELETE_REMINDER: String? = null
    private var COMPLETE_REMINDER: String? = null
    private var REMN_LIST: String? = null
    private var SAFETY_FAMILY: String? = null
    private var EDIT_REMINDER: String? = null
    private var SAFETY_RECOVERY: String? = null
    private var IDLE_TIME: String? = null
    private var VIBRATE_TIME: String? = null
    private var NIGHTMODE: String? = null
    private var ADD_INSURANCE: String? = null
    private var ADD_LICENSE: String? = null
    private var ADD_VEHICLE_RGISTRATION: String? = null
    private var ADD_VEHICLE_CERTIFICATES: String? = null
    private var ADD_SWITCH_CARS: String? = null
    private var ADD_SWITCH_CARSCATEGORY: String? = null
    private var STORE: String? = null
    private var TRIPS_DETAIL: String? = null
    private var OFFER: String? = null
    private var UPDATE_TRIP_TYPE: String? = null
    private var UPLOAD_IMAGE: String? = null
    private var GET_INSURANCE: String? = null
    private var GET_LICENSE: String? = null
    private var GET_VEHICLE_REGISTRATION: String? = null
    private var GET_VEHICLE_CERTIFICATES: String? = null
    private var OVERSPEED_LIMIT: String? = null
    private var CONFIGURE_SETTING: String? = null
    private var SHOW_PHN_NUM: String? = null
    private var SHOW_PW_AUTH: String? = null
    private var SESSIONINFO: String? = null
    private var FATIGUE_TIME: String? = null
    private var TOURS: String? = null
    private var TWITTER: String? = null
    private var FACEBOOK: String? = null
    private var WALLPAPERS: String? = null
    private var LOGIN: String? = null
    private var LOGOUT: String? = null
    private var ENGINE_START: String? = null
    private var NOTIFY: String? = null
    private var SMSNOTIFY: String? = null
    private var INSTALLATION_FORM: String? = null
    private var INSTALLATION_FORM_EXPORT: String? = null
    private var SIGNUP: String? = null
    private var LOCATION: String? = null
    private var STATISTICS: String? = null
    private var STATISTICS_OLD: String? = null
    private var CHART_MONTH: String? = null
    private var CHART_MONTH_OLD: String? = null
    private var CHART_WEEK: String? = null
    private var CHART_WEEK_OLD: String? = null
    private var CHART_DAY: String? = null
    private var CHART_DAY_OLD: String? = null
    private var GETREMINDER: String? = null
    private var COUNTRY_LIST: String? = null
    private var QUESTION_LIST: String? = null
    private var SCOREREPORT: String? = null
    private var VEHICLE_LIST: String? = null
    private var TRIP_TYPE_LIST: String? = null
    private var SCORE_HISTORY: String? = null
    private var SCORE_HISTORY_WEEK: String? = null
    private var SCORE_HISTORY_MONTH: String? = null
    private var SCORE_HISTORY_YEAR: String? = null
    private var MENU_CAR: String? = null
    private var FIRSTTIME_CAR_SAVE: String? = null
    private var FUEL: String? = null
    private var CAR_ADDFUELEXPENSE: String? = null
    private var CAR_EDITFLAG: String? = null
    private var CAR_UPDATEFLAG: String? = null
    private var PROF_IMAGE: String? = null
    private var CAR_ADDREPAIREXPENSE: String? = null
    private var CAR_ADDCARINFO: String? = null
    private var GET_REPAIR_LOG: String? = null
    private var DELETE_LOG: String? = null
    private var CARBRANDS: String? = null
    private var CAR_FUELLOGS: String? = null
    private var CARMODEL: String? = null
    private var CARTRIM: String? = null
    private var API_GETLOCATION: String? = null
    private var SAFETY_GEOFENCE: String? = null
    private var CHANGE_PASSWORD: String? = null
    private var CHANGE_PASSWORDHELPME: String? = null
    private var ACCOUNT_SETTING: String? = null
    private var FORCE_LOGOUT: String? = null
    private var TERMINATE: String? = null
    private var GETACCOUNTINFO: String? = null
    private var UPDATEEMAILID: String? = null
    private var VERIFYEMAIL: String? = null
    private var ACCOUNT_DEACTIVATE: String? = null
    private var PASSWORD_CHECK: String? = null
    private var CHANGE_NAME: String? = null
    private var SHRD_NightTIMEArray: String? = null
    private var GET_NOTIFICATION: String? = null
    private var GET_MEASUREMENT: String? = null
    private var UPDATE_NOTIFICATION: String? = null
    private var FORGOT_PASSWORD: String? = null
    private var GET_SHARE_DETAILS: String? = null
    private var POSTSHARING: String? = null
    private var STOPSHARING: String? = null
    private var OUTOFHOURS: String? = null
    private var COLLISIONALERT: String? = null
    private var HARSHALERT: String? = null
    private var ACCELALERT: String? = null
    private var GET_PRIVACY_SETTINGS_DRIVER: String? = null
    private var SET_PRIVACY_SETTINGS_DRIVER: String? = null
    private var ACCIDENT_CLAIM_FORM: String? = null
    private var SET_ACCIDENT_CLAIM_FORM: String? = null
    private var GET_INCIDENT_REPORT: String? = null
    private var AW_INCIDENT_K: String? = null
    private var DELETE_IMAGE_INCIDENT: String? = null
    private var DELETE_INCIDENT_LIST: String? = null
    private var GET_NEAR_DEALER_LOCATION: String? = null
    private var GET_SERVICE_HISTORY: String? = null
    private var SET_SERVICE_BOOKING: String? = null
    private var UPDATE_SERVICE_FEEDBACK: String? = null
    private var GET_STORE_INFO: String? = null
    private var HELPMEQRSCANNER: String? = null
    private var SHIELDZONESET: String? = null
    private var SHIELDZONEGETLIST: String? = null
    private var SHIELDZONEUPDATE: String? = null
    private var SHIELDZONEEDIT: String? = null
    private var SHIELDZONEDELETE: String? = null
    private var SHIELDZONESETTINGS: String? = null
    private var REFRESHKA: String? = null
    private var RESET_RECOVERY_CODE: String? = null
    private var HELPMEEVENT: String? = null
    private var HELPMELOGIN: String? = null
    private var HELPME_CANCEL: String? = null
    private var HELPMEALERT: String? = null
    private var HELPMEALERTCANCEL: String? = null
    private var HELPMEREMARKSHISTORY: String? = null
    private var HELPMECALLBACK: String? = null
    private var SP_FAMILY_PROFILE_IMAGE: String? = null
    private var SP_FAMILY_PROFILE_NAME: String? = null
    private var GET_FAMILYINFO: String? = null
    private var ADD_FAMILYINFO: String? = null
    private var Reminder_Add_Repair: String? = null
    private var Reminder_Driver_Detail: String? = null
    private var Reminder_Insurance_Detail: String? = null
    private var Reminder_Vechile_Registration: String? = null
    private var Reminder_Vechile_certificate: String? = null
    private var VEHICLE_DIAGNOSTICS: String? = null
    private var WIDGET_VEHICLELIST: String? = null
    private var HelpSupportLink: String? = null
    private var HELPME_DASHBORD: String? = null
    /**
     * These are Int, not Int?, so they can never be null. Each holds 0 from construction until
     * assigned.
     */
    private var PENDING_ID_FOR_Add_Repair = 0
    private var PENDING_ID_FOR_Driver_Detail = 0
    private var PENDING_ID_FOR_Insurance_Detail = 0
    private var PENDING_ID_FOR_Vechile_Registration = 0
    private var PENDING_ID_FOR_Vechile_certificate = 0
    /**
     * This starts null, so callers must null-check it before iterating. The element type maps
     * String to String, and its keys and values are declared non-null.
     */
    private var widget_VehicleList: ArrayList<HashMap<String, String>>? = null
    /**
     * These are non-null private vals whose text equals their names; for example, HELPME_USERTOKEN
     * holds "HELPME_USERTOKEN".
     */
    private val HELP_CARLIST = "HELP_CARLIST"
    private val HELPME_USERTOKEN = "HELPME_USERTOKEN"
    private val HELPME_PUSHFLAG = "HELPME_PUSHFLAG"
    private val HELPME_USERNAME = "HELPME_USERNAME"
    private val HELPME_USERPICURL = "HELPME_USERPICURL"
    private val HELPME_LOCATIONPERMISSION = "HELPME_LOCATIONPERMISSION"
    private val HELPME_PERSONALPERMISSION = "HELPME_PERSONALPERMISSION"
}
