package com.torvenex.dashboard

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.AsyncTask
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.LogStub
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.ContentType
import org.apache.http.entity.mime.MIME
import org.apache.http.entity.mime.MultipartEntityBuilder
import org.apache.http.entity.mime.content.ByteArrayBody
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.HttpConnectionParams
import org.apache.http.util.EntityUtils
import org.json.JSONObject

// This file is an excerpt of the Activity_Fuel class. It covers the upload task that
// sends the fuel log entry with its photo and handles the server reply, plus the
// companion object with shared request codes and a stream copy helper.
// Members declared in other parts of the class that this code uses:
//   val datetimevalue: String
//   var saveStatus: Boolean
//   val mUserBitmap: Bitmap
//   val fuelDate: String
//   val fuelTime: String
class Activity_Fuel : AppCompatActivity() {
    private var mFileTemp: File? = null
    private var settings: SharedPreferences? = null
    private var AccessToken: String? = null
    private var VinNumber: String? = null
    private var UserToken: String? = null
    private var mProgressHUD: ProgressHUD? = null
    val mAmberUtils = AmberUtils()

    companion object {

        val REQUEST_CODE_GALLERY = 0x1
        val REQUEST_CODE_TAKE_PICTURE = 0x2
        val REQUEST_CODE_CROP_IMAGE = 0x3

        val TEMP_PHOTO_FILE_NAME: String? = null

        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {
            // Only the first bytesRead bytes are written, since the final read may fill the buffer
            // partly. read returns -1 at end of stream. Neither stream is closed here.
            val buffer = ByteArray(1024)
            var bytesRead: Int
            bytesRead = input.read(buffer)
            while (bytesRead != -1) {
                output.write(buffer, 0, bytesRead)
                bytesRead = input.read(buffer)
            }
        }
    }

    internal inner class ImageUploadTask : AsyncTask<String, Void, Boolean>() {

        private val map = HashMap<String, String>()
        internal var image: Bitmap? = null
        internal var responseValue: String? = null
        internal lateinit var amt: String
        internal lateinit var fuel: String
        internal lateinit var milege: String

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Fuel, resources.getString(R.string.str_Loading_dot), true, true)
            // Not cancelable, so the HUD stays up until the reply is handled.
            mProgressHUD!!.setCancelable(false)
            saveStatus = true

        }

        /**
         * Returns true whenever any response body is read, whatever the HTTP status. onPostExecute
         * then decides success from the status field in the JSON reply.
         */
        override fun doInBackground(vararg arg0: String): Boolean? {
            var client: DefaultHttpClient = DefaultHttpClient()
            try {
                val upload = HttpPost(mAmberUtils.getCAR_ADDFUELEXPENSE())
                client = DefaultHttpClient()
                val httpParameters = client.getParams()
                // 600000 ms is a ten-minute connect timeout. No socket read timeout is set on
                // these params.
                HttpConnectionParams.setConnectionTimeout(httpParameters, 600000)
                upload.setHeader(StringDecryptor.decrypt("\u007F}v"), StringDecryptor.decrypt("urz{") + settings?.getString(mAmberUtils.getAMB_KENOFEND(), StringDecryptor.decrypt("}z{")))
                val bitapJpgeArray: ByteArrayBody
                val builder = MultipartEntityBuilder.create()
                image = mUserBitmap
                val stream = ByteArrayOutputStream()
                // Quality 100 gives the largest JPEG; the full output stays in memory until the
                // request is built.
                image!!.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                val byte_arr = stream.toByteArray()
                bitapJpgeArray = ByteArrayBody(byte_arr, StringDecryptor.decrypt("}{{\u007F|"))
                // Arguments are expected in the order amount, fuel, mileage. With fewer than
                // three, the index error is caught and the task returns false.
                amt = arg0[0]
                fuel = arg0[1]
                milege = arg0[2]
                map[StringDecryptor.decrypt("}{v\u007Fx")] = StringDecryptor.decrypt("}z{") + mAmberUtils.getDeviceOffset(this@Activity_Fuel) / 1000
                map[StringDecryptor.decrypt("}{v\u007Fs")] = StringDecryptor.decrypt("~\u007Frx")
                // A null token throws here; the catch turns that into a false result.
                map[StringDecryptor.decrypt("usz~")] = UserToken!!
                map[StringDecryptor.decrypt("us{y")] = AccessToken!!
                map[StringDecryptor.decrypt("urzu")] = VinNumber!!
                if (fuelDate == StringDecryptor.decrypt("}z{")) {
                    map[StringDecryptor.decrypt("}xz")] = datetimevalue!!
                } else {
                    map[StringDecryptor.decrypt("}xz")] = "$fuelDate $fuelTime"
                }
                map[StringDecryptor.decrypt("}{{|\u007F")] = arg0[0]
                map[StringDecryptor.decrypt("}{{|~")] = arg0[1]
                map[StringDecryptor.decrypt("}{{|}")] = arg0[2]
                map[StringDecryptor.decrypt("}{v\u007F\u007F")] = mAmberUtils.getAndroidID(applicationContext)
                map[StringDecryptor.decrypt("}{v\u007Fx")] = StringDecryptor.decrypt("}z{") + mAmberUtils.getDeviceOffset(applicationContext) / 1000
                map[StringDecryptor.decrypt("}{v\u007F~")] = mAmberUtils.gettimezone(applicationContext)
                map[StringDecryptor.decrypt("}{w")] = StringDecryptor.decrypt("}{t~|")
                map[StringDecryptor.decrypt("}{t~s")] = StringDecryptor.decrypt("}{v\u007F|")
                map[StringDecryptor.decrypt("}{t~r")] = mAmberUtils.getDeviceTimeStamp()
                if (mFileTemp != null) {
                    map[StringDecryptor.decrypt("~~ry")] = mFileTemp!!.absolutePath
                }
                // The photo path entry is sent as a file part, every other entry as text
                for (key in map.keys) {
                    if (key.equals(StringDecryptor.decrypt("~~ry"), ignoreCase = true)) {
                        val f = File(map[key])
                        builder.addBinaryBody(key, f, ContentType.MULTIPART_FORM_DATA, f.name)
                    } else
                        builder.addTextBody(key, map[key], ContentType.create(StringDecryptor.decrypt("~~t"), MIME.DEFAULT_CHARSET))
                    LogStub.log(StringDecryptor.decrypt("uspu"), key + StringDecryptor.decrypt("}{{\u007Fs") + map[key])
                }
                upload.setEntity(builder.build())
                val activityManager = getSystemService(
                        StringDecryptor.decrypt("~~q~")) as ActivityManager
                val memoryClass = activityManager.getMemoryClass()
                // getMemoryClass() reports the per-app heap limit in megabytes. Below 25 MB a
                // collection is requested before sending, because the whole JPEG is already held
                // as a byte array in the multipart body.
                if (memoryClass < 25) {
                    System.gc()
                }
                val response = client.execute(upload)
                // The body must be read into a string here, before the finally block shuts down
                // the connection manager and releases the connection.
                responseValue = EntityUtils.toString(response.getEntity(), StringDecryptor.decrypt("}ys"))
                return true
            } catch (e: Exception) {
                return false
            } catch (e: OutOfMemoryError) {
                System.gc()
                Toast.makeText(applicationContext, StringDecryptor.decrypt("}{{x{"),
                        Toast.LENGTH_LONG).show()
            } finally {
                // Runs on every path, including after return true, so the client is never reused.
                client.getConnectionManager().shutdown()
            }
            return false
        }

        override fun onPostExecute(response: Boolean) {
            if (response) {
                try {
                    val json = JSONObject(responseValue)
                    val status = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("uszt")).equals(StringDecryptor.decrypt("u\u007Fw{"), ignoreCase = true)
                    if (status) {
                        val edit = settings!!.edit()
                        edit.putString(mAmberUtils.getSP_CAR_FUELLOGAMOUNT(), amt)
                        // Stores the same date string that was sent in the request.
                        if (fuelDate == StringDecryptor.decrypt("}z{")) {
                            edit.putString(mAmberUtils.getSP_CAR_FUELLOGDATE(), datetimevalue)
                        } else {
                            edit.putString(mAmberUtils.getSP_CAR_FUELLOGDATE(), "$fuelDate $fuelTime")
                        }
                        // commit() writes synchronously, so the amount and date are stored before
                        // the result is returned and the activity finishes.
                        edit.commit()
                        val intent = Intent()
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        saveStatus = false
                        if (mProgressHUD != null) {
                            mProgressHUD!!.dismiss()
                        }
                        Toast.makeText(applicationContext,
                                mAmberUtils.hasStringForKey(json, resources.getString(R.string.tst_Reason)).toString() + StringDecryptor.decrypt("}z{"),
                                Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                }
            } else {
                saveStatus = false
                if (mProgressHUD != null) {
                    mProgressHUD!!.dismiss()
                }
            }

        }
    }

}
