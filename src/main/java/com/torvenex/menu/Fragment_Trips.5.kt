package com.torvenex.menu

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.adapter.Tripsadapter
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONException
import org.json.JSONObject

// Shows the trips list with a header row for the current parking or driving state,
// or the subscription prompt when trips are not available.
class Fragment_Trips : Fragment() {

    private var mProgressHUD: ProgressHUD? = null
    val mAmberUtils = AmberUtils()
    private var btm_loader: LinearLayout? = null
    private var settings: SharedPreferences? = null
    var adap: Tripsadapter? = null
    var lst_trips: ListView? = null

    private val tripslist = ArrayList<HashMap<String, String>>()

    /**
     * Runs the trips request. On completion it dismisses the HUD, stores a flag, and then shows
     * one of three things: the subscription dialog, the trips list, or the subscription prompt.
     */
    inner class TripsTask() : AsyncTask<String, Void, Boolean>() {

        private var servertime: String? = null
        private var parking: String? = null

        override fun onPostExecute(result: Boolean?) {

            try {
                // The HUD is dismissed only if it is still showing.
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }

                // This value is written before the subscription checks, so it is stored on every
                // path that gets past the HUD step.
                val editor = settings!!.edit()
                editor.putString(mAmberUtils.OLDER_SIX_MONTH_TRIPS, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                editor.apply()

                // This path shows only the dialog and returns. The list, the header and the
                // subscription prompt are left untouched.
                if(subscriptionFlag==q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")){
                    // The dialog needs a Context, so it is skipped once the fragment is detached.
                    // The task still returns either way.
                    if(activity!=null){
                        mAmberUtils.emptysubscriptiondialog(settings!!,activity as Context)
                    }
                    return
                }

                val user = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                // A null result throws here and lands in the outer catch, so the screen is left
                // unchanged.
                if (result!! && subscriptionFlag==user) {
                    whole.visibility = View.GONE

                    // When the list is empty, only the empty alert is shown. No header row or
                    // adapter is attached.
                    if (tripslist.size > 0) {

                        txt_empty_alert.visibility = View.GONE

                        val headerView = activity!!.layoutInflater.inflate(R.layout.row_for_tripsheader, null)
                        val txt_title = headerView.findViewById(R.id.txt_headertrips_title) as TextView
                        val title_name = headerView.findViewById(R.id.txt_headertrips_title_name) as TextView
                        val date = headerView.findViewById(R.id.txt_headertrips_date) as TextView
                        val date1 = headerView.findViewById(R.id.txt_headertrips_date1) as TextView
                        val img_headertrips_logo = headerView.findViewById(R.id.img_headertrips_logo)as ImageView
                        val vw_hdr_row = headerView.findViewById(R.id.vw_hdr_row) as View
                        try {

                            // Malformed JSON or a missing key throws JSONException, which is
                            // caught below. The header is then still added with its layout
                            // defaults, and parkingFlag keeps whatever value it had before.
                            val jsnobject = JSONObject(parking)
                            parkingFlag = jsnobject.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}\u007f"))

                            // The device-category check is tested before parkingFlag. When it
                            // matches, the parking-style header is shown whatever the flag says,
                            // with a fixed date text instead of a duration.
                            if(settings!!.getString(mAmberUtils.DEVICECATEGORY, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f"))){
                                txt_title.text = settings!!.getString(mAmberUtils.CARNAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f"))
                                date.visibility = View.VISIBLE
                                date1.visibility = View.GONE
                                date.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyy")
                                txt_title.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                                vw_hdr_row.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                                img_headertrips_logo.setBackgroundResource(R.drawable.trips_header_cirparking)
                                img_headertrips_logo.setImageResource(R.drawable.trips_header_parking)
                            }else if (parkingFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {

                                title_name!!.text = settings!!.getString(mAmberUtils.CARNAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f"))
                                txt_title!!.text = resources.getString(R.string.str_Currently_Parked)

                                date.visibility =View.VISIBLE
                                date1.visibility = View.GONE

                                // The parked duration is worked out from the server time and a
                                // field of the parking object, and appended after the translated
                                // prefix.
                                date.text = resources.getString(R.string.str_for) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                        mTripsUtils.time(servertime, jsnobject.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|~")))
                                txt_title.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                                title_name.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                                vw_hdr_row.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                                img_headertrips_logo.setBackgroundResource(R.drawable.trips_header_cirparking)
                                img_headertrips_logo.setImageResource(R.drawable.trips_header_parking)

                            } else {
                                img_headertrips_logo.setBackgroundResource(R.drawable.trips_header_cirdriving)
                                img_headertrips_logo.setImageResource(R.drawable.trips_header_drving)
                                vw_hdr_row.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzx{")))
                                txt_title.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzx{")))
                                txt_title!!.text =  resources.getString(R.string.str_Currently_Driving)
                                title_name!!.text = settings!!.getString(mAmberUtils.CARNAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f"))
                                title_name.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzx{")))
                                // The driving header shows date1 and hides date, which is the
                                // opposite of the parking branches.
                                date.visibility = View.GONE
                                date1.visibility = View.VISIBLE

                                date1.text = jsnobject.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyx"))
                            }
                        }catch (e:JSONException){
                            e.printStackTrace()
                        }

                        // The header row sits above the trips in the list.
                        lst_trips!!.addHeaderView(headerView)

                        // The adapter receives parkingFlag as it stands here. If parsing failed
                        // above, that is the earlier value rather than one from this response.
                        adap = Tripsadapter(activity!!, this@Fragment_Trips, tripslist, parkingFlag)
                        lst_trips!!.adapter = adap

                    } else {
                        txt_empty_alert.visibility = View.VISIBLE
                    }

                } else {

                    // The subscription prompt is shown whenever the result is false or the flag
                    // matches neither value tested above.
                    whole.visibility = View.VISIBLE
                    tv_username.text = ""+resources.getString(R.string.str_Hi1) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                            ""+settings!!.getString(mAmberUtils.USERNAME,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    tv_desc.text = subscriptionText
                    // The image is loaded only when profileImage is non-null and differs from the
                    // compared value.
                    if(profileImage != null&&profileImage!=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") ){
                        imageLoader.displayImage(profileImage,img_profile, options)
                    }

                    tv_subscribe.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            var intent = Intent(activity, com.torvenex.menu.AmberID::class.java)
                            startActivity(intent)
                        }

                    })

                    tv_cancel.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            // This uses the result captured from this task run. When that result
                            // is false, the cancel tap does nothing.
                            if (result!!){

                                val builder = AlertDialog.Builder(activity as android.content.Context)
                                val customLayout = LayoutInflater.from(activity as android.content.Context).inflate(R.layout.tripscancel_dialog,null)
                                builder.setView(customLayout)
                                val alertDialog = builder.show()
                                val dialog_no = customLayout.findViewById(R.id.indeem_cancel)as Button
                                val dialog_yes = customLayout.findViewById(R.id.indeem_ok)as Button

                                // A tap outside does not close the dialog, so the user must choose
                                // one of the buttons.
                                alertDialog.setCanceledOnTouchOutside(false)
                                alertDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(
                                    activity as android.content.Context, R.color.trans)))
                                alertDialog.window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                                dialog_no.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {
                                        alertDialog.dismiss()
                                    }
                                })
                                // After the dialog is dismissed, this opens the same AmberID
                                // screen as the subscribe link.
                                dialog_yes.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {
                                        alertDialog.dismiss()
                                        var i = Intent()
                                        i.setClass(activity!!, com.torvenex.menu.AmberID::class.java)
                                        startActivity(i)
                                    }
                                })
                            }
                        }

                    })
                }
            } catch (e: Exception) {
                // Any other failure leaves the screen as it is.
            }

        }

    }

    /**
     * Shows the bottom loader on the UI thread before its background work starts.
     */
    private inner class GetmoreCouponlist(activity: Activity) : AsyncTask<String, Void, Boolean>() {

        override fun onPreExecute() {
            btm_loader!!.visibility = View.VISIBLE
        }
    }
}
