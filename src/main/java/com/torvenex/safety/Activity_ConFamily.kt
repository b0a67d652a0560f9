/*
 * Lets the user enter up to three emergency contacts, each a name and a phone number, either typed
 * in or picked from the device contacts, and posts them to a server. onCreate picks a theme from a
 * stored preference, inflates one of two layouts and calls initparams to bind the views and load
 * the tokens. It then pre-fills the rows from a JSON array kept in shared preferences. Each add
 * icon opens a contact picker with its own request code, and onActivityResult sends the returned
 * URI to the matching row. Save builds jsoninput from the filled rows and runs SaveContactTask,
 * which on success writes jsoninput back under the same preference key and closes the screen.
 */
package com.torvenex.safety

import android.app.Activity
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
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Activity_ConFamily : Activity() {

    internal lateinit var rlt_whole: LinearLayout
    internal lateinit var txt_save: TextView
    internal lateinit var rlt_header: RelativeLayout
    internal lateinit var rlt_emergency: RelativeLayout
    internal var Name = ArrayList<String>()
    internal var Addpeople = ArrayList<String>()
    /**
     * Opened at the start of onCreate and read with !! everywhere after, so no method here may run
     * before onCreate has assigned it.
     */
    private var settings: SharedPreferences? = null

    private var mProgressHUD: ProgressHUD? = null
    /**
     * Kept so onDestroy can cancel a save that is still running.
     */
    private var async_save: AsyncTask<String, Void, Boolean>? = null
    internal lateinit var edt_name1: EditText
    internal lateinit var edt_name2: EditText
    internal lateinit var edt_name3: EditText
    internal lateinit var edt_people1: EditText
    internal lateinit var edt_people2: EditText
    internal lateinit var edt_people3: EditText
    private var img_add1: ImageView? = null
    private var img_add2: ImageView? = null
    private var img_add3: ImageView? = null
    /**
     * Set by onActivityResult just before retrieveContactName and retrieveContactNumber, which
     * both read it, so it always points at the most recent pick.
     */
    private var uriContact: Uri? = null
    /**
     * Written by the first query in retrieveContactNumber and read by the second query of the same
     * call.
     */
    private var contactID: String? = null
    /**
     * These three start from the same fixed value used as the preference default and are replaced
     * in initparams by the stored values.
     */
    private var AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var spa: String? = null
    /**
     * Rebuilt on each save tap and read later by SaveContactTask on its worker thread and in
     * onPostExecute, so what gets stored is what was sent.
     */
    internal var jsoninput: JSONArray = JSONArray()
    val mAmberUtils = AmberUtils()
    /**
     * True on API 19 and below, and selects the alternate layout in onCreate.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    /**
     * The theme must be set before super.onCreate and setContentView, because theme attributes are
     * applied when the views are inflated. The chain reads the same preference for each branch and
     * the first match wins. A missing key returns the default, which matches no branch and so ends
     * at Default_Theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        super.onCreate(savedInstanceState)
        if (isKitKat) {
            setContentView(R.layout.aty_confamily_k)
        } else {
            setContentView(R.layout.aty_confamily)
        }
        // Must run before rlt_header and the edit texts are touched below, since they are lateinit
        // and would throw if still unassigned.
        initparams()
        // Uses the same preference values as the theme chain, so the header drawable always
        // matches the chosen theme.
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            rlt_header.setBackgroundResource(R.drawable.black_header)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            rlt_header.setBackgroundResource(R.drawable.green_header)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            rlt_header.setBackgroundResource(R.drawable.pink_header)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            rlt_header.setBackgroundResource(R.drawable.orange_header)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            rlt_header.setBackgroundResource(R.drawable.blue_header)
        } else {
            rlt_header.setBackgroundResource(R.drawable.header_store)
        }

        spa = settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // For one particular stored language value, the first two number fields are shrunk to
        // 12sp; the third keeps its layout size.
        if (spa == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")) {
            edt_people1.textSize = 12.0f
            edt_people2.textSize = 12.0f
        }

        // The JSON array of saved contacts. When it still equals the default, ignoring case,
        // nothing was ever saved and parsing is skipped.
        val haserror = settings!!.getString(mAmberUtils.getSHRD_FAMILYPEOPLE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
        if (!haserror.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), ignoreCase = true)) {
            try {
                var count = 0
                val mObjectAsset = JSONArray(haserror)
                // The array index chooses the row: element 0 fills row 1, element 1 fills row 2
                // and element 2 fills row 3. Elements past index 2 are read but never shown.
                // Because save writes only complete rows, gaps close up on reload. For example, if
                // only row 2 was filled when saving, the array holds one element and it reappears
                // in row 1.
                for (e in 0 until mObjectAsset.length()) {

                    try {
                        // The predicate form of trim strips every leading and trailing char at or
                        // below a space, control characters included. A row is shown only when
                        // both trimmed values are non-empty.
                        val name = mAmberUtils.hasStringForKey(mObjectAsset.getJSONObject(e), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx")).trim({ it <= ' ' })
                        val number = mAmberUtils.hasStringForKey(mObjectAsset.getJSONObject(e), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f")).trim({ it <= ' ' })
                        if (name.length > 0 && number.length > 0) {
                            count++

                            if (e == 0) {
                                edt_name1.setText(name)
                                edt_people1.setText(number)
                                // After the first row is filled, focus moves to the second name so
                                // the user continues there.
                                edt_name2.requestFocus()
                            }
                            if (e == 1) {
                                edt_name2.setText(name)
                                edt_people2.setText(number)
                            }
                            if (e == 2) {
                                edt_name3.setText(name)
                                edt_people3.setText(number)
                            }
                        }
                    } catch (e: Exception) {
                        break
                    }

                }
            } catch (e: Exception) {
            }

        }
        // Without the permission this only requests it, with code 0, and returns. This class does
        // not override onRequestPermissionsResult, so the picker opens on a later tap.
        img_add1!!.setOnClickListener {
            val permissionToCheck = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysz|")
            try {
                if (ContextCompat.checkSelfPermission(this,
                                permissionToCheck) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, arrayOf(permissionToCheck), 0)
                } else {
                    // The request code tells onActivityResult which row the pick belongs to. If no
                    // app can handle the intent, the ActivityNotFoundException is caught and
                    // nothing happens.
                    val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z"), ContactsContract.Contacts.CONTENT_URI)
                    startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS1)
                }
            } catch (ex: android.content.ActivityNotFoundException) {

            }
        }
        // Same flow as the first icon, but with request code 2 so the result fills row 2.
        img_add2!!.setOnClickListener {
            val permissionToCheck = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysz|")
            try {
                if (ContextCompat.checkSelfPermission(this,
                                permissionToCheck) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, arrayOf(permissionToCheck), 0)
                } else {
                    val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z"), ContactsContract.Contacts.CONTENT_URI)
                    startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS2)
                }
            } catch (ex: android.content.ActivityNotFoundException) {

            }
        }
        // Same flow again, with request code 3 for row 3.
        img_add3!!.setOnClickListener {
            val permissionToCheck = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysz|")
            try {
                if (ContextCompat.checkSelfPermission(this,
                                permissionToCheck) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, arrayOf(permissionToCheck), 0)
                } else {
                    val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z"), ContactsContract.Contacts.CONTENT_URI)

                    startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS3)
                }
            } catch (ex: android.content.ActivityNotFoundException) {

            }
        }
    }

    /**
     * Each token is the fixed value concatenated with the stored string, and the stored default
     * applies when a key is absent.
     */
    private fun initparams() {
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        txt_save = findViewById<View>(R.id.txt_save) as TextView
        edt_name1 = findViewById<View>(R.id.edt_name1) as EditText
        edt_name2 = findViewById<View>(R.id.edt_name2) as EditText
        edt_name3 = findViewById<View>(R.id.edt_name3) as EditText
        rlt_whole = findViewById<View>(R.id.rlt_whole) as LinearLayout
        rlt_header = findViewById<View>(R.id.rlt_header) as RelativeLayout
        rlt_emergency = findViewById<View>(R.id.rlt_emergency) as RelativeLayout
        edt_people1 = findViewById<View>(R.id.edt_people1) as EditText
        edt_people2 = findViewById<View>(R.id.edt_people2) as EditText
        edt_people3 = findViewById<View>(R.id.edt_people3) as EditText
        img_add1 = findViewById<View>(R.id.img_add1) as ImageView
        img_add2 = findViewById<View>(R.id.img_add2) as ImageView
        img_add3 = findViewById<View>(R.id.img_add3) as ImageView

        // Slides the whole layout from 1400px below its place up to its final position over 500ms.
        val anim = TranslateAnimation(0F, 0F, 1400F, 0F)
        anim.duration = 500
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // When the slide ends, the emergency section is shown at once and the header one
            // second later. The Handler is created on the main thread inside the callback, so the
            // delayed call runs there too.
            override fun onAnimationEnd(animation: Animation) {

                Handler().postDelayed({
                    rlt_header.visibility = View.VISIBLE
                }, 1000)
                rlt_emergency.visibility = View.VISIBLE

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        // The animation is attached to rlt_whole rather than started by a call here, and the two
        // sections are made visible only from its end callback.
        rlt_whole.animation = anim

        txt_save.setOnClickListener {
            // Because && binds tighter than ||, this passes when any one row has both fields
            // filled. Lengths are not trimmed, so spaces count as content.
            if (edt_name1.text.length > 0 && edt_people1.text.length > 0 || edt_name2.text.length > 0 && edt_people2.text.length > 0 || edt_name3.text.length > 0 && edt_people3.text.length > 0) {
                // A fresh array on each tap keeps repeated taps from piling up duplicates. Rows
                // with only one field filled are dropped. For example, with row 1 holding only a
                // name and row 2 complete, the array holds just row 2's object.
                jsoninput = JSONArray()
                if (edt_name1.text.length > 0 && edt_people1.text.length > 0) {
                    val mEmergencyDetails = JSONObject()
                    try {
                        mEmergencyDetails.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"), edt_name1.text.toString())
                        mEmergencyDetails.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"), edt_people1.text.toString())
                        jsoninput.put(mEmergencyDetails)
                    } catch (e: JSONException) {
                    }

                }
                if (edt_name2.text.length > 0 && edt_people2.text.length > 0) {
                    val mEmergencyDetails = JSONObject()
                    try {
                        mEmergencyDetails.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"), edt_name2.text.toString())
                        mEmergencyDetails.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"), edt_people2.text.toString())
                        jsoninput.put(mEmergencyDetails)
                    } catch (e: JSONException) {
                    }

                }
                if (edt_name3.text.length > 0 && edt_people3.text.length > 0) {
                    val mEmergencyDetails = JSONObject()
                    try {
                        mEmergencyDetails.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"), edt_name3.text.toString())
                        mEmergencyDetails.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"), edt_people3.text.toString())
                        jsoninput.put(mEmergencyDetails)
                    } catch (e: JSONException) {
                    }

                }
                // The task reads the jsoninput field directly when it builds its request. A new
                // task instance is made on each tap, since an AsyncTask can execute only once.
                async_save = SaveContactTask().execute(jsoninput.toString())
            } else {
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Please_add_your_emergency_contacts), Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * A cancelled AsyncTask does not get onPostExecute, so cancelling here keeps the preference
     * write and finish from running on a destroyed activity. Dismissing the HUD stops its window
     * from outliving the activity.
     */
    public override fun onDestroy() {
        super.onDestroy()
        if (async_save != null && async_save!!.status == AsyncTask.Status.RUNNING) {
            async_save!!.cancel(true)
        }
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }


    // Retrieve and attach the phone number corresponding to the selected contact

    private fun retrieveContactNumber(edt1: EditText) {

        // The result needs two queries: the picked contact URI yields the contact id, then the
        // phone table is filtered by that id. Only the first phone row is used, so for a contact
        // with several numbers that is the number entered. With no phone row, the field is left
        // unchanged.
        var number: String? = null

        // Get the ID corresponding to the selected name and build the appropriate
        // query for its details
        val cursor: Cursor

        // Only one column is requested from the picked contact, and its value from the first row
        // becomes contactID.
        cursor = contentResolver.query(uriContact!!, arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysux")), null, null, null)!!

        if (cursor.moveToFirst()) {
            contactID = cursor.getString(cursor.getColumnIndex(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysux")))
        }
        cursor.close()

        // Using the contact ID now we will get contact phone number

        val cursorPhone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysu\u007f")),

                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysu~"),

                arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + contactID), null)!!

        // A cursor with no rows leaves number null.
        if (cursorPhone.moveToFirst()) {
            number = cursorPhone.getString(cursorPhone.getColumnIndex(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysu\u007f")))
        }

        cursorPhone.close()
        // Fill the phone number field
        if (number != null) {
            // Every occurrence of one fixed string in the number is replaced by another before the
            // field is filled.
            edt1.setText(number.replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq~x"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
        }
    }

    /**
     * Queries every column of the picked contact, takes one column from the first row and puts it
     * in the given field. Run before retrieveContactNumber, and both read the same uriContact.
     */
    private fun retrieveContactName(edt: EditText) {

        var contactName: String? = null

        // querying above contacts list
        val cursor = contentResolver.query(uriContact!!, null, null, null, null)!!

        if (cursor.moveToFirst()) {

            contactName = cursor.getString(cursor.getColumnIndex(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysu|")))

        }

        cursor.close()
        edt.setText(contactName)
    }

    /**
     * Each request code fills its own row, and any result other than RESULT_OK leaves the rows as
     * they were. The URI is stored before either retrieve call, because both methods read it from
     * the field.
     */
    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(reqCode, resultCode, data)
        // Check which request we're responding to
        if (reqCode == REQUEST_CODE_PICK_CONTACTS1) {
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                // Get the URI that points to the selected contact
                uriContact = data?.data

                // retrieve the contact name
                retrieveContactName(edt_name1)

                // retrieve the contact number
                retrieveContactNumber(edt_people1)
            }
        }

        if (reqCode == REQUEST_CODE_PICK_CONTACTS2) {
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                // Get the URI that points to the selected contact
                uriContact = data?.data;

                // retrieve the contact name
                retrieveContactName(edt_name2);

                // retrieve the contact number
                retrieveContactNumber(edt_people2);
            }

        }

        if (reqCode == REQUEST_CODE_PICK_CONTACTS3) {
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                // Get the URI that points to the selected contact
                uriContact = data?.data;

                // retrieve the contact name
                retrieveContactName(edt_name3);

                // retrieve the contact number
                retrieveContactNumber(edt_people3);
            }

        }
    }

    /**
     * keys and values are parallel lists: the entry at index i of keys pairs with the entry at
     * index i of values when passed to PostDataHelper. A new instance per save means both lists
     * start empty.
     */
    private inner class SaveContactTask : AsyncTask<String, Void, Boolean>() {
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        /**
         * The HUD is made non-cancelable so it stays up until onPostExecute dismisses it.
         */
        override fun onPreExecute() {

            mProgressHUD = ProgressHUD.show(this@Activity_ConFamily, resources.getString(R.string.str_Loading_dot),
                    true, true)
            mProgressHUD!!.setCancelable(false)

        }

        /**
         * Sends five pairs: user token, access token, VIN, the contacts JSON and the stored
         * language, posted to the trimmed address from getSAFETY_FAMILY. The result is true only
         * when the reply parses as a JSON object whose checked field equals one fixed value. A
         * null reply, any other value or any exception returns false.
         */
        protected override fun doInBackground(vararg urls: String): Boolean? {

            try {
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xwzz"))
                values.add(jsoninput.toString())
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                val data = PostDataHelper(keys, values, applicationContext)
                val jsonResponse = data.postData(mAmberUtils.getSAFETY_FAMILY().trim { it <= ' ' })
                if (jsonResponse != null) {
                    val toSend = JSONObject(jsonResponse)
                    if (mAmberUtils.hasStringForKey(toSend, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        return true
                    } else {
                        return false
                    }
                } else {
                    return false
                }
            } catch (e: Exception) {
                return false
            }

        }

        /**
         * On success, jsoninput is committed synchronously under the key onCreate reads back, so
         * the stored copy matches what the server last accepted, and then the screen closes. On
         * false nothing is stored and the screen stays open with the fields as typed.
         */
        override fun onPostExecute(result: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (result!!) {
                val peopleeditor = settings!!.edit()
                peopleeditor.putString(mAmberUtils.getSHRD_FAMILYPEOPLE(), jsoninput.toString())
                peopleeditor.commit()
                finish()
            }
        }
    }


    /**
     * The three codes must stay distinct, because onActivityResult uses them alone to pick the row
     * to fill. Permission requests use code 0.
     */
    companion object {

        // Choose the contact in the contacts list
        private var REQUEST_CODE_PICK_CONTACTS1 = 1
        private var REQUEST_CODE_PICK_CONTACTS2 = 2
        private var REQUEST_CODE_PICK_CONTACTS3 = 3
    }


}
