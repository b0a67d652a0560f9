package com.torvenex.sos

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torvenex.R
import com.torvenex.crop.CropImage
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Calendar

class Profile_Fragment : Fragment() {

    private var fullName: String? = null
    private var str_lat: String? = null
    private var str_long: String? = null
    private var isClicked: Boolean = false

    private var tv_id__sub_exp_date: TextView? = null
    private var tv_full_name: TextView? = null

    var tv_in_dob: TextView? = null

    private var img_proff_setting: ImageView? = null

    private var settings: SharedPreferences? = null

    private var day: Int = 0
    private var year: Int = 0
    private var month: Int = 0

    private var Image_upload: AsyncTask<String, Void, Boolean>? = null
    private var securityQn: AsyncTask<String, Void, Boolean>? = null
    private var async_addnewcar: AsyncTask<String, Void, Boolean>? = null
    private var async_save: AsyncTask<String, Void, Boolean>? = null

    val mAmberUtils: AmberUtils = AmberUtils()
    private var locationManager: LocationManager? = null
    private var mFileTemp: File? = null

    private var mUserBitmap: Bitmap? = null

    private var datedialog: DatePickerDialog? = null

    override fun onResume() {
        super.onResume()

        val flag_value = mAmberUtils.helpme_Profile_FLAG
        val str_value = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")


        // The image picker sets helpme_Profile_FLAG to true, so coming back from the camera,
        // gallery or crop screen skips reloading the question and settings.
        if (flag_value == false) {
            mAmberUtils.helpme_Profile_FLAG = false
            securityQn = QuestionOne().execute()
            val txt = GetSettingsTask(activity!!).execute(str_value)
            this.async_addnewcar = txt
        }

        isClicked = false

        // A missing SUB_END_DATE falls back to the same default string used as the prefix.
        tv_id__sub_exp_date!!.text = mAmberUtils.convertion_date_inc_date_MMM_Remarks(str_value + settings!!.getString(mAmberUtils.SUB_END_DATE,
                str_value))
    }

    private var CHANGE_NAME: Int = 0

    private fun setDateToField(flag: Int) {
        val currentapiVersion = Build.VERSION.SDK_INT
        val myCalendar = Calendar.getInstance()
        year = myCalendar.get(Calendar.YEAR)
        month = myCalendar.get(Calendar.MONTH)
        day = myCalendar.get(Calendar.DAY_OF_MONTH)
        datedialog = if (activity == null) {
            null
        } else if (currentapiVersion == Build.VERSION_CODES.LOLLIPOP_MR1) {
            DatePickerDialog(activity!!, AlertDialog.THEME_HOLO_LIGHT,
                    DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                        this@Profile_Fragment.year = year
                        // This lambda names its parameter monthOfYear, so month and day here are
                        // the fragment's fields; only year is shadowed and needs this@.
                        month = monthOfYear
                        day = dayOfMonth

                        // Calendar months are zero-based, so one is added for display: picking 5
                        // March gives monthOfYear 2 and the text shows 3.
                        tv_in_dob!!.text = day.toString() + "" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + (month + 1).toString() + "" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + year + "" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    }, year, month, day)
        } else {
            DatePickerDialog(activity!!, AlertDialog.THEME_DEVICE_DEFAULT_DARK,
                    DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                        this@Profile_Fragment.year = year
                        // Here the lambda's month shadows the field, so every assignment has to be
                        // qualified.
                        this@Profile_Fragment.month = month
                        this@Profile_Fragment.day = dayOfMonth

                        tv_in_dob!!.text = day.toString() + "" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + (month + 1).toString() + "" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + year + "" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    }, year, month, day)
        }

        datedialog!!.show()
    }

    private var dialog: AlertDialog? = null
    private fun captureImageInitialization() {
        val itemCamera: String
        val itemGallery: String

        itemCamera = resources.getString(R.string.str_Take_from_camera)

        itemGallery = resources.getString(R.string.str_Select_from_gallery)

        // The order matters: the click handler treats index 0 as camera and any other index as
        // gallery.
        val captionArray = arrayOf(itemCamera, itemGallery)

        val dialogAdapter = activity?.let {
            ArrayAdapter<String>(it,
                    android.R.layout.select_dialog_item, captionArray)
        }

        val builder = AlertDialog.Builder(activity)
        builder.setTitle(resources
                .getString(R.string.str_Select_Image))
        builder.setAdapter(dialogAdapter, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, item: Int) {
                // Set before leaving the fragment so the next onResume does not refetch over the
                // new picture.
                mAmberUtils.helpme_Profile_FLAG = true
                if (item == 0) {
                    takePicture()
                } else {
                    openGallery()
                }
            }
        })

        dialog = builder.create()

    }

    private fun openGallery() {
        val firstPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvy")
        val secondPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")
        val intentAction = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z")
        val intentType = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{{")
        try {
            // Permissions are asked one at a time, the first before the second. Request code 0 has
            // no branch in onRequestPermissionsResult, so the picker opens only on a later call
            // once both are granted.
            if (ContextCompat.checkSelfPermission(activity!!, "" + firstPermission)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity!!, arrayOf(firstPermission + "", secondPermission + ""), 0
                )
            } else {
                if (ContextCompat.checkSelfPermission(activity!!, "" + secondPermission)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity!!, arrayOf(secondPermission + ""), 0
                    )
                } else {
                    val intent = Intent().setAction(intentAction)
                    intent.type = intentType + ""
                    startActivityForResult(intent, 1)
                }
            }

        } catch (praEx1: ActivityNotFoundException) {
            return
        }

    }

    /**
     * mFileTemp must already point at the copied image; only the gallery and camera branches set
     * it. Result comes back as request code 3.
     */
    private fun startCropImage() {
        val intent = Intent(activity, CropImage::class.java)
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp!!.path)
        intent.putExtra(CropImage.SCALE, true)
        // A 40:30 aspect ratio, i.e. 4:3.
        intent.putExtra(CropImage.ASPECT_X, 40)
        intent.putExtra(CropImage.ASPECT_Y, 30)
        startActivityForResult(intent, 3)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK, including a cancelled picker or crop, is dropped here
        // before CHANGE_NAME or the image branches are checked.
        if (resultCode != Activity.RESULT_OK) return

        var bitmap: Bitmap? = null


        if (requestCode == CHANGE_NAME && data != null) {

            tv_full_name!!.text = data.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zstr"))
            fullName = data.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zstr"))

        }

        val strimageName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsu{")
        val stringtemp = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr")
        val albumName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~")

        // 1: picked from gallery, 2: taken with camera, 3: returned from CropImage
        when (requestCode) {
            3 -> {

                // The returned path only acts as a presence check; the cropped image is read back
                // from mFileTemp, the file handed to CropImage.
                val path = data!!.getStringExtra(CropImage.IMAGE_PATH) ?: return
                mUserBitmap = BitmapFactory.decodeFile(mFileTemp!!.path)
                img_proff_setting!!.setImageBitmap(mUserBitmap)
            }

            // The gallery image is copied into the album file so CropImage gets a file path rather
            // than a content Uri.
            1 -> {
                var inputStream: InputStream? = null
                try {
                    data!!.let {
                        if (it.data != null) {
                            inputStream = activity!!.contentResolver.openInputStream(it.data!!)
                        }
                    }

                    mFileTemp = File(getAlbumStorageDir(activity!!, albumName).absolutePath + stringtemp + strimageName)
                    val fileOutputStream = FileOutputStream(mFileTemp)

                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsuz") + fileOutputStream)

                    // With no Uri in the result the file is still created but nothing is written
                    // to it.
                    inputStream?.let {
                        copyStream(it, fileOutputStream)
                    }
                    fileOutputStream.close()
                    inputStream?.close()



                    startCropImage()
                } catch (e: Exception) {
                }

            }

            2 -> {
                val extras = data!!.extras
                bitmap = extras?.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fry")) as Bitmap

                if (bitmap == null) return

                // The camera extra is scaled to 512 px wide, keeping the aspect: a 160x120
                // thumbnail gives ratio 3.2 and height 384.
                val newWidth = 512.0
                val ratio = newWidth / bitmap!!.width.toDouble()
                val newHeight = bitmap!!.height.toDouble() * ratio
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 512, newHeight.toInt(), true)

                mFileTemp = File(getAlbumStorageDir(activity!!, albumName).absolutePath + stringtemp + strimageName)
                var fOutputStream: OutputStream

                try {
                    fOutputStream = FileOutputStream(mFileTemp)
                    // Quality 100 keeps re-encoding loss to a minimum before cropping.
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream)
                    fOutputStream.flush()
                    fOutputStream.close()

                    val path = Uri.parse(mFileTemp!!.absolutePath)

                    startCropImage()
                } catch (e: IOException) {
                }

            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }


    private fun takePicture() {
        val firstPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvy")
        val intentAction = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{u")
        val intent = Intent(intentAction + "")
        val secondPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")
        try {
            if (ContextCompat.checkSelfPermission(activity!!, "" + firstPermission)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity!!, arrayOf(firstPermission + "", secondPermission + ""), 0
                )
            } else {
                if (ContextCompat.checkSelfPermission(activity!!, "" + secondPermission)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity!!, arrayOf(secondPermission + ""), 0
                    )
                } else {
                    // Result arrives in onActivityResult as request code 2.
                    startActivityForResult(intent, 2)
                }
            }

        } catch (praEx1: ActivityNotFoundException) {
            return
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Only running tasks are cancelled; cancel(true) may interrupt the worker thread.
        if (async_save != null) {
            if (async_save!!.status == AsyncTask.Status.RUNNING) {

                async_save!!.cancel(true)
            }

        }
        if (Image_upload != null) {
            if (Image_upload!!.status == AsyncTask.Status.RUNNING) {

                Image_upload!!.cancel(true)
            }

        }
        if (async_addnewcar != null) {
            if (async_addnewcar!!.status == AsyncTask.Status.RUNNING) {

                async_addnewcar!!.cancel(true)
            }

        }


    }


    private fun Logout() {
        val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        try {
            // arg_key and arg_value are parallel lists: each key pairs with the value at the same
            // index, so the adds must stay in step.
            val arg_key = ArrayList<String>()
            val arg_value = ArrayList<String>()
            arg_key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
            // A missing preference falls back to the default string, so every key still gets a
            // value.
            arg_value.add(defaultValue + settings!!.getString(mAmberUtils.USERTOKEN, defaultValue))
            arg_key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
            arg_value.add(defaultValue + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, defaultValue))
            arg_key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw}"))
            arg_value.add(defaultValue + settings!!.getString(mAmberUtils.pushToken, defaultValue))
            LogoutTask(arg_key, arg_value, mAmberUtils.LOGOUT).execute()
        } catch (e: Exception) {
        }

    }


    fun onLocationChanged(location: Location?) {
        val str_value = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        if (location != null) {
            // A coordinate of exactly 0.0 is treated as unknown and stored as the default string,
            // the same as a null location.
            str_lat = if (location.latitude == 0.0) {
                str_value
            } else {
                location.latitude.toString() + "" + str_value
            }
            str_long = if (location.longitude == 0.0) {
                str_value
            } else {
                location.longitude.toString() + "" + str_value
            }
        } else {
            str_lat = str_value
            str_long = str_value

        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Only request code 2 is handled, and only the first grant result is checked.
            2 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(activity!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")) == PackageManager.PERMISSION_GRANTED) {
                        try {
                            if (!locationManager!!.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))) {
                                locationManager!!.requestLocationUpdates(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"),
                                        0, 0f, this as LocationListener)
                            } else {
                                locationManager!!.requestLocationUpdates(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"), 0, 0f, this as LocationListener)
                            }
                        } catch (ex: Exception) {

                        }
                    }
                } else {
                    // On denial both coordinates are reset to the default string.
                    str_lat = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    str_long = str_lat
                }
            }
        }
    }


    companion object {
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {

            // Only bytesRead bytes are written, so a short last chunk is copied exactly; read
            // returns -1 at end of stream. Neither stream is closed here; the caller closes both.
            val buffer = ByteArray(1024)
            var bytesRead: Int = input.read(buffer)
            while (bytesRead != -1) {
                output.write(buffer, 0, bytesRead)
                bytesRead = input.read(buffer)
            }

        }
    }

}
