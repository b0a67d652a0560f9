package com.torvenex.sub

import android.content.Context
import android.location.Geocoder
import android.net.ConnectivityManager
import android.provider.Settings
import com.torvenex.DebugLog
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

// Helpers that convert JSON and dates, read device time and location, and check connectivity.
class AmberUtils {

    var logflag = false
    var PreferenceName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzv\u007f")

    private val AU_KE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{")

    var PENDING_ID_FOR_Vechile_certificate = 0
    var PENDING_ID_FOR_Vechile_Registration = 0
    var PENDING_ID_FOR_Insurance_Detail = 0
    var PENDING_ID_FOR_Driver_Detail = 0
    var PENDING_ID_FOR_Add_Repair = 0

    var mRecyleviewSelectPos: Int = 0
    var VEHICLE_DIAGNOSTICS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xxyrss\u007f}tyzu{t}\u007f{{t{|")
    var HelpSupportLink = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("Avxv/zx/z{t{/|t{/amx/xym/ux|[uw")
    var HELPME_DASHBORD = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xv/s~t/Avxv/xx~|xymp/utvxymp/t\u007f|xv{/}qs{z/lx|Uxv")
    var WIDGET_VEHICLELIST = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("r\u007f|{\u007fny|t{{p\u007f{t}")

    var Reminder_Vechile_certificate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("v~w/{z|~/q{zzt{xz{|t/mx~xzmx/zx/|\u007fz/Av{zx{zmx")
    var Reminder_Vechile_Registration = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("v~w/{z|~/q{zzt{xz{|t/mx~xzmx/zx/|\u007fz/Av{uzx|tz~|xt")
    var Reminder_Insurance_Detail = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("v~w/{z|~/q{zzt{xz{|t/mx~xzmx/zx/|\u007fz/Av}t{uzx{z~}")

    var widget_VehicleList: ArrayList<HashMap<String, String>> = ArrayList()


    fun convertToJson( arrayHashMap:ArrayList<HashMap<String, String>>): JSONObject
    {
        var jsonResultFine = JSONObject()

        try {
            val employeeArray = JSONArray()

            // for loop iterates till the size of the List
            for (i in arrayHashMap.indices) {
                // Each map's HashMap text form is appended to a fixed prefix and parsed as JSON.
                // Any parse failure skips the put below, so the result is then an empty object,
                // never a partial one.
                var jsonObObject =  JSONObject(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+arrayHashMap[i])
                employeeArray.put(jsonObObject)
            }
            // The rows go under the same key that convertToArrayList reads back.
            jsonResultFine.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}{y"), employeeArray)
        } catch (e: Exception) {
        }
        return jsonResultFine
    }


    /**
     * Unparsable input or a missing array gives an empty list. A failure partway through returns
     * the rows collected before it. An empty row object also ends the loop, because org.json's
     * names() returns null when there are no keys.
     */
    fun convertToArrayList(str: String): ArrayList<HashMap<String, String>> {
        var x = ArrayList<HashMap<String, String>>()
        try {
            var jsonObject = JSONObject(str)

            val jsonArray = hasArrayForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}{y"))
            if (jsonArray != null) {

                var objectHashmap: HashMap<String, String> = HashMap()

                for (i in 0 until jsonArray.length()) {
                    val jObject = jsonArray.getJSONObject(i)

                    for (item in 0 until jObject.names().length()) {
                        objectHashmap.put(jObject.names().getString(item), hasStringForKey(jObject, jObject.names().getString(item)))
                    }
                    x.add(objectHashmap)
                    // Each row gets a fresh map; reusing one would make every list entry point at
                    // the same last row.
                    objectHashmap = HashMap()
                }
            }
        } catch (e: Exception) {
        }
        return x
    }


    fun getDeviceTimeStamp():String
    {
        var simpleDateFormat: SimpleDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|vx"))
        var simpleDateFormat1: SimpleDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
        val formattedDate: String = simpleDateFormat1.format(Date())
        return formattedDate
    }

    fun getInSID(atx: Context):String{
        var sharedPreferences = atx.getSharedPreferences(PreferenceName, 0)
        // Falls back to the same constant that the other helpers return when they have no value.
        val string = sharedPreferences.getString(AU_KE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        return string
    }


    public fun getAndroidID(context:Context):String {
        val androidID = Settings.Secure.getString(context.getContentResolver(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x{z|"))

        // Settings.Secure.getString returns null when the value is unset; callers always get a
        // non-null string.
        if (androidID == null){
            return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }
        return androidID
    }

    fun Logcats(tag: String, msg: String) {
        // Logging stays off unless logflag is set, since it starts as false.
        if (logflag != null && logflag) {
            DebugLog.log(tag, msg)
        }
    }


    fun getDeviceOffset(context: Context): Int {
        //Get current date and time
        val cal = Calendar.getInstance(TimeZone.getTimeZone(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007f{")), Locale.getDefault())
        val currentLocalTime = cal.time


        //Set the format for the time
        val date = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z\u007fp{")).format(currentLocalTime)
        // This is milliseconds since local midnight; for example, 14:30 gives 14*3,600,000 +
        // 30*60,000 = 52,200,000. Date.getHours and getMinutes read the default time zone, not the
        // zone given to the Calendar.
        val intDate = (currentLocalTime.hours * 60 * 60 * 1000 + currentLocalTime.minutes * 60 * 1000).toLong()
        val tz = TimeZone.getDefault()
        // The result is the offset in milliseconds; for example, UTC+05:30 gives 19,800,000.
        val offsetMillis = tz.getOffset(intDate)
        return offsetMillis
    }

    fun gettimezone(context: Context): String {
        //Get current date and time
        val calender = Calendar.getInstance(TimeZone.getTimeZone(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007f{")), Locale.getDefault())


        //Set the format for the time
        val format = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xyq\u007f"))
        val localTime = format.format(Date())
        return localTime
    }

    fun gettimezone1(): String {
        //Get current date and time
        val calender = Calendar.getInstance(TimeZone.getTimeZone(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|uz")), Locale.getDefault())
        val currentLocalTime = calender.time


        //Set the format for the time
        val format = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|u{"))
        // A Date holds no zone, so the text follows the formatter's default zone, not the
        // Calendar's.
        val localTime = format.format(currentLocalTime)
        return localTime
    }

    // for converting the server time
    fun getDate(servertz: String?, gpsdate: String?): String
    {
        // Null or the fallback constant in either argument returns that constant unchanged.
        if (servertz == null || gpsdate == null || servertz == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") || gpsdate == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        {
            return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }
        var utc: Date? =null
        val format = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
        // The input is read as wall time in the server's zone; java.util.TimeZone treats an
        // unknown ID as GMT.
        format.timeZone = TimeZone.getTimeZone(servertz)
        try {
                utc = format.parse(gpsdate)
        } catch (e: ParseException) {
        }
        val format2 = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
        // The output uses the same pattern in the device zone. For example, a server zone of UTC
        // and a device at UTC+05:30 moves the clock ahead by 5 h 30 min.
        format2.timeZone = TimeZone.getDefault()
        val tz_date = format2.format(utc)
        return tz_date
    }



    @Throws(NumberFormatException::class, IOException::class)
    fun getAddressusinglatlog(context:Context,fromlatstr:String,fromlogstr:String) : String{
        var geocoder = Geocoder(context, Locale.getDefault())
        // Non-numeric coordinates throw NumberFormatException, and Geocoder failures throw
        // IOException. Only one result is requested.
        var from = geocoder.getFromLocation(fromlatstr.toDouble(), fromlogstr.toDouble(), 1)
        var fromaddstr1_1_0: String? = "";
        var fromaddstr1_1_1="";
        var fromaddstr1_1_2: String? = "";
        fromaddstr1_1_0 = from?.get(0)?.getAddressLine(0)
        // Only the second address line is returned; if there is no result or no second line, this
        // throws.
        fromaddstr1_1_1 = from?.get(0)?.getAddressLine(1)?.toString()!!
        fromaddstr1_1_2 = from?.get(0)?.getAddressLine(2)
        return fromaddstr1_1_1


    }

    fun isDataConnected(context: Context): Boolean {
        val connectivityManager  =  context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007ftu")) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.getActiveNetworkInfo()
        // No active network counts as not connected.
        val result: Boolean =
            if (activeNetworkInfo != null) activeNetworkInfo.isConnected() else false
        return result
    }

    fun convertion_date(str: String): String {
        var simpleDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))

        val date: Date?
        try {
            // On a parse failure, the fallback constant is returned instead of throwing.
            date = simpleDateFormat.parse(str)
            simpleDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}{t"))
            return simpleDateFormat.format(date)
        } catch (e: ParseException) {
        }
        return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    }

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

    fun convertion_nightdate(str: String): String {
        var simpleDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))

        val date: Date?
        try {
            date = simpleDateFormat.parse(str)
            // convertion_nightdate and reconvertion_nightdate use the same two patterns in
            // opposite order, so each reverses the other.
            simpleDateFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|rt"))
            return simpleDateFormat.format(date)
        } catch (e: ParseException) {
        }
        return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    }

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
}
