/*
 * Fetches a vehicle's diagnostic alerts from a server and shows them in a list, styled by the
 * theme saved in shared preferences. onCreate reads the theme key to pick an activity theme and a
 * matching header background. It then builds the request fields from stored preferences and starts
 * VehicleDiag. That background task posts those fields, parses the JSON reply into alertslist and
 * records any failure text in error. onPostExecute runs on the UI thread and either binds the list
 * to a DiagnosticsAdapter or shows error as a toast.
 */
package com.torvenex.safety

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.widget.ListView
import android.widget.Toast

import com.renrafen.utils.MyTextView
import com.renrafen.utils.PostDataHelper
import com.torvenex.R
import com.torvenex.adapter.DiagnosticsAdapter
import com.torvenex.LogStub
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

import org.json.JSONObject

class Activity_Vehicle_Diagnostics : Activity() {

	/**
	 * The four request fields start from the same decrypted value, and onCreate appends a stored
	 * preference to each, so they hold their request values only after onCreate has run.
	 */
	private var AccessToken= StringDecryptor.decrypt("}z{")
	private var UserToken=AccessToken
	private var Language=AccessToken
	private var VinNumber=AccessToken
	private var settings: SharedPreferences? = null
	private var error: String? = null
	private var vehicle_diag: AsyncTask<String,Void,Boolean>? = null
	/**
	 * The background task fills this list and onPostExecute reads it; nothing clears it, so each
	 * run of the task appends to whatever is already there.
	 */
	private val alertslist = ArrayList<HashMap<String, String>>()
	private var language: String? = null
	private var Description: String? = null


	val mAmberUtils = AmberUtils()

	private var adap: DiagnosticsAdapter? = null
	private var lst_alerts: ListView? = null
	private var engine_status_header: MyTextView? = null


	/**
	 * True on KitKat and lower, where onCreate inflates the _k layout variant instead.
	 */
	val isKitKat: Boolean = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

	public override fun onCreate(savedInstanceState: Bundle?) {
		settings = getApplicationContext().getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

		val defaultValue = StringDecryptor.decrypt("}z{")

		// setTheme has to run before super.onCreate and setContentView so the inflated views pick
		// up the theme; the same key comparisons are repeated below to choose the header drawable.
		if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), defaultValue)!!.equals(StringDecryptor.decrypt("}{q|"))) {
			setTheme(R.style.Block_Theme)
		}
		else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), defaultValue)!!.equals(StringDecryptor.decrypt("z{u\u007f"))) {
			setTheme(R.style.Green_Theme)
		}
		else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), defaultValue)!!.equals(StringDecryptor.decrypt("x\u007fr{"))) {
			setTheme(R.style.Pink_Theme)
		}
		else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), defaultValue)!!.equals(StringDecryptor.decrypt("z{uz"))) {
			setTheme(R.style.Orange_Theme)
		}
		else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), defaultValue)!!.equals(StringDecryptor.decrypt("t|u"))) {
			setTheme(R.style.Blue_Theme)
		}
		else {
			// Reached when the key is absent (getString then returns defaultValue) or its value
			// matches none of the five branches above.
			setTheme(R.style.Default_Theme)
		}
		super.onCreate(savedInstanceState)

		if (isKitKat) {
			setContentView(R.layout.vehicle_dianositics_k)
		}
		else {
			setContentView(R.layout.vehicle_dianositics)
		}
		// Each field becomes the initial value followed by the stored preference; a missing
		// preference appends defaultValue instead.
		AccessToken=AccessToken+ settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), defaultValue)
		UserToken=UserToken+ settings!!.getString(mAmberUtils.getUSERTOKEN(), defaultValue)
		VinNumber=VinNumber+ settings!!.getString(mAmberUtils.getVINNUMBER(), defaultValue)
		Language=Language+ settings!!.getString(mAmberUtils.getLANGUAGE(), defaultValue)


		lst_alerts = findViewById(R.id.lst_trips) as ListView?

		engine_status_header = findViewById(R.id.engine_status_header) as MyTextView?



		if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), defaultValue)!!.equals(StringDecryptor.decrypt("}{q|"))) {
			engine_status_header!!.setBackgroundResource(R.drawable.black_header)
		} else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), defaultValue)!!.equals(StringDecryptor.decrypt("z{u\u007f"))) {
			engine_status_header!!.setBackgroundResource(R.drawable.green_header)
		} else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), defaultValue)!!.equals(StringDecryptor.decrypt("x\u007fr{"))) {
			engine_status_header!!.setBackgroundResource(R.drawable.pink_header)
		} else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), defaultValue)!!.equals(StringDecryptor.decrypt("z{uz"))) {
			engine_status_header!!.setBackgroundResource(R.drawable.orange_header)
		} else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), defaultValue)!!.equals(StringDecryptor.decrypt("t|u"))) {
			engine_status_header!!.setBackgroundResource(R.drawable.blue_header)
		}  else {
			engine_status_header!!.setBackgroundResource(R.drawable.header_store)
		}


		// The defaultValue argument arrives in params but is never read; the task takes its input
		// from the activity's fields.
		vehicle_diag = VehicleDiag(getApplicationContext()).execute(defaultValue)
	}

	/**
	 * As an inner class, the task reads and writes the activity's fields directly, including
	 * settings, alertslist, error and the list view.
	 */
	internal inner class VehicleDiag(internal var context: Context) : AsyncTask<String, Void, Boolean>() {

		internal var response: String = StringDecryptor.decrypt("}z{")

		override fun doInBackground(vararg params: String): Boolean? {

			val arrayLogTag=StringDecryptor.decrypt("}xtx}")
			val listLogTag=StringDecryptor.decrypt("}xtx~")
			val secondFieldKey= StringDecryptor.decrypt("}yq~\u007f")
			val fourthFieldKey =StringDecryptor.decrypt("}yq~~")
			val thirdFieldKey= StringDecryptor.decrypt("urv|")
			val firstFieldKey= StringDecryptor.decrypt("}{ztr")



			// These are parallel lists in which the name at index i pairs with the value at index
			// i, so every add to one must be matched by an add to the other in the same order.
			val namevaluepairs = ArrayList<String>()
			val values = ArrayList<String>()

			namevaluepairs.add(StringDecryptor.decrypt("us{y"))
			values.add(AccessToken)
			namevaluepairs.add(StringDecryptor.decrypt("urzu"))
			values.add(VinNumber)

			namevaluepairs.add(StringDecryptor.decrypt("usz~"))

			values.add(UserToken)

			namevaluepairs.add(StringDecryptor.decrypt("urrx"))

			// The language value is read from preferences again here; the Language field filled in
			// onCreate is not used.
			values.add(StringDecryptor.decrypt("}z{")+ settings!!.getString(mAmberUtils.getLANGUAGE(), StringDecryptor.decrypt("}z{")))



			val PostData = PostDataHelper(namevaluepairs, values, getApplicationContext())

			// The trim predicate strips leading and trailing characters whose code is at or below
			// a space, including tabs and newlines.
			response = PostData.postData(mAmberUtils.getVEHICLE_DIAGNOSTICS().trim { it <= ' ' })


			try {


				mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), response)

				val temp_response=response

				// A reply that is not valid JSON throws here, and the catch below then stores the
				// exception text in error.
				val jobject_root = JSONObject(temp_response)

				// Any status other than the expected value counts as a failure, and the server's
				// message becomes the toast text.
				if (mAmberUtils.hasStringForKey(jobject_root, StringDecryptor.decrypt("uszt"))!=StringDecryptor.decrypt("u\u007fw{")) {

					// Request failed: keep the server's message and close the screen
					error =  mAmberUtils.hasStringForKey(jobject_root, StringDecryptor.decrypt("y{vx"))
					finish()

					return false
				}


				// Each array element becomes one map whose keys are the same four strings used to
				// read it from the JSON.
				val alertArray=mAmberUtils.hasArrayForKey(jobject_root, StringDecryptor.decrypt("~|r\u007f"))

				if(alertArray != null) {

					// An empty array adds nothing, so onPostExecute leaves the list without an
					// adapter.
					for(jsonindex in 0 until alertArray.length())
					{
						val map = HashMap<String, String>()

						val object_AlertO=alertArray.getJSONObject(jsonindex)

						map[firstFieldKey]=mAmberUtils.hasStringForKey(object_AlertO, firstFieldKey)
						map[secondFieldKey]=mAmberUtils.hasStringForKey(object_AlertO, secondFieldKey)
						map[thirdFieldKey]=mAmberUtils.hasStringForKey(object_AlertO, thirdFieldKey)
						map[fourthFieldKey]=mAmberUtils.hasStringForKey(object_AlertO, fourthFieldKey)



						alertslist.add(map)

					}

				}

				LogStub.log(arrayLogTag, arrayLogTag + alertArray.toString())
				LogStub.log(listLogTag, listLogTag + alertslist.toString())


			} catch (e: Exception) {
				LogStub.log(  StringDecryptor.decrypt("}zsx}"),   StringDecryptor.decrypt("}zsx~")+ e)

				error = e.toString()
				// Returning false makes onPostExecute show error as a long toast.
				return false
			}
			return true
		}

		override fun onPreExecute() {


		}

		override fun onPostExecute(resp: Boolean) {


			if (resp == true) {


				// A successful reply with no alerts shows nothing at all: no adapter is set and no
				// message appears.
				if (alertslist.size > 0) {

					adap = DiagnosticsAdapter(getApplicationContext(), alertslist)
					lst_alerts!!.adapter = adap

					LogStub.log(   StringDecryptor.decrypt("}xtxs"),  StringDecryptor.decrypt("}xtx|") + alertslist.toString())
				}
			} else if (resp == false) {
				Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show()
			}


			return
		}

	}




}
