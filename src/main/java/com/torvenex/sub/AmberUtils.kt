package com.torvenex.sub

import android.content.SharedPreferences
import android.graphics.Bitmap
import com.torvenex.dev.Constant
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Every field here is per instance, and the initialisers run top to bottom on each construction.
 * Each new AmberUtils repeats all the ic901dmpd6mavaekekqhjnmqm7 calls and gets its own copy of
 * every flag and value. If any of those calls throws, the constructor throws and no instance is
 * created.
 */
class AmberUtils {
    /**
     * These two are var, unlike the val values from LAST_UPDATE_BODY on. An instance can replace
     * them after construction.
     */
    private var ERROR_ACCESS_CODE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzru")
    private var VERSION_UPDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzs|")
    /**
     * Stays null until something assigns it, so every read must handle the null case.
     */
    private var settings: SharedPreferences? = null
    /**
     * Nullable String fields start as null, which marks a value that was never set. An empty
     * string is a separate state and is not treated the same.
     */
    private var CURRENCYCODE: String? = null
    private var CURRENCYNAME: String? = null
    private var CURRENCYFLAG: String? = null
    private var DISTANCEUNIT: String? = null
    private var FUELUNIT: String? = null
    /**
     * From here the resolved values are val and stay fixed for the life of the instance.
     */
    private val LAST_UPDATE_BODY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzs}")
    private val ESCORTME_NOTIFY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzs~")
    private val ASISTME_NOTIFY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzs\u007f")
    private val MEDICAL_NOTIFY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzsx")
    private val RESPONSE_NOTIFY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzsy")
    private val ACCIDENT_NOTIFY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzsz")
    private val ROADSIDE_NOTIFY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzs{")
    private val STATUS_OPEN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzst")
    private val STATUS_CLOSED = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzsu")
    private val STATUS_INIT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzp|")
    private val STATUS_CANCEL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{~p~")
    /**
     * Each AmberUtils instance builds its own Constant, and no instance shares it with another.
     */
    private var constant = Constant()

    private var LOADINGIMAGE: String? = null
    private var LOADINGIMAGETIME: String? = null
    private var HELPLINK: String? = null
    private var LOADINGIMAGEDASHBOARD: String? = null
    private var NAVILINK: String? = null
    private var PARKEDIDLETIME: String? = null
    private var LASTTRIPSCOMPLETEDTIME: String? = null
    private var AMBERAUTHTOKEN: String? = null
    private var SIGNUPCATOGORY: String? = null
    private var AMBER_WAITINGFLAG: String? = null
    /**
     * These four are var with a resolved starting value, while most neighbouring fields start as
     * null.
     */
    private var SIGNUPHELPMENAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzp}")
    private var SIGNUPHELPMEEMAIL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzp~")
    private var SIGNUPHELPMEPHONE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzp\u007f")
    private var SIGNUPPAKAGETYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzpx")
    private var VINNUMBER: String? = null
    private var SCOREMAPDAS: String? = null
    private var DEVICECATEGORY: String? = null
    private var DEVICELOADINGIMAGE: String? = null
    private var DEVICELOADINGIMAGETIME: String? = null
    private var LOGINPROFILEFLAG: String? = null
    private var REMINDERDATES: String? = null
    private var HELPSUPPORTLINK: String? = null
    private var LOGINFLAG: String? = null
    private var SIGNUPFLAG: String? = null
    private var CARFROM: String? = null
    private val HELPME_DASH_IMG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv@`AEdpreprdD")
    private val HELPME_LINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv@d@@kd@@\u007fcsi\u007fcbF{{{C|\u007fC~|sibG")
    private val UPGRADELINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq~@{{c|{spi\u007fF~@@`@r\t\u007fiiApqr\u007fbrd@@vwd@@G\u007fcsos\u007f@|\u007fi@\u007fathEFtp@")
    private val AU_KE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{z}{")
    private val WHATSAPPNUMBER = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzw@@t\u007fcsc@")
    private val LEGALLINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("@t@G\u007fcsos\u007f@{|~sbC|szD|wE|~")
    private val PRIVACYPOLICYLINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv@d@@{cc\u007fcsos\u007f@koG\u007fcsos\u007f@b\u007f@iiFc@@vwd@@G\u007fcsos\u007f@|\u007fi@\u007fathE@ph{")
    private val SHIELDSUBSCRIPTIONFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzs{vAvsubcpseB~rti")
    private val HELPME_SUBSCRIPTION_LINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("_d\u007ft\u007ft|@{{c|{spi\u007fbbhp\u007fsva\rari\u007f\u007F`s\u007F@is\u007fhhA@Ph")
    private val HELPME_SUBS_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv@{{c|{spi\u007fb`E|wiApqheti{")
    private val HELPME_SHAKE_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv@{{c|{spi\u007fbbspceA`\u007fgi\u007fi")
    private var SHARE_IMAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv~")
    private var PreferenceName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv\u007f")
    private var HelpPreferenceName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzvx")
    private var Latitute = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzvy")
    private var USERTOKEN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzvz")
    private var FAQLINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv{")
    private var STEPCOUNT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzvt")
    private var USERNAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fsw")
    private var USERIMAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzvu")
    private var USERFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzw|")
    private var CARNAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzw}")
    private var SCOREFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzw~")
    private var UserPrimaryEmail = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzw\u007f")
    private var OverSpeedFlag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzwx")
    private var HELP1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzwy")
    private var HELP_UPDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzwz")
    private var HELP2 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzw{")
    private var HELP3 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzwt")
    private var HELP4 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzwu")
    private var HELP5 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzt|")
    private var HELP6 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzt}")
    private var FAMILY_HELP1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzt~")
    private var FAMILY_HELP2 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzt\u007f")
    private var FAMILY_HELP3 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uztx")
    private var MAP_LATITUTE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzty")
    private var MAP_LONGITUTE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uztz")
    private var MAPZONE_LATITUTE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzt{")
    private var MAPZONE_LONGITUTE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uztt")
    private var MAP_LATITUTE_DEALER = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uztu")
    private var MAP_LONGITUTE_DEALER = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzu|")
    private var COMP_MAP_LATITUTE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzu}")
    private var COMP_MAP_LONGITUTE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzu~")
    private var MAP_ADDRESS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzu\u007f")
    private var COMP_MAP_ADDRESS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzux")
    private var MAP_UNIQUE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzuy")
    private var MAP_TIME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzuz")
    private var MAP_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzu{")
    private var GEOLOCATION = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzut")
    private var GEODATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzuu")
    private var IMAGEURL_INSURANCE: String? = null
    private var IMAGEURL_DRIVER: String? = null
    private var IMAGEURL_DRIVER_PIC: String? = null
    private var IMAGEURL_VEHICLECERTIFICATES: String? = null
    private var IMAGEURL_VEHICLEREGISTRATION: String? = null
    private var SHAREDFLAG: String? = null
    private var EMERGENCYCONTACTS: String? = null
    private var SOS_DEVICETYPE: String? = null
    private var SOS_EngineStartImage: String? = null
    private var SOS_EngineStopImage: String? = null
    private var SOS_Image: String? = null
    private var SOS_INCIDENT_IMAGE: String? = null
    private var SOS_TeleCutOffStatus: String? = null
    private var SOS_WarningOff: String? = null
    private var SOS_WarningOn: String? = null
    private var SOS_RecoveryProviderPhone: String? = null
    private var SOS_VehicleRecoveryStatus1: String? = null
    private var SOS_VehicleRecoveryStatusTxt1: String? = null
    private var ALERTS_TRIPS_FILTER_STARTDATE_OLD: String? = null
    private var TRIPS_FILTER_STARTDATE_OLD: String? = null
    private var SOS_RECOVERY_CODE: String? = null
    private var Shield_NightMode: String? = null
    private var Shield_NightStartDate: String? = null
    private var Shield_NightEndDate: String? = null
    private var Shield_NightModeStartTime: String? = null
    private var Shield_NightModeEndTime: String? = null
    private var Shield_ModeType: String? = null
    private var Shield_Hours: String? = null
    private var Shield_SentryModeType: String? = null
    private var Shield_LockModeType: String? = null
    private var Shield_NightModeType: String? = null
    private var ShieldZoneEnableFlag: String? = null
    private var ShieldZoneFlag: String? = null
    private var ShieldZoneCount: String? = null
    private var ActiveZoneCount: String? = null
    private var ActiveShieldCount: String? = null
    private var SOSRecoveryStatus: String? = null
    private var SOSRecoveryStatusTxt: String? = null
    private var ProximityAlerts: String? = null
    private var ProximityDistance: String? = null
    private var ReminderUpdateFlag: String? = null
    private var Country: String? = null
    private var ProximityTxt: String? = null
    private var SHRD_GFCORD: String? = null
    private var SHRD_ZONECORD: String? = null
    private var SHRD_GFRADIUS: String? = null
    private var SHRD_IDLETIME: String? = null
    private var SHRD_IDLETIMESTATUS: String? = null
    private var SHRD_VIBRATIONSTATUS: String? = null
    private var SHRD_NOTIFYSTATUS: String? = null
    private var SHRD_NOTIFYSTARTTIME: String? = null
    private var SHRD_NOTIFYENDTIME: String? = null
    private var BITMAPSTR: String? = null
    private var SHRD_COLLISONSTATUS: String? = null
    private var SHRD_HARSHSTATUS: String? = null
    private var SHRD_ACCELSTATUS: String? = null
    private var SHRD_ACCELSTATUSFLAG: String? = null
    private var ZONE_SHRD_GFCORD: String? = null
    private var ZONESHRD_GFRADIUS: String? = null
    private var ZONESHRD_START: String? = null
    private var ZONESHRD_END: String? = null
    private var ZONE_SHRD_GFLOCATION: String? = null
    private var SHRD_COLLISONSTATUSFLAG: String? = null
    private var SHRD_HARSHSTATUSFLAG: String? = null
    private var SHRD_FTQUETIME: String? = null
    private var SHRD_OVRSPDLMT: String? = null
    private var SHRD_EMRGNYCNT: String? = null
    private var SHRD_PHONE: String? = null
    private var SHRD_FAMILYPEOPLE: String? = null
    private var SHRD_RECORYCNT: String? = null
    private var SHRD_DEVICEPHONE: String? = null
    private var SHRD_DEVICEPHONEFLAG: String? = null
    private var SHRD_GEOSTARTTIME: String? = null
    private var SHRD_GEOENDTIME: String? = null
    private var SHRD_ZONEGEOSTARTTIME: String? = null
    private var SHRD_ZONEGEOENDTIME: String? = null
    private var SHRD_GFLOCATION: String? = null
    private var SHRD_ZONELOCATION: String? = null
    private var THEME_POSITION: String? = null
    private var SHRD_DOORSTATUS: String? = null
    private var SHRD_DOOROPTION: String? = null
    private var TRIPS_FILTER: String? = null
    private var TRIPS_FILTER_STARTDATE: String? = null
    private var TRIPS_FILTER_ENDDATE: String? = null
    private var TRIPS_TYPE: String? = null
    private var TRIPS_FILTER_ENDDATE_OLD: String? = null
    private var ALERTS_TRIPS_FILTER: String? = null
    private var ALERTS_TRIPS_FILTER_STARTDATE: String? = null
    private var ALERTS_TRIPS_FILTER_ENDDATE: String? = null
    private var SCORE_ALERTS_TRIPS_FILTER: String? = null
    private var SCORE_ALERTS_TRIPS_FILTER_STARTDATE: String? = null
    private var SCORE_ALERTS_TRIPS_FILTER_ENDDATE: String? = null
    private var MAP_LAST_TRIP_COMPLETE_FLAG: String? = null
    private var FLEETTYPE: String? = null
    private var FLEETMSG: String? = null
    private val HELPME_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzpy")
    private val JAMHELPME_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzpz")
    /**
     * Starts false on every new instance, so no state carries over from an earlier instance.
     */
    private var Helpme_Profile_FLAG: Boolean = false
    private val JAMHELPME_LOADSCREEN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzp{")
    /**
     * A val initialised to null stays null for the whole life of the instance, and HELPME_Call
     * below follows the same rule.
     */
    private val HELPME_PROFILE_COMPLETEFLAG: String? = null
    private val HELPME_Key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzpt")
    private val HELPME_Call: String? = null
    private val guardFlag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzpu")
    private val roadSIDE_F = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq|")
    private val accidENT_F = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq}")
    private val mediCAL_F = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq~")
    private val upgrageTxt = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq\u007f")
    private val HELPME_NOTIFY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqx")
    /**
     * FRAGM_FLAG copies this value at construction. It is a var, so a later change to FRAGM_FLAG
     * leaves DASH_FLAG as it was.
     */
    private val DASH_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqy")
    private val TRIP_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqz")
    private val ALERT_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq{")
    private val INFO_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqt")
    private val SCORE_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqu")
    private val NAVI_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv|")
    private val ZONE_EMPTY_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
    private val HELP_DIALOUGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv}")
    // Must follow DASH_FLAG so it starts out with that value
    private var FRAGM_FLAG = DASH_FLAG
    private var SUB_START_DATE: String? = null
    private var SUB_END_DATE: String? = null
    private var SIGNUPCOUNTRYNAME: String? = null
    private var SP_CAR_MODELID: String? = null
    private var SP_CAR_MILEAGE: String? = null
    private var SP_FUEL_TOTAL: String? = null
    private var SERVERTIME: String? = null
    private var SP_FUEL_CURRENT: String? = null
    private var SP_CAR_FUELCOST: String? = null
    private var SP_CAR_ODAMETER: String? = null
    private var SP_CAR_REMINDER: String? = null
    private var SP_CAR_MAKEID: String? = null
    private var IMEI: String? = null
    private var SP_CAR_NAME: String? = null
    private var SP_CAR_COLOR: String? = null

    private var SP_CAR_IMAGE: String? = null
    private var SP_CAR_BRAND: String? = null
    private var SP_CAR_MODEL: String? = null
    private var SP_CAR_FUELTYPE: String? = null
    private var SP_CAR_YEAR: String? = null
    private var SP_CAR_VINNO: String? = null
    private var SP_CAR_PLATENO: String? = null
    private var SP_CAR_TRIM: String? = null
    private var SP_CAR_BRANDIMAGE: String? = null
    private var SP_CAR_FUELLOGAMOUNT: String? = null
    private var SP_CAR_FUELLOGDATE: String? = null
    private var SP_CAR_REPAIRLOGAMOUNT: String? = null
    private var SP_CAR_REPAIRLOGDATE: String? = null
    private var SP_CAR_SEATINGCAPACITY: String? = null
    private var SP_CAR_VEHICLETYPE: String? = null
    private var LANGUAGE: String? = null
    private var FINGFLAG: String? = null
    private var GOTPASSWORD: String? = null
    private var FINGFLAGPASS: String? = null
    private var PASSFLAG: String? = null
    private var CHANGELANGFLAG: String? = null
    /**
     * These Bitmap references start as null. Once set, they keep their images reachable for as
     * long as this instance is reachable.
     */
    private var BITMAPDASH: Bitmap? = null
    private var BITMAPHELPDASH: Bitmap? = null
    private var BITMAPLOGIN: Bitmap? = null

    /**
     * Boolean flags start false and the selection position starts at 0 on each new instance.
     */
    private var BITMAPEQUAL = false
    private var REQUEST_FLAG = false
    private var OTHER_REQUEST = false
    private var logflag = false
    private var triplistflag = false
    private var mRecyleviewSelectPos = 0

    /**
     * This _QR group has nineteen fields, but the unsuffixed SP_CAR_DUP group has only twelve.
     * Only the names from MODELID to TRIM have a counterpart in both groups.
     */
    private var SP_CAR_DUP_MODELID_QR: String? = null
    private var SP_CAR_DUP_MAKEID_QR: String? = null
    private var SP_CAR_DUP_NAME_QR: String? = null
    private var SP_CAR_DUP_COLOR_QR: String? = null
    private var SP_CAR_DUP_IMAGE_QR: String? = null
    private var SP_CAR_DUP_BRAND_QR: String? = null
    private var SP_CAR_DUP_MODEL_QR: String? = null
    private var SP_CAR_DUP_FUELTYPE_QR: String? = null
    private var SP_CAR_DUP_YEAR_QR: String? = null
    private var SP_CAR_DUP_VINNO_QR: String? = null
    private var SP_CAR_DUP_PLATENO_QR: String? = null
    private var SP_CAR_DUP_TRIM_QR: String? = null
    private var SP_CAR_DUP_BRANDIMAGE_QR: String? = null
    private var SP_CAR_DUP_FUELLOGAMOUNT_QR: String? = null
    private var SP_CAR_DUP_FUELLOGDATE_QR: String? = null
    private var SP_CAR_DUP_REPAIRLOGAMOUNT_QR: String? = null
    private var SP_CAR_DUP_REPAIRLOGDATE_QR: String? = null
    private var SP_CAR_DUP_SEATCAPACITY_QR: String? = null
    private var SP_CAR_DUP_VEHICLETYPE_QR: String? = null

    /**
     * This group ends at TRIM and has no brand image, fuel log, repair log, seat capacity or
     * vehicle type field.
     */
    private var SP_CAR_DUP_MODELID: String? = null
    private var SP_CAR_DUP_MAKEID: String? = null
    private var SP_CAR_DUP_NAME: String? = null
    private var SP_CAR_DUP_COLOR: String? = null
    private var SP_CAR_DUP_IMAGE: String? = null
    private var SP_CAR_DUP_BRAND: String? = null
    private var SP_CAR_DUP_MODEL: String? = null
    private var SP_CAR_DUP_FUELTYPE: String? = null
    private var SP_CAR_DUP_YEAR: String? = null
    private var SP_CAR_DUP_VINNO: String? = null
    private var SP_CAR_DUP_PLATENO: String? = null
    private var SP_CAR_DUP_TRIM: String? = null

    companion object {
        /**
         * Companion fields are shared by every AmberUtils instance and set once, when the
         * companion is first accessed, unlike the per-instance fields above.
         */
        private lateinit var M_BAMBER_KEN: String
        /**
         * The also block copies the same result into M_BAMBER_KEN while the companion object
         * initialises, so the lateinit field is set before any code can read it and cannot throw
         * UninitializedPropertyAccessException. The two fields are not linked: reassigning
         * AMB_M_BAMBER_KEN later leaves M_BAMBER_KEN holding the first value.
         */
        private var AMB_M_BAMBER_KEN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{").also { M_BAMBER_KEN = it }
    }

}
