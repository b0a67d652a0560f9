package com.torvenex.helpme.ui.dashboard

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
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
import com.torvenex.sub.AmberUtils
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import java.util.ArrayList

class DashboardFragment : Fragment(), OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, com.google.android.gms.location.LocationListener, android.location.LocationListener
    , GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnMarkerClickListener, EnableInft {


    private var hidelinear: LinearLayout? = null

    private var location: Location? = null

    internal var dashInstance: DashboardFragment?=null

    internal var sharePref: SharedPreferences?=null

    // Grid adapter for the service tiles. It acts as its own EnableInft so it can be handed to
    // ShareLocationDialog and pass the confirmation on to the dashboard.
    class gridAdapte(private val _context: Context, private val list: ArrayList<Data_service>
                     , private var dashInstance: DashboardFragment?, private var mAmberUtil: AmberUtils,
                     private var sharePref: SharedPreferences?) : BaseAdapter() ,
        EnableInft{
        var mContext: Context? = null
        private var mInflater: LayoutInflater

        /**
         * Overwritten on every tile tap, so they always hold the last tapped service.
         */
        private var serviceType:String=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        private var serviceId:String=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        /**
         * Forwards to the dashboard. If dashInstance is null, the confirmation is dropped.
         */
        override fun clickEnable() {
            dashInstance?.clickEnable()
        }

        override fun clickCancel() {

        }

        init {
            mContext=_context
            // The context must be an Activity, or this cast throws when the adapter is built.
            mInflater = (_context as Activity).getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater
        }
        override fun getCount(): Int = list.size

        override fun getItem(position: Int): Any? {
            return list?.get(position)
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            val view: View?
            val vh: viewHolder

            // Inflate a row only when there is nothing to recycle. The holder is cached in the
            // view's tag so recycled rows skip findViewById.
            if (convertView == null) {
                view = mInflater.inflate(R.layout.item_gridview, parent, false)
                vh = viewHolder()
                vh.imgView = view.findViewById<ImageView>(R.id.gridImg)
                vh.nameTxt = view.findViewById<TextView>(R.id.gridname)
                view?.tag = vh

            } else {
                view = convertView
                vh = view.tag as viewHolder
            }
            try {
                if(list[position].image.isNotEmpty()) {
                    Picasso.get().load(list[position].image).into(vh.imgView)
                }
                vh.nameTxt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + list[position].displayName
                vh.let {
                    // The listener is set again on every bind so that a recycled row acts on its
                    // current position, not the one it was first built for.
                    it?.imgView?.setOnClickListener(object : View.OnClickListener {

                        override fun onClick(view: View?) {

                            val activeFlag =list[position].activeFlag
                            serviceType=list[position].serviceType
                            serviceId=list[position].serviceId
                            // Only services with this flag can start. Any other value shows a
                            // toast instead.
                            if (activeFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {

                                val permission=sharePref?.getString(mAmberUtil.HELPME_LOCATIONPERMISSION,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                                // Depending on the stored location permission, ask to share the location first or start the service directly
                                if(permission?.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),false) ==true){
                                    _context?.let {
                                        mAmberUtil.ShareLocationDialog(_context,this@gridAdapte)
                                    }

                                }else{
                                    // Runs hidelinear's click handler before the timer starts.
                                    dashInstance?.hidelinear?.performClick()
                                    dashInstance?.startTimer(serviceType,serviceId)
                                }


                            } else {
                                Toast.makeText(_context, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuz\u007f"), Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
                }
            }catch (e:Exception){

            }

            return view
        }

        inner class viewHolder {
            internal var imgView: ImageView? = null
            internal var nameTxt: TextView? = null
        }
    }

}
