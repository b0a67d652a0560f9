package com.torvenex.menu

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.renrafen.utils.CircularImageView
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.torvenex.trips.Activity_Filter
import com.torvenex.trips.Activity_TripsDetail
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import com.telnenor.security.StringDecryptor
import java.util.ArrayList
import java.util.HashMap

class Fragment_Trips : Fragment() {

    var lst_trips: ListView? = null
    lateinit var txt_empty_alert:TextView
    internal val tripslist = ArrayList<HashMap<String, String>>()
    private var filter: String? = null
    private var filterendate: String? = null
    private var filterstartdate: String? = null
    private var filterstartdate_old: String? = null
    private var tripstype: String? = null
    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null
    var settings: SharedPreferences? = null
    private lateinit var btm_loader: LinearLayout
    lateinit var whole: RelativeLayout
    lateinit var tv_username: TextView
    lateinit var tv_desc: TextView
    lateinit var img_profile: CircularImageView
    lateinit var tv_cancel: TextView
    lateinit var tv_subscribe: TextView

    private var imageLoader = ImageLoader.getInstance()
    lateinit var options: DisplayImageOptions
    /**
     * Held in a field only so onDestroy can cancel the load.
     */
    private var async_trips: AsyncTask<String, Void, Boolean>? = null
    lateinit var Listscrollclass: FeaturedListScrollClass

    val mAmberUtils = AmberUtils()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this call onCreateOptionsMenu and onOptionsItemSelected are not invoked for this
        // fragment.
        setHasOptionsMenu(true)
        // With a null parent the root layout_ attributes of the layout file are not applied.
        val rootView = inflater.inflate(R.layout.fragment_trips, null)
        initparams(rootView)


        // Mode 0 is Context.MODE_PRIVATE, so only this app can read these preferences.
        settings = activity!!.getSharedPreferences(mAmberUtils.getPreferenceName(), 0)
        // Tokens, VIN and filter values are read once per view creation, so changes made in the
        // filter screen apply only when this view is created again.
        AccessToken = settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(),StringDecryptor.decrypt("}z{"))
        UserToken = settings!!.getString(mAmberUtils.getUSERTOKEN(),StringDecryptor.decrypt("}z{"))
        VinNumber = settings!!.getString(mAmberUtils.getVINNUMBER(),StringDecryptor.decrypt("}z{"))
        filter = settings!!.getString(mAmberUtils.getTRIPS_FILTER(), StringDecryptor.decrypt("}z{"))
        filterendate = settings!!.getString(mAmberUtils.getTRIPS_FILTER_ENDDATE(), StringDecryptor.decrypt("}z{"))
        tripstype= settings!!.getString(mAmberUtils.getTRIPS_TYPE(), StringDecryptor.decrypt("}z{"))
        filterstartdate = settings!!.getString(mAmberUtils.getTRIPS_FILTER_STARTDATE(), StringDecryptor.decrypt("}z{"))
        filterstartdate_old = settings!!.getString(mAmberUtils.getTRIPS_FILTER_STARTDATE_OLD(), StringDecryptor.decrypt("}z{"))

        // With no data connection only the alert is shown and no load starts, so async_trips stays
        // null.
        if (!activity?.let { mAmberUtils.isDataConnected(it) }!!) {
            if (activity != null)
                mAmberUtils.InternetAlert(activity!!)
        } else {
            // The application context is passed, so the task holds no reference to the activity
            // itself.
            async_trips = TripsTask(activity!!.applicationContext).execute(StringDecryptor.decrypt("}z{"))
        }

        //OnScrollListener
        Listscrollclass = FeaturedListScrollClass()
        // The listener object is kept in Listscrollclass so it stays reachable from this fragment.
        lst_trips!!.setOnScrollListener(Listscrollclass)

        //OnItemClickListener
        lst_trips!!.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {//position=position of list view.
                if (position > 0) {// List rows are offset by one from tripslist
                    // Position 1 maps to tripslist[0]; position 0 never opens the detail screen.
                    val pos = position - 1

                    val intent_trips_detail = Intent(activity, Activity_TripsDetail::class.java)
                    // A key missing from the row map gives a null extra, because HashMap lookup
                    // returns null.
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}}t"), tripslist[pos][StringDecryptor.decrypt("}}t")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{~s"), tripslist[pos][StringDecryptor.decrypt("}y{~s")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{~r"), tripslist[pos][StringDecryptor.decrypt("}y{~r")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{\u007f{"), tripslist[pos][StringDecryptor.decrypt("}y{\u007f{")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{\u007fz"), tripslist[pos][StringDecryptor.decrypt("}y{\u007fz")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}{q~{"), tripslist[pos][StringDecryptor.decrypt("}{q~{")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("urz\u007f"), tripslist[pos][StringDecryptor.decrypt("urz\u007f")])
                    // The index is sent as text, so tapping list position 3 sends index 2 followed
                    // by the decrypted suffix.
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}yq}}"), pos.toString()+StringDecryptor.decrypt("}z{"))
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}{q~y"), tripslist[pos][StringDecryptor.decrypt("}{q~y")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}ypu{"), tripslist[pos][StringDecryptor.decrypt("}ypu{")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}yq}~"), tripslist[pos][StringDecryptor.decrypt("}yq}~")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}{q~z"), tripslist[pos][StringDecryptor.decrypt("}{q~z")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}{q~}"), tripslist[pos][StringDecryptor.decrypt("}{q~}")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{\u007fx"), tripslist[pos][StringDecryptor.decrypt("}y{\u007fx")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}yq|y"), tripslist[pos][StringDecryptor.decrypt("}yq|y")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{\u007f~"), tripslist[pos][StringDecryptor.decrypt("}y{\u007f~")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}ypuz"), tripslist[pos][StringDecryptor.decrypt("}ypuz")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("uzq"), tripslist[pos][StringDecryptor.decrypt("uzq")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{z~"), tripslist[pos][StringDecryptor.decrypt("}y{z~")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{z}"), tripslist[pos][StringDecryptor.decrypt("}y{z}")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{\u007f}"), tripslist[pos][StringDecryptor.decrypt("}y{\u007f}")])
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}y{\u007f|"), tripslist[pos][StringDecryptor.decrypt("}y{\u007f|")])
                    // Currency comes from preferences at tap time, not from the row data.
                    val currencycode = settings!!.getString(mAmberUtils.getCURRENCYCODE(), StringDecryptor.decrypt("}z{"))
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("uzz~"), currencycode)
                    val firstValue = tripslist[pos][StringDecryptor.decrypt("}{wyr")]
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}{wyr"), firstValue)
                    val secondValue = tripslist[pos][StringDecryptor.decrypt("}{u|\u007f")]
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}{u|\u007f"), secondValue)
                    val thirdValue = tripslist[pos][StringDecryptor.decrypt("}yptr")]
                    intent_trips_detail.putExtra(StringDecryptor.decrypt("}yptr"), thirdValue)
                    // Started with request code 200, so any result handling must match on that
                    // same number.
                    startActivityForResult(intent_trips_detail, 200)
                }
            }
        })
        return rootView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Expects the menu to already hold at least one item when this runs; getItem(0) throws on
        // an empty menu.
        val menuItem = menu.getItem(0)
        var drawable: Drawable? =null
        if(menuItem != null)
             drawable = menuItem.getIcon()
        if (drawable != null) {
            // mutate() gives this icon its own state, so the white tint does not spread to other
            // uses of the same drawable.
            drawable!!.mutate()
            drawable!!.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
        }
        if(menuItem != null)
        {
            menuItem.setTitle(StringDecryptor.decrypt("}z{")+ resources.getString(R.string.str_Filter))
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_settings) {
            // Started without a result, so a new filter is not reloaded here until the view is
            // created again.
            startActivity(Intent(activity, Activity_Filter::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initparams(initview: View) {
        lst_trips= initview.findViewById(R.id.lst_trips) as ListView
        txt_empty_alert = initview.findViewById(R.id.txt_empty_alert) as TextView
        btm_loader=initview.findViewById(R.id.bottom) as LinearLayout

        tv_username=initview.findViewById(R.id.tv_username) as TextView
        tv_desc=initview.findViewById(R.id.tv_desc) as TextView
        tv_cancel=initview.findViewById(R.id.tv_cancel) as TextView
        tv_subscribe=initview.findViewById(R.id.tv_subscribe) as TextView
        whole=initview.findViewById(R.id.whole) as RelativeLayout
        img_profile=initview.findViewById(R.id.img_profile) as CircularImageView
        // Runs on every view creation, using the application context rather than the activity.
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity!!.getApplicationContext()))
        // A radius of 0 leaves corners square, and IN_SAMPLE_POWER_OF_2 decodes at a power-of-two
        // subsample, such as 1/2 or 1/4, to save memory.
        options= DisplayImageOptions.Builder() .cacheInMemory(true).cacheOnDisc(true).displayer(RoundedBitmapDisplayer(0)) .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2) .build()

    }

    override fun onDestroy() {
        super.onDestroy()
        if (async_trips != null) {
            // A task still PENDING or already FINISHED is left as it is.
            if (async_trips!!.status == AsyncTask.Status.RUNNING) {
                // Passing true also interrupts the worker thread if it is blocked.
                async_trips!!.cancel(true)
            }
        }
    }
}
