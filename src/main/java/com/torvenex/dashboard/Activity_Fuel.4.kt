package com.torvenex.dashboard

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.renrafen.utils.MyTextView
import com.torvenex.R
import com.torvenex.crop.CropImage
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Screen for recording a fuel entry. It sets the date and time labels, draws a ten-segment fuel
 * gauge and starts the image capture, pick and crop steps.
 */
class Activity_Fuel : AppCompatActivity() {
    private var mYear: Int = 0
    private var mMonth: Int = 0
    private var mDay: Int = 0

    private lateinit var txtExpenseDate: LinearLayout
    internal var txtExpenseDate1: MyTextView? = null
    internal lateinit var txt_expense_time: MyTextView
    private lateinit var edtExpenseCost: EditText
    private lateinit var dialog: AlertDialog

    lateinit var img_crop: ImageView

    private var mFileTemp: File? = null

    private lateinit var sdate: String
    private lateinit var datetimevalue: String
    private lateinit var format: SimpleDateFormat
    private lateinit var formatdatetime: SimpleDateFormat

    lateinit var img_fuel1: ImageView
    lateinit var img_fuel2: ImageView
    lateinit var img_fuel3: ImageView
    lateinit var img_fuel4: ImageView
    lateinit var img_fuel5: ImageView
    lateinit var img_fuel6: ImageView
    lateinit var img_fuel7: ImageView
    lateinit var img_fuel8: ImageView
    lateinit var img_fuel9: ImageView
    lateinit var img_fuel10: ImageView
    private lateinit var edt_mileage_cost: EditText
    private lateinit var edt_mileage_cost1: EditText
    private lateinit var edt_mileage_cost_volume: EditText
    private lateinit var edt_mileage_cost1_volume: EditText
    private lateinit var txt_mileage1: MyTextView
    private lateinit var FuelDate: String
    private lateinit var FuelTime: String
    private val mAmberUtils: AmberUtils = AmberUtils()


    /**
     * Needs format and formatdatetime assigned before it runs, or the lateinit reads throw. One
     * Calendar instant feeds both the date and the time, so the two labels always agree. mMonth is
     * zero-based, as Calendar.MONTH is.
     */
    private fun findViews() {
        img_crop = findViewById<View>(R.id.img_crop) as ImageView
        txtExpenseDate = findViewById<View>(R.id.txt_expense_date) as LinearLayout
        txtExpenseDate1 = findViewById<View>(R.id.txtExpenseDate1) as MyTextView
        txt_expense_time = findViewById<View>(R.id.txt_expense_time) as MyTextView
        txt_mileage1 = findViewById<View>(R.id.txt_mileage1) as MyTextView
        edtExpenseCost = findViewById<View>(R.id.edt_expense_cost) as EditText
        edt_mileage_cost = findViewById<View>(R.id.edt_mileage_cost) as EditText
        edt_mileage_cost_volume = findViewById<View>(R.id.edt_mileage_cost_volume) as EditText
        edt_mileage_cost1 = findViewById<View>(R.id.edt_mileage_cost1) as EditText
        edt_mileage_cost1_volume = findViewById<View>(R.id.edt_mileage_cost1_volume) as EditText
        val c = Calendar.getInstance()
        mYear = c.get(Calendar.YEAR)
        mMonth = c.get(Calendar.MONTH)
        mDay = c.get(Calendar.DAY_OF_MONTH)

        datetimevalue = formatdatetime.format(Date(c.timeInMillis))
        sdate = format.format(Date(c.timeInMillis))

        // The !! throws if the layout has no MyTextView with this id.
        txtExpenseDate1!!.text = StringDecryptor.decrypt("y{w") + sdate + StringDecryptor.decrypt("y{w") + mAmberUtils.convertion_date_MMMTimeU(datetimevalue)
        FuelDate  = StringDecryptor.decrypt("}z{")
        FuelTime  = StringDecryptor.decrypt("u|{|")
    }


    // Colours the ten fuel gauge segments according to the fill percentage.
    private fun fuelshow(fuelper: Int) {
        // Segment n (1 to 10) takes the first colour once fuelper reaches its threshold and the
        // second colour otherwise. The thresholds are 5, 15, 25 and so on up to 95, except segment
        // 9, which needs 86. For example, 50 lights segments 1 to 5 and leaves 6 to 10 in the
        // other colour. Below 5, no segment is lit. Values over 100 light all ten.
        if (fuelper >= 95)
            img_fuel10!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))
        else
            img_fuel10!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))
        if (fuelper >= 86)
            img_fuel9!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))

        else
            img_fuel9!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))

        if (fuelper >= 75)
            img_fuel8!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))

        else
            img_fuel8!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))

        if (fuelper >= 65)
            img_fuel7!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))

        else
            img_fuel7!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))

        if (fuelper >= 55)
            img_fuel6!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))

        else
            img_fuel6!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))

        if (fuelper >= 45)
            img_fuel5!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))

        else
            img_fuel5!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))


        if (fuelper >= 35)
            img_fuel4!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))

        else
            img_fuel4!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))

        if (fuelper >= 25)
            img_fuel3!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))

        else
            img_fuel3!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))
        if (fuelper >= 15)
            img_fuel2!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))
        else
            img_fuel2!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))

        if (fuelper >= 5)
            img_fuel1!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))
        else
            img_fuel1!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))
        // For 15 to 24, segments 1 and 2 end up in the lit colour, as the checks above already set
        // them.
        if (fuelper >= 15 && fuelper < 25) {
            img_fuel2!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))
            img_fuel1!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))
        }
        if (fuelper >= 5 && fuelper < 15) {
            img_fuel1!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))
        }

    }


    /**
     * The order of items must match the index test in the click handler: index 0 is the camera and
     * any other index is the gallery. The dialog is only built here, not shown.
     */
    private fun captureImageInitialization() {
        val items = arrayOf(resources.getString(R.string.str_Take_from_camera), resources.getString(R.string.str_Select_from_gallery))
        val adapter = ArrayAdapter(this, android.R.layout.select_dialog_item, items)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.str_Select_Image))
        // The lambda's dialog parameter shadows the field and is not used.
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
     * Open gallery programmatically
     */
    private fun openGallery() {
        val permission = StringDecryptor.decrypt("usvy")
        val permission1 = StringDecryptor.decrypt("~\u007fs}")

        try {
            // If the first permission is missing, both permissions are requested together. If only
            // the second is missing, just that one is requested. All requests use request code 0.
            // When a request is made, no intent starts during this call.
            val result = ContextCompat.checkSelfPermission(this, permission)
            if (result != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(permission , permission1), 0)
            } else {
                try {
                    val result = ContextCompat.checkSelfPermission(this, permission1)
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, arrayOf(permission1), 0)
                    } else {
                        // The pick intent starts only when both permissions are already granted.
                        // An ActivityNotFoundException is caught and ignored, so nothing happens
                        // when no app handles the intent.
                        val intent = Intent(StringDecryptor.decrypt("ur{z"))
                        intent.type = StringDecryptor.decrypt("ur{{")
                        startActivityForResult(intent, REQUEST_CODE_GALLERY)
                    }
                } catch (e: ActivityNotFoundException) {

                }
            }
        } catch (e: ActivityNotFoundException) {

        }

    }

    /**
     * Takes picture programmatically
     */
    private fun takePicture() {
        val permission = StringDecryptor.decrypt("usvy")
        val permission1 = StringDecryptor.decrypt("~\u007fs}")

        // The intent is built before the permission checks, but it is started only when both
        // permissions are granted.
        val intent = Intent(StringDecryptor.decrypt("ur{u"))
        try {
            val result = ContextCompat.checkSelfPermission(this, permission)
            if (result != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(permission , permission1), 0)
            } else {
                try {
                    val result = ContextCompat.checkSelfPermission(this, permission1)
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, arrayOf(permission1), 0)
                    } else {
                        try {
                            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                } catch (e: ActivityNotFoundException) {

                }
            }

        } catch (e: ActivityNotFoundException) {

        }

    }

    /**
     * mFileTemp must be set before this call, or the !! throws a NullPointerException.
     */
    private fun startCropImage() {
        mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{zx~") + mFileTemp)
        val intent = Intent(this, CropImage::class.java)
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp!!.path)
        intent.putExtra(CropImage.SCALE, true)

        // ASPECT_X 40 and ASPECT_Y 30 ask CropImage for a 4:3 crop frame.
        intent.putExtra(CropImage.ASPECT_X, 40)
        intent.putExtra(CropImage.ASPECT_Y, 30)

        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)
    }

    companion object {
        private var REQUEST_CODE_GALLERY = 0
        private var REQUEST_CODE_TAKE_PICTURE = 0
        private var REQUEST_CODE_CROP_IMAGE = 0
    }
}
