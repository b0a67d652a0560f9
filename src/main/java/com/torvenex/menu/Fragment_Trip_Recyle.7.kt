package com.torvenex.menu

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Color
import android.os.AsyncTask
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import org.json.JSONException
import org.json.JSONObject

class Fragment_Trip_Recyle : Fragment() {

    private var headerrow: View? = null
    private var mProgressHUD: ProgressHUD? = null
    var settings: SharedPreferences? = null
    private var trip_adapter: TripListAdapter? = null
    private var time: String? = null
    val mAmberUtils: AmberUtils = AmberUtils()

    // Once the trips request finishes, shows either the subscription prompt or the
    // trip list with a parking or driving header.
    inner class TripsTask : AsyncTask<String, Void, Boolean>() {
        // Both stay empty unless the task fills them, and onPostExecute reads them for the header
        // and the adapter.
        private var parking: String = ""
        private var servertime: String = ""

        override fun onPostExecute( success: Boolean?) {
            try {
                // The HUD is closed first, so it goes away even when a later step throws and the
                // catch at the end silently skips the rest.
                if (mProgressHUD!!.isShowing()) {
                    mProgressHUD!!.dismiss()
                }
                // This is stored before any branch, so it is written whatever the subscription or
                // success outcome.
                val editor = settings!!.edit()
                editor.putString(mAmberUtils.OLDER_SIX_MONTH_TRIPS, StringDecryptor.decrypt("}z{"))
                editor.apply()

                mAmberUtils.Logcats(
                    StringDecryptor.decrypt("ussy"),
                    StringDecryptor.decrypt("}xs\u007f~") +
                            subscriptionFlag +
                            StringDecryptor.decrypt("}xs\u007f}") + success
                )
                if (subscriptionFlag == StringDecryptor.decrypt("}z{")) {
                    mAmberUtils.emptysubscriptiondialog(settings!!, activity!!)

                } else {


                    // success!! throws when success is null; the outer catch then ends the method
                    // with the HUD already dismissed. Any other flag value, or a failed request,
                    // falls through to the subscription prompt.
                    if (success!! && subscriptionFlag == StringDecryptor.decrypt("u\u007fw{")) {
                        whole.visibility = View.GONE
                        // success is already known to be true here, so only the list size decides
                        // between header plus list and the empty alert.
                        if (success && tripList.size > 0) {


                            // This resets the adapter's remembered position on every reload.
                            pre_pos = -1
                            txt_empty_alert.visibility = View.GONE
                            headerrow = activity!!.layoutInflater.inflate(R.layout.row_for_tripsheader, null)
                            val headertitle = headerrow?.findViewById<View>(R.id.txt_headertrips_title) as TextView
                            val headertitlename = headerrow?.findViewById<TextView>(R.id.txt_headertrips_title_name) as TextView
                            val headertitledate = headerrow?.findViewById<TextView>(R.id.txt_headertrips_date) as TextView
                            val headerotgertitledate = headerrow?.findViewById<TextView>(R.id.txt_headertrips_date1) as TextView
                            val headertipslogo = headerrow?.findViewById<ImageView>(R.id.img_headertrips_logo) as ImageView
                            val headertipsview = headerrow?.findViewById<View>(R.id.vw_hdr_row) as View
                            var json: JSONObject? = null
                            try {
                                json = JSONObject(parking)
                                parkingFlag = json!!.getString(StringDecryptor.decrypt("}{w}\u007f"))
                                mAmberUtils.Logcats(
                                    StringDecryptor.decrypt("ussy"),
                                    StringDecryptor.decrypt("}xs\u007f|") +
                                            settings!!.getString(mAmberUtils.DEVICECATEGORY, StringDecryptor.decrypt("\u007fxq\u007f"))
                                )
                                // The device category check is tested before parkingFlag, so that
                                // category always gets the parking style, whatever the flag says.
                                if (settings!!.getString(mAmberUtils.DEVICECATEGORY, StringDecryptor.decrypt("\u007fxq\u007f")) == StringDecryptor.decrypt("}{p|\u007f")) {
                                    headertitle.text = settings!!.getString(mAmberUtils.CARNAME, StringDecryptor.decrypt("\u007fxq\u007f"))
                                    headertitledate.visibility = View.VISIBLE
                                    headerotgertitledate.visibility = View.GONE
                                    headertitledate.text = StringDecryptor.decrypt("}yzyy")
                                    headertitle.setTextColor(Color.parseColor(StringDecryptor.decrypt("}yzyz")))
                                    headertipsview.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}yzyz")))
                                    headertipslogo.setBackgroundResource(R.drawable.trips_header_cirparking)
                                    headertipslogo.setImageResource(R.drawable.trips_header_parking)

                                } else {
                                    // parkingFlag picks the parking header, with a duration, or
                                    // the driving header, with a text field from the JSON.
                                    if (parkingFlag == StringDecryptor.decrypt("u\u007fw{")) {
                                        headertitlename.text = settings!!.getString(mAmberUtils.CARNAME, StringDecryptor.decrypt("\u007fxq\u007f"))
                                        headertitle.text = resources.getString(R.string.str_Currently_Parked)
                                        headertitledate.visibility = View.VISIBLE
                                        headerotgertitledate.visibility = View.GONE
                                        // The duration comes from mTripUtils.time over the server
                                        // time and a field of the parking JSON.
                                        headertitledate.text = resources.getString(R.string.str_for) + StringDecryptor.decrypt("y{w") + mTripUtils.time(
                                            servertime,
                                            json!!.getString(StringDecryptor.decrypt("}yq|~"))
                                        )
                                        headertitle.setTextColor(Color.parseColor(StringDecryptor.decrypt("}yzyz")))
                                        headertitlename.setTextColor(Color.parseColor(StringDecryptor.decrypt("}yzyz")))
                                        headertipsview.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}yzyz")))
                                        headertipslogo.setBackgroundResource(R.drawable.trips_header_cirparking)
                                        headertipslogo.setImageResource(R.drawable.trips_header_parking)

                                    } else {
                                        headertipslogo.setBackgroundResource(R.drawable.trips_header_cirdriving)
                                        headertipslogo.setImageResource(R.drawable.trips_header_drving)
                                        headertipsview.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}yzx{")))
                                        headertitle.setTextColor(Color.parseColor(StringDecryptor.decrypt("}yzx{")))
                                        headertitle.text = resources.getString(R.string.str_Currently_Driving)
                                        headertitlename.text = settings!!.getString(mAmberUtils.CARNAME, StringDecryptor.decrypt("\u007fxq\u007f"))
                                        headertitlename.setTextColor(Color.parseColor(StringDecryptor.decrypt("}yzx{")))
                                        // Exactly one of the two date views is visible in each
                                        // branch.
                                        headertitledate.visibility = View.GONE
                                        headerotgertitledate.visibility = View.VISIBLE
                                        headerotgertitledate.text = json!!.getString(StringDecryptor.decrypt("}yzyx"))

                                    }

                                }

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }


                            headerrow?.invalidate()

                            mAmberUtils.Logcats(
                                StringDecryptor.decrypt("ussy"),
                                StringDecryptor.decrypt("}xs\u007fs") +
                                        headertitle.text.toString() +
                                        StringDecryptor.decrypt("~zq}") +
                                        headertitlename.text.toString() +
                                        StringDecryptor.decrypt("}xs\u007fr") +
                                        parking
                            )
                            // The raw parking string is kept even when it failed to parse.
                            park_JSON = parking
                            if (trip_adapter != null) {
                                mAmberUtils.Logcats(
                                    StringDecryptor.decrypt("ussy"),
                                    StringDecryptor.decrypt("}xsx{") + parking
                                )

                                trip_adapter = TripListAdapter(
                                    this@Fragment_Trip_Recyle,
                                    tripList,
                                    parking,
                                    servertime,
                                    parkingFlag
                                )
                                recylerView.adapter = trip_adapter
                                trip_adapter!!.notifyDataSetChanged()

                            } else {
                                mAmberUtils.Logcats(
                                    StringDecryptor.decrypt("ussy"),
                                    StringDecryptor.decrypt("}xsxz") + parking
                                )


                                trip_adapter = TripListAdapter(
                                    this@Fragment_Trip_Recyle,
                                    tripList,
                                    parking,
                                    servertime,
                                    parkingFlag
                                )
                                recylerView.adapter = trip_adapter
                                trip_adapter!!.notifyDataSetChanged()
                            }
                            recylerView.visibility = View.VISIBLE

                        } else {
                            // The empty alert replaces the list; the header is not rebuilt.
                            txt_empty_alert.visibility = View.VISIBLE
                            recylerView.visibility = View.GONE
                        }


                    } else {
                        whole.visibility = View.VISIBLE
                        // This reads the name stored under USERNAME, with a fixed fallback when
                        // none is stored.
                        tv_username.text = resources.getString(R.string.str_Hi1) + StringDecryptor.decrypt("y{w") + settings!!.getString(mAmberUtils.USERNAME, StringDecryptor.decrypt("}z{"))
                        tv_desc.text = subscriptionText
                        // Picasso is only asked to load when an image path is present and
                        // non-empty.
                        if (profileImage != null && profileImage!!.length != 0) {
                            picasso
                                .load(profileImage)
                                .into(img_profile)


                        }


                        tv_subscribe.setOnClickListener(SubscribeClickListener(this))

                        // The cancel handler receives the request outcome.
                        tv_cancel.setOnClickListener(CancelClickListener(this, success))
                    }
                }

            } catch (e: Exception) {
            }

        }
    }

    private inner class GetmoreCouponlist(activity: Activity) :
        AsyncTask<String, Void, Boolean>() {

        override fun onPreExecute() {
            // The bottom view is shown before the background work starts.
            bottom!!.visibility = View.VISIBLE
        }
    }

}
