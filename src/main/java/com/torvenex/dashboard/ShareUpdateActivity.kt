/*
 * Shows an active share link with its hours label, lets the user send the link through a chooser
 * or copy it to the clipboard, and stops sharing after confirmation. onCreate loads the stored
 * tokens and vehicle number from preferences and hours and url from the launching intent; the stop
 * button's dialog starts StopSharing. StopSharing posts those stored values off the main thread,
 * and only a matching status in the JSON reply makes it overwrite the shared flag and finish the
 * activity. onDestroy dismisses the progress HUD and cancels a still-running request.
 */
package com.torvenex.dashboard

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

import org.json.JSONObject

class ShareUpdateActivity : Activity() {

    internal lateinit var _clipboard: ClipboardManager
    internal lateinit var hours: String
    internal lateinit var tv_hrs_mins: TextView
    internal lateinit var btn_sharing: TextView
    internal lateinit var tv_clipboard: TextView
    internal lateinit var tv_link: TextView
    internal lateinit var btn_stop_sharing: TextView
    internal var url: String? = null
    private var settings: SharedPreferences? = null
    /**
     * These starting values are replaced in onCreate; StopSharing reads the fields, so it relies
     * on onCreate having run first.
     */
    internal var vinnumber = StringDecryptor.decrypt("}z{")
    internal var UserToken = StringDecryptor.decrypt("}z{")
    internal var authotoken = StringDecryptor.decrypt("}z{")
    val mAmberUtils = AmberUtils()
    private var mProgressHUD: ProgressHUD? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_update)
        _clipboard = getSystemService(StringDecryptor.decrypt("}{uz~")) as ClipboardManager
        settings = getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        // Concatenating with the decrypted prefix turns the nullable getString result into a
        // non-null String for the request.
        UserToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, StringDecryptor.decrypt("}z{"))
        authotoken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, StringDecryptor.decrypt("}z{"))
        vinnumber = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.VINNUMBER, StringDecryptor.decrypt("}z{"))
        // If the extra is absent, Kotlin string concatenation appends the text "null" rather than
        // failing.
        hours = StringDecryptor.decrypt("}z{") + intent.getStringExtra(StringDecryptor.decrypt("}{t|y"))
        // url stays nullable: the share button dereferences it with !!, so a missing extra makes
        // that click throw.
        url = intent.getStringExtra(StringDecryptor.decrypt("xrty"))

        tv_hrs_mins = findViewById<View>(R.id.tv_hrs_mins) as TextView
        tv_link = findViewById<View>(R.id.tv_link) as TextView
        btn_stop_sharing = findViewById<View>(R.id.btn_stop_sharing) as TextView
        btn_sharing = findViewById<View>(R.id.btn_share_location) as TextView
        tv_clipboard = findViewById<View>(R.id.tv_clipboard) as TextView

        tv_hrs_mins.text = hours
        tv_link.text = url
        // Only the first item of the current clip is compared; with no primary clip, tv_clipboard
        // keeps its layout text.
        if (_clipboard.hasPrimaryClip()) {
            val clip = _clipboard.primaryClip!!
            val item = clip.getItemAt(0)
            if (url != null && item.text == url) {
                tv_clipboard.text = resources.getString(R.string.clipboard_copied)
            } else {
                tv_clipboard.text = resources.getString(R.string.clipboard)
            }
        }
        // Builds a send intent from decrypted action, type and extras, appends url to one extra
        // and offers it through a chooser.
        btn_sharing.setOnClickListener {
            val sharingIntent = Intent(StringDecryptor.decrypt("u{qu"))
            sharingIntent.type = StringDecryptor.decrypt("~~t")
            sharingIntent.putExtra(StringDecryptor.decrypt("u{v\u007f"), StringDecryptor.decrypt("}{r~~"))
            sharingIntent.putExtra(StringDecryptor.decrypt("usp|"), StringDecryptor.decrypt("}zr}z") + url!!)
            startActivity(Intent.createChooser(sharingIntent, StringDecryptor.decrypt("}zr}y")))
        }
        tv_clipboard.setOnClickListener {
            // The label switches to the copied text at once, matching what onCreate would show on
            // the next launch with this url.
            val clipData = ClipData.newPlainText(StringDecryptor.decrypt("}{wus"), url)
            _clipboard.setPrimaryClip(clipData)
            tv_clipboard.text = resources.getString(R.string.clipboard_copied)
            Toast.makeText(applicationContext, resources.getString(R.string.tst_Copied), Toast.LENGTH_SHORT).show()
        }
        btn_stop_sharing.setOnClickListener {
            val builder = AlertDialog.Builder(this@ShareUpdateActivity)
            builder.setTitle(StringDecryptor.decrypt("}{z~}"))
            builder.setMessage(StringDecryptor.decrypt("}{z~|"))
            // The started task is kept so onDestroy can cancel it while it runs.
            builder.setPositiveButton(StringDecryptor.decrypt("}{z~s")) { dialog, which ->
                async_stopsharing = StopSharing().execute(StringDecryptor.decrypt("}z{"))
            }
            builder.setNegativeButton(resources.getString(R.string.str_Cancel)) { dialog, which -> dialog.cancel() }
            builder.create().show()

        }
    }

    internal var async_stopsharing: AsyncTask<String, Void, Boolean>? = null

    override fun onDestroy() {
        // The HUD is dismissed here so it is not left showing after the activity is gone.
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
        super.onDestroy()
        if (async_stopsharing != null) {
            // Only a RUNNING task is cancelled; a cancelled AsyncTask gets onCancelled instead of
            // onPostExecute, so the preference write and finish are skipped.
            if (async_stopsharing!!.status == AsyncTask.Status.RUNNING) {
                async_stopsharing!!.cancel(true)
            }
        }
    }

    internal inner class StopSharing : AsyncTask<String, Void, Boolean>() {
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@ShareUpdateActivity, resources.getString(R.string.str_Loading_dot), true, true)
            // Not cancelable, so the user waits until onPostExecute dismisses it.
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {
            try {
                // Parallel lists: the key at index i pairs with the value at index i, so each add
                // must keep this order.
                val UserStrings = ArrayList<String>()
                val UserVars = ArrayList<String>()
                UserStrings.add(StringDecryptor.decrypt("us{y"))
                UserVars.add(authotoken)
                UserStrings.add(StringDecryptor.decrypt("urzu"))
                UserVars.add(vinnumber)
                UserStrings.add(StringDecryptor.decrypt("usz~"))
                UserVars.add(UserToken)
                UserStrings.add(StringDecryptor.decrypt("urrx"))
                UserVars.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt("}z{")))
                val jsonHelper = PostDataHelper(UserStrings, UserVars, applicationContext)
                // Trims leading and trailing characters with codes up to the space character,
                // covering spaces and control characters.
                val stopSharingUrl = mAmberUtils.STOPSHARING.trim({ it <= ' ' })
                val resonse = jsonHelper.postData(stopSharingUrl)
               mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), resonse)
                // A null response skips parsing and falls through to false; malformed JSON throws
                // and is caught below.
                if (resonse != null) {
                    val jobj = JSONObject(resonse)
                    val responceString = mAmberUtils.hasStringForKey(jobj, StringDecryptor.decrypt("uszt"))
                    // Case-insensitive match; any other status returns false.
                    if (responceString.equals(StringDecryptor.decrypt("u\u007fw{"), ignoreCase = true)) {
                        return true
                    }
                }
            } catch (ex: Exception) {
                // Network and JSON failures alike become false, leaving the activity open with no
                // message.
                return false
            }

            return false
        }

        override fun onPostExecute(result: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            // doInBackground never returns null here, so !! holds; on false only the HUD is
            // dismissed.
            if (result!!) {
                val editor = settings!!.edit()
                editor.putString(mAmberUtils.SHAREDFLAG, StringDecryptor.decrypt("}z{"))
                // commit writes synchronously, so the flag is stored before finish closes the
                // screen.
                editor.commit()
                finish()
            }
        }
    }
}
