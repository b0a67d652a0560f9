/*
 * Shows ten rows of name and phone fields, fills them from a JSON array kept in SharedPreferences,
 * and sends the completed rows to a server. onCreate applies the stored theme, binds views through
 * initparams, restores saved rows by array index and connects each row's add icon to a contact
 * picker. A picker result comes back through onActivityResult, which stores the chosen URI in
 * uriContact so that retrieveContactName and retrieveContactNumber can fill that row. The save
 * button rebuilds jsoninput from complete rows and runs SaveContactTask, which hands it to
 * PostDataHelper with the stored tokens and, only when the reply matches, writes jsoninput back to
 * preferences and closes the screen.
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
import android.provider.ContactsContract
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

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Every row has its own hard-coded set of views, request code, restore branch, save branch and
 * result branch, so adding or removing a row means changing each of those places together.
 */
class Activity_ConPhoneNumber : Activity() {

    internal var Name = ArrayList<String>()
    internal var Addpeople = ArrayList<String>()
    /**
     * Shared between SaveContactTask, which creates and dismisses it, and onDestroy, which
     * dismisses it if a save is still running when the screen goes away.
     */
    private var mProgressHUD: ProgressHUD? = null
    /**
     * Holds the most recent SaveContactTask so that onDestroy can check its status and cancel it;
     * each tap on save replaces it with a new task.
     */
    private var async_save: AsyncTask<String, Void, Boolean>? = null
    /**
     * Language setting read once in onCreate; it only decides whether the phone fields get a
     * smaller text size.
     */
    private var spa: String? = null
    /**
     * Assigned at the very start of onCreate, before any other member reads it, using the
     * preference file named by mAmberUtils.
     */
    private lateinit var settings: SharedPreferences
    internal lateinit var txt_save: TextView
    /**
     * These three start from the ic901dmpd6mavaekekqhjnmqm7 default and are overwritten in
     * initparams from preferences, so SaveContactTask always sends the values that were stored
     * when the screen opened, not later changes.
     */
    private var AccessToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var VinNumber : String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal lateinit var rlt_whole : LinearLayout
    internal lateinit var rlt_header : RelativeLayout
    internal lateinit var rlt_emergency : RelativeLayout
    internal lateinit var edt_name1: EditText
    internal lateinit var edt_people1: EditText
    internal lateinit var edt_name2: EditText
    internal lateinit var edt_people2: EditText
    internal lateinit var edt_name3: EditText
    internal lateinit var edt_people3: EditText
    internal lateinit var edt_name4: EditText
    internal lateinit var edt_people4: EditText
    internal lateinit var edt_name5: EditText
    internal lateinit var edt_people5: EditText
    internal lateinit var edt_name6: EditText
    internal lateinit var edt_people6: EditText
    internal lateinit var edt_name7: EditText
    internal lateinit var edt_people7: EditText
    internal lateinit var edt_name8: EditText
    internal lateinit var edt_people8: EditText
    internal lateinit var edt_name9: EditText
    internal lateinit var edt_people9: EditText
    internal lateinit var edt_name10: EditText
    internal lateinit var edt_people10: EditText

    private lateinit var img_add1: ImageView
    private lateinit var img_add2: ImageView
    private lateinit var img_add3: ImageView
    private lateinit var img_add4: ImageView
    private lateinit var img_add5: ImageView
    private lateinit var img_add6: ImageView
    private lateinit var img_add7: ImageView
    private lateinit var img_add8: ImageView
    private lateinit var img_add9: ImageView
    private lateinit var img_add10: ImageView

    /**
     * Written by retrieveContactNumber's first query and used as the selection argument of its
     * second query; it keeps the ID from the last pick whose first query returned a row.
     */
    private var contactID: String? = null

    /**
     * Set by onActivityResult just before the two retrieve methods run; both methods read it and
     * assert it is non-null.
     */
    private var uriContact: Uri? = null

    /**
     * The rows that the last save sent; SaveContactTask reads this field directly and
     * onPostExecute persists it, so it must not be reset between execute and onPostExecute.
     */
    internal var jsoninput : JSONArray = JSONArray()

    val mAmberUtils: AmberUtils

    val isKitKat: Boolean

    /**
     * Runs during construction, before onCreate, so mAmberUtils is ready when onCreate reads the
     * preference name and keys from it.
     */
    init {
        mAmberUtils = AmberUtils()
        // True on API 19 and lower, which selects the alternative aty_conphoneno_k layout in
        // onCreate.
        isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    }

    /**
     * Order matters here: the theme is set before super.onCreate and setContentView so it applies
     * to the inflated views, and initparams must run before anything touches the lateinit fields,
     * or they throw UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        settings = getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)

        // Reads the stored theme position again for each comparison and tests it against five
        // ic901dmpd6mavaekekqhjnmqm7 values in turn; the first match wins and anything else,
        // including a null read, falls through to Default_Theme, because Kotlin's String?.equals
        // returns false for a null receiver.
        if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")))
            setTheme(R.style.Block_Theme)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")))
            setTheme(R.style.Green_Theme)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")))
            setTheme(R.style.Pink_Theme)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")))
            setTheme(R.style.Orange_Theme)
        else if (settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")))
            setTheme(R.style.Blue_Theme)
        else
            setTheme(R.style.Default_Theme)

        // Called only after setTheme so that the activity's window and content pick up the chosen
        // style.
        super.onCreate(savedInstanceState)

        // Both layouts must define every view ID that initparams looks up, or its casts fail.
        if (isKitKat) {
            setContentView(R.layout.aty_conphoneno_k)
        } else {
            setContentView(R.layout.aty_conphoneno)
        }
        // Binds all fields and the save listener; the code below depends on edt_people1 to
        // edt_people10 already being assigned.
        initparams()
        spa = settings.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // Only one language value triggers this; TextView.textSize is set in scaled pixels, so all
        // ten phone fields drop to 12sp while the name fields keep their layout size.
        if (spa == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")) {
            edt_people1.textSize = 12f
            edt_people2.textSize = 12f
            edt_people3.textSize = 12f
            edt_people4.textSize = 12f
            edt_people5.textSize = 12f
            edt_people6.textSize = 12f
            edt_people7.textSize = 12f
            edt_people8.textSize = 12f
            edt_people9.textSize = 12f
            edt_people10.textSize = 12f
        }
        // The saved rows are the JSON array string that onPostExecute wrote after a successful
        // save.
        val shrd_phone_data = settings.getString(mAmberUtils.SHRD_PHONE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // Parsing is skipped when the stored value equals the ic901dmpd6mavaekekqhjnmqm7 default,
        // ignoring case, which is also what getString returns when nothing has been saved.
        if (!shrd_phone_data.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), ignoreCase = true)) {
            try {
                // Any parse or key error jumps to the empty catch below, so rows filled before the
                // failing entry stay filled and later rows stay blank.
                val jsoncal = JSONArray(shrd_phone_data)
                for (i in 0 until jsoncal.length()) {
                    val jsonchild = jsoncal.getJSONObject(i)
                    // Each entry supplies a name and a phone value under two keys, read with
                    // mAmberUtils.hasStringForKey; both are then trimmed by hand before use.
                    var name = mAmberUtils.hasStringForKey(jsonchild, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"))
                    var str = name
                    var startIndex = 0
                    // This loop trims every character up to and including the space from both
                    // ends, like trim { it <= ' ' }. For "  Ann ", startIndex moves from 0 to 2,
                    // where 'A' sets startFound; endIndex then drops from 5 to 4 and stops at 'n'.
                    var endIndex = str.length - 1
                    var startFound = false
                    while (startIndex <= endIndex) {
                        val index = if (startFound) endIndex else startIndex
                        val match = str[index] <= ' '
                        if (!startFound) {
                            if (!match) {
                                startFound = true
                            } else {
                                startIndex++
                            }
                        } else {
                            if (match) {
                                endIndex--
                            } else {
                                break
                            }
                        }
                    }
                    // For "  Ann " the substring covers indexes 2 to 4, giving "Ann". An empty
                    // string never enters the loop and an all-blank string ends with startIndex
                    // past endIndex, so both give an empty result.
                    val namecon = str.subSequence(startIndex, endIndex + 1).toString()
                    // The phone value is trimmed the same way as the name, so a stored number with
                    // blanks at either end comes back without them.
                    val phnum = mAmberUtils.hasStringForKey(jsonchild, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"))
                    var str1 = phnum
                    var startIndex1 = 0
                    var endIndex1 = str1.length - 1
                    var startFound1 = false
                    while (startIndex1 <= endIndex1) {
                        val index = if (startFound1) endIndex1 else startIndex1
                        val match = str1[index] <= ' '
                        if (!startFound1) {
                            if (!match) {
                                startFound1 = true
                            } else {
                                startIndex1++
                            }
                        } else {
                            if (match) {
                                endIndex1--
                            } else {
                                break
                            }
                        }
                    }
                    val pnumber = str1.subSequence(startIndex1, endIndex1 + 1).toString()
                    // An entry whose trimmed name or number is empty fills no row, so its row
                    // stays blank.
                    if (namecon.length > 0 && pnumber.length > 0) {

                        // Rows follow the JSON index i, not a running count of filled rows: index
                        // 0 goes to row 1 and index 9 to row 10, and indexes from 10 up match no
                        // branch and are dropped. Each branch also moves focus to the next row's
                        // name field.
                        if (i == 0) {
                            edt_name1.setText(namecon);
                            edt_people1.setText(pnumber);
                            edt_name2.requestFocus()
                        }

                        if (i == 1) {
                            edt_name2.setText(namecon);
                            edt_people2.setText(pnumber);
                            edt_name3.requestFocus()
                        }

                        if (i == 2) {
                            edt_name3.setText(namecon);
                            edt_people3.setText(pnumber);
                            edt_name4.requestFocus()
                        }

                        if (i == 3) {
                            edt_name4.setText(namecon);
                            edt_people4.setText(pnumber);
                            edt_name5.requestFocus()
                        }

                        if (i == 4) {
                            edt_name5.setText(namecon);
                            edt_people5.setText(pnumber);
                            edt_name6.requestFocus()
                        }

                        if (i == 5) {
                            edt_name6.setText(namecon);
                            edt_people6.setText(pnumber);
                            edt_name7.requestFocus()
                        }

                        if (i == 6) {
                            edt_name7.setText(namecon);
                            edt_people7.setText(pnumber);
                            edt_name8.requestFocus()
                        }

                        if (i == 7) {
                            edt_name8.setText(namecon);
                            edt_people8.setText(pnumber);
                            edt_name9.requestFocus()
                        }

                        if (i == 8) {
                            edt_name9.setText(namecon);
                            edt_people9.setText(pnumber);
                            edt_name10.requestFocus()
                        }

                        // The last row has no following field, so focus is not moved here.
                        if (i == 9) {
                            edt_name10.setText(namecon);
                            edt_people10.setText(pnumber)
                        }

                    }
                }
            } catch (e: Exception) {

            }
        }
        // Each add icon follows the same steps: check the permission, ask for it if missing,
        // otherwise open the contact picker with that row's request code so onActivityResult knows
        // which row to fill.
        img_add1.setOnClickListener {
            // The permission name comes from ic901dmpd6mavaekekqhjnmqm7; the same value is checked
            // and requested by all ten icons.
            val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysz|")
            try {
                val rc = ContextCompat.checkSelfPermission(this@Activity_ConPhoneNumber, permission)
                // When the permission is missing, this tap only shows the request, with request
                // code 0, and opens no picker; a later tap after the user grants it opens the
                // picker.
                if (rc != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this@Activity_ConPhoneNumber, arrayOf(permission), 0)
                } else {
                    // REQUEST_CODE_PICK_CONTACTS1 sends the picked contact to edt_name1 and
                    // edt_people1; if no activity can handle the intent, the
                    // ActivityNotFoundException is caught and nothing happens.
                    startActivityForResult(
                        Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z"), ContactsContract.Contacts.CONTENT_URI),
                        REQUEST_CODE_PICK_CONTACTS1
                    )
                }
            } catch (anfe: ActivityNotFoundException) {

            }
        }
        // Same flow as row 1, with the result sent to row 2 through REQUEST_CODE_PICK_CONTACTS2.
        img_add2.setOnClickListener {
            val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysz|")
            try {
                val rc = ContextCompat.checkSelfPermission(this@Activity_ConPhoneNumber, permission)
                if (rc != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this@Activity_ConPhoneNumber, arrayOf(permission), 0)
                } else {
                    startActivityForResult(
                        Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z"), ContactsContract.Contacts.CONTENT_URI),
                        REQUEST_CODE_PICK_CONTACTS2
                    )
                }
            } catch (anfe: ActivityNotFoundException) {

            }
        }
        // Same flow, with the result sent to row 3 through REQUEST_CODE_PICK_CONTACTS3.
        img_add3.setOnClickListener {
            val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysz|")
            try {
                val rc = ContextCompat.checkSelfPermission(this@Activity_ConPhoneNumber, permission)
                if (rc != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this@Activity_ConPhoneNumber, arrayOf(permission), 0)
                } else {
                    startActivityForResult(
                        Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z"), ContactsContract.Contacts.CONTENT_URI),
                        REQUEST_CODE_PICK_CONTACTS3
                    )
                }
            } catch (anfe: ActivityNotFoundException) {

            }
        }
        // Same flow, with the result sent to row 4 through REQUEST_CODE_PICK_CONTACTS4.
        img_add4.setOnClickListener {
            val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysz|")
            try {
                val rc = ContextCompat.checkSelfPermission(this@Activity_ConPhoneNumber, permission)
                if (rc != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this@Activity_ConPhoneNumber, arrayOf(permission), 0)
                } else {
                    startActivityForResult(
                        Intent(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z"),
                            ContactsContract.Contacts.CONTENT_URI
                        ), REQUEST_CODE_PICK_CONTACTS4
                    )
                }
            } catch (anfe: ActivityNotFoundException) {

            }
        }
        // Same flow, with the result sent to row 5 through REQUEST_CODE_PICK_CONTACTS5.
        img_add5.setOnClickListener {
            val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysz|")
            try {
                val rc = ContextCompat.checkSelfPermission(this@Activity_ConPhoneNumber, permission)
                if (rc != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this@Activity_ConPhoneNumber, arrayOf(permission), 0)
                } else {
                    startActivityForResult(
                        Intent(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z"),
                            ContactsContract.Contacts.CONTENT_URI
                        ), REQUEST_CODE_PICK_CONTACTS5
                    )
                }
            } catch (anfe: ActivityNotFoundException) {

            }
        }
        // Same flow, with the result sent to row 6 through REQUEST_CODE_PICK_CONTACTS6.
        img_add6.setOnClickListener {
            val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysz|")
            try {
                val rc = ContextCompat.checkSelfPermission(this@Activity_ConPhoneNumber, permission)
                if (rc != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this@Activity_ConPhoneNumber, arrayOf(permission), 0)
                } else {
                    startActivityForResult(
                        Intent(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z"),
                            ContactsContract.Contacts.CONTENT_URI
                        ), REQUEST_CODE_PICK_CONTACTS6
                    )
                }
            } catch (anfe: ActivityNotFoundException) {

            }
        }
        // Same flow, with the result sent to row 7 through REQUEST_CODE_PICK_CONTACTS7.
        img_add7.setOnClickListener {
            val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysz|")
            try {
                val rc = ContextCompat.checkSelfPermission(this@Activity_ConPhoneNumber, permission)
                if (rc != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this@Activity_ConPhoneNumber, arrayOf(permission), 0)
                } else {
                    startActivityForResult(
                        Intent(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z"),
                            ContactsContract.Contacts.CONTENT_URI
                        ), REQUEST_CODE_PICK_CONTACTS7
                    )
                }
            } catch (anfe: ActivityNotFoundException) {

            }
        }
        // Same flow, with the result sent to row 8 through REQUEST_CODE_PICK_CONTACTS8.
        img_add8.setOnClickListener {
            val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysz|")
            try {
                val rc = ContextCompat.checkSelfPermission(this@Activity_ConPhoneNumber, permission)
                if (rc != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this@Activity_ConPhoneNumber, arrayOf(permission), 0)
                } else {
                    startActivityForResult(
                        Intent(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z"),
                            ContactsContract.Contacts.CONTENT_URI
                        ), REQUEST_CODE_PICK_CONTACTS8
                    )
                }
            } catch (anfe: ActivityNotFoundException) {

            }
        }
        // Same flow, with the result sent to row 9 through REQUEST_CODE_PICK_CONTACTS9.
        img_add9.setOnClickListener {
            val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysz|")
            try {
                val rc = ContextCompat.checkSelfPermission(this@Activity_ConPhoneNumber, permission)
                if (rc != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this@Activity_ConPhoneNumber, arrayOf(permission), 0)
                } else {
                    startActivityForResult(
                        Intent(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z"),
                            ContactsContract.Contacts.CONTENT_URI
                        ), REQUEST_CODE_PICK_CONTACTS9
                    )
                }
            } catch (anfe: ActivityNotFoundException) {

            }
        }
        // Same flow, with the result sent to row 10 through REQUEST_CODE_PICK_CONTACTS10, the last
        // code that onActivityResult checks.
        img_add10.setOnClickListener {
            val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysz|")
            try {
                val rc = ContextCompat.checkSelfPermission(this@Activity_ConPhoneNumber, permission)
                if (rc != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this@Activity_ConPhoneNumber, arrayOf(permission), 0)
                } else {
                    startActivityForResult(
                        Intent(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z"),
                            ContactsContract.Contacts.CONTENT_URI
                        ), REQUEST_CODE_PICK_CONTACTS10
                    )
                }
            } catch (anfe: ActivityNotFoundException) {

            }
        }
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; it loads
     * the three request values, binds every view, attaches the entry animation and sets up the
     * save button.
     */
    private fun initparams() {
        // Each value is the ic901dmpd6mavaekekqhjnmqm7 prefix joined to the stored preference,
        // with the same default used when the key is missing.
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.VINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // Each cast assumes the layout's view type; a mismatch in either layout throws
        // ClassCastException when the screen opens.
        txt_save = findViewById(R.id.txt_save) as TextView

        edt_name1 = findViewById(R.id.edt_name1) as EditText
        edt_name2 = findViewById(R.id.edt_name2) as EditText
        edt_name3 = findViewById(R.id.edt_name3) as EditText
        edt_name4 = findViewById(R.id.edt_name4) as EditText
        edt_name5 = findViewById(R.id.edt_name5) as EditText
        edt_name6 = findViewById(R.id.edt_name6) as EditText
        edt_name7 = findViewById(R.id.edt_name7) as EditText
        edt_name8 = findViewById(R.id.edt_name8) as EditText
        edt_name9 = findViewById(R.id.edt_name9) as EditText
        edt_name10 = findViewById(R.id.edt_name10) as EditText

        rlt_whole = findViewById(R.id.rlt_whole) as LinearLayout
        rlt_header = findViewById(R.id.rlt_header) as RelativeLayout
        rlt_emergency = findViewById(R.id.rlt_emergency) as RelativeLayout

        edt_people1 = findViewById(R.id.edt_people1) as EditText
        edt_people2 = findViewById(R.id.edt_people2) as EditText
        edt_people3 = findViewById(R.id.edt_people3) as EditText
        edt_people4 = findViewById(R.id.edt_people4) as EditText
        edt_people5 = findViewById(R.id.edt_people5) as EditText
        edt_people6 = findViewById(R.id.edt_people6) as EditText
        edt_people7 = findViewById(R.id.edt_people7) as EditText
        edt_people8 = findViewById(R.id.edt_people8) as EditText
        edt_people9 = findViewById(R.id.edt_people9) as EditText
        edt_people10 = findViewById(R.id.edt_people10) as EditText

        img_add1 = findViewById(R.id.img_add1) as ImageView
        img_add2 = findViewById(R.id.img_add2) as ImageView
        img_add3 = findViewById(R.id.img_add3) as ImageView
        img_add4 = findViewById(R.id.img_add4) as ImageView
        img_add5 = findViewById(R.id.img_add5) as ImageView
        img_add6 = findViewById(R.id.img_add6) as ImageView
        img_add7 = findViewById(R.id.img_add7) as ImageView
        img_add8 = findViewById(R.id.img_add8) as ImageView
        img_add9 = findViewById(R.id.img_add9) as ImageView
        img_add10 = findViewById(R.id.img_add10) as ImageView

        // Moves the content from 1400 pixels below its place up to its final place over 500 ms;
        // the listener callbacks are empty, so nothing waits for the end of the animation.
        val animate = TranslateAnimation(0f, 0f, 1400f, 0f)
        animate.duration = 500
        animate.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

            }
        })
        // setAnimation attaches the animation rather than starting it here, so it plays when
        // rlt_whole is drawn.
        rlt_whole.setAnimation(animate)
        // Saving needs at least one complete row; otherwise only a toast is shown and nothing is
        // sent or changed.
        txt_save.setOnClickListener {
            // A row counts as complete when both fields have any text at all; the text is not
            // trimmed, so a field holding only spaces still counts.
            if ( (edt_name1.text.length > 0 && edt_people1.text.length > 0) ||
                    (edt_name2.text.length > 0 && edt_people2.text.length > 0) ||
                    (edt_name3.text.length > 0 && edt_people3.text.length > 0) ||
                    (edt_name4.text.length > 0 && edt_people4.text.length > 0) ||
                    (edt_name5.text.length > 0 && edt_people5.text.length > 0) ||
                    (edt_name6.text.length > 0 && edt_people6.text.length > 0) ||
                    (edt_name7.text.length > 0 && edt_people7.text.length > 0) ||
                    (edt_name8.text.length > 0 && edt_people8.text.length > 0) ||
                    (edt_name9.text.length > 0 && edt_people9.text.length > 0) ||
                    (edt_name10.text.length > 0 && edt_people10.text.length > 0))
            {
                // start from an empty list so a repeated save does not send duplicates
                jsoninput = JSONArray()
                // Rows are checked in order and only complete ones are added, so the array has no
                // gaps. For example, if rows 1 and 3 are complete the array holds two entries, and
                // on the next load they fill rows 1 and 2.
                if (edt_name1.text.length > 0 && edt_people1.text.length > 0) {
                    var temp_json = JSONObject()
                    try {
                        temp_json
                            .put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"), edt_name1.text.toString())
                        // Row 1 stores a different ic901dmpd6mavaekekqhjnmqm7 value under this
                        // second key than rows 2 to 10 do; a JSONException on any put leaves that
                        // row out of the array.
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~xzy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{z"))
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"), edt_people1.text.toString())
                        jsoninput.put(temp_json)
                    } catch (je: JSONException) {

                    }

                }

                // Rows 2 to 10 build their entries the same way as row 1, using the same three
                // keys.
                if (edt_name2.text.length > 0 && edt_people2.text.length > 0) {
                    var temp_json = JSONObject()
                    try {
                        temp_json
                            .put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"), edt_name2.text.toString())
                        // Rows 2 to 10 all share this second value, which sets them apart from row
                        // 1's entry.
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~xzy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f~q\u007f"))
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"), edt_people2.text.toString())
                        jsoninput.put(temp_json)
                    } catch (je: JSONException) {

                    }

                }

                if (edt_name3.text.length > 0 && edt_people3.text.length > 0) {
                    var temp_json = JSONObject()
                    try {
                        temp_json
                            .put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"), edt_name3.text.toString())
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~xzy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f~q\u007f"))
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"), edt_people3.text.toString())
                        jsoninput.put(temp_json)
                    } catch (je: JSONException) {

                    }

                }

                if (edt_name4.text.length > 0 && edt_people4.text.length > 0) {
                    var temp_json = JSONObject()
                    try {
                        temp_json
                            .put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"), edt_name4.text.toString())
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~xzy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f~q\u007f"))
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"), edt_people4.text.toString())
                        jsoninput.put(temp_json)
                    } catch (je: JSONException) {

                    }

                }

                if (edt_name5.text.length > 0 && edt_people5.text.length > 0) {
                    var temp_json = JSONObject()
                    try {
                        temp_json
                            .put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"), edt_name5.text.toString())
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~xzy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f~q\u007f"))
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"), edt_people5.text.toString())
                        jsoninput.put(temp_json)
                    } catch (je: JSONException) {

                    }

                }

                if (edt_name6.text.length > 0 && edt_people6.text.length > 0) {
                    var temp_json = JSONObject()
                    try {
                        temp_json
                            .put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"), edt_name6.text.toString())
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~xzy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f~q\u007f"))
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"), edt_people6.text.toString())
                        jsoninput.put(temp_json)
                    } catch (je: JSONException) {

                    }

                }

                if (edt_name7.text.length > 0 && edt_people7.text.length > 0) {
                    var temp_json = JSONObject()
                    try {
                        temp_json
                            .put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"), edt_name7.text.toString())
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~xzy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f~q\u007f"))
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"), edt_people7.text.toString())
                        jsoninput.put(temp_json)
                    } catch (je: JSONException) {

                    }

                }

                if (edt_name8.text.length > 0 && edt_people8.text.length > 0) {
                    var temp_json = JSONObject()
                    try {
                        temp_json
                            .put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"), edt_name8.text.toString())
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~xzy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f~q\u007f"))
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"), edt_people8.text.toString())
                        jsoninput.put(temp_json)
                    } catch (je: JSONException) {

                    }

                }

                if (edt_name9.text.length > 0 && edt_people9.text.length > 0) {
                    var temp_json = JSONObject()
                    try {
                        temp_json
                            .put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"), edt_name9.text.toString())
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~xzy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f~q\u007f"))
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"), edt_people9.text.toString())
                        jsoninput.put(temp_json)
                    } catch (je: JSONException) {

                    }

                }

                if (edt_name10.text.length > 0 && edt_people10.text.length > 0) {
                    var temp_json = JSONObject()
                    try {
                        temp_json
                            .put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"), edt_name10.text.toString())
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~xzy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f~q\u007f"))
                        temp_json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"), edt_people10.text.toString())
                        jsoninput.put(temp_json)
                    } catch (je: JSONException) {

                    }

                }
                // The string passed to execute is not read by doInBackground, which uses the
                // jsoninput field instead; the returned task is kept so that onDestroy can cancel
                // it.
                async_save = SaveContactTask().execute(jsoninput.toString())
            } else {
                // Shown when no row has both a name and a number.
                Toast.makeText(
                    applicationContext,
                    resources.getString(R.string.str_Please_add_your_phone_book_contacts),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * If the screen is destroyed while a save runs, the task is cancelled with interruption and
     * the progress HUD is closed, so the outcome of that save is not processed by this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (async_save != null) {
            // Only a RUNNING task is cancelled; a finished task is left as it is.
            if (async_save!!.status == AsyncTask.Status.RUNNING) {
                async_save!!.cancel(true);
                // Checked against null because the HUD is only created once a save has started.
                if (mProgressHUD != null && mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }
            }
        }
    }

    /**
     * Runs a single save: shows the HUD, builds the request in the background, then on the main
     * thread stores the rows and closes the screen when the server reply matches.
     */
    private inner class SaveContactTask() : AsyncTask<String, Void, Boolean>() {

        /**
         * Parallel lists: the key at each index is paired with the value at the same index, so
         * adds must stay in matching order. A new task is created for each save, so the lists
         * always start empty.
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        /**
         * The HUD is shown before doInBackground starts and is made non-cancelable. It is
         * dismissed in onPostExecute, or in onDestroy when a running save is cancelled.
         */
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(
                this@Activity_ConPhoneNumber,
                resources.getString(R.string.str_Loading_dot),
                true,
                true
            )
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Returns true only when the reply parses as JSON and its status key equals the expected
         * ic901dmpd6mavaekekqhjnmqm7 value; any exception, a null reply or any other value gives
         * false.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            try {
                // Sends the user token, access token, VIN value, contacts JSON and language in
                // that order, each under its own ic901dmpd6mavaekekqhjnmqm7 key.
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyzy"))
                // Reads the field that the save listener just rebuilt, which is the same text that
                // onPostExecute later saves.
                values.add(jsoninput.toString())

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // Language is read fresh from preferences here, not taken from spa, with the same
                // prefix and default as the tokens.
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val mPostHelperdb = PostDataHelper(keys, values, applicationContext)
                // The endpoint is mAmberUtils.SAFETY_PHONE with every character up to and
                // including the space trimmed from both ends.
                val data = mPostHelperdb.postData(mAmberUtils.SAFETY_PHONE.trim { it <= ' ' })
                if (data != null) {
                    val mRoot = JSONObject(data)
                    // The status is read with mAmberUtils.hasStringForKey and compared by value
                    // with Kotlin's ==.
                    var m_msg = mAmberUtils.hasStringForKey(mRoot, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (m_msg == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        return true
                    }
                }
            } catch (e: Exception) {

            }
            // Reached on every path that does not return true, including a caught exception.
            return false
        }

        /**
         * Runs on the main thread after doInBackground; the HUD shown in onPreExecute is closed
         * before the result is checked.
         */
        override fun onPostExecute(result: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            // Only a successful save touches preferences; on false the screen stays open with all
            // fields unchanged and no message is shown.
            if (result == true) {
                val editor = settings.edit()
                // Writes the same JSON array string that was sent, which onCreate reads back into
                // rows the next time the screen opens.
                editor.putString(mAmberUtils.SHRD_PHONE, jsoninput.toString())
                // commit writes synchronously, so the saved rows are on disk before finish closes
                // the screen.
                editor.commit()
                // Closing the screen is the only visible sign of a successful save.
                finish()
            }

        }

    }

    /**
     * Finds the picked contact's phone number in two queries: the first reads one column from
     * uriContact into contactID, and the second looks up phone rows matching that ID; only the
     * first phone row is used.
     */
    private fun retrieveContactNumber(edt1: EditText) {

        var contactNumber: String? = null

        // getting contacts ID
        val cursorID = contentResolver.query(
            uriContact!!, arrayOf(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysux")
            ), null, null, null
        )!!

        // If the picked URI returns no row, contactID keeps its earlier value.
        if (cursorID.moveToFirst()) {

            // The column index comes from the same ic901dmpd6mavaekekqhjnmqm7 value that was
            // requested in the projection, so it matches the single requested column.
            contactID = cursorID.getString(cursorID.getColumnIndex(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysux")))
        }

        // The cursor is closed before the second query opens another one.
        cursorID.close()

        // The selection and its argument both come from ic901dmpd6mavaekekqhjnmqm7, with the
        // argument being that prefix joined to contactID, so a null contactID is joined as its
        // text form.
        var c = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysu\u007f")
            ), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysu~"), arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + contactID), null
        )!!


        // When a contact has several matching phone rows, whichever row the provider returns first
        // is used.
        if (c.moveToFirst())
            contactNumber = c.getString(c.getColumnIndex(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysu\u007f")))
        c.close()

        if (contactNumber != null) {
            // Every occurrence of one ic901dmpd6mavaekekqhjnmqm7 substring is replaced with
            // another before the number is shown.
            contactNumber = contactNumber.replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq~x"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            edt1.setText(contactNumber)
        }else {
            // With no matching phone row, the field is set to the ic901dmpd6mavaekekqhjnmqm7
            // default instead of keeping text from an earlier pick.
            edt1.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        }
    }

    /**
     * Reads one column from the first row of uriContact with all columns requested; it must run
     * after uriContact is set for the same pick.
     */
    private fun retrieveContactName(edt: EditText) {

        var contactName: String? = null

        // querying contact data store
        val cursor = contentResolver.query(uriContact!!, null, null, null, null)!!

        // With no row, contactName stays null, and TextView.setText treats a null value as empty
        // text.
        if (cursor.moveToFirst()) {

            contactName = cursor.getString(cursor.getColumnIndex(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysu|")))
        }

        cursor.close()
        // Runs whether or not a row was found, so an earlier name in this field is always
        // replaced.
        edt.setText(contactName)

    }

    /**
     * Codes 1 to 10 map one to one onto rows 1 to 10 and differ from the permission request code
     * 0.
     */
    companion object {
        private val REQUEST_CODE_PICK_CONTACTS1 = 1
        private val REQUEST_CODE_PICK_CONTACTS2 = 2
        private val REQUEST_CODE_PICK_CONTACTS3 = 3
        private val REQUEST_CODE_PICK_CONTACTS4 = 4
        private val REQUEST_CODE_PICK_CONTACTS5 = 5
        private val REQUEST_CODE_PICK_CONTACTS6 = 6
        private val REQUEST_CODE_PICK_CONTACTS7 = 7
        private val REQUEST_CODE_PICK_CONTACTS8 = 8
        private val REQUEST_CODE_PICK_CONTACTS9 = 9
        private val REQUEST_CODE_PICK_CONTACTS10 = 10
    }

    /**
     * Codes are distinct, so at most one branch runs. A cancelled or failed pick fails the
     * RESULT_OK check and leaves the row as it was.
     */
    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)

        // Each branch stores the result URI, then fills the name before the number; both methods
        // read uriContact, so it must be set first.
        if (reqCode == REQUEST_CODE_PICK_CONTACTS1 && resultCode == Activity.RESULT_OK) {

            // data?.data gives null when the result carries no intent, and the retrieve methods
            // then fail their non-null assertion on uriContact.
            uriContact = data?.data

            retrieveContactName(edt_name1)
            retrieveContactNumber(edt_people1)
        }
        if (reqCode == REQUEST_CODE_PICK_CONTACTS2 && resultCode == Activity.RESULT_OK) {

            uriContact = data?.data

            retrieveContactName(edt_name2)
            retrieveContactNumber(edt_people2)
        }
        if (reqCode == REQUEST_CODE_PICK_CONTACTS3 && resultCode == Activity.RESULT_OK) {

            uriContact = data?.data

            retrieveContactName(edt_name3)
            retrieveContactNumber(edt_people3)
        }
        if (reqCode == REQUEST_CODE_PICK_CONTACTS4 && resultCode == Activity.RESULT_OK) {

            uriContact = data?.data

            retrieveContactName(edt_name4)
            retrieveContactNumber(edt_people4)
        }
        if (reqCode == REQUEST_CODE_PICK_CONTACTS5 && resultCode == Activity.RESULT_OK) {

            uriContact = data?.data

            retrieveContactName(edt_name5)
            retrieveContactNumber(edt_people5)
        }
        if (reqCode == REQUEST_CODE_PICK_CONTACTS6 && resultCode == Activity.RESULT_OK) {

            uriContact = data?.data

            retrieveContactName(edt_name6)
            retrieveContactNumber(edt_people6)
        }
        if (reqCode == REQUEST_CODE_PICK_CONTACTS7 && resultCode == Activity.RESULT_OK) {

            uriContact = data?.data

            retrieveContactName(edt_name7)
            retrieveContactNumber(edt_people7)
        }
        if (reqCode == REQUEST_CODE_PICK_CONTACTS8 && resultCode == Activity.RESULT_OK) {

            uriContact = data?.data

            retrieveContactName(edt_name8)
            retrieveContactNumber(edt_people8)
        }
        if (reqCode == REQUEST_CODE_PICK_CONTACTS9 && resultCode == Activity.RESULT_OK) {

            uriContact = data?.data

            retrieveContactName(edt_name9)
            retrieveContactNumber(edt_people9)
        }
        // Last branch, sending the picked contact to row 10's name and phone fields.
        if (reqCode == REQUEST_CODE_PICK_CONTACTS10 && resultCode == Activity.RESULT_OK) {

            uriContact = data?.data

            retrieveContactName(edt_name10)
            retrieveContactNumber(edt_people10)
        }
    }
}
