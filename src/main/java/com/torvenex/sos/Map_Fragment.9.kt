package com.torvenex.sos

import android.content.Context
import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.telnenor.security.StringDecryptor
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class Map_Fragment : Fragment(), OnMapReadyCallback, CountDownAnimation.CountDownListener, 
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, 
        ResultCallback<com.google.android.gms.common.api.Result>, LocationListener, 
        android.location.LocationListener, ShakeInterface {

    private var address: TextView? = null
    private var time: TextView? = null
    private var location: Location? = null
    
    companion object {
        var message: String = ""
        var Key: String = ""
        var dateCreate: String = ""
        var striplocation: String = ""
        var HelpSubScriptionFlag: String = ""
        var CallNumber: String? = null
        var HelpMeType: String = ""
        var HelpMeFlag: String = ""
        var HelpMeLink: String = ""

        fun getMyLocationAddress(context: Context, lat: Double, lang: Double, settings: 
                SharedPreferences): String {
            // Locale.ENGLISH keeps the address parts in English whatever the device language is.
            val geocoder = Geocoder(context, Locale.ENGLISH)
            try {
                // Up to two matches are requested, but only the first is ever used.
                val addresses = geocoder.getFromLocation(lat, lang, 2)
                if (addresses.isEmpty()) {
                    return "Location not found"
                }
                if (addresses.isNotEmpty()) {
                    val fetchedAddress: Address = addresses[0]
                    val strAddress = StringBuilder()
                    val separator = StringDecryptor.decrypt("\u007f|{")
                    // With a street name the address is built from its separate parts. Without
                    // one, the first full address line is returned.
                    if (fetchedAddress.thoroughfare != null) {
                        if (!fetchedAddress.featureName.isNullOrEmpty()) {
                            strAddress.append(fetchedAddress.featureName).append(separator)
                        }
                        strAddress.append(fetchedAddress.thoroughfare).append(separator)
                        strAddress.append(fetchedAddress.locality).append(separator)
                        if (!fetchedAddress.subAdminArea.isNullOrEmpty()) {
                            strAddress.append(fetchedAddress.subAdminArea).append(separator)
                        }
                        if (!fetchedAddress.adminArea.isNullOrEmpty()) {
                            strAddress.append(fetchedAddress.adminArea).append(separator)
                        }
                        strAddress.append(fetchedAddress.postalCode)
                                .append(separator)
                        return strAddress.append(fetchedAddress.locality).toString()
                    } else {
                        var i = 0
                        while (i < fetchedAddress.maxAddressLineIndex) {
                            strAddress.append(fetchedAddress.getAddressLine(i))
                                    .append(separator)
                            i += 2
                        }
                        return fetchedAddress.getAddressLine(0)
                    }
                } else {
                    return StringDecryptor.decrypt("}zs{r")
                }
            } catch (ignored: IOException) {
            } catch (e: Exception) {
                return StringDecryptor.decrypt("}z{")
            }
            // Reached only when the geocoder throws IOException. Other exceptions return earlier.
            return StringDecryptor.decrypt("u|u|")
        }

        fun shareTimeCalculation(shareTime: String?, endTime: String?): Long {
            // A missing time on either side counts as zero minutes.
            if (shareTime == null || endTime == null) {
                return 0
            }
            val sentinel = StringDecryptor.decrypt("}z{")
            // This is the same decrypted string that getMyLocationAddress returns on an unexpected
            // exception, so that value also gives 0.
            if (shareTime == sentinel || endTime == sentinel) {
                return 0
            }

            val sdf = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
            var startDate: Date? = null
            var endDates: Date? = null
            try {
                endDates = sdf.parse(endTime)
                startDate = sdf.parse(shareTime)
            } catch (e: ParseException) {
            }

            // Start minus end, so the result is positive only when shareTime is later than
            // endTime.
            val differenceInTime = startDate!!.time - endDates!!.time
            val differenceInHours = TimeUnit.MILLISECONDS.toHours(differenceInTime)
            // This keeps only the minutes left after whole hours, 0 to 59. Any gap of an hour or
            // more then adds just 60, however many hours there are. For example, 125 minutes gives
            // 2 hours and 5, so the result is 65.
            var differenceInMinutes = TimeUnit.MILLISECONDS.toMinutes(differenceInTime) % 60
            if (differenceInHours > 0) {
                differenceInMinutes += 60
            }
            if (0L == differenceInMinutes || 1L == differenceInMinutes) {
                "$differenceInMinutes${StringDecryptor.decrypt("u|pz")}"
            } else {
                "$differenceInMinutes${StringDecryptor.decrypt("u|p{")}"
            }
            // The result is in minutes and can be negative when endTime is later than shareTime.
            return differenceInMinutes
        }
    }
}
