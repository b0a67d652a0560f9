/*
 * Shows and saves one vehicle certificate record: a registration number, an issue date, an expiry
 * date and an optional photo. onCreate applies the theme and header from SharedPreferences, builds
 * the photo-source dialog, and starts GetlicenseTask, which posts the stored tokens and fills the
 * form and photo from the reply. A new photo comes from the camera or a picker, is written to
 * mFileTemp, goes through CropImage, and is decoded into mUserBitmap. On save, ImageUploadTask
 * runs first when mUserBitmap is set, stores the returned image URL and then starts
 * AddInsuranceTask; otherwise AddInsuranceTask runs alone, posting the form and on success
 * scheduling an expiry reminder and closing the screen.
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

/**
 * One screen whose view fields are bound in initParams and whose three AsyncTask handles are
 * cancelled in onDestroy; the tasks share mProgressHUD and saveStatus with the activity, so all of
 * them must run on this instance.
 */
class Activity_VehicleCertificate : Activity() {
    internal lateinit var tv_exp_date: TextView
    internal lateinit var tv_issue_date: TextView
    internal lateinit var tv_issue_date1: TextView
    internal lateinit var edt_vehiclenumber: EditText
    internal lateinit var tv_vehiclenumber: TextView
    internal lateinit var img_camera_pics: ImageView
    internal lateinit var img_user_image: ImageView
    internal lateinit var tv_Fitness_details: TextView
    private var AccessToken: String? = null
    private var UserToken: String? = null
    internal lateinit var tv_Add_photo: TextView
    internal lateinit var tv_delete_photo: TextView
    val picasso: Picasso = Picasso.get()
    internal lateinit var tv_change_photo: TextView
    private var mProgressHUD: ProgressHUD? = null
    internal lateinit var txt_save: TextView
    internal lateinit var layout_change_delete: LinearLayout
    internal lateinit var rlt_header: RelativeLayout
    /**
     * Date pattern for values exchanged with the server: GetlicenseTask parses reply dates with it
     * and AddInsuranceTask formats outgoing dates with it.
     */
    internal var receiveFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
    /**
     * Date pattern for the text views. The pickers format into it and both tasks parse the view
     * text back with it, so a date must survive formatting and reparsing through this pattern.
     */
    internal var needformat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r~"))
    internal lateinit var txtxlbl_scan: TextView
    /**
     * Working image file shared by the camera, gallery and crop steps. onCreate sets a first
     * location; each camera or gallery result replaces it with a file in the app's pictures album
     * before the crop starts, and the crop result is decoded from it.
     */
    private var mFileTemp: File? = null

    val mAmberUtils = AmberUtils()

    /**
     * True on API levels up to and including KitKat (19); onCreate uses it to pick one of two
     * layouts.
     */
    val isKitKat: Boolean
        get() = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    /**
     * Opened at the start of onCreate; initParams, the click handlers and every task read it with
     * !!, so they all depend on onCreate having run first.
     */
    private var settings: SharedPreferences? = null

    /**
     * Today's date, set in onCreate and used as the starting date of both pickers.
     */
    private var day: Int = 0
    private var month: Int = 0
    private var year: Int = 0
    /**
     * Written by whichever date picker fired last; they remain 0 until a picker is used, which
     * AddInsuranceTask checks before setting the alarm.
     */
    internal var finalyear: Int = 0
    internal var finalmonth: Int = 0
    internal var finalday: Int = 0
    /**
     * The photo-source list dialog built once by captureImageInitialization and shown by the add
     * and change photo buttons.
     */
    private var dialog: AlertDialog? = null


    /**
     * Set true by ImageUploadTask.onPreExecute so that AddInsuranceTask, when chained from the
     * upload, does not open a second progress dialog over the one already showing. The end paths
     * of both tasks set it back to false.
     */
    internal var saveStatus = false

    /**
     * Handles to the running tasks, kept only so onDestroy can cancel them.
     */
    private var getlicense: AsyncTask<String, Void, Boolean>? = null
    private var addinsurance: AsyncTask<String, Void, Boolean>? = null
    private var Image_upload: AsyncTask<String, Void, Boolean>? = null
    private var mImageCaptureUri: Uri? = null

    /**
     * Read from preferences in initParams and sent with every request, together with AccessToken
     * and UserToken.
     */
    private var VinNumber: String? = null

    /**
     * Order matters here: the theme is chosen before super.onCreate and setContentView so the
     * inflated views use it, and the header background is chosen after initParams because
     * rlt_header is bound there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        settings = getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        // Each branch compares the stored theme position with a fixed key; a stored value that
        // matches none of the five keys falls through to Default_Theme.
        if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")))
            setTheme(com.torvenex.R.style.Block_Theme)
        else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")))
            setTheme(com.torvenex.R.style.Green_Theme)
        else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")))
            setTheme(com.torvenex.R.style.Pink_Theme)
        else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")))
            setTheme(com.torvenex.R.style.Orange_Theme)
        else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")))
            setTheme(com.torvenex.R.style.Blue_Theme)
        else
            setTheme(com.torvenex.R.style.Default_Theme)
        super.onCreate(savedInstanceState)

        // The two layouts must define the same view ids, since initParams binds them without
        // checking which one is loaded.
        if (isKitKat)
            setContentView(R.layout.activity_vehiclecertificates_k)
        else
            setContentView(R.layout.activity_vehiclecertificates)
        // Binds the views and reads the tokens and VIN that GetlicenseTask sends below; everything
        // after this line relies on it.
        initParams()
        if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")))
            // Same five keys as the theme selection above, so the header drawable always matches
            // the theme set before super.onCreate.
            rlt_header!!.setBackgroundResource(com.torvenex.R.drawable.black_header)
        else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")))
            rlt_header!!.setBackgroundResource(com.torvenex.R.drawable.green_header)
        else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")))
            rlt_header!!.setBackgroundResource(com.torvenex.R.drawable.pink_header)
        else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")))
            rlt_header!!.setBackgroundResource(com.torvenex.R.drawable.orange_header)
        else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")))
            rlt_header!!.setBackgroundResource(com.torvenex.R.drawable.blue_header)
        else
            rlt_header!!.setBackgroundResource(com.torvenex.R.drawable.header_store)


        // Supplies today's year, month and day for the pickers; Calendar.MONTH is zero-based, so
        // January is 0.
        val c = Calendar.getInstance()
        // Builds the photo-source dialog now, because the add and change photo buttons call
        // dialog!!.show() and would fail if it were still null.
        captureImageInitialization()

        // For one stored language value, two headings shrink to 15sp.
        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")) {
            tv_Fitness_details.textSize = 15f
            txt_save.textSize = 15f
        }
        //current year
        year = c.get(Calendar.YEAR)
        //current Month
        month = c.get(Calendar.MONTH)
        //current day
        day = c.get(Calendar.DAY_OF_MONTH)



        // Compares the external storage state with a fixed string; on a match the temp file goes
        // in the external storage root, otherwise in the app's private files directory. Both
        // choices are replaced by an album-folder path once a photo result arrives.
        if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fr|") == Environment.getExternalStorageState()) {
            this.mFileTemp = File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME)
        } else {
            this.mFileTemp = File(filesDir, TEMP_PHOTO_FILE_NAME)
        }

        // Loads any saved certificate as the screen opens; its onPreExecute shows a non-cancelable
        // progress dialog until the reply is handled.
        getlicense = GetlicenseTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        //onclicklistener for tv_exp_date
        tv_exp_date.setOnClickListener { showDialog(DATE_DIALOG_ID) }
        // Activity's managed-dialog mechanism calls onCreateDialog only on the first showDialog
        // for each id and reuses that dialog afterwards, so each picker keeps the limits it was
        // built with.
        tv_issue_date.setOnClickListener { showDialog(DATE_DIALOG_ID1) }

        // Logs an analytics event on every tap, before the fields are checked.
        txt_save.setOnClickListener {
            GoogleAnalyticsApplication.instance!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtt}"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtt}"))
            // All three fields must be non-empty; only length is checked here, and
            // AddInsuranceTask trims the text before using it.
            if (tv_issue_date.text.toString().length > 0 && edt_vehiclenumber.text.toString().length > 0 && tv_exp_date.text.toString().length > 0) {
                // With a new bitmap in memory the image goes up first, and the upload task starts
                // AddInsuranceTask itself on success; otherwise only the form is posted, carrying
                // whatever image URL is already stored in preferences.
                if (mUserBitmap != null) {
                    Image_upload = ImageUploadTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                } else {
                    addinsurance = AddInsuranceTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }
            } else {
                Toast.makeText(applicationContext, resources.getString(com.torvenex.R.string.
                        tst_Please_Enter_all_Fitness_Details), Toast.LENGTH_SHORT).show()
            }
        }

        // Overwrites the stored image URL with the default string and clears mUserBitmap, so the
        // next save skips the upload and sends that stored value as the image field; the views
        // return to the no-photo state.
        tv_delete_photo.setOnClickListener {
            val editor = settings!!.edit()
            editor.putString(mAmberUtils.IMAGEURL_VEHICLECERTIFICATES, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor.commit()

            mUserBitmap = null
            img_user_image.setImageDrawable(null)
            img_user_image.setImageBitmap(null)
            img_camera_pics.visibility = View.VISIBLE
            tv_Add_photo.visibility = View.VISIBLE
            txtxlbl_scan.visibility = View.VISIBLE
            layout_change_delete.visibility = View.GONE
        }

        // Both the change and add buttons open the same camera-or-gallery dialog.
        tv_change_photo.setOnClickListener { dialog!!.show() }

        tv_Add_photo.setOnClickListener { dialog!!.show() }
    }

    /**
     * Binds every view field by id and reads the request values from preferences; settings must
     * already be set, which onCreate does before calling this.
     */
    internal fun initParams() {
        img_user_image = findViewById<View>(com.torvenex.R.id.img_user_image) as ImageView
        img_camera_pics = findViewById<View>(com.torvenex.R.id.img_camera_pics) as ImageView
        tv_issue_date1 = findViewById<View>(com.torvenex.R.id.tv_issue_date1) as TextView
        tv_issue_date = findViewById<View>(com.torvenex.R.id.tv_issue_date) as TextView
        edt_vehiclenumber = findViewById<View>(com.torvenex.R.id.edt_vehiclenumber) as EditText
        tv_exp_date = findViewById<View>(com.torvenex.R.id.tv_exp_date) as TextView
        tv_vehiclenumber = findViewById<View>(com.torvenex.R.id.tv_vehiclenumber) as TextView
        tv_Add_photo = findViewById<View>(com.torvenex.R.id.tv_add_photo) as TextView
        tv_delete_photo = findViewById<View>(com.torvenex.R.id.tv_delete_photo) as TextView
        layout_change_delete = findViewById<View>(com.torvenex.R.id.layout_change_delete) as LinearLayout
        rlt_header = findViewById<View>(com.torvenex.R.id.rlt_header) as RelativeLayout
        tv_change_photo = findViewById<View>(com.torvenex.R.id.tv_change_photo) as TextView
        txt_save = findViewById<View>(com.torvenex.R.id.txt_save) as TextView
        txtxlbl_scan = findViewById<View>(com.torvenex.R.id.txtxlbl_scan) as TextView
        tv_Fitness_details = findViewById<View>(com.torvenex.R.id.tv_Fitness_details) as TextView

        edt_vehiclenumber.isCursorVisible = false
        // The three request values fall back to the same default string when the preference is
        // missing, and that default is then sent as is.
        AccessToken = settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = settings!!.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = settings!!.getString(mAmberUtils.VINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

    }

    /**
     * Builds the two date pickers, both opening on today's date: the expiry picker blocks days
     * before now and the issue picker blocks days after now. Any other id gets null, so no dialog
     * is shown.
     */
    override fun onCreateDialog(id: Int): Dialog? {
        if (id == DATE_DIALOG_ID) {
            val dialog = DatePickerDialog(this@Activity_VehicleCertificate, AlertDialog.THEME_DEVICE_DEFAULT_DARK,
                    datePickerListener, year, month, day)
            // The limit is taken from the clock when the dialog is first built; since showDialog
            // reuses it, the limit is not moved forward while the screen stays open.
            dialog.datePicker.minDate = System.currentTimeMillis() - 1000
            return dialog
        } else if (id == DATE_DIALOG_ID1) {
            val dialog = DatePickerDialog(this@Activity_VehicleCertificate, AlertDialog.THEME_DEVICE_DEFAULT_DARK,
                    datePickerListener1, year, month, day)
            // Issue dates in the future cannot be chosen, so an issue date is never later than the
            // day the picker was built.
            dialog.datePicker.maxDate = System.currentTimeMillis() - 1000

            return dialog

        }
        return null
    }

    /**
     * Both pickers write the same finalyear, finalmonth and finalday, so these hold whichever date
     * was picked last; AddInsuranceTask only checks them for a date picked in this session. The
     * month is zero-based, as Calendar uses it.
     */
    private val datePickerListener1 = DatePickerDialog.OnDateSetListener { view, selectedYear, selectedMonth, selectedDay ->

        finalyear = selectedYear
        finalmonth = selectedMonth
        finalday = selectedDay
        // A fresh Calendar keeps the current time of day; only the date fields are replaced, so
        // picking day 5 of month index 2 shows the fifth of March in needformat.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, selectedYear)
        calendar.set(Calendar.MONTH, selectedMonth)
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay)
        tv_issue_date.text = needformat.format(Date(calendar.timeInMillis))
    }
    /**
     * Same steps as datePickerListener1, but used by the expiry picker and writing tv_exp_date.
     */
    private val datePickerListener = DatePickerDialog.OnDateSetListener { view, selectedYear, selectedMonth, selectedDay ->

        finalyear = selectedYear
        finalmonth = selectedMonth
        finalday = selectedDay
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, selectedYear)
        calendar.set(Calendar.MONTH, selectedMonth)
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay)
        tv_exp_date.text = needformat.format(Date(calendar.timeInMillis))

    }

    /**
     * Builds the source dialog once; item positions follow the items array, so reordering the
     * strings would swap the camera and gallery actions.
     */
    private fun captureImageInitialization() {
        val items = arrayOf(resources.getString(com.torvenex.R.string.str_Take_from_camera), resources.getString(com.torvenex.R.string.str_Select_from_gallery))
        val fileAdapter = ArrayAdapter<String>(this, android.R.layout.select_dialog_item, items)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(com.torvenex.R.string.str_Select_Image))
        // Position 0 is the camera entry; any other position opens the gallery.
        builder.setAdapter(fileAdapter) { dialog, item ->
            if (item == 0)
                takePicture()
            else
                openGallery()
        }
        dialog = builder.create()

    }

    /**
     * Cancels only tasks still in RUNNING state. A cancelled AsyncTask calls onCancelled instead
     * of onPostExecute, so the progress dialog is dismissed here rather than by the tasks.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (Image_upload != null) {
            if (Image_upload!!.status == AsyncTask.Status.RUNNING)
                Image_upload!!.cancel(true)
        }
        if (addinsurance != null) {
            if (addinsurance!!.status == AsyncTask.Status.RUNNING)
                addinsurance!!.cancel(true)
        }
        if (getlicense != null) {
            if (getlicense!!.status == AsyncTask.Status.RUNNING)
                getlicense!!.cancel(true)
        }
        // Dismisses whichever dialog mProgressHUD last held, which may belong to any of the three
        // tasks.
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }

    /**
     * The cropped photo waiting to be uploaded; null means no new photo, so the save button skips
     * ImageUploadTask. Set by the crop result and cleared by the delete button.
     */
    internal var mUserBitmap: Bitmap? = null

    /**
     * Returns a folder under the app's external Pictures directory. mkdirs returns false both when
     * the folder already exists and when it cannot be made, and the File is returned either way,
     * so a failure only shows when writing into it.
     */
    fun getAlbumStorageDir(context: Context, albumName: String): File {
        val file = File(context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES), albumName)
        if (!file.mkdirs()) {

            file.mkdirs()
        }


        return file
    }


    /**
     * Passes mFileTemp's path to CropImage with scaling on; the result arrives in onActivityResult
     * under REQUEST_CODE_CROP_IMAGE.
     */
    private fun startCropImage() {

        val intent = Intent(this, CropImage::class.java)
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp!!.path)
        intent.putExtra(CropImage.SCALE, true)

        // Aspect 40 by 30 reduces to 4:3.
        intent.putExtra(CropImage.ASPECT_X, 40)
        intent.putExtra(CropImage.ASPECT_Y, 30)

        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)
    }

    /**
     * Any non-OK result, including a cancelled picker or crop, returns at once, before any branch
     * and before the super call at the end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != RESULT_OK)
            return

        if (requestCode == REQUEST_CODE_GALLERY) {

            try {
                // The picked content is copied into a real file, because startCropImage hands the
                // cropper a file path rather than a content URI.
                val inputStream = contentResolver.openInputStream(data!!.data!!)
                val albumStorageDir = getAlbumStorageDir(applicationContext,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"))
                val fileDir = albumStorageDir.absolutePath
                // The path is the album folder, a fixed string and TEMP_PHOTO_FILE_NAME joined, so
                // each new photo overwrites the previous temp file.
                mFileTemp = File(fileDir + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + TEMP_PHOTO_FILE_NAME)
                val fileOutputStream = FileOutputStream(mFileTemp!!)

                // Copies until the input reports end of stream; the two close calls follow only
                // when the copy succeeds.
                copyStream(inputStream!!, fileOutputStream)


                fileOutputStream.close()
                inputStream.close()

                startCropImage()

            } catch (e: Exception) {
                // Any failure here, such as null data, an unreadable URI or a write error, shows
                // this toast and no crop starts.
                Toast.makeText(applicationContext, resources.getString(com.torvenex.R.string.tst_Error_In_Image_Uploading), Toast.LENGTH_SHORT).show()

            }

        } else if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
            val realImage = data!!.extras!!
                    .get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fry")) as Bitmap
            val height = realImage.height.toDouble()
            val width = realImage.width.toDouble()
            // Scales to a width of 512 while keeping the aspect ratio: a 160x120 thumbnail gives
            // hh = (int)(120 x 512/160) = 384, so the saved image is 512x384.
            val hh = (height * (512.0 / width)).toInt()
            val bitmap = Bitmap.createScaledBitmap(realImage, 512, hh, true)
            val albumStorageDir = getAlbumStorageDir(applicationContext,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"))
            val fileDir = albumStorageDir.absolutePath
            mFileTemp = File(fileDir + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + TEMP_PHOTO_FILE_NAME)
            try {

                val out = FileOutputStream(mFileTemp!!)
                // JPEG at quality 100, written to the album-folder file that startCropImage then
                // hands to the cropper.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
                startCropImage()

            } catch (e: IOException) {
                Toast.makeText(applicationContext, resources.getString(com.torvenex.R.string.tst_Error_In_Image_Uploading), Toast.LENGTH_SHORT).show()

            }


        } else if (requestCode == REQUEST_CODE_CROP_IMAGE) {
            // A crop result without the IMAGE_PATH extra is ignored; otherwise the image is
            // decoded from mFileTemp, the same file that was sent to the cropper.
            val path = data!!.getStringExtra(CropImage.IMAGE_PATH) ?: return
            // decodeFile returns null for a missing or unreadable file, which leaves mUserBitmap
            // null and the photo views unchanged.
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
        // Reached only for OK results, since every other result returned at the top.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Needs two permissions, named by fixed strings. If the first is missing both are requested
     * together; if only the second is missing just that one is requested. In either case the
     * picker does not open on this tap, and it opens only on a later tap once both are granted.
     */
    private fun openGallery() {

        val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvy")

        var granted: Int?
        try {
            granted = ContextCompat.checkSelfPermission(this, permission)
        } catch (e: ActivityNotFoundException) {
            return
        }

        val permission2 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")
        try {
            // An ActivityNotFoundException from this block is swallowed, so a device with no app
            // for the intent just does nothing.
            if (granted != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, arrayOf(permission, permission2), 0)
            } else if (ContextCompat.checkSelfPermission(this, permission2) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, arrayOf(permission2), 0)
            }
            else {
                // A picker intent built from a fixed action and a fixed MIME type; its result
                // comes back under REQUEST_CODE_GALLERY.
                val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z"))
                intent.type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{{")
                startActivityForResult(intent, REQUEST_CODE_GALLERY)
            }
        } catch (e: ActivityNotFoundException) {
        }

    }

    /**
     * Same two-permission sequence as openGallery, ending in the capture intent started with
     * REQUEST_CODE_TAKE_PICTURE.
     */
    private fun takePicture() {
        val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvy")


        // Built before the permission checks, but started only when both permissions are already
        // granted.
        val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{u"))


        var granted: Int?
        try {
            granted = ContextCompat.checkSelfPermission(this, permission)
        } catch (e: ActivityNotFoundException) {
            return
        }

        val permission2 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")
        try {
            if (granted != PackageManager.PERMISSION_GRANTED) {


                ActivityCompat.requestPermissions(this, arrayOf(permission, permission2), 0)


            } else if (ContextCompat.checkSelfPermission(this, permission2) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, arrayOf(permission2), 0)
            }
            else {
                startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE)
            }
        } catch (e: ActivityNotFoundException) {
        }

    }

    /**
     * This AsyncTask is used Http post call to upload vehicle certificate image
     *
     */
    internal inner class ImageUploadTask : AsyncTask<String, Void, Boolean>() {

        var responseValue: String? = null
        var image: Bitmap? = null
        /**
         * Opens the progress dialog and sets saveStatus, so a chained AddInsuranceTask leaves this
         * same dialog on screen.
         */
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_VehicleCertificate,
                    resources.getString(com.torvenex.R.string.str_Loading_dot),
                    true, true)
            mProgressHUD!!.setCancelable(false)
            saveStatus = true
        }

        /**
         * Compresses mUserBitmap to JPEG in memory and posts it as a multipart form together with
         * the tokens, the VIN, a device id, a timezone offset, the timezone and a timestamp. Any
         * exception returns false, including the HttpResponseException that BasicResponseHandler
         * throws for a status of 300 or above.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            try {

                image = mUserBitmap
                val bosone = ByteArrayOutputStream()
                // The whole image is held in memory as one byte array, at quality 100.
                image!!.compress(Bitmap.CompressFormat.JPEG, 100, bosone)
                val data2 = bosone.toByteArray()
                val httpclientone = DefaultHttpClient()
                val httppostone = HttpPost(mAmberUtils.UPLOAD_IMAGE)
                httppostone.setHeader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f}v"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz{") + settings?.getString(mAmberUtils.AMB_KENOFEND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val byteImage = ByteArrayBody(data2, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{\u007f|"))
                val entityone = MultipartEntity(
                        HttpMultipartMode.BROWSER_COMPATIBLE)
                // Part names and values come from fixed strings; the tokens and VIN are the ones
                // initParams read from preferences.
                entityone.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"), StringBody(AccessToken))
                entityone.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"), StringBody(VinNumber))
                entityone.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), StringBody(UserToken))
                entityone.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu|r")))
                entityone.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~ry"), byteImage)
                entityone.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fs"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007frx")))
                val registrationID = mAmberUtils.getAndroidID(applicationContext)
                entityone.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f\u007f"), StringBody(registrationID))
                // The offset from AmberUtils is divided by 1000 and then appended to a fixed
                // prefix string before being sent.
                val timezoneOffset = mAmberUtils.getDeviceOffset(applicationContext) / 1000
                entityone.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fx"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + timezoneOffset))
                val timezone = mAmberUtils.gettimezone(applicationContext)
                entityone.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f~"), StringBody(timezone))
                entityone.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~|")))
                entityone.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~s"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f|")))
                entityone.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~r"), StringBody(mAmberUtils.deviceTimeStamp))
                httppostone.setEntity(entityone)
                val responseHandler = BasicResponseHandler()
                // BasicResponseHandler returns the response body as a string.
                responseValue = httpclientone.execute(httppostone, responseHandler)
                // Succeeds only when a body came back that differs, ignoring case, from a fixed
                // string; the JSON is parsed later in onPostExecute.
                if (responseValue != null && !responseValue!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), ignoreCase = true)) {
                    return true
                } else {
                    return false
                }
            } catch (e: Exception) {
                return false
            }

        }

        /**
         * Runs on the main thread with the body kept in responseValue. The dialog is dismissed on
         * every path except the one that chains into AddInsuranceTask, which dismisses it itself.
         */
        override fun onPostExecute(resp: Boolean) {
            val jsonObj: JSONObject
            if (resp) {
                try {

                    jsonObj = JSONObject(responseValue)

                    // The status field is read with hasStringForKey and compared, ignoring case,
                    // with a fixed value.
                    val status = mAmberUtils.hasStringForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))

                    if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {

                        // commit writes synchronously, so the new image URL is stored before
                        // AddInsuranceTask reads that key.
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.IMAGEURL_VEHICLECERTIFICATES, mAmberUtils.hasStringForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{}")))
                        editor.commit()
                        addinsurance = AddInsuranceTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    } else {
                        saveStatus = false
                        if (mProgressHUD != null) {
                            mProgressHUD!!.dismiss()
                        }
                        // On a rejected status, shows the server's message, looked up under a key
                        // that comes from string resources.
                        Toast.makeText(applicationContext, mAmberUtils.hasStringForKey(jsonObj, resources.getString(com.torvenex.R.string.tst_Reason)) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    saveStatus = false
                    if (mProgressHUD != null) {
                        mProgressHUD!!.dismiss()
                    }
                    Toast.makeText(applicationContext, resources.getString(com.torvenex.R.string.tst_Error_In_Image_Uploading), Toast.LENGTH_SHORT).show()
                }

            } else {
                // A transport or HTTP failure only hides the dialog and shows no message.
                saveStatus = false
                if (mProgressHUD != null) {
                    mProgressHUD!!.dismiss()
                }
            }
        }
    }

    /**
     * Posts the registration number, both dates and the stored image URL. On success it schedules
     * the expiry reminder and finishes the activity.
     */
    internal inner class AddInsuranceTask : AsyncTask<String, Void, Boolean>() {
        internal var imageurl: String? = null
        /**
         * Shows its own dialog only when it is not chained from ImageUploadTask; when chained, the
         * upload's dialog, still held in mProgressHUD, is dismissed in onPostExecute.
         */
        override fun onPreExecute() {
            if (!saveStatus) {
                mProgressHUD = ProgressHUD.show(this@Activity_VehicleCertificate,
                        resources.getString(com.torvenex.R.string.str_Loading_dot),
                        true, true)
                mProgressHUD!!.setCancelable(false)
            }

        }

        /**
         * Builds two parallel lists in which index i of the names pairs with index i of the
         * values, so every add has to happen in step; PostDataHelper receives both.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val nameValuePairs = ArrayList<String>()
            val values = ArrayList<String>()
            var imageUrl: String? = null
            try {
                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + AccessToken)
                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + VinNumber)
                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)
                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{us"))
                values.add(edt_vehiclenumber.text.toString().trim { it <= ' ' })
                // Each date goes from the displayed needformat text to receiveFormat for the
                // server; text that does not parse throws ParseException into the catch below.
                var date2 = needformat.parse(tv_exp_date.text.toString().trim { it <= ' ' })
                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wys"))
                values.add(receiveFormat.format(date2))
                date2 = needformat.parse(tv_issue_date.text.toString().trim { it <= ' ' })
                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u}y"))
                values.add(receiveFormat.format(date2))
                imageUrl = settings!!.getString(mAmberUtils.IMAGEURL_VEHICLECERTIFICATES, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            } catch (e: Exception) {
                return true
            }

            try {
                // The else branch runs only when getString returns null for this key; a missing
                // key gives the default string, which is sent as it is.
                if (imageUrl != null) {
                    nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu{~"))
                    values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.IMAGEURL_VEHICLECERTIFICATES, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                } else
                {
                    nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu{~"))
                    values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }
                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val httpPost = PostDataHelper(nameValuePairs, values, applicationContext)
                // Posts to the add endpoint with surrounding whitespace trimmed from the URL.
                val result = httpPost.postData(mAmberUtils.ADD_VEHICLE_CERTIFICATES.trim { it <= ' ' })
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), result)
                // Success needs a non-null body whose status equals a fixed value exactly; unlike
                // the checks in the other two tasks, this comparison is case-sensitive.
                if (result != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), result)

                    val jsonObject = JSONObject(result)
                    val tyregaugesuccess = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))

                    if (tyregaugesuccess == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {


                        return true

                    }
                }
            } catch (e: Exception) {
            }

            // Reached for a null body, a status that does not match, or any exception while
            // posting or parsing.
            return false
        }

        /**
         * Dismisses whichever dialog mProgressHUD holds, its own or the one inherited from
         * ImageUploadTask.
         */
        override fun onPostExecute(resp: Boolean?) {
            try {
                if (mProgressHUD != null) {
                    mProgressHUD!!.dismiss()
                }
                if (resp!!) {

                    saveStatus = false

                    // The reminder falls on the expiry date shown at 17:11:00; AM_PM is set to PM,
                    // which agrees with hour 17.
                    val cal = Calendar.getInstance()
                    cal.time = needformat.parse(tv_exp_date.text.toString().trim { it <= ' ' })
                    cal.set(Calendar.HOUR_OF_DAY, 17)
                    cal.set(Calendar.MINUTE, 11)
                    cal.set(Calendar.SECOND, 0)
                    cal.set(Calendar.AM_PM, Calendar.PM)
                    // The reminder goes to MyReceiver with two extras: a fixed type value and a
                    // key built from the stored IMEI preference plus a fixed suffix.
                    val i = Intent(this@Activity_VehicleCertificate,
                            MyReceiver::class.java)
                    i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu{}"))
                    i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"), settings!!.getString(mAmberUtils.IMEI, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))
                    // Uses a fixed request code with flags 0, so a later save with an equal intent
                    // gets the same PendingIntent, and AlarmManager.set with that PendingIntent
                    // replaces the earlier alarm instead of adding a second one.
                    val pending = PendingIntent.getBroadcast(this@Activity_VehicleCertificate, mAmberUtils.PENDING_ID_FOR_Vechile_certificate, i, 0)
                    // finalyear stays 0 unless a date picker was used in this session.
                    if (finalyear != 0) {
                        val alarmManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xxw|")) as AlarmManager
                        // RTC fires at wall-clock time without waking the device, and on newer
                        // releases the system may delay delivery a little.
                        alarmManager.set(AlarmManager.RTC, cal.timeInMillis, pending)
                    }


                    // Success shows a toast and closes the screen.
                    Toast.makeText(applicationContext, resources.getString(com.torvenex.R.string.tst_Updated_Successfully), Toast.LENGTH_SHORT).show()
                    finish()


                } else {
                    // Failure keeps the screen open with the entered data so the user can try
                    // again.
                    saveStatus = false
                    Toast.makeText(applicationContext, resources.getString(com.torvenex.R.string.tst_errorMessage), Toast.LENGTH_SHORT).show()
                    return
                }

                edt_vehiclenumber.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                finish()
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Loads the saved certificate. The four fields start at a fixed default and are filled from
     * the reply; onPostExecute writes the views only when doInBackground returned true.
     */
    internal inner class GetlicenseTask : AsyncTask<String, Void, Boolean>() {
        /**
         * These fields are written on the background thread and read in onPostExecute, which
         * AsyncTask runs after doInBackground has returned.
         */
        internal var RegnNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var IssueDate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var ExpiryDate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var RegnImag: String? = null
        override fun onPreExecute() {

            mProgressHUD = ProgressHUD.show(this@Activity_VehicleCertificate,
                    resources.getString(com.torvenex.R.string.str_Loading_dot),
                    true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Posts the tokens, VIN and language. Success needs a status equal to a fixed value
         * ignoring case; then four fields are read from a nested object, and a missing object
         * throws, which returns false.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            try {
                val nameValuePairs = ArrayList<String>()
                val values = ArrayList<String>()
                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + AccessToken)
                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + VinNumber)
                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)
                nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val httpPost = PostDataHelper(nameValuePairs, values, applicationContext)
                val result = httpPost.postData(mAmberUtils.GET_VEHICLE_CERTIFICATES.trim { it <= ' ' })
                if (result != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), result)

                    val jsonObject = JSONObject(result)
                    val tyregaugesuccess = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))

                    if (tyregaugesuccess.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        // getJSONObject throws when the key is absent or not an object, while
                        // hasStringForKey is used for the fields inside it.
                        val jArrayInfo = jsonObject.getJSONObject(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{\u007f"))
                        RegnNumber = mAmberUtils.hasStringForKey(jArrayInfo, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{us"))
                        IssueDate = mAmberUtils.hasStringForKey(jArrayInfo, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u}y"))
                        ExpiryDate = mAmberUtils.hasStringForKey(jArrayInfo, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wys"))
                        RegnImag = mAmberUtils.hasStringForKey(jArrayInfo, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu{~"))

                        return true
                    }

                }
            } catch (e: Exception) {
                return false
            }

            return false
        }

        /**
         * Server dates come in receiveFormat and are shown in needformat, and an empty string
         * skips that field. A date that fails to parse throws into the empty catch, so the
         * remaining steps, including the photo views, are skipped.
         */
        override fun onPostExecute(resp: Boolean?) {
            try {
                if (mProgressHUD != null) {
                    mProgressHUD!!.dismiss()
                }
                if (resp!!) {
                    edt_vehiclenumber.setText(RegnNumber)
                    // Dates are only set here; the pickers still open on today, not on the loaded
                    // date.
                    if (IssueDate.length > 0) {
                        val date = receiveFormat.parse(IssueDate)
                        tv_issue_date.text = needformat.format(date).toString()

                    }
                    if (ExpiryDate.length > 0) {
                        val date = receiveFormat.parse(ExpiryDate)
                        tv_exp_date.text = needformat.format(date).toString()
                    }
                    // A non-empty image URL is saved to preferences, so a later save without a new
                    // photo resends it, and Picasso loads it into img_user_image in the
                    // background. A null or empty URL shows the add-photo state.
                    if (RegnImag != null) {
                        if (RegnImag!!.length > 0) {
                            val editor = settings!!.edit()
                            editor.putString(mAmberUtils.IMAGEURL_VEHICLECERTIFICATES, RegnImag)
                            editor.commit()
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


        }

    }

    /**
     * The request codes 1 to 3 must differ so onActivityResult can tell the results apart, and the
     * dialog ids 100 and 101 select the picker in onCreateDialog.
     */
    companion object {

        internal var DATE_DIALOG_ID = 100
        internal var DATE_DIALOG_ID1 = 101
        /**
         * Declared as var, so any code that changes one at run time must keep the three codes
         * distinct.
         */
        var REQUEST_CODE_GALLERY = 1
        var REQUEST_CODE_TAKE_PICTURE = 2
        var REQUEST_CODE_CROP_IMAGE = 3
        private val PICK_FROM_CAMERA = 1
        private val CROP_FROM_CAMERA = 2
        private val PICK_FROM_FILE = 3
        /**
         * Copies in 1024-byte chunks until read returns -1, so a 2500-byte stream takes writes of
         * 1024, 1024 and 452 bytes. Neither stream is closed here; the caller closes them.
         */
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {
            val buffer = ByteArray(1024)
            var bytesRead = input.read(buffer)
            while (bytesRead != -1) {
                output.write(buffer, 0, bytesRead)
                bytesRead = input.read(buffer)
            }
        }
        /**
         * One shared name for every temp photo location, so each new photo overwrites the last
         * one.
         */
        var TEMP_PHOTO_FILE_NAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz|}")
    }

}
