package com.torvenex.carinfo

import android.app.Activity
import android.content.SharedPreferences
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import com.renrafen.utils.FilterResultnterf
import com.torvenex.R
import com.torvenex.sub.AmberUtils

/**
 * Activity holding the selection panels for brand, year, model, trim and vehicle, each with next
 * and close buttons. Every click on them is handled by this class as the View.OnClickListener.
 */
class Activity_Selection_qr : Activity(), View.OnClickListener,
    FilterResultnterf {
    private val mAmberUtils: AmberUtils = AmberUtils()
    /**
     * Set in initparams; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var settings: SharedPreferences

    /**
     * These four stay null until initparams runs. edt_year_search is lateinit instead, so reading
     * it early throws rather than giving null.
     */
    private var edt_search_brand: EditText? = null
    private var edt_search_model: EditText? = null
    private var edt_search_trim: EditText? = null
    private var edt_search_vehicle: EditText? = null
    
    private lateinit var lst_brand: ListView
    private lateinit var lst_model: ListView
    private lateinit var lst_trim: ListView
   
    private lateinit var layout_txt_fuel_one: RelativeLayout
    private lateinit var layout_txt_fuel_two: RelativeLayout
    private lateinit var layout_txt_fuel_three: RelativeLayout
   
    private lateinit var txt_next_brand: TextView
    private lateinit var txt_close_brand: TextView
    
    private lateinit var txt_next_model: TextView
    private lateinit var txt_close_model: TextView
  
    private lateinit var txt_next_trim: TextView
    private lateinit var txt_next_vehicle: TextView
    private lateinit var txt_close_vehicle: TextView

    private lateinit var txt_close_trim: TextView
    private lateinit var tittle_car_trim: TextView
    private lateinit var tv_select_vehicle_type_box: TextView
  
    private lateinit var outer_box_lay: LinearLayout
      private lateinit var  txt_next_year: TextView
    private lateinit var  txt_close_year: TextView
    private lateinit var edt_year_search: EditText
    private lateinit var  txt_brandname_year: TextView
    private lateinit var  img_logo_year: ImageView
   
   
    private lateinit var lst_vehicle: ListView
 



    /**
     * Must run after the layout has been set with setContentView. Each findViewById result is cast
     * to a non-null type, so a missing id or an earlier call throws instead of leaving a field
     * null.
     */
    internal fun initparams() {
        // Mode 0 is Context.MODE_PRIVATE, so the preferences file is readable only by this app.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), 0)
        lst_brand = findViewById<View>(R.id.lst_brand) as ListView
        lst_model = findViewById<View>(R.id.lst_model) as ListView
        lst_trim = findViewById<View>(R.id.lst_trim) as ListView
       
        lst_vehicle = findViewById<View>(R.id.lst_vehicle) as ListView


        layout_txt_fuel_one = findViewById<View>(R.id.layout_txt_fuel_one) as RelativeLayout
        layout_txt_fuel_two = findViewById<View>(R.id.layout_txt_fuel_two) as RelativeLayout
        layout_txt_fuel_three = findViewById<View>(R.id.layout_txt_fuel_three) as RelativeLayout
       

        // The brand buttons use the plain ids txt_next and txt_close, unlike the suffixed ids of
        // the other panels.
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


        // Every button and fuel layout shares this activity as listener, so onClick must tell them
        // apart by view id.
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

}
