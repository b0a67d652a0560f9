/*
 * Rebuilds the header row at the top of the trips list when tapped. It removes a single header
 * already attached, then inflates a new header whose text, colours and icons come from the task's
 * parking JSON and saved settings. With no response or no trips, only the empty-list alert is
 * shown and no header is added.
 */
package com.torvenex.menu

import android.graphics.Color
import android.view.View
import android.widget.HeaderViewListAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONException
import org.json.JSONObject

/**
 * The task supplies the fragment, its views and settings, plus the parking JSON and server time;
 * resp decides whether a header is built at all.
 */
internal class TripsRefreshClickListener(private val task: Fragment_Trips.TripsTask, private val resp: Boolean) : View.OnClickListener {

    override fun onClick(view: View) {
        val drivingColor = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzx{")
        val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007Fxq\u007F")
        // Hidden on every click, whether or not a header is built.
        task.fragment.whole.visibility = View.GONE

        // When exactly one header is already attached, that header is removed before
        // anything new is added.
        if (task.fragment.lst_trips != null && task.fragment.lst_trips!!.headerViewsCount == 1) {
            if (task.fragment.lst_trips != null)
                removeOldHeader(task.fragment.lst_trips!!)
        }

        // A false resp or an empty trips list, such as size 0, falls to the else branch and only
        // shows the empty alert.
        if (resp && task.fragment.tripslist.size > 0) {
            task.fragment.txt_empty_alert.visibility = View.GONE
            val vw = task.fragment.activity!!.layoutInflater.inflate(R.layout.row_for_tripsheader, null)
            val txt_menuhome_modelname = vw.findViewById<View>(R.id.txt_headertrips_title_name) as TextView
            val txt_headertrips_title = vw.findViewById<View>(R.id.txt_headertrips_title) as TextView
            val txt_headertrips_date = vw.findViewById<View>(R.id.txt_headertrips_date) as TextView
            val txt_headertrips_date1 = vw.findViewById<View>(R.id.txt_headertrips_date1) as TextView
            val img_headertrips_logo = vw.findViewById<View>(R.id.img_headertrips_logo) as ImageView
            val vw_hdr_row = vw.findViewById<View>(R.id.vw_hdr_row) as View
            try {
                // If the JSON is invalid or a key is missing, the JSONException below skips the
                // remaining styling, but the header is still added with whatever was already set.
                val json = JSONObject(task.parking)

                // Only the else branch below reads the stored flag.
                task.fragment.parkingFlag = json.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}\u007F"))

                // A matching device category wins first, whatever parkingFlag holds; otherwise
                // parkingFlag picks the parked or driving style.
                if (task.fragment.settings!!.getString(task.fragment.mAmberUtils.getDEVICECATEGORY(), defaultValue) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007F")) {
                    txt_headertrips_title.text = task.fragment.settings!!.getString(task.fragment.mAmberUtils.getCARNAME(), defaultValue)
                    txt_headertrips_date.visibility = View.VISIBLE
                    txt_headertrips_date1.visibility = View.GONE
                    txt_headertrips_date.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyy")
                    txt_headertrips_title.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                    vw_hdr_row.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                    img_headertrips_logo.setBackgroundResource(R.drawable.trips_header_cirparking)
                    img_headertrips_logo.setImageResource(R.drawable.trips_header_parking)
                } else {
                    // Parked style: car name, a currently-parked title and a duration line.
                    if (task.fragment!!.parkingFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007Fw{"))
                    {
                        txt_menuhome_modelname.text = task.fragment.settings!!.getString(task.fragment.mAmberUtils.getCARNAME(), defaultValue)
                        txt_headertrips_title.text = task.fragment!!.resources.getString(R.string.str_Currently_Parked)
                        txt_headertrips_date.visibility = View.VISIBLE
                        txt_headertrips_date1.visibility = View.GONE

                        // The duration comes from mTripsUtils.time, given the server time and a
                        // value read from the JSON.
                        txt_headertrips_date.text = task.fragment.resources.getString(R.string.str_for) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + task.fragment.mTripsUtils.time(task.servertime, json.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|~")))
                        txt_headertrips_title.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                        vw_hdr_row.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                        img_headertrips_logo.setBackgroundResource(R.drawable.trips_header_cirparking)
                        img_headertrips_logo.setImageResource(R.drawable.trips_header_parking)
                    } else {
                        // Any other flag value gives the driving style, with date1 shown instead
                        // of date.
                        txt_menuhome_modelname.text = task.fragment.settings!!.getString(task.fragment.mAmberUtils.getCARNAME(), defaultValue)
                        img_headertrips_logo.setBackgroundResource(R.drawable.trips_header_cirdriving)
                        img_headertrips_logo.setImageResource(R.drawable.trips_header_drving)
                        vw_hdr_row.setBackgroundColor(Color.parseColor(drivingColor))
                        txt_headertrips_title.setTextColor(Color.parseColor(drivingColor))

                        txt_headertrips_title.setText(task.fragment!!.resources.getString(R.string.str_Currently_Driving))
                        txt_headertrips_date.visibility = View.GONE
                        txt_headertrips_date1.visibility = View.VISIBLE
                        txt_headertrips_date1.text = json.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyx"))
                    }
                }

            } catch (e: JSONException) {
            }
            task.fragment.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr{~") + task.fragment.lst_trips?.headerViewsCount)
            // Same check as at the top: with exactly one header attached, it is removed so the new
            // header replaces it.
            if (task.fragment.lst_trips != null && task.fragment.lst_trips!!.headerViewsCount == 1) {
                if (task.fragment.lst_trips != null) {
                    removeOldHeader(task.fragment.lst_trips!!)
                    task.fragment.lst_trips!!.removeHeaderView(vw)
                }
            }
            // Reached in every path, including after a caught JSONException.
            task.fragment.lst_trips!!.addHeaderView(vw)
        } else
            task.fragment.txt_empty_alert.visibility = View.VISIBLE
    }

    /**
     * Removes the first header only; a null adapter or one that is not a HeaderViewListAdapter
     * returns without change.
     */
    private fun removeOldHeader(list: ListView) {
        val adapter = list.adapter as? HeaderViewListAdapter ?: return
        // For position 0 in the header range, HeaderViewListAdapter.getView returns that header
        // view itself, so the matching header is removed.
        if (adapter.headersCount > 0) list.removeHeaderView(adapter.getView(0, null, list))
    }
}
