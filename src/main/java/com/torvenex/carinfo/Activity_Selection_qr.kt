/*
 * Lets the user pick one part of a car description (brand, year, model, trim, vehicle type or
 * fuel) in a panel and saves it to shared preferences under paired plain and QR keys. onCreate
 * first binds views with initparams and loads the saved values with setCarValues. It then shows
 * the single panel named by an intent extra and, for the list panels, starts the matching
 * AsyncTask, which posts to a server endpoint and fills a list of string maps. Row taps, Next
 * buttons and search boxes update the selection fields and flags, and onClick and the veh_*
 * methods write preferences with commit and often close the screen. onDestroy dismisses the
 * progress view and cancels any task still running.
 */
package com.torvenex.carinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrafen.utils.FilterResultnterf
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

// Holds the screen's view references, adapters, list data, search state
// and the selected vehicle values.
/**
 * Shows exactly one picker section, chosen by an intent extra. Picking a brand, model, vehicle
 * type or year hands the value on and closes the screen.
 *
 * Activity holding the selection panels for brand, year, model, trim and vehicle, each with next
 * and close buttons. Every click on them is handled by this class as the View.OnClickListener.
 */
class Activity_Selection_qr : Activity(), View.OnClickListener, FilterResultnterf {
    /**
     * lst_brand, lst_model, lst_trim and lst_vehicle each get their adapter only in the matching
     * task's onPostExecute, and only when the loaded list has rows; until then the list shows
     * nothing and its item listener cannot fire.
     */
    private lateinit var lst_brand: ListView
    private lateinit var lst_model: ListView
    private lateinit var lst_trim: ListView
    private lateinit var lst_vehicle: ListView
    /**
     * Every close button leads to finish() in onClick. The Next buttons save the current pick or
     * the typed text, then either move on to the next panel (brand to year, year to model, model
     * to trim) or close the screen (trim, vehicle).
     */
    private lateinit var txt_close_brand: TextView
    private lateinit var txt_close_model: TextView
    private lateinit var txt_close_trim: TextView
    private lateinit var txt_close_vehicle: TextView
    private lateinit var txt_close_year: TextView
    private lateinit var txt_next_brand: TextView
    private lateinit var txt_next_model: TextView
    private lateinit var txt_next_trim: TextView
    private lateinit var txt_next_vehicle: TextView
    private lateinit var txt_next_year: TextView
    /**
     * Typing a fourth character here saves the year and closes the screen through the TextWatcher
     * set in onCreate, so the year Next button is only reached with shorter text.
     */
    private lateinit var edt_year_search: EditText
    /**
     * The search boxes filter their list. When no row was tapped (flag false) and the box is not
     * empty, the save paths store the box text as the name, with the default constant in place of
     * an id.
     */
    private var edt_search_brand: EditText? = null
    private var edt_search_model: EditText? = null
    private var edt_search_trim: EditText? = null
    private var edt_search_vehicle: EditText? = null
    private lateinit var tittle_car_trim: TextView
    /**
     * Three fixed fuel choices. A tap stores one constant under the QR fuel key only, leaves the
     * plain fuel key as it was, and closes the screen.
     */
    private lateinit var layout_txt_fuel_one: RelativeLayout
    private lateinit var layout_txt_fuel_two: RelativeLayout
    private lateinit var layout_txt_fuel_three: RelativeLayout

    /**
     * Like the views, reading settings before it is assigned throws.
     *
     * Set in initparams; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var settings: SharedPreferences
    /**
     * These lists are val, so their references never change and anything holding one sees in-place
     * edits; replacing contents means clearing and refilling the same list.
     *
     * Each row is a string map. One key in it marks whether the row is the current pick.
     */
    private val brandlist = ArrayList<HashMap<String, String>>()
    private val modellist = ArrayList<HashMap<String, String>>()
    private val trimlist = ArrayList<HashMap<String, String>>()
    private val vehiclelist = ArrayList<HashMap<String, String>>()

    /**
     * Assigned only in the tasks' onPostExecute when the list has rows. The brand watcher guards
     * with isInitialized, while the model, trim and vehicle watchers guard by list size.
     */
    internal lateinit var brandadapter: Brandadapter
    internal lateinit var modeladapter: Modeladapter
    internal lateinit var trimadapter: Trimadapter
    internal lateinit var vehicleadapter: Vehicleadapter

    private lateinit var txt_brandname_year: TextView
    private lateinit var img_logo_year: ImageView
    private lateinit var tv_select_vehicle_type_box: TextView
    private lateinit var outer_box_lay: LinearLayout
    /**
     * Each task's onPreExecute replaces this with a new non-cancelable progress view.
     * onPostExecute and onDestroy dismiss whichever one it holds last.
     */
    private var mProgressHUD: ProgressHUD? = null

    /**
     * Current selection. Each field starts at the shared default and is loaded by setCarValues in
     * onCreate. Row taps overwrite the plain fields, and the save paths write those plain values
     * to both the plain and _QR preference keys. The _qr fields here are assigned only by
     * setCarValues.
     */
    internal var brand_makeid: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var brand_makeid_qr: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var brand_makename: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var brand_makename_qr: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var brand_makelogo: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var brand_makelogo_qr: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var model_id: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var model_id_qr: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var model_name: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var model_name_qr: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var vehicle_name: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var vehicle_name_qr: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var trim_name: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var trim_name_qr: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var fuel: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var fuel_qr: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Task handles are kept so onDestroy can cancel them. BrandTask is stored in async_engine.
     */
    private var async_trim: AsyncTask<String, Void, Boolean>? = null
    /**
     * flag_trim, flag_model, flag_vehicle and flag_brand turn true when the user taps a row in
     * that list. In the save paths they decide between the picked values and the search box text.
     * Only the empty-list branches in the tasks' onPostExecute set any of them back to false.
     */
    private var flag_trim = false
    private var flag_model = false
    private var flag_vehicle = false

    /**
     * Supplies the preference file name and keys, endpoint URLs, the JSON lookup helpers
     * hasStringForKey and hasArrayForKey, and the Logcats logger used throughout.
     */
    val mAmberUtils = AmberUtils()
    /**
     * Picasso.get() returns the shared Picasso instance. It is used only to load the brand logo in
     * setCarValues.
     */
    val picasso = Picasso.get()
    private var async_vehicle: AsyncTask<String, Void, Boolean>? = null

    private var async_engine: AsyncTask<String, Void, Boolean>? = null

    private var async_model: AsyncTask<String, Void, Boolean>? = null

    private var flag_brand = false

    /**
     * str_year is loaded by setCarValues and replaced from the year box by veh_year or the year
     * Next button. ModelTask sends it prefixed with the default constant.
     */
    private var str_year_qr: String? = null
    private var str_year : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_carinfo_qr)
        // initparams must run before setCarValues, because setCarValues reads settings and writes
        // to the year header views. The panel switch below comes after both, so a task it starts
        // sees the loaded selection.
        initparams()
        setCarValues()

        // Smaller titles when the stored language matches
        if (settings.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")) {
            // setTextSize(float) uses scaled-pixel units, so 9f means 9sp.
            tittle_car_trim!!.setTextSize(9f)
            tv_select_vehicle_type_box!!.setTextSize(9f)
        }

        // Show only the section requested by the caller
        val intent: Intent? = getIntent()
        // getStringExtra returns null when the extra is missing. Kotlin's String?.equals then
        // returns false, so no branch runs and every panel keeps the visibility set in the layout.
        // Matching ignores case.
        if (intent != null) {
            // Each branch hides five panels and shows one. Brand, model, trim and vehicle start
            // their loader. The year branch only focuses its box, and the fuel branch starts
            // nothing because its three choices are fixed layouts.
            if(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("}{ry{"), true)){
                findViewById<View>(R.id.include_carbrand).visibility = View.VISIBLE
                findViewById<View>(R.id.include_caryear).visibility = View.GONE
                findViewById<View>(R.id.include_carmodel).visibility = View.GONE
                findViewById<View>(R.id.include_cartrim).visibility = View.GONE
                findViewById<View>(R.id.include_carvehicle).visibility = View.GONE
                findViewById<View>(R.id.include_car_fueltype).visibility = View.GONE
                // Only the section shown gets its task assigned. The other tasks stay null.
                async_engine = BrandTask().execute()
            }else if(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("}{ryy"), true)){
                findViewById<View>(R.id.include_carbrand).visibility = View.GONE
                findViewById<View>(R.id.include_caryear).visibility = View.VISIBLE
                findViewById<View>(R.id.include_carmodel).visibility = View.GONE
                findViewById<View>(R.id.include_cartrim).visibility = View.GONE
                findViewById<View>(R.id.include_carvehicle).visibility = View.GONE
                findViewById<View>(R.id.include_car_fueltype).visibility = View.GONE
                edt_year_search!!.requestFocus()
            }else if(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("}{ryx"), true)){
                findViewById<View>(R.id.include_carbrand).visibility = View.GONE
                findViewById<View>(R.id.include_caryear).visibility = View.GONE
                findViewById<View>(R.id.include_carmodel).visibility = View.VISIBLE
                findViewById<View>(R.id.include_cartrim).visibility = View.GONE
                findViewById<View>(R.id.include_carvehicle).visibility = View.GONE
                findViewById<View>(R.id.include_car_fueltype).visibility = View.GONE
                // ModelTask sends brand_makeid and str_year as loaded by setCarValues, so the
                // brand and year panels need not have run in this instance.
                async_model = ModelTask().execute()
            }else if(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("}{ry\u007f"), true)){
                findViewById<View>(R.id.include_carbrand).visibility = View.GONE
                findViewById<View>(R.id.include_caryear).visibility = View.GONE
                findViewById<View>(R.id.include_carmodel).visibility = View.GONE
                findViewById<View>(R.id.include_cartrim).visibility = View.VISIBLE
                findViewById<View>(R.id.include_carvehicle).visibility = View.GONE
                findViewById<View>(R.id.include_car_fueltype).visibility = View.GONE
                // TrimTask sends model_id as loaded from preferences by setCarValues, and
                // trim_name decides which row comes back pre-marked.
                async_trim = TrimTask().execute()
            }else if(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("}{ry~"), true)){
                findViewById<View>(R.id.include_carbrand).visibility = View.GONE
                findViewById<View>(R.id.include_caryear).visibility = View.GONE
                findViewById<View>(R.id.include_carmodel).visibility = View.GONE
                findViewById<View>(R.id.include_cartrim).visibility = View.GONE
                findViewById<View>(R.id.include_carvehicle).visibility = View.VISIBLE
                findViewById<View>(R.id.include_car_fueltype).visibility = View.GONE
                // VehicleTask sends only the user token. vehicle_name from setCarValues decides
                // which row is pre-marked.
                async_vehicle = VehicleTask().execute()
            }
            else if(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("}xut~"), true)){
                findViewById<View>(R.id.include_carbrand).visibility = View.GONE
                findViewById<View>(R.id.include_caryear).visibility = View.GONE
                findViewById<View>(R.id.include_carmodel).visibility = View.GONE
                findViewById<View>(R.id.include_cartrim).visibility = View.GONE
                findViewById<View>(R.id.include_carvehicle).visibility = View.GONE
                findViewById<View>(R.id.include_car_fueltype).visibility = View.VISIBLE
            }
        }

        // Tapping outer_box_lay closes the screen without writing any preference.
        outer_box_lay!!.setOnClickListener {
            finish()
        }

        // Clears the selection marker on every row, then marks the tapped one, so at most one row
        // in brandlist carries the picked value. The marker value is the same literal BrandTask
        // uses for its status check and for pre-marked rows.
        lst_brand!!.setOnItemClickListener { parent, view, position, id ->
            for (map: HashMap<String, String> in brandlist) {
                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))
            }
            flag_brand = true
            // The row map is fetched through the adapter and edited in place. notifyDataSetChanged
            // then redraws the list so the new mark shows.
            brandadapter.getItem(position).put(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
            )
            brandadapter.notifyDataSetChanged()

            // The keys are crossed relative to BrandTask's local names: brand_makeid reads the key
            // BrandTask calls key_makeheader, brand_makename reads key_makeid, and the logo comes
            // from the key it calls taskID. If a key is missing, toString() yields the text null.
            brand_makeid =
                brandadapter.getItem(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv\u007f"))
                    .toString().trim()
            brand_makename =
                brandadapter.getItem(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwx"))
                    .toString().trim()
            brand_makelogo =
                brandadapter.getItem(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwy"))
                    .toString().trim()
            txt_next_brand!!.setTextColor(getResources().getColor(R.color.car_headercolor))
            txt_next_brand!!.setEnabled(true)
            // veh_brand sees flag_brand already true, so it always saves the tapped row and
            // switches to the year panel. The finish() call right after then closes the screen.
            veh_brand()
            finish()
        }

        // Same reset-then-mark pattern as the brand list. model_id and model_name set here feed
        // both the model save and the TrimTask request.
        lst_model!!.setOnItemClickListener { parent, view, position, id ->
            for (map: HashMap<String, String> in modellist) {
                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))
            }
            flag_model = true
            modeladapter.getItem(position).put(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
            )
            modeladapter.notifyDataSetChanged()

            model_id =
                modeladapter.getItem(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"))
                    .toString().trim()
            model_name =
                modeladapter.getItem(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv~"))
                    .toString().trim()
            txt_next_model!!.setTextColor(getResources().getColor(R.color.car_headercolor))
            txt_next_model!!.setEnabled(true)
            // veh_model starts TrimTask with the model_id just set, saves the model and swaps
            // panels. The finish() call right after closes the screen.
            veh_model()
            finish()
        }

        // Same reset-then-mark pattern. Only the row's name is read, because VehicleTask keeps
        // nothing else per row.
        lst_vehicle!!.setOnItemClickListener { parent, view, position, id ->
            for (map: HashMap<String, String> in vehiclelist) {
                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))
            }
            flag_vehicle = true
            vehicleadapter.getItem(position).put(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
            )
            vehicleadapter.notifyDataSetChanged()

            vehicle_name =
                vehicleadapter.getItem(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}"))
                    .toString().trim()
            txt_next_vehicle!!.setTextColor(getResources().getColor(R.color.car_headercolor))
            // The Next label is replaced with a fixed constant once a vehicle is picked.
            txt_next_vehicle!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqt"))
            txt_next_vehicle!!.setEnabled(true)
            // veh_type saves vehicle_name to both the plain and QR keys and calls finish() itself.
            veh_type()
            finish()
        }

        // Unlike the other lists, a trim tap only records trim_name and fuel and enables Next.
        // Nothing reaches preferences until txt_next_trim is clicked.
        lst_trim!!.setOnItemClickListener { parent, view, position, id ->
            for (map: HashMap<String, String> in trimlist) {
                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))
            }
            flag_trim = true
            trimadapter.getItem(position).put(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
            )
            trimadapter.notifyDataSetChanged()

            trim_name =
                trimadapter.getItem(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzy"))
                    .toString().trim()
            fuel =
                trimadapter.getItem(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f"))
                    .toString().trim()
            txt_next_trim!!.setTextColor(getResources().getColor(R.color.car_headercolor))
            txt_next_trim!!.setEnabled(true)
        }

        // Filtering starts only once BrandTask has created the adapter. Text typed before that is
        // not re-applied when the adapter arrives.
        edt_search_brand!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (this@Activity_Selection_qr::brandadapter.isInitialized) {
                    brandadapter.getFilter().filter(s)
                }

            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

        })

        // Filters only when vehiclelist has rows. The adapter itself is assigned in
        // VehicleTask.onPostExecute.
        edt_search_vehicle!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (vehiclelist.size > 0)
                {
                    vehicleadapter.getFilter().filter(s)
                }

            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

        })

        // Fires on every edit. Once the text reaches 4 or more characters, for example after
        // typing 1 9 9 8, it enables Next, saves the year through veh_year and closes the screen.
        // The characters are not checked for digits.
        edt_year_search!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 4) {
                    txt_next_year!!.setEnabled(true)
                    txt_next_year!!.setTextColor(getResources().getColor(R.color.car_headercolor))
                    veh_year()
                    finish()
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s:CharSequence, start: Int, count: Int, after: Int) {
            }
        })

        // Filters only when modellist has rows. The adapter is assigned in
        // ModelTask.onPostExecute.
        edt_search_model!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (modellist.size > 0)
                {
                    modeladapter.getFilter().filter(s)
                }

            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

        })

        // Filters only when trimlist has rows. The adapter is assigned in TrimTask.onPostExecute.
        edt_search_trim!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s:CharSequence, start: Int, before: Int, count: Int) {
                if (trimlist.size > 0)
                {
                    trimadapter.getFilter().filter(s)
                }

            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

        })

    }

    /**
     * Dispatches by identity (===) against the stored view references, so only the views
     * registered in initparams reach a branch. Any other view falls through with no effect.
     */
    override fun onClick(v: View) {
        if (v === txt_next_brand) {
            val editor = settings.edit()

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty"), edt_search_brand!!.text.toString())

            // The tapped row is saved when one was picked or the box is empty; otherwise the typed
            // text is used. Example: the box holds Foo and no row was tapped, so flag_brand is
            // false and the length is 3, and the else branch runs.
            if (flag_brand || edt_search_brand!!.length() <= 0) {
                editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID,brand_makeid)
                editor.putString(mAmberUtils.SP_CAR_DUP_BRAND,brand_makename)
                editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE,brand_makelogo)

                editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID_QR,brand_makeid)
                editor.putString(mAmberUtils.SP_CAR_DUP_BRAND_QR,brand_makename)
                editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE_QR,brand_makelogo)
            }else {
                // Brand typed by the user: no id or logo known
                editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                editor.putString(mAmberUtils.SP_CAR_DUP_BRAND,edt_search_brand!!.text.toString())
                editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID_QR,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                editor.putString(mAmberUtils.SP_CAR_DUP_BRAND_QR,edt_search_brand!!.text.toString())
                editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE_QR,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            }
            // commit() writes synchronously, so the value logged next and the values reloaded by
            // setCarValues already include this save.
            editor.commit()

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty"), settings.getString(mAmberUtils.SP_CAR_DUP_BRAND,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))!!)

            val include_carbrand = findViewById<View>(R.id.include_carbrand)
            include_carbrand.visibility = View.GONE

            val include_caryear = findViewById<View>(R.id.include_caryear)
            include_caryear.visibility = View.VISIBLE

            // Reloads every field from preferences so the year panel header shows the brand just
            // saved, with its logo or the bundled drawable.
            setCarValues()

            edt_year_search!!.requestFocus()


        } else if(v === txt_close_brand){
            finish()
        }
        else if (v === txt_next_model) {
            val editor = settings.edit()
            // Same rule as the brand: the picked model when a row was tapped or the box is empty,
            // otherwise the typed text with the default constant as the id.
            if (flag_model || edt_search_model!!.length() <= 0) {
                editor.putString(mAmberUtils.SP_CAR_DUP_MODEL,model_name)
                editor.putString(mAmberUtils.SP_CAR_DUP_MODELID,model_id)

                editor.putString(mAmberUtils.SP_CAR_DUP_MODEL_QR,model_name)
                editor.putString(mAmberUtils.SP_CAR_DUP_MODELID_QR,model_id)
            } else {
                editor.putString(mAmberUtils.SP_CAR_DUP_MODEL,edt_search_model!!.text.toString())
                editor.putString(mAmberUtils.SP_CAR_DUP_MODELID,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                editor.putString(mAmberUtils.SP_CAR_DUP_MODEL_QR,edt_search_model!!.text.toString())
                editor.putString(mAmberUtils.SP_CAR_DUP_MODELID_QR,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            }
            editor.commit()

            val include_carmodel = findViewById<View>(R.id.include_carmodel)
            include_carmodel.visibility = View.GONE

            val include_cartrim = findViewById<View>(R.id.include_cartrim)
            include_cartrim.visibility = View.VISIBLE

            // TrimTask sends the model_id field, which the typed-text branch does not change, so
            // the request uses the last picked or loaded id.
            async_trim = TrimTask().execute(*arrayOf<String>())
        }else if (v === txt_close_model) {
            finish()
        } else if (v === txt_next_trim) {
            val editor = settings.edit()
            // Both branches store fuel. In the typed-text branch that is the fuel from the last
            // tapped trim, or from preferences if none was tapped.
            if (flag_trim || edt_search_trim!!.length() <= 0) {
                editor.putString(mAmberUtils.SP_CAR_DUP_TRIM,trim_name)
                editor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE,fuel)

                editor.putString(mAmberUtils.SP_CAR_DUP_TRIM_QR,trim_name)
                editor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE_QR,fuel)
            } else {
                editor.putString(mAmberUtils.SP_CAR_DUP_TRIM,edt_search_trim!!.text.toString())
                editor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE,fuel)

                editor.putString(mAmberUtils.SP_CAR_DUP_TRIM_QR,edt_search_trim!!.text.toString())
                editor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE_QR,fuel)
            }
            editor.commit()
            finish()
        }  else if (v === txt_next_vehicle) {
            val editor = settings.edit()
            // The picked name is used when a row was tapped or the box is empty; otherwise the
            // typed text goes to both keys.
            if (flag_vehicle || edt_search_vehicle!!.length() <= 0) {
                editor.putString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE,vehicle_name)
                editor.putString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE_QR,vehicle_name)
            } else {
                editor.putString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE,edt_search_vehicle!!.text.toString())
                editor.putString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE_QR,edt_search_vehicle!!.text.toString())
            }
            editor.commit()
            finish()
        }else if(v === txt_close_vehicle){
            finish()
        }else if(v === txt_close_trim){
            finish()
        }else if (v === txt_close_year) {
            finish()
        }else if (v === txt_next_year) {
            // Does the same save as veh_year, but instead of closing it reveals the model panel
            // and loads models for that year.
            str_year = edt_year_search!!.text.toString()
            val editor = settings.edit()
            editor.putString(mAmberUtils.SP_CAR_DUP_YEAR,str_year)
            editor.putString(mAmberUtils.SP_CAR_DUP_YEAR_QR,str_year)
            editor.commit()

            val include_caryear = findViewById<View>(R.id.include_caryear)
            include_caryear.visibility = View.GONE

            val include_carmodel = findViewById<View>(R.id.include_carmodel)
            include_carmodel.visibility = View.VISIBLE

            async_model = ModelTask().execute(*arrayOf<String>())
        } else if (v === layout_txt_fuel_one) {

            val editor = settings.edit()
            // Writes only the QR fuel key, so the plain fuel key keeps its earlier value.
            editor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE_QR,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xutz"))
            editor.commit()

            finish()
        }  else if (v === layout_txt_fuel_two) {

            val editor = settings.edit()
            editor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE_QR,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuty"))
            editor.commit()

            finish()
        }  else if (v === layout_txt_fuel_three) {

            val editor = settings.edit()
            editor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE_QR,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xutx"))
            editor.commit()

            finish()
        }
    }

    // Reads the saved car selection (plain and QR) from preferences, trims it,
    // and shows the brand name and logo.
    internal fun setCarValues() {
        // Every key falls back to this same default. trim { it <= ' ' } strips spaces and control
        // characters from both ends. The !! relies on getString returning the non-null default
        // when a key is absent.
        val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        brand_makeid = settings.getString(mAmberUtils.SP_CAR_DUP_MAKEID, defaultValue)!!.trim { it <= ' ' }
        brand_makename = settings.getString(mAmberUtils.SP_CAR_DUP_BRAND, defaultValue)!!.trim { it <= ' ' }
        brand_makelogo = settings.getString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE, defaultValue)!!.trim { it <= ' ' }
        str_year = settings.getString(mAmberUtils.SP_CAR_DUP_YEAR, defaultValue)!!.trim { it <= ' ' }
        model_name = settings.getString(mAmberUtils.SP_CAR_DUP_MODEL, defaultValue)!!.trim { it <= ' ' }
        model_id = settings.getString(mAmberUtils.SP_CAR_DUP_MODELID, defaultValue)!!.trim { it <= ' ' }
        trim_name = settings.getString(mAmberUtils.SP_CAR_DUP_TRIM, defaultValue)!!.trim { it <= ' ' }
        fuel = settings.getString(mAmberUtils.SP_CAR_DUP_FUELTYPE, defaultValue)!!.trim { it <= ' ' }
        vehicle_name = settings.getString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE, defaultValue)!!.trim { it <= ' ' }

        brand_makeid_qr = settings.getString(mAmberUtils.SP_CAR_DUP_MAKEID_QR, defaultValue)!!.trim { it <= ' ' }
        brand_makename_qr = settings.getString(mAmberUtils.SP_CAR_DUP_BRAND_QR, defaultValue)!!.trim { it <= ' ' }
        brand_makelogo_qr = settings.getString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE_QR, defaultValue)!!.trim { it <= ' ' }
        str_year_qr = settings.getString(mAmberUtils.SP_CAR_DUP_YEAR_QR, defaultValue)!!.trim { it <= ' ' }
        model_name_qr = settings.getString(mAmberUtils.SP_CAR_DUP_MODEL_QR, defaultValue)!!.trim { it <= ' ' }
        model_id_qr = settings.getString(mAmberUtils.SP_CAR_DUP_MODELID_QR, defaultValue)!!.trim { it <= ' ' }
        trim_name_qr = settings.getString(mAmberUtils.SP_CAR_DUP_TRIM_QR, defaultValue)!!.trim { it <= ' ' }
        fuel_qr = settings.getString(mAmberUtils.SP_CAR_DUP_FUELTYPE_QR, defaultValue)!!.trim { it <= ' ' }
        vehicle_name_qr = settings.getString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE_QR, defaultValue)!!.trim { it <= ' ' }
        txt_brandname_year!!.text = brand_makename

        // An empty logo value shows the bundled drawable. Any other value goes to Picasso, which
        // loads it asynchronously into the year header.
        if (brand_makelogo.length > 0) {
            picasso.load(brand_makelogo).into(img_logo_year)
        } else {
            img_logo_year!!.setImageResource(R.drawable.car_bmw_logo)
        }
    }

    /**
     * Binds every view field and registers the activity as the click listener for the Next, Close
     * and fuel views. The list views get their item listeners in onCreate instead. This must run
     * before anything reads settings or a view field.
     */
    internal fun initparams() {
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        lst_brand = findViewById<View>(R.id.lst_brand) as ListView
        lst_model = findViewById<View>(R.id.lst_model) as ListView
        lst_trim = findViewById<View>(R.id.lst_trim) as ListView
       
        lst_vehicle = findViewById<View>(R.id.lst_vehicle) as ListView


        layout_txt_fuel_one = findViewById<View>(R.id.layout_txt_fuel_one) as RelativeLayout
        layout_txt_fuel_two = findViewById<View>(R.id.layout_txt_fuel_two) as RelativeLayout
        layout_txt_fuel_three = findViewById<View>(R.id.layout_txt_fuel_three) as RelativeLayout
       

        // The brand panel's Next and Close buttons use the ids txt_next and txt_close.
        txt_next_brand = findViewById<View>(R.id.txt_next) as TextView
        txt_next_year = findViewById<View>(R.id.txt_next_year) as TextView
        edt_year_search=findViewById<View>(R.id.edt_year_search)as EditText
        txt_close_brand = findViewById<View>(R.id.txt_close) as TextView
        txt_close_year = findViewById<View>(R.id.txt_close_year) as TextView
      
        edt_search_brand=findViewById<View>(R.id.edt_search_brand)as EditText
        txt_brandname_year = findViewById<View>(R.id.txt_brandname_year) as TextView
        img_logo_year = findViewById<View>(R.id.img_logo_year) as ImageView
    
        edt_search_model=findViewById<View>(R.id.edt_search_model) as EditText
        txt_next_model = findViewById<View>(R.id.txt_next_model) as TextView
        txt_close_model = findViewById<View>(R.id.txt_close_model) as TextView
       
        edt_search_trim=findViewById<View>(R.id.edt_search_trim) as EditText
        txt_next_trim = findViewById<View>(R.id.txt_next_trim) as TextView
        txt_close_trim = findViewById<View>(R.id.txt_close_trim) as TextView


        edt_search_vehicle=findViewById<View>(R.id.edt_search_vehicle) as EditText
        outer_box_lay=findViewById<View>(R.id.outer_box_lay) as LinearLayout
        txt_next_vehicle = findViewById<View>(R.id.txt_next_vehicle) as TextView
        txt_close_vehicle = findViewById<View>(R.id.txt_close_vehicle) as TextView


        tittle_car_trim=findViewById<View>(R.id.tittle_car_trim) as TextView

        tv_select_vehicle_type_box=findViewById<View>(R.id.tv_select_vehicle_type_box) as TextView


        txt_close_brand.setOnClickListener(this)
        txt_next_brand.setOnClickListener(this)
        txt_next_year.setOnClickListener(this)
        txt_close_year.setOnClickListener(this)
        txt_close_model.setOnClickListener(this)
        txt_next_model.setOnClickListener(this)
        txt_next_trim.setOnClickListener(this)
        txt_close_trim.setOnClickListener(this)
        txt_next_vehicle.setOnClickListener(this)
        txt_close_vehicle.setOnClickListener(this)

        layout_txt_fuel_one.setOnClickListener(this)
        layout_txt_fuel_two.setOnClickListener(this)
        layout_txt_fuel_three.setOnClickListener(this)
       
    }

    /**
     * Only tasks in the RUNNING state are cancelled. cancel(true) interrupts the background
     * thread, and a cancelled AsyncTask calls onCancelled instead of onPostExecute, so its
     * progress and button code does not run afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }

        if (async_engine != null) {
            if (async_engine!!.status == AsyncTask.Status.RUNNING) {
                async_engine!!.cancel(true)
            }
        }

        if (async_model != null) {
            if (async_model!!.status == AsyncTask.Status.RUNNING) {
                async_model!!.cancel(true)
            }
        }

        if (async_trim != null) {
            if (async_trim!!.status == AsyncTask.Status.RUNNING) {
                async_trim!!.cancel(true)
            }
        }

        if (async_vehicle != null) {
            if (async_vehicle!!.status == AsyncTask.Status.RUNNING) {
                async_vehicle!!.cancel(true)
            }
        }
    }

    /**
     * Performs the same steps as the txt_next_brand branch of onClick; a change to one needs the
     * same change in the other.
     */
    fun veh_brand() {
        val editor = settings.edit()

        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty"), edt_search_brand!!.text.toString())

        if (flag_brand || edt_search_brand!!.length() <= 0) {

            editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID,brand_makeid)
            editor.putString(mAmberUtils.SP_CAR_DUP_BRAND,brand_makename)
            editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE,brand_makelogo)

            editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID_QR,brand_makeid)
            editor.putString(mAmberUtils.SP_CAR_DUP_BRAND_QR,brand_makename)
            editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE_QR,brand_makelogo)
        }else {
            // Brand typed by the user: no id or logo known
            editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor.putString(mAmberUtils.SP_CAR_DUP_BRAND,edt_search_brand!!.text.toString())
            editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

            editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID_QR,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor.putString(mAmberUtils.SP_CAR_DUP_BRAND_QR,edt_search_brand!!.text.toString())
            editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE_QR,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        }
        editor.commit()

        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty"), settings.getString(mAmberUtils.SP_CAR_DUP_BRAND,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))!!)

        val include_carbrand = findViewById<View>(R.id.include_carbrand)
        include_carbrand.visibility = View.GONE

        val include_caryear = findViewById<View>(R.id.include_caryear)
        include_caryear.visibility = View.VISIBLE

        setCarValues()

        edt_year_search!!.requestFocus()

    }

    /**
     * TrimTask is started before the preferences are written. It sends the model_id field, not the
     * stored value, so this order does not change the request.
     */
    fun veh_model() {
        async_trim = TrimTask().execute()

        val editor = settings.edit()
        if (flag_model || edt_search_model!!.length() <= 0) {
            editor.putString(mAmberUtils.getSP_CAR_DUP_MODEL(), model_name)
            editor.putString(mAmberUtils.getSP_CAR_DUP_MODELID(), model_id)

            editor.putString(mAmberUtils.getSP_CAR_DUP_MODEL_QR(), model_name)
            editor.putString(mAmberUtils.getSP_CAR_DUP_MODELID_QR(), model_id)
        } else {
            editor.putString(mAmberUtils.getSP_CAR_DUP_MODEL(), edt_search_model!!.text.toString())
            editor.putString(
                mAmberUtils.getSP_CAR_DUP_MODELID(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )

            editor.putString(mAmberUtils.getSP_CAR_DUP_MODEL_QR(), edt_search_model!!.text.toString())
            editor.putString(
                mAmberUtils.getSP_CAR_DUP_MODELID_QR(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )
        }
        editor.commit()
        findViewById<View>(R.id.include_carmodel).setVisibility(View.GONE)
        findViewById<View>(R.id.include_cartrim).setVisibility(View.VISIBLE)
    }

    /**
     * Unlike the year Next button, this starts no ModelTask. Its only caller closes the screen
     * right after.
     */
    fun veh_year() {
        str_year = edt_year_search!!.text.toString()
        val editor = settings.edit()

        editor.putString(mAmberUtils.getSP_CAR_DUP_YEAR(), str_year)
        editor.putString(mAmberUtils.getSP_CAR_DUP_YEAR_QR(), str_year)
        editor.commit()

        findViewById<View>(R.id.include_caryear).setVisibility(View.GONE)
        findViewById<View>(R.id.include_carmodel).setVisibility(View.VISIBLE)

    }

    /**
     * Saves the vehicle type with the same picked-or-typed rule as the vehicle Next button, then
     * closes the screen.
     */
    fun veh_type() {
        val editor = settings.edit()
        if (flag_vehicle || edt_search_vehicle!!.length() <= 0) {
            editor.putString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE(), vehicle_name)
            editor.putString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE_QR(), vehicle_name)
        } else {
            editor.putString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE(), edt_search_vehicle!!.text.toString())
            editor.putString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE_QR(), edt_search_vehicle!!.text.toString())
        }
        editor.commit()
        finish()
    }

    /**
     * EngineTask is a nested class and so holds no reference to the activity. ModelTask,
     * TrimTask and VehicleTask are inner classes and do hold one.
     */
    class EngineTask : AsyncTask<String, Void, Boolean>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun onPostExecute(param: Boolean?) {
        }

        override fun doInBackground(vararg strings: String): Boolean? {
            return true
        }
    }

    // Loads the car brands and marks the one matching the saved make.
    inner class BrandTask : AsyncTask<String, Void, Boolean>() {

        /**
         * Parallel lists: keys[i] pairs with values[i] in the request PostDataHelper sends. Each
         * task instance fills them once, and a new task is created for every load, so they never
         * grow across requests.
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(
                this@Activity_Selection_qr,
                resources.getString(R.string.str_Loading_dot), true, true
            )
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Clears and refills brandlist on the background thread. It returns true whenever the
         * status matches, even when the array is missing and the list stays empty, and false on a
         * null response, a status mismatch or any exception.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val taskID = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwy")
            val key_status = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
            val key_token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            val key_makeid = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwx")
            val key_makeheader = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv\u007f")
            try {
                var i: Int
                this@Activity_Selection_qr.brandlist.clear()

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                // The token value is the default constant followed by the stored token, or by the
                // default again when no token is stored.
                values.add(key_token + settings.getString(mAmberUtils.getUSERTOKEN(), key_token))

                val helper = PostDataHelper(keys, values, applicationContext)
                // A null response skips the parsing and ends in false.
                val brandresponse = helper.postData(mAmberUtils.getCARBRANDS().trim { it <= ' ' })
                // read from json function
                if (brandresponse != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), brandresponse)
                    val `object` = JSONObject(brandresponse)
                    // The status is compared, ignoring case, with the same constant that marks
                    // selected rows.
                    if (mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                            .equals(key_status, ignoreCase = true)
                    ) {
                        val groupArray = mAmberUtils.hasArrayForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urvx"))

                        if (groupArray != null) {
                            var mapList = HashMap<String, String>()
                            i = 0
                            val limit = groupArray.length()
                            while (i < limit) {
                                val jsonobject = groupArray.getJSONObject(i)
                                mapList[key_makeheader] = mAmberUtils.hasStringForKey(jsonobject, key_makeheader)
                                mapList[key_makeid] = mAmberUtils.hasStringForKey(jsonobject, key_makeid)

                                // A row is pre-marked only when both its trimmed name and its
                                // trimmed id equal the saved brand values, which setCarValues
                                // already trimmed.
                                if (brand_makename == mapList[key_makeid]!!.trim { it <= ' ' }) {
                                    if (brand_makeid == mapList[key_makeheader]!!.trim { it <= ' ' }) {
                                        mapList[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] =
                                            key_status
                                    } else {
                                        mapList[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] =
                                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                                    }
                                } else {
                                    mapList[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] =
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                                }
                                mapList[taskID] = mAmberUtils.hasStringForKey(jsonobject, taskID)
                                brandlist.add(mapList)
                                // Each row gets a fresh map; reusing one map would make every
                                // entry in brandlist the same object.
                                mapList = HashMap()
                                i++
                            }

                        }
                        return true
                    }
                }

            } catch (e: Exception) {
                // any failure is reported as an unsuccessful load
            }

            return false
        }

        override fun onPostExecute(resp: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            // resp is never null here, because doInBackground returns only true or false. On
            // false, only the progress view changes and Next is left as it was.
            if (resp!!) {
                if (brandlist.size > 0) {
                    txt_next_brand!!.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_brand!!.isEnabled = true

                    // The activity is passed as the FilterResultnterf, and its getRest body is
                    // empty.
                    brandadapter = Brandadapter(applicationContext, brandlist, this@Activity_Selection_qr)
                    lst_brand!!.adapter = brandadapter
                } else {
                    flag_brand = false
                    txt_next_brand!!.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_brand!!.isEnabled = true
                }
            }
        }
    }

    /**
     * Posts brand id, year, language and user token to the car-model endpoint and fills modellist;
     * result is true only when the response code matches strSuccess.
     *
     * Inner class, so it holds the activity for as long as it runs. That is one reason onDestroy
     * cancels it.
     */
    inner class ModelTask : AsyncTask<String, Void, Boolean>() {
        /**
         * Request parameter lists, filled once per task in doInBackground, in the same paired
         * order as BrandTask.
         */
        internal var keys: ArrayList<String> = ArrayList()
        internal var values: ArrayList<String> = ArrayList()
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Selection_qr, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {

            val strsuccess = StringDecryptor.decrypt("urv|")
            val strERRORRES = StringDecryptor.decrypt("urv}")
            val strnamekey = StringDecryptor.decrypt("}}t")
            val strSuccess = StringDecryptor.decrypt("u\u007fw{")
            val strmodelname = StringDecryptor.decrypt("urv~")
            val strSpace = StringDecryptor.decrypt("}z{")
            try {

                modellist.clear()
                keys.add(StringDecryptor.decrypt("urv\u007f"))
                // brand_makeid is sent as stored. The year, language and token are each prefixed
                // with the default constant.
                values.add(brand_makeid)
                keys.add(StringDecryptor.decrypt("urr~"))
                values.add(strSpace + str_year)
                keys.add(StringDecryptor.decrypt("urrx"))
                values.add(strSpace + settings.getString(mAmberUtils.getLANGUAGE(), strSpace))
                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(strSpace + settings.getString(mAmberUtils.getUSERTOKEN(), strSpace))
                val finaldata = PostDataHelper(keys, values, applicationContext).postData(mAmberUtils.getCARMODEL().trim { it <= ' ' })

                if (finaldata != null) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), finaldata)

                    val jobj = JSONObject(finaldata)
                    val responseCode = mAmberUtils.hasStringForKey(jobj, StringDecryptor.decrypt("uszt"))
                    if (responseCode.equals(strSuccess, ignoreCase = true)) {

                        val jarray = mAmberUtils.hasArrayForKey(jobj, StringDecryptor.decrypt("urvx"))

                        /* Set Data */
                        if (jarray != null) {
                            var havebrand = HashMap<String, String>()
                            for (i in 0 until jarray.length()) {
                                val jobjsub = jarray.getJSONObject(i)

                                havebrand.put(strnamekey, mAmberUtils.hasStringForKey(jobjsub, strnamekey))
                                havebrand.put(strERRORRES, mAmberUtils.hasStringForKey(jobjsub, strERRORRES))
                                havebrand.put(strmodelname, mAmberUtils.hasStringForKey(jobjsub, strmodelname))

                                // Only the model name is compared, ignoring case. No id is
                                // checked, so every row carrying the saved name is marked.
                                if (model_name.equals(havebrand[strmodelname]!!.trim { it <= ' ' }, ignoreCase = true)) {
                                    havebrand.put(StringDecryptor.decrypt("urqz"), strSuccess)
                                } else {
                                    havebrand.put(StringDecryptor.decrypt("urqz"), StringDecryptor.decrypt("uyr\u007f"))
                                }

                                havebrand.put(strsuccess, mAmberUtils.hasStringForKey(jobjsub, strsuccess))

                                modellist.add(havebrand)
                                havebrand = HashMap()

                            }// for Loop
                        }

                        // Also true when the array key is missing, which leaves modellist empty.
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

        override fun onPostExecute(resp: Boolean?) {

            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (resp!!) {
                // With no rows, Next is still enabled and flag_model is cleared. Next then saves
                // the typed text, or model_name from preferences when the box is empty.
                if (modellist.size > 0) {

                    modeladapter = Modeladapter(applicationContext, modellist)
                    lst_model!!.adapter = modeladapter


                    txt_next_model!!.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_model!!.isEnabled = true
                } else {
                    flag_model = false

                    txt_next_model!!.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_model!!.isEnabled = true
                }

            }
        }
    }

    internal inner class TrimTask : AsyncTask<String, Void, Boolean>() {
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Selection_qr, resources.getString(R.string.str_Loading_dot),
                    true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Uses nested try blocks: the inner catch covers JSON parsing and the outer one any other
         * exception. b turns true as soon as the status matches, before rows are read. A
         * JSONException in the middle of the array returns false but leaves the rows read so far
         * in trimlist.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            var response: String? = null
            var b = false
            val matchValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
            val firstFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzx")
            val middleFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")
            val trimNameKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzy")
            val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            val lastFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")
            try {
                trimlist.clear()
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"))
                values.add(model_id)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // The language and token values are prefixed with the default constant, the same
                // as in ModelTask.
                values.add(defaultValue + settings.getString(mAmberUtils.language, defaultValue))
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(defaultValue + settings.getString(mAmberUtils.usertoken, defaultValue))

                val mPostData = PostDataHelper(keys, values, applicationContext)
                response = mPostData.postData(mAmberUtils.cartrim.trim { it <= ' ' })
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                    var resp: JSONObject? = null
                    try {
                        resp = JSONObject(response)
                        if (mAmberUtils.hasStringForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                                        .equals(matchValue, ignoreCase = true)) {
                            b = true

                            var trSet = HashMap<String, String>()

                            val array = mAmberUtils.hasArrayForKey(resp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urvx"))
                            if (array != null) {
                                for (i in 0 until array.length()) {
                                    val obj_store = array.getJSONObject(i)
                                    trSet[firstFieldKey] = mAmberUtils.hasStringForKey(obj_store, firstFieldKey)
                                    trSet[trimNameKey] = mAmberUtils.hasStringForKey(obj_store, trimNameKey)
                                    trSet[middleFieldKey] = mAmberUtils.hasStringForKey(obj_store, middleFieldKey)
                                    // Mark the entry that matches the current trim name
                                    if (trim_name.equals(trSet[trimNameKey]!!.trim { it <= ' ' }, ignoreCase = true)) {
                                        trSet[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = matchValue
                                    } else {
                                        trSet[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                                    }
                                    // Each row keeps four fields plus the marker. A fresh map
                                    // follows every add, so each row is a separate object.
                                    trSet[lastFieldKey] = mAmberUtils.hasStringForKey(obj_store, lastFieldKey)
                                    trimlist.add(trSet)
                                    trSet = HashMap()
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        b = false
                    }

                } else {
                    b = false
                }

                return b
            } catch (e: Exception) {
                b = false
            }

            return b
        }

        /**
         * Next is enabled on every outcome, so the user can always save typed text or the
         * previously loaded trim.
         */
        override fun onPostExecute(result: Boolean?) {
            if (mProgressHUD!!.isShowing()) {
                mProgressHUD!!.dismiss()
            }
            if (result!!) {
                if (trimlist.size > 0) {
                    trimadapter = Trimadapter(applicationContext, trimlist)
                    lst_trim!!.adapter = trimadapter
                    txt_next_trim!!.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_trim!!.isEnabled = true
                } else {
                    flag_trim = false
                    txt_next_trim!!.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_trim!!.isEnabled = true
                }
            } else {
                txt_next_trim!!.setTextColor(resources.getColor(R.color.car_headercolor))
                txt_next_trim!!.isEnabled = true
            }
        }
    }

    // Loads the vehicle list and marks the entry whose name matches vehicle_name.
    inner class VehicleTask : AsyncTask<String, Void, Boolean>() {
        internal var keys: ArrayList<String> = ArrayList()
        internal var values: ArrayList<String> = ArrayList()

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Selection_qr, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Reads rows from a different array key than the brand, model and trim responses, and
         * keeps only the name per row. It falls through to true when the status matches, whether
         * or not that array is present.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val RESPONSE_CODE_SUCCESS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
            val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            val Key_NAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}")

            try {
                vehiclelist.clear()
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                // With no stored token, the value is defaultValue twice.
                values.add(defaultValue + settings.getString(mAmberUtils.USERTOKEN, defaultValue))
                val helper = PostDataHelper(keys, values, applicationContext)
                val response = helper.postData(mAmberUtils.VEHICLE_LIST.trim({ it <= ' ' }))
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)

                    val `object` = JSONObject(response)
                    if (mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(RESPONSE_CODE_SUCCESS, ignoreCase = true)) {
                        val array_contact = mAmberUtils.hasArrayForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uru|"))

                        if (array_contact != null) {
                            var map = HashMap<String, String>()
                            for (i in 0 until array_contact.length()) {
                                val objectAtIndex = array_contact.getJSONObject(i)

                                map.put(Key_NAME, mAmberUtils.hasStringForKey(objectAtIndex, Key_NAME))

                                // Case-insensitive comparison with the trimmed row name; every row
                                // whose name matches is marked.
                                if (vehicle_name.equals(map[Key_NAME]!!.trim({ it <= ' ' }), ignoreCase = true)) {
                                    map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), RESPONSE_CODE_SUCCESS)
                                } else {
                                    map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))
                                }

                                vehiclelist.add(map)
                                map = HashMap()
                            }
                        }
                    } else {
                        return false
                    }
                } else {
                    return false
                }
            } catch (e: Exception) {
                return false
            }

            return true
        }

        /**
         * Next is enabled whatever the outcome, and the adapter is only replaced when rows
         * arrived.
         */
        override fun onPostExecute(resp: Boolean?) {

            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }

            if (resp!!) {
                if (vehiclelist.size > 0) {
                    vehicleadapter = Vehicleadapter(applicationContext, vehiclelist)
                    lst_vehicle!!.adapter = vehicleadapter

                    txt_next_vehicle!!.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_vehicle!!.isEnabled = true
                } else {
                    flag_trim = false
                    txt_next_vehicle!!.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_vehicle!!.isEnabled = true
                }
            } else {
                txt_next_vehicle!!.setTextColor(resources.getColor(R.color.car_headercolor))
                txt_next_vehicle!!.isEnabled = true
            }
        }
    }

    /**
     * The body is empty, so any callback made through FilterResultnterf has no effect here.
     */
    override fun getRest(model_makeid: Int) {

    }
}
