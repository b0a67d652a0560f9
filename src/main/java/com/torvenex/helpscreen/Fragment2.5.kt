package com.torvenex.helpscreen

import android.app.AlertDialog
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.PointF
import android.os.AsyncTask
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.renrafen.utils.FilterResultnterf
import com.renrafen.utils.MyTextView
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.material.textfield.TextInputEditText
import com.telnenor.security.StringDecryptor
import com.squareup.picasso.Picasso

class Fragment2: Fragment(), QRCodeReaderView.OnQRCodeReadListener, FilterResultnterf {


    private var QrscannerasyTasklist: AsyncTask<String, Void, Boolean>? = null

    private var txtCareditBrandname: EditText? = null

    private var txtCareditVehicle: EditText? = null

    private var txtCareditBrandmodel: EditText? = null

    private var dialog: AlertDialog? = null
    private var txtCareditBrandyear: EditText? = null
    private var edtCareditPlateno: EditText? = null
    private var edt_veh_color: EditText? = null
    private var txtlbl_fuel_caredit: EditText? = null

    private var edt_car_name: TextInputEditText? = null
    private var edt_caredit_seatingcapacity: EditText? = null
    private var alert1: AlertDialog? = null

    private var imgCarLogo: ImageView? = null


    /**
     * Only onQRCodeRead sets this here, and it blocks every further lookup for as long as it stays
     * true.
     */
    private var scanFlag = false

    override fun onQRCodeRead(text: String, points: Array<PointF>) {

        myTextView.text = text

        mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{r\u007f|") + text)


        if (!btnclick && !scanFlag) {
            mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{r\u007fs") + text)
            scanFlag = true
            // scanFlag is set before the task starts, so later frames that decode while the first
            // lookup runs cannot start a second task. Both flags must be false to start one.
            QrscannerasyTasklist = DeviceTypeTask(activity!!.applicationContext, text).execute()


        }

    }


    private var btnclick = false


    @JvmField
    var view: View? = null
    lateinit var myTextView: TextView

    lateinit var mydecoderview: QRCodeReaderView

    private val mAmberUtils: AmberUtils = AmberUtils()
    /**
     * Picasso.get() returns the shared process-wide instance.
     */
    private val picasso: Picasso = Picasso.get()
    fun setListViewHeightBasedOnChildren(listView: ListView) {
        // With no adapter the height is left unchanged; an empty adapter logs a total of 0.
        val listAdapter = listView.adapter ?: return


        var totalHeight = 0
        for (i in 0 until listAdapter.count) {
            val view = listAdapter.getView(i, null, listView)
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
            // natural height.
            view.measure(0, 0)
            totalHeight += view.measuredHeight
        }
        val params = listView.layoutParams
        mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}{rxy") + totalHeight + StringDecryptor.decrypt("z|u~") + listView.dividerHeight + StringDecryptor.decrypt("}{rxx") + (listAdapter.count - 1))

        // The list gets a fixed height; the measured total is only logged
        params.height = listView.resources.getDimensionPixelSize(R.dimen._100sdp)

        listView.layoutParams = params
        listView.requestLayout()

    }


    var settings: SharedPreferences? = null
    override fun onResume() {
        super.onResume()
        // While btnclick is true, resume neither refreshes the fields nor restarts the camera
        // preview.
        if (!btnclick) {
            if (ContextCompat.checkSelfPermission(activity!!, StringDecryptor.decrypt("usvy")) == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(activity!!, StringDecryptor.decrypt("usvy")) == PackageManager.PERMISSION_GRANTED) {
                    // The fields are filled from preferences before the preview restarts. settings
                    // must already be assigned, or the !! throws.
                    setCarValues()
                    mydecoderview.cameraManager.startPreview()

                }
            }
        }

    }


    override fun onPause() {
        super.onPause()
        // Unlike onResume, this does not check btnclick; the only condition for stopping the
        // preview is the permission.
        if (ContextCompat.checkSelfPermission(activity!!, StringDecryptor.decrypt("usvy")) == PackageManager.PERMISSION_GRANTED) {
            mydecoderview.cameraManager.stopPreview()

        }
    }


    fun onQrPakageType() {
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.find_type_pakage, null)
        val myTextView = view.findViewById<MyTextView>(R.id.ok)

        val builder = AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
        builder.setView(view)
        // Back and outside taps do not close the dialog; only the OK view dismisses it.
        builder.setCancelable(false)



        myTextView.setOnClickListener {

            // alert1 is read when the click happens, after create() below has assigned it.
            if (alert1 != null) {
                alert1!!.dismiss()
            }


        }


        alert1 = builder.create()
        alert1?.show()


    }


    override fun onDestroy() {
        super.onDestroy()
        // Only a RUNNING task is cancelled; a task that is still PENDING or already FINISHED is
        // left alone.
        if (QrscannerasyTasklist != null) {
            if (QrscannerasyTasklist!!.status == AsyncTask.Status.RUNNING) {
                QrscannerasyTasklist!!.cancel(true)
            }
        }

    }


    internal fun setCarValues() {

        // A missing key yields the default, which maps to the placeholder logo; the comparison
        // ignores case.
        val sp_CAR_DUP_BRANDIMAGE_QR = settings!!.getString(mAmberUtils.getSP_CAR_DUP_BRANDIMAGE_QR(), StringDecryptor.decrypt("}z{"))
        if (sp_CAR_DUP_BRANDIMAGE_QR!!.equals(StringDecryptor.decrypt("}z{"), ignoreCase = true)) {

            imgCarLogo!!.setImageResource(R.drawable.empty_log_amb)
        } else {

            val sp_CAR_DUP_QR = settings!!.getString(mAmberUtils.getSP_CAR_DUP_BRANDIMAGE_QR(), StringDecryptor.decrypt("}z{"))
            // An empty stored value loads nothing and leaves the previous image in place.
            if (sp_CAR_DUP_QR!!.isNotEmpty()) {
                picasso.load(settings!!.getString(mAmberUtils.getSP_CAR_DUP_BRANDIMAGE_QR(), StringDecryptor.decrypt("}z{"))).into(imgCarLogo)

            }

        }




        edt_car_name!!.setSelection(edt_car_name!!.text.toString().trim { it <= ' ' }.length)


        // Each field below is overwritten only when its stored value differs from the default, so
        // fields with no saved value keep their current text.
        val car_CAR_BRAND_qr = settings!!.getString(mAmberUtils.getSP_CAR_DUP_BRAND_QR(), StringDecryptor.decrypt("}z{"))

        if (car_CAR_BRAND_qr != StringDecryptor.decrypt("}z{")) {
            txtCareditBrandname!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_DUP_BRAND_QR(), StringDecryptor.decrypt("}z{")))

        }
        val car_CAR_MODEL_qr = settings!!.getString(mAmberUtils.getSP_CAR_DUP_MODEL_QR(), StringDecryptor.decrypt("}z{"))

        if (car_CAR_MODEL_qr != StringDecryptor.decrypt("}z{")) {
            txtCareditBrandmodel!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_DUP_MODEL_QR(), StringDecryptor.decrypt("}z{")))

        }
        val car_CAR_VEHICLETYPE_qr = settings!!.getString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE_QR(), StringDecryptor.decrypt("}z{"))
        if (car_CAR_VEHICLETYPE_qr != StringDecryptor.decrypt("}z{")) {
            txtCareditVehicle!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE_QR(), StringDecryptor.decrypt("}z{")))

        }
        val car_CAR_SEATCAPACITY_qr = settings!!.getString(mAmberUtils.getSP_CAR_DUP_SEATCAPACITY_QR(), StringDecryptor.decrypt("}z{"))
        if (car_CAR_SEATCAPACITY_qr != StringDecryptor.decrypt("}z{")) {
            edt_caredit_seatingcapacity!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_DUP_SEATCAPACITY_QR(), StringDecryptor.decrypt("}z{")))
            // The cursor goes to the length of the trimmed value, which is the end of the text
            // only when the value has no surrounding whitespace.
            edt_caredit_seatingcapacity!!.setSelection(settings!!.getString(mAmberUtils.getSP_CAR_DUP_SEATCAPACITY_QR(), StringDecryptor.decrypt("}z{"))!!.trim { it <= ' ' }.length)
        }

        val car_CAR_YEAR_qr = settings!!.getString(mAmberUtils.getSP_CAR_DUP_YEAR_QR(), StringDecryptor.decrypt("}z{"))

        if (car_CAR_YEAR_qr != StringDecryptor.decrypt("}z{")) {
            txtCareditBrandyear!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_DUP_YEAR_QR(), StringDecryptor.decrypt("}z{")))

        }


        val car_CAR_PLATENO_qr = settings!!.getString(mAmberUtils.getSP_CAR_DUP_PLATENO_QR(), StringDecryptor.decrypt("}z{"))
        if (car_CAR_PLATENO_qr != StringDecryptor.decrypt("}z{")) {
            edtCareditPlateno!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_DUP_PLATENO_QR(), StringDecryptor.decrypt("}z{")))

        }

        val car_CAR_COLOR_qr = settings!!.getString(mAmberUtils.getSP_CAR_DUP_COLOR_QR(), StringDecryptor.decrypt("}z{"))
        if (car_CAR_COLOR_qr != StringDecryptor.decrypt("}z{")) {
            edt_veh_color!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_DUP_COLOR_QR(), StringDecryptor.decrypt("}z{")))
        }

        val car_FUELTYPE_qr = settings!!.getString(mAmberUtils.getSP_CAR_DUP_FUELTYPE_QR(), StringDecryptor.decrypt("}z{"))
        if (car_FUELTYPE_qr != StringDecryptor.decrypt("}z{")) {
            txtlbl_fuel_caredit!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_DUP_FUELTYPE_QR(), StringDecryptor.decrypt("}z{")))

        }


    }

    private fun startScan() { /**
     * Build a new MaterialBarcodeScanner
     */
        val activity = activity
        val scanner: MaterialBarcodeScanner? = if (activity != null) MaterialBarcodeScannerBuilder()
                .withActivity(activity)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withText(StringDecryptor.decrypt("ur{t"))
                .withResultListener(object : MaterialBarcodeScanner.OnResultListener {
                    override fun onResult(barcode: Barcode) {
                        // The decoded raw value replaces whatever text enter_imei holds.
                        enter_imei.setText(barcode.rawValue)
                    }
                })
                .build() else null
        scanner!!.startScan()
    }
}
