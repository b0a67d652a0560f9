/*
 * Shows and edits one driver's licence record: name, licence number, expiry date, a licence scan
 * and a profile photo. onCreate applies the stored theme, inflates the layout and starts
 * GetlicenseTask, which fills the fields from the server. Each photo goes through a chooser
 * dialog, then the camera or gallery, then a copy into a temp file, then CropImage, and is finally
 * decoded into mUserBitmap (licence) or mUserBitmap1 (profile). On save, ImageUploadTask uploads
 * the bitmaps one request at a time and stores each returned URL in SharedPreferences, then
 * AddInsuranceTask posts the record and schedules a reminder broadcast. The tasks share
 * mProgressHUD, with saveStatus deciding which task opens it, and they read the tokens loaded by
 * initParams.
 */
package com.torvenex.carinfo

import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.crop.CropImage
import com.torvenex.remainder.MyReceiver
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.mime.HttpMultipartMode
import org.apache.http.entity.mime.MultipartEntity
import org.apache.http.entity.mime.content.ByteArrayBody
import org.apache.http.entity.mime.content.StringBody
import org.apache.http.impl.client.BasicResponseHandler
import org.apache.http.impl.client.DefaultHttpClient
import org.json.JSONObject

class Activity_Driver_Details : Activity() {

    /**
     * The three task handles are kept only so onDestroy can cancel whichever one is still running;
     * each is reassigned every time its task is started.
     */
    private var getlicense: AsyncTask<String, Void, Boolean>? = null
    private var Image_upload: AsyncTask<String, Void, Boolean>? = null
    private var addinsurance: AsyncTask<String, Void, Boolean>? = null
    /**
     * Nullable, unlike the lateinit lisNo, lisDate and lisBy, because onPostExecute of
     * GetlicenseTask tests it for null before choosing which photo views to show.
     */
    internal var lisImage: String? = null
    private var settings: SharedPreferences? = null
    internal lateinit var rlt_header: RelativeLayout
    internal lateinit var edt_driver_name: EditText
    internal lateinit var edt_license_no: EditText
    internal lateinit var tv_exp_date: TextView
    internal lateinit var layout_change_delete: LinearLayout
    internal lateinit var tv_change_photo: TextView
    internal lateinit var tv_add_photo: TextView
    internal lateinit var tv_delete_photo: TextView
    /**
     * Set only by the crop results in onActivityResult and cleared by the delete action. If either
     * bitmap is non-null when Save is tapped, the upload chain runs before the record is posted.
     */
    internal var mUserBitmap: Bitmap? = null
    internal var mUserBitmap1: Bitmap? = null
    internal lateinit var img_user_image: ImageView
    internal lateinit var img_camera_pics: ImageView
    internal lateinit var img_profile: ImageView
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0
    private var mImageCaptureUri: Uri? = null
    private var mProgressHUD: ProgressHUD? = null
    internal lateinit var txt_save: TextView
    /**
     * True while an ImageUploadTask chain is in progress. AddInsuranceTask reads it so it does not
     * open a second progress HUD on top of the one the upload already shows.
     */
    internal var saveStatus: Boolean = false
    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null
    internal lateinit var txtxlbl_scan: TextView
    internal lateinit var header_driver_lice: TextView
    internal lateinit var DriverImage: String
    private var licflag: Boolean = false
    val picasso: Picasso = Picasso.get()
    /**
     * receiveFormat is the date format exchanged with the server and needformat is the one shown
     * in tv_exp_date. GetlicenseTask splits the needformat text into day, month and year by
     * position, so changing needformat's pattern also changes that parsing.
     */
    internal var receiveFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
    internal var needformat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r~"))
    /**
     * Filled only by datePickerListener and left at 0 until the user picks a date. A finalyear of
     * 0 makes AddInsuranceTask skip the reminder alarm.
     */
    internal var finalday: Int = 0
    internal var finalmonth: Int = 0
    internal var finalyear: Int = 0
    /**
     * mFileTemp holds the licence image on its way to and from CropImage, and mFileTemp1 holds the
     * profile image. Both are reassigned in onActivityResult to a file under the app's pictures
     * folder before cropping starts.
     */
    private var mFileTemp: File? = null
    private var mFileTemp1: File? = null
    /**
     * Assigned on the background thread in GetlicenseTask.doInBackground and read in
     * onPostExecute. They are set only when the server reports success, so reading them on any
     * other path would throw for an uninitialised lateinit.
     */
    internal lateinit var lisNo: String
    internal lateinit var lisDate: String
    internal lateinit var lisBy: String
    /**
     * dialog is the licence-photo chooser, built once in onCreate. dialog1 is the profile-photo
     * chooser, rebuilt on every tap of img_profile.
     */
    private var dialog: AlertDialog? = null
    private var dialog1: AlertDialog? = null
    val mAmberUtils = AmberUtils()
    /**
     * API level 19 and below inflate a separate layout. Both layouts must provide every view id
     * that initParams looks up.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    override fun onCreate(savedInstanceState: Bundle?) {
        // Preferences must be loaded first, because the theme choice below and initParams both
        // dereference settings with !!.
        settings = this.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // Each branch compares the stored theme position with a value from
        // ic901dmpd6mavaekekqhjnmqm7. setTheme runs before super.onCreate and setContentView so
        // the chosen style applies to the inflated views. An unmatched value falls through to
        // Default_Theme.
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        super.onCreate(savedInstanceState)
        if (isKitKat)
            setContentView(R.layout.activity_driver_details_k)
        else
            setContentView(R.layout.activity_driver_details)
        // Needs the layout already set, since it binds every lateinit view with findViewById.
        initParams()
        // Repeats the theme comparison so the header background matches the style picked above. An
        // unmatched value gets header_store.
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            rlt_header.setBackgroundResource(R.drawable.black_header)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            rlt_header.setBackgroundResource(R.drawable.green_header)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            rlt_header.setBackgroundResource(R.drawable.pink_header)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            rlt_header.setBackgroundResource(R.drawable.orange_header)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            rlt_header.setBackgroundResource(R.drawable.blue_header)
        } else {
            rlt_header.setBackgroundResource(R.drawable.header_store)
        }

        // year, month and day start at today and seed the date picker. GetlicenseTask overwrites
        // them with the stored expiry if the dialog has not been created yet.
        val c = Calendar.getInstance()
        // Builds the licence chooser that tv_change_photo, tv_add_photo and tv_delete_photo rely
        // on. It must run before any of those listeners can fire, because they use dialog!!.
        captureImageInitialization()

        year = c.get(Calendar.YEAR)
        month = c.get(Calendar.MONTH)
        day = c.get(Calendar.DAY_OF_MONTH)

        // The initial licence temp file goes to the external storage root when the storage state
        // equals the value returned by ic901dmpd6mavaekekqhjnmqm7, and to the app's internal
        // filesDir otherwise.
        mFileTemp = if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fr|") == Environment.getExternalStorageState()) {
            File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME)
        } else {
            File(filesDir, TEMP_PHOTO_FILE_NAME)
        }

        // Runs as soon as the screen is created and shows a non-cancelable HUD until the stored
        // licence arrives or the request fails.
        getlicense = GetlicenseTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        // Uses the activity's managed-dialog mechanism: the first call creates the dialog through
        // onCreateDialog, and later calls reuse that same dialog instance.
        tv_exp_date.setOnClickListener { showDialog(DATE_DIALOG_ID) }
        // initParams hides the name field's cursor, and it appears only after the first tap.
        edt_driver_name.setOnClickListener { edt_driver_name.isCursorVisible = true }
        txt_save.setOnClickListener {
            val name = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|")
            val event_name = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xut{")
            GoogleAnalyticsApplication.getInstance()!!.trackEvent(name, event_name, event_name)
            // Lengths are checked without trimming, so a field holding only spaces passes. The
            // name and number are trimmed later, when AddInsuranceTask sends them.
            if (edt_driver_name.text.toString().length > 0 && edt_license_no.text.toString().length > 0 && tv_exp_date.text.toString().length > 0) {

                // With at least one new photo, the upload chain runs and ends by starting
                // AddInsuranceTask itself. Without new photos, the record is posted directly.
                if (mUserBitmap != null || mUserBitmap1 != null) {
                    Image_upload = ImageUploadTask(mUserBitmap, mUserBitmap1).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                } else {
                    addinsurance = AddInsuranceTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }
            } else {
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Please_Enter_all_Driver_Details), Toast.LENGTH_SHORT).show()
            }
        }
        img_profile.setOnClickListener {
            // Rebuilds dialog1 and recomputes mFileTemp1 on every tap, using the same
            // storage-state test as onCreate, before showing the chooser.
            captureImageInitialization1()
            mFileTemp1 = if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fr|") == Environment.getExternalStorageState()) {
                File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME1)
            } else {
                File(filesDir, TEMP_PHOTO_FILE_NAME1)
            }
            dialog1!!.show()
        }

        tv_change_photo.setOnClickListener {
            dialog!!.show()
            // licflag is set after the chooser is shown. Nothing in the chooser reads it, so the
            // order of these two lines has no effect on it.
            licflag = true
        }

        tv_add_photo.setOnClickListener { dialog!!.show() }

        tv_delete_photo.setOnClickListener {
            licflag = false
            val editor = settings!!.edit()
            // The stored licence-image URL is overwritten rather than removed. AddInsuranceTask
            // therefore sends this value as the licence image on the next save.
            editor.putString(mAmberUtils.getIMAGEURL_DRIVER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor.commit()
            // Only the licence bitmap is cleared; a pending profile bitmap in mUserBitmap1 is kept
            // and will still be uploaded.
            mUserBitmap = null
            img_user_image.setImageDrawable(null)
            img_user_image.setImageBitmap(null)
            img_user_image.setImageResource(R.drawable.driver_license)
            img_user_image.visibility = View.GONE
            img_camera_pics.visibility = View.VISIBLE
            txtxlbl_scan.visibility = View.VISIBLE
            tv_add_photo.visibility = View.VISIBLE
            layout_change_delete.visibility = View.GONE

            dialog!!.dismiss()
        }

    }

    /**
     * Binds the views, hides the name cursor and reads the tokens. It must run after
     * setContentView and after settings is assigned.
     */
    internal fun initParams() {
        img_user_image = findViewById<View>(R.id.img_user_image) as ImageView
        img_camera_pics = findViewById<View>(R.id.img_camera_pics) as ImageView
        img_profile = findViewById<View>(R.id.img_profile) as ImageView
        edt_driver_name = findViewById<View>(R.id.edt_driver_name) as EditText
        edt_license_no = findViewById<View>(R.id.edt_license_no) as EditText
        tv_exp_date = findViewById<View>(R.id.tv_exp_date) as TextView
        layout_change_delete = findViewById<View>(R.id.layout_change_delete) as LinearLayout
        rlt_header = findViewById<View>(R.id.rlt_header) as RelativeLayout
        txt_save = findViewById<View>(R.id.txt_save) as TextView
        txtxlbl_scan = findViewById<View>(R.id.txtxlbl_scan) as TextView
        header_driver_lice = findViewById<View>(R.id.header_driver_lice) as TextView
        tv_change_photo = findViewById<View>(R.id.tv_change_photo) as TextView
        tv_add_photo = findViewById<View>(R.id.tv_add_photo) as TextView
        tv_delete_photo = findViewById<View>(R.id.tv_delete_photo) as TextView
        edt_driver_name.isCursorVisible = false
        // AccessToken, UserToken and VinNumber are read once here and sent unchanged by all three
        // tasks. A change to these preferences while the screen is open is not picked up.
        AccessToken = settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = settings!!.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // The first language match keeps the layout's text size. A second match uses 15sp, and any
        // other value gets 12sp.
        if (settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu")) {
        } else if (settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy")) {
            header_driver_lice.setTextSize(15f)
        } else {
            header_driver_lice.setTextSize(12f)
        }

    }

    /**
     * Keeps the raw picked values for the reminder alarm and shows the date in needformat. The
     * Calendar month is zero-based on both sides, so selectedMonth is passed through unchanged.
     */
    private val datePickerListener = DatePickerDialog.OnDateSetListener { view, selectedYear, selectedMonth, selectedDay ->
        finalday = selectedDay
        finalmonth = selectedMonth
        finalyear = selectedYear
        val newDate = Calendar.getInstance()
        newDate.set(selectedYear, selectedMonth, selectedDay)
        tv_exp_date.text = needformat.format(Date(newDate.timeInMillis))
    }

    /**
     * Called only for DATE_DIALOG_ID. The picker opens on the year, month and day fields as they
     * are the first time it is created, and later changes to those fields do not move an already
     * created dialog.
     */
    override fun onCreateDialog(id: Int): Dialog? {
        if (id == DATE_DIALOG_ID) {
            val datepicker = DatePickerDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK, datePickerListener, year, month, day)
            val datePicker = datepicker.getDatePicker()
            // Sets the earliest selectable moment to one second before now, so no expiry earlier
            // than the current day can be picked.
            datePicker.setMinDate(System.currentTimeMillis() - 1000)
            return datepicker
        }
        return null
    }

    private fun captureImageInitialization() {
        val items = arrayOf<String>(resources.getString(R.string.str_Take_from_camera), resources.getString(R.string.str_Select_from_gallery))
        val adapter = ArrayAdapter<String>(this, android.R.layout.select_dialog_item, items)
        val builder = AlertDialog.Builder(this)

        builder.setTitle(resources.getString(R.string.str_Select_Image))
        // Item 0 of the adapter is the camera entry; every other index opens the gallery.
        builder.setAdapter(adapter) { dialog, item ->
            if (item == 0) {
                takePicture()
            } else {
                openGallery()
            }
        }

        dialog = builder.create()
    }

    private fun captureImageInitialization1() {
        val items1 = arrayOf<String>(resources.getString(R.string.str_Take_from_camera), resources.getString(R.string.str_Select_from_gallery))
        val adapters1 = ArrayAdapter<String>(this, android.R.layout.select_dialog_item, items1)
        val builder1 = AlertDialog.Builder(this)

        builder1.setTitle(resources.getString(R.string.str_Select_Image))
        builder1.setAdapter(adapters1) { dialog, item ->
            if (item == 0) {
                takePicture1()
            } else {
                openGallery1()
            }
        }

        dialog1 = builder1.create()

    }

    /**
     * cancel(true) stops onPostExecute from running, so a HUD opened by a cancelled task is
     * dismissed here instead.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (Image_upload != null) {
            if (Image_upload!!.status == AsyncTask.Status.RUNNING) {
                Image_upload!!.cancel(true)
            }
        }
        if (addinsurance != null) {
            if (addinsurance!!.status == AsyncTask.Status.RUNNING) {
                addinsurance!!.cancel(true)
            }
        }
        if (getlicense != null) {
            if (getlicense!!.status == AsyncTask.Status.RUNNING) {
                getlicense!!.cancel(true)
            }
        }
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }

    /**
     * Opens the gallery for the licence image. When the first permission is missing, both are
     * requested; when only the second is missing, only that one is requested. In either request
     * case no picker is opened during this call, so the user has to tap again after granting.
     */
    private fun openGallery() {
        val firstPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvy")
        val secondPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")
        try {
            if (ContextCompat.checkSelfPermission(this, firstPermission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(firstPermission, secondPermission), 0)
            } else if (ContextCompat.checkSelfPermission(this, secondPermission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(secondPermission), 0)
            } else {
                // The action and MIME type both come from ic901dmpd6mavaekekqhjnmqm7. A missing
                // handler raises ActivityNotFoundException, which the catch block ignores.
                val galleryIntent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z")).apply {
                    type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{{")
                }
                startActivityForResult(galleryIntent, REQUEST_CODE_GALLERY)
            }
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Same permission steps as openGallery, but the result comes back under REQUEST_CODE_GALLERY1
     * and is handled as the profile photo.
     */
    private fun openGallery1() {
        val firstPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvy")
        val secondPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")
        try {
            if (ContextCompat.checkSelfPermission(this, firstPermission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(firstPermission, secondPermission), 0)
            } else if (ContextCompat.checkSelfPermission(this, secondPermission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(secondPermission), 0)
            } else {
                val galleryIntent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z")).apply {
                    type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{{")
                }
                startActivityForResult(galleryIntent, REQUEST_CODE_GALLERY1)
            }
        } catch (e: ActivityNotFoundException) {
        }
    }

    private fun takePicture() {
        val firstPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvy")
        // The intent is built before the permission check but is launched only when both
        // permissions are already granted.
        val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{u"))
        val secondPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")

        try {
            if (ContextCompat.checkSelfPermission(this, firstPermission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(firstPermission, secondPermission), 0)
            } else if (ContextCompat.checkSelfPermission(this, secondPermission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(secondPermission), 0)
            } else {
                startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE)
            }
        } catch (e: ActivityNotFoundException) {

        }

    }

    /**
     * Camera counterpart for the profile photo; its result is routed by
     * REQUEST_CODE_TAKE_PICTURE1.
     */
    private fun takePicture1() {
        val firstPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvy")
        val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{u"))
        val secondPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")

        try {
            if (ContextCompat.checkSelfPermission(this, firstPermission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(firstPermission, secondPermission), 0)
            } else if (ContextCompat.checkSelfPermission(this, secondPermission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(secondPermission), 0)
            } else {
                startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE1)
            }
        } catch (e: ActivityNotFoundException) {

        }

    }

    /**
     * Hands CropImage the path of mFileTemp. The REQUEST_CODE_CROP_IMAGE branch later decodes that
     * same path, so the cropper has to write its result back to the file it was given.
     */
    private fun startCropImage() {
        val intent = Intent(this, CropImage::class.java)
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp!!.getPath())
        intent.putExtra(CropImage.SCALE, true)

        // 40 by 30 asks for a 4:3 crop frame, for example 400×300.
        intent.putExtra(CropImage.ASPECT_X, 40)
        intent.putExtra(CropImage.ASPECT_Y, 30)

        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)
    }

    /**
     * Same crop request for mFileTemp1, returning under REQUEST_CODE_CROP_IMAGE1.
     */
    private fun startCropImage1() {
        val intent = Intent(this, CropImage::class.java)
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp1!!.path)
        intent.putExtra(CropImage.SCALE, true)

        intent.putExtra(CropImage.ASPECT_X, 40)
        intent.putExtra(CropImage.ASPECT_Y, 30)

        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE1)
    }

    /* Photo album for this application */
    fun getAlbumStorageDir(context: Context, albumName: String): File {
        // Get the directory for the app's private pictures directory.
        val file = File(context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES), albumName)
        // mkdirs returns false both when the directory already exists and when creation fails.
        // Either way the File is returned, so callers get the path whether or not the folder
        // exists.
        if (!file.mkdirs()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * Same folder lookup as getAlbumStorageDir. In this class it is used only by the profile
     * camera branch.
     */
    fun getAlbumStorageDir1(context: Context, albumName: String): File {
        // Get the directory for the app's private pictures directory.
        val file = File(context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES), albumName)
        if (!file.mkdirs()) {
            file.mkdirs()
        }
        return file
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results return here before any routing, so the temp files and
        // bitmaps stay as they were.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // Copies the picked content into a file in the app pictures folder, because CropImage
            // is given a file path rather than the content Uri. Any failure while opening, copying
            // or closing is caught and ignored, and then no crop is started.
            REQUEST_CODE_GALLERY -> try {

                val inputStream = contentResolver.openInputStream(data!!.data!!)
                val folder = getAlbumStorageDir(applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"))

                // The file path is the folder path, a separator value from
                // ic901dmpd6mavaekekqhjnmqm7 and the fixed temp name. Each new pick overwrites the
                // previous licence temp file.
                val mCurrentPhotoPath = folder.absolutePath + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + TEMP_PHOTO_FILE_NAME
                mFileTemp = File(mCurrentPhotoPath)
                val fileOutputStream = FileOutputStream(mFileTemp!!)
                copyStream(inputStream!!, fileOutputStream)
                fileOutputStream.close()
                inputStream.close()

                startCropImage()

            } catch (e: Exception) {
            }

            // Reads the camera's returned bitmap from the result extras. No output file is passed
            // to the camera intent, so this is whatever image the camera app puts in those extras.
            REQUEST_CODE_TAKE_PICTURE -> {

                val extras = data!!.extras
                val seletedImageBitmap = extras!!.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fry")) as Bitmap

                // Scale to a width of 512 while keeping the aspect ratio
                val imageHeight = seletedImageBitmap.height
                val imageWidth = seletedImageBitmap.width
                val desiredWidth = 512.0
                // Height keeps the aspect ratio. For example, a 160×120 bitmap gives 120 × (512 /
                // 160) = 384, so the scaled image is 512×384. The later toInt() truncates any
                // fraction.
                val desiredHeight = imageHeight * (desiredWidth / imageWidth)

                val bitmapNew = Bitmap.createScaledBitmap(seletedImageBitmap, desiredWidth.toInt(), desiredHeight.toInt(), true)

                val photoFolder = getAlbumStorageDir(applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"))
                val mCurrentPhotoPath = photoFolder.absolutePath + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + TEMP_PHOTO_FILE_NAME
                mFileTemp = File(mCurrentPhotoPath)
                try {
                    val outputStream = FileOutputStream(mFileTemp!!)
                    // Saved as JPEG at quality 100 so the cropper starts from the scaled image
                    // with no further loss of detail.
                    bitmapNew.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    outputStream.flush()
                    outputStream.close()

                    Uri.parse(mFileTemp!!.absolutePath)
                    startCropImage()
                } catch (e: IOException) {
                }

            }

            // The returned path is only tested for null. A null path ends onActivityResult early,
            // which also skips the super call at the bottom.
            REQUEST_CODE_CROP_IMAGE -> {
                val path = data!!.getStringExtra(CropImage.IMAGE_PATH) ?: return

                // If decoding fails and yields null, the views keep their current state and no
                // licence upload happens on save.
                mUserBitmap = BitmapFactory.decodeFile(mFileTemp!!.path)
                if (mUserBitmap != null) {
                    img_user_image.visibility = View.VISIBLE
                    img_user_image.setImageBitmap(mUserBitmap)
                    layout_change_delete.visibility = View.VISIBLE
                    img_camera_pics.visibility = View.GONE
                    txtxlbl_scan.visibility = View.GONE
                    tv_add_photo.visibility = View.GONE
                }
            }

            // Profile-photo version of the gallery branch. It writes to TEMP_PHOTO_FILE_NAME1, so
            // it never overwrites the licence temp file.
            REQUEST_CODE_GALLERY1 -> try {

                val inputStreams = contentResolver.openInputStream(data!!.data!!)
                val folders = getAlbumStorageDir(applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"))

                val mCurrentPhotoPaths = folders.absolutePath + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + TEMP_PHOTO_FILE_NAME1
                mFileTemp1 = File(mCurrentPhotoPaths)

                val fileOutputStreams = FileOutputStream(mFileTemp1!!)
                copyStream(inputStreams!!, fileOutputStreams)
                fileOutputStreams.close()
                inputStreams.close()

                startCropImage1()

            } catch (e: Exception) {
            }

            // Profile-photo version of the camera branch, with the same 512-pixel-wide scaling.
            REQUEST_CODE_TAKE_PICTURE1 -> {

                val extras1 = data!!.extras
                val seletedImageBitmap1 = extras1!!.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fry")) as Bitmap

                val imageHeight1 = seletedImageBitmap1.height
                val imageWidth1 = seletedImageBitmap1.width
                val desiredWidth1 = 512.0
                val desiredHeight1 = imageHeight1 * (desiredWidth1 / imageWidth1)

                val bitmapNew1 = Bitmap.createScaledBitmap(seletedImageBitmap1, desiredWidth1.toInt(), desiredHeight1.toInt(), true)

                val photoFolder1 = getAlbumStorageDir1(applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"))
                val mCurrentPhotoPath1 = photoFolder1.absolutePath + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + TEMP_PHOTO_FILE_NAME1

                mFileTemp1 = File(mCurrentPhotoPath1)
                try {
                    val outputStream1 = FileOutputStream(mFileTemp1!!)
                    bitmapNew1.compress(Bitmap.CompressFormat.JPEG, 100, outputStream1)
                    outputStream1.flush()
                    outputStream1.close()

                    Uri.parse(mFileTemp1!!.absolutePath)
                    startCropImage1()
                } catch (e: IOException) {
                }

            }

            // Only img_profile changes here. The licence placeholders and change/delete buttons
            // are left untouched.
            REQUEST_CODE_CROP_IMAGE1 -> {
                val path1 = data!!.getStringExtra(CropImage.IMAGE_PATH) ?: return

                mUserBitmap1 = BitmapFactory.decodeFile(mFileTemp1!!.path)
                if (mUserBitmap1 != null) {
                    img_profile.setImageBitmap(mUserBitmap1)
                }
            }
        }
        // Reached for every handled request code except the crop branches that return early on a
        // null path.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The constructor properties shadow the activity's fields of the same names. Assignments to
     * mUserBitmap and mUserBitmap1 inside this task change only the task's own copies, never the
     * bitmaps held by the activity.
     */
    inner class ImageUploadTask constructor(var mUserBitmap: Bitmap?, var mUserBitmap1: Bitmap?) : AsyncTask<String, Void, Boolean>() {
        var responseValue: String? = null
        var image: Bitmap? = null

        override fun onPreExecute() {

            // The HUD is stored in the activity field so that AddInsuranceTask, which comes later
            // in the chain, can dismiss it.
            mProgressHUD = ProgressHUD.show(this@Activity_Driver_Details, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
            // Tells AddInsuranceTask that a HUD is already showing.
            saveStatus = true
        }

        override fun doInBackground(vararg params: String): Boolean? {
            var response = false
            try {
                // Each request carries at most one image part. The licence bitmap has priority,
                // and the profile bitmap is sent only when the task's licence copy is null.
                val entity = MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE)
                val httppost = HttpPost(mAmberUtils.getUPLOAD_IMAGE())
                val httpClient = DefaultHttpClient()

                val POST_URL = httppost
                // The header value joins a prefix from ic901dmpd6mavaekekqhjnmqm7 with the stored
                // preference under getAMB_KENOFEND(). A missing settings object would make the
                // value end in the text null.
                httppost.setHeader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f}v"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz{") + settings?.getString(mAmberUtils.getAMB_KENOFEND(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                if (mUserBitmap != null) {
                    image = mUserBitmap
                    val stream = ByteArrayOutputStream()
                    // Compressed in memory at quality 100. Both branches use the same part name
                    // and differ only in the file name string given to ByteArrayBody.
                    image!!.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    val byte_arr = stream.toByteArray()
                    val image_str = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{\u007f|")

                    entity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~ry"), ByteArrayBody(byte_arr, image_str))
                } else if (mUserBitmap1 != null) {
                    val stream = ByteArrayOutputStream()
                    mUserBitmap1!!.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    val byte_arr = stream.toByteArray()
                    val image_str = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu}y")

                    entity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~ry"), ByteArrayBody(byte_arr, image_str))
                }

                // Text parts sent with every upload: the three stored tokens, several fixed
                // values, and the device id, offset, time zone and timestamp from AmberUtils.
                entity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"), StringBody(AccessToken))
                entity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"), StringBody(VinNumber))
                entity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), StringBody(UserToken))
                entity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu|r")))
                entity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fs"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007frx")))
                entity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f\u007f"), StringBody(mAmberUtils.getAndroidID(applicationContext)))
                entity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fx"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + mAmberUtils.getDeviceOffset(applicationContext) / 1000))
                entity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f~"), StringBody(mAmberUtils.gettimezone(applicationContext)))
                entity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~|")))
                entity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~s"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f|")))
                entity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~r"), StringBody(mAmberUtils.getDeviceTimeStamp()))

                POST_URL.setEntity(entity)

                val responseHandler = BasicResponseHandler()
                // BasicResponseHandler throws for HTTP status codes of 300 and above. That
                // exception lands in the catch below, so doInBackground returns false.
                responseValue = httpClient.execute(POST_URL, responseHandler) as String

                // A null body, or one equal (ignoring case) to the value from
                // ic901dmpd6mavaekekqhjnmqm7, counts as failure. A failure here skips JSON parsing
                // in onPostExecute.
                response = if (responseValue == null || responseValue!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), ignoreCase = true)) {
                    false
                } else {
                    true
                }
            } catch (e: Exception) {
            }

            return response
        }

        /**
         * Advances the save chain. With both bitmaps set, the licence is uploaded first, then a
         * new task uploads the profile photo, then AddInsuranceTask runs. With only the licence
         * bitmap set, the second task is started with no bitmaps and posts without an image part
         * before AddInsuranceTask runs.
         */
        override fun onPostExecute(result: Boolean) {

            if (result) {
                try {
                    val json = JSONObject(responseValue!!)
                    // The status field is compared with the success value ignoring case. Any other
                    // value ends the chain with the server's reason shown as a toast.
                    val response = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (response.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        // Distinguishes a licence upload from a profile-photo upload by whether
                        // this task's licence copy was set. The URL in the response is stored
                        // under the matching preference key, and AddInsuranceTask later reads it
                        // back from there.
                        if (mUserBitmap != null) {
                            mUserBitmap = null
                            val editor = settings!!.edit()
                            editor.putString(mAmberUtils.getIMAGEURL_DRIVER(), mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{}")))
                            editor.commit()
                            // The new task receives null for the licence bitmap, so its request
                            // takes the profile branch.
                            Image_upload = ImageUploadTask(mUserBitmap, mUserBitmap1).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        } else {
                            mUserBitmap1 = null
                            val editor = settings!!.edit()
                            editor.putString(mAmberUtils.getIMAGEURL_DRIVER_PIC(), mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{}")))
                            editor.commit()
                            addinsurance = AddInsuranceTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        }
                    } else {
                        saveStatus = false
                        if (mProgressHUD != null) {
                            mProgressHUD!!.dismiss()
                        }
                        // The JSON key to read is taken from a string resource rather than a
                        // literal.
                        val reason = mAmberUtils.hasStringForKey(json, resources.getString(R.string.tst_Reason))
                        Toast.makeText(this@Activity_Driver_Details.applicationContext, reason + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    // A malformed JSON body ends the chain quietly: the HUD closes and no toast is
                    // shown.
                    saveStatus = false
                    if (mProgressHUD != null) {
                        mProgressHUD!!.dismiss()
                    }
                }

            } else {
                saveStatus = false
                if (mProgressHUD != null) {
                    mProgressHUD!!.dismiss()
                }
            }

        }
    }

    /**
     * Posts the licence record as parallel name and value lists, then on success schedules the
     * expiry reminder and closes the screen.
     */
    inner class AddInsuranceTask : AsyncTask<String, Void, Boolean>() {
        internal var imageurl: String? = null
        override fun onPreExecute() {
            // Opens its own HUD only when it was not started from the upload chain, which already
            // has one showing.
            if (!saveStatus) {
                mProgressHUD = ProgressHUD.show(this@Activity_Driver_Details, resources.getString(R.string.str_Loading_dot), true, true)
                mProgressHUD!!.setCancelable(false)
            }
        }

        override fun doInBackground(vararg params: String): Boolean? {
            try {

                // Names and values are matched by index, so each add to nameValuePairs must be
                // followed by exactly one add to ParamsValue.
                val nameValuePairs = ArrayList<String>()
                val ParamsValue = ArrayList<String>()

                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                ParamsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + AccessToken)

                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                ParamsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + VinNumber)

                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                ParamsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)

                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u|\u007f"))
                // trim with it <= ' ' strips spaces and control characters from both ends.
                ParamsValue.add(edt_driver_name.text.toString().trim { it <= ' ' })

                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{}"))
                ParamsValue.add(edt_license_no.text.toString().trim { it <= ' ' })

                // Converts the displayed expiry back to the server format. A text that needformat
                // cannot parse throws, and the catch below then returns false.
                val date = needformat.parse(tv_exp_date.text.toString().trim { it <= ' ' })
                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wys"))
                ParamsValue.add(receiveFormat.format(date))

                // The image URLs stored by the upload chain or by GetlicenseTask are sent only
                // when getString returns a non-null value.
                if (settings!!.getString(mAmberUtils.getIMAGEURL_DRIVER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != null) {
                    nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{|"))
                    ParamsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getIMAGEURL_DRIVER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                }

                if (settings!!.getString(mAmberUtils.getIMAGEURL_DRIVER_PIC(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != null) {
                    nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{s"))
                    ParamsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getIMAGEURL_DRIVER_PIC(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                }
                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                ParamsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                // PostDataHelper sends the two lists to the add-licence endpoint, whose URL is
                // trimmed before use. A null reply skips the success check and returns false.
                val helper = PostDataHelper(nameValuePairs, ParamsValue, applicationContext)
                val ress = helper.postData(mAmberUtils.getADD_LICENSE().trim { it <= ' ' })
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), ress)
                if (ress != null) {

                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), ress)
                    val json = JSONObject(ress)
                    // Compared with ==, which is case-sensitive, whereas the other two tasks
                    // compare the status ignoring case.
                    if (mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        return true
                    }

                }
            } catch (e: Exception) {
            }

            return false
        }

        override fun onPostExecute(result: Boolean?) {
            try {

                try {
                    // This dismisses whichever HUD is current, including one opened by
                    // ImageUploadTask. That makes this task the end of the save chain.
                    if (mProgressHUD != null) {
                        mProgressHUD!!.dismiss()
                    }
                    // result is non-null because doInBackground returns only true or false, so the
                    // !! cannot throw here.
                    if (result!!) {
                        saveStatus = false
                        // Builds the reminder time on the picked date, using finalmonth, finalyear
                        // and finalday with fixed time-of-day fields.
                        val dat = Calendar.getInstance()
                        dat.set(Calendar.MONTH, finalmonth)
                        dat.set(Calendar.YEAR, finalyear)
                        dat.set(Calendar.DAY_OF_MONTH, finalday)
                        dat.set(Calendar.HOUR_OF_DAY, 17)
                        dat.set(Calendar.MINUTE, 11)
                        dat.set(Calendar.SECOND, 0)
                        dat.set(Calendar.AM_PM, Calendar.PM)
                        // MyReceiver receives two string extras. The second joins the stored IMEI
                        // preference with a suffix value from ic901dmpd6mavaekekqhjnmqm7.
                        val intent = Intent(this@Activity_Driver_Details, MyReceiver::class.java)
                        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuz\u007f"))
                        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"), "" + settings!!.getString(mAmberUtils.getIMEI(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))
                        if (finalyear != 0) {
                            // The fixed request code together with FLAG_CANCEL_CURRENT means a
                            // later save replaces the pending reminder instead of adding a second
                            // one.
                            val pendingIntent = PendingIntent.getBroadcast(this@Activity_Driver_Details, mAmberUtils.getPENDING_ID_FOR_Driver_Detail(), intent, PendingIntent.FLAG_CANCEL_CURRENT)
                            val alarmManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xxw|")) as AlarmManager
                            // An RTC alarm fires at wall-clock time but does not wake the device;
                            // it is delivered the next time the device is awake.
                            alarmManager.set(AlarmManager.RTC, dat.timeInMillis, pendingIntent)
                        }

                        Toast.makeText(applicationContext, resources.getString(R.string.tst_Updated_Successfully), Toast.LENGTH_SHORT).show()
                        this@Activity_Driver_Details.finish()
                    } else {
                        saveStatus = false
                        // A failed post keeps the screen open with the entered values, so the user
                        // can tap Save again.
                        Toast.makeText(applicationContext, resources.getString(R.string.tst_errorMessage), Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Reached only after a successful save: the fields are cleared and the activity finishes.
                    edt_driver_name.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    edt_license_no.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    this@Activity_Driver_Details.finish()
                } catch (e: Exception) {


                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Loads the saved licence for the current user and vehicle when the screen opens and fills the
     * form.
     */
    inner class GetlicenseTask : AsyncTask<String, Void, Boolean>() {
        override fun onPreExecute() {

            // Non-cancelable, so the user cannot edit the form until onPostExecute dismisses the
            // HUD.
            mProgressHUD = ProgressHUD.show(this@Activity_Driver_Details, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {
            try {

                // Sends the same three tokens and the language as the save request, without any
                // licence fields.
                val nameValuePairs = ArrayList<String>()
                val ParamsValue = ArrayList<String>()

                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                ParamsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + AccessToken)

                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                ParamsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + VinNumber)

                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                ParamsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)

                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                ParamsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val helper = PostDataHelper(nameValuePairs, ParamsValue, applicationContext)
                val ress = helper.postData(mAmberUtils.getGET_LICENSE().trim { it <= ' ' })
                if (ress != null) {


                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), ress)
                    val json = JSONObject(ress)
                    val response = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (response.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        // The licence fields are read from a nested object. A missing key throws,
                        // the catch returns false and the form stays empty.
                        val child = json.getJSONObject(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{\u007f"))
                        lisBy = mAmberUtils.hasStringForKey(child, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u|\u007f"))
                        lisNo = mAmberUtils.hasStringForKey(child, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{}"))
                        lisDate = mAmberUtils.hasStringForKey(child, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wys"))
                        // lisImage holds the licence-scan URL and DriverImage the profile-photo
                        // URL. Both are reused by AddInsuranceTask through preferences or the
                        // form.
                        lisImage = mAmberUtils.hasStringForKey(child, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{|"))
                        DriverImage = mAmberUtils.hasStringForKey(child, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{s"))
                        return true
                    }
                }
            } catch (e: Exception) {
            }

            return false
        }

        /**
         * Any exception while filling the form is ignored, so the form can end up only partly
         * filled.
         */
        override fun onPostExecute(result: Boolean?) {
            try {

                if (mProgressHUD != null) {
                    mProgressHUD!!.dismiss()
                }
                if (result!!) {

                    edt_driver_name.setText(lisBy)
                    edt_license_no.setText(lisNo)
                    // An empty stored date leaves tv_exp_date and the picker's starting date
                    // unchanged.
                    if (lisDate.length > 0) {
                        val date = receiveFormat.parse(lisDate)
                        tv_exp_date.text = needformat.format(date)
                        val date1 = tv_exp_date.text.toString()
                        // Splits the displayed date on a pattern from ic901dmpd6mavaekekqhjnmqm7
                        // and trailing empty pieces are dropped. The code expects the pieces in
                        // day, month, year order.
                        val split = date1.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        year = Integer.parseInt(split[2])
                        // Calendar months are zero-based, so a month piece of 3 becomes 2. These
                        // values seed the picker only if it has not been created yet, and
                        // finalyear is left at 0.
                        month = Integer.parseInt(split[1]) - 1
                        day = Integer.parseInt(split[0])
                    }
                    // The profile photo is loaded straight from its URL by Picasso; nothing from
                    // it is written to preferences here.
                    if (DriverImage.length != 0) {
                        picasso.load(DriverImage).into(img_profile)
                    }

                    // A non-empty licence URL is saved to preferences so that AddInsuranceTask
                    // sends it back unchanged if no new scan is picked. The change/delete buttons
                    // replace the add controls.
                    if (lisImage != null) {
                        if (lisImage!!.length > 0) {
                            val editor = settings!!.edit()
                            editor.putString(mAmberUtils.getIMAGEURL_DRIVER(), lisImage)
                            editor.commit()
                            licflag = true

                            picasso.load(lisImage).into(img_user_image)
                            txtxlbl_scan.visibility = View.GONE
                            img_camera_pics.visibility = View.GONE
                            tv_add_photo.visibility = View.GONE
                            layout_change_delete.visibility = View.VISIBLE
                        } else {
                            // An empty or missing URL shows the camera placeholder and add button
                            // and hides change/delete.
                            licflag = false

                            img_camera_pics.visibility = View.VISIBLE
                            txtxlbl_scan.visibility = View.GONE
                            tv_add_photo.visibility = View.VISIBLE
                            layout_change_delete.visibility = View.GONE
                        }
                    } else {
                        licflag = false

                        img_camera_pics.visibility = View.VISIBLE
                        txtxlbl_scan.visibility = View.GONE
                        tv_add_photo.visibility = View.VISIBLE
                        layout_change_delete.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Request codes and file names shared by the photo flow. They are vars with private setters,
     * so only this class can change them.
     */
    companion object {
        /**
         * Each request code is distinct so onActivityResult can route licence and profile results,
         * and camera, gallery and crop results, to separate branches.
         */
        var REQUEST_CODE_GALLERY = 1
            private set
        var REQUEST_CODE_TAKE_PICTURE = 2
            private set
        var REQUEST_CODE_CROP_IMAGE = 3
            private set
        var REQUEST_CODE_GALLERY1 = 17
            private set
        var REQUEST_CODE_TAKE_PICTURE1 = 34
            private set
        var REQUEST_CODE_CROP_IMAGE1 = 51
            private set
        /**
         * Two separate temp names keep the licence and profile images from overwriting each
         * other's files.
         */
        var TEMP_PHOTO_FILE_NAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz}s")
            private set
        var TEMP_PHOTO_FILE_NAME1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz}r")
            private set
        /**
         * The id that showDialog passes to onCreateDialog to build the expiry date picker.
         */
        internal var DATE_DIALOG_ID = 100
            private set

        /**
         * Copies until read returns -1, and the caller closes both streams. For example, a
         * 2500-byte input is written as 1024, 1024 and 452 bytes.
         */
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {
            val buffer = ByteArray(1024)
            var len: Int = input.read(buffer)
            while (len != -1) {
                output.write(buffer, 0, len)
                len = input.read(buffer)
            }
        }
    }
}
