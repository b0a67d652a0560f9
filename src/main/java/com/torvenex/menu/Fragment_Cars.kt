package com.torvenex.menu

import android.app.AlertDialog
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.AsyncTask
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renrafen.utils.CircularImageView
import com.renrafen.utils.MyTextView
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat

/**
 * Fragment holding the car screen's views, grouped by section in the comments below: header, fuel,
 * service, mileage, reminder and subscription. It handles its own clicks.
 */
class Fragment_Cars : Fragment(), View.OnClickListener {
    /**
     * Picasso.get() returns the library's shared singleton, so this does not create a loader per
     * fragment.
     */
    val picasso = Picasso.get()

    /*Header*/private var imgCarHeader: ImageView? = null
    private var imgCarLogo: ImageView? = null
    private var txtCarName: MyTextView? = null
    private var txtCarDriver: MyTextView? = null
    private var txt_car_vehicle_reg: MyTextView? = null
    private var txt_car_vehicle_fitness: MyTextView? = null
    private var txt_installation_cert: MyTextView? = null
    private var txt_incident_report: MyTextView? = null
    private var txtCarValue: MyTextView? = null
    private var txtCarMech: MyTextView? = null
    private var txtCarInsureance: MyTextView? = null
    private var txtCarRoadside: MyTextView? = null
    internal var flag: Boolean = false

    /*Fuel*/
    private var txtFuelBelow: MyTextView? = null
    private var btnFuelExpense: MyTextView? = null
    private var tv_fuel_ex: MyTextView? = null
    private var txt_expenseamt_car: MyTextView? = null
    private var txt_expensedate_car: MyTextView? = null
    private var txt_expview_car: MyTextView? = null
    private var imgFuelLogo: ImageView? = null
    private var btnFuelHeader: Button? = null
    private var rlyt_expenselog_car: RelativeLayout? = null

    /*Service*/
    private var txtRepairBelow: MyTextView? = null
    private var btnRepairExpense: MyTextView? = null
    private var tv_ser_exp: MyTextView? = null
    private var txt_repairamt_car: MyTextView? = null
    private var txt_repairdate_car: MyTextView? = null
    private var txt_repview_car: MyTextView? = null
    private var imgRepairLogo: ImageView? = null
    private var btnRepairHeader: Button? = null
    private var rlyt_repairlog_car: RelativeLayout? = null


    private var btnedit: MyTextView? = null
    private var txt_settings: MyTextView? = null
    private var DeviceType: String? = null

    internal var fuelcode = 301
    internal var servicecode=302
    internal var remainCode=28
    private var viewHeader: View? = null
    /*mil*/
    private var txt_milview_car: MyTextView? = null
    private var btn_mil_expense: MyTextView? = null
    private var tv_mil_fuel: MyTextView? = null
    /**
     * Reading a lateinit field before it is assigned throws UninitializedPropertyAccessException,
     * so these must be set before first use.
     */
    internal lateinit var txt_milamt_car: MyTextView
    internal lateinit var txt_mildate_car: MyTextView
    private var rlyt_millog_car: RelativeLayout? = null
    private var settings: SharedPreferences? = null


    private var carValue: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    private var AccessToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var VinNumber: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var alertDialog: AlertDialog? = null


    /*reminder*/
    private var tv_ser_rem: MyTextView? = null
    private lateinit var txt_reminderamt_car: MyTextView
    private lateinit var txt_reminderdate_car: MyTextView
    private var txt_reminderview_car: MyTextView? = null
    private var btn_reminder_expense: MyTextView? = null
    private var rlyt_reminder: RelativeLayout? = null

    /*mprogress*/
    private var mProgressHUD: ProgressHUD? = null
    private var async_highlights: AsyncTask<String, Void, Boolean>? = null
    /**
     * One SimpleDateFormat is shared by the fragment, and that class is not thread-safe. Calls
     * from background work must not run at the same time as calls from the UI thread.
     */
    internal var format = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))

    internal lateinit var whole:RelativeLayout

    /*subscription*/
    internal var ProfileImage: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal lateinit var img_profile: CircularImageView
    internal lateinit var tv_username: TextView
    internal lateinit var tv_desc: TextView
    internal lateinit var tv_subscribe: TextView
    internal lateinit var tv_cancel: TextView
    internal var SubscriptionText: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal lateinit var SubscriptionFlag: String
    internal var SubscriptionLink: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal lateinit var DashSubscriptionText: String
    /*ServerTz*/
    internal lateinit var ServerTz:String
    val mAmberUtils=AmberUtils()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's onCreateOptionsMenu is never called.
        setHasOptionsMenu(true)
    }



    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Assumes the menu already holds at least one item when this runs.
        val item = menu.getItem(0)
        if (item != null) {
            item.setVisible(true)
        }
        if (item != null) {
            item.setIcon(R.drawable.reminder)
        }
        // resources is only available while the fragment is attached.
        var id = R.color.white
        val drawable = item?.icon
        if (drawable != null) {
            // mutate() gives this icon its own drawable state, so the tint does not spread to
            // other users of the same drawable resource.
            drawable.mutate()
            // SRC_ATOP paints white only over the icon's opaque pixels, keeping its shape and
            // transparency.
            drawable.setColorFilter(resources.getColor(id), PorterDuff.Mode.SRC_ATOP)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

}
