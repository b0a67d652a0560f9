package com.torvenex.menu

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.torvenex.trips.Activity_Filter
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.ArrayList

class Fragment_Trip_Recyle : Fragment() {
    var settings: SharedPreferences? = null

    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null
    private var filter: String? = null
    private var filterendate: String? = null
    private var filterstartdate: String? = null
    private var tv_username: TextView? = null
    private var tv_desc: TextView? = null
    private var tv_cancel: TextView? = null
    private var tv_subscribe: TextView? = null

    var bottom: LinearLayout? = null
    private var headerrow: View? = null
    private var img_profile: ImageView? = null
    var whole: RelativeLayout? = null
    var txt_empty_alert: TextView? = null
    private val mAmberUtils = AmberUtils()

    private lateinit var recylerView: RecyclerView
    private var linearLayoutManager: LinearLayoutManager? = null
    private lateinit var trip_adapter: TripListAdapter
    lateinit var Listscrollclass: FeaturedListScrollClass

    private var tripList: ArrayList<TripData> = ArrayList()

    private var tripstype : String ? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        settings = activity!!.getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)

        AccessToken = settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = settings!!.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = settings!!.getString(mAmberUtils.VINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        val mainAc: MainActivity? = activity as MainActivity
        mainAc?.getTabselect(2)

        mainAc?.setTabBarBg(2)

        // When this flag matches, only the alert is shown and nothing below runs, so the views,
        // adapter and scroll listener are set up only in the other branch.
        if (settings!!.getString(mAmberUtils.TRIPSFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
            mAmberUtils.TraceCommandAlert(activity!!, settings!!)
        } else {
            // Each time the view is created, every saved trip filter and date key is reset to the
            // same default before anything reads it.
            val editor = settings?.edit()
            editor?.putString(mAmberUtils.TRIPS_FILTER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor?.putString(mAmberUtils.TRIPS_FILTER_STARTDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor?.putString(mAmberUtils.TRIPS_FILTER_ENDDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor?.putString(mAmberUtils.TRIPS_FILTER_STARTDATE_OLD,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor?.putString(mAmberUtils.TRIPS_FILTER_ENDDATE_OLD, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor?.putString(mAmberUtils.OLDER_SIX_MONTH_TRIPS, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor?.putString(mAmberUtils.TRIPS_TYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            // commit() writes synchronously, so the reads just below see the reset values.
            editor?.commit()

            filter =  settings!!.getString(mAmberUtils.TRIPS_FILTER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            filterendate =  settings!!.getString(mAmberUtils.TRIPS_FILTER_ENDDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            tripstype = settings!!.getString(mAmberUtils.TRIPS_TYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            filterstartdate =  settings!!.getString(mAmberUtils.TRIPS_FILTER_STARTDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

            val li = activity?.layoutInflater!!
            headerrow = li.inflate(R.layout.row_for_tripsheader, null)

            recylerView = view.findViewById(R.id.recylerView)
            whole = view.findViewById(R.id.whole) as RelativeLayout
            bottom = view.findViewById(R.id.bottom) as LinearLayout
            txt_empty_alert = view.findViewById(R.id.txt_empty_alert) as TextView
            img_profile = view.findViewById(R.id.img_profile) as ImageView
            tv_username = view.findViewById(R.id.tv_username) as TextView
            tv_desc = view.findViewById(R.id.tv_desc) as TextView
            tv_cancel = view.findViewById(R.id.tv_cancel) as TextView
            tv_subscribe = view.findViewById(R.id.tv_subscribe) as TextView
            // The adapter gets the same tripList instance this fragment holds, and the same
            // default value for its three string arguments.
            trip_adapter =  TripListAdapter(this@Fragment_Trip_Recyle, tripList,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            recylerView.layoutManager = LinearLayoutManager(activity)
            recylerView.adapter = trip_adapter
            // This is the manager set two lines above, read back from the RecyclerView.
            linearLayoutManager = recylerView.layoutManager as LinearLayoutManager
            Listscrollclass = FeaturedListScrollClass()
            recylerView.addOnScrollListener(Listscrollclass)


            // The trips help overlay is shown only once
            if (!settings!!.getBoolean(mAmberUtils.HELP2, false)) {

                var dialog: Dialog? = null
                // If the fragment has no context, dialog stays null and the show and dismiss calls
                // below do nothing.
                dialog = context?.let { Dialog(it, android.R.style.Theme_Translucent_NoTitleBar) }

                val inflater = getLayoutInflater(savedInstanceState)
                val dialogView = inflater.inflate(R.layout.helpscreen1, null)
                dialog?.setContentView(dialogView)
                dialog?.show()

                // The flag is saved as soon as the overlay is shown, not when it is dismissed, so
                // closing it any other way still keeps it from coming back.
                settings!!.edit().putBoolean(mAmberUtils.HELP2, true).commit()
                val rlt_help1 = dialogView.findViewById<View>(R.id.rlt_help1) as RelativeLayout
                val img_banner = dialogView.findViewById<View>(R.id.img_banner) as ImageView
                // Two language values pick a translated banner; a missing or unknown language gets
                // the default banner.
                when (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))) {
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy") -> img_banner.setBackgroundResource(R.drawable.help_trips_spanish)

                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry") -> img_banner.setBackgroundResource(R.drawable.help_trips_ru)

                    else

                    -> img_banner.setBackgroundResource(R.drawable.help_trips)
                }
                // A tap anywhere on this layout dismisses the overlay.
                rlt_help1.setOnClickListener(HelpClickListener(dialog))
            }

        }

    }

    /**
     * Only id 0 builds a dialog; every other id returns null.
     */
    fun onCreateDialog(id: Int): Dialog? {
        var dialog: Dialog? = null
        when (id) {
            0 -> {
                val builder = AlertDialog.Builder(activity!!)
                builder.setTitle(R.string.settitle)
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                builder.setMessage(R.string.setmessage)

                // Pressing OK closes the whole host activity, not just the dialog.
                builder.setPositiveButton(resources.getString(R.string.str_OK)) { dialog, which -> activity!!.finish() }


                dialog = builder.create()

            }
        }
        return dialog
    }

    /**
     * Filters are read again on every resume, so values saved while the fragment was in the
     * background are used by the next fetch.
     */
    override fun onResume() {
        super.onResume()
        filter = settings!!.getString(mAmberUtils.TRIPS_FILTER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        tripstype = settings!!.getString(mAmberUtils.TRIPS_TYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // Without a current filter date the previous one is used
        filterendate = settings!!.getString(mAmberUtils.TRIPS_FILTER_ENDDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // If the current date still holds the default, the saved old value is used instead.
        if (filterendate.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            filterendate = settings!!.getString(mAmberUtils.TRIPS_FILTER_ENDDATE_OLD, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        filterstartdate = settings!!.getString(mAmberUtils.TRIPS_FILTER_STARTDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        if (filterstartdate.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))) {
            filterstartdate = settings!!.getString(mAmberUtils.TRIPS_FILTER_STARTDATE_OLD, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        }

            // With no data connection only the alert is shown and no fetch starts.
            if (!mAmberUtils.isDataConnected(activity!!)) {
                mAmberUtils.InternetAlert(activity!!)
            } else
                TripsTask(activity!!.applicationContext).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only the first menu item is tinted and retitled.
        val item = menu.getItem(0)
        var drawable  : Drawable? = null

        if (item != null) {
            drawable = item.icon
        }
        if (drawable != null) {
            // mutate() gives this icon its own drawable state, so the white tint does not carry
            // over to other users of the same drawable.
            drawable.mutate()
            drawable.setColorFilter(
                    resources.getColor(R.color.white),
                    PorterDuff.Mode.SRC_ATOP
            )
        }


        if (item != null) {
            // The title is the localized filter string with a fixed prefix.
            item.title = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_Filter)
        }
        super.onCreateOptionsMenu(menu, inflater)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_settings) {
            // Same flag check as in onViewCreated: the filter screen opens unless the flag
            // matches, in which case the alert is shown instead.
            if (settings!!.getString(mAmberUtils.TRIPSFILTERFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                startActivity(Intent(activity, Activity_Filter::class.java))
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        }
        // The result comes from the superclass, so selecting the filter item is not reported here
        // as handled.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Holds the help dialog so a tap on the overlay can dismiss it; a null dialog makes the click
     * do nothing.
     */
    internal inner class HelpClickListener(private val dialogHelp: Dialog?) : View.OnClickListener {

        override fun onClick(arg0: View) {
            dialogHelp?.dismiss()
        }
    }
    }
