/*
 * Shows a safety screen: a header of configuration rows (emergency contacts, family, geofence,
 * scheduler, phone, device) above a paged list of alerts. onCreateView first checks a stored flag;
 * if it fails, it shows a trace dialog and returns the bare layout. Otherwise it loads tokens from
 * SharedPreferences, resets the alert filter dates to today and wires the header listeners. On
 * each resume, ConfigureTask posts for the account settings, stores them in preferences, and on
 * success starts AlertTask, which rebuilds page one of the list. FeaturedListScrollClass then
 * starts GetMoreAlertTask to append further pages, and SaveTask posts geofence toggles. The tasks
 * share page, alertslist, adap, Listscrollclass, flag_geo and the single mProgressHUD reference.
 */
package com.torvenex.menu

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.AsyncTask
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.renrafen.utils.MyTextView
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.adapter.Alertsadapter
import com.torvenex.safety.Activity_ConDevice
import com.torvenex.safety.Activity_ConEmergency1
import com.torvenex.safety.Activity_ConFamily
import com.torvenex.safety.Activity_ConGeofence
import com.torvenex.safety.Activity_ConPhoneNumber
import com.torvenex.safety.Activity_ConScheduler
import com.torvenex.sub.AmberUtils
import com.torvenex.trips.Activity_AlertsFilter
import com.telnenor.security.StringDecryptor

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

class Fragment_AlertsFamily : Fragment(){
    /**
     * Created by AlertTask.onPostExecute around alertslist. GetMoreAlertTask dereferences it with
     * !!, which holds because the scroll listener that starts that task is only attached in the
     * same place.
     */
    private var adap: Alertsadapter? = null

    /**
     * Backing list shared with the adapter: AlertTask clears it and refills it with page one, and
     * GetMoreAlertTask appends later pages to it.
     */
    private val alertslist = ArrayList<HashMap<String, String>>()

    /**
     * One reference shared by every task. Each onPreExecute that shows a HUD overwrites it, and
     * each onPostExecute dismisses whatever HUD it holds at that moment.
     */
    private var mProgressHUD: ProgressHUD? = null

    /**
     * The same StringDecryptor constant seeds the fields below and serves as pref_str prefix and
     * default throughout. The token fields are replaced with stored values in onCreateView.
     */
    private var AccessToken = StringDecryptor.decrypt("}z{")
    private var UserToken = AccessToken
    private var VinNumber = AccessToken
    private var SOS_DEVICETYPE = AccessToken
    private var filterendate = AccessToken
    private var filterstartdate = AccessToken
    /**
     * Replaced with a fresh listener each time AlertTask finishes. GetMoreAlertTask sets myloading
     * on whichever instance is current, which controls whether scrolling may request another page.
     */
    internal lateinit var Listscrollclass: FeaturedListScrollClass
    /**
     * Inflated once in onCreateView and re-added as the list header after every AlertTask run.
     */
    internal var headerrow: View? = null
    private var async_alerts: AsyncTask<String, Void, Boolean>? = null
    /**
     * Set by GetMoreAlertTask when a page returns fewer than LIST_LIMIT rows. While it is true,
     * the scroll listener is left blocked.
     */
    internal var noMoreList = false

    /**
     * Filled from the configure response. It chooses the geofence icon and flag_geo in
     * ConfigureTask.onPostExecute, and it is passed as an extra when the geofence screen is
     * opened.
     */
    internal var GeoFenceStatus = AccessToken
    /**
     * Filled from the configure response. It decides whether the device row is shown.
     */
    internal var DevicePhoneNumberReqFlag = AccessToken

    /**
     * One-based page number sent with alert requests. AlertTask resets it to 1, the scroll
     * listener raises it before each GetMoreAlertTask, and a failed page lowers it again. Example:
     * after page 1 loads, the first near-end scroll requests page 2; if that fails, page returns
     * to 1 and a later scroll retries page 2.
     */
    internal var page = 1
    /**
     * Rows requested per page. A page shorter than this, such as 7 of 15, marks the list as
     * exhausted.
     */
    internal var LIST_LIMIT = 15
    /**
     * These lateinit header views are bound in initparams. Any access before onCreateView reaches
     * that call throws UninitializedPropertyAccessException.
     */
    internal lateinit var llt_configure_safety: RelativeLayout
    internal lateinit var rlt_emergency: RelativeLayout
    internal lateinit var set_safety_expand: LinearLayout
    internal lateinit var llt_welcome_safety: LinearLayout
    internal lateinit var rlt_device: RelativeLayout
    internal lateinit var rlt_geo: RelativeLayout
    internal lateinit var rlt_schedlue: RelativeLayout
    internal lateinit var rlt_family: RelativeLayout
    internal lateinit var rlt_phone: RelativeLayout
    internal lateinit var txt_notify: TextView
    internal lateinit var lst_alerts: ListView
    internal lateinit var txt_safety_addgeofence: TextView
    internal lateinit var txt_safety_geodistance: TextView
    internal lateinit var txt_safety_geolocation: TextView
    internal lateinit var img_geo_on: ImageView
    /**
     * Mirrors the geofence toggle. The click listener flips it before SaveTask runs, a failed save
     * flips it back, and ConfigureTask resets it from the server status. While it is true, the
     * icon shows off_zone_button.
     */
    internal var flag_geo = false
    /**
     * The device-phone popup. ShowPhnTask dismisses it when the number is accepted, and each
     * popUpDevicePhone call replaces it.
     */
    private var alert1: AlertDialog? = null
    /**
     * Kept so onDestroy can cancel a configure request that is still running.
     */
    private var async_configure: AsyncTask<String, Void, Boolean>? = null

    val mAmberUtils = AmberUtils()
    /**
     * Assigned in onCreateView. Most methods use settings!!, so they depend on that method having
     * run first.
     */
    private var settings: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets onCreateOptionsMenu add the filter item. Expanding the configure section turns this
        // off, and onResume turns it back on.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated without a parent, so the returned root is not attached to the container here.
        val view = inflater.inflate(R.layout.fragment_alertsfamily, null)

        settings = activity?.getSharedPreferences(this.mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

        val alerFlag: Boolean
        // alerFlag is true unless the stored safety-alerts flag equals one fixed constant. A
        // missing key is read as the other constant passed as default.
        alerFlag = if (settings!!.getString(mAmberUtils.getSAFETYALERTSFLAG(), StringDecryptor.decrypt("u\u007fw{")) != StringDecryptor.decrypt("uyr\u007f")) {
            true
        } else {
            false
        }
        // The early return leaves the header and every lateinit view unset. onResume checks
        // set_safety_expand.isInitialized so that it stops before touching them.
        if (!alerFlag) {
            mAmberUtils.TraceCommandAlert(activity!! as Context, settings!!)
            return view
        }

        val pref_str = StringDecryptor.decrypt("}z{")

        // initparams must run right after inflation, because every header view and the
        // scheduler/phone listeners come from it.
        headerrow = activity?.layoutInflater?.inflate(R.layout.header_familyalerts, null)
        initparams(headerrow!!)
        // This first listener is not attached to the list. AlertTask creates and attaches the one
        // that is actually used.
        Listscrollclass = FeaturedListScrollClass()
        lst_alerts = view.findViewById(R.id.lst_trips)
        llt_welcome_safety = headerrow!!.findViewById(R.id.llt_welcome_safety)
        // Each stored value is read with pref_str as default and prefixed with pref_str.
        // Concatenating onto a String yields a non-null String even though getString returns
        // String?.
        AccessToken = pref_str + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), pref_str)
        UserToken = pref_str + settings!!.getString(mAmberUtils.getUSERTOKEN(), pref_str)
        VinNumber = pref_str + settings!!.getString(mAmberUtils.getVINNUMBER(), pref_str)
        SOS_DEVICETYPE = pref_str + settings!!.getString(mAmberUtils.getSOS_DEVICETYPE(), pref_str)

        // Today's date, formatted with the decrypted pattern, becomes both the start and the end
        // of the alert filter below.
        val date = Date()
        var sdf = SimpleDateFormat(StringDecryptor.decrypt("u|r}"))
        var rtdatefilter = sdf.format(date)
        println(rtdatefilter)

        // Every view creation overwrites the filter preferences: a fixed filter type, start and
        // end both today, and the older-alert key set to pref_str. commit is synchronous, so the
        // reads just below already see these values.
        val editor = settings?.edit()
        editor?.putString(mAmberUtils.getALERTS_TRIPS_FILTER(), StringDecryptor.decrypt("}yt}z"))
        editor?.putString(mAmberUtils.getALERTS_TRIPS_FILTER_STARTDATE(), sdf.format(date))
        editor?.putString(mAmberUtils.getALERTS_TRIPS_FILTER_ENDDATE(), sdf.format(date))
        editor?.putString(mAmberUtils.getOLDER_SIX_MONTH_AlERT(), pref_str)
        editor?.commit()
        // filterstartdate and filterendate are read only here. Every AlertTask and
        // GetMoreAlertTask request uses the values loaded at view creation.
        filterendate = pref_str + settings!!.getString(mAmberUtils.getALERTS_TRIPS_FILTER_ENDDATE(), pref_str)
        filterstartdate = pref_str + settings!!.getString(mAmberUtils.getALERTS_TRIPS_FILTER_STARTDATE(), pref_str)
        // Fills the geofence texts from whatever is already stored, before ConfigureTask refreshes
        // the stored values.
        setValueForAlerts()
        // For this device type the family row is made visible. For any other type it keeps the
        // visibility from its layout.
        if (SOS_DEVICETYPE == StringDecryptor.decrypt("}xru\u007f")) {
            rlt_family.visibility = View.VISIBLE
        }
        // The phone row is shown only for this device type and is hidden for every other value.
        if (SOS_DEVICETYPE == StringDecryptor.decrypt("}xru~")) {
            rlt_phone.visibility = View.VISIBLE
        } else {
            rlt_phone.visibility = View.GONE
        }
        // Toggles geofencing. flag_geo flips first, then SaveTask receives the geofence URL, a
        // field key and one of two fixed values chosen by the new state. SaveTask.onPostExecute
        // restores flag_geo if the post fails.
        img_geo_on.setOnClickListener {
            if (!flag_geo) {
                flag_geo = true
                SaveTask().execute(mAmberUtils.getSAFETY_GEOFENCE(), StringDecryptor.decrypt("}y{~y"), StringDecryptor.decrypt("~rt}"))
            } else {
                flag_geo = false
                SaveTask().execute(mAmberUtils.getSAFETY_GEOFENCE(), StringDecryptor.decrypt("}y{~y"), StringDecryptor.decrypt("~rt|"))
            }
        }
        // When the stored fleet type equals one fixed value, customdialog is shown instead of the
        // editor. The family and geofence rows use the same gate; the scheduler and phone rows in
        // initparams do not.
        rlt_emergency.setOnClickListener {

            if (pref_str + settings!!.getString(mAmberUtils.getFLEETTYPE(), pref_str) == StringDecryptor.decrypt("}{{y}")) {

                mAmberUtils.customdialog(settings!!, activity!! as Context)
            } else {
                startActivity(Intent(activity!!.applicationContext, Activity_ConEmergency1::class.java))
            }
        }
        // Expanding the configuration hides the welcome block and removes the filter menu.
        // onResume collapses it again and restores the menu.
        llt_configure_safety.setOnClickListener {
            llt_configure_safety.visibility = View.GONE
            set_safety_expand.visibility = View.VISIBLE
            llt_welcome_safety.visibility = View.GONE
            setHasOptionsMenu(false)

        }
        rlt_family.setOnClickListener {

            if (pref_str + settings!!.getString(mAmberUtils.getFLEETTYPE(), pref_str) == StringDecryptor.decrypt("}{{y}")) {

                mAmberUtils.customdialog(settings!!, activity!! as Context)
            } else {

                startActivity(Intent(activity!!.applicationContext, Activity_ConFamily::class.java))
            }

        }

        rlt_geo.setOnClickListener {

            if (pref_str + settings!!.getString(mAmberUtils.getFLEETTYPE(), pref_str) == StringDecryptor.decrypt("}{{y}")) {

                mAmberUtils.customdialog(settings!!, activity!! as Context)
            } else {
                // The geofence editor receives the last GeoFenceStatus from ConfigureTask, or the
                // initial constant if no configure call has succeeded yet.
                val ittt = Intent(activity!!.applicationContext, Activity_ConGeofence::class.java)
                ittt.putExtra(StringDecryptor.decrypt("}xr~\u007f"), GeoFenceStatus)
                startActivity(ittt)
            }

        }

        // One-time help overlay. HELP3 is committed as true right after the dialog is shown, so
        // later view creations skip it while that preference remains.
        if (!settings!!.getBoolean(mAmberUtils.getHELP3(), false)) {

            val helpDialog = context?.let { Dialog(it, android.R.style.Theme_Translucent_NoTitleBar) }
            val inflater1 = getLayoutInflater(savedInstanceState)
            val helpView = inflater1.inflate(R.layout.helpscreen1, null)
            helpDialog?.setContentView(helpView)
            helpDialog?.show()
            settings!!.edit().putBoolean(mAmberUtils.getHELP3(), true).commit()
            val l = helpView.findViewById<RelativeLayout>(R.id.rlt_help1)
            val img_banner = helpView.findViewById<ImageView>(R.id.img_banner)
            // The banner is chosen by the stored language: two specific language values get their
            // own drawables, and any other value gets the default.
            if (pref_str + settings!!.getString(mAmberUtils.getLANGUAGE(), pref_str) == StringDecryptor.decrypt("{\u007fqy")) {
                img_banner.setBackgroundResource(R.drawable.help_safety_spanish)
            } else if (pref_str + settings!!.getString(mAmberUtils.getLANGUAGE(), pref_str) == StringDecryptor.decrypt("{\u007fry")) {
                img_banner.setBackgroundResource(R.drawable.help_safety_ru)
            } else {
                img_banner.setBackgroundResource(R.drawable.help_safety)
            }
            // Tapping anywhere on the overlay's root layout closes it.
            l.setOnClickListener { helpDialog?.dismiss() }
        }

        return view
    }


    /**
     * Expects the menu to already hold at least one item, because menu.getItem(0) throws
     * IndexOutOfBoundsException on an empty menu. mutate gives this icon its own drawable state,
     * so the white tint does not spread to other users of the same drawable.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        val item = menu.getItem(0)
        val drawable = item?.icon

        if (drawable != null) {
            drawable.mutate()
            drawable.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
        }
        item?.title = StringDecryptor.decrypt("}z{") + (resources.getString(R.string.str_Filter))
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_settings) {

            // The filter screen opens only when the stored filter flag differs from the fixed
            // constant; otherwise the trace dialog is shown. In both cases the call falls through
            // to super.
            if (StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.getSAFETYALERTFILTERSFLAG(), StringDecryptor.decrypt("u\u007fw{")) != StringDecryptor.decrypt("uyr\u007f")) {


                startActivity(Intent(activity, Activity_AlertsFilter::class.java))
            } else {

                mAmberUtils.TraceCommandAlert(activity!! as Context, settings!!)


            }
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Binds the header views by id and attaches the scheduler and phone listeners. These two open
     * their screens directly, without the fleet-type check used by the other rows.
     */
    private fun initparams(headerrow: View) {


        rlt_emergency = headerrow.findViewById(R.id.rlt_emergency)
        llt_configure_safety = headerrow.findViewById(R.id.llt_configure_safety)
        set_safety_expand = headerrow.findViewById(R.id.set_safety_expand)
        rlt_device = headerrow.findViewById(R.id.rlt_device)
        rlt_geo = headerrow.findViewById(R.id.rlt_geo)
        rlt_schedlue = headerrow.findViewById(R.id.rlt_schedlue)
        rlt_family = headerrow.findViewById(R.id.rlt_family)
        rlt_phone = headerrow.findViewById(R.id.rlt_phone)
        txt_notify = headerrow.findViewById(R.id.txt_notify)
        txt_safety_addgeofence = headerrow.findViewById(R.id.txt_safety_addgeofence)
        txt_safety_geodistance = headerrow.findViewById(R.id.txt_safety_geodistance)
        txt_safety_geolocation = headerrow.findViewById(R.id.txt_safety_geolocation)
        img_geo_on = headerrow.findViewById(R.id.img_geo_on)
        rlt_schedlue.setOnClickListener {

            val intnt = Intent(activity!! as Context, Activity_ConScheduler::class.java)
            startActivity(intnt)


        }
        rlt_phone.setOnClickListener {

            val intntphn = Intent(activity!! as Context, Activity_ConPhoneNumber::class.java)
            startActivity(intntphn)
        }

    }

    /**
     * Called on every resume so the emergency and geofence rows are visible again, whatever state
     * they were left in.
     */
    private fun resef() {

        rlt_emergency.visibility = View.VISIBLE
        rlt_geo.visibility = View.VISIBLE
    }

    /**
     * Builds a new cancelable popup with a text field each time it is called. An empty field shows
     * a toast. Any other input starts ShowPhnTask with the text, and on success that task closes
     * the dialog stored in alert1.
     */
    fun popUpDevicePhone() {
        val inflater = layoutInflater
        val promptsView = inflater.inflate(R.layout.popup_device_phone, null)
        val ok = promptsView.findViewById<View>(R.id.ok) as MyTextView
        val edt_pw = promptsView.findViewById<View>(R.id.edt_pw) as EditText
        val alertDialogBuilder = AlertDialog.Builder(
                context, R.style.AppCompatAlertDialogStyle)
        alertDialogBuilder.setView(promptsView)
        alertDialogBuilder.setCancelable(true)
        ok.setOnClickListener {
            if (edt_pw.text.length == 0) {

                Toast.makeText(context, StringDecryptor.decrypt("}yuy~"), Toast.LENGTH_LONG).show()

            } else {
                ShowPhnTask(edt_pw.text.toString()).execute()
            }
        }
        alert1 = alertDialogBuilder.create()
        alert1?.show()
    }

    override fun onResume() {
        super.onResume()
        // This returns before any view access when onCreateView took its early return, because the
        // header views were never bound then.
        if (!::set_safety_expand.isInitialized) return
        // Collapses the configure section and restores the welcome block and menu hidden by the
        // configure click.
        set_safety_expand.visibility = View.GONE
        llt_configure_safety.visibility = View.VISIBLE
        llt_welcome_safety.visibility = View.VISIBLE
        setHasOptionsMenu(true)
        (activity as MainActivity).getTabselect(3)
        (activity as MainActivity).setTabBarBg(3)
        // The whole refresh chain depends on a connection: ConfigureTask starts AlertTask only on
        // success. Offline, the list is left as it was.
        if (mAmberUtils.isDataConnected(activity!!.applicationContext)) {
            async_configure = ConfigureTask().execute(StringDecryptor.decrypt("}z{"))
        }
        // Runs at once from stored preferences. ConfigureTask.onPostExecute calls it again after
        // newer values are saved.
        setValueForAlerts()
        resef()
    }

    /**
     * Updates the geofence summary from preferences. It first parses the stored emergency contacts
     * as a JSON array; malformed JSON is swallowed, and the count keeps whatever it had reached.
     */
    private fun setValueForAlerts() {

        val emer_list = settings!!.getString(mAmberUtils.getSHRD_EMRGNYCNT(), StringDecryptor.decrypt("}z{"))!!
        var EmergContCnt = 0
        if (!emer_list.equals(StringDecryptor.decrypt("}z{"), ignoreCase = true)) {
            try {
                val e_Jarray = JSONArray(emer_list)
                // Count the stored emergency contacts whose two fields are both filled in
                for (i in 0 until e_Jarray.length()) {
                    val e_Json = e_Jarray.getJSONObject(i)
                    if (e_Json.getString(StringDecryptor.decrypt("zx")).trim().isNotEmpty()) {
                        if (e_Json.getString(StringDecryptor.decrypt("usz\u007f")).trim().isNotEmpty()) {
                            EmergContCnt += 1
                        }
                    }
                }
            } catch (e: Exception) {
            }

        }

        val gtloc = settings!!.getString(mAmberUtils.getSHRD_GFLOCATION(), StringDecryptor.decrypt("}z{"))
        val radiis = settings!!.getString(mAmberUtils.getSHRD_GFRADIUS(), StringDecryptor.decrypt("}~u"))!!.toDouble()
        // Any positive radius shows the distance line (formatted radius, lower-cased unit from
        // getDistanceUnit, range text) and the location when that is not blank. A radius of 0 or
        // below shows only the add-geofence prompt.
        if (radiis > 0) {
            val format = DecimalFormat(StringDecryptor.decrypt("}xrtx"))
            txt_safety_geodistance.text = Html.fromHtml(StringDecryptor.decrypt("}ypz|") + format.format(radiis) + StringDecryptor.decrypt("y{w") + mAmberUtils.getDistanceUnit(settings!!, format.format(radiis))!!.toLowerCase() + StringDecryptor.decrypt("}xrt}") + StringDecryptor.decrypt("y{w") + resources.getString(R.string.str_range_around))
            if (gtloc!!.trim().isNotEmpty()) {
                txt_safety_geolocation.text = gtloc
                txt_safety_geolocation.visibility = View.VISIBLE
            } else {
                txt_safety_geolocation.visibility = View.GONE
            }
            txt_safety_addgeofence.visibility = View.GONE
            txt_safety_geodistance.visibility = View.VISIBLE
        } else {
            txt_safety_geodistance.visibility = View.GONE
            txt_safety_addgeofence.visibility = View.VISIBLE
            txt_safety_geolocation.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // cancel(true) interrupts a running configure call. AsyncTask then calls onCancelled
        // instead of onPostExecute, and onCancelled closes the HUD.
        if (async_configure != null) {
            if (async_configure!!.status == AsyncTask.Status.RUNNING) {
                async_configure!!.cancel(true)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 2 triggers another configure fetch when connected, which also reloads the
        // alert list.
        if (requestCode == 2) {
            if (mAmberUtils.isDataConnected(activity!!.applicationContext)) {
                async_configure = ConfigureTask().execute(StringDecryptor.decrypt("}z{"))
            }
        }
    }

    /**
     * Posts the number typed in the popup together with the tokens and language. On a success
     * status it opens the device screen and closes the popup; on any other outcome it shows a
     * toast.
     */
    private inner class ShowPhnTask internal constructor(internal var text: String) : AsyncTask<String, Void, Boolean>() {
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        override fun onPreExecute() {
            // If context is null here, no HUD is created and mProgressHUD keeps the null from
            // context?.let.
            mProgressHUD = context?.let {
                ProgressHUD.show(it, resources.getString(R.string.str_Loading_dot),
                        true, true)
            }
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg sUrl: String): Boolean? {

            try {
                // keys and values are parallel lists, so each value must be added right after its
                // key to stay at the same index.
                keys.add(StringDecryptor.decrypt("us{y"))
                values.add(AccessToken)
                keys.add(StringDecryptor.decrypt("urzu"))
                values.add(VinNumber)
                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(UserToken)
                keys.add(StringDecryptor.decrypt("}{u{\u007f"))
                values.add(text)
                keys.add(StringDecryptor.decrypt("urrx"))
                values.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), StringDecryptor.decrypt("}z{")))

                // Without a context no request is made, and the task falls through to false.
                context?.let {
                    val helper = PostDataHelper(keys, values, it)
                    val res = helper.postData(mAmberUtils.getSHOW_PHN_NUM().trim { it <= ' ' })
                    if (res != null) {
                        mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), res)
                        val jobject = JSONObject(res)
                        // The status check ignores case. A missing response, bad JSON or any other
                        // exception ends in false.
                        if (mAmberUtils.hasStringForKey(jobject, StringDecryptor.decrypt("uszt")).equals(StringDecryptor.decrypt("u\u007fw{"), ignoreCase = true)) {
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
            }

            return false
        }

        override fun onPostExecute(result: Boolean?) {

            if (mProgressHUD!!.isShowing) {

                mProgressHUD!!.dismiss()
            }
            if (result == true) {

                startActivity(Intent(activity!! as Context, Activity_ConDevice::class.java))

                alert1?.dismiss()

            } else {

                Toast.makeText(context, StringDecryptor.decrypt("}ytu~"), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Fetches the account configuration and writes it into preferences. On success it updates the
     * device row and geofence icon, refreshes the summary, and starts AlertTask, so every full
     * list reload passes through here first.
     */
    inner class ConfigureTask : AsyncTask<String, Void, Boolean>() {
        // The extracted listeners reach the fragment through the task.
        val fragment get() = this@Fragment_AlertsFamily

        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {
            // Any HUD still showing is closed first, because onResume and onActivityResult can
            // start this task while another HUD is up.
            mProgressHUD?.dismiss()
            mProgressHUD = ProgressHUD.show(activity!! as Context, resources.getString(R.string.str_Loading_dot),
                    true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg sUrl: String): Boolean? {

            // pref_str_bool is the key of the radius field in the result object.
            val pref_str_bool = StringDecryptor.decrypt("uyt\u007f")
            val pref_str = StringDecryptor.decrypt("}z{")
            try {

                keys.add(StringDecryptor.decrypt("us{y"))
                values.add(AccessToken)
                keys.add(StringDecryptor.decrypt("urzu"))
                values.add(VinNumber)
                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(UserToken)
                keys.add(StringDecryptor.decrypt("urrx"))
                values.add(pref_str + settings!!.getString(mAmberUtils.getLANGUAGE(), pref_str))


                val helper = PostDataHelper(keys, values, activity!!.applicationContext)
                val res = helper.postData(mAmberUtils.getCONFIGURE_SETTING().trim { it <= ' ' })
                if (res != null) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), res)
                    val jobject = JSONObject(res)
                    if (mAmberUtils.hasStringForKey(jobject, StringDecryptor.decrypt("uszt")).equals(StringDecryptor.decrypt("u\u007fw{"), ignoreCase = true)) {
                        val result_object = mAmberUtils.hasJsonForKey(jobject, StringDecryptor.decrypt("}xp{x"))

                        if (result_object != null) {

                            // These two fields change before any preference is written. getString
                            // throws when either key is missing, which ends the task with false.
                            GeoFenceStatus =result_object.getString(StringDecryptor.decrypt("}y{~y"))
                            DevicePhoneNumberReqFlag = result_object.getString(StringDecryptor.decrypt("}xp{~"))
                            // Nothing below is saved until the commit at the end. A missing key on
                            // the later getString calls throws before commit, so no preferences
                            // are written in that case.
                            val editor = settings!!.edit()
                            editor.putString(mAmberUtils.getSHRD_GFCORD(), (mAmberUtils.hasJsonForKey(result_object, StringDecryptor.decrypt("uyt}"))).toString())
                            if (mAmberUtils.hasStringForKey(result_object, pref_str_bool).equals(pref_str, ignoreCase = true)) {
                                editor.putString(mAmberUtils.getSHRD_GFRADIUS(), StringDecryptor.decrypt("}~u"))
                            } else {
                                editor.putString(mAmberUtils.getSHRD_GFRADIUS(), mAmberUtils.hasStringForKey(result_object, pref_str_bool))
                            }
                            editor.putString(mAmberUtils.getFLEETTYPE(), mAmberUtils.hasStringForKey(result_object, StringDecryptor.decrypt("uxru")))
                            editor.putString(mAmberUtils.getFLEETMSG(), mAmberUtils.hasStringForKey(result_object, StringDecryptor.decrypt("uxs|")))
                            editor.putString(mAmberUtils.getSHRD_GFLOCATION(), mAmberUtils.hasStringForKey(result_object, StringDecryptor.decrypt("}yq|r")))
                            // The contact and family arrays are stored as JSON text.
                            // setValueForAlerts parses the contact text back with JSONArray.
                            editor.putString(mAmberUtils.getSHRD_EMRGNYCNT(), (mAmberUtils.hasArrayForKey(result_object, StringDecryptor.decrypt("uyzx"))).toString())
                            editor.putString(mAmberUtils.getSHRD_FAMILYPEOPLE(), (mAmberUtils.hasArrayForKey(result_object, StringDecryptor.decrypt("uyzz"))).toString())
                            editor.putString(mAmberUtils.getSHRD_DEVICEPHONE(), result_object.getString(StringDecryptor.decrypt("uyzt")))
                            editor.putString(mAmberUtils.getSHRD_PHONE(), result_object.getString(StringDecryptor.decrypt("uyzy")))
                            editor.commit()
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
            }

            return false
        }

        override fun onPostExecute(result: Boolean?) {

            if (mProgressHUD!!.isShowing) {

                mProgressHUD?.dismiss()
            }
            // doInBackground always returns true or false, so the !! does not fail here. On false
            // nothing below runs, and the alert list is not reloaded.
            if (result!!) {

                if (DevicePhoneNumberReqFlag == StringDecryptor.decrypt("u\u007fw{")) {
                    rlt_device.visibility = View.VISIBLE
                } else {
                    rlt_device.visibility = View.GONE
                }
                // The click listener is attached again after each successful configure, replacing
                // the previous one. The popup only opens while connected.
                rlt_device.setOnClickListener {

                    if (mAmberUtils.isDataConnected(activity!!.applicationContext)) {
                        popUpDevicePhone()
                    } else {


                        mAmberUtils.NetworkNotavailabletoast()
                    }
                }

                // The same status value that SaveTask sends when flag_geo turns true selects
                // flag_geo = true and the off_zone icon here. This keeps the three places
                // consistent.
                if (GeoFenceStatus == StringDecryptor.decrypt("~rt}")) {
                    flag_geo = true
                    img_geo_on.setImageResource(R.drawable.off_zone_button)
                } else {
                    flag_geo = false
                    img_geo_on.setImageResource(R.drawable.on_zone_button)
                }

                setValueForAlerts()

                // Chaining here means page one is requested only after configuration succeeds.
                async_alerts = AlertTask().execute()
            }
        }

        /**
         * Runs instead of onPostExecute after onDestroy cancels the task, so it only needs to
         * close the HUD.
         */
        override fun onCancelled() {
            if (mProgressHUD?.isShowing == true) {
                mProgressHUD?.dismiss()
            }
        }
    }


    /**
     * Posts one setting. sUrl[0] is the URL, sUrl[1] the field key and sUrl[2] its value. Key and
     * value are kept in type and flag for onPostExecute.
     */
    private inner class SaveTask : AsyncTask<String, Void, Boolean>() {
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        internal var type = StringDecryptor.decrypt("}z{")
        internal var flag = type
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(activity!! as Context, resources.getString(R.string.str_Loading_dot),
                    true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg sUrl: String): Boolean? {

            // Read outside the try, so callers must pass at least three arguments or this throws
            // ArrayIndexOutOfBoundsException.
            type = sUrl[1]
            flag = sUrl[2]
            try {
                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(UserToken)
                keys.add(StringDecryptor.decrypt("us{y"))
                values.add(AccessToken)
                keys.add(StringDecryptor.decrypt("urzu"))
                values.add(VinNumber)
                keys.add(sUrl[1])
                values.add(sUrl[2])
            } catch (e: Exception) {
                return false
            }

            // The stored over-speed limit is added to the post only when the field key equals this
            // fixed key.
            val is_speed = java.lang.Boolean.valueOf((type == StringDecryptor.decrypt("}xsy}")))

            try {
                if (is_speed) {
                    keys.add(StringDecryptor.decrypt("uyz\u007f"))
                    values.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.getSHRD_OVRSPDLMT(), StringDecryptor.decrypt("}z{")))

                }
                keys.add(StringDecryptor.decrypt("urrx"))
                values.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), StringDecryptor.decrypt("}z{")))

                val helper = PostDataHelper(keys, values, activity!!.applicationContext)
                val res = helper.postData(sUrl[0])
                if (res != null) {
                    val jobject = JSONObject(res)
                    // Unlike the other tasks, this status check compares case-sensitively.
                    if (mAmberUtils.hasStringForKey(jobject, StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{")) {
                        return true
                    }
                }
            } catch (e: Exception) {
            }

            return false
        }

        override fun onPostExecute(result: Boolean?) {
            if (mProgressHUD!!.isShowing) {

                mProgressHUD!!.dismiss()
            }

            if (result!!) {

                // After a successful geofence save, the value that set flag_geo true shows the
                // off_zone icon. The other value shows the on icon and opens the geofence editor,
                // with the field key passed as the extra.
                if (type == StringDecryptor.decrypt("}y{~y")) {
                    if (flag == StringDecryptor.decrypt("~rt}")) {
                        img_geo_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_geo_on.setImageResource(R.drawable.on_zone_button)
                        activity?.let {
                            val ittt = Intent(it.applicationContext, Activity_ConGeofence::class.java)
                            ittt.putExtra(StringDecryptor.decrypt("}xr~\u007f"), type)
                            startActivity(ittt)
                        }
                    }

                }
            } else if (type == StringDecryptor.decrypt("}y{~y")) {
                // Undoes the optimistic flip. If the sent value was the one that set flag_geo
                // true, it becomes false again; if the other value was sent, it becomes true.
                flag_geo = flag != StringDecryptor.decrypt("~rt}")
            }
        }
    }

    /**
     * Loads the first page of alerts. It resets page to 1 before posting and its rows replace
     * alertslist, so every run rebuilds the list from scratch with the current filter dates.
     */
    internal inner class AlertTask : AsyncTask<String, Void, Boolean>() {
        // The extracted listeners reach the fragment through the task.
        val fragment get() = this@Fragment_AlertsFamily
        /**
         * Rows from this request only. They are copied into alertslist on the main thread in
         * onPostExecute.
         */
        internal val newalerts = ArrayList<HashMap<String, String>>()
        internal var context: Context? = null
        internal var response: String? = null
        internal var enginestatus = StringDecryptor.decrypt("}z{")
        internal var enginecount = enginestatus

        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        /**
         * Unlike GetMoreAlertTask, the first-page load blocks the screen with a non-cancelable
         * HUD.
         */
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(activity!! as Context, resources.getString(R.string.str_Loading_dot),
                    true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg sUrl: String): Boolean? {

            val arrayKey = StringDecryptor.decrypt("}ypz~")
            val textKey = StringDecryptor.decrypt("urv|")
            val dateKey = StringDecryptor.decrypt("}{wuy")
            val stringKey = StringDecryptor.decrypt("uszu")
            val objectKey = StringDecryptor.decrypt("}ywux")
            val pref_str = StringDecryptor.decrypt("}z{")

            // Set from the background thread before the request. Later GetMoreAlertTask runs
            // therefore count on from page 1.
            page = 1

            try {

                keys.add(StringDecryptor.decrypt("us{y"))
                values.add(AccessToken)
                keys.add(StringDecryptor.decrypt("urzu"))
                values.add(VinNumber)
                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(UserToken)
                keys.add(StringDecryptor.decrypt("}{vur"))
                values.add(page.toString())
                keys.add(StringDecryptor.decrypt("}{q}\u007f"))
                values.add(LIST_LIMIT.toString())

                keys.add(StringDecryptor.decrypt("}zs~~"))
                values.add(filterstartdate)
                keys.add(StringDecryptor.decrypt("}zs~}"))
                values.add(filterendate)
                keys.add(StringDecryptor.decrypt("urrx"))
                values.add(pref_str + settings!!.getString(mAmberUtils.getLANGUAGE(), pref_str))

                val helper = PostDataHelper(keys, values, activity!!.applicationContext)
                // Sends the tokens, page, LIST_LIMIT, the start and end dates loaded in
                // onCreateView, and the language.
                val res = helper.postData(mAmberUtils.getALERT_LIST().trim { it <= ' ' })
                if (res != null) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), res)
                    val jobject = JSONObject(res)
                    if (mAmberUtils.hasStringForKey(jobject, StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{")) {
                        val jarray = mAmberUtils.hasArrayForKey(jobject, StringDecryptor.decrypt("}yz}|"))

                        val alerts_count = mAmberUtils.hasJsonForKey(jobject, objectKey)

                        enginestatus = mAmberUtils.hasStringForKey(alerts_count, StringDecryptor.decrypt("}{u{~"))
                        enginecount = mAmberUtils.hasStringForKey(alerts_count, StringDecryptor.decrypt("}{vu~"))

                        if (jarray != null) {
                            var map = HashMap<String, String>()
                            var i = 0
                            while (i < jarray.length()) {
                                val `object` = jarray.getJSONObject(i)
                                map[stringKey] = mAmberUtils.hasStringForKey(`object`, stringKey)
                                // Each row's date is converted by getDate, which receives both a
                                // top-level value from the response and the row's own date.
                                map[dateKey] = mAmberUtils.getDate(
                                        mAmberUtils.hasStringForKey(jobject, StringDecryptor.decrypt("}{z}\u007f")), mAmberUtils.hasStringForKey(`object`, dateKey))
                                map[textKey] = mAmberUtils.hasStringForKey(`object`, textKey)
                                // The nested array is stored as its JSON text, so every map value
                                // is a String.
                                map[arrayKey] = mAmberUtils.hasArrayForKey(`object`, arrayKey).toString()

                                newalerts.add(map)
                                // A fresh map after each add keeps every row in its own HashMap;
                                // otherwise all rows would share the last row's values.
                                map = HashMap()
                                i++
                            }
                        }
                        // A success status returns true even when the array is missing. The list
                        // then becomes empty and the welcome block is shown.
                        return true
                    }
                }
            } catch (e: Exception) {
            }

            return false
        }

        override fun onPostExecute(result: Boolean?) {
            try {
                if (mProgressHUD!!.isShowing) {

                    mProgressHUD!!.dismiss()
                }

                // The header is removed before it is added, so repeated runs show it once. It is
                // added before the adapter is set, which older ListView versions require.
                lst_alerts.removeHeaderView(headerrow)
                lst_alerts.addHeaderView(headerrow)

                // The list is rebuilt even when the request failed. In that case newalerts is
                // empty, the list is cleared, and only txt_notify is hidden.
                alertslist.clear()
                alertslist.addAll(newalerts)

                adap = Alertsadapter(activity!!.applicationContext, alertslist)

                lst_alerts.adapter = adap
                // A new listener starts with myloading true and mystopOverLoading 0. Paging
                // therefore waits for the next scroll gesture, and counters from the old list do
                // not carry over.
                Listscrollclass = FeaturedListScrollClass()
                lst_alerts.setOnScrollListener(Listscrollclass)
                if (result!!) {

                    if (alertslist.size > 0) {

                        llt_welcome_safety.visibility = View.GONE
                        txt_notify.visibility = View.VISIBLE
                        llt_welcome_safety.visibility = View.GONE


                    } else {
                        llt_welcome_safety.visibility = View.VISIBLE
                        txt_notify.visibility = View.GONE
                        llt_welcome_safety.visibility = View.VISIBLE
                    }


                } else {

                    txt_notify.visibility = View.GONE
                }
            } catch (e: java.lang.Exception) {
            }

        }
    }

    /**
     * Decides when to request the next page. myloading blocks requests. Before the first request,
     * scroll gestures clear it and idle sets it again. After the first request, only
     * GetMoreAlertTask's result changes it.
     */
    internal inner class FeaturedListScrollClass : AbsListView.OnScrollListener {
        /**
         * Counts page requests. Once it is above zero, onScrollStateChanged no longer touches
         * myloading.
         */
        private var `mystopOverLoading` = 0
        private val myvisibleThreshold = 1
        var myloading = true

        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            // Only the first scroll gesture after a rebuild arms paging, by clearing myloading on
            // touch or fling.
            if (mystopOverLoading == 0) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    myloading = true
                } else {
                    myloading = false
                }
            }
        }

        override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            // Load the next page once the list is scrolled close to its end
            if (totalItemCount > 0) {
                if (!myloading) {
                    // totalItemCount includes the header. Example: header plus 15 rows gives 16,
                    // with 8 visible. The test 16 - 8 <= first + 1 passes once first is 7 or more,
                    // which means the last item is on screen.
                    if (totalItemCount - visibleItemCount <= firstVisibleItem + myvisibleThreshold) {

                        // myloading is set true right after starting the task, so no second
                        // request starts before this one reports back.
                        mystopOverLoading++
                        page++

                        async_alerts = GetMoreAlertTask().execute(StringDecryptor.decrypt("}z{"))

                        myloading = true

                    }
                }
            }
        }
    }

    /**
     * Fetches the page held in page with the same parameters as AlertTask, but shows no HUD. The
     * scroll listener starts it only after AlertTask has attached the adapter.
     */
    internal inner class GetMoreAlertTask : AsyncTask<String, Void, Boolean>() {
        internal val newalerts = ArrayList<HashMap<String, String>>()
        internal var context: Context? = null
        internal var response: String? = null
        internal var enginestatus = StringDecryptor.decrypt("}z{")
        internal var enginecount = enginestatus

        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        override fun onPreExecute() {
        }

        override fun doInBackground(vararg sUrl: String): Boolean? {
            val arrayKey = StringDecryptor.decrypt("}ypz~")
            val textKey = StringDecryptor.decrypt("urv|")
            val dateKey = StringDecryptor.decrypt("}{wuy")
            val stringKey = StringDecryptor.decrypt("uszu")
            val objectKey = StringDecryptor.decrypt("}ywux")
            val pref_str = StringDecryptor.decrypt("}z{")


            try {

                keys.add(StringDecryptor.decrypt("us{y"))
                values.add(AccessToken)
                keys.add(StringDecryptor.decrypt("urzu"))
                values.add(VinNumber)
                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(UserToken)
                keys.add(StringDecryptor.decrypt("}{vur"))
                values.add(page.toString())
                keys.add(StringDecryptor.decrypt("}{q}\u007f"))
                values.add(LIST_LIMIT.toString())

                keys.add(StringDecryptor.decrypt("}zs~~"))
                values.add(filterstartdate)
                keys.add(StringDecryptor.decrypt("}zs~}"))
                values.add(filterendate)
                keys.add(StringDecryptor.decrypt("urrx"))
                values.add(pref_str + settings!!.getString(mAmberUtils.getLANGUAGE(), pref_str))

                val helper = PostDataHelper(keys, values, activity!!.applicationContext)
                val res = helper.postData(mAmberUtils.getALERT_LIST().trim { it <= ' ' })
                if (res != null) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), res)
                    val jobject = JSONObject(res)
                    if (mAmberUtils.hasStringForKey(jobject, StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{")) {
                        val jarray = mAmberUtils.hasArrayForKey(jobject, StringDecryptor.decrypt("}yz}|"))
                        val alerts_count = mAmberUtils.hasJsonForKey(jobject, objectKey)

                        enginestatus = mAmberUtils.hasStringForKey(alerts_count, StringDecryptor.decrypt("}{u{~"))
                        enginecount = mAmberUtils.hasStringForKey(alerts_count, StringDecryptor.decrypt("}{vu~"))

                        if (jarray != null) {
                            var map = HashMap<String, String>()
                            var i = 0
                            while (i < jarray.length()) {
                                val `object` = jarray.getJSONObject(i)
                                map[stringKey] = mAmberUtils.hasStringForKey(`object`, stringKey)
                                map[dateKey] = mAmberUtils.getDate(
                                        mAmberUtils.hasStringForKey(jobject, StringDecryptor.decrypt("}{z}\u007f")), mAmberUtils.hasStringForKey(`object`, dateKey))
                                map[textKey] = mAmberUtils.hasStringForKey(`object`, textKey)
                                map[arrayKey] = mAmberUtils.hasArrayForKey(`object`, arrayKey).toString()

                                newalerts.add(map)
                                map = HashMap()
                                i++
                            }
                        }
                        // A short page marks the end. Example: 7 rows out of 15 sets noMoreList.
                        // If the last page has exactly 15 rows, one more request returns 0 rows,
                        // and paging stops then.
                        if (newalerts.size < LIST_LIMIT) {
                            noMoreList = true
                        } else {
                            noMoreList = false
                        }
                        return true
                    }
                }
            } catch (e: Exception) {
            }

            return false
        }

        override fun onPostExecute(result: Boolean?) {
            try {
                // Any exception here, including a false result reaching !!, is swallowed. The list
                // is then left unchanged.
                if (result!!) {
                    alertslist.addAll(newalerts)
                    adap!!.notifyDataSetChanged()
                    // Leaving myloading true when the list is exhausted stops onScroll from
                    // requesting again. If the request failed, page is lowered again and
                    // myloading is cleared, so a later scroll retries the same page.
                    if (noMoreList) {
                        Listscrollclass.myloading = true
                        adap!!.notifyDataSetChanged()
                    } else {
                        adap!!.notifyDataSetChanged()
                        Listscrollclass.myloading = false
                    }
                } else {
                    page--
                    Listscrollclass.myloading = false
                }
            } catch (e: java.lang.Exception) {
            }

        }
    }
}
