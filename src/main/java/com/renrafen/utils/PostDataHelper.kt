/*
 * Sends form-encoded HTTP requests that carry a fixed set of device and session fields, and
 * refreshes an access token when the server reports an access error. The constructor copies the
 * caller's key/value pairs, appends eight more, and loads a stored token from shared preferences
 * into a static field of AmberUtils. postData and postData_AU post those pairs to a URL, record it
 * in lastURL, parse the reply as JSON and, on an access-error code, call getBearerToken.
 * getBearerToken posts a separate refresh request, saves the returned values to preferences and
 * the static field, then calls reCallAPI_Parsing to resend the original pairs to lastURL. Every
 * request blocks on network I/O, so callers must stay off the Android main thread, where network
 * access throws.
 */
package com.renrafen.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.torvenex.helpme.utils.RefYEKData
import com.torvenex.helpme.utils.RefreshModel
import com.torvenex.helpme.utils.Resource
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.ArrayList
import org.apache.http.HttpVersion
import org.apache.http.NameValuePair
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.message.BasicNameValuePair
import org.apache.http.params.BasicHttpParams
import org.json.JSONException
import org.json.JSONObject

class PostDataHelper {
    /**
     * Parallel lists: keys[i] pairs with values[i]. They are the payload for postData, postData_AU
     * and reCallAPI_Parsing, so values must be at least as long as keys, or indexing throws.
     */
    internal var keys = ArrayList<String>()
    internal var values = ArrayList<String>()


    private var mHttpClient: DefaultHttpClient? = null
    private var settings: SharedPreferences? = null
    internal lateinit var _context: Context
    private var refData: MutableLiveData<Resource<RefYEKData>>? = null
    val mAmberUtils = AmberUtils()
    private var refreshModel: RefreshModel? = null
    /**
     * Overwritten by every postData, postData_AU and reCallAPI_Parsing call, so getBearerToken
     * always replays the most recent request URL.
     */
    internal var lastURL = StringDecryptor.decrypt("")


    /**
     * Leaves _context uninitialised, settings null and both lists empty. Any later use of _context
     * throws, and getBearerToken fails on settings!!.
     */
    constructor() {}
    /**
     * Reads a Settings.Secure entry through _context, so the constructor must have set _context
     * first.
     */
    private val deviceId: String
        get() = Settings.Secure.getString(_context.contentResolver,StringDecryptor.decrypt(""))


    // For callers whose key/value lists are declared ArrayList<String?>; entries are taken as they are.
    @Suppress("UNCHECKED_CAST")
    constructor(_keysad: List<String?>?, _valuesad: List<String?>?, ctx: Context) :
        this(ArrayList(_keysad!!) as ArrayList<String>, ArrayList(_valuesad!!) as ArrayList<String>, ctx)

    /**
     * Preferences are opened in private mode under the name from getPreferenceName. Token reads
     * and writes later in this class go through this same instance.
     */
    constructor(_keysad: ArrayList<String>, _valuesad: ArrayList<String>, ctx: Context) {
        _context = ctx
        settings = ctx.getSharedPreferences(  mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // Writes a static, so every other instance and any other code reading AMB_M_BAMBER_KEN see
        // this value. If the preference is absent, the decrypted default is appended instead.
        com.torvenex.sub.AmberUtils.AMB_M_BAMBER_KEN =
            StringDecryptor.decrypt("") + settings?.getString(mAmberUtils.getAMB_KENOFEND(), StringDecryptor.decrypt(""))

        // The caller's pairs go first and the eight fixed pairs below are appended after them, so
        // the wire order is caller fields, then these.
        keys.addAll(_keysad)
        values.addAll(_valuesad)

        keys.add(StringDecryptor.decrypt(""))
        values.add(StringDecryptor.decrypt(""))

        keys.add(StringDecryptor.decrypt(""))
        // Per-call values such as the Android ID, device offset, timezone and timestamp are
        // captured once here. A helper reused later still sends the values from its construction
        // time.
        values.add(mAmberUtils.getAndroidID(_context))

        keys.add(StringDecryptor.decrypt(""))
        values.add(StringDecryptor.decrypt("") + mAmberUtils.getDeviceName())

        keys.add(StringDecryptor.decrypt(""))
        values.add( StringDecryptor.decrypt("") + (mAmberUtils.getDeviceOffset(_context) / 1000) )

        keys.add(StringDecryptor.decrypt(""))
        values.add(mAmberUtils.gettimezone(_context))

        keys.add(StringDecryptor.decrypt(""))
        values.add(StringDecryptor.decrypt(""))

        keys.add(StringDecryptor.decrypt(""))
        values.add(StringDecryptor.decrypt(""))

        keys.add(StringDecryptor.decrypt(""))
        values.add(mAmberUtils.getDeviceTimeStamp())




        // The parameter value pins the protocol version of mHttpClient to HTTP/1.1.
        val params = BasicHttpParams()
        params.setParameter(
            StringDecryptor.decrypt(""),
            HttpVersion.HTTP_1_1
        )

        mHttpClient = DefaultHttpClient(params)

    }


    /**
     * Posts the instance pairs to requestURL and returns the reply body. If the reply carries the
     * access-error code, it returns the result of getBearerToken instead. A non-JSON reply, or one
     * lacking the checked field, throws JSONException to the caller.
     */
    @Throws(JSONException::class)
    fun postData_AU(requestURL: String): String {
        // Saved before anything else so a token refresh triggered below replays this same URL.
        lastURL = requestURL
        var response = ""
        // This URL-plus-pairs string is built only for the log line below. The request body is
        // built separately by getPostDataString.
        var stringBuffer = StringBuffer()
        stringBuffer.append(requestURL)
        stringBuffer.append(StringDecryptor.decrypt("") )
        for ( index in keys.indices ) {
            if (index != 0) {
                stringBuffer.append(StringDecryptor.decrypt(""))
            }
            stringBuffer.append(keys[index])
            stringBuffer.append(StringDecryptor.decrypt(""))
            stringBuffer.append(values[index])
        }

        mAmberUtils.Logcats(StringDecryptor.decrypt(""),StringDecryptor.decrypt("") + stringBuffer.toString())

        // send request
        try {
            // step 1: create a URL object:
            val url = URL(requestURL)
            // step 2: create an HttpURLConnection:
            val urlConnection = url.openConnection() as HttpURLConnection
            // AmberUtils.ambAuth is read at call time, so a value set elsewhere before this call
            // is the one sent.
            urlConnection.setRequestProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + AmberUtils.ambAuth)
            // Both timeouts are 180000 ms, three minutes, longer than the one-minute read limit
            // used for the refresh and replay requests.
            urlConnection.setReadTimeout(180000)
            urlConnection.setConnectTimeout(180000)
            urlConnection.setRequestMethod(StringDecryptor.decrypt(""))
            urlConnection.setDoInput(true)
            urlConnection.setDoOutput(true)

            // step 3: create the send query

            val os = urlConnection.outputStream
            val writer = BufferedWriter(OutputStreamWriter(os, StringDecryptor.decrypt("")))
            // The body is the URL-encoded form of the same instance keys and values that were
            // logged above.
            writer.write(getPostDataString(keys, values))
            writer.flush()
            writer.close()
            os.close()

            // step 4: get the response:
            val responseCode = urlConnection.responseCode

            mAmberUtils.Logcats(
                StringDecryptor.decrypt(""),StringDecryptor.decrypt("") + responseCode)

            if (responseCode == HttpURLConnection.HTTP_OK) {
                // get response
                val br = BufferedReader(
                    InputStreamReader(
                        urlConnection.inputStream
                    )
                )
                // Only the first line of the body is kept, so a reply spread over several lines
                // reaches the JSON parse truncated to that line.
                response = br.readLine()

            } else if (responseCode == HttpURLConnection.HTTP_BAD_GATEWAY) {
                // Each listed status maps to its own fallback string. These replace the body and
                // are then parsed as JSON at the end of the method.
                response = StringDecryptor.decrypt("")
            } else if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                response = StringDecryptor.decrypt("")
            } else if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                response = StringDecryptor.decrypt("")
            } else if (responseCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                response = StringDecryptor.decrypt("")
            } else if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                response = StringDecryptor.decrypt("")
            } else {
                response = StringDecryptor.decrypt("")
            }
        } catch (e: Exception) {
            // Any failure, such as a malformed URL, a timeout or an I/O error, lands here without
            // logging the exception.
            response = StringDecryptor.decrypt("")
        }


        mAmberUtils.Logcats(StringDecryptor.decrypt(""),StringDecryptor.decrypt("") + response)
        // Whichever string was chosen above is parsed. If it is not a JSON object, JSONException
        // propagates, as the annotation declares.
        val json = JSONObject(response)
        // getString throws if the field is missing. A matching value means success, and the raw
        // body is returned.
        if (json.getString(StringDecryptor.decrypt("")) == StringDecryptor.decrypt("")) {
            return response
        } else {
            // A refresh happens only when the looked-up field is non-empty and equals
            // ERROR_ACCESS_CODE. Any other failure body is returned unchanged.
            if (mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("")).isNotEmpty()
                && mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("")) == mAmberUtils.ERROR_ACCESS_CODE
            ){
                // The caller receives the replayed request's body, or a fallback string if the
                // refresh itself failed.
                return getBearerToken()
            }else {
                return response
            }
        }
    }


    /**
     * Encodes each key and value with URLEncoder under a decrypted charset name. With two pairs
     * the output is key1, separator, value1, pair separator, key2, separator, value2. Empty keys
     * give an empty string, and a null entry makes URLEncoder.encode throw.
     */
    @Throws(UnsupportedEncodingException::class)
    fun getPostDataString(
        keys: ArrayList<String>,
        values: ArrayList<String>
    ): String {
        // True only for the first pair, so the pair separator is written between pairs and never
        // before the first one.
        var flipflop = true
        var result = StringBuilder()
        for (index in keys.indices) {
            if (flipflop == true) {
                flipflop = false
            } else {
                result.append(StringDecryptor.decrypt(""))
            }
            result.append(
                URLEncoder.encode(
                    keys.get(index),
                    StringDecryptor.decrypt("") )
            )
            result.append(StringDecryptor.decrypt(""))
            result.append(
                URLEncoder.encode(
                    values.get(index),
                    StringDecryptor.decrypt("")
                )
            )

        }

        return result.toString()
    }


    /**
     * Produces the same layout as getPostDataString, but from NameValuePair objects.
     * getBearerToken and reCallAPI_Parsing use it to build their bodies.
     */
    @Throws(UnsupportedEncodingException::class)
    fun getQuery(params: List<NameValuePair>): String {

        var flipflop = true
        var result = StringBuilder()
        for (pair in params) {
            if (flipflop == true) {
                flipflop = false
            } else {
                result.append(StringDecryptor.decrypt(""))
            }
            result.append(
                URLEncoder.encode(
                    pair.name,
                    StringDecryptor.decrypt("")
                )
            )
            result.append(StringDecryptor.decrypt(""))
            result.append(
                URLEncoder.encode(
                    pair.value,
                    StringDecryptor.decrypt("")
                )
            )

        }


        return result.toString()
    }


    // Refreshes the stored token, then repeats the last request.
    fun getBearerToken(): String {
        // These locals shadow the instance lists, so the refresh request carries only the eight
        // pairs below while the instance pairs stay untouched for the replay.
        var keys = ArrayList<String>()
        var values = ArrayList<String>()


        keys.add(StringDecryptor.decrypt("") )
        // settings!! throws when the no-argument constructor was used, because settings is then
        // never assigned.
        values.add(StringDecryptor.decrypt("") + settings!!.getString( mAmberUtils.getUSERTOKEN(), StringDecryptor.decrypt("")))

        keys.add(StringDecryptor.decrypt(""))
        // The value under AMB_KENOFEND_SHR is what a previous successful refresh stored from the
        // reply's second field.
        values.add(  StringDecryptor.decrypt("") + settings?.getString(mAmberUtils.getAMB_KENOFEND_SHR(), StringDecryptor.decrypt("")))

        keys.add(StringDecryptor.decrypt(""))
        values.add(StringDecryptor.decrypt(""))

        keys.add(StringDecryptor.decrypt(""))
        values.add(mAmberUtils.getAndroidID(_context))

        keys.add(StringDecryptor.decrypt(""))
        values.add( StringDecryptor.decrypt("") + (mAmberUtils.getDeviceOffset(_context) / 1000))


        keys.add(StringDecryptor.decrypt(""))
        values.add(mAmberUtils.gettimezone(_context))

        keys.add(StringDecryptor.decrypt(""))
        values.add(StringDecryptor.decrypt(""))

        keys.add(StringDecryptor.decrypt(""))
        values.add(StringDecryptor.decrypt(""))


        try {
            // step 1: create a URL object:

            val url = URL(mAmberUtils.getREFRESHTKEN())
            // step 2: create an HttpURLConnection:
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.setRequestProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + AmberUtils.ambAuth)
            // The read timeout is 60000 ms and the connect timeout 120000 ms. reCallAPI_Parsing
            // uses the same pair.
            urlConnection.setReadTimeout(60000)
            urlConnection.setConnectTimeout(120000)
            urlConnection.setRequestMethod(StringDecryptor.decrypt(""))
            urlConnection.setDoInput(true)
            urlConnection.setDoOutput(true)

            // step 3: create the send query
            val vParams = ArrayList<NameValuePair>()
            var stringBuffer = StringBuffer()
            stringBuffer.append(url)
            stringBuffer.append(StringDecryptor.decrypt(""))

            for (index in keys.indices) {
                if (index != 0) {
                    stringBuffer.append(StringDecryptor.decrypt(""))
                }
                stringBuffer.append(keys[index])
                stringBuffer.append(StringDecryptor.decrypt(""))
                stringBuffer.append(values[index])

                // Pairs are collected in list order so getQuery writes them in the same order as
                // they were added.
                vParams.add(BasicNameValuePair(keys[index], values[index]))
            }

            val os = urlConnection.outputStream

            val writer = BufferedWriter(OutputStreamWriter(os, StringDecryptor.decrypt("")))
            writer.write(getQuery(vParams))

            mAmberUtils.Logcats(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""))
            writer.flush()
            writer.close()
            os.close()

            // step 4: get the response:
            val responseCode = urlConnection.responseCode


            if (responseCode == HttpURLConnection.HTTP_OK) {
                // get response
                var br = BufferedReader(
                    InputStreamReader(
                        urlConnection.inputStream
                    )
                )
                var response = br.readLine()


                // A missing field makes getString throw, which the catch below turns into the
                // fallback string.
                var json = JSONObject(response)

                if (json.getString(StringDecryptor.decrypt("")) == StringDecryptor.decrypt("")) {


                    // Toast must be shown on a thread with a Looper, and this method runs off the
                    // main thread, so the toast is posted to the main looper. In this branch the
                    // request is replayed without storing new values.
                    Handler(Looper.getMainLooper()).post { Toast.makeText( _context, StringDecryptor.decrypt(""),Toast.LENGTH_SHORT).show() }
                    return reCallAPI_Parsing(lastURL)
                }

                var user_token = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt(""))

                var token_type = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt(""))
                var editor = settings?.edit()
                // Stored under the same key the constructor reads at startup, so helpers created
                // later pick up the new token too.
                editor?.putString(mAmberUtils.getAMB_KENOFEND(), user_token)
                editor?.putString( mAmberUtils.getAMB_KENOFEND_SHR(),token_type)
                // commit writes synchronously, so the read just below sees the values that were
                // just put.
                editor?.commit()

                // Refreshes the shared static so code reading AMB_M_BAMBER_KEN sees the new token
                // without re-reading preferences.
                com.torvenex.sub.AmberUtils.AMB_M_BAMBER_KEN =
                    StringDecryptor.decrypt("") + settings?.getString(mAmberUtils.getAMB_KENOFEND(), StringDecryptor.decrypt("") )


                // reCallAPI_Parsing never checks the reply for the access-error code, so each
                // postData or postData_AU call triggers at most one refresh.
                return reCallAPI_Parsing(lastURL)

            } else if (responseCode == HttpURLConnection.HTTP_BAD_GATEWAY) {
                // On any non-200 status the original request is not replayed. The caller gets the
                // status's fallback string instead.
                return StringDecryptor.decrypt("")
            } else if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                return StringDecryptor.decrypt("")
            } else if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                return StringDecryptor.decrypt("")
            } else if (responseCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                return StringDecryptor.decrypt("")
            } else if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                return StringDecryptor.decrypt("")
            } else {
                return StringDecryptor.decrypt("")
            }


        } catch (e: Exception) {
            // Exceptions thrown during the refresh, including a JSON parse failure, end here, and
            // no replay happens.
            return StringDecryptor.decrypt("")
        }


    }

    /**
     * Resends the instance keys and values to reqLUrl and returns the first body line or a status
     * fallback string. It does no JSON parsing, so it never throws JSONException.
     */
    fun reCallAPI_Parsing(reqLUrl: String): String {
        var response = ""
        lastURL = reqLUrl
        try {
            // step 1: create a URL object:

            var url = URL(lastURL)
            // step 2: create an HttpURLConnection:
            var urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.setRequestProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + AmberUtils.ambAuth)
            urlConnection.setReadTimeout(60000)
            urlConnection.setConnectTimeout(120000)
            urlConnection.setRequestMethod(StringDecryptor.decrypt(""))
            urlConnection.setDoInput(true)
            urlConnection.setDoOutput(true)

            // step 3: create the send query
            val vParams = ArrayList<NameValuePair>()
            var stringBuffer = StringBuffer()
            stringBuffer.append(lastURL)
            stringBuffer.append(StringDecryptor.decrypt(""))

            for (index in keys.indices) {
                if (index != 0) {
                    stringBuffer.append(StringDecryptor.decrypt(""))
                }
                stringBuffer.append(keys[index])
                stringBuffer.append(StringDecryptor.decrypt(""))
                stringBuffer.append(values[index])

                vParams.add(BasicNameValuePair(keys[index], values[index]))
            }

            // Logs the target URL joined with every key and value before the body is written.
            mAmberUtils.Logcats(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + stringBuffer.toString())

            val os = urlConnection.outputStream
            var writer = BufferedWriter(OutputStreamWriter(os, StringDecryptor.decrypt("")))
            writer.write(getQuery(vParams))

            mAmberUtils.Logcats(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            writer.flush()
            writer.close()
            os.close()

            // step 4: get the response:
            val responseCode = urlConnection.responseCode

            mAmberUtils.Logcats(StringDecryptor.decrypt(""),StringDecryptor.decrypt("") + responseCode)

            if (responseCode == HttpURLConnection.HTTP_OK) {
                // get response
                var br = BufferedReader(
                    InputStreamReader(
                        urlConnection.inputStream
                    )
                )
                // As in the other methods, only the first line of a 200 body is returned.
                response = br.readLine()

                mAmberUtils.Logcats(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + response)
            } else if (responseCode == HttpURLConnection.HTTP_BAD_GATEWAY) {
                response = StringDecryptor.decrypt("")
            } else if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                response = StringDecryptor.decrypt("")
            } else if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                response = StringDecryptor.decrypt("")
            } else if (responseCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                response = StringDecryptor.decrypt("")
            } else if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                response = StringDecryptor.decrypt("")
            } else {
                response = StringDecryptor.decrypt("")
            }

        } catch (e: Exception) {


            // Unlike the other request methods, this one logs the exception message before falling
            // back.
            mAmberUtils.Logcats(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + e.message)

            response = StringDecryptor.decrypt("")
        }

        return response
    }

    fun postData(requestURL: String): String {

        lastURL = requestURL
        var response = ""
        var stringBuffer = java.lang.StringBuffer()
        stringBuffer.append(requestURL)
        stringBuffer.append(StringDecryptor.decrypt(""))

        for (index in keys.indices) {
            if (index != 0) {
                stringBuffer.append(StringDecryptor.decrypt(""))
            }
            stringBuffer.append(keys[index])
            stringBuffer.append(StringDecryptor.decrypt(""))
            stringBuffer.append(values[index])
        }

        mAmberUtils.Logcats(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("") + stringBuffer.toString()
        )

        // send request
        try {
            // step 1: create a URL object:
            var url = URL(requestURL)
            // step 2: create an HttpURLConnection:
            var urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.setRequestProperty(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("") + AmberUtils.ambAuth
            )
            // The three-minute timeouts match postData_AU.
            urlConnection.setReadTimeout(180000)
            urlConnection.setConnectTimeout(180000)
            urlConnection.setRequestMethod(StringDecryptor.decrypt(""))
            urlConnection.setDoInput(true)
            urlConnection.setDoOutput(true)

            // step 3: create the send query

            val os = urlConnection.outputStream
            val writer =
                BufferedWriter(OutputStreamWriter(os, StringDecryptor.decrypt("")))
            writer.write(getPostDataString(keys, values))
            writer.flush()
            writer.close()
            os.close()

            // step 4: get the response:
            val responseCode = urlConnection.responseCode

            mAmberUtils.Logcats(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("") + responseCode
            )

            if (responseCode == HttpURLConnection.HTTP_OK) {
                // get response
                val br = BufferedReader(
                    InputStreamReader(
                        urlConnection.inputStream
                    )
                )
                response = br.readLine()

            } else if (responseCode == HttpURLConnection.HTTP_BAD_GATEWAY) {
                response = StringDecryptor.decrypt("")
            } else if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                response = StringDecryptor.decrypt("")
            } else if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                response = StringDecryptor.decrypt("")
            } else if (responseCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                response = StringDecryptor.decrypt("")
            } else if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                response = StringDecryptor.decrypt("")
            } else {
                response = StringDecryptor.decrypt("")
            }
        } catch (e: Exception) {
            response = StringDecryptor.decrypt("")
        }


        mAmberUtils.Logcats(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("") + response
        )
        // As in postData_AU, a non-JSON reply or a missing field throws JSONException from here.
        var json = JSONObject(response)
        if (json.getString(StringDecryptor.decrypt("")) == StringDecryptor.decrypt("")) {
            return response
        } else {
            // The nested checks give the same outcome as the combined condition in postData_AU.
            // Only a non-empty field equal to ERROR_ACCESS_CODE triggers a refresh.
            if (mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt(""))
                    .isNotEmpty()
            ) {
                if (mAmberUtils.hasStringForKey(
                        json,
                        StringDecryptor.decrypt("")
                    ) == mAmberUtils.ERROR_ACCESS_CODE
                ) {
                    return getBearerToken()
                } else {
                    return response
                }
            }
            // An empty field also returns the body unchanged.
            return response
        }
    }

}
