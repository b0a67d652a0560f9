/*
 * Lets the user keep up to two emergency contacts (name, phone, email), typed in or picked from
 * the device contacts, then posts them and caches them in shared preferences. onCreate applies a
 * stored theme, picks a layout by API level, binds views in initparams and pre-fills both rows
 * from the cached JSON array. An add icon checks a permission and opens a contact picker, and
 * onActivityResult queries the contacts provider to fill the matching row. Save builds jsoninput
 * from the complete rows and runs SaveContactTask, which writes the array back to preferences and
 * closes the screen only when the reply reports success.
 */
package com.torvenex.safety

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Activity_ConEmercency : Activity()
{
	/**
	 * Shown in SaveContactTask.onPreExecute and dismissed either in onPostExecute or in onDestroy
	 * if the screen goes away first.
	 */
	private var mProgressHUD: ProgressHUD? = null
	private lateinit var settings : SharedPreferences
	private lateinit var img_add1 : ImageView
	private lateinit var img_add2 : ImageView
	/**
	 * These three get their real values from preferences in initparams and are sent as fields by
	 * SaveContactTask.
	 */
	private var AccessToken : String 				= StringDecryptor.decrypt("}z{")
	private var UserToken : String 					= StringDecryptor.decrypt("}z{")
	private var VinNumber : String 					= StringDecryptor.decrypt("}z{")
	/**
	 * contactID and uriContact carry state between onActivityResult and the two retrieve methods,
	 * so uriContact must be set before either is called.
	 */
	private var contactID : String? 				= null
	private var uriContact: Uri? 					= null
	internal var Name			=	ArrayList<String>()
	internal lateinit var edt_name1		: EditText
	internal lateinit var edt_name2		: EditText
	internal var Addpeople		=	ArrayList<String>()
	internal lateinit var edt_people1		: EditText
	internal lateinit var edt_people2		: EditText
	internal lateinit var edt_emailadd_emergency1:	EditText
	internal lateinit var edt_emailadd_emergency2:	EditText
	internal lateinit var rlt_whole		: LinearLayout
	internal lateinit var		txt_save : TextView
	internal lateinit var rlt_header		: RelativeLayout
	internal lateinit var rlt_emergency	: RelativeLayout
	private var async_save      : AsyncTask<String,Void, Boolean>? = null
	/**
	 * Built by the save click and read directly as a field by doInBackground and onPostExecute,
	 * not through the execute argument.
	 */
	internal var jsoninput = JSONArray()
	val mAmberUtils : AmberUtils= AmberUtils()
	private var spa: String? = null
	/**
	 * True on API 19 and below, where the alternate "_k" layout is inflated.
	 */
	val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

	/**
	 * An AsyncTask instance can run only once, so the save click creates a new task each time.
	 */
	private inner class SaveContactTask : AsyncTask<String, Void, Boolean>()
	{
		/**
		 * keys and values are parallel lists: entry i of keys names entry i of values, so each
		 * pair must be added together and in the same order.
		 */
		internal var keys = ArrayList<String>()
		internal var values = ArrayList<String>()

		override fun onPreExecute()
		{
			mProgressHUD = ProgressHUD.show(this@Activity_ConEmercency,resources.getString(R.string.str_Loading_dot), true,true)
			mProgressHUD!!.setCancelable(false)
		}

		// Posts the emergency contacts together with the user's tokens and language.
		override fun doInBackground(vararg strings: String): Boolean
		{
			// Stays false on a null reply, a status mismatch or any exception, and onPostExecute
			// then leaves the screen open with the entries unchanged.
			var blnResult = false;
			var json: String? = null
			val nullString = StringDecryptor.decrypt("}z{")
			try
			{
				keys.add(StringDecryptor.decrypt("usz~"))
				values.add(UserToken)
				keys.add(StringDecryptor.decrypt("us{y"))
				values.add(AccessToken)
				keys.add(StringDecryptor.decrypt("urzu"))
				values.add(VinNumber)
				keys.add(StringDecryptor.decrypt("uyzx"))
				values.add(jsoninput.toString())
				keys.add(StringDecryptor.decrypt("urrx"))
				values.add(nullString + settings.getString(mAmberUtils.LANGUAGE, nullString))
				val helper = PostDataHelper(keys, values, applicationContext)
				// trim with it <= ' ' strips leading and trailing spaces and control characters
				// from the endpoint.
				json = helper.postData(mAmberUtils.SAFETY_EMERGENCY.trim { it <= ' ' })
				if(json != null)
				{
					val jObj = JSONObject(json)
					// Success is decided only by comparing one field of the reply with a fixed
					// expected value; any other value counts as failure.
					if(mAmberUtils.hasStringForKey(jObj, StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{"))
						blnResult = true
				}
			} catch (e: java.lang.Exception) { }
			return blnResult
		}

		// onPostExecute hides the progress dialog and stores the contacts on success.
		override fun onPostExecute(blnResult: Boolean?)
		{
			if (mProgressHUD!!.isShowing)
			{
				mProgressHUD!!.dismiss()
			}
			if (blnResult!!)
			{

				// The cache is written only after the post succeeds, so the next onCreate
				// pre-fills what was last accepted; commit writes synchronously before finish
				// closes the screen.
				val editor = settings.edit()
				editor.putString(mAmberUtils.SHRD_EMRGNYCNT,jsoninput.toString())
				editor.commit()
				finish()
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?)
	{
		// The theme has to be applied before setContentView inflates the layout, which is why
		// preferences are read ahead of super.onCreate.
		val nullString = StringDecryptor.decrypt("}z{")
		val blockThemeName 	= StringDecryptor.decrypt("}{q|")
		val blueThemeName 	= StringDecryptor.decrypt("t|u")
		val orangeThemeName 	= StringDecryptor.decrypt("z{uz")
		val pinkThemeName 		= StringDecryptor.decrypt("x\u007fr{")
		val greenThemeName 	= StringDecryptor.decrypt("z{u\u007f")

    settings = getSharedPreferences(mAmberUtils.getPreferenceName(), MODE_PRIVATE)

    // Each branch re-reads the same preference and the first match wins; any unmatched or missing
    // value gives Default_Theme. For example, a stored value equal to greenThemeName selects
    // Green_Theme here and green_header below.
    if (settings.getString(mAmberUtils.THEME_POSITION, nullString)!! == blockThemeName)
    	setTheme(R.style.Block_Theme)
    else if (settings.getString(mAmberUtils.THEME_POSITION, nullString)!! == greenThemeName)
    	setTheme(R.style.Green_Theme)
    else if (settings.getString(mAmberUtils.THEME_POSITION, nullString)!! == pinkThemeName)
    	setTheme(R.style.Pink_Theme)
    else if (settings.getString(mAmberUtils.THEME_POSITION, nullString)!! == orangeThemeName)
      setTheme(R.style.Orange_Theme)
    else if (settings.getString(mAmberUtils.THEME_POSITION, nullString)!! == blueThemeName)
      setTheme(R.style.Blue_Theme)
    else
    	setTheme(R.style.Default_Theme)



		super.onCreate(savedInstanceState)
		if (isKitKat)
			setContentView(R.layout.aty_conemergency_k)
		else
			setContentView(R.layout.aty_conemergency)
		// Must run after setContentView, since findViewById needs the inflated layout, and before
		// any code below that touches the lateinit views.
		initparams()

		//Theme Implimentations
		if (settings.getString(mAmberUtils.THEME_POSITION, nullString)!! == blockThemeName)
			rlt_header.setBackgroundResource(R.drawable.black_header)
		else if (settings.getString(mAmberUtils.THEME_POSITION, nullString)!! == greenThemeName)
			rlt_header.setBackgroundResource(R.drawable.green_header)
		else if (settings.getString(mAmberUtils.THEME_POSITION, nullString)!! == pinkThemeName)
			rlt_header.setBackgroundResource(R.drawable.pink_header)
		else if (settings.getString(mAmberUtils.THEME_POSITION, nullString)!! == orangeThemeName)
      rlt_header.setBackgroundResource(R.drawable.orange_header)
    	else if (settings.getString(mAmberUtils.THEME_POSITION, nullString)!! == blueThemeName)
      rlt_header.setBackgroundResource(R.drawable.blue_header)
    	else
			rlt_header.setBackgroundResource(R.drawable.header_store)
			//Theme Implimentations Ends
		spa = settings.getString(mAmberUtils.LANGUAGE, nullString)
		// For one specific language value the phone fields shrink to 12sp.
		if (spa == StringDecryptor.decrypt("{\u007fry"))
		{
			edt_people1.setTextSize(12f)
			edt_people2.setTextSize(12f)
		}
		val jsonarraycontacts = settings.getString(mAmberUtils.SHRD_EMRGNYCNT, nullString)!!
		// A cached value equal to the default, ignoring case, means nothing was saved yet, so
		// parsing is skipped.
		if (!jsonarraycontacts.equals(nullString, ignoreCase = true))
		{
			try
			{
				val contactarray = JSONArray(jsonarraycontacts)
				val len1 = contactarray.length()
				var vic = 0
				for (j in 0 until len1)
				{
					val contactjson = contactarray.getJSONObject(j)
					val name      = mAmberUtils.hasStringForKey(contactjson, StringDecryptor.decrypt("zx")).trim { it <= ' ' }
					val people    = mAmberUtils.hasStringForKey(contactjson, StringDecryptor.decrypt("usz\u007f")).trim { it <= ' ' }
					val emailaddr = mAmberUtils.hasStringForKey(contactjson, StringDecryptor.decrypt("uszx")).trim { it <= ' ' }
					// A row fills only when both name and phone are non-empty after trimming, and
					// the row is chosen by array index j. For [{name "", ...}, {name "A", phone
					// "1"}] only row two is filled; entries at index 2 or higher are ignored.
					if ((name.length > 0) && (people.length > 0))
					{
						vic++
						when (j)
						{
							0 ->
							{
								edt_name1.setText(name)
								edt_people1.setText(people)
								edt_emailadd_emergency1.setText(emailaddr)
								edt_name2.requestFocus()
							}
							1 ->
							{
								edt_name2.setText(name)
								edt_people2.setText(people)
								edt_emailadd_emergency2.setText(emailaddr)
							}
						}
					}
				}
			}
			catch (e: Exception) { }
		}

		img_add1.setOnClickListener(object : View.OnClickListener
		{
			override fun onClick(v: View)
			{
				try
				{
					// Without the permission this only requests it, with request code 0, and does
					// not open the picker; the class has no onRequestPermissionsResult, so the
					// user must tap again after granting.
					if (ContextCompat.checkSelfPermission(this@Activity_ConEmercency, StringDecryptor.decrypt("}ysz|")) != PackageManager.PERMISSION_GRANTED)
					{
						// Ask for permissions
						ActivityCompat.requestPermissions(this@Activity_ConEmercency, arrayOf(StringDecryptor.decrypt("}ysz|")), 0)
					}
					else
					{
						// Already have permission
						val intent = Intent(StringDecryptor.decrypt("ur{z"), ContactsContract.Contacts.CONTENT_URI)
						// REQUEST_CODE_PICK_CONTACTS1 tells onActivityResult to fill row one.
						startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS1)
					}
				} catch (e: ActivityNotFoundException) { }
			}
		})

		img_add2.setOnClickListener(object : View.OnClickListener
		{
			override fun onClick(v: View)
			{
				try
				{
					if (ContextCompat.checkSelfPermission(this@Activity_ConEmercency, StringDecryptor.decrypt("}ysz|")) != PackageManager.PERMISSION_GRANTED)
					{
						// Ask for permissions
						ActivityCompat.requestPermissions(this@Activity_ConEmercency, arrayOf(StringDecryptor.decrypt("}ysz|")), 0)
					}
					else
					{
						// Already have permission
						val intent = Intent(StringDecryptor.decrypt("ur{z"), ContactsContract.Contacts.CONTENT_URI)
						// REQUEST_CODE_PICK_CONTACTS2 routes the picked contact to row two.
						startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS2)
					}
				} catch (e: ActivityNotFoundException) {}
			}
		})
	}

	private fun initparams()
	{
		val nullString = StringDecryptor.decrypt("}z{")
		// Tokens are read once per onCreate, so changes made in preferences while this screen is
		// open are not picked up.
		AccessToken =(nullString + settings.getString(mAmberUtils.AMBERAUTHTOKEN, nullString))
		UserToken = (nullString + settings.getString(mAmberUtils.USERTOKEN, nullString))
		VinNumber = (nullString + settings.getString(mAmberUtils.VINNUMBER, nullString))

		txt_save  			= findViewById<View>(R.id.txt_save) as TextView
		edt_name1 			= findViewById<View>(R.id.edt_name1) as EditText
		edt_name2 			= findViewById<View>(R.id.edt_name2) as EditText
		rlt_whole 			= findViewById<View>(R.id.rlt_whole) as LinearLayout
		rlt_header 			= findViewById<View>(R.id.rlt_header) as RelativeLayout
		rlt_emergency 			= findViewById<View>(R.id.rlt_emergency) as RelativeLayout
		edt_people1 		= findViewById<View>(R.id.edt_people1) as EditText
		edt_people2 		= findViewById<View>(R.id.edt_people2) as EditText
		edt_emailadd_emergency1 = findViewById<View>(R.id.edt_emailadd_emergency1) as EditText
		edt_emailadd_emergency2 = findViewById<View>(R.id.edt_emailadd_emergency2) as EditText
		img_add1  			= findViewById<View>(R.id.img_add1) as ImageView
		img_add2 		 	= findViewById<View>(R.id.img_add2) as ImageView

		// Slides the whole layout up from 1400 px below its final position over 500 ms; at the end
		// the emergency panel appears at once and the header 1000 ms later.
		val slide_up = TranslateAnimation(0f,0f,1400f, 0f)
		slide_up.duration = 500
		slide_up.setAnimationListener(object : Animation.AnimationListener
		{
			override fun onAnimationStart(arg0: Animation) {}
			override fun onAnimationRepeat(arg0: Animation) {}
			override fun onAnimationEnd(arg0: Animation)
			{
				Handler().postDelayed(object : Runnable
				{
					override fun run()
					{
						rlt_header.visibility = View.VISIBLE
					}
				}, 1000)

				rlt_emergency.visibility = View.VISIBLE
			}
		})
		rlt_whole.animation = slide_up

		txt_save.setOnClickListener ( object : View.OnClickListener
		{
			override fun onClick(v: View)
			{
				// Saving needs at least one row with both a name and a phone. If row one has only
				// a name and row two is complete, only row two is sent.
				if ((edt_name1.text.length > 0 && edt_people1.text.length > 0) || (edt_name2.text.length >0 && edt_people2.text.length >0))
				{
					// Start from an empty list so repeated saves don't duplicate contacts
					jsoninput = JSONArray()
					val nameKey = StringDecryptor.decrypt("zx")
					val typeKey = StringDecryptor.decrypt("~xzy")
					val phoneKey = StringDecryptor.decrypt("usz\u007f")
					val emailKey = StringDecryptor.decrypt("uszx")
					if (edt_name1.text.length > 0 && edt_people1.text.length > 0)
					{
						val resultsendobj = JSONObject()
						try
						{
							resultsendobj.put(nameKey, edt_name1.text.toString())
							// Each row gets its own fixed type value, so the two contacts stay
							// distinguishable in the posted array.
							resultsendobj.put(typeKey, StringDecryptor.decrypt("}{u{z"))
							resultsendobj.put(phoneKey, edt_people1.text.toString())
							resultsendobj.put(emailKey, edt_emailadd_emergency1.text.toString())
							jsoninput.put(resultsendobj)
						}
						catch (e: JSONException) { }
					}
					if (edt_name2.text.length > 0 && edt_people2.text.length > 0)
					{
						val resultsendobj = JSONObject()
						try
						{
							resultsendobj.put(nameKey, edt_name2.text.toString())
							resultsendobj.put(typeKey, StringDecryptor.decrypt("\u007f~q\u007f"))
							resultsendobj.put(phoneKey, edt_people2.text.toString())
							resultsendobj.put(emailKey, edt_emailadd_emergency2.text.toString())
							jsoninput.put(resultsendobj)
						}
						catch (e: JSONException) { }
					}
					async_save = SaveContactTask().execute(jsoninput.toString())
				}
				else if (edt_name1.text.length >= 1 || edt_name2.text.length >= 1)
					Toast.makeText(applicationContext, resources.getString(R.string.tst_Please_add_your_Phone_Number),Toast.LENGTH_SHORT).show()
				else
					Toast.makeText(applicationContext, resources.getString(R.string.str_Please_add_your_name),Toast.LENGTH_SHORT).show()
			}
		})
	}

	override fun onDestroy()
	{
		super.onDestroy()
		// Cancelling the running task stops its onPostExecute, so it can neither write preferences
		// nor call finish after the activity is destroyed.
		if ((async_save != null)&& (async_save!!.status == AsyncTask.Status.RUNNING))
			async_save!!.cancel(true)
		if (mProgressHUD != null && mProgressHUD!!.isShowing)
			mProgressHUD!!.dismiss()
	}

	/**
	 * Runs three queries in turn: the contact id from uriContact, then the first phone row for
	 * that id, then the first email row. Only the first match of each is used, and a missing value
	 * sets the field to the default string.
	 */
	private fun retrieveContactNumber(edt1 : EditText,edt2 : EditText)
	{
		var contactNumber: String? = null
		var contactEmailaddr: String? = null

		// Getting contacts ID
		val cursorID =  contentResolver.query(uriContact!!,
				arrayOf(StringDecryptor.decrypt("}ysux")), null, null, null)!!

		if (cursorID.moveToFirst())
		{
			contactID = cursorID.getString(cursorID.getColumnIndex(StringDecryptor.decrypt("}ysux")))
		}

		cursorID.close()

		// Using the contact ID now we will get contact phone number
		val cursorPhone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				arrayOf(StringDecryptor.decrypt("}ysu\u007f")),
				StringDecryptor.decrypt("}ysu~"),
				arrayOf(StringDecryptor.decrypt("}z{") + contactID),
				null)!!

		if (cursorPhone.moveToFirst())
		{
			contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(StringDecryptor.decrypt("}ysu\u007f")))
		}

		cursorPhone.close()

		// Using the contact ID now we will get contact Email Addr
		val cursorEmailAddr = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
				arrayOf(StringDecryptor.decrypt("}ysu\u007f")),
				StringDecryptor.decrypt("}ysu}"),
				arrayOf(StringDecryptor.decrypt("}z{") + contactID),
				null)!!

		if (cursorEmailAddr.moveToFirst())
		{
			contactEmailaddr = cursorEmailAddr.getString(cursorEmailAddr.getColumnIndex(StringDecryptor.decrypt("}ysu\u007f")))
		}

		cursorEmailAddr.close()
		if (contactNumber != null)
			// A fixed substring is removed from the number before it is shown.
			edt1.setText(contactNumber.replace(StringDecryptor.decrypt("}xq~x"), StringDecryptor.decrypt("}z{")))
		else
			edt1.setText(StringDecryptor.decrypt("}z{"))

		if (contactEmailaddr != null)
			edt2.setText(contactEmailaddr)
		else
			edt2.setText(StringDecryptor.decrypt("}z{"))
	}

	/**
	 * Reads the first row of the picked contact; if the cursor is empty, the field is set to null
	 * text, which clears it.
	 */
	private fun retrieveContactName(edt: EditText)
	{
		var contactName: String? = null
    val cursor = contentResolver.query(uriContact!!, null, null, null, null)!!
		if (cursor.moveToFirst())
		{
			contactName = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("}ysu|")))
		}
		cursor.close()
		edt.setText(contactName)
	}

	override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?)
	{
		super.onActivityResult(reqCode, resultCode, data)
		// A cancelled picker gives a result other than RESULT_OK and leaves both rows untouched.
		if ((reqCode == REQUEST_CODE_PICK_CONTACTS1) && (resultCode == Activity.RESULT_OK))
		{
			uriContact = data?.data
			retrieveContactName(edt_name1)
			retrieveContactNumber(edt_people1,edt_emailadd_emergency1)
		}
		if ((reqCode == REQUEST_CODE_PICK_CONTACTS2) && (resultCode == Activity.RESULT_OK))
		{
			uriContact = data?.data
			retrieveContactName(edt_name2)
			retrieveContactNumber(edt_people2,edt_emailadd_emergency2)
		}
	}
	companion object
	{
		// The two codes map a picker result back to the row whose add icon launched it.
		private var REQUEST_CODE_PICK_CONTACTS1 = 1
		private var REQUEST_CODE_PICK_CONTACTS2 = 2
		private const val REQUEST_CODE_PICK_CONTACTS3 = 3
	}
}
