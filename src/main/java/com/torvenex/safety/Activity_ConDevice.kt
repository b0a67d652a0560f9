/*
 * Shows a screen where the user views, edits and saves one stored device phone number and can dial
 * it. onCreate reads a theme choice from SharedPreferences to pick the theme and header image,
 * inflates a layout chosen by SDK level, then initparams loads tokens, binds views and wires the
 * save and call buttons. Saving runs SaveContactTask, which posts the number and stored tokens to
 * the address from getSAFETY_DEVICE. Only on a positive reply does it write the number back to the
 * same preferences and close the screen. onDestroy removes the progress dialog and cancels a
 * running save.
 */
package com.torvenex.safety

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import org.json.JSONArray
import org.json.JSONObject

class Activity_ConDevice : Activity(), View.OnClickListener {

    internal lateinit var rlt_emergency: RelativeLayout
    internal lateinit var rlt_whole: LinearLayout
    internal lateinit var rlt_header: RelativeLayout
    internal lateinit var txt_save: TextView
    internal var Name: ArrayList<String> = ArrayList()
    internal var Addpeople: ArrayList<String> = ArrayList()
    /**
     * Holds only the fixed string until initparams joins it with the stored token value. UserToken
     * starts as a copy of it and is replaced the same way.
     */
    private var AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken = AccessToken
    private var VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var jsoninput = JSONArray()
    val mAmberUtils = AmberUtils()
    private var settings: SharedPreferences? = null
    private var uriContact: Uri? = null
    internal lateinit var edt_people1: EditText
    private var contactID: String? = null
    internal lateinit var img_call: ImageView
    private var mProgressHUD: ProgressHUD? = null
    /**
     * Keeps only the most recently started save task, so onDestroy can cancel it; each tap on save
     * replaces it.
     */
    private var async_save: AsyncTask<String, Void, Boolean>? = null;
    /**
     * True on API 19 and below, which selects the aty_condevice_k layout instead of aty_condevice.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be assigned first, because every later settings!! in onCreate, initparams and the
        // task would throw on null.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // The theme is applied before super.onCreate and setContentView, so the inflated layout
        // uses it. getString falls back to its default when the key is absent, so the !! here does
        // not throw for a missing key. Any stored value that matches none of the five strings ends
        // in Default_Theme.
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            setTheme(R.style.Block_Theme)
        }
        else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            setTheme(R.style.Green_Theme)
        }
        else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            setTheme(R.style.Pink_Theme)
        }
        else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            setTheme(R.style.Orange_Theme)
        }
        else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            setTheme(R.style.Blue_Theme)
        }
        else {
            setTheme(R.style.Default_Theme)
        }

        super.onCreate(savedInstanceState)

        if(isKitKat) {
            setContentView(R.layout.aty_condevice_k)
        }else {
            setContentView(R.layout.aty_condevice)
        }

        // Must run after setContentView, since findViewById would return null before inflation and
        // the casts would throw.
        initparams()

        // Mirrors the theme chain above, so each theme gets its matching header drawable, and
        // unmatched values get header_store.
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            rlt_header.setBackgroundResource(R.drawable.black_header)
        }
        else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            rlt_header.setBackgroundResource(R.drawable.green_header)
        }
        else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            rlt_header.setBackgroundResource(R.drawable.pink_header)
        }
        else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            rlt_header.setBackgroundResource(R.drawable.orange_header)
        }
        else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            rlt_header.setBackgroundResource(R.drawable.blue_header)
        }
        else {
            rlt_header.setBackgroundResource(R.drawable.header_store)
        }



        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"),  settings!!.getString(mAmberUtils.getSHRD_DEVICEPHONE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getSHRD_DEVICEPHONE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
        // The field starts from the stored number, not from anything the server returns.
        edt_people1.setText(settings!!.getString(mAmberUtils.getSHRD_DEVICEPHONE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

        // Editing is allowed only when the phone flag matches one value and the signup country
        // does not match another. In every other case the field is disabled and the save button is
        // hidden, so no save can be started.
        if(settings!!.getString(mAmberUtils.getSHRD_DEVICEPHONEFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")){

            if(settings!!.getString(mAmberUtils.getSIGNUPCOUNTRYNAME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yqty")) {
                edt_people1.setEnabled(false)
                txt_save.setVisibility(View.GONE)
            } else {
                edt_people1.setEnabled(true)
                txt_save.setVisibility(View.VISIBLE)
            }

        } else {
            edt_people1.setEnabled(false)
            txt_save.setVisibility(View.GONE)
        }

    }

    //Ini Params
    private fun initparams() {

        // Each token is a fixed prefix string joined with the stored preference, or with the
        // default when the key is missing. The task later sends these values unchanged.
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        txt_save = findViewById<View>(R.id.txt_save) as TextView
        rlt_whole = findViewById<View>(R.id.rlt_whole) as LinearLayout
        rlt_header = findViewById<View>(R.id.rlt_header) as RelativeLayout
        rlt_emergency = findViewById<View>(R.id.rlt_emergency) as RelativeLayout
        edt_people1 = findViewById<View>(R.id.edt_people1) as EditText
        img_call = findViewById<View>(R.id.img_call) as ImageView

        // Slides rlt_whole from 1400 pixels below its place back to its position over 500 ms.
        // setAnimation starts it when the view is next drawn.
        val animate = TranslateAnimation(0f, 0f, 1400f, 0f)
        animate.duration = 500
        animate.setAnimationListener(object : Animation.AnimationListener {
            // On finish, rlt_emergency appears at once and rlt_header appears 1000 ms later
            // through a posted Runnable.
            override fun onAnimationEnd(animation: Animation) {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        rlt_header.setVisibility(View.VISIBLE)
                    }
                }, 1000)
                rlt_emergency.setVisibility(View.VISIBLE)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {

            }
        })
        rlt_whole.setAnimation(animate)

        txt_save.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Sends the field text as read at tap time; that text becomes params[0] in
                // doInBackground.
                async_save = SaveContactTask().execute(edt_people1.getText().toString())
            }
        })

        img_call.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.img_call) {

            try {

                // When the permission is missing, this tap only requests it, with request code 0.
                // Dialing happens only in the else branch, on a tap made after it is granted.
                val permissionName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wu|")
                val grant = ContextCompat.checkSelfPermission(this, permissionName)
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    val permission_list = arrayOfNulls<String>(1)
                    permission_list[0] = permissionName
                    ActivityCompat.requestPermissions(this, permission_list, 0)
                } else {
                    // Dials the number saved in preferences, not the text currently in the field.
                    // Nothing happens when the saved value is empty.
                    if (settings!!.getString(mAmberUtils.getSHRD_DEVICEPHONE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.length > 0) {
                        val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{}"))
                        // The Uri is a fixed prefix joined with the stored number.
                        intent.setData(Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usru") + settings!!.getString(mAmberUtils.getSHRD_DEVICEPHONE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!))
                        startActivity(intent)
                    }
                }


            } catch (e: ActivityNotFoundException) {

            }
        }
    }

    //save contact using asynctask
    private inner class SaveContactTask() : AsyncTask<String, Void, Boolean>() {
        /**
         * keys and values are parallel lists. Entry i of keys names entry i of values, so the
         * pairs must be added together and in the same order.
         */
        internal var keys: ArrayList<String> = ArrayList()
        internal var values: ArrayList<String> = ArrayList()

        override fun onPreExecute() {
            // The dialog cannot be cancelled, which blocks further input while the post runs. It
            // is dismissed in onPostExecute or in onDestroy.
            mProgressHUD = ProgressHUD.show(this@Activity_ConDevice, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {
            try {
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w||"))
                // The number sent is the text captured when save was tapped.
                values.add(params[0])
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // The language value is the stored preference joined after the same fixed prefix
                // used for the tokens.
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val mPostfetchHelper = PostDataHelper(keys, values, this@Activity_ConDevice.applicationContext)

                // The address is trimmed of leading and trailing characters up to and including
                // space before posting.
                val temp = mPostfetchHelper.postData(mAmberUtils.getSAFETY_DEVICE().trim { it <= ' ' })


                if (temp != null) {
                    val jsonObj = JSONObject(temp)

                    // Returns true only when the reply parses as JSON and the value read for that
                    // key equals the expected string. A null reply, bad JSON or any other
                    // exception returns false.
                    return mAmberUtils.hasStringForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                } else {
                    return java.lang.Boolean.valueOf(false)
                }

            } catch (e: Exception) {
                return java.lang.Boolean.valueOf(false)
            }

        }

        /**
         * Not called if onDestroy cancelled the task, since a cancelled AsyncTask delivers to
         * onCancelled instead.
         */
        override fun onPostExecute(valid: Boolean?) {
            if (mProgressHUD!!.isShowing()) {
                mProgressHUD!!.dismiss()
            }

            // valid is never null here, because doInBackground returns false on every failure
            // path.
            if (valid!!) {

                // save in preferences
                val editor = settings!!.edit()
                // Reads the field again at completion rather than reusing the sent value. commit
                // writes synchronously, so the stored number is in place before finish.
                editor.putString(mAmberUtils.getSHRD_DEVICEPHONE(), edt_people1.text.toString())
                editor.commit()

                // On a false result the screen stays open with the dialog gone and no message
                // shown.
                this@Activity_ConDevice.finish()
            }

        }
    }

    // cancel the running async task on activity destroy
    public override fun onDestroy() {
        super.onDestroy()

        // Dismissing here keeps the dialog window from outliving the activity.
        if (mProgressHUD != null && mProgressHUD!!.isShowing()) {
            mProgressHUD!!.dismiss()
        }

        if (async_save != null) {
            // Only a RUNNING task is cancelled, with interrupt allowed. A PENDING or FINISHED task
            // is left alone.
            if (async_save!!.status == AsyncTask.Status.RUNNING) {
                async_save!!.cancel(true)
            }
        }
    }

    //retrive contact no from contacts
    private fun retrieveContactNumber(edt: EditText) {

        // Requires uriContact to be non-null, or the query throws.
        var contactNumber: String? = null

        // getting contacts ID
        val phonesCursor: Cursor = contentResolver.query(uriContact!!, arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysux")), null, null, null)!!

        if (phonesCursor.moveToFirst()) {
            contactID = phonesCursor.getString(phonesCursor.getColumnIndex(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysux")))
        }

        phonesCursor.close()

        // Using the contact ID now we will get contact phone number
        val cursorPhone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysu\u007f")),

                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysu~"),

                arrayOf<String>(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + contactID), null)

        if (cursorPhone!!.moveToFirst()) {
            contactNumber = cursorPhone
                    .getString(cursorPhone
                            .getColumnIndex(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysu\u007f")))
        }

        cursorPhone.close()

        // If no phone row matched, the field keeps its text. Otherwise one substring is replaced
        // before the number is shown.
        if (contactNumber != null) {
            contactNumber = contactNumber.replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq~x"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            edt.setText(contactNumber)
        }
    }

    //retrive contact name from contacts
    private fun retrieveContactName(edt: EditText) {

        var contactName: String? = null

        // querying contact data store
        val cursor = contentResolver.query(uriContact!!, null, null, null, null)

        if (cursor!!.moveToFirst()) {

            contactName = cursor.getString(cursor.getColumnIndex(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysu|")))
        }

        cursor.close()

        // Runs even when no row was found, in which case null clears the field.
        edt.setText(contactName)
    }

    /**
     * Request codes 1 to 3 are distinct from the permission request code 0 used in onClick.
     */
    companion object {
        private const val REQUEST_CODE_PICK_CONTACTS1 = 1
        private const val REQUEST_CODE_PICK_CONTACTS2 = 2
        private const val REQUEST_CODE_PICK_CONTACTS3 = 3
    }

}
