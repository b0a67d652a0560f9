/*
 * Collects an incident report and sends it as one request. Each picker button starts
 * ACTION_GET_CONTENT with its own request code. onActivityResult stores the returned URI string in
 * the matching field or in the image adapter's list and shows it, and SaveIncidentTask reads all
 * of them when it starts. The DeleteFileTask subclasses post a file name with IncidentID and clear
 * their field or list entry only after the server reports success. baseParams and isSuccess are
 * shared by every request, so all of them send the same identity fields and judge success the same
 * way.
 */
package com.torvenex.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.PostDataHelper
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import org.json.JSONObject

/**
 * The incident report: place and description, the driver's licence and vehicle licence photos,
 * photos of the incident, one video and a witness with one attachment (voice, image or video).
 * Save posts the report; each delete control removes its file, from the server too once the
 * incident has an ID.
 */
class Activity_Incident_Form : Activity() {

	val mAmberUtils = AmberUtils()
	var settings: SharedPreferences? = null

	// Request codes of the pickers; the witness ones are started by WitnessAttachClickListener.
	val PICK_IMAGE = 1
	val PICK_DL_IMAGE = 2
	val PICK_VL_IMAGE = 3
	val PICK_VIDEO = 4
	/**
	 * Codes 5 to 7 share one branch in onActivityResult, so the last attachment picked replaces
	 * any earlier one.
	 */
	val PICK_VOICE_ATTACHMENT = 5
	val PICK_IMAGE_ATTACHMENT = 6
	val PICK_VIDEO_ATTACHMENT = 7

	// Empty until the report is saved (or opened from the list), so deletes stay local before.
	var IncidentID = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
	// *_url: the file picked on this screen; *_img_url: the one already stored on the server.
	var str_dl_url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
	var str_dl_img_url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
	var str_vl_url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
	var str_vl_img_url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
	/**
	 * The picked video's URI string; the preview tap passes it to VideoPlay and the save sends it
	 * as Video.
	 */
	var final_compress_video_url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
	/**
	 * Cleared by AwsVideoDeleteTask when the deleted URL matches it.
	 */
	var str_vid_url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
	var str_witness_url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
	var attachment_click_flag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
	var vidclicked = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
	var video_url_delete: Array<String> = arrayOf()

	var img_driver_licence_photo: ImageView? = null
	var del_img_dl: ImageView? = null
	var img_vl_details_photo: ImageView? = null
	var del_img_vl: ImageView? = null
	var img_img1: ImageView? = null
	var llt_video_ur: LinearLayout? = null
	var img_witness_attach: ImageView? = null
	var del_witness_attach: ImageView? = null
	lateinit var edt_inc_location: EditText
	lateinit var edt_inc_description: EditText
	lateinit var edt_witness_name: EditText
	lateinit var edt_witness_phone: EditText
	lateinit var imageAdapterEdit: ImageAdapter
	/**
	 * Holds the latest save task; each tap on save replaces it.
	 */
	var async_incident: SaveIncidentTask? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_incident_form)
		settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

		edt_inc_location = findViewById<View>(R.id.edt_inc_location) as EditText
		edt_inc_description = findViewById<View>(R.id.edt_inc_description) as EditText
		edt_witness_name = findViewById<View>(R.id.edt_witness_name) as EditText
		edt_witness_phone = findViewById<View>(R.id.edt_witness_phone) as EditText
		img_driver_licence_photo = findViewById<View>(R.id.img_driver_licence_photo) as ImageView
		del_img_dl = findViewById<View>(R.id.del_img_dl) as ImageView
		img_vl_details_photo = findViewById<View>(R.id.img_vl_details_photo) as ImageView
		del_img_vl = findViewById<View>(R.id.del_img_vl) as ImageView
		img_img1 = findViewById<View>(R.id.img_img1) as ImageView
		llt_video_ur = findViewById<View>(R.id.llt_video_ur) as LinearLayout
		img_witness_attach = findViewById<View>(R.id.img_witness_attach) as ImageView
		del_witness_attach = findViewById<View>(R.id.del_witness_attach) as ImageView
		val grid = findViewById<View>(R.id.grid_incident_images) as GridView

		// Starts empty; onActivityResult appends each picked image.
		imageAdapterEdit = ImageAdapter(ArrayList())
		grid.adapter = imageAdapterEdit

		// The header and the form body take taps so they do not reach the views behind.
		findViewById<View>(R.id.rlt_incident_header).setOnClickListener(IncidentHeaderNoOpClickListener)
		findViewById<View>(R.id.llt_incident_form).setOnClickListener(IncidentFormNoOpClickListener)

		findViewById<View>(R.id.incident_back).setOnClickListener { finish() }
		// All three image pickers use the same MIME type; the request code alone decides which
		// field receives the result.
		img_driver_licence_photo!!.setOnClickListener { pick(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{{"), PICK_DL_IMAGE) }
		img_vl_details_photo!!.setOnClickListener { pick(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{{"), PICK_VL_IMAGE) }
		findViewById<View>(R.id.img_add_image).setOnClickListener { pick(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{{"), PICK_IMAGE) }
		findViewById<View>(R.id.img_add_video).setOnClickListener { pick("video/*", PICK_VIDEO) }
		del_img_dl!!.setOnClickListener(DlPhotoDeleteClickListener(this))
		del_img_vl!!.setOnClickListener(VlPhotoDeleteClickListener(this))
		findViewById<View>(R.id.del_video).setOnClickListener(VideoDeleteClickListener(this))
		img_witness_attach!!.setOnClickListener(WitnessAttachClickListener(this))
		del_witness_attach!!.setOnClickListener(WitnessDeleteClickListener(this))
		// Starts VideoPlay with whatever final_compress_video_url holds at the time of the tap.
		img_img1!!.setOnClickListener {
			val intent = Intent(applicationContext, VideoPlay::class.java)
			intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt\u007F"), final_compress_video_url)
			startActivity(intent)
		}

		(findViewById<View>(R.id.txt_incident_save) as TextView).setOnClickListener {
			// The description is the one field a report cannot go without.
			if (edt_inc_description.text.toString().trim { it <= ' ' }.length == 0) {
				Toast.makeText(applicationContext, resources.getString(R.string.str_inc_description_empty), Toast.LENGTH_SHORT).show()
			} else {
				// A new task on every tap, because an AsyncTask can execute only once; a second
				// tap during a save posts the report again.
				async_incident = SaveIncidentTask()
				async_incident!!.execute()
			}
		}
	}

	private fun pick(type: String, requestCode: Int) {
		// ACTION_GET_CONTENT returns a content URI, not a file path; its string form is what gets
		// stored and posted.
		val intent = Intent(Intent.ACTION_GET_CONTENT)
		intent.type = type
		startActivityForResult(intent, requestCode)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Cancelled or failed results return before data is dereferenced below.
		if (resultCode != RESULT_OK || data == null || data.data == null) {
			return
		}
		val uri: Uri = data.data!!
		when (requestCode) {
			PICK_IMAGE -> {
				// Duplicates are kept: picking the same image twice lists it twice.
				imageAdapterEdit.IMAGE_URLS.add(uri.toString())
				imageAdapterEdit.notifyDataSetChanged()
			}
			PICK_DL_IMAGE -> {
				str_dl_url = uri.toString()
				img_driver_licence_photo!!.setImageURI(uri)
				del_img_dl!!.visibility = View.VISIBLE
			}
			PICK_VL_IMAGE -> {
				str_vl_url = uri.toString()
				img_vl_details_photo!!.setImageURI(uri)
				del_img_vl!!.visibility = View.VISIBLE
			}
			PICK_VIDEO -> {
				final_compress_video_url = uri.toString()
				llt_video_ur!!.visibility = View.VISIBLE
			}
			// Voice, image and video attachments share one slot and show the same icon rather than
			// a preview.
			PICK_VOICE_ATTACHMENT, PICK_IMAGE_ATTACHMENT, PICK_VIDEO_ATTACHMENT -> {
				str_witness_url = uri.toString()
				img_witness_attach!!.setImageResource(R.drawable.attachement_witnes_icon)
				del_witness_attach!!.visibility = View.VISIBLE
			}
		}
	}

	// The tokens and the vehicle go with every request of this screen.
	private fun baseParams(keys: ArrayList<String>, values: ArrayList<String>) {
		// Each value is this default followed by the stored setting, or by the default again when
		// the setting is missing.
		val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
		// keys and values are parallel, so each add must be paired to keep the indices aligned.
		keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
		values.add(defaultValue + settings!!.getString(mAmberUtils.USERTOKEN, defaultValue))
		keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
		values.add(defaultValue + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, defaultValue))
		keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
		values.add(defaultValue + settings!!.getString(mAmberUtils.VINNUMBER, defaultValue))
		keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
		values.add(defaultValue + settings!!.getString(mAmberUtils.LANGUAGE, defaultValue))
	}

	/**
	 * Used by both saving and deleting; a null reply, unparsable JSON or a status other than the
	 * success constant gives false.
	 */
	private fun isSuccess(response: String?): Boolean {
		if (response == null) return false
		return try {
			mAmberUtils.hasStringForKey(JSONObject(response), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
					.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)
		} catch (e: Exception) {
			false
		}
	}

	/**
	 * Posts the report: its fields, the witness, and the picked files. On success the server's
	 * incident ID is kept and the screen closes; otherwise the server's message is shown.
	 */
	inner class SaveIncidentTask : AsyncTask<String, Void, Boolean>() {
		var keys = ArrayList<String>()
		var values = ArrayList<String>()
		private var response: String? = null

		/**
		 * Runs on the UI thread because it reads the EditTexts; doInBackground then only posts.
		 */
		override fun onPreExecute() {
			baseParams(keys, values)
			// A new report sends IncidentID as it still stands from its initial value.
			keys.add("IncidentID"); values.add(IncidentID)
			keys.add("Location"); values.add(edt_inc_location.text.toString())
			keys.add("Description"); values.add(edt_inc_description.text.toString())
			keys.add("WitnessName"); values.add(edt_witness_name.text.toString())
			keys.add("WitnessPhone"); values.add(edt_witness_phone.text.toString())
			keys.add("WitnessAttachment"); values.add(str_witness_url)
			keys.add("DriverLicence"); values.add(str_dl_url)
			keys.add("VehicleLicence"); values.add(str_vl_url)
			keys.add("Video"); values.add(final_compress_video_url)
			// One pair per picked image, all under the same array-style key, in list order.
			for (url in imageAdapterEdit.IMAGE_URLS) {
				keys.add("Images[]"); values.add(url)
			}
		}

		override fun doInBackground(vararg params: String): Boolean? {
			// Runs off the UI thread; the reply is kept for onPostExecute.
			response = PostDataHelper(keys, values, applicationContext).postData(mAmberUtils.AW_INCIDENT_K.trim { it <= ' ' })
			mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + response)
			return isSuccess(response)
		}

		override fun onPostExecute(result: Boolean?) {
			super.onPostExecute(result)
			if (result!!) {
				// The screen finishes right after this, so the ID lasts only as long as this
				// instance.
				IncidentID = mAmberUtils.hasStringForKey(JSONObject(response!!), "IncidentID")
				finish()
			} else {
				// A null reply shows the no-connection text, and so does a reply that does not
				// parse as JSON; otherwise the server's message is shown.
				val message = if (response == null) resources.getString(R.string.str_There_is_no_internet_connection)
				else try {
					mAmberUtils.hasStringForKey(JSONObject(response!!), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"))
				} catch (e: Exception) {
					resources.getString(R.string.str_There_is_no_internet_connection)
				}
				Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
			}
		}
	}

	/** Deletes one stored file of the incident; onDeleted runs once the server has dropped it. */
	open inner class DeleteFileTask(private val fileName: String) : AsyncTask<String, Void, Boolean>() {
		/**
		 * Builds its parameters in the background, since it reads only stored settings and fields,
		 * not views; IncidentID is read when the task runs.
		 */
		override fun doInBackground(vararg params: String): Boolean? {
			val keys = ArrayList<String>()
			val values = ArrayList<String>()
			baseParams(keys, values)
			keys.add("IncidentID"); values.add(IncidentID)
			keys.add("FileName"); values.add(fileName)
			return isSuccess(PostDataHelper(keys, values, applicationContext).postData(mAmberUtils.DELETE_IMAGE_INCIDENT.trim { it <= ' ' }))
		}

		override fun onPostExecute(result: Boolean?) {
			super.onPostExecute(result)
			// Any failure, including a rejected request, shows the no-connection text, and
			// onDeleted runs only on true.
			if (result == true) onDeleted() else Toast.makeText(applicationContext, resources.getString(R.string.str_There_is_no_internet_connection), Toast.LENGTH_SHORT).show()
		}

		/**
		 * Subclasses override this to drop their file from the screen's state; the base does
		 * nothing.
		 */
		open fun onDeleted() {}
	}

	inner class AwsImageDeleteTask(fileName: String, private val url: String, private val position: Int) : DeleteFileTask(fileName) {
		override fun onDeleted() {
			// Removes by value, not by position: only the first equal entry goes, which matters
			// when an image is listed twice.
			imageAdapterEdit.IMAGE_URLS.remove(url)
			imageAdapterEdit.notifyDataSetChanged()
		}
	}

	inner class AwsDlImageDeleteTask(fileName: String, private val url: String) : DeleteFileTask(fileName) {
		override fun onDeleted() {
			// Clears the field only if it still holds the URL this task was made for, so a value
			// set in the meantime is kept.
			if (str_dl_img_url == url) str_dl_img_url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
		}
	}

	inner class AwsVlImageDeleteTask(fileName: String, private val url: String) : DeleteFileTask(fileName) {
		override fun onDeleted() {
			if (str_vl_img_url == url) str_vl_img_url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
		}
	}

	inner class AwsVideoDeleteTask(fileName: String, private val url: String) : DeleteFileTask(fileName) {
		override fun onDeleted() {
			if (str_vid_url == url) str_vid_url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
		}
	}

	inner class AwsWitnessDeleteTask(fileName: String) : DeleteFileTask(fileName) {
		override fun onDeleted() {
			// Clears the witness file unconditionally, without the URL check the other tasks make.
			str_witness_url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
		}
	}

	/** The incident's photos, each with a delete control. */
	inner class ImageAdapter(val IMAGE_URLS: ArrayList<String>) : BaseAdapter() {
		/**
		 * The outer activity, used as the inflation context.
		 */
		val activity: Activity_Incident_Form get() = this@Activity_Incident_Form
		var image_url_delete: Array<String>? = null

		override fun getCount(): Int = IMAGE_URLS.size

		override fun getItem(position: Int): Any = IMAGE_URLS[position]

		override fun getItemId(position: Int): Long = position.toLong()

		override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
			// Rows may be recycled through convertView. The image and the delete listener are set
			// again on every call, so a recycled row never keeps an old position.
			val view = convertView ?: LayoutInflater.from(activity).inflate(R.layout.row_incident_image, parent, false)
			val image = view.findViewById<View>(R.id.img_incident_image) as ImageView
			// The image URI is decoded on the UI thread each time a row is bound.
			image.setImageURI(Uri.parse(IMAGE_URLS[position]))
			view.findViewById<View>(R.id.del_incident_image).setOnClickListener(IncidentImageDeleteClickListener(this, position))
			return view
		}
	}
}
