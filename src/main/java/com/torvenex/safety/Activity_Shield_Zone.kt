package com.torvenex.safety

import android.app.Activity
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.widget.ExpandableListAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrafen.utils.ProgressHUD
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

class Activity_Shield_Zone : Activity() {
    /**
     * Reading this or any other lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settings: SharedPreferences

    internal lateinit var df: DecimalFormat
    internal lateinit var df1: DecimalFormat

    /**
     * Each activity instance builds its own AmberUtils when the object is constructed.
     */
    val mAmberUtils = AmberUtils()

    private lateinit var adap: ZoneListAdapter


    private var zone_latitude: String? = null
    private var zone_long: String? = null
    private var UserToken: String? = null
    private var AccessToken: String? = null
    private var VinNumber: String? = null
    private var error_msg: String? = null
    /**
     * Kotlin runs property initializers in declaration order, so this must stay above the tag
     * fields that copy it. Otherwise they would read null.
     */
    private var ServerCurrentTime: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Null until a task is assigned, so callers must handle the null case.
     */
    private var incident_log: AsyncTask<String, Void, Boolean>? = null
    internal var zonelistmap: HashMap<String, String> = HashMap<String, String>()
    /**
     * The list reference never changes, but its entries can be added and removed.
     */
    private val incidentlist = ArrayList<HashMap<String, String>>()


    private var incident_list_back: TextView? = null
    private var incident_add: TextView? = null


    private var title_incident: RelativeLayout? = null
    private var mProgressHUD: ProgressHUD? = null

    /**
     * Views are held in fixed sets of five numbered fields. All of them stay null until assigned.
     */
    private var imageview_yellow1: ImageView? = null
    private var imageview_yellow2: ImageView? = null
    private var imageview_yellow3: ImageView? = null
    private var imageview_yellow4: ImageView? = null
    private var imageview_yellow5: ImageView? = null


    private var count_zero: String? = null

    private var currencyCode: String? = null

    // Tags start out with the same initial value as ServerCurrentTime
    private var enable_tag: String? = ServerCurrentTime
    private var enable_tag_text: String? = ServerCurrentTime
    private var enable_tag_text_all: String? = ServerCurrentTime
    private var delete_tag: String? = ServerCurrentTime

    private var img_shield_on: ImageView? = null

    private var zone_count: TextView? = null

    private var rlt_zone_details1: RelativeLayout? = null
    private var rlt_zone_details2: RelativeLayout? = null
    private var rlt_zone_details3: RelativeLayout? = null
    private var rlt_zone_details4: RelativeLayout? = null
    private var rlt_zone_details5: RelativeLayout? = null

    private var rlt_hide1: RelativeLayout? = null
    private var rlt_hide2: RelativeLayout? = null
    private var rlt_hide3: RelativeLayout? = null
    private var rlt_hide4: RelativeLayout? = null
    private var rlt_hide5: RelativeLayout? = null

    private var txt_view_enable_btn1: TextView? = null
    private var txt_view_enable_btn2: TextView? = null
    private var txt_view_enable_btn3: TextView? = null
    private var txt_view_enable_btn4: TextView? = null
    private var txt_view_enable_btn5: TextView? = null


    private var txt_view_place_name1: TextView? = null
    private var txt_view_place_name2: TextView? = null
    private var txt_view_place_name3: TextView? = null
    private var txt_view_place_name4: TextView? = null
    private var txt_view_place_name5: TextView? = null


    private var txt_view_location1: TextView? = null
    private var txt_view_location2: TextView? = null
    private var txt_view_location3: TextView? = null
    private var txt_view_location4: TextView? = null
    private var txt_view_location5: TextView? = null


    private var txt_viw_start1: TextView? = null
    private var txt_viw_start2: TextView? = null
    private var txt_viw_start3: TextView? = null
    private var txt_viw_start4: TextView? = null
    private var txt_viw_start5: TextView? = null



    private var txt_viw_radius1: TextView? = null
    private var txt_viw_radius2: TextView? = null
    private var txt_viw_radius3: TextView? = null
    private var txt_viw_radius4: TextView? = null
    private var txt_viw_radius5: TextView? = null



    private var txt_viw_enable1: TextView? = null
    private var txt_viw_enable2: TextView? = null
    private var txt_viw_enable3: TextView? = null
    private var txt_viw_enable4: TextView? = null
    private var txt_viw_enable5: TextView? = null


    private var tv_name_delete1: ImageView? = null
    private var tv_name_edit1: ImageView? = null
    private var tv_name_delete2: ImageView? = null
    private var tv_name_edit2: ImageView? = null
    private var tv_name_delete3: ImageView? = null
    private var tv_name_edit3: ImageView? = null
    private var tv_name_delete4: ImageView? = null
    private var tv_name_edit4: ImageView? = null
    private var tv_name_delete5: ImageView? = null
    private var tv_name_edit5: ImageView? = null
    
    private var tv_zone_on1: ImageView? = null
    private var tv_zone_on2: ImageView? = null
    private var tv_zone_on3: ImageView? = null
    private var tv_zone_on4: ImageView? = null
    private var tv_zone_on5: ImageView? = null


    internal lateinit var listAdapter: ExpandableListAdapter
    internal var listDataHeader: ArrayList<HashMap<String, String>> = ArrayList()
    /**
     * Starts empty. Each String key maps to its own list of row maps.
     */
    internal var listChildData: HashMap<String, ArrayList<HashMap<String, String>>> = HashMap()

    /**
     * Fixed once when the activity object is built. It is true on API level 19 and on every lower
     * level.
     */
    val isKitKat: Boolean = Build.VERSION.SDK_INT <= 19
    
}
