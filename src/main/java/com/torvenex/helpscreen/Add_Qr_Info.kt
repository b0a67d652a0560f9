/*
 * Runs a step-by-step vehicle picker whose five panels (brand, year, model, trim, vehicle type)
 * share one layout and are shown one at a time by switching their visibility. An intent extra
 * picks the starting panel. Each list panel fills its rows with an AsyncTask that posts form
 * fields to a server endpoint, parses the JSON reply into lists of string maps and hands them to
 * an adapter. List taps copy the chosen values into shared fields, and each Next button writes
 * those fields, or the typed search text, to SharedPreferences and then advances or finishes.
 * Later requests read ids saved by earlier steps, so brand must be chosen before model and model
 * before trim.
 */
package com.torvenex.helpscreen

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.renrafen.utils.FilterResultnterf
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.carinfo.Brandadapter
import com.torvenex.carinfo.Modeladapter
import com.torvenex.carinfo.Trimadapter
import com.torvenex.carinfo.Vehicleadapter
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONObject

/**
 * Serves as the click listener for every Next and Close button, and is passed to Brandadapter as
 * its FilterResultnterf callback.
 */
class Add_Qr_Info : Activity(), View.OnClickListener, FilterResultnterf {

    /**
     * Each adapter is created only in its task's onPostExecute once rows exist; touching one
     * earlier throws, because lateinit fields have no value until assigned.
     */
    internal lateinit var brandadapter: Brandadapter
    internal lateinit var modeladapter: Modeladapter
    internal lateinit var trimadapter: Trimadapter
    internal lateinit var vehicleadapter: Vehicleadapter
    /**
     * Rows for the four lists, each a map from fixed keys to strings. Every row also carries a
     * marker key that the tasks and click handlers rewrite to flag the chosen entry. Tasks clear
     * and refill these lists on a background thread.
     */
    private val brandlist = ArrayList<HashMap<String, String>>()
    private val modellist = ArrayList<HashMap<String, String>>()
    private val trimlist = ArrayList<HashMap<String, String>>()
    private val vehiclelist = ArrayList<HashMap<String, String>>()
    /**
     * Shared by all four tasks. Each onPreExecute replaces it, so onDestroy can only dismiss the
     * dialog opened most recently.
     */
    private var mProgressHUD: ProgressHUD? = null
    val picasso: Picasso = Picasso.get()
    /**
     * The current selection. Each starts at the shared default, is overwritten from preferences by
     * setCarValues, and again by list taps. Next handlers save these, and ModelTask and TrimTask
     * send brand_makeid and model_id as request parameters.
     */
    internal var brand_makeid = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var brand_makename = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var brand_makelogo = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var model_id = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var model_name = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var vehicle_name = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var trim_name = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var fuel = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Set to true only by a tap on a row of that list. While false, Next saves the search text if
     * any was typed, and otherwise saves the values already held in the fields.
     */
    private var flag_brand: Boolean = false
    private var flag_vehicle: Boolean = false
    private var flag_model: Boolean = false
    private var flag_trim: Boolean = false
    /**
     * Year read from preferences or typed into the year box; ModelTask sends it together with the
     * brand id.
     */
    private var str_year: String? = null

    private var txt_next_brand: TextView? = null
    private var txt_next_year: TextView? = null
    private var txt_next_model: TextView? = null
    private var txt_next_trim: TextView? = null
    private var txt_next_vehicle: TextView? = null
    private var txt_close_brand: TextView? = null
    private var txt_close_year: TextView? = null
    private var txt_close_model: TextView? = null
    private var txt_close_trim: TextView? = null
    private var txt_close_vehicle: TextView? = null
    private var tittle_car_trim: TextView? = null
    private var tv_select_vehicle_type_box: TextView? = null
    private var edt_year_search: EditText? = null
    private var edt_search_brand: EditText? = null
    private var edt_search_model: EditText? = null
    private var edt_search_trim: EditText? = null
    private var edt_search_vehicle: EditText? = null
    private var lst_brand: ListView? = null
    private var lst_model: ListView? = null
    private var lst_trim: ListView? = null
    private var lst_vehicle: ListView? = null

    private var txt_brandname_year: TextView? = null
    private var img_logo_year: ImageView? = null
    internal lateinit var settings: SharedPreferences

    val mAmberUtils = AmberUtils()

    /**
     * Kept only so onDestroy can cancel a task that is still running; async_engine holds the brand
     * task.
     */
    private var async_engine: AsyncTask<String, Void, Boolean>? = null
    private var async_model: AsyncTask<String, Void, Boolean>? = null
    private var async_trim: AsyncTask<String, Void, Boolean>? = null
    private var async_vehicle: AsyncTask<String, Void, Boolean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_carinfo_qr)

        // Must run first, because it assigns settings and every view that setCarValues and the
        // listeners below dereference with !!.
        initparams()
        // Loads the saved selection before any task starts. The tasks can then flag the saved
        // entry in the rows they fetch, and ModelTask and TrimTask have ids to send.
        setCarValues()
        // When the stored language preference equals one fixed code, the trim title and the
        // vehicle-type label shrink to 9sp; any other value, or no stored value, keeps the layout
        // size.
        if (settings.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")) {
            tittle_car_trim!!.textSize = 9f
            tv_select_vehicle_type_box!!.textSize = 9f
        }

        // Show only the step requested by the caller
        val mIntent = intent
        // The extra is compared case-insensitively with five codes. Kotlin's nullable equals makes
        // a missing extra match none of them, so every panel keeps its layout visibility and no
        // task starts.
        if (mIntent != null) {
            if (mIntent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ry{"), ignoreCase = true)) {

                findViewById<View>(R.id.include_carbrand).visibility = View.VISIBLE
                findViewById<View>(R.id.include_caryear).visibility = View.GONE
                findViewById<View>(R.id.include_carmodel).visibility = View.GONE
                findViewById<View>(R.id.include_cartrim).visibility = View.GONE
                findViewById<View>(R.id.include_carvehicle).visibility = View.GONE

                // The brand panel needs its list at once, so BrandTask starts immediately.
                async_engine = BrandTask().execute()
            } else if (mIntent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ryy"), ignoreCase = true)) {
                findViewById<View>(R.id.include_carbrand).visibility = View.GONE
                findViewById<View>(R.id.include_caryear).visibility = View.VISIBLE
                findViewById<View>(R.id.include_carmodel).visibility = View.GONE
                findViewById<View>(R.id.include_cartrim).visibility = View.GONE
                findViewById<View>(R.id.include_carvehicle).visibility = View.GONE
                // The year panel has nothing to download; focus goes straight to the year box.
                edt_year_search!!.requestFocus()

            } else if (mIntent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ryx"), ignoreCase = true)) {
                findViewById<View>(R.id.include_carbrand).visibility = View.GONE
                findViewById<View>(R.id.include_caryear).visibility = View.GONE
                findViewById<View>(R.id.include_carmodel).visibility = View.VISIBLE
                findViewById<View>(R.id.include_cartrim).visibility = View.GONE
                findViewById<View>(R.id.include_carvehicle).visibility = View.GONE

                // Starting at the model panel relies on the brand id and year that setCarValues
                // loaded from preferences.
                async_model = ModelTask().execute()

            } else if (mIntent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ry\u007F"), ignoreCase = true)) {
                findViewById<View>(R.id.include_carbrand).visibility = View.GONE
                findViewById<View>(R.id.include_caryear).visibility = View.GONE
                findViewById<View>(R.id.include_carmodel).visibility = View.GONE
                findViewById<View>(R.id.include_cartrim).visibility = View.VISIBLE
                findViewById<View>(R.id.include_carvehicle).visibility = View.GONE

                // Starting at the trim panel relies on the model_id that setCarValues loaded from
                // preferences.
                async_trim = TrimTask().execute()


            } else if (mIntent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ry~"), ignoreCase = true)) {
                findViewById<View>(R.id.include_carbrand).visibility = View.GONE
                findViewById<View>(R.id.include_caryear).visibility = View.GONE
                findViewById<View>(R.id.include_carmodel).visibility = View.GONE
                findViewById<View>(R.id.include_cartrim).visibility = View.GONE
                findViewById<View>(R.id.include_carvehicle).visibility = View.VISIBLE

                // The vehicle list needs only the user token, so it can load without any earlier
                // step.
                async_vehicle = VehicleTask().execute()


            }
        }
        // Gives single-choice behaviour. Every row's marker is reset to one value, then the tapped
        // row gets the other value, which is the same value BrandTask writes for a matched row,
        // and notifyDataSetChanged redraws the list. The tapped row's id, name and logo are copied
        // into the fields with leading and trailing characters <= space removed, and Next is
        // enabled.
        lst_brand!!.onItemClickListener = object :AdapterView.OnItemClickListener{
            public override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                for (mHashMap in brandlist) {
                    mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007F"))
                }
                flag_brand = true
                brandadapter.getItem(position).put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007Fw{"))
                brandadapter.notifyDataSetChanged()
                brand_makeid = brandadapter.getItem(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv\u007F")).toString().trim { it <= ' ' }
                brand_makename = brandadapter.getItem(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwx")).toString().trim { it <= ' ' }
                brand_makelogo = brandadapter.getItem(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwy")).toString().trim { it <= ' ' }
                txt_next_brand!!.setTextColor(resources.getColor(R.color.car_headercolor))
                txt_next_brand!!.isEnabled = true
            }

        }
        // Same single-choice pattern as the brand list, but only the model id and name are copied;
        // the year is left unchanged.
        lst_model!!.onItemClickListener = object :AdapterView.OnItemClickListener {
            public override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                for (mHashMap in modellist) {
                    mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007F"))
                }
                flag_model = true
                modeladapter.getItem(position).put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007Fw{"))
                modeladapter.notifyDataSetChanged()
                model_id = modeladapter.getItem(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")).toString().trim { it <= ' ' }
                model_name = modeladapter.getItem(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv~")).toString().trim { it <= ' ' }
                txt_next_model!!.setTextColor(resources.getColor(R.color.car_headercolor))
                txt_next_model!!.isEnabled = true
            }


        }
        // Same single-choice pattern; only the vehicle name is copied.
        lst_vehicle!!.onItemClickListener = object :AdapterView.OnItemClickListener {
            public override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                for (mHashMap in vehiclelist) {
                    mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007F"))
                }
                flag_vehicle = true
                vehicleadapter.getItem(position).put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007Fw{"))
                vehicleadapter.notifyDataSetChanged()
                vehicle_name = vehicleadapter.getItem(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}")).toString().trim { it <= ' ' }
                txt_next_vehicle!!.setTextColor(resources.getColor(R.color.car_headercolor))
                // Once a vehicle type is chosen, the button label is replaced by a fixed string.
                txt_next_vehicle!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqt")
                txt_next_vehicle!!.isEnabled = true
            }
        }

        // Copies both trim name and fuel. The trim Next handler saves this fuel value in every
        // branch, even when the trim itself comes from typed text.
        lst_trim!!.onItemClickListener = object :AdapterView.OnItemClickListener{
            public override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                for (mHashMap in trimlist) {
                    mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007F"))
                }
                flag_trim = true
                trimadapter.getItem(position).put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007Fw{"))
                trimadapter.notifyDataSetChanged()
                trim_name = trimadapter.getItem(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzy")).toString().trim { it <= ' ' }
                fuel = trimadapter.getItem(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007F")).toString().trim { it <= ' ' }
                txt_next_trim!!.setTextColor(resources.getColor(R.color.car_headercolor))
                txt_next_trim!!.isEnabled = true
            }
        }


        // Filters the brand rows as the user types. The isInitialized check is needed because the
        // brand adapter exists only after BrandTask delivers rows.
        edt_search_brand!!.addTextChangedListener(object : TextWatcher {
            public override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                              count: Int) {
                if (::brandadapter.isInitialized) {
                    brandadapter.getFilter().filter(s)
                }
            }

            public override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                                  after: Int) {

            }

            public override fun afterTextChanged(s: Editable) {

            }

        })

        edt_search_vehicle!!.addTextChangedListener(object : TextWatcher {
            public override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                              count: Int) {
                // Filtering starts only after rows have been downloaded into vehiclelist.
                if (vehiclelist.size > 0) {
                    vehicleadapter.getFilter().filter(s)
                }

            }

            public override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                                  after: Int) {

            }

            public override fun afterTextChanged(s: Editable) {

            }

        })

        edt_year_search!!.addTextChangedListener(object : TextWatcher {
            public override fun afterTextChanged(s: Editable) {

            }

            public override fun beforeTextChanged(s: CharSequence, start: Int,
                                                  count: Int, after: Int) {

            }

            public override fun onTextChanged(s: CharSequence, start: Int,
                                              before: Int, count: Int) {
                // Next turns on once the text has four or more characters: "201" leaves it off and
                // "2019" turns it on. Nothing here turns it off again if the text is later
                // shortened.
                if (s.toString().length >= 4) {
                    txt_next_year!!.isEnabled = true
                    txt_next_year!!.setTextColor(resources.getColor(R.color.car_headercolor))
                }
            }
        })

        edt_search_model!!.addTextChangedListener(object : TextWatcher {
            public override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                              count: Int) {
                // Filtering starts only after ModelTask has filled modellist.
                if (modellist.size > 0) {
                    modeladapter.getFilter().filter(s)
                }
            }

            public override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                                  after: Int) {

            }

            public override fun afterTextChanged(s: Editable) {

            }

        })

        edt_search_trim!!.addTextChangedListener(object : TextWatcher {
            public override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                              count: Int) {
                // Filtering starts only after TrimTask has filled trimlist.
                if (trimlist.size > 0) {
                    trimadapter.getFilter().filter(s)
                }
            }

            public override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                                  after: Int) {

            }

            public override fun afterTextChanged(s: Editable) {

            }

        })
    }

    /**
     * Reads all nine saved values and trims each one. The !! depends on getString returning the
     * supplied default when a key is missing. It runs in onCreate and again after the brand step
     * commits, so the year panel header shows the brand that was just saved.
     */
    internal fun setCarValues() {
        brand_makeid = settings.getString(mAmberUtils.SP_CAR_DUP_MAKEID, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.trim { it <= ' ' }
        brand_makename = settings.getString(mAmberUtils.SP_CAR_DUP_BRAND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.trim { it <= ' ' }
        brand_makelogo = settings.getString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.trim { it <= ' ' }
        str_year = settings.getString(mAmberUtils.SP_CAR_DUP_YEAR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.trim { it <= ' ' }
        model_name = settings.getString(mAmberUtils.SP_CAR_DUP_MODEL, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.trim { it <= ' ' }
        model_id = settings.getString(mAmberUtils.SP_CAR_DUP_MODELID, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.trim { it <= ' ' }
        trim_name = settings.getString(mAmberUtils.SP_CAR_DUP_TRIM, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.trim { it <= ' ' }
        fuel = settings.getString(mAmberUtils.SP_CAR_DUP_FUELTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.trim { it <= ' ' }
        vehicle_name = settings.getString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.trim { it <= ' ' }


        txt_brandname_year!!.text = brand_makename

        // A non-empty logo path is loaded into the header by Picasso without blocking the UI
        // thread; otherwise a bundled drawable is shown.
        if (brand_makelogo.length > 0) {
            picasso.load(brand_makelogo).into(img_logo_year)
        }else{
            img_logo_year!!.setImageResource(R.drawable.car_bmw_logo)
        }
    }

    /**
     * Opens the preferences file, binds every view this screen uses and registers this activity as
     * the click listener for the ten Next/Close buttons. The brand panel's buttons use the generic
     * ids txt_next and txt_close.
     */
    internal fun initparams() {
        settings = getSharedPreferences(mAmberUtils.PreferenceName, Context.MODE_PRIVATE)
        lst_brand = findViewById<View>(R.id.lst_brand) as ListView
        lst_model = findViewById<View>(R.id.lst_model) as ListView
        lst_trim = findViewById<View>(R.id.lst_trim) as ListView
        lst_vehicle = findViewById<View>(R.id.lst_vehicle) as ListView
        txt_next_brand = findViewById<View>(R.id.txt_next) as TextView
        txt_next_year = findViewById<View>(R.id.txt_next_year) as TextView
        edt_year_search = findViewById<View>(R.id.edt_year_search) as EditText
        txt_close_brand = findViewById<View>(R.id.txt_close) as TextView
        txt_close_year = findViewById<View>(R.id.txt_close_year) as TextView
        edt_search_brand = findViewById<View>(R.id.edt_search_brand) as EditText
        txt_brandname_year = findViewById<View>(R.id.txt_brandname_year) as TextView
        img_logo_year = findViewById<View>(R.id.img_logo_year) as ImageView
        edt_search_model = findViewById<View>(R.id.edt_search_model) as EditText
        txt_next_model = findViewById<View>(R.id.txt_next_model) as TextView
        txt_close_model = findViewById<View>(R.id.txt_close_model) as TextView
        edt_search_trim = findViewById<View>(R.id.edt_search_trim) as EditText
        txt_next_trim = findViewById<View>(R.id.txt_next_trim) as TextView
        txt_close_trim = findViewById<View>(R.id.txt_close_trim) as TextView
        edt_search_vehicle = findViewById<View>(R.id.edt_search_vehicle) as EditText
        txt_next_vehicle = findViewById<View>(R.id.txt_next_vehicle) as TextView
        txt_close_vehicle = findViewById<View>(R.id.txt_close_vehicle) as TextView
        tittle_car_trim = findViewById<View>(R.id.tittle_car_trim) as TextView
        tv_select_vehicle_type_box = findViewById<View>(R.id.tv_select_vehicle_type_box) as TextView

        txt_close_brand!!.setOnClickListener(this)
        txt_next_brand!!.setOnClickListener(this)
        txt_next_year!!.setOnClickListener(this)
        txt_close_year!!.setOnClickListener(this)
        txt_close_model!!.setOnClickListener(this)
        txt_next_model!!.setOnClickListener(this)
        txt_next_trim!!.setOnClickListener(this)
        txt_close_trim!!.setOnClickListener(this)
        txt_next_vehicle!!.setOnClickListener(this)
        txt_close_vehicle!!.setOnClickListener(this)

    }

    /**
     * Matches the clicked view by identity (===) against the stored views. Next buttons save, then
     * advance or finish; Close buttons finish without saving anything.
     */
    public override fun onClick(v: View) {
        if (v === txt_next_brand) {
            // Chooses what to save for the brand. With no row tapped and "Foo" typed, the name
            // becomes "Foo" and the id and image get the default. With no row tapped and no text,
            // the values loaded from preferences are written back unchanged. With a row tapped,
            // that row's values are saved.
            val mEditor = settings.edit()
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty"), edt_search_brand!!.text.toString())
            if (!flag_brand) {
                if (edt_search_brand!!.length() > 0) {
                    mEditor.putString(mAmberUtils.SP_CAR_DUP_MAKEID, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mEditor.putString(mAmberUtils.SP_CAR_DUP_BRAND, edt_search_brand!!.text.toString())
                    mEditor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                } else {

                    mEditor.putString(mAmberUtils.SP_CAR_DUP_MAKEID, brand_makeid)
                    mEditor.putString(mAmberUtils.SP_CAR_DUP_BRAND, brand_makename)
                    mEditor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE, brand_makelogo)
                }
            } else {
                mEditor.putString(mAmberUtils.SP_CAR_DUP_MAKEID, brand_makeid)
                mEditor.putString(mAmberUtils.SP_CAR_DUP_BRAND, brand_makename)
                mEditor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE, brand_makelogo)
            }
            // commit writes synchronously, so the setCarValues call below reads back the values
            // just stored.
            mEditor.commit()
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty"), settings.getString(mAmberUtils.SP_CAR_DUP_BRAND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))!!)
            findViewById<View>(R.id.include_carbrand).visibility = View.GONE
            findViewById<View>(R.id.include_caryear).visibility = View.VISIBLE
            // Reloads every field from preferences, which also refreshes the brand name and logo
            // on the year panel.
            setCarValues()
            edt_year_search!!.requestFocus()
        } else if (v === txt_close_brand) {
            finish()
        } else if (v === txt_next_model) {

            // Uses the same three-way choice as the brand step. A typed model name is saved with
            // the default id.
            val mEditor = settings.edit()
            if (!flag_model) {
                if (edt_search_model!!.length() > 0) {
                    mEditor.putString(mAmberUtils.SP_CAR_DUP_MODEL, edt_search_model!!.text.toString())
                    mEditor.putString(mAmberUtils.SP_CAR_DUP_MODELID, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                } else {
                    mEditor.putString(mAmberUtils.SP_CAR_DUP_MODEL, model_name)
                    mEditor.putString(mAmberUtils.SP_CAR_DUP_MODELID, model_id)
                }
            } else {

                mEditor.putString(mAmberUtils.SP_CAR_DUP_MODEL, model_name)
                mEditor.putString(mAmberUtils.SP_CAR_DUP_MODELID, model_id)
            }
            mEditor.commit()
            findViewById<View>(R.id.include_carmodel).visibility = View.GONE
            findViewById<View>(R.id.include_cartrim).visibility = View.VISIBLE
            // TrimTask sends the model_id field. A row tap sets that field; the typed-text branch
            // above leaves it as it was.
            async_trim = TrimTask().execute()
        } else if (v === txt_close_model) {
            finish()
        } else if (v === txt_next_trim) {
            // Saves the trim, or the typed text, together with the current fuel field, then closes
            // the screen because trim is the last panel on this path.
            val mEditor = settings.edit()
            if (!flag_trim) {
                if (edt_search_trim!!.length() > 0) {
                    mEditor.putString(mAmberUtils.SP_CAR_DUP_TRIM, edt_search_trim!!.text.toString())
                    mEditor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE, fuel)
                } else {
                    mEditor.putString(mAmberUtils.SP_CAR_DUP_TRIM, trim_name)
                    mEditor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE, fuel)
                }
            } else {
                mEditor.putString(mAmberUtils.SP_CAR_DUP_TRIM, trim_name)
                mEditor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE, fuel)
            }
            mEditor.commit()
            finish()
        } else if (v === txt_next_vehicle) {
            // Saves the chosen or typed vehicle type and closes the screen; this panel does not
            // lead to another.
            val mEditor = settings.edit()
            if (!flag_vehicle) {
                if (edt_search_vehicle!!.length() > 0) {
                    mEditor.putString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE, edt_search_vehicle!!.text.toString())
                } else {

                    mEditor.putString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE, vehicle_name)

                }
            } else {

                mEditor.putString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE, vehicle_name)
            }
            mEditor.commit()
            finish()
        } else if (v === txt_close_vehicle) {
            finish()
        } else if (v === txt_close_trim) {
            finish()
        } else if (v === txt_close_year) {
            finish()
        } else if (v === txt_next_year) {
            // The year is saved exactly as typed. setCarValues trims it when reading it back, and
            // ModelTask sends this field directly.
            str_year = edt_year_search!!.text.toString()
            val mEditor = settings.edit()
            mEditor.putString(mAmberUtils.SP_CAR_DUP_YEAR, str_year)
            mEditor.commit()
            findViewById<View>(R.id.include_caryear).visibility = View.GONE
            findViewById<View>(R.id.include_carmodel).visibility = View.VISIBLE
            // ModelTask reads brand_makeid, which was refreshed from preferences after the brand
            // step.
            async_model = ModelTask().execute()
        }
    }

    /**
     * cancel(true) allows the background thread to be interrupted; tasks that have already
     * finished are skipped. Dismissing the dialog keeps its window from staying attached to the
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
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
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }


    /**
     * This is the FilterResultnterf callback that Brandadapter receives; nothing here acts on it.
     */
    public override fun getRest(c: Int) {

    }

    /**
     * Posts the user token to the brand endpoint and turns the reply into brandlist rows, flagging
     * the saved brand.
     */
    inner class BrandTask : AsyncTask<String, Void, Boolean>() {
        /**
         * Parallel lists: the entry at index i in keys is paired with the entry at index i in
         * values by PostDataHelper. A new task object is created for each run, so both lists start
         * empty.
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Add_Qr_Info, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Clears the list before fetching. Any exception returns false, including a JSON parse
         * error or a failed !! on a missing map value.
         */
        override fun doInBackground(vararg aurl: String): Boolean? {
            try {
                brandlist.clear()
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                var mPostDatahelper = PostDataHelper(keys, values, applicationContext)
                var mResponse = mPostDatahelper.postData(mAmberUtils.CARBRANDS.trim { it <= ' ' })
                if (mResponse != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007Fst"), mResponse)
                    val mObject = JSONObject(mResponse)

                    // The status field is compared case-insensitively with the same fixed value
                    // that marks a chosen row.
                    if (mAmberUtils.hasStringForKey(mObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007Fw{"), ignoreCase = true)) {

                        val mBrandArray = mAmberUtils.hasArrayForKey(mObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urvx"))

                        if (mBrandArray != null) {
                            // A new map is created after each row is added. Reusing one map would
                            // make every list entry the same object holding the last row's data.
                            var mHashMap = HashMap<String, String>()
                            for (j in 0..mBrandArray.length() - 1) {
                                val c = mBrandArray.getJSONObject(j)
                                mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv\u007F"), mAmberUtils.hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv\u007F")))
                                mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwx"), mAmberUtils.hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwx")))

                                // The saved brand is flagged only when both the trimmed name and
                                // the trimmed id match exactly, case included. For example, the
                                // same name with a different id stays unflagged.
                                if (brand_makename == mHashMap.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwx"))!!.trim { it <= ' ' }) {
                                    if (brand_makeid == mHashMap.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv\u007F"))!!.trim { it <= ' ' }) {
                                        mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007Fw{"))
                                    } else {
                                        mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007F"))
                                    }
                                } else {
                                    mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007F"))
                                }

                                mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwy"), mAmberUtils.hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwy")))

                                brandlist.add(mHashMap)

                                mHashMap = HashMap()
                            }
                            // A missing array still counts as success. brandlist stays empty, and
                            // onPostExecute then lets the user type a brand.
                            return true
                        } else {

                            return true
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

        }

        /**
         * Runs on the UI thread. When rows exist, the adapter is built with this activity as its
         * filter callback. When there are no rows, Next is still enabled so typed text can be
         * saved. On failure only the dialog is dismissed, and Next keeps whatever state it had.
         */
        override fun onPostExecute(res: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (res!!) {

                if (brandlist.size > 0) {
                    txt_next_brand!!.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_brand!!.isEnabled = true
                    brandadapter = Brandadapter(applicationContext, brandlist, this@Add_Qr_Info)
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
     * Sends brand id, year, language and user token to the model endpoint and fills modellist,
     * flagging the saved model.
     */
    inner class ModelTask : AsyncTask<String, Void, Boolean>() {
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Add_Qr_Info, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * As in BrandTask, the list is cleared first and any exception returns false.
         */
        override fun doInBackground(vararg aurl: String): Boolean? {
            try {
                modellist.clear()
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv\u007F"))
                values.add(brand_makeid)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + str_year)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                var mPostDatahelper = PostDataHelper(keys, values, applicationContext)
                var mResponse = mPostDatahelper.postData(mAmberUtils.CARMODEL.trim { it <= ' ' })
                if (mResponse != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007Fst"), mResponse)
                    val mObject = JSONObject(mResponse)

                    if (mAmberUtils.hasStringForKey(mObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007Fw{"), ignoreCase = true)) {

                        val mBrandArray = mAmberUtils.hasArrayForKey(mObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urvx"))

                        if (mBrandArray != null) {
                            var mHashMap = HashMap<String, String>()
                            for (j in 0..mBrandArray.length() - 1) {
                                val c = mBrandArray.getJSONObject(j)
                                mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"), mAmberUtils.hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")))
                                mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv}"), mAmberUtils.hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv}")))
                                mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv~"), mAmberUtils.hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv~")))

                                // The saved model is matched by name only, ignoring case; the id
                                // is not compared.
                                if (model_name.equals(mHashMap.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv~"))!!.trim { it <= ' ' }, ignoreCase = true)) {
                                    mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007Fw{"))
                                }else {
                                    mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007F"))
                                }
                                mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|"), mAmberUtils.hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")))

                                modellist.add(mHashMap)
                                mHashMap = HashMap()
                            }
                            // Returns true whether or not the array was present; an empty list
                            // leaves Next open for a typed model name.
                            return true
                        } else {

                            return true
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

        }

        /**
         * Same handling as the brand result, but Modeladapter gets no filter callback.
         */
        override fun onPostExecute(res: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (res!!) {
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

    /**
     * Sends model id, language and user token to the trim endpoint and fills trimlist, flagging
     * the saved trim.
     */
    inner class TrimTask : AsyncTask<String, Void, Boolean>() {
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Add_Qr_Info, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg aurl: String): Boolean? {
            try {
                trimlist.clear()
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"))
                values.add(model_id)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                var mPostDatahelper = PostDataHelper(keys, values, applicationContext)
                var mResponse = mPostDatahelper.postData(mAmberUtils.CARTRIM.trim { it <= ' ' })
                if (mResponse != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007Fst"), mResponse)
                    val mObject = JSONObject(mResponse)

                    if (mAmberUtils.hasStringForKey(mObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007Fw{"), ignoreCase = true)) {

                        val mBrandArray = mAmberUtils.hasArrayForKey(mObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urvx"))

                        if (mBrandArray != null) {
                            var mHashMap = HashMap<String, String>()
                            for (j in 0..mBrandArray.length() - 1) {
                                val c = mBrandArray.getJSONObject(j)
                                mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzx"), mAmberUtils.hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzx")))
                                mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzy"), mAmberUtils.hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzy")))
                                mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007F"), mAmberUtils.hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007F")))

                                // The saved trim is matched by name only, ignoring case; the fuel
                                // value takes no part in the match.
                                if (trim_name.equals(mHashMap.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzy"))!!.trim { it <= ' ' }, ignoreCase = true)) {
                                    mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007Fw{"))
                                } else {
                                    mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007F"))
                                }
                                mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|"), mAmberUtils.hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")))

                                trimlist.add(mHashMap)
                                mHashMap = HashMap()
                            }
                            return true
                        } else {

                            return true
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

        }

        /**
         * Unlike the brand and model results, Next is enabled on failure as well, so the user can
         * still save a typed trim.
         */
        override fun onPostExecute(res: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (res!!) {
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

    /**
     * Sends only the user token to the vehicle-list endpoint and fills vehiclelist, flagging the
     * saved vehicle type.
     */
    inner class VehicleTask : AsyncTask<String, Void, Boolean>() {
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Add_Qr_Info, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg aurl: String): Boolean? {
            try {
                vehiclelist.clear()

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                var mPostDatahelper = PostDataHelper(keys, values, applicationContext)
                var mResponse = mPostDatahelper.postData(mAmberUtils.VEHICLE_LIST.trim { it <= ' ' })
                if (mResponse != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007Fst"), mResponse)
                    val mObject = JSONObject(mResponse)

                    if (mAmberUtils.hasStringForKey(mObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007Fw{"), ignoreCase = true)) {

                        // The rows are read from a different reply key than the one used by the
                        // other three tasks.
                        val mBrandArray = mAmberUtils.hasArrayForKey(mObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uru|"))

                        if (mBrandArray != null) {
                            var mHashMap = HashMap<String, String>()
                            for (j in 0..mBrandArray.length() - 1) {
                                val c = mBrandArray.getJSONObject(j)
                                mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}"), mAmberUtils.hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}")))

                                // The saved vehicle type is matched by name only, ignoring case.
                                if (vehicle_name.equals(mHashMap.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}"))!!.trim { it <= ' ' }, ignoreCase = true)) {
                                    mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007Fw{"))
                                } else {
                                    mHashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007F"))
                                }
                                vehiclelist.add(mHashMap)
                                mHashMap = HashMap()
                            }

                        }
                        // Once the status matches, the result is true whether or not the array was
                        // present.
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
         * Next is enabled after every outcome, so a vehicle type can always be typed and saved.
         */
        override fun onPostExecute(res: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (res!!) {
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
}
