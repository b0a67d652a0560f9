/*
 * Loads, edits and saves a vehicle's insurance record: the insurer, the policy number, the expiry
 * date and an optional photo of the document. onCreate applies a theme chosen from a stored
 * preference, reads the tokens and VIN from SharedPreferences, and starts GetInsuranceTask to fill
 * the form from the server. A photo from the camera or the gallery is written to the file in
 * mFileTemp, passed to CropImage, and decoded into mUserBitmap when the crop returns. On save,
 * ImageUploadTask runs first if mUserBitmap is set; it stores the returned image URL in
 * preferences and then starts AddInsuranceTask, which reads that URL back. Without a new photo,
 * AddInsuranceTask runs directly, and on success it sets a reminder alarm for the picked expiry
 * date and closes the screen.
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
 * The three AsyncTask handles and the shared progress dialog are kept as fields so onDestroy can
 * stop work that is still running when the screen goes away.
 */
class Activity_Insurance_Details : Activity() {

    /**
     * These views are bound in initParams, so nothing may touch them before setContentView and
     * initParams have run in onCreate.
     */
    internal lateinit var img_user_image: ImageView
    internal lateinit var img_camera_pics: ImageView
    internal lateinit var edt_company_name: EditText
    internal lateinit var edt_insur_no: EditText
    internal lateinit var tv_exp_date: TextView
    /**
     * This field is bound to the R.id.tv_renewal_remind view, not to a view with a matching id.
     */
    internal lateinit var tv_company_name: TextView
    internal lateinit var layout_change_delete: LinearLayout
    internal lateinit var tv_Add_photo: TextView
    internal lateinit var tv_delete_photo: TextView
    internal lateinit var rlt_header: RelativeLayout
    internal lateinit var tv_change_photo: TextView
    internal lateinit var txtxlbl_scan: TextView

    internal lateinit var txt_save: TextView
    /**
     * Written only by datePickerListener and read by AddInsuranceTask.onPostExecute to build the
     * reminder time. finalmonth is zero-based, as Calendar.MONTH expects.
     */
    internal var finalyear: Int = 0
    internal var finalmonth: Int = 0
    internal var finalday: Int = 0

    /**
     * The working image file shared by capture, copy, crop and decode. Each gallery or camera
     * result replaces it with a file in the album directory, and the crop result is decoded from
     * this same path.
     */
    private var mFileTemp: File? = null
    private var mImageCaptureUri: Uri? = null
    /**
     * Read once in initParams and sent with every request, so a token that changes while the
     * screen is open is not picked up.
     */
    private var AccessToken: String? = null
    private var VinNumber: String? = null
    /**
     * One progress dialog is shared by all three tasks. When ImageUploadTask chains to
     * AddInsuranceTask, the dialog stays on screen and is dismissed by AddInsuranceTask.
     */
    private var mProgressHUD: ProgressHUD? = null
    /**
     * Each field keeps the last task started, which onDestroy checks for the RUNNING state.
     */
    private var Image_upload: AsyncTask<String, Void, Boolean>? = null
    private var addinsurance: AsyncTask<String, Void, Boolean>? = null
    private var getinsurance: AsyncTask<String, Void, Boolean>? = null
    /**
     * The camera/gallery chooser built by captureImageInitialization. It is non-null once onCreate
     * has passed that call, which the click listeners rely on.
     */
    private var dialog: AlertDialog? = null
    /**
     * Holds the cropped photo that has not been uploaded yet. A non-null value sends the save
     * through ImageUploadTask, and delete sets it back to null.
     */
    internal var mUserBitmap: Bitmap? = null
    private var UserToken: String? = null
    /**
     * True while an upload-then-save chain is in progress, so AddInsuranceTask does not open a
     * second progress dialog over the one already shown.
     */
    internal var saveStatus = false


    /**
     * Starting date for the date picker. It is today at onCreate and is replaced by the loaded
     * expiry date in GetInsuranceTask; month is zero-based.
     */
    private var day: Int = 0
    private var month: Int = 0
    private var year: Int = 0


    /**
     * Shared Picasso instance used to load the stored image URL into img_user_image
     * asynchronously.
     */
    val picasso = Picasso.get()

    /**
     * Both formats use the default locale and time zone. For a save to succeed, the text in
     * tv_exp_date must parse with needformat; a ParseException makes AddInsuranceTask return
     * false.
     */
    internal var receiveFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
    internal var needformat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
    /**
     * The app's private preferences, opened first in onCreate. Later code dereferences it with !!,
     * so it must be set before initParams or any task runs.
     */
    private var settings: SharedPreferences? = null
    /**
     * Supplies the preference keys, endpoint URLs and device values used throughout this screen.
     */
    val mAmberUtils = AmberUtils()

    companion object {
        // Passed to showDialog by the expiry-date click and matched in onCreateDialog.
        internal var DATE_DIALOG_ID = 100
            private set
        // The gallery, camera and crop request codes are 1, 2 and 3, and onActivityResult tells
        // the three results apart by them.
        var REQUEST_CODE_GALLERY = 0x1
            private set
        var REQUEST_CODE_TAKE_PICTURE = 0x2
            private set
        var REQUEST_CODE_CROP_IMAGE = 0x3
            private set
        private val PICK_FROM_CAMERA = 0x1
        private val CROP_FROM_CAMERA = 0x2
        private val PICK_FROM_FILE = 0x3
        // The file name used for mFileTemp in every location it is placed.
        var TEMP_PHOTO_FILE_NAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            private set

        // Copies in 1 KB chunks until read returns -1 and closes neither stream, so the caller
        // must close both. A 2500-byte input is written as 1024, 1024 and then 452 bytes.
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {
            val buffer = ByteArray(1024)
            var bytesRead = input.read(buffer)
            while (bytesRead != -1) {
                output.write(buffer, 0, bytesRead)
                bytesRead = input.read(buffer)
            }
        }
    }

    /**
     * True on API 19 and lower, which selects the activity_insurance_details_k layout in onCreate.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    /**
     * The theme has to be set before super.onCreate and setContentView so it applies to the
     * inflated views; this is why the preference lookup comes first.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        settings = getSharedPreferences(
            mAmberUtils.getPreferenceName(),
            Context.MODE_PRIVATE
        )
        // Each branch reads the stored THEME_POSITION value and compares it with a looked-up
        // string. The first match chooses the theme, and Default_Theme is used when none match.
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        ) {
            setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        ) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        // Called only after setTheme, as the theme must be in place before the window is created.
        super.onCreate(savedInstanceState)

        // Both layouts must contain every id that initParams looks up, or the casts there fail.
        if (isKitKat) {
            setContentView(R.layout.activity_insurance_details_k)
        } else {
            setContentView(R.layout.activity_insurance_details)
        }
        // Needs both the content view and settings to be in place, because it binds views and
        // reads the stored tokens.
        initParams()

        // The header background follows the same preference chain as the theme. It runs after
        // initParams, because rlt_header is bound there.
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            rlt_header.setBackgroundResource(R.drawable.black_header)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            rlt_header.setBackgroundResource(R.drawable.green_header)
        } else if (settings!!.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        ) {
            rlt_header.setBackgroundResource(R.drawable.pink_header)
        } else if (settings!!.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        ) {
            rlt_header.setBackgroundResource(R.drawable.orange_header)
        } else if (settings!!.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        ) {
            rlt_header.setBackgroundResource(R.drawable.blue_header)
        } else {
            rlt_header.setBackgroundResource(R.drawable.header_store)
        }

        // Captures the current date to use as the picker's default until a saved date is loaded.
        val cd = Calendar.getInstance()

        captureImageInitialization()
        year = cd.get(Calendar.YEAR)
        month = cd.get(Calendar.MONTH)
        day = cd.get(Calendar.DAY_OF_MONTH)
        // Uses the external storage root when the state matches the looked-up value, and the
        // internal files directory otherwise. A camera or gallery result later moves mFileTemp
        // into the album directory.
        val state = Environment.getExternalStorageState()
        if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") == state) {
            mFileTemp = File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME)
        } else {
            mFileTemp = File(this.filesDir, TEMP_PHOTO_FILE_NAME)
        }
        // Runs on every onCreate. When it succeeds, its result overwrites whatever is in the form
        // fields.
        getinsurance = GetInsuranceTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        tv_Add_photo.setOnClickListener { dialog!!.show() }
        // showDialog creates the picker through onCreateDialog the first time and reuses it after
        // that, so the picker's starting date comes from year, month and day as they were at that
        // first call.
        tv_exp_date.setOnClickListener { showDialog(DATE_DIALOG_ID) }
        // The cursor that initParams hid is shown on the first tap in the field.
        edt_company_name.setOnClickListener { edt_company_name.isCursorVisible = true }
        // Logs an analytics event, checks that the three fields are filled, and then picks the
        // upload-then-save path or the direct save path depending on mUserBitmap.
        txt_save.setOnClickListener {
            GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            // Only the length is checked, so a field holding only spaces passes here;
            // AddInsuranceTask later trims it to an empty value.
            if (edt_company_name.text.toString().length > 0 && edt_insur_no.text.toString().length > 0 && tv_exp_date.text.toString().length > 0) {
                if (mUserBitmap != null)
                    Image_upload = ImageUploadTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                else
                    addinsurance = AddInsuranceTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            } else {
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Please_Enter_all_Insurance_Details), Toast.LENGTH_SHORT).show()
            }
        }

        // Clears the photo on the device only. The stored image URL is overwritten and the bitmap
        // dropped, so the next save sends whatever value is now stored under IMAGEURL_INSURANCE.
        tv_delete_photo.setOnClickListener {

            val editor1 = settings!!.edit()
            // commit writes synchronously, so the new value is in place before any later save
            // reads it.
            editor1.putString(mAmberUtils.getIMAGEURL_INSURANCE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).commit()
            mUserBitmap = null
            img_camera_pics.visibility = View.VISIBLE
            img_user_image.setImageDrawable(null)
            img_user_image.setImageBitmap(null)
            tv_Add_photo.visibility = View.VISIBLE
            txtxlbl_scan.visibility = View.VISIBLE
            layout_change_delete.visibility = View.GONE

        }
        // Change and add both open the same chooser, and the result replaces mUserBitmap through
        // onActivityResult.
        tv_change_photo.setOnClickListener { dialog!!.show() }
    }

    /**
     * Binds every view used by this class and loads AccessToken, UserToken and VinNumber from
     * settings with looked-up defaults. These values stay fixed for the life of the activity.
     */
    internal fun initParams() {
        img_user_image = findViewById<View>(R.id.img_user_image) as ImageView
        img_camera_pics = findViewById<View>(R.id.img_camera_pics) as ImageView
        edt_company_name = findViewById<View>(R.id.edt_company_name) as EditText
        edt_insur_no = findViewById<View>(R.id.edt_insur_no) as EditText
        tv_exp_date = findViewById<View>(R.id.tv_exp_date) as TextView
        tv_company_name = findViewById<View>(R.id.tv_renewal_remind) as TextView
        layout_change_delete = findViewById<View>(R.id.layout_change_delete) as LinearLayout
        rlt_header = findViewById<View>(R.id.rlt_header) as RelativeLayout
        tv_Add_photo = findViewById<View>(R.id.tv_add_photo) as TextView
        tv_delete_photo = findViewById<View>(R.id.tv_delete_photo) as TextView
        txt_save = findViewById<View>(R.id.txt_save) as TextView
        tv_change_photo = findViewById<View>(R.id.tv_change_photo) as TextView
        txtxlbl_scan = findViewById<View>(R.id.txtxlbl_scan) as TextView


        // The cursor stays hidden until the field is tapped; see the click listener in onCreate.
        edt_company_name.isCursorVisible = false
        AccessToken = settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        UserToken = settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        VinNumber = settings!!.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
    }

    /**
     * Only DATE_DIALOG_ID produces a dialog; any other id returns null.
     */
    override fun onCreateDialog(id: Int): Dialog? {
        if (id == DATE_DIALOG_ID) {
            val datePickerDialog = DatePickerDialog(this, 4, datePickerListener, year, month, day)
            val datePicker = datePickerDialog.datePicker
            // Setting the minimum to one second before now blocks past days while keeping today
            // selectable.
            datePicker.minDate = System.currentTimeMillis() - 1000
            return datePickerDialog
        }
        return null
    }

    /**
     * Stores the picked date in the final* fields for the reminder, applies the minimum date
     * again, and writes the date to tv_exp_date using needformat. Picking the third month gives
     * selectedMonth 2, which Calendar.MONTH takes as it is.
     */
    private val datePickerListener = DatePickerDialog.OnDateSetListener { view, selectedYear, selectedMonth, selectedDay ->
        finalday = selectedDay
        finalmonth = selectedMonth
        finalyear = selectedYear
        view.minDate = System.currentTimeMillis() - 1000
        // The Calendar keeps the current time of day; only its year, month and day are replaced
        // before formatting.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, selectedYear)
        calendar.set(Calendar.MONTH, selectedMonth)
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay)
        tv_exp_date.text = needformat.format(Date(calendar.timeInMillis))
    }

    /**
     * Builds the two-item photo chooser once. Index 0 takes a picture, and any other index opens
     * the gallery.
     */
    private fun captureImageInitialization() {

        val itemList =
            arrayOf(resources.getString(R.string.str_Take_from_camera), resources.getString(R.string.str_Select_from_gallery))
        val adapter = ArrayAdapter(this, android.R.layout.select_dialog_item, itemList)

        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.str_Select_Image))
        // The dialog and item parameters come from the builder; the choice is made only from the
        // item index.
        builder.setAdapter(adapter) { dialog, item ->
            if (item == 0) {
                takePicture()
            } else {
                openGallery()
            }
        }

        // Kept in the dialog field so that both the add and change clicks can show the same
        // instance.
        dialog = builder.create()
    }


    /**
     * Cancels only tasks whose status is RUNNING. A cancelled AsyncTask gets onCancelled instead
     * of onPostExecute, so its UI updates do not run. The progress dialog is dismissed so it does
     * not outlive the activity window.
     */
    public override fun onDestroy() {
        super.onDestroy()

        if (Image_upload != null && Image_upload!!.status == AsyncTask.Status.RUNNING) {
            Image_upload!!.cancel(true)
        }
        if (addinsurance != null && addinsurance!!.status == AsyncTask.Status.RUNNING) {
            addinsurance!!.cancel(true)
        }
        if (getinsurance != null && getinsurance!!.status == AsyncTask.Status.RUNNING) {
            getinsurance!!.cancel(true)
        }
        // Checks isShowing because a finished task may have dismissed the dialog already.
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }

    /**
     * Walks a two-permission ladder: if the first permission is missing, it requests both; if only
     * the second is missing, it requests that one; the picker opens only when both are granted.
     * This class does not override onRequestPermissionsResult, so after a grant the user has to
     * pick the gallery item again.
     */
    private fun openGallery() {

        val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        val per = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        try {
            // The permission names come from lookups, and both requests use request code 0.
            val grant = ContextCompat.checkSelfPermission(this, permission)
            if (grant != PackageManager.PERMISSION_GRANTED) {
                val permission_list = arrayOfNulls<String>(2)
                permission_list[0] = permission
                permission_list[1] = per
                ActivityCompat.requestPermissions(this, permission_list, 0)
            } else {
                val grant1 = ContextCompat.checkSelfPermission(this, per)
                if (grant1 != PackageManager.PERMISSION_GRANTED) {
                    val permission_list = arrayOfNulls<String>(1)
                    permission_list[0] = per
                    ActivityCompat.requestPermissions(this, permission_list, 0)
                } else {
                    // Started with REQUEST_CODE_GALLERY, so the result is handled by the first
                    // branch of onActivityResult. The catch below leaves the screen unchanged when
                    // no app can handle the intent.
                    val intent =
                        Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    intent.type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    startActivityForResult(intent, REQUEST_CODE_GALLERY)
                }
            }
        } catch (e: ActivityNotFoundException) {
        }

    }

    /**
     * Hands mFileTemp's path to CropImage with scaling on and an aspect ratio of 40 to 30, so the
     * crop box is 4:3.
     */
    private fun startCropImage() {
        val intent = Intent(this, CropImage::class.java)
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp!!.path)
        intent.putExtra(CropImage.SCALE, true)
        intent.putExtra(CropImage.ASPECT_X, 40)
        intent.putExtra(CropImage.ASPECT_Y, 30)

        // The result comes back under REQUEST_CODE_CROP_IMAGE, and that branch decodes mFileTemp
        // rather than the returned path.
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)
    }

    /**
     * Routes the gallery, camera and crop results. Gallery and camera both end in startCropImage,
     * and only the crop result updates mUserBitmap and the views.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK, such as a cancelled picker, returns here, and
        // super.onActivityResult is skipped for it.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Copies the picked content into a file in the album directory and then crops it. Any
        // exception, including a null data intent or a stream failure, ends this step with no crop
        // and no message.
        if (requestCode == REQUEST_CODE_GALLERY) {
            try {
                val inputStream = this.contentResolver.openInputStream(data!!.data!!)
                // The path is the album directory's absolute path, a looked-up separator and
                // TEMP_PHOTO_FILE_NAME, joined as text.
                mFileTemp = File(getAlbumStorageDir(applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).absolutePath + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + TEMP_PHOTO_FILE_NAME)
                val fileOutputStream = FileOutputStream(mFileTemp!!)
                // Both streams are closed only after a full copy; if the copy throws, the catch
                // below is reached without closing them.
                copyStream(inputStream!!, fileOutputStream)
                fileOutputStream.close()
                inputStream.close()

                startCropImage()

            } catch (e: Exception) {

            }

        } else if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
            // The captured bitmap is read from the extras under a looked-up key. A missing key or
            // a wrong type throws here, outside the try block.
            val extras = data!!.extras
            val selectedBitmap = extras!!.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as Bitmap

            // Rescales the bitmap to a width of 512 and keeps its aspect ratio. A 160 by 120
            // bitmap gives a scale of 3.2 and a height of 384, so the result is 512 by 384.
            val sampleWidth = 512
            val scale = sampleWidth / selectedBitmap.width.toDouble()
            val sampleHeight = (selectedBitmap.height * scale).toInt()
            val resampledBitmap = Bitmap.createScaledBitmap(selectedBitmap, sampleWidth, sampleHeight, true)

            mFileTemp = File(getAlbumStorageDir(applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).absolutePath + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + TEMP_PHOTO_FILE_NAME)
            try {
                val fos = FileOutputStream(mFileTemp!!)
                // Written as JPEG at quality 100 over mFileTemp, and then cropped from that file.
                resampledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
                Uri.parse(mFileTemp!!.absolutePath)
                startCropImage()
            } catch (e: IOException) {
            }

        } else if (requestCode == REQUEST_CODE_CROP_IMAGE) {
            // A crop without an IMAGE_PATH extra is ignored. The returned path only gates this
            // step; the image itself is decoded from mFileTemp.
            val path = data!!.getStringExtra(CropImage.IMAGE_PATH)
            if (path == null) {
                return
            }
            // decodeFile returns null for a file it cannot read; in that case the views keep their
            // current state.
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

        // Reached only for RESULT_OK results, because of the early return at the top.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Using the camera to take the photo.
     */
    private fun takePicture() {
        // Uses the same permission ladder as openGallery. The intent is built before the checks
        // but is started only when both permissions are granted.
        val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        val per = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        try {
            val grant = ContextCompat.checkSelfPermission(this, permission)
            if (grant != PackageManager.PERMISSION_GRANTED) {
                val permission_list = arrayOfNulls<String>(2)
                permission_list[0] = permission
                permission_list[1] = per
                ActivityCompat.requestPermissions(this, permission_list, 0)

            } else {
                val grant1 = ContextCompat.checkSelfPermission(this, per)
                if (grant1 != PackageManager.PERMISSION_GRANTED) {
                    val permission_list = arrayOfNulls<String>(1)
                    permission_list[0] = per
                    ActivityCompat.requestPermissions(this, permission_list, 0)
                } else {


                    // The result comes back under REQUEST_CODE_TAKE_PICTURE, and the bitmap is
                    // read from the intent's extras.
                    startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE)
                }
            }

        } catch (e: ActivityNotFoundException) {

        }

    }

    /**
     * Uploads mUserBitmap as a multipart POST. On a success status, it stores the returned image
     * URL and starts AddInsuranceTask, leaving the progress dialog up and saveStatus true for it.
     */
    inner class ImageUploadTask : AsyncTask<String, Void, Boolean>() {

        /**
         * image holds mUserBitmap as it was when doInBackground started, and responseValue keeps
         * the raw response body for onPostExecute to parse.
         */
        var image: Bitmap? = null
        var responseValue: String? = null

        /**
         * The dialog cannot be cancelled, so the user cannot leave the chain half done.
         */
        protected override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(
                this@Activity_Insurance_Details,
                resources.getString(R.string.str_Loading_dot), true, true
            )
            mProgressHUD!!.setCancelable(false)
            // Set here so the chained AddInsuranceTask skips showing its own dialog.
            saveStatus = true
        }

        override fun doInBackground(vararg arg0: String): Boolean? {
            try {
                // If mUserBitmap was cleared by delete before this runs, image!! throws, and the
                // catch returns false.
                image = mUserBitmap
                val stream = ByteArrayOutputStream()
                // The photo is compressed in memory as JPEG at quality 100 and sent as one byte
                // part.
                image!!.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                val byte_arr = stream.toByteArray()
                val httpClient = DefaultHttpClient()
                val postRequest = HttpPost(mAmberUtils.getUPLOAD_IMAGE())
                // The header value is a looked-up prefix joined to the string stored under
                // getAMB_KENOFEND().
                postRequest.setHeader(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings?.getString(
                        mAmberUtils.getAMB_KENOFEND(),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    )
                )
                // In BROWSER_COMPATIBLE mode, the parts carry the tokens, VIN, image bytes, device
                // id, offset, time zone and timestamp, each under a looked-up field name.
                val reqEntity = MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE)

                val img = ByteArrayBody(byte_arr, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), StringBody(AccessToken))
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), StringBody(VinNumber))
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), StringBody(UserToken))
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), img)
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), StringBody(mAmberUtils.getAndroidID(applicationContext)))
                // The device offset is divided by 1000 before it is joined to the prefix string.
                reqEntity.addPart(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + mAmberUtils.getDeviceOffset(applicationContext) / 1000)
                )
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), StringBody(mAmberUtils.gettimezone(applicationContext)))
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                reqEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), StringBody(mAmberUtils.getDeviceTimeStamp()))
                postRequest.entity = reqEntity
                val responseHandler = BasicResponseHandler()
                // BasicResponseHandler throws for HTTP status codes of 300 and above, so such
                // responses reach the catch and return false.
                val response = httpClient.execute(postRequest, responseHandler)
                responseValue = response

                // True only for a non-null body that does not equal the looked-up value, ignoring
                // case. The JSON status is checked afterwards in onPostExecute.
                return response != null && !response.equals(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    ignoreCase = true
                )
            } catch (e: Exception) {

                return false
            }

        }

        /**
         * Runs on the UI thread. Every failure path resets saveStatus and dismisses the dialog,
         * and only a status mismatch shows the server's reason.
         */
        override fun onPostExecute(result: Boolean) {
            if (result) {
                try {
                    val jsonResponse = JSONObject(responseValue)

                    // The status is compared ignoring case.
                    if (mAmberUtils.hasStringForKey(
                            jsonResponse,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        ).equals(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                            ignoreCase = true
                        )
                    ) {

                        val imageurl = mAmberUtils.hasStringForKey(
                            jsonResponse,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        )

                        // commit is synchronous, so the URL is stored before the chained
                        // AddInsuranceTask reads it in doInBackground.
                        val editor1 = settings!!.edit()
                        editor1.putString(mAmberUtils.getIMAGEURL_INSURANCE(), imageurl).commit()
                        // The progress dialog is left showing on purpose, because AddInsuranceTask
                        // dismisses it in its onPostExecute.
                        addinsurance = AddInsuranceTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                    } else {
                        saveStatus = false
                        if (mProgressHUD != null) {
                            mProgressHUD!!.dismiss()
                        }
                        // The JSON key for the reason is taken from the tst_Reason string
                        // resource.
                        val msg = mAmberUtils.hasStringForKey(
                            jsonResponse,
                            resources.getString(R.string.tst_Reason)
                        )
                        Toast.makeText(applicationContext, msg + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), Toast.LENGTH_SHORT)
                            .show()
                    }

                } catch (e: Exception) {
                    // A body that cannot be parsed as JSON ends the chain without any message to
                    // the user.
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
     * Posts the form fields, the converted expiry date, the stored image URL and the language. On
     * success, it schedules the renewal reminder and closes the screen.
     */
    inner class AddInsuranceTask : AsyncTask<String, Void, Boolean>() {

        protected override fun onPreExecute() {

            // When the task is chained from ImageUploadTask, saveStatus is true, and mProgressHUD
            // still points to the dialog the upload opened.
            if (!saveStatus) {
                mProgressHUD = ProgressHUD.show(
                    this@Activity_Insurance_Details,
                    resources.getString(R.string.str_Loading_dot), true, false
                )
                mProgressHUD!!.setCancelable(false)
            }
        }

        override fun doInBackground(vararg arg0: String): Boolean? {
            try {
                // These are parallel lists: each key is added just before its value, so index i in
                // KEY_POST names the value at index i in VALUE_POST.
                val KEY_POST: MutableList<String> = java.util.ArrayList()
                val VALUE_POST: MutableList<String> = java.util.ArrayList()
                KEY_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                VALUE_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + AccessToken)


                KEY_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                VALUE_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + VinNumber)


                KEY_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                VALUE_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + UserToken)

                KEY_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                // trim with it <= ' ' strips spaces and control characters from both ends of the
                // value.
                VALUE_POST.add(edt_company_name.text.toString().trim { it <= ' ' })

                KEY_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                VALUE_POST.add(edt_insur_no.text.toString().trim { it <= ' ' })

                // the date is shown in needformat and sent in receiveFormat
                val ConvertedDate1 = needformat.parse(tv_exp_date.text.toString().trim { it <= ' ' })
                // If the displayed text does not parse with needformat, parse throws, the task
                // returns false, and the user sees only the dialog close.
                KEY_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                VALUE_POST.add(receiveFormat.format(ConvertedDate1))


                // The else branch runs only when getString returns null, which needs the key to be
                // absent and the default to be null.
                if (settings!!.getString(mAmberUtils.getIMAGEURL_INSURANCE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) != null) {

                    KEY_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                    VALUE_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings!!.getString(mAmberUtils.getIMAGEURL_INSURANCE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                } else {
                    KEY_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                    VALUE_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                }
                // The language preference is sent the same way by GetInsuranceTask.
                KEY_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                VALUE_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))

                // These casts succeed because both lists were created as java.util.ArrayList
                // above.
                val postDataHelper = PostDataHelper(KEY_POST as java.util.ArrayList<String>, VALUE_POST as java.util.ArrayList<String>, applicationContext)
                val sResponse = postDataHelper.postData(mAmberUtils.getADD_INSURANCE().trim { it <= ' ' })
                if (sResponse != null) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                        sResponse
                    )
                    val jsonResponse = JSONObject(sResponse)
                    val Result = mAmberUtils.hasStringForKey(
                        jsonResponse,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    )

                    // Unlike the upload status check, this comparison is case-sensitive.
                    return Result == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

                } else {
                    return false
                }

            } catch (e: Exception) {

                return false
            }

        }

        /**
         * Always dismisses the progress dialog. On false, nothing else happens and no message is
         * shown.
         */
        override fun onPostExecute(result: Boolean?) {
            try {
                if (mProgressHUD != null) {
                    mProgressHUD!!.dismiss()
                }
                // A null result throws here and is caught, which is handled the same as a failure.
                if (result!!) {
                    saveStatus = false
                    // The reminder falls on the picked date at 17:11:00. Setting AM_PM to PM after
                    // HOUR_OF_DAY 17 keeps the time the same, and milliseconds keep their current
                    // value.
                    val calendar_remainder = Calendar.getInstance()
                    calendar_remainder.set(Calendar.MONTH, finalmonth)
                    calendar_remainder.set(Calendar.YEAR, finalyear)
                    calendar_remainder.set(Calendar.DAY_OF_MONTH, finalday)
                    calendar_remainder.set(Calendar.HOUR_OF_DAY, 17)
                    calendar_remainder.set(Calendar.MINUTE, 11)
                    calendar_remainder.set(Calendar.SECOND, 0)
                    calendar_remainder.set(Calendar.AM_PM, Calendar.PM)
                    // MyReceiver gets two extras: a looked-up pair and the stored IMEI preference
                    // joined to a looked-up suffix.
                    val myIntent = Intent(this@Activity_Insurance_Details, MyReceiver::class.java)
                    myIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    myIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), settings!!.getString(mAmberUtils.getIMEI(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!! + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    // Uses a fixed request code with flags 0, so a later save builds a matching
                    // PendingIntent, and AlarmManager.set replaces the earlier alarm for it.
                    val pendingIntent = PendingIntent.getBroadcast(
                        this@Activity_Insurance_Details,
                        mAmberUtils.getPENDING_ID_FOR_Insurance_Detail(), myIntent, 0
                    )
                    // finalyear stays 0 unless the date picker was used in this session.
                    if (finalyear != 0) {
                        // An RTC alarm does not wake the device; it is delivered the next time the
                        // device is awake after the set time.
                        val alarmManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xxw|")) as AlarmManager
                        alarmManager.set(AlarmManager.RTC, calendar_remainder.timeInMillis, pendingIntent)
                    }

                    Toast.makeText(
                        applicationContext, resources
                            .getString(R.string.tst_Updated_Successfully), Toast.LENGTH_SHORT
                    )
                        .show()

                    // The screen closes only after a successful save; a failed save leaves the
                    // form as it was.
                    finish()

                }
            } catch (e: Exception) {

            }

        }

    }

    /**
     * Fetches the saved record with the tokens, VIN and language. When the status matches, it
     * reads four fields from a nested object and fills the form, the photo and the picker's
     * starting date.
     */
    inner class GetInsuranceTask : AsyncTask<String, Void, Boolean>() {

        /**
         * Assigned only on the success path of doInBackground, and read only when result is true,
         * so they are never read uninitialised.
         */
        internal lateinit var insurBy: String
        internal lateinit var insurNo: String
        internal lateinit var insurDate: String
        internal lateinit var insurImage: String

        /**
         * The dialog cannot be cancelled while the record loads; onDestroy dismisses it if the
         * screen closes first.
         */
        protected override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(
                this@Activity_Insurance_Details,
                resources.getString(R.string.str_Loading_dot), true, true
            )
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg arg0: String): Boolean? {
            try {
                val KEY_POST: MutableList<String> = java.util.ArrayList()
                val VALUE_POST: MutableList<String> = java.util.ArrayList()
                KEY_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                VALUE_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + AccessToken)


                KEY_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                VALUE_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + VinNumber)


                KEY_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                VALUE_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + UserToken)

                KEY_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                VALUE_POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))


                // The list casts hold for the same reason as in AddInsuranceTask.
                val postDataHelper = PostDataHelper(KEY_POST as java.util.ArrayList<String>, VALUE_POST as java.util.ArrayList<String>, applicationContext)
                val sResponse = postDataHelper.postData(mAmberUtils.getGET_INSURANCE().trim { it <= ' ' })

                if (sResponse != null) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                        sResponse
                    )
                    val json = JSONObject(sResponse)

                    val status = mAmberUtils
                        .hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                    // The status is compared ignoring case; any other value returns false and
                    // leaves the form empty.
                    if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)) {

                        // getJSONObject throws if the nested object is missing, and the catch then
                        // returns false.
                        val Maintain_obj = json.getJSONObject(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                        insurBy = mAmberUtils
                            .hasStringForKey(Maintain_obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        insurNo = mAmberUtils
                            .hasStringForKey(Maintain_obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        insurDate = mAmberUtils
                            .hasStringForKey(Maintain_obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        insurImage = mAmberUtils
                            .hasStringForKey(Maintain_obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                        return true
                    } else {
                        return false
                    }
                } else {
                    return false
                }

            } catch (e: Exception) {

                return false
            }

        }

        override fun onPostExecute(result: Boolean?) {
            try {
                if (mProgressHUD != null) {
                    mProgressHUD!!.dismiss()
                }
                // The form is filled only on success; on failure the dialog closes and the fields
                // stay as they were.
                if (result!!) {
                    edt_company_name.setText(insurBy)
                    edt_insur_no.setText(insurNo)

                    // The loaded URL is stored so that a save without a new photo sends the same
                    // image back through AddInsuranceTask.
                    if (insurImage.length > 0) {
                        val editor1 = settings!!.edit()
                        editor1.putString(mAmberUtils.getIMAGEURL_INSURANCE(), insurImage).commit()
                        // Picasso loads the image asynchronously, so the image view may fill after
                        // the other views have changed.
                        picasso.load(insurImage).into(img_user_image)
                        layout_change_delete.visibility = View.VISIBLE
                        tv_Add_photo.visibility = View.INVISIBLE
                        img_camera_pics.visibility = View.INVISIBLE
                        txtxlbl_scan.visibility = View.INVISIBLE
                    } else {
                        // With no stored image, the add-photo prompts are shown again and the
                        // change/delete row is hidden.
                        layout_change_delete.visibility = View.GONE
                        tv_Add_photo.visibility = View.VISIBLE
                        img_camera_pics.visibility = View.VISIBLE
                        txtxlbl_scan.visibility = View.VISIBLE
                    }


                    // The loaded date goes into tv_exp_date as it is, and its parts become the
                    // picker's starting date.
                    if (insurDate.length > 0) {
                        tv_exp_date.text = insurDate
                        // the date parts are day, month and year in that order
                        val fruits = tv_exp_date.text.toString().split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("").toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        // Only the picker's start values change here, and the final* fields stay
                        // untouched. A second part of 6 becomes month index 5, because Calendar
                        // months start at 0.
                        year = Integer.parseInt(fruits[2])
                        month = Integer.parseInt(fruits[1]) - 1
                        day = Integer.parseInt(fruits[0])



                    }

                }
            } catch (e: Exception) {

            }

        }

    }

    /**
     * Returns a directory named albumName inside the app's external pictures directory.
     */
    fun getAlbumStorageDir(context: Context, albumName: String): File {
        // Get the directory for the app's private pictures directory.
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumName)

        // mkdirs also returns false when the directory already exists, and then the second call
        // does nothing.
        if (!file.mkdirs()) {

            file.mkdirs()

        }



        // The File is returned whether or not the directory could be created; a later write to it
        // fails if it was not.
        return file
    }

}
