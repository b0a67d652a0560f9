/*
 * Holds preference keys, flag names and service endpoint URLs for the app, plus helper methods
 * that use those keys to format dates, read JSON, pick distance and fuel unit labels, store
 * bitmaps, geocode coordinates and show dialogs. Each instance sets its own fields when it is
 * constructed, and the init block builds the endpoint URLs from the Constant domains and path, so
 * values assigned on one instance are not seen by another. Callers read a key from an instance and
 * pass their own SharedPreferences into the unit, bitmap and geocoding helpers, which read and
 * write those preferences directly. Address lookup starts in getMyLocationAddress and falls back
 * to reverseGeocode, and both record the outcome under GEOLOCATION and GEODATE. The companion
 * holds the values shared by every instance, and the getX methods and lower-first properties at
 * the end are other ways to reach the same fields.
 */
package com.torvenex.sub

import android.content.SharedPreferences
import android.graphics.Bitmap
import com.torvenex.dev.Constant
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.ArrayList
import java.util.HashMap
import com.telnenor.security.StringDecryptor
import android.content.Context
import android.location.Geocoder
import android.net.ConnectivityManager
import android.provider.Settings
import com.torvenex.DebugLog
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONException
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import android.util.Patterns
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.text.NumberFormat
import java.util.concurrent.TimeUnit
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.location.Address
import android.location.Location
import android.util.TypedValue
import com.renrafen.utils.GoogleReverseGeocodeXmlHandler
import com.torvenex.R
import com.torvenex.BuildConfig
import com.google.android.gms.maps.model.LatLng
import java.io.InputStreamReader
import java.io.StringReader
import java.net.HttpURLConnection
import java.net.URL
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import kotlin.math.pow
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.torvenex.helpme.api.EnableInft
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.Toast
import com.renrafen.utils.GoogleAnalyticsApplication

/**
 * Every construction runs all the field initializers and the init block again, so each new
 * AmberUtils re-resolves its strings and rebuilds its endpoint URLs; callers that need to see one
 * another's assignments must share an instance or use the companion fields.
 */
class AmberUtils (context: Context? = null) {
    /**
     * Initializers in this class run once per construction, top to bottom in source order,
     * interleaved with the init block near the end, so a field initializer may only read fields
     * declared above it.
     */
    var ERROR_ACCESS_CODE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzru")
    var VERSION_UPDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzs|")
    private var settings: SharedPreferences? = null
    val LAST_UPDATE_BODY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzs}")
    private val ESCORTME_NOTIFY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzs~")
    private val ASISTME_NOTIFY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzs\u007f")
    val MEDICAL_NOTIFY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzsx")
    val RESPONSE_NOTIFY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzsy")
    val ACCIDENT_NOTIFY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzsz")
    val ROADSIDE_NOTIFY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzs{")
    private val STATUS_OPEN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzst")
    val STATUS_CLOSED = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzsu")
    val STATUS_INIT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzp|")
    val STATUS_CANCEL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{~p~")
    /**
     * Created here because the init block reads APP_DOMAIN, APP_DOMAIN1, APP_PATH and
     * APP_HELPME_DOMAIN from it to build every endpoint URL; since Kotlin initializes in source
     * order, this declaration has to stay above that init block.
     */
    private var constant = Constant()

    /**
     * These four are var with a resolved starting value.
     */
    var SIGNUPHELPMENAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzp}")
    var SIGNUPHELPMEEMAIL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzp~")
    var SIGNUPHELPMEPHONE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzp\u007f")
    var SIGNUPPAKAGETYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzpx")
    /**
     * The init block copies this value into REPORT_TYPE, DISTANCE_UNIT_SCORE and
     * DASHBOARD_DISPLAY_FLAG, so those three start out equal to it; reassigning HELPME_DASH_IMG is
     * not possible (val) and reassigning any of the three does not affect the others.
     */
    val HELPME_DASH_IMG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv@`AEdpreprdD")
    val HELPME_LINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv@d@@kd@@\u007fcsi\u007fcbF{{{C|\u007fC~|sibG")
    val UPGRADELINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq~@{{c|{spi\u007fF~@@`@r\t\u007fiiApqr\u007fbrd@@vwd@@G\u007fcsos\u007f@|\u007fi@\u007fathEFtp@")
    /**
     * Preference key that getInSID looks up in the preference file named by PreferenceName.
     */
    private val AU_KE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{z}{")
    private val WHATSAPPNUMBER = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzw@@t\u007fcsc@")
    val LEGALLINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("@t@G\u007fcsos\u007f@{|~sbC|szD|wE|~")
    val PRIVACYPOLICYLINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv@d@@{cc\u007fcsos\u007f@koG\u007fcsos\u007f@b\u007f@iiFc@@vwd@@G\u007fcsos\u007f@|\u007fi@\u007fathE@ph{")
    val SHIELDSUBSCRIPTIONFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzs{vAvsubcpseB~rti")
    val HELPME_SUBSCRIPTION_LINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("_d\u007ft\u007ft|@{{c|{spi\u007fbbhp\u007fsva\rari\u007f\u007F`s\u007F@is\u007fhhA@Ph")
    val HELPME_SUBS_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv@{{c|{spi\u007fb`E|wiApqheti{")
    /**
     * The init block copies this value into FORCE_PW_RESET_FLAG, so the two start out equal; only
     * FORCE_PW_RESET_FLAG can be reassigned later.
     */
    val HELPME_SHAKE_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv@{{c|{spi\u007fbbspceA`\u007fgi\u007fi")
    private var SHARE_IMAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv~")
    @JvmField
    var PreferenceName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv\u007f")
    private var HelpPreferenceName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzvx")
    /**
     * Private, so Kotlin generates no accessor for it and the explicit getLatitute/setLatitute
     * below can use the plain names.
     */
    private var Latitute = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzvy")
    @JvmField
    var USERTOKEN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzvz")
    @JvmField
    var FAQLINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv{")
    @JvmField
    var STEPCOUNT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzvt")
    @JvmField
    var USERNAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fsw")
    private var USERIMAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzvu")
    private var USERFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzw|")
    @JvmField
    var CARNAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzw}")
    @JvmField
    var SCOREFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzw~")
    private var UserPrimaryEmail = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzw\u007f")
    private var OverSpeedFlag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzwx")
    @JvmField
    var HELP1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzwy")
    @JvmField
    var HELP_UPDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzwz")
    @JvmField
    var HELP2 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzw{")
    @JvmField
    var HELP3 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzwt")
    @JvmField
    var HELP4 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzwu")
    private var HELP5 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzt|")
    private var HELP6 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzt}")
    private var FAMILY_HELP1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzt~")
    private var FAMILY_HELP2 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzt\u007f")
    private var FAMILY_HELP3 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uztx")
    @JvmField
    var MAP_LATITUTE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzty")
    @JvmField
    var MAP_LONGITUTE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uztz")
    private var MAPZONE_LATITUTE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzt{")
    private var MAPZONE_LONGITUTE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uztt")
    private var MAP_LATITUTE_DEALER = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uztu")
    private var MAP_LONGITUTE_DEALER = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzu|")
    /**
     * Preference keys for the last coordinates getMyLocationAddress geocoded; it compares new
     * coordinates with the stored text using exact Double equality after parsing.
     */
    private var COMP_MAP_LATITUTE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzu}")
    private var COMP_MAP_LONGITUTE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzu~")
    var MAP_ADDRESS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzu\u007f")
    /**
     * Preference key for the address text getMyLocationAddress stores alongside COMP_MAP_LATITUTE
     * and COMP_MAP_LONGITUTE.
     */
    private var COMP_MAP_ADDRESS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzux")
    /**
     * Preference key whose stored value reverseGeocode appends as the last part of its request
     * URL.
     */
    var MAP_UNIQUE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzuy")
    var MAP_TIME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzuz")
    var MAP_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzu{")
    /**
     * Preference key under which getMyLocationAddress and reverseGeocode record the outcome of a
     * lookup, writing one of two resolved marker values.
     */
    private var GEOLOCATION = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzut")
    /**
     * Preference key holding the day, in currentdate() form, on which reverseGeocode last failed;
     * getMyLocationAddress skips geocoding while this equals today's value.
     */
    private var GEODATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzuu")
    val HELPME_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzpy")
    val JAMHELPME_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzpz")
    /**
     * Plain Boolean, also reachable through getHelpme_Profile_FLAG, setHelpme_Profile_FLAG and the
     * helpme_Profile_FLAG property further down.
     */
    var Helpme_Profile_FLAG: Boolean = false
    val JAMHELPME_LOADSCREEN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzp{")
    val HELPME_Key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzpt")
    private val guardFlag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzpu")
    val roadSIDE_F = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq|")
    val accidENT_F = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq}")
    val mediCAL_F = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq~")
    val upgrageTxt = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq\u007f")
    val HELPME_NOTIFY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqx")
    /**
     * Private, and FRAGM_FLAG below copies its value when the instance is built.
     */
    private val DASH_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqy")
    private val TRIP_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqz")
    val ALERT_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq{")
    @JvmField
    val INFO_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqt")
    private val SCORE_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqu")
    @JvmField
    val NAVI_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv|")
    /**
     * Resolved from the same argument that zeroForEmptyValue returns, that mins_roundoff prefixes
     * and that IntegerCheck uses for null input.
     */
    private val ZONE_EMPTY_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
    @JvmField
    val HELP_DIALOUGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv}")
    // Must follow DASH_FLAG so it starts out with that value
    @JvmField
    var FRAGM_FLAG = DASH_FLAG

    /**
     * Declared without an initializer and not lateinit, so Kotlin requires the init block to
     * assign each of these before construction ends; removing one of those assignments is a
     * compile error.
     */
    var SP_CAR_MODEL: String?
    var SP_CAR_FUELTYPE: String?
    var SP_CAR_YEAR: String?
    var SP_CAR_VINNO: String?
    var SP_CAR_PLATENO: String?
    var SP_CAR_TRIM: String?
    var SP_CAR_BRANDIMAGE: String?
    var SP_CAR_FUELLOGAMOUNT: String?
    var SP_CAR_FUELLOGDATE: String?
    var SP_CAR_REPAIRLOGAMOUNT: String?
    var SP_CAR_REPAIRLOGDATE: String?
    var SP_CAR_SEATINGCAPACITY: String?
    var SP_CAR_VEHICLETYPE: String?
    var FINGFLAG: String?
    var GOTPASSWORD: String?
    var FINGFLAGPASS: String?
    var PASSFLAG: String?
    var CHANGELANGFLAG: String?
    var BITMAPDASH: Bitmap? = null
    /**
     * Also exposed as the bITMAPHELPDASH property at the end of the class, which reads and writes
     * this same field.
     */
    var BITMAPHELPDASH: Bitmap? = null
    private var BITMAPLOGIN: Bitmap? = null

    private var BITMAPEQUAL = false
    /**
     * Both flags are also read and written through getREQUEST_FLAG/setREQUEST_FLAG and
     * getOTHER_REQUEST/setOTHER_REQUEST.
     */
    var REQUEST_FLAG = false
    var OTHER_REQUEST = false
    /**
     * Gates Logcats; it is private and only assigned here, so within this class it stays false and
     * Logcats does not reach DebugLog.log.
     */
    private var logflag = false
    private var triplistflag = false
    private var mRecyleviewSelectPos = 0

    /**
     * Like the block above, these nullable properties have no initializer and get their values in
     * the init block.
     */
    var SP_CAR_DUP_MODELID_QR: String?
    var SP_CAR_DUP_MAKEID_QR: String?
    private var SP_CAR_DUP_NAME_QR: String?
    var SP_CAR_DUP_COLOR_QR: String?
    private var SP_CAR_DUP_IMAGE_QR: String?
    var SP_CAR_DUP_BRAND_QR: String?
    var SP_CAR_DUP_MODEL_QR: String?
    var SP_CAR_DUP_FUELTYPE_QR: String?
    var SP_CAR_DUP_YEAR_QR: String?
    private var SP_CAR_DUP_VINNO_QR: String?
    var SP_CAR_DUP_PLATENO_QR: String?
    var SP_CAR_DUP_TRIM_QR: String?
    var SP_CAR_DUP_BRANDIMAGE_QR: String?
    private var SP_CAR_DUP_FUELLOGAMOUNT_QR: String?
    private var SP_CAR_DUP_FUELLOGDATE_QR: String?
    private var SP_CAR_DUP_REPAIRLOGAMOUNT_QR: String?
    private var SP_CAR_DUP_REPAIRLOGDATE_QR: String?
    var SP_CAR_DUP_SEATCAPACITY_QR: String?
    var SP_CAR_DUP_VEHICLETYPE_QR: String?

    var SP_CAR_DUP_MODELID: String?
    var SP_CAR_DUP_MAKEID: String?
    var SP_CAR_DUP_NAME: String?
    var SP_CAR_DUP_COLOR: String?
    var SP_CAR_DUP_IMAGE: String?
    var SP_CAR_DUP_BRAND: String?
    var SP_CAR_DUP_MODEL: String?
    var SP_CAR_DUP_FUELTYPE: String?
    var SP_CAR_DUP_YEAR: String?
    var SP_CAR_DUP_VINNO: String?
    var SP_CAR_DUP_PLATENO: String?
    var SP_CAR_DUP_TRIM: String?

    companion object {
        // const values are inlined into callers at compile time, so changing one requires
        // recompiling the code that uses it.
        const val TIMELINE_RESPONSE_CODE0 = 0
        const val TIMELINE_RESPONSE_CODE1 = 1
        const val TIMELINE_RESPONSE_CODE2 = 2
        const val TIMELINE_RESPONSE_CODE4 = 4

        /**
         * Companion fields are shared by every AmberUtils instance and first set when the
         * companion is first accessed, unlike the per-instance fields above.
         */
        lateinit var M_BAMBER_KEN: String
        // Reading AMB_M_BAMBER_KEN's initializer also assigns M_BAMBER_KEN through also, so both
        // companion fields hold the same value once the companion is initialized; after that they
        // change independently.
        var AMB_M_BAMBER_KEN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{").also { M_BAMBER_KEN = it }

        // Reads M_BAMBER_KEN on each access, so it reflects any later setM_BAMBER_KEN or
        // m_BAMBER_KEN assignment.
        val auth: String
            get() = M_BAMBER_KEN

        // Reads AMB_M_BAMBER_KEN on each access, not a copy taken at startup.
        val ambAuth: String
            get() = AMB_M_BAMBER_KEN
        // Call forms callers use for M_BAMBER_KEN.
        @get:JvmName("m_BAMBER_KEN_get") @set:JvmName("m_BAMBER_KEN_set")
        var m_BAMBER_KEN get() = M_BAMBER_KEN; set(v) { M_BAMBER_KEN = v }
        // The lateinit var already generates a JVM method named setM_BAMBER_KEN(String) on the
        // companion; @JvmName renames this explicit one so the two signatures do not clash, while
        // Kotlin callers still write setM_BAMBER_KEN(v).
        @JvmName("setM_BAMBER_KEN_") fun setM_BAMBER_KEN(v: String) { M_BAMBER_KEN = v }
    }


    /**
     * These values are assigned at construction in source order; DEVICELOADINGIMAGE and
     * DEVICELOADINGIMAGETIME further down read two of them.
     */
    var LOADINGIMAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var LOADINGIMAGETIME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var CURRENCYCODE=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var CURRENCYNAME=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var CURRENCYFLAG=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var NAVILINK=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var LOADINGIMAGEDASHBOARD=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var HELPLINK=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var PARKEDIDLETIME=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var LASTTRIPSCOMPLETEDTIME=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var AMBERAUTHTOKEN=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SIGNUPCATOGORY=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var AMBER_WAITINGFLAG=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var VINNUMBER=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SCOREMAPDAS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    val HELPME_PROFILE_COMPLETEFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    val HELPME_Call = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SUB_START_DATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SUB_END_DATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SIGNUPCOUNTRYNAME= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var HELPSUPPORTLINK= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var LOGINPROFILEFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var DEVICECATEGORY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    /**
     * Copies the value LOADINGIMAGE holds at construction; strings are immutable, so later
     * assignments to LOADINGIMAGE do not change DEVICELOADINGIMAGE, and the same holds for the
     * next line.
     */
    var DEVICELOADINGIMAGE = LOADINGIMAGE
    var DEVICELOADINGIMAGETIME = LOADINGIMAGETIME


      var REMINDERDATES = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
      var LOGINFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
      var SIGNUPFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
      var CARFROM = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var IMAGEURL_INSURANCE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var IMAGEURL_DRIVER = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var IMAGEURL_DRIVER_PIC = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var IMAGEURL_VEHICLECERTIFICATES = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var IMAGEURL_VEHICLEREGISTRATION = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var  SHAREDFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var  EMERGENCYCONTACTS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var SOS_DEVICETYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var SOS_EngineStartImage = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var SOS_EngineStopImage = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var SOS_Image = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var SOS_INCIDENT_IMAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SOS_TeleCutOffStatus = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var SOS_WarningOff = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var SOS_WarningOn = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var SOS_RecoveryProviderPhone = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var SOS_VehicleRecoveryStatus1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var SOS_VehicleRecoveryStatusTxt1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var ALERTS_TRIPS_FILTER_STARTDATE_OLD = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var TRIPS_FILTER_STARTDATE_OLD = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var SOS_RECOVERY_CODE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var Shield_NightMode = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var Shield_NightModeStartTime = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var Shield_NightModeEndTime = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var Shield_ModeType = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var Shield_Hours = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var Shield_SentryModeType = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var Shield_LockModeType = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var Shield_NightModeType = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var ShieldZoneEnableFlag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var ShieldZoneFlag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var Shield_NightStartDate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var Shield_NightEndDate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var ShieldZoneCount = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var ActiveZoneCount = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var ActiveShieldCount = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var SOSRecoveryStatus = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var SOSRecoveryStatusTxt = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var ProximityAlerts = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var ProximityDistance = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var ReminderUpdateFlag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var Country = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
     var ProximityTxt = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")


    /**
     * Keys for stored geofence, zone, idle, alert and device-phone settings; many have lower-first
     * property forms at the end of the class that read and write these same fields.
     */
    var SHRD_GFCORD = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_ZONECORD = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_GFRADIUS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_IDLETIME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_IDLETIMESTATUS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_VIBRATIONSTATUS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_NOTIFYSTATUS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_NOTIFYSTARTTIME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_NOTIFYENDTIME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var BITMAPSTR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_COLLISONSTATUS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_HARSHSTATUS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_ACCELSTATUS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_ACCELSTATUSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var ZONE_SHRD_GFCORD = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var ZONESHRD_GFRADIUS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var ZONESHRD_START = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var ZONESHRD_END = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var ZONE_SHRD_GFLOCATION = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_COLLISONSTATUSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_HARSHSTATUSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_FTQUETIME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_OVRSPDLMT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_EMRGNYCNT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_PHONE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_FAMILYPEOPLE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_RECORYCNT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_DEVICEPHONE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    var SHRD_DEVICEPHONEFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

    /**
     * Resolved through StringDecryptor.decrypt rather than the q4etlbsnckoasn710k7l69ii7n call
     * used for guardFlag, though the argument text is the same; getGaURD_F returns it.
     */
    val gaURD_F: String = StringDecryptor.decrypt("uzpu")


    fun getINFO_FLAG(): String {
        return INFO_FLAG
    }

    /**
     * SCORE_FLAG is private, so no JVM getter is generated for it and this public method is the
     * only way to read it from outside.
     */
    fun getSCORE_FLAG(): String {
        return SCORE_FLAG
    }

    fun getNAVI_FLAG(): String {
        return NAVI_FLAG
    }

    fun getZONE_EMPTY_FLAG(): String {
        return ZONE_EMPTY_FLAG
    }

    fun getHELP_DIALOUGE(): String {
        return HELP_DIALOUGE
    }


    fun getFRAGM_FLAG(): String {
        return FRAGM_FLAG
    }

    fun setFRAGM_FLAG(FRAGM_FLAG: String) {
        this.FRAGM_FLAG = FRAGM_FLAG
    }


    /////////////
    //SHARED UTILS
    //////////////

    fun getSHARE_IMAGE(): String {
        // SHARE_IMAGE is private, so this getter and the setter below are the only outside access
        // to it.
        return SHARE_IMAGE
    }

    fun setSHARE_IMAGE(SHARE_IMAGE: String) {
        this.SHARE_IMAGE = SHARE_IMAGE
    }

    /////////////
    //AMBER PREFERENCE
    //////////////

    fun getPreferenceName(): String {
        // Also reachable through the preferenceName property near the end, which reads and writes
        // the same PreferenceName field.
        return PreferenceName
    }

    fun setPreferenceName(preferenceName: String) {
        PreferenceName = preferenceName
    }

    fun getHelpPreferenceName(): String {
        // The helpPreferenceName property near the end is another accessor for this same field.
        return HelpPreferenceName
    }

    fun setHelpPreferenceName(helpPreferenceName: String) {
        HelpPreferenceName = helpPreferenceName
    }


    fun getLatitute(): String {
        return Latitute
    }

    fun setLatitute(latitute: String) {
        Latitute = latitute
    }


    fun getUSERTOKEN(): String {
        // USERTOKEN is also exposed as the uSERTOKEN and usertoken properties; all three names
        // read and write one field.
        return USERTOKEN
    }


    fun setUSERTOKEN(USERTOKEN: String) {
        this.USERTOKEN = USERTOKEN
    }


    fun getFAQLINK(): String {
        return FAQLINK
    }

    fun setFAQLINK(FAQLINK: String) {
        this.FAQLINK = FAQLINK
    }

    fun getSTEPCOUNT(): String {
        return STEPCOUNT
    }

    fun setSTEPCOUNT(STEPCOUNT: String) {
        this.STEPCOUNT = STEPCOUNT
    }

    fun getUSERNAME(): String {
        return USERNAME
    }

    fun setUSERNAME(USERNAME: String) {
        this.USERNAME = USERNAME
    }

    fun getUSERIMAGE(): String {
        return USERIMAGE
    }

    fun setUSERIMAGE(USERIMAGE: String) {
        this.USERIMAGE = USERIMAGE
    }

    fun getUSERFLAG(): String {
        // USERFLAG is private, so this getter and the setter below are the only outside access.
        return USERFLAG
    }

    fun setUSERFLAG(USERFLAG: String) {
        this.USERFLAG = USERFLAG
    }


    fun getCARNAME(): String {
        return CARNAME
    }

    fun setCARNAME(CARNAME: String) {
        this.CARNAME = CARNAME
    }


    fun getSCOREFLAG(): String {
        return SCOREFLAG
    }

    fun setSCOREFLAG(SCOREFLAG: String) {
        this.SCOREFLAG = SCOREFLAG
    }

    fun getUserPrimaryEmail(): String {
        // UserPrimaryEmail is private; only this getter and the setter below expose it.
        return UserPrimaryEmail
    }

    fun setUserPrimaryEmail(userPrimaryEmail: String) {
        UserPrimaryEmail = userPrimaryEmail
    }

    fun getOverSpeedFlag(): String {
        return OverSpeedFlag
    }

    fun setOverSpeedFlag(overSpeedFlag: String) {
        OverSpeedFlag = overSpeedFlag
    }

    fun getHELP1(): String {
        return HELP1
    }

    fun setHELP1(HELP1: String) {
        this.HELP1 = HELP1
    }

    fun getHELP_UPDATE(): String {
        return HELP_UPDATE
    }

    fun setHELP_UPDATE(HELP_UPDATE: String) {
        this.HELP_UPDATE = HELP_UPDATE
    }

    fun getHELP2(): String {
        return HELP2
    }

    fun setHELP2(HELP2: String) {
        this.HELP2 = HELP2
    }

    fun getHELP3(): String {
        return HELP3
    }

    fun setHELP3(HELP3: String) {
        this.HELP3 = HELP3
    }

    fun getHELP4(): String {
        return HELP4
    }

    fun setHELP4(HELP4: String) {
        this.HELP4 = HELP4
    }

    fun getHELP5(): String {
        // HELP5 and HELP6 are private, unlike HELP1 to HELP4, which are @JvmField and can also be
        // read directly.
        return HELP5
    }

    fun setHELP5(HELP5: String) {
        this.HELP5 = HELP5
    }

    fun getHELP6(): String {
        return HELP6
    }

    fun setHELP6(HELP6: String) {
        this.HELP6 = HELP6
    }

    fun getFAMILY_HELP1(): String {
        // The FAMILY_HELP fields are private, so these getter/setter pairs are their only access.
        return FAMILY_HELP1
    }

    fun setFAMILY_HELP1(FAMILY_HELP1: String) {
        this.FAMILY_HELP1 = FAMILY_HELP1
    }

    fun getFAMILY_HELP2(): String {
        return FAMILY_HELP2
    }

    fun setFAMILY_HELP2(FAMILY_HELP2: String) {
        this.FAMILY_HELP2 = FAMILY_HELP2
    }

    fun getFAMILY_HELP3(): String {
        return FAMILY_HELP3
    }

    fun setFAMILY_HELP3(FAMILY_HELP3: String) {
        this.FAMILY_HELP3 = FAMILY_HELP3
    }

    fun getMAP_LATITUTE(): String {
        return MAP_LATITUTE
    }

    fun setMAP_LATITUTE(MAP_LATITUTE: String) {
        this.MAP_LATITUTE = MAP_LATITUTE
    }

    fun getMAP_LONGITUTE(): String {
        return MAP_LONGITUTE
    }

    fun setMAP_LONGITUTE(MAP_LONGITUTE: String) {
        this.MAP_LONGITUTE = MAP_LONGITUTE
    }


    fun getMAPZONE_LATITUTE(): String {
        // Zone coordinate keys are private; these accessors are the only way callers reach them.
        return MAPZONE_LATITUTE
    }

    fun setMAPZONE_LATITUTE(MAPZONE_LATITUTE: String) {
        this.MAPZONE_LATITUTE = MAPZONE_LATITUTE
    }

    fun getMAPZONE_LONGITUTE(): String {
        return MAPZONE_LONGITUTE
    }

    fun setMAPZONE_LONGITUTE(MAPZONE_LONGITUTE: String) {
        this.MAPZONE_LONGITUTE = MAPZONE_LONGITUTE
    }

    /**
     * SHOWDEALER ON DASHBOARD
     */

    fun getMAP_LATITUTE_DEALER(): String {
        // Dealer coordinate keys are private and reached only through these accessors.
        return MAP_LATITUTE_DEALER
    }

    fun setMAP_LATITUTE_DEALER(MAP_LATITUTE_DEALER: String) {
        this.MAP_LATITUTE_DEALER = MAP_LATITUTE_DEALER
    }

    fun getMAP_LONGITUTE_DEALER(): String {
        return MAP_LONGITUTE_DEALER
    }

    fun setMAP_LONGITUTE_DEALER(MAP_LONGITUTE_DEALER: String) {
        this.MAP_LONGITUTE_DEALER = MAP_LONGITUTE_DEALER
    }


    fun getCOMP_MAP_LATITUTE(): String {
        // getMyLocationAddress uses these same two fields as preference keys for the coordinates
        // it last stored.
        return COMP_MAP_LATITUTE
    }

    fun setCOMP_MAP_LATITUTE(COMP_MAP_LATITUTE: String) {
        this.COMP_MAP_LATITUTE = COMP_MAP_LATITUTE
    }

    fun getCOMP_MAP_LONGITUTE(): String {
        return COMP_MAP_LONGITUTE
    }

    fun setCOMP_MAP_LONGITUTE(COMP_MAP_LONGITUTE: String) {
        this.COMP_MAP_LONGITUTE = COMP_MAP_LONGITUTE
    }

    /**
     * Plain literal filter values, not resolved strings; TRIPS_SELECTED_TYPE starts equal to
     * TRIPS_FILTER_DAILY.
     */
    var TRIPS_FILTER_HOURLY = ""
    var TRIPS_FILTER_DAILY = "DAILY"
    var TRIPS_FILTER_MONTHLY = ""
    var TRIPS_SELECTED_TYPE = "DAILY"
    var AUTH = "AuthToken"


     /**
      * A fresh list per instance; items added through one AmberUtils are not visible through
      * another.
      */
     var tempMarkList: ArrayList<String> = ArrayList()
    var MultiSelectCount = 0

    // String properties that store shared preference keys and trip, alert, fleet
    // and car values. They are non-null; their values are assigned in the class's init code.
    var SP_CAR_MILEAGE: String
    /**
     * No initializer and not lateinit, so the init block must assign each of these keys.
     */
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
     * The init block sets these two to the same strings as SHRD_GEOSTARTTIME and SHRD_GEOENDTIME,
     * so as preference keys they address the same entries.
     */
    var SHRD_ZONEGEOSTARTTIME: String
    var SHRD_ZONEGEOENDTIME: String
    var SHRD_GEOSTARTTIME: String
    var SHRD_GEOENDTIME: String
    var SHRD_GFLOCATION: String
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

    // Holds the car duplicate settings, update and version values, and the feature flag values,
    // each exposed as a property.
    protected  var ctx: Context? = null


    var SERVICE_PATH = "service/"

    /**
     * Plain literal preference keys used as written; each is a var, so a caller can change the key
     * this instance uses.
     */
    var AD_SELECTED_JOB_DETAIL = "ad_SJD"

    var AD_SELECTED_QUALIFICATION_DETAIL = "ad_QD"
    var AD_SELECTED_QUALIFICATION = "ad_SQ"
    var AD_SELECTED_SKILL_DETAIL = "ad_SD"
    var AD_SELECTED_DRIVING_LVIC_DETAIL = "ad_DLD"
    var AD_SELECTED_WORK_DETAIL = "ad_WD"
    var AD_SELECTED_INDUSTRY_ID_DETAIL = "ad_ISD"
    var AD_SELECTED_INDUSTRY_NAME_DETAIL = "ad_INSD"
    var AD_SELECTED_INDUSTRY_DETAIL = "ad_ID"
    var AD_SELECTED_TYPE_AD = "ad_TA"
    var AD_SELECTED_VEHICLE_MANU = "ad_VM"
    var AD_SELECTED_VEHICLE_MODEL_NAME_VALUE = "ad_VMNV"
    var AD_SELECTED_VEHICLE_MODEL_VALUE = "ad_VMV"
    var AD_SELECTED_VEHICLE_VARIANT_VALUE = "ad_VVV"
    var AD_SELECTED_VEHICLE_YEAR_VALUE = "ad_VYV"
    var AD_SELECTED_VEHICLE_TYPE = "ad_VT"
    var AD_SELECTED_VEHICLE_MODEL = "ad_VMO"
    var AD_SELECTED_VEHICLE_VARIANT = "ad_VV"
    var AD_SELECTED_VEHICLE_YEAR = "ad_VY"
    var AD_SUBMITTED_MODEL_EXPIRY = "ad_SME"
    var AD_SUBMITTED_VEHICLE_RC = "ad_SVR"
    var AD_SUBMITTED_DRIVING_LICENSE = "ad_SDL"
    var AD_SELECTED_GST_NUMBER = "ad_SGSTN"
    var AD_SELECTED_INDIVIDUALORCOMPANY = "ad_SIC"
    var AD_SUBMITTED_GST_DOCUMENT = "ad_SGD"
    var AD_SELECTED_GST_CERTIFICATE = "ad_SGC"

    /**
     * Literal keys for the selected region's code, country and coordinates.
     */
    var SELECTED_REGION_CODE = "srcode"
    var SELECTED_REGION_COUNTRY = "srcountry"
    var SELECTED_REGION_COUNTRY_CODE = "srcountrycode"
    var SELECTED_REGION_LATITUDE = "srlat"
    var SELECTED_REGION_LONGITUDE = "srlng"

    var SP_CAR_DUP_VARIANT = "spcarvarient"
    var SP_CAR_DUP_IMAGEURL = "spcarimageurl"
    var SP_CAR_DUP_NUMBER = "spcarnumber"
    /**
     * lateinit: reading one before the init block assigns it throws
     * UninitializedPropertyAccessException; after construction each holds a value.
     */
    lateinit var SP_CAR_DUP_BRANDIMAGE: String
    lateinit var SP_CAR_DUP_FUELLOGAMOUNT: String
    lateinit var SP_CAR_DUP_FUELLOGDATE: String
    lateinit var SP_CAR_DUP_REPAIRLOGAMOUNT: String
    lateinit var SP_CAR_DUP_REPAIRLOGDATE: String
    lateinit var SP_CAR_DUP_SEATCAPACITY: String
    lateinit var SP_CAR_DUP_VEHICLETYPE: String

    /**
     * Literal preference keys for device, session and force-logout data.
     */
    var SP_CAR_DUP_DEVICEIMEI = "spDEVICEIMEI"
    var SP_CAR_DUP_DEVICEMODEL = "spDEVICEMODEL"
    var SP_CAR_DUP_PLATFORMDEVICETOKEN = "spPLATFORMDEVICETOKEN"
    var SP_CAR_DUP_DEVICETOKEN = "spDEVICETOKEN"
    var SP_CAR_DUP_SESSIONID = "spSESSIONID"
    var SP_FORCE_LOGOUT = "spForceLogOut"

    var SP_IS_FIRST_TIME = "SPisFirstTime"
    var SP_AD_POST_CORNUS = "adPostCornus"
    var SP_TRIP_EVENT_LOG_TIME = "spTripEventLogTime"
    var SP_TRIP_DAY = "spTripDay"
    var SP_TRIP_TRIP = "spTripTrip"

    var SP_UPDATE_PROFILE_DATA = "spProfileData"
    var SP_UPDATE_PROFILE_PROFILEIMAGEDATA = "spProfileImageData"
    var SP_UPADTE_PROFILE_ADDRESS_DATA = "spProfileAddressData"

    /**
     * Literal profile keys; they are plain text and not resolved like the fields near the top.
     */
    var SP_PROFILE_NAME = "ProfileName"
    var SP_PROFILE_PHNO = "ProfilePhNo"
    var SP_PROFILE_ID = "ProfileID"
    var SP_PROFILE_IMAGE_URL = "ProfileImageURL"
    var SP_PROFILE_IMAGE_FILE = "ProfileImageFile"
    var SP_PROFILE_IMAGE_NAME = "ProfileImageName"
    var SP_PROFILE_GENDER = "Gender"
    var SP_PROFILE_DOB = "DOB"
    var SP_PROFILE_FNAME = "FName"
    var SP_PROFILE_MT = "Mt"
    var SP_PROFILE_RC = "Rc"
    var SP_PROFILE_DL = "Dl"


    var SP_BIKE_DRIVING_RC = "bikerc"
    var SP_BIKE_DRIVING_DL = "bikedl"
    var SP_DRIVER_FNAME = "WINFName"

    var INS_CPUS = "inscupus"
    var NEAREST_LOCATION_LAT_FIXED = "nll"
    var NEAREST_LOCATION_LONG_FIXED = "nlg"
    var ISENDTRIP = "isendtrip"

    var INS_OWNER_NAME = "owner_name"
    var INS_COMPANY = "ins_company"
    var INS_PASS_ISSUE_DATE = "ins_pass_issue_date"
    var INS_REJECT = "ins_reject"


    // Display Trip Config Flag
    var DISPLAYTITLE = "dtitle"
    var MIN_IDLE_TIME = "midletitle"
    var MAX_IDLE_TIME = "maxidletitle"
    var MIN_MOVE = "minmove"
    var MAX_MOVE = "maxmove"
    var TRIPMARGIN = "trimpmarging"
    var DISPLAYMILEAGE = "displaymileage"
    var REFUELSTART = "refuelstart"
    var REFUELSTOP = "refuelstop"
    var DRIVINGSCORE = "drivingscore"
    var LANDINGIMAGE = "landingimage"

    var AMBERSHIELDCLIENTID = "asclientid"

    var USERIMEI = "userimei"
    var APPVERSION = "appversion"
    var PLATFORM = "plateform"


    var OUTOFRANGE = "outofrange"
    var RTO_ADDRESS = "rtoaddress"

    var VERIFIEDEMAIL = "verifiedemail"
    var OTPVERIFIEDMOBILE = "otpverifiedmobile"
    var TERMSANDCONDITION = "termsandcondition"
    var HOMETOUR = "hometour"
    var RELOGIN_OTP = "reloginotp"

    var INFLUENCER_ID = "infulencerid"


    lateinit var UPDATE_D_TYPE: String

    lateinit var GOTPASSCODE: String
    lateinit var HELPMELOADINGIMAGE: String


    /**
     * Taken from the build's version name at compile time.
     */
    var VERSION_CODE = BuildConfig.VERSION_NAME


    /**
     * Unlike VERSION_CODE, this gets its value in the init block.
     */
    lateinit var VERSION_CODE1: String

    lateinit var SHIELDTOUCHFLAG: String
    lateinit var SHIELDPARKINGFLAG: String

    /**
     * lateinit and assigned HELPME_DASH_IMG in the init block; setREPORT_TYPE near the end is the
     * renamed setter for it.
     */
    lateinit var REPORT_TYPE: String

    /**
     * Starts equal to HELPME_DASH_IMG through the init block; setDISTANCE_UNIT_SCORE near the end
     * assigns it.
     */
    lateinit var DISTANCE_UNIT_SCORE: String

    /**
     * Every flag from here down is a val that the init block assigns once, so callers cannot
     * assign a value.
     */
    val DASHFLAG: String?

    val LIVESTATISTICSFLAG: String?

    val HIGHLIGHTSFLAG: String?

    val WEEKLYMONTHLYFLAG: String?

    val LIVETRACKINGFLAG: String?

    val REMOTEENGINEIMMOBFLAG: String?

    val PROFILESETTINGSFLAG: String?

    val APPSETTINGSFLAG: String?

    val CHANGEMEASUREFLAG: String?

    val VEHICLEINFOFLAG: String?

    val TRIPSCLASSIFICATIONFLAG: String?

    val SUBSCRIPTIONMANAGEMENTFLAG: String?

    val TRIPSDETAILMAPFLAG: String?

    val VIBRATIONSETTINGSFLAG: String?

    val VEHICLEMILAGEFLAG: String?

    val DEVICESETTINGSFLAG: String?

    val TRIPSFLAG: String?

    val SAFETYALERTSETTINGSFLAG: String?

    val FATIQUEDRIVINGFLAG: String?

    val SERVICEREMINDERSFLAG: String?

    val TOUCHIDSETTINGSFLAG: String?

    val TRIPSSATELITEVIEWFLAG: String?

    val ADDEMERGENCYCONTACTSFLAG: String?

    val GOFENCEFLAG: String?

    val SESSIONINFOFLAG: String?

    val NOTIFICATIONSETTINGSFLAG: String?

    val TRIPSPLAYBACKFLAG: String?

    val IDLETIMETHRESHOLDFLAG: String?

    val FUELLEVELSETTINGSFLAG: String?

    val VEHICLEDRIVINGBEHAVIOURSCOREFLAG: String?

    val INCIDENTREPORTFLAG: String?

    val OVERSPEEDLIMITFLAG: String?

    val FUELEXPENCESLOGFLAG: String?

    val HELPSUPPORTFLAG: String?

    val SAVEANDMAINTAINREGISTRATIONCERTIFICATEFLAG: String?

    val VEHICLEDRIVINGBEHAVIOURSCOREHISTORYFLAG: String?

    val VEHICLEDRIVINGBEHAVIOURSCOREHISTORYFLAG1: String?

    val TRIPSFILTERFLAG: String?

    val PRIVACYSETTINGSFLAG: String?

    val ADDMOREDEVICEFLAG: String?

    val SHARETRIPDETAILSFLAG: String?

    val DETAILEDPROFILEACCESSFLAG: String?

    val LANGUAGESETTINGSFLAG: String?

    val RENEWSUBSCRIPTIONONLINEFLAG: String?

    val TRIPSDETAILFLAG: String?

    val SAFETYALERTFILTERSFLAG: String?

    val DEVICEPHONENUMBERFLAG: String?

    val SERVICEEXPENCESLOGFLAG: String?

    val SAVEANDMAINTAININSURANCEDETAILSFLAG: String?

    val NAVIGATETOYOURVEHICLEFLAG: String?

    val OUTOFHOURSDRIVINGSETTINGSFLAG: String?

    val SAVEANDMAINTAINFITNESSCERTIFICATEFLAG: String?

    val ODOMETERSETTINGSFLAG: String?

    val SAFETYALERTSFLAG: String?

    val SAVEANDMAINTAINDRIVERLICENSEFLAG: String?

    val SOSCONDITIONFLAG: String?

    val VEHICLERECOVERY: String?

    val AMBERSHIELDFLAG: String?

    val VEHICLEINFOFLAG1: String?

    val SAFETYOBDDIAGNOSTICS: String?

    val TRACEANDCOMMANDPAKAGEDATE: String?

    var OFFLINE_DASHBOARD: String

    /**
     * lateinit keys assigned in the init block; reading one before then throws.
     */
    lateinit var IS_PUSH_REG: String
    lateinit var PREF_GCM_REG_ID: String

    /**
     * The init block copies SUBMIT_CLICKED into SUBMIT_CLICKED_DRIVER, so both start with the same
     * key.
     */
    var SUBMIT_CLICKED: String
    var SUBMIT_CLICKED_DRIVER: String
    var SHIELDPARKINGHOURS: String
    var Longitute: String
    /**
     * Also reachable as the pushToken property and through getPushToken near the end.
     */
    lateinit var PushToken:String
    var VIDEONAME: String
    var VIDEOFLAG: String
    var FORCE_PW_RESET_FLAG: String
    var DASHBOARD_DISPLAY_FLAG: String
    var FAMILY_HISTORY: String
    var TRIPS: String
    var TRIPS1: String
    var TRIPSOLD: String
    var LINK_FLAG: String
    // old Alert
    var OLDER_SIX_MONTH_AlERT: String
    // old Trips
    var OLDER_SIX_MONTH_TRIPS: String


    /**
     * Also exposed as the Forceupdate property, which reads and writes this field.
     */
    var forceupdate: String

    var DASHBOARD: String

    //Push Notification values
    val PREF_REGID: String
    var EMAIL_ALERT_FLAG: String
    var DASHBOARD_NEW: String
    var LANGUAGE_NEW: String

    var DAYDIFF: String
    var KENOFEND_SHR: String
    var REFRESHTKEN: String
    var TRIPS_SUGGEST: String
    // Mail Flag (PROMOTIONAL )
    var PROMOTIONAL_FLAG: String

    // Session
    var SESSION_FILTER: String
    var SESSION_FILTER_STARTDATE: String
    var SESSION_FILTER_ENDDATE: String
    var OLDER_SIX_MONTH_SESSION_FILTER: String
    // Weekly months date
    var REQUEST_FILTER_STARTDATE: String
    var REQUEST_FILTER_ENDDATE: String
    var HELPME_USER_CURRENT_LAT: String
    var HELPME_USER_CURRENT_LNG: String
    var HELPME_CURRENT_REQ_ID: String
    var HELPME_CURRENT_STATUS: String
    var HELPME_DEFAULTSERVICE_ID: String
    var HELPME_DEFAULTSERVICE_TYPE: String
    var HELPME_FAQ_LINK: String
    var HELPME_POLICY_LINK: String
    /**
     * Assigned once in the init block; kENOFEND and getKENOFEND read the same field.
     */
    var KENOFEND: String
    var AMB_KENOFEND: String
    var AMB_KENOFEND_SHR: String
    /**
     * Copied from Constant in the init block; the endpoint strings are concatenated once from it,
     * so assigning urlDomain later does not change them.
     */
    var urlDomain: String
    var urlDomain1: String
    /**
     * Path segment placed between urlDomain and each endpoint route; endpoints ending in _OLD use
     * urlDomain1 without it.
     */
    var Server: String
    /**
     * Prefix used only by PROF_IMAGE and CHANGE_PASSWORDHELPME.
     */
    var helpMeUrl: String

    /**
     * Each endpoint URL below is a var built once by the init block; reassigning one changes only
     * that instance's copy.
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

    // String properties for the service endpoints and screen keys.
    private lateinit var BASE_URL: String
    private lateinit var BASE_DEV_URL: String
    private lateinit var BASE_QA_URL: String
    private lateinit var BASE1_URL: String
    private lateinit var BASE_INSTALLATION_URL: String
    private lateinit var BASE_EXPORT_URL: String
    private lateinit var BASE_APP_URL: String
    private lateinit var BASE_1APP_URL: String
    var FACEBOOK: String
    var WALLPAPERS: String
    var LOGIN: String
    var LOGOUT: String
    var ENGINE_START: String
    var NOTIFY: String
    var SMSNOTIFY: String
    var INSTALLATION_FORM: String
    var INSTALLATION_FORM_EXPORT: String
    var SIGNUP: String
    var LOCATION: String
    var STATISTICS: String
    var STATISTICS_OLD: String
    var CHART_MONTH: String
    var CHART_MONTH_OLD: String
    var CHART_WEEK: String
    var CHART_WEEK_OLD: String
    var CHART_DAY: String
    var CHART_DAY_OLD: String
    var GETREMINDER: String
    var COUNTRY_LIST: String
    var QUESTION_LIST: String
    var SCOREREPORT: String
    var TRACEANDCOMMAND: String
    var VEHICLE_LIST: String
    var TRIP_TYPE_LIST: String
    var SCORE_HISTORY: String
    var SCORE_HISTORY_WEEK: String
    var SCORE_HISTORY_MONTH: String
    var SCORE_HISTORY_YEAR: String
    var MENU_CAR: String
    var FIRSTTIME_CAR_SAVE: String
    var FUEL: String
    var CAR_ADDFUELEXPENSE: String
    var CAR_EDITFLAG: String
    var CAR_UPDATEFLAG: String
    var PROF_IMAGE: String
    var CAR_ADDREPAIREXPENSE: String
    var CAR_ADDCARINFO: String
    var GET_REPAIR_LOG: String
    var DELETE_LOG: String
    var CARBRANDS: String
    var CAR_FUELLOGS: String
    var CARMODEL: String
    var CARTRIM: String
    var API_GETLOCATION: String
    var SAFETY_GEOFENCE: String
    var CHANGE_PASSWORD: String
    var CHANGE_PASSWORDHELPME: String
    var ACCOUNT_SETTING: String
    var FORCE_LOGOUT: String
    var TERMINATE: String
    var GETACCOUNTINFO: String
    var UPDATEEMAILID: String

    // String properties, each with a public getter and a setter that takes a non-null value.
    /**
     * Each AmberUtils instance keeps its own values, because these are instance properties rather
     * than companion-object members, so sharing a value needs the same instance. Every property
     * gets its value in the init block and the class never checks or alters what is stored.
     */
    var VERIFYEMAIL: String
    var ACCOUNT_DEACTIVATE: String
    var PASSWORD_CHECK: String
    var CHANGE_NAME: String
    var SHRD_NightTIMEArray: String
    var GET_NOTIFICATION: String
    var GET_MEASUREMENT: String
    var UPDATE_NOTIFICATION: String
    var FORGOT_PASSWORD: String
    var GET_SHARE_DETAILS: String
    var POSTSHARING: String
    var STOPSHARING: String
    var OUTOFHOURS: String

    var COLLISIONALERT: String
    var HARSHALERT: String
    var ACCELALERT: String

    var GET_PRIVACY_SETTINGS_DRIVER: String
    var SET_PRIVACY_SETTINGS_DRIVER: String
    var ACCIDENT_CLAIM_FORM: String
    var SET_ACCIDENT_CLAIM_FORM: String

    var GET_INCIDENT_REPORT: String
    var AW_INCIDENT_K: String
    var DELETE_IMAGE_INCIDENT: String
    var DELETE_INCIDENT_LIST: String

    var GET_NEAR_DEALER_LOCATION: String
    var GET_SERVICE_HISTORY: String
    var SET_SERVICE_BOOKING: String
    var UPDATE_SERVICE_FEEDBACK: String
    var GET_STORE_INFO: String

    var HELPMEQRSCANNER: String

    var SHIELDZONESET: String
    var SHIELDZONEGETLIST: String
    var SHIELDZONEUPDATE: String
    var SHIELDZONEEDIT: String
    var SHIELDZONEDELETE: String
    var SHIELDZONESETTINGS: String

    var REFRESHKA: String

    var RESET_RECOVERY_CODE: String

    var HELPMEEVENT: String
    var HELPMELOGIN: String
    var HELPME_CANCEL: String
    var HELPMEALERT: String
    var HELPMEALERTCANCEL: String
    var HELPMEREMARKSHISTORY: String
    var HELPMECALLBACK: String

    var SP_FAMILY_PROFILE_IMAGE: String
    var SP_FAMILY_PROFILE_NAME: String
    var GET_FAMILYINFO: String
    var ADD_FAMILYINFO: String

    var Reminder_Add_Repair: String
    var Reminder_Driver_Detail: String

    // Helpers that convert JSON and dates, read device time and location, and check connectivity.
    var PENDING_ID_FOR_Vechile_certificate: Int
    var PENDING_ID_FOR_Vechile_Registration: Int
    var PENDING_ID_FOR_Insurance_Detail: Int
    var PENDING_ID_FOR_Driver_Detail: Int
    var PENDING_ID_FOR_Add_Repair: Int

    /**
     * Assigned at construction, after every field declared above it.
     */
    var VEHICLE_DIAGNOSTICS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xxyrss\u007f}tyzu{t}\u007f{{t{|")
    var HelpSupportLink = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("Avxv/zx/z{t{/|t{/amx/xym/ux|[uw")
    var HELPME_DASHBORD = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xv/s~t/Avxv/xx~|xymp/utvxymp/t\u007f|xv{/}qs{z/lx|Uxv")
    var WIDGET_VEHICLELIST = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("r\u007f|{\u007fny|t{{p\u007f{t}")

    var Reminder_Vechile_certificate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("v~w/{z|~/q{zzt{xz{|t/mx~xzmx/zx/|\u007fz/Av{zx{zmx")
    var Reminder_Vechile_Registration = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("v~w/{z|~/q{zzt{xz{|t/mx~xzmx/zx/|\u007fz/Av{uzx|tz~|xt")
    var Reminder_Insurance_Detail = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("v~w/{z|~/q{zzt{xz{|t/mx~xzmx/zx/|\u007fz/Av}t{uzx{z~}")

    /**
     * A fresh empty list per instance, with each row a map of string keys to string values.
     */
    var widget_VehicleList: ArrayList<HashMap<String, String>> = ArrayList()


    /**
     * Puts one array under a resolved key, with one element per input map in list order;
     * convertToArrayList reads its array back through the same resolved key. An empty input list
     * gives an object with an empty array.
     */
    fun convertToJson( arrayHashMap:ArrayList<HashMap<String, String>>): JSONObject
    {
        var jsonResultFine = JSONObject()

        try {
            val employeeArray = JSONArray()

            // for loop iterates till the size of the List
            for (i in arrayHashMap.indices) {
                // Each map is copied into a JSONObject entry by entry, so its values are quoted,
                // and that text is appended to a fixed prefix and parsed. Any parse failure skips
                // the put below, so the result is then an empty object, never a partial one.
                var jsonObObject =  JSONObject(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+JSONObject(arrayHashMap[i] as Map<*, *>))
                employeeArray.put(jsonObObject)
            }
            jsonResultFine.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}{y"), employeeArray)
        } catch (e: Exception) {
        }
        return jsonResultFine
    }


    fun convertToArrayList(str: String): ArrayList<HashMap<String, String>> {
        var rows = ArrayList<HashMap<String, String>>()
        try {
            // Malformed input makes the JSONObject constructor throw, and the catch below returns
            // an empty list.
            var jsonObject = JSONObject(str)

            // hasArrayForKey returns an empty array when the key is missing or not an array, so
            // that case simply yields no rows.
            val jsonArray = hasArrayForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}{y"))
            if (jsonArray != null) {

                var objectHashmap: HashMap<String, String> = HashMap()

                for (i in 0 until jsonArray.length()) {
                    val jObject = jsonArray.getJSONObject(i)

                    // Each field is read through hasStringForKey, so values come back trimmed and
                    // JSON null becomes the fallback text; an element with no keys makes names()
                    // return null, and the resulting exception ends the loop with the rows read so
                    // far.
                    for (item in 0 until jObject.names().length()) {
                        objectHashmap.put(jObject.names().getString(item), hasStringForKey(jObject, jObject.names().getString(item)))
                    }
                    rows.add(objectHashmap)
                    // A new map per row is required because rows keeps a reference to each map;
                    // reusing one map would make every row show the last element's values.
                    objectHashmap = HashMap()
                }
            }
        } catch (e: Exception) {
        }
        return rows
    }


    /**
     * Returns the current time formatted with the second pattern in the device's default time
     * zone.
     */
    fun getDeviceTimeStamp():String
    {
        var simpleDateFormat: SimpleDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|vx"))
        var simpleDateFormat1: SimpleDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
        return simpleDateFormat1.format(Date())
    }

    fun getInSID(atx: Context):String{
        // Opens the private preference file named by PreferenceName, so it returns the stored
        // value only if the writer used that same file name and the AU_KE key.
        var sharedPreferences = atx.getSharedPreferences(PreferenceName, Context.MODE_PRIVATE)
        val string = sharedPreferences.getString(AU_KE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        return string ?: q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    }


    /**
     * Reads a Settings.Secure value whose name is resolved at run time; a null result becomes the
     * fallback text, so callers never get null.
     */
    public fun getAndroidID(context:Context):String {
        val androidID = Settings.Secure.getString(context.getContentResolver(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x{z|"))

        if (androidID == null){
            return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }
        return androidID
    }

    /**
     * Logs through DebugLog only when logflag is true.
     */
    fun Logcats(tag: String, msg: String) {
        if (logflag != null && logflag) {
            DebugLog.log(tag, msg)
        }
    }


    /**
     * Returns the default time zone's offset from UTC in milliseconds at the current instant,
     * including any daylight-saving shift then in effect; for a zone five and a half hours ahead
     * this is 19,800,000.
     */
    fun getDeviceOffset(context: Context): Int {
        //Get current date and time
        val cal = Calendar.getInstance(TimeZone.getTimeZone(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007f{")), Locale.getDefault())
        val currentLocalTime = cal.time


        //Set the format for the time
        val date = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z\u007fp{")).format(currentLocalTime)
        val tz = TimeZone.getDefault()
        val offsetMillis = tz.getOffset(currentLocalTime.time)
        return offsetMillis
    }

    /**
     * Formats the current moment with a resolved pattern; SimpleDateFormat uses the device's
     * default time zone and locale, so the result follows the device settings.
     */
    fun gettimezone(context: Context): String {
        //Get current date and time
        val calender = Calendar.getInstance(TimeZone.getTimeZone(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007f{")), Locale.getDefault())


        //Set the format for the time
        val format = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xyq\u007f"))
        return format.format(Date())
    }

    /**
     * A Date is an instant, so the output depends on the format's own zone, which here is the
     * device default.
     */
    fun gettimezone1(): String {
        //Get current date and time
        val calender = Calendar.getInstance(TimeZone.getTimeZone(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|uz")), Locale.getDefault())
        val currentLocalTime = calender.time


        //Set the format for the time
        val format = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|u{"))
        return format.format(currentLocalTime)
    }

    // for converting the server time
    fun getDate(servertz: String?, gpsdate: String?): String
    {
        // Null input or input equal to the fallback text returns that fallback without parsing.
        if (servertz == null || gpsdate == null || servertz == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") || gpsdate == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        {
            return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }
        var utc: Date? =null
        val format = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
        // TimeZone.getTimeZone maps an unknown id to GMT instead of failing, so a bad servertz
        // silently parses as GMT.
        format.timeZone = TimeZone.getTimeZone(servertz)
        try {
                // DateFormat.parse reads from the start of the text and may ignore trailing
                // characters; unparseable text returns the fallback.
                utc = format.parse(gpsdate)
        } catch (e: ParseException) {
            return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }
        val format2 = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
        // The same pattern is used for output, but in the device zone, so the clock fields shift
        // by the difference between the two zones; with zones four hours apart, a time of day
        // moves four hours.
        format2.timeZone = TimeZone.getDefault()
        return format2.format(utc)
    }


    @Throws(NumberFormatException::class, IOException::class)
    fun getAddressusinglatlog(context:Context,fromlatstr:String,fromlogstr:String) : String{
        var geocoder = Geocoder(context, Locale.getDefault())
        // Asks for at most one result; an empty list makes get(0) below throw
        // IndexOutOfBoundsException, which the @Throws list does not mention.
        var from = geocoder.getFromLocation(fromlatstr.toDouble(), fromlogstr.toDouble(), 1)
        var firstAddressLine: String? = "";
        var address="";
        var thirdAddressLine: String? = "";
        firstAddressLine = from?.get(0)?.getAddressLine(0)
        // The second address line is returned, or the first when there is no second; if there is
        // no result, this throws.
        address = (from?.get(0)?.getAddressLine(1) ?: firstAddressLine)?.toString()!!
        thirdAddressLine = from?.get(0)?.getAddressLine(2)
        return address


    }

    fun isDataConnected(context: Context): Boolean {
        // The system service name is resolved at run time; the cast fails if it does not name the
        // connectivity service.
        val connectivityManager  =  context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007ftu")) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.getActiveNetworkInfo()
        // No active network gives null and so false; a network that exists but is not connected
        // also gives false.
        val result: Boolean =
            if (activeNetworkInfo != null) activeNetworkInfo.isConnected() else false
        return result
    }

    /**
     * Parses with the first pattern and reformats with the second; parsing failure returns the
     * fallback text. A malformed pattern would throw IllegalArgumentException from the
     * SimpleDateFormat constructor, which this catch does not cover.
     */
    fun convertion_date(str: String): String {
        var simpleDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))

        val date: Date?
        try {
            date = simpleDateFormat.parse(str)
            simpleDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}{t"))
            return simpleDateFormat.format(date)
        } catch (e: ParseException) {
        }
        return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    }

    /**
     * Same flow as convertion_date, differing only in the output pattern.
     */
    fun convertion_date_req(str: String): String {
        var simpleDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))

        val date: Date?
        try {
            date = simpleDateFormat.parse(str)
            simpleDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|s~"))
            return simpleDateFormat.format(date)
        } catch (e: ParseException) {
        }
        return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    }

    /**
     * Converts between the two patterns that reconvertion_nightdate uses in the opposite order, so
     * text passed through both returns to the first pattern's form when each parse succeeds.
     */
    fun convertion_nightdate(str: String): String {
        var simpleDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))

        val date: Date?
        try {
            date = simpleDateFormat.parse(str)
            simpleDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|rt"))
            return simpleDateFormat.format(date)
        } catch (e: ParseException) {
        }
        return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    }

    /**
     * Inverse of convertion_nightdate: parses with that method's output pattern and formats with
     * its input pattern.
     */
    fun reconvertion_nightdate(str: String): String {
        var simpleDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|rt"))

        val date: Date?
        try {
            date = simpleDateFormat.parse(str)
            simpleDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
            return simpleDateFormat.format(date)
        } catch (e: ParseException) {
        }
        return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    }

    fun Converstion_datevalue(date: String): String {

        // Input equal to the resolved sentinel is returned as is, without parsing.
        if (date != StringDecryptor.decrypt("u}t{")) {
            val inp_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}tt"))
            try {
                // This local val shadows the parameter only inside the try, so the return after
                // the catch hands back the original text.
                val date = inp_sdf.parse(date)
                val out_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}tu"))
                return out_sdf.format(date).toString()

            } catch (ae: ParseException) {
                // unparseable input is handed back unchanged
            }

            return date

        } else {
            return date
        }

    }

    /**
     * Parses in the device zone and formats with the resolved output pattern; any month or day
     * names in the output follow the default locale.
     */
    fun convertion_date_MMM(inputdate: String): String {

        val inp_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
        try {
            val date = inp_sdf.parse(inputdate)
            val out_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}{u"))
            return out_sdf.format(date).toString()

        } catch (ae: ParseException) {

            return StringDecryptor.decrypt("}z{")

        }

    }


    fun req_convertion_date_MMM(inputdate: String): String {

        val inp_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
        // Parsing in a resolved zone and formatting in the device zone shifts the clock fields by
        // the difference between the two.
        inp_sdf.timeZone = TimeZone.getTimeZone(StringDecryptor.decrypt("z\u007fsy"))
        try {
            val date = inp_sdf.parse(inputdate)
            val out_sdf = SimpleDateFormat(StringDecryptor.decrypt("u|{}"))
            return out_sdf.format(date).toString()

        } catch (ae: ParseException) {

            return StringDecryptor.decrypt("}z{")

        }

    }

    fun convertion_date_inc_MMM(inputdate: String): String {

        // Logcats builds its message here even when logging is off, since the concatenation is
        // evaluated before the call.
        Logcats(StringDecryptor.decrypt("u|rx"), StringDecryptor.decrypt("u|r\u007f") + inputdate)

        val inp_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
        try {
            val date = inp_sdf.parse(inputdate)
            val out_sdf = SimpleDateFormat(StringDecryptor.decrypt("u|ry"))
            Logcats(
                StringDecryptor.decrypt("u|rx"),
                StringDecryptor.decrypt("u|rx") + out_sdf.format(date).toString()
            )

            return out_sdf.format(date).toString()

        } catch (ae: ParseException) {

            return StringDecryptor.decrypt("}z{")

        }

    }

    /**
     * Same parse and fallback as convertion_date_inc_MMM, with a different output pattern.
     */
    fun convertion_date_inc_month_MMM(inputdate: String): String {

        Logcats(StringDecryptor.decrypt("u|rx"), StringDecryptor.decrypt("u|r\u007f") + inputdate)

        val inp_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
        try {
            val date = inp_sdf.parse(inputdate)
            val out_sdf = SimpleDateFormat(StringDecryptor.decrypt("u|s}"))
            Logcats(
                StringDecryptor.decrypt("u|rx"),
                StringDecryptor.decrypt("u|rx") + out_sdf.format(date).toString()
            )

            return out_sdf.format(date).toString()

        } catch (ae: ParseException) {

            return StringDecryptor.decrypt("}z{")

        }

    }

    /**
     * Same flow as convertion_date_inc_MMM with its own output pattern.
     */
    fun convertion_date_inc_date_MMM(inputdate: String): String {

        Logcats(StringDecryptor.decrypt("u|rx"), StringDecryptor.decrypt("u|r\u007f") + inputdate)

        val inp_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
        try {
            val date = inp_sdf.parse(inputdate)
            val out_sdf = SimpleDateFormat(StringDecryptor.decrypt("u|r{"))
            Logcats(
                StringDecryptor.decrypt("u|rx"),
                StringDecryptor.decrypt("u|rx") + out_sdf.format(date).toString()
            )

            return out_sdf.format(date).toString()

        } catch (ae: ParseException) {

            return StringDecryptor.decrypt("}z{")

        }

    }

    /**
     * Same flow again; only the output pattern differs.
     */
    fun convertion_date_inc_date_time_MMM(inputdate: String): String {

        Logcats(StringDecryptor.decrypt("u|rx"), StringDecryptor.decrypt("u|r\u007f") + inputdate)

        val inp_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
        try {
            val date = inp_sdf.parse(inputdate)
            val out_sdf = SimpleDateFormat(StringDecryptor.decrypt("u|s|"))
            Logcats(
                StringDecryptor.decrypt("u|rx"),
                StringDecryptor.decrypt("u|rx") + out_sdf.format(date).toString()
            )
            return out_sdf.format(date).toString()

        } catch (ae: ParseException) {

            return StringDecryptor.decrypt("}z{")

        }

    }

    /**
     * Input is read in a resolved zone and written in the device zone, unlike
     * convertion_date_MMMTimeU, which reads it in the device zone.
     */
    fun convertion_date_MMMTime(inputdate: String): String {

        val inp_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
        inp_sdf.timeZone = TimeZone.getTimeZone(StringDecryptor.decrypt("z\u007fsy"))
        try {
            val date = inp_sdf.parse(inputdate)
            val out_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}{t"))
            return out_sdf.format(date).toString()

        } catch (ae: ParseException) {

            return StringDecryptor.decrypt("}z{")

        }

    }

    /**
     * Reads text in the pattern built from the same argument that Converstion_datevalue writes
     * with, in a resolved zone, and writes it in the device zone.
     */
    fun convertion_time_start(inputdate: String): String {

        val inp_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}tu"))
        inp_sdf.timeZone = TimeZone.getTimeZone(StringDecryptor.decrypt("z\u007fsy"))
        try {
            val date = inp_sdf.parse(inputdate)
            val out_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}{t"))
            return out_sdf.format(date).toString()

        } catch (ae: ParseException) {

            return StringDecryptor.decrypt("}z{")

        }

    }

    /**
     * Same patterns as convertion_date_MMMTime, but both parse and format use the device zone, so
     * no shift occurs.
     */
    fun convertion_date_MMMTimeU(inputdate: String): String {

        val inp_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
        try {
            val date = inp_sdf.parse(inputdate)
            val out_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}{t"))
            return out_sdf.format(date).toString()

        } catch (ae: ParseException) {

            return StringDecryptor.decrypt("}z{")

        }

    }

    /**
     * Same input pattern as convertion_time_start but parsed in the device zone, so the two can
     * differ by a zone offset for the same text.
     */
    fun convertion_date_MMMTimeZone(inputdate: String): String {

        val inp_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}tu"))
        try {
            val date = inp_sdf.parse(inputdate)
            val out_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}{t"))
            return out_sdf.format(date).toString()

        } catch (ae: ParseException) {

            return StringDecryptor.decrypt("}z{")

        }

    }

    /**
     * Same patterns as convertion_date_MMM, but the input is read in a resolved zone, so the
     * output can be shifted by the zone difference.
     */
    fun convertion_date_MMM1(inputdate: String): String {

        val inp_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
        inp_sdf.timeZone = TimeZone.getTimeZone(StringDecryptor.decrypt("z\u007fsy"))
        try {
            val date = inp_sdf.parse(inputdate)
            val out_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}{u"))
            return out_sdf.format(date).toString()

        } catch (ae: ParseException) {

            return StringDecryptor.decrypt("}z{")

        }

    }

    fun convertion_pagerdate(inputdate: String): String {

        val inp_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
        try {
            val date = inp_sdf.parse(inputdate)
            val out_sdf = SimpleDateFormat(StringDecryptor.decrypt("u|s\u007f"))
            // The formatted text is uppercased before it is returned.
            return out_sdf.format(date).toString().toUpperCase()

        } catch (ae: ParseException) {

            return StringDecryptor.decrypt("}z{")

        }

    }

    fun convertion_statsdate(inputdate: String?): String {

        val inp_sdf = SimpleDateFormat(StringDecryptor.decrypt("u|r}"))

        // Null input and input equal to the fallback text both return the fallback without
        // parsing.
        if (inputdate != null && inputdate != StringDecryptor.decrypt("}z{")) {
            try {
                val date = inp_sdf.parse(inputdate)
                val out_sdf = SimpleDateFormat(StringDecryptor.decrypt("u|sy"))
                return out_sdf.format(date).toString().toUpperCase()

            } catch (ae: ParseException) {
                // falls through to the default value below
            }

            return StringDecryptor.decrypt("}z{")
        } else {
            return StringDecryptor.decrypt("}z{")
        }

    }

    fun hasJsonForKey(jsonobj: JSONObject, key: String): JSONObject {

        try {
            // has() is checked first, so get() cannot throw for a missing key; a value of any
            // other type, including an array, yields a new empty object, so the result is never
            // null.
            if (jsonobj.has(key) && jsonobj.get(key) != null && jsonobj.get(key) != StringDecryptor.decrypt("}z{")) {
                if (jsonobj.get(key) is JSONObject) {
                    return jsonobj.get(key) as JSONObject
                }
            }
            return JSONObject()

        } catch (e: JSONException) {
            return JSONObject()
        }

    }

    fun hasStringForKey(jsonobj: JSONObject, key: String): String {

        try {

            // JSONObject.NULL is excluded as well as the fallback text, so a JSON null yields the
            // fallback instead of its text form.
            if (jsonobj.has(key) && jsonobj.get(key) != null && jsonobj.get(key) != StringDecryptor.decrypt("}z{") && jsonobj.get(
                    key
                ) != JSONObject.NULL
            ) {
                // Concatenation turns any value type into text, so a number 42 becomes its text
                // form, and the trim below then strips leading and trailing characters at or below
                // a space.
                val value_str = StringDecryptor.decrypt("}z{") + jsonobj.get(key)
                return value_str.trim { it <= ' ' }
            }

            return StringDecryptor.decrypt("}z{")

        } catch (e: JSONException) {
            // Both exception types collapse to the fallback text, so callers cannot tell a missing
            // key from a failed read.
            return StringDecryptor.decrypt("}z{")
        } catch (e: NullPointerException) {
            return StringDecryptor.decrypt("}z{")

        }

    }

    fun hasArrayForKey(jsonobj: JSONObject, key: String): JSONArray {

        try {
            // Mirrors hasJsonForKey for arrays; any non-array value, or a missing key, yields a
            // new empty array, never null.
            if (jsonobj.has(key) && jsonobj.get(key) != null && jsonobj.get(key) != StringDecryptor.decrypt("}z{")) {
                if (jsonobj.get(key) is JSONArray) {
                    return jsonobj.get(key) as JSONArray
                }
            }
            return JSONArray()

        } catch (e: JSONException) {
            return JSONArray()
        }

    }


    fun storeBitMapInSharedPreferences(
        bitmap: Bitmap,
        sharedPreferences: SharedPreferences
    ) {
        val editor = sharedPreferences.edit()
        val previouslyEncodedImage = encodeTobase64(bitmap)
        // Stored under a resolved key that retriveBitMapInSharedPreferences reads with the same
        // argument; commit writes synchronously on the calling thread.
        editor.putString(StringDecryptor.decrypt("u|{~"), previouslyEncodedImage)
        editor.commit()

    }

    /**
     * Declared here rather than near the top, but still initialized before the init block runs
     * because it comes earlier in the source; the unit helpers below use these as preference keys.
     */
    var DISTANCEUNIT = StringDecryptor.decrypt("\u007frz\u007fy")
    var FUELUNIT = StringDecryptor.decrypt("~wst}r")
    var LANGUAGE = StringDecryptor.decrypt("s~ys}")

    /**
     * Writes under a different resolved key from storeBitMapInSharedPreferences;
     * retriveBitMapInSharedPreferencesHelpme reads it back. A null bitmap stores encodeTobase64's
     * fallback text.
     */
    fun storeBitMapInSharedPreferencesHelpme(bitmap: Bitmap?, PREFERENCE: SharedPreferences) {
        val editor = PREFERENCE.edit()
        val base64Image = encodeTobase64(bitmap)
        editor.putString(StringDecryptor.decrypt("u|{x"), base64Image)
        editor.commit()
    }

    fun retriveBitMapInSharedPreferences(PREFERENCE: SharedPreferences): Bitmap? {
        PREFERENCE.edit()
        // A missing key yields the resolved default, and the check below then returns null instead
        // of decoding.
        val previouslyEncodedImage = PREFERENCE.getString(StringDecryptor.decrypt("u|{~"), StringDecryptor.decrypt("u|{\u007f"))

        if (previouslyEncodedImage != StringDecryptor.decrypt("u|{\u007f")) {
            val options = BitmapFactory.Options()
            // inSampleSize 2 halves each dimension, so an 800 by 600 stored image decodes to 400
            // by 300, a quarter of the memory.
            options.inSampleSize = 2
            // Base64.DEFAULT matches the flag used by encodeTobase64, which inserts line breaks
            // that this decode accepts.
            val b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT)
            return BitmapFactory.decodeStream(ByteArrayInputStream(b), null, options)
        }


        return null
    }

    fun retriveBitMapInSharedPreferencesHelpme(PREFERENCE: SharedPreferences): Bitmap? {
        PREFERENCE.edit()
        // The default passed is non-null, so getString cannot return null for a missing key and
        // the !! holds.
        val previouslyEncodedImage = PREFERENCE.getString(StringDecryptor.decrypt("u|{x"), StringDecryptor.decrypt("}z{"))!!

        if (previouslyEncodedImage != StringDecryptor.decrypt("}z{") && previouslyEncodedImage != StringDecryptor.decrypt("u|{z")) {
            val options = BitmapFactory.Options()
            options.inSampleSize = 2
            val b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT)
            // decodeStream returns null when the bytes are not an image, and the !! then throws
            // NullPointerException instead of returning null.
            return BitmapFactory.decodeStream(ByteArrayInputStream(b), null, options)!!
        }

        return null
    }

    fun encodeTobase64(image: Bitmap?): String {

        var image = image
        val baos = ByteArrayOutputStream()
        // Null input returns the fallback text without compressing anything.
        if (image == null) {
            return StringDecryptor.decrypt("}z{")
        }
        // JPEG at quality 100 keeps the most detail but has no alpha channel, so transparent
        // pixels are not preserved.
        image!!.compress(Bitmap.CompressFormat.JPEG, 100, baos)

        val b = baos.toByteArray()
        return Base64.encodeToString(b, Base64.DEFAULT)
    }


    fun zeroForEmptyValue(input: String): String {
        // The comparison ignores case, and only input equal to the fallback text is replaced; any
        // other value is returned unchanged.
        return if (input.equals(StringDecryptor.decrypt("}z{"), ignoreCase = true)) StringDecryptor.decrypt("}~u") else input

    }

    fun isValidEmail(target: CharSequence?): Boolean {
        // Null is rejected first, then the platform's EMAIL_ADDRESS pattern must match the whole
        // text.
        return !(target == null || !android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches())
    }


    //DistanceUnit
    fun getDistanceUnit(PREFERENCE: SharedPreferences, input: String): String {
        // Returns a singular or plural distance label: if input contains one resolved marker, that
        // marker is replaced by another before parsing, and the number then selects the form.
        var input = input
        var tempUnitKm = ""
        var tempDistanceUnit = ""
        var DistanceUnit = ""
        if (input.contains(StringDecryptor.decrypt("\u007f|{"))) {
            tempDistanceUnit = StringDecryptor.decrypt("\u007f|{")
            tempUnitKm = StringDecryptor.decrypt("\u007f}r")
            input = input.replace(tempDistanceUnit, tempUnitKm)
        }

        // Float.valueOf throws NumberFormatException for text that is not a number, and nothing
        // here catches it.
        val tempInput = java.lang.Float.valueOf(input)
        DistanceUnit = PREFERENCE.getString(DISTANCEUNIT, StringDecryptor.decrypt("}z{"))!!
        // The stored DISTANCEUNIT value decides which pair of labels is used; a missing value
        // falls to the second pair.
        if (DistanceUnit.contains(StringDecryptor.decrypt("u|qy"))) {
            // Strictly greater than one picks the first label of the pair, so 1.5 takes it while
            // exactly 1 and 0.5 take the other.
            if (tempInput > 1) {
                DistanceUnit = StringDecryptor.decrypt("u|vz")
            } else {
                DistanceUnit = StringDecryptor.decrypt("u|qy")
            }
        } else {

            if (tempInput > 1) {
                DistanceUnit = StringDecryptor.decrypt("u|v{")
            } else {
                DistanceUnit = StringDecryptor.decrypt("u|vt")
            }

        }

        return DistanceUnit
    }

    //Speed Unit
    fun getSpeedUnit(PREFERENCE: SharedPreferences): String {
        // Picks one of two speed labels from the stored DISTANCEUNIT value; only a value
        // containing the resolved marker selects the first.
        var DistanceUnit = ""
        DistanceUnit = PREFERENCE.getString(DISTANCEUNIT, StringDecryptor.decrypt("}z{"))!!
        if (DistanceUnit.contains(StringDecryptor.decrypt("u|qy")))
            DistanceUnit = StringDecryptor.decrypt("u|u\u007f")
        else
            DistanceUnit = StringDecryptor.decrypt("u|ux")

        return DistanceUnit
    }

    //Car Unit
    fun getCarUnit(PREFERENCE: SharedPreferences): String? {
        // The outer branch follows the stored distance unit, and the inner check against a stored
        // language value swaps in a hard-coded Cyrillic label; every other language gets the
        // resolved label.
        var DistanceUnit = ""
        var carDistanceUnit: String? = null

        DistanceUnit = PREFERENCE.getString(DISTANCEUNIT, StringDecryptor.decrypt("}z{"))!!
        if (DistanceUnit.contains(StringDecryptor.decrypt("u|qy"))) {
            val mLanguage = PREFERENCE.getString(LANGUAGE, StringDecryptor.decrypt("y{w"))
            // A missing LANGUAGE entry yields the resolved default, which is compared with a
            // separate resolved value to choose the label set.
            if (mLanguage == StringDecryptor.decrypt("{\u007fry")) {
                carDistanceUnit = "\u043a\u043c"///--> km
            } else {
                carDistanceUnit = StringDecryptor.decrypt("u|qy")
            }
        } else {
            val mLanguage = PREFERENCE.getString(LANGUAGE, StringDecryptor.decrypt("y{w"))
            if (mLanguage == StringDecryptor.decrypt("{\u007fry")) {
                carDistanceUnit = "\u043c\u0438"//--> mi
            } else {
                carDistanceUnit = StringDecryptor.decrypt("u|qz")
            }
        }

        return carDistanceUnit
    }

    //Mileage
    fun getMileageUnit(PREFERENCE: SharedPreferences): String? {
        // Two stored settings, distance unit and fuel unit, give four combinations, and each
        // combination has a hard-coded Cyrillic label and a resolved label chosen by the stored
        // language.
        var DistanceUnit = ""
        var MileageUnit: String? = null
        var FuelUnit = ""

        DistanceUnit = PREFERENCE!!.getString(DISTANCEUNIT, StringDecryptor.decrypt("}z{"))!!
        if (DistanceUnit.contains(StringDecryptor.decrypt("u|qy"))) {
            FuelUnit = PREFERENCE.getString(FUELUNIT, StringDecryptor.decrypt("}z{"))!!
            // A fuel unit containing the resolved marker gives the per-litre label; any other
            // stored value, including a missing one, gives the per-gallon label.
            if (FuelUnit.contains(StringDecryptor.decrypt("u|w|"))) {
                val mLanguage = PREFERENCE.getString(LANGUAGE, StringDecryptor.decrypt("y{w"))
                if (mLanguage == StringDecryptor.decrypt("{\u007fry")) {
                    MileageUnit = "\u043a\u043c/\u043b\u0438\u0442\u0440"//--> km/Litre
                } else {
                    MileageUnit = StringDecryptor.decrypt("u|wy")
                }
            } else {
                val mLanguage = PREFERENCE.getString(LANGUAGE, StringDecryptor.decrypt("y{w"))
                if (mLanguage == StringDecryptor.decrypt("{\u007fry")) {
                    MileageUnit = "\u043a\u043c/\u0433\u0430\u043b\u043b\u043e\u043d"//--> km/Gallon
                } else {
                    MileageUnit = StringDecryptor.decrypt("u|wz")
                }
            }
        } else {
            FuelUnit = PREFERENCE.getString(FUELUNIT, StringDecryptor.decrypt("}z{"))!!
            if (FuelUnit.contains(StringDecryptor.decrypt("u|w|"))) {
                val mLanguage = PREFERENCE.getString(LANGUAGE, StringDecryptor.decrypt("y{w"))
                if (mLanguage == StringDecryptor.decrypt("{\u007fry")) {
                    MileageUnit = "\u043c\u0438/\u041b\u0438\u0442\u0440"//--> mi/Litre
                } else {
                    MileageUnit = StringDecryptor.decrypt("u|w{")
                }
            } else {
                val mLanguage = PREFERENCE.getString(LANGUAGE, StringDecryptor.decrypt("y{w"))
                if (mLanguage == StringDecryptor.decrypt("{\u007fry")) {
                    MileageUnit = "\u043c\u0438/\u0433\u0430\u043b\u043b\u043e\u043d"//--> mi/Gallon
                } else {
                    MileageUnit = StringDecryptor.decrypt("u|wt")
                }
            }
        }

        return MileageUnit
    }

    /**
     * Returns the fuel volume label from the stored fuel unit, swapping in a Cyrillic label when
     * the stored language matches the resolved value.
     */
    fun getFuelUnit(PREFERENCE: SharedPreferences): String? {
        var FuelUnit = ""
        var FuelDistanceUnit: String? = null

        FuelUnit = PREFERENCE.getString(FUELUNIT, StringDecryptor.decrypt("}z{"))!!
        if (FuelUnit.contains(StringDecryptor.decrypt("u|w|"))) {
            val mLanguage = PREFERENCE.getString(LANGUAGE, StringDecryptor.decrypt("y{w"))
            if (mLanguage == StringDecryptor.decrypt("{\u007fry")) {
                FuelDistanceUnit = "\u041b\u0438\u0442\u0440"///--> Litre
            } else {
                FuelDistanceUnit = StringDecryptor.decrypt("u|w|")
            }
        } else {
            val mLanguage = PREFERENCE.getString(LANGUAGE, StringDecryptor.decrypt("y{w"))
            if (mLanguage == StringDecryptor.decrypt("{\u007fry")) {
                FuelDistanceUnit = "\u0413\u0430\u043b\u043b\u043e\u043d"///--> Gallon
            } else {
                FuelDistanceUnit = StringDecryptor.decrypt("u|w}")
            }
        }

        return FuelDistanceUnit
    }

    //Mileage unit
    fun getMileageUnit1(PREFERENCE: SharedPreferences): String? {
        // Same four distance and fuel combinations as getMileageUnit, but without the language
        // check, so the labels never switch to Cyrillic.
        var DistanceUnit = ""
        var MileageUnit: String? = null
        var FuelUnit = ""

        DistanceUnit = PREFERENCE!!.getString(DISTANCEUNIT, StringDecryptor.decrypt("}z{"))!!
        if (DistanceUnit.contains(StringDecryptor.decrypt("u|qy"))) {
            FuelUnit = PREFERENCE.getString(FUELUNIT, StringDecryptor.decrypt("}z{"))!!
            if (FuelUnit.contains(StringDecryptor.decrypt("u|w|"))) {
                MileageUnit = StringDecryptor.decrypt("u|wu")
            } else {

                MileageUnit = StringDecryptor.decrypt("u|t|")
            }
        } else {
            FuelUnit = PREFERENCE.getString(FUELUNIT, StringDecryptor.decrypt("}z{"))!!
            if (FuelUnit.contains(StringDecryptor.decrypt("u|w|"))) {
                MileageUnit =StringDecryptor.decrypt("u|t}")
            } else {

                MileageUnit = StringDecryptor.decrypt("u|t~")
            }
        }


        return MileageUnit
    }

    /**
     * Picks one of two resolved labels from the stored fuel unit alone.
     */
    fun getLitreUnit(PREFERENCE: SharedPreferences): String? {
        var FuelUnit = ""
        var FuelDistanceUnit: String? = null
        FuelUnit = PREFERENCE.getString(FUELUNIT, StringDecryptor.decrypt("}z{"))!!
        if (FuelUnit.contains(StringDecryptor.decrypt("u|w|"))) {
            FuelDistanceUnit = StringDecryptor.decrypt("u|w\u007f")
        } else {
            FuelDistanceUnit = StringDecryptor.decrypt("u|wx")
        }
        return FuelDistanceUnit
    }

    fun getSepareteNumbers(number: String): String {

        var number = number
        // Empty input is replaced by a resolved default before parsing; other non-numeric text
        // makes parseDouble throw NumberFormatException.
        if (number.length == 0)
            number = StringDecryptor.decrypt("u|u~")

        // The default-locale NumberFormat adds grouping and keeps at most three fraction digits,
        // so in an English locale 1234567.891 becomes 1,234,567.891.
        val formatter = NumberFormat.getInstance()
        val newNumber = java.lang.Double.parseDouble(number)
        return formatter.format(newNumber).toString()
    }

    fun shareTimeCalculation(endTime: String?, startTime: String?): String? {
        // Null input or input equal to the fallback text returns the fallback without parsing.
        if (endTime == null || startTime == null || endTime == StringDecryptor.decrypt("}z{") || startTime == StringDecryptor.decrypt("}z{"))
            return StringDecryptor.decrypt("}z{")
        else {

            val sdf = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
            var startDate: java.util.Date? = null
            try {
                // A ParseException leaves the date null, and an unparseable time then returns the
                // fallback text below.
                startDate = sdf.parse(startTime)
            } catch (e: ParseException) {
            }

            var endDate: java.util.Date? = null
            try {
                endDate = sdf.parse(endTime)
            } catch (e: ParseException) {
            }

            // Either time failing to parse leaves its Date null and returns the fallback text.
            if (endDate == null || startDate == null) return StringDecryptor.decrypt("}z{")
            // Get msec from each, and subtract.
            val diff = endDate!!.time - startDate!!.time
            // Whole minutes left after whole hours: 2 h 5 min is 7,500,000 ms, giving 125 minutes
            // and 125 % 60 = 5.
            var diffMinutes = diff / (60 * 1000) % 60
            // toHours truncates toward zero, so 1 h 59 min gives 1; when end is before start both
            // parts are negative, for example minus 30 minutes gives hours 0 and minutes minus 30.
            val diffHours = TimeUnit.MILLISECONDS.toHours(diff)
            var tempHours: String? = null
            var tempMin: String? = null
            // 0 and 1 take the singular label and other counts the plural, so 1 h 1 min uses both
            // singular labels.
            if (diffHours == 0L || diffHours == 1L) {
                tempHours = diffHours.toString() + StringDecryptor.decrypt("usrx")
            } else {
                tempHours = diffHours.toString() + StringDecryptor.decrypt("usr\u007f")
            }
            if (diffMinutes == 0L || diffMinutes == 1L) {
                tempMin = diffMinutes.toString() + StringDecryptor.decrypt("u|pz")
            } else {
                tempMin = diffMinutes.toString() + StringDecryptor.decrypt("u|p{")
            }
            return tempHours + tempMin
        }
    }

    fun Check_OSVersion(): Boolean {
        // True on API level 16 (JELLY_BEAN) and above.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            true

        } else {
            false
        }
    }

    /**
     * Returns the value's text form: a nested object as its JSON text, an array as a fixed
     * resolved marker, any other value through toString, and the fallback text when the key is
     * missing.
     */
    fun hasValueForKey(json: JSONObject, key: String): String {
        var keyValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        try {

            if (json.has(key) && json.get(key) != null) {
                // get actual object value
                val `object` = json.get(key)
                // An object whose JSON text equals the fallback text, ignoring case, leaves the
                // fallback in place.
                if (`object` is JSONObject) {
                    if (`object`.toString().equals(keyValue, ignoreCase = true) == false)
                        keyValue = `object`.toString()


                } else if (`object` is JSONArray) {
                    keyValue = "u|z|"
                    keyValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|z|")

                } else {
                    // Any value that is not a JSONObject or JSONArray, such as a string, number,
                    // boolean or JSONObject.NULL, is taken as its text form.
                    keyValue = `object`.toString()
                    if (keyValue.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), ignoreCase = true))
                        keyValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

                }
            }
        } catch (e: JSONException) {
        }

        return keyValue
    }

    fun mins_roundoff(input: Int): String {
        val minswithzero: String
        // Only 1 to 9 get the resolved prefix; 0 and anything from 10 up are returned as plain
        // digits, and a negative such as -3 is below 10 and nonzero, so it is prefixed too.
        if (input < 10 && input != 0)
            minswithzero = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u") + input.toString()
        else
            minswithzero = input.toString()

        return minswithzero
    }

    /**
     * Decodes an encoded polyline: each value is stored as 5-bit chunks in printable characters,
     * with a sign bit and as a difference from the previous point, and each coordinate is scaled
     * by 1E5.
     */
    fun decodePoly(encoded: String): List<LatLng> {

        val poly = ArrayList<LatLng>()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0

        // Each loop pass reads one latitude delta and then one longitude delta; text that ends
        // after a latitude runs off the end and throws StringIndexOutOfBoundsException.
        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                // Subtracting 63 undoes the printable offset, and a chunk of 0x20 or more carries
                // a continuation bit meaning more chunks follow.
                b = encoded[index++].toInt() - 63
                // Infix calls share one precedence and bind left to right, so this is (b and 0x1f)
                // shl shift: the low five bits placed at the current offset.
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // The lowest bit carries the sign: result 2 gives +1, result 3 gives (1).inv() = -2,
            // and result 1 gives -1.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            // Deltas add up, so the text "AA" decodes to one point at (0.00001, 0.00001) and "@A"
            // to (-0.00001, 0.00001).
            lat += dlat

            shift = 0
            result = 0
            do {
                b = encoded[index++].toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng

            val p = LatLng(
                (lat.toDouble() / 1E5),
                (lng.toDouble() / 1E5)
            )
            poly.add(p)
        }

        return poly
    }

    fun dpconversion(value: Int?, context: Context): Int {
        // The !! throws on null input; applyDimension multiplies by the density, and toInt
        // truncates, so 10 dp at density 2.75 gives 27, whereas dpToPx rounds it to 28.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value!!.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {

        // Uses the spherical law of cosines; the angle comes out in degrees and is converted to
        // metres below.
        val theta = lon1 - lon2
        var dist =
            Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(
                deg2rad(lat2)
            ) * Math.cos(deg2rad(theta))
        // Clamping to the range -1 to 1 keeps rounding error from pushing the cosine outside
        // acos's domain, which would return NaN.
        dist = Math.acos(Math.max(-1.0, Math.min(1.0, dist)))
        dist = rad2deg(dist)
        // One degree of arc is 60 nautical miles, and 1.1515 converts nautical to statute miles,
        // giving 69.09 miles per degree.
        dist = dist * 60 * 1.1515
        // 1609.344 metres per statute mile, so one degree of latitude along a meridian becomes
        // about 111,189.58 m.
        dist = dist * 1609.344

        // Rounds down to two decimals of a metre, so 111,189.576 becomes 111,189.57.
        dist = Math.floor(100.0 * dist) / 100

        return dist
    }


    fun customdialog(settings: SharedPreferences, context: Context) {
        // The message shown is whatever is stored under the FLEETMSG key, or the fallback text
        // when nothing is stored.
        val str_message = settings.getString(FLEETMSG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        val dialogBuilder = AlertDialog.Builder(
            context, R.style.AppCompatAlertDialogStyle
        )
        dialogBuilder.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|p|"))
        dialogBuilder.setMessage(str_message)

        // Setting positive button
        dialogBuilder.setPositiveButton(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{u"),
            DialogInterface.OnClickListener { _, _ -> }
        )
        dialogBuilder.show()
    }

    fun emptysubscriptiondialog(settings: SharedPreferences, context: Context) {
        val str_message = context.resources.getString(R.string.str_emptysubscriptiondialog)
        val dialogBuilder = AlertDialog.Builder(
            context, R.style.AppCompatAlertDialogStyle
        )
        dialogBuilder.setTitle(context.resources.getString(R.string.str_Message))
        dialogBuilder.setMessage(str_message)

        // Setting positive button
        dialogBuilder.setPositiveButton(
            context.resources.getString(R.string.str_Close),
            DialogInterface.OnClickListener { _, _ -> }
        )
        dialogBuilder.show()
    }

    fun emptyreposeerrhandl(settings: SharedPreferences, context: Context, errmsg: String) {
        val dialogBuilder = AlertDialog.Builder(
            context, R.style.AppCompatAlertDialogStyle
        )
        dialogBuilder.setTitle(context.resources.getString(R.string.str_Message))
        dialogBuilder.setMessage(errmsg)
        dialogBuilder.setPositiveButton(
            context.resources.getString(R.string.str_Close),
            DialogInterface.OnClickListener { _, _ -> }
        )
        // The cast fails if context is not an Activity; the isFinishing check keeps the dialog off
        // a window that is being torn down, which would otherwise fail to attach.
        if (!(context as Activity).isFinishing)
            dialogBuilder.show()
    }

    /*-------------LOCATION ADDRESS FOR LOCATION LATITUDE----------------*/
    fun getMyLocationAddress(
        context: Context,
        lat: Double,
        lang: Double,
        settings: SharedPreferences
    ): String {
        // If GEODATE equals today's currentdate() value, written by a failed reverseGeocode, this
        // skips geocoding, stores the failure marker and returns a fixed text. Otherwise Geocoder
        // gives one result; matching stored coordinates return the stored address form, differing
        // ones get a short address built, stored and returned. IOException returns another fixed
        // text, and any other exception passes the coordinates to reverseGeocode.
        var addresses: List<Address>? = null
        val geocoder: Geocoder
        var thoroughfare: String?
        var locality_sublocality: String?
        geocoder = Geocoder(context, Locale.ENGLISH)
        // The stored day is compared with currentdate(), so after a failure earlier today the else
        // branch at the end runs and no geocoder call is made.
        val str_gecodevaluechekstz =
            settings.getString(GEODATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        var str_gecodevaluechek = false
        if (str_gecodevaluechekstz != currentdate())
            str_gecodevaluechek = true
        if (str_gecodevaluechek) {
            try {
                // The geocoder was created with Locale.ENGLISH. The log argument below calls
                // addresses!!.get(0) even when logging is off, so a null or empty result throws
                // here and reaches the generic catch, which hands over to reverseGeocode.
                addresses = geocoder.getFromLocation(lat, lang, 1) as List<Address>?
                Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|tx"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t\u007f") + addresses!!.get(0))
                val str_lat = settings.getString(COMP_MAP_LATITUTE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                val str_lang = settings.getString(
                    COMP_MAP_LONGITUTE,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                )
                // The else below belongs to the innermost if, so when either stored coordinate is
                // empty none of this runs and execution leaves the try into the second try block.
                if (str_lat!!.length > 0)
                    if (str_lang!!.length > 0)
                        // Stored text that is not a number makes parseDouble throw
                        // NumberFormatException, which the generic catch turns into a
                        // reverseGeocode call.
                        if (java.lang.Double.parseDouble(str_lat) == lat && java.lang.Double.parseDouble(
                                str_lang
                            ) == lang
                        ) {
                            val str_editor = settings.edit()
                            str_editor.putString(
                                COMP_MAP_LATITUTE,
                                lat.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                            )
                            str_editor.putString(
                                COMP_MAP_LONGITUTE,
                                lang.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                            )
                            // Stores the Address object's own toString form, not the short
                            // thoroughfare and locality form the other branch builds.
                            str_editor.putString(
                                COMP_MAP_ADDRESS,
                                addresses.get(0).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                            )
                            str_editor.putString(
                                GEOLOCATION,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                            )
                            str_editor.commit()
                            // Reads back the value just committed under COMP_MAP_ADDRESS, prefixed
                            // with a resolved string.
                            val str_address = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(
                                COMP_MAP_ADDRESS,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                            )
                            Logcats(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|tx"),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|tt")
                                        + java.lang.Double.parseDouble(str_lat)
                                        + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|tu")
                                        + java.lang.Double.parseDouble(str_lang)
                            )
                            return str_address
                        } else {
                            Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|tx"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t\u007f") + addresses)
                            val obj = addresses.get(0)
                            val address = obj as Address
                            val strAdd = StringBuilder()
                            Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + address)
                            // With a thoroughfare the text is thoroughfare, separator, locality; a
                            // null locality is appended by StringBuilder as the word null.
                            if (address.thoroughfare != null) {
                                thoroughfare = address
                                    .thoroughfare
                                locality_sublocality = address
                                    .locality
                                strAdd.append(thoroughfare).append(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f|{"))
                                strAdd.append(locality_sublocality)
                            } else {
                                // every second address line
                                for (i in 0..address.maxAddressLineIndex step 2) {
                                    strAdd.append(address.getAddressLine(i)).append(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f|{"))
                                }
                            }
                            // Storing the coordinates with the address means a later call with the
                            // same coordinates takes the matching branch.
                            val editor = settings.edit()
                            editor.putString(
                                COMP_MAP_LATITUTE,
                                lat.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                            )
                            editor.putString(
                                COMP_MAP_LONGITUTE,
                                lang.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                            )
                            editor.putString(
                                COMP_MAP_ADDRESS,
                                strAdd.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                            )
                            editor.putString(
                                GEOLOCATION,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                            )
                            editor.commit()
                            return strAdd.toString()
                        }
            } catch (ex: IOException) {
                // A geocoder IOException stores the failure marker but not GEODATE, so the next
                // call tries the geocoder again.
                val str_editor = settings.edit()
                str_editor.putString(
                    GEOLOCATION,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                )
                str_editor.commit()
                return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|u|")
            } catch (e: Exception) {
                // Builds a Location with a resolved provider name only to carry the coordinates
                // into reverseGeocode.
                val mlocation = Location(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                mlocation.setLatitude(lat)
                mlocation.setLongitude(lang)
                return reverseGeocode(mlocation, settings)
            }

            // no stored coordinates to compare with
            try {
                // Reached only when no stored coordinates were present; it builds, stores and
                // returns the address the same way as the branch above.
                val returnedAddress = addresses!!.get(0)
                val strReturnedAddress = StringBuilder()
                Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + returnedAddress)
                if (returnedAddress.thoroughfare != null) {
                    thoroughfare = returnedAddress
                        .thoroughfare
                    locality_sublocality = returnedAddress
                        .locality
                    strReturnedAddress.append(thoroughfare)
                        .append(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f|{"))
                    strReturnedAddress.append(locality_sublocality)
                } else {
                    // every second address line
                    for (i in 0..returnedAddress.maxAddressLineIndex step 2) {
                        strReturnedAddress.append(returnedAddress.getAddressLine(i)).append(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f|{")
                        )
                    }
                }
                val editor = settings.edit()
                editor.putString(
                    COMP_MAP_LATITUTE,
                    lat.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                )
                editor.putString(
                    COMP_MAP_LONGITUTE,
                    lang.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                )
                editor.putString(
                    COMP_MAP_ADDRESS,
                    strReturnedAddress.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                )
                editor.putString(
                    GEOLOCATION,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                )
                editor.commit()

                return strReturnedAddress.toString()
            } catch (ex: IOException) {
                val str_editor = settings.edit()
                str_editor.putString(
                    GEOLOCATION,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                )
                str_editor.commit()
                return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|u|")
            } catch (e: Exception) {

                val mlocation = Location(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                mlocation.setLatitude(lat)
                mlocation.setLongitude(lang)
                return reverseGeocode(mlocation, settings)
            }

        } else {
            // Reached when GEODATE already holds today's value; it records the failure marker
            // again and returns a fixed resolved text without any network call.
            val str_editor = settings.edit()
            str_editor.putString(
                GEOLOCATION,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
            )
            str_editor.commit()
            return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|u}")
        }
    }

    // Reverse geocoding over HTTP, response parsed as XML
    fun reverseGeocode(loc: Location, settings: SharedPreferences): String {
        // Calls an HTTP geocoding service with the coordinates and the stored MAP_UNIQUE value,
        // parses the XML reply with GoogleReverseGeocodeXmlHandler and returns the resolved
        // starting text with the handler's locality name appended; any failure stores the failure
        // marker and today's date under GEODATE, which stops getMyLocationAddress from geocoding
        // again until the date changes.
        val failed = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
        var url: URL?
        var urlConnection: HttpURLConnection
        var str_address = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        try {
            // The URL is resolved prefix, latitude, resolved separator, longitude, resolved middle
            // part and the stored MAP_UNIQUE value, with no URL encoding of the stored value.
            url = URL(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|{t") + loc.latitude.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f|{") + loc.longitude.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                    "u|{u"
                ) + settings.getString(
                    MAP_UNIQUE,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                )
            )

            urlConnection = url.openConnection() as HttpURLConnection
            // The method name is resolved at run time; doOutput is set but no body is written.
            urlConnection.requestMethod = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("tzt")
            urlConnection.doOutput = true
            // Reads time out after 60,000 ms (60 seconds); no connect timeout is set, so the
            // connection attempt uses the platform default.
            urlConnection.readTimeout = 60000
            urlConnection.connect()
            try {
                val isr = InputStreamReader(urlConnection.inputStream)
                val is_ = InputSource(isr)
                val saxPF = SAXParserFactory.newInstance()
                val saxP = saxPF.newSAXParser()
                val xmlR = saxP.xmlReader
                val gXmlHandler = GoogleReverseGeocodeXmlHandler()
                // external entities are never resolved
                xmlR.setEntityResolver { _, _ -> InputSource(StringReader("")) }
                xmlR.contentHandler = gXmlHandler
                xmlR.parse(is_)
                // Appended only after a full parse; a parse failure leaves str_address as its
                // starting value.
                str_address += gXmlHandler.localityName
            } catch (ex: Exception) {
                // A read or parse failure records the failure marker and today's date together,
                // which is what makes getMyLocationAddress skip lookups for the rest of the day.
                val edi = settings.edit()
                edi.putString(GEOLOCATION, failed)
                edi.putString(GEODATE, currentdate())
                edi.commit()
            } finally {
                // Runs after both success and failure of the read, releasing the connection.
                urlConnection.disconnect()
            }

        } catch (ex: Exception) {
            // Covers URL building, openConnection and connect, with the same failure record as the
            // inner catch.
            val edi = settings.edit()
            edi.putString(GEOLOCATION, failed)
            edi.putString(GEODATE, currentdate())
            edi.commit()
        }

        return str_address
    }

    @SuppressLint("SimpleDateFormat")
    fun currentdate(): String {
        // Uses the default calendar and time zone, so the day rolls over at local midnight.
        val calendar = Calendar.getInstance()
        Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|sz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|sz") + calendar.time)
        // Both getMyLocationAddress and reverseGeocode compare or store this text under GEODATE,
        // so its pattern decides how long a failure blocks lookups.
        return SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|st")).format(calendar.time)
    }

    fun display(context: Context): Int {
        val metrics = DisplayMetrics()
        val windowManager =
            context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yp}")) as WindowManager
        // Fills metrics from the default display and returns only the width in pixels; the height
        // and density are dropped.
        windowManager.defaultDisplay.getMetrics(metrics)
        val watch = metrics.widthPixels
        return watch
    }

    fun Formatnumber(value: String): String {
        return if (value.isNotEmpty()) {
            // parseInt accepts only whole numbers, so text such as "1.5" throws
            // NumberFormatException; empty text returns a resolved default instead.
            String.format(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}u}"), Integer.parseInt(value))
        } else {
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}u~")
        }
    }

    fun PercentageCalculation(current: Double, total: Double): Int? {
        Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}uy"),
            total.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        )
        var minus: Int
        if (total > 0) {
            // Rounds to the nearest whole percent: 1 of 3 gives 33.33 and so 33, and 2 of 3 gives
            // 66.67 and so 67; current above total gives more than 100, and a total of 0 or less
            // returns 0 without dividing.
            minus = Math.round(current * 100 / total).toInt()
        } else {
            minus = 0
        }
        return minus
    }

    fun PercentageFuel(current: Double, total: Double): Int? {
        Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}uy"),
            total.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        )
        var minus: Int
        if (total > 0) {
            // Same arithmetic as PercentageCalculation.
            minus = Math.round(current * 100 / total).toInt()
        } else {
            minus = 0
        }
        return minus
    }

    @SuppressLint("SimpleDateFormat")
    fun Comparedate(current: String): String {
        var days = ""

        val Logtag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t}")
        val format = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
        var dateobjOne: Date? = null
        var dateobjTwo: Date? = null
        dateobjTwo = Calendar.getInstance().time
        // Formatting now and parsing it back truncates the current time to the pattern's
        // precision, so both dates compared have the same resolution.
        val date = format.format(dateobjTwo)
        try {
            dateobjOne = format.parse(date)
            dateobjTwo = format.parse(current)
            // The difference is current minus now, so a future date gives a positive result.
            days = printDifference(dateobjOne, dateobjTwo)
        } catch (e: ParseException) {
            Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}tz"),
                current + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z\u007fp}") + date
            )
            // Unparseable input returns the fallback text instead of a difference.
            days = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }


        Logcats(
            Logtag,
            current + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z\u007fp}") + date
        )
        return days
    }

    fun printDifference(startDate: Date, endDate: Date): String {
        //milliseconds
        var different = endDate.time - startDate.time
        endDate.time
        startDate.time

        System.out.println(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|zz") + startDate)
        System.out.println(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|z{") + endDate)
        System.out.println(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|zt") + different)

        // 60,000 ms per minute and 3,600,000 ms per hour; 1 h 2 min 3 s is 3,723,000 ms, giving
        // hours 1, minutes 2 and seconds 3.
        val sixty: Long = 60
        val minutesInMilli = sixty * 1000L
        val hoursInMilli = sixty * minutesInMilli

        val elapsedHours = different / hoursInMilli
        // Kotlin's % keeps the sign of the dividend, so a negative difference gives negative
        // parts.
        different = different % hoursInMilli

        val elapsedMinutes = different / minutesInMilli

        val elapsedSeconds = different % minutesInMilli / 1000L
        var returnDiff = ""
        // Only the seconds part decides this branch: -90,000 ms gives seconds -30 and the fallback
        // text, while exactly -120,000 ms gives seconds 0 and is formatted as minus 2 minutes.
        if (elapsedSeconds >= 0) {
            returnDiff = String.format(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|zu"), elapsedHours) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                "~~s"
            ) + String.format(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|zu"), elapsedMinutes) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                "~~s"
            ) + String.format(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|zu"), elapsedSeconds) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                "}z{"
            )
        } else {
            returnDiff = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|{|")
        }
        return returnDiff

    }

    fun getDateOnly(time: Long): String {
        val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|v|"), Locale.getDefault())
        // DateFormat.format accepts a Number and treats it as milliseconds since the epoch, so the
        // Long can be passed directly.
        return sdf.format(time)
    }

    fun getDateAndTime(time: Long): String {
        val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|qt"), Locale.getDefault())
        // Same input as getDateOnly, wrapped in a Date explicitly and formatted with a resolved
        // date-and-time pattern in the default locale.
        return sdf.format(Date(time))
    }


    fun round(value: Double, places: Int): Double {
        var value = value
        return if (places < 0) {
            // A negative number of places is rejected with IllegalArgumentException.
            throw IllegalArgumentException()
        } else {
            // Double.toLong clamps, so 19 or more places gives Long.MAX_VALUE instead of 10^19.
            val factor = 10.0.pow(places.toDouble()).toLong()
            value *= factor.toDouble()
            // round(3.14159, 2) scales to 314.159, rounds to 314 and returns 3.14; Math.round goes
            // up at one half, so -2.5 rounds to -2.
            val tmp = Math.round(value)
            tmp.toDouble() / factor
        }
    }


    fun IntegerCheck(value: String?): Int {
        var value = value
        if (value == null)
            value = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
        return value.toDouble().toInt()
    }
    /**
     * Declared without an initializer, so the init block must assign it; saveString writes under
     * this key.
     */
    val BOTTOM_MENU_FLAG: String
    fun InternetAlert(context: Context) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.no_internet)
        val tvmarksolved = dialog.findViewById<View>(R.id.positive_yes) as TextView
        val tvaddbacklog = dialog.findViewById<View>(R.id.no_thanks) as TextView
        // This button closes the dialog, opens the Wi-Fi settings screen and finishes the calling
        // activity; the cast fails if context is not an Activity.
        tvaddbacklog.setOnClickListener {
            dialog.cancel()
            context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            (context as Activity).finish()
        }
        // The other button only cancels, leaving the current screen open.
        tvmarksolved.setOnClickListener { dialog.cancel() }
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }
    fun saveString(settings: SharedPreferences, value: String) {
        val editor = settings.edit()
        // The value is written under the BOTTOM_MENU_FLAG key, and commit writes synchronously.
        editor.putString(BOTTOM_MENU_FLAG, value)
        editor.commit()
    }
    @SuppressLint("SimpleDateFormat")
    fun convertion_date_MMM2(date: String): String {
        var converted_date: String

        val inputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
        // Parsed in a resolved zone and formatted in the device zone, so the clock fields shift by
        // the difference between the two.
        inputFormat.timeZone = TimeZone.getTimeZone(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z\u007fsy"))
        var parsedDate: Date? = null
        try {
            parsedDate = inputFormat.parse(date)
            val outputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r|"))
            converted_date = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            converted_date = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }

        return converted_date
    }

    fun getAge(year: Int, month: Int, day: Int): String {
        val dob = Calendar.getInstance()
        val today = Calendar.getInstance()

        // Calendar months start at 0, so callers must pass 0 for the first month.
        dob.set(year, month, day)

        // The year difference is reduced by one below while this year's birthday has not come:
        // with a birth month index of 4 and a current month index of 2 twenty-four years later,
        // the result is 23.
        var age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)

        // one year less while this year's birthday is still ahead
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH) ||
            (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH) &&
                    today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))
        ) {
            age--
        }

        val ageInt = age

        return ageInt.toString()
    }

    @SuppressLint("SimpleDateFormat")
    fun convertion_date_MMM3(date: String): String {
        var converted_date: String

        val inputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
        // Same input pattern as convertion_nightdate, read in a resolved zone.
        inputFormat.timeZone = TimeZone.getTimeZone(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z\u007fsy"))
        var parsedDate: Date? = null
        try {
            parsedDate = inputFormat.parse(date)
            val outputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r~"))
            converted_date = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            converted_date = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }

        return converted_date
    }

    fun dpToPx(dp: Int, context: Context): Int {
        // Unlike dpconversion, this rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // and returns 28.
        val density = context.resources.displayMetrics.density
        return Math.round(dp.toFloat() * density)
    }

    @SuppressLint("SimpleDateFormat")
    fun convertion_date_inc_date_MMM_Remarks(date: String): String {
        var converted_date: String

        val tmp = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r\u007f") + date
        val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|rx")
        Logcats(logTag, tmp)

        val inputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
        // Parsed in a resolved zone; convertion_date_local_date_MMM uses the same patterns but
        // parses in the device zone.
        inputFormat.timeZone = TimeZone.getTimeZone(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z\u007fsy"))
        var parsedDate: Date? = null
        try {
            parsedDate = inputFormat.parse(date)
            val outputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|ru"))
            Logcats(logTag, logTag + outputFormat.format(parsedDate))
            converted_date = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            converted_date = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }

        return converted_date
    }

    @SuppressLint("SimpleDateFormat")
    fun convertion_date_local_date_MMM(date: String): String {
        var converted_date: String

        val tmp = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r\u007f") + date
        val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|rx")

        Logcats(logTag, tmp)
        val inputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
        var parsedDate: Date? = null
        try {
            parsedDate = inputFormat.parse(date)
            // Same output pattern as the Remarks variant, with no zone shift because both steps
            // use the device zone.
            val outputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|ru"))
            Logcats(logTag, logTag + outputFormat.format(parsedDate))
            converted_date = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            converted_date = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }

        return converted_date
    }

    @SuppressLint("SimpleDateFormat")
    fun convertion_date_inc_date_MMM_HelpMe(date: String): String {
        var converted_date: String

        val tmp = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r\u007f") + date
        val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|rx")

        Logcats(logTag, tmp)
        val inputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
        var parsedDate: Date? = null
        try {
            parsedDate = inputFormat.parse(date)
            // Uses the same output pattern that convertion_nightdate produces.
            val outputFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|rt"))
            Logcats(logTag, logTag + outputFormat.format(parsedDate))
            converted_date = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            converted_date = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }

        return converted_date
    }

    /**
     * lateinit with a private setter: only this class assigns them, in the init block, and outside
     * code can only read them.
     */
    lateinit var HELP_CARLIST: String
        private set
    lateinit var HELPME_USERTOKEN: String
        private set
    lateinit var HELPME_PUSHFLAG: String
        private set
    lateinit var HELPME_USERNAME: String
        private set
    lateinit var HELPME_USERPICURL: String
        private set
    lateinit var HELPME_LOCATIONPERMISSION: String
        private set
    lateinit var HELPME_PERSONALPERMISSION: String
        private set


    /**
     * Shows a dialog whose image, header and help button are styled from the stored THEME_POSITION
     * value, which is matched against five resolved values with a default set for any other; no
     * thanks dismisses it, and help dismisses it and opens impressionAlert.
     */
    fun TraceCommandAlert(context: Context, settings: SharedPreferences) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.trace_command_alert)
        val txt_help_support: TextView?
        val img_upgrade: ImageView?
        val no_thanks: TextView?
        val curve_bg: LinearLayout?
        txt_help_support = dialog.findViewById<View>(R.id.txt_help_support) as TextView

        img_upgrade = dialog.findViewById<View>(R.id.img_upgrade) as ImageView

        no_thanks = dialog.findViewById<View>(R.id.no_thanks) as TextView

        curve_bg = dialog.findViewById<View>(R.id.curve_bg) as LinearLayout

        val black_gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}ut")),
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}uu"))
            )
        )
        // cornerRadius is in pixels, not dp, so the rounding looks smaller on denser screens.
        black_gradient.cornerRadius = 10f

        val green_gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}z|")),
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}z}"))
            )
        )

        green_gradient.cornerRadius = 10f

        val pink_gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}z~")),
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}z\u007F"))
            )
        )
        pink_gradient.cornerRadius = 10f

        val orange_gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}zx")),
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}zy"))
            )
        )
        orange_gradient.cornerRadius = 10f

        val blue_gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}zz")),
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}z{"))
            )
        )
        blue_gradient.cornerRadius = 10f

        val defaultt_gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}zt")),
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}zu"))
            )
        )
        defaultt_gradient.cornerRadius = 10f

        val no_thanks_gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}{|")),
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}{}"))
            )
        )
        no_thanks_gradient.cornerRadius = 10f

        // The no thanks button gets the same gradient in every theme; only the other three views
        // change with the theme.
        no_thanks!!.setBackgroundDrawable(no_thanks_gradient)
        // The stored value is read again for each comparison; a missing entry yields the resolved
        // default, which drops to the last branch unless it equals one of the five values.
        if (settings.getString(
                THEME_POSITION,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
        ) {
            img_upgrade!!.setBackgroundResource(R.drawable.black_upgrade)
            curve_bg!!.setBackgroundResource(R.drawable.trace_black_bg)
            txt_help_support!!.setBackgroundDrawable(black_gradient)

        } else if (settings.getString(
                THEME_POSITION,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007F")
        ) {
            img_upgrade!!.setBackgroundResource(R.drawable.green_upgrade)
            curve_bg!!.setBackgroundResource(R.drawable.trace_green)
            txt_help_support!!.setBackgroundDrawable(green_gradient)

        } else if (settings.getString(
                THEME_POSITION,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007Fr{")
        ) {
            img_upgrade!!.setBackgroundResource(R.drawable.pink_upgrade)
            curve_bg!!.setBackgroundResource(R.drawable.trace_pink)
            txt_help_support!!.setBackgroundDrawable(pink_gradient)

        } else if (settings.getString(
                THEME_POSITION,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
        ) {
            img_upgrade!!.setBackgroundResource(R.drawable.orange_upgrade)
            curve_bg!!.setBackgroundResource(R.drawable.trace_orange)
            txt_help_support!!.setBackgroundDrawable(orange_gradient)

        } else if (settings.getString(
                THEME_POSITION,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")
        ) {
            img_upgrade!!.setBackgroundResource(R.drawable.blue_upgrade)
            curve_bg!!.setBackgroundResource(R.drawable.trace_blue)
            txt_help_support!!.setBackgroundDrawable(blue_gradient)


        } else {
            img_upgrade!!.setBackgroundResource(R.drawable.trace_command_bg_ic)
            curve_bg!!.setBackgroundResource(R.drawable.trace_command_bg_top)
            txt_help_support!!.setBackgroundDrawable(defaultt_gradient)

        }


        no_thanks.setOnClickListener {
            dialog.dismiss()
        }
        txt_help_support.setOnClickListener {
            dialog.dismiss()
            // The help button leads to impressionAlert after this dialog is dismissed, so the two
            // dialogs are not shown at the same time.
            impressionAlert(context)

        }
        // A transparent window background lets the layout's own rounded background show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }


    /**
     * Not cancelable, so back and outside taps are ignored. It closes only through Close, which
     * cancels, or enable, which calls enableInte.clickEnable().
     */
    fun ShareLocationDialog(context: Context, enableInte: EnableInft) {
        val adb = AlertDialog.Builder(context)
        // This resolved prefix is placed before the title, message and both button labels.
        val Astr = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        adb.setTitle(Astr + context.resources.getString(R.string.str_Warning))
        adb.setMessage(Astr + context.resources.getString(R.string.str_location_warn))
        adb.setCancelable(false)
        adb.setNegativeButton(
            Astr + context.resources.getString(R.string.str_Close)
        ) { dialog: DialogInterface, _: Int -> dialog.cancel() }
        adb.setPositiveButton(
            Astr + context.resources.getString(R.string.str_enable)
        ) { _: DialogInterface, _: Int -> enableInte.clickEnable() }
        val ad = adb.create()
        // create() returns a dialog instance, so the safe call only guards the type.
        ad?.show()
    }


    fun dashtime1(value: String): String {
        if (value == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|p}")
        // value is a count of minutes: shown as whole days, else whole hours, else minutes
        val data = value.toLong()
        // Integer division by 60 and by 1440 gives whole hours and whole days: 90 shows as 1 hour
        // in the singular form, 1500 as 1 day, 3000 as 2 days, 45 as 45 minutes, and 0 or any
        // negative value as the same text returned for the sentinel input.
        val hours = data / 60
        val days = data / 1440
        val returnString: String
        TimeUnit.MILLISECONDS.toSeconds(data)
        returnString = if (days >= 1) if (days == 1L) {
            days.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|p~")
        } else {
            days.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|p\u007F")
        } else if (hours >= 1) {
            if (hours == 1L) {
                hours.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|px")
            } else {
                hours.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|py")
            }
        } else if (data < 1) {
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|p}")
        } else if (data == 1L) {
            data.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|pz")
        } else {
            data.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|p{")
        }
        return returnString
    }


    fun getDeviceName(): String {
        // startsWith is case-sensitive, so a model named maker M1 with manufacturer maker returns
        // Maker M1, while model M1 returns Maker, a resolved separator, then M1.
        val manufacturer: String = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) capitalize(model) else capitalize(manufacturer) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy") + model
    }


    private fun capitalize(str: String): String {
        // Empty text is returned unchanged.
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr: CharArray = str.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            // The first letter after whitespace, or at the start, is uppercased; a non-letter does
            // not clear the pending flag, so "2nd gen" becomes "2Nd Gen", and later letters keep
            // their case.
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }

    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / Math.PI
    }

    /**
     * Returns the value as given, or the fallback text for null.
     */
    fun StringCheck(value: String?): String {
        return value ?: q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    }

    fun convertIntoKms(miles: Double): Double {
        // Uses 1.609 rather than the 1609.344 metres per mile used by distance, so 10 miles gives
        // 16.09 km.
        return miles * 1.609
    }

    fun convertIntoMiles(km: Double): Double {
        return km / 1.609
    }

    /**
     * Runs after every initializer written above it and before those written below it, such as
     * SECRETKEY and NEWUSERFLAG; it must assign each non-lateinit property declared without an
     * initializer, or the class will not compile.
     */
    init {
        SHRD_GEOSTARTTIME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SHRD_GEOENDTIME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        // The zone start and end time keys take the same strings as the geofence keys, so as
        // preference keys they read and write the same entries.
        SHRD_ZONEGEOSTARTTIME = SHRD_GEOSTARTTIME
        SHRD_ZONEGEOENDTIME = SHRD_GEOENDTIME
        SHRD_GFLOCATION = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SHRD_ZONELOCATION = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        THEME_POSITION = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SHRD_DOORSTATUS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SHRD_DOOROPTION = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRIPS_FILTER = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRIPS_FILTER_STARTDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRIPS_FILTER_ENDDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRIPS_TYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRIPS_FILTER_ENDDATE_OLD = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ALERTS_TRIPS_FILTER = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ALERTS_TRIPS_FILTER_STARTDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ALERTS_TRIPS_FILTER_ENDDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SCORE_ALERTS_TRIPS_FILTER = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SCORE_ALERTS_TRIPS_FILTER_STARTDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SCORE_ALERTS_TRIPS_FILTER_ENDDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        MAP_LAST_TRIP_COMPLETE_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        FLEETTYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        FLEETMSG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_MODELID = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_MILEAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_FUEL_TOTAL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SERVERTIME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_FUEL_CURRENT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_FUELCOST = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_ODAMETER = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_REMINDER = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_MAKEID = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        IMEI = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_NAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_COLOR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_IMAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_BRAND = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_MODEL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_FUELTYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_YEAR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_VINNO = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_PLATENO = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_TRIM = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_BRANDIMAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_FUELLOGAMOUNT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_FUELLOGDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_REPAIRLOGAMOUNT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_REPAIRLOGDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_SEATINGCAPACITY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_VEHICLETYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        FINGFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        GOTPASSWORD = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        FINGFLAGPASS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        PASSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CHANGELANGFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_MODELID_QR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_MAKEID_QR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_NAME_QR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_COLOR_QR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_IMAGE_QR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_BRAND_QR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_MODEL_QR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_FUELTYPE_QR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_YEAR_QR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_VINNO_QR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_PLATENO_QR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_TRIM_QR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_BRANDIMAGE_QR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_FUELLOGAMOUNT_QR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_FUELLOGDATE_QR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_REPAIRLOGAMOUNT_QR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_REPAIRLOGDATE_QR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_SEATCAPACITY_QR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_VEHICLETYPE_QR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_MODELID = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_MAKEID = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_NAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_COLOR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_IMAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_BRAND = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_MODEL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_FUELTYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_YEAR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_VINNO = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_PLATENO = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_TRIM = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_BRANDIMAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_FUELLOGAMOUNT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_FUELLOGDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_REPAIRLOGAMOUNT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_REPAIRLOGDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_SEATCAPACITY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_CAR_DUP_VEHICLETYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        UPDATE_D_TYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        GOTPASSCODE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPMELOADINGIMAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        VERSION_CODE1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SHIELDTOUCHFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SHIELDPARKINGFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        // REPORT_TYPE and DISTANCE_UNIT_SCORE both start equal to HELPME_DASH_IMG, which was set
        // by its initializer near the top.
        REPORT_TYPE = HELPME_DASH_IMG
        DISTANCE_UNIT_SCORE = HELPME_DASH_IMG
        // These flags are nullable vals, so this block is the only place they can be assigned,
        // exactly once.
        DASHFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        LIVESTATISTICSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HIGHLIGHTSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        WEEKLYMONTHLYFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        LIVETRACKINGFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        REMOTEENGINEIMMOBFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        PROFILESETTINGSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        APPSETTINGSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CHANGEMEASUREFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        VEHICLEINFOFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRIPSCLASSIFICATIONFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SUBSCRIPTIONMANAGEMENTFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRIPSDETAILMAPFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        VIBRATIONSETTINGSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        VEHICLEMILAGEFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        DEVICESETTINGSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRIPSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SAFETYALERTSETTINGSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        FATIQUEDRIVINGFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SERVICEREMINDERSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TOUCHIDSETTINGSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRIPSSATELITEVIEWFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ADDEMERGENCYCONTACTSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        GOFENCEFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SESSIONINFOFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        NOTIFICATIONSETTINGSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRIPSPLAYBACKFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        IDLETIMETHRESHOLDFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        FUELLEVELSETTINGSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        VEHICLEDRIVINGBEHAVIOURSCOREFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        INCIDENTREPORTFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        OVERSPEEDLIMITFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        FUELEXPENCESLOGFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPSUPPORTFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SAVEANDMAINTAINREGISTRATIONCERTIFICATEFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        VEHICLEDRIVINGBEHAVIOURSCOREHISTORYFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        VEHICLEDRIVINGBEHAVIOURSCOREHISTORYFLAG1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRIPSFILTERFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        PRIVACYSETTINGSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ADDMOREDEVICEFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SHARETRIPDETAILSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        DETAILEDPROFILEACCESSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        LANGUAGESETTINGSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        RENEWSUBSCRIPTIONONLINEFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRIPSDETAILFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SAFETYALERTFILTERSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        DEVICEPHONENUMBERFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SERVICEEXPENCESLOGFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SAVEANDMAINTAININSURANCEDETAILSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        NAVIGATETOYOURVEHICLEFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        OUTOFHOURSDRIVINGSETTINGSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SAVEANDMAINTAINFITNESSCERTIFICATEFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ODOMETERSETTINGSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SAFETYALERTSFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SAVEANDMAINTAINDRIVERLICENSEFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SOSCONDITIONFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        VEHICLERECOVERY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        AMBERSHIELDFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        VEHICLEINFOFLAG1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SAFETYOBDDIAGNOSTICS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRACEANDCOMMANDPAKAGEDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        OFFLINE_DASHBOARD = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        IS_PUSH_REG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        PREF_GCM_REG_ID = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        PushToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        PREF_REGID = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        DAYDIFF = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        VIDEOFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        VIDEONAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        forceupdate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SUBMIT_CLICKED = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        // SUBMIT_CLICKED_DRIVER copies the key just assigned to SUBMIT_CLICKED.
        SUBMIT_CLICKED_DRIVER = SUBMIT_CLICKED
        SHIELDPARKINGHOURS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        Longitute = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        PROMOTIONAL_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        EMAIL_ALERT_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        LINK_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        OLDER_SIX_MONTH_AlERT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        OLDER_SIX_MONTH_TRIPS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        // Both copies read vals set near the top of the class, which are already initialized by
        // the time this block runs.
        DASHBOARD_DISPLAY_FLAG = HELPME_DASH_IMG
        FORCE_PW_RESET_FLAG = HELPME_SHAKE_FLAG
        // Gives BOTTOM_MENU_FLAG the key that saveString writes under.
        BOTTOM_MENU_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SESSION_FILTER = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SESSION_FILTER_STARTDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SESSION_FILTER_ENDDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        OLDER_SIX_MONTH_SESSION_FILTER = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        REQUEST_FILTER_STARTDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        REQUEST_FILTER_ENDDATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPME_USER_CURRENT_LAT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPME_USER_CURRENT_LNG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPME_CURRENT_REQ_ID = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPME_CURRENT_STATUS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPME_DEFAULTSERVICE_ID = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPME_DEFAULTSERVICE_TYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPME_FAQ_LINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPME_POLICY_LINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        KENOFEND = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        KENOFEND_SHR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        AMB_KENOFEND = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        AMB_KENOFEND_SHR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        /** Base domains and API path from the build constants **/
        urlDomain = constant.APP_DOMAIN
        // The domains and path are copied once from Constant; every endpoint below is concatenated
        // from these copies.
        urlDomain1 = constant.APP_DOMAIN1
        Server = constant.APP_PATH
        helpMeUrl = constant.APP_HELPME_DOMAIN
        /** Endpoint URLs **/
        REFRESHTKEN = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        // Each endpoint is the plain concatenation of urlDomain, Server and a resolved route, with
        // no separator added, so the domain and path text must carry their own slashes.
        DASHBOARD = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        DASHBOARD_NEW = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        LANGUAGE_NEW = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        FAMILY_HISTORY = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRIPS1 = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRIPS = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        // The endpoints ending in _OLD use urlDomain1 alone, with no Server path between domain
        // and route.
        TRIPSOLD = urlDomain1 + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRIPS_SUGGEST = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRIPS_UPDATE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ENGINE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ADD_INCIDENT_IMAGE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        DELETE_INCIDENT_IMAGE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        DASHBOARD_HIGHLIGHTS = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ENGINE_INFO = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ALERT_LIST = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ALERT_LIST_OLD = urlDomain1 + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SCHEDULER_LIST = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        DEVICE_TYPE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        QRSCANNER = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        BarQRSCANNER = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        DEVICEDETAIL = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        REGISTERPUSH = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CAMPAIGN = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        RUPEES = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        REMINDER_LIST = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SAFETY_EMERGENCY = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SAFETY_PHONE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SAFETY_DEVICE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        DOOR_LOCK = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ADD_REMINDER = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        DELETE_REMINDER = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        COMPLETE_REMINDER = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        REMN_LIST = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SAFETY_FAMILY = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        EDIT_REMINDER = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SAFETY_RECOVERY = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        IDLE_TIME = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        VIBRATE_TIME = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        NIGHTMODE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ADD_INSURANCE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ADD_LICENSE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ADD_VEHICLE_RGISTRATION = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ADD_VEHICLE_CERTIFICATES = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ADD_SWITCH_CARS = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ADD_SWITCH_CARSCATEGORY = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        STORE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRIPS_DETAIL = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        OFFER = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        UPDATE_TRIP_TYPE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        UPLOAD_IMAGE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        GET_INSURANCE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        GET_LICENSE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        GET_VEHICLE_REGISTRATION = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        GET_VEHICLE_CERTIFICATES = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        OVERSPEED_LIMIT = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CONFIGURE_SETTING = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SHOW_PHN_NUM = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SHOW_PW_AUTH = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SESSIONINFO = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        FATIGUE_TIME = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TOURS = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TWITTER = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        FACEBOOK = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        WALLPAPERS = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        LOGIN = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        LOGOUT = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ENGINE_START = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        NOTIFY = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SMSNOTIFY = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        INSTALLATION_FORM = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        INSTALLATION_FORM_EXPORT = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SIGNUP = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        LOCATION = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        STATISTICS = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        STATISTICS_OLD = urlDomain1 + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CHART_MONTH = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CHART_MONTH_OLD = urlDomain1 + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CHART_WEEK = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CHART_WEEK_OLD = urlDomain1 + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CHART_DAY = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CHART_DAY_OLD = urlDomain1 + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        GETREMINDER = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        COUNTRY_LIST = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        QUESTION_LIST = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SCOREREPORT = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRACEANDCOMMAND = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        VEHICLE_LIST = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TRIP_TYPE_LIST = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SCORE_HISTORY = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SCORE_HISTORY_WEEK = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SCORE_HISTORY_MONTH = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SCORE_HISTORY_YEAR = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        MENU_CAR = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        FIRSTTIME_CAR_SAVE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        FUEL = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CAR_ADDFUELEXPENSE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CAR_EDITFLAG = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CAR_UPDATEFLAG = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        // PROF_IMAGE and CHANGE_PASSWORDHELPME are built on helpMeUrl instead of urlDomain plus
        // Server.
        PROF_IMAGE = helpMeUrl + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CAR_ADDREPAIREXPENSE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CAR_ADDCARINFO = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        GET_REPAIR_LOG = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        DELETE_LOG = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CARBRANDS = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CAR_FUELLOGS = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CARMODEL = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CARTRIM = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        // The only endpoint assigned a resolved value with no domain prefix.
        API_GETLOCATION = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SAFETY_GEOFENCE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CHANGE_PASSWORD = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CHANGE_PASSWORDHELPME = helpMeUrl + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ACCOUNT_SETTING = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        FORCE_LOGOUT = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        TERMINATE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        GETACCOUNTINFO = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        UPDATEEMAILID = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        VERIFYEMAIL = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ACCOUNT_DEACTIVATE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        PASSWORD_CHECK = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        CHANGE_NAME = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SHRD_NightTIMEArray = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        GET_NOTIFICATION = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        GET_MEASUREMENT = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        UPDATE_NOTIFICATION = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        FORGOT_PASSWORD = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        GET_SHARE_DETAILS = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        POSTSHARING = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        STOPSHARING = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        OUTOFHOURS = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        COLLISIONALERT = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HARSHALERT = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ACCELALERT = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        GET_PRIVACY_SETTINGS_DRIVER = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SET_PRIVACY_SETTINGS_DRIVER = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ACCIDENT_CLAIM_FORM = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SET_ACCIDENT_CLAIM_FORM = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        GET_INCIDENT_REPORT = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        AW_INCIDENT_K = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        DELETE_IMAGE_INCIDENT = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        DELETE_INCIDENT_LIST = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        GET_NEAR_DEALER_LOCATION = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        GET_SERVICE_HISTORY = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SET_SERVICE_BOOKING = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        UPDATE_SERVICE_FEEDBACK = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        GET_STORE_INFO = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPMEQRSCANNER = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SHIELDZONESET = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SHIELDZONEGETLIST = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SHIELDZONEUPDATE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SHIELDZONEEDIT = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SHIELDZONEDELETE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SHIELDZONESETTINGS = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        REFRESHKA = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        RESET_RECOVERY_CODE = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPMEEVENT = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPMELOGIN = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPME_CANCEL = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPMEALERT = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPMEALERTCANCEL = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPMEREMARKSHISTORY = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPMECALLBACK = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_FAMILY_PROFILE_IMAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        SP_FAMILY_PROFILE_NAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        GET_FAMILYINFO = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ADD_FAMILYINFO = urlDomain + Server + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        Reminder_Add_Repair = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        Reminder_Driver_Detail = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        // Distinct numbers per pending item kind, from 100 to 500.
        PENDING_ID_FOR_Add_Repair = 100
        PENDING_ID_FOR_Driver_Detail = 200
        PENDING_ID_FOR_Insurance_Detail = 300
        PENDING_ID_FOR_Vechile_Registration = 400
        PENDING_ID_FOR_Vechile_certificate = 500
        // Assigned through the private setters declared with these properties.
        HELP_CARLIST = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPME_USERTOKEN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPME_PUSHFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPME_USERNAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPME_USERPICURL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPME_LOCATIONPERMISSION = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        HELPME_PERSONALPERMISSION = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    }

    // Members the callers use that no version of this class held, written from their callers.

    /** The text in bold, for labels and toasts. */
    fun getTypeFaceBold(context: Context?, text: String): CharSequence {
        // Applies a bold span over the whole text; SPAN_EXCLUSIVE_EXCLUSIVE means text later
        // inserted at either edge is not bolded.
        val bold = SpannableString(text)
        bold.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return bold
    }

    /** Offers the subscription text; its action opens the subscription link. */
    fun subscribeDialog(context: Context, text: String?, link: String?, tv_desc: TextView, tv_subscribe: TextView, flag: String?) {
        // Both buttons dismiss first; the positive one then opens link only when it is neither
        // null nor empty, so a link of only spaces is still passed to ACTION_VIEW.
        AlertDialog.Builder(context)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                if (!link.isNullOrEmpty()) context.startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)))
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** Closes the subscription offer: its text and action are hidden. */
    fun cancelDialog(text: String?, link: String?, tv_desc: TextView, tv_subscribe: TextView) {
        // GONE removes both views from layout, so the space they took is reclaimed, unlike
        // INVISIBLE.
        tv_desc.visibility = View.GONE
        tv_subscribe.visibility = View.GONE
    }

    /** Offers the upgrade page: open shows Upgrade_WebView, no thanks closes the dialog. */
    fun impressionAlert(context: Context) {
        // Both buttons are wired to listener objects that receive this dialog so they can close
        // it.
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.impression_alert)
        dialog.findViewById<View>(R.id.txt_impression_open).setOnClickListener(TraceCommandOpenListener(dialog, context))
        dialog.findViewById<View>(R.id.txt_impression_dismiss).setOnClickListener(TraceCommandDismissListener(dialog))
        dialog.show()
    }

    /** Tells the user that no network is available. */
    fun NetworkNotavailabletoast() {
        // Uses the application instance rather than an activity, and returns without a toast when
        // that instance is null.
        val app = GoogleAnalyticsApplication.instance ?: return
        Toast.makeText(app, app.resources.getString(R.string.tst_internet_connection), Toast.LENGTH_SHORT).show()
    }

    fun isInternetWorking(context: Context): Boolean {
        // Reports only whether the system sees an active connected network; it does not contact
        // any server.
        return isDataConnected(context)
    }

    fun isNullOrEmpty(value: String?): Boolean {
        // trim() removes surrounding whitespace, so "   " counts as empty here, unlike Kotlin's
        // own isNullOrEmpty.
        return value == null || value.trim().isEmpty()
    }

    /** Distance between two points in kilometres. */
    fun getdistance_betweenpoints(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // Location.distanceBetween uses the WGS84 ellipsoid and writes metres into results[0],
        // which is divided by 1000 for kilometres; distance above uses a sphere and returns
        // metres.
        val results = FloatArray(1)
        Location.distanceBetween(lat1, lon1, lat2, lon2, results)
        return results[0] / 1000.0
    }

    /** The key the profile's data is encrypted with; no version of the app sets one here. */
    private val SECRETKEY: String = ""

    /**
     * Returns the private SECRETKEY field as declared.
     */
    fun getSECRETKEY(): String {
        return SECRETKEY
    }

    /**
     * Without an application instance it returns early without reading resources.
     */
    fun getPleaseWait(): String {
        val app = GoogleAnalyticsApplication.instance ?: return ""
        return app.resources.getString(R.string.str_Loading_dot)
    }

    /** Preference key of the new-user flag. */
    private val NEWUSERFLAG = "NEWUSERFLAG"

    /**
     * Returns the literal key NEWUSERFLAG, a plain string rather than a resolved one.
     */
    fun getNEWUSERFLAG(): String {
        return NEWUSERFLAG
    }

    /** The help-me access token is kept under the help-me user token key. */
    fun getHELPME_ACCESSTOKEN(): String {
        // Reads the same field as getHELPME_USERTOKEN, so both names always return the same value.
        return HELPME_USERTOKEN
    }

    /** The help-me logout goes to the account logout service. */
    fun getHELPME_LOGOUT(): String {
        // Returns the same LOGOUT endpoint built in the init block, not a separate route.
        return LOGOUT
    }

    // Accessor forms the callers use (getX()/setX(v) calls and lower-first property names) for the members above.
    @JvmName("getShield_NightModeStartTime_") fun getShield_NightModeStartTime() = Shield_NightModeStartTime
    @JvmName("getShield_NightModeEndTime_") fun getShield_NightModeEndTime() = Shield_NightModeEndTime
    @JvmName("getShield_NightStartDate_") fun getShield_NightStartDate() = Shield_NightStartDate
    @JvmName("getShield_NightEndDate_") fun getShield_NightEndDate() = Shield_NightEndDate
    @JvmName("getShield_SentryModeType_") fun getShield_SentryModeType() = Shield_SentryModeType
    @JvmName("getShield_LockModeType_") fun getShield_LockModeType() = Shield_LockModeType
    @JvmName("getShield_Hours_") fun getShield_Hours() = Shield_Hours
    @JvmName("getShield_NightModeType_") fun getShield_NightModeType() = Shield_NightModeType
    @JvmName("getIDLE_TIME_") fun getIDLE_TIME() = IDLE_TIME
    @JvmName("getTHEME_POSITION_") fun getTHEME_POSITION() = THEME_POSITION
    @JvmName("getLANGUAGE_") fun getLANGUAGE() = LANGUAGE
    @JvmName("getAMBERAUTHTOKEN_") fun getAMBERAUTHTOKEN() = AMBERAUTHTOKEN
    @JvmName("getVINNUMBER_") fun getVINNUMBER() = VINNUMBER
    @JvmName("getPASSFLAG_") fun getPASSFLAG() = PASSFLAG
    /**
     * This property's JVM getter and setter would be named getPreferenceName and
     * setPreferenceName, clashing with the explicit methods above, so both are renamed; reads and
     * writes go straight to PreferenceName.
     */
    @get:JvmName("preferenceName_get") @set:JvmName("preferenceName_set")
    var preferenceName get() = PreferenceName; set(v) { PreferenceName = v }
    @JvmName("getCURRENCYCODE_") fun getCURRENCYCODE() = CURRENCYCODE
    @JvmName("getTRIPS_TYPE_") fun getTRIPS_TYPE() = TRIPS_TYPE
    @JvmName("getDISTANCEUNIT_") fun getDISTANCEUNIT() = DISTANCEUNIT
    /**
     * pushToken, getPushToken and PushToken all reach the one lateinit field, and reading it
     * before the init block runs throws.
     */
    @get:JvmName("pushToken_get") @set:JvmName("pushToken_set")
    var pushToken get() = PushToken; set(v) { PushToken = v }
    @JvmName("getHELPME_USERTOKEN_") fun getHELPME_USERTOKEN() = HELPME_USERTOKEN
    @JvmName("getSP_CAR_FUELLOGDATE_") fun getSP_CAR_FUELLOGDATE() = SP_CAR_FUELLOGDATE
    /**
     * lANGUAGE and language further down both alias LANGUAGE, the key the unit helpers use for the
     * stored language.
     */
    @get:JvmName("lANGUAGE_get") @set:JvmName("lANGUAGE_set")
    var lANGUAGE get() = LANGUAGE; set(v) { LANGUAGE = v }
    @JvmName("getREPORT_TYPE_") fun getREPORT_TYPE() = REPORT_TYPE
    @JvmName("getFLEETTYPE_") fun getFLEETTYPE() = FLEETTYPE
    @JvmName("getSP_CAR_REPAIRLOGDATE_") fun getSP_CAR_REPAIRLOGDATE() = SP_CAR_REPAIRLOGDATE
    /**
     * PushToken already generates a JVM getPushToken, so this explicit one is renamed to
     * getPushToken_.
     */
    @JvmName("getPushToken_") fun getPushToken() = PushToken
    @JvmName("getTRIPS_FILTER_") fun getTRIPS_FILTER() = TRIPS_FILTER
    @JvmName("getFINGFLAG_") fun getFINGFLAG() = FINGFLAG
    @JvmName("getDEVICECATEGORY_") fun getDEVICECATEGORY() = DEVICECATEGORY
    @JvmName("getTRIPS_FILTER_STARTDATE_") fun getTRIPS_FILTER_STARTDATE() = TRIPS_FILTER_STARTDATE
    @JvmName("getTRIPS_FILTER_ENDDATE_") fun getTRIPS_FILTER_ENDDATE() = TRIPS_FILTER_ENDDATE
    @JvmName("getSP_CAR_FUELLOGAMOUNT_") fun getSP_CAR_FUELLOGAMOUNT() = SP_CAR_FUELLOGAMOUNT
    @JvmName("getSP_CAR_DUP_FUELTYPE_") fun getSP_CAR_DUP_FUELTYPE() = SP_CAR_DUP_FUELTYPE
    @JvmName("getOLDER_SIX_MONTH_AlERT_") fun getOLDER_SIX_MONTH_AlERT() = OLDER_SIX_MONTH_AlERT
    @JvmName("getLOGINFLAG_") fun getLOGINFLAG() = LOGINFLAG
    @JvmName("getKENOFEND_") fun getKENOFEND() = KENOFEND
    @JvmName("getAMB_KENOFEND_") fun getAMB_KENOFEND() = AMB_KENOFEND
    @get:JvmName("aMBERAUTHTOKEN_get") @set:JvmName("aMBERAUTHTOKEN_set")
    var aMBERAUTHTOKEN get() = AMBERAUTHTOKEN; set(v) { AMBERAUTHTOKEN = v }
    @JvmName("getSP_CAR_REPAIRLOGAMOUNT_") fun getSP_CAR_REPAIRLOGAMOUNT() = SP_CAR_REPAIRLOGAMOUNT
    @JvmName("getSP_CAR_ODAMETER_") fun getSP_CAR_ODAMETER() = SP_CAR_ODAMETER
    @JvmName("getSP_CAR_DUP_YEAR_") fun getSP_CAR_DUP_YEAR() = SP_CAR_DUP_YEAR
    @JvmName("getSP_CAR_DUP_SEATCAPACITY_") fun getSP_CAR_DUP_SEATCAPACITY() = SP_CAR_DUP_SEATCAPACITY
    @JvmName("getSP_CAR_DUP_MODEL_") fun getSP_CAR_DUP_MODEL() = SP_CAR_DUP_MODEL
    @JvmName("getSP_CAR_DUP_BRAND_") fun getSP_CAR_DUP_BRAND() = SP_CAR_DUP_BRAND
    @JvmName("getALERTS_TRIPS_FILTER_STARTDATE_") fun getALERTS_TRIPS_FILTER_STARTDATE() = ALERTS_TRIPS_FILTER_STARTDATE
    @JvmName("getALERTS_TRIPS_FILTER_ENDDATE_") fun getALERTS_TRIPS_FILTER_ENDDATE() = ALERTS_TRIPS_FILTER_ENDDATE
    /**
     * uSERTOKEN, usertoken and getUSERTOKEN all read and write the single USERTOKEN field.
     */
    @get:JvmName("uSERTOKEN_get") @set:JvmName("uSERTOKEN_set")
    var uSERTOKEN get() = USERTOKEN; set(v) { USERTOKEN = v }
    @get:JvmName("shield_NightModeType_get") @set:JvmName("shield_NightModeType_set")
    var shield_NightModeType get() = Shield_NightModeType; set(v) { Shield_NightModeType = v }
    @JvmName("getSP_CAR_DUP_VEHICLETYPE_") fun getSP_CAR_DUP_VEHICLETYPE() = SP_CAR_DUP_VEHICLETYPE
    @JvmName("getSP_CAR_DUP_PLATENO_") fun getSP_CAR_DUP_PLATENO() = SP_CAR_DUP_PLATENO
    @JvmName("getSP_CAR_DUP_NAME_") fun getSP_CAR_DUP_NAME() = SP_CAR_DUP_NAME
    @JvmName("getREQUEST_FILTER_STARTDATE_") fun getREQUEST_FILTER_STARTDATE() = REQUEST_FILTER_STARTDATE
    @JvmName("getHELPME_USER_CURRENT_LNG_") fun getHELPME_USER_CURRENT_LNG() = HELPME_USER_CURRENT_LNG
    @JvmName("getHELPME_USER_CURRENT_LAT_") fun getHELPME_USER_CURRENT_LAT() = HELPME_USER_CURRENT_LAT
    /**
     * The lateinit REPORT_TYPE already generates setREPORT_TYPE on the JVM, so this explicit
     * setter is renamed.
     */
    @JvmName("setREPORT_TYPE_") fun setREPORT_TYPE(v: String) { REPORT_TYPE = v }
    @JvmName("getSP_CAR_YEAR_") fun getSP_CAR_YEAR() = SP_CAR_YEAR
    @JvmName("getSP_CAR_VINNO_") fun getSP_CAR_VINNO() = SP_CAR_VINNO
    @JvmName("getSP_CAR_TRIM_") fun getSP_CAR_TRIM() = SP_CAR_TRIM
    @JvmName("getSP_CAR_PLATENO_") fun getSP_CAR_PLATENO() = SP_CAR_PLATENO
    @JvmName("getSP_CAR_NAME_") fun getSP_CAR_NAME() = SP_CAR_NAME
    @JvmName("getSP_CAR_MODELID_") fun getSP_CAR_MODELID() = SP_CAR_MODELID
    @JvmName("getSP_CAR_MODEL_") fun getSP_CAR_MODEL() = SP_CAR_MODEL
    @JvmName("getSP_CAR_MAKEID_") fun getSP_CAR_MAKEID() = SP_CAR_MAKEID
    @JvmName("getSP_CAR_IMAGE_") fun getSP_CAR_IMAGE() = SP_CAR_IMAGE
    @JvmName("getSP_CAR_FUELTYPE_") fun getSP_CAR_FUELTYPE() = SP_CAR_FUELTYPE
    @JvmName("getSP_CAR_DUP_IMAGE_") fun getSP_CAR_DUP_IMAGE() = SP_CAR_DUP_IMAGE
    @JvmName("getSP_CAR_DUP_COLOR_") fun getSP_CAR_DUP_COLOR() = SP_CAR_DUP_COLOR
    @JvmName("getSP_CAR_DUP_BRANDIMAGE_") fun getSP_CAR_DUP_BRANDIMAGE() = SP_CAR_DUP_BRANDIMAGE
    @JvmName("getSP_CAR_BRANDIMAGE_") fun getSP_CAR_BRANDIMAGE() = SP_CAR_BRANDIMAGE
    @JvmName("getSP_CAR_BRAND_") fun getSP_CAR_BRAND() = SP_CAR_BRAND
    @JvmName("getRESPONSE_NOTIFY_") fun getRESPONSE_NOTIFY() = RESPONSE_NOTIFY
    @JvmName("getOLDER_SIX_MONTH_TRIPS_") fun getOLDER_SIX_MONTH_TRIPS() = OLDER_SIX_MONTH_TRIPS
    @JvmName("getKENOFEND_SHR_") fun getKENOFEND_SHR() = KENOFEND_SHR
    @JvmName("getHELPME_PROFILE_COMPLETEFLAG_") fun getHELPME_PROFILE_COMPLETEFLAG() = HELPME_PROFILE_COMPLETEFLAG
    @JvmName("getHELPME_FLAG_") fun getHELPME_FLAG() = HELPME_FLAG
    @get:JvmName("activeZoneCount_get") @set:JvmName("activeZoneCount_set")
    var activeZoneCount get() = ActiveZoneCount; set(v) { ActiveZoneCount = v }
    @JvmName("getSP_CAR_DUP_VINNO_") fun getSP_CAR_DUP_VINNO() = SP_CAR_DUP_VINNO
    @JvmName("getSOS_WarningOn_") fun getSOS_WarningOn() = SOS_WarningOn
    @JvmName("getSOS_RecoveryProviderPhone_") fun getSOS_RecoveryProviderPhone() = SOS_RecoveryProviderPhone
    @JvmName("getSIGNUPCOUNTRYNAME_") fun getSIGNUPCOUNTRYNAME() = SIGNUPCOUNTRYNAME
    @JvmName("getSHRD_DEVICEPHONE_") fun getSHRD_DEVICEPHONE() = SHRD_DEVICEPHONE
    @JvmName("getSESSION_FILTER_") fun getSESSION_FILTER() = SESSION_FILTER
    @JvmName("getREQUEST_FILTER_ENDDATE_") fun getREQUEST_FILTER_ENDDATE() = REQUEST_FILTER_ENDDATE
    /**
     * Returns the Boolean flag that setOTHER_REQUEST further down assigns.
     */
    @JvmName("getOTHER_REQUEST_") fun getOTHER_REQUEST() = OTHER_REQUEST
    @JvmName("getMEDICAL_NOTIFY_") fun getMEDICAL_NOTIFY() = MEDICAL_NOTIFY
    @JvmName("getHELPME_Key_") fun getHELPME_Key() = HELPME_Key
    @JvmName("getALERTS_TRIPS_FILTER_") fun getALERTS_TRIPS_FILTER() = ALERTS_TRIPS_FILTER
    /**
     * A read-only alias; its generated getter would be named getHELP_DIALOUGE and clash with the
     * explicit method above, so it is renamed.
     */
    val hELP_DIALOUGE @JvmName("hELP_DIALOUGE_get") get() = HELP_DIALOUGE
    @JvmName("getZONESHRD_GFRADIUS_") fun getZONESHRD_GFRADIUS() = ZONESHRD_GFRADIUS
    @JvmName("getSHIELDPARKINGFLAG_") fun getSHIELDPARKINGFLAG() = SHIELDPARKINGFLAG
    @JvmName("getSESSION_FILTER_STARTDATE_") fun getSESSION_FILTER_STARTDATE() = SESSION_FILTER_STARTDATE
    @JvmName("getSESSION_FILTER_ENDDATE_") fun getSESSION_FILTER_ENDDATE() = SESSION_FILTER_ENDDATE
    @JvmName("getROADSIDE_NOTIFY_") fun getROADSIDE_NOTIFY() = ROADSIDE_NOTIFY
    @JvmName("getProximityDistance_") fun getProximityDistance() = ProximityDistance
    @JvmName("getLOGOUT_") fun getLOGOUT() = LOGOUT
    @JvmName("getLOADINGIMAGEDASHBOARD_") fun getLOADINGIMAGEDASHBOARD() = LOADINGIMAGEDASHBOARD
    @JvmName("getIMEI_") fun getIMEI() = IMEI
    @JvmName("getGOTPASSWORD_") fun getGOTPASSWORD() = GOTPASSWORD
    @get:JvmName("shield_LockModeType_get") @set:JvmName("shield_LockModeType_set")
    var shield_LockModeType get() = Shield_LockModeType; set(v) { Shield_LockModeType = v }
    @get:JvmName("shield_Hours_get") @set:JvmName("shield_Hours_set")
    var shield_Hours get() = Shield_Hours; set(v) { Shield_Hours = v }
    /**
     * REQUEST_FLAG is a var, so Kotlin already generates setREQUEST_FLAG; renaming this one avoids
     * a duplicate JVM signature.
     */
    @JvmName("setREQUEST_FLAG_") fun setREQUEST_FLAG(v: Boolean) { REQUEST_FLAG = v }
    @get:JvmName("pASSFLAG_get") @set:JvmName("pASSFLAG_set")
    var pASSFLAG get() = PASSFLAG; set(v) { PASSFLAG = v }
    @JvmName("getZONESHRD_START_") fun getZONESHRD_START() = ZONESHRD_START
    @JvmName("getZONESHRD_END_") fun getZONESHRD_END() = ZONESHRD_END
    @JvmName("getTRACEANDCOMMANDPAKAGEDATE_") fun getTRACEANDCOMMANDPAKAGEDATE() = TRACEANDCOMMANDPAKAGEDATE
    @JvmName("getSUB_END_DATE_") fun getSUB_END_DATE() = SUB_END_DATE
    @JvmName("getSP_CAR_MILEAGE_") fun getSP_CAR_MILEAGE() = SP_CAR_MILEAGE
    @JvmName("getSP_CAR_FUELCOST_") fun getSP_CAR_FUELCOST() = SP_CAR_FUELCOST
    @JvmName("getSP_CAR_DUP_TRIM_") fun getSP_CAR_DUP_TRIM() = SP_CAR_DUP_TRIM
    @JvmName("getSOS_TeleCutOffStatus_") fun getSOS_TeleCutOffStatus() = SOS_TeleCutOffStatus
    @JvmName("getSHRD_GFRADIUS_") fun getSHRD_GFRADIUS() = SHRD_GFRADIUS
    @JvmName("getSCORE_ALERTS_TRIPS_FILTER_STARTDATE_") fun getSCORE_ALERTS_TRIPS_FILTER_STARTDATE() = SCORE_ALERTS_TRIPS_FILTER_STARTDATE
    @JvmName("getSCORE_ALERTS_TRIPS_FILTER_ENDDATE_") fun getSCORE_ALERTS_TRIPS_FILTER_ENDDATE() = SCORE_ALERTS_TRIPS_FILTER_ENDDATE
    @JvmName("getOLDER_SIX_MONTH_SESSION_FILTER_") fun getOLDER_SIX_MONTH_SESSION_FILTER() = OLDER_SIX_MONTH_SESSION_FILTER
    @JvmName("getIMAGEURL_INSURANCE_") fun getIMAGEURL_INSURANCE() = IMAGEURL_INSURANCE
    @JvmName("getIMAGEURL_DRIVER_") fun getIMAGEURL_DRIVER() = IMAGEURL_DRIVER
    @JvmName("getDEVICELOADINGIMAGE_") fun getDEVICELOADINGIMAGE() = DEVICELOADINGIMAGE
    @JvmName("getCHANGELANGFLAG_") fun getCHANGELANGFLAG() = CHANGELANGFLAG
    @JvmName("getCARFROM_") fun getCARFROM() = CARFROM
    @JvmName("getBOTTOM_MENU_FLAG_") fun getBOTTOM_MENU_FLAG() = BOTTOM_MENU_FLAG
    @JvmName("getAMBER_WAITINGFLAG_") fun getAMBER_WAITINGFLAG() = AMBER_WAITINGFLAG
    @JvmName("getACCIDENT_NOTIFY_") fun getACCIDENT_NOTIFY() = ACCIDENT_NOTIFY
    @get:JvmName("fINGFLAG_get") @set:JvmName("fINGFLAG_set")
    var fINGFLAG get() = FINGFLAG; set(v) { FINGFLAG = v }
    @get:JvmName("shield_SentryModeType_get") @set:JvmName("shield_SentryModeType_set")
    var shield_SentryModeType get() = Shield_SentryModeType; set(v) { Shield_SentryModeType = v }
    @JvmName("setOTHER_REQUEST_") fun setOTHER_REQUEST(v: Boolean) { OTHER_REQUEST = v }
    @JvmName("setHelpme_Profile_FLAG_") fun setHelpme_Profile_FLAG(v: Boolean) { Helpme_Profile_FLAG = v }
    /**
     * A read-only alias for JAMHELPME_FLAG; getJAMHELPME_FLAG below returns the same value.
     */
    val jAMHELPME_FLAG @JvmName("jAMHELPME_FLAG_get") get() = JAMHELPME_FLAG
    @get:JvmName("helpme_Profile_FLAG_get") @set:JvmName("helpme_Profile_FLAG_set")
    var helpme_Profile_FLAG get() = Helpme_Profile_FLAG; set(v) { Helpme_Profile_FLAG = v }
    val hELPME_FLAG @JvmName("hELPME_FLAG_get") get() = HELPME_FLAG
    @JvmName("getUpgrageTxt_") fun getUpgrageTxt() = upgrageTxt
    @JvmName("getUPLOAD_IMAGE_") fun getUPLOAD_IMAGE() = UPLOAD_IMAGE
    @JvmName("getSP_FAMILY_PROFILE_IMAGE_") fun getSP_FAMILY_PROFILE_IMAGE() = SP_FAMILY_PROFILE_IMAGE
    @JvmName("getSP_CAR_DUP_VEHICLETYPE_QR_") fun getSP_CAR_DUP_VEHICLETYPE_QR() = SP_CAR_DUP_VEHICLETYPE_QR
    @JvmName("getSP_CAR_DUP_MODEL_QR_") fun getSP_CAR_DUP_MODEL_QR() = SP_CAR_DUP_MODEL_QR
    @JvmName("getSP_CAR_DUP_MODELID_") fun getSP_CAR_DUP_MODELID() = SP_CAR_DUP_MODELID
    @JvmName("getSOS_RECOVERY_CODE_") fun getSOS_RECOVERY_CODE() = SOS_RECOVERY_CODE
    @JvmName("getSOS_DEVICETYPE_") fun getSOS_DEVICETYPE() = SOS_DEVICETYPE
    @JvmName("getSHRD_GFLOCATION_") fun getSHRD_GFLOCATION() = SHRD_GFLOCATION
    @JvmName("getSHRD_EMRGNYCNT_") fun getSHRD_EMRGNYCNT() = SHRD_EMRGNYCNT
    @JvmName("getSHIELDTOUCHFLAG_") fun getSHIELDTOUCHFLAG() = SHIELDTOUCHFLAG
    @JvmName("getProximityAlerts_") fun getProximityAlerts() = ProximityAlerts
    @JvmName("getHELPME_NOTIFY_") fun getHELPME_NOTIFY() = HELPME_NOTIFY
    @JvmName("getAPPSETTINGSFLAG_") fun getAPPSETTINGSFLAG() = APPSETTINGSFLAG
    @get:JvmName("vINNUMBER_get") @set:JvmName("vINNUMBER_set")
    var vINNUMBER get() = VINNUMBER; set(v) { VINNUMBER = v }
    @get:JvmName("vIDEONAME_get") @set:JvmName("vIDEONAME_set")
    var vIDEONAME get() = VIDEONAME; set(v) { VIDEONAME = v }
    @get:JvmName("vIDEOFLAG_get") @set:JvmName("vIDEOFLAG_set")
    var vIDEOFLAG get() = VIDEOFLAG; set(v) { VIDEOFLAG = v }
    @get:JvmName("sosRecoveryStatusTxt_get") @set:JvmName("sosRecoveryStatusTxt_set")
    var sosRecoveryStatusTxt get() = SOSRecoveryStatusTxt; set(v) { SOSRecoveryStatusTxt = v }
    @get:JvmName("sosRecoveryStatus_get") @set:JvmName("sosRecoveryStatus_set")
    var sosRecoveryStatus get() = SOSRecoveryStatus; set(v) { SOSRecoveryStatus = v }
    @get:JvmName("shieldparkinghours_get") @set:JvmName("shieldparkinghours_set")
    var shieldparkinghours get() = SHIELDPARKINGHOURS; set(v) { SHIELDPARKINGHOURS = v }
    @get:JvmName("shieldparkingflag_get") @set:JvmName("shieldparkingflag_set")
    var shieldparkingflag get() = SHIELDPARKINGFLAG; set(v) { SHIELDPARKINGFLAG = v }
    @get:JvmName("shieldZoneEnableFlag_get") @set:JvmName("shieldZoneEnableFlag_set")
    var shieldZoneEnableFlag get() = ShieldZoneEnableFlag; set(v) { ShieldZoneEnableFlag = v }
    @get:JvmName("sP_CAR_MODEL_get") @set:JvmName("sP_CAR_MODEL_set")
    var sP_CAR_MODEL get() = SP_CAR_MODEL; set(v) { SP_CAR_MODEL = v }
    @get:JvmName("sMSNOTIFY_get") @set:JvmName("sMSNOTIFY_set")
    var sMSNOTIFY get() = SMSNOTIFY; set(v) { SMSNOTIFY = v }
    val hELPME_Key @JvmName("hELPME_Key_get") get() = HELPME_Key
    @get:JvmName("hELPMELOGIN_get") @set:JvmName("hELPMELOGIN_set")
    var hELPMELOGIN get() = HELPMELOGIN; set(v) { HELPMELOGIN = v }
    @JvmName("getSP_FAMILY_PROFILE_NAME_") fun getSP_FAMILY_PROFILE_NAME() = SP_FAMILY_PROFILE_NAME
    @JvmName("getSP_CAR_DUP_YEAR_QR_") fun getSP_CAR_DUP_YEAR_QR() = SP_CAR_DUP_YEAR_QR
    @JvmName("getSP_CAR_DUP_SEATCAPACITY_QR_") fun getSP_CAR_DUP_SEATCAPACITY_QR() = SP_CAR_DUP_SEATCAPACITY_QR
    @JvmName("getSP_CAR_DUP_BRANDIMAGE_QR_") fun getSP_CAR_DUP_BRANDIMAGE_QR() = SP_CAR_DUP_BRANDIMAGE_QR
    @JvmName("getSOS_VehicleRecoveryStatusTxt1_") fun getSOS_VehicleRecoveryStatusTxt1() = SOS_VehicleRecoveryStatusTxt1
    @JvmName("getSOS_VehicleRecoveryStatus1_") fun getSOS_VehicleRecoveryStatus1() = SOS_VehicleRecoveryStatus1
    @JvmName("getSOS_EngineStopImage_") fun getSOS_EngineStopImage() = SOS_EngineStopImage
    @JvmName("getSOS_EngineStartImage_") fun getSOS_EngineStartImage() = SOS_EngineStartImage
    @JvmName("getSIGNUPPAKAGETYPE_") fun getSIGNUPPAKAGETYPE() = SIGNUPPAKAGETYPE
    @JvmName("getSHRD_OVRSPDLMT_") fun getSHRD_OVRSPDLMT() = SHRD_OVRSPDLMT
    @JvmName("getSHRD_GFCORD_") fun getSHRD_GFCORD() = SHRD_GFCORD
    @JvmName("getSHRD_FTQUETIME_") fun getSHRD_FTQUETIME() = SHRD_FTQUETIME
    @JvmName("getSHRD_FAMILYPEOPLE_") fun getSHRD_FAMILYPEOPLE() = SHRD_FAMILYPEOPLE
    @JvmName("getSHIELDPARKINGHOURS_") fun getSHIELDPARKINGHOURS() = SHIELDPARKINGHOURS
    @JvmName("getSHAREDFLAG_") fun getSHAREDFLAG() = SHAREDFLAG
    @JvmName("getSCORE_ALERTS_TRIPS_FILTER_") fun getSCORE_ALERTS_TRIPS_FILTER() = SCORE_ALERTS_TRIPS_FILTER
    @JvmName("getSAFETY_GEOFENCE_") fun getSAFETY_GEOFENCE() = SAFETY_GEOFENCE
    @JvmName("getREQUEST_FLAG_") fun getREQUEST_FLAG() = REQUEST_FLAG
    @JvmName("getNAVILINK_") fun getNAVILINK() = NAVILINK
    @JvmName("getINCIDENTREPORTFLAG_") fun getINCIDENTREPORTFLAG() = INCIDENTREPORTFLAG
    @JvmName("getIMAGEURL_DRIVER_PIC_") fun getIMAGEURL_DRIVER_PIC() = IMAGEURL_DRIVER_PIC
    @JvmName("getHELPME_LOCATIONPERMISSION_") fun getHELPME_LOCATIONPERMISSION() = HELPME_LOCATIONPERMISSION
    @JvmName("getFUELUNIT_") fun getFUELUNIT() = FUELUNIT
    @JvmName("getFORCE_LOGOUT_") fun getFORCE_LOGOUT() = FORCE_LOGOUT
    @JvmName("getEMERGENCYCONTACTS_") fun getEMERGENCYCONTACTS() = EMERGENCYCONTACTS
    @JvmName("getCAR_ADDFUELEXPENSE_") fun getCAR_ADDFUELEXPENSE() = CAR_ADDFUELEXPENSE
    /**
     * gOTPASSWORD and gotpassword further down both alias GOTPASSWORD, so a write through either
     * name is seen by the other.
     */
    @get:JvmName("gOTPASSWORD_get") @set:JvmName("gOTPASSWORD_set")
    var gOTPASSWORD get() = GOTPASSWORD; set(v) { GOTPASSWORD = v }
    /**
     * Calls getDeviceTimeStamp on every read, so each access returns the current time rather than
     * a stored value.
     */
    val deviceTimeStamp @JvmName("deviceTimeStamp_get") get() = getDeviceTimeStamp()
    @get:JvmName("vERSION_UPDATE_get") @set:JvmName("vERSION_UPDATE_set")
    var vERSION_UPDATE get() = VERSION_UPDATE; set(v) { VERSION_UPDATE = v }
    @get:JvmName("shield_NightModeStartTime_get") @set:JvmName("shield_NightModeStartTime_set")
    var shield_NightModeStartTime get() = Shield_NightModeStartTime; set(v) { Shield_NightModeStartTime = v }
    @get:JvmName("shield_NightModeEndTime_get") @set:JvmName("shield_NightModeEndTime_set")
    var shield_NightModeEndTime get() = Shield_NightModeEndTime; set(v) { Shield_NightModeEndTime = v }
    @get:JvmName("shield_NightMode_get") @set:JvmName("shield_NightMode_set")
    var shield_NightMode get() = Shield_NightMode; set(v) { Shield_NightMode = v }
    @get:JvmName("shieldZoneCount_get") @set:JvmName("shieldZoneCount_set")
    var shieldZoneCount get() = ShieldZoneCount; set(v) { ShieldZoneCount = v }
    @get:JvmName("sTEPCOUNT_get") @set:JvmName("sTEPCOUNT_set")
    var sTEPCOUNT get() = STEPCOUNT; set(v) { STEPCOUNT = v }
    @get:JvmName("sP_CAR_DUP_YEAR_QR_get") @set:JvmName("sP_CAR_DUP_YEAR_QR_set")
    var sP_CAR_DUP_YEAR_QR get() = SP_CAR_DUP_YEAR_QR; set(v) { SP_CAR_DUP_YEAR_QR = v }
    @get:JvmName("sP_CAR_DUP_YEAR_get") @set:JvmName("sP_CAR_DUP_YEAR_set")
    var sP_CAR_DUP_YEAR get() = SP_CAR_DUP_YEAR; set(v) { SP_CAR_DUP_YEAR = v }
    @get:JvmName("sP_CAR_DUP_MODEL_QR_get") @set:JvmName("sP_CAR_DUP_MODEL_QR_set")
    var sP_CAR_DUP_MODEL_QR get() = SP_CAR_DUP_MODEL_QR; set(v) { SP_CAR_DUP_MODEL_QR = v }
    @get:JvmName("sHRD_HARSHSTATUS_get") @set:JvmName("sHRD_HARSHSTATUS_set")
    var sHRD_HARSHSTATUS get() = SHRD_HARSHSTATUS; set(v) { SHRD_HARSHSTATUS = v }
    @get:JvmName("sHRD_GFRADIUS_get") @set:JvmName("sHRD_GFRADIUS_set")
    var sHRD_GFRADIUS get() = SHRD_GFRADIUS; set(v) { SHRD_GFRADIUS = v }
    @get:JvmName("lOGINFLAG_get") @set:JvmName("lOGINFLAG_set")
    var lOGINFLAG get() = LOGINFLAG; set(v) { LOGINFLAG = v }
    @get:JvmName("kENOFEND_get") @set:JvmName("kENOFEND_set")
    var kENOFEND get() = KENOFEND; set(v) { KENOFEND = v }
    @get:JvmName("helpmealert_get") @set:JvmName("helpmealert_set")
    var helpmealert get() = HELPMEALERT; set(v) { HELPMEALERT = v }
    @get:JvmName("hELPME_USER_CURRENT_LNG_get") @set:JvmName("hELPME_USER_CURRENT_LNG_set")
    var hELPME_USER_CURRENT_LNG get() = HELPME_USER_CURRENT_LNG; set(v) { HELPME_USER_CURRENT_LNG = v }
    @get:JvmName("hELPME_USER_CURRENT_LAT_get") @set:JvmName("hELPME_USER_CURRENT_LAT_set")
    var hELPME_USER_CURRENT_LAT get() = HELPME_USER_CURRENT_LAT; set(v) { HELPME_USER_CURRENT_LAT = v }
    @get:JvmName("hELPME_USERTOKEN_get") @set:JvmName("hELPME_USERTOKEN_set")
    var hELPME_USERTOKEN get() = HELPME_USERTOKEN; set(v) { HELPME_USERTOKEN = v }
    /**
     * Read-only aliases: these vals have no setter, matching the vals they expose.
     */
    val hELPME_SUBS_FLAG @JvmName("hELPME_SUBS_FLAG_get") get() = HELPME_SUBS_FLAG
    val hELPME_PROFILE_COMPLETEFLAG @JvmName("hELPME_PROFILE_COMPLETEFLAG_get") get() = HELPME_PROFILE_COMPLETEFLAG
    val hELPME_DASH_IMG @JvmName("hELPME_DASH_IMG_get") get() = HELPME_DASH_IMG
    val hELPME_Call @JvmName("hELPME_Call_get") get() = HELPME_Call
    @get:JvmName("gotpassword_get") @set:JvmName("gotpassword_set")
    var gotpassword get() = GOTPASSWORD; set(v) { GOTPASSWORD = v }
    @JvmName("getVEHICLERECOVERY_") fun getVEHICLERECOVERY() = VEHICLERECOVERY
    @JvmName("getUPGRADELINK_") fun getUPGRADELINK() = UPGRADELINK
    @JvmName("getTRIP_TYPE_LIST_") fun getTRIP_TYPE_LIST() = TRIP_TYPE_LIST
    @JvmName("getTRIPS_FILTER_STARTDATE_OLD_") fun getTRIPS_FILTER_STARTDATE_OLD() = TRIPS_FILTER_STARTDATE_OLD
    @JvmName("getSTATUS_CANCEL_") fun getSTATUS_CANCEL() = STATUS_CANCEL
    @JvmName("getSP_CAR_VEHICLETYPE_") fun getSP_CAR_VEHICLETYPE() = SP_CAR_VEHICLETYPE
    @JvmName("getSP_CAR_SEATINGCAPACITY_") fun getSP_CAR_SEATINGCAPACITY() = SP_CAR_SEATINGCAPACITY
    @JvmName("getSP_CAR_DUP_REPAIRLOGDATE_") fun getSP_CAR_DUP_REPAIRLOGDATE() = SP_CAR_DUP_REPAIRLOGDATE
    @JvmName("getSP_CAR_DUP_REPAIRLOGAMOUNT_") fun getSP_CAR_DUP_REPAIRLOGAMOUNT() = SP_CAR_DUP_REPAIRLOGAMOUNT
    @JvmName("getSP_CAR_DUP_PLATENO_QR_") fun getSP_CAR_DUP_PLATENO_QR() = SP_CAR_DUP_PLATENO_QR
    @JvmName("getSP_CAR_DUP_MODELID_QR_") fun getSP_CAR_DUP_MODELID_QR() = SP_CAR_DUP_MODELID_QR
    @JvmName("getSP_CAR_DUP_MAKEID_") fun getSP_CAR_DUP_MAKEID() = SP_CAR_DUP_MAKEID
    @JvmName("getSP_CAR_DUP_FUELTYPE_QR_") fun getSP_CAR_DUP_FUELTYPE_QR() = SP_CAR_DUP_FUELTYPE_QR
    @JvmName("getSP_CAR_DUP_FUELLOGDATE_") fun getSP_CAR_DUP_FUELLOGDATE() = SP_CAR_DUP_FUELLOGDATE
    @JvmName("getSP_CAR_DUP_FUELLOGAMOUNT_") fun getSP_CAR_DUP_FUELLOGAMOUNT() = SP_CAR_DUP_FUELLOGAMOUNT
    @JvmName("getSP_CAR_DUP_COLOR_QR_") fun getSP_CAR_DUP_COLOR_QR() = SP_CAR_DUP_COLOR_QR
    @JvmName("getSP_CAR_DUP_BRAND_QR_") fun getSP_CAR_DUP_BRAND_QR() = SP_CAR_DUP_BRAND_QR
    @JvmName("getSP_CAR_COLOR_") fun getSP_CAR_COLOR() = SP_CAR_COLOR
    @JvmName("getSOS_WarningOff_") fun getSOS_WarningOff() = SOS_WarningOff
    @JvmName("getSHRD_RECORYCNT_") fun getSHRD_RECORYCNT() = SHRD_RECORYCNT
    @JvmName("getSHRD_IDLETIME_") fun getSHRD_IDLETIME() = SHRD_IDLETIME
    @JvmName("getSCORE_HISTORY_WEEK_") fun getSCORE_HISTORY_WEEK() = SCORE_HISTORY_WEEK
    /**
     * The property roadSIDE_F already has a JVM getter named getRoadSIDE_F, so this explicit one
     * is renamed.
     */
    @JvmName("getRoadSIDE_F_") fun getRoadSIDE_F() = roadSIDE_F
    @JvmName("getRESET_RECOVERY_CODE_") fun getRESET_RECOVERY_CODE() = RESET_RECOVERY_CODE
    @JvmName("getREMN_LIST_") fun getREMN_LIST() = REMN_LIST
    @JvmName("getProximityTxt_") fun getProximityTxt() = ProximityTxt
    @JvmName("getMediCAL_F_") fun getMediCAL_F() = mediCAL_F
    @JvmName("getJAMHELPME_FLAG_") fun getJAMHELPME_FLAG() = JAMHELPME_FLAG
    @JvmName("getHELPME_Call_") fun getHELPME_Call() = HELPME_Call
    @JvmName("getHELPME_CURRENT_STATUS_") fun getHELPME_CURRENT_STATUS() = HELPME_CURRENT_STATUS
    @JvmName("getHELPME_CURRENT_REQ_ID_") fun getHELPME_CURRENT_REQ_ID() = HELPME_CURRENT_REQ_ID
    /**
     * Returns gaURD_F, the value resolved through StringDecryptor.decrypt.
     */
    @JvmName("getGaURD_F_") fun getGaURD_F() = gaURD_F
    @JvmName("getGOTPASSCODE_") fun getGOTPASSCODE() = GOTPASSCODE
    @JvmName("getFLEETMSG_") fun getFLEETMSG() = FLEETMSG
    @JvmName("getENGINE_START_") fun getENGINE_START() = ENGINE_START
    @JvmName("getENGINE_") fun getENGINE() = ENGINE
    @JvmName("getEDIT_REMINDER_") fun getEDIT_REMINDER() = EDIT_REMINDER
    @JvmName("getCURRENCYNAME_") fun getCURRENCYNAME() = CURRENCYNAME
    @JvmName("getCAR_FUELLOGS_") fun getCAR_FUELLOGS() = CAR_FUELLOGS
    @JvmName("getCAR_ADDREPAIREXPENSE_") fun getCAR_ADDREPAIREXPENSE() = CAR_ADDREPAIREXPENSE
    @JvmName("getAMB_KENOFEND_SHR_") fun getAMB_KENOFEND_SHR() = AMB_KENOFEND_SHR
    @JvmName("getALERT_LIST_") fun getALERT_LIST() = ALERT_LIST
    @JvmName("getACCOUNT_DEACTIVATE_") fun getACCOUNT_DEACTIVATE() = ACCOUNT_DEACTIVATE
    @get:JvmName("dEVICELOADINGIMAGETIME_get") @set:JvmName("dEVICELOADINGIMAGETIME_set")
    var dEVICELOADINGIMAGETIME get() = DEVICELOADINGIMAGETIME; set(v) { DEVICELOADINGIMAGETIME = v }
    /**
     * Capitalised alias for forceupdate, reading and writing that same field.
     */
    @get:JvmName("Forceupdate_get") @set:JvmName("Forceupdate_set")
    var Forceupdate get() = forceupdate; set(v) { forceupdate = v }
    val zONE_EMPTY_FLAG @JvmName("zONE_EMPTY_FLAG_get") get() = ZONE_EMPTY_FLAG
    @get:JvmName("usertoken_get") @set:JvmName("usertoken_set")
    var usertoken get() = USERTOKEN; set(v) { USERTOKEN = v }
    @get:JvmName("uSERNAME_get") @set:JvmName("uSERNAME_set")
    var uSERNAME get() = USERNAME; set(v) { USERNAME = v }
    val tRACEANDCOMMANDPAKAGEDATE @JvmName("tRACEANDCOMMANDPAKAGEDATE_get") get() = TRACEANDCOMMANDPAKAGEDATE
    @get:JvmName("signupcountryname_get") @set:JvmName("signupcountryname_set")
    var signupcountryname get() = SIGNUPCOUNTRYNAME; set(v) { SIGNUPCOUNTRYNAME = v }
    @get:JvmName("shield_NightStartDate_get") @set:JvmName("shield_NightStartDate_set")
    var shield_NightStartDate get() = Shield_NightStartDate; set(v) { Shield_NightStartDate = v }
    @get:JvmName("shield_NightEndDate_get") @set:JvmName("shield_NightEndDate_set")
    var shield_NightEndDate get() = Shield_NightEndDate; set(v) { Shield_NightEndDate = v }
    /**
     * The lateinit DISTANCE_UNIT_SCORE already has a generated JVM setter of this name, hence the
     * rename.
     */
    @JvmName("setDISTANCE_UNIT_SCORE_") fun setDISTANCE_UNIT_SCORE(v: String) { DISTANCE_UNIT_SCORE = v }
    @get:JvmName("sP_CAR_YEAR_get") @set:JvmName("sP_CAR_YEAR_set")
    var sP_CAR_YEAR get() = SP_CAR_YEAR; set(v) { SP_CAR_YEAR = v }
    @get:JvmName("sP_CAR_VINNO_get") @set:JvmName("sP_CAR_VINNO_set")
    var sP_CAR_VINNO get() = SP_CAR_VINNO; set(v) { SP_CAR_VINNO = v }
    @get:JvmName("sP_CAR_TRIM_get") @set:JvmName("sP_CAR_TRIM_set")
    var sP_CAR_TRIM get() = SP_CAR_TRIM; set(v) { SP_CAR_TRIM = v }
    @get:JvmName("sP_CAR_REPAIRLOGDATE_get") @set:JvmName("sP_CAR_REPAIRLOGDATE_set")
    var sP_CAR_REPAIRLOGDATE get() = SP_CAR_REPAIRLOGDATE; set(v) { SP_CAR_REPAIRLOGDATE = v }
    @get:JvmName("sP_CAR_REPAIRLOGAMOUNT_get") @set:JvmName("sP_CAR_REPAIRLOGAMOUNT_set")
    var sP_CAR_REPAIRLOGAMOUNT get() = SP_CAR_REPAIRLOGAMOUNT; set(v) { SP_CAR_REPAIRLOGAMOUNT = v }
    @get:JvmName("sP_CAR_PLATENO_get") @set:JvmName("sP_CAR_PLATENO_set")
    var sP_CAR_PLATENO get() = SP_CAR_PLATENO; set(v) { SP_CAR_PLATENO = v }
    @get:JvmName("sP_CAR_NAME_get") @set:JvmName("sP_CAR_NAME_set")
    var sP_CAR_NAME get() = SP_CAR_NAME; set(v) { SP_CAR_NAME = v }
    @get:JvmName("sP_CAR_MODELID_get") @set:JvmName("sP_CAR_MODELID_set")
    var sP_CAR_MODELID get() = SP_CAR_MODELID; set(v) { SP_CAR_MODELID = v }
    @get:JvmName("sP_CAR_MAKEID_get") @set:JvmName("sP_CAR_MAKEID_set")
    var sP_CAR_MAKEID get() = SP_CAR_MAKEID; set(v) { SP_CAR_MAKEID = v }
    @get:JvmName("sP_CAR_IMAGE_get") @set:JvmName("sP_CAR_IMAGE_set")
    var sP_CAR_IMAGE get() = SP_CAR_IMAGE; set(v) { SP_CAR_IMAGE = v }
    @get:JvmName("sP_CAR_FUELTYPE_get") @set:JvmName("sP_CAR_FUELTYPE_set")
    var sP_CAR_FUELTYPE get() = SP_CAR_FUELTYPE; set(v) { SP_CAR_FUELTYPE = v }
    @get:JvmName("sP_CAR_FUELLOGDATE_get") @set:JvmName("sP_CAR_FUELLOGDATE_set")
    var sP_CAR_FUELLOGDATE get() = SP_CAR_FUELLOGDATE; set(v) { SP_CAR_FUELLOGDATE = v }
    @get:JvmName("sP_CAR_FUELLOGAMOUNT_get") @set:JvmName("sP_CAR_FUELLOGAMOUNT_set")
    var sP_CAR_FUELLOGAMOUNT get() = SP_CAR_FUELLOGAMOUNT; set(v) { SP_CAR_FUELLOGAMOUNT = v }
    @get:JvmName("sP_CAR_DUP_MAKEID_QR_get") @set:JvmName("sP_CAR_DUP_MAKEID_QR_set")
    var sP_CAR_DUP_MAKEID_QR get() = SP_CAR_DUP_MAKEID_QR; set(v) { SP_CAR_DUP_MAKEID_QR = v }
    @get:JvmName("sP_CAR_DUP_MAKEID_get") @set:JvmName("sP_CAR_DUP_MAKEID_set")
    var sP_CAR_DUP_MAKEID get() = SP_CAR_DUP_MAKEID; set(v) { SP_CAR_DUP_MAKEID = v }
    @get:JvmName("sP_CAR_DUP_BRAND_QR_get") @set:JvmName("sP_CAR_DUP_BRAND_QR_set")
    var sP_CAR_DUP_BRAND_QR get() = SP_CAR_DUP_BRAND_QR; set(v) { SP_CAR_DUP_BRAND_QR = v }
    @get:JvmName("sP_CAR_DUP_BRANDIMAGE_QR_get") @set:JvmName("sP_CAR_DUP_BRANDIMAGE_QR_set")
    var sP_CAR_DUP_BRANDIMAGE_QR get() = SP_CAR_DUP_BRANDIMAGE_QR; set(v) { SP_CAR_DUP_BRANDIMAGE_QR = v }
    @get:JvmName("sP_CAR_DUP_BRANDIMAGE_get") @set:JvmName("sP_CAR_DUP_BRANDIMAGE_set")
    var sP_CAR_DUP_BRANDIMAGE get() = SP_CAR_DUP_BRANDIMAGE; set(v) { SP_CAR_DUP_BRANDIMAGE = v }
    @get:JvmName("sP_CAR_DUP_BRAND_get") @set:JvmName("sP_CAR_DUP_BRAND_set")
    var sP_CAR_DUP_BRAND get() = SP_CAR_DUP_BRAND; set(v) { SP_CAR_DUP_BRAND = v }
    @get:JvmName("sP_CAR_BRANDIMAGE_get") @set:JvmName("sP_CAR_BRANDIMAGE_set")
    var sP_CAR_BRANDIMAGE get() = SP_CAR_BRANDIMAGE; set(v) { SP_CAR_BRANDIMAGE = v }
    @get:JvmName("sP_CAR_BRAND_get") @set:JvmName("sP_CAR_BRAND_set")
    var sP_CAR_BRAND get() = SP_CAR_BRAND; set(v) { SP_CAR_BRAND = v }
    @get:JvmName("sIGNUPHELPMEPHONE_get") @set:JvmName("sIGNUPHELPMEPHONE_set")
    var sIGNUPHELPMEPHONE get() = SIGNUPHELPMEPHONE; set(v) { SIGNUPHELPMEPHONE = v }
    @get:JvmName("sIGNUPHELPMENAME_get") @set:JvmName("sIGNUPHELPMENAME_set")
    var sIGNUPHELPMENAME get() = SIGNUPHELPMENAME; set(v) { SIGNUPHELPMENAME = v }
    @get:JvmName("sIGNUPHELPMEEMAIL_get") @set:JvmName("sIGNUPHELPMEEMAIL_set")
    var sIGNUPHELPMEEMAIL get() = SIGNUPHELPMEEMAIL; set(v) { SIGNUPHELPMEEMAIL = v }
    @get:JvmName("sHRD_VIBRATIONSTATUS_get") @set:JvmName("sHRD_VIBRATIONSTATUS_set")
    var sHRD_VIBRATIONSTATUS get() = SHRD_VIBRATIONSTATUS; set(v) { SHRD_VIBRATIONSTATUS = v }
    @get:JvmName("sHRD_RECORYCNT_get") @set:JvmName("sHRD_RECORYCNT_set")
    var sHRD_RECORYCNT get() = SHRD_RECORYCNT; set(v) { SHRD_RECORYCNT = v }
    @get:JvmName("sHRD_OVRSPDLMT_get") @set:JvmName("sHRD_OVRSPDLMT_set")
    var sHRD_OVRSPDLMT get() = SHRD_OVRSPDLMT; set(v) { SHRD_OVRSPDLMT = v }
    @get:JvmName("sHRD_NOTIFYSTATUS_get") @set:JvmName("sHRD_NOTIFYSTATUS_set")
    var sHRD_NOTIFYSTATUS get() = SHRD_NOTIFYSTATUS; set(v) { SHRD_NOTIFYSTATUS = v }
    @get:JvmName("sHRD_NOTIFYSTARTTIME_get") @set:JvmName("sHRD_NOTIFYSTARTTIME_set")
    var sHRD_NOTIFYSTARTTIME get() = SHRD_NOTIFYSTARTTIME; set(v) { SHRD_NOTIFYSTARTTIME = v }
    @get:JvmName("sHRD_NOTIFYENDTIME_get") @set:JvmName("sHRD_NOTIFYENDTIME_set")
    var sHRD_NOTIFYENDTIME get() = SHRD_NOTIFYENDTIME; set(v) { SHRD_NOTIFYENDTIME = v }
    @get:JvmName("sHRD_IDLETIMESTATUS_get") @set:JvmName("sHRD_IDLETIMESTATUS_set")
    var sHRD_IDLETIMESTATUS get() = SHRD_IDLETIMESTATUS; set(v) { SHRD_IDLETIMESTATUS = v }
    @get:JvmName("sHRD_IDLETIME_get") @set:JvmName("sHRD_IDLETIME_set")
    var sHRD_IDLETIME get() = SHRD_IDLETIME; set(v) { SHRD_IDLETIME = v }
    @get:JvmName("sHRD_GFLOCATION_get") @set:JvmName("sHRD_GFLOCATION_set")
    var sHRD_GFLOCATION get() = SHRD_GFLOCATION; set(v) { SHRD_GFLOCATION = v }
    @get:JvmName("sHRD_GFCORD_get") @set:JvmName("sHRD_GFCORD_set")
    var sHRD_GFCORD get() = SHRD_GFCORD; set(v) { SHRD_GFCORD = v }
    @get:JvmName("sHRD_GEOSTARTTIME_get") @set:JvmName("sHRD_GEOSTARTTIME_set")
    var sHRD_GEOSTARTTIME get() = SHRD_GEOSTARTTIME; set(v) { SHRD_GEOSTARTTIME = v }
    @get:JvmName("sHRD_GEOENDTIME_get") @set:JvmName("sHRD_GEOENDTIME_set")
    var sHRD_GEOENDTIME get() = SHRD_GEOENDTIME; set(v) { SHRD_GEOENDTIME = v }
    @get:JvmName("sHRD_FTQUETIME_get") @set:JvmName("sHRD_FTQUETIME_set")
    var sHRD_FTQUETIME get() = SHRD_FTQUETIME; set(v) { SHRD_FTQUETIME = v }
    @get:JvmName("sHRD_EMRGNYCNT_get") @set:JvmName("sHRD_EMRGNYCNT_set")
    var sHRD_EMRGNYCNT get() = SHRD_EMRGNYCNT; set(v) { SHRD_EMRGNYCNT = v }
    @get:JvmName("sHRD_DOORSTATUS_get") @set:JvmName("sHRD_DOORSTATUS_set")
    var sHRD_DOORSTATUS get() = SHRD_DOORSTATUS; set(v) { SHRD_DOORSTATUS = v }
    @get:JvmName("sHRD_DOOROPTION_get") @set:JvmName("sHRD_DOOROPTION_set")
    var sHRD_DOOROPTION get() = SHRD_DOOROPTION; set(v) { SHRD_DOOROPTION = v }
    @get:JvmName("sHRD_DEVICEPHONEFLAG_get") @set:JvmName("sHRD_DEVICEPHONEFLAG_set")
    var sHRD_DEVICEPHONEFLAG get() = SHRD_DEVICEPHONEFLAG; set(v) { SHRD_DEVICEPHONEFLAG = v }
    @get:JvmName("sHRD_DEVICEPHONE_get") @set:JvmName("sHRD_DEVICEPHONE_set")
    var sHRD_DEVICEPHONE get() = SHRD_DEVICEPHONE; set(v) { SHRD_DEVICEPHONE = v }
    @get:JvmName("sHRD_COLLISONSTATUSFLAG_get") @set:JvmName("sHRD_COLLISONSTATUSFLAG_set")
    var sHRD_COLLISONSTATUSFLAG get() = SHRD_COLLISONSTATUSFLAG; set(v) { SHRD_COLLISONSTATUSFLAG = v }
    @get:JvmName("sHRD_COLLISONSTATUS_get") @set:JvmName("sHRD_COLLISONSTATUS_set")
    var sHRD_COLLISONSTATUS get() = SHRD_COLLISONSTATUS; set(v) { SHRD_COLLISONSTATUS = v }
    @get:JvmName("sHRD_HARSHSTATUSFLAG_get") @set:JvmName("sHRD_HARSHSTATUSFLAG_set")
    var sHRD_HARSHSTATUSFLAG get() = SHRD_HARSHSTATUSFLAG; set(v) { SHRD_HARSHSTATUSFLAG = v }
    @get:JvmName("sHRD_ACCELSTATUSFLAG_get") @set:JvmName("sHRD_ACCELSTATUSFLAG_set")
    var sHRD_ACCELSTATUSFLAG get() = SHRD_ACCELSTATUSFLAG; set(v) { SHRD_ACCELSTATUSFLAG = v }
    @get:JvmName("sHRD_ACCELSTATUS_get") @set:JvmName("sHRD_ACCELSTATUS_set")
    var sHRD_ACCELSTATUS get() = SHRD_ACCELSTATUS; set(v) { SHRD_ACCELSTATUS = v }
    @get:JvmName("sHIELDZONESETTINGS_get") @set:JvmName("sHIELDZONESETTINGS_set")
    var sHIELDZONESETTINGS get() = SHIELDZONESETTINGS; set(v) { SHIELDZONESETTINGS = v }
    @get:JvmName("rEGISTERPUSH_get") @set:JvmName("rEGISTERPUSH_set")
    var rEGISTERPUSH get() = REGISTERPUSH; set(v) { REGISTERPUSH = v }
    /**
     * Another alias of LANGUAGE; lANGUAGE, language, getLANGUAGE and lang helpers all reach one
     * field.
     */
    @get:JvmName("language_get") @set:JvmName("language_set")
    var language get() = LANGUAGE; set(v) { LANGUAGE = v }
    @get:JvmName("lOGOUT_get") @set:JvmName("lOGOUT_set")
    var lOGOUT get() = LOGOUT; set(v) { LOGOUT = v }
    @get:JvmName("lOGINPROFILEFLAG_get") @set:JvmName("lOGINPROFILEFLAG_set")
    var lOGINPROFILEFLAG get() = LOGINPROFILEFLAG; set(v) { LOGINPROFILEFLAG = v }
    @get:JvmName("lOADINGIMAGEDASHBOARD_get") @set:JvmName("lOADINGIMAGEDASHBOARD_set")
    var lOADINGIMAGEDASHBOARD get() = LOADINGIMAGEDASHBOARD; set(v) { LOADINGIMAGEDASHBOARD = v }
    @get:JvmName("kENOFEND_SHR_get") @set:JvmName("kENOFEND_SHR_set")
    var kENOFEND_SHR get() = KENOFEND_SHR; set(v) { KENOFEND_SHR = v }
    @get:JvmName("helpPreferenceName_get") @set:JvmName("helpPreferenceName_set")
    var helpPreferenceName get() = HelpPreferenceName; set(v) { HelpPreferenceName = v }
    @get:JvmName("hELPMELOADINGIMAGE_get") @set:JvmName("hELPMELOADINGIMAGE_set")
    var hELPMELOADINGIMAGE get() = HELPMELOADINGIMAGE; set(v) { HELPMELOADINGIMAGE = v }
    @JvmName("getVIDEONAME_") fun getVIDEONAME() = VIDEONAME
    @JvmName("getVIDEOFLAG_") fun getVIDEOFLAG() = VIDEOFLAG
    @JvmName("getVEHICLE_DIAGNOSTICS_") fun getVEHICLE_DIAGNOSTICS() = VEHICLE_DIAGNOSTICS
    @JvmName("getVEHICLEINFOFLAG_") fun getVEHICLEINFOFLAG() = VEHICLEINFOFLAG
    @JvmName("getVEHICLEDRIVINGBEHAVIOURSCOREHISTORYFLAG_") fun getVEHICLEDRIVINGBEHAVIOURSCOREHISTORYFLAG() = VEHICLEDRIVINGBEHAVIOURSCOREHISTORYFLAG
    @JvmName("getVEHICLEDRIVINGBEHAVIOURSCOREFLAG_") fun getVEHICLEDRIVINGBEHAVIOURSCOREFLAG() = VEHICLEDRIVINGBEHAVIOURSCOREFLAG
    @JvmName("getUPDATE_TRIP_TYPE_") fun getUPDATE_TRIP_TYPE() = UPDATE_TRIP_TYPE
    @JvmName("getUPDATE_NOTIFICATION_") fun getUPDATE_NOTIFICATION() = UPDATE_NOTIFICATION
    @JvmName("getUPDATEEMAILID_") fun getUPDATEEMAILID() = UPDATEEMAILID
    @JvmName("getTRIPS_UPDATE_") fun getTRIPS_UPDATE() = TRIPS_UPDATE
    @JvmName("getTRIPS_SUGGEST_") fun getTRIPS_SUGGEST() = TRIPS_SUGGEST
    @JvmName("getTRACEANDCOMMAND_") fun getTRACEANDCOMMAND() = TRACEANDCOMMAND
    @JvmName("getTOUCHIDSETTINGSFLAG_") fun getTOUCHIDSETTINGSFLAG() = TOUCHIDSETTINGSFLAG
    @JvmName("getShield_NightMode_") fun getShield_NightMode() = Shield_NightMode
    @JvmName("getShieldZoneEnableFlag_") fun getShieldZoneEnableFlag() = ShieldZoneEnableFlag
    @JvmName("getSUB_START_DATE_") fun getSUB_START_DATE() = SUB_START_DATE
    @JvmName("getSUBSCRIPTIONMANAGEMENTFLAG_") fun getSUBSCRIPTIONMANAGEMENTFLAG() = SUBSCRIPTIONMANAGEMENTFLAG
    @JvmName("getSTATUS_INIT_") fun getSTATUS_INIT() = STATUS_INIT
    @JvmName("getSTATUS_CLOSED_") fun getSTATUS_CLOSED() = STATUS_CLOSED
    @JvmName("getSOSRecoveryStatusTxt_") fun getSOSRecoveryStatusTxt() = SOSRecoveryStatusTxt
    @JvmName("getSOSRecoveryStatus_") fun getSOSRecoveryStatus() = SOSRecoveryStatus
    @JvmName("getSIGNUPHELPMEPHONE_") fun getSIGNUPHELPMEPHONE() = SIGNUPHELPMEPHONE
    @JvmName("getSIGNUPHELPMENAME_") fun getSIGNUPHELPMENAME() = SIGNUPHELPMENAME
    @JvmName("getSIGNUPHELPMEEMAIL_") fun getSIGNUPHELPMEEMAIL() = SIGNUPHELPMEEMAIL
    @JvmName("getSHRD_ZONECORD_") fun getSHRD_ZONECORD() = SHRD_ZONECORD
    @JvmName("getSHRD_PHONE_") fun getSHRD_PHONE() = SHRD_PHONE
    @JvmName("getSHRD_NightTIMEArray_") fun getSHRD_NightTIMEArray() = SHRD_NightTIMEArray
    @JvmName("getSHRD_DOOROPTION_") fun getSHRD_DOOROPTION() = SHRD_DOOROPTION
    @JvmName("getSHRD_DEVICEPHONEFLAG_") fun getSHRD_DEVICEPHONEFLAG() = SHRD_DEVICEPHONEFLAG
    @JvmName("getSHOW_PHN_NUM_") fun getSHOW_PHN_NUM() = SHOW_PHN_NUM
    @JvmName("getSHIELDZONEUPDATE_") fun getSHIELDZONEUPDATE() = SHIELDZONEUPDATE
    @JvmName("getSHIELDZONEDELETE_") fun getSHIELDZONEDELETE() = SHIELDZONEDELETE
    @JvmName("getSHIELDSUBSCRIPTIONFLAG_") fun getSHIELDSUBSCRIPTIONFLAG() = SHIELDSUBSCRIPTIONFLAG
    @JvmName("getSESSIONINFOFLAG_") fun getSESSIONINFOFLAG() = SESSIONINFOFLAG
    @JvmName("getSERVICEREMINDERSFLAG_") fun getSERVICEREMINDERSFLAG() = SERVICEREMINDERSFLAG
    @JvmName("getSERVERTIME_") fun getSERVERTIME() = SERVERTIME
    @JvmName("getSCORE_HISTORY_YEAR_") fun getSCORE_HISTORY_YEAR() = SCORE_HISTORY_YEAR
    @JvmName("getSCORE_HISTORY_MONTH_") fun getSCORE_HISTORY_MONTH() = SCORE_HISTORY_MONTH
    @JvmName("getSCORE_HISTORY_") fun getSCORE_HISTORY() = SCORE_HISTORY
    @JvmName("getSCOREREPORT_") fun getSCOREREPORT() = SCOREREPORT
    @JvmName("getSCHEDULER_LIST_") fun getSCHEDULER_LIST() = SCHEDULER_LIST
    @JvmName("getSAFETY_RECOVERY_") fun getSAFETY_RECOVERY() = SAFETY_RECOVERY
    @JvmName("getSAFETY_FAMILY_") fun getSAFETY_FAMILY() = SAFETY_FAMILY
    @JvmName("getSAFETY_EMERGENCY_") fun getSAFETY_EMERGENCY() = SAFETY_EMERGENCY
    @JvmName("getSAFETY_DEVICE_") fun getSAFETY_DEVICE() = SAFETY_DEVICE
    @JvmName("getSAFETYALERTSFLAG_") fun getSAFETYALERTSFLAG() = SAFETYALERTSFLAG
    @JvmName("getSAFETYALERTFILTERSFLAG_") fun getSAFETYALERTFILTERSFLAG() = SAFETYALERTFILTERSFLAG
    @JvmName("getRUPEES_") fun getRUPEES() = RUPEES
    @JvmName("getREMOTEENGINEIMMOBFLAG_") fun getREMOTEENGINEIMMOBFLAG() = REMOTEENGINEIMMOBFLAG
    @JvmName("getREMINDER_LIST_") fun getREMINDER_LIST() = REMINDER_LIST
    @JvmName("getREFRESHTKEN_") fun getREFRESHTKEN() = REFRESHTKEN
    @JvmName("getPROFILESETTINGSFLAG_") fun getPROFILESETTINGSFLAG() = PROFILESETTINGSFLAG
    @JvmName("getPRIVACYSETTINGSFLAG_") fun getPRIVACYSETTINGSFLAG() = PRIVACYSETTINGSFLAG
    /**
     * Returns the Int assigned in the init block, 300 for insurance details.
     */
    @JvmName("getPENDING_ID_FOR_Insurance_Detail_") fun getPENDING_ID_FOR_Insurance_Detail() = PENDING_ID_FOR_Insurance_Detail
    @JvmName("getPENDING_ID_FOR_Driver_Detail_") fun getPENDING_ID_FOR_Driver_Detail() = PENDING_ID_FOR_Driver_Detail
    @JvmName("getPASSWORD_CHECK_") fun getPASSWORD_CHECK() = PASSWORD_CHECK
    @JvmName("getOVERSPEED_LIMIT_") fun getOVERSPEED_LIMIT() = OVERSPEED_LIMIT
    /**
     * Returns the OFFLINE_DASHBOARD key set in the init block.
     */
    @JvmName("getOFFLINE_DASHBOARD_") fun getOFFLINE_DASHBOARD() = OFFLINE_DASHBOARD
    @JvmName("getOFFER_") fun getOFFER() = OFFER
    @JvmName("getNOTIFY_") fun getNOTIFY() = NOTIFY
    @JvmName("getNOTIFICATIONSETTINGSFLAG_") fun getNOTIFICATIONSETTINGSFLAG() = NOTIFICATIONSETTINGSFLAG
    @JvmName("getLOCATION_") fun getLOCATION() = LOCATION
    @JvmName("getLAST_UPDATE_BODY_") fun getLAST_UPDATE_BODY() = LAST_UPDATE_BODY
    @JvmName("getLANGUAGE_NEW_") fun getLANGUAGE_NEW() = LANGUAGE_NEW
    @JvmName("getLANGUAGESETTINGSFLAG_") fun getLANGUAGESETTINGSFLAG() = LANGUAGESETTINGSFLAG
    @JvmName("getINSTALLATION_FORM_EXPORT_") fun getINSTALLATION_FORM_EXPORT() = INSTALLATION_FORM_EXPORT
    @JvmName("getINSTALLATION_FORM_") fun getINSTALLATION_FORM() = INSTALLATION_FORM
    @JvmName("getHelpme_Profile_FLAG_") fun getHelpme_Profile_FLAG() = Helpme_Profile_FLAG
    @JvmName("getHELPME_USERPICURL_") fun getHELPME_USERPICURL() = HELPME_USERPICURL
    @JvmName("getHELPME_USERNAME_") fun getHELPME_USERNAME() = HELPME_USERNAME
    @JvmName("getHELPME_SUBS_FLAG_") fun getHELPME_SUBS_FLAG() = HELPME_SUBS_FLAG
    @JvmName("getHELPME_SUBSCRIPTION_LINK_") fun getHELPME_SUBSCRIPTION_LINK() = HELPME_SUBSCRIPTION_LINK
    @JvmName("getHELPME_PUSHFLAG_") fun getHELPME_PUSHFLAG() = HELPME_PUSHFLAG
    @JvmName("getHELPME_LINK_") fun getHELPME_LINK() = HELPME_LINK
    @JvmName("getHELPME_DEFAULTSERVICE_TYPE_") fun getHELPME_DEFAULTSERVICE_TYPE() = HELPME_DEFAULTSERVICE_TYPE
    @JvmName("getHELPME_DEFAULTSERVICE_ID_") fun getHELPME_DEFAULTSERVICE_ID() = HELPME_DEFAULTSERVICE_ID
    @JvmName("getHELPMELOGIN_") fun getHELPMELOGIN() = HELPMELOGIN
    @JvmName("getHELPMEEVENT_") fun getHELPMEEVENT() = HELPMEEVENT
    @JvmName("getHELPMEALERTCANCEL_") fun getHELPMEALERTCANCEL() = HELPMEALERTCANCEL
    @JvmName("getGET_SHARE_DETAILS_") fun getGET_SHARE_DETAILS() = GET_SHARE_DETAILS
    @JvmName("getGET_NOTIFICATION_") fun getGET_NOTIFICATION() = GET_NOTIFICATION
    @JvmName("getGET_MEASUREMENT_") fun getGET_MEASUREMENT() = GET_MEASUREMENT
    @JvmName("getGET_LICENSE_") fun getGET_LICENSE() = GET_LICENSE
    @JvmName("getGET_INSURANCE_") fun getGET_INSURANCE() = GET_INSURANCE
    @JvmName("getGET_FAMILYINFO_") fun getGET_FAMILYINFO() = GET_FAMILYINFO
    @JvmName("getGETACCOUNTINFO_") fun getGETACCOUNTINFO() = GETACCOUNTINFO
    @JvmName("getFORGOT_PASSWORD_") fun getFORGOT_PASSWORD() = FORGOT_PASSWORD
    @JvmName("getFIRSTTIME_CAR_SAVE_") fun getFIRSTTIME_CAR_SAVE() = FIRSTTIME_CAR_SAVE
    @JvmName("getFATIGUE_TIME_") fun getFATIGUE_TIME() = FATIGUE_TIME
    @JvmName("getDEVICESETTINGSFLAG_") fun getDEVICESETTINGSFLAG() = DEVICESETTINGSFLAG
    @JvmName("getDEVICEDETAIL_") fun getDEVICEDETAIL() = DEVICEDETAIL
    @JvmName("getDELETE_REMINDER_") fun getDELETE_REMINDER() = DELETE_REMINDER
    @JvmName("getDELETE_LOG_") fun getDELETE_LOG() = DELETE_LOG
    @JvmName("getDASHBOARD_NEW_") fun getDASHBOARD_NEW() = DASHBOARD_NEW
    @JvmName("getDASHBOARD_HIGHLIGHTS_") fun getDASHBOARD_HIGHLIGHTS() = DASHBOARD_HIGHLIGHTS
    @JvmName("getCURRENCYFLAG_") fun getCURRENCYFLAG() = CURRENCYFLAG
    @JvmName("getCONFIGURE_SETTING_") fun getCONFIGURE_SETTING() = CONFIGURE_SETTING
    @JvmName("getCOMPLETE_REMINDER_") fun getCOMPLETE_REMINDER() = COMPLETE_REMINDER
    @JvmName("getCHART_WEEK_OLD_") fun getCHART_WEEK_OLD() = CHART_WEEK_OLD
    @JvmName("getCHART_WEEK_") fun getCHART_WEEK() = CHART_WEEK
    @JvmName("getCHART_MONTH_OLD_") fun getCHART_MONTH_OLD() = CHART_MONTH_OLD
    @JvmName("getCHART_MONTH_") fun getCHART_MONTH() = CHART_MONTH
    @JvmName("getCHANGE_PASSWORDHELPME_") fun getCHANGE_PASSWORDHELPME() = CHANGE_PASSWORDHELPME
    @JvmName("getCHANGE_PASSWORD_") fun getCHANGE_PASSWORD() = CHANGE_PASSWORD
    @JvmName("getCHANGE_NAME_") fun getCHANGE_NAME() = CHANGE_NAME
    @JvmName("getCHANGEMEASUREFLAG_") fun getCHANGEMEASUREFLAG() = CHANGEMEASUREFLAG
    @JvmName("getCAR_UPDATEFLAG_") fun getCAR_UPDATEFLAG() = CAR_UPDATEFLAG
    @JvmName("getCAR_ADDCARINFO_") fun getCAR_ADDCARINFO() = CAR_ADDCARINFO
    @JvmName("getCARMODEL_") fun getCARMODEL() = CARMODEL
    @JvmName("getCARBRANDS_") fun getCARBRANDS() = CARBRANDS
    @JvmName("getAccidENT_F_") fun getAccidENT_F() = accidENT_F
    @JvmName("getAPI_GETLOCATION_") fun getAPI_GETLOCATION() = API_GETLOCATION
    @JvmName("getADD_SWITCH_CARSCATEGORY_") fun getADD_SWITCH_CARSCATEGORY() = ADD_SWITCH_CARSCATEGORY
    @JvmName("getADD_REMINDER_") fun getADD_REMINDER() = ADD_REMINDER
    @JvmName("getADD_LICENSE_") fun getADD_LICENSE() = ADD_LICENSE
    @JvmName("getADD_INSURANCE_") fun getADD_INSURANCE() = ADD_INSURANCE
    @JvmName("getADD_FAMILYINFO_") fun getADD_FAMILYINFO() = ADD_FAMILYINFO
    @JvmName("getACCOUNT_SETTING_") fun getACCOUNT_SETTING() = ACCOUNT_SETTING
    @get:JvmName("fORCE_PW_RESET_FLAG_get") @set:JvmName("fORCE_PW_RESET_FLAG_set")
    var fORCE_PW_RESET_FLAG get() = FORCE_PW_RESET_FLAG; set(v) { FORCE_PW_RESET_FLAG = v }
    /**
     * Aliases DISTANCEUNIT, the key the distance, speed, car and mileage unit helpers read.
     */
    @get:JvmName("dISTANCEUNIT_get") @set:JvmName("dISTANCEUNIT_set")
    var dISTANCEUNIT get() = DISTANCEUNIT; set(v) { DISTANCEUNIT = v }
    @get:JvmName("dEVICELOADINGIMAGE_get") @set:JvmName("dEVICELOADINGIMAGE_set")
    var dEVICELOADINGIMAGE get() = DEVICELOADINGIMAGE; set(v) { DEVICELOADINGIMAGE = v }
    /**
     * Aliases the CARTRIM endpoint built in the init block.
     */
    @get:JvmName("cartrim_get") @set:JvmName("cartrim_set")
    var cartrim get() = CARTRIM; set(v) { CARTRIM = v }
    @get:JvmName("cURRENCYCODE_get") @set:JvmName("cURRENCYCODE_set")
    var cURRENCYCODE get() = CURRENCYCODE; set(v) { CURRENCYCODE = v }
    @get:JvmName("cONFIGURE_SETTING_get") @set:JvmName("cONFIGURE_SETTING_set")
    var cONFIGURE_SETTING get() = CONFIGURE_SETTING; set(v) { CONFIGURE_SETTING = v }
    @get:JvmName("cHANGELANGFLAG_get") @set:JvmName("cHANGELANGFLAG_set")
    var cHANGELANGFLAG get() = CHANGELANGFLAG; set(v) { CHANGELANGFLAG = v }
    @get:JvmName("cARNAME_get") @set:JvmName("cARNAME_set")
    var cARNAME get() = CARNAME; set(v) { CARNAME = v }
    /**
     * Reads and writes the nullable BITMAPHELPDASH field; assigning null clears it.
     */
    @get:JvmName("bITMAPHELPDASH_get") @set:JvmName("bITMAPHELPDASH_set")
    var bITMAPHELPDASH get() = BITMAPHELPDASH; set(v) { BITMAPHELPDASH = v }
}
