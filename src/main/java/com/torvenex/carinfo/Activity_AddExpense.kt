/*
 * Collects one expense entry (a cost, two mileage fields, a date and an optional cropped photo)
 * and posts it to the server. On success it stores the amount and date in shared preferences and
 * finishes with RESULT_OK. onCreate reads the tokens and VIN from preferences, builds the
 * photo-source dialog and prefills the fields, and findViews binds the views and sets the default
 * date strings. The save button runs ImageUploadTask, a multipart POST, when a cropped bitmap
 * exists, and AddExpenseTask, a form post, otherwise. Photos go from the camera or gallery into
 * the file at mFileTemp, then through CropImage, and are decoded back into mUserBitmap; both tasks
 * read FuelDate and FuelTime to choose the date they send.
 */
package com.torvenex.carinfo

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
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
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.renrafen.utils.MyTextView
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.LogStub
import com.torvenex.R
import com.torvenex.crop.CropImage
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Properties

import kotlin.Unit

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
 * The activity is its own click listener, so the date row and the save button, both registered in
 * findViews, reach the same onClick, which tells them apart by reference.
 */
class  Activity_AddExpense : Activity(),View.OnClickListener {
    /**
     * Holds the moment findViews ran, formatted with formatdatetime. It is sent and stored as the
     * expense date whenever FuelDate still holds its initial marker value.
     */
    internal lateinit var datetimevalue: String;
    /**
     * Supplies the preference names and keys, the endpoint, the logger and the JSON and device
     * helpers used throughout.
     */
    val mAmberUtils=AmberUtils();
    private lateinit var logo: ImageView;
    private lateinit var top: MyTextView;
    private lateinit var below: MyTextView;
    /**
     * Opened first in onCreate. The token reads, the field prefills and both tasks' success paths
     * dereference it with !!.
     */
    private var settings: SharedPreferences? = null;
    private var edtExpenseCost: EditText? = null;
    /**
     * Prefilled in onCreate from the stored odometer value and sent as the second task parameter.
     */
    private var edt_mileage_cost: EditText? = null;
    /**
     * Sent as the third task parameter. Its label, txt_mileage1, shows the volume text with the
     * fuel unit.
     */
    private var edt_mileage_cost1: EditText? = null;
    private var txtExpenseDate:RelativeLayout? = null;
    internal var txtExpenseDate1:MyTextView? = null;
    internal var txt_expense_time:MyTextView? = null;
    /**
     * Set from the current clock and then from the time-set callback in tiemPicker.
     */
    internal var mHour: Int = 0;
    internal var mHour1: Int = 0;
    internal var mMinute: Int = 0;
    internal var mMinute1: Int = 0;
    private lateinit var tv_sybol: TextView;
    private var txt_mileage1: MyTextView? = null;
    /**
     * Today's date, captured once in findViews. The date dialog is moved to this date after it is
     * built, so it opens on the day the screen was created.
     */
    internal var mYear = 0;
    internal var mMonth = 0;
    internal var mDay = 0;
    /**
     * Refreshed from the clock on each tap of the date row and passed to the dialog as its initial
     * date.
     */
    internal var day = 0;
    internal var month = 0;
    internal var years = 0;
    /**
     * The last date picked. The month is zero-based, as DatePicker delivers it.
     */
    internal var day1 = 0;
    internal var month1 = 0;
    internal var year1 = 0;

    private var txtExpenseSave:MyTextView? = null;
    /**
     * Formats the date part shown in txtExpenseDate1 (sdate).
     */
    internal var format = SimpleDateFormat(StringDecryptor.decrypt("}{z\u007f{"));
    /**
     * Formats the full default timestamp stored in datetimevalue, which also feeds
     * convertion_date_MMMTimeU for the label.
     */
    internal var formatdatetime = SimpleDateFormat(StringDecryptor.decrypt("u}t~"));

    internal lateinit var sdate: String;
    private var mProgressHUD: ProgressHUD? = null;
    /**
     * Read once in onCreate and sent with every save. ImageUploadTask unwraps it with !!, so a
     * null ends that upload in its catch block with a false result.
     */
    private var AccessToken: String? = null;
    private var UserToken: String? = null;
    private var VinNumber: String? = null;
    private var calendar: Calendar? = null;
    internal lateinit var datedialog: DatePickerDialog;
    /**
     * Kept so that onDestroy can cancel the post while it is still running.
     */
    private var async_expense: AsyncTask<String, Void, Boolean>? = null;

    internal lateinit var img_crop: ImageView;
    /**
     * Kept so that onDestroy can cancel the upload while it is still running.
     */
    private var Image_upload:AsyncTask<String,Void,Boolean>?=null;
    /**
     * Path of the working photo. onCreate points it at external storage or filesDir. Each incoming
     * photo moves it under the album directory, CropImage receives this path, the cropped bitmap
     * is decoded from it, and ImageUploadTask attaches it as the file part.
     */
    private var mFileTemp: File? = null;
    /**
     * Set only when a crop result comes back. A non-null value makes the save button use
     * ImageUploadTask instead of AddExpenseTask.
     */
    internal var mUserBitmap: Bitmap? = null;

    /**
     * Both tasks compare FuelDate with this same decrypt call to detect that no date was picked.
     * In that case they send datetimevalue instead of FuelDate and FuelTime.
     */
    var FuelDate = StringDecryptor.decrypt("}z{");
    /**
     * findViews replaces this with another constant. It is sent only together with a picked
     * FuelDate.
     */
    var FuelTime = StringDecryptor.decrypt("}z{");
    /** The date-set listener writes the picked date and time under these names. */
    @get:JvmName("fuelDate_get") @set:JvmName("fuelDate_set")
    internal var fuelDate get() = FuelDate; set(value) { FuelDate = value }
    @get:JvmName("fuelTime_get") @set:JvmName("fuelTime_set")
    internal var fuelTime get() = FuelTime; set(value) { FuelTime = value }
    /**
     * The picture-source chooser built in captureImageInitialization. The img_crop listener shows
     * it with !!, so it must be built before the first tap, as onCreate does.
     */
    private var dialog:AlertDialog? = null;
    private var picUri: Uri? = null;
    /**
     * Set to true while ImageUploadTask is running and set back to false on each of its failure
     * paths.
     */
    internal var saveStatus:Boolean=false;

    /**
     * Order matters here: setContentView, then preferences, then findViews, then the dialog, and
     * only then field prefills and listeners. Each step reads what the step before it created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_carinfo_addexpense)
        // Opened before anything else because the token reads and the prefills below need it.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE);
        AccessToken = settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), StringDecryptor.decrypt("}z{"));
        UserToken = settings!!.getString(mAmberUtils.getUSERTOKEN(), StringDecryptor.decrypt("}z{"));
        VinNumber = settings!!.getString(mAmberUtils.getVINNUMBER(), StringDecryptor.decrypt("}z{"));

        // Must run before any edt_ or txt_ field is touched, because those fields stay null until
        // they are bound here.
        findViews();

        // Builds dialog before the img_crop listener at the end can show it.
        captureImageInitialization();
        val external = android.os.Environment.getExternalStorageState()
        // If the external storage state equals the constant, the temp file goes in the external
        // storage root. Otherwise it goes in the app's private filesDir.
        if (StringDecryptor.decrypt("~\u007fr|") == external) {
            mFileTemp = File(android.os.Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME)
        } else {
            mFileTemp = File(filesDir, TEMP_PHOTO_FILE_NAME)
        }
        // Shows the stored odometer value when it differs from the default. Otherwise a fixed
        // default text is shown.
        if (settings!!.getString(mAmberUtils.getSP_CAR_ODAMETER(), StringDecryptor.decrypt("}z{")) != StringDecryptor.decrypt("}z{")) {
            edt_mileage_cost!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_ODAMETER(), StringDecryptor.decrypt("}z{")))
        } else {
            edt_mileage_cost!!.setText(StringDecryptor.decrypt("}~u"))
        }

        // The stored currency code, with a prefix added, is parsed as properties text. One
        // property from it plus a suffix becomes the cost hint, and an IOException leaves the hint
        // unchanged.
        var props =  Properties();
        try {
            props.load(StringReader(StringDecryptor.decrypt("}{w|")+settings!!.getString(mAmberUtils.getCURRENCYCODE(), StringDecryptor.decrypt("}z{"))!!));
            edtExpenseCost!!.hint = props.getProperty(StringDecryptor.decrypt("~|s}"))+StringDecryptor.decrypt("}{z{~");
        } catch (e: IOException) {
        }

        if (settings!!.getString(mAmberUtils.getSP_CAR_ODAMETER(), StringDecryptor.decrypt("}z{")) != StringDecryptor.decrypt("}z{")) {
            edt_mileage_cost!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_ODAMETER(), StringDecryptor.decrypt("}z{")))
        } else {
            edt_mileage_cost!!.setText(StringDecryptor.decrypt("}~u"))
        }
        edt_mileage_cost1!!.hint = StringDecryptor.decrypt("}~u");
        // The label combines the volume string resource with the fuel unit that getFuelUnit
        // derives from the preferences.
        txt_mileage1!!.text = resources.getString(R.string.str_Volume)+StringDecryptor.decrypt("y{w")+(StringDecryptor.decrypt("{su~")+mAmberUtils.getFuelUnit(settings!!))+ StringDecryptor.decrypt("x\u007fu");

        // Tapping the photo opens the camera/gallery chooser.
        img_crop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog!!.show();
            }
        });
    }

    /**
     * Binds every view, registers this activity for the date row and the save button, and sets the
     * default date strings and fuel markers.
     */
    private fun findViews() {
        logo = findViewById<View>(R.id.logo) as ImageView
        top = findViewById<View>(R.id.top) as MyTextView
        img_crop = findViewById<View>(R.id.img_crop) as ImageView
        below = findViewById<View>(R.id.below) as MyTextView
        txtExpenseDate = findViewById<View>(R.id.txt_expense_date) as RelativeLayout
        txtExpenseDate1 = findViewById<View>(R.id.txtExpenseDate1) as MyTextView
        txt_expense_time = findViewById<View>(R.id.txt_expense_time) as MyTextView
        tv_sybol = findViewById<View>(R.id.tv_sybol) as TextView;
        txt_mileage1 = findViewById<View>(R.id.txt_mileage1) as MyTextView

        edtExpenseCost = findViewById<View>(R.id.edt_expense_cost) as EditText;
        edt_mileage_cost = findViewById<View>(R.id.edt_mileage_cost) as EditText;
        edt_mileage_cost1 = findViewById<View>(R.id.edt_mileage_cost1) as EditText;
        txtExpenseSave = findViewById<View>(R.id.txt_expense_save) as MyTextView
        txtExpenseDate!!.setOnClickListener(this);
        txtExpenseSave!!.setOnClickListener(this);
        // This local calendar hides the calendar field, which stays null until the first tap on
        // the date row.
        val calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR)
        mMonth = calendar.get(Calendar.MONTH)
        mDay = calendar.get(Calendar.DAY_OF_MONTH)
        // datetimevalue and sdate come from one instant, so the label and the default posted date
        // agree.
        datetimevalue = formatdatetime.format(Date(calendar.getTimeInMillis())).toString();
        sdate = format.format(Date(calendar.getTimeInMillis())).toString();
        txtExpenseDate1!!.text = StringDecryptor.decrypt("y{w")+sdate+StringDecryptor.decrypt("y{w")+mAmberUtils.convertion_date_MMMTimeU(datetimevalue);
        // Restores the no-pick marker, so a save without a picked date sends datetimevalue.
        FuelDate = StringDecryptor.decrypt("}z{");
        FuelTime = StringDecryptor.decrypt("u|{|");

    }

    /**
     * Views are told apart by identity (===) with the fields bound in findViews.
     */
    override fun onClick(v: View) {
        if (v === txtExpenseDate) {
            val currentapiVersion = Build.VERSION.SDK_INT;
            calendar = Calendar.getInstance();
            calendar!!.timeInMillis = System.currentTimeMillis();
            years = calendar!!.get(Calendar.YEAR);
            month = calendar!!.get(Calendar.MONTH);
            day = calendar!!.get(Calendar.DAY_OF_MONTH);
            // API level 22 gets the Holo light theme and every other level gets the device-default
            // dark theme. The dialog starts on today's date from the clock.
            datedialog = DatePickerDialog(this, if (currentapiVersion == 22) AlertDialog.THEME_HOLO_LIGHT else AlertDialog.THEME_DEVICE_DEFAULT_DARK, object : DatePickerDialog.OnDateSetListener {
                // Stores the pick, with a zero-based month, and hands it to the screen's date-set
                // listener, which asks for the time and sets the label, FuelDate and FuelTime.
                override fun onDateSet(v: DatePicker, year: Int, month: Int, day: Int) {
                    year1 = year
                    month1 = month
                    day1 = day
                    Activity_AddExpenseDateSetListener(this@Activity_AddExpense).onDateSet(v, year, month, day)
                }
            }, years, month, day)

            // Replaces the initial date with the one captured in findViews. If the screen stays
            // open past midnight, the picker still opens on the earlier day.
            datedialog.datePicker.updateDate(mYear,mMonth,mDay);
            // A maximum one second before now keeps future days out of the picker.
            datedialog.datePicker.setMaxDate(System.currentTimeMillis() - 1000);
            datedialog.show();
        } else if (v === txtExpenseSave) {

            // Only the cost is required. Empty mileage fields are sent as empty strings.
            if (edtExpenseCost!!.text.length > 0 ) {


                // Both tasks get the same three parameters in order: cost, mileage, then the
                // second mileage field. With a cropped bitmap the multipart upload runs instead of
                // the form post.
                if (mUserBitmap != null) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}xu{r")+mFileTemp);
                    // trim { it <= ' ' } strips spaces and control characters from both ends, like
                    // Java's String.trim.
                    Image_upload = ImageUploadTask().execute(edtExpenseCost!!.text.toString().trim { it <= ' ' }, edt_mileage_cost!!.text.toString().trim { it <= ' ' }, edt_mileage_cost1!!.text.toString().trim { it <= ' ' });
                }else{
                    async_expense = AddExpenseTask().execute(edtExpenseCost!!.text.toString().trim { it <= ' ' }, edt_mileage_cost!!.text.toString().trim { it <= ' ' }, edt_mileage_cost1!!.text.toString().trim { it <= ' ' });
                }

            } else {
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Please_add_your_expense), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens a 12-hour time picker (the false argument) set to the current time. The callback
     * writes the label without zero padding, so 9 hours and 5 minutes shows as "9:5".
     */
    private fun tiemPicker() {
        val c = Calendar.getInstance()
        mHour = c.get(Calendar.HOUR_OF_DAY)
        mMinute = c.get(Calendar.MINUTE)
        val timePickerDialog = TimePickerDialog(this,
                TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    mHour = hourOfDay
                    mMinute = minute
                    txt_expense_time!!.text = "$hourOfDay:$minute"
                }, mHour, mMinute, false)
        timePickerDialog.show()

    }

    /**
     * Running tasks are cancelled with interruption. AsyncTask then calls onCancelled instead of
     * onPostExecute, so no preference write or finish happens afterwards. Only tasks in the
     * RUNNING state are cancelled.
     */
    override fun onDestroy() {
        super.onDestroy();
        if (async_expense != null) {
            if (async_expense!!.status === AsyncTask.Status.RUNNING) {

                async_expense!!.cancel(true);
            }
        }
        if(Image_upload != null){
                if (Image_upload!!.getStatus() === AsyncTask.Status.RUNNING) {
                    Image_upload!!.cancel(true);

            }
        }
        // Dismissing the HUD here keeps its window from outliving the activity.
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss();
        }
    }

    /**
     * Builds the photo-source chooser once. Item 0 is the camera and item 1 is the gallery,
     * matching the order of the items array.
     */
    private fun captureImageInitialization() {
        val items = arrayOf<String>(resources.getString(R.string.str_Take_from_camera), resources.getString(R.string.str_Select_from_gallery))

        val adapter = ArrayAdapter(this, android.R.layout.select_dialog_item, items)
        val builder = AlertDialog.Builder(this)

        builder.setTitle(resources.getString(R.string.str_Select_Image))

        builder.setAdapter(adapter, DialogInterface.OnClickListener { dialog, item ->
            if (item == 0) {
                takePicture();
            } else {
                openGallery();
            }
        })

        dialog = builder.create();

    }

    /**
     * requestPermissions is asynchronous, so a call that has to ask returns without opening the
     * picker. The picker opens only on a later call, once both permissions are granted.
     */
    private fun openGallery() {
        try {
            val permissionCheck = ContextCompat.checkSelfPermission(this, StringDecryptor.decrypt("usvy"));
            val writeExternalPermission = StringDecryptor.decrypt("~\u007fs}");
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(StringDecryptor.decrypt("usvy"), writeExternalPermission), 0);
            } else {
                if (ContextCompat.checkSelfPermission(this, writeExternalPermission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, arrayOf(writeExternalPermission), 0);
                } else {
                    val intent = Intent(StringDecryptor.decrypt("ur{z"))
                    intent.type = StringDecryptor.decrypt("ur{{");
                    // The result comes back to onActivityResult under REQUEST_CODE_GALLERY. A
                    // missing handler raises ActivityNotFoundException, which is ignored.
                    startActivityForResult(intent, REQUEST_CODE_GALLERY);
                }
            }
        } catch (activityNotFoundException: ActivityNotFoundException) {
        }

    }

    /**
     * mFileTemp must already hold the saved photo. CropImage gets its path, scaling on and a 40:30
     * (4:3) aspect ratio, and replies under REQUEST_CODE_CROP_IMAGE.
     */
    private fun startCropImage() {
        val intent = Intent(this, CropImage::class.java)
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp!!.getPath())
        intent.putExtra(CropImage.SCALE, true)
        intent.putExtra(CropImage.ASPECT_X, 40)
        intent.putExtra(CropImage.ASPECT_Y, 30)
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * Any result other than RESULT_OK returns at once, so super runs only for results that pass
     * through the when block.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, imageReturnedIntent: Intent?) {

        when (resultCode) {



            Activity.RESULT_OK -> {
                if (requestCode === REQUEST_CODE_GALLERY) {


                    try {
                        // Copies the picked content into a real file, because CropImage works from
                        // a file path. Both streams are closed by use, and any failure shows the
                        // upload-error toast.
                        val inputStream = getContentResolver().openInputStream(imageReturnedIntent!!.getData()!!) as InputStream?
                        inputStream!!.use {
                            // The file name is always TEMP_PHOTO_FILE_NAME, so each new photo
                            // overwrites the last one.
                            mFileTemp = File(getAlbumStorageDir(getApplicationContext(), StringDecryptor.decrypt("}{r~~")).getAbsolutePath() + StringDecryptor.decrypt("{rr") + TEMP_PHOTO_FILE_NAME)
                            FileOutputStream(mFileTemp!!).use { fileOutputStream ->
                                copyStream(inputStream, fileOutputStream);
                            }
                        }

                        startCropImage();

                    } catch (e: Exception) {
                        Toast.makeText(applicationContext, resources.getString(R.string.tst_Error_In_Image_Uploading), Toast.LENGTH_SHORT).show();
                    }

                } else if (requestCode === REQUEST_CODE_TAKE_PICTURE) {
                    // Reads the small bitmap the camera returns in its extras. If it is missing,
                    // the method returns.
                    val imageBitmap = imageReturnedIntent?.getExtras()?.get(StringDecryptor.decrypt("~\u007fry")) as Bitmap? ?: return

                    val height = imageBitmap.getHeight()
                    val width = imageBitmap.getWidth()

                    val smalHeight = 512
                    // The width is fixed at 512 and the aspect ratio is kept. For example, a
                    // 160×120 bitmap gives 120 × (512 / 160) = 384, so the scaled bitmap is 512
                    // wide and 384 tall.
                    val smalWidth = (height.toDouble() * (smalHeight.toDouble() / width.toDouble())).toInt()

                    val resizedBitmap = Bitmap.createScaledBitmap(imageBitmap, smalHeight, smalWidth, true);


                    mFileTemp = File(getAlbumStorageDir(getApplicationContext(), StringDecryptor.decrypt("}{r~~")).getAbsolutePath() + StringDecryptor.decrypt("{rr") + TEMP_PHOTO_FILE_NAME)
                    try {
                        FileOutputStream(mFileTemp!!).use { ou ->
                            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, ou);
                            ou.flush();
                        }
                        Uri.parse(mFileTemp!!.getAbsolutePath());

                        startCropImage();
                    } catch (e: IOException) {
                        Toast.makeText(applicationContext, resources.getString(R.string.tst_Error_In_Image_Uploading), Toast.LENGTH_SHORT).show();
                    }


                } else if (requestCode === REQUEST_CODE_CROP_IMAGE) {
                    // A crop result without a path returns. The bitmap is decoded from mFileTemp,
                    // the path handed to CropImage, and s is only logged.
                    val s = imageReturnedIntent!!.getStringExtra(CropImage.IMAGE_PATH) ?: return;
                    // Logs the file size in whole kilobytes, for example 250000 bytes / 1024 =
                    // 244.
                    mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}xu{|")+mFileTemp+StringDecryptor.decrypt("}xv|\u007f")+Integer.parseInt(StringDecryptor.decrypt("}z{")+(mFileTemp!!.length() / 1024).toString()));
                    mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}xu{s")+s);

                    // BitmapFactory.decodeFile returns null for an unreadable file. mUserBitmap
                    // then stays null and saving falls back to AddExpenseTask.
                    mUserBitmap = BitmapFactory.decodeFile(mFileTemp!!.getPath());
                    img_crop.setImageBitmap(mUserBitmap);
                }

            }
            else -> return
        }

        super.onActivityResult(requestCode, resultCode, imageReturnedIntent)
    }

    /**
     * Uses the same permission gate as openGallery, then starts the capture intent. The result
     * comes back under REQUEST_CODE_TAKE_PICTURE.
     */
    private fun takePicture() {

        try {


            val permissionCheck = ContextCompat.checkSelfPermission(this, StringDecryptor.decrypt("usvy"));
            val writeExternalPermission = StringDecryptor.decrypt("~\u007fs}");
            val intent = Intent(StringDecryptor.decrypt("ur{u"))
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(StringDecryptor.decrypt("usvy"), writeExternalPermission), 0);
            } else {
                if (ContextCompat.checkSelfPermission(this, writeExternalPermission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, arrayOf(writeExternalPermission), 0);
                } else {
                    startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
                }
            }
        } catch (activityNotFoundException: ActivityNotFoundException) {
        }

    }

    /**
     * Returns a subfolder of the app's external Pictures directory. mkdirs also returns false when
     * the folder already exists, so the retry does no harm, and the File is returned either way.
     */
    fun getAlbumStorageDir(context: Context, albumName: String): File {

        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumName);
        if (!file.mkdirs()) {
            file.mkdirs();
        }
        return file
    }

    /**
     * If the query gives no cursor, it returns the URI's own path. Otherwise it reads one column
     * from the first row.
     */
    private fun getRealPathFromURIPath(contentURI: Uri?, activity: Activity): String? {
        val cursor = activity.getContentResolver().query(contentURI!!, null, null, null, null);
        return if (cursor == null) {
            contentURI.getPath();
        } else {
            cursor.moveToFirst();
            val idx = cursor.getColumnIndex(StringDecryptor.decrypt("u{tx"));
            cursor.getString(idx);
        }
    }


    /**
     * Sends the expense as form fields through PostDataHelper, without a photo.
     */
    private inner class AddExpenseTask : AsyncTask<String, Void, Boolean>() {
        /**
         * keys and values are parallel lists: each key is paired with the value at the same index.
         */
        internal var keys: ArrayList<String> = ArrayList()
        internal var values: ArrayList<String> = ArrayList()
        internal lateinit var amt: String;
        internal lateinit var milege: String;

        /**
         * The HUD is not cancelable, so it blocks input until onPostExecute dismisses it.
         */
        override fun onPreExecute() {

            mProgressHUD = ProgressHUD.show(this@Activity_AddExpense, resources.getString(R.string.str_Loading_dot), true, true);
            mProgressHUD!!.setCancelable(false);

        }

        override fun doInBackground(vararg params: String): Boolean? {
            try {
                amt = params[0];
                keys.add(StringDecryptor.decrypt("usz~"));
                // String concatenation turns a null token into the text "null" instead of
                // throwing.
                values.add(StringDecryptor.decrypt("}z{") + UserToken);

                keys.add(StringDecryptor.decrypt("us{y"));
                values.add(StringDecryptor.decrypt("}z{") + AccessToken);

                keys.add(StringDecryptor.decrypt("urzu"));
                values.add(StringDecryptor.decrypt("}z{") + VinNumber);

                // Sends datetimevalue when no date was picked. Otherwise it sends FuelDate, a
                // space and FuelTime.
                if (FuelDate == StringDecryptor.decrypt("}z{")) {
                    keys.add(StringDecryptor.decrypt("}xz"));
                    values.add(datetimevalue);
                } else {
                    keys.add(StringDecryptor.decrypt("}xz"));
                    values.add(FuelDate+" "+FuelTime);
                }
                keys.add(StringDecryptor.decrypt("}{{|\u007f"));
                values.add(amt);

                keys.add(StringDecryptor.decrypt("}{{|~"));
                values.add(params[1]);

                keys.add(StringDecryptor.decrypt("}{{|}"));
                values.add(params[2]);
                milege=params[2];



                keys.add(StringDecryptor.decrypt("urrx"));
                values.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), StringDecryptor.decrypt("}z{")));

                val postDataHelper = PostDataHelper(keys, values, applicationContext);
                // Succeeds only when a response exists, parses as JSON and its status field equals
                // the expected value exactly. Anything else, including an exception, returns
                // false.
                val response = postDataHelper.postData(mAmberUtils.getCAR_ADDFUELEXPENSE().trim { it <= ' ' });
                if (response != null) {
                    val jobject = JSONObject(response);
                    if (mAmberUtils.hasStringForKey(jobject, StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{")) {
                        return true;
                    }
                }
            } catch (ex: Exception) {
            }



            return false;
        }


        /**
         * A false result only dismisses the HUD. No message is shown, and the user stays on the
         * screen with the entries intact.
         */
        override fun onPostExecute(result: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss();
            }

            if (result!!) {

                val editer = settings!!.edit();
                // Stores the amount and the same date that was posted. commit writes
                // synchronously, before finish returns RESULT_OK.
                editer.putString(mAmberUtils.getSP_CAR_FUELLOGAMOUNT(), amt);
                mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}{{||")+FuelDate);
                if (FuelDate == StringDecryptor.decrypt("}z{")) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}{{|s")+datetimevalue);
                    editer.putString(mAmberUtils.getSP_CAR_FUELLOGDATE(), datetimevalue);
                } else {
                    editer.putString(mAmberUtils.getSP_CAR_FUELLOGDATE(), FuelDate+" "+FuelTime);
                }
                editer.commit();
                val intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }

        }
    }

    /**
     * Sends the same expense fields as AddExpenseTask to the same endpoint, as a multipart POST.
     * It adds an auth header, device details and the photo file, and it checks the JSON reply in
     * onPostExecute.
     */
    inner class ImageUploadTask : AsyncTask<String, Void, Boolean>() {
        internal var image: Bitmap? = null
        internal lateinit var amt: String;

        private val map: HashMap<String, String>
        internal lateinit var milege: String;
        internal lateinit var fuel: String;

        internal var responseValue: String? = null;

        init {
            this.map = HashMap()
        }

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_AddExpense, resources.getString(R.string.str_Loading_dot), true, true);
            mProgressHUD!!.setCancelable(false);
            // Marks a save in progress until a failure path sets it back to false.
            saveStatus = true
        }

        override fun doInBackground(vararg params: String): Boolean? {
            mAmberUtils.Logcats(StringDecryptor.decrypt("}xuuz"), StringDecryptor.decrypt("}xuuy"));

            // Declared outside try so that finally can shut down the connection manager on every
            // path.
            var client = DefaultHttpClient()
            try {
                mAmberUtils.Logcats(StringDecryptor.decrypt("}xuux"), StringDecryptor.decrypt("}xuuy"));
                val post = HttpPost(mAmberUtils.getCAR_ADDFUELEXPENSE())
                client = DefaultHttpClient()
                // The connection timeout is 600000 ms, which is ten minutes. No socket read
                // timeout is set.
                HttpConnectionParams.setConnectionTimeout(client.params, 600000)

                post.setHeader(StringDecryptor.decrypt("\u007f}v"), StringDecryptor.decrypt("urz{") + settings?.getString(mAmberUtils.getAMB_KENOFEND(), StringDecryptor.decrypt("}z{")))
                var mEntity = MultipartEntityBuilder.create()

                image = mUserBitmap;

                val bos = ByteArrayOutputStream();
                // Compressing the full bitmap at quality 100 can raise OutOfMemoryError, which the
                // second catch handles.
                image!!.compress(Bitmap.CompressFormat.JPEG, 100, bos);


                val data = bos.toByteArray();
                val bodyuserImg = ByteArrayBody(data, StringDecryptor.decrypt("}{{\u007f|"));

                amt = params[0];
                fuel = params[1];
                milege = params[2];
                // The device offset is divided by 1000 before being appended to the prefix.
                map[StringDecryptor.decrypt("}{v\u007fx")] = StringDecryptor.decrypt("}z{") + mAmberUtils.getDeviceOffset(this@Activity_AddExpense) / 1000
                map[StringDecryptor.decrypt("}{v\u007fs")] = StringDecryptor.decrypt("~\u007frx");
                map[StringDecryptor.decrypt("usz~")] = UserToken!!;
                map[StringDecryptor.decrypt("us{y")] = AccessToken!!;
                map[StringDecryptor.decrypt("urzu")] = VinNumber!!;


                // Uses the same date rule as AddExpenseTask: datetimevalue until a date is picked.
                if (FuelDate == StringDecryptor.decrypt("}z{")) {
                    map[StringDecryptor.decrypt("}xz")] = datetimevalue;
                } else {
                    map[StringDecryptor.decrypt("}xz")] = FuelDate+" "+FuelTime;
                }
                map[StringDecryptor.decrypt("}{{|\u007f")] = params[0];
                map[StringDecryptor.decrypt("}{{|~")] = params[1];
                map[StringDecryptor.decrypt("}{{|}")] = params[2];

                map[StringDecryptor.decrypt("}{v\u007f\u007f")] = mAmberUtils.getAndroidID(applicationContext);
                map[StringDecryptor.decrypt("}{v\u007fx")] = StringDecryptor.decrypt("}z{") + mAmberUtils.getDeviceOffset(applicationContext) / 1000
                map[StringDecryptor.decrypt("}{v\u007f~")] = mAmberUtils.gettimezone(applicationContext);
                map[StringDecryptor.decrypt("}{w")] = StringDecryptor.decrypt("}{t~|");
                map[StringDecryptor.decrypt("}{t~s")] = StringDecryptor.decrypt("}{v\u007f|");
                map[StringDecryptor.decrypt("}{t~r")] = mAmberUtils.getDeviceTimeStamp();

                // Adds the photo path only when mFileTemp is set. The loop below sends that key as
                // a file part.
                mFileTemp?.absolutePath?.let { map[StringDecryptor.decrypt("~~ry")] = it }

                val s = map.keys
                // HashMap iteration order is unspecified, so the part order can vary. The file key
                // is matched case-insensitively and becomes a binary part named after the file,
                // and every other entry becomes a text part in MIME.DEFAULT_CHARSET.
                for (key in s) {
                    if (key.equals(StringDecryptor.decrypt("~~ry"), ignoreCase = true)) {
                        val filetest = File(map[key])
                        mEntity.addBinaryBody(key, filetest, ContentType.MULTIPART_FORM_DATA, filetest.name)
                    }
                    else {
                        mEntity.addTextBody(key, map[key], ContentType.create(StringDecryptor.decrypt("~~t"), MIME.DEFAULT_CHARSET)
                        )
                    }
                    // Only the field name is logged; values include the user's tokens
                    LogStub.log(StringDecryptor.decrypt("uspu"), key);

                }

                post.entity = mEntity.build()
                // On devices with a memory class below 25 MB, a garbage collection is requested
                // before sending.
                val activityManager = getSystemService(StringDecryptor.decrypt("~~q~")) as ActivityManager;
                val memoryClass = activityManager.memoryClass;
                if (memoryClass < 25) {
                    System.gc();
                }
                // true here means only that the HTTP exchange finished, whatever the status code.
                // The body is kept as text for onPostExecute to judge.
                val responseEntity = client.execute(post).getEntity()
                responseValue = EntityUtils.toString(responseEntity, StringDecryptor.decrypt("}ys"))

                return true
            } catch (ex: Exception) {
                mAmberUtils.Logcats(StringDecryptor.decrypt("}xuu\u007f"), StringDecryptor.decrypt("}xuuy")+ex.printStackTrace());
            } catch (exEX: OutOfMemoryError) {

                // The toast is posted with runOnUiThread because doInBackground runs off the main
                // thread.
                System.gc();
                runOnUiThread { Toast.makeText(applicationContext, StringDecryptor.decrypt("}{{x{"), Toast.LENGTH_LONG).show() }

            } finally {
                mAmberUtils.Logcats(StringDecryptor.decrypt("}xuu{"), StringDecryptor.decrypt("}xuuy"));
                // Runs on success and on both failure paths, closing the client's connections.
                client.connectionManager.shutdown();
            }
            return false
        }

        /**
         * Treats the save as done only when responseValue parses as JSON and its status matches
         * the expected value, ignoring case. Any other status shows the server's reason and leaves
         * the screen open.
         */
        override fun onPostExecute(resp: Boolean) {
            mAmberUtils.Logcats(StringDecryptor.decrypt("}xuu~"), StringDecryptor.decrypt("}xuuy"));
            if (resp) {
                mAmberUtils.Logcats(StringDecryptor.decrypt("}xuu}"), StringDecryptor.decrypt("}xuuy"));
                try {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("}xuu|"), StringDecryptor.decrypt("}xuuy"));

                    val jobject = JSONObject(responseValue)




                    if (mAmberUtils.hasStringForKey(jobject, StringDecryptor.decrypt("uszt")).equals(StringDecryptor.decrypt("u\u007fw{"),true)) {
                        val editer = settings!!.edit();
                        editer.putString(mAmberUtils.getSP_CAR_FUELLOGAMOUNT(), amt);
                        if (FuelDate == StringDecryptor.decrypt("}z{")) {
                            editer.putString(mAmberUtils.getSP_CAR_FUELLOGDATE(), datetimevalue);
                        } else {
                            editer.putString(mAmberUtils.getSP_CAR_FUELLOGDATE(), FuelDate+" "+FuelTime);
                        }
                        editer.commit();
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()

                    }else{
                        saveStatus=false;
                        mProgressHUD?.dismiss();

                        // The reason's JSON key comes from a string resource.
                        Toast.makeText(applicationContext,mAmberUtils.hasStringForKey(jobject,resources.getString(R.string.tst_Reason))+StringDecryptor.decrypt("}z{"), Toast.LENGTH_SHORT).show();
                    }

                } catch (ex: Exception) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("}xuus"), StringDecryptor.decrypt("}xuuy")+Unit);
                    saveStatus=false;
                    mProgressHUD?.dismiss();
                }


            } else {
                mAmberUtils.Logcats(StringDecryptor.decrypt("}xuur"), StringDecryptor.decrypt("}xuuy"));
                saveStatus=false;
                mProgressHUD?.dismiss();
            }

        }
    }

    companion object {

        private var mContext: Context? = null;
        private val CAMERA_CAPTURE = 1;
        private val CROP_PIC = 2;

        /**
         * Every temporary photo location uses this file name.
         */
        val TEMP_PHOTO_FILE_NAME = StringDecryptor.decrypt("}{z~r");

        /**
         * onActivityResult tells the three request codes apart, so they must stay distinct.
         */
        val REQUEST_CODE_GALLERY = 0x1
        val REQUEST_CODE_TAKE_PICTURE = 0x2
        val REQUEST_CODE_CROP_IMAGE = 0x3

        fun getmContext(): Context? {
            return mContext
        }

        fun setmContext(mContext: Context) {
            this.mContext = mContext
        }

        /**
         * Copies in 1 KB chunks until read returns -1 and does not close either stream. For
         * example, 2500 bytes are written as 1024, 1024 and 452.
         */
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {
            val buffer = ByteArray(1024)
            var bytesRead = input.read(buffer);
            while (bytesRead != -1) {
                output.write(buffer, 0, bytesRead);
                bytesRead = input.read(buffer);
            };
        }
    }

}
