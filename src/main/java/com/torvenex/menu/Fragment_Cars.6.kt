package com.torvenex.menu

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.view.View
import androidx.fragment.app.Fragment
import com.renrafen.utils.MyTextView
import com.renrafen.utils.ProgressHUD
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class Fragment_Cars : Fragment(), View.OnClickListener {

	//	SharedPreferences
	private var settings: SharedPreferences? = null

	//	All TextViews
	private var txt_expensedate_car: MyTextView? = null
	private var txt_repairdate_car: MyTextView? = null

	/**
	 * Used for parsing stored log dates in onResume; it has no value until assigned, so any path
	 * reaching format.parse first would fail.
	 */
	private lateinit var format: SimpleDateFormat

	private val mAmberUtils = AmberUtils()

	private var fuelcode = 0
	private var servicecode = 0

	private var AccessToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
	private var UserToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
	private var VinNumber: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

	//	AsyncTasks Variable
	private var async_highlights: AsyncTask<String, Void, Boolean>? = null

	private var mProgressHUD: ProgressHUD? = null

	internal fun copysharedValues() {
		// settings must be set before this is called; each car value is copied into its matching
		// duplicate key.
		val editor: SharedPreferences.Editor = settings!!.edit()

		editor.putString(mAmberUtils.getSP_CAR_DUP_NAME(), settings!!.getString(mAmberUtils.getSP_CAR_NAME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_COLOR(), settings!!.getString(mAmberUtils.getSP_CAR_COLOR(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getIMEI(), settings!!.getString(mAmberUtils.getIMEI(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_IMAGE(), settings!!.getString(mAmberUtils.getSP_CAR_IMAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_BRAND(), settings!!.getString(mAmberUtils.getSP_CAR_BRAND(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_MODEL(), settings!!.getString(mAmberUtils.getSP_CAR_MODEL(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_FUELTYPE(), settings!!.getString(mAmberUtils.getSP_CAR_FUELTYPE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_YEAR(), settings!!.getString(mAmberUtils.getSP_CAR_YEAR(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_VINNO(), settings!!.getString(mAmberUtils.getSP_CAR_VINNO(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_PLATENO(), settings!!.getString(mAmberUtils.getSP_CAR_PLATENO(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_TRIM(), settings!!.getString(mAmberUtils.getSP_CAR_TRIM(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_BRANDIMAGE(), settings!!.getString(mAmberUtils.getSP_CAR_BRANDIMAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_FUELLOGAMOUNT(), settings!!.getString(mAmberUtils.getSP_CAR_FUELLOGAMOUNT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_FUELLOGDATE(), settings!!.getString(mAmberUtils.getSP_CAR_FUELLOGDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_REPAIRLOGAMOUNT(), settings!!.getString(mAmberUtils.getSP_CAR_REPAIRLOGAMOUNT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_REPAIRLOGDATE(), settings!!.getString(mAmberUtils.getSP_CAR_REPAIRLOGDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_MAKEID(), settings!!.getString(mAmberUtils.getSP_CAR_MAKEID(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_MODELID(), settings!!.getString(mAmberUtils.getSP_CAR_MODELID(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_SEATCAPACITY(), settings!!.getString(mAmberUtils.getSP_CAR_SEATINGCAPACITY(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE(), settings!!.getString(mAmberUtils.getSP_CAR_VEHICLETYPE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

		// commit() writes synchronously and returns only after the write completes, so the
		// duplicates are in place when this method returns.
		editor.commit()
	}

	override fun onDestroy() {
		super.onDestroy()

		if (async_highlights != null) {
			// Only a running task is cancelled; cancel(true) also interrupts the worker thread. A
			// pending or finished task is left alone.
			if (async_highlights!!.status == AsyncTask.Status.RUNNING)
				async_highlights!!.cancel(true)
		}
	}

	/**
	 * Only id 0 builds a dialog; any other id returns null.
	 */
	private fun onCreateDialog(id: Int): Dialog? {
		var dialog: Dialog? = null

		if (id == 0) {
			val builder = AlertDialog.Builder(activity!!)
			builder.setTitle(R.string.settitle)
			builder.setIcon(android.R.drawable.ic_dialog_alert)
			builder.setMessage(R.string.setmessage)
			builder.setPositiveButton(resources.getString(R.string.str_OK),
					object : android.content.DialogInterface.OnClickListener {

						override fun onClick(di: DialogInterface, i: Int) {
							// Confirming the dialog finishes the whole host activity, not just
							// this fragment.
							activity!!.finish()
						}
					})
			dialog = builder.create()
		}

		return dialog
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuzs")+ resultCode + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuzr")+requestCode)
	}

	override fun onResume() {
		super.onResume()

		( activity as MainActivity).let {
			// The host must be MainActivity or the cast throws; 4 selects this fragment's tab.
			it.getTabselect(4)
			it.setTabBarBg(4)
		}

		// Without a data connection the highlights task is not started.
		if (!mAmberUtils.isDataConnected(activity!!))
			onCreateDialog(0)
		else
			async_highlights = HighlightsTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

		// Resetting to 301 before parsing means the expense date label is refreshed at most once
		// each time fuelcode is 401; a failed parse does not retry on the next resume.
		if (401 == fuelcode) {
			fuelcode = 301
			var result: Date? = null
			// format must be initialised before this point, or the lateinit access throws; an
			// unparseable stored date is swallowed and leaves result null.
			try {
				result = format.parse(settings!!.getString(mAmberUtils.getSP_CAR_FUELLOGDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
			} catch (e: ParseException) {
			}

			val Mydate = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yut\u007f"))

			// When parsing fails the label keeps its previous text rather than being cleared.
			if (result != null)
				txt_expensedate_car!!.text = (resources.getString(R.string.str_on) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + Mydate.format(result))
		}

		// Same one-shot pattern as the fuel block: 402 is consumed and replaced by 302 so the
		// repair date label is set only once per request.
		if (402 == servicecode) {
			servicecode = 302
			var result: Date? = null
			try {
				result = format.parse(settings!!.getString(mAmberUtils.getSP_CAR_REPAIRLOGDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
			} catch (e: ParseException) {
			}

			val Mydate = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yut\u007f"))

			if (result != null)
				txt_repairdate_car!!.text = (resources.getString(R.string.str_on) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + Mydate.format(result))
		}

	}

	fun pdf() {
		// The two lists are parallel: the name at index i pairs with the value at index i, so
		// additions must stay in the same order in both.
		val nameValuePairs = ArrayList<String>()
		val valueNameValuePairs = ArrayList<String>()

		nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yut~"))
		valueNameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + AccessToken)

		nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
		valueNameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + VinNumber)

		nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
		valueNameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)

		val hud = ProgressHUD.show(activity!!, resources.getString(R.string.str_Loading_dot), true, true)
		mProgressHUD = hud
		// The progress overlay cannot be dismissed by the user, so it stays until the task closes
		// it.
		mProgressHUD!!.setCancelable(false)

		ViewPdfTask(nameValuePairs, valueNameValuePairs, mAmberUtils.getINSTALLATION_FORM()).execute()
	}

}
