package com.torvenex.safety

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

class Activity_Shield_Zone : Activity() {
    lateinit var df: DecimalFormat
    lateinit var df1: DecimalFormat
    val mAmberUtils = AmberUtils()
    private lateinit var settings: SharedPreferences
    private lateinit var title_incident: RelativeLayout
    private lateinit var zone_count: TextView
    private val isKitKat = mAmberUtils.getKitKat()

    private lateinit var incident_list_back: TextView
    private lateinit var incident_add: TextView
    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null
//---------------------Place Layout 1/5--------------------------------------

    private lateinit var txt_view_place_name1: TextView
    private lateinit var txt_view_place_name2: TextView
    private lateinit var txt_view_place_name3: TextView
    private lateinit var txt_view_place_name4: TextView
    private lateinit var txt_view_place_name5: TextView
    private lateinit var txt_view_location1: TextView
    private lateinit var txt_view_location2: TextView
    private lateinit var txt_view_location3: TextView
    private lateinit var txt_view_location4: TextView
    private lateinit var txt_view_location5: TextView
    private lateinit var txt_viw_radius1: TextView
    private lateinit var txt_viw_radius2: TextView
    private lateinit var txt_viw_radius3: TextView
    private lateinit var txt_viw_radius4: TextView
    private lateinit var txt_viw_radius5: TextView
    private lateinit var txt_viw_start1: TextView
    private lateinit var txt_viw_start2: TextView
    private lateinit var txt_viw_start3: TextView
    private lateinit var txt_viw_start4: TextView
    private lateinit var txt_viw_start5: TextView
    //---------------------Enable Layout 1/5--------------------------------------

    private lateinit var txt_viw_enable1: TextView
    private lateinit var txt_viw_enable2: TextView
    private lateinit var txt_viw_enable3: TextView
    private lateinit var txt_viw_enable4: TextView
    private lateinit var txt_viw_enable5: TextView
    private lateinit var txt_view_enable_btn1: TextView
    private lateinit var txt_view_enable_btn2: TextView
    private lateinit var txt_view_enable_btn3: TextView
    private lateinit var txt_view_enable_btn4: TextView
    private lateinit var txt_view_enable_btn5: TextView
    //---------------------Layouts--------------------------------------

    private lateinit var rlt_hide1: RelativeLayout
    private lateinit var rlt_hide2: RelativeLayout
    private lateinit var rlt_hide3: RelativeLayout
    private lateinit var rlt_hide4: RelativeLayout
    private lateinit var rlt_hide5: RelativeLayout
    //---------------------Layouts Visable Details--------------------------------------

    private lateinit var rlt_zone_details1: RelativeLayout
    private lateinit var rlt_zone_details2: RelativeLayout
    private lateinit var rlt_zone_details3: RelativeLayout
    private lateinit var rlt_zone_details4: RelativeLayout
    private lateinit var rlt_zone_details5: RelativeLayout
    //---------------------ON Image Visable Details--------------------------------------

    private lateinit var tv_zone_on1: ImageView
    private lateinit var tv_zone_on2: ImageView
    private lateinit var tv_zone_on3: ImageView
    private lateinit var tv_zone_on4: ImageView
    private lateinit var tv_zone_on5: ImageView
    //---------------------ON Image Visable Details--------------------------------------

    private lateinit var imageview_yellow1: ImageView
    private lateinit var imageview_yellow2: ImageView
    private lateinit var imageview_yellow3: ImageView
    private lateinit var imageview_yellow4: ImageView
    private lateinit var imageview_yellow5: ImageView
    //---------------------Edit n Delete Details--------------------------------------

    private lateinit var tv_name_delete1: ImageView
    private lateinit var tv_name_delete2: ImageView
    private lateinit var tv_name_delete3: ImageView
    private lateinit var tv_name_delete4: ImageView
    private lateinit var tv_name_delete5: ImageView
    private lateinit var tv_name_edit1: ImageView
    private lateinit var tv_name_edit2: ImageView
    private lateinit var tv_name_edit3: ImageView
    private lateinit var tv_name_edit4: ImageView
    private lateinit var tv_name_edit5: ImageView

    //------------------------- zone ------------------------------//
    private var delete_tag: String? = null
    private var enable_tag: String? = null
    private var enable_tag_text: String? = null
    private var enable_tag_text_all: String? = null
    private lateinit var img_shield_on: ImageView
    //---------------------Layout Assignen Lists--------------------------------------

    private val incidentlist = ArrayList<HashMap<String, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
            setTheme(R.style.Block_Theme)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {
            setTheme(R.style.Green_Theme)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {
            setTheme(R.style.Pink_Theme)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {
            setTheme(R.style.Orange_Theme)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {

            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        super.onCreate(savedInstanceState)
        if (isKitKat) {
            setContentView(R.layout.activity_shield_zone_k)
        } else {
            setContentView(R.layout.activity_shield_zone)
        }
        incident_list_back = findViewById<View>(R.id.incident_list_back) as TextView
        incident_add = findViewById<View>(R.id.incident_add) as TextView
        txt_view_place_name1 = findViewById<View>(R.id.txt_view_place_name1) as TextView
        txt_view_place_name2 = findViewById<View>(R.id.txt_view_place_name2) as TextView
        txt_view_place_name3 = findViewById<View>(R.id.txt_view_place_name3) as TextView
        txt_view_place_name4 = findViewById<View>(R.id.txt_view_place_name4) as TextView
        txt_view_place_name5 = findViewById<View>(R.id.txt_view_place_name5) as TextView
        txt_view_location1 = findViewById<View>(R.id.txt_view_location1) as TextView
        txt_view_location2 = findViewById<View>(R.id.txt_view_location2) as TextView
        txt_view_location3 = findViewById<View>(R.id.txt_view_location3) as TextView
        txt_view_location4 = findViewById<View>(R.id.txt_view_location4) as TextView
        txt_view_location5 = findViewById<View>(R.id.txt_view_location5) as TextView
        txt_viw_radius1 = findViewById<View>(R.id.txt_viw_radius1) as TextView
        txt_viw_radius2 = findViewById<View>(R.id.txt_viw_radius2) as TextView
        txt_viw_radius3 = findViewById<View>(R.id.txt_viw_radius3) as TextView
        txt_viw_radius4 = findViewById<View>(R.id.txt_viw_radius4) as TextView
        txt_viw_radius5 = findViewById<View>(R.id.txt_viw_radius5) as TextView
        txt_viw_start1 = findViewById<View>(R.id.txt_viw_start1) as TextView
        txt_viw_start2 = findViewById<View>(R.id.txt_viw_start2) as TextView
        txt_viw_start3 = findViewById<View>(R.id.txt_viw_start3) as TextView
        txt_viw_start4 = findViewById<View>(R.id.txt_viw_start4) as TextView
        txt_viw_start5 = findViewById<View>(R.id.txt_viw_start5) as TextView
        txt_view_place_name1 = findViewById<View>(R.id.txt_view_place_name1) as TextView
        txt_view_place_name2 = findViewById<View>(R.id.txt_view_place_name2) as TextView
        txt_view_place_name3 = findViewById<View>(R.id.txt_view_place_name3) as TextView
        txt_view_place_name4 = findViewById<View>(R.id.txt_view_place_name4) as TextView
        txt_view_place_name5 = findViewById<View>(R.id.txt_view_place_name5) as TextView
        //---------------------Enable Layout 1/5--------------------------------------

        txt_viw_enable1 = findViewById<View>(R.id.txt_viw_enable1) as TextView
        txt_viw_enable2 = findViewById<View>(R.id.txt_viw_enable2) as TextView
        txt_viw_enable3 = findViewById<View>(R.id.txt_viw_enable3) as TextView
        txt_viw_enable4 = findViewById<View>(R.id.txt_viw_enable4) as TextView
        txt_viw_enable5 = findViewById<View>(R.id.txt_viw_enable5) as TextView
        txt_view_enable_btn1 = findViewById<View>(R.id.txt_view_enable_btn1) as TextView
        txt_view_enable_btn2 = findViewById<View>(R.id.txt_view_enable_btn2) as TextView
        txt_view_enable_btn3 = findViewById<View>(R.id.txt_view_enable_btn3) as TextView
        txt_view_enable_btn4 = findViewById<View>(R.id.txt_view_enable_btn4) as TextView
        txt_view_enable_btn5 = findViewById<View>(R.id.txt_view_enable_btn5) as TextView
        //---------------------Hide Layouts ------ --------------------------------------

        rlt_hide1 = findViewById<View>(R.id.rlt_hide1) as RelativeLayout
        rlt_hide2 = findViewById<View>(R.id.rlt_hide2) as RelativeLayout
        rlt_hide3 = findViewById<View>(R.id.rlt_hide3) as RelativeLayout
        rlt_hide4 = findViewById<View>(R.id.rlt_hide4) as RelativeLayout
        rlt_hide5 = findViewById<View>(R.id.rlt_hide5) as RelativeLayout
        //---------------------Layouts Visable Gone Details--------------------------------------

        rlt_zone_details1 = findViewById<View>(R.id.rlt_zone_details1) as RelativeLayout
        rlt_zone_details2 = findViewById<View>(R.id.rlt_zone_details2) as RelativeLayout
        rlt_zone_details3 = findViewById<View>(R.id.rlt_zone_details3) as RelativeLayout
        rlt_zone_details4 = findViewById<View>(R.id.rlt_zone_details4) as RelativeLayout
        rlt_zone_details5 = findViewById<View>(R.id.rlt_zone_details5) as RelativeLayout
        //---------------------Layout Visable Details--------------------------------------

        tv_zone_on1 = findViewById<View>(R.id.tv_zone_on1) as ImageView
        tv_zone_on2 = findViewById<View>(R.id.tv_zone_on2) as ImageView
        tv_zone_on3 = findViewById<View>(R.id.tv_zone_on3) as ImageView
        tv_zone_on4 = findViewById<View>(R.id.tv_zone_on4) as ImageView
        tv_zone_on5 = findViewById<View>(R.id.tv_zone_on5) as ImageView

        //---------------------Layout Visable Details--------------------------------------

        imageview_yellow1 = findViewById<View>(R.id.imageview_yellow1) as ImageView
        imageview_yellow2 = findViewById<View>(R.id.imageview_yellow2) as ImageView
        imageview_yellow3 = findViewById<View>(R.id.imageview_yellow3) as ImageView
        imageview_yellow4 = findViewById<View>(R.id.imageview_yellow4) as ImageView
        imageview_yellow5 = findViewById<View>(R.id.imageview_yellow5) as ImageView
        //---------------------Edit and Delete Details--------------------------------------

        tv_name_delete1 = findViewById<View>(R.id.tv_name_delete1) as ImageView
        tv_name_delete2 = findViewById<View>(R.id.tv_name_delete2) as ImageView
        tv_name_delete3 = findViewById<View>(R.id.tv_name_delete3) as ImageView
        tv_name_delete4 = findViewById<View>(R.id.tv_name_delete4) as ImageView
        tv_name_delete5 = findViewById<View>(R.id.tv_name_delete5) as ImageView
        tv_name_edit1 = findViewById<View>(R.id.tv_name_edit1) as ImageView
        tv_name_edit2 = findViewById<View>(R.id.tv_name_edit2) as ImageView
        tv_name_edit3 = findViewById<View>(R.id.tv_name_edit3) as ImageView
        tv_name_edit4 = findViewById<View>(R.id.tv_name_edit4) as ImageView
        tv_name_edit5 = findViewById<View>(R.id.tv_name_edit5) as ImageView
        img_shield_on = findViewById<View>(R.id.img_shield_on) as ImageView

        title_incident = findViewById<View>(R.id.title_incident) as RelativeLayout
        if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {
            title_incident.setBackgroundResource(R.drawable.black_header)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {
            title_incident.setBackgroundResource(R.drawable.green_header)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {
            title_incident.setBackgroundResource(R.drawable.pink_header)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {
            title_incident.setBackgroundResource(R.drawable.orange_header)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {

            title_incident.setBackgroundResource(R.drawable.blue_header)
        } else {
            title_incident.setBackgroundResource(R.drawable.header_store)
        }
        df = DecimalFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        df1 = DecimalFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        zone_count = findViewById<View>(R.id.zone_count) as TextView
        //--------------------------------- Delete Listener------------------------------------//

        tv_name_delete1.setOnClickListener {
            delete_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            alertDialog()
        }
        tv_name_delete2.setOnClickListener {
            delete_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            alertDialog()
        }
        tv_name_delete3.setOnClickListener {
            delete_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            alertDialog()
        }
        tv_name_delete4.setOnClickListener {
            delete_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            alertDialog()
        }
        tv_name_delete5.setOnClickListener {
            delete_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            alertDialog()
        }
        tv_zone_on1.setOnClickListener {
            enable_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            if (txt_view_enable_btn1.text == resources.getString(R.string.str_ON_caps)) {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            } else {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            }
            alertDialogEnable()
        }
        tv_zone_on2.setOnClickListener {
            enable_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            if (txt_view_enable_btn2.text == resources.getString(R.string.str_ON_caps)) {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            } else {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            }
            alertDialogEnable()
        }
        tv_zone_on3.setOnClickListener {
            enable_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            if (txt_view_enable_btn3.text == resources.getString(R.string.str_ON_caps)) {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            } else {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            }
            alertDialogEnable()
        }
        tv_zone_on4.setOnClickListener {
            enable_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            if (txt_view_enable_btn4.text == resources.getString(R.string.str_ON_caps)) {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            } else {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            }
            alertDialogEnable()
        }
        tv_zone_on5.setOnClickListener {
            enable_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            if (txt_view_enable_btn5.text == resources.getString(R.string.str_ON_caps)) {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            } else {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            }
            alertDialogEnable()
        }

        //--------------------------------- Edit Listener------------------------------------//
        tv_name_edit1.setOnClickListener {
            var editor = settings.edit()
            editor.putString(mAmberUtils.getMAPZONE_LATITUTE(), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getMAPZONE_LONGITUTE(), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_GFRADIUS(), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_START(), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_END(), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.commit()
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getSHRD_ZONECORD(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getMAPZONE_LATITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            var intent = Intent(applicationContext, Activity_Add_Zone::class.java)
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            startActivity(intent)
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
        }
        tv_name_edit2.setOnClickListener {
            var editor = settings.edit()
            editor.putString(mAmberUtils.getMAPZONE_LATITUTE(), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getMAPZONE_LONGITUTE(), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_GFRADIUS(), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_START(), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_END(), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.commit()
            var intent = Intent(applicationContext, Activity_Add_Zone::class.java)
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            startActivity(intent)
        }
        tv_name_edit3.setOnClickListener {
            var editor = settings.edit()
            editor.putString(mAmberUtils.getMAPZONE_LATITUTE(), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getMAPZONE_LONGITUTE(), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_GFRADIUS(), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_START(), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_END(), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.commit()
            var intent = Intent(applicationContext, Activity_Add_Zone::class.java)
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            startActivity(intent)
        }
        tv_name_edit4.setOnClickListener {
            var editor = settings.edit()
            editor.putString(mAmberUtils.getMAPZONE_LATITUTE(), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getMAPZONE_LONGITUTE(), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_GFRADIUS(), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_START(), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_END(), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.commit()
            var intent = Intent(applicationContext, Activity_Add_Zone::class.java)
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            startActivity(intent)
        }
        tv_name_edit5.setOnClickListener {
            var editor = settings.edit()
            editor.putString(mAmberUtils.getMAPZONE_LATITUTE(), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getMAPZONE_LONGITUTE(), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_GFRADIUS(), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_START(), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_END(), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.commit()
            var intent = Intent(applicationContext, Activity_Add_Zone::class.java)
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            startActivity(intent)
        }
        txt_view_place_name1.setOnClickListener(View.OnClickListener {
            if (rlt_hide1.visibility == View.VISIBLE) {
                rlt_hide1.visibility = View.GONE
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            } else {
                rlt_hide1.visibility = View.VISIBLE
                rlt_hide2.visibility = View.GONE
                rlt_hide3.visibility = View.GONE
                rlt_hide4.visibility = View.GONE
                rlt_hide5.visibility = View.GONE
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_up,
                    0
                )
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            }
        })
        txt_view_place_name2.setOnClickListener(View.OnClickListener {
            if (rlt_hide2.visibility == View.VISIBLE) {
                rlt_hide2.visibility = View.GONE
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            } else {
                rlt_hide2.visibility = View.VISIBLE
                rlt_hide1.visibility = View.GONE
                rlt_hide3.visibility = View.GONE
                rlt_hide4.visibility = View.GONE
                rlt_hide5.visibility = View.GONE
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_up,
                    0
                )
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            }
        })
        txt_view_place_name3.setOnClickListener(View.OnClickListener {
            if (rlt_hide3.visibility == View.VISIBLE) {
                rlt_hide3.visibility = View.GONE
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            } else {
                rlt_hide3.visibility = View.VISIBLE
                rlt_hide1.visibility = View.GONE
                rlt_hide2.visibility = View.GONE
                rlt_hide4.visibility = View.GONE
                rlt_hide5.visibility = View.GONE
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_up,
                    0
                )
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            }
        })
        txt_view_place_name4.setOnClickListener(View.OnClickListener {
            if (rlt_hide4.visibility == View.VISIBLE) {
                rlt_hide4.visibility = View.GONE
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            } else {
                rlt_hide4.visibility = View.VISIBLE
                rlt_hide1.visibility = View.GONE
                rlt_hide2.visibility = View.GONE
                rlt_hide3.visibility = View.GONE
                rlt_hide5.visibility = View.GONE
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_up,
                    0
                )
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            }
        })
        txt_view_place_name5.setOnClickListener(View.OnClickListener {
            if (rlt_hide5.visibility == View.VISIBLE) {
                rlt_hide5.visibility = View.GONE
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            } else {
                rlt_hide5.visibility = View.VISIBLE
                rlt_hide1.visibility = View.GONE
                rlt_hide2.visibility = View.GONE
                rlt_hide3.visibility = View.GONE
                rlt_hide4.visibility = View.GONE
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_up,
                    0
                )
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            }
        })



        //----------------------------Shared Preferencen Assiged--------------------------------------//
        AccessToken = settings.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        UserToken = settings.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        VinNumber = settings.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        val nm_flag = settings.getString(mAmberUtils.getShieldZoneEnableFlag(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        if (nm_flag!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
            img_shield_on.setImageResource(R.drawable.on_zone_button)
            enable_tag_text_all = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        } else {
            img_shield_on.setImageResource(R.drawable.off_zone_button)
            enable_tag_text_all = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        }
        img_shield_on.setOnClickListener { alertDialogEnableAll() }


        //-----------------------------Cheack Connectivity----------------------------//
        if (!mAmberUtils.isDataConnected(applicationContext)) {
            onCreateDialog(0)
        }
        incident_list_back.setOnClickListener { finish() }
        incident_add.setOnClickListener {
            val editor = settings.edit()
            editor.putString(mAmberUtils.getMAPZONE_LATITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            editor.putString(mAmberUtils.getMAPZONE_LONGITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            editor.putString(mAmberUtils.getZONESHRD_GFRADIUS(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            editor.commit()
            val i = Intent(applicationContext, Activity_Add_Zone::class.java)
            startActivity(i)
        }
    }
}
