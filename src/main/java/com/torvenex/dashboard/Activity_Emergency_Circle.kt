/*
 * Shows an emergency menu whose four items appear through a circular reveal and send every tap
 * into menuActionFun. onCreate must run first: it loads the private preferences into settings,
 * which every other method reads, builds the recovery chooser in dialog, resolves latitude and
 * longitude, and parses the stored contacts JSON into the SMS recipients and message texts.
 * menuActionFun branches on DeviceType, the stored device category and the tapped item, then opens
 * a chooser, an SMS, dial or incident-form intent, or a paged warning dialog whose last page takes
 * a password. That password goes through Logout to a CampaignTask, which posts on a background
 * thread and, on a success status, stores the returned engine state and finishes the activity.
 */
package com.torvenex.dashboard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.renrafen.utils.NonSwipeableViewPager
import com.renrafen.utils.PostDataHelper
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Activity_Emergency_Circle : Activity()
{

	/**
	 * Text sent as the SMS body to the SOS contacts; read from the stored contacts JSON in
	 * onCreate and left null if parsing throws before that field is reached.
	 */
	internal var SOSMessage: String? = null

	/**
	 * Kept as strings; getLocation first takes them from stored map preferences and replaces them
	 * with a last-known fix only when no usable stored latitude exists; they are later joined as
	 * "latitude,longitude" for the clipboard and ShareMessage.
	 */
	internal var latitude: String? = null
	internal var longitude: String? = null
	/**
	 * Assigned only by getLocation once it gets past the stored-location check; MyLocationListener
	 * reads it, so that path must have run before a fix arrives or the lateinit access throws.
	 */
	internal lateinit var lm: LocationManager
	/**
	 * Shows engine_off or engine_on depending on how State compares; set in onCreate and again in
	 * menuActionFun.
	 */
	lateinit var engineImg: ImageView

	var mHandler: Handler? = null

	/**
	 * Recovery chooser built once by captureImageInitialization in onCreate; menuActionFun shows
	 * it for the recovery item, and CampaignTask dismisses it before finishing.
	 */
	var dialog: AlertDialog? = null
	/**
	 * Recipient string for the SOS SMS: onCreate appends each contact's field plus a separator to
	 * this starting value, and menuActionFun puts the result after "sms:".
	 */
	internal var str_sos = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
	/**
	 * Opening text of the message ShareMessage builds in front of the coordinates.
	 */
	internal var str_kingmsg: String? = null
	internal var KingAlarmImage: String? = null
	internal var KingAlarmText: String? = null
	/**
	 * Recovery provider phone appended to the URIs in ShareCall and ShareMessage; menuActionFun
	 * reloads it from preferences just before showing the recovery chooser.
	 */
	internal var str_king: String? = null
	/**
	 * Read once in onCreate; comparing it with a fixed value selects the first top-level branch
	 * both in onCreate and in menuActionFun.
	 */
	internal var DeviceType: String? = null
	/**
	 * Engine cut-off status read once in onCreate. CampaignTask writes a new value only to
	 * preferences and then finishes the activity, so this field is not refreshed in place.
	 */
	internal var State: String? = null
	private var myAnim: Animation? = null
	private var myAnim2: Animation? = null
	private var myAnim21: Animation? = null
	private var myAnim3: Animation? = null
	private var myAnim32: Animation? = null
	/**
	 * Held as a single instance so that removeUpdates in onLocationChanged refers to the same
	 * listener object.
	 */
	private val locListener = MyLocationListener()


	var asynrecoverycode: AsyncTask<String, Void, Boolean>? = null
	/**
	 * Progress dialog created by the warning dialog's last-page action right before Logout;
	 * CampaignTask, CampaignTask1 and the catch in Logout dismiss it.
	 */
	private var pd: ProgressDialog? = null
	lateinit var _clipboard: ClipboardManager
	/**
	 * Current page of whichever warning dialog is open; each such dialog resets it to 0, and its
	 * Next button compares it with the last index of array.
	 */
	internal var position: Int = 0
	/**
	 * Pages of the open warning dialog, parsed from a preference; its last index decides when Next
	 * submits and when the password field shows.
	 */
	internal var array: JSONArray? = null
	lateinit var root_circle: LinearLayout
	lateinit var sos_close: ImageView
	lateinit var menu_sos: LinearLayout
	lateinit var menu_recovery: LinearLayout
	lateinit var menu_engine: LinearLayout
	lateinit var menu_report: LinearLayout
	/**
	 * Private preferences named by getPreferenceName; assigned at the start of onCreate, and every
	 * later read goes through it with !!.
	 */
	var settings: SharedPreferences? = null
	private var mDialog: AlertDialog? = null
	/**
	 * Tapping this container behaves like tapping the close icon.
	 */
	private var llt_emergency: LinearLayout? = null
	/**
	 * Supplies the preference file name, the preference keys, the request URLs and the logging
	 * used throughout this class.
	 */
	val mAmberUtils = AmberUtils()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_emergency_circle)
		root_circle = findViewById<View>(R.id.root_circle) as LinearLayout
		sos_close = findViewById<View>(R.id.sos_menu_img) as ImageView
		menu_sos = findViewById<View>(R.id.linear_sos) as LinearLayout
		menu_recovery = findViewById<View>(R.id.linear_recovery) as LinearLayout
		menu_engine = findViewById<View>(R.id.linear_engine) as LinearLayout
		menu_report = findViewById<View>(R.id.linear_report) as LinearLayout
		// Everything starts hidden so that revealFab, called from onResume, can make the menu
		// appear with the reveal animation.
		root_circle!!.visibility = View.INVISIBLE
		menu_sos!!.visibility = View.INVISIBLE
		menu_recovery!!.visibility = View.INVISIBLE
		menu_engine!!.visibility = View.INVISIBLE
		menu_report!!.visibility = View.INVISIBLE
		engineImg = findViewById<View>(R.id.engine_img) as ImageView
		llt_emergency = findViewById<View>(R.id.llt_emergency) as LinearLayout?
		_clipboard = this.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as ClipboardManager
		settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
		// DeviceType and State are read once here; later branches in this class use these cached
		// copies rather than fresh preference reads.
		DeviceType = settings!!.getString(mAmberUtils.getSOS_DEVICETYPE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
		State = settings!!.getString(mAmberUtils.getSOS_TeleCutOffStatus(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
		// Only collapses the circle; the activity stays open.
		sos_close.setOnClickListener( {
			hideFab()
		})
		// Each item passes its own hint value; menuActionFun compares the hint with its local
		// values to choose the action, so these arguments and those locals must stay in step.
		menu_sos!!.setOnClickListener({ menuActionFun(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) })
		menu_engine!!.setOnClickListener({ menuActionFun(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) })
		menu_recovery!!.setOnClickListener({ menuActionFun(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) })
		menu_report!!.setOnClickListener({ menuActionFun(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) })
		// Must follow the settings assignment because it reads the stored recovery code, and runs
		// here so dialog exists before any menu tap can show it.
		captureImageInitialization()
		// Also needs settings, because the stored map coordinates are checked before any location
		// provider.
		getLocation()
		str_king = settings!!.getString(mAmberUtils.getSOS_RecoveryProviderPhone(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
		try {
			// Parses the stored contacts JSON; a JSONException anywhere in this block is
			// swallowed, leaving every field not yet assigned at its previous value, for example
			// SOSMessage stays null when its key is missing.
			val obj = JSONObject(
					settings!!.getString(mAmberUtils.getEMERGENCYCONTACTS(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
			str_kingmsg = obj.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
			KingAlarmText = obj.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
			KingAlarmImage = obj.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
			SOSMessage = obj.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
			val keys = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
			// getJSONArray throws JSONException for a missing or non-array key, so that case ends
			// in the catch below rather than skipping this block.
			if (obj.getJSONArray(keys) != null) {
				if (obj.getJSONArray(keys).length() > 0) {
					// Each contact adds its field value followed by a separator; with contacts A
					// and B the result is the starting value, then A, separator, B, separator.
					for (i in 0 until obj.getJSONArray(keys).length()) {
						str_sos = (str_sos
								+ obj.getJSONArray(keys).getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
								+ q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
					}
				} else {
					// With an empty array, getJSONObject(0) throws JSONException, which the catch
					// below absorbs, and str_sos keeps its starting value.
					str_sos = obj.getJSONArray(keys).getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
				}
			}

		} catch (e3: JSONException) {
		}

		// performClick runs the close icon's own listener, so both paths stay identical.
		llt_emergency!!.setOnClickListener(){
			sos_close!!.performClick()
		}

		// commit writes synchronously on the main thread; the flag is set to true every time this
		// screen is created.
		settings!!.edit().putBoolean(mAmberUtils.getHELP_UPDATE(), true).commit()

		settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
		// With the matching DeviceType the engine icon follows State; otherwise the stored device
		// category decides whether three items or only the engine item are hidden.
		if (DeviceType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
			if (State == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
				engineImg.setImageResource(R.drawable.engine_off)
			} else {
				engineImg.setImageResource(R.drawable.engine_on)
			}
		} else {
			if ((settings!!.getString(mAmberUtils.getDEVICECATEGORY(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
				menu_report!!.visibility = View.INVISIBLE
				menu_engine!!.visibility = View.INVISIBLE
				menu_recovery!!.visibility = View.INVISIBLE
			} else {
				menu_engine!!.visibility = View.INVISIBLE
			}
		}
		myAnim = AnimationUtils.loadAnimation(this, R.anim.dashboard_bounce)
		myAnim2 = AnimationUtils.loadAnimation(this, R.anim.move)
		myAnim3 = AnimationUtils.loadAnimation(this, R.anim.moveleft)
		myAnim21 = AnimationUtils.loadAnimation(this, R.anim.movetop)
		myAnim32 = AnimationUtils.loadAnimation(this, R.anim.movebottom)

	}

	override fun onResume() {
		super.onResume()
		Handler()
		// isShown is false while root_circle is INVISIBLE, which is both its initial state and the
		// state hideFab leaves, so the menu reveals again on each resume after a collapse.
		if (!root_circle!!.isShown) {
			revealFab()
		}
	}

	/**
	 * Builds but does not show the recovery chooser: item 0 dials, item 1 copies the coordinates,
	 * item 2 sends ShareMessage, and any other index toasts the recovery code.
	 */
	private fun captureImageInitialization() {

		// Captured when the dialog is built; the toast shows this value even if the preference
		// changes afterwards, as ResetRecoveryCode does.
		val KingAlamLocation = settings!!.getString(mAmberUtils.getSOS_RECOVERY_CODE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
		// list of app items in dialog pop up
		val appName = arrayOf(resources.getString(R.string.str_Call), resources.getString(R.string.str_Copy_Location),
				resources.getString(R.string.str_Notify_Security_Provider), resources.getString(R.string.str_recovery_code))

		val adapter = ArrayAdapter(this,
				android.R.layout.select_dialog_item, appName)

		// alert dialog pop up
		val builder = AlertDialog.Builder(this)
		builder.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
		// Not cancelable, so back does not dismiss the dialog; the key listener finishes the whole
		// activity on back and returns false so normal key handling still continues.
		builder.setCancelable(false)
		builder.setOnKeyListener(object : DialogInterface.OnKeyListener {
			override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					finish()
				}
				return false
			}
		})

		builder.setAdapter(adapter, object : DialogInterface.OnClickListener {
			override fun onClick(dialogInterface: DialogInterface, item: Int) {
				when (item) {
					0 -> ShareCall()
					// Builds a plain-text clip from the Kotlin template, for example latitude
					// "12.5" and longitude "77.1" give "12.5,77.1"; a null field appears as
					// "null".
					1 -> _clipboard.setPrimaryClip(ClipData.newPlainText(null, "$latitude,$longitude"))
					2 -> ShareMessage()
					else -> Toast.makeText(applicationContext, KingAlamLocation, Toast.LENGTH_LONG).show()
				}
			}
		})
		dialog = builder.create()

	}

	/**
	 * Starts an intent whose action and URI prefix come from ic901dmpd6mavaekekqhjnmqm7, addressed
	 * to str_king, with an extra made of str_kingmsg followed by the coordinates twice, each pair
	 * written as latitude, comma, longitude between separator pieces.
	 */
	private fun ShareMessage() {
		val smsIntent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
		// str_king!! throws NullPointerException if no phone was stored, and startActivity here
		// has no catch for ActivityNotFoundException.
		smsIntent.data = Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + str_king!!)
		smsIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), (str_kingmsg
				+ q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + latitude + ',' + longitude + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
				+ latitude + ',' + longitude + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
		startActivity(smsIntent)
	}

	/**
	 * Checks a permission first; when it is not yet granted the request is made with code 0 and
	 * nothing is dialed, and nothing in this class repeats the call after the grant, so the user
	 * has to tap again.
	 */
	fun ShareCall() {
		val perm = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		try {
			if (ContextCompat.checkSelfPermission(this,
							perm) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, arrayOf(perm),
						0)
			} else {
				// Intent action and URI prefix come from ic901dmpd6mavaekekqhjnmqm7; a missing
				// handler raises ActivityNotFoundException, which the catch below swallows without
				// feedback.
				val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
				intent.data = Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + str_king!!)
				startActivity(intent)
			}
		} catch (e: android.content.ActivityNotFoundException) {
		}

	}

	// Keeps a stored location; otherwise takes the last known one from the location providers
	fun getLocation() {
		val fine = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		val coarse = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		latitude = settings!!.getString(mAmberUtils.getMAP_LATITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
		longitude = settings!!.getString(mAmberUtils.getMAP_LONGITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
		// Returns early only when the stored latitude differs from the default value and is not
		// blank; trim with it <= ' ' strips spaces and control characters, so "  " counts as
		// blank. The stored longitude is taken without a check of its own.
		if (latitude != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") && latitude!!.trim { it <= ' ' }.isNotEmpty()) {
			return
		}
		val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
		var isNetworkEnabled = false
		var isGpsEnabled = false
		try {
			// The service name comes from ic901dmpd6mavaekekqhjnmqm7; this is the only assignment
			// of lm.
			lm = this.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as LocationManager
			isNetworkEnabled = lm!!.isProviderEnabled(coarse)
			isGpsEnabled = lm!!.isProviderEnabled(fine)
			var locationCoarse: Location? = null
			var locationFine: Location? = null
			mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + isNetworkEnabled)
			mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + isGpsEnabled)
			// One permission guards both providers. If it is missing, requestPermissions only
			// starts an asynchronous prompt, so this call reads no fix and, with both fixes null,
			// ends in the catch below.
			val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
			if (isNetworkEnabled) {
				try {
					//handle permissions
					if (ContextCompat.checkSelfPermission(this,
									permission) != PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(this, arrayOf(permission),
								0)
					} else {
						// getLastKnownLocation returns a cached fix or null; nothing here waits
						// for a fresh one.
						locationCoarse = lm!!.getLastKnownLocation(coarse)
					}
				} catch (e: ActivityNotFoundException) {
				}

			}

			if (isGpsEnabled) {
				try {
					//handle permissions
					if (ContextCompat.checkSelfPermission(this,
									permission) != PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(this, arrayOf(permission),
								0)
					} else {
						locationFine = lm!!.getLastKnownLocation(fine)
					}
				} catch (e: ActivityNotFoundException) {
				}

			}

			mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + locationCoarse)
			mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + locationFine)

			// Kotlin reads this as fine-null OR (coarse non-null AND coarse accuracy <= fine
			// accuracy). Accuracy is a radius in metres, smaller being better: coarse 20 with fine
			// 5 picks fine, coarse 20 with fine 50 picks coarse, and a null fine keeps coarse even
			// when it is null too.
			locationCoarse = if (locationFine == null || locationCoarse != null && locationCoarse.accuracy <= locationFine.accuracy) {
				locationCoarse
			} else {
				locationFine
			}
            // When both fixes are null this !! throws NullPointerException, which the catch below
            // logs, leaving latitude and longitude at the values read from preferences.
            mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + locationCoarse!!)
			val loc = locationCoarse!!
			latitude = loc.latitude.toString()
			longitude = loc.longitude.toString()
			mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + latitude!!)
		} catch (e: Exception) {
			mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + e.localizedMessage)
		}

	}

	/**
	 * One-shot listener: on the first fix it unregisters itself from lm and overwrites latitude
	 * and longitude; the other callbacks do nothing.
	 */
	inner class MyLocationListener : LocationListener {

		override fun onLocationChanged(location: Location) {
			lm!!.removeUpdates(locListener)
			latitude = location.latitude.toString()
			longitude = location.longitude.toString()

		}

		override fun onProviderDisabled(provider: String) {

		}

		override fun onProviderEnabled(provider: String) {
		}

		override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {

		}
	}

	/**
	 * Collects six key/value pairs, added pairwise so each key sits at the same index as its
	 * value, and hands them to CampaignTask for the getENGINE_START URL. Stored values are
	 * prefixed with logTag, which is also their default when a preference is missing. Any
	 * exception dismisses pd, which callers create right before calling this.
	 */
	@Throws(JSONException::class)
	private fun Logout(password: String, status: String) {
		val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		try {
			val keys = ArrayList<String>()
			val values = ArrayList<String>()
			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
			values.add(logTag + settings!!.getString(mAmberUtils.getUSERTOKEN(), logTag))
			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
			values.add(logTag + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), logTag))
			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
			values.add(logTag + settings!!.getString(mAmberUtils.getVINNUMBER(), logTag))
			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
			values.add(password)
			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
			values.add(status)
			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
			values.add(logTag + settings!!.getString(mAmberUtils.getLANGUAGE(), logTag))
			val mEngineKill = CampaignTask(keys, values, mAmberUtils.getENGINE_START())
			mEngineKill.execute()
		} catch (e: Exception) {
			pd!!.dismiss()
		}

	}

	/**
	 * Sends the user token, auth token and VIN pairs through CampaignTask1, with txt used as the
	 * URL and types passed on to the task.
	 */
	@Throws(JSONException::class)
	fun ftn_notify(status: String, txt: String, types: String) {
		val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		try {
			val keys = ArrayList<String>()
			val values = ArrayList<String>()
			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
			values.add(logTag + settings!!.getString(mAmberUtils.getUSERTOKEN(), logTag))
			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
			values.add(logTag + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), logTag))
			keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
			values.add(logTag + settings!!.getString(mAmberUtils.getVINNUMBER(), logTag))
			val mSosMessage = CampaignTask1(keys, values, txt, types)
			mSosMessage.execute()
		} catch (e: Exception) {
		}

	}

	/**
	 * Posts keys and values to the given URL off the main thread and reports success as a boolean.
	 * doInBackground returns true only when a status field of the parsed response equals an
	 * expected value; a null response, a parse failure or any other status gives false, the last
	 * case saving the response's error text in error.
	 */
	inner class CampaignTask(_keys: ArrayList<String>, _values: ArrayList<String>, url: String) : AsyncTask<String, Void, Boolean>() {

		private var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		var keys = ArrayList<String>()
		var values = ArrayList<String>()
		private var _url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		internal var error = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

		init {
			keys = _keys
			values = _values
			_url = url
		}

		/**
		 * Runs on a background thread; the URL is trimmed of leading and trailing spaces and
		 * control characters before posting.
		 */
		override fun doInBackground(vararg params: String): Boolean? {
			val jsonPostData = PostDataHelper(keys, values, applicationContext)
			response = jsonPostData.postData(_url.trim { it <= ' ' })
			mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + response)
			if (response != null) {
				try {
					val obj = JSONObject(response!!)
					if ((mAmberUtils.hasStringForKey(obj,
									q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
						return true
					} else {
						error = mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
					}
				} catch (e: Exception) {
					mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + e.message)
				}
			}
			return false
		}

		/**
		 * Runs on the main thread. doInBackground returns only true or false, so result!! has a
		 * value. On success the response is parsed again, the returned cut-off status and both
		 * engine image values are committed, the message is toasted, the recovery chooser is
		 * dismissed and the activity finishes; pd is then dismissed whenever it exists.
		 */
		override fun onPostExecute(result: Boolean?) {
			super.onPostExecute(result)
			if (result!!) {
				val obj = JSONObject(response!!)
				if ((mAmberUtils.hasStringForKey(obj,
								q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
					val editor = settings!!.edit()
					editor.putString(mAmberUtils.getSOS_TeleCutOffStatus(),
							mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
					editor.putString(mAmberUtils.getSOS_EngineStartImage(),
							mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
					editor.putString(mAmberUtils.getSOS_EngineStopImage(),
							mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
					val Msg = mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
					Toast.makeText(applicationContext, Msg, Toast.LENGTH_SHORT).show()
					editor.commit()
					dialog!!.dismiss()
					finish()
				}
			}
			if (pd != null) {
				pd!!.dismiss()
			}
		}
	}

	/**
	 * Sends a new recovery code, passed as params[0], together with the IMEI and user token. The
	 * constructor's context shadows the activity's applicationContext inside this class, so
	 * PostDataHelper receives the passed context.
	 */
	inner class ResetRecoveryCode(applicationContext: Context) : AsyncTask<String, Void, Boolean>() {

		internal var applicationContext: Context = applicationContext
		var err_msg = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		override fun doInBackground(vararg params: String): Boolean? {
			try {
				val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
				val keys = ArrayList<String>()
				val values = ArrayList<String>()
				keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
				values.add(logTag + settings!!.getString(mAmberUtils.getIMEI(), logTag))
				keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
				values.add(logTag + params[0])
				keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
				values.add(logTag + settings!!.getString(mAmberUtils.getUSERTOKEN(), logTag))
				val mActivation = PostDataHelper(keys, values,
						applicationContext)
				val response = mActivation.postData(mAmberUtils.getRESET_RECOVERY_CODE())
				mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + response)

				// A case-insensitive match of the status field stores params[0] as the recovery
				// code from this background thread; any exception, including a missing params[0],
				// ends as false.
				if (response != null) {
					val jsonResponse = JSONObject(response)
					if (mAmberUtils.hasStringForKey(jsonResponse,
									q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)) {
						val editor = settings!!.edit()
						editor.putString(mAmberUtils.getSOS_RECOVERY_CODE(), params[0])
						editor.commit()
						return true
					} else {
						return false
					}
				}
			} catch (e: Exception) {
			}

			return false
		}

		override fun onPreExecute() {
			super.onPreExecute()
		}

		/**
		 * Uses the activity's own context for the toast, then finishes on success; a false result
		 * changes nothing on screen.
		 */
		override fun onPostExecute(result: Boolean?) {
			super.onPostExecute(result)
			if (result!!) {
				Toast.makeText(this@Activity_Emergency_Circle.applicationContext,
						q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), Toast.LENGTH_SHORT)
						.show()
				finish()
			}
		}
	}

	/**
	 * Same request and status test as CampaignTask, but on success it only toasts the returned
	 * message and finishes the activity; preferences are left unchanged.
	 */
	inner class CampaignTask1(_keys: ArrayList<String>, _values: ArrayList<String>, url: String, types: String) : AsyncTask<String, Void, Boolean>() {

		private var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		var keys = ArrayList<String>()
		var values = ArrayList<String>()
		private var _url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		private var _types = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		internal var error = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

		init {
			keys = _keys
			values = _values
			_url = url
			_types = types
		}

		override fun doInBackground(vararg params: String): Boolean? {
			val jsonPostData = PostDataHelper(keys, values, applicationContext)
			response = jsonPostData.postData(_url.trim { it <= ' ' })
			mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + response)
			if (response != null) {
				try {
					val obj = JSONObject(response!!)
					if ((mAmberUtils.hasStringForKey(obj,
									q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
						return true
					} else {
						error = mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
					}
				} catch (e: Exception) {
					mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + e.message)
				}
			}
			return false
		}

		/**
		 * No preference writes happen here; pd is dismissed whether or not the status matched.
		 */
		override fun onPostExecute(result: Boolean?) {
			super.onPostExecute(result)
			if (result!!) {
				val obj = JSONObject(response!!)
				if ((mAmberUtils.hasStringForKey(obj,
								q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
					val Msg = mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
					if ((_types == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
						Toast.makeText(applicationContext, Msg, Toast.LENGTH_SHORT).show()
					} else {
						Toast.makeText(applicationContext, Msg, Toast.LENGTH_SHORT).show()
					}
					finish()
				}
			}
			if (pd != null) {
				pd!!.dismiss()
			}
		}
	}

	/**
	 * The reveal centre is the middle of root_circle and the final radius is the centre-to-corner
	 * distance, so the circle ends covering the whole view: a 400 by 600 view gives cx 200, cy 300
	 * and a radius of about 360.6. Sizes are read now, while the animation starts 500 ms later.
	 */
	fun revealFab() {
		val cx = root_circle!!.width / 2
		val cy = root_circle!!.height / 2

		val finalRadius = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

			// Created on the main thread, so the reveal runs on the main looper after the delay,
			// with root_circle turned visible just before the animation starts.
			val handler = Handler()
			handler.postDelayed(object : Runnable {
				override fun run() {
					mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
					val anim = ViewAnimationUtils.createCircularReveal(root_circle, cx, cy, 0f, finalRadius)
					root_circle!!.setVisibility(View.VISIBLE)
					anim.start()
				}
			}, 500)
			// The menu items become visible at once, before the delayed reveal; on versions before
			// Lollipop neither happens and the menu stays hidden.
			menu_sos!!.visibility = View.VISIBLE
			menu_recovery!!.visibility = View.VISIBLE
			menu_engine!!.visibility = View.VISIBLE
			menu_report!!.visibility = View.VISIBLE
		}
	}

	/**
	 * Runs the reveal in reverse, from the centre-to-corner radius down to 0, and sets root_circle
	 * INVISIBLE only when the animation ends, so isShown stays true until then; the menu items
	 * keep their own visibility. Before Lollipop it does nothing.
	 */
	fun hideFab() {
		val cx = root_circle!!.width / 2
		val cy = root_circle!!.height / 2

		val initialRadius = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			val anim = ViewAnimationUtils.createCircularReveal(root_circle, cx, cy, initialRadius, 0f)
			anim.addListener(object : AnimatorListenerAdapter() {
				override fun onAnimationEnd(animation: Animator) {
					super.onAnimationEnd(animation)
					root_circle.visibility = View.INVISIBLE
				}
			})
			anim.start()
		}
	}

	/**
	 * A back press while the circle is shown starts the collapse; the event is passed to super in
	 * every case, so the default back handling still follows.
	 */
	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (root_circle!!.isShown) {
				hideFab()
			} else {
				mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
			}
		}
		return super.onKeyDown(keyCode, event)
	}

	/**
	 * Dispatches a menu tap. After starting the collapse it compares hintText with the local
	 * values below inside one of three branches: the matching DeviceType, the matching device
	 * category, or neither. Several flags are read with enabled as their default, so a missing
	 * flag behaves like one stored as enabled.
	 */
	fun menuActionFun(hintText: String) {
		hideFab()
		val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		val notifySecurityProvider = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		val callRecoveryProvider = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		val engineImmobilization = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		val enabled = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		val notEnabled = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

		val adpEngineImmobilizationMessage = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		val reportIncident = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		val fiveCxIncidentReporting = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		val notifySecurityProviderDialogHeading = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
		// Set only in the device-category branch, so the incident form opens after the if chain,
		// at the end of this method.
		var incidentFormPending = false
		if ((DeviceType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

			if ((hintText == engineImmobilization)) {

				// The remote immobilization flag is checked first; when it reads as notEnabled,
				// the shield subscription test further down decides instead.
				if ((settings!!.getString(mAmberUtils.getREMOTEENGINEIMMOBFLAG(),
								enabled) != notEnabled)) {

					// The cached State picks the engine icon and which warning list is used: this
					// path reads SOS_WarningOff pages, the other SOS_WarningOn pages. A fleet type
					// equal to fiveCxIncidentReporting skips both and shows customdialog.
					if (State == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
						engineImg.setImageResource(R.drawable.engine_off)

						if (!(settings!!.getString(mAmberUtils.getFLEETTYPE(), adpEngineImmobilizationMessage) == fiveCxIncidentReporting)) {
							// A second State comparison toasts that the engine is already disabled
							// instead of opening the warning dialog.
							if (State == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
								Toast.makeText(applicationContext,
										this.resources.getString(R.string.tst_Car_Engine_already_Disabled),
										Toast.LENGTH_SHORT).show()
							} else {

								// Building a fresh dialog resets the shared page index so Next
								// starts from the first page.
								position = 0
								val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)

								dialog.setContentView(R.layout.dialog_alert)
								dialog.setTitle(this.resources.getString(R.string.str_Title_dot))
								dialog.setCancelable(false)
								dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {

									override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
										if (keyCode == KeyEvent.KEYCODE_BACK) {
											hideFab()
										}

										return false
									}
								})


								val cancel = dialog.findViewById<View>(R.id.tv_cancel) as TextView
								val actions = dialog.findViewById<View>(R.id.tv_next) as TextView
								val editText = dialog.findViewById<View>(R.id.edt_password) as EditText
								val pager = dialog.findViewById<View>(R.id.viewpager) as NonSwipeableViewPager

								// Each array element contributes one field as a page text; invalid
								// JSON returns before any listener is set, so no dialog appears.
								val dat = settings!!.getString(mAmberUtils.getSOS_WarningOff(), adpEngineImmobilizationMessage)
								try {
									array = JSONArray(dat)

									val arry = ArrayList<String>()
									for (i in 0 until array!!.length()) {
										arry.add(array!!.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
									}

									pager.setAdapter(MyPagerAdapter(this, arry))

								} catch (e: JSONException) {
									return
								}


								cancel.setOnClickListener{
									dialog.dismiss()
									hideFab()
								}

								actions.setOnClickListener{
									// Next walks through the pages and submits only from the last
									// one: with three pages, taps at positions 0 and 1 move to 2
									// and the third tap submits. A submit needs a non-empty
									// password; it shows pd and calls Logout, whose task dismisses
									// pd.
									if (position != array!!.length() - 1) {
										position++
										pager.setCurrentItem(position, true)
									} else {
										if (editText.length() > 0) {
											pd = null
											pd = ProgressDialog(this@Activity_Emergency_Circle)
											this@Activity_Emergency_Circle.pd!!.setMessage(this@Activity_Emergency_Circle.resources.getString(R.string.str_Loading_dot))
											this@Activity_Emergency_Circle.pd!!.show()
											try {
												Logout(editText.text.toString(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
											} catch (e: JSONException) {
											}

										} else {
											Toast.makeText(applicationContext,
													resources.getString(R.string.login_pwd), Toast.LENGTH_SHORT).show()

										}
									}
								}

								pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
									override fun onPageScrollStateChanged(state: Int) {

									}

									override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

									}

									// Shows the password field only on the last page;
									// onPageSelected fires on page changes, so on the first page
									// the field keeps the visibility the layout gives it.
									override fun onPageSelected(position: Int) {

										if (position == array!!.length() - 1) {
											editText.visibility = View.VISIBLE
										} else {
											editText.visibility = View.INVISIBLE
										}
									}

								})
								dialog.show()
							}
						} else {
							mAmberUtils.customdialog(settings!!, this)
						}
					} else {
						// Mirrors the disabled path for the enabled state, using the
						// already-enabled toast and the SOS_WarningOn pages.
						engineImg.setImageResource(R.drawable.engine_on)
						if (!(settings!!.getString(mAmberUtils.getFLEETTYPE(), adpEngineImmobilizationMessage) == fiveCxIncidentReporting)) {
							if (State == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
								Toast.makeText(applicationContext,
										this.resources.getString(R.string.tst_Car_Engine_already_Enabled),
										Toast.LENGTH_SHORT).show()
							} else {
								val dat = settings!!.getString(mAmberUtils.getSOS_WarningOn(), adpEngineImmobilizationMessage)!!
								mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), dat)
								position = 0
								val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)

								dialog.setContentView(R.layout.dialog_alert)
								dialog.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
								dialog.setCancelable(false)
								dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {

									override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
										if (keyCode == KeyEvent.KEYCODE_BACK) {
											hideFab()
										}

										return false
									}
								})


								val cancel = dialog.findViewById<View>(R.id.tv_cancel) as TextView
								val actions = dialog.findViewById<View>(R.id.tv_next) as TextView
								val editText = dialog.findViewById<View>(R.id.edt_password) as EditText
								val pager = dialog.findViewById<View>(R.id.viewpager) as NonSwipeableViewPager

								val warningJson = settings!!.getString(mAmberUtils.getSOS_WarningOn(), adpEngineImmobilizationMessage)
								try {
									array = JSONArray(warningJson)

									val arry = ArrayList<String>()
									for (i in 0 until array!!.length()) {
										arry.add(array!!.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
									}

									pager.setAdapter(MyPagerAdapter(this, arry))

								} catch (e: JSONException) {
									return
								}


								cancel.setOnClickListener{
									dialog.dismiss()
									hideFab()
								}

								actions.setOnClickListener{
									if (position != array!!.length() - 1) {
										position++
										pager.setCurrentItem(position, true)
									} else {
										if (editText.length() > 0) {
											pd = null
											pd = ProgressDialog(this@Activity_Emergency_Circle)
											this@Activity_Emergency_Circle.pd!!.setMessage(this@Activity_Emergency_Circle.resources.getString(R.string.str_Loading_dot))
											this@Activity_Emergency_Circle.pd!!.show()
											try {
												Logout(editText.text.toString(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
											} catch (e: JSONException) {
											}

										} else {
											Toast.makeText(applicationContext,
													resources.getString(R.string.login_pwd), Toast.LENGTH_SHORT).show()

										}
									}
								}

								pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
									override fun onPageScrollStateChanged(state: Int) {

									}

									override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

									}

									override fun onPageSelected(position: Int) {

										if (position == array!!.length() - 1) {
											editText.visibility = View.VISIBLE
										} else {
											editText.visibility = View.INVISIBLE
										}
									}

								})
								dialog.show()
							}
						} else {
							mAmberUtils.customdialog(settings!!, this)
						}
					}
				} else {
					// With immobilization turned off, an active shield subscription still allows
					// the SOS_WarningOn dialog when State matches; the remaining cases end in
					// TraceCommandAlert or customdialog.
					if (settings!!.getString(mAmberUtils.getSHIELDSUBSCRIPTIONFLAG(), adpEngineImmobilizationMessage).equals(enabled)) {
						if (!(settings!!.getString(mAmberUtils.getFLEETTYPE(), adpEngineImmobilizationMessage) == fiveCxIncidentReporting)) {
							if (State == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
								val dat = settings!!.getString(mAmberUtils.getSOS_WarningOn(), adpEngineImmobilizationMessage)!!
								mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), dat)
								position = 0
								val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)

								dialog.setContentView(R.layout.dialog_alert)
								dialog.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
								dialog.setCancelable(false)
								dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {

									override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
										if (keyCode == KeyEvent.KEYCODE_BACK) {
											hideFab()
										}

										return false
									}
								})


								val cancel = dialog.findViewById<View>(R.id.tv_cancel) as TextView
								val actions = dialog.findViewById<View>(R.id.tv_next) as TextView
								val editText = dialog.findViewById<View>(R.id.edt_password) as EditText
								val pager = dialog.findViewById<View>(R.id.viewpager) as NonSwipeableViewPager

								val warningJson = settings!!.getString(mAmberUtils.getSOS_WarningOn(), adpEngineImmobilizationMessage)
								try {
									array = JSONArray(warningJson)

									val arry = ArrayList<String>()
									for (i in 0 until array!!.length()) {
										arry.add(array!!.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
									}

									pager.setAdapter(MyPagerAdapter(this, arry))

								} catch (e: JSONException) {
									return
								}


								cancel.setOnClickListener{
									dialog.dismiss()
									hideFab()
								}

								actions.setOnClickListener{
									if (position != array!!.length() - 1) {
										position++
										pager.setCurrentItem(position, true)
									} else {
										if (editText.length() > 0) {
											pd = null
											pd = ProgressDialog(this@Activity_Emergency_Circle)
											this@Activity_Emergency_Circle.pd!!.setMessage(this@Activity_Emergency_Circle.resources.getString(R.string.str_Loading_dot))
											this@Activity_Emergency_Circle.pd!!.show()
											try {
												Logout(editText.text.toString(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
											} catch (e: JSONException) {
											}

										} else {
											Toast.makeText(applicationContext,
													resources.getString(R.string.login_pwd), Toast.LENGTH_SHORT).show()

										}
									}
								}

								pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
									override fun onPageScrollStateChanged(state: Int) {
									}

									override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
									}

									override fun onPageSelected(position: Int) {
										if (position == array!!.length() - 1) {
											editText.visibility = View.VISIBLE
										} else {
											editText.visibility = View.INVISIBLE
										}
									}

								})
								dialog.show()

							} else {
								mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
								mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
							}
						} else {
							mAmberUtils.customdialog(settings!!, this)
						}

					} else {
						mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
						mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
					}

				}
			} else if ((hintText == reportIncident)) {
				// Opens Activity_Incident_Form unless the incident flag reads as notEnabled, in
				// which case TraceCommandAlert is shown.
				mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
				if ((settings!!.getString(mAmberUtils.getINCIDENTREPORTFLAG(),
								enabled) != notEnabled)) {
					val intent = Intent(applicationContext, Activity_Incident_Form::class.java)
					startActivity(intent)
				} else {
					mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
				}
			} else if ((hintText == callRecoveryProvider)) {
				mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), settings!!.getString(mAmberUtils.getSOS_RecoveryProviderPhone(), enabled)!!)
				if ((settings!!.getString(mAmberUtils.getVEHICLERECOVERY(),
								enabled) != notEnabled)) {
					// str_king is refreshed here so ShareCall and ShareMessage in the chooser use
					// the current phone, while the chooser itself was built in onCreate.
					str_king = settings!!.getString(mAmberUtils.getSOS_RecoveryProviderPhone(),
							adpEngineImmobilizationMessage)
					if ((settings!!.getString(mAmberUtils.getSOS_VehicleRecoveryStatus1(),
									enabled) == enabled)) {
						// The recovery status flag decides between showing the chooser and
						// toasting the stored status text.
						dialog!!.show()
					} else {
						Toast.makeText(applicationContext, settings!!.getString(mAmberUtils.getSOS_VehicleRecoveryStatusTxt1(),
								enabled),
								Toast.LENGTH_SHORT).show()
						hideFab()
					}
				} else {

					mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
				}


			} else if ((hintText == notifySecurityProvider)) {
				// list of app items in dialog pop up
				val appName = arrayOf(resources.getString(R.string.str_Message), resources.getString(R.string.str_Notify_Security_Provider))

				val adapter = ArrayAdapter(this,
						android.R.layout.select_dialog_item, appName)

				// alert dialog pop up
				val builder = AlertDialog.Builder(this)
				builder.setTitle(notifySecurityProviderDialogHeading)
				builder.setCancelable(false)
				builder.setOnKeyListener(object : DialogInterface.OnKeyListener {

					override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							hideFab()
						}

						return false
					}
				})


				// Item 0 opens an ACTION_VIEW sms: URI addressed to str_sos with SOSMessage as
				// body; item 1 sends the recovery provider message through ShareMessage.
				builder.setAdapter(adapter, object : DialogInterface.OnClickListener {
					override fun onClick(dialogInterface: DialogInterface, item: Int) {
						if (item == 0) {
							// text the SOS contacts
							val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + str_sos))
							smsIntent.putExtra("sms_body", SOSMessage)
							startActivity(smsIntent)
						} else {
							ShareMessage()
						}
					}
				})
				// Only this branch keeps the chooser in mDialog; the other branches hold it in a
				// local value.
				mDialog = builder.create()
				mDialog!!.show()
			}
		} else if ((settings!!.getString(mAmberUtils.getDEVICECATEGORY(),
						q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
			// For this device category only the notify item opens anything; recovery and engine
			// just collapse, and the report item is deferred through incidentFormPending.
			if ((hintText == notifySecurityProvider)) {
				// list of app items in dialog pop up
				val appName = arrayOf(resources.getString(R.string.str_Message), resources.getString(R.string.str_Notify_Security_Provider))

				val adapter = ArrayAdapter(this,
						android.R.layout.select_dialog_item, appName)

				// alert dialog pop up
				val builder = AlertDialog.Builder(this)
				builder.setTitle(notifySecurityProviderDialogHeading)
				builder.setCancelable(false)
				builder.setOnKeyListener(object : DialogInterface.OnKeyListener {

					override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							hideFab()

						}

						return false
					}
				})

				builder.setAdapter(adapter, object : DialogInterface.OnClickListener {
					override fun onClick(dialogInterface: DialogInterface, item: Int) {
						if (item == 0) {
							// text the SOS contacts
							val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + str_sos))
							smsIntent.putExtra("sms_body", SOSMessage)
							startActivity(smsIntent)
						} else {
							ShareMessage()
						}
					}
				})
				val alertDialog = builder.create()
				alertDialog.show()
			} else if ((hintText == callRecoveryProvider)) {
				hideFab()
			} else if ((hintText == engineImmobilization)) {
				hideFab()
			}


			if ((hintText == reportIncident)) {
				hideFab()
				incidentFormPending = true
			}
		} else {
			// Neither DeviceType nor category matched: report, notify and recovery work as in the
			// first branch, and the engine item only collapses the circle.
			if ((hintText == reportIncident)) {
				mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
				if ((settings!!.getString(mAmberUtils.getINCIDENTREPORTFLAG(),
								enabled) != notEnabled)) {
					val intent = Intent(applicationContext, Activity_Incident_Form::class.java)
					startActivity(intent)
				} else {
					mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
				}

			} else if ((hintText == notifySecurityProvider)) {
				// list of app items in dialog pop up
				val appName = arrayOf(resources.getString(R.string.str_Message), resources.getString(R.string.str_Notify_Security_Provider))

				val adapter = ArrayAdapter(this,
						android.R.layout.select_dialog_item, appName)

				// alert dialog pop up
				val builder = AlertDialog.Builder(this)
				builder.setTitle(notifySecurityProviderDialogHeading)
				builder.setCancelable(false)
				builder.setOnKeyListener(object : DialogInterface.OnKeyListener {

					override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							hideFab()

						}

						return false
					}
				})
				builder.setAdapter(adapter, object : DialogInterface.OnClickListener {
					override fun onClick(dialogInterface: DialogInterface, item: Int) {
						if (item == 0) {
							// text the SOS contacts
							val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + str_sos))
							smsIntent.putExtra("sms_body", SOSMessage)
							startActivity(smsIntent)
						} else {
							ShareMessage()
						}
					}
				})
				val alertDialog = builder.create()
				alertDialog.show()

			} else if ((hintText == callRecoveryProvider)) {
				mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), settings!!.getString(mAmberUtils.getSOS_RecoveryProviderPhone(), enabled)!!)
				if ((settings!!.getString(mAmberUtils.getVEHICLERECOVERY(),
								enabled) != notEnabled)) {
					str_king = settings!!.getString(mAmberUtils.getSOS_RecoveryProviderPhone(),
							adpEngineImmobilizationMessage)
					if ((settings!!.getString(mAmberUtils.getSOS_VehicleRecoveryStatus1(),
									enabled) == enabled)) {
						dialog!!.show()
					} else {
						Toast.makeText(applicationContext, settings!!.getString(mAmberUtils.getSOS_VehicleRecoveryStatusTxt1(),
								enabled),
								Toast.LENGTH_SHORT).show()
						hideFab()
					}

				} else {
					mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
				}
			} else if ((hintText == engineImmobilization)) {
				hideFab()
			}
		}
		// Reached only for the report item after the device-category branch set the flag; the same
		// incident flag test then opens the form or shows TraceCommandAlert.
		if ((hintText == reportIncident) && incidentFormPending) {
			mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
			if ((settings!!.getString(mAmberUtils.getINCIDENTREPORTFLAG(),
							enabled) != notEnabled)) {
				val intent = Intent(applicationContext, Activity_Incident_Form::class.java)
				startActivity(intent)
			} else {
				mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
			}

		}
	}


	/**
	 * One page per string: instantiateItem inflates pager_text, fills its tv_text and adds it to
	 * the pager, and the inflated view itself serves as the page key.
	 */
	private inner class MyPagerAdapter(context: Context, private val arry: ArrayList<String>) : PagerAdapter() {


		override fun getCount(): Int {
			return arry.size
		}


		/**
		 * Casts the page to LinearLayout, so the root of pager_text must be a LinearLayout or this
		 * throws ClassCastException.
		 */
		override fun destroyItem(container: View, position: Int, `object`: Any) {

			(container as ViewPager).removeView(`object` as LinearLayout)

		}


		override fun instantiateItem(container: View, position: Int): Any {

			// The LayoutInflater service name comes from ic901dmpd6mavaekekqhjnmqm7; the view is
			// inflated without a parent and attached below at index 0.
			val view = (getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as LayoutInflater).inflate(R.layout.pager_text, null, false)

			val tv = view.findViewById<View>(R.id.tv_text) as TextView
			tv.text = arry[position]

			(container as ViewPager).addView(view, 0)

			return view

		}


		/**
		 * Identity comparison works because instantiateItem returns the very view it added.
		 */
		override fun isViewFromObject(view: View, `object`: Any): Boolean {

			return view === `object`

		}

		/**
		 * Returning null means the adapter restores nothing after recreation; pages are rebuilt
		 * from arry.
		 */
		override fun saveState(): Parcelable? {

			return null

		}

	}

}
