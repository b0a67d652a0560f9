package com.torvenex.menu

import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.renrafen.utils.CircularImageView
import com.renrafen.utils.MyTextView
import com.torvenex.R

/**
 * Car overview screen. Every view that findViews registers sends its clicks to this fragment's
 * onClick, so one handler serves all of them.
 */
class Fragment_Cars : Fragment(), View.OnClickListener {

    private var imgCarHeader: ImageView? = null
    private var btnFuelHeader: Button? = null
    private var imgCarLogo: ImageView? = null
    private var txtCarName: MyTextView? = null
    private var txtCarValue: MyTextView? = null
    private var btnFuelExpense: MyTextView? = null
    private var imgFuelLogo: ImageView? = null
    private var txtFuelBelow: MyTextView? = null
    private var btnRepairHeader: Button? = null
    private var imgRepairLogo: ImageView? = null
    private var btnRepairExpense: MyTextView? = null
    private var txtRepairBelow: MyTextView? = null
    private var txtCarInsureance: MyTextView? = null
    private var txtCarDriver: MyTextView? = null
    private var txtCarMech: MyTextView? = null
    private var txtCarRoadside: MyTextView? = null
    private var rlyt_expenselog_car: RelativeLayout? = null
    private var rlyt_repairlog_car: RelativeLayout? = null
    private var rlyt_millog_car: RelativeLayout? = null
    private var rlyt_reminder: RelativeLayout? = null
    private var btn_mil_expense: MyTextView? = null
    private var btn_reminder_expense: MyTextView? = null
    private var btnedit: MyTextView? = null

    //date amount
    lateinit var txt_mildate_car: MyTextView
    lateinit var txt_milamt_car: MyTextView
    private var txt_expenseamt_car: MyTextView? = null
    private var txt_expensedate_car: MyTextView? = null
    private var txt_repairamt_car: MyTextView? = null
    private var txt_repairdate_car: MyTextView? = null
    private var txt_reminderamt_car: MyTextView? = null
    private var txt_reminderdate_car: MyTextView? = null
    private var txt_car_vehicle_reg: MyTextView? = null
    private var txt_car_vehicle_fitness: MyTextView? = null
    private var txt_incident_report: MyTextView? = null


    private var tv_mil_fuel: MyTextView? = null
    private var tv_fuel_ex: MyTextView? = null
    private var tv_ser_exp: MyTextView? = null
    private var tv_ser_rem: MyTextView? = null

    //view click
    private var txt_milview_car: MyTextView? = null
    private var txt_expview_car: MyTextView? = null
    private var txt_repview_car: MyTextView? = null
    private var txt_reminderview_car: MyTextView? = null

    //documents
    private var txt_installation_cert: MyTextView? = null

    //settings
    private var txt_settings: MyTextView? = null

    lateinit var tv_username: TextView
    lateinit var tv_desc: TextView
    lateinit var tv_subscribe: TextView
    lateinit var tv_cancel: TextView
    lateinit var img_profile: CircularImageView
    lateinit var whole: RelativeLayout

    /**
     * Binds the layout's views into fields and wires click listeners. It must run after the layout
     * is inflated and while the fragment is attached, because it reads the activity. Each "as"
     * cast throws if an id is missing from rootview or names a view of another type.
     */
    private fun findViews(rootview: View) {
        imgCarHeader = rootview.findViewById<View>(R.id.img_car_header) as ImageView

        // activity!! throws if the fragment is detached. The width is in physical pixels, not dp.
        val width = activity!!.resources.displayMetrics.widthPixels
        // The header takes the full width and half of it as height, so a 1080 px wide screen gives
        // a 540 px tall header (2:1). These are FrameLayout params, so they suit a FrameLayout
        // parent. FILL_PARENT has the same value as MATCH_PARENT.
        val params = FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, width / 2)
        // FIT_XY stretches the image to the 2:1 box without keeping its aspect ratio.
        imgCarHeader!!.scaleType = ImageView.ScaleType.FIT_XY
        imgCarHeader!!.layoutParams = params
        btnedit = rootview.findViewById<View>(R.id.btn_save) as MyTextView

        //date,amount
        txt_mildate_car = rootview.findViewById<View>(R.id.txt_mildate_car) as MyTextView
        txt_milamt_car = rootview.findViewById<View>(R.id.txt_milamt_car) as MyTextView
        txt_milview_car = rootview.findViewById<View>(R.id.txt_milview_car) as MyTextView
        txt_expview_car = rootview.findViewById<View>(R.id.txt_expview_car) as MyTextView
        txt_repview_car = rootview.findViewById<View>(R.id.txt_repview_car) as MyTextView

        imgCarLogo = rootview.findViewById<View>(R.id.img_car_logo) as ImageView
        txtCarName = rootview.findViewById<View>(R.id.txt_car_name) as MyTextView
        txtCarValue = rootview.findViewById<View>(R.id.txt_car_value) as MyTextView
        btnFuelHeader = rootview.findViewById<View>(R.id.btn_fuel_header) as Button
        imgFuelLogo = rootview.findViewById<View>(R.id.img_fuel_logo) as ImageView
        btnFuelExpense = rootview.findViewById<View>(R.id.btn_fuel_expense) as MyTextView
        btn_mil_expense = rootview.findViewById<View>(R.id.btn_mil_expense) as MyTextView
        txtFuelBelow = rootview.findViewById<View>(R.id.txt_fuel_below) as MyTextView
        rlyt_expenselog_car = rootview.findViewById<View>(R.id.rlyt_expenselog_car) as RelativeLayout
        rlyt_repairlog_car = rootview.findViewById<View>(R.id.rlyt_repairlog_car) as RelativeLayout
        rlyt_millog_car = rootview.findViewById<View>(R.id.rlyt_millog_car) as RelativeLayout
        rlyt_reminder = rootview.findViewById<View>(R.id.rlyt_reminder) as RelativeLayout
        btnRepairHeader = rootview.findViewById<View>(R.id.btn_repair_header) as Button
        imgRepairLogo = rootview.findViewById<View>(R.id.img_repair_logo) as ImageView
        btnRepairExpense = rootview.findViewById<View>(R.id.btn_repair_expense) as MyTextView
        btn_reminder_expense = rootview.findViewById<View>(R.id.btn_reminder_expense) as MyTextView
        txtRepairBelow = rootview.findViewById<View>(R.id.txt_repair_below) as MyTextView
        txtCarInsureance = rootview.findViewById<View>(R.id.txt_car_insureance) as MyTextView
        txtCarDriver = rootview.findViewById<View>(R.id.txt_car_driver) as MyTextView
        txtCarMech = rootview.findViewById<View>(R.id.txt_car_mech) as MyTextView
        txtCarRoadside = rootview.findViewById<View>(R.id.txt_car_roadside) as MyTextView
        txt_expenseamt_car = rootview.findViewById<View>(R.id.txt_expenseamt_car) as MyTextView
        txt_expensedate_car = rootview.findViewById<View>(R.id.txt_expensedate_car) as MyTextView
        txt_repairamt_car = rootview.findViewById<View>(R.id.txt_repairamt_car) as MyTextView
        txt_reminderview_car = rootview.findViewById<View>(R.id.txt_reminderview_car) as MyTextView
        txt_repairdate_car = rootview.findViewById<View>(R.id.txt_repairdate_car) as MyTextView
        txt_car_vehicle_reg = rootview.findViewById<View>(R.id.txt_car_vehicle_reg) as MyTextView
        txt_car_vehicle_fitness = rootview.findViewById<View>(R.id.txt_car_vehicle_fitness) as MyTextView
        txt_incident_report = rootview.findViewById<View>(R.id.txt_incident_report) as MyTextView
        txt_installation_cert = rootview.findViewById<View>(R.id.txt_installation_cert) as MyTextView
        txt_reminderamt_car = rootview.findViewById<View>(R.id.txt_reminderamt_car) as MyTextView
        txt_reminderdate_car = rootview.findViewById<View>(R.id.txt_reminderdate_car) as MyTextView
        txt_settings = rootview.findViewById<View>(R.id.txt_settings) as MyTextView


        tv_mil_fuel = rootview.findViewById<View>(R.id.tv_mil_fuel) as MyTextView
        tv_fuel_ex = rootview.findViewById<View>(R.id.tv_fuel_ex) as MyTextView

        tv_ser_exp = rootview.findViewById<View>(R.id.tv_ser_exp) as MyTextView
        tv_ser_rem = rootview.findViewById<View>(R.id.tv_ser_rem) as MyTextView


        // Only the views listed below get a listener from this method. Views bound above but not
        // listed here, such as rlyt_millog_car, rlyt_reminder, txt_expview_car and
        // txt_repview_car, get no click handling from it.
        btnFuelHeader!!.setOnClickListener(this)
        btnFuelExpense!!.setOnClickListener(this)
        btnRepairHeader!!.setOnClickListener(this)
        btnRepairExpense!!.setOnClickListener(this)
        btn_reminder_expense!!.setOnClickListener(this)
        btn_mil_expense!!.setOnClickListener(this)
        btnedit!!.setOnClickListener(this)
        txtCarInsureance!!.setOnClickListener(this)
        txtCarDriver!!.setOnClickListener(this)
        rlyt_expenselog_car!!.setOnClickListener(this)
        rlyt_repairlog_car!!.setOnClickListener(this)
        txtCarMech!!.setOnClickListener(this)
        txt_car_vehicle_reg!!.setOnClickListener(this)
        txt_car_vehicle_fitness!!.setOnClickListener(this)
        txt_incident_report!!.setOnClickListener(this)
        txt_installation_cert!!.setOnClickListener(this)

        txt_settings!!.setOnClickListener(this)

        txt_reminderview_car!!.setOnClickListener(this)

        txt_milview_car!!.setOnClickListener(this)

        // These lateinit fields throw UninitializedPropertyAccessException if they are read before
        // findViews has run. None of them get a click listener here.
        tv_username = rootview.findViewById<View>(R.id.tv_username) as TextView
        tv_desc = rootview.findViewById<View>(R.id.tv_desc) as TextView
        tv_cancel = rootview.findViewById<View>(R.id.tv_cancel) as TextView
        tv_subscribe = rootview.findViewById<View>(R.id.tv_subscribe) as TextView
        whole = rootview.findViewById<View>(R.id.whole) as RelativeLayout
        img_profile = rootview.findViewById<View>(R.id.img_profile) as CircularImageView
    }
}
