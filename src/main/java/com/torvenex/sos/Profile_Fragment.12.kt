package com.torvenex.sos

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.newwalk.NewWalkActivity
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import org.json.JSONObject

class Profile_Fragment : Fragment() {


  private var settings: SharedPreferences? = null
  private var UserToken: String? = null

  private var mProgressHUD: ProgressHUD? = null

  val mAmberUtils = AmberUtils()


  /**
   * This task posts the user token and language, then calls Logout only when the response reports
   * success. Exceptions in the background are swallowed, so the result is false.
   */
  inner class GetLogoutTask : AsyncTask<String, Void, Boolean>() {

    internal var context: Context? = null

    internal var serverTz: String? = null


    override fun onPreExecute() {
      mProgressHUD = ProgressHUD.show(activity!!, resources.getString(R.string.str_Loading_dot), true, true)
      // The dialog cannot be dismissed while the request runs. onPostExecute dismisses it.
      mProgressHUD!!.setCancelable(false)

    }

    override fun doInBackground(vararg params: String): Boolean? {
      var IsSuccess = false
      val passtmp = StringDecryptor.decrypt("}z{")

      try {

        val keys = ArrayList<String>()
        val values = ArrayList<String>()


        keys.add(StringDecryptor.decrypt("usz~"))
        values.add(passtmp + UserToken)

        keys.add(StringDecryptor.decrypt("urrx"))
        // If no language is stored, passtmp is used as the default.
        values.add(passtmp + settings!!.getString(mAmberUtils.LANGUAGE, passtmp))

        val mps = PostDataHelper(keys, values, activity!!)
        // The predicate strips leading and trailing characters up to and including a space, like
        // Java's String.trim.
        val response = mps.postData(mAmberUtils.FORCE_LOGOUT.trim({ it <= ' ' }))
        mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), response)

        if (response != null) {
          val jObject = JSONObject(response)

          val sUCCESS = mAmberUtils.hasStringForKey(
            jObject,
            StringDecryptor.decrypt("uszt")
          )

          // IsSuccess stays false on a null response, a parse error or any other value. This match
          // ignores case.
          if (sUCCESS.equals(StringDecryptor.decrypt("u\u007fw{"), ignoreCase = true)) {

            IsSuccess = true
          }
        }

      } catch (e: Exception) {
      }

      return IsSuccess
    }

    override fun onPostExecute(aBoolean: Boolean?) {

      try {
        if (mProgressHUD!!.isShowing)
          mProgressHUD!!.dismiss()

        // doInBackground never returns null, so this assertion holds. Logout runs only on a
        // matched response.
        if (aBoolean!!)
          Logout()

      } catch (e: Exception) {
        mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}zqtx") + e.message)
      }

    }
  }

  // ---------------------------------------------------------
  // Logout task
  // ---------------------------------------------------------
  inner class LogoutTask : AsyncTask<String, Void, Boolean?> {
    var keys: ArrayList<String> = ArrayList()
    var values: ArrayList<String> = ArrayList()

    private var _url: String = StringDecryptor.decrypt("}z{")
    private var response: String? = StringDecryptor.decrypt("}z{")
    internal var error: String = StringDecryptor.decrypt("}z{")

    /**
     * The keys and values are posted to url in doInBackground. The vararg urls passed to execute
     * are not used.
     */
    constructor(_keys: ArrayList<String>, _values: ArrayList<String>, url: String) : super() {
      this.keys = _keys
      this.values = _values
      this._url = url

    }

    protected override fun doInBackground(vararg urls: String): Boolean? {
      val mps = PostDataHelper(keys, values, activity!!)
      this.response = mps.postData(_url.trim({ it <= ' ' }))

      mAmberUtils.Logcats(StringDecryptor.decrypt("}{r~~"), StringDecryptor.decrypt("}{t|r") + response)
      if (response != null) {
        try {
          val jObject = JSONObject(response)
          // This match is exact and case-sensitive.
          if (mAmberUtils.hasStringForKey(jObject, StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{")) {
            return true
          } else {
            // When the match fails, error keeps the value of this second key.
            this.error = mAmberUtils.hasStringForKey(jObject, StringDecryptor.decrypt("y{vx"))
            return false
          }
        } catch (e: Exception) {
          mAmberUtils.Logcats(StringDecryptor.decrypt("}{r~~"), StringDecryptor.decrypt("}{t}{") + e.message)
          return false
        }

      }

      return false
    }

    override fun onPostExecute(result: Boolean?) {
      super.onPostExecute(result)
      if (result!!) {
        // A true result means doInBackground already parsed this response and matched the key, so
        // parsing it again here gives the same outcome.
        val jObject = JSONObject(this.response)
        if (mAmberUtils.hasStringForKey(jObject, StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{")) {
          val editor = settings!!.edit()
          val passtmp = StringDecryptor.decrypt("}z{")
          editor.putString(mAmberUtils.USERTOKEN, passtmp)
          editor.putString(mAmberUtils.STEPCOUNT, passtmp)
          editor.putString(mAmberUtils.USERNAME, passtmp)
          editor.putString(mAmberUtils.CARNAME, passtmp)
          editor.putString(mAmberUtils.AMBERAUTHTOKEN, passtmp)
          editor.putString(mAmberUtils.DISTANCEUNIT, passtmp)
          editor.putString(mAmberUtils.CURRENCYCODE, passtmp)
          editor.putString(mAmberUtils.VINNUMBER, passtmp)
          editor.putString(mAmberUtils.LOGINFLAG, passtmp)
          editor.putString(mAmberUtils.pushToken, passtmp)

          editor.putString(mAmberUtils.SP_CAR_NAME, passtmp)
          editor.putString(mAmberUtils.SP_CAR_IMAGE, passtmp)
          editor.putString(mAmberUtils.SP_CAR_BRAND, passtmp)
          editor.putString(mAmberUtils.SP_CAR_MODEL, passtmp)
          editor.putString(mAmberUtils.SP_CAR_FUELTYPE, passtmp)
          editor.putString(mAmberUtils.SP_CAR_YEAR, passtmp)
          editor.putString(mAmberUtils.SP_CAR_VINNO, passtmp)
          editor.putString(mAmberUtils.SP_CAR_PLATENO, passtmp)
          editor.putString(mAmberUtils.SP_CAR_TRIM, passtmp)
          editor.putString(mAmberUtils.SP_CAR_BRANDIMAGE, passtmp)
          editor.putString(mAmberUtils.SP_CAR_FUELLOGAMOUNT, passtmp)
          editor.putString(mAmberUtils.SP_CAR_FUELLOGDATE, passtmp)
          editor.putString(mAmberUtils.SP_CAR_REPAIRLOGAMOUNT, passtmp)
          editor.putString(mAmberUtils.SP_CAR_REPAIRLOGDATE, passtmp)

          editor.putString(mAmberUtils.SP_CAR_MAKEID, passtmp)
          editor.putString(mAmberUtils.SP_CAR_MODELID, passtmp)

          editor.putString(mAmberUtils.DEVICELOADINGIMAGE, passtmp)
          editor.putString(mAmberUtils.TRACEANDCOMMANDPAKAGEDATE, passtmp)
          editor.putString(mAmberUtils.LOADINGIMAGEDASHBOARD, passtmp)

          editor.putBoolean(mAmberUtils.PASSFLAG, false)
          editor.putBoolean(mAmberUtils.FINGFLAG, false)
          // This flag is set to true, unlike the other two flags, which are reset to false.
          editor.putBoolean(mAmberUtils.CHANGELANGFLAG, true)

          editor.putString(mAmberUtils.HELP_DIALOUGE, passtmp)

          // commit writes synchronously, so the cleared values are stored before the next activity
          // starts and reads them.
          editor.commit()

          val mNotificationManager =
            activity!!.getSystemService(StringDecryptor.decrypt("{|p{")) as NotificationManager
          mNotificationManager.cancelAll()

          val i = Intent(context, NewWalkActivity::class.java)
          // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to
          // screens from the signed-in session.
          i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
          startActivity(i)
          activity!!.finish()

        } else {
          Toast.makeText(context, resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
        }
      }

    }
  }

  companion object {

    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream) {
      // Only bytesRead bytes are written, because the last read usually fills the buffer partly.
      // For example, 2500 bytes arrive as 1024, 1024 and 452. The loop ends when read returns -1
      // at end of stream. Neither stream is closed here.
      val buffer = ByteArray(1024)
      var bytesRead: Int
      bytesRead = input.read(buffer)
      while (bytesRead != -1) {
        output.write(buffer, 0, bytesRead)
        bytesRead = input.read(buffer)
      }
    }
  }
}
