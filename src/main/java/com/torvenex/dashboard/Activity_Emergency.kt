/*
 * Drives the SOS screen. onCreate loads the cut-off state, the recovery phone, the location and
 * the SOS contacts and message from the stored settings, then hands this activity to a listener
 * class for each tile. Logout and ftn_notify build parallel key/value lists from the stored tokens
 * and vehicle and post them on AsyncTasks. CampaignTask stores the returned cut-off state and
 * closes the screen; CampaignTask1 shows the server's message and closes it. The engine dialogs'
 * pages come from MyPagerAdapter.
 */
package com.torvenex.dashboard

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.renrafen.utils.PostDataHelper
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The family dashboard's SOS screen: message the SOS contacts or notify the security provider,
 * turn the engine off or on after the warning pages and the password, and call the recovery
 * provider, copy the location or report to the provider.
 */
class Activity_Emergency : Activity() {

	/**
	 * Opened in onCreate and dereferenced with !! everywhere, so no method here may run before
	 * onCreate has set it.
	 */
	var settings: SharedPreferences? = null
	val mAmberUtils = AmberUtils()

	var latitude: String? = null
	var longitude: String? = null
	lateinit var _clipboard: ClipboardManager

	/**
	 * Starts from the stored-settings default; onCreate appends each contact's entry to it.
	 */
	var str_sos = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
	var SOSMessage: String? = null
	/**
	 * The number that ShareCall dials.
	 */
	var str_king: String? = null
	/**
	 * Read once in onCreate and handed to both engine listeners, so they keep the value seen at
	 * creation even after CampaignTask stores a new one.
	 */
	var State: String? = null

	// The warning pages of the engine dialogs: the listeners page through array with position.
	var position: Int = 0
	var array: JSONArray? = null
	/**
	 * Dismissed when CampaignTask finishes and when Logout fails.
	 */
	var pd: ProgressDialog? = null
	/**
	 * Built by captureImageInitialization, which must run before the recovery tile can be tapped.
	 */
	private var dialog: AlertDialog? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_emergency)
		settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
		_clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
		// Both values are read only here; a status that CampaignTask stores later is seen on the
		// next creation of this screen.
		State = settings!!.getString(mAmberUtils.getSOS_TeleCutOffStatus(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
		str_king = settings!!.getString(mAmberUtils.getSOS_RecoveryProviderPhone(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
		// Runs before any listener is attached, so latitude and longitude are settled before any
		// option can read them.
		getLocation()

		// The SOS contacts and message come from the stored emergency contacts, as on the circle
		// screens.
		try {
			// A JSONException from a missing key or bad JSON ends the parsing early: str_sos keeps
			// the contacts appended so far, and SOSMessage stays null if the message key is
			// missing.
			val obj = JSONObject(settings!!.getString(mAmberUtils.getEMERGENCYCONTACTS(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!)
			SOSMessage = obj.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
			val keys = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
			// The array is looked up again on every pass. Each contact's entry is followed by the
			// same constant, so the list also ends with it.
			for (i in 0 until obj.getJSONArray(keys).length()) {
				str_sos = (str_sos
						+ obj.getJSONArray(keys).getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
						+ q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
			}
		} catch (e: JSONException) {
		}

		findViewById<View>(R.id.img_emergency_back).setOnClickListener { finish() }
		findViewById<View>(R.id.linear_sos).setOnClickListener(SosMethodClickListener(this))
		findViewById<View>(R.id.linear_engine_off).setOnClickListener(EmergencyStateClickListener(this, State!!))
		findViewById<View>(R.id.linear_engine_on).setOnClickListener(SosClickListener(this, State!!))
		captureImageInitialization()
		// dialog is set by captureImageInitialization above, so !! holds here.
		findViewById<View>(R.id.linear_recovery).setOnClickListener { dialog!!.show() }
	}

	// The recovery provider's options: call, copy the location, report to the provider.
	private fun captureImageInitialization() {
		// The array order sets the index given to the click listener: 0 call, 1 copy location, 2
		// notify the provider.
		val option = arrayOf(resources.getString(R.string.str_Call),
				resources.getString(R.string.str_Copy_Location),
				resources.getString(R.string.str_Notify_Security_Provider))
		val adapter = ArrayAdapter(this, android.R.layout.select_dialog_item, option)
		val builder = AlertDialog.Builder(this)
		builder.setTitle(resources.getString(R.string.str_Via))
		builder.setAdapter(adapter, CaptureImageClickListener(this))
		dialog = builder.create()
	}

	fun ShareCall() {
		try {
			// ACTION_CALL places the call directly; if no app handles it, the exception is
			// swallowed and nothing happens.
			val intent = Intent(Intent.ACTION_CALL)
			intent.data = Uri.parse("tel:" + str_king)
			startActivity(intent)
		} catch (e: ActivityNotFoundException) {
		}
	}

	// Keeps a stored location; otherwise takes the last known one from the location providers
	fun getLocation() {
		latitude = settings!!.getString(mAmberUtils.getMAP_LATITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
		longitude = settings!!.getString(mAmberUtils.getMAP_LONGITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
		// A non-blank stored latitude ends the method and keeps the stored pair, whatever the
		// providers might report.
		if (latitude!!.trim { it <= ' ' }.isNotEmpty()) {
			return
		}
		val permission = android.Manifest.permission.ACCESS_FINE_LOCATION
		if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
			// Without the permission this only asks for it and returns, so latitude and longitude
			// keep the stored values until getLocation runs again.
			ActivityCompat.requestPermissions(this, arrayOf(permission), 0)
			return
		}
		val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
		var best: Location? = null
		// Checks only enabled providers and keeps the last fix with the smallest accuracy radius.
		// If no provider has a fix, the stored values stay.
		for (provider in lm.getProviders(true)) {
			val loc = lm.getLastKnownLocation(provider) ?: continue
			if (best == null || loc.accuracy < best.accuracy) best = loc
		}
		if (best != null) {
			latitude = best.latitude.toString()
			longitude = best.longitude.toString()
		}
	}

	@Throws(JSONException::class)
	fun Logout(password: String, status: String) {
		// Each stored value is sent as this default followed by the setting, or by the default
		// again when the setting is missing.
		val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
		try {
			// Parallel lists: the i-th key names the i-th value, so every add to one must be
			// matched in the other.
			val keys = ArrayList<String>()
			val values = ArrayList<String>()
			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
			values.add(logTag + settings!!.getString(mAmberUtils.getUSERTOKEN(), logTag))
			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
			values.add(logTag + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), logTag))
			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
			values.add(logTag + settings!!.getString(mAmberUtils.getVINNUMBER(), logTag))
			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
			// The password and the status go out exactly as the caller gave them.
			values.add(password)
			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
			values.add(status)
			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
			values.add(logTag + settings!!.getString(mAmberUtils.getLANGUAGE(), logTag))
			// Both the on and the off command post to the same engine-start URL; only the status
			// value tells them apart.
			CampaignTask(keys, values, mAmberUtils.getENGINE_START()).execute()
		} catch (e: Exception) {
			pd!!.dismiss()
		}
	}

	@Throws(JSONException::class)
	fun ftn_notify(status: String, txt: String, types: String) {
		val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
		try {
			val keys = ArrayList<String>()
			val values = ArrayList<String>()
			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
			values.add(logTag + settings!!.getString(mAmberUtils.getUSERTOKEN(), logTag))
			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
			values.add(logTag + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), logTag))
			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
			values.add(logTag + settings!!.getString(mAmberUtils.getVINNUMBER(), logTag))
			CampaignTask1(keys, values, txt, types).execute()
		} catch (e: Exception) {
		}
	}

	// Sends the engine command; on success stores the new cut-off state and closes the screen.
	inner class CampaignTask(private val keys: ArrayList<String>, private val values: ArrayList<String>, private val _url: String) : AsyncTask<String, Void, Boolean>() {
		/**
		 * Kept so that onPostExecute can parse the same reply again.
		 */
		private var response: String? = null

		override fun doInBackground(vararg params: String): Boolean? {
			// Runs off the UI thread.
			response = PostDataHelper(keys, values, applicationContext).postData(_url.trim { it <= ' ' })
			mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + response)
			try {
				if (response != null) {
					val obj = JSONObject(response!!)
					// Success means the status field equals the success constant, ignoring case; a
					// null reply, bad JSON or any other status gives false.
					return mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)
				}
			} catch (e: Exception) {
			}
			return false
		}

		override fun onPostExecute(result: Boolean?) {
			super.onPostExecute(result)
			if (pd != null) {
				pd!!.dismiss()
			}
			// doInBackground always returns a non-null Boolean, so !! holds here.
			if (result!!) {
				val obj = JSONObject(response!!)
				// commit writes the new status synchronously before finish, so a screen opened
				// next reads it.
				settings!!.edit().putString(mAmberUtils.getSOS_TeleCutOffStatus(),
						mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))).commit()
				Toast.makeText(applicationContext, mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu")), Toast.LENGTH_SHORT).show()
				finish()
			} else {
				// The screen stays open after a failure so the user can try again.
				Toast.makeText(applicationContext, "Request failed. Please try again.", Toast.LENGTH_SHORT).show()
			}
		}
	}

	// Sends the SOS notification; on success shows the server's message and closes the screen.
	inner class CampaignTask1(private val keys: ArrayList<String>, private val values: ArrayList<String>, private val _url: String, private val _types: String) : AsyncTask<String, Void, Boolean>() {
		private var response: String? = null

		override fun doInBackground(vararg params: String): Boolean? {
			response = PostDataHelper(keys, values, applicationContext).postData(_url.trim { it <= ' ' })
			// _types only labels the logged reply.
			mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), _types + response)
			try {
				if (response != null) {
					val obj = JSONObject(response!!)
					return mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)
				}
			} catch (e: Exception) {
			}
			return false
		}

		override fun onPostExecute(result: Boolean?) {
			super.onPostExecute(result)
			// On failure nothing is shown and the screen stays open.
			if (result!!) {
				Toast.makeText(applicationContext, mAmberUtils.hasStringForKey(JSONObject(response!!), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu")), Toast.LENGTH_SHORT).show()
				finish()
			}
		}
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish()
		}
		// The key is still passed to the superclass after finish.
		return super.onKeyDown(keyCode, event)
	}

	// One warning text a page of the engine dialogs.
	inner class MyPagerAdapter(context: Context, private val arry: List<String?>) : PagerAdapter() {
		override fun getCount(): Int {
			return arry.size
		}

		override fun destroyItem(container: View, position: Int, `object`: Any) {
			(container as ViewPager).removeView(`object` as View)
		}

		override fun instantiateItem(container: View, position: Int): Any {
			// A new page is inflated for every position and removed again in destroyItem, so pages
			// are never reused.
			val view = LayoutInflater.from(this@Activity_Emergency).inflate(R.layout.pager_text, null, false)
			val tv = view.findViewById<View>(R.id.tv_text) as TextView
			tv.text = arry[position]
			(container as ViewPager).addView(view, 0)
			return view
		}

		override fun isViewFromObject(view: View, `object`: Any): Boolean {
			// Each page's key object is the view that instantiateItem returned.
			return view === `object`
		}

		/**
		 * Saves nothing, so the pager restores no state after recreation.
		 */
		override fun saveState(): Parcelable? {
			return null
		}
	}
}
