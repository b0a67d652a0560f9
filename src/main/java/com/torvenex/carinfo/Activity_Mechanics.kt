/*
 * Shows a list of mechanic entries beside a map and marks one selected entry on it. On create the
 * activity binds its views, reads three stored strings from shared preferences and requests the
 * map asynchronously, then starts a MechanicsTask if a data connection exists. Each of the two
 * header views restyles itself, cancels a running task and starts a new one with its own status
 * literal. The task builds its list off the UI thread, then installs a fresh adapter, marks the
 * first entry and attaches a new scroll listener, which shares the activity's page counter with
 * the task.
 */
package com.torvenex.carinfo

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.content.SharedPreferences
import android.widget.AbsListView
import android.widget.ListView
import com.renrafen.utils.MyTextView
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.telnenor.security.StringDecryptor

/**
 * Implements OnMapReadyCallback so the map fragment can hand over the GoogleMap; until onMapReady
 * runs, googleMap is null and options is uninitialised.
 */
class Activity_Mechanics : Activity(), OnMapReadyCallback {

    //UI
    internal lateinit var txt_nearby: MyTextView
    internal lateinit var txt_fav: MyTextView
    internal lateinit var lstview: ListView
    internal lateinit var Listscrollclass: FeaturedListScrollClass
    internal lateinit var mapFragment: MapFragment
    /**
     * Stays null until onMapReady assigns it; onPostExecute skips the map update while it is null.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Created once in onMapReady and reused for every marker; each use sets position and icon
     * again before adding it.
     */
    internal lateinit var options: MarkerOptions

    //Global Variable
    val mAmberUtils = AmberUtils()
    private var settings: SharedPreferences? = null
    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null
    internal var noMoreList: Boolean = false
    private var adapter: Mechanicsadapter? = null
    /**
     * Kept so a tab click can cancel the latest task while it is still running.
     */
    private var async_mech: AsyncTask<String, Void, Boolean>? = null
    /**
     * Passed as the task's only argument; doInBackground compares it with its own decrypted
     * literal to choose which entries to build.
     */
    private var tabStatus      = StringDecryptor.decrypt("}z{")
    /**
     * MechanicsTask declares a list with the same name, so code inside the task uses that list,
     * not this field.
     */
    private val mechlist :ArrayList<HashMap<String, String>> = ArrayList()
    private var mProgressHUD: ProgressHUD? = null
    /**
     * Shared by the scroll listener, which raises it, and the task, which resets it to 1 and adds
     * it to its values list.
     */
    internal var page = 1
    internal var LIST_LIMIT = 15

    /**
     * initParams must run first because it binds the views used by the handlers below and starts
     * the map request. Without a data connection only the alert is shown, and no task runs until a
     * tab is clicked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mechanics)
        initParams()
        if (!mAmberUtils.isDataConnected(applicationContext)) {
            mAmberUtils.InternetAlert(this)
        } else {
            tabStatus = StringDecryptor.decrypt("uyr\u007f")
            async_mech = MechanicsTask().execute(tabStatus)
        }
        txt_nearby.setOnClickListener {
            buttonreset(txt_nearby, txt_fav)
            tabStatus = StringDecryptor.decrypt("uyr\u007f")
            // Only a task in RUNNING state is cancelled; AsyncTask then skips its onPostExecute,
            // so its list cannot replace the new task's result.
            if (async_mech != null) {
                if (async_mech!!.status == AsyncTask.Status.RUNNING) {
                    async_mech!!.cancel(true)
                }
            }
            async_mech = MechanicsTask().execute(tabStatus)
        }
        // Same sequence as the nearby handler with the roles of the views swapped; this literal is
        // the one doInBackground decrypts as tabFav, so the task takes its first branch.
        txt_fav.setOnClickListener {
            buttonreset(txt_fav, txt_nearby)
            tabStatus = StringDecryptor.decrypt("u\u007fw{")
            if (async_mech != null) {
                if (async_mech!!.status == AsyncTask.Status.RUNNING) {
                    async_mech!!.cancel(true)
                }
            }
            async_mech = MechanicsTask().execute(tabStatus)
        }

        lstview.setOnItemClickListener { parent, view, position, id ->
            if(adapter!!.getItem(position)[StringDecryptor.decrypt("}zs~x")].toString().trim().length > 0 && adapter!!.getItem(position)[StringDecryptor.decrypt("}zs~y")].toString().trim().length > 0){
                googleMap!!.clear()
                options.position(LatLng(adapter!!.getItem(position)[StringDecryptor.decrypt("}zs~x")].toString().trim().toDouble(), adapter!!.getItem(position)[StringDecryptor.decrypt("}zs~y")].toString().trim().toDouble()));
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_mechanics))
                googleMap!!.addMarker(options)
                // Inside this initializer, position still means the clicked index; the new local
                // only takes effect after the declaration.
                val position = CameraPosition.Builder()
                        .target(LatLng(adapter!!.getItem(position)[StringDecryptor.decrypt("}zs~x")].toString().trim().toDouble(), adapter!!.getItem(position)[StringDecryptor.decrypt("}zs~y")].toString().trim().toDouble())).zoom(10f).build()
                googleMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(position))
            }
        }
    }

    /**
     * Must run before any handler or task touches the lateinit views; each stored string falls
     * back to the same decrypted default when its key is absent.
     */
    internal fun initParams(){
        txt_nearby = findViewById(R.id.txt_nearby_mechanics) as MyTextView
        txt_fav = findViewById(R.id.txt_fav_mechanics) as MyTextView
        lstview = findViewById(R.id.lst_mechanics) as ListView

        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        AccessToken = settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), StringDecryptor.decrypt("}z{"))
        UserToken = settings!!.getString(mAmberUtils.getUSERTOKEN(), StringDecryptor.decrypt("}z{"))
        VinNumber = settings!!.getString(mAmberUtils.getVINNUMBER(), StringDecryptor.decrypt("}z{"))
        // getMapAsync returns at once and onMapReady comes later, so the first task can finish
        // before the map exists.
        mapFragment = fragmentManager.findFragmentById(R.id.map_mechanics) as MapFragment
        mapFragment.getMapAsync(this)
    }
    /**
     * Highlights the first view and dims the second by swapping background drawables and text
     * colours; Color.parseColor throws if a decrypted colour string is not a format it accepts.
     */
    private fun buttonreset(txt_select: MyTextView, txt_unselect: MyTextView) {
        txt_select.setBackgroundResource(R.drawable.btn_engine_select)
        txt_unselect.setBackgroundResource(R.drawable.btn_engine_unselect)
        txt_select.setTextColor(Color.parseColor(StringDecryptor.decrypt("}xu\u007f~")))
        txt_unselect.setTextColor(Color.parseColor(StringDecryptor.decrypt("~yv}")))
    }

    /**
     * Zoom buttons are turned off; because options is created here, markers can only be added
     * after this call.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        val UiSettings = googleMap!!.uiSettings
        UiSettings.isZoomControlsEnabled = false
        options = MarkerOptions()
    }



    /**
     * Raises the shared page counter when the list is scrolled near its end. myloading starts true
     * and is cleared only by a scroll state change, so nothing fires until the user starts
     * scrolling.
     */
    internal inner class FeaturedListScrollClass : AbsListView.OnScrollListener {
        private val myvisibleThreshold = 1
        private var myloading = true
        /**
         * Once this is non-zero, onScrollStateChanged stops clearing myloading, so one listener
         * raises page at most once.
         */
        private var mystopOverLoading = 0

        override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            // Example: 15 items, 5 visible, first visible index 9 gives 15 - 5 = 10 <= 9 + 1, so
            // page goes from 1 to 2 and myloading blocks further triggers.
            if (totalItemCount > 0 && !myloading && totalItemCount - visibleItemCount <= firstVisibleItem + myvisibleThreshold) {
                mystopOverLoading++
                page += 1
                myloading = true
            }
        }

        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {

            if (mystopOverLoading == 0) {
                // State 0 is SCROLL_STATE_IDLE: loading counts as active while idle and is cleared
                // while the list moves.
                if (scrollState == 0) {
                    myloading = true
                } else {
                    myloading = false
                }
            }
        }
    }
    /**
     * A new instance is made for each load because an AsyncTask can be executed only once.
     */
    internal  inner class MechanicsTask : AsyncTask<String, Void, Boolean>(){
        /**
         * Parallel lists: each key pairs with the value at the same index.
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        internal val mechlist = ArrayList<HashMap<String, String>>()

        override fun onPreExecute() {
            // A fresh listener per load resets the trigger counter and loading flag; it is
            // attached only after a successful load.
            Listscrollclass = FeaturedListScrollClass()
            mProgressHUD = ProgressHUD.show(this@Activity_Mechanics, resources.getString(R.string.str_Loading_dot), true, true)
            // Not cancellable by the user; in this class the overlay is dismissed only in
            // onPostExecute.
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String?): Boolean {
            val tabMy = StringDecryptor.decrypt("}z{")
            val tabFav = StringDecryptor.decrypt("u\u007fw{")
            var isFav : Boolean
            try {
                // Runs on the worker thread and fills this task's own list, which no adapter
                // holds yet, and restarts paging at 1 on each load.
                mechlist.clear()
                page = 1
                keys.add(StringDecryptor.decrypt("us{y"))
                // Kotlin concatenation of a null token yields the text null rather than throwing.
                values.add(tabMy + AccessToken)
                keys.add(StringDecryptor.decrypt("urzu"))
                values.add(tabMy + VinNumber)
                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(tabMy + UserToken)
                keys.add(StringDecryptor.decrypt("}{vur"))
                values.add(page.toString())
                keys.add(StringDecryptor.decrypt("}{q}\u007f"))
                values.add(LIST_LIMIT.toString())
                // Compares decrypted strings; the fav click passes the literal tabFav is built
                // from, so that path sets isFav.
                isFav = (params[0] == tabFav)
            } catch (mMalformedU: Exception) {
                // Any failure while preparing ends the task with false, which onPostExecute treats
                // as no result.
                return false
            }
            val PLACEKEY_STATUS = StringDecryptor.decrypt("}xuxs")
            val PLACEKEY_LAT = StringDecryptor.decrypt("}zs~x")
            val PLACEKEY_LNG = StringDecryptor.decrypt("}zs~y")
            val PLACEKEY_NAME = StringDecryptor.decrypt("usz\u007f")
            val PLACEDEFAULT_LAT = StringDecryptor.decrypt("}xux}")
            val PLACEDEFAULT_LNG = StringDecryptor.decrypt("}xux~")
            val PLACEDEFAULT_LAT1 = StringDecryptor.decrypt("}xux\u007f")
            val PLACEDEFAULT_LNG1 = StringDecryptor.decrypt("}xuxx")
            val PLACEDEFAULT_NAME = StringDecryptor.decrypt("}xux|")
            try
            {
                // The favourite branch builds two entries and the other branch three; each entry
                // gets a status, two coordinates and a name from the constants above.
                if (isFav)
                {
                    val items = HashMap<String, String>()
                    items.put(PLACEKEY_STATUS, tabFav)
                    items.put(PLACEKEY_LAT, PLACEDEFAULT_LAT)
                    items.put(PLACEKEY_LNG, PLACEDEFAULT_LNG)
                    items.put(PLACEKEY_NAME, PLACEDEFAULT_NAME)
                    mechlist.add(items)

                    val items1 = HashMap<String, String>()
                    items1.put(PLACEKEY_STATUS, tabFav)
                    items1.put(PLACEKEY_LAT, PLACEDEFAULT_LAT1)
                    items1.put(PLACEKEY_LNG, PLACEDEFAULT_LNG1)
                    items1.put(PLACEKEY_NAME, PLACEDEFAULT_NAME)
                    mechlist.add(items1)
                }
                else
                {
                    val items = HashMap<String, String>()
                    items.put(PLACEKEY_STATUS, tabFav)
                    items.put(PLACEKEY_LAT, PLACEDEFAULT_LAT)
                    items.put(PLACEKEY_LNG, PLACEDEFAULT_LNG)
                    items.put(PLACEKEY_NAME, PLACEDEFAULT_NAME)
                    mechlist.add(items)

                    val items1 = HashMap<String, String>()
                    // The only entry whose status comes from a literal other than tabFav's.
                    items1.put(PLACEKEY_STATUS, StringDecryptor.decrypt("uyr\u007f"))
                    items1.put(PLACEKEY_LAT, PLACEDEFAULT_LAT1)
                    items1.put(PLACEKEY_LNG, PLACEDEFAULT_LNG1)
                    items1.put(PLACEKEY_NAME, PLACEDEFAULT_NAME)
                    mechlist.add(items1)

                    val items3 = HashMap<String, String>()
                    items3.put(PLACEKEY_STATUS, tabFav)
                    items3.put(PLACEKEY_LAT, PLACEDEFAULT_LAT)
                    items3.put(PLACEKEY_LNG, PLACEDEFAULT_LNG)
                    items3.put(PLACEKEY_NAME, PLACEDEFAULT_NAME)
                    mechlist.add(items3)
                }
            }
            catch (mMalformedU: Exception)
            {
                return false
            }
            return true
        }

        override fun onPostExecute(resp: Boolean) {
            mProgressHUD?.dismiss()

            // A failed or empty result leaves the previous adapter, marker and scroll listener in
            // place.
            if(resp && mechlist.size > 0){
                // A new adapter is built on each load; the list click handler always reads
                // whichever adapter is current.
                adapter = Mechanicsadapter(applicationContext,mechlist)
                lstview.setAdapter(adapter)
                if (googleMap != null) {
                googleMap!!.clear()
                // Centres on the first entry at zoom 10, the same view a click on that entry
                // gives.
                options.position(LatLng(mechlist[0][StringDecryptor.decrypt("}zs~x")]!!.trim().toDouble(), mechlist[0][StringDecryptor.decrypt("}zs~y")]!!.trim().toDouble()));
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_mechanics))
                googleMap!!.addMarker(options)
                val position = CameraPosition.Builder()
                        .target(LatLng(mechlist[0][StringDecryptor.decrypt("}zs~x")]!!.trim().toDouble(),mechlist[0][StringDecryptor.decrypt("}zs~y")]!!.trim().toDouble())).zoom(10f).build()
                googleMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(position));
                }
                // Attached after the new adapter so its item counts refer to the new list.
                lstview.setOnScrollListener(Listscrollclass)
            }
        }

    }
}
