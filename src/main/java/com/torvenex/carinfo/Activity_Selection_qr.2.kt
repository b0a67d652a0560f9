package com.torvenex.carinfo

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.renrafen.utils.FilterResultnterf
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.util.ArrayList
import java.util.HashMap

/**
 * Shows exactly one picker section, chosen by an intent extra. Picking a brand, model, vehicle
 * type or year hands the value on and closes the screen.
 */
class Activity_Selection_qr: Activity() , View.OnClickListener, FilterResultnterf {


    private var txt_next_brand: TextView? = null
    private var txt_next_model: TextView? = null
    private var txt_next_trim: TextView? = null
    private var txt_next_vehicle: TextView? = null
    private var txt_next_year: TextView? = null
    private var  lst_brand: ListView? = null
    private var  lst_model: ListView? = null
    private var  lst_vehicle: ListView? = null
    private var  lst_trim: ListView? = null
    /**
     * Each task is assigned only in the onCreate branch that shows its section.
     */
    private lateinit var  async_engine: AsyncTask<String, Void, Boolean>
    private lateinit var  async_model: AsyncTask<String, Void, Boolean>
    private lateinit var  async_trim: AsyncTask<String, Void, Boolean>
    private lateinit var  async_vehicle: AsyncTask<String, Void, Boolean>
    private var edt_search_brand: EditText? = null
    private var edt_search_vehicle: EditText? = null
    private var edt_search_model: EditText? = null
    private var edt_search_trim: EditText? = null
    private var edt_year_search: EditText? = null
    private var outer_box_lay: LinearLayout? = null
    private var tittle_car_trim: TextView? = null
    private var tv_select_vehicle_type_box: TextView? = null
    /**
     * These flags are set to true when an item in the matching list is tapped. They are never
     * reset here.
     */
    private var flag_brand: Boolean = false
    private var flag_model: Boolean = false
    private var flag_trim: Boolean = false
    private var flag_vehicle: Boolean = false
    /**
     * Each row is a string map. One key in it marks whether the row is the current pick.
     */
    private val brandlist = ArrayList<HashMap<String, String>>()
    private val modellist = ArrayList<HashMap<String, String>>()
    private val trimlist = ArrayList<HashMap<String, String>>()
    private val vehiclelist = ArrayList<HashMap<String, String>>()
    lateinit var settings: SharedPreferences
    private val mAmberUtils = AmberUtils()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_carinfo_qr)
        // The views and settings below are used with !! or as lateinit, so they must be assigned
        // by this point or onCreate throws.
        initparams()
        setCarValues()

        // Smaller titles when the stored language matches
        if (settings.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")) {
            // setTextSize(float) is in sp, so the 9 still scales with the system font size.
            tittle_car_trim!!.setTextSize(9f)
            tv_select_vehicle_type_box!!.setTextSize(9f)
        }

        // Show only the section requested by the caller
        val intent: Intent? = getIntent()
        if (intent != null) {
            // getStringExtra can return null. Kotlin's nullable equals then yields false, so a
            // missing extra matches no branch and the layout's default visibility stays.
            if(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("}{ry{"), true)){
                findViewById<View>(R.id.include_carbrand).visibility = View.VISIBLE
                findViewById<View>(R.id.include_caryear).visibility = View.GONE
                findViewById<View>(R.id.include_carmodel).visibility = View.GONE
                findViewById<View>(R.id.include_cartrim).visibility = View.GONE
                findViewById<View>(R.id.include_carvehicle).visibility = View.GONE
                findViewById<View>(R.id.include_car_fueltype).visibility = View.GONE
                // Only the section shown gets its task assigned. The other lateinit tasks stay
                // unset, and reading one of them throws.
                async_engine = BrandTask().execute()
            }else if(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("}{ryy"), true)){
                findViewById<View>(R.id.include_carbrand).visibility = View.GONE
                findViewById<View>(R.id.include_caryear).visibility = View.VISIBLE
                findViewById<View>(R.id.include_carmodel).visibility = View.GONE
                findViewById<View>(R.id.include_cartrim).visibility = View.GONE
                findViewById<View>(R.id.include_carvehicle).visibility = View.GONE
                findViewById<View>(R.id.include_car_fueltype).visibility = View.GONE
                // The year section loads no list. The user types the year directly.
                edt_year_search!!.requestFocus()
            }else if(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("}{ryx"), true)){
                findViewById<View>(R.id.include_carbrand).visibility = View.GONE
                findViewById<View>(R.id.include_caryear).visibility = View.GONE
                findViewById<View>(R.id.include_carmodel).visibility = View.VISIBLE
                findViewById<View>(R.id.include_cartrim).visibility = View.GONE
                findViewById<View>(R.id.include_carvehicle).visibility = View.GONE
                findViewById<View>(R.id.include_car_fueltype).visibility = View.GONE
                async_model = ModelTask().execute()
            }else if(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("}{ry\u007f"), true)){
                findViewById<View>(R.id.include_carbrand).visibility = View.GONE
                findViewById<View>(R.id.include_caryear).visibility = View.GONE
                findViewById<View>(R.id.include_carmodel).visibility = View.GONE
                findViewById<View>(R.id.include_cartrim).visibility = View.VISIBLE
                findViewById<View>(R.id.include_carvehicle).visibility = View.GONE
                findViewById<View>(R.id.include_car_fueltype).visibility = View.GONE
                async_trim = TrimTask().execute()
            }else if(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("}{ry~"), true)){
                findViewById<View>(R.id.include_carbrand).visibility = View.GONE
                findViewById<View>(R.id.include_caryear).visibility = View.GONE
                findViewById<View>(R.id.include_carmodel).visibility = View.GONE
                findViewById<View>(R.id.include_cartrim).visibility = View.GONE
                findViewById<View>(R.id.include_carvehicle).visibility = View.VISIBLE
                findViewById<View>(R.id.include_car_fueltype).visibility = View.GONE
                async_vehicle = VehicleTask().execute()
            }
            else if(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr")).equals(q4etlbsnckoasn710k7l69ii7n
                .ic901dmpd6mavaekekqhjnmqm7("}xut~"), true)){
                findViewById<View>(R.id.include_carbrand).visibility = View.GONE
                findViewById<View>(R.id.include_caryear).visibility = View.GONE
                findViewById<View>(R.id.include_carmodel).visibility = View.GONE
                findViewById<View>(R.id.include_cartrim).visibility = View.GONE
                findViewById<View>(R.id.include_carvehicle).visibility = View.GONE
                // The fuel type section starts no task.
                findViewById<View>(R.id.include_car_fueltype).visibility = View.VISIBLE
            }
        }

        // Tapping the outer area closes the screen without saving a choice.
        outer_box_lay!!.setOnClickListener {
            finish()
        }

        // Single selection: the marker key is first reset on every row, then set on the tapped row
        // only. notifyDataSetChanged() then redraws the list so just one row shows as picked.
        lst_brand!!.setOnItemClickListener { parent, view, position, id ->
            for (map: HashMap<String, String> in brandlist) {
                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))
            }
            flag_brand = true
            // The tapped row is fetched through the adapter by list position rather than from
            // brandlist, because the position belongs to whatever rows the search filter currently
            // shows.
            brandadapter.getItem(position).put(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
            )
            brandadapter.notifyDataSetChanged()

            // A missing value turns into the text "null" rather than failing, because toString()
            // on a null map entry in Kotlin returns "null". The same holds for the other fields
            // read from the tapped row below.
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
            // The chosen values are handed on before finish(), so they must be assigned above this
            // call.
            veh_brand()
            finish()
        }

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
            veh_model()
            finish()
        }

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
            // The next-step label is replaced with fixed text once a vehicle type is chosen.
            txt_next_vehicle!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqt"))
            txt_next_vehicle!!.setEnabled(true)
            veh_type()
            finish()
        }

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
            // Fuel is taken from the same trim row, so trim and fuel always come from one entry.
            fuel =
                trimadapter.getItem(position).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f"))
                    .toString().trim()
            // Unlike the other lists, picking a trim does not close the screen and calls no save
            // step. It only records the name and fuel and enables the next step.
            txt_next_trim!!.setTextColor(getResources().getColor(R.color.car_headercolor))
            txt_next_trim!!.setEnabled(true)
        }

        edt_search_brand!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                brandadapter.getFilter().filter(s)

            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

        })

        edt_search_vehicle!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The vehicle list is filtered only once it has rows. The brand search above
                // filters with no such check.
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

        edt_year_search!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The fourth character typed accepts the year and closes the screen. Shorter input
                // does nothing, and the text is not otherwise checked.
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

    override fun onClick(v: View?) {


    }

}
