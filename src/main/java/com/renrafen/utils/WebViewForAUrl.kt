/*
 * Shows a web page in the activity's CustomWebView, taking its address from the launching intent
 * and loading it only when there is an active network connection; otherwise dialog 0 appears and
 * its button finishes the activity. When the intent carries a certain extra, requestLocation first
 * fills latpoint and longpoint, then Campain posts stored tokens, that extra and the coordinates
 * through CampaignTask in the background. A WebViewClient sends links either to other activities
 * or back into the same view, and a WebChromeClient drives both the window progress and Pbar. The
 * companion field webv holds the current view so destroy() can reach it, and onDestroy and
 * onDetachedFromWindow both release it.
 */
package com.renrafen.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements LocationListener so requestLocation can register the activity itself;
 * onLocationChanged only overwrites latpoint and longpoint, which Campain later reads.
 */
class WebViewForAUrl : Activity(), LocationListener{

	internal var heading: TextView? = null
	val mAmberUtils = AmberUtils()

	internal lateinit var aleo_bold: Typeface
	internal lateinit var Pbar: ProgressBar

	/**
	 * Stay 0.0 until a last known location or an update arrives, and Campain sends whatever they
	 * hold at that moment.
	 */
	private var latpoint: Double = 0.toDouble()
	private var longpoint: Double = 0.toDouble()
	internal var location: Location? = null
	private var settings: SharedPreferences? = null
	private var ownWebView: CustomWebView? = null

	val isDataConnected: Boolean
		get() {
			// A null active network gives false through the elvis operator, so having no network
			// at all counts as disconnected.
			val activeNetworkInfo: NetworkInfo? = (getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007ftu")) as ConnectivityManager).activeNetworkInfo
			return activeNetworkInfo?.isConnected ?: false
		}

	/**
	 * {@inheritDoc}
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// requestFeature must run before setContentView, or Android throws.
		window.requestFeature(Window.FEATURE_PROGRESS)
		setContentView(R.layout.generalwebview1)


		heading = findViewById<View>(R.id.txt_header) as TextView?

		settings = getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)

		Pbar = findViewById<ProgressBar>(R.id.pB1)
		ownWebView = findViewById<CustomWebView>(R.id.generalwebview)
		// webv is shared by every instance through the companion; onDestroy clears it only while
		// it still points at this view.
		webv = ownWebView
		val settings1 = webv!!.getSettings()
		settings1.setJavaScriptEnabled(true)
		val extras = intent.extras
		// The !! throws when the intent has no extras at all; a second key is tried only when the
		// first yields null.
		var pageUrl: String? = extras!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"))
		if (pageUrl == null)
			pageUrl = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"))

		// Without a connection no clients are set and nothing loads; the dialog's button ends the
		// activity.
		if(!isDataConnected)
		{
			showDialog(0);
		}
		else{
			// The same key is read again as temp1 in Campain; requestLocation runs synchronously,
			// so any last known coordinates are in place before Campain reads them.
			if(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu\u007f"))!=null){
				requestLocation()
				try{
					Campain()
				}catch(e: JSONException){
				}
			}
			setProgressBarVisibility(true)
			webv!!.setWebChromeClient(object : WebChromeClient() {
				override fun onProgressChanged(view: WebView, progress: Int) {

					// Window progress runs from 0 to 10000 while WebView reports 0 to 100, so the
					// value is scaled, e.g. 45 becomes 4500.
					setProgress(progress * 100)
					// Shows the bar again when a new load starts after an earlier one hid it at
					// 100.
					if (progress < 100 && Pbar.getVisibility() == View.GONE) {
						Pbar.setVisibility(View.VISIBLE)
					}
					Pbar.setProgress(progress)
					if (progress == 100) {
						Pbar.setVisibility(View.GONE)
					}
				}

				override fun onReceivedTitle(view: WebView, title: String) {
					super.onReceivedTitle(view, title)
					this@WebViewForAUrl.title = title
				}


			})
			webv!!.setWebViewClient(object : WebViewClient() {
				// Returns true for every URL, so the WebView never navigates by itself: the first
				// two prefixes each start an activity with its own action and the URL as data, the
				// next two are loaded into the same view, and any other URL is ignored.
				override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
					if (url.startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vy"))) {
						val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt"), Uri.parse(url))
						this@WebViewForAUrl.startActivity(intent)
					} else if (url.startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usru"))) {
						val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uss|"), Uri.parse(url))
						this@WebViewForAUrl.startActivity(intent)
					} else if (url.startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007f{}")) || url.startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uss~"))) {
						view.loadUrl(url)
					}
					return true
				}


				// Load errors are ignored and nothing is shown to the user.
				override fun onReceivedError(view: WebView, errorCode: Int,
											 description: String, failingUrl: String) {
				}

			})

			val window = window
			val layout = window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
			// A URL that already contains the fixed string loads as is; otherwise that string is
			// put in front of it, and a null pageUrl loads nothing.
			if(pageUrl!=null){
				if(pageUrl.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wx~")))
					webv!!.loadUrl(pageUrl)
				else
					webv!!.loadUrl(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wx~") + pageUrl)
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		// Back first walks the WebView history; only when no page is left does the default
		// handling close the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && ownWebView!!.canGoBack()) {
			//true if the key was handled
			if (ownWebView != null) {
				if (ownWebView!!.canGoBack()) {
					ownWebView!!.goBack()
					return true
				}

			}
		}
		return super.onKeyDown(keyCode, event)
	}

	override fun onStart() { //Called at the start of the visible lifetime.
		super.onStart()
		// Checks the connection again each time the activity becomes visible, not only at
		// creation.
		if(!isDataConnected)
		{
			showDialog(0);
		}
	}

	override fun onStop() { //Called when the activity is no longer visible at all.
		super.onStop()
	}

	/**
	 * The Activity caches the dialog built here for id 0 and reuses it on later showDialog(0)
	 * calls; other ids return null.
	 */
	override fun onCreateDialog(id: Int): Dialog? {
		var dialog: Dialog? = null
		when (id) {
			0 -> {
				val builder = AlertDialog.Builder(this)
				builder.setTitle(R.string.settitle)
				builder.setIcon(android.R.drawable.ic_dialog_alert)
				builder.setMessage(R.string.setmessage)
				builder.setPositiveButton(
						resources.getString(R.string.str_OK),
						{ dialogInterface, i ->
							finish() })
				dialog = builder.create()
			}
		}
		return dialog
	}

	override fun onPause() { //Called when the Activity is no longer visible (i.e. when it goes into background)
		super.onPause()
		// clearCache(true) also removes disk files, and clearing history means Back cannot return
		// to earlier pages after the activity resumes.
		if(ownWebView!=null){
			(ownWebView)!!.clearCache(true)
			ownWebView!!.clearHistory()
		}
	}

	override fun onDestroy() {
		// Called just before the Activity is distroyed.
		super.onDestroy()
		(getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as? LocationManager)?.removeUpdates(this)
		if(ownWebView!=null){
			try{
				(ownWebView)!!.destroy()
			}catch (e: Exception){

			}
		}
		// Only drops the shared reference when it still belongs to this instance, so another
		// instance's view is left in place.
		if (webv === ownWebView)
			webv = null

		heading = null


		System.gc()
	}

	override fun onLocationChanged(location: Location) {
		latpoint = location.getLatitude()
		longpoint = location.getLongitude()
	}

	override fun onProviderDisabled(s: String) {
	}

	override fun onProviderEnabled(s: String) {
	}

	override fun onStatusChanged(s: String, i: Int, bundle: Bundle?) {
	}


	protected override fun onResume() { //Called when the activity comes to the foreground
		super.onResume()
	}


	/**
	 * Finishes the activity for any broadcast delivered to it, whatever the intent holds.
	 */
	inner class LogOutReceiver : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			finish()
		}
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		if (webv != null && webv === ownWebView)
			// destroy() uses !!, so the null check just before it is required.
			destroy()
	}

	/**
	 * heading!! requires this to run after onCreate found the header and before onDestroy sets it
	 * to null.
	 */
	private fun typeface() {
		val context = applicationContext
		aleo_bold = Typeface.createFromAsset(context.assets, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fp}r"))
		heading!!.setTypeface(aleo_bold)
	}

	/**
	 * Campain fills keys and values in step, and both lists are handed unchanged to PostDataHelper
	 * together with the URL.
	 */
	inner class CampaignTask(_keys: ArrayList<String>, _values: ArrayList<String>, _url: String) : AsyncTask<String, Void, Boolean>() {

		private var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
		private var url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
		var keys: ArrayList<String> = ArrayList<String>()
		var values: ArrayList<String> = ArrayList<String>()
		internal var error: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

		init {
			keys = _keys
			values = _values
			url = _url

		}

		protected override fun doInBackground(vararg params: String): Boolean? {

			val store: PostDataHelper

			store = PostDataHelper(keys, values, applicationContext)



			// trim with it <= ' ' strips leading and trailing whitespace and control characters
			// before posting; the raw response is then logged.
			response = store.postData(url.trim({ it <= ' ' }))
			mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t|r") + response)
			// A null response yields false; any response that parses as JSON yields true, and when
			// one field does not match the expected text, another field's text is stored in error.
			// A parse failure yields false.
			if (response != null) {
				try {
					val jobject = JSONObject(response)
					if (mAmberUtils.hasStringForKey(jobject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
						return true
					else
						error = mAmberUtils.hasStringForKey(jobject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
					return true
				} catch (e: Exception) {
					mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t}{") + e.message)
					return false
				}

			}
			return false
		}

		/**
		 * The result is passed on to the superclass only; nothing here reads it or error.
		 */
		protected override fun onPostExecute(result: Boolean?) {
			super.onPostExecute(result)
		}
	}

	/**
	 * Each stored token gets Value_key in front of it and falls back to Value_key when missing;
	 * the temp1 key is always added, while its value and the temp pair are added only when those
	 * extras exist.
	 */
	@Throws(JSONException::class)
	private fun Campain() {
		val temp = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu~")
		val temp1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu\u007f")
		val Value_key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

		try {
			val keys: ArrayList<String>
			val values: ArrayList<String>
			keys = ArrayList<String>()
			values = ArrayList<String>()
			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
			values.add(Value_key + settings!!.getString(mAmberUtils.USERTOKEN, Value_key))


			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
			values.add(Value_key + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, Value_key))

			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw}"))
			values.add(Value_key + settings!!.getString(mAmberUtils.PushToken, Value_key))

			keys.add(temp1)
			val value = intent.getStringExtra(temp1)
			if (value != null)
				values.add(value)

			val value1 = intent.getStringExtra(temp)
			if (value1 != null) {
				keys.add(temp)
				values.add(value1)
			}

			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x"))
			// Double.toString gives e.g. "12.5", or "0.0" when no location arrived.
			values.add(latpoint.toString() + Value_key)


			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y"))
			values.add(longpoint.toString() + Value_key)


			// execute() returns at once; any exception while the lists are built is swallowed and
			// nothing is posted.
			val task = CampaignTask(keys, values, mAmberUtils.CAMPAIGN)
			task.execute()

		} catch (e: Exception) {
		}

	}


	/**
	 * With neither provider enabled, or on any exception such as a SecurityException from a
	 * missing permission, the settings alert is shown. Otherwise the preferred provider is
	 * registered and its last known fix used, and the fallback is tried only when that left
	 * location null.
	 */
	internal fun requestLocation() {
		val TAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzr")
		val preferredProvider = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy")
		val fallbackProvider = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux")
		val MSG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrzs")
		val MSG_FALLBACK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{{")
		val MSG_ERROR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr{z")

		// 60 * 1000L is 60000 ms between updates; along with 10 metres of movement, these limits
		// how often the listener is called.
		val MIN_LOCATION_UPDATE = 60 * 1000L
		val MIN_DISTANCE_UPDATE = 10f
		try {
			val lm = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager

			val isFallbackEnabled = lm.isProviderEnabled(fallbackProvider)
			val isPreferredEnabled = lm.isProviderEnabled(preferredProvider)

			mAmberUtils.Logcats(MSG, TAG)

			if (!isFallbackEnabled && !isPreferredEnabled) {
				showSettingsAlert()
			} else {
				if (isPreferredEnabled) {
					lm.requestLocationUpdates(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"), MIN_LOCATION_UPDATE,
							MIN_DISTANCE_UPDATE, this)
					mAmberUtils.Logcats(MSG, MSG)

					if (lm != null) {
						location = lm.getLastKnownLocation(preferredProvider)
						if (location != null) {
							latpoint = location!!.getLatitude()
							longpoint = location!!.getLongitude()
						}
					}
				}

				// Fall back to the second provider only when no location was found yet
				if (isFallbackEnabled && (location == null)) {
					lm.requestLocationUpdates(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"), MIN_LOCATION_UPDATE,
							MIN_DISTANCE_UPDATE, this)
					mAmberUtils.Logcats(MSG, MSG_FALLBACK)

					if (lm != null) {
						location = lm.getLastKnownLocation(fallbackProvider)
						if (location != null) {
							latpoint = location!!.getLatitude()
							longpoint = location!!.getLongitude()
						}
					}
				}

				// Latitude and longitude are joined with no separator between them.
				mAmberUtils.Logcats(MSG, TAG + latpoint.toString() + longpoint.toString())
			}
		} catch(ex: Exception) {
			showSettingsAlert()
			mAmberUtils.Logcats(MSG, MSG_ERROR)
		}
	}

	/**
	 * Built and shown fresh on every call; the positive button starts an activity for a fixed
	 * action and the negative one only cancels.
	 */
	fun showSettingsAlert() {
		val TITLE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrt{")
		val MESSAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zrtz")

		val alertDialog = AlertDialog.Builder(this)
		alertDialog.setTitle(TITLE)
		alertDialog.setMessage(MESSAGE)

		alertDialog.setPositiveButton(
				resources.getString(R.string.str_menu_settings),
				{ dialog, which ->
					val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{ur"))
					this@WebViewForAUrl.startActivity(intent)
				})

		alertDialog.setNegativeButton(resources.getString(R.string.str_Cancel),
				{ dialog, which -> dialog.cancel() })
		alertDialog.show()
	}

	companion object {

		var webv: CustomWebView? = null
		protected var mLoggedOutReceiver: LogOutReceiver? = null
		private val ZOOM_PARAMS = FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)

        /**
         * Throws when webv is null, so callers must check it first, as onDetachedFromWindow does.
         */
        fun destroy() {
            webv!!.destroy()
        }

	}


}
