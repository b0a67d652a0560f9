/*
 * Lets the user set up to two emergency contacts (name, phone, email), typed in or picked from the
 * device contacts. It fills the fields from a JSON array kept in shared preferences, sends the
 * edited list to a server and stores it locally again. onCreate applies the saved theme, then
 * initparams binds the views, reads the tokens and wires the save button. The two add icons open a
 * contact picker, and onActivityResult passes the picked contact to retrieveContactName and
 * retrieveContactNumber. SaveContactTask posts jsoninput with the tokens and language, and only
 * when the response field matches does it write jsoninput back to preferences and close the
 * screen.
 */
package com.torvenex.safety

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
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

class Activity_ConEmergency1 : Activity() {
    internal lateinit var rlt_whole: LinearLayout
    private lateinit var img_add1: ImageView
    private lateinit var img_add2: ImageView
    internal lateinit var txt_save: TextView
    internal lateinit var rlt_emergency: RelativeLayout
    internal lateinit var rlt_header: RelativeLayout


    internal var Name = ArrayList<String>()
    internal var Addpeople = ArrayList<String>()
    internal lateinit var edt_people1: EditText
    internal lateinit var edt_people2: EditText
    internal lateinit var edt_name1: EditText
    internal lateinit var edt_name2: EditText
    internal lateinit var edt_emailadd_emergency1: EditText
    internal lateinit var edt_emailadd_emergency2: EditText
    /**
     * Set by onActivityResult from the picker result, and read with a non-null assertion by both
     * retrieve methods, so it must be assigned before they run.
     */
    private var uriContact: Uri? = null
    /**
     * Filled from the first row of the ID query in retrieveContactNumber; if that query finds no
     * row, the value from an earlier pick stays and is used for the phone and email lookups.
     */
    private var contactID: String? = null
    private var spa: String? = null

    val mAmberUtils = AmberUtils()

    /**
     * These start as a decrypted default and are replaced in initparams with the stored values,
     * which SaveContactTask then sends with the contacts.
     */
    private var AccessToken = StringDecryptor.decrypt("}z{")
    private var UserToken = StringDecryptor.decrypt("}z{")
    private var VinNumber = StringDecryptor.decrypt("}z{")

    /**
     * Rebuilt on each valid save tap; the background task sends it, and onPostExecute writes the
     * same array to preferences, so both must see one list.
     */
    internal var jsoninput = JSONArray()

    /**
     * Kept so onDestroy can cancel a save still in progress.
     */
    private var async_save: AsyncTask<String, Void, Boolean>? = null

    /**
     * True on API 19 and below, where onCreate inflates the separate _k layout.
     */
    val isKitKat = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
        true
    else
        false

    private var settings: SharedPreferences? = null
    private var mProgressHUD: ProgressHUD? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme only affects views inflated after it, so the preference is read and the theme
        // chosen before super.onCreate and setContentView.
        settings = getSharedPreferences(
                mAmberUtils.getPreferenceName(), 0)
        val theme = settings!!
                .getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!!

        // The stored theme is compared with five decrypted values; any other value, including the
        // default returned when nothing is stored, selects Default_Theme.
        if (theme.equals(StringDecryptor.decrypt("}{q|"))) {
            setTheme(R.style.Block_Theme)

        } else if (theme.equals(StringDecryptor.decrypt("z{u\u007f"))) {
            setTheme(R.style.Green_Theme)

        } else if (theme.equals(StringDecryptor.decrypt("x\u007fr{"))) {
            setTheme(R.style.Pink_Theme)

        } else if (theme.equals(StringDecryptor.decrypt("z{uz"))) {
            setTheme(R.style.Orange_Theme)

        } else if (theme.equals(StringDecryptor.decrypt("t|u"))) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)

        }

        super.onCreate(savedInstanceState)

        if (isKitKat) {
            setContentView(R.layout.aty_conemergency1_k)
        } else {
            setContentView(R.layout.aty_conemergency1)
        }


        // Must run after setContentView because it looks up views, and before the header
        // background below because rlt_header is only assigned there.
        initparams()

        // The same five theme values pick a matching header drawable, falling back to
        // header_store.
        if (theme.equals(StringDecryptor.decrypt("}{q|"))) {
            rlt_header.setBackgroundResource(R.drawable.black_header)
        } else if (theme.equals(StringDecryptor.decrypt("z{u\u007f"))) {
            rlt_header.setBackgroundResource(R.drawable.green_header)
        } else if (theme.equals(StringDecryptor.decrypt("x\u007fr{"))) {
            rlt_header.setBackgroundResource(R.drawable.pink_header)
        } else if (theme.equals(StringDecryptor.decrypt("z{uz"))) {
            rlt_header.setBackgroundResource(R.drawable.orange_header)
        } else if (theme.equals(StringDecryptor.decrypt("t|u"))) {
            rlt_header.setBackgroundResource(R.drawable.blue_header)
        } else {
            rlt_header.setBackgroundResource(R.drawable.header_store)
        }
        spa = settings!!
                .getString(mAmberUtils.getLANGUAGE(), StringDecryptor.decrypt("}z{"))

        // For one language value the phone fields get a smaller 12sp font.
        if (spa == StringDecryptor.decrypt("{\u007fry")) {
            edt_people1.textSize = 12f
            edt_people2.textSize = 12f
        }


        // This is the array that onPostExecute saves after a successful upload.
        val objects = settings!!
                .getString(mAmberUtils.getSHRD_EMRGNYCNT(), StringDecryptor.decrypt("}z{"))!!


        // The default value means nothing was saved yet, so parsing is skipped and the fields stay
        // empty.
        if (!objects.equals(StringDecryptor.decrypt("}z{"), ignoreCase = true)) {
            try {

                // Only entries 0 and 1 reach the fields, and extra entries are ignored. A parse
                // error is swallowed, so any fields filled before it stay filled.
                val jsntrml = JSONArray(objects)
                for (i in 0 until jsntrml.length()) {
                    val c = jsntrml.getJSONObject(i)

                    val contact = mAmberUtils.hasStringForKey(c,
                            StringDecryptor.decrypt("zx")).trim({ it <= ' ' })
                    val contactnum = mAmberUtils
                            .hasStringForKey(c, StringDecryptor.decrypt("usz\u007f")).trim({ it <= ' ' })
                    val contactemail = mAmberUtils
                            .hasStringForKey(c, StringDecryptor.decrypt("uszx"))
                            .trim({ it <= ' ' })
                    // An entry needs both a trimmed name and number; otherwise its row stays
                    // empty. For example, if entry 0 has no number, entry 1 still fills the second
                    // row.
                    if (contact.length > 0 && contactnum.length > 0) {
                        if (i == 0) {
                            edt_name1.setText(contact)
                            edt_people1.setText(contactnum)
                            edt_emailadd_emergency1.setText(contactemail)
                            edt_name2.requestFocus()
                        }
                        if (i == 1) {
                            edt_name2.setText(contact)
                            edt_people2.setText(contactnum)
                            edt_emailadd_emergency2.setText(contactemail)
                        }

                    }


                }

            } catch (e: Exception) {

            }

        }

        // A result other than 0 (PERMISSION_GRANTED) only requests the permission with code 0; the
        // picker opens on a later tap once it is granted.
        img_add1.setOnClickListener(View.OnClickListener {
            val permission = StringDecryptor.decrypt("}ysz|")
            try {
                if ((ContextCompat.checkSelfPermission(this@Activity_ConEmergency1, permission) != 0)) {
                    ActivityCompat.requestPermissions(this@Activity_ConEmergency1, arrayOf(permission), 0)
                } else {
                    // The request code tells onActivityResult to fill the first row.
                    startActivityForResult(Intent(StringDecryptor.decrypt("ur{z"), ContactsContract.Contacts.CONTENT_URI), REQUEST_CODE_PICK_CONTACTS1)
                }
            } catch (e: ActivityNotFoundException) {

            }
        })

        // Same flow as the first icon, but with request code 2, so the picked contact fills the
        // second row.
        img_add2.setOnClickListener(View.OnClickListener {
            val permission = StringDecryptor.decrypt("}ysz|")

            try {
                if ((ContextCompat.checkSelfPermission(this@Activity_ConEmergency1, permission) != 0)) {
                    ActivityCompat.requestPermissions(this@Activity_ConEmergency1, arrayOf(permission), 0)
                } else {
                    startActivityForResult(Intent(StringDecryptor.decrypt("ur{z"), ContactsContract.Contacts.CONTENT_URI), REQUEST_CODE_PICK_CONTACTS2)
                }
            } catch (e: ActivityNotFoundException) {

            }



        })

    }

    private fun initparams() {
        AccessToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), StringDecryptor.decrypt("}z{"))
        UserToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), StringDecryptor.decrypt("}z{"))
        VinNumber = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.getVINNUMBER(), StringDecryptor.decrypt("}z{"))

        txt_save = findViewById<View>(R.id.txt_save) as TextView
        edt_name1 = findViewById<View>(R.id.edt_name1) as EditText
        edt_name2 = findViewById<View>(R.id.edt_name2) as EditText
        rlt_whole = findViewById<View>(R.id.rlt_whole) as LinearLayout
        rlt_header = findViewById<View>(R.id.rlt_header) as RelativeLayout
        rlt_emergency = findViewById<View>(R.id.rlt_emergency) as RelativeLayout
        edt_people1 = findViewById<View>(R.id.edt_people1) as EditText
        edt_people2 = findViewById<View>(R.id.edt_people2) as EditText
        img_add1 = findViewById<View>(R.id.img_add1) as ImageView
        img_add2 = findViewById<View>(R.id.img_add2) as ImageView
        edt_emailadd_emergency1 = findViewById<View>(R.id.edt_emailadd_emergency1) as EditText
        edt_emailadd_emergency2 = findViewById<View>(R.id.edt_emailadd_emergency2) as EditText

        // Slides the whole form up from 1400 px below over 500 ms. When the slide ends, the
        // emergency section appears at once and the header one second later.
        val animation = TranslateAnimation(0f, 0f, 1400f, 0f)
        animation.duration = 500

        animation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

                val hd = Handler()
                hd.postDelayed(object : Runnable {

                    override fun run() {
                        rlt_header.visibility = View.VISIBLE
                    }
                }, 1000)

                rlt_emergency.visibility = View.VISIBLE
            }
        })
        rlt_whole.animation = animation

        txt_save.setOnClickListener {
            // A save needs row 1 with name and number, or row 2 with name and number plus both
            // email fields. Example: only row 2 filled and no emails gives the toast.
            if ((edt_name1.text.isNotEmpty() && edt_people1.text.isNotEmpty()) || (edt_name2.text.isNotEmpty() && edt_people2.text.isNotEmpty() && edt_emailadd_emergency1.text.isNotEmpty() && edt_emailadd_emergency2.text.isNotEmpty())) {
                // A fresh array on each tap keeps repeated taps from adding the same contacts
                // twice.
                jsoninput = JSONArray()
                // Each row is added only when its name and number are both present, so a
                // half-filled row is dropped even when the other row lets the save proceed.
                if (edt_name1.text.isNotEmpty() && edt_people1.text.isNotEmpty()) {
                    val jsnobj = JSONObject()

                    try {
                        // These keys match the ones onCreate reads back, so saved and loaded
                        // entries line up.
                        jsnobj.put(StringDecryptor.decrypt("zx"), edt_name1.text.toString())
                        jsnobj.put(StringDecryptor.decrypt("usz\u007f"), edt_people1.text.toString())
                        jsnobj.put(StringDecryptor.decrypt("uszx"), edt_emailadd_emergency1.text.toString())
                        jsoninput.put(jsnobj)

                    } catch (e: JSONException) {
                    }

                }
                if (edt_name2.text.isNotEmpty() && edt_people2.text.isNotEmpty()) {
                    val jsnobj = JSONObject()

                    try {
                        jsnobj.put(StringDecryptor.decrypt("zx"), edt_name2.text.toString())
                        jsnobj.put(StringDecryptor.decrypt("usz\u007f"), edt_people2.text.toString())
                        jsnobj.put(StringDecryptor.decrypt("uszx"), edt_emailadd_emergency2.text.toString())
                        jsoninput.put(jsnobj)

                    } catch (e: JSONException) {
                    }
                }
                // The string argument is not read by doInBackground, which takes jsoninput from
                // the activity field directly.
                async_save = SaveContactTask().execute(jsoninput.toString())


            } else {
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Please_add_your_emergency_contacts), Toast.LENGTH_SHORT).show()
            }

        }

    }

    public override fun onDestroy() {
        super.onDestroy()

        // Cancels an upload still running and dismisses the HUD, so neither outlives the
        // activity's window.
        if (async_save != null && async_save!!.status == AsyncTask.Status.RUNNING) {
            async_save!!.cancel(true)
        }
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }

    /**
     * Posts the contacts form in the background. Its result decides whether the list is saved
     * locally and the screen closes.
     */
    private inner class SaveContactTask : AsyncTask<String, Void, Boolean>() {
        /**
         * Parallel lists: keys[i] is sent with values[i]. Both are new for each task instance,
         * since AsyncTask runs only once.
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_ConEmergency1,
                    this@Activity_ConEmergency1.resources
                            .getString(R.string.str_Loading_dot), true, true)
            // The HUD cannot be dismissed by the user while the request is in flight.
            mProgressHUD!!.setCancelable(false)

        }

        /**
         * Returns true only when a response arrives, parses as JSON and its status field equals
         * the expected value. A null response, a parse error or any other exception gives false.
         */
        protected override fun doInBackground(vararg urls: String): Boolean? {
            try {
                keys.add(StringDecryptor.decrypt("usz~"))
                values.add("$UserToken")
                keys.add(StringDecryptor.decrypt("us{y"))
                values.add("$AccessToken")
                keys.add(StringDecryptor.decrypt("urzu"))
                values.add("$VinNumber")
                keys.add(StringDecryptor.decrypt("uyzx"))
                values.add(jsoninput.toString())
                keys.add(StringDecryptor.decrypt("urrx"))
                values.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), StringDecryptor.decrypt("}z{")))

                var jsnobject: JSONObject? = null
                val obj = PostDataHelper(keys, values,
                        applicationContext)
                // The endpoint comes from AmberUtils and has surrounding whitespace and control
                // characters trimmed.
                val response = obj.postData(mAmberUtils.getSAFETY_EMERGENCY().trim({ it <= ' ' }))
                if (response != null) {
                    jsnobject = JSONObject(response)
                    val res = mAmberUtils.hasStringForKey(jsnobject,
                            StringDecryptor.decrypt("uszt"))

                    return res == StringDecryptor.decrypt("u\u007fw{")
                } else {
                    return false
                }
            } catch (e: Exception) {

            }

            return false
        }

        /**
         * On false, only the HUD is dismissed; the user stays on the screen with the entered data
         * and can try again.
         */
        override fun onPostExecute(result: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }

            // The assertion holds because doInBackground never returns null.
            if (result!!) {
                val spe = settings!!.edit()
                spe.putString(mAmberUtils.getSHRD_EMRGNYCNT(), jsoninput.toString())
                // commit writes synchronously, so the stored list is up to date before finish
                // closes the screen and a reopened screen prefills from it.
                spe.commit()
                finish()
            }

        }
    }

    /**
     * Runs three queries: the contact ID from the picked URI, then the first phone row and the
     * first email row for that ID. It fills edt1 with the number (one decrypted substring
     * replaced) and edt2 with the email, or the default value when none is found.
     */
    private fun retrieveContactNumber(edt1: EditText, edt2: EditText) {

        var contactNumber: String? = null
        var emailadd: String? = null

        // getting contacts ID
        val cursorID = contentResolver.query(uriContact!!,
                arrayOf(StringDecryptor.decrypt("}ysux")), null, null, null)

        // The assertion throws if the resolver returns a null cursor; with no rows, contactID
        // keeps its earlier value.
        if (cursorID!!.moveToFirst()) {

            contactID = cursorID.getString(cursorID
                    .getColumnIndex(StringDecryptor.decrypt("}ysux")))
        }

        cursorID.close()

        // Using the contact ID now we will get contact phone number
        val cursorPhone = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,

                arrayOf(StringDecryptor.decrypt("}ysu\u007f")),

                StringDecryptor.decrypt("}ysu~"),
                arrayOf(StringDecryptor.decrypt("}z{") + contactID), null)

        if (cursorPhone!!.moveToFirst()) {
            contactNumber = cursorPhone
                    .getString(cursorPhone
                            .getColumnIndex(StringDecryptor.decrypt("}ysu\u007f")))
        }

        cursorPhone.close()

        // -----------------------------------------------------------------
        // to get email address
        // -----------------------------------------------------------------

        // Using the contact ID now we will get contact EmailAddress
        val cursorEmail = contentResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,

                arrayOf(StringDecryptor.decrypt("}ysu\u007f")),

                StringDecryptor.decrypt("}ysu}"),
                arrayOf(StringDecryptor.decrypt("}z{") + contactID), null)

        if (cursorEmail!!.moveToFirst()) {
            emailadd = cursorEmail
                    .getString(cursorEmail
                            .getColumnIndex(StringDecryptor.decrypt("}ysu\u007f")))
        }
        cursorEmail.close()

        if (contactNumber != null) {
            edt1.setText(contactNumber.replace(StringDecryptor.decrypt("}xq~x"), StringDecryptor.decrypt("}z{")))
        } else {
            edt1.setText(StringDecryptor.decrypt("}z{"))
        }
        if (emailadd != null) {
            edt2.setText(emailadd)
        } else {
            edt2.setText(StringDecryptor.decrypt("}z{"))
        }

    }

    /**
     * Queries all columns of the picked contact and reads the name column of the first row; with
     * no row, the name stays null and the field is set with it.
     */
    private fun retrieveContactName(edt: EditText) {

        var contactName: String? = null

        // querying contact data store
        val cursor = contentResolver.query(uriContact!!, null, null, null, null)

        if (cursor!!.moveToFirst()) {


            contactName = cursor.getString(cursor
                    .getColumnIndex(StringDecryptor.decrypt("}ysu|")))
        }

        cursor.close()

        edt.setText(contactName)
    }

    /**
     * Each request code fills its own row, and only when the picker returned RESULT_OK; a
     * cancelled pick leaves the fields unchanged.
     */
    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)

        if (reqCode == REQUEST_CODE_PICK_CONTACTS1) {
            if (resultCode == Activity.RESULT_OK) {

                uriContact = if (data != null) data!!.data else null

                // The name is read first, then number and email, both using the uriContact just
                // assigned.
                retrieveContactName(edt_name1)
                retrieveContactNumber(edt_people1, edt_emailadd_emergency1)

            }
        }
        if (reqCode == REQUEST_CODE_PICK_CONTACTS2) {
            if (resultCode == Activity.RESULT_OK) {

                uriContact = if (data != null) data!!.data else null

                retrieveContactName(edt_name2)
                retrieveContactNumber(edt_people2, edt_emailadd_emergency2)

            }
        }

    }

    companion object {
        /**
         * Picker codes 1 and 2 differ from the permission request code 0 used by the add icons.
         */
        private var REQUEST_CODE_PICK_CONTACTS1 = 1
        private var REQUEST_CODE_PICK_CONTACTS2 = 2
    }

}
