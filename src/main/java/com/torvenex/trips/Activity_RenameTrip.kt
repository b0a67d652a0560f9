/*
 * Lets the user rename a saved trip, offering place-name suggestions fetched for the trip's
 * coordinates and reporting the new name back to the caller. onCreate applies the saved theme,
 * reads the trip from the launching intent and, when a data connection exists, starts SuggestTask.
 * SuggestTask's rows go into sgstlist, which RenameTripAdapter shows under a header row with two
 * fixed choices; tapping a row or choice fills the name field. Save runs RenameTask, which posts
 * the old and new names with the user tokens and coordinates, returns the new name with RESULT_OK
 * on success and finishes the activity either way.
 */
package com.torvenex.trips

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import org.json.JSONObject

class Activity_RenameTrip : Activity()
{
	internal lateinit var dmy_trips_rename: RelativeLayout
	internal lateinit var header_editar_name: TextView
    internal lateinit var listview: ListView
    internal lateinit var cancel: TextView
    internal lateinit var save: TextView
    internal lateinit var edt_name: EditText
    internal lateinit var img_close: ImageView
    /**
     * Nullable rather than lateinit because it lives in the list header, which is only inflated
     * when the device is online.
     */
    private var txt_power: TextView? = null

    /**
     * Shared by RenameTask's onPreExecute and onPostExecute; it is assigned only once a rename
     * starts.
     */
    private var mProgressHUD: ProgressHUD? = null
    /**
     * Backing list for RenameTripAdapter. It is changed only in SuggestTask.onPostExecute on the
     * main thread and read by the adapter there.
     */
    private val sgstlist = ArrayList<HashMap<String, String>>()

    /**
     * These strings are overwritten in onCreate or by the tasks. Their initial values are what
     * RenameTask and SuggestTask post if the intent or JSON lacks a field.
     */
    internal var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var latitude = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var longitude = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var tripname = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var tripid = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var PoweredBy = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var prevName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var tripnewname = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * List position from the caller. It is never used here and is handed back unchanged in the
     * result so the caller can find the renamed row.
     */
    internal var position = 0
    internal lateinit var adapter: RenameTripAdapter
	/**
	 * True on API 19 and below, which selects the activity_trips_rename_k layout in onCreate.
	 */
	val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
	val mAmberUtils = AmberUtils()
	private var settings: SharedPreferences? = null
	
	override fun onCreate(savedInstanceState: Bundle?)
	{
		// Read before super.onCreate because the theme check just below needs the stored theme
		// position.
		settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
		// The saved theme has to be applied before the layout is inflated
		if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) setTheme(R.style.Block_Theme) else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) setTheme(R.style.Green_Theme) else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) setTheme(R.style.Pink_Theme) else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) setTheme(R.style.Orange_Theme) else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) setTheme(R.style.Blue_Theme) else setTheme(R.style.Default_Theme)
		// Called only after setTheme, so the chosen style is in effect when the layout is
		// inflated.
		super.onCreate(savedInstanceState)
		if(isKitKat) setContentView(R.layout.activity_trips_rename_k) else setContentView(R.layout.activity_trips_rename)
		// Must run before the header background and text-size code below, which use lateinit views
		// that are otherwise still unset.
		initparams()

		if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) dmy_trips_rename.setBackgroundResource(R.drawable.black_header) else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) dmy_trips_rename.setBackgroundResource(R.drawable.green_header) else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) dmy_trips_rename.setBackgroundResource(R.drawable.pink_header) else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) dmy_trips_rename.setBackgroundResource(R.drawable.orange_header) else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) dmy_trips_rename.setBackgroundResource(R.drawable.blue_header) else dmy_trips_rename.setBackgroundResource(R.drawable.header_store)

		// Both tokens are read once here and reused by both tasks, so a token changed elsewhere
		// while this screen is open is not picked up.
		UserToken = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		AccessToken = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

		val strLang = settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
		// Sizes change only when the saved language differs from one fixed value. A second value
		// shrinks only the header title to 16, and any other value sets the title to 10 and both
		// buttons to 16.
		if(strLang != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
		{
			if(strLang == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy")) header_editar_name.textSize = 16f else
			{
				header_editar_name.textSize = 10f
				cancel.textSize = 16f
				save.textSize = 16f
			}
		}

		// When offline only the no-connection alert is shown. The adapter, list header and suggestion
		// request are never set up, but cancel and save are still wired below.
		if(!mAmberUtils.isDataConnected(this)) mAmberUtils.InternetAlert(this) else if(intent != null)
		{
			// The adapter is created only on this online path. SuggestTask, the only other user of
			// adapter, is also started only here, so the lateinit field is set before it is read.
			adapter = RenameTripAdapter()
			val inflater = layoutInflater.inflate(R.layout.row_trips_renameheader, null)
			val tv_home_renamehdr = inflater.findViewById<View>(R.id.tv_home_renamehdr) as TextView
			val tv_office_renamehdr = inflater.findViewById<View>(R.id.tv_office_renamehdr) as TextView
			txt_power = inflater.findViewById<View>(R.id.txt_power) as TextView
			// The header is added before listview.adapter is set because older ListView versions
			// reject headers added after the adapter.
			listview.addHeaderView(inflater)

			// A missing extra gives 0 here.
			position = intent.getIntExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}}"), 0)
			// Calling toString on a missing extra gives the text "null" rather than throwing, and
			// that text would then appear in the field.
			tripname = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}\u007f")).toString()
			tripid = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")).toString()

			edt_name.setText(tripname)
			// Moves the cursor to the end of the text, for example to index 6 for a six-character
			// name.
			edt_name.setSelection(tripname.length)

			tv_home_renamehdr.setOnClickListener(object : View.OnClickListener
			{
				override fun onClick(v: View)
				{
					edt_name.setText(resources.getString(R.string.str_Home1))
					// The cursor goes to the end of the trimmed text, so a resource string with
					// trailing spaces leaves the cursor before them.
					edt_name.setSelection(edt_name.text.toString().trim{ it <= ' ' }.length)
				}
			})

			tv_office_renamehdr.setOnClickListener(object : View.OnClickListener
			{
				override fun onClick(v: View)
				{
					edt_name.setText(resources.getString(R.string.str_Office1))
					edt_name.setSelection(edt_name.text.toString().trim{ it <= ' ' }.length)
				}
			})

			img_close.setOnClickListener(object : View.OnClickListener
			{
				override fun onClick(v: View)
				{
					// Clears the field, after which save falls back to prevName or tripname.
					edt_name.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
					edt_name.setSelection(edt_name.text.toString().trim{ it <= ' ' }.length)
				}
			})

			listview.adapter = adapter

			// Prefixing the extra makes key a String even when the extra is missing. It is echoed
			// back in the result intent.
			key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}y"))

			// If the extra is missing or not valid JSON, the exception is caught silently and
			// latitude and longitude keep their initial values, which SuggestTask then posts.
			try
			{
				val json = JSONObject(intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|y")))

				// Case-insensitive match on key that picks which pair of JSON fields holds the
				// coordinates.
				if(key.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq~x"), true))
				{
					latitude = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{~|"))
					longitude = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{~s"))
				} else
				{
					latitude = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{~r"))
					longitude = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{\u007f{"))
				}
			} catch (e: Exception)
			{
			}

			// The parameters are ignored, and doInBackground reads the latitude and longitude
			// fields directly.
			SuggestTask().execute(latitude, longitude)
		}

		// Wired outside the online branch so the user can always leave, which finishes the
		// activity without setting a result.
		cancel.setOnClickListener(object : View.OnClickListener
		{
			override fun onClick(v: View)
			{
				finish()
			}
		})

		save.setOnClickListener(object : View.OnClickListener
		{
			override fun onClick(v: View)
			{
				// A blank entry falls back to prevName, which SuggestTask fills from the server
				// reply or from tripname, and to tripname while prevName is still blank.
				if(edt_name.text.toString().trim{ it <= ' ' }.length > 0) tripnewname = edt_name.text.toString().trim{ it <= ' ' } else tripnewname = if(prevName.trim{ it <= ' ' }.length > 0) prevName else tripname

				// The argument is ignored. RenameTask reads tripnewname and the other fields, so
				// tripnewname must be set first, as on the line above.
				RenameTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
			}
		})
	}
	
	/**
	 * Looks up only views from the activity layout. The header views are found separately in
	 * onCreate from the inflated header row.
	 */
	private fun initparams()
	{
		listview = findViewById<View>(R.id.lst_trips_rename) as ListView
		cancel = findViewById<View>(R.id.tv_cancel_trips_rename) as TextView
		save = findViewById<View>(R.id.tv_save_trips_rename) as TextView
		edt_name = findViewById<View>(R.id.edt_name_trips_rename) as EditText
		img_close = findViewById<View>(R.id.img_close_trips_rename) as ImageView
		header_editar_name = findViewById<View>(R.id.header_editar_name) as TextView
		dmy_trips_rename = findViewById<View>(R.id.dmy_trips_rename) as RelativeLayout
	}

	/**
	 * Caches the two row views in the row's tag so recycled rows skip findViewById.
	 */
	inner class ViewHolder
	{
		internal var placename: TextView? = null
		internal var parent: LinearLayout? = null
	}

	inner class RenameTripAdapter : BaseAdapter()
	{
		/**
		 * Built from the application context, so rows inflate without the activity's theme.
		 */
		internal var mInflater: LayoutInflater = LayoutInflater.from(applicationContext)

		override fun getItem(position: Int): HashMap<String, String>
		{
			return sgstlist[position]
		}

		override fun getItemId(position: Int): Long
		{
			// Every row reports the same id because rows are identified by position only.
			return 0
		}

		override fun getCount(): Int
		{
			return sgstlist.size
		}

		override fun getView(position: Int, paramView: View?, paramViewGroup: ViewGroup): View
		{
			var convertView = paramView

			val holder: ViewHolder

			// A null paramView means no recycled row is available, so a new one is inflated and
			// its holder stored. Otherwise the holder from the tag is reused.
			if(convertView == null)
			{
				holder = ViewHolder()
				convertView = mInflater.inflate(R.layout.row_for_renametrip, null)
				holder.placename = convertView!!.findViewById<View>(R.id.tv_placename_rename) as TextView
				holder.parent = convertView.findViewById<View>(R.id.llyt_parent_rename) as LinearLayout
				convertView.tag = holder
			} else
			{
				holder = convertView.tag as ViewHolder
			}

			// Each suggestion map is built by SuggestTask with this key always present, so the
			// non-null assertion holds for rows that came from it.
			holder.placename!!.text = getItem(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz\u007fr")]!!

			// The listener is set again on every bind, so a recycled row always uses the position
			// it is currently showing.
			holder.parent!!.setOnClickListener(object : View.OnClickListener
			{
				override fun onClick(v: View)
				{
					edt_name.setText(getItem(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz\u007fr")]!!)
					edt_name.setSelection(getItem(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz\u007fr")]!!.length)
				}
			})

			return convertView
		}
	}

	/**
	 * Posts the rename and reports the outcome. It must run on the main thread because
	 * onPostExecute touches views and finishes the activity.
	 */
	inner class RenameTask : AsyncTask<String, Int, Boolean>()
	{
		internal var preName: String? = null
		/**
		 * keys and values are parallel lists: each key must be added immediately before its value
		 * so the indexes line up for PostDataHelper.
		 */
		internal var keys = ArrayList<String>()
		internal var values = ArrayList<String>()

		override fun onPreExecute()
		{
			mProgressHUD = ProgressHUD.show(this@Activity_RenameTrip, resources.getString(R.string.str_Loading_dot), true, true)
			// Blocks dismissal so a second save cannot start while a request is running.
			mProgressHUD!!.setCancelable(false)
		}

		/**
		 * Returns true only when a reply arrives, parses as JSON and its status field equals a
		 * fixed value. A null reply, bad JSON or any exception gives false.
		 */
		override fun doInBackground(vararg params: String): Boolean?
		{
			try
			{
				keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
				values.add(UserToken)
				keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
				values.add(AccessToken)
				keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x"))
				values.add(latitude)
				keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y"))
				values.add(longitude)
				keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzx{"))
				values.add(tripname)
				keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"))
				values.add(tripnewname)
				keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt}}"))
				values.add(tripid)
				keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
				// The language is re-read from preferences, not cached, so it reflects the current
				// stored setting.
				values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

				val post = PostDataHelper(keys, values, applicationContext)
				val response = post.postData(mAmberUtils.getTRIPS_UPDATE().trim { it <= ' ' })
				if(response != null)
				{
					mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
					val jobj = JSONObject(response)
					if(mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) return true
				}
			} catch (e: Exception)
			{
			}

			return false
		}

		override fun onPostExecute(result: Boolean?)
		{
			// The null check is not needed because onPreExecute always runs before this method and
			// creates the HUD.
			if(mProgressHUD!!.isShowing) mProgressHUD!!.dismiss()

			// The new name is returned only if the rename succeeded.
			// Otherwise the error message is shown and the activity finishes with no result.
			if(result!!)
			{
				// The result echoes key and position with the new name so the caller can match it
				// to the entry it launched.
				val data = Intent()
				data.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}y"), key)
				data.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr{y"), tripnewname)
				data.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}}"), position)
				setResult(Activity.RESULT_OK, data)
			} else Toast.makeText(applicationContext, resources.getString(R.string.tst_errorMessage), Toast.LENGTH_SHORT).show()

			// Runs on both success and failure. After a failure the caller gets no result, which
			// Activity treats as RESULT_CANCELED.
			finish()
		}
	}

	/**
	 * Fetches suggested names for the coordinates. It writes prevName and PoweredBy from the
	 * background thread, and onPostExecute reads them on the main thread.
	 */
	inner class SuggestTask : AsyncTask<String, Int, Boolean>()
	{
		internal var keys = ArrayList<String>()
		/**
		 * Filled off the main thread and merged into sgstlist only in onPostExecute, so the
		 * adapter never sees a list that is still being built.
		 */
		internal var found = ArrayList<HashMap<String, String>>()
		internal var values = ArrayList<String>()

		override fun onPreExecute()
		{
		}

		override fun doInBackground(vararg params: String): Boolean?
		{
			try
			{
				keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
				values.add(UserToken)
				keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x"))
				values.add(latitude)
				keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y"))
				values.add(longitude)
				keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
				values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

				val post = PostDataHelper(keys, values, applicationContext)
				val response = post.postData(mAmberUtils.getTRIPS_SUGGEST().trim { it <= ' ' })
				// An empty reply is rejected here, before JSON parsing is tried.
				if(response != null && response.isNotEmpty())
				{
					mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
					val jobj = JSONObject(response)
					// prevName and PoweredBy are read before the status check, so they are updated
					// even when the reply does not report success.
					prevName = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzx{"))
					PoweredBy = mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzxz"))
					if(mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
					{
						// A missing array still counts as success, with found left empty, so
						// onPostExecute changes nothing visible.
						val jarr = mAmberUtils.hasArrayForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xzxy"))
						if(jarr != null)
						{
							HashMap<String, String>()
							for(i in 0 until jarr.length())
							{
								val map = HashMap<String, String>()
								map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz\u007fr")] = mAmberUtils.hasStringForKey(jarr.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz\u007fr"))
								map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")] = mAmberUtils.hasStringForKey(jarr.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"))

								// Rows are appended to the list in onPostExecute and never cleared,
								// so each run adds to what is already in the list.
								found.add(map)
							}
						}

						// Success is reported even when some rows were skipped because the array
						// was missing.
						return true
					}
				}
			} catch (e: Exception)
			{
			}

			// Reached on a null, empty or non-success reply, or on any exception, such as a
			// malformed array element that stops the loop partway.
			return false
		}

		override fun onPostExecute(result: Boolean?)
		{
			if(result!!) sgstlist.addAll(found)
			// The hint and header are updated only when at least one suggestion is shown. With
			// zero rows the field keeps no hint and the powered-by text stays unset.
			if(result!! && sgstlist.size > 0)
			{
				// A blank server name, for example "  ", which trims to length 0, is replaced by
				// the current trip name, so the hint always shows something.
				if(prevName.trim { it <= ' ' }.length <= 0) prevName = tripname
				edt_name.hint = prevName
				// txt_power is set in the same online branch that starts this task, so it is
				// non-null here.
				txt_power!!.text = (resources.getString(R.string.str_powered_by) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")) + PoweredBy
				adapter.notifyDataSetChanged()
			}
		}
	}
}
