package com.torvenex.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.crop.CropImage
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import org.json.JSONObject

class Activity_Fuel : AppCompatActivity() {

    private var settings: SharedPreferences? = null
    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null
    private var error: String? = null

    lateinit var img_crop: ImageView
    private var mFileTemp:File? = null
    private var mProgressHUD: ProgressHUD? = null
    private var mUserBitmap:Bitmap? = null

    val mAmberUtils = AmberUtils()

    override fun onStart() {
        super.onStart()
    }

    /**
     * Sends the fuel values to the server and, only on a confirmed response, stores them in
     * settings. params[0] is the total and params[1] is the current value.
     */
    inner class SAVETASK : AsyncTask<String, Void, Boolean>() {

        internal var response: String? = null

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Fuel, applicationContext.resources.getString(R.string.str_Loading_dot), true, true)
            // The progress HUD cannot be cancelled, so the user cannot dismiss it while the
            // request runs.
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {
            try {
                val paramsNames = ArrayList<String?>()
                val value = ArrayList<String?>()

                paramsNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                value.add(AccessToken)
                paramsNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                value.add(VinNumber)
                paramsNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                value.add(UserToken)
                paramsNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{~y"))
                // The order of paramsNames and value must match: each name pairs with the value at
                // the same index.
                value.add(params[0])
                paramsNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{~x"))
                value.add(params[1])
                paramsNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.LANGUAGE,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))


                val downloadPostData = PostDataHelper(paramsNames, value, applicationContext)
                // trim with it <= ' ' removes leading and trailing spaces and control characters
                // from the endpoint.
                var fuelParams = downloadPostData.postData(mAmberUtils.FUEL.trim { it <= ' ' })
                var responseObject: JSONObject
                if (fuelParams != null) {
                    responseObject = JSONObject(fuelParams)

                    if (mAmberUtils.hasStringForKey(responseObject,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase =  true)) {

                        val valueObject = mAmberUtils.hasJsonForKey(responseObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"))

                        if (valueObject != null) {

                            // Settings are written only after the response passes the status check
                            // and carries the value object, so a failed save leaves the old totals
                            // in place.
                            val edit = settings!!.edit()
                            edit.putString(mAmberUtils.SP_FUEL_TOTAL, params[0])
                            edit.putString(mAmberUtils.SP_FUEL_CURRENT, params[1])
                            edit.commit()

                            return true

                        }
                    } else {

                        error = mAmberUtils.hasStringForKey(responseObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        return false
                    }
                }
            } catch (e: Exception) {
            }
            // A null response or any exception also ends here, without setting error.
            return false
        }

        override fun onPostExecute(result: Boolean?) {
            try {
                if (mProgressHUD!!.isShowing()) {
                    mProgressHUD!!.dismiss()
                }

                if (result!!) {

                    // The fields are refilled from settings rather than from params, so they show
                    // what was actually committed. A value equal to the default falls back to a
                    // fixed text.
                    if (settings!!.getString(mAmberUtils.SP_FUEL_TOTAL,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                        edt_total.setText(settings!!.getString(mAmberUtils.SP_FUEL_TOTAL,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                    } else {
                        edt_total.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                    }
                    if (settings!!.getString(mAmberUtils.SP_FUEL_CURRENT,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                        edt_current.setText(settings!!.getString(mAmberUtils.SP_FUEL_CURRENT,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                    } else {
                        edt_current.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                    }

                    finish()

                } else {
                    Toast.makeText(applicationContext, error, Toast.LENGTH_LONG).show()

                }

            } catch (e: Exception) {
            }

        }
    }

    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {

        // Cancelled or failed results return before data is dereferenced below.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == REQUEST_CODE_GALLERY) {

            try {

                val mImageUri = data!!.getData()

                val inputStream = contentResolver.openInputStream(mImageUri!!)
                // The picked content is copied into the app's own pictures folder so cropping
                // works on a local file.
                mFileTemp = File(getAlbumStorageDir(applicationContext,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~")).absolutePath+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr")+TEMP_PHOTO_FILE_NAME)
                val fileOutputStream = FileOutputStream(mFileTemp!!)
                copyStream(inputStream!!, fileOutputStream)
                fileOutputStream.close()
                inputStream.close()

                startCropImage()

            } catch (e: Exception) {

            }

        } else if (requestCode == REQUEST_CODE_TAKE_PICTURE) {

            val extras = data!!.extras
            val imageBitmap = extras!!.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fry")) as Bitmap

            if (imageBitmap == null) {
                return
            }

            val realImage = imageBitmap
            val height = realImage.getHeight().toDouble()
            val width = realImage.getWidth().toDouble()
            // Scale to a width of 512 while keeping the aspect ratio
            val scale = 512.0 / width
            val scaleHeight = height * scale
            val finalImage = Bitmap.createScaledBitmap(realImage, 512, scaleHeight.toInt(), true)

            mFileTemp = File(getAlbumStorageDir(applicationContext,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~")).absolutePath+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr")+TEMP_PHOTO_FILE_NAME)

            try {

                val fos = FileOutputStream(mFileTemp!!)
                finalImage.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()

                Uri.parse(mFileTemp!!.absolutePath)
                startCropImage()

            } catch (e: IOException) {
            }


        } else if (requestCode == REQUEST_CODE_CROP_IMAGE) {
            // The returned path is only checked for null. The bitmap is always decoded from
            // mFileTemp.
            val path = data!!.getStringExtra(CropImage.IMAGE_PATH)

            if (path == null) {
                return
            }

            mUserBitmap = BitmapFactory.decodeFile(mFileTemp!!.getPath())
            img_crop.setImageBitmap(mUserBitmap)

        }


        super.onActivityResult(requestCode, resultCode, data)
    }
    fun getAlbumStorageDir(context:Context, albumName:String):File {

        // Get the directory for the app's private pictures directory.
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumName)
        // mkdirs returns false when the folder already exists as well, so the file is returned in
        // either case.
        if (!file.mkdirs()) {
            file.mkdirs()
        }
        return file
    }

    companion object{
        /**
         * These codes tell the three activity results apart in onActivityResult.
         */
        private var REQUEST_CODE_GALLERY = 0x1
        private var REQUEST_CODE_TAKE_PICTURE = 0x2
        private var REQUEST_CODE_CROP_IMAGE = 0x3
        private var TEMP_PHOTO_FILE_NAME:String?="temp_photo.jpg"

        /**
         * Copies in 1024-byte chunks until read returns -1. Neither stream is closed here; the
         * caller closes both.
         */
        fun copyStream(input: InputStream, output: OutputStream) {
            val buffer = ByteArray(1024)
            var bytesRead:Int
            while (true) {
                val read = input.read(buffer)
                bytesRead = read
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, bytesRead)
            }
        }
    }
}
