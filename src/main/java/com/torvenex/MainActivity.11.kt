package com.torvenex

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.renrafen.utils.ForceUpdateChecker
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.fingprint.FingerprintActivity
import com.torvenex.fingprint.PassCodeActivity
import com.torvenex.sos.HelpMeActivity
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import java.io.IOException
import java.net.URL
import java.util.ArrayList
import org.json.JSONObject

class MainActivity : AppCompatActivity(), ForceUpdateChecker.OnUpdateNeededListener,
        TabSelectInterface, DrawerLayout.DrawerListener{

    var settings: SharedPreferences? = null

    private lateinit var json: JSONObject
    private var HelpSupportLink: kotlin.String? = null
    private var HelpMeFlag: kotlin.String? = null
    var settings1: SharedPreferences? = null
    private val picasso: Picasso = Picasso.get()

    private var list: ListView? = null


    /**
     * Posts the stored session values to mAmberUtils.hELPMELOGIN, saves the returned help and
     * category flags, then on the main thread picks which screen or alert to show.
     */
    inner class LanguageTask : AsyncTask<kotlin.String, Void, Boolean>() {
        private var mProgress_HUD: ProgressHUD? = null
        private var response: kotlin.String? = null
        private var message: kotlin.String? = null
        private var dateCreate: kotlin.String? = null
        private var HelpSubScriptionFlag: kotlin.String? = null
        private var helpmedashimg: kotlin.String? = null
        private var HelpMeFlag: kotlin.String? = null
        private var msg: kotlin.String? = null
        private lateinit var requestType: kotlin.String
        private val picasso: Picasso = Picasso.get()
        private var Type: kotlin.String? = null
        override fun doInBackground(vararg params: kotlin.String): Boolean {
            // Set first because onPostExecute branches on it. execute must be given at least one
            // argument or this throws.
            requestType = params[0]

            // The two lists are parallel: the key at each index pairs with the value at the same
            // index, so entries must be added in step.
            val keyList = ArrayList<kotlin.String>()
            val valList = ArrayList<kotlin.String>()
            keyList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
            valList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.aMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            keyList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
            valList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.vINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))


            keyList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
            valList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.uSERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))


            keyList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
            valList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.lANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))


            keyList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw}"))
            valList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.pushToken, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

            val pdh = PostDataHelper(keyList, valList, applicationContext)

            // The trim predicate strips any leading or trailing character at or below a space,
            // which covers whitespace and control characters.
            response = pdh.postData(mAmberUtils.hELPMELOGIN.trim({ it <= ' ' }))

            if (response != null) {
                try {

                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}y") + response)

                    // This assigns the activity's json, which HelpLoadImageFromURL reads later.
                    // That task is only started after a successful parse, so the property is set
                    // by then.
                    json = JSONObject(response!!)
                    helpmedashimg = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}z"))
                    HelpSupportLink = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|\u007f"))
                    // getString throws when the status key is missing, and the catch below turns
                    // that into a false result, as it does for any other parse error.
                    if (json.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        val helpmecallnum = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsyr"))
                        Type = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz"))
                        val helpmekey = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qty"))
                        dateCreate = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy"))
                        message = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"))
                        helpmedashimg = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}z"))
                        HelpSubScriptionFlag = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsz{"))
                        HelpMeFlag = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzpy"))
                        val helpmecompflag = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uz{z"))

                        // This batch is committed before the nested result object is read. If that
                        // object is missing, the help flags are already saved, the four category
                        // flags keep their old values, and the task returns false.
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.hELPME_Key, helpmekey)
                        editor.putString(mAmberUtils.hELPME_Call, helpmecallnum)
                        editor.putString(mAmberUtils.hELPME_FLAG, HelpMeFlag)
                        editor.putString(mAmberUtils.hELPME_PROFILE_COMPLETEFLAG, helpmecompflag)
                        editor.putString(mAmberUtils.hELPME_SUBS_FLAG, HelpSubScriptionFlag)
                        editor.commit()

                        msg = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}x"))
                        val helpservices = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zszz"))

                        val Result = json.getJSONObject(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zszy"))

                        val gaurdflag = mAmberUtils.hasStringForKey(Result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsz\u007f"))
                        val medicalflag = mAmberUtils.hasStringForKey(Result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsz~"))
                        val roadflag = mAmberUtils.hasStringForKey(Result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsz}"))
                        val accidentflag = mAmberUtils.hasStringForKey(Result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsz|"))
                        val guardianflag = mAmberUtils.hasStringForKey(Result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zszs"))

                        val editor1 = settings!!.edit()
                        editor1.putString(mAmberUtils.gaURD_F, gaurdflag)
                        editor1.putString(mAmberUtils.accidENT_F, accidentflag)
                        editor1.putString(mAmberUtils.mediCAL_F, medicalflag)
                        editor1.putString(mAmberUtils.roadSIDE_F, roadflag)
                        editor1.commit()
                        return true
                    } else {
                        msg = json.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        helpmedashimg = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}z"))
                        return false
                    }

                } catch (e: Exception) {
                    return false
                }

            }
            return false
        }

        override fun onPostExecute(resp: Boolean) {

            if (mProgress_HUD != null && (requestType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u") || requestType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{z}"))) {
                mProgress_HUD!!.dismiss()
            }

            if (resp) {

                // The image check runs only when the help flag matches and the stored auth token
                // equals the same fallback used when the key is absent.
                if (settings!!.getString(mAmberUtils.hELPME_FLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{") && settings!!.getString(mAmberUtils.aMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {

                    // This compares against the image URL saved by the previous run. It must stay
                    // ahead of the write below, or the two would always match and a new image
                    // would never be downloaded.
                    if (settings!!.getString(mAmberUtils.hELPME_DASH_IMG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == helpmedashimg) {
                        mAmberUtils.bITMAPHELPDASH = null
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}}"))
                    } else {
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}|"))
                        HelpLoadImageFromURL().execute()
                    }
                }

                val favoriteOutletEditor = settings!!.edit()
                // Saved for every successful response so the next run can tell whether the image
                // URL changed.
                favoriteOutletEditor.putString(mAmberUtils.hELPME_DASH_IMG, helpmedashimg)
                favoriteOutletEditor.commit()

                // These are the task's own fields, which shadow the activity's HelpMeFlag. Both
                // must hold the expected value for the help button to lead anywhere but the
                // subscription alert.
                if (HelpSubScriptionFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{") && HelpMeFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                    tv_helpme_lay.isEnabled = true
                    // This request type opens the help screen at once and skips the fingerprint
                    // and passcode step. Other types go through that check first, and a type
                    // matching neither branch below opens nothing.
                    if (requestType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{z}")) {

                        val intent = Intent(applicationContext,
                                HelpMeActivity::class.java)
                        startActivity(intent)
                    } else {

                        // Fingerprint is used only when the user enabled it and the device has a
                        // secure lock screen; otherwise the passcode setting is tried.
                        if (settings!!.getBoolean(mAmberUtils.fINGFLAG,false)
                                && keyguardManager.isKeyguardSecure()) {
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}s"))
                            val intent = Intent(applicationContext,
                                    FingerprintActivity::class.java)
                            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}}"))
                            startActivity(intent)

                        }
                        else if (settings!!.getBoolean(mAmberUtils.pASSFLAG,false)) {
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}r"))
                            val intent = Intent(applicationContext,
                                    PassCodeActivity::class.java)
                            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}}"))

                            startActivity(intent)

                        }
                            else {

                            if (requestType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                                val intent = Intent(applicationContext,
                                        HelpMeActivity::class.java)
                                startActivity(intent)

                            }
                        }
                    }
                } else {

                    showSubscriptionAlert(msg)
                    tv_helpme_lay.isEnabled = true
                }
            } else {

                if (helpmedashimg == null || helpmedashimg!!.length != 0) {
                    picasso.load(helpmedashimg).into(tv_helpme_lay)
                }
                showMoreDeviceAlert(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + msg)
                tv_helpme_lay.isEnabled = true
            }


        }
    }

    /**
     * Downloads the dashboard image named in the last parsed response; its params are ignored. An
     * out-of-memory error while decoding is caught, so an oversized image yields a null bitmap
     * instead of a crash.
     */
    inner class HelpLoadImageFromURL : AsyncTask<kotlin.String, Void, Bitmap>() {
        override fun doInBackground(vararg params: kotlin.String): Bitmap? {
            var bmp: Bitmap? = null
            try {
                // A malformed URL raises MalformedURLException, a subclass of IOException, so it
                // ends in the same catch.
                val url = URL(mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}z")))
                bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream())
            } catch (e: IOException) {
                println(e)
            } catch (e: java.lang.OutOfMemoryError) {
            }

            // Stored even when the download failed
            mAmberUtils.storeBitMapInSharedPreferencesHelpme(bmp, settings)
            return bmp
        }

        override fun onPostExecute(result: Bitmap?) {
            super.onPostExecute(result)

            // The URL is recorded as loaded even when the download produced no bitmap.
            val editr = settings!!.edit()
            editr.putString(
                    mAmberUtils.hELPMELOADINGIMAGE, mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}z")))
            editr.commit()


            // The background is built from the bitmap read back from preferences, not from result,
            // so the view shows what was persisted.
            val d = BitmapDrawable(resources,
                    mAmberUtils.retriveBitMapInSharedPreferencesHelpme(settings))
            tv_helpme_lay.background = d

        }
    }


}
