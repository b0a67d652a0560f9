package com.torvenex.helpme.ui.dashboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.MailTo
import android.net.Uri
import android.telecom.PhoneAccount
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.torvenex.R
import com.torvenex.helpme.api.EnableInft
import com.torvenex.sos.matches
import com.torvenex.sub.AmberUtils
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.ArrayList

class DashboardFragment : Fragment(), OnMapReadyCallback,
    GoogleApiClient.ConnectionCallbacks, LocationListener,
    android.location.LocationListener, GoogleApiClient.OnConnectionFailedListener,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnMarkerClickListener, EnableInft {

    val mAmberUtils: AmberUtils = AmberUtils()
    private var location: Location? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null


    /**
     * In MyPhoneListAdapter2 the phone field is used as a mail address.
     */
    data class phoneData(var phone: String, var name: String)


    /**
     * List adapter over phoneData rows; tapping a row opens the dialer with that row's number.
     */
    inner class MyPhoneListAdapter(
        dashInstance: DashboardFragment?,
        mList: ArrayList<phoneData>,
        context: Context?,
    ) : BaseAdapter() {

        var mContext: Context? = null
        var contactlist: ArrayList<phoneData>? = null

        init {
            this.mContext = context
            this.contactlist = mList
            // Shown once per adapter construction, with the number of entries.
            Toast.makeText(context, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzu|") + mList.size, Toast.LENGTH_SHORT).show()
        }

        override fun getView(pos: Int, convertView: View?, parent: ViewGroup?): View {
            val viewHolder: ViewHolder
            val view = if (convertView == null) {
                // Requires a non-null context; a null result cannot be cast to the non-null
                // LayoutInflater.
                val inflater = mContext?.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater
                val viewNew = inflater.inflate(R.layout.marker_phone_list, parent, false)
                val viewHolderNew = ViewHolder()
                viewHolderNew.nameTxt = viewNew.findViewById(R.id.txt_name)
                viewHolderNew.phoneTxt = viewNew.findViewById(R.id.txt_phone2)
                viewHolderNew.callImg = viewNew.findViewById(R.id.marker_call_img1)
                viewHolderNew.linear = viewNew.findViewById(R.id.rootLinear)
                viewNew.tag = viewHolderNew
                viewHolder = viewHolderNew
                viewNew
            } else {
                // A recycled row always carries a ViewHolder in its tag, since only the branch
                // above creates rows, so the cast holds for views this adapter produced.
                viewHolder = convertView.tag as ViewHolder
                convertView
            }
            // Runs on every bind, so scrolling and recycling show a toast per visible row.
            Toast.makeText(activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzur") + pos + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{|{") + contactlist?.get(pos)?.phone, Toast.LENGTH_SHORT).show()
            viewHolder.phoneTxt?.text = contactlist?.get(pos)?.phone
            mContext?.resources?.getColor(R.color.black)?.let { viewHolder.phoneTxt?.setTextColor(it) }
            viewHolder.nameTxt?.text = contactlist?.get(pos)?.name
            // The listener is replaced on every bind and captures this pos, so a recycled row
            // dials the number for its current position, not the one it was first built for.
            viewHolder.linear?.setOnClickListener {
                // Opens the dialer with the tapped contact's number.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts(PhoneAccount.SCHEME_TEL, contactlist?.get(pos)?.phone, null)))
            }
            return view
        }

        override fun getItem(p0: Int): Any {
            // Never null here, because init always assigns the constructor list.
            return contactlist!![p0]
        }

        override fun getCount(): Int {
            return contactlist!!.size
        }

        override fun getItemId(p0: Int): Long {
            // Ids are plain positions, so they do not follow an entry if the list is reordered.
            return p0.toLong()
        }

        inner class ViewHolder {
            var phoneTxt: TextView? = null
            var nameTxt: TextView? = null
            var callImg: ImageView? = null
            var linear: LinearLayout? = null
        }

    }


    /**
     * Same row layout as MyPhoneListAdapter, but a tap opens a mail composer instead of the
     * dialer.
     */
    inner class MyPhoneListAdapter2(
        dashInstance: DashboardFragment?,
        mList: ArrayList<phoneData>,
        context: Context?,
    ) : BaseAdapter() {

        var contactlist: ArrayList<phoneData>? = ArrayList()
        private var mContext: Context? = null

        init {
            this.mContext = context
            Toast.makeText(context, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{|x") + mList.size, Toast.LENGTH_SHORT).show()
            contactlist = mList
        }

        override fun getView(pos: Int, convertView: View?, parent: ViewGroup?): View {
            val viewHolder: ViewHolder
            val view = if (convertView == null) {
                val inflater = mContext?.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater
                val viewNew = inflater.inflate(R.layout.marker_phone_list, parent, false)
                val viewHolderNew = ViewHolder()
                viewHolderNew.nameTxt = viewNew.findViewById(R.id.txt_name)
                viewHolderNew.phoneTxt = viewNew.findViewById(R.id.txt_phone2)
                viewHolderNew.callImg = viewNew.findViewById(R.id.marker_call_img1)
                viewHolderNew.linear = viewNew.findViewById(R.id.rootLinear)
                viewNew.tag = viewHolderNew
                viewHolder = viewHolderNew
                viewNew
            } else {
                viewHolder = convertView.tag as ViewHolder
                convertView
            }
            // The icon is set on every bind so a recycled row always shows the email drawable.
            viewHolder.callImg?.setImageResource(R.drawable.email)
            Toast.makeText(activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{|\u007f") + pos + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{|{") + contactlist?.get(pos)?.phone, Toast.LENGTH_SHORT).show()
            viewHolder.phoneTxt?.text = contactlist?.get(pos)?.phone
            mContext?.resources?.getColor(R.color.black)?.let { viewHolder.phoneTxt?.setTextColor(it) }
            viewHolder.nameTxt?.text = contactlist?.get(pos)?.name
            viewHolder.linear?.setOnClickListener {
                // Opens a mail composer addressed to the tapped entry.
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(MailTo.MAILTO_SCHEME + contactlist?.get(pos)?.phone)))
            }
            return view
        }

        override fun getItem(p0: Int): Any {
            return contactlist!![p0]
        }

        override fun getCount(): Int {
            return contactlist!!.size
        }

        override fun getItemId(p0: Int): Long {
            return p0.toLong()
        }

        inner class ViewHolder {
            var phoneTxt: TextView? = null
            var nameTxt: TextView? = null
            var callImg: ImageView? = null
            var linear: LinearLayout? = null
        }

    }

    // Shows or hides gps_on_linear when the location provider state changes.
    inner class locationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without an action makes this expression null, and the !! then throws.
            if (intent.action?.matches(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpy\u007f"))!!) {
                // The fragment must still be attached when the broadcast arrives, or activity!!
                // throws.
                val locationManager = activity!!
                    .getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager
                val providerEnabled = locationManager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))
                locationManager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"))
                if (providerEnabled) {
                    // Updates are requested only once the fused client has been created.
                    if (null != mFusedLocationClient) {
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz}{"))
                        requestLocationUpdates()
                    }
                    // Requires the fragment view to exist and to contain gps_on_linear.
                    view!!.findViewById<LinearLayout?>(R.id.gps_on_linear)!!.visibility = View.GONE
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqt\u007f") + providerEnabled)
                } else {
                    view!!.findViewById<LinearLayout?>(R.id.gps_on_linear)!!.visibility = View.VISIBLE
                }
            }
        }
    }

}
