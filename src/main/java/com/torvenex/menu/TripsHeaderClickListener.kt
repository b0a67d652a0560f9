/*
 * Handles a click by hiding the fragment's whole view and then either showing the empty-trips
 * alert or inflating a trips header row, styling it from the task's parking JSON, adding it to
 * lst_trips and installing a new Tripsadapter. The parse writes parkingFlag onto the fragment
 * before the adapter is built, so the adapter receives the flag from this click's JSON. Styling
 * picks the device-category look first, then the parked look, and otherwise the driving look.
 */
package com.torvenex.menu

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torvenex.R
import com.torvenex.adapter.Tripsadapter
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONException
import org.json.JSONObject

class TripsHeaderClickListener(private val task: Fragment_Trips.TripsTask, private val resp:Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        val format_driving: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzx{")
        val def_value: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")

        task.fragment.whole.visibility = View.GONE
        // An empty tripslist falls to the else branch even when resp is true, so no header or
        // adapter is attached.
        if (resp && task.fragment.tripslist.size > 0) {
            task.fragment.txt_empty_alert.visibility = View.GONE
            // activity!! here and lst_trips!! below throw NullPointerException if the fragment has
            // no activity or no list.
            val layoutInflater = task.fragment.activity!!.layoutInflater
            val headerView = layoutInflater.inflate(R.layout.row_for_tripsheader, null)
            val Title = headerView.findViewById(R.id.txt_headertrips_title) as TextView
            val driverd = headerView.findViewById(R.id.txt_headertrips_date) as TextView
            val driverdD = headerView.findViewById(R.id.txt_headertrips_date1) as TextView
            val img = headerView.findViewById(R.id.img_headertrips_logo) as ImageView
            val vwHdrRow=headerView.findViewById(R.id.vw_hdr_row)  as View
            var jobject: JSONObject
            try {
                jobject = JSONObject(task.parking)
                // A missing key throws JSONException before any styling, which leaves parkingFlag
                // at its earlier value, and the adapter below then receives that value.
                task.fragment.parkingFlag = jobject.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}\u007f"))

                // settings!! requires the fragment's settings to be set; a category match takes
                // priority over the parking flag.
                if (task.fragment.settings!!.getString(task.fragment.mAmberUtils.DEVICECATEGORY, def_value) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f"))
                {
                    Title?.text = task.fragment.settings!!.getString(task.fragment.mAmberUtils.CARNAME, def_value);
                    driverd?.visibility = View.VISIBLE
                    driverdD?.visibility = View.GONE
                    driverd?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyy")
                    Title.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                    vwHdrRow.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                    img.setBackgroundResource(R.drawable.trips_header_cirparking)
                    img.setImageResource(R.drawable.trips_header_parking)
                }
                else if (task.fragment.parkingFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                    Title?.text =
                        task.fragment.resources.getString(R.string.str_Currently_Parked)
                    driverd?.visibility = View.VISIBLE
                    driverdD.visibility = View.GONE
                    // The text is str_for, then a separator string, then mTripsUtils.time computed
                    // from task.servertime and a JSON timestamp.
                    driverd.text =
                        task.fragment.resources.getString(R.string.str_for) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "y{w"
                        ) + task.fragment.mTripsUtils.time(task.servertime, jobject.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|~")))
                    Title.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                    vwHdrRow.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                    img.setBackgroundResource(R.drawable.trips_header_cirparking)
                    img.setImageResource(R.drawable.trips_header_parking)
                } else {
                    // Icons and colors are set before the getString below, so a missing key there
                    // leaves a driving-styled header with no date text.
                    img.setBackgroundResource(R.drawable.trips_header_cirdriving)
                    img.setImageResource(R.drawable.trips_header_drving)
                    vwHdrRow.setBackgroundColor(Color.parseColor(format_driving))
                    Title.setTextColor(Color.parseColor(format_driving))
                    Title.text =
                        task.fragment.resources.getString(R.string.str_Currently_Driving)
                    driverd?.visibility = View.GONE
                    driverdD?.visibility = View.VISIBLE
                    driverdD.text =
                        jobject.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyx"));
                }// if condition closed
            }
            catch (e: JSONException) {
                // Malformed parking data leaves the header at its defaults
            }

            // This runs after the try block, so the header is added and the adapter is built even
            // when parsing failed; the header is added before the adapter is assigned.
            task.fragment.lst_trips!!.addHeaderView(headerView)
            // The adapter is rebuilt on each successful pass from tripslist and from parkingFlag
            // as it stands after the parse.
            task.fragment.adap = Tripsadapter(
                task.fragment.activity!!,
                task.fragment,
                task.fragment.tripslist,
                task.fragment.parkingFlag
            )
            task.fragment.lst_trips!!.adapter = task.fragment.adap
        }// 2nd if condition closed
        else {
            // No header or adapter is set in this branch, so lst_trips keeps whatever adapter it
            // already had.
            task.fragment.txt_empty_alert.visibility = View.VISIBLE
        }//else condition closed
    }

}
