/*
 * Runs a multi-step vehicle picker (brand, year, model, trim, plus a separate vehicle-type step)
 * inside one activity by showing one of five included panels at a time. An intent extra picks the
 * starting panel. Each list panel fills its rows from a background AsyncTask that posts to a
 * server endpoint, turns the JSON array into HashMap rows, pre-marks the row that matches the
 * saved choice and binds an adapter. Row taps copy the choice into fields and set that step's
 * flag, and the Next buttons write choices into SharedPreferences and then either open the next
 * panel or finish. SharedPreferences is the shared state: setCarValues reloads every saved field,
 * and ModelTask and TrimTask send brand_makeid, str_year and model_id from those fields, so each
 * step's values must be loaded, tapped or saved before the next task starts.
 */
package com.torvenex.carinfo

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
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import org.json.JSONObject

class Activity_Selection : Activity(), View.OnClickListener,FilterResultnterf {
    /**
     * Handles to the four fetch tasks, kept so onDestroy can cancel whichever is still running;
     * async_engine holds the BrandTask started for the brand panel.
     */
    private var async_engine: AsyncTask<String, Void, Boolean>? = null
    private var async_model: AsyncTask<String, Void, Boolean>? = null
    private var async_trim: AsyncTask<String, Void, Boolean>? = null
    private var async_vehicle: AsyncTask<String, Void, Boolean>? = null

    /**
     * Next buttons, one per panel. Row taps, the year field's watcher and each task's
     * onPostExecute enable and recolour them; onClick tells them apart by object identity.
     */
    private lateinit var txt_next_brand: TextView
    private lateinit var txt_next_model: TextView
    private lateinit var txt_next_trim: TextView
    private lateinit var txt_next_vehicle: TextView
    private lateinit var txt_next_year: TextView

    /**
     * Lists get an adapter only after their task returns at least one row; their item click
     * listeners are installed in onCreate whether or not an adapter exists yet.
     */
    private lateinit var lst_brand: ListView
    private lateinit var lst_model: ListView
    private lateinit var lst_trim: ListView
    private lateinit var lst_vehicle: ListView

    /**
     * Close buttons; every one of them only finishes the activity, so nothing from the open panel
     * is saved.
     */
    private lateinit var txt_close_brand: TextView
    private lateinit var txt_close_year: TextView
    /**
     * Kept only so onCreate can shrink their text when one particular language is saved.
     */
    private lateinit var tittle_car_trim: TextView
    private lateinit var tv_select_vehicle_type_box: TextView
    private lateinit var txt_close_model: TextView
    private lateinit var txt_close_trim: TextView
    private lateinit var txt_close_vehicle: TextView

    /**
     * Year panel views: the brand name and logo above the field come from setCarValues, and
     * error_txt_year_car shows the validation messages set by the year Next click.
     */
    private lateinit var txt_brandname_year: TextView
    private lateinit var img_logo_year: ImageView
    private lateinit var edt_year_search: EditText
    private lateinit var error_txt_year_car: TextView
    /**
     * Search fields do two jobs: typed text filters the step's adapter, and if no row was tapped
     * it becomes the value saved when Next is pressed.
     */
    private lateinit var edt_search_brand: EditText
    private lateinit var edt_search_model: EditText
    private lateinit var edt_search_trim: EditText
    private lateinit var edt_search_vehicle: EditText

    /**
     * Set to true when the user taps a row in that step's list; onClick uses false to fall back to
     * the typed search text. They go back to false only in the empty-result branches of the tasks'
     * onPostExecute.
     */
    private var flag_brand = false
    private var flag_model = false
    private var flag_trim = false
    private var flag_vehicle = false

    /**
     * Assigned only in the tasks' onPostExecute and only when the list has rows, so they can stay
     * uninitialized; the search watchers guard against that before filtering.
     */
    internal lateinit var brandadapter: Brandadapter
    internal lateinit var modeladapter: Modeladapter
    internal lateinit var trimadapter: Trimadapter
    internal lateinit var vehicleadapter: Vehicleadapter

    /**
     * Assigned in initparams; setCarValues and every task read it, so initparams has to run before
     * them.
     */
    internal lateinit var settings: SharedPreferences

    /**
     * Row data shared between the background tasks, which clear and refill them, and the adapters
     * and click listeners on the UI thread. Each row is its own HashMap, keyed by the same field
     * names read from the JSON plus one selection-marker key.
     */
    private val brandlist = ArrayList<HashMap<String, String>>()
    private val modellist = ArrayList<HashMap<String, String>>()
    private val trimlist = ArrayList<HashMap<String, String>>()
    private val vehiclelist = ArrayList<HashMap<String, String>>()
    /**
     * One progress dialog slot: each task's onPreExecute puts a new non-cancelable dialog here and
     * its onPostExecute dismisses whatever is current.
     */
    private var mProgressHUD: ProgressHUD? = null
    /**
     * Year text: loaded by setCarValues, replaced by the year field's text on Next, and sent by
     * ModelTask.
     */
    private var str_year: String? = null

    /**
     * Picasso.get() returns the library's shared instance; here it only loads the brand logo URL
     * in setCarValues.
     */
    val picasso= Picasso.get()
    /**
     * Current selection fields. setCarValues overwrites these starting values during onCreate, and
     * row taps overwrite them again; they are what the Next buttons save and what the tasks send
     * or match rows against.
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
     * Provides the preference key names, the endpoint values passed to postData, the JSON lookup
     * helpers and the Logcats logger used throughout.
     */
    val mAmberUtils = AmberUtils()

    /**
     * Binds views, loads saved values, shows the panel named by the intent extra (starting that
     * panel's fetch), and then installs row and search listeners. A task started here delivers its
     * result in a later main-thread callback, so the listeners are in place by the time any
     * adapter is bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_carinfo_selection)

        // initparams must come first, because setCarValues reads settings and writes into
        // txt_brandname_year and img_logo_year, which are lateinit and only assigned there.
        initparams()
        setCarValues()

        // When the saved language equals one specific value, both titles drop to 9sp; a missing or
        // different value keeps the sizes from the layout.
        if (settings.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry"))
        {
            tittle_car_trim.setTextSize(9f)
            tv_select_vehicle_type_box.setTextSize(9f)
        }
        // Starts hidden; it appears only after a rejected year Next click.
        error_txt_year_car.setVisibility(View.GONE)

        val intent = getIntent()
        if (intent != null) {
            // The same extra is compared, ignoring case, against five values, and each match shows
            // exactly one panel. getStringExtra gives null when the extra is absent, and Kotlin's
            // nullable equals returns false for that, so no branch runs: panels keep their layout
            // visibility and no task starts.
            if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ry{"), ignoreCase = true))
            {
                findViewById<View>(R.id.include_carbrand).setVisibility(View.VISIBLE)
                findViewById<View>(R.id.include_caryear).setVisibility(View.GONE)
                findViewById<View>(R.id.include_carmodel).setVisibility(View.GONE)
                findViewById<View>(R.id.include_cartrim).setVisibility(View.GONE)
                findViewById<View>(R.id.include_carvehicle).setVisibility(View.GONE)
                // The brand panel fetches its list at once, while the year panel in the next
                // branch needs no fetch.
                async_engine = BrandTask().execute()
            }
            else if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ryy"), ignoreCase = true))
            {
                findViewById<View>(R.id.include_carbrand).setVisibility(View.GONE)
                findViewById<View>(R.id.include_caryear).setVisibility(View.VISIBLE)
                findViewById<View>(R.id.include_carmodel).setVisibility(View.GONE)
                findViewById<View>(R.id.include_cartrim).setVisibility(View.GONE)
                findViewById<View>(R.id.include_carvehicle).setVisibility(View.GONE)
                // The year step opens with focus in the year field; its Next button becomes
                // enabled through the field's watcher.
                edt_year_search.requestFocus()
            }
            else if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ryx"), ignoreCase = true))
            {
                findViewById<View>(R.id.include_carbrand).setVisibility(View.GONE)
                findViewById<View>(R.id.include_caryear).setVisibility(View.GONE)
                findViewById<View>(R.id.include_carmodel).setVisibility(View.VISIBLE)
                findViewById<View>(R.id.include_cartrim).setVisibility(View.GONE)
                findViewById<View>(R.id.include_carvehicle).setVisibility(View.GONE)
                // A model panel opened directly sends the brand_makeid and str_year that
                // setCarValues just loaded from preferences.
                async_model = ModelTask().execute()
            }
            else if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ry\u007f"), ignoreCase = true))
            {
                findViewById<View>(R.id.include_carbrand).setVisibility(View.GONE)
                findViewById<View>(R.id.include_caryear).setVisibility(View.GONE)
                findViewById<View>(R.id.include_carmodel).setVisibility(View.GONE)
                findViewById<View>(R.id.include_cartrim).setVisibility(View.VISIBLE)
                findViewById<View>(R.id.include_carvehicle).setVisibility(View.GONE)
                // A trim panel opened directly sends the model_id that setCarValues loaded.
                async_trim = TrimTask().execute()
            }
            else if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ry~"), ignoreCase = true))
            {
                findViewById<View>(R.id.include_carbrand).setVisibility(View.GONE)
                findViewById<View>(R.id.include_caryear).setVisibility(View.GONE)
                findViewById<View>(R.id.include_carmodel).setVisibility(View.GONE)
                findViewById<View>(R.id.include_cartrim).setVisibility(View.GONE)
                findViewById<View>(R.id.include_carvehicle).setVisibility(View.VISIBLE)
                async_vehicle = VehicleTask().execute()
            }
        }

        // Brand tap: clear the marker on every row, mark the row the adapter returns for the
        // tapped position, then copy its id, name and logo into the fields and enable Next.
        // toString on a missing map value yields the text "null", which is what would then be
        // stored.
        lst_brand.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // This loop goes over the full brandlist, not only the rows a filter currently
                // shows, so a mark left on a hidden row is also cleared.
                for (temp in brandlist) {
                    temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                }
                flag_brand = true
                brandadapter.getItem(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                brandadapter.notifyDataSetChanged()
                // trim { it <= ' ' } removes leading and trailing characters at or below space,
                // such as spaces, tabs and newlines; for example " 12 " becomes "12".
                brand_makeid = brandadapter.getItem(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv\u007f")].toString().trim { it <= ' ' }
                brand_makename = brandadapter.getItem(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwx")].toString().trim { it <= ' ' }
                brand_makelogo = brandadapter.getItem(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwy")].toString().trim { it <= ' ' }

                txt_next_brand.setTextColor(resources.getColor(R.color.car_headercolor))
                txt_next_brand.setEnabled(true)
            }
        }

        // Same single-mark pattern as brands; only model_id and model_name are kept from the row,
        // and txt_next_model later saves exactly these.
        lst_model.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                for (temp in modellist) {
                    temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                }
                flag_model = true
                modeladapter.getItem(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                modeladapter.notifyDataSetChanged()
                model_id = modeladapter.getItem(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")].toString().trim { it <= ' ' }
                model_name = modeladapter.getItem(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv~")].toString().trim { it <= ' ' }
                txt_next_model.setTextColor(resources.getColor(R.color.car_headercolor))
                txt_next_model.setEnabled(true)
            }
        }

        // Vehicle tap also relabels Next with the Done string, since this step finishes the
        // activity instead of opening another panel.
        lst_vehicle.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                for (temp in vehiclelist) {
                    temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                }
                flag_vehicle = true
                vehicleadapter.getItem(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                vehicleadapter.notifyDataSetChanged()
                vehicle_name = vehicleadapter.getItem(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}")].toString().trim { it <= ' ' }
                txt_next_vehicle.setTextColor(resources.getColor(R.color.car_headercolor))
                txt_next_vehicle.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_Done))
                txt_next_vehicle.setEnabled(true)
            }
        }

        // Trim tap also takes fuel from the same row, so the trim and its fuel type are saved
        // together by txt_next_trim.
        lst_trim.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            for (temp in trimlist) {
                temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
            }
            flag_trim = true
            trimadapter.getItem(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
            trimadapter.notifyDataSetChanged()
            trim_name = trimadapter.getItem(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzy")].toString().trim { it <= ' ' }
            fuel = trimadapter.getItem(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")].toString().trim { it <= ' ' }
            txt_next_trim.setTextColor(resources.getColor(R.color.car_headercolor))
            txt_next_trim.setEnabled(true)
        }

        // Filtering goes through the adapter's android.widget.Filter, which runs on a worker
        // thread and publishes results back on the UI thread.
        edt_search_brand.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This search only filters once the adapter has been assigned.
                if (::brandadapter.isInitialized) {
                    brandadapter.filter.filter(s)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // A non-empty vehiclelist is taken as the sign that vehicleadapter exists, since
        // VehicleTask assigns the adapter only when it produced rows.
        edt_search_vehicle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (vehiclelist.size > 0) {
                    vehicleadapter.filter.filter(s)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        edt_year_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Enables Next as soon as any text is present; clearing the field does not disable it
            // again, which is why the year click handler checks for empty text itself.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length > 0) {
                    txt_next_year.setEnabled(true)
                    txt_next_year.setTextColor(resources.getColor(R.color.car_headercolor))
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        edt_search_model.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Same guard as vehicles: ModelTask assigns modeladapter only when modellist has
                // rows.
                if (modellist.size > 0) {
                    modeladapter.filter.filter(s)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        edt_search_trim.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Same guard: TrimTask assigns trimadapter only when trimlist has rows.
                if (trimlist.size > 0) {
                    trimadapter.filter.filter(s)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

    }
    /**
     * Reloads every saved selection from SharedPreferences into the fields, trimmed, and shows the
     * saved brand on the year panel. The !! relies on getString returning the non-null default
     * when a key is missing. Called from onCreate and again after brand Next, so the year panel
     * shows the brand that was just committed.
     */
    internal fun setCarValues()
    {
        brand_makeid =  settings.getString(mAmberUtils.SP_CAR_DUP_MAKEID,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.trim { it <= ' ' }
        brand_makename = settings.getString(mAmberUtils.SP_CAR_DUP_BRAND,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.trim{ it <= ' ' }
        brand_makelogo =settings.getString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.trim{ it <= ' ' }
        str_year =  settings.getString(mAmberUtils.SP_CAR_DUP_YEAR,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.trim { it <= ' ' }
        model_name = settings.getString(mAmberUtils.SP_CAR_DUP_MODEL,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.trim{ it <= ' ' }
        model_id = settings.getString(mAmberUtils.SP_CAR_DUP_MODELID,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.trim { it <= ' ' }
        trim_name =settings.getString(mAmberUtils.SP_CAR_DUP_TRIM,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.trim{ it <= ' ' }
        fuel = settings.getString(mAmberUtils.SP_CAR_DUP_FUELTYPE,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.trim { it <= ' ' }
        vehicle_name = settings.getString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.trim { it <= ' ' }

		txt_brandname_year.setText(brand_makename)
        // A logo string of length zero falls back to the bundled drawable, so Picasso is asked to
        // load only non-empty logo values.
        if(brand_makelogo.length>0)
            picasso.load(brand_makelogo).into(img_logo_year)
        else
		    img_logo_year.setImageResource(R.drawable.car_bmw_logo)
    }

    /**
     * Opens the private preference file named by mAmberUtils.preferenceName, binds every view
     * field and routes all Next and Close buttons to this activity's onClick.
     */
    internal fun initparams()
    {
        settings =  getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        lst_brand = findViewById<View>(R.id.lst_brand) as ListView
        lst_model = findViewById<View>(R.id.lst_model) as ListView
        lst_trim = findViewById<View>(R.id.lst_trim) as ListView
        lst_vehicle = findViewById<View>(R.id.lst_vehicle) as ListView
        txt_next_brand = findViewById<View>(R.id.txt_next) as TextView
        txt_next_year = findViewById<View>(R.id.txt_next_year) as TextView
        edt_year_search = findViewById<View>(R.id.edt_year_search) as EditText
        error_txt_year_car = findViewById<View>(R.id.error_txt_year_car) as TextView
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
    }

    /**
     * Dispatches on which button was clicked. The Next handlers share one rule: a tapped row wins;
     * otherwise non-empty typed search text is saved; otherwise the values loaded earlier are
     * saved again. For example, with no brand tapped and "Foo" typed, the brand name "Foo" is
     * saved while the make id and image get the default value. commit() writes synchronously, so
     * the values are stored before the panel changes or the activity finishes.
     */
    override fun onClick(v: View) {
        if (v === txt_next_brand) {
            val editor = settings.edit()
            // Logs the raw search text before saving and the stored brand name after the commit,
            // both through mAmberUtils.Logcats.
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty"), edt_search_brand.getText().toString())
            if (!flag_brand) {
                if (edt_search_brand.length() > 0) {
                    editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    editor.putString(mAmberUtils.SP_CAR_DUP_BRAND, edt_search_brand.text.toString())
                    editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                } else {
                    editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID, brand_makeid)
                    editor.putString(mAmberUtils.SP_CAR_DUP_BRAND,brand_makename)
                    editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE, brand_makelogo)
                }
            } else {
                editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID, brand_makeid)
                editor.putString(mAmberUtils.SP_CAR_DUP_BRAND, brand_makename)
                editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE, brand_makelogo)
            }
            editor.commit()
            // The fallback passed here applies only if the key is still missing after the commit.
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty"), settings.getString(mAmberUtils.SP_CAR_DUP_BRAND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))!!)
            findViewById<View>(R.id.include_carbrand).setVisibility(View.GONE)
            findViewById<View>(R.id.include_caryear).setVisibility(View.VISIBLE)
            // Reload so the year panel shows the brand just saved; this also reloads str_year from
            // the previously saved year, which the year field can replace.
            setCarValues()
            edt_year_search.requestFocus()
        }
        else if (v === txt_close_brand)
        {
            finish()
        }
        else if (v === txt_next_model)
        {
            val editor = settings.edit()
            if (!flag_model) {
                if (edt_search_model.length() > 0) {
                    editor.putString(mAmberUtils.SP_CAR_DUP_MODEL, edt_search_model.text.toString())
                    editor.putString(mAmberUtils.SP_CAR_DUP_MODELID, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    // A typed model has no server id, so the in-memory model_id is reset as well;
                    // TrimTask reads this field rather than the preference.
                    model_id = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                } else {
                    editor.putString(mAmberUtils.SP_CAR_DUP_MODEL, model_name)
                    editor.putString(mAmberUtils.SP_CAR_DUP_MODELID, model_id)
                }
            } else {
                editor.putString(mAmberUtils.SP_CAR_DUP_MODEL, model_name)
                editor.putString(mAmberUtils.SP_CAR_DUP_MODELID, model_id)
            }
            editor.commit()
            findViewById<View>(R.id.include_carmodel).setVisibility(View.GONE)
            findViewById<View>(R.id.include_cartrim).setVisibility(View.VISIBLE)

            // Model Next goes straight to the trim panel and starts TrimTask, which sends the
            // model_id current at this moment.
            async_trim = TrimTask().execute()
        }
        else if (v === txt_close_model)
        {
            finish()
        }
        else if (v === txt_next_trim) {
            // Fuel is saved from the field in every branch; when a trim is typed instead of
            // tapped, fuel keeps its value from the last trim tap or from setCarValues.
            val editor = settings.edit()
            if (!flag_trim) {
                if (edt_search_trim.length() > 0) {
                    editor.putString(mAmberUtils.SP_CAR_DUP_TRIM, edt_search_trim.text.toString())
                    editor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE, fuel)
                } else {
                    editor.putString(mAmberUtils.SP_CAR_DUP_TRIM, trim_name)
                    editor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE, fuel)
                }
            } else {
                editor.putString(mAmberUtils.SP_CAR_DUP_TRIM, trim_name)
                editor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE, fuel)
            }
            editor.commit()
            // Trim ends the brand, year, model and trim path, so after saving the activity
            // finishes.
            finish()
        } else if (v === txt_next_vehicle) {
            val editor = settings.edit()
            if (!flag_vehicle) {
                if (edt_search_vehicle.length() > 0) {
                    // Vehicle type is a standalone step; it follows the same tap, typed text,
                    // earlier value rule and then finishes.
                    editor.putString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE, edt_search_vehicle.text.toString())
                } else {
                    editor.putString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE, vehicle_name)
                }
            } else {
                editor.putString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE, vehicle_name)
            }
            editor.commit()
            finish()
        } else if (v === txt_close_vehicle) {
            finish()
        } else if (v === txt_close_trim) {
            finish()
        } else if (v === txt_close_year) {
            finish()
        } else if (v === txt_next_year) {
            // str_year takes the field text before validation, so a rejected entry still replaces
            // the field in memory; it is written to preferences only when accepted. Empty text
            // shows the enter-year message and fewer than four characters shows the invalid-year
            // message. Only length is checked here, so "199" is rejected while "2019" and "20190"
            // both pass.
            str_year = edt_year_search.text.toString()
            if (edt_year_search.text.toString().length == 0) {
                error_txt_year_car.setVisibility(View.VISIBLE)
                error_txt_year_car.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_Please_Enter_Year))
            }
            else if (edt_year_search.text.toString().length < 4) {
                error_txt_year_car.setVisibility(View.VISIBLE)
                error_txt_year_car.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_enter_valide_yr))
            }
            else
            {
                error_txt_year_car.setVisibility(View.GONE)
                val editor = settings.edit()
                // The accepted year is committed before the model panel opens, and ModelTask below
                // sends str_year from the field.
                editor.putString(mAmberUtils.SP_CAR_DUP_YEAR, str_year)
                editor.commit()
                findViewById<View>(R.id.include_caryear).setVisibility(View.GONE)
                findViewById<View>(R.id.include_carmodel).setVisibility(View.VISIBLE)
                async_model = ModelTask().execute()
            }
        }
    }

    /**
     * Fetches the brand list. keys and values are parallel lists: the nth key is posted with the
     * nth value. An AsyncTask instance can execute only once and each start builds a new
     * BrandTask, so both lists begin empty.
     */
    inner class BrandTask : AsyncTask<String, Void, Boolean>() {
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        override fun onPreExecute() {
            // Shown on the UI thread before the background work; setCancelable(false) keeps back
            // presses from dismissing it while the request runs.
            mProgressHUD = ProgressHUD.show(this@Activity_Selection, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Posts only the user token. Returns true when the response's status field equals the
         * expected value ignoring case, even when the array is missing. Returns false for a null
         * response, any other status, or any exception, including JSON parse errors.
         */
        override fun doInBackground(vararg params: String): Boolean {
            try {
                var temp = HashMap<String, String>()
                // Cleared first so a repeat fetch does not append duplicate rows.
                brandlist.clear()

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                // String concatenation makes the value non-null text; a missing token key gives
                // the getString default.
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val httpRequest = PostDataHelper(keys, values, applicationContext)
                val response = httpRequest.postData(mAmberUtils.CARBRANDS.trim { it <= ' ' })
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                    val mainobj = JSONObject(response)

                    if (mAmberUtils.hasStringForKey(mainobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), true)) {
                        // A missing array counts as success with an empty list, so onPostExecute
                        // takes its empty branch and enables Next for typed entry.
                        val jArray = mAmberUtils.hasArrayForKey(mainobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urvx")) ?: return true
                        for (i in 0 until jArray.length()) {
                            val jobj = jArray.getJSONObject(i)
                            temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv\u007f")] = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv\u007f"))
                            temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwx")] = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwx"))
                            // A row is pre-marked only when both its trimmed name and trimmed id
                            // equal the saved ones exactly, case included; the other steps match
                            // on name alone and ignore case. The !! assumes hasStringForKey gave a
                            // non-null value.
                            if (brand_makename == temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwx")]!!.trim { it <= ' ' } && brand_makeid == temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv\u007f")]!!.trim { it <= ' ' }) {
                                temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")

                            } else {
                                temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                            }
                            temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwy")] = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urwy"))
                            brandlist.add(temp)
                            // A fresh map for each row; reusing one map would make every list
                            // entry the same object holding the last row's values.
                            temp = HashMap()
                        }
                        return true
                    }
                }
            } catch (e: Exception) {
                return false
            }

            return false
        }

        /**
         * Runs on the UI thread. It dismisses the dialog; on success it either binds a new adapter
         * (which gets this activity as the FilterResultnterf argument) or, with no rows, clears
         * flag_brand and still enables Next. A false result changes nothing else.
         */
        override fun onPostExecute(resp: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            // doInBackground returns a non-null Boolean on every path, so resp is never null here.
            if (resp!!) {
                if (brandlist.size > 0) {
                    txt_next_brand.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_brand.setEnabled(true)
                    brandadapter = Brandadapter(applicationContext, brandlist,this@Activity_Selection)
                    lst_brand.adapter = brandadapter
                } else {
                    flag_brand = false
                    txt_next_brand.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_brand.setEnabled(true)
                }
            }
        }
    }

    /**
     * Empty implementation: calls to this FilterResultnterf method cause no change in this
     * activity.
     */
    override fun getRest(c: Int) {
    }

    /**
     * Fetches models for the current brand_makeid and str_year, together with the saved language
     * and user token, using the same posting, parsing and marking steps as BrandTask.
     */
    inner class ModelTask : AsyncTask<String, Void, Boolean>() {
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Selection, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean {
            try {
                var temp = HashMap<String, String>()
                modellist.clear()

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv\u007f"))
                // brand_makeid is sent as it is in memory, which after a typed brand is the
                // default value set by setCarValues.
                values.add(brand_makeid)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + str_year)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))


                val httpRequest = PostDataHelper(keys, values, applicationContext)
                val response = httpRequest.postData(mAmberUtils.CARMODEL.trim { it <= ' ' })
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                    val mainobj = JSONObject(response)
                    if (mAmberUtils.hasStringForKey(mainobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), true)) {
                        // As with brands, a missing array returns true with an empty list.
                        val jArray = mAmberUtils.hasArrayForKey(mainobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urvx")) ?: return true
                        for (i in 0 until jArray.length()) {
                            val jobj = jArray.getJSONObject(i)
                            temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")] = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"))
                            temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv}")] = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv}"))
                            temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv~")] = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv~"))
                            // Pre-marks a row by trimmed name, ignoring case; for example a saved
                            // "civic" marks the row named " Civic ".
                            if (model_name.equals(temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv~")]!!.trim { it <= ' ' }, ignoreCase = true)) {
                                temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                            } else {
                                temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                            }
                            temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")] = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|"))
                            modellist.add(temp)
                            temp = HashMap()
                        }
                        return true
                    }
                }
            } catch (e: Exception) {
                return false
            }

            return false
        }

        /**
         * On failure there is no else branch, so Next keeps whatever enabled state it already had.
         */
        override fun onPostExecute(resp: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (resp!!) {

                if (modellist.size > 0) {
                    modeladapter = Modeladapter(applicationContext, modellist)
                    lst_model.adapter = modeladapter
                    txt_next_model.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_model.setEnabled(true)
                } else {
                    // With no rows Next is still enabled, so the user can type a model and
                    // continue.
                    flag_model = false
                    txt_next_model.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_model.setEnabled(true)
                }
            }
        }
    }

    /**
     * Fetches trims for the in-memory model_id, plus language and token. After a typed model,
     * model_id holds the reset default, and the server's reply decides whether any rows come back.
     */
    inner class TrimTask : AsyncTask<String, Void, Boolean>() {
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Selection, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean {
            try {
                var temp = HashMap<String, String>()
                trimlist.clear()

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"))
                values.add(model_id)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))


                val httpRequest = PostDataHelper(keys, values, applicationContext)
                val response = httpRequest.postData(mAmberUtils.CARTRIM.trim { it <= ' ' })
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                    val mainobj = JSONObject(response)
                    if (mAmberUtils.hasStringForKey(mainobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), true)) {
                        val jArray = mAmberUtils.hasArrayForKey(mainobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urvx")) ?: return true
                        for (i in 0 until jArray.length()) {
                            val jobj = jArray.getJSONObject(i)
                            temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzx")] = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzx"))
                            temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzy")] = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzy"))
                            temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")] = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f"))
                            // Pre-marks by trimmed trim name, ignoring case; fuel and the other
                            // fields are copied into the row whether or not it matches.
                            if (trim_name.equals(temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzy")]!!.trim { it <= ' ' }, ignoreCase = true)) {
                                temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                            } else {
                                temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                            }
                            temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")] = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|"))
                            trimlist.add(temp)
                            temp = HashMap()
                        }
                        return true
                    }
                }
            } catch (e: Exception) {
                return false
            }

            return false
        }

        /**
         * Unlike the brand and model tasks, a failed fetch still enables Next, so the user can
         * type a trim and finish.
         */
        override fun onPostExecute(resp: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (resp!!) {

                if (trimlist.size > 0) {
                    trimadapter = Trimadapter(applicationContext, trimlist)
                    lst_trim.adapter = trimadapter
                    txt_next_trim.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_trim.setEnabled(true)
                } else {
                    flag_trim = false
                    txt_next_trim.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_trim.setEnabled(true)
                }
            } else {
                txt_next_trim.setTextColor(resources.getColor(R.color.car_headercolor))
                txt_next_trim.setEnabled(true)
            }
        }
    }

    /**
     * Fetches vehicle types by posting only the user token. It reads rows from a different array
     * key than the other tasks, and each row carries only the name and the selection marker.
     */
    inner class VehicleTask : AsyncTask<String, Void, Boolean>() {
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Selection, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean {
            try {
                var temp = HashMap<String, String>()
                vehiclelist.clear()

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val httpRequest = PostDataHelper(keys, values, applicationContext)
                val response = httpRequest.postData(mAmberUtils.VEHICLE_LIST.trim { it <= ' ' })
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                    val mainobj = JSONObject(response)
                    if (mAmberUtils.hasStringForKey(mainobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), true)) {
                        val jArray = mAmberUtils.hasArrayForKey(mainobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uru|")) ?: return true
                        for (i in 0 until jArray.length()) {
                            val jobj = jArray.getJSONObject(i)
                            temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}")] = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}"))
                            // Pre-marks by trimmed name ignoring case, matching the saved
                            // vehicle_name loaded by setCarValues.
                            if (vehicle_name.equals(temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}")]!!.trim { it <= ' ' }, ignoreCase = true)) {
                                temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                            } else {
                                temp[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                            }
                            vehiclelist.add(temp)
                            temp = HashMap()
                        }
                        return true
                    }
                }
            } catch (e: Exception) {
                return false
            }

            return false
        }

        /**
         * Both the empty and the failed results enable Next, so a vehicle type can always be typed
         * and saved.
         */
        override fun onPostExecute(resp: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (resp!!) {

                if (vehiclelist.size > 0) {
                    vehicleadapter = Vehicleadapter(applicationContext, vehiclelist)
                    lst_vehicle.adapter = vehicleadapter
                    txt_next_vehicle.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_vehicle.setEnabled(true)
                } else {
                    flag_trim = false
                    txt_next_vehicle.setTextColor(resources.getColor(R.color.car_headercolor))
                    txt_next_vehicle.setEnabled(true)
                }
            } else {
                txt_next_vehicle.setTextColor(resources.getColor(R.color.car_headercolor))
                txt_next_vehicle.setEnabled(true)
            }
        }
    }

    /**
     * Dismisses a showing progress dialog so its window does not stay attached to the destroyed
     * activity, then cancels, with interruption, each task whose status is RUNNING. A cancelled
     * AsyncTask calls onCancelled instead of onPostExecute, so its UI updates do not run after
     * this.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }

        if (async_engine != null)
        {
            if (async_engine!!.status == AsyncTask.Status.RUNNING)
            {
                async_engine!!.cancel(true)
            }
        }
        if (async_model != null)
        {
            if (async_model!!.status == AsyncTask.Status.RUNNING)
            {
                async_model!!.cancel(true)
            }
        }
        if (async_trim != null)
        {
            if (async_trim!!.status == AsyncTask.Status.RUNNING)
            {
                async_trim!!.cancel(true)
            }
        }
        if (async_vehicle != null)
        {
            if (async_vehicle!!.status == AsyncTask.Status.RUNNING)
            {
                async_vehicle!!.cancel(true)
            }
        }
    }
}
