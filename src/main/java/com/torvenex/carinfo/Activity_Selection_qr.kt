package com.torvenex.carinfo

import android.app.Activity
import android.content.SharedPreferences
import android.os.AsyncTask
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrafen.utils.FilterResultnterf
import com.renrafen.utils.ProgressHUD
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso

// Holds the screen's view references, adapters, list data, search state
// and the selected vehicle values.
class Activity_Selection_qr : Activity(), View.OnClickListener, FilterResultnterf {
    /**
     * All lateinit views must be assigned before first use; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lst_brand: ListView
    private lateinit var lst_model: ListView
    private lateinit var lst_trim: ListView
    private lateinit var lst_vehicle: ListView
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
    private lateinit var edt_year_search: EditText
    private lateinit var edt_search_brand: EditText
    private lateinit var edt_search_model: EditText
    private lateinit var edt_search_trim: EditText
    private lateinit var edt_search_vehicle: EditText
    private lateinit var tittle_car_trim: TextView
    private lateinit var layout_txt_fuel_one: RelativeLayout
    private lateinit var layout_txt_fuel_two: RelativeLayout
    private lateinit var layout_txt_fuel_three: RelativeLayout

    /**
     * Like the views, reading settings before it is assigned throws.
     */
    internal lateinit var settings: SharedPreferences
    /**
     * These lists are val, so their references never change and anything holding one sees in-place
     * edits; replacing contents means clearing and refilling the same list.
     */
    private val brandlist = ArrayList<HashMap<String, String>>()
    private val modellist = ArrayList<HashMap<String, String>>()
    private val trimlist = ArrayList<HashMap<String, String>>()
    private val vehiclelist = ArrayList<HashMap<String, String>>()

    internal lateinit var brandadapter: Brandadapter
    internal lateinit var modeladapter: Modeladapter
    internal lateinit var trimadapter: Trimadapter
    internal lateinit var vehicleadapter: Vehicleadapter

    private lateinit var txt_brandname_year: TextView
    private lateinit var img_logo_year: ImageView
    private lateinit var tv_select_vehicle_type_box: TextView
    private lateinit var outer_box_lay: LinearLayout
    /**
     * Null until a ProgressHUD is created, so every use needs a null check.
     */
    private var mProgressHUD: ProgressHUD? = null

    /**
     * Each selection value has a plain and a _qr copy, and every one of them starts from the same
     * ic901dmpd6mavaekekqhjnmqm7 result, so each pair is equal until one side is assigned.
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
     * Each task reference stays null until a task is stored, so callers must null-check it.
     */
    private var async_trim: AsyncTask<String, Void, Boolean>? = null
    private var flag_trim = false
    private var flag_model = false
    private var flag_vehicle = false

    val mAmberUtils = AmberUtils()
    /**
     * Picasso.get() runs when the activity object is constructed, before any lifecycle callback.
     */
    val picasso = Picasso.get()
    private var async_vehicle: AsyncTask<String, Void, Boolean>? = null

    private var async_engine: AsyncTask<String, Void, Boolean>? = null

    private var async_model: AsyncTask<String, Void, Boolean>? = null

    /**
     * Like the other flags, this starts false.
     */
    private var flag_brand = false

    /**
     * Both year strings start null, unlike the selection strings above, so readers must handle
     * null.
     */
    private var str_year_qr: String? = null
    private var str_year : String? = null
}
