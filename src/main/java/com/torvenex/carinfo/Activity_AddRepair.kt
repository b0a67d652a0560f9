/*
 * Activity form that records one repair expense: cost, description, date and time, an optional
 * cropped photo and an optional reminder alarm. onCreate reads the stored tokens and VIN, wires
 * the views and builds the image-source dialog. An image request goes through takePicture or
 * openGallery, then onActivityResult writes mFileTemp and starts the crop activity, whose result
 * is decoded into mUserBitmap. Save starts ImageUploadTask when mUserBitmap is set and
 * AddExpenseTask otherwise. On success either task may set an alarm from the remind fields, stores
 * amount and date in preferences and finishes with RESULT_OK.
 */
package com.torvenex.carinfo

import android.app.Activity
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.DatePickerDialog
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
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.renrafen.utils.MyTextView
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.crop.CropImage
import com.torvenex.remainder.MyReceiver
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Properties

import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.ContentType
import org.apache.http.entity.mime.MIME
import org.apache.http.entity.mime.MultipartEntityBuilder
import org.apache.http.entity.mime.content.ByteArrayBody
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.HttpConnectionParams
import org.apache.http.util.EntityUtils
import org.json.JSONObject

/**
 * Listens for clicks itself, but only txtExpenseDate and txtExpenseSave are routed to onClick.
 * Other views get their own listeners in onCreate.
 */
class Activity_AddRepair : Activity(), View.OnClickListener{
    /**
     * Tapping this view opens the image-source dialog, and the view later shows the cropped
     * bitmap.
     */
    internal lateinit var img_crop:ImageView
    /**
     * Stays null until a crop result is decoded in onActivityResult. Whether it is set decides
     * which task the save button starts.
     */
    internal var mUserBitmap: Bitmap? = null
    internal lateinit var txtExpenseDate: RelativeLayout
    private lateinit var logo: ImageView
    private lateinit var top: MyTextView
    private lateinit var below: MyTextView
    private var txt_expense_add: MyTextView? = null
    internal var txtExpenseDate1: MyTextView? = null
    internal var txt_expense_time: MyTextView? = null
    private var edtExpenseCost: EditText? = null
    private var txtExpenseSave: MyTextView? = null
    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null
    private var dialog: AlertDialog? = null
    internal lateinit var datedialog: DatePickerDialog
    private var settings: SharedPreferences? = null
    private var edt_repair_detail: EditText? = null

    internal lateinit var sdate: String
    /**
     * Date and time of the moment findViews ran. Both tasks send and store it whenever FuelDate
     * has length 0.
     */
    internal lateinit var datetimevalue: String
    private var mHour1: Int = 0
    private var mMinute1 = 0
    internal var mHour: Int = 0
    internal var mMinute: Int = 0
    internal var day: Int = 0
    internal var mYear: Int = 0
    internal var month = 0
    internal var mMonth: Int = 0
    internal var mDay: Int = 0
    internal var monthvalue: Int = 0
    private var year1 = 0
    private var month1 = 0
    private var day1 = 0

    internal var calendar: Calendar? = null
    internal var finalyear: Int = 0
    internal var finalmonth: Int = 0
    internal var finalday: Int = 0
    internal var remindyear: Int = 0
    internal var remindday: Int = 0
    internal var remindmonth: Int = 0

    /**
     * Patterns come from the decoded strings. sdate and datetimevalue both format the same instant
     * with these two formatters.
     */
    internal var format = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z\u007f{"))
    internal var formatdatetime = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
    internal var years: Int = 0
    /**
     * Both tasks test only FuelDate for length 0. FuelTime is appended after a space only when
     * FuelDate is non-empty.
     */
    var FuelDate: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var FuelTime: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /** The date-set listener writes the picked date and time under these names. */
    @get:JvmName("fuelDate_get") @set:JvmName("fuelDate_set")
    internal var fuelDate get() = FuelDate; set(value) { FuelDate = value }
    /**
     * Forwards to FuelTime in the same way, so a write through this name reaches the field the
     * tasks read.
     */
    @get:JvmName("fuelTime_get") @set:JvmName("fuelTime_set")
    internal var fuelTime get() = FuelTime; set(value) { FuelTime = value }
    /**
     * Set to true when an upload starts and back to false on every failing path of
     * ImageUploadTask.onPostExecute.
     */
    internal var saveStatus: Boolean = false
    /**
     * Both task handles are kept only so onDestroy can cancel a task that is still running.
     */
    private var async_expense: AsyncTask<String, Void, Boolean>? = null
    private var Image_upload: AsyncTask<String, Void, Boolean>? = null

    /**
     * Shared by the capture, gallery-copy, crop and upload steps. The gallery and capture results
     * replace it with a file under the app's pictures directory.
     */
    private var mFileTemp: File? = null
    /**
     * One HUD field serves both tasks. onDestroy dismisses it if it is still showing, which covers
     * the success paths that finish without dismissing it.
     */
    private var mProgressHUD: ProgressHUD? = null
    val mAmberUtils = AmberUtils()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_carinfo_addrepair)
        // Tokens and the VIN are read once here. A preference change made after onCreate is not
        // seen by either task.
        settings = this.getSharedPreferences(mAmberUtils.getPreferenceName(),
                Context.MODE_PRIVATE)
        AccessToken = settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = settings!!.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        val c = Calendar.getInstance()
        mYear = c.get(Calendar.YEAR)
        month = c.get(Calendar.MONTH)
        day = c.get(Calendar.DAY_OF_MONTH)
        findViews()
        val mProperties = Properties()
        try {
            // Builds a one-line properties text from a decoded prefix plus the stored currency
            // code, then reads one property into the cost hint. On IOException the hint is left as
            // it is.
            mProperties.load(StringReader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|") + settings!!.getString(mAmberUtils.getCURRENCYCODE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!))
            edtExpenseCost!!.hint = mProperties.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z{~")
        } catch (e: IOException) {

        }

        txt_expense_add!!.setOnClickListener(Activity_AddRepairReminderClickListener(this))
        // Must run before the img_crop click listener can fire, because that listener dereferences
        // dialog with !!.
        captureImageInitialization()
        val state = Environment.getExternalStorageState()
        // Chooses where the temporary file starts out, based on the external storage state. Both
        // image results later overwrite mFileTemp anyway.
        if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fr|") == state) {
            val root = Environment.getExternalStorageDirectory()
            mFileTemp = File(root, TEMP_PHOTO_FILE_NAME)
        } else {
            mFileTemp = File(filesDir, TEMP_PHOTO_FILE_NAME)
        }
        img_crop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog!!.show()
            }
        })
    }

    private fun findViews() {
        logo = findViewById(R.id.logo)
        top = findViewById(R.id.top)
        below = findViewById(R.id.below)

        txt_expense_add = findViewById(R.id.txt_expense_add)

        txtExpenseDate = findViewById<RelativeLayout>(R.id.txt_expense_date)
        txtExpenseDate1 = findViewById(R.id.txtExpenseDate1)
        txt_expense_time = findViewById(R.id.txt_expense_time)
        edtExpenseCost = findViewById(R.id.edt_expense_cost)
        edt_repair_detail = findViewById(R.id.edt_repair_detail)
        txtExpenseSave = findViewById(R.id.txt_expense_save)


        txtExpenseDate.setOnClickListener(this)
        txtExpenseSave!!.setOnClickListener(this)

        img_crop = findViewById(R.id.img_crop)

        // Calendar months are 0-based, so monthvalue adds one. For example, March gives mMonth 2
        // and monthvalue 3.
        val c = Calendar.getInstance()
        mYear = c.get(Calendar.YEAR)
        mMonth = c.get(Calendar.MONTH)
        mDay = c.get(Calendar.DAY_OF_MONTH)
        monthvalue = mMonth + 1
        datetimevalue = formatdatetime.format(Date(c.timeInMillis))
        sdate = format.format(Date(c.timeInMillis))
        // The label is built from decoded separators, sdate, and datetimevalue converted by
        // AmberUtils.
        txtExpenseDate1!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + sdate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.convertion_date_MMMTimeU(datetimevalue)
        FuelDate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        FuelTime = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|{|")
    }

    override fun onClick(v: View) {
        if (v === txtExpenseDate) {
            val currentapiVersion = Build.VERSION.SDK_INT
            calendar = Calendar.getInstance()
            years = calendar!!.get(Calendar.YEAR)
            month = calendar!!.get(Calendar.MONTH)
            day = calendar!!.get(Calendar.DAY_OF_MONTH)
            // Only API level 22 (LOLLIPOP_MR1) gets the holo light theme. Every other level uses
            // the device default dark theme.
            datedialog = if (currentapiVersion == Build.VERSION_CODES.LOLLIPOP_MR1) {
                DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, Activity_AddRepairDateSetListener(this), years, month, day)
            } else {
                DatePickerDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK, Activity_AddRepairDateSetListener(this), years, month, day)
            }
            // Replaces the initial date passed to the constructor with the date captured in
            // findViews.
            datedialog.datePicker.updateDate(mYear, mMonth, mDay)
            // The maximum is one second before now, so no future day can be picked.
            datedialog.datePicker.maxDate = (System.currentTimeMillis() - 1000)
            datedialog.show()

        } else if (v === txtExpenseSave) {

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uu\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuzy") + edtExpenseCost!!.text)

            // Length is checked before trimming, so whitespace-only input still starts a task and
            // sends an empty amount. With an empty field, a zero remindmonth shows a toast. A
            // nonzero remindmonth finishes with RESULT_OK without posting anything.
            if (edtExpenseCost!!.text.length > 0) {
                if (mUserBitmap != null) {
                    val mImageUploadTask = ImageUploadTask()

                    // Both tasks receive params[0] as the trimmed cost and params[1] as the
                    // trimmed detail. The trim predicate strips spaces and control characters at
                    // both ends.
                    Image_upload = mImageUploadTask.execute(edtExpenseCost!!.text.toString().trim{it <= ' '},edt_repair_detail!!.text.toString().trim{it <= ' '})
                }
                else{
                    val mAddFuelTask = AddExpenseTask()
                    async_expense = mAddFuelTask.execute(edtExpenseCost!!.text.toString().trim{it <= ' '},edt_repair_detail!!.text.toString().trim{it <= ' '})


                }
            } else if (remindmonth == 0) {
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Please_add_your_service_details),Toast.LENGTH_SHORT).show()
            }
            else{
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uu\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuzx") + remindmonth)
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()


        // Only a RUNNING task is cancelled. After cancel, AsyncTask calls onCancelled instead of
        // onPostExecute, so no result is set and finish is not called after destroy.
        if (async_expense != null) {
            if (async_expense!!.status == AsyncTask.Status.RUNNING) {
                async_expense!!.cancel(true)
            }
        }

        if (Image_upload != null) {
            if (Image_upload!!.status == AsyncTask.Status.RUNNING) {
                Image_upload!!.cancel(true)
            }
        }
        // Dismissing here keeps the HUD window from outliving the activity.
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }


    /**
     * Builds the dialog once and reuses it on every tap. Item 0 goes to takePicture, and any other
     * item goes to openGallery.
     */
    private fun captureImageInitialization() {
        /**
         * a selector dialog to display two image source options, from camera
         * ‘Take from camera’ and from existing files ‘Select from gallery’
         */
        val itemList = arrayOf<String>(resources.getString(R.string.str_Take_from_camera), resources.getString(R.string.str_Select_from_gallery))

        val adapter = ArrayAdapter(this, android.R.layout.select_dialog_item,
                itemList)
        val builder = AlertDialog.Builder(this)

        builder.setTitle(resources.getString(R.string.str_Select_Image))
        builder.setAdapter(adapter) { dialog, item ->
            if (item == 0) {
                takePicture()
            } else {
                openGallery()
            }
        }
        dialog = builder.create()
    }

    /**
     * Starts the picker only when both permissions are already granted at the time of the call.
     * Otherwise it only requests the missing ones, with request code 0.
     */
    private fun openGallery() {
        val permission1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvy")
        val permission2 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")

        try {
            val hasFirstPermission = ContextCompat.checkSelfPermission(this,
                    permission1)

            // Without the first permission both permissions are requested
            if (hasFirstPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat
                        .requestPermissions(
                                this, arrayOf(permission1, permission2), 0)
            } else {

                // The second permission may still have been denied
                val hasSecondPermission = ContextCompat.checkSelfPermission(this, permission2)

                if (hasSecondPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, arrayOf(permission2), 0)
                } else {
                    // The action and MIME type come from decoded strings. The result comes back
                    // under REQUEST_CODE_GALLERY.
                    val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z"))
                    intent.type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{{")
                    startActivityForResult(intent,
                            REQUEST_CODE_GALLERY)
                }
            }
        } catch (e: ActivityNotFoundException) {

        }

    }

    /**
     * Starts the crop activity for the temporary image file.
     */
    private fun startCropImage() {

        val intent = Intent(this, CropImage::class.java)
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp!!.path)
        intent.putExtra(CropImage.SCALE, true)
        // A 40 by 30 aspect is a 4:3 crop frame. The crop result returns under
        // REQUEST_CODE_CROP_IMAGE.
        intent.putExtra(CropImage.ASPECT_X, 40)
        intent.putExtra(CropImage.ASPECT_Y, 30)

        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fux"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuy\u007f") + resultCode + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuy~") + requestCode)
        // Any result other than RESULT_OK returns here, before super.onActivityResult is reached.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {

            // Copies the picked content into a file under the app's pictures directory, then
            // starts the crop. Any failure, including a missing data URI, is only logged and no
            // crop starts.
            REQUEST_CODE_GALLERY -> try {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fux"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuy}") + data?.data!!)
                val inputStream = contentResolver.openInputStream(data?.data!!)

                val albumPath = getAlbumStorageDir(applicationContext,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~")).absolutePath
                // The path is the album directory joined to the temp file name by a decoded
                // separator string.
                mFileTemp = File(albumPath + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr")
                        + TEMP_PHOTO_FILE_NAME)
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fux"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuy|") + inputStream)

                val fileOutputStream = FileOutputStream(
                        mFileTemp!!)
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fux"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuys") + fileOutputStream)
                // The finally block closes both streams even when the copy throws. The exception
                // then reaches the outer catch.
                try {
                    Companion.copyStream(inputStream!!, fileOutputStream)
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fux"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuyr"))
                } finally {
                    fileOutputStream.close()
                    inputStream?.close()
                }
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fux"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuz{") + mFileTemp!!.absolutePath)
                startCropImage()

            } catch (e: Exception) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fux"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuzz") + e.message)
            }

            // The extras value is cast to Bitmap and scaled to a width of 512 with the aspect
            // ratio kept. For example, 160x120 gives a height of 120 * (512 / 160.0) = 384.
            REQUEST_CODE_TAKE_PICTURE -> {
                val extras = data?.extras
                var bitmap = (extras!!.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fry"))) as Bitmap

                val height = bitmap.getHeight().toDouble()
                val width = bitmap.getWidth().toDouble()
                val newWidth = 512
                var newHeight = (height * (newWidth / width)).toInt()
                bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight,
                        true)

                val albumPath = getAlbumStorageDir(applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~")).absolutePath
                mFileTemp = File(albumPath + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr")
                        + TEMP_PHOTO_FILE_NAME)

                try {
                    val out = FileOutputStream(mFileTemp!!)
                    // Written as JPEG at quality 100, so the crop activity reads it from
                    // mFileTemp's path.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                    out.close()

                    Uri.parse(mFileTemp!!.absolutePath)
                    startCropImage()
                } catch (e: IOException) {

                }

            }


            REQUEST_CODE_CROP_IMAGE -> {

                // A null intent or a missing IMAGE_PATH extra leaves mUserBitmap unchanged. The
                // returned path is only checked for presence.
                if (data == null) {
                    return
                }

                data.getStringExtra(CropImage
                        .IMAGE_PATH) ?: return

                // Decodes whatever file is at mFileTemp's path at this moment, not the path
                // returned in the extra.
                mUserBitmap = BitmapFactory.decodeFile(mFileTemp!!.path)

                img_crop.setImageBitmap(mUserBitmap)


            }

        }

        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Uses the same permission order as openGallery. The intent is built before the checks but
     * started only when both permissions are granted.
     */
    private fun takePicture() {
        val permission1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvy")
        val permission2 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")
        val intent = Intent(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{u"))

        try {
            val hasFirstPermission = ContextCompat
                    .checkSelfPermission(this, permission1)

            if (hasFirstPermission != PackageManager.PERMISSION_GRANTED) {


                ActivityCompat
                        .requestPermissions(
                                this, arrayOf(permission1, permission2), 0)
            } else {

                val hasSecondPermission = ContextCompat
                        .checkSelfPermission(this, permission2)

                if (hasSecondPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, arrayOf(permission2), 0)
                } else {
                    startActivityForResult(intent,
                            REQUEST_CODE_TAKE_PICTURE)
                }
            }
        } catch (e: ActivityNotFoundException) {

        }

    }

    /**
     * Album storage directory file.
     *
     * @param context   the context
     * @param albumName the album name
     * @return the file
     */
    fun getAlbumStorageDir(context: Context, albumName: String): File {
        // Returns a subdirectory of the app-specific external pictures directory. mkdirs also
        // returns false when the directory already exists, so the second call is only a retry and
        // the File is returned either way.
        val file = File(context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES), albumName)
        if (!file.mkdirs()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * The three request codes must stay distinct, because onActivityResult dispatches on them.
     */
    companion object {

        val TEMP_PHOTO_FILE_NAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuy{")
        val REQUEST_CODE_GALLERY = 1
        val REQUEST_CODE_TAKE_PICTURE = 2
        val REQUEST_CODE_CROP_IMAGE = 3
        var mContext: Context? = null


        /**
         * Copies in 1 KB chunks until read returns -1 and closes neither stream. With full reads,
         * 2500 bytes are written as 1024, 1024 and 452.
         */
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {
            val buffer = ByteArray(1024)
            var bytesRead: Int
            while (input.read(buffer).also { bytesRead = it } != -1) {
                output.write(buffer, 0, bytesRead)
            }
        }
    }

    /**
     * Posts the expense as form fields through PostDataHelper. keys and values are parallel lists,
     * so each key is paired with the value at the same index.
     */
    private inner class AddExpenseTask : AsyncTask<String, Void, Boolean>() {

        internal var keys = ArrayList<String>()

        internal var values = ArrayList<String>()
        internal var amt: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var descp: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")


        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_AddRepair, resources.getString(R.string.str_Loading_dot), true, true)

                // The HUD cannot be cancelled by the user, so it stays up until onPostExecute or
                // onDestroy dismisses it.
                mProgressHUD!!.setCancelable(false)



        }

        override fun doInBackground(vararg params: String): Boolean? {
            val emptytxt = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            try {
                amt = params[0]
                descp = params[1]


                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                // Concatenating with emptytxt turns each nullable token into a String.
                values.add(emptytxt + UserToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(emptytxt + AccessToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(emptytxt + VinNumber)


            } catch (e: Exception) {
                return true
            }

            try {

                // Sends datetimevalue when FuelDate is empty, otherwise FuelDate and FuelTime
                // joined by a space. onPostExecute repeats the same choice when storing the date.
                if (FuelDate.length == 0) {
                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz"))
                    values.add(datetimevalue)
                } else {

                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz"))
                    values.add(FuelDate + " " + FuelTime)
                }



                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|\u007f"))
                values.add(amt)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ztr"))
                values.add(descp)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(emptytxt + settings!!.getString(mAmberUtils.getLANGUAGE(), emptytxt))

                val mPostDataHelper = PostDataHelper(keys, values, applicationContext)

                // The endpoint is trimmed before posting. A non-null response must parse as JSON,
                // or the catch returns false.
                val response = mPostDataHelper.postData(mAmberUtils.getCAR_ADDREPAIREXPENSE().trim { it <= ' ' })
                if (response != null) {


                    val jsonObject = JSONObject(response)

                }



            } catch (e: Exception) {
                return false
            }



            // This returns true whatever status the server answers. Errors while posting or
            // parsing return false, so the success path in onPostExecute does not run.
            return true
        }

        /**
         * A false result only dismisses the HUD, shows nothing and keeps the activity open for
         * another try.
         */
        override fun onPostExecute(response: Boolean) {


            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (response) {
                if (remindmonth != 0) {
                    // remindmonth goes straight into Calendar.MONTH, which is 0-based, so 4
                    // selects May. HOUR 6 with AM_PM set to PM gives 18:00, and milliseconds keep
                    // their current value.
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.MONTH, remindmonth)
                    calendar.set(Calendar.YEAR, remindyear)
                    calendar.set(Calendar.DAY_OF_MONTH, remindday)
                    calendar.set(Calendar.HOUR, 6)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.AM_PM, Calendar.PM)
                    val intent = Intent(this@Activity_AddRepair, MyReceiver::class.java)
                    intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu~z"))
                    // Request code 0 with flags 0 returns the same PendingIntent for an equal
                    // intent, so a later alarm set this way replaces the earlier one.
                    val pendingIntent = PendingIntent.getBroadcast(this@Activity_AddRepair,
                            0, intent, 0)
                    val alarmManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xxw|")) as AlarmManager
                    // An RTC alarm fires at the wall-clock time and does not wake a sleeping
                    // device.
                    alarmManager.set(AlarmManager.RTC, calendar.timeInMillis,
                            pendingIntent)
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_Updated_Successfully),Toast.LENGTH_SHORT).show()
                }

                val editor = settings!!.edit()
                editor.putString(mAmberUtils.getSP_CAR_REPAIRLOGAMOUNT(), amt)
                if (FuelDate.length == 0) {
                    editor.putString(mAmberUtils.getSP_CAR_REPAIRLOGDATE(), datetimevalue)
                } else {
                    editor.putString(mAmberUtils.getSP_CAR_REPAIRLOGDATE(), FuelDate + " " + FuelTime)
                }
                // commit writes synchronously, so the stored amount and date are saved before
                // finish.
                editor.commit()

                val resultIntent = Intent()
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }


        }


    }

    /**
     * Sends the same fields as AddExpenseTask as a multipart POST, adding device and time fields
     * and the image file at mFileTemp as a binary part. Unlike AddExpenseTask, it checks a status
     * value in the JSON reply.
     */
    inner class ImageUploadTask : AsyncTask<String, Void, Boolean>() {
        internal var responseValue: String? = null
        internal var amt: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var image: Bitmap? = null
        private val map = HashMap<String, String>()

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_AddRepair, resources.getString(R.string.str_Loading_dot), true, true);
                mProgressHUD!!.setCancelable(false)
            saveStatus = true
        }

        override fun doInBackground(vararg params: String): Boolean? {
            val emptytxt = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            val offsettimezone = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fx")
            val updatetimeamb = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~r")
            val mIUploadDetails = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~ry")

            var httpClient = DefaultHttpClient()
            try {
                val postRequest = HttpPost(
                        mAmberUtils.getCAR_ADDREPAIREXPENSE())
                httpClient = DefaultHttpClient()
                // 600000 ms is 10 minutes. Only the connection timeout is set here.
                val timeoutConnection = 600000 // 10mins
                HttpConnectionParams.setConnectionTimeout(httpClient.params, timeoutConnection)

                postRequest.setHeader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f}v"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz{") + settings?.getString(mAmberUtils.getAMB_KENOFEND(), emptytxt))

                val mEntityBuilder = MultipartEntityBuilder.create()

                image = mUserBitmap
                val bytesArray = ByteArrayOutputStream()
                image!!.compress(Bitmap.CompressFormat.JPEG, 100, bytesArray)
                val data = bytesArray.toByteArray()

                // amt is kept so that onPostExecute can store the amount after a successful
                // upload.
                amt = params[0]
                ByteArrayBody(data, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{\u007f|"))


                // Offset is divided by 1000, so 19800000 becomes 19800. The same key is put again
                // later with applicationContext, and HashMap keeps that second value.
                map.put(offsettimezone, emptytxt + mAmberUtils.getDeviceOffset(this@Activity_AddRepair) / 1000)
                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007frx"))


                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), UserToken!!)
                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"), AccessToken!!)
                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"), VinNumber!!)

                if(FuelDate.length == 0) {
                    map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz"), datetimevalue)
                }
                else{
                    map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz"),FuelDate+" " +FuelTime)
                }
                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|\u007f"), params[0])
                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ztr"), params[1])

                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f\u007f"), mAmberUtils.getAndroidID(applicationContext))
                map.put(offsettimezone, emptytxt + mAmberUtils.getDeviceOffset(applicationContext) / 1000)
                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f~"), mAmberUtils.gettimezone(applicationContext))
                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~|"))
                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~s"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f|"))
                map.put(updatetimeamb, mAmberUtils.getDeviceTimeStamp())
                val filePath = mFileTemp?.absolutePath
                // The file entry is added only when mFileTemp has a path.
                if (filePath != null) {

                    map.put(mIUploadDetails, filePath)

                }
                // A key matching mIUploadDetails, ignoring case, becomes a file part. Every other
                // key becomes a text part. HashMap order decides the part order.
                for (key in map.keys) {
                    if (key.equals(mIUploadDetails, ignoreCase = true)) {

                        val file = File(map[key])
                        mEntityBuilder.addBinaryBody(
                                key,
                                file,
                                ContentType.MULTIPART_FORM_DATA,
                                file.name
                        )

                    } else {
                        mEntityBuilder.addTextBody(
                                key,
                                map[key],
                                ContentType.create(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~t"), MIME.DEFAULT_CHARSET)
                        )
                    }
                }

                postRequest.entity = mEntityBuilder.build()

                val activityManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~q~")) as ActivityManager

                val memoryClass = activityManager.memoryClass


                // memoryClass is in megabytes. Below 25 a collection is requested before the
                // request body is sent.
                if (memoryClass < 25) {
                    System.gc()
                }


                responseValue = EntityUtils.toString(
                        httpClient.execute(postRequest).entity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys"))

            } catch (e: Exception) {
                return false
            } catch (e: OutOfMemoryError) {
                System.gc()

                // doInBackground runs off the main thread, so the toast is posted to the UI
                // thread.
                runOnUiThread { Toast.makeText(applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{x{"), Toast.LENGTH_LONG).show() }


                return false

            } finally {
                // Runs on every path, including both early returns, so the connection manager is
                // always shut down.
                httpClient.connectionManager.shutdown()
            }

            return true
        }

        override fun onPostExecute(resp: Boolean) {

            if (resp) {
                try {
                    val mJsonObject = JSONObject(responseValue)
                  mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xux{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuxz") + responseValue)

                    // Success requires the decoded status key to equal a decoded value, ignoring
                    // case. The reminder, preference and finish steps then match
                    // AddExpenseTask.onPostExecute.
                    if (mAmberUtils.hasStringForKey(mJsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        if (remindmonth != 0) {
                            val calendar = Calendar.getInstance()
                            calendar.set(Calendar.MONTH, remindmonth)
                            calendar.set(Calendar.YEAR, remindyear)
                            calendar.set(Calendar.DAY_OF_MONTH, remindday)
                            calendar.set(Calendar.HOUR, 6)
                            calendar.set(Calendar.MINUTE, 0)
                            calendar.set(Calendar.SECOND, 0)
                            calendar.set(Calendar.AM_PM, Calendar.PM)
                            val intent = Intent(this@Activity_AddRepair, MyReceiver::class.java)
                            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu~z"))
                            val pendingIntent = PendingIntent.getBroadcast(this@Activity_AddRepair,
                                    0, intent, 0)
                            val alarmManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xxw|")) as AlarmManager
                            alarmManager.set(AlarmManager.RTC, calendar.timeInMillis,
                                    pendingIntent)
                            Toast.makeText(applicationContext, resources.getString(R.string.tst_Updated_Successfully),Toast.LENGTH_SHORT).show()
                        }
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.getSP_CAR_REPAIRLOGAMOUNT(), amt)
                        if (FuelDate.length == 0) {
                            editor.putString(mAmberUtils.getSP_CAR_REPAIRLOGDATE(), datetimevalue)
                        } else {
                            editor.putString(mAmberUtils.getSP_CAR_REPAIRLOGDATE(), FuelDate + " " + FuelTime)
                        }
                        editor.commit()


                        val resultIntent = Intent()
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()

                    } else {
                        // On a failed status the reason text is read with a key taken from string
                        // resources and shown as a toast. The activity stays open.
                        saveStatus = false
                        mProgressHUD?.dismiss()

                        val mStatus = mAmberUtils.hasStringForKey(
                                mJsonObject, getResources().getString(R.string.tst_Reason1))
                        Toast.makeText(applicationContext, mStatus + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    // A parse failure or any other exception only resets saveStatus and dismisses
                    // the HUD, with no message.
                    saveStatus = false
                    mProgressHUD?.dismiss()
                }

            } else {

                saveStatus = false
                mProgressHUD?.dismiss()
            }
        }



    }
    }
