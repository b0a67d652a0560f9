package com.torvenex.carinfo

import android.app.Activity
import android.content.SharedPreferences
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.renrafen.utils.FilterResultnterf
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso

class Activity_Selection_qr : Activity(), View.OnClickListener, FilterResultnterf {

    private var str_year = ""

    private var txt_brandname_year: TextView? = null
    private val picasso = Picasso.get()

    lateinit var settings: SharedPreferences
    private val mAmberUtils: AmberUtils = AmberUtils()
    private var brand_makeid: String? = null
    private var brand_makename: String? = null
    private var brand_makelogo: String = ""
    private var model_name: String? = null
    private var model_id: String? = null
    private var trim_name: String? = null
    private var fuel: String? = null
    private var vehicle_name: String? = null

    private var brand_makeid_qr: String? = null
    private var brand_makename_qr: String? = null
    private var brand_makelogo_qr: String? = null
    private var str_year_qr: String? = null
    private var model_name_qr: String? = null
    private var model_id_qr: String? = null
    private var trim_name_qr: String? = null
    private var fuel_qr: String? = null
    private var vehicle_name_qr: String? = null

    private var img_logo_year: ImageView? = null

    // Reads the saved car selection (plain and QR) from preferences, trims it,
    // and shows the brand name and logo.
    internal fun setCarValues() {
        // One default serves all eighteen reads, so every missing key yields the same value.
        val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        // The !! throws if getString returns null, i.e. when neither a stored value nor the
        // default exists. trim { it <= ' ' } strips leading and trailing spaces and control
        // characters, so " 2018\n" becomes "2018".
        brand_makeid = settings.getString(mAmberUtils.SP_CAR_DUP_MAKEID, defaultValue)!!.trim { it <= ' ' }
        brand_makename = settings.getString(mAmberUtils.SP_CAR_DUP_BRAND, defaultValue)!!.trim { it <= ' ' }
        brand_makelogo = settings.getString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE, defaultValue)!!.trim { it <= ' ' }
        str_year = settings.getString(mAmberUtils.SP_CAR_DUP_YEAR, defaultValue)!!.trim { it <= ' ' }
        model_name = settings.getString(mAmberUtils.SP_CAR_DUP_MODEL, defaultValue)!!.trim { it <= ' ' }
        model_id = settings.getString(mAmberUtils.SP_CAR_DUP_MODELID, defaultValue)!!.trim { it <= ' ' }
        trim_name = settings.getString(mAmberUtils.SP_CAR_DUP_TRIM, defaultValue)!!.trim { it <= ' ' }
        fuel = settings.getString(mAmberUtils.SP_CAR_DUP_FUELTYPE, defaultValue)!!.trim { it <= ' ' }
        vehicle_name = settings.getString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE, defaultValue)!!.trim { it <= ' ' }

        // The QR values are kept in their own fields and are not displayed here; only the plain
        // selection drives the views.
        brand_makeid_qr = settings.getString(mAmberUtils.SP_CAR_DUP_MAKEID_QR, defaultValue)!!.trim { it <= ' ' }
        brand_makename_qr = settings.getString(mAmberUtils.SP_CAR_DUP_BRAND_QR, defaultValue)!!.trim { it <= ' ' }
        brand_makelogo_qr = settings.getString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE_QR, defaultValue)!!.trim { it <= ' ' }
        str_year_qr = settings.getString(mAmberUtils.SP_CAR_DUP_YEAR_QR, defaultValue)!!.trim { it <= ' ' }
        model_name_qr = settings.getString(mAmberUtils.SP_CAR_DUP_MODEL_QR, defaultValue)!!.trim { it <= ' ' }
        model_id_qr = settings.getString(mAmberUtils.SP_CAR_DUP_MODELID_QR, defaultValue)!!.trim { it <= ' ' }
        trim_name_qr = settings.getString(mAmberUtils.SP_CAR_DUP_TRIM_QR, defaultValue)!!.trim { it <= ' ' }
        fuel_qr = settings.getString(mAmberUtils.SP_CAR_DUP_FUELTYPE_QR, defaultValue)!!.trim { it <= ' ' }
        vehicle_name_qr = settings.getString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE_QR, defaultValue)!!.trim { it <= ' ' }
        // The settings, txt_brandname_year and img_logo_year fields must be set before this call,
        // or it throws.
        txt_brandname_year!!.text = brand_makename

        // A logo that is empty after trimming, including one that was only whitespace, shows the
        // bundled drawable, because Picasso rejects an empty path.
        if (brand_makelogo.length > 0) {
            picasso.load(brand_makelogo).into(img_logo_year)
        } else {
            img_logo_year!!.setImageResource(R.drawable.car_bmw_logo)
        }
    }
}
