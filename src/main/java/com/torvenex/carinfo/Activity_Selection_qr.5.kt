package com.torvenex.carinfo

import android.app.Activity
import android.content.SharedPreferences
import android.os.AsyncTask
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrafen.utils.FilterResultnterf
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class Activity_Selection_qr : Activity(), View.OnClickListener, FilterResultnterf {

    lateinit var settings: SharedPreferences
    private var edt_year_search: EditText? = null
    private var edt_search_brand: EditText? = null
    private var edt_search_model: EditText? = null
    private var edt_search_trim: EditText? = null
    private var edt_search_vehicle: EditText? = null
    private var flag_brand: Boolean = false
    private var flag_model: Boolean = false
    private var flag_trim: Boolean = false
    private var flag_vehicle: Boolean = false
    private var str_year: String? = null
    private var brand_makeid: String? = null
    private var brand_makename: String? = null
    private var brand_makelogo: String? = null
    private var model_id: String? = null
    private var model_name: String? = null
    private var vehicle_name: String? = null
    private var trim_name: String? = null
    private var fuel: String? = null
    private var async_engine: AsyncTask<String, Void, Boolean>? = null
    private var async_model: AsyncTask<String, Void, Boolean>? = null
    private var async_trim: AsyncTask<String, Void, Boolean>? = null
    private var async_vehicle: AsyncTask<String, Void, Boolean>? = null
    private var txt_next_year: TextView? = null
    private var txt_next_brand: TextView? = null
    private var txt_close_brand: TextView? = null
    private var txt_next_model: TextView? = null
    private var txt_close_model: TextView? = null
    private var txt_next_trim: TextView? = null
    private var txt_close_trim : TextView? = null
    private var txt_next_vehicle : TextView? = null
    private var txt_close_vehicle : TextView? = null
    private var layout_txt_fuel_one : RelativeLayout? = null
    private var layout_txt_fuel_two : RelativeLayout? = null
    private var layout_txt_fuel_three : RelativeLayout? = null
    private var txt_close_year : TextView? = null
    private val mAmberUtils = AmberUtils()


    /**
     * Views are matched by identity (===) against the stored fields. The steps run brand, then
     * year, then model, then trim; the trim and vehicle Next buttons end the screen.
     */
    override fun onClick(v: View) {
        if (v === txt_next_brand) {
            val editor = settings.edit()

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty"), edt_search_brand!!.text.toString())

            // A list pick (flag_brand) or an empty field keeps the id, name and logo from the
            // list; otherwise the typed text becomes the brand name and the id and logo get a
            // fixed placeholder. If the list values are null, putString with null removes the key,
            // so an empty field with nothing picked clears any earlier brand.
            if (flag_brand || edt_search_brand!!.length() <= 0) {
                editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID,brand_makeid)
                editor.putString(mAmberUtils.SP_CAR_DUP_BRAND,brand_makename)
                editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE,brand_makelogo)

                // Every choice is written twice, to the plain key and to its _QR twin, and both
                // branches keep the pair in step. Any new field needs both writes.
                editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID_QR,brand_makeid)
                editor.putString(mAmberUtils.SP_CAR_DUP_BRAND_QR,brand_makename)
                editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE_QR,brand_makelogo)
            }else {
                // Brand typed by the user: no id or logo known
                editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                editor.putString(mAmberUtils.SP_CAR_DUP_BRAND,edt_search_brand!!.text.toString())
                editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID_QR,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                editor.putString(mAmberUtils.SP_CAR_DUP_BRAND_QR,edt_search_brand!!.text.toString())
                editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE_QR,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            }
            // commit() writes synchronously, so the stored brand is on disk before the log read
            // below and before the year panel moves on.
            editor.commit()

            // A missing brand key returns the default here rather than null, which the !! relies
            // on.
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty"), settings.getString(mAmberUtils.SP_CAR_DUP_BRAND,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))!!)

            val include_carbrand = findViewById<View>(R.id.include_carbrand)
            include_carbrand.visibility = View.GONE

            val include_caryear = findViewById<View>(R.id.include_caryear)
            include_caryear.visibility = View.VISIBLE

            setCarValues()

            // Focus moves to the year field that has just been made visible.
            edt_year_search!!.requestFocus()


        } else if(v === txt_close_brand){
            finish()
        }
        else if (v === txt_next_model) {
            val editor = settings.edit()
            // An empty model field falls back to the picked model_name and model_id even when
            // nothing was picked.
            if (flag_model || edt_search_model!!.length() <= 0) {
                editor.putString(mAmberUtils.SP_CAR_DUP_MODEL,model_name)
                editor.putString(mAmberUtils.SP_CAR_DUP_MODELID,model_id)

                editor.putString(mAmberUtils.SP_CAR_DUP_MODEL_QR,model_name)
                editor.putString(mAmberUtils.SP_CAR_DUP_MODELID_QR,model_id)
            } else {
                editor.putString(mAmberUtils.SP_CAR_DUP_MODEL,edt_search_model!!.text.toString())
                editor.putString(mAmberUtils.SP_CAR_DUP_MODELID,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                editor.putString(mAmberUtils.SP_CAR_DUP_MODEL_QR,edt_search_model!!.text.toString())
                editor.putString(mAmberUtils.SP_CAR_DUP_MODELID_QR,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            }
            editor.commit()

            val include_carmodel = findViewById<View>(R.id.include_carmodel)
            include_carmodel.visibility = View.GONE

            val include_cartrim = findViewById<View>(R.id.include_cartrim)
            include_cartrim.visibility = View.VISIBLE

            // The task is kept in async_trim so that onDestroy can cancel it if it is still
            // running.
            async_trim = TrimTask().execute(*arrayOf<String>())
        }else if (v === txt_close_model) {
            finish()
        } else if (v === txt_next_trim) {
            val editor = settings.edit()
            if (flag_trim || edt_search_trim!!.length() <= 0) {
                editor.putString(mAmberUtils.SP_CAR_DUP_TRIM,trim_name)
                editor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE,fuel)

                editor.putString(mAmberUtils.SP_CAR_DUP_TRIM_QR,trim_name)
                editor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE_QR,fuel)
            } else {
                editor.putString(mAmberUtils.SP_CAR_DUP_TRIM,edt_search_trim!!.text.toString())
                // Fuel is written from the field in both branches, because typing a trim gives no
                // fuel of its own.
                editor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE,fuel)

                editor.putString(mAmberUtils.SP_CAR_DUP_TRIM_QR,edt_search_trim!!.text.toString())
                editor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE_QR,fuel)
            }
            editor.commit()
            finish()
        }  else if (v === txt_next_vehicle) {
            val editor = settings.edit()
            // As with the brand, a list pick or an empty field keeps vehicle_name, and otherwise
            // the typed text is stored.
            if (flag_vehicle || edt_search_vehicle!!.length() <= 0) {
                editor.putString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE,vehicle_name)
                editor.putString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE_QR,vehicle_name)
            } else {
                editor.putString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE,edt_search_vehicle!!.text.toString())
                editor.putString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE_QR,edt_search_vehicle!!.text.toString())
            }
            editor.commit()
            finish()
        }else if(v === txt_close_vehicle){
            finish()
        }else if(v === txt_close_trim){
            finish()
        }else if (v === txt_close_year) {
            finish()
        }else if (v === txt_next_year) {
            // The year is stored exactly as typed, including when it is empty; nothing here checks
            // its range or format.
            str_year = edt_year_search!!.text.toString()
            val editor = settings.edit()
            editor.putString(mAmberUtils.SP_CAR_DUP_YEAR,str_year)
            editor.putString(mAmberUtils.SP_CAR_DUP_YEAR_QR,str_year)
            editor.commit()

            val include_caryear = findViewById<View>(R.id.include_caryear)
            include_caryear.visibility = View.GONE

            val include_carmodel = findViewById<View>(R.id.include_carmodel)
            include_carmodel.visibility = View.VISIBLE

            // The model task starts only after the year is stored.
            async_model = ModelTask().execute(*arrayOf<String>())
        } else if (v === layout_txt_fuel_one) {

            val editor = settings.edit()
            // The fuel buttons write only the _QR fuel key, not the plain one, and then close the
            // screen.
            editor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE_QR,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xutz"))
            editor.commit()

            finish()
        }  else if (v === layout_txt_fuel_two) {

            val editor = settings.edit()
            editor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE_QR,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuty"))
            editor.commit()

            finish()
        }  else if (v === layout_txt_fuel_three) {

            val editor = settings.edit()
            editor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE_QR,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xutx"))
            editor.commit()

            finish()
        }
    }

    /**
     * Only tasks whose status is RUNNING are cancelled. cancel(true) may interrupt the worker
     * thread.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (async_engine != null) {
            if (async_engine!!.status == AsyncTask.Status.RUNNING) {
                async_engine!!.cancel(true)
            }
        }

        if (async_model != null) {
            if (async_model!!.status == AsyncTask.Status.RUNNING) {
                async_model!!.cancel(true)
            }
        }

        if (async_trim != null) {
            if (async_trim!!.status == AsyncTask.Status.RUNNING) {
                async_trim!!.cancel(true)
            }
        }

        if (async_vehicle != null) {
            if (async_vehicle!!.status == AsyncTask.Status.RUNNING) {
                async_vehicle!!.cancel(true)
            }
        }
    }

    /**
     * Runs the same steps as the brand Next button in onClick, so a brand can be confirmed without
     * a click. Changes to one need the same change in the other.
     */
    fun veh_brand() {
        val editor = settings.edit()

        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty"), edt_search_brand!!.text.toString())

        if (flag_brand || edt_search_brand!!.length() <= 0) {

            editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID,brand_makeid)
            editor.putString(mAmberUtils.SP_CAR_DUP_BRAND,brand_makename)
            editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE,brand_makelogo)

            editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID_QR,brand_makeid)
            editor.putString(mAmberUtils.SP_CAR_DUP_BRAND_QR,brand_makename)
            editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE_QR,brand_makelogo)
        }else {
            // Brand typed by the user: no id or logo known
            editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor.putString(mAmberUtils.SP_CAR_DUP_BRAND,edt_search_brand!!.text.toString())
            editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

            editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID_QR,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor.putString(mAmberUtils.SP_CAR_DUP_BRAND_QR,edt_search_brand!!.text.toString())
            editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE_QR,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        }
        editor.commit()

        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty"), settings.getString(mAmberUtils.SP_CAR_DUP_BRAND,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))!!)

        val include_carbrand = findViewById<View>(R.id.include_carbrand)
        include_carbrand.visibility = View.GONE

        val include_caryear = findViewById<View>(R.id.include_caryear)
        include_caryear.visibility = View.VISIBLE

        setCarValues()

        edt_year_search!!.requestFocus()

    }

    /**
     * EngineTask and VehicleTask are nested classes and so hold no reference to the activity.
     * ModelTask and TrimTask are inner classes and do hold one.
     */
    class EngineTask : AsyncTask<String, Void, Boolean>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun onPostExecute(param: Boolean?) {
        }

        override fun doInBackground(vararg strings: String): Boolean? {
            return true
        }
    }

    /**
     * Inner class, so it holds the activity for as long as it runs. That is one reason onDestroy
     * cancels it.
     */
    inner class ModelTask : AsyncTask<String, Void, Boolean>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun onPostExecute(param: Boolean?) {
        }

        /**
         * Always reports success and does no work.
         */
        override fun doInBackground(vararg strings: String): Boolean? {
            return true
        }
    }

    inner class TrimTask : AsyncTask<String, Void, Boolean>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun onPostExecute(param: Boolean?) {
        }

        override fun doInBackground(vararg strings: String): Boolean? {
            return true
        }
    }

    class VehicleTask : AsyncTask<String, Void, Boolean>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun onPostExecute(param: Boolean?) {
        }

        override fun doInBackground(vararg strings: String): Boolean? {
            return true
        }
    }

}
