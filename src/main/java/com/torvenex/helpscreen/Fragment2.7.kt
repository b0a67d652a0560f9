package com.torvenex.helpscreen

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.renrafen.utils.FilterResultnterf
import com.torvenex.R
import com.torvenex.crop.CropImage
import com.torvenex.sub.AmberUtils
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.telnenor.security.StringDecryptor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

// Excerpt: this file shows part 7 of 15 of the Fragment2 class. This part covers the
// year entry dialog, choosing or taking a photo, cropping it, and saving the files.
class Fragment2:Fragment(),QRCodeReaderView.OnQRCodeReadListener, FilterResultnterf {

    private var dialog: AlertDialog? = null

    private var img_vehicle_reg: ImageView? = null

    private val REQUEST_CODE_GALLERY       = 0x1

    private val REQUEST_CODE_TAKE_PICTURE  = 0x2

    private val REQUEST_CODE_CROP_IMAGE    = 0x3

    private val TEMP_PHOTO_FILE_NAME =""

    private var mFileTemp: File? = null

    private val mAmberUtils = AmberUtils()

    private var mUserBitmap: Bitmap? = null


    fun dialog_year(add_value: String) {
        // Dialog needs a context. If the fragment is detached, it is null and the next line
        // throws.
        val dialog = context?.let { Dialog(it) }
        dialog!!.setContentView(R.layout.add_qr_edit_year)
        val title_add = dialog.findViewById<View>(R.id.title_add) as TextView
        val caredit_yes = dialog.findViewById<View>(R.id.tv_yes) as TextView
        val caredit_cancel = dialog.findViewById<View>(R.id.tv_cancel) as TextView
        val value_edit = dialog.findViewById<View>(R.id.et_value) as EditText
        title_add.setText(StringDecryptor.decrypt("}{r|x"))
        caredit_cancel.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        caredit_yes.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // txtCareditBrandyear must be assigned before the yes button is tapped, or this
                // line throws.
                txtCareditBrandyear!!.setText(value_edit.text)
                dialog.dismiss()
            }
        })
        val window = dialog.window
        // A transparent window background lets only the dialog layout itself show.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed result from the gallery, camera or crop screen returns here,
        // before super.onActivityResult is reached.
        if (resultCode != Activity.RESULT_OK) return
        val separator = StringDecryptor.decrypt("{rr")
        val albumName = StringDecryptor.decrypt("}{r~~")
        if (requestCode == REQUEST_CODE_GALLERY) {
            try {
                val inputStream = context!!.contentResolver.openInputStream(data?.data!!)
                val albumDirectory = context?.let { getAlbumStorageDir(it, albumName) }
                // The picked image is copied into a file because the crop screen takes a file path
                // rather than a content URI.
                mFileTemp = File(albumDirectory!!.absolutePath + separator + TEMP_PHOTO_FILE_NAME)
                val fileOutputStream = FileOutputStream(mFileTemp!!)
                // The copy finishes and both streams are closed before cropping starts, so the
                // crop screen reads a complete file.
                copyStream(inputStream!!, fileOutputStream)
                fileOutputStream.close()
                inputStream.close()
                startCropImage()
            } catch (e: Exception) {
            }
        } else if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
            val extras = data?.extras
            val imageBitmap = extras!![StringDecryptor.decrypt("~\u007fry")] as Bitmap
            if (imageBitmap == null) {
                return
            }
            // The width is always 512 and the height keeps the aspect ratio. For example, a
            // 1024x768 photo gives a ratio of 0.5 and a 512x384 image.
            val ratio = 512.0 / imageBitmap.width
            val finalHeight = (imageBitmap.height * ratio).toInt()
            val rescaledImage = Bitmap.createScaledBitmap(imageBitmap, 512, finalHeight, true)
            val albumDirectory = context?.let { getAlbumStorageDir(it, albumName) }
            mFileTemp = File(albumDirectory!!.absolutePath + separator + TEMP_PHOTO_FILE_NAME)
            try {
                val fileOutputStream = FileOutputStream(mFileTemp!!)
                // This overwrites mFileTemp with the rescaled photo as a JPEG at quality 100.
                rescaledImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
                Uri.parse(mFileTemp!!.absolutePath)
                startCropImage()
            } catch (e: IOException) {
            }

        } else if (requestCode == REQUEST_CODE_CROP_IMAGE) {
            // The crop screen was given mFileTemp's path, so the cropped result is read back from
            // that same file.
            mUserBitmap = BitmapFactory.decodeFile(mFileTemp!!.path)
            img_vehicle_reg!!.setImageBitmap(mUserBitmap)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Select image from camera
    private fun takePicture() {
        val intent = Intent(StringDecryptor.decrypt("ur{u"))
        try {
            val context = getContext()
            val firstPermission = StringDecryptor.decrypt("usvy")
            val secondPermission = StringDecryptor.decrypt("~\u007fs}")
            // The intent starts only when both permissions are already granted. Otherwise
            // permissions are requested with code 0, nothing is launched, and the user has to
            // choose again.
            if (context != null && ContextCompat.checkSelfPermission(context, firstPermission) == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(getContext()!!, secondPermission) != PackageManager.PERMISSION_GRANTED) {
                    val permissions = arrayOf<String>(secondPermission)
                    // This cast requires the host context to be an Activity. Only
                    // ActivityNotFoundException is caught below, so a failed cast is not.
                    ActivityCompat.requestPermissions(getContext() as Activity, permissions, 0)
                } else {
                    startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE)
                }
            } else {
                val permissions = arrayOf<String>(firstPermission, secondPermission)
                ActivityCompat.requestPermissions(getContext() as Activity, permissions, 0)
            }
        } catch (e: ActivityNotFoundException) {
        }
    }

    private fun startCropImage() {
        val intent = Intent(getActivity(), CropImage::class.java)
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp!!.path)
        intent.putExtra(CropImage.SCALE, true)
        // A 40:30 ratio is the same as 4:3.
        intent.putExtra(CropImage.ASPECT_X, 40)
        intent.putExtra(CropImage.ASPECT_Y, 30)
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)
    }

    private fun captureImageInitialization() {
        val items = arrayOf(resources.getString(R.string.str_Take_from_camera), resources.getString(R.string.str_Select_from_gallery))
        val adapter = getContext()?.let { ArrayAdapter(it, android.R.layout.select_dialog_item, items) }
        val builder = AlertDialog.Builder(getContext())
        builder.setTitle(resources.getString(R.string.str_Select_Image))
        builder.setAdapter(adapter) { dialog, item ->  //pick from camera
            if (item == 0) {
                takePicture()
            } else {
                openGallery()
            }
        }
        // create() only builds the dialog. The field keeps it so it can be shown later.
        dialog = builder.create()
    }

    //Select image from gallery
    private fun openGallery() {
        try {
            val context = getContext()
            val firstPermission = StringDecryptor.decrypt("usvy")
            val secondPermission = StringDecryptor.decrypt("~\u007fs}")
            if (context != null && ContextCompat.checkSelfPermission(context, firstPermission) == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(getContext()!!, secondPermission) != PackageManager.PERMISSION_GRANTED) {
                    val permissions = arrayOf<String>(secondPermission)
                    ActivityCompat.requestPermissions(getContext() as Activity, permissions, 0)
                } else {
                    val photoPickerIntent = Intent(StringDecryptor.decrypt("ur{z"))
                    photoPickerIntent.type = StringDecryptor.decrypt("ur{{")
                    startActivityForResult(photoPickerIntent, REQUEST_CODE_GALLERY)
                }
            } else {
                val permissions = arrayOf<String>(firstPermission, secondPermission)
                ActivityCompat.requestPermissions(getContext() as Activity, permissions, 0)
            }
        } catch (e: ActivityNotFoundException) {
        }
    }

    fun getAlbumStorageDir(context: Context, albumName: String): File {
        // This folder is app-specific storage under the external files Pictures directory.
        var file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumName)
        // mkdirs() also returns false when the folder already exists. The File is returned whether
        // or not the folder was created.
        if (!file.mkdirs()) {
            file.mkdirs()
        }
        return file
    }

    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream) {
        // Data is copied in 1024-byte chunks until read returns -1. Neither stream is closed here,
        // so the caller must close them.
        val buffer = ByteArray(1024)
        var bytesRead = input.read(buffer)
        while (bytesRead != -1) {
            output.write(buffer, 0, bytesRead)
            bytesRead = input.read(buffer)
        }
    }

    var txtCareditBrandyear: EditText? = null


    override fun QRCodeNotFoundOnCamImage() {

    }

    override fun cameraNotFound() {

    }


    override fun getRest(c: Int) {
        // The numeric result c is appended to the decrypted prefix and logged.
        val message = StringDecryptor.decrypt("}{r~z") + c
        mAmberUtils.Logcats(StringDecryptor.decrypt("}{r~y"), message)
    }
}
