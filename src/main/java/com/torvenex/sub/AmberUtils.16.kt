package com.torvenex.sub

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import android.util.Patterns
import com.telnenor.security.StringDecryptor
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class AmberUtils {

    /**
     * The preference key names are decrypted once, when each instance is created.
     */
    private var DISTANCEUNIT = StringDecryptor.decrypt("\u007frz\u007fy")
    private var FUELUNIT = StringDecryptor.decrypt("~wst}r")
    private var LANGUAGE = StringDecryptor.decrypt("s~ys}")

    fun storeBitMapInSharedPreferencesHelpme(bitmap: Bitmap?, PREFERENCE: SharedPreferences) {
        val editor = PREFERENCE.edit()
        val base64Image = encodeTobase64(bitmap)
        // Writes under the same encrypted key argument that retriveBitMapInSharedPreferencesHelpme
        // reads. retriveBitMapInSharedPreferences reads a different one.
        editor.putString(StringDecryptor.decrypt("u|{x"), base64Image)
        // commit() writes synchronously on the calling thread, so the image can be read back as
        // soon as this returns.
        editor.commit()
    }

    fun retriveBitMapInSharedPreferences(PREFERENCE: SharedPreferences): Bitmap? {
        PREFERENCE.edit()
        val previouslyEncodedImage = PREFERENCE.getString(StringDecryptor.decrypt("u|{~"), StringDecryptor.decrypt("u|{\u007f"))

        // Only the exact value passed as the default above counts as "nothing stored". Anything
        // else is fed to Base64.decode, which throws IllegalArgumentException on malformed input.
        if (previouslyEncodedImage != StringDecryptor.decrypt("u|{\u007f")) {
            val options = BitmapFactory.Options()
            // Decodes at half width and half height, a quarter of the pixels. For example, a
            // stored 800x600 image comes back as 400x300.
            options.inSampleSize = 2
            val b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT)
            return BitmapFactory.decodeStream(ByteArrayInputStream(b), null, options)
        }


        return null
    }

    fun retriveBitMapInSharedPreferencesHelpme(PREFERENCE: SharedPreferences): Bitmap? {
        PREFERENCE.edit()
        val previouslyEncodedImage = PREFERENCE.getString(StringDecryptor.decrypt("u|{x"), StringDecryptor.decrypt("}z{"))!!

        if (previouslyEncodedImage != StringDecryptor.decrypt("u|{z")) {
            val options = BitmapFactory.Options()
            options.inSampleSize = 2
            val b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT)
            // The !! turns an undecodable image into a NullPointerException here, where the
            // non-Helpme reader returns null.
            return BitmapFactory.decodeStream(ByteArrayInputStream(b), null, options)!!
        }

        return null
    }

    fun encodeTobase64(image: Bitmap?): String {

        var image = image
        val baos = ByteArrayOutputStream()
        if (image == null) {
            return StringDecryptor.decrypt("}z{")
        }
        // JPEG at quality 100 keeps no alpha channel, so transparent pixels do not survive the
        // round trip.
        image!!.compress(Bitmap.CompressFormat.JPEG, 100, baos)

        val b = baos.toByteArray()
        // DEFAULT inserts line breaks, and the readers decode with DEFAULT, which accepts them.
        val imageEncoded = Base64.encodeToString(b, Base64.DEFAULT)
        return imageEncoded
    }


    fun zeroForEmptyValue(input: String): String {
        // The comparison ignores case.
        return if (input.equals(StringDecryptor.decrypt("}z{"), ignoreCase = true)) StringDecryptor.decrypt("}~u") else input

    }

    fun isValidEmail(target: CharSequence?): Boolean {
        // Null gives false. matches() requires the whole sequence to fit EMAIL_ADDRESS, not just a
        // substring.
        return !(target == null || !android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches())
    }


    //DistanceUnit
    fun getDistanceUnit(PREFERENCE: SharedPreferences, input: String): String {
        var input = input
        var tempUnitKm = ""
        var tempDistanceUnit = ""
        var DistanceUnit = ""
        if (input.contains(StringDecryptor.decrypt("\u007f|{"))) {
            tempDistanceUnit = StringDecryptor.decrypt("\u007f|{")
            tempUnitKm = StringDecryptor.decrypt("\u007f}r")
            // Every occurrence of the first literal is replaced with the second so that
            // Float.valueOf can parse it. Any other non-numeric input throws
            // NumberFormatException.
            input = input.replace(tempDistanceUnit, tempUnitKm)
        }

        val tempInput = java.lang.Float.valueOf(input)
        DistanceUnit = PREFERENCE.getString(DISTANCEUNIT, StringDecryptor.decrypt("}z{"))!!
        // A contains() test, so any stored unit string containing the literal matches, not just an
        // exact value.
        if (DistanceUnit.contains(StringDecryptor.decrypt("u|qy"))) {
            // The comparison is strict: 1.5 takes the first label, while 1, 0 and negative values
            // take the second.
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
        var DistanceUnit = ""
        var carDistanceUnit: String? = null

        DistanceUnit = PREFERENCE.getString(DISTANCEUNIT, StringDecryptor.decrypt("}z{"))!!
        if (DistanceUnit.contains(StringDecryptor.decrypt("u|qy"))) {
            val mLanguage = PREFERENCE.getString(LANGUAGE, StringDecryptor.decrypt("y{w"))
            // Only this one language value gets the literal Cyrillic labels. Any other stored
            // language takes the decrypted label.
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
        var DistanceUnit = ""
        var MileageUnit: String? = null
        var FuelUnit = ""

        DistanceUnit = PREFERENCE!!.getString(DISTANCEUNIT, StringDecryptor.decrypt("}z{"))!!
        if (DistanceUnit.contains(StringDecryptor.decrypt("u|qy"))) {
            FuelUnit = PREFERENCE.getString(FUELUNIT, StringDecryptor.decrypt("}z{"))!!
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
        var DistanceUnit = ""
        var MileageUnit: String? = null
        var FuelUnit = ""

        DistanceUnit = PREFERENCE!!.getString(DISTANCEUNIT, StringDecryptor.decrypt("}z{"))!!
        // Same branch structure as getMileageUnit, but no language check, so the label never
        // depends on the language preference.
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
        if (number.length == 0)
            // An empty string is replaced before parsing. Non-numeric text still makes parseDouble
            // throw NumberFormatException.
            number = StringDecryptor.decrypt("u|u~")

        // Grouping follows the default locale. For example, 1234567 becomes "1,234,567" under a US
        // locale.
        val formatter = NumberFormat.getInstance()
        val newNumber = java.lang.Double.parseDouble(number)
        return formatter.format(newNumber).toString()
    }

    fun shareTimeCalculation(endTime: String?, startTime: String?): String? {
        if (endTime == null || startTime == null || endTime == StringDecryptor.decrypt("}z{") || startTime == StringDecryptor.decrypt("}z{"))
            return StringDecryptor.decrypt("}z{")
        else {

            val sdf = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
            var d2: java.util.Date? = null
            try {
                // A ParseException leaves the date null, so the !! subtraction below throws
                // NullPointerException for an unparseable time.
                d2 = sdf.parse(startTime)
            } catch (e: ParseException) {
            }

            var d1: java.util.Date? = null
            try {
                d1 = sdf.parse(endTime)
            } catch (e: ParseException) {
            }

            // Get msec from each, and subtract.
            val diff = d1!!.time - d2!!.time
            // Minutes left over after whole hours. For example, a diff of 5,400,000 ms (90
            // minutes) gives 90 % 60 = 30, and toHours below gives 1.
            var diffMinutes = diff / (60 * 1000) % 60
            val diffHours = TimeUnit.MILLISECONDS.toHours(diff)
            var tempHours: String? = null
            var tempMin: String? = null
            // Counts of 0 and 1 take one suffix and every other count takes the other. The hours
            // text always comes before the minutes text.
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
            val time = tempHours + tempMin
            return time
        }
    }

    fun Check_OSVersion(): Boolean {
        // True on API level 16 and above.
        return if (Build.VERSION.SDK_INT >= 16) {
            true

        } else {
            false
        }
    }


}
