/*
 * Shows and saves one vehicle registration record (number, issue date, expiry date and an optional
 * photo) for the user whose tokens are held in shared preferences. onCreate applies the stored
 * theme, binds the views, starts GetVehicleReg to fill the form from the server, and wires up the
 * date pickers, the photo chooser and the save button. A photo goes from the camera or gallery
 * into the file mFileTemp, through CropImage, and back into mUserBitmap. When mUserBitmap is set,
 * saving runs ImageUploadTask first; on success it stores the returned image URL in preferences
 * and starts AddInsuranceTask, which otherwise runs alone. The tasks share one mProgressHUD and
 * use saveStatus to avoid a second HUD in the chained case, and a successful save schedules an
 * alarm for MyReceiver and finishes the activity.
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
import android.widget.ListAdapter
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

/**
 * DEPRECATION covers the AsyncTask subclasses, the showDialog/onCreateDialog managed dialogs and
 * the Apache DefaultHttpClient used below.
 */
@Suppress("DEPRECATION", "NAME_SHADOWING")
class Activity_VehicleReg : Activity() {
    /**
     * Stay 0 until one of the date picker listeners runs. finalmonth holds the zero-based month
     * exactly as DatePickerDialog reports it.
     */
    internal var finalday: Int = 0
    internal var finalmonth: Int = 0
    internal var finalyear: Int = 0
    /**
     * These four views, with img_camera_pics, switch together. When a photo is present,
     * layout_change_delete is shown and tv_Add_photo, img_camera_pics and txtxlbl_scan are hidden.
     * When there is no photo, the reverse holds.
     */
    internal lateinit var layout_change_delete: LinearLayout
    internal lateinit var tv_Add_photo: TextView
    internal lateinit var tv_change_photo: TextView
    internal lateinit var tv_delete_photo: TextView
    /**
     * Starts as a file in external storage or filesDir. onActivityResult replaces it with a file
     * in the album folder before cropping, and after the crop it decodes this same path.
     */
    private var mFileTemp: File? = null
    private var mImageCaptureUri: Uri? = null

    /**
     * Non-null only after a cropped file has decoded successfully. The save button uses it to
     * choose between uploading first and saving directly, and the delete button clears it.
     */
    internal var mUserBitmap: Bitmap? = null
    /**
     * A single reference shared by all three tasks. Each task that shows a HUD overwrites it, and
     * it is dismissed in the tasks' onPostExecute methods and in onDestroy.
     */
    private var mProgressHUD: ProgressHUD? = null
    /**
     * The task handles are kept so that onDestroy can cancel whichever of them is still running.
     */
    private var Image_upload: AsyncTask<String, Void, Boolean>? = null
    private var getlicense: AsyncTask<String, Void, Boolean>? = null

    private var addinsurance: AsyncTask<String, Void, Boolean>? = null
    internal lateinit var rlt_header: RelativeLayout
    /**
     * Assigned first thing in onCreate, before any read. initParams and every task dereference it
     * with !!.
     */
    private var settings: SharedPreferences? = null
    internal lateinit var txt_save: TextView
    internal lateinit var tv_vehiclenumber: TextView
    internal lateinit var fitness_title_txt: TextView
    /**
     * Read once in initParams. These three values are sent as the first request parameters of
     * every server call in this class.
     */
    private var VinNumber: String? = null
    private var AccessToken: String? = null
    private var UserToken: String? = null
    internal lateinit var txtxlbl_scan: TextView
    internal lateinit var edt_vehiclenumber: EditText
    internal lateinit var tv_exp_date: TextView
    internal lateinit var tv_issue_date1: TextView
    internal lateinit var tv_issue_date: TextView
    // CURRENT DATE
    private var year = 0
    private var month = 0
    private var day = 0
    internal lateinit var img_camera_pics: ImageView
    internal lateinit var img_user_image: ImageView

    private var dialog: AlertDialog? = null
    /**
     * Set to true by ImageUploadTask.onPreExecute so that the chained AddInsuranceTask reuses the
     * HUD already showing. Every failure path and a successful save reset it to false.
     */
    internal var saveStatus = false
    val picasso = Picasso.get()
    /**
     * receiveFormat is the date text exchanged with the server and needformat is the text shown on
     * screen. GetVehicleReg converts server text to display text, and AddInsuranceTask converts it
     * back.
     */
    internal var receiveFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
    internal var needformat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r~"))
    val mAmberUtils = AmberUtils()
    /**
     * True on API 19 and below; it picks the activity_vehiclereg_k layout instead of
     * activity_vehiclereg.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT


    /**
     * setTheme must come before super.onCreate and setContentView to apply to the inflated views.
     * That is why settings is read first, and initParams only runs once the layout exists.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

        // Each branch rereads the same THEME_POSITION preference and compares it with a different
        // literal. A value that matches none of them falls through to Default_Theme.
        if (settings!!.getString(mAmberUtils.THEME_POSITION,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            setTheme(R.style.Block_Theme)

        } else if (settings!!.getString(mAmberUtils.THEME_POSITION,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            setTheme(R.style.Green_Theme)

        } else if (settings!!.getString(mAmberUtils.THEME_POSITION,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            setTheme(R.style.Pink_Theme)

        } else if (settings!!.getString(mAmberUtils.THEME_POSITION,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            setTheme(R.style.Orange_Theme)

        } else if (settings!!.getString(mAmberUtils.THEME_POSITION,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }

        super.onCreate(savedInstanceState)

        // Both layouts must contain every ID that initParams looks up.
        if (isKitKat) {
            setContentView(R.layout.activity_vehiclereg_k)
        } else {
            setContentView(R.layout.activity_vehiclereg)
        }

        // Needs the content view for findViewById and a non-null settings for the three tokens, so
        // it cannot move above either step.
        initParams()

        // Repeats the theme comparisons so that the header drawable matches the theme chosen
        // above.
        if (settings!!.getString(mAmberUtils.THEME_POSITION,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            rlt_header.setBackgroundResource(R.drawable.black_header)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            rlt_header.setBackgroundResource(R.drawable.green_header)

        } else if (settings!!.getString(mAmberUtils.THEME_POSITION,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            rlt_header.setBackgroundResource(R.drawable.pink_header)

        } else if (settings!!.getString(mAmberUtils.THEME_POSITION,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            rlt_header.setBackgroundResource(R.drawable.orange_header)

        } else if (settings!!.getString(mAmberUtils.THEME_POSITION,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            rlt_header.setBackgroundResource(R.drawable.blue_header)

        } else {
            rlt_header.setBackgroundResource(R.drawable.header_store)
        }

        val calender = Calendar.getInstance()

        // Builds the camera/gallery chooser once and stores it in dialog. The add and change photo
        // listeners show it with dialog!!, so this must run before those views can be clicked.
        captureImageInitialization()

        // Get current year, month and day
        year = calender.get(Calendar.YEAR)
        // Calendar.DATE is the day of the month. For January, month is 0, and DatePickerDialog
        // expects the same zero-based value.
        month = calender.get(Calendar.MONTH)
        day = calender.get(Calendar.DATE)

        // For one language value the title text shrinks to 14; every other value keeps the
        // layout's size.
        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")) {
            fitness_title_txt.setTextSize(14.0f)
        }

        // Compares the external storage state with a literal. On a match the temporary photo file
        // goes in the external storage root, and otherwise it goes in the app's filesDir.
        if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fr|") == Environment.getExternalStorageState()) {
            mFileTemp = File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME)
        } else {
            mFileTemp = File(filesDir, TEMP_PHOTO_FILE_NAME)
        }

        // Loads the saved record as soon as the screen opens. doInBackground never reads the
        // argument passed here.
        getlicense = GetVehicleReg().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        // showDialog creates each picker through onCreateDialog on first use and reuses it
        // afterwards, so its starting date is the one captured in onCreate.
        tv_exp_date.setOnClickListener {
            showDialog(DATE_DIALOG_ID)
        }

        tv_issue_date.setOnClickListener {
            showDialog(DATE_DIALOG_ID1)
        }
        txt_save.setOnClickListener {
            // The analytics event is sent on every save tap, before validation.
            GoogleAnalyticsApplication.instance!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz|z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz|z"))

            // The length checks do no trimming, so a field that holds only spaces counts as filled
            // here, although AddInsuranceTask sends the trimmed vehicle number.
            if (!(tv_issue_date.text.toString().length > 0 && edt_vehiclenumber.text.toString().length > 0 &&
                            tv_exp_date.text.toString().length > 0)) {
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Please_Enter_all_Registration_Details),
                        Toast.LENGTH_SHORT).show()
            } else {
                // With a new photo, the upload runs first and its onPostExecute starts
                // AddInsuranceTask. Without one, AddInsuranceTask sends whatever image URL
                // preferences currently hold.
                if (mUserBitmap != null) {
                    Image_upload = ImageUploadTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                } else {
                    addinsurance = AddInsuranceTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }
            }
        }

        // Removes the photo locally. The preference is overwritten with the same literal that
        // AddInsuranceTask passes as its default when it reads the URL back, so the next save
        // sends that value as the image.
        tv_delete_photo.setOnClickListener {
            val editor = settings!!.edit()
            editor.putString(mAmberUtils.IMAGEURL_VEHICLEREGISTRATION,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            // commit writes synchronously, so a save started straight after this reads the cleared
            // URL.
            editor.commit()
            mUserBitmap = null
            img_user_image.setImageDrawable(null)
            img_user_image.setImageBitmap(null)
            img_camera_pics.visibility = View.VISIBLE
            tv_Add_photo.visibility = View.VISIBLE
            txtxlbl_scan.visibility = View.VISIBLE
            layout_change_delete.visibility = View.GONE
        }
        // The change and add buttons open the same chooser; which option is picked decides between
        // takePicture and openGallery.
        tv_change_photo.setOnClickListener {
            dialog!!.show()
        }
        tv_Add_photo.setOnClickListener {
            dialog!!.show()
        }

    }

    /**
     * Binds every view field and loads the three tokens. The casts fail if the current layout
     * lacks any of these IDs, and the !! on settings requires onCreate to have assigned it.
     */
    internal fun initParams() {
        img_user_image = findViewById<View>(R.id.img_user_image) as ImageView
        img_camera_pics = findViewById<View>(R.id.img_camera_pics) as ImageView

        tv_issue_date1 = findViewById<View>(R.id.tv_issue_date1) as TextView
        tv_issue_date = findViewById<View>(R.id.tv_issue_date) as TextView
        edt_vehiclenumber = findViewById<View>(R.id.edt_vehiclenumber) as EditText
        tv_exp_date = findViewById<View>(R.id.tv_exp_date) as TextView
        tv_vehiclenumber = findViewById<View>(R.id.tv_vehiclenumber) as TextView
        tv_Add_photo = findViewById<View>(R.id.tv_add_photo) as TextView
        tv_delete_photo = findViewById<View>(R.id.tv_delete_photo) as TextView
        layout_change_delete = findViewById<View>(R.id.layout_change_delete) as LinearLayout
        rlt_header = findViewById<View>(R.id.rlt_header) as RelativeLayout
        tv_change_photo = findViewById<View>(R.id.tv_change_photo) as TextView
        txt_save = findViewById<View>(R.id.txt_save) as TextView
        txtxlbl_scan = findViewById<View>(R.id.txtxlbl_scan) as TextView
        fitness_title_txt = findViewById<View>(R.id.fitness_title_txt) as TextView
        edt_vehiclenumber.isCursorVisible = false
        // The tokens are read only here, so preference changes made while the activity is open are
        // not seen by its tasks.
        AccessToken = settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = settings!!.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = settings!!.getString(mAmberUtils.VINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
    }

    /**
     * The expiry and issue pickers write to the same finalday, finalmonth and finalyear, which
     * AddInsuranceTask only checks for a date picked in this session; its reminder takes tv_exp_date.
     */
    private val datePickerListener = DatePickerDialog.OnDateSetListener { view, selectedYear, selectedMonth, selectedDay ->
        finalday = selectedDay
        finalmonth = selectedMonth
        finalyear = selectedYear
        // The calendar starts at the current moment, and only year, month and day are replaced.
        // The zero-based selectedMonth goes straight into Calendar.MONTH with no adjustment.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, selectedYear)
        calendar.set(Calendar.MONTH, selectedMonth)
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay)
        // AddInsuranceTask and the reminder later parse this text with needformat, so what is
        // written here must parse back to the same date.
        tv_exp_date.text = needformat.format(Date(calendar.timeInMillis))

    }
    /**
     * Same as datePickerListener, but it writes the issue date. Because it also overwrites the
     * shared finalday, finalmonth and finalyear fields, picking only an issue date still makes
     * finalyear non-zero.
     */
    private val datePickerListener1 = DatePickerDialog.OnDateSetListener { view, selectedYear, selectedMonth, selectedDay ->
        finalday = selectedDay
        finalmonth = selectedMonth
        finalyear = selectedYear

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, selectedYear)
        calendar.set(Calendar.MONTH, selectedMonth)
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay)
        tv_issue_date.text = needformat.format(Date(calendar.timeInMillis))

    }

    /**
     * The managed-dialog callback behind showDialog. It returns null for any ID other than the two
     * date IDs, and both pickers open on the date stored in year, month and day.
     */
    override fun onCreateDialog(id: Int): Dialog? {
        val dpd: Dialog
        if (id == DATE_DIALOG_ID) {

            dpd = DatePickerDialog(this,DatePickerDialog.THEME_DEVICE_DEFAULT_DARK,datePickerListener , year, month, day)
            val datePicker = (dpd as DatePickerDialog).getDatePicker()
            // The expiry picker's minimum is one second before now, so only today and later dates
            // can be picked.
            datePicker.setMinDate(System.currentTimeMillis()-1000)

            return dpd
        } else if (id == DATE_DIALOG_ID1) {

            dpd = DatePickerDialog(this,DatePickerDialog.THEME_DEVICE_DEFAULT_DARK,datePickerListener1 , year, month, day)
            val datePicker1 = (dpd as DatePickerDialog).getDatePicker()
            // The issue picker's maximum is one second before now, so only today and earlier dates
            // can be picked.
            datePicker1.setMaxDate(System.currentTimeMillis()-1000)
            return dpd
        }
        return null
    }

    /**
     * Item index 0 calls takePicture and any other index calls openGallery, so the order of the
     * item array must match that branch.
     */
    private fun captureImageInitialization() {

        val item = arrayOf<CharSequence>(resources.getString(R.string.str_Take_from_camera), resources.getString(R.string.str_Select_from_gallery))
        val adapter = ArrayAdapter<CharSequence>(this,android.R.layout.select_dialog_item, item)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.str_Select_Image))
        builder.setAdapter(adapter as ListAdapter) { dialog, item ->
            if (item == 0) {
                takePicture()
            } else {
                openGallery()
            }
        }
        dialog = builder.create()


    }

    /**
     * cancel(true) is applied only to tasks in the RUNNING state, and AsyncTask does not call
     * onPostExecute for a cancelled task. A pending or finished task is left as it is, and any HUD
     * still showing is then dismissed.
     */
    public override fun onDestroy() {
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
     * If the first permission is missing, both are requested. If only the second is missing, it
     * alone is requested. The picker launches only when both are already granted, so a tap that
     * triggers a request opens nothing. ActivityNotFoundException is swallowed.
     */
    private fun openGallery() {

        try {
            val permissionStatus = ContextCompat.checkSelfPermission(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvy"))
            if (permissionStatus != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvy"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")), 0)
            else if (ContextCompat.checkSelfPermission(this,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")), 0)

            } else {
                val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z"))
                intent.type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{{")
                startActivityForResult(intent, REQUEST_CODE_GALLERY)
            }
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Hands CropImage the current mFileTemp path with scaling on and a 40:30 (4:3) aspect ratio.
     * The result returns to onActivityResult under REQUEST_CODE_CROP_IMAGE.
     */
    private fun startCropImage() {

        val intent = Intent(this, CropImage::class.java)
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp!!.path)
        intent.putExtra(CropImage.SCALE, true)
        intent.putExtra(CropImage.ASPECT_X, 40)
        intent.putExtra(CropImage.ASPECT_Y, 30)
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)

    }

    /**
     * Acts only on RESULT_OK. The request code selects gallery copy, camera resize or crop result,
     * and the first two both end in startCropImage.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_GALLERY) {
                try {
                    // The picked content URI is copied into a real file because CropImage receives
                    // a file path rather than a URI.
                    val inputStream = contentResolver.openInputStream(
                            data!!.data!!)
                    // Both the gallery and camera branches build this same album-folder path, so
                    // each new photo overwrites the previous temporary file.
                    mFileTemp = File(getAlbumStorageDir(applicationContext,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~")).absolutePath + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + TEMP_PHOTO_FILE_NAME)
                    inputStream!!.use { input ->
                        FileOutputStream(mFileTemp!!).use { fileOutputStream ->
                            copyStream(input, fileOutputStream)
                        }
                    }
                    // Any failure in the copy shows a message and the crop screen is not started.
                    startCropImage()

                } catch (e: Exception) {
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_Error_In_Image_Uploading), Toast.LENGTH_SHORT).show()
                }

            } else if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
                // Takes the Bitmap stored under an extras key; the camera app returns only this
                // in-memory image here.
                val extras = data!!.extras
                val bitmap = extras!!.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fry")) as Bitmap
                if (bitmap == null) {
                    return
                }
                // Scales to a fixed width of 512 and keeps the aspect ratio. A 160x120 image gives
                // calScale 3.2 and newHeight 384.0, so the result is 512x384. Fractional heights
                // are truncated by toInt.
                val imgHeight = bitmap.height.toDouble()
                val imgWidth = bitmap.width.toDouble()
                val maxWidth = 512.0
                val calScale = maxWidth / imgWidth
                val newHeight = imgHeight * calScale

                val bitmapResize = Bitmap.createScaledBitmap(bitmap,
                        maxWidth.toInt(), newHeight.toInt(), true)

                val pathUri = getAlbumStorageDir(applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~")).absolutePath + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + TEMP_PHOTO_FILE_NAME
                mFileTemp = File(pathUri)
                try {
                    // Written as JPEG at quality 100. use closes the stream even if compress or
                    // flush throws, and the IOException catch then shows the error toast.
                    FileOutputStream(mFileTemp!!).use { out ->
                        bitmapResize.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        out.flush()
                    }
                    Uri.parse(mFileTemp!!.absolutePath)
                    startCropImage()
                } catch (e: IOException) {
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_Error_In_Image_Uploading), Toast.LENGTH_SHORT).show()
                }

            } else if (requestCode == REQUEST_CODE_CROP_IMAGE) {
                // A missing path returns early, so the previous photo, if any, stays on screen and
                // mUserBitmap keeps its old value.
                val path = data!!.getStringExtra(CropImage.IMAGE_PATH)

                if (path == null) {
                    return
                }
                // Decodes mFileTemp rather than the returned path. If decoding gives null, the
                // views stay unchanged and the next save skips the upload.
                mUserBitmap = BitmapFactory.decodeFile(mFileTemp!!.path)

                if (mUserBitmap != null) {
                    img_user_image.visibility = View.VISIBLE
                    img_user_image.setImageBitmap(mUserBitmap)
                    layout_change_delete.visibility = View.VISIBLE
                    tv_Add_photo.visibility = View.INVISIBLE
                    img_camera_pics.visibility = View.INVISIBLE
                    txtxlbl_scan.visibility = View.INVISIBLE
                }
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Uses the same permission sequence as openGallery. The intent is built before the checks but
     * is started only when both permissions are already granted.
     */
    private fun takePicture() {
        val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{u"))
        try {
            val permissionStatus = ContextCompat.checkSelfPermission(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvy"))
            if (permissionStatus != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvy"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")), 0)
            else if (ContextCompat.checkSelfPermission(this,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")), 0)
            } else {
                startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE)
            }
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * mkdirs returns false when the folder already exists as well as when creation fails, and the
     * File is returned either way, so callers may get a folder that was not created.
     */
    fun getAlbumStorageDir(context: Context, albumName: String): File {

        val file = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumName)
        if (!file.mkdirs()) {
            file.mkdirs()
        }

        return file
    }

    /**
     * Uploads mUserBitmap as a multipart POST to UPLOAD_IMAGE, together with the tokens and device
     * details. On success it stores the returned image URL and chains AddInsuranceTask with the
     * HUD still showing.
     */
    inner class ImageUploadTask : AsyncTask<String, Void, Boolean>() {
        var image: Bitmap? = null
        var responseValue: String? = null

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_VehicleReg,
                    resources.getString(R.string.str_Loading_dot), true, true)
            // The HUD is shown with the cancelable argument true and then made non-cancelable, so
            // it cannot be dismissed by the user while the upload chain runs.
            mProgressHUD!!.setCancelable(false)
            saveStatus = true
        }

        override fun doInBackground(vararg sUrl: String): Boolean? {
            try {
                // The bitmap is read when the background work starts, so a photo deleted after
                // that point is still uploaded.
                image = mUserBitmap
                val bos = ByteArrayOutputStream()
                image!!.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                val byte_arr = bos.toByteArray()

                val httpClient = DefaultHttpClient()
                val httpPost = HttpPost(
                        mAmberUtils.UPLOAD_IMAGE)
                // The header value is a literal prefix followed by the AMB_KENOFEND preference. If
                // settings were null, StringBuilder would append the text null.
                httpPost.setHeader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f}v"),
                        StringBuilder().append(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz{")).append(
                                if (settings != null) settings!!.getString(mAmberUtils.AMB_KENOFEND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) else null).toString())

                // The JPEG bytes are wrapped under a literal file name; ByteArrayBody does not
                // need a file on disk.
                val fileBody = ByteArrayBody(byte_arr, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{\u007f|"))

                val reqEntity = MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE)
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"),
                        StringBody(AccessToken))

                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"), StringBody(VinNumber))
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"),
                        StringBody(UserToken))

                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz"),
                        StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu|r")))

                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~ry"), fileBody)
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fs"),
                        StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007frx")))
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f\u007f"),
                        StringBody(mAmberUtils.getAndroidID(applicationContext)))
                // The offset is divided by 1000 before it is appended to a literal, so 3600000 is
                // sent as 3600.
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fx"),
                        StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+mAmberUtils.getDeviceOffset(applicationContext)/1000))
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f~"),
                        StringBody(mAmberUtils.gettimezone(applicationContext)))
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w"),
                        StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~|")))
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~s"),
                        StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f|")))
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~r"),
                        StringBody(mAmberUtils.deviceTimeStamp))

                httpPost.entity = reqEntity
                val responseHandler = BasicResponseHandler()

                // shutdown runs in finally, so the connection manager is released whether or not
                // execute throws. BasicResponseHandler throws for statuses of 300 and above, and
                // the outer catch turns that into false.
                try {
                    responseValue = httpClient.execute(httpPost, responseHandler)
                } finally {
                    httpClient.connectionManager.shutdown()
                }
                // Success here only means a non-null body that differs, ignoring case, from a
                // literal. The JSON status is checked in onPostExecute.
                return (responseValue != null && !responseValue!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), true))
            } catch (e: Exception) {

            }

            return false
        }

        /**
         * True from doInBackground only starts the JSON check. Any parse error, status mismatch or
         * false result resets saveStatus and dismisses the HUD, and only the status-mismatch path
         * shows a toast.
         */
        override fun onPostExecute(resp: Boolean) {
            if (resp) {
                try {
                    val jsonResponse = JSONObject(responseValue)
                    // The status key's value is compared with a literal, ignoring case. On a match
                    // the returned URL is stored before the save task starts, because
                    // AddInsuranceTask reads it from preferences.
                    if (mAmberUtils.hasStringForKey(jsonResponse, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals
                            (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), true)) {
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.IMAGEURL_VEHICLEREGISTRATION,
                                mAmberUtils.hasStringForKey(jsonResponse, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{}")))
                        editor.commit()
                        // saveStatus is still true, so the chained task's onPreExecute skips
                        // creating a HUD, and its onPostExecute dismisses the one opened by this
                        // upload.
                        addinsurance = AddInsuranceTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    } else {
                        saveStatus = false
                        if (mProgressHUD != null) {
                            mProgressHUD!!.dismiss()
                        }
                        // The JSON key for the reason comes from a string resource, so the lookup
                        // depends on the current resource set.
                        Toast.makeText(applicationContext,mAmberUtils.hasStringForKey(jsonResponse,
                                resources.getString(R.string.tst_Reason)) +
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), Toast.LENGTH_SHORT).show()
                    }


                } catch (e: Exception) {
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
     * Posts the registration number, both dates and the stored image URL to
     * ADD_VEHICLE_RGISTRATION. A matching JSON status makes it schedule the reminder alarm, show a
     * toast and finish the activity.
     */
    inner class AddInsuranceTask : AsyncTask<String, Void, Boolean>() {
        internal var imageurl: String? = null

        /**
         * Shows its own HUD only when it was started directly from the save button; in the upload
         * chain the HUD is already showing.
         */
        override fun onPreExecute() {
            if (!saveStatus) {
                mProgressHUD = ProgressHUD.show(this@Activity_VehicleReg,
                        resources.getString(R.string.str_Loading_dot), true, true)
                mProgressHUD!!.setCancelable(false)
            }
        }

        override fun doInBackground(vararg sUrl: String): Boolean? {
            // The two lists are parallel: index i of paramNames names the value at index i of
            // paramValues, so every add must stay paired and in the same order.
            val paramNames = ArrayList<String>()
            val paramValues = ArrayList<String>()
            try {
                paramNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                // Concatenating onto the literal turns a null token into the text null rather than
                // leaving it null.
                paramValues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + AccessToken)
                paramNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                paramValues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + VinNumber)
                paramNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                paramValues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)
                paramNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{r"))
                paramValues.add(edt_vehiclenumber.text.toString().trim { it <= ' ' })
                paramNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wys"))
                // Turns the displayed needformat text back into receiveFormat text for the server.
                // Text that needformat cannot parse throws into the catch below.
                paramValues.add(receiveFormat.format(needformat.parse(tv_exp_date.text.toString().trim { it <= ' ' })))
                paramNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u}y"))
                paramValues.add(receiveFormat.format(needformat.parse(tv_issue_date.text.toString().trim { it <= ' ' })))

            } catch (e: Exception) {
                return true
            }
            try {

                // getString returns its default when the key is absent. Both branches add the same
                // parameter name, so the request always carries an image entry.
                if (settings!!.getString(mAmberUtils.IMAGEURL_VEHICLEREGISTRATION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != null) {

                    paramNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtt{"))
                    paramValues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.IMAGEURL_VEHICLEREGISTRATION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                } else {
                    paramNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtt{"))
                    paramValues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }
                paramNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                paramValues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.LANGUAGE,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val insurnace = PostDataHelper(paramNames, paramValues, applicationContext)
                // PostDataHelper sends the paired lists to the trimmed URL, and the response text
                // is logged before parsing.
                val responseValue = insurnace.postData(mAmberUtils.ADD_VEHICLE_RGISTRATION.trim { it <= ' ' })
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), responseValue)
                if (responseValue != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), responseValue)
                    val jsonResponse = JSONObject(responseValue)
                    // Unlike ImageUploadTask and GetVehicleReg, this status comparison is
                    // case-sensitive.
                    if (mAmberUtils.hasStringForKey(jsonResponse, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        return true

                    }
                }

            } catch (e: Exception) {
            }

            return false
        }

        /**
         * Dismisses mProgressHUD first on every path, including the HUD opened by ImageUploadTask,
         * and resets saveStatus in both the true and false branches.
         */
        override fun onPostExecute(resp: Boolean?) {
            try {
                try {
                    if (mProgressHUD != null) {
                        mProgressHUD!!.dismiss()
                    }
                    if (resp!!) {
                        saveStatus = false
                        // The calendar takes the expiry date shown, which doInBackground has
                        // already parsed, not the last date picked in either picker.
                        val calendar = Calendar.getInstance()
                        calendar.time = needformat.parse(tv_exp_date.text.toString().trim { it <= ' ' })
                        // The reminder time of day is fixed by these field sets, while the date
                        // comes from the parsed expiry text.
                        calendar.set(Calendar.HOUR_OF_DAY, 17)
                        calendar.set(Calendar.MINUTE, 11)
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.AM_PM, Calendar.PM)

                        // MyReceiver gets two extras. The second is the stored IMEI preference
                        // with a literal appended, and a missing stored value would make the !!
                        // throw into the catch.
                        val intent = Intent(this@Activity_VehicleReg, MyReceiver::class.java)
                        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuz}"))
                        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"),
                                StringBuilder().append(settings!!.getString(mAmberUtils.IMEI, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!).append(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")).toString())
                        // The fixed request code means each save reuses the same PendingIntent,
                        // since extras do not count in PendingIntent matching. AlarmManager.set
                        // then replaces any earlier reminder rather than adding another.
                        val pendingIntent = PendingIntent.getBroadcast(this@Activity_VehicleReg,
                                mAmberUtils.PENDING_ID_FOR_Vechile_Registration, intent, 0)
                        // finalyear stays 0 unless a date picker was used in this session.
                        if (finalyear != 0) {
                            val alarmManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xxw|")) as AlarmManager
                            // RTC alarms do not wake the device; one that falls due while the
                            // device sleeps is delivered when it next wakes.
                            alarmManager.set(AlarmManager.RTC, calendar.timeInMillis, pendingIntent)
                        }


                        Toast.makeText(applicationContext, resources.getString(R.string.tst_Updated_Successfully),
                                Toast.LENGTH_SHORT).show()
                        finish()

                    } else {
                        saveStatus = false
                        return
                    }

                    // finish() runs in every path that reaches here.
                    edt_vehiclenumber.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    finish()

                } catch (e: Exception) {
                }

            } catch (e: Exception) {
            }

        }


    }

    /**
     * Fetches the saved registration from GET_VEHICLE_REGISTRATION and fills the form. A non-empty
     * image URL is also written to preferences and loaded with Picasso.
     */
    inner class GetVehicleReg : AsyncTask<String, Void, Boolean>() {
        /**
         * The defaults are the same literal used elsewhere as an empty value. onPostExecute checks
         * length greater than 0 before parsing the dates.
         */
        internal var RegnNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var IssueDate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var ExpiryDate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var RegnImag: String? = null

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_VehicleReg,
                    resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Returns true on every path, including exceptions and a failed status, so onPostExecute
         * always runs its fill-in branch, using the default field values when nothing was read.
         */
        override fun doInBackground(vararg sUrl: String): Boolean? {
            try {
                val paramNames = ArrayList<String>()
                val paramValues = ArrayList<String>()
                paramNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                paramValues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + AccessToken)
                paramNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                paramValues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + VinNumber)
                paramNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                paramValues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)
                paramNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                paramValues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.LANGUAGE,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val getlicense = PostDataHelper(paramNames, paramValues, applicationContext)

                val responseValue = getlicense.postData(mAmberUtils.GET_VEHICLE_REGISTRATION.trim { it <= ' ' })
                if (responseValue != null){
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), responseValue)
                val jsonResponse = JSONObject(responseValue)
                if (mAmberUtils.hasStringForKey(jsonResponse, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), true)) {

                    // getJSONObject throws when the nested object is absent; the catch then leaves
                    // every field at its default.
                    val regnObj = jsonResponse.getJSONObject(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{\u007f"))
                    RegnNumber = mAmberUtils.hasStringForKey(regnObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{r"))
                    IssueDate = mAmberUtils.hasStringForKey(regnObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u}y"))
                    ExpiryDate = mAmberUtils.hasStringForKey(regnObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wys"))
                    RegnImag = mAmberUtils.hasStringForKey(regnObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtt{"))

                return true
                }
                }
            } catch (e: Exception) {
            }

            return true
        }

        override fun onPostExecute(resp: Boolean?) {
            try {
                if (mProgressHUD != null) {
                    mProgressHUD!!.dismiss()
                }
                try {

                    if (resp!!) {

                        // Set even when RegnNumber is still the default, which overwrites anything
                        // already typed in the field.
                        edt_vehiclenumber.setText(RegnNumber)
                        if (IssueDate.length > 0) {

                            // Converts server text to display text with the same two formats that
                            // AddInsuranceTask uses in reverse.
                            tv_issue_date.text = needformat.format(receiveFormat.parse(IssueDate))
                        }
                        if (ExpiryDate.length > 0) {
                            tv_exp_date.text = needformat.format(receiveFormat.parse(ExpiryDate))
                        }
                        // A null or empty URL shows the add-photo views. A non-empty one is saved
                        // to preferences so that a later save without a new photo re-sends it.
                        if (RegnImag != null) {
                            if (RegnImag!!.length > 0) {
                                val editor = settings!!.edit()
                                editor.putString(mAmberUtils.IMAGEURL_VEHICLEREGISTRATION, RegnImag)
                                editor.commit()

                                // Picasso loads asynchronously, so the image can appear after the
                                // visibility changes below.
                                picasso.load(RegnImag).into(img_user_image)
                                layout_change_delete.visibility = View.VISIBLE
                                tv_Add_photo.visibility = View.INVISIBLE
                                txtxlbl_scan.visibility = View.INVISIBLE
                                img_camera_pics.visibility = View.INVISIBLE
                            } else {
                                layout_change_delete.visibility = View.GONE
                                tv_Add_photo.visibility = View.VISIBLE
                                img_camera_pics.visibility = View.VISIBLE
                                txtxlbl_scan.visibility = View.VISIBLE
                            }
                        } else {
                            layout_change_delete.visibility = View.GONE
                            tv_Add_photo.visibility = View.VISIBLE
                            img_camera_pics.visibility = View.VISIBLE
                            txtxlbl_scan.visibility = View.VISIBLE
                        }
                    }
                } catch (e: Exception) {
                }

            } catch (e: Exception) {
            }

        }
    }

    companion object {

        /**
         * Passed to showDialog and matched in onCreateDialog; each ID keeps its own cached picker.
         */
        internal val DATE_DIALOG_ID = 100
        internal val DATE_DIALOG_ID1 = 101
        private val PICK_FROM_CAMERA = 1
        private val CROP_FROM_CAMERA = 2
        private val PICK_FROM_FILE = 3
        /**
         * Matched in onActivityResult. The three values must stay distinct, or one result would be
         * handled by the wrong branch.
         */
        val REQUEST_CODE_GALLERY = 1
        val REQUEST_CODE_TAKE_PICTURE = 2
        val REQUEST_CODE_CROP_IMAGE = 3
        /**
         * One file name serves every temporary photo location, so each capture or gallery pick
         * overwrites the previous file.
         */
        val TEMP_PHOTO_FILE_NAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtts")

        /**
         * Copies through a 1024-byte buffer until read returns -1; 2500 bytes are written as 1024,
         * 1024 and 452. Neither stream is closed here, which is left to the caller's use blocks.
         */
        @Throws(IOException::class)
        fun copyStream(inputStream: InputStream, outputStream: OutputStream) {
            val bytes = ByteArray(1024)
            var read = inputStream.read(bytes)
            while (read != -1) {
                outputStream.write(bytes, 0, read)
                read = inputStream.read(bytes)
            }
        }
    }


}
