/*
 * Shows one form for adding a reminder, or for viewing, editing, completing and deleting an
 * existing one. onCreate applies the stored theme and inflates one of two layouts. initparams then
 * binds the views, and ReminderType loads the reminder-type spinner in the background. If the
 * launching intent carries the edit extra, the fields start locked and the first tap on txt_next
 * unlocks them; otherwise they start editable. A save validates the form and goes through
 * registerMyDevice to RegisterDeviceTask, while Delete and Complete post through DeleteTask. A
 * successful post sets RESULT_OK and finishes the screen.
 */
package com.torvenex.settings

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.PostDataHelper
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

import java.util.Calendar

import org.json.JSONObject

/**
 * The inner AsyncTasks read and write this activity's fields directly. Those fields are the state
 * they share with the UI callbacks: the tokens, ReminderId, res, editFlag and the two parallel
 * lists.
 */
class AddReminderActivity : Activity() {

    internal lateinit var edt_txt_other: EditText
    private lateinit var edt_odameter: EditText
    lateinit var edt_message: EditText
    private lateinit var txt_odameter_label: TextView
    internal lateinit var btn_Delete: Button
    internal lateinit var btn_Complete: Button
    private lateinit var txt_header: TextView
    lateinit var txt_date: TextView
    private lateinit var txt_next: TextView
    /**
     * Built only in ReminderType.onPostExecute, once the type list has been filled.
     */
    internal lateinit var reminderadapter: ArrayAdapter<String>
    internal lateinit var dropdown_reminder: Spinner
    lateinit var settings: SharedPreferences
    private var pd: ProgressDialog? = null
    /**
     * Language preference read in onCreate; one stored value shrinks the header and next-button
     * text to 16sp.
     */
    internal var spa: String? = null
    /**
     * Endpoint that a save posts to. It is the edit URL when the intent opens an existing reminder
     * and the add URL otherwise, trimmed of spaces and control characters.
     */
    internal lateinit var res: String
    /**
     * True while the form is locked and txt_next reads Edit; false while the form is editable and
     * txt_next saves.
     */
    internal var editFlag: Boolean = false


    private var robottoregular: Typeface? = null
    private var AccessToken = StringDecryptor.decrypt("}z{")
    private var UserToken = StringDecryptor.decrypt("}z{")
    private var VinNumber = StringDecryptor.decrypt("}z{")
    internal var reminder_text = StringDecryptor.decrypt("}z{")
    internal var check: Int = 0

    /**
     * Spinner labels: a prompt at index 0, one entry per server item, then the catch-all entry
     * last.
     */
    internal var stringArrayList = ArrayList<String>()
    /**
     * Kept index-aligned with stringArrayList; the first and last maps hold only default strings,
     * since the prompt and catch-all entries have no server data.
     */
    internal val alertslist = java.util.ArrayList<java.util.HashMap<String, String>>()
    internal var remindertype = StringDecryptor.decrypt("}z{")
    internal var ReminderId = StringDecryptor.decrypt("}z{")
    /**
     * Set just before DeleteTask runs, to either the delete or the complete endpoint.
     */
    internal var url = StringDecryptor.decrypt("}z{")
    /**
     * years, month and day hold the date the screen was created; month comes from Calendar.MONTH
     * and so is zero-based, for example 2 for March.
     */
    var years: Int = 0
    var month: Int = 0
    var day: Int = 0
    /**
     * Holds the ReminderType task started in onCreate.
     */
    private var async_configure: AsyncTask<String, Void, Boolean>? = null
    val mAmberUtils = AmberUtils()

    /**
     * True on API 19 and below, where the aty_addreminder_k layout is inflated instead of
     * aty_addreminder.
     */
    val isKitKat: Boolean = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT


    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be assigned first, because initparams and both theme chains read it; mAmberUtils is
        // already set when the object is constructed.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

        // setTheme runs before super.onCreate and setContentView so the chosen style applies to
        // the inflated views; any unmatched or missing preference falls back to Default_Theme.
        if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("}{q|")) {
            setTheme(R.style.Block_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("z{u\u007f")) {
            setTheme(R.style.Green_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("x\u007fr{")) {
            setTheme(R.style.Pink_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("z{uz")) {
            setTheme(R.style.Orange_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("t|u")) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }

        super.onCreate(savedInstanceState)
        if (isKitKat) {
            setContentView(R.layout.aty_addreminder_k)
        } else {
            setContentView(R.layout.aty_addreminder)
        }
        // Must follow setContentView, because it calls findViewById, and must precede the header
        // chain below, which uses txt_header, a field set there.
        initparams()

        // Picks the header drawable that matches the theme chosen above, using the same preference
        // values, so the two chains must be changed together.
        if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("}{q|")) {
            txt_header.setBackgroundResource(R.drawable.black_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("z{u\u007f")) {
            txt_header.setBackgroundResource(R.drawable.green_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("x\u007fr{")) {
            txt_header.setBackgroundResource(R.drawable.pink_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("z{uz")) {
            txt_header.setBackgroundResource(R.drawable.orange_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("t|u")) {
            txt_header.setBackgroundResource(R.drawable.blue_header)
        } else {
            txt_header.setBackgroundResource(R.drawable.header_store)
        }
        typeface()

        spa = settings.getString(mAmberUtils.getLANGUAGE(), StringDecryptor.decrypt("}z{"))
        if (spa == StringDecryptor.decrypt("{\u007fry"))
        {
            txt_header.textSize = 16f
            txt_next.textSize = 16f
        }
        // Runs in the background while the edit setup below proceeds. ReminderType.onPostExecute
        // later repeats that setup and selects the saved type in the spinner.
        async_configure = ReminderType().execute()

        // The presence of this extra, whatever its value, is what switches the screen into
        // view/edit mode.
        if (intent.getStringExtra(StringDecryptor.decrypt("{rsz")) != null) {
            edt_odameter.isEnabled = false
            edt_message.isEnabled = false
            edt_txt_other.isEnabled = false

            txt_date.isEnabled = false
            dropdown_reminder.isEnabled = false
            editFlag = true

            // ReminderId and the access token from the intent override the values initparams read
            // from preferences; they are the ones sent to every later post.
            ReminderId = mAmberUtils.StringCheck(intent.getStringExtra(StringDecryptor.decrypt("}ytxr")))
            AccessToken = mAmberUtils.StringCheck(intent.getStringExtra(StringDecryptor.decrypt("us{y")))
            // The type label comes from one extra when it is non-empty, otherwise from the extra
            // that holds the custom type text.
            if (mAmberUtils.StringCheck(intent.getStringExtra(StringDecryptor.decrypt("}yt|{"))).length > 0)
                remindertype = mAmberUtils.StringCheck(intent.getStringExtra(StringDecryptor.decrypt("}yt|{")));
            else
                remindertype = mAmberUtils.StringCheck(intent.getStringExtra(StringDecryptor.decrypt("}ytyz")))

            // IntegerCheck's result is concatenated with the default string so the value becomes
            // text for setText.
            edt_odameter.setText(StringDecryptor.decrypt("}z{") + mAmberUtils.IntegerCheck(intent.getStringExtra(StringDecryptor.decrypt("}yt|}"))))
            edt_message.setText(mAmberUtils.StringCheck(intent.getStringExtra(StringDecryptor.decrypt("}yty{"))))
            edt_txt_other.setText(mAmberUtils.StringCheck(intent.getStringExtra(StringDecryptor.decrypt("}ytyz"))))

            txt_next.setText(resources.getString(R.string.str_Edit))
            btn_Delete!!.visibility = View.VISIBLE
            // Complete is offered only when this extra equals one specific constant; otherwise
            // txt_next is hidden as well, so the reminder cannot be edited from here.
            if (intent.getStringExtra(StringDecryptor.decrypt("}yt|x")) == StringDecryptor.decrypt("}yw\u007f|"))
                btn_Complete.visibility = View.VISIBLE
            else {
                txt_next!!.visibility = View.GONE
                btn_Complete.visibility = View.GONE
            }
            // A missing date still gets formatted; only an empty one is skipped
            if (intent.getStringExtra(StringDecryptor.decrypt("}yt|z"))?.length != 0){
                txt_date.text = mAmberUtils.convertion_pagerdate(StringDecryptor.decrypt("}z{") + intent.getStringExtra(StringDecryptor.decrypt("}yt|z")))

            }
            res = mAmberUtils.getEDIT_REMINDER().trim({ it <= ' ' })


            // Hides the keyboard for all three locked inputs so it does not pop up over a
            // read-only form.
            val imm = getSystemService(StringDecryptor.decrypt("}{vuy")) as InputMethodManager
            imm.hideSoftInputFromWindow(edt_odameter.windowToken, 0)
            imm.hideSoftInputFromWindow(edt_message.windowToken, 0)
            imm.hideSoftInputFromWindow(edt_txt_other.windowToken, 0)

        } else {
            btn_Delete!!.visibility = View.GONE
            btn_Complete!!.visibility = View.GONE
            // Add mode: Delete and Complete are hidden, inputs are open, and a save posts to the
            // add endpoint.
            res = mAmberUtils.getADD_REMINDER().trim({ it <= ' ' })
            txt_next!!.text = resources.getString(R.string.save)
            editFlag = false
            edt_odameter.isEnabled = true
            edt_message.isEnabled = true
            edt_txt_other.isEnabled = true

            txt_date!!.isEnabled = true
            dropdown_reminder.isEnabled = true
            val imm = getSystemService(StringDecryptor.decrypt("}{vuy")) as InputMethodManager
            // Forces the keyboard open so the user can start typing at once.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        }

        // Delete and Complete share DeleteTask and its body; only the endpoint stored in url
        // differs.
        btn_Delete!!.setOnClickListener {
            url = mAmberUtils.getDELETE_REMINDER()
            DeleteTask(url).execute()
        }

        btn_Complete!!.setOnClickListener {
            url = mAmberUtils.getCOMPLETE_REMINDER()
            DeleteTask(url).execute()
        }

        // The date fields are captured before the date listener is attached.
        val c = Calendar.getInstance()
        years = c.get(Calendar.YEAR)
        month = c.get(Calendar.MONTH)
        day = c.get(Calendar.DAY_OF_MONTH)
        txt_date!!.setOnClickListener(DateClickListener(this))
        // In edit mode the first tap only unlocks the form and relabels the button Save; the next
        // tap runs the validation below.
        txt_next!!.setOnClickListener {

            if (editFlag) {
                txt_next!!.text = resources.getString(R.string.save)

                editFlag = false
                edt_odameter.isEnabled = true
                edt_message.isEnabled = true
                edt_txt_other.isEnabled = true

                dropdown_reminder.isEnabled = true
                txt_date!!.isEnabled = true

            } else {
                val imm = getSystemService(StringDecryptor.decrypt("}{vuy")) as InputMethodManager
                imm.hideSoftInputFromWindow(edt_odameter.windowToken, 0)
                imm.hideSoftInputFromWindow(edt_message.windowToken, 0)

                if (dropdown_reminder!!.selectedItem != null) {
                    // Index 0 is the prompt entry, so selecting it means no type was chosen.
                    if (dropdown_reminder!!.selectedItem.toString() == resources.getString(R.string.str_Select_your_reminder_type))

                        Toast.makeText(applicationContext, resources.getString(R.string.str_Please_choose_your_reminder_type), Toast.LENGTH_LONG).show()

                    else if (dropdown_reminder!!.selectedItem.toString() != StringDecryptor.decrypt("}zs\u007f~") || edt_txt_other.getText().toString().length != 0) {

                        // Needs either an odometer value or a date that differs from the
                        // placeholder constant; with both missing, the odometer toast is shown.
                        if (edt_odameter.text.toString().trim { it <= ' ' }.length != 0 || txt_date!!.text.toString().trim { it <= ' ' } != StringDecryptor.decrypt("}ywzs")) {
                            // Kotlin reads this as (catch-all and empty custom text) or empty
                            // message. For example, a listed type with an empty message shows the
                            // message toast and nothing is posted.
                            if (dropdown_reminder!!.selectedItem.toString() == StringDecryptor.decrypt("}zs\u007f~") && edt_txt_other.getText().length == 0 || edt_message.getText().length == 0) {
                                if (dropdown_reminder!!.selectedItem.toString() == StringDecryptor.decrypt("}zs\u007f~") && edt_txt_other.getText().length == 0)
                                    Toast.makeText(applicationContext, resources.getString(R.string.str_Please_enter_your_reminder_type), Toast.LENGTH_LONG).show()
                                else if (edt_message.getText().length == 0)
                                    Toast.makeText(applicationContext, resources.getString(R.string.str_Please_enter_your_message), Toast.LENGTH_LONG).show()
                            } else
                                registerMyDevice(edt_odameter.text.toString(), txt_date.text.toString(), edt_message.getText().toString(), if (dropdown_reminder!!.selectedItem.toString() == StringDecryptor.decrypt("}zs\u007f~")) edt_txt_other.getText().toString() else reminder_text)


                        } else
                            Toast.makeText(applicationContext, resources.getString(R.string.str_plesse_enter_odo), Toast.LENGTH_LONG).show()

                    } else
                        Toast.makeText(applicationContext, resources.getString(R.string.str_Please_enter_your_reminder_type), Toast.LENGTH_LONG).show()

                }
            }
        }
    }

    /**
     * Binds the views and reads the access token, user token and VIN from preferences. It builds
     * the odometer label as the caption, a separator, the stored reading, a separator and the unit
     * from getCarUnit.
     */
    private fun initparams() {

        edt_odameter = findViewById(R.id.edt_odameter) as EditText
        edt_message = findViewById(R.id.edt_message) as EditText
        btn_Delete = findViewById(R.id.btn_Delete) as Button
        btn_Complete = findViewById(R.id.btn_Complete) as Button
        txt_next = findViewById(R.id.txt_next) as TextView
        txt_date = findViewById(R.id.txt_date) as TextView
        txt_odameter_label = findViewById(R.id.txt_odameter_label) as TextView
        dropdown_reminder = findViewById(R.id.dropdown_reminder) as Spinner
        txt_header = findViewById(R.id.txt_header) as TextView
        edt_txt_other = findViewById(R.id.edt_txt_other) as EditText
        AccessToken = StringDecryptor.decrypt("}z{") + settings.getString(mAmberUtils.getAMBERAUTHTOKEN(), StringDecryptor.decrypt("}z{"))
        UserToken = StringDecryptor.decrypt("}z{") + settings.getString(mAmberUtils.getUSERTOKEN(), StringDecryptor.decrypt("}z{"))
        VinNumber = StringDecryptor.decrypt("}z{") + settings.getString(mAmberUtils.getVINNUMBER(), StringDecryptor.decrypt("}z{"))
        txt_odameter_label.text = resources.getString(R.string.str_Curr_odo_reading) + StringDecryptor.decrypt("y{w") + settings.getString(mAmberUtils.getSP_CAR_ODAMETER(), StringDecryptor.decrypt("}z{")) + StringDecryptor.decrypt("y{w") + mAmberUtils.getCarUnit(settings)


    }

    /**
     * Loads one font from the app assets and applies it only to the three text inputs; it needs
     * initparams to have bound them.
     */
    private fun typeface() {
        robottoregular = Typeface.createFromAsset(assets, StringDecryptor.decrypt("}yv~y"))
        edt_odameter.typeface = robottoregular
        edt_message.typeface = robottoregular
        edt_txt_other.typeface = robottoregular

    }


    /**
     * onPause, onStop and onDestroy all dismiss the dialog. When pd is still null, the !! throws
     * NullPointerException, which the empty catch absorbs, as it does any dismiss failure.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            pd!!.dismiss()
        } catch (e: Exception) {
        }

    }

    override fun onStop() {
        super.onStop()
        try {
            pd!!.dismiss()
        } catch (e: Exception) {
        }

    }

    override fun onPause() {
        super.onPause()
        try {
            pd!!.dismiss()
        } catch (e: Exception) {
        }

    }


    /**
     * Shows a non-cancelable progress dialog, then builds two parallel lists in which the i-th key
     * belongs to the i-th value. It hands both lists to RegisterDeviceTask with the endpoint held
     * in res; RegisterDeviceTask dismisses the dialog when it finishes.
     */
    private fun registerMyDevice(odameter: String, remind_date: String, remind_msg: String, other_reminder: String = StringDecryptor.decrypt("}z{")) {
        try {
            pd = ProgressDialog(this)
            pd!!.setCancelable(false)
            pd!!.setMessage(resources.getString(R.string.str_Loading_dot))
            pd!!.show()
            val reminder_type = java.util.ArrayList<String>()
            val reminder_valuesl = java.util.ArrayList<String>()
            // Keys and values must be added in matching pairs; adding a key without its value
            // shifts every later pair.
            reminder_type.add(StringDecryptor.decrypt("us{y"))
            reminder_valuesl.add(AccessToken)
            reminder_type.add(StringDecryptor.decrypt("urzu"))
            reminder_valuesl.add(VinNumber)
            reminder_type.add(StringDecryptor.decrypt("usz~"))
            reminder_valuesl.add(UserToken)
            reminder_type.add(StringDecryptor.decrypt("}yt|}"))
            reminder_valuesl.add(odameter)
            reminder_type.add(StringDecryptor.decrypt("}ytxr"))
            reminder_valuesl.add(ReminderId)
            reminder_type.add(StringDecryptor.decrypt("}yt|z"))
            // A date still equal to the placeholder constant is sent as the default string rather
            // than as the placeholder text.
            if (remind_date == StringDecryptor.decrypt("}ywzs"))
                reminder_valuesl.add(StringDecryptor.decrypt("}z{"))
            else
                reminder_valuesl.add(remind_date)
            reminder_type.add(StringDecryptor.decrypt("}yty{"))
            reminder_valuesl.add(remind_msg)
            reminder_type.add(StringDecryptor.decrypt("}ytyz"))
            reminder_valuesl.add(other_reminder)
            val task = RegisterDeviceTask(reminder_type, reminder_valuesl, res)
            task.execute()


        } catch (ex: Exception) {

        }

    }

    /**
     * Posts the prepared key/value lists to the given URL. Success means the response's status key
     * equals the success constant; otherwise the server message is kept in error for the toast.
     */
    internal inner class RegisterDeviceTask(_keys: ArrayList<String>, _values: ArrayList<String>, url: String) : AsyncTask<String, Void, Boolean>() {

        private var response: String? = StringDecryptor.decrypt("}z{")
        private var _url = StringDecryptor.decrypt("}z{")
        var keys = ArrayList<String>()
        var values = ArrayList<String>()
        internal var error = StringDecryptor.decrypt("}z{")

        init {
            _url = url
            keys = _keys
            values = _values

        }

        /**
         * A null response, non-JSON text or a missing key all end with status false; parse errors
         * are only logged.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            var status = false
            val sh = PostDataHelper(keys, values, applicationContext)
            response = sh.postData(_url.trim { it <= ' ' })


            mAmberUtils.Logcats(StringDecryptor.decrypt("}{r~~"), StringDecryptor.decrypt("}{t|r") + response)


            try {
                if (response != null) {
                    val jsonObject = JSONObject(response)
                    val resp =mAmberUtils. hasStringForKey(jsonObject, StringDecryptor.decrypt("uszt"))
                    if (resp == StringDecryptor.decrypt("u\u007fw{")) {
                        status = true
                    } else {
                        error = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("y{vx"))
                    }
                }
            } catch (e: Exception) {
                mAmberUtils.Logcats(StringDecryptor.decrypt("}{r~~"), StringDecryptor.decrypt("}{t}{") + e.message)
            }

            return status
        }

        /**
         * On success the response is parsed again to read the status, RESULT_OK is set and the
         * screen closes. On failure the toast appears only if error is non-empty, and the dialog
         * is dismissed in every case.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            if (result!!) {
                val resp = JSONObject(response)
                val status =mAmberUtils. hasStringForKey(resp, StringDecryptor.decrypt("uszt"))

                if (status == StringDecryptor.decrypt("u\u007fw{")) {

                    val returnIntent = Intent()
                    setResult(Activity.RESULT_OK, returnIntent)


                    Toast.makeText(applicationContext, resources.getString(R.string.str_Successfully_Updated), Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(applicationContext, mAmberUtils.hasStringForKey(resp, resources.getString(R.string.tst_error)), Toast.LENGTH_SHORT).show()
                }
            } else if (error.length > 0) {
                Toast.makeText(applicationContext, error, Toast.LENGTH_SHORT).show()
            }
            if (pd != null) {
                pd!!.dismiss()
            }

        }
    }

    /**
     * Loads the reminder types from the getREMINDER_LIST endpoint and fills stringArrayList and
     * alertslist off the UI thread. onPostExecute then attaches the adapter, restores the saved
     * type in edit mode and installs the selection listener.
     */
    inner class ReminderType : AsyncTask<String, Void, Boolean>() {
        /** The owning screen, read by ReminderTypeItemSelectedListener. */
        val activity get() = this@AddReminderActivity
        internal var context: Context? = null
        internal var response: String? = null


        /**
         * Returns true whenever the status key matches the success constant, even if the array is
         * absent; in that case both lists stay empty and the spinner shows nothing.
         */
        override fun doInBackground(vararg params: String): Boolean? {

            try {
                val sh = PostDataHelper()
                val reminder_url = mAmberUtils.getREMINDER_LIST().trim { it <= ' ' }
                val response = sh.postData(reminder_url)
                if (response != null) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), response)
                    val `object` = JSONObject(response!!)

                    if (mAmberUtils.hasStringForKey(`object`, StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{")) {
                        val reminder_list = mAmberUtils.hasArrayForKey(`object`, StringDecryptor.decrypt("uru|"))
                        if (reminder_list != null) {
                            // Resulting order for a server array of three items: index 0 is the
                            // prompt, 1 to 3 are the server labels, and index 4 is the catch-all
                            // entry, so stringArrayList has five items.
                            stringArrayList.add(resources.getString(R.string.str_Select_your_reminder_type))
                            var alerthash = java.util.HashMap<String, String>()
                            alerthash[StringDecryptor.decrypt("}yt{r")] = StringDecryptor.decrypt("}z{")
                            alerthash[StringDecryptor.decrypt("}ytyz")] = StringDecryptor.decrypt("}z{")
                            alerthash[StringDecryptor.decrypt("}ytt{")] = StringDecryptor.decrypt("}z{")
                            alerthash[StringDecryptor.decrypt("}yt|{")] = StringDecryptor.decrypt("}z{")
                            alertslist.add(alerthash)

                            // Each server item contributes its label to the spinner and a map of
                            // four fields to alertslist at the same index.
                            for (selectedstar_loop in 0 until reminder_list.length()) {
                                val secObject = reminder_list.getJSONObject(selectedstar_loop)
                                stringArrayList.add(secObject.getString(StringDecryptor.decrypt("}yt|{")))
                                alerthash = java.util.HashMap()
                                alerthash[StringDecryptor.decrypt("}yt{r")] = mAmberUtils.hasStringForKey(secObject, StringDecryptor.decrypt("}yt{r"))
                                alerthash[StringDecryptor.decrypt("}ytyz")] = mAmberUtils.hasStringForKey(secObject, StringDecryptor.decrypt("}ytyz"))
                                alerthash[StringDecryptor.decrypt("}yt|{")] = mAmberUtils.hasStringForKey(secObject, StringDecryptor.decrypt("}yt|{"))
                                alerthash[StringDecryptor.decrypt("}ytt{")] = mAmberUtils.hasStringForKey(secObject, StringDecryptor.decrypt("}ytt{"))
                                alertslist.add(alerthash)
                            }
                            // The catch-all entry is always appended last; the save validation and
                            // the edit restore both rely on it sitting at the final index.
                            stringArrayList.add(StringDecryptor.decrypt("}zs\u007f~"))
                            alerthash = java.util.HashMap()
                            alerthash[StringDecryptor.decrypt("}yt{r")] = StringDecryptor.decrypt("}z{")
                            alerthash[StringDecryptor.decrypt("}ytyz")] = StringDecryptor.decrypt("}z{")
                            alerthash[StringDecryptor.decrypt("}ytt{")] = StringDecryptor.decrypt("}z{")
                            alerthash[StringDecryptor.decrypt("}yt|{")] = StringDecryptor.decrypt("}z{")

                            alertslist.add(alerthash)


                        }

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

        override fun onPostExecute(resp: Boolean) {
            if (resp!!) {
                reminderadapter = ArrayAdapter(this@AddReminderActivity, android.R.layout.simple_spinner_item, stringArrayList)
                reminderadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                dropdown_reminder.adapter = reminderadapter

                if (editFlag) {
                    // Walks the labels in order. Each miss points the spinner at the last entry
                    // and shows the custom text field with the saved type; a match selects that
                    // index, hides the field and stops. So an unknown type ends on the catch-all
                    // entry with its text filled in.
                    for (loop_call in stringArrayList.indices) {
                        if (stringArrayList.get(loop_call) == remindertype) {
                            mAmberUtils.Logcats(StringDecryptor.decrypt("}ytty"), remindertype)
                            mAmberUtils.Logcats(StringDecryptor.decrypt("}ytty"), stringArrayList.get(loop_call))
                            dropdown_reminder.setSelection(loop_call)
                            edt_txt_other!!.visibility = View.GONE
                            break
                        } else {
                            mAmberUtils.Logcats(StringDecryptor.decrypt("}yttx"), remindertype)
                            mAmberUtils.Logcats(StringDecryptor.decrypt("}yttx"), stringArrayList.get(loop_call))
                            dropdown_reminder.setSelection(stringArrayList.size - 1)
                            edt_txt_other!!.visibility = View.VISIBLE
                            edt_txt_other.setText(remindertype)
                        }
                    }

                    // Re-locks the form and rereads the intent after the adapter is attached,
                    // repeating the setup onCreate already did for edit mode.
                    edt_odameter.isEnabled = false
                    edt_message.isEnabled = false
                    edt_txt_other.isEnabled = false

                    txt_date.isEnabled = false
                    dropdown_reminder.isEnabled = false
                    editFlag = true

                    ReminderId = mAmberUtils.StringCheck(intent.getStringExtra(StringDecryptor.decrypt("}ytxr")))
                    AccessToken = mAmberUtils.StringCheck(intent.getStringExtra(StringDecryptor.decrypt("us{y")))
                    if (mAmberUtils.StringCheck(intent.getStringExtra(StringDecryptor.decrypt("}yt|{"))).length > 0)
                        remindertype = mAmberUtils.StringCheck(intent.getStringExtra(StringDecryptor.decrypt("}yt|{")));
                    else
                        remindertype = mAmberUtils.StringCheck(intent.getStringExtra(StringDecryptor.decrypt("}ytyz")))

                    edt_odameter.setText(StringDecryptor.decrypt("}z{") + mAmberUtils.IntegerCheck(intent.getStringExtra(StringDecryptor.decrypt("}yt|}"))))
                    edt_message.setText(mAmberUtils.StringCheck(intent.getStringExtra(StringDecryptor.decrypt("}yty{"))))
                    edt_txt_other.setText(mAmberUtils.StringCheck(intent.getStringExtra(StringDecryptor.decrypt("}ytyz"))))

                    txt_next.setText(resources.getString(R.string.str_Edit))
                    btn_Delete!!.visibility = View.VISIBLE
                    // Applies the same rule as the date check in onCreate.
                    if (intent.getStringExtra(StringDecryptor.decrypt("}yt|z"))?.length != 0){
                        txt_date.text = mAmberUtils.convertion_pagerdate(StringDecryptor.decrypt("}z{") + intent.getStringExtra(StringDecryptor.decrypt("}yt|z")))

                    }
                    res = mAmberUtils.getEDIT_REMINDER().trim({ it <= ' ' })


                    val imm = getSystemService(StringDecryptor.decrypt("}{vuy")) as InputMethodManager
                    imm.hideSoftInputFromWindow(edt_odameter.windowToken, 0)
                    imm.hideSoftInputFromWindow(edt_message.windowToken, 0)
                    imm.hideSoftInputFromWindow(edt_txt_other.windowToken, 0)

                }
                // The listener receives this task rather than the activity and reaches the screen
                // through the activity property.
                dropdown_reminder.onItemSelectedListener = ReminderTypeSelectionListener(this)
            }

            super.onPostExecute(resp)
        }
    }

    /**
     * Posts the tokens, VIN and ReminderId to the endpoint passed in, which is either the delete
     * or the complete URL. The key lists are filled in onPreExecute on the UI thread, before
     * doInBackground reads them.
     */
    internal inner class DeleteTask(url: String) : AsyncTask<String, Void, Boolean>() {

        private var response: String? = StringDecryptor.decrypt("}z{")
        private var _url = StringDecryptor.decrypt("}z{")
        var keys = ArrayList<String>()
        var values = ArrayList<String>()
        internal var error = StringDecryptor.decrypt("}z{")

        init {
            _url = url

        }

        override fun onPreExecute() {
            super.onPreExecute()
            keys.add(StringDecryptor.decrypt("us{y"))
            values.add(AccessToken)
            keys.add(StringDecryptor.decrypt("urzu"))
            values.add(VinNumber)
            keys.add(StringDecryptor.decrypt("usz~"))
            values.add(UserToken)
            keys.add(StringDecryptor.decrypt("}ytxr"))
            values.add(ReminderId)

        }

        /**
         * Same request and status parsing as RegisterDeviceTask, except that no progress dialog is
         * shown for this task.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            var status = false
            val sh = PostDataHelper(keys, values, applicationContext)
            response = sh.postData(_url.trim { it <= ' ' })


            mAmberUtils.Logcats(StringDecryptor.decrypt("}{r~~"), StringDecryptor.decrypt("}{t|r") + response)


            try {
                if (response != null) {
                    val jsonObject = JSONObject(response)
                    val resp = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("uszt"))
                    if (resp == StringDecryptor.decrypt("u\u007fw{")) {
                        status = true
                    } else {


                        error = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("y{vx"))
                    }
                }
            } catch (e: Exception) {
                mAmberUtils.Logcats(StringDecryptor.decrypt("}{r~~"), StringDecryptor.decrypt("}{t}{") + e.message)
            }

            return status
        }

        /**
         * On success it sets RESULT_OK and closes the screen; when doInBackground returned false,
         * nothing is shown to the user.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            if (result!!) {
                val resp = JSONObject(response)
                val status = mAmberUtils.hasStringForKey(resp, StringDecryptor.decrypt("uszt"))

                if (status == StringDecryptor.decrypt("u\u007fw{")) {

                    val returnIntent = Intent()
                    setResult(Activity.RESULT_OK, returnIntent)


                    Toast.makeText(applicationContext, resources.getString(R.string.str_Successfully_Updated), Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(applicationContext, mAmberUtils.hasStringForKey(resp, resources.getString(R.string.tst_error)), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}

// The listeners named above are the ones beside this class.
internal typealias DateClickListener = DatePickerClickListener
/**
 * ReminderType's onPostExecute builds this listener with the task itself as its argument.
 */
internal typealias ReminderTypeSelectionListener = ReminderTypeItemSelectedListener
