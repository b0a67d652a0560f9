package com.torvenex.sub

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.util.TypedValue

import com.renrafen.utils.GoogleReverseGeocodeXmlHandler
import com.torvenex.R
import com.google.android.gms.maps.model.LatLng
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

import javax.xml.parsers.SAXParserFactory

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xml.sax.InputSource

// This file shows part 17 of 19 of the class AmberUtils. This part holds the
// string helpers, JSON lookup, polyline decoding, distance and dialog code,
// and the reverse geocoding code. It uses these members declared in other parts:
//   fun Logcats(value: String, msg: String)
//   fun currentdate(): String
//   private fun deg2rad(deg: Double): Double
//   private fun rad2deg(rad: Double): Double
class AmberUtils {
    /**
     * These are preference keys. Values saved under them are read back on later calls, so changing
     * a key loses what was saved before.
     */
    private var COMP_MAP_LATITUTE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzu}")
    private var COMP_MAP_LONGITUTE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzu~")
    private var COMP_MAP_ADDRESS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzux")

    private var MAP_UNIQUE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzuy")
    private var GEOLOCATION = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzut")
    private var GEODATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzuu")

    fun hasValueForKey(json: JSONObject, key: String): String {
        var keyValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        try {

            // org.json's get never returns null here. A missing key fails has(), and keyValue
            // keeps its default.
            if (json.has(key) && json.get(key) != null) {
                // get actual object value
                val `object` = json.get(key)
                if (`object` is JSONObject) {
                    // A nested object is returned as its JSON text unless that text matches the
                    // default, ignoring case.
                    if (`object`.toString().equals(keyValue, ignoreCase = true) == false)
                        keyValue = `object`.toString()


                } else if (`object` is JSONArray) {
                    keyValue = "u|z|"
                    keyValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|z|")

                } else {
                    // Any value that is not a JSONObject or JSONArray must be a String. Numbers,
                    // booleans and JSONObject.NULL throw ClassCastException, which the
                    // JSONException catch does not handle.
                    keyValue = `object` as String
                    // A case-insensitive match is replaced by the exact default, so callers
                    // compare against one spelling.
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
        // Values 1 to 9 get a fixed prefix. 0, negatives and values from 10 up are returned as
        // plain toString().
        if (input < 10 && input != 0)
            minswithzero = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u") + input.toString()
        else
            minswithzero = input.toString()

        return minswithzero
    }

    fun decodePoly(encoded: String): List<LatLng> {

        val poly = ArrayList<LatLng>()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0

        // Each point is a latitude chunk run followed by a longitude chunk run. An empty string
        // returns an empty list.
        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                // Each character carries 5 bits after subtracting 63, and bit 0x20 set means
                // another chunk follows. A string that ends inside a chunk throws
                // StringIndexOutOfBoundsException.
                b = encoded[index++].toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // An odd result means negative: '@' gives b = 1, so (1 shr 1).inv() = -1, and 'A'
            // gives 2, so 1. Values are deltas added to the running lat and lng, then scaled by
            // 1E5, so -1 becomes -0.00001 degrees.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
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
        // A null value throws NullPointerException. The pixel result is truncated: 3 dp at density
        // 1.5 is 4.5, returned as 4.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value!!.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {

        val theta = lon1 - lon2
        // Spherical law of cosines: the value before acos is the cosine of the central angle
        // between the two points.
        var dist =
            Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(
                deg2rad(lat2)
            ) * Math.cos(deg2rad(theta))
        dist = Math.acos(dist)
        dist = rad2deg(dist)
        // Degrees of arc become nautical miles (60 per degree), then statute miles (times 1.1515),
        // then meters (times 1609.344). One degree of latitude gives about 111189.57 m.
        dist = dist * 60 * 1.1515
        dist = dist * 1609.344

        // This truncates to whole centimeters: 1234.5678 becomes 1234.56.
        dist = Math.floor(100.0 * dist) / 100

        return dist
    }

    private var FLEETMSG: String? = null

    fun customdialog(settings: SharedPreferences, context: Context) {
        val str_message = settings.getString(FLEETMSG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        val AmberUtilsCustomdialog1_AcutilsCustomdialog = AlertDialog.Builder(
            context, R.style.AppCompatAlertDialogStyle
        )
        AmberUtilsCustomdialog1_AcutilsCustomdialog.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|p|"))
        AmberUtilsCustomdialog1_AcutilsCustomdialog.setMessage(str_message)

        // Setting positive button
        AmberUtilsCustomdialog1_AcutilsCustomdialog.setPositiveButton(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{u"),
            DialogInterface.OnClickListener { _, _ -> }
        )
        AmberUtilsCustomdialog1_AcutilsCustomdialog.show()
    }

    fun emptysubscriptiondialog(settings: SharedPreferences, context: Context) {
        val str_message = context.resources.getString(R.string.str_emptysubscriptiondialog)
        val AmberUtilsCustomdialog1_AcutilsCustomdialog = AlertDialog.Builder(
            context, R.style.AppCompatAlertDialogStyle
        )
        AmberUtilsCustomdialog1_AcutilsCustomdialog.setTitle(context.resources.getString(R.string.str_Message))
        AmberUtilsCustomdialog1_AcutilsCustomdialog.setMessage(str_message)

        // Setting positive button
        AmberUtilsCustomdialog1_AcutilsCustomdialog.setPositiveButton(
            context.resources.getString(R.string.str_Close),
            DialogInterface.OnClickListener { _, _ -> }
        )
        AmberUtilsCustomdialog1_AcutilsCustomdialog.show()
    }

    fun emptyreposeerrhandl(settings: SharedPreferences, context: Context, errmsg: String) {
        val AmberUtilsCustomdialog1_Dialog = AlertDialog.Builder(
            context, R.style.AppCompatAlertDialogStyle
        )
        AmberUtilsCustomdialog1_Dialog.setTitle(context.resources.getString(R.string.str_Message))
        AmberUtilsCustomdialog1_Dialog.setMessage(errmsg)
        AmberUtilsCustomdialog1_Dialog.setPositiveButton(
            context.resources.getString(R.string.str_Close),
            DialogInterface.OnClickListener { _, _ -> }
        )
        // The cast requires an Activity, and showing is skipped while that Activity is finishing.
        if (!(context as Activity).isFinishing)
            AmberUtilsCustomdialog1_Dialog.show()
    }

    /*-------------LOCATION ADDRESS FOR LOCATION LATITUDE----------------*/
    fun getMyLocationAddress(
        context: Context,
        lat: Double,
        lang: Double,
        settings: SharedPreferences
    ): String {
        var addresses: List<Address>? = null
        val geocoder: Geocoder
        var thoroughfare: String?
        var locality_sublocality: String?
        geocoder = Geocoder(context, Locale.ENGLISH)
        val str_gecodevaluechekstz =
            settings.getString(GEODATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        var str_gecodevaluechek = false
        // Lookups run only when the stored date differs from currentdate(). reverseGeocode writes
        // today's date on every failure, so after one failed HTTP lookup every later call that
        // same day skips geocoding and takes the else branch.
        if (str_gecodevaluechekstz != currentdate())
            str_gecodevaluechek = true
        if (str_gecodevaluechek) {
            try {
                // A null or empty result makes get(0) throw, and the generic catch sends that case
                // to reverseGeocode over HTTP.
                addresses = geocoder.getFromLocation(lat, lang, 1) as List<Address>?
                Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|tx"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t\u007f") + addresses!!.get(0))
                val str_lat = settings.getString(COMP_MAP_LATITUTE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                val str_lang = settings.getString(
                    COMP_MAP_LONGITUTE,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                )
                // With no else branch, an empty stored latitude or longitude skips this block and
                // goes on to the second try below. Stored values that are not numbers throw
                // NumberFormatException and end in reverseGeocode.
                if (str_lat!!.length > 0)
                    if (str_lang!!.length > 0)
                        // This is exact double equality. Only coordinates identical to the saved
                        // ones store the Address's toString() form; any other point builds a
                        // shorter text from its fields.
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
                            str_editor.putString(
                                COMP_MAP_ADDRESS,
                                addresses.get(0).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                            )
                            str_editor.putString(
                                GEOLOCATION,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                            )
                            str_editor.commit()
                            // commit() writes synchronously, so the address just saved is what is
                            // read back here.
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
                            if (address.thoroughfare != null) {
                                thoroughfare = address
                                    .thoroughfare
                                locality_sublocality = address
                                    .locality
                                strAdd.append(thoroughfare).append(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f|{"))
                                strAdd.append(locality_sublocality)
                            } else {
                                // every second address line
                                for (i in 0 until address.maxAddressLineIndex step 2) {
                                    strAdd.append(address.getAddressLine(i)).append(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f|{"))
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
                val str_editor = settings.edit()
                str_editor.putString(
                    GEOLOCATION,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                )
                str_editor.commit()
                // An I/O failure from the platform Geocoder records the failure marker but does
                // not try the HTTP lookup, unlike other exceptions.
                return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|u|")
            } catch (e: Exception) {
                val mlocation = Location(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                mlocation.setLatitude(lat)
                mlocation.setLongitude(lang)
                return reverseGeocode(mlocation, settings)
            }

            // no stored coordinates to compare with
            try {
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
                    for (i in 0 until returnedAddress.maxAddressLineIndex step 2) {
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
            // The date already matches today, so no lookup is attempted. The failure marker is
            // written again and a fixed value is returned.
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
        val failed = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
        var url: URL?
        var urlConnection: HttpURLConnection
        var str_address = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        try {
            url = URL(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|{t") + loc.latitude.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f|{") + loc.longitude.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                    "u|{u"
                ) + settings.getString(
                    MAP_UNIQUE,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                )
            )

            // This runs network I/O on the calling thread. On the main thread Android throws
            // NetworkOnMainThreadException, which the outer catch records as a failure.
            urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.requestMethod = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("tzt")
            urlConnection.doOutput = true
            // Only the read timeout is set, to 60 seconds; connecting uses the connection's
            // default timeout.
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
                // str_address starts as the default value, so a failed parse returns it unchanged.
                // A successful lookup writes nothing to settings.
                str_address += gXmlHandler.localityName
            } catch (ex: Exception) {
                val edi = settings.edit()
                edi.putString(GEOLOCATION, failed)
                // Storing today's date here is what stops getMyLocationAddress from geocoding
                // again until currentdate() changes.
                edi.putString(GEODATE, currentdate())
                edi.commit()
            }

        } catch (ex: Exception) {
            val edi = settings.edit()
            edi.putString(GEOLOCATION, failed)
            edi.putString(GEODATE, currentdate())
            edi.commit()
        }

        return str_address
    }
}
