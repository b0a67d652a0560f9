/*
 * Shows a two-tab vehicle form and fills its fields from shared preferences each time the screen
 * resumes. onCreate binds the views and sets the vehicle tab as the highlighted one. It also wires
 * the two tab switches and four fields that open Activity_Selection. onResume then calls
 * setCarValues, which reads each stored car value and copies it into its field when it differs
 * from its fallback. Because the refresh runs on every resume, values stored while
 * Activity_Selection was on top appear when the user returns.
 */
package com.torvenex.signup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.torvenex.R
import com.torvenex.carinfo.Activity_Selection
import com.torvenex.sub.AmberUtils
import com.google.android.material.textfield.TextInputEditText
import com.telnenor.security.StringDecryptor
import com.squareup.picasso.Picasso

class Add_Device_Qr : Activity() {

    var tab_veh: TextView? = null
    var tab_personal: TextView? = null
    var lay_veh: RelativeLayout? = null
    var lay_personal: RelativeLayout? = null
    var txtCareditBrandname: TextInputEditText? = null
    var txtCareditBrandmodel: TextInputEditText? = null
    var txtCareditVehicle: TextInputEditText? = null
    var edt_caredit_seatingcapacity: TextInputEditText? = null
    var txtCareditBrandyear: TextInputEditText? = null
    var edtCareditPlateno: TextInputEditText? = null
    var edt_veh_color: TextInputEditText? = null
    var txtlbl_fuel_caredit: TextInputEditText? = null
    var edt_car_name: TextInputEditText? = null
    var imgCarLogo: ImageView? = null
    /**
     * Picasso instance that setCarValues uses to load a brand image from its stored location.
     */
    val picasso = Picasso.get()
    var mAmberUtils = AmberUtils()
    /**
     * Assigned in onCreate from the preference file named by mAmberUtils; because it is lateinit,
     * reading it before onCreate throws, and onResume only runs after onCreate.
     */
    lateinit var settings: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_device_qr)
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        tab_veh = findViewById(R.id.tab_veh)
        tab_personal = findViewById(R.id.tab_personal)
        lay_veh = findViewById(R.id.lay_veh)
        lay_personal = findViewById(R.id.lay_personal)
        txtCareditBrandname = findViewById(R.id.edt_txt_brand)
        txtCareditBrandmodel = findViewById(R.id.edt_txt_model)
        txtCareditVehicle = findViewById(R.id.edt_veh_type)
        edt_caredit_seatingcapacity = findViewById(R.id.edt_txt_seating)
        txtCareditBrandyear = findViewById(R.id.edt_txt_year)
        edtCareditPlateno = findViewById(R.id.edt_veh_pl_num)
        edt_veh_color = findViewById(R.id.edt_veh_color)
        txtlbl_fuel_caredit = findViewById(R.id.edt_txt_sel_fuel_type)
        edt_car_name = findViewById(R.id.edt_veh_name)
        imgCarLogo = findViewById(R.id.img_car_logo)
        // Starting look: the vehicle tab is highlighted and the personal tab is plain. The vehicle
        // tab handler reapplies the same colour pair and drawable, so change them together.
        tab_veh!!.setTextColor(Color.parseColor(StringDecryptor.decrypt("urqy")))
        tab_personal!!.setTextColor(Color.parseColor(StringDecryptor.decrypt("~yv}")))
        tab_veh!!.setBackgroundResource(R.drawable.border_statistic_fuel)
        tab_personal!!.setBackgroundColor(resources.getColor(android.R.color.transparent))
        // Shows the vehicle layout and hides the personal one, gives the vehicle tab the highlight
        // colour and fuel-style border, and clears the other tab's background.
        tab_veh!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                lay_veh!!.visibility = View.VISIBLE
                lay_personal!!.visibility = View.GONE
                tab_veh!!.setTextColor(Color.parseColor(StringDecryptor.decrypt("urqy")))
                tab_personal!!.setTextColor(Color.parseColor(StringDecryptor.decrypt("~yv}")))
                tab_veh!!.setBackgroundResource(R.drawable.border_statistic_fuel)
                tab_personal!!.setBackgroundColor(resources.getColor(android.R.color.transparent))
            }
        })
        // Mirror of the vehicle handler with the colours swapped; the selected personal tab gets a
        // different border drawable from the one the vehicle tab uses.
        tab_personal!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                lay_veh!!.visibility = View.GONE
                lay_personal!!.visibility = View.VISIBLE
                tab_personal!!.setTextColor(Color.parseColor(StringDecryptor.decrypt("urqy")))
                tab_veh!!.setTextColor(Color.parseColor(StringDecryptor.decrypt("~yv}")))
                tab_personal!!.setBackgroundResource(R.drawable.border_statistics_time)
                tab_veh!!.setBackgroundColor(resources.getColor(android.R.color.transparent))
            }
        })


        // Each of the four picker fields opens Activity_Selection with the same extra key and a
        // distinct value, so the picker can tell which field asked. startActivity returns no
        // result, so this screen picks up changes through the preferences read in setCarValues.
        txtCareditBrandname!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val selectionIntent = Intent(applicationContext, Activity_Selection::class.java)
                selectionIntent.putExtra(StringDecryptor.decrypt("}{rxr"), StringDecryptor.decrypt("}{ry{"))
                startActivity(selectionIntent)
            }
        })

        txtCareditBrandmodel!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val selectionIntent = Intent(applicationContext, Activity_Selection::class.java)
                selectionIntent.putExtra(StringDecryptor.decrypt("}{rxr"), StringDecryptor.decrypt("}{ryx"))
                startActivity(selectionIntent)
            }
        })

        txtCareditVehicle!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val selectionIntent = Intent(applicationContext, Activity_Selection::class.java)
                selectionIntent.putExtra(StringDecryptor.decrypt("}{rxr"), StringDecryptor.decrypt("}{ry~"))
                startActivity(selectionIntent)
            }
        })

        txtCareditBrandyear!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val selectionIntent = Intent(applicationContext, Activity_Selection::class.java)
                selectionIntent.putExtra(StringDecryptor.decrypt("}{rxr"), StringDecryptor.decrypt("}{ryy"))
                startActivity(selectionIntent)
            }
        })
    }

    /**
     * Refreshes the form on every resume, including after coming back from Activity_Selection.
     */
    override fun onResume() {
        super.onResume()
        setCarValues()
    }

    /**
     * For each stored car key, reads the string with a fallback and writes it into its field only
     * when it differs from that fallback. A missing key therefore leaves the field's current text
     * alone rather than clearing it.
     */
    internal fun setCarValues() {
        // Brand image: a value equal to the fallback, ignoring case, shows the bundled logo. Any
        // other non-empty value goes to Picasso as an image location. An empty string leaves the
        // current image untouched.
        if (settings.getString(mAmberUtils.getSP_CAR_DUP_BRANDIMAGE(), StringDecryptor.decrypt("}z{"))!!.equals(StringDecryptor.decrypt("}z{"), ignoreCase = true)) {
            imgCarLogo!!.setImageResource(R.drawable.car_bmw_logo)
        } else {
            if (settings.getString(mAmberUtils.getSP_CAR_DUP_BRANDIMAGE(), StringDecryptor.decrypt("}z{"))!!.length != 0) {
                picasso.load(settings.getString(mAmberUtils.getSP_CAR_DUP_BRANDIMAGE(), StringDecryptor.decrypt("}z{")))
                        .into(imgCarLogo)
            }
        }

        // Unlike the other fields, the name falls back to a string resource instead of staying
        // unchanged.
        if (settings.getString(mAmberUtils.getSP_CAR_DUP_NAME(), StringDecryptor.decrypt("}z{")) != StringDecryptor.decrypt("}z{")) {
            edt_car_name!!.setText(settings.getString(mAmberUtils.getSP_CAR_DUP_NAME(), StringDecryptor.decrypt("}z{"))
            )
        } else {
            edt_car_name!!.setText(resources.getString(R.string.mn_Amber_Car))
        }
        // Places the cursor at the length of the trimmed text. For example, "My Car " has length 7
        // and trims to 6, so the cursor lands before the trailing space. The trimmed length never
        // exceeds the text length, so the index stays in range.
        edt_car_name!!.setSelection(edt_car_name!!.getText().toString().trim { it <= ' ' }.length)
        if (settings.getString(mAmberUtils.getSP_CAR_DUP_BRAND(), StringDecryptor.decrypt("}z{")) != StringDecryptor.decrypt("}z{")) {
            txtCareditBrandname!!.setText(
                    settings.getString(mAmberUtils.getSP_CAR_DUP_BRAND(), StringDecryptor.decrypt("}z{")),
            )
        }
        if (settings.getString(mAmberUtils.getSP_CAR_DUP_MODEL(), StringDecryptor.decrypt("}z{")) != StringDecryptor.decrypt("}z{")) {
            txtCareditBrandmodel!!.setText(settings.getString(mAmberUtils.getSP_CAR_DUP_MODEL(), StringDecryptor.decrypt("}z{")))
        }
        // Focus moves to the model field on every resume, after the name and brand have been
        // filled.
        txtCareditBrandmodel!!.requestFocus()
        if (settings.getString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE(), StringDecryptor.decrypt("}z{")) != StringDecryptor.decrypt("}z{")) {
            txtCareditVehicle!!.setText(settings.getString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE(), StringDecryptor.decrypt("}z{")))
        }


        if (settings.getString(mAmberUtils.getSP_CAR_DUP_SEATCAPACITY(), StringDecryptor.decrypt("}z{")) != StringDecryptor.decrypt("}z{")) {
            edt_caredit_seatingcapacity!!.setText(settings.getString(mAmberUtils.getSP_CAR_DUP_SEATCAPACITY(), StringDecryptor.decrypt("}z{")))
            // Same trimmed-length cursor rule as the name field, measured on the stored string
            // that was just set as the text.
            edt_caredit_seatingcapacity!!.setSelection(settings.getString(mAmberUtils.getSP_CAR_DUP_SEATCAPACITY(), StringDecryptor.decrypt("}z{"))!!.trim { it <= ' ' }.length)
        }
        if (settings.getString(mAmberUtils.getSP_CAR_DUP_YEAR(), StringDecryptor.decrypt("}z{")) != StringDecryptor.decrypt("}z{")) {
            txtCareditBrandyear!!.setText(settings.getString(mAmberUtils.getSP_CAR_DUP_YEAR(), StringDecryptor.decrypt("}z{")))
        }

        // Plate number, colour and fuel type follow the same differ-from-fallback rule; none of
        // these three opens the picker in this class.
        if (settings.getString(mAmberUtils.getSP_CAR_DUP_PLATENO(), StringDecryptor.decrypt("}z{")) != StringDecryptor.decrypt("}z{")) {
            edtCareditPlateno!!.setText(settings.getString(mAmberUtils.getSP_CAR_DUP_PLATENO(), StringDecryptor.decrypt("}z{")))
        }
        if (settings.getString(mAmberUtils.getSP_CAR_DUP_COLOR(), StringDecryptor.decrypt("}z{")) != StringDecryptor.decrypt("}z{")) {

            edt_veh_color!!.setText(settings.getString(mAmberUtils.getSP_CAR_DUP_COLOR(), StringDecryptor.decrypt("}z{")))
        }
        if (settings.getString(mAmberUtils.getSP_CAR_DUP_FUELTYPE(), StringDecryptor.decrypt("}z{")) != StringDecryptor.decrypt("}z{")) {

            txtlbl_fuel_caredit!!.setText(settings.getString(mAmberUtils.getSP_CAR_DUP_FUELTYPE(), StringDecryptor.decrypt("}z{")))
        }
    }
}
