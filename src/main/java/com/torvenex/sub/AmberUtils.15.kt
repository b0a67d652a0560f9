package com.torvenex.sub

import android.content.SharedPreferences
import android.graphics.Bitmap
import com.telnenor.security.StringDecryptor
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Stateless helpers. Every method builds its own SimpleDateFormat, which is not thread-safe, so
 * calls share no formatter state.
 */
class AmberUtils {

    /**
     * Input equal to the sentinel string skips parsing and comes back unchanged.
     */
    fun Converstion_datevalue(date: String): String {

        if (date != StringDecryptor.decrypt("u}t{")) {
            val inp_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}tt"))
            try {
                val date = inp_sdf.parse(date)
                val out_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}tu"))
                return out_sdf.format(date).toString()

            } catch (ae: ParseException) {
                // unparseable input is handed back unchanged
            }

            // The parsed `date` exists only inside the try block, so this returns the original
            // parameter string.
            return date

        } else {
            return date
        }

    }

    fun convertion_date_MMM(inputdate: String): String {

        // Without a zone set here, the input is read in the device default zone, and so is the
        // output.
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
        // Only the input formatter gets this zone. The output formatter keeps the device default
        // zone, so the displayed time is shifted into local time.
        inp_sdf.timeZone = TimeZone.getTimeZone(StringDecryptor.decrypt("z\u007fsy"))
        try {
            // DateFormat.parse may stop before the end of the text, so trailing characters are
            // ignored rather than rejected. Formatters are lenient by default, so out-of-range
            // fields roll over instead of failing.
            val date = inp_sdf.parse(inputdate)
            val out_sdf = SimpleDateFormat(StringDecryptor.decrypt("u|{}"))
            return out_sdf.format(date).toString()

        } catch (ae: ParseException) {

            return StringDecryptor.decrypt("}z{")

        }

    }

    fun convertion_date_inc_MMM(inputdate: String): String {

        // The raw input is logged before parsing, so a failed parse still leaves a trace in the
        // log.
        Logcats(StringDecryptor.decrypt("u|rx"), StringDecryptor.decrypt("u|r\u007f") + inputdate)

        val inp_sdf = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
        try {
            val date = inp_sdf.parse(inputdate)
            val out_sdf = SimpleDateFormat(StringDecryptor.decrypt("u|ry"))
            Logcats(
                StringDecryptor.decrypt("u|rx"),
                StringDecryptor.decrypt("u|rx") + out_sdf.format(date).toString()
            )

            // The output is formatted a second time here. The logged text and the returned text
            // come from the same Date and pattern.
            return out_sdf.format(date).toString()

        } catch (ae: ParseException) {

            return StringDecryptor.decrypt("}z{")

        }

    }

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
            // toUpperCase() follows the device default locale, as do any text fields the formatter
            // writes.
            return out_sdf.format(date).toString().toUpperCase()

        } catch (ae: ParseException) {

            return StringDecryptor.decrypt("}z{")

        }

    }

    fun convertion_statsdate(inputdate: String?): String {

        val inp_sdf = SimpleDateFormat(StringDecryptor.decrypt("u|r}"))

        // Null and the sentinel value skip parsing and yield the same fallback as a parse failure.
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
            // has() is checked first because get() throws JSONException for a missing key. A value
            // equal to the sentinel string counts as absent.
            if (jsonobj.has(key) && jsonobj.get(key) != null && jsonobj.get(key) != StringDecryptor.decrypt("}z{")) {
                if (jsonobj.get(key) is JSONObject) {
                    return jsonobj.get(key) as JSONObject
                }
            }
            // This always returns a non-null object. A missing key or a non-object value gives a
            // fresh empty JSONObject, and writes to that object don't reach jsonobj.
            return JSONObject()

        } catch (e: JSONException) {
            return JSONObject()
        }

    }

    fun hasStringForKey(jsonobj: JSONObject, key: String): String {

        try {

            // JSONObject.NULL is excluded so an explicit JSON null doesn't come back as the text
            // "null".
            if (jsonobj.has(key) && jsonobj.get(key) != null && jsonobj.get(key) != StringDecryptor.decrypt("}z{") && jsonobj.get(
                    key
                ) != JSONObject.NULL
            ) {
                // Prefixing with the fixed string turns numbers, booleans and nested JSON into
                // text. For example, the value 42 becomes "42". Any character at or below space is
                // trimmed from both ends.
                val value_str = StringDecryptor.decrypt("}z{") + jsonobj.get(key)
                return value_str.trim { it <= ' ' }
            }

            return StringDecryptor.decrypt("}z{")

        } catch (e: JSONException) {
            return StringDecryptor.decrypt("}z{")
        } catch (e: NullPointerException) {
            return StringDecryptor.decrypt("}z{")

        }

    }

    fun hasArrayForKey(jsonobj: JSONObject, key: String): JSONArray {

        try {
            // A value of another type, such as an object or a string, gives a fresh empty
            // JSONArray rather than an exception.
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
        // This overwrites any image stored earlier under the same key.
        editor.putString(StringDecryptor.decrypt("u|{~"), previouslyEncodedImage)
        // commit() writes synchronously on the calling thread, and its success flag is discarded.
        editor.commit()

    }

}
