/*
 * Shows and saves the user's distance unit, fuel unit and currency, tinting the header, unit
 * labels and dialogs by a theme position kept in SharedPreferences. onCreate seeds the toggles
 * from stored preferences. It then starts GetMeasurementTask to overwrite them from the server and
 * CurrencyTask to fill the currency list. Click listeners change only the fields distance,
 * fuelunit, currencycode, rupees and rupeetype. The save button runs UpdateInfoTask, which posts
 * those fields and, only on a success status, writes them back to preferences and closes the
 * screen. The three inner AsyncTasks share the activity's fields and mProgressHUD, and onDestroy
 * cancels whichever task getmeasurement last held.
 */
package com.torvenex.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.Color
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.MyTextView
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7

import org.json.JSONObject

/**
 * State lives in fields rather than locals because the click listeners and the three inner tasks
 * all read and write it. distance and fuelunit hold the unit the toggles show as selected. The
 * currency fields hold the last choice made in the dialog or received from the server.
 */
class SettingChangeMeasurement : Activity() {
    /**
     * Assigned at the start of onCreate. Every settings!! below, including those in the tasks'
     * background methods, depends on onCreate having run first.
     */
    private var settings: SharedPreferences? = null
    /**
     * Each unit pair works as a two-way toggle. Every code path that touches one member of a pair
     * sets one selected and the other unselected. The selected one is drawn in the fixed
     * Color.parseColor color and the other in the theme's color.
     */
    private var switch_miles: MyTextView? = null
    private var switch_kms: MyTextView? = null
    private var switch_litre: MyTextView? = null
    private var switch_gallon: MyTextView? = null
    private var titleLayout: RelativeLayout? = null
    private var txt_save_measuresetting: MyTextView? = null
    /**
     * Starts equal to the constant that the selection checks treat as kms. The miles listener
     * writes a different constant, and onCreate and GetMeasurementTask replace it with the stored
     * or server string.
     */
    private var distance = ic901dmpd6mavaekekqhjnmqm7("u|vz")
    /**
     * Starts equal to the constant the selection checks treat as litre. The gallon listener writes
     * a different constant, and onCreate and GetMeasurementTask replace it with the stored or
     * server string.
     */
    private var fuelunit = ic901dmpd6mavaekekqhjnmqm7("u|w|")
    internal var tv_rupee: TextView? = null
    /**
     * Checked row index for the currency dialog. Nothing in this class assigns it after its start
     * value of 0, so the dialog opens with the first row checked and the click handler's probe
     * reads row 0.
     */
    internal var position: Int = 0
    /**
     * Filled by CurrencyTask.onPostExecute with one map per currency entry. Index i here and index
     * i in rupees_array come from the same JSON entry, and the dialog relies on that when it reads
     * both lists with the same which.
     */
    internal val Rupeelist = ArrayList<HashMap<String, String>>()
    /**
     * Dialog row labels, appended in the same loop iteration as the matching Rupeelist map so the
     * two lists stay the same length and order.
     */
    internal var rupees_array = java.util.ArrayList<String>()
    /**
     * Shared by UpdateInfoTask and GetMeasurementTask. Each onPreExecute overwrites it with a new
     * HUD, and onDestroy dismisses whichever one it currently references.
     */
    private var mProgressHUD: ProgressHUD? = null
    /**
     * The currency value sent to the server on save. It is set from the server by
     * GetMeasurementTask or from the chosen row in the dialog.
     */
    internal var rupees = ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Built in onCreate from the stored auth token and sent only by UpdateInfoTask.
     */
    private var AccessToken = ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var layout_currency: RelativeLayout? = null
    private var UserToken = ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Holds GetMeasurementTask at first and the UpdateInfoTask after a save click. onDestroy
     * cancels only the task referenced here. CurrencyTask is never stored in it.
     */
    private var getmeasurement: AsyncTask<String, Void, Boolean>? = null
    internal var currencycode = ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var rupeetype = ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Supplies the preference file name, the preference key getters and the request URLs used
     * below. It also provides the JSON lookups hasStringForKey and hasArrayForKey and the Logcats
     * logger.
     */
    val mAmberUtils = AmberUtils()
    /**
     * True for SDK level 19 and below: level 19 gives true and level 21 gives false. It is
     * evaluated once when the activity is constructed and only picks which layout onCreate
     * inflates.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    override fun onCreate(savedInstanceState: Bundle?) {
        // Preferences have to be loaded before setTheme, because the theme choice is read from
        // them.
        settings = applicationContext.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // setTheme runs before super.onCreate and setContentView so the chosen style is in place
        // when the layout is inflated. The stored theme position is compared against five
        // constants, and a value matching none of them falls through to Default_Theme. The same
        // five-way chain recurs for the header, the unit label colors and the dialog styles below,
        // so adding a theme needs a branch in each chain.
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        super.onCreate(savedInstanceState)
        if (isKitKat)
            // Both layouts must define every id looked up below. Each findViewById result is cast
            // with as to a non-null type, so a missing view throws here instead of later.
            setContentView(R.layout.activity_change_measurement_k)
        else
            setContentView(R.layout.activity_change_measurement)

        switch_miles = findViewById(R.id.switch_miles) as MyTextView
        switch_kms = findViewById(R.id.switch_kms) as MyTextView
        switch_litre = findViewById(R.id.switch_litre) as MyTextView
        switch_gallon = findViewById(R.id.switch_gallon) as MyTextView
        titleLayout = findViewById(R.id.title) as RelativeLayout
        txt_save_measuresetting = findViewById(R.id.txt_save_measuresetting) as MyTextView
        tv_rupee = findViewById(R.id.tv_rupee) as TextView
        layout_currency = findViewById(R.id.layout_currency) as RelativeLayout


        // The header background follows the same theme order as setTheme above. Its else branch
        // uses header_store for any unmatched position.
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            titleLayout!!.setBackgroundResource(R.drawable.black_header)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            titleLayout!!.setBackgroundResource(R.drawable.green_header)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            titleLayout!!.setBackgroundResource(R.drawable.pink_header)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            titleLayout!!.setBackgroundResource(R.drawable.orange_header)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            titleLayout!!.setBackgroundResource(R.drawable.blue_header)
        } else {
            titleLayout!!.setBackgroundResource(R.drawable.header_store)
        }

        // Both tokens are read once here. UpdateInfoTask and GetMeasurementTask send these copies,
        // so a token changed in preferences while this screen is open is not picked up. Currency()
        // instead reads the user token again when it runs.
        AccessToken = ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), ic901dmpd6mavaekekqhjnmqm7("}z{"))

        // tv_rupee first shows the stored currency name. GetMeasurementTask replaces it with the
        // server value on success, and the dialog replaces it when a row is chosen.
        tv_rupee!!.setText(settings!!.getString(mAmberUtils.getCURRENCYNAME(), ic901dmpd6mavaekekqhjnmqm7("}z{")))
        // The stored units are copied into the fields so the toggles and a later save start from
        // them, even if the server fetch fails.
        distance = ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getDISTANCEUNIT(), ic901dmpd6mavaekekqhjnmqm7("}z{"))
        fuelunit = ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getFUELUNIT(), ic901dmpd6mavaekekqhjnmqm7("}z{"))

        // Only the kms constant selects kms. Any other stored value selects miles, so an
        // unrecognised string still leaves exactly one distance toggle selected.
        if (distance == ic901dmpd6mavaekekqhjnmqm7("u|vz")) {
            switch_miles!!.isSelected = false
            switch_kms!!.isSelected = true
            // The selected label always gets the same fixed color regardless of theme. Only the
            // unselected label's color depends on the theme position.
            switch_kms!!.setTextColor(Color.parseColor(ic901dmpd6mavaekekqhjnmqm7("usv|")))
            if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
                switch_miles!!.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
                switch_miles!!.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
                switch_miles!!.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
                switch_miles!!.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("t|u")) {
                switch_miles!!.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
            } else {
                switch_miles!!.setTextColor(resources.getColor(R.color.def_bg_common_txt))
            }
        } else {
            switch_kms!!.isSelected = false
            switch_miles!!.isSelected = true
            switch_miles!!.setTextColor(Color.parseColor(ic901dmpd6mavaekekqhjnmqm7("usv|")))
            if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
                switch_kms!!.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
                switch_kms!!.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
                switch_kms!!.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
                switch_kms!!.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("t|u")) {
                switch_kms!!.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
            } else {
                switch_kms!!.setTextColor(resources.getColor(R.color.def_bg_common_txt))
            }
        }

        // Only the litre constant selects litre. Any other stored value, including the gallon
        // listener's constant, selects gallon.
        if (fuelunit == ic901dmpd6mavaekekqhjnmqm7("u|w|")) {
            switch_gallon!!.isSelected = false
            switch_litre!!.isSelected = true
            switch_litre!!.setTextColor(Color.parseColor(ic901dmpd6mavaekekqhjnmqm7("usv|")))
            if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
                switch_gallon!!.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
                switch_gallon!!.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
                switch_gallon!!.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
                switch_gallon!!.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("t|u")) {
                switch_gallon!!.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
            } else {
                switch_gallon!!.setTextColor(resources.getColor(R.color.def_bg_common_txt))
            }
        } else {
            switch_litre!!.isSelected = false
            switch_gallon!!.isSelected = true
            switch_gallon!!.setTextColor(Color.parseColor(ic901dmpd6mavaekekqhjnmqm7("usv|")))
            if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
                switch_litre!!.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
                switch_litre!!.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
                switch_litre!!.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
                switch_litre!!.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
            } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("t|u")) {
                switch_litre!!.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
            } else {
                switch_litre!!.setTextColor(resources.getColor(R.color.def_bg_common_txt))
            }
        }

        // Starts the settings fetch. Its onPreExecute shows the non-cancelable HUD, and a success
        // overwrites the units and currency label read from preferences above. doInBackground
        // ignores the argument string.
        getmeasurement = GetMeasurementTask().execute(ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // Launches CurrencyTask separately. On platform levels where AsyncTask.execute runs tasks
        // one at a time, its network call waits until GetMeasurementTask's background work has
        // finished.
        Currency()

        // Each unit listener changes only its field and the two label colors. Nothing is stored or
        // sent until the save button runs UpdateInfoTask.
        switch_litre!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // Writes the same constant that the initial fuelunit holds and that the selection
                // checks compare against. A saved litre choice is therefore recognised as litre
                // when the screen is opened again.
                fuelunit = ic901dmpd6mavaekekqhjnmqm7("u|w|")
                switch_gallon!!.isSelected = false
                switch_litre!!.isSelected = true
                switch_litre!!.setTextColor(Color.parseColor(ic901dmpd6mavaekekqhjnmqm7("usv|")))
                if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
                    switch_gallon!!.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
                    switch_gallon!!.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
                    switch_gallon!!.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
                    switch_gallon!!.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("t|u")) {
                    switch_gallon!!.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
                } else {
                    switch_gallon!!.setTextColor(resources.getColor(R.color.def_bg_common_txt))
                }
            }
        })

        switch_gallon!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // The selection checks treat anything other than the litre constant as gallon. So
                // this value, and any server value besides litre, both show gallon selected.
                fuelunit = ic901dmpd6mavaekekqhjnmqm7("u|w}")
                switch_litre!!.isSelected = false
                switch_gallon!!.isSelected = true
                switch_gallon!!.setTextColor(Color.parseColor(ic901dmpd6mavaekekqhjnmqm7("usv|")))
                if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
                    switch_litre!!.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
                    switch_litre!!.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
                    switch_litre!!.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
                    switch_litre!!.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("t|u")) {
                    switch_litre!!.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
                } else {
                    switch_litre!!.setTextColor(resources.getColor(R.color.def_bg_common_txt))
                }
            }
        })

        switch_miles!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // The selection checks treat anything other than the kms constant as miles. So
                // this value, and any unrecognised stored or server value, both show miles
                // selected.
                distance = ic901dmpd6mavaekekqhjnmqm7("u|v{")
                switch_kms!!.isSelected = false
                switch_miles!!.isSelected = true
                switch_miles!!.setTextColor(Color.parseColor(ic901dmpd6mavaekekqhjnmqm7("usv|")))
                if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
                    switch_kms!!.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
                    switch_kms!!.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
                    switch_kms!!.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
                    switch_kms!!.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("t|u")) {
                    switch_kms!!.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
                } else {
                    switch_kms!!.setTextColor(resources.getColor(R.color.def_bg_common_txt))
                }
            }
        })

        switch_kms!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // Writes the same constant as the initial distance and the kms check, so a saved
                // kms choice is recognised on the next load.
                distance = ic901dmpd6mavaekekqhjnmqm7("u|vz")
                switch_miles!!.isSelected = false
                switch_kms!!.isSelected = true
                switch_kms!!.setTextColor(Color.parseColor(ic901dmpd6mavaekekqhjnmqm7("usv|")))
                if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
                    switch_miles!!.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
                    switch_miles!!.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
                    switch_miles!!.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
                    switch_miles!!.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
                } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("t|u")) {
                    switch_miles!!.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
                } else {
                    switch_miles!!.setTextColor(resources.getColor(R.color.def_bg_common_txt))
                }
            }
        })

        // Saving sends all current fields at once, including units from preferences or the server
        // that the user never touched.
        txt_save_measuresetting!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // The analytics event is sent before the update starts and whatever its outcome.
                // getInstance() is asserted non-null, so a null there throws inside the click.
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(ic901dmpd6mavaekekqhjnmqm7("}yu||"), ic901dmpd6mavaekekqhjnmqm7("}yux{"),
                    ic901dmpd6mavaekekqhjnmqm7("}yux{"))

                // Reassigning getmeasurement drops the reference to GetMeasurementTask. If that
                // fetch is still running, onDestroy then cancels only this UpdateInfoTask.
                getmeasurement = UpdateInfoTask().execute(ic901dmpd6mavaekekqhjnmqm7("}z{"))
            }
        })

        layout_currency!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {

                try {
                    // Until CurrencyTask has filled Rupeelist, this get throws an index exception.
                    // The catch below absorbs it, so clicking before the currency list has loaded
                    // opens no dialog. currencycode and rupees change only when a row is chosen in
                    // the dialog.
                    Rupeelist.get(position).get(ic901dmpd6mavaekekqhjnmqm7("uywu"))!!
                    Rupeelist.get(position).get(ic901dmpd6mavaekekqhjnmqm7("}zqxs"))!!
                    // The six theme branches build the same single-choice dialog and differ only
                    // in the dialog style matched to the theme position. A change to the selection
                    // callback has to be repeated in every branch.
                    if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
                        val builder = AlertDialog.Builder(
                            ContextWrapper(this@SettingChangeMeasurement),
                            R.style.blk_AlertDialogCustom_Delete
                        )
                        // Rows come from rupees_array, and the callback uses which, the tapped
                        // index, for both rupees_array and Rupeelist. For example, with three
                        // currencies loaded, tapping the third row gives which = 2. tv_rupee then
                        // shows rupees_array[2], and currencycode and rupees come from
                        // Rupeelist[2].
                        builder.setTitle(resources.getString(R.string.app_name))
                            .setSingleChoiceItems(
                                rupees_array.toTypedArray(), position
                            ) { dialog, which ->
                                tv_rupee!!.text = rupees_array[which]
                                // currencycode, rupees and rupeetype are updated from the chosen
                                // row. The saved label then matches what tv_rupee shows.
                                currencycode = Rupeelist.get(which).get(ic901dmpd6mavaekekqhjnmqm7("uywu"))!!
                                rupees = Rupeelist.get(which).get(ic901dmpd6mavaekekqhjnmqm7("}zqxs"))!!
                                rupeetype = rupees_array[which]
                                dialog.dismiss()
                            }
                            .setNegativeButton(resources.getString(R.string.app_cancel)
                            ) { dialog, whichButton ->
                                dialog.cancel()
                            }
                        val alertdialog = builder.create()

                        // Cancel, back or a tap outside dismisses the dialog without touching
                        // currencycode, rupees or rupeetype, so the previous choice stays in
                        // effect for the next save.
                        alertdialog.setCancelable(true)
                        alertdialog.show()
                    } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
                        // Same dialog and callback as the first branch, with the green dialog
                        // style.
                        val builder = AlertDialog.Builder(
                            ContextWrapper(this@SettingChangeMeasurement),
                            R.style.green_AlertDialogCustom_Delete
                        )
                        builder.setTitle(resources.getString(R.string.app_name))
                            .setSingleChoiceItems(
                                rupees_array.toTypedArray(), position
                            ) { dialog, which ->
                                tv_rupee!!.text = rupees_array[which]
                                currencycode = Rupeelist.get(which).get(ic901dmpd6mavaekekqhjnmqm7("uywu"))!!
                                rupees = Rupeelist.get(which).get(ic901dmpd6mavaekekqhjnmqm7("}zqxs"))!!
                                rupeetype = rupees_array[which]
                                dialog.dismiss()
                            }
                            .setNegativeButton(resources.getString(R.string.app_cancel)
                            ) { dialog, whichButton ->
                                dialog.cancel()
                            }
                        val alertdialog = builder.create()

                        alertdialog.setCancelable(true)
                        alertdialog.show()
                    } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
                        val builder = AlertDialog.Builder(
                            ContextWrapper(this@SettingChangeMeasurement),
                            R.style.pnk_AlertDialogCustom_Delete
                        )
                        builder.setTitle(resources.getString(R.string.app_name))
                            .setSingleChoiceItems(
                                rupees_array.toTypedArray(), position
                            ) { dialog, which ->
                                tv_rupee!!.text = rupees_array[which]
                                currencycode = Rupeelist.get(which).get(ic901dmpd6mavaekekqhjnmqm7("uywu"))!!
                                rupees = Rupeelist.get(which).get(ic901dmpd6mavaekekqhjnmqm7("}zqxs"))!!
                                rupeetype = rupees_array[which]
                                dialog.dismiss()
                            }
                            .setNegativeButton(resources.getString(R.string.app_cancel)
                            ) { dialog, whichButton ->
                                dialog.cancel()
                            }
                        val alertdialog = builder.create()

                        alertdialog.setCancelable(true)
                        alertdialog.show()
                    } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
                        val builder = AlertDialog.Builder(
                            ContextWrapper(this@SettingChangeMeasurement),
                            R.style.org_AlertDialogCustom_Delete
                        )
                        builder.setTitle(resources.getString(R.string.app_name))
                            .setSingleChoiceItems(
                                rupees_array.toTypedArray(), position
                            ) { dialog, which ->
                                tv_rupee!!.text = rupees_array[which]
                                currencycode = Rupeelist.get(which).get(ic901dmpd6mavaekekqhjnmqm7("uywu"))!!
                                rupees = Rupeelist.get(which).get(ic901dmpd6mavaekekqhjnmqm7("}zqxs"))!!
                                rupeetype = rupees_array[which]
                                dialog.dismiss()
                            }
                            .setNegativeButton(resources.getString(R.string.app_cancel)
                            ) { dialog, whichButton ->
                                dialog.cancel()
                            }
                        val alertdialog = builder.create()

                        alertdialog.setCancelable(true)
                        alertdialog.show()
                    } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("t|u")) {
                        val builder = AlertDialog.Builder(
                            ContextWrapper(this@SettingChangeMeasurement),
                            R.style.blu_AlertDialogCustom_Delete
                        )
                        builder.setTitle(resources.getString(R.string.app_name))
                            .setSingleChoiceItems(
                                rupees_array.toTypedArray(), position
                            ) { dialog, which ->
                                tv_rupee!!.text = rupees_array[which]
                                currencycode = Rupeelist.get(which).get(ic901dmpd6mavaekekqhjnmqm7("uywu"))!!
                                rupees = Rupeelist.get(which).get(ic901dmpd6mavaekekqhjnmqm7("}zqxs"))!!
                                rupeetype = rupees_array[which]
                                dialog.dismiss()
                            }
                            .setNegativeButton(resources.getString(R.string.app_cancel)
                            ) { dialog, whichButton ->
                                dialog.cancel()
                            }
                        val alertdialog = builder.create()

                        alertdialog.setCancelable(true)
                        alertdialog.show()
                    } else {
                        // Fallback for any theme position that matched none of the five constants,
                        // mirroring the default theme chosen in onCreate.
                        val builder = AlertDialog.Builder(
                            ContextWrapper(this@SettingChangeMeasurement),
                            R.style.def_AlertDialogCustom_Delete
                        )
                        builder.setTitle(resources.getString(R.string.app_name))
                            .setSingleChoiceItems(
                                rupees_array.toTypedArray(), position
                            ) { dialog, which ->
                                tv_rupee!!.text = rupees_array[which]
                                currencycode = Rupeelist.get(which).get(ic901dmpd6mavaekekqhjnmqm7("uywu"))!!
                                rupees = Rupeelist.get(which).get(ic901dmpd6mavaekekqhjnmqm7("}zqxs"))!!
                                rupeetype = rupees_array[which]
                                dialog.dismiss()
                            }
                            .setNegativeButton(resources.getString(R.string.app_cancel)
                            ) { dialog, whichButton ->
                                dialog.cancel()
                            }
                        val alertdialog = builder.create()

                        alertdialog.setCancelable(true)
                        alertdialog.show()
                    }
                } catch (e: Exception) {
                    // Any exception here, including the index error raised before the list loads,
                    // is only printed. The click then has no visible effect.
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Builds a one-pair request holding the user token, read again from preferences with ?., and
     * hands it to CurrencyTask with the getRUPEES() URL. The lists the dialog needs are filled
     * later in that task's onPostExecute.
     */
    private fun Currency() {
        // Failures while building or starting the task are swallowed without a log. The currency
        // lists then stay empty and the currency click opens no dialog.
        try {
            val keyslist = ArrayList<String>()
            val valueslist = ArrayList<String>()
            keyslist.add(ic901dmpd6mavaekekqhjnmqm7("usz~"))
            valueslist.add(ic901dmpd6mavaekekqhjnmqm7("}z{") + settings?.getString(mAmberUtils.getUSERTOKEN(), ic901dmpd6mavaekekqhjnmqm7("}z{")))

            val mCurrencyTask = CurrencyTask(keyslist, valueslist, mAmberUtils.getRUPEES())
            // The task is not stored in any field, so onDestroy does not cancel it.
            mCurrencyTask.execute()

        } catch (e: Exception) {
        }

    }

    /**
     * cancel(true) allows the background thread to be interrupted. For a cancelled AsyncTask,
     * onCancelled runs in place of onPostExecute, so the cancelled task's result handling is
     * skipped. None of the tasks here overrides onCancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Only a task still in the RUNNING state is cancelled. A finished task is left alone.
        if (getmeasurement != null) {
            if (getmeasurement!!.status == AsyncTask.Status.RUNNING) {
                getmeasurement!!.cancel(true)
            }
        }
        // Dismisses the HUD when it is still showing, whether GetMeasurementTask or UpdateInfoTask
        // created it.
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }

    /* ------------------------ To get the Rupees type -----------------------------*/
    inner class CurrencyTask(_keys: ArrayList<String>, _values: ArrayList<String>, url: String) :
        AsyncTask<String, Void, Boolean>() {

        /**
         * The raw response is kept in a field because onPostExecute parses it a second time.
         * doInBackground only decides success or failure.
         */
        private var response: String? = ic901dmpd6mavaekekqhjnmqm7("}z{")
        private var _url = ic901dmpd6mavaekekqhjnmqm7("}z{")
        var keys = java.util.ArrayList<String>()
        var values = java.util.ArrayList<String>()
        internal var error = ic901dmpd6mavaekekqhjnmqm7("}z{")

        init {
            keys = _keys
            values = _values
            _url = url
        }

        /**
         * Posts the key and value lists through PostDataHelper to the trimmed URL. It returns true
         * only when the response parses as JSON and its status string equals the success constant
         * exactly. A null response, a parse error or any other status returns false.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val helper = PostDataHelper(keys, values, applicationContext)
            // trim { it <= ' ' } strips leading and trailing characters whose code is 32 or below.
            // For example, two leading spaces and a trailing newline around the URL are removed,
            // while inner characters stay.
            response = helper.postData(_url.trim { it <= ' ' })
            // The response is logged before the null check, so a null response is logged as well.
            mAmberUtils.Logcats(ic901dmpd6mavaekekqhjnmqm7("}{r~~"), ic901dmpd6mavaekekqhjnmqm7("}{t|r") + response)
            if (response != null) {
                try {
                    val mainJSONObject = JSONObject(response)
                    val status = mAmberUtils.hasStringForKey(mainJSONObject, ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (status == ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        return true
                    }
                    error = mAmberUtils.hasStringForKey(mainJSONObject, ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                    return false
                } catch (e: Exception) {
                    mAmberUtils.Logcats(ic901dmpd6mavaekekqhjnmqm7("}{r~~"), ic901dmpd6mavaekekqhjnmqm7("}{t}{") + e.message)
                    return false
                }

            }

            return false
        }

        /**
         * Runs on the main thread, so appending to rupees_array and Rupeelist here does not race
         * with the dialog, which reads them on the same thread. result!! holds because every
         * return in doInBackground yields a non-null Boolean. The status check repeats the one in
         * doInBackground and passes whenever result is true.
         */
        override fun onPostExecute(result: Boolean?) {

            super.onPostExecute(result)
            if (result!!) {
                val mainJSONObject = JSONObject(response)
                val status = mAmberUtils.hasStringForKey(mainJSONObject, ic901dmpd6mavaekekqhjnmqm7("uszt"))
                if (status == ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                    // When hasArrayForKey returns null, no rows are added and the currency click
                    // keeps failing its probe, so no dialog opens.
                    val get_rupee = mAmberUtils.hasArrayForKey(mainJSONObject, ic901dmpd6mavaekekqhjnmqm7("}yu|}"))

                    if (get_rupee != null) {

                        // A new map is created after each add, so every Rupeelist entry is its own
                        // object. Reusing one map would leave all entries pointing at the last
                        // row's values.
                        var map = HashMap<String, String>()
                        // For example, an array of three entries runs m = 0, 1, 2 and appends
                        // three labels and three maps. Index 1 in both lists then describes the
                        // second JSON entry.
                        for (m in 0 until get_rupee.length()) {
                            // Each label joins two fields of the entry around a separator
                            // constant. GetMeasurementTask builds rupeetype in the same format
                            // from the same keys, so a server-supplied label reads like a dialog
                            // row.
                            rupees_array.add(
                                get_rupee.getJSONObject(m).getString(ic901dmpd6mavaekekqhjnmqm7("uywu")) + ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") + get_rupee.getJSONObject(
                                    m
                                ).getString(ic901dmpd6mavaekekqhjnmqm7("{rsz"))
                            )
                            // The map keeps four fields of the entry. The dialog callback and the
                            // click probe read only two of them, under the same two keys.
                            map.put(ic901dmpd6mavaekekqhjnmqm7("uywu"), get_rupee.getJSONObject(m).getString(ic901dmpd6mavaekekqhjnmqm7("uywu")))
                            map.put(ic901dmpd6mavaekekqhjnmqm7("{rsz"), get_rupee.getJSONObject(m).getString(ic901dmpd6mavaekekqhjnmqm7("{rsz")))
                            map.put(ic901dmpd6mavaekekqhjnmqm7("}yu|~"), get_rupee.getJSONObject(m).getString(ic901dmpd6mavaekekqhjnmqm7("}yu|~")))
                            map.put(
                                ic901dmpd6mavaekekqhjnmqm7("}zqxs"),
                                get_rupee.getJSONObject(m).getString(ic901dmpd6mavaekekqhjnmqm7("}zqxs"))
                            )
                            Rupeelist.add(map)
                            map = HashMap()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the current unit and currency fields to the getDEVICEDETAIL() URL. On a success status
     * it writes them to preferences and closes the screen.
     */
    inner class UpdateInfoTask : AsyncTask<String, Void, Boolean>() {

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(
                this@SettingChangeMeasurement,
                resources.getString(R.string.str_Loading_dot), true, true
            )

            // Leaves dismissal of the HUD to onPostExecute or onDestroy.
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Reads distance, fuelunit and rupees on the background thread as they stand when the task
         * runs. Any exception while building the request, posting or parsing the response returns
         * false.
         */
        override fun doInBackground(vararg params: String): Boolean? {

            try {
                val keyslist = ArrayList<String>()
                val valueslist = ArrayList<String>()
                keyslist.add(ic901dmpd6mavaekekqhjnmqm7("usz~"))
                valueslist.add(UserToken)

                keyslist.add(ic901dmpd6mavaekekqhjnmqm7("us{y"))
                valueslist.add(AccessToken)

                // distance and fuelunit go out under the same keys GetMeasurementTask reads them
                // from. rupees is sent under the key CurrencyTask reads the currency array from.
                keyslist.add(ic901dmpd6mavaekekqhjnmqm7("}{q~{"))
                valueslist.add(distance)
                keyslist.add(ic901dmpd6mavaekekqhjnmqm7("uzzz"))
                valueslist.add(fuelunit)
                keyslist.add(ic901dmpd6mavaekekqhjnmqm7("}yu|}"))
                valueslist.add(rupees)
                keyslist.add(ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // The language value is read from preferences at send time rather than captured in
                // onCreate.
                valueslist.add(ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val helper = PostDataHelper(keyslist, valueslist, applicationContext.applicationContext)
                val response = helper.postData(mAmberUtils.getDEVICEDETAIL().trim { it <= ' ' })

                if (response != null) {

                    val mainJSONObject = JSONObject(response)

                    val status = mAmberUtils.hasStringForKey(mainJSONObject, ic901dmpd6mavaekekqhjnmqm7("uszt"))

                    // Only an exact match with the success constant counts. Unlike
                    // GetMeasurementTask, this comparison is case-sensitive.
                    if (status == ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {

                        return true
                    }

                }
            } catch (e: Exception) {
                return false
            }

            // Reached when the response is null or the status does not match.
            return false

        }

        /**
         * When result is false, or any exception is thrown here, the HUD closes and the screen
         * stays open with no message, so the user can tap save again.
         */
        override fun onPostExecute(result: Boolean?) {

            // mProgressHUD!! assumes onPreExecute set the field. onPreExecute runs before this on
            // the same task, so the field is set.
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }

            try {
                if (result!!) {

                    Toast.makeText(
                        applicationContext, resources.getString(R.string.tst_Successfully_Updated),
                        Toast.LENGTH_SHORT
                    ).show()

                    // All values go through one editor. commit writes synchronously, so the new
                    // units are stored by the time finish() is called.
                    val e = settings!!.edit()

                    // currencycode starts as the same constant it is compared to here. It only
                    // differs after a currency was chosen in the dialog, so an untouched screen
                    // leaves the stored currency code as it was.
                    if (currencycode != ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                        e.putString(mAmberUtils.getCURRENCYCODE(), currencycode)
                    }

                    // rupeetype is written only when it holds the server value from
                    // GetMeasurementTask or the dialog choice, not its initial constant.
                    if (rupeetype != ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                        e.putString(mAmberUtils.getCURRENCYNAME(), rupeetype)
                    }
                    // CURRENCYFLAG becomes true on every successful save, even when the currency
                    // was left unchanged.
                    e.putBoolean(mAmberUtils.getCURRENCYFLAG(), true)
                    // Both units are always written, as whatever distance and fuelunit hold at
                    // this point: a value from preferences, from the server or from a click.
                    e.putString(mAmberUtils.getDISTANCEUNIT(), distance)
                    e.putString(mAmberUtils.getFUELUNIT(), fuelunit)
                    e.commit()

                    // The screen closes only after a successful save. A failure keeps it open with
                    // the user's choices intact.
                    finish()

                }
            } catch (e: Exception) {
            }

        }
    }

    /* ------------------------ To get all settings -----------------------------*/
    inner class GetMeasurementTask : AsyncTask<String, Void, Boolean>() {

        internal var context: Context? = null

        /**
         * Shows the same non-cancelable HUD as UpdateInfoTask. This one is dismissed in
         * onPostExecute, or in onDestroy when the task is cancelled.
         */
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(
                this@SettingChangeMeasurement,
                resources.getString(R.string.str_Loading_dot), true, true
            )

            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Posts the user token and language to the getGET_MEASUREMENT() URL. When the status
         * matches, it overwrites distance, fuelunit, rupees and rupeetype from this background
         * thread, and onPostExecute redraws the toggles from those fields. A toggle the user
         * changed before this returns is overwritten.
         */
        override fun doInBackground(vararg params: String): Boolean? {

            try {
                val keyslist = ArrayList<String>()
                val valueslist = ArrayList<String>()
                keyslist.add(ic901dmpd6mavaekekqhjnmqm7("usz~"))
                valueslist.add(UserToken)

                keyslist.add(ic901dmpd6mavaekekqhjnmqm7("urrx"))
                valueslist.add(ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val helper = PostDataHelper(keyslist, valueslist, applicationContext)
                val response = helper.postData(mAmberUtils.getGET_MEASUREMENT().trim { it <= ' ' })

                mAmberUtils.Logcats(ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                if (response != null) {

                    val mainJSONObject = JSONObject(response)

                    val status = mAmberUtils.hasStringForKey(mainJSONObject, ic901dmpd6mavaekekqhjnmqm7("uszt"))

                    // equals with ignoreCase accepts a status that differs from the success
                    // constant only in letter case.
                    if (status.equals(ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        distance = mAmberUtils.hasStringForKey(mainJSONObject, ic901dmpd6mavaekekqhjnmqm7("}{q~{"))
                        fuelunit = mAmberUtils.hasStringForKey(mainJSONObject, ic901dmpd6mavaekekqhjnmqm7("uzzz"))
                        rupees = mAmberUtils.hasStringForKey(mainJSONObject, ic901dmpd6mavaekekqhjnmqm7("}zqxs"))
                        // Built in the same code-separator-name format as the CurrencyTask labels,
                        // so tv_rupee shows text that also appears among the dialog rows.
                        rupeetype = mAmberUtils.hasStringForKey(mainJSONObject, ic901dmpd6mavaekekqhjnmqm7("uywu")) + ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") + mAmberUtils.hasStringForKey(mainJSONObject, ic901dmpd6mavaekekqhjnmqm7("{rsz"))
                        return true
                    }

                }
            } catch (e: Exception) {
                // Any exception returns false, so onPostExecute keeps the toggles as onCreate drew
                // them.
                return false
            }

            return false

        }

        /**
         * The HUD is dismissed first so it closes even when resp is false. On false, or on any
         * exception, the toggles keep the state drawn in onCreate.
         */
        override fun onPostExecute(resp: Boolean?) {
            try {
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }
                if (resp!!) {
                    // Repeats onCreate's selection logic with the server values. The same kms and
                    // litre constants decide which label of each pair is selected, and any other
                    // value selects miles or gallon.
                    tv_rupee!!.text = rupeetype
                    if (distance == ic901dmpd6mavaekekqhjnmqm7("u|vz")) {
                        switch_miles!!.isSelected = false
                        switch_kms!!.isSelected = true
                        switch_kms!!.setTextColor(Color.parseColor(ic901dmpd6mavaekekqhjnmqm7("usv|")))
                        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
                            switch_miles!!.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
                            switch_miles!!.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
                            switch_miles!!.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
                            switch_miles!!.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("t|u")) {
                            switch_miles!!.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
                        } else {
                            switch_miles!!.setTextColor(resources.getColor(R.color.def_bg_common_txt))
                        }
                    } else {

                        switch_kms!!.isSelected = false
                        switch_miles!!.isSelected = true
                        switch_miles!!.setTextColor(Color.parseColor(ic901dmpd6mavaekekqhjnmqm7("usv|")))
                        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
                            switch_kms!!.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
                            switch_kms!!.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
                            switch_kms!!.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
                            switch_kms!!.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("t|u")) {
                            switch_kms!!.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
                        } else {
                            switch_kms!!.setTextColor(resources.getColor(R.color.def_bg_common_txt))
                        }
                    }

                    // As in onCreate, only the litre constant selects litre, and any other server
                    // value selects gallon.
                    if (fuelunit == ic901dmpd6mavaekekqhjnmqm7("u|w|")) {
                        switch_gallon!!.isSelected = false
                        switch_litre!!.isSelected = true
                        switch_litre!!.setTextColor(Color.parseColor(ic901dmpd6mavaekekqhjnmqm7("usv|")))
                        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
                            switch_gallon!!.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
                            switch_gallon!!.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
                            switch_gallon!!.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
                            switch_gallon!!.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("t|u")) {
                            switch_gallon!!.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
                        } else {
                            switch_gallon!!.setTextColor(resources.getColor(R.color.def_bg_common_txt))
                        }
                    } else {
                        switch_litre!!.isSelected = false
                        switch_gallon!!.isSelected = true
                        switch_gallon!!.setTextColor(Color.parseColor(ic901dmpd6mavaekekqhjnmqm7("usv|")))
                        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
                            switch_litre!!.setTextColor(resources.getColor(R.color.blk_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
                            switch_litre!!.setTextColor(resources.getColor(R.color.green_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
                            switch_litre!!.setTextColor(resources.getColor(R.color.pnk_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
                            switch_litre!!.setTextColor(resources.getColor(R.color.org_dash_ic_select_color))
                        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == ic901dmpd6mavaekekqhjnmqm7("t|u")) {
                            switch_litre!!.setTextColor(resources.getColor(R.color.blu_dash_ic_select_color))
                        } else {
                            switch_litre!!.setTextColor(resources.getColor(R.color.def_bg_common_txt))
                        }
                    }
                }
            } catch (e: Exception) {
            }

        }
    }

}
