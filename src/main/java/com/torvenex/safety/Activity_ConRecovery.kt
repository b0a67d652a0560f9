/*
 * Lets the user set up to three name and number pairs, typed in or picked from the device
 * contacts, fills them from a JSON array kept in shared preferences, and posts them to a server.
 * onCreate picks a theme from a stored value, inflates a layout, runs initparams to bind views and
 * wire the save button, then fills the rows from the stored array. Each add image starts a contact
 * pick with its own request code, and onActivityResult sends the returned URI to
 * retrieveContactName and retrieveContactNumber for the matching row. Saving rebuilds jsoninput
 * from the complete rows and SaveContactTask posts it with the stored tokens. On success the same
 * array is written back to preferences and the activity finishes.
 */
package com.torvenex.safety

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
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
import com.telnenor.security.StringDecryptor

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds three fixed rows, each a name field, a number field and an add image. Row k of the screen
 * matches index k of the stored and sent JSON array.
 */
class Activity_ConRecovery : Activity() {

    internal var Name = ArrayList<String>()
    internal var Addpeople = ArrayList<String>()
    internal lateinit var txt_save: TextView
    internal lateinit var txtdummy: TextView
    internal lateinit var txt_peoplecnt: TextView
    /**
     * Shared by the save click and SaveContactTask. The click fills it, doInBackground sends it
     * and onPostExecute stores it, so it must not change while a save is running.
     */
    internal var jsoninput = JSONArray()
    internal lateinit var edt_name1: EditText
    internal lateinit var edt_name2: EditText
    internal lateinit var edt_name3: EditText
    internal lateinit var rlt_whole: LinearLayout
    internal lateinit var rlt_header: RelativeLayout
    internal lateinit var rlt_emergency: RelativeLayout
    internal lateinit var edt_people1: EditText
    internal lateinit var edt_people2: EditText
    internal lateinit var edt_people3: EditText
    private var spa: String? = null

    private var contactID: String? = null

    private var img_add1: ImageView? = null
    private var img_add2: ImageView? = null
    private var img_add3: ImageView? = null
    /**
     * Set by onActivityResult just before the two retrieve methods read it. It always refers to
     * the most recent pick.
     */
    private var uriContact: Uri? = null

    private var settings: SharedPreferences? = null

    /**
     * These start from a decrypted default and initparams appends the stored values to them. They
     * hold the right values only if initparams runs once per instance.
     */
    private var AccessToken = "" + StringDecryptor.decrypt("}z{")
    private var UserToken = "" + StringDecryptor.decrypt("}z{")
    private var VinNumber = "" + StringDecryptor.decrypt("}z{")

    private var async_save: AsyncTask<String, Void, Boolean>? = null

    private var mProgressHUD: ProgressHUD? = null

    val mAmberUtils = AmberUtils()
    @Override
    protected override fun onCreate(savedInstanceState: Bundle?) {


        // The theme is chosen before super.onCreate and setContentView so that it applies to the
        // views being inflated. A missing value or one that matches none of the compared constants
        // falls back to Default_Theme.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        var theme_pos = settings!!.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{"))!!
        if (theme_pos == StringDecryptor.decrypt("}{q|"))
            setTheme(R.style.Block_Theme)
        else if (theme_pos == StringDecryptor.decrypt("z{u\u007f"))
            setTheme(R.style.Green_Theme)
        else if (theme_pos == StringDecryptor.decrypt("x\u007fr{"))
            setTheme(R.style.Pink_Theme)
        else if (theme_pos == StringDecryptor.decrypt("z{uz"))
            setTheme(R.style.Orange_Theme)
        else if (theme_pos == StringDecryptor.decrypt("t|u"))
            setTheme(R.style.Blue_Theme)
        else
            setTheme(R.style.Default_Theme)
        super.onCreate(savedInstanceState)
        // isKitKat is true on API 19 and below, and those versions get the _k layout.
        if (isKitKat)
            setContentView(R.layout.aty_conrecovery_k)
        else
            setContentView(R.layout.aty_conrecovery)
        // Must run before any view field is used, because those fields are lateinit and reading
        // one earlier throws UninitializedPropertyAccessException.
        initparams()
        spa = settings!!.getString(mAmberUtils!!.getLANGUAGE(), "" + StringDecryptor.decrypt("}z{"))
        // For one stored language value, the first number field gets a smaller 12sp text size.
        if (spa == StringDecryptor.decrypt("{\u007fry")) {
            edt_people1!!.setTextSize(12.toFloat())
        }


        // Reading back the default value means nothing was saved yet, so the placeholder text is
        // shown instead of the count label.
        var RECORYCNT = settings!!.getString(mAmberUtils!!.getSHRD_RECORYCNT(), "" + StringDecryptor.decrypt("}z{"))!!
        if (RECORYCNT.equals("" + StringDecryptor.decrypt("}z{"), ignoreCase = true)) {
            txt_peoplecnt!!.setVisibility(View.INVISIBLE)
            txtdummy!!.setVisibility(View.VISIBLE)
        } else {
            // A malformed stored string makes JSONArray throw. The empty catch keeps the screen
            // open with whatever rows were already filled.
            try {
                var obj = JSONArray(RECORYCNT)
                var recoverycnt = 0
                // The array position, not a running count, picks the row. Given [{blank}, {A, 1}],
                // only row 2 is filled and recoverycnt ends at 1. Entries past index 2 are counted
                // but shown nowhere.
                for (k in 0..obj.length() - 1) {
                    var person = obj.getJSONObject(k)
                    var name = mAmberUtils!!.hasStringForKey(person, StringDecryptor.decrypt("zx")).trim()
                    var people = mAmberUtils!!.hasStringForKey(person, StringDecryptor.decrypt("usz\u007f")).trim()
                    if (name.length > 0 && people.length > 0) {
                        recoverycnt++
                        if (k == 0) {
                            edt_name1!!.setText(name)
                            edt_people1!!.setText(people)
                            edt_name2!!.requestFocus()
                        }
                        if (k == 1) {
                            edt_name2!!.setText(name)
                            edt_people2!!.setText(people)
                            edt_name3!!.requestFocus()
                        }
                        if (k == 2) {
                            edt_name3!!.setText(name)
                            edt_people3!!.setText(people)
                            edt_people3!!.requestFocus()
                            edt_people3!!.setSelection(people.length)
                        }
                    }
                }
                // If the stored array holds no complete entry, the labels keep the visibility set
                // in the layout.
                if (recoverycnt > 0) {
                    txt_peoplecnt!!.setVisibility(View.VISIBLE)
                    txtdummy!!.setVisibility(View.INVISIBLE)
                    txt_peoplecnt!!.setText("" + resources.getString(R.string.str_edit_recovery_contact))
                }

            } catch (e: Exception) {
            }

        }


        // Without the permission this tap only requests it, with request code 0, and the pick
        // starts on a later tap. The catch ignores the case where no app can handle the pick
        // intent.
        img_add1!!.setOnClickListener {
            try {
                if (ContextCompat.checkSelfPermission(this@Activity_ConRecovery, "" + StringDecryptor.decrypt("}ysz|")) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this@Activity_ConRecovery, arrayOf("" + StringDecryptor.decrypt("}ysz|")), 0)
                } else {
                    val intent = Intent("" + StringDecryptor.decrypt("ur{z"), ContactsContract.Contacts.CONTENT_URI)
                    startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS1)
                }
            } catch (exception: ActivityNotFoundException) {
            }
        }

        // Same as the first add image, except that request code 2 makes onActivityResult fill row
        // 2.
        img_add2!!.setOnClickListener {
            try {
                if (ContextCompat.checkSelfPermission(this@Activity_ConRecovery, "" + StringDecryptor.decrypt("}ysz|")) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this@Activity_ConRecovery, arrayOf("" + StringDecryptor.decrypt("}ysz|")), 0)
                } else {
                    val intent = Intent("" + StringDecryptor.decrypt("ur{z"), ContactsContract.Contacts.CONTENT_URI)
                    startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS2)
                }
            } catch (exception: ActivityNotFoundException) {
            }
        }

        // Same again, with request code 3 for row 3.
        img_add3!!.setOnClickListener {
            try {
                if (ContextCompat.checkSelfPermission(this@Activity_ConRecovery, "" + StringDecryptor.decrypt("}ysz|")) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this@Activity_ConRecovery, arrayOf("" + StringDecryptor.decrypt("}ysz|")), 0)
                } else {
                    val intent = Intent("" + StringDecryptor.decrypt("ur{z"), ContactsContract.Contacts.CONTENT_URI)
                    startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS3)
                }
            } catch (exception: ActivityNotFoundException) {
            }
        }



    }

    private fun initparams() {
        // Appends to the values set at field initialization. See the AccessToken field.
        AccessToken += "" + settings!!.getString(mAmberUtils!!.getAMBERAUTHTOKEN(), "" + StringDecryptor.decrypt("}z{"))
        UserToken += "" + settings!!.getString(mAmberUtils!!.getUSERTOKEN(), "" + StringDecryptor.decrypt("}z{"))
        VinNumber += "" + settings!!.getString(mAmberUtils!!.getVINNUMBER(), "" + StringDecryptor.decrypt("}z{"))

        txt_save = findViewById<TextView>(R.id.txt_save)
        txt_peoplecnt = findViewById<TextView>(R.id.txtpeoplecnt_emrgncy)
        txtdummy = findViewById<TextView>(R.id.txtdummy_emrgncy)
        edt_name1 = findViewById<EditText>(R.id.edt_name1)
        edt_name2 = findViewById<EditText>(R.id.edt_name2)
        edt_name3 = findViewById<EditText>(R.id.edt_name3)
        rlt_whole = findViewById<LinearLayout>(R.id.rlt_whole)
        rlt_header = findViewById<RelativeLayout>(R.id.rlt_header)
        rlt_emergency = findViewById<RelativeLayout>(R.id.rlt_emergency)

        edt_people1 = findViewById<EditText>(R.id.edt_people1)
        edt_people2 = findViewById<EditText>(R.id.edt_people2)
        edt_people3 = findViewById<EditText>(R.id.edt_people3)

        img_add1 = findViewById<ImageView>(R.id.img_add1)
        img_add2 = findViewById<ImageView>(R.id.img_add2)
        img_add3 = findViewById<ImageView>(R.id.img_add3)


        // The whole layout slides up from 1400 px below to its place over 500 ms. When it ends,
        // the emergency section appears at once and the header appears 1000 ms later.
        val animation1 = TranslateAnimation(0f, 0.0f, 1400f, 0f)
        animation1.duration = 500
        animation1.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    Handler().postDelayed(object : Runnable{
                        override fun run() {
                            rlt_header!!.visibility = View.VISIBLE
                        }

                    }, 1000)
                    rlt_emergency!!.visibility = View.VISIBLE

                }

                override fun onAnimationStart(animation: Animation) {
                }

            })
        rlt_whole!!.setAnimation(animation1)

        txt_save!!.setOnClickListener {
            // Saving needs at least one row with both a name and a number. Rows with only one of
            // the two are dropped. For example, if row 1 has only a name and row 2 is complete,
            // jsoninput holds one object, taken from row 2.
            if (edt_name1!!.text.length > 0 && edt_people1!!.text.length > 0 ||
                edt_name2!!.text.length > 0 && edt_people2!!.text.length > 0 ||
                edt_name3!!.text.length > 0 && edt_people3!!.text.length > 0
            ) {
                // start from an empty list so a repeated save does not send the contacts twice
                jsoninput = JSONArray()
                if (edt_name1!!.text.length > 0 && edt_people1!!.text.length > 0) {
                    val jobj = JSONObject()
                    try {
                        jobj.put(StringDecryptor.decrypt("zx"), edt_name1!!.text.toString())
                        jobj.put(StringDecryptor.decrypt("usz\u007f"), edt_people1!!.text.toString())
                        jsoninput!!.put(jobj)
                    } catch (e: JSONException) {
                    }
                }
                if (edt_name2!!.text.length > 0 && edt_people2!!.text.length > 0) {
                    val jobj = JSONObject()
                    try {
                        jobj.put(StringDecryptor.decrypt("zx"), edt_name2!!.text.toString())
                        jobj.put(StringDecryptor.decrypt("usz\u007f"), edt_people2!!.text.toString())
                        jsoninput!!.put(jobj)
                    } catch (e: JSONException) {
                    }
                }
                if (edt_name3!!.text.length > 0 && edt_people3!!.text.length > 0) {
                    val jobj = JSONObject()
                    try {
                        jobj.put(StringDecryptor.decrypt("zx"), edt_name3!!.text.toString())
                        jobj.put(StringDecryptor.decrypt("usz\u007f"), edt_people3!!.text.toString())
                        jsoninput!!.put(jobj)
                    } catch (e: JSONException) {
                    }
                }
                // The string passed here is not read; doInBackground uses the jsoninput field
                // directly.
                async_save = SaveContactTask().execute(jsoninput.toString())
            } else {
                // Shown when no row is complete; nothing is sent.
                Toast.makeText(
                    applicationContext,
                    resources.getString(R.string.tst_Please_add_your_emergency_contacts),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    @Override
    override fun onDestroy() {
        super.onDestroy()
        // A running save is cancelled and a visible progress dialog is dismissed so neither
        // outlives the activity.
        if (async_save != null) {
            if (async_save!!.status == AsyncTask.Status.RUNNING) {
                async_save!!.cancel(true)
            }
        }
        if (mProgressHUD != null && mProgressHUD!!.isShowing()) {
            mProgressHUD!!.dismiss()
        }
    }

    /**
     * Sends the contact list on a background thread. It uses the activity's settings, tokens and
     * jsoninput, and reports success as a Boolean to onPostExecute.
     */
    private inner class SaveContactTask : AsyncTask<String, Void, Boolean>() {

        /**
         * keys and values are parallel lists: the key at index i goes with the value at index i. A
         * new task is created for each save, so they start empty.
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        override fun onPreExecute() {
            // The progress dialog is made non-cancelable so the user cannot dismiss it while the
            // request is in flight.
            mProgressHUD = ProgressHUD.show(
                this@Activity_ConRecovery,
                this@Activity_ConRecovery.resources.getString(R.string.str_Loading_dot),
                true,
                true
            )
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {
            val l_Result: String?
            try {
                // Five pairs are posted: user token, access token, VIN, the contacts JSON and the
                // stored language.
                keys.add("" + StringDecryptor.decrypt("usz~"))
                values.add(UserToken)
                keys.add("" + StringDecryptor.decrypt("us{y"))
                values.add(AccessToken)
                keys.add("" + StringDecryptor.decrypt("urzu"))
                values.add(VinNumber)
                keys.add("" + StringDecryptor.decrypt("}xwuz"))
                values.add(jsoninput.toString())
                keys.add("" + StringDecryptor.decrypt("urrx"))
                values.add("" + settings!!.getString(mAmberUtils!!.getLANGUAGE(), "" + StringDecryptor.decrypt("}z{")))

                val mPostObj = PostDataHelper(keys, values, applicationContext)
                // The endpoint URL comes from getSAFETY_RECOVERY, trimmed. A null response counts
                // as failure.
                val mResult = mPostObj.postData("" + mAmberUtils!!.getSAFETY_RECOVERY().trim())
                if (mResult != null) {
                    val mJsonObj = JSONObject(mResult)
                    // Success needs the named response field to equal the decrypted constant
                    // exactly. Any other value, a parse error or any other exception returns
                    // false.
                    l_Result = "" + mAmberUtils!!.hasStringForKey(mJsonObj, "" + StringDecryptor.decrypt("uszt"))

                    if (l_Result == StringDecryptor.decrypt("u\u007fw{")) {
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
         * On failure the dialog closes and the activity stays open with the fields unchanged, so
         * the user can tap save again.
         */
        override fun onPostExecute(result: Boolean?) {
            if (mProgressHUD!!.isShowing()) {
                mProgressHUD!!.dismiss()
            }
            if (result!!) {
                // On success the array that was sent becomes the stored list that onCreate fills
                // the rows from next time. commit writes it before finish runs.
                var editor = settings!!.edit()
                editor.putString(mAmberUtils!!.getSHRD_RECORYCNT(), jsoninput.toString())
                editor.commit()
                finish()
            }

        }

    }

    /**
     * Makes two queries. The first reads the contact id column from the picked URI. The second
     * reads phone rows whose selection argument is the default string plus that id. The first
     * phone number found is written to edt1 with the decrypted pattern removed. A contact with no
     * phone gives null, which clears the field.
     */
    private fun retrieveContactNumber(edt1: EditText) {

        // getting contacts ID
        val cursorID = getContentResolver().query(
            uriContact!!,
            arrayOf("" + StringDecryptor.decrypt("}ysux")),
            null, null, null
        )

        if (cursorID!!.moveToFirst()) {
            contactID = cursorID.getString(cursorID.getColumnIndex("" + StringDecryptor.decrypt("}ysux")))
        }

        cursorID.close()


        // Using the contact ID now we will get contact phone number
        val cursorPhone = getContentResolver().query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf("" + StringDecryptor.decrypt("}ysu\u007f")),

            "" + StringDecryptor.decrypt("}ysu~"),

            arrayOf("" + StringDecryptor.decrypt("}z{") + "" + contactID),
            null
        )

        var contactNumber: String? = null
        // Get the first phone number.
        if (cursorPhone!!.moveToFirst()) {
            contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex("" + StringDecryptor.decrypt("}ysu\u007f")))
        }

        cursorPhone.close()
        edt1!!.setText(contactNumber?.replace("" + StringDecryptor.decrypt("}xq~x"), "" + StringDecryptor.decrypt("}z{")))


    }

    /**
     * Queries the picked URI with all columns and copies the name column of the first row into
     * edt. An empty cursor sets null, which clears the field.
     */
    private fun retrieveContactName(edt: EditText) {
        val cursor = getContentResolver().query(uriContact!!, null, null, null, null)
        var contactName: String? = null

        if (cursor!!.moveToFirst()) {
            contactName = cursor.getString(cursor.getColumnIndex("" + StringDecryptor.decrypt("}ysu|")))
        }

        cursor.close()
        edt!!.setText(contactName)
    }

    @Override
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each request code fills its own row, name first and then number. A cancelled pick
        // returns a code other than RESULT_OK and leaves the row as it was.
        if (requestCode == REQUEST_CODE_PICK_CONTACTS1 && resultCode == RESULT_OK) {
            uriContact = data?.data
            retrieveContactName(edt_name1)
            retrieveContactNumber(edt_people1)
        }
        if (requestCode == REQUEST_CODE_PICK_CONTACTS2 && resultCode == RESULT_OK) {
            uriContact = data?.data
            retrieveContactName(edt_name2)
            retrieveContactNumber(edt_people2)
        }
        if (requestCode == REQUEST_CODE_PICK_CONTACTS3 && resultCode == RESULT_OK) {
            uriContact = data?.data
            retrieveContactName(edt_name3)
            retrieveContactNumber(edt_people3)
        }
    }

    /**
     * Pick request codes 1 to 3 are distinct from the permission request code 0 used by the add
     * images.
     */
    companion object {
        private var REQUEST_CODE_PICK_CONTACTS1 = 1
        private var REQUEST_CODE_PICK_CONTACTS2 = 2
        private var REQUEST_CODE_PICK_CONTACTS3 = 3
    }


}
