/*
 * Shows a dialog for choosing a trip's classification and saves the choice to the server. On
 * creation it reads the stored tokens, vehicle number and language, then runs TripTypeTask to
 * fetch the server's classification list and shows it below the fixed Personal, Business,
 * Unclassified and Other choices. Each choice builds a JSON body keyed by the chosen type that
 * wraps a string extra from the launching intent, and SelectTripTask posts it. On success that
 * task writes the label and colour into a view reached through Activity_TripsDetail's class name
 * and closes the activity. Both tasks share mProgressHUD, and the type and otherTripType fields
 * carry the selection from the click handler to onPostExecute.
 */
package com.torvenex.trips

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.LogStub
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Activity_Trip_Type : Activity() {
    internal var isBottom = true
    internal lateinit var d_type_unclassified: TextView
    internal lateinit var d_type_business: TextView
    internal lateinit var d_type_personal: TextView
    internal lateinit var d_type_other: TextView
    internal lateinit var d_submit: TextView
    internal lateinit var et_type_other: EditText
    internal var refresh = 0
    /**
     * These start from a decrypted default and are replaced in initparams, which runs before
     * either task is started, so the tasks always see the stored values.
     */
    private var AccessToken = StringDecryptor.decrypt("}z{")
    private var UserToken = StringDecryptor.decrypt("}z{")
    private var VinNumber = StringDecryptor.decrypt("}z{")
    /**
     * Holds the typed text or the tapped list row. SelectTripTask sends it on every request and
     * shows it as the label when the type is the "other" one.
     */
    private var otherTripType = StringDecryptor.decrypt("}z{")
    /**
     * Both are rebuilt from new objects on each click, so a request never carries entries from an
     * earlier selection.
     */
    internal var jsoninput = JSONObject()
    internal var jsonTripType = JSONArray()
    internal var your_array_list: List<String> = ArrayList()
    private var mProgressHUD: ProgressHUD? = null
    internal lateinit var settings: SharedPreferences
    /**
     * Set by every click handler just before SelectTripTask starts. onPostExecute reads it to pick
     * the label text and background colour.
     */
    var type = String()
    /**
     * Cleared and refilled by TripTypeTask on its background thread, then read on the main thread
     * in onPostExecute through the Weather wrapper.
     */
    internal var type_list = ArrayList<String>()

    /**
     * Kept so that onDestroy can cancel a save that is still running.
     */
    private var update_trip_type: AsyncTask<String, Void, Boolean>? = null

    private val triptypelist = ArrayList<HashMap<String, String>>()
    private lateinit var trip_type: AsyncTask<String, Void, Boolean>

    internal lateinit var popup_device_type: RelativeLayout
    internal lateinit var clasification_trip_type: ListView
    private var classification: String? = null
    val mAmberUtils = AmberUtils()

    internal lateinit var view_divider: View

    /**
     * Dialog for trip type selection (Personal, Business, Unclassified,
     * Other)
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_device_type)
        // Must run before the task below starts, because doInBackground reads the token fields and
        // the settings preferences.
        initparams()
        // The task's onPostExecute runs on the main thread after onCreate returns, and it looks up
        // the list view itself, so the findViewById calls below need not come first.
        trip_type = TripTypeTask().execute()


        // settings was already assigned in initparams. This fetches the same private preference
        // file again.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(),
            Context.MODE_PRIVATE)
        popup_device_type = findViewById(R.id.llty_popup_device_type)

        d_type_personal = findViewById(R.id.d_type_personal)
        d_type_business = findViewById(R.id.d_type_business)
        d_type_unclassified = findViewById(R.id.d_type_unclassified)
        d_type_other = findViewById(R.id.d_type_other)
        d_submit = findViewById(R.id.d_submit)

        et_type_other = findViewById(R.id.et_type_other)
        view_divider = findViewById(R.id.view_divider)
        clasification_trip_type = findViewById(R.id.clasification_trip_type)
        // Each fixed choice builds a body of the form {type: [{key: extra}]}. It is a one-entry
        // object whose value is a one-element array holding the intent's string extra. With
        // org.json, a missing extra makes put drop the key, which leaves the inner object empty.
        d_type_personal.setOnClickListener {
            type = StringDecryptor.decrypt("}ypu\u007f")
            try {
                val jobjInput_trip = JSONObject()
                jobjInput_trip.put(StringDecryptor.decrypt("}zt}}"), intent.getStringExtra(StringDecryptor.decrypt("}}t")))
                jsonTripType = JSONArray()
                jsonTripType.put(jobjInput_trip)
                jsoninput = JSONObject()
                jsoninput.put(type, jsonTripType)

            } catch (e: JSONException) {
            }
            mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}x{y~"))
            update_trip_type = SelectTripTask().execute(jsoninput.toString())
        }
        d_type_business.setOnClickListener {
            type = StringDecryptor.decrypt("}ypu|")
            try {
                val jobjInput_trip = JSONObject()
                jobjInput_trip.put(StringDecryptor.decrypt("}zt}}"), intent.getStringExtra(StringDecryptor.decrypt("}}t")))
                jsonTripType = JSONArray()
                jsonTripType.put(jobjInput_trip)
                jsoninput = JSONObject()
                jsoninput.put(type, jsonTripType)

            } catch (e: JSONException) {
            }
            mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}x{\u007fy"))
            update_trip_type = SelectTripTask().execute(jsoninput.toString())
        }
        d_type_unclassified.setOnClickListener {
            type = StringDecryptor.decrypt("}ypux")
            try {
                val jobjInput_trip = JSONObject()
                jobjInput_trip.put(StringDecryptor.decrypt("}zt}}"), intent.getStringExtra(StringDecryptor.decrypt("}}t")))
                jsonTripType = JSONArray()
                jsonTripType.put(jobjInput_trip)
                jsoninput = JSONObject()
                jsoninput.put(type, jsonTripType)

            } catch (e: JSONException) {
            }
            mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}x{yx"))
            update_trip_type = SelectTripTask().execute(jsoninput.toString())
        }
        // This only reveals the text field and the submit button. No request is sent until
        // d_submit is tapped.
        d_type_other.setOnClickListener {
            et_type_other.visibility = View.VISIBLE
            d_submit.visibility = View.VISIBLE
        }
        d_submit.setOnClickListener {
            type = StringDecryptor.decrypt("}x{xx")

            try {
                otherTripType = et_type_other.text.toString()
                // Empty input shows a toast and sends nothing. Otherwise the body is built like
                // the fixed choices, under the "other" type, and the typed text goes out as
                // otherTripType.
                if (otherTripType.isEmpty()) {
                    val toast = Toast.makeText(applicationContext,
                        resources.getString(R.string.str_Enter_your_trip_type),
                        Toast.LENGTH_SHORT)
                    toast.show()
                } else {
                    val jobjInput_trip = JSONObject()
                    jobjInput_trip.put(StringDecryptor.decrypt("}zt}}"), intent.getStringExtra(StringDecryptor.decrypt("}}t")))

                    // A local array is used here, so the jsonTripType field keeps its previous
                    // value.
                    val decsecond = JSONArray()
                    decsecond.put(jobjInput_trip)
                    jsoninput = JSONObject()
                    jsoninput.put(type, decsecond)
                    mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}x{y\u007f"))

                    update_trip_type = SelectTripTask().execute(jsoninput.toString())
                }
            } catch (e: JSONException) {
            }
        }
    }

    /**
     * Copies the auth token, user token and vehicle number from the private preferences named by
     * AmberUtils. They stay fixed for the activity's lifetime, so a token changed elsewhere is not
     * seen until the screen is reopened.
     */
    private fun initparams() {
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(),
            Context.MODE_PRIVATE)
        val emptyValue = StringDecryptor.decrypt("}z{")
        AccessToken =
            emptyValue + settings.getString(mAmberUtils.getAMBERAUTHTOKEN(),
                emptyValue)
        UserToken = emptyValue + settings.getString(mAmberUtils.getUSERTOKEN(), emptyValue)
        VinNumber = emptyValue + settings.getString(mAmberUtils.getVINNUMBER(), emptyValue)

    }

    public override fun onDestroy() {
        super.onDestroy()
        // Cancelling a running AsyncTask makes it call onCancelled instead of onPostExecute. The
        // detail label is then not updated and finish is not called again.
        if (update_trip_type != null) {
            if (update_trip_type?.status == AsyncTask.Status.RUNNING) {
                update_trip_type?.cancel(true)
            }
        }
        // Dismissing here keeps the dialog from outliving its activity window.
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }

    /**
     * An AsyncTask instance can execute only once, and every click creates a new one, so keys and
     * values never carry pairs from an earlier request. The two lists are parallel: index i of
     * keys names index i of values.
     */
    private inner class SelectTripTask : AsyncTask<String, Void, Boolean>() {
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Trip_Type,
                resources.getString(R.string.str_Loading_dot),
                true, true)
            // The dialog cannot be dismissed by the user while the request is in flight. Only
            // onPostExecute or onDestroy closes it.
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * The request is built as parallel lists: user token, access token, vehicle number, the
         * JSON body from params[0], the two "other" pairs and the language. The target URL is
         * trimmed of surrounding whitespace and control characters first. The result is true only
         * when the reply's status field exactly equals the status string. A null reply, a parse
         * error or any other exception gives false.
         */
        override fun doInBackground(vararg params: String): Boolean {
            val emptyValue = StringDecryptor.decrypt("}z{")
            val status = StringDecryptor.decrypt("u\u007fw{")

            try {
                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(UserToken)

                keys.add(StringDecryptor.decrypt("us{y"))
                values.add(AccessToken)

                keys.add(StringDecryptor.decrypt("urzu"))
                values.add(VinNumber)

                keys.add(StringDecryptor.decrypt("uxz}"))
                values.add(params[0])

                // otherTripType is a non-null String, so this branch runs on every request, for
                // the fixed types as well. It carries the last typed or tapped text.
                if (otherTripType != null) {
                    keys.add(StringDecryptor.decrypt("}x{z\u007f"))
                    values.add(status)


                    keys.add(StringDecryptor.decrypt("}x{z~"))
                    values.add(otherTripType)
                }

                keys.add(StringDecryptor.decrypt("urrx"))
                values.add(emptyValue + settings.getString(mAmberUtils.getLANGUAGE(), emptyValue))

                mAmberUtils.Logcats(StringDecryptor.decrypt("}x{z}"), params[0])
                val helper = PostDataHelper(keys, values, applicationContext)
                val resp = helper.postData(mAmberUtils.getUPDATE_TRIP_TYPE().trim { it <= ' ' })
                if (resp != null) {
                    LogStub.log(StringDecryptor.decrypt("}x{z|"), StringDecryptor.decrypt("}x{zs") + resp)
                    val resObj = JSONObject(resp)
                    val strStatus = mAmberUtils.hasStringForKey(resObj, StringDecryptor.decrypt("uszt"))
                    // Unlike TripTypeTask, this comparison is case-sensitive, so a reply that
                    // differs only in letter case counts as failure.
                    if (strStatus == status) {
                        return true
                    }
                }

            } catch (ex: Exception) {
            }

            return false
        }

        /**
         * doInBackground never returns null, so result!! holds. On false, the dialog closes and
         * the activity stays open with no message, so the user can pick again.
         */
        override fun onPostExecute(result: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (result!!) {
                if (type === StringDecryptor.decrypt("}ypu\u007f")) {
                    Activity_TripsDetail.selct_device_type.setText(
                        type)
                    Activity_TripsDetail.selct_device_type.setBackgroundColor(
                        resources.getColor(
                            R.color.device_type_pesonal))
                } else if (type === StringDecryptor.decrypt("}ypu|")) {
                    Activity_TripsDetail.selct_device_type.setText(
                        type)
                    Activity_TripsDetail.selct_device_type.setBackgroundColor(
                        resources.getColor(
                            R.color.device_type_business))
                } else if (type === StringDecryptor.decrypt("}ypux")) {
                    // Unclassified shows its own decrypted label rather than the type string,
                    // while the "other" branch below shows the user's text.
                    Activity_TripsDetail.selct_device_type.setText(StringDecryptor.decrypt("}xzx\u007f"))
                    Activity_TripsDetail.selct_device_type.setBackgroundColor(
                        resources.getColor(
                            R.color.device_type_unclasified))
                } else if (type === StringDecryptor.decrypt("}x{xx")) {
                    Activity_TripsDetail.selct_device_type.setText(otherTripType)
                    Activity_TripsDetail.selct_device_type.setBackgroundColor(
                        resources.getColor(
                            R.color.device_type_other))
                }

                // Runs only after a successful save, returning to the detail screen whose label
                // was just updated.
                finish()
            }
        }

    }

    /**
     * Posts the tokens, vehicle number and language to the list URL. Only when the reply's status
     * matches (ignoring case) does it clear type_list and add the classification field of each
     * array element in order. For example, a three-element array gives three rows.
     */
    inner class TripTypeTask : AsyncTask<String, Void, Boolean>() {
        internal var time: String? = null
        internal var address: String? = null
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Trip_Type,
                resources.getString(R.string.str_Loading_dot),
                true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg arg0: String): Boolean? {
            val emptyValue = StringDecryptor.decrypt("}z{")

            var resObj: JSONObject?
            var resp: String? = null
            try {
                val keys = ArrayList<String>()
                val values = ArrayList<String>()
                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(UserToken)

                keys.add(StringDecryptor.decrypt("us{y"))
                values.add(AccessToken)

                keys.add(StringDecryptor.decrypt("urzu"))
                values.add(VinNumber)

                keys.add(StringDecryptor.decrypt("urrx"))
                values.add(emptyValue + settings.getString(mAmberUtils.getLANGUAGE(), emptyValue))

                val helper = PostDataHelper(keys, values, applicationContext)
                resp = helper.postData(mAmberUtils.getTRIP_TYPE_LIST().trim { it <= ' ' })
                mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), resp)


                if (resp != null) {

                    resObj = JSONObject(resp)

                    if (mAmberUtils.hasStringForKey(resObj,
                            StringDecryptor.decrypt("uszt"))
                            .equals(StringDecryptor.decrypt("u\u007fw{"),
                                ignoreCase = true)
                    ) {
                        // If the array key is absent, hasArrayForKey's result is checked for null,
                        // and type_list keeps its previous contents.
                        val jar = mAmberUtils.hasArrayForKey(resObj, StringDecryptor.decrypt("~|r\u007f"))

                        if (jar != null) {
                            var jobj: JSONObject

                            triptypelist.clear()

                            type_list.clear()

                            var i = 0
                            val j = jar.length()

                            while (i < j) {
                                jobj = jar.getJSONObject(i)
                                // getString throws if an element lacks the key. The catch then
                                // returns false, and type_list keeps only the rows added before
                                // that element.
                                classification = jobj.getString(StringDecryptor.decrypt("}x{x}"))
                                type_list.add(
                                    emptyValue + classification)

                                i++
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                return false
            }

            // A null reply or an exception returns false. onPostExecute still builds the list,
            // possibly with no rows, and then shows an error.
            return resp != null
        }

        /**
         * The adapter and a header row are attached each time this runs. The header takes ListView
         * position 0, but getView still receives adapter positions, so the row titles line up. On
         * a false result the list is still built, possibly empty, and a toast follows.
         */
        override fun onPostExecute(resp: Boolean?) {
            if (mProgressHUD != null) {
                mProgressHUD!!.dismiss()
            }
            if (resp != null) {
                val weather_data = arrayOf<Weather>(Weather(type_list))
                val adapter = WeatherAdapter(this@Activity_Trip_Type,
                    R.layout.listview_header_row_triptype, weather_data)
                clasification_trip_type = findViewById<View>(R.id.clasification_trip_type) as ListView
                val header = layoutInflater.inflate(R.layout.listview_header_row_triptype, null)
                clasification_trip_type.addHeaderView(header)
                clasification_trip_type.adapter = adapter
                if (!resp) {
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_errorMessage), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Only data[0] is ever read, and here the array always has exactly one Weather wrapping
     * type_list. The row count is that list's size.
     */
    inner class WeatherAdapter(internal var context: Context, internal var layoutResourceId: Int, data: Array<Weather>) : BaseAdapter() {
        internal var weather: Weather? = null
        internal var data: Array<Weather>? = null


        init {
            this.data = data
        }

        override fun getCount(): Int {

            return data!![0].title.size

        }

        /**
         * Returning null and 0 is enough here because clicks are handled on each row's TextView,
         * not through the ListView's item listener.
         */
        override fun getItem(position: Int): Any? {

            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * Uses the view-holder pattern. A recycled row reuses its cached TextView, and the click
         * listener is set again on every bind so that a reused row sends the title for its current
         * position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {

            var row = convertView
            val holder: WeatherHolder
            if (row == null) {
                val inflater = (context as Activity).layoutInflater
                row = inflater.inflate(layoutResourceId, parent, false)
                holder = WeatherHolder()
                holder.txtTitle = row!!.findViewById<View>(R.id.tv_row) as TextView
                row.tag = holder
            } else {
                holder = row.tag as WeatherHolder
            }
            holder.txtTitle!!.text = data!![0].title[position]

            holder.txtTitle!!.setOnClickListener {

                // A tapped server row is saved as the "other" type, with the row's text as
                // otherTripType. SelectTripTask sends that text and, on success, shows it as the
                // label.
                type = StringDecryptor.decrypt("}x{xx")
                try {

                     otherTripType = data!![0].title[position]
                        val jobjInput_trip = JSONObject()
                        jobjInput_trip.put(StringDecryptor.decrypt("}zt}}"), intent.getStringExtra(StringDecryptor.decrypt("}}t")))

                        jsonTripType = JSONArray()
                        jsonTripType.put(jobjInput_trip)
                        jsoninput = JSONObject()
                        jsoninput.put(type, jsonTripType)
                        mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}x{x~"))
                        update_trip_type = SelectTripTask().execute(jsoninput.toString())

                } catch (e: JSONException) {
                }

            }
            return row

        }

        /**
         * Caches the row's TextView in the row's tag so recycled rows skip findViewById.
         */
        inner class WeatherHolder {

            internal var txtTitle: TextView? = null

            internal var txtView: View? = null

        }

    }

    /**
     * Keeps the passed list itself rather than a copy, so the adapter reads type_list directly.
     */
    inner class Weather(title: ArrayList<String>) {

        var title = ArrayList<String>()

        init {
            this.title = title


        }


    }

}
