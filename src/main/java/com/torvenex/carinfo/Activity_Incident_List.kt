/*
 * Loads the incident reports for the stored account into a themed list screen, with a back control
 * and a control that opens the incident form. onCreate applies the saved theme, reads the stored
 * tokens, VIN and language, and wires both controls. Each onResume starts a new IncidentList task,
 * and onPause cancels it. The task posts the tokens and language to the incident-report endpoint
 * off the main thread and turns each returned incident into a string map in its own rows list.
 * Only onPostExecute copies those rows into incidentlist and hands them, with the server time, to
 * IncidentListAdapter; a failed request, a non-matching status or a parse error shows a toast and
 * closes the screen.
 */
package com.torvenex.carinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.dashboard.Activity_Incident_Form
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import org.json.JSONObject

class Activity_Incident_List : Activity() {

	internal var incidentmap: HashMap<String,String> = HashMap()
	/**
	 * Created in the task's onPreExecute and dismissed either by onPostExecute or by onPause,
	 * whichever runs first.
	 */
	private var mProgressHUD: ProgressHUD? = null

	private var incidentlist_listview: ListView? = null
	private var title_incident: RelativeLayout? = null
	private var incident_list_back: TextView? = null
	private var incident_add: TextView? = null

	private var adap: IncidentListAdapter? = null
	/**
	 * Holds only the most recent task so onPause can cancel it; each onResume replaces it with a
	 * new one.
	 */
	private var incident_log: AsyncTask<String, Void, Boolean>? = null

	/**
	 * Backing list for the adapter; it is replaced only after a successful fetch, so a failed or
	 * cancelled fetch never leaves half-built rows in it.
	 */
	private val incidentlist = ArrayList<HashMap<String, String>>()

	/**
	 * Starts as the default string and is overwritten by the time field of a successful response
	 * before it is passed to the adapter.
	 */
	private var ServerCurrentTime: String = StringDecryptor.decrypt("}z{")

	private var count_zero: String?=null
	private var currencyCode: String?=null
	private var error_msg: String?=null

	private lateinit var settings: SharedPreferences
	private var AccessToken: String? = null
	private var UserToken: String? = null
	private var VinNumber: String? = null
	val mAmberUtils = AmberUtils()
	/**
	 * True on API 19 and below, which selects the incident_list_k layout instead of incident_list.
	 */
	val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

	override fun onCreate(icicle: Bundle?) {
		// settings is lateinit, so it must be assigned here before any preference is read; reading
		// it earlier would throw.
		settings = getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)

		// Used as the fallback for every preference read and as the prefix of every posted value.
		val defaultValue: String=StringDecryptor.decrypt("}z{")


		val blackTheme = StringDecryptor.decrypt("}{q|")
		val blueTheme = StringDecryptor.decrypt("t|u")
		val orangeTheme = StringDecryptor.decrypt("z{uz")
		val pinkTheme = StringDecryptor.decrypt("x\u007fr{")
		val greenTheme = StringDecryptor.decrypt("z{u\u007f")

		// setTheme runs before super.onCreate and setContentView so the inflated views pick up the
		// style; a stored value that matches none of the five names falls through to
		// Default_Theme.
		if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! == blackTheme)
			setTheme(R.style.Block_Theme)
		else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! == greenTheme)
			setTheme(R.style.Green_Theme)
		else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! == pinkTheme)
			setTheme(R.style.Pink_Theme)
		else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! == orangeTheme)
			setTheme(R.style.Orange_Theme)
		else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! == blueTheme)
			setTheme(R.style.Blue_Theme)
		else
			setTheme(R.style.Default_Theme)

		super.onCreate(icicle)

		if (isKitKat) {
			setContentView(R.layout.incident_list_k)
		} else {
			setContentView(R.layout.incident_list)
		}

		incidentlist_listview = findViewById<View>(R.id.incidentlist_listview) as ListView
		incident_list_back = findViewById<View>(R.id.incident_list_back) as TextView
		incident_add = findViewById<View>(R.id.incident_add) as TextView
		title_incident = findViewById<View>(R.id.title_incident) as RelativeLayout

		// Header background follows the same theme value as the chain above, so a theme added to
		// one chain must also be added to the other.
		if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! == blackTheme)
			title_incident!!.setBackgroundResource(R.drawable.black_header)
		else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! == greenTheme)
			title_incident!!.setBackgroundResource(R.drawable.green_header)
		else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! == pinkTheme)
			title_incident!!.setBackgroundResource(R.drawable.pink_header)
		else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! == orangeTheme)
			title_incident!!.setBackgroundResource(R.drawable.orange_header)
		else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! == blueTheme)
			title_incident!!.setBackgroundResource(R.drawable.blue_header)
		else
			title_incident!!.setBackgroundResource(R.drawable.header_store)

		// The tokens, VIN and language key are read once here; a change to them while this
		// activity is alive is not seen until it is created again.
		AccessToken = settings.getString(mAmberUtils.AMBERAUTHTOKEN, defaultValue)
		UserToken = settings.getString(mAmberUtils.USERTOKEN, defaultValue)
		VinNumber = settings.getString(mAmberUtils.VINNUMBER, defaultValue)

		val connected = mAmberUtils.isDataConnected(applicationContext)

		// Without a connection, the no-connection alert is shown but onCreate goes on, and the fetch
		// in onResume still runs.
		if (!connected)
			mAmberUtils.InternetAlert(this)

		incident_list_back!!.setOnClickListener { finish() }
		// After the form closes and this screen resumes, onResume fetches again, so a newly added
		// incident shows up without extra code.
		incident_add!!.setOnClickListener {
			val intent = Intent(applicationContext, Activity_Incident_Form::class.java)
			startActivity(intent)
		}
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, not only the first, so returning from another screen always
		// reloads the list.
		incident_log = IncidentList().execute()
	}

	override fun onPause() {
		// cancel(false) does not interrupt the request already in progress, but a cancelled
		// AsyncTask calls onCancelled instead of onPostExecute, so its rows are never applied.
		incident_log?.cancel(false)
		// Dismissing here keeps the loading dialog from staying up after the screen is paused,
		// because onPostExecute will not run for the cancelled task.
		if (mProgressHUD?.isShowing == true) {
			mProgressHUD!!.dismiss()
		}
		super.onPause()
	}

	/**
	 * An inner class so it can read the activity's tokens and settings and write incidentlist and
	 * ServerCurrentTime; each execute uses a new instance, so keys, values and rows start empty.
	 */
	inner class IncidentList : AsyncTask<String, Void, Boolean>() {
		/**
		 * keys and values are parallel lists: the entry at index i of keys names the entry at
		 * index i of values when PostDataHelper builds the request.
		 */
		internal var keys: ArrayList<String> = ArrayList<String>()
		internal var values: ArrayList<String> = ArrayList<String>()
		/**
		 * Filled on the background thread and read only in onPostExecute, which runs on the main
		 * thread after doInBackground returns.
		 */
		internal var rows = ArrayList<HashMap<String, String>>()

		override fun onPreExecute() {

			mProgressHUD = ProgressHUD.show(
				this@Activity_Incident_List,
				resources.getString(R.string.str_Loading_dot),
				true,
				true
			)
			mProgressHUD!!.setCancelable(false)
		}

		/**
		 * Returns true only when the response parses and its status matches; every other path
		 * returns false, and the caller treats false as a failed load.
		 */
		override fun doInBackground(vararg params: String): Boolean? {

			val accessTokenKey = StringDecryptor.decrypt("us{y")
			val userTokenKey   = StringDecryptor.decrypt("usz~")

			val defaultValue=StringDecryptor.decrypt("}z{")


			rows.clear()
			try {
				keys.add(userTokenKey)
				// Each value is the default string followed by the stored value; Kotlin string
				// concatenation writes a null token as the text null.
				values.add(defaultValue + UserToken)
				keys.add(accessTokenKey)
				values.add(defaultValue + AccessToken)
				keys.add(StringDecryptor.decrypt("urrx"))
				values.add(defaultValue + settings.getString(mAmberUtils.LANGUAGE, defaultValue))

				val helper = PostDataHelper(keys, values, applicationContext)
				// The trim lambda removes leading and trailing characters at or below a space,
				// such as spaces, tabs and newlines, from the endpoint before posting.
				val incident_details = helper.postData(mAmberUtils.GET_INCIDENT_REPORT.trim { it <= ' ' })

				if (incident_details != null) {

					mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), incident_details)

					val objects = JSONObject(incident_details)

					// The status is compared ignoring case, so a difference only in letter case
					// still counts as a match; any other status returns false.
					val Incident_status = mAmberUtils.hasStringForKey(objects, StringDecryptor.decrypt("uszt"))

					if (Incident_status.equals(StringDecryptor.decrypt("u\u007fw{"), ignoreCase = true)) {
						// When the response has no incident array, no rows are added and the
						// method still returns true.
						var Incident_details = mAmberUtils.hasArrayForKey(objects, StringDecryptor.decrypt("~|r\u007f"))
						// Written on the background thread before the rows are built; the adapter
						// reads it later on the main thread in onPostExecute.
						ServerCurrentTime = mAmberUtils.hasStringForKey(objects, StringDecryptor.decrypt("}{wyr"))

						if (Incident_details != null) {
							// incidentlist.size here is still the previous result's size, because
							// the list is replaced only in onPostExecute.
							mAmberUtils.Logcats(StringDecryptor.decrypt("}xv|x"), StringDecryptor.decrypt("}xv|\u007f") + incidentlist.size + StringDecryptor.decrypt("}xv|~") + Incident_details.length())
							// Each array element becomes one map; if an element is not a JSON
							// object, getJSONObject throws, the catch returns false, and the rows
							// built so far are discarded.
							for (i in 0 until Incident_details.length()) {
								val map = HashMap<String,String>()
								val incidentObj = Incident_details.getJSONObject(i)

								// Copy the incident's fields into the row map; a few are stored under a different key
								map[StringDecryptor.decrypt("}{wyz")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{wyz"))
								map[StringDecryptor.decrypt("}{uxr")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{uxr"))
								// The same two keys that name the posted tokens are also read from
								// each incident object.
								map[accessTokenKey]    = mAmberUtils.hasStringForKey(incidentObj, accessTokenKey)
								map[userTokenKey]      = mAmberUtils.hasStringForKey(incidentObj, userTokenKey)
								map[StringDecryptor.decrypt("}{u|\u007f")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u|\u007f"))
								map[StringDecryptor.decrypt("}{u~s")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u~s"))
								map[StringDecryptor.decrypt("}{u||")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u||"))
								map[StringDecryptor.decrypt("}{u}{")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u}{"))
								map[StringDecryptor.decrypt("}{u|r")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u|r"))
								map[StringDecryptor.decrypt("}{u|s")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u|s"))
								map[StringDecryptor.decrypt("}{u}z")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u}z"))
								map[StringDecryptor.decrypt("}{u}y")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u}y"))
								map[StringDecryptor.decrypt("u|t{")]  = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("u|t{"))
								map[StringDecryptor.decrypt("}{uxx")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{uxx"))
								map[StringDecryptor.decrypt("}{ux\u007f")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{ux\u007f"))
								map[StringDecryptor.decrypt("}{ux~")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{ux~"))
								map[StringDecryptor.decrypt("}{u}\u007f")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u}\u007f"))
								map[StringDecryptor.decrypt("}{u}r")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u}r"))
								map[StringDecryptor.decrypt("}{u}~")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u}~"))
								map[StringDecryptor.decrypt("u\u007fz")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("u\u007fz"))
								map[StringDecryptor.decrypt("}{u}}")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u}}"))
								map[StringDecryptor.decrypt("}{u}|")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u}|"))
								map[StringDecryptor.decrypt("}{u}s")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u}s"))
								map[StringDecryptor.decrypt("}{u~{")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u~{"))
								map[StringDecryptor.decrypt("}{u~z")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u~z"))
								map[StringDecryptor.decrypt("}{u~y")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u~y"))
								map[StringDecryptor.decrypt("}{u~x")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u~x"))
								map[StringDecryptor.decrypt("}{u~s")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u~s"))
								map[StringDecryptor.decrypt("}{u~|")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u~|"))
								map[StringDecryptor.decrypt("}{wuy")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{wuy"))
								map[StringDecryptor.decrypt("}{u~r")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u~r"))
								map[StringDecryptor.decrypt("}{u~\u007f")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u~\u007f"))
								map[StringDecryptor.decrypt("}{tu}")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{tu}"))
								map[StringDecryptor.decrypt("}{tu~")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{tu~"))
								map[StringDecryptor.decrypt("}{tu|")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{tu|"))
								map[StringDecryptor.decrypt("}{u|y")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u|y"))
								map[StringDecryptor.decrypt("}{u|z")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u|z"))
								map[StringDecryptor.decrypt("}{u|x")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u|x"))
								map[StringDecryptor.decrypt("}{tu|")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{tu|"))
								map[StringDecryptor.decrypt("}{tus")]   = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{tus"))
								map[StringDecryptor.decrypt("}{tur")]   = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{tur"))
								map[StringDecryptor.decrypt("}{tuy")]   = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{tuy"))
								map[StringDecryptor.decrypt("}{u\u007f{")]   = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u\u007f{"))
								map[StringDecryptor.decrypt("}{ux}")]   = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{ux}"))
								map[StringDecryptor.decrypt("}{ux|")]   = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{ux|"))
								map[StringDecryptor.decrypt("}{u\u007fy")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}zr|x"))
								map[StringDecryptor.decrypt("}{wyy")]   = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{wyy"))
								map[StringDecryptor.decrypt("}{uxs")]   = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{uxs"))
								map[StringDecryptor.decrypt("}{u\u007fz")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u\u007fz"))
								map[StringDecryptor.decrypt("}{u\u007f\u007f")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}zr|\u007f"))
								map[StringDecryptor.decrypt("}{u\u007f~")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}zr|~"))
								map[StringDecryptor.decrypt("}{u\u007fx")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}zr|}"))
								map[StringDecryptor.decrypt("}{u|{")]   = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u|{"))
								map[StringDecryptor.decrypt("}{u}x")]   = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u}x"))
								map[StringDecryptor.decrypt("}{tu\u007f")] = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{tu\u007f"))
								map[StringDecryptor.decrypt("}{tux")]   = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{tux"))
								map[StringDecryptor.decrypt("}{u~~")]   = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u~~"))
								map[StringDecryptor.decrypt("}{u~}")]   = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u~}"))
								map[StringDecryptor.decrypt("}{u|~")]   = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u|~"))
								map[StringDecryptor.decrypt("}{u|}")]   = mAmberUtils.hasStringForKey(incidentObj, StringDecryptor.decrypt("}{u|}"))
								// A row is added only after all its fields are copied, so rows
								// never contains a partly filled map.
								rows.add(map)
							}
						}
					} else {
						return false
					}
				} else {
					return false
				}
			} catch (e: Exception) {
				// Any failure while posting or parsing, such as a network or JSON error, ends in
				// the same toast-and-finish path as a bad status.
				return false
			}

			return true
		}

		override fun onPostExecute(resp: Boolean?) {
			// mProgressHUD is non-null here because onPreExecute always runs before onPostExecute
			// for the same task.
			if (mProgressHUD!!.isShowing) {
				mProgressHUD!!.dismiss()
			}
			// resp cannot be null, because every return in doInBackground is true or false.
			if (resp!!) {
				// Clearing and refilling keeps the same list object, so the adapter created below
				// is given the current contents.
				incidentlist.clear()
				incidentlist.addAll(rows)
				// With zero rows the list is emptied but no new adapter is set, so an adapter from
				// an earlier load stays attached to the now-empty list.
				if (incidentlist.size > 0) {
					// A new adapter is built on every successful non-empty load, with the server
					// time from this response.
					adap = IncidentListAdapter(applicationContext, incidentlist, settings,ServerCurrentTime)
					incidentlist_listview!!.adapter = adap

					mAmberUtils.Logcats(StringDecryptor.decrypt("}xutr"), incidentlist.toString())
				}
			} else {
				// On failure the user gets a long toast and the screen closes; there is no retry
				// from this screen.
				Toast.makeText(applicationContext, resources.getString(R.string.str_no_dattaaa), Toast.LENGTH_LONG).show()
				finish()
			}
		}
	}
}
