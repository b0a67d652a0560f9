/*
 * Lets the user edit one car's details and photo, then send them to a server. Each edit is written
 * at once into the SP_CAR_DUP_* keys of a SharedPreferences file, and setCarValues, run from
 * onResume, repaints the form from those keys, so anything stored there while the screen was
 * paused shows up on return. A photo comes from the camera or the gallery, is written to
 * mFileTemp, cropped by CropImage and kept in mUserBitmap. Save either uploads that bitmap with
 * ImageUploadTask, which on success stores the returned image reference and then starts
 * SaveCarInfoTask, or runs SaveCarInfoTask directly. Only when the server accepts the car info
 * does copysharedValues copy the draft keys onto the committed keys, after which the activity
 * finishes.
 */
package com.torvenex.carinfo

import android.app.Activity
import android.app.AlertDialog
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
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.renrafen.utils.MyTextView
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.crop.CropImage
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.mime.MultipartEntity
import org.apache.http.entity.mime.content.ByteArrayBody
import org.apache.http.entity.mime.content.StringBody
import org.apache.http.impl.client.BasicResponseHandler
import org.apache.http.impl.client.DefaultHttpClient
import org.json.JSONObject

/**
 * Car information edittext activity
 */
class Activity_CarEdit : Activity(), View.OnClickListener {

    /**
     * Filled from settings in findViews and sent with both the image upload and the car-info post,
     * so findViews must run before either task starts.
     */
    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null
    /**
     * Set true by ImageUploadTask.onPreExecute and set false on every exit path of that task, and
     * again when SaveCarInfoTask succeeds; SaveCarInfoTask.onPreExecute reads it to decide whether
     * to show its own progress dialog.
     */
    internal var saveStatus: Boolean = false

    /**
     * Hold the running tasks; each Save tap creates fresh task instances, because an AsyncTask
     * instance can be executed only once.
     */
    private var async_imageupload: AsyncTask<String, Void, Boolean>? = null
    private var async_carinfo: AsyncTask<String, Void, Boolean>? = null

    private lateinit var imgCarHeader: ImageView
    private lateinit var imgCarCamera: ImageView
    private lateinit var imgCarLogo: ImageView
    private lateinit var viewHeader: View
    private lateinit var view1: View
    private lateinit var view2: View
    private lateinit var lltCaredit: LinearLayout
    private lateinit var llt_carinfo_year: LinearLayout
    private lateinit var llt_carinfo_model: LinearLayout
    private lateinit var llt_carinfo_brand: LinearLayout
    private lateinit var llt_carinfo_trim: LinearLayout
    private lateinit var llt_carinfo_vehicletype: LinearLayout
    private lateinit var llt_fuels: LinearLayout
    private lateinit var btnSave: MyTextView
    private lateinit var btnCancel: MyTextView
    private lateinit var frame_caredit: FrameLayout
    private lateinit var txtCareditBrandyear: MyTextView
    private lateinit var txtCareditBrandname: MyTextView
    private lateinit var txtCareditBrandmodel: MyTextView
    private lateinit var txtCareditBrandtrim: MyTextView
    private lateinit var txtCareditVehicle: MyTextView
    private lateinit var txtCareditPetrol: MyTextView
    private lateinit var txtCareditDiesel: MyTextView
    private lateinit var txtCareditGas: MyTextView
    private lateinit var edtCareditVinno: EditText
    private lateinit var edt_veh_color: EditText
    private lateinit var edtCareditPlateno: EditText
    private lateinit var edt_caredit_seatingcapacity: EditText
    private lateinit var txtlbl_platno_caredit: MyTextView
    internal lateinit var rlt_header: RelativeLayout
    private lateinit var txtlbl_brand_caredit: MyTextView
    private lateinit var txtlbl_model_caredit: MyTextView
    private lateinit var txtlbl_fuel_caredit: MyTextView
    private lateinit var txtlbl_vinno_caredit: MyTextView
    private lateinit var txtlbl_vehicle_caredit: MyTextView
    private lateinit var txtlbl_year_caredit: MyTextView
    private lateinit var txtlbl_trim_caredit: MyTextView
    private lateinit var txtlbl_veh_color: MyTextView
    private lateinit var txtlbl_stcapacity_caredit: MyTextView
    private lateinit var edt_car_name: EditText
    /**
     * Built once in captureImageInitialization during onCreate and shown when the camera icon is
     * tapped; onClick dereferences it with !!, so captureImageInitialization must have run first.
     */
    private var dialog: AlertDialog? = null

    /**
     * Opened in onCreate before anything else, because the theme lookup, findViews, the text
     * watchers and both tasks all read or write it; it holds both the draft (DUP) keys and the
     * committed keys.
     */
    internal lateinit var settings: SharedPreferences

    private val vehicletype = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")


    val picasso = Picasso.get()
    /**
     * Used as the default for every settings lookup and as the marker compared against to decide
     * whether a stored field is unset.
     */
    private val blank = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Stays null until a crop result is decoded in onActivityResult. While it is non-null, Save
     * goes through the image upload first and setCarValues leaves the header image alone, so the
     * freshly cropped preview is not replaced by the stored image on resume.
     */
    internal var mUserBitmap: Bitmap? = null
    internal var reminderadapter: ArrayAdapter<String>? = null

    internal var stringArrayList = ArrayList<String>()

    val mAmberUtils = AmberUtils()


    companion object {

        internal val DATE_DIALOG_ID = 100
        val REQUEST_CODE_GALLERY = 1
        val REQUEST_CODE_TAKE_PICTURE = 2
        val REQUEST_CODE_CROP_IMAGE = 3
        // One file name shared by the gallery copy, the camera save and the crop screen, so every
        // branch in onActivityResult reads and writes the same temporary image.
        val TEMP_PHOTO_FILE_NAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{x")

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
     * Inputfilter for car name: lets through only letters, digits and spaces
     */
    private val filter = InputFilter { source, start, end, _, _, _ ->
        for (i in start until end) {
            // Each inserted character is checked; one character that is neither a letter, a digit
            // nor a space rejects the whole inserted chunk, so pasting "A-1" inserts nothing while
            // "AB 1" goes in unchanged.
            if (!Character.isLetterOrDigit(source[i]) && !Character.isSpaceChar(source[i])) {
                // Returning an empty replacement drops the insertion entirely rather than
                // filtering out just the bad characters.
                return@InputFilter ""
            }
        }
        // Returning null tells the framework to accept the source text as typed.
        null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be chosen before super.onCreate and setContentView so that the inflated
        // layout picks up the chosen style; the stored theme value is compared against five
        // looked-up strings and anything else falls back to Default_Theme.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        if (settings.getString(mAmberUtils.getTHEME_POSITION(), blank)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            setTheme(R.style.Block_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), blank)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            setTheme(R.style.Green_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), blank)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            setTheme(R.style.Pink_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), blank)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            setTheme(R.style.Orange_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), blank)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        // Runs only after setTheme, which is the order the platform needs for the theme to apply
        // to this activity's views.
        super.onCreate(savedInstanceState)
        // isKitKat is true on API 19 and below, where a separate layout is inflated; both layouts
        // must contain every id that findViews looks up, or the lateinit fields fail later.
        if (isKitKat) {
            setContentView(R.layout.aty_caredit_k)
        } else {
            setContentView(R.layout.aty_caredit)
        }

        // Must run after setContentView and before the header colouring below, since rlt_header
        // and every other view field are only assigned here; it also loads the tokens from
        // settings.
        findViews()

        // Repeats the same five theme comparisons used for setTheme so the header drawable matches
        // the chosen style; a theme value not in the list gets header_store.
        if (settings.getString(mAmberUtils.getTHEME_POSITION(), blank)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            rlt_header.setBackgroundResource(R.drawable.black_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), blank)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            rlt_header.setBackgroundResource(R.drawable.green_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), blank)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            rlt_header.setBackgroundResource(R.drawable.pink_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), blank)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            rlt_header.setBackgroundResource(R.drawable.orange_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), blank)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            rlt_header.setBackgroundResource(R.drawable.blue_header)
        } else {
            rlt_header.setBackgroundResource(R.drawable.header_store)
        }

        // Builds the image-source dialog now so that a tap on the camera icon can show it straight
        // away.
        captureImageInitialization()
        val state = Environment.getExternalStorageState()
        // The temporary image goes in the external storage root when the storage state equals the
        // looked-up value, otherwise in the app's internal files directory; the camera branch in
        // onActivityResult later points mFileTemp at a different file.
        if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fr|") == state) {
            mFileTemp = File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME)
        } else {
            mFileTemp = File(filesDir, TEMP_PHOTO_FILE_NAME)
        }

        // Slides the form frame from 50 pixels below its place up to its place over 100 ms; the
        // listener callbacks do nothing.
        val anim = TranslateAnimation(0f, 0f, 50f, 0f)
        anim.duration = 100
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        frame_caredit.setAnimation(anim)

        // Every change to the VIN field writes its trimmed text to the draft VIN key and commits
        // synchronously, even when the text becomes empty. Because setText also fires this
        // watcher, setCarValues filling the field writes the same value straight back.
        edtCareditVinno.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().trim { it <= ' ' }.length >= 0) {
                    val editor = settings.edit()
                    editor.putString(mAmberUtils.getSP_CAR_DUP_VINNO(), s.toString().trim { it <= ' ' })
                    editor.commit()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Same draft-on-every-keystroke pattern as the VIN field, stored under the draft
        // plate-number key.
        edtCareditPlateno.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().trim { it <= ' ' }.length >= 0) {
                    val editor = settings.edit()
                    editor.putString(mAmberUtils.getSP_CAR_DUP_PLATENO(), s.toString().trim { it <= ' ' })
                    editor.commit()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Keeps the draft colour key in step with the colour field; SaveCarInfoTask sends the
        // field's own text rather than this key.
        edt_veh_color.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (s.toString().trim { it <= ' ' }.length >= 0) {
                    val editor = settings.edit()
                    editor.putString(mAmberUtils.getSP_CAR_DUP_COLOR(), s.toString().trim { it <= ' ' })
                    editor.commit()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Stores the trimmed seating capacity in the draft key on each change; the text is kept as
        // entered with no number check.
        edt_caredit_seatingcapacity.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().trim { it <= ' ' }.length >= 0) {
                    val editor = settings.edit()
                    editor.putString(mAmberUtils.getSP_CAR_DUP_SEATCAPACITY(), s.toString().trim { it <= ' ' })
                    editor.commit()
                    editor.commit()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // The filter is installed before the watcher, so only accepted text reaches the draft name
        // key; filters also apply to setText, so the name restored by setCarValues passes through
        // it too.
        edt_car_name.setFilters(arrayOf<InputFilter>(filter))
        // Unlike the other watchers this one has no length check and writes on every change. When
        // setCarValues puts in the default car name, this watcher stores that default as the draft
        // name.
        edt_car_name.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val editor = settings.edit()
                editor.putString(mAmberUtils.getSP_CAR_DUP_NAME(), s.toString().trim { it <= ' ' })
                editor.commit()

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     * onResume follows both onCreate and onActivityResult, so the form is redrawn from the draft
     * keys on first show, after each trip to Activity_Selection and after an image pick or crop.
     */
    override fun onResume() {
        super.onResume()

        setCarValues()
    }

    /**
     * Builds the dialog for choosing where the car image comes from
     */
    private fun captureImageInitialization() {
        /**
         * a selector dialog to display two image source options, from camera ‘Take from
         * camera’ and from existing gallery ‘Select from gallery’.
         */
        val itemList = arrayOf(resources.getString(R.string.str_Take_from_camera), resources.getString(R.string.str_Select_from_gallery))

        // Two items in a fixed order: index 0 is the camera entry and index 1 the gallery entry,
        // which the click handler below relies on.
        val adapter = ArrayAdapter(this, android.R.layout.select_dialog_item, itemList)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.str_Select_Image))
        // Any item other than 0 opens the gallery, so adding items here would need the branch
        // extended.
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
     * The gallery is opened only when both permissions are already granted. If the first is
     * missing both are requested; if only the second is missing just it is requested; in either
     * case this call returns without starting the picker, so the user has to tap again after
     * granting.
     */
    private fun openGallery() {
        val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvy")
        val secondPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")
        try {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(permission, secondPermission), 0)
            } else if (ContextCompat.checkSelfPermission(this, secondPermission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(secondPermission), 0)
            } else {
                // Intent action and MIME type both come from looked-up strings; if no app handles
                // the intent, the ActivityNotFoundException below is caught and nothing is shown.
                val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z"))
                intent.setType(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{{"))
                startActivityForResult(intent, REQUEST_CODE_GALLERY)
            }
        } catch (e: ActivityNotFoundException) {
        }
    }

    private var mImageCaptureUri: Uri? = null
    private var mFileTemp: File? = null

    /**
     * Hands the crop screen the path of mFileTemp, so the image must already be written there;
     * aspect 40 by 30 asks for a 4:3 crop, and the result comes back under
     * REQUEST_CODE_CROP_IMAGE.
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
     * Drives the photo pipeline: gallery or camera result, then a write to mFileTemp and the crop
     * screen, then the crop result decoded into mUserBitmap and shown in the header.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any cancelled or failed result returns at once, so the crop branch runs only after
        // CropImage reports success; super.onActivityResult is skipped in that case.
        if (resultCode != Activity.RESULT_OK)
            return
        if (requestCode == REQUEST_CODE_GALLERY) {
            try {
                // The picked content is copied into mFileTemp because the crop screen is given a
                // file path, not a Uri. On any failure a message is shown and no crop is started.
                val inputStream = getContentResolver().openInputStream(data?.getData()!!)
                // use closes the input stream, and the nested use closes the output file, even
                // when the copy throws; the exception then lands in the catch below and the toast
                // is shown.
                inputStream!!.use {
                    val fileOutputStream = FileOutputStream(mFileTemp!!)
                    fileOutputStream.use { copyStream(inputStream, fileOutputStream) }
                }
                startCropImage()

            } catch (e: Exception) {
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Error_In_Image_Uploading), Toast.LENGTH_SHORT).show()
            }

        } else if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
            // The camera result is read as a Bitmap from the extras; mFileTemp is replaced by a
            // file in the app's pictures folder before cropping.
            val extras = data?.getExtras()
            val photo = extras!!.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fry")) as Bitmap
            val h = photo.getHeight()
            val w = photo.getWidth()
            // Width is fixed at 512 and height scales to keep the aspect ratio: a 1024x768 photo
            // gives ratio 0.5 and a 512x384 bitmap, while a 256x192 one is enlarged to 512x384.
            val ratio = 512 / w.toDouble()
            val bmp = Bitmap.createScaledBitmap(photo, 512, (h * ratio).toInt(),
                    true)
            // The album folder sits under the app-specific external pictures directory;
            // getAlbumStorageDir creates it if needed so the FileOutputStream below can open the
            // file.
            val albumDir = getAlbumStorageDir(getApplicationContext(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"))
            // The full path is the album folder, a looked-up separator string and
            // TEMP_PHOTO_FILE_NAME, so camera and gallery share a file name but not a folder.
            val path = albumDir.absolutePath + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + TEMP_PHOTO_FILE_NAME
            mFileTemp = File(path)
            try {
                val fo = FileOutputStream(mFileTemp!!)
                fo.use {
                    // Saved as JPEG at quality 100 so the crop screen starts from the scaled image
                    // with as little further loss as possible; the stream is flushed and closed
                    // before the crop starts.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fo)
                    fo.flush()
                }
                Uri.parse(mFileTemp!!.absolutePath)
                startCropImage()
            } catch (e: IOException) {
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Error_In_Image_Uploading), Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == REQUEST_CODE_CROP_IMAGE) {
            // Reads back whatever CropImage left at mFileTemp's path; once mUserBitmap is
            // non-null, setCarValues keeps this preview and Save takes the upload path.
            mUserBitmap = BitmapFactory.decodeFile(mFileTemp!!.path)
            imgCarHeader.setImageBitmap(mUserBitmap)
        }


        // Reached for the three request codes above and for any other code with RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Same permission order as openGallery: the camera intent starts only when both permissions
     * are already granted, and a call that has to request permission does not launch the camera.
     */
    private fun takePicture() {
        val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvy")
        val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{u"))
        val secondPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")
        try {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(permission, secondPermission), 0)
            } else if (ContextCompat.checkSelfPermission(this, secondPermission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(secondPermission), 0)
            } else {
                startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE)
            }
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Method used for save or update the car info in shared preference
     */
    internal fun copysharedValues() {
        // Promotes the draft edits to the committed keys in one commit; it runs only from
        // SaveCarInfoTask after the server accepted the save. Each committed key takes its draft
        // counterpart, falling back to blank when the draft is unset.
        val editor = settings.edit()
        // The draft name is written to two committed keys, CARNAME and SP_CAR_NAME.
        editor.putString(mAmberUtils.getCARNAME(), settings.getString(mAmberUtils.getSP_CAR_DUP_NAME(), blank))
        editor.putString(mAmberUtils.getSP_CAR_NAME(), settings.getString(mAmberUtils.getSP_CAR_DUP_NAME(), blank))
        editor.putString(mAmberUtils.getSP_CAR_COLOR(), settings.getString(mAmberUtils.getSP_CAR_DUP_COLOR(), blank))
        editor.putString(mAmberUtils.getSP_CAR_IMAGE(), settings.getString(mAmberUtils.getSP_CAR_DUP_IMAGE(), blank))
        editor.putString(mAmberUtils.getSP_CAR_BRAND(), settings.getString(mAmberUtils.getSP_CAR_DUP_BRAND(), blank))
        editor.putString(mAmberUtils.getSP_CAR_MODEL(), settings.getString(mAmberUtils.getSP_CAR_DUP_MODEL(), blank))
        editor.putString(mAmberUtils.getSP_CAR_FUELTYPE(), settings.getString(mAmberUtils.getSP_CAR_DUP_FUELTYPE(), blank))
        editor.putString(mAmberUtils.getSP_CAR_YEAR(), settings.getString(mAmberUtils.getSP_CAR_DUP_YEAR(), blank))
        editor.putString(mAmberUtils.getSP_CAR_VINNO(), settings.getString(mAmberUtils.getSP_CAR_DUP_VINNO(), blank))
        editor.putString(mAmberUtils.getSP_CAR_PLATENO(), settings.getString(mAmberUtils.getSP_CAR_DUP_PLATENO(), blank))
        editor.putString(mAmberUtils.getSP_CAR_SEATINGCAPACITY(), settings.getString(mAmberUtils.getSP_CAR_DUP_SEATCAPACITY(), blank))
        editor.putString(mAmberUtils.getSP_CAR_VEHICLETYPE(), settings.getString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE(), blank))
        editor.putString(mAmberUtils.getSP_CAR_TRIM(), settings.getString(mAmberUtils.getSP_CAR_DUP_TRIM(), blank))
        editor.putString(mAmberUtils.getSP_CAR_BRANDIMAGE(), settings.getString(mAmberUtils.getSP_CAR_DUP_BRANDIMAGE(), blank))
        editor.putString(mAmberUtils.getSP_CAR_FUELLOGAMOUNT(), settings.getString(mAmberUtils.getSP_CAR_DUP_FUELLOGAMOUNT(), blank))
        editor.putString(mAmberUtils.getSP_CAR_FUELLOGDATE(), settings.getString(mAmberUtils.getSP_CAR_DUP_FUELLOGDATE(), blank))
        editor.putString(mAmberUtils.getSP_CAR_REPAIRLOGAMOUNT(), settings.getString(mAmberUtils.getSP_CAR_DUP_REPAIRLOGAMOUNT(), blank))
        editor.putString(mAmberUtils.getSP_CAR_REPAIRLOGDATE(), settings.getString(mAmberUtils.getSP_CAR_DUP_REPAIRLOGDATE(), blank))
        editor.putString(mAmberUtils.getSP_CAR_MAKEID(), settings.getString(mAmberUtils.getSP_CAR_DUP_MAKEID(), blank))
        editor.putString(mAmberUtils.getSP_CAR_MODELID(), settings.getString(mAmberUtils.getSP_CAR_DUP_MODELID(), blank))
        // commit writes synchronously, so the committed values are on disk before finish runs in
        // onPostExecute.
        editor.commit()
    }

    /**
     * Method used for get car info from shared preference and set in corresponding textfield
     */
    internal fun setCarValues() {
        // The header image is touched only when no freshly cropped bitmap is pending. A draft
        // image equal to blank, ignoring case, shows the bundled car_cover; otherwise Picasso
        // loads the stored image reference into the header.
        if (mUserBitmap == null) {
            if (settings.getString(mAmberUtils.getSP_CAR_DUP_IMAGE(), blank)!!.equals(blank, ignoreCase = true)) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz|y"))
                imgCarHeader.setImageResource(R.drawable.car_cover)
            } else {

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz|x") + settings.getString(mAmberUtils.getSP_CAR_DUP_IMAGE(), blank))
                if (settings.getString(mAmberUtils.getSP_CAR_DUP_IMAGE(), blank)!!.isNotEmpty()) {
                    picasso.load(settings.getString(mAmberUtils.getSP_CAR_DUP_IMAGE(), blank)).into(imgCarHeader)
                }
            }
        }


        // The brand logo comes from the draft brand-image key through Picasso, with car_bmw_logo
        // as the fallback when that key is unset.
        if (settings.getString(mAmberUtils.getSP_CAR_DUP_BRANDIMAGE(), blank)!!.equals(blank, ignoreCase = true)) {
            imgCarLogo.setImageResource(R.drawable.car_bmw_logo)
        } else {
            if (settings.getString(mAmberUtils.getSP_CAR_DUP_BRANDIMAGE(), blank)!!.isNotEmpty()) {
                picasso.load(settings.getString(mAmberUtils.getSP_CAR_DUP_BRANDIMAGE(), blank)).into(imgCarLogo)
            }
        }

        // An unset draft name shows the default mn_Amber_Car string; because the name watcher
        // fires on setText, that default is then stored as the draft name.
        if (settings.getString(mAmberUtils.getSP_CAR_DUP_NAME(), blank) != blank) {
            edt_car_name.setText(settings.getString(mAmberUtils.getSP_CAR_DUP_NAME(), blank))
        } else {
            edt_car_name.setText(resources.getString(R.string.mn_Amber_Car))
        }
        // Puts the cursor after the trimmed text; since the watchers store trimmed values, that is
        // normally the end of the field.
        edt_car_name.setSelection(edt_car_name.getText().toString().trim { it <= ' ' }.length)
        // For brand, model, trim, vehicle type, seat capacity, year, VIN, plate and colour the
        // same rule holds: only a draft value that differs from blank sets the label text, makes
        // the value view visible and fills it, so unset fields keep their layout defaults.
        if (settings.getString(mAmberUtils.getSP_CAR_DUP_BRAND(), blank) != blank) {
            txtlbl_brand_caredit.setText(resources.getString(R.string.mn_Brand))
            txtCareditBrandname.setVisibility(View.VISIBLE)
            txtCareditBrandname.setText(settings.getString(mAmberUtils.getSP_CAR_DUP_BRAND(), blank))
        }

        if (settings.getString(mAmberUtils.getSP_CAR_DUP_MODEL(), blank) != blank) {
            txtlbl_model_caredit.setText(resources.getString(R.string.str_Model))
            txtCareditBrandmodel.setVisibility(View.VISIBLE)
            txtCareditBrandmodel.setText(settings.getString(mAmberUtils.getSP_CAR_DUP_MODEL(), blank))
        }

        // Moves focus to the model text, presumably so the name field does not get it and open the
        // keyboard on every resume.
        txtCareditBrandmodel.requestFocus()
        if (settings.getString(mAmberUtils.getSP_CAR_DUP_TRIM(), blank) != blank) {
            txtlbl_trim_caredit.setText(resources.getString(R.string.str_Trim))
            txtCareditBrandtrim.setVisibility(View.VISIBLE)
            txtCareditBrandtrim.setText(settings.getString(mAmberUtils.getSP_CAR_DUP_TRIM(), blank))
        }
        if (settings.getString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE(), blank) != blank) {
            // Label text for vehicle type and seat capacity comes from looked-up strings rather
            // than string resources.
            txtlbl_vehicle_caredit.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz|\u007f"))
            txtCareditVehicle.setVisibility(View.VISIBLE)
            txtCareditVehicle.setText(settings.getString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE(), blank))
        }
        if (settings.getString(mAmberUtils.getSP_CAR_DUP_SEATCAPACITY(), blank) != blank) {
            txtlbl_stcapacity_caredit.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz|~"))
            edt_caredit_seatingcapacity.setVisibility(View.VISIBLE)
            // Filling this field fires its watcher, which writes the same trimmed value back to
            // the draft key; the VIN, plate and colour fields below behave the same way.
            edt_caredit_seatingcapacity.setText(settings.getString(mAmberUtils.getSP_CAR_DUP_SEATCAPACITY(), blank))
            edt_caredit_seatingcapacity.setSelection(settings.getString(mAmberUtils.getSP_CAR_DUP_SEATCAPACITY(), blank)!!.trim { it <= ' ' }.length)
        }
        if (settings.getString(mAmberUtils.getSP_CAR_DUP_YEAR(), blank) != blank) {
            txtlbl_year_caredit.setText(resources.getString(R.string.str_Year_of_Make))
            txtCareditBrandyear.setVisibility(View.VISIBLE)
            txtCareditBrandyear.setText(settings.getString(mAmberUtils.getSP_CAR_DUP_YEAR(), blank))
        }

        if (settings.getString(mAmberUtils.getSP_CAR_DUP_VINNO(), blank) != blank) {
            txtlbl_vinno_caredit.setText(resources.getString(R.string.str_Car_Vin_No))
            edtCareditVinno.setVisibility(View.VISIBLE)
            edtCareditVinno.setText(settings.getString(mAmberUtils.getSP_CAR_DUP_VINNO(), blank))
            edtCareditVinno.setSelection(settings.getString(mAmberUtils.getSP_CAR_DUP_VINNO(), blank)!!.trim { it <= ' ' }.length)
        }

        if (settings.getString(mAmberUtils.getSP_CAR_DUP_PLATENO(), blank) != blank) {
            txtlbl_platno_caredit.setText(resources.getString(R.string.str_Car_Plate_No))
            edtCareditPlateno.setVisibility(View.VISIBLE)
            edtCareditPlateno.setText(settings.getString(mAmberUtils.getSP_CAR_DUP_PLATENO(), blank))
            edtCareditPlateno.setSelection(settings.getString(mAmberUtils.getSP_CAR_DUP_PLATENO(), blank)!!.trim { it <= ' ' }.length)
        }

        if (settings.getString(mAmberUtils.getSP_CAR_DUP_COLOR(), blank) != blank) {
            txtlbl_veh_color.setText(resources.getString(R.string.str_Veh_color))
            edt_veh_color.setVisibility(View.VISIBLE)
            edt_veh_color.setText(settings.getString(mAmberUtils.getSP_CAR_DUP_COLOR(), blank))
            edt_veh_color.setSelection(settings.getString(mAmberUtils.getSP_CAR_DUP_COLOR(), blank)!!.trim { it <= ' ' }.length)
        }

        if (settings.getString(mAmberUtils.getSP_CAR_DUP_FUELTYPE(), blank) != blank) {
            txtlbl_fuel_caredit.setText(resources.getString(R.string.str_Fuel_Type))
            // The draft fuel type is matched against the three values that the fuel chips store in
            // onClick, and each match repaints the selector exactly as a tap on that chip does; an
            // unknown value leaves only the label changed.
            if (settings.getString(mAmberUtils.getSP_CAR_DUP_FUELTYPE(), blank) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xutz")) {
                ftn_reset(R.color.petrol)
                txtCareditPetrol.setBackgroundResource(R.drawable.border_caredit_petrolbg)
                llt_fuels.setBackgroundResource(R.drawable.border_caredit_petrol)
                txtCareditPetrol.setTextColor(resources.getColor(R.color.white))
                view1.setBackgroundColor(resources.getColor(R.color.petrol))
                view2.setBackgroundColor(resources.getColor(R.color.petrol))
            } else if (settings.getString(mAmberUtils.getSP_CAR_DUP_FUELTYPE(), blank) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuty")) {
                ftn_reset(R.color.diesel)
                llt_fuels.setBackgroundResource(R.drawable.border_caredit_diesel)
                txtCareditDiesel.setBackgroundColor(resources.getColor(R.color.diesel))
                txtCareditDiesel.setTextColor(resources.getColor(R.color.white))
                view1.setBackgroundColor(resources.getColor(R.color.diesel))
                view2.setBackgroundColor(resources.getColor(R.color.diesel))
            } else if (settings.getString(mAmberUtils.getSP_CAR_DUP_FUELTYPE(), blank) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xutx")) {
                ftn_reset(R.color.gas)
                llt_fuels.setBackgroundResource(R.drawable.border_caredit_gas)
                txtCareditGas.setBackgroundResource(R.drawable.border_caredit_gasbg)
                txtCareditGas.setTextColor(resources.getColor(R.color.white))
                view1.setBackgroundColor(resources.getColor(R.color.gas))
                view2.setBackgroundColor(resources.getColor(R.color.gas))
            }
        }

    }

    /**
     * init method used for initialize the ui elements in the frame
     */
    private fun findViews() {
        // Every lateinit view field is assigned here, and each must exist in whichever layout
        // onCreate inflated.
        imgCarHeader = findViewById(R.id.img_car_header)
        imgCarCamera = findViewById(R.id.img_car_camera)
        btnSave = findViewById(R.id.btn_save)
        btnCancel = findViewById(R.id.btn_cancel)
        imgCarLogo = findViewById(R.id.img_car_logo)
        viewHeader = findViewById(R.id.view_header)
        view1 = findViewById(R.id.view1)
        view2 = findViewById(R.id.view2)
        lltCaredit = findViewById(R.id.llt_caredit)

        llt_carinfo_year = findViewById(R.id.llt_carinfo_year)
        llt_carinfo_model = findViewById(R.id.llt_carinfo_model)
        llt_carinfo_brand = findViewById(R.id.llt_carinfo_brand)
        llt_carinfo_trim = findViewById(R.id.llt_carinfo_trim)
        llt_carinfo_vehicletype = findViewById(R.id.llt_carinfo_vehicletype)
        llt_fuels = findViewById(R.id.llt_fuels)
        rlt_header = findViewById(R.id.rlt_header)
        frame_caredit = findViewById(R.id.frame_caredit)
        txtCareditBrandname = findViewById(R.id.txt_caredit_brandname)
        txtCareditBrandyear = findViewById(R.id.txt_caredit_brandyear)
        txtCareditBrandmodel = findViewById(R.id.txt_caredit_brandmodel)
        txtCareditBrandtrim = findViewById(R.id.txt_caredit_brandtrim)
        txtCareditVehicle = findViewById(R.id.txt_caredit_vehicle)
        txtCareditPetrol = findViewById(R.id.txt_caredit_petrol)
        txtCareditDiesel = findViewById(R.id.txt_caredit_diesel)
        txtCareditGas = findViewById(R.id.txt_caredit_gas)
        edtCareditVinno = findViewById(R.id.edt_caredit_vinno)
        edt_veh_color = findViewById(R.id.edt_veh_color)
        edtCareditPlateno = findViewById(R.id.edt_caredit_plateno)
        edt_caredit_seatingcapacity = findViewById(R.id.edt_caredit_seatingcapacity)
        edt_car_name = findViewById(R.id.edt_car_name)

        txtlbl_brand_caredit = findViewById(R.id.txtlbl_brand_caredit)
        txtlbl_year_caredit = findViewById(R.id.txtlbl_year_caredit)
        txtlbl_model_caredit = findViewById(R.id.txtlbl_model_caredit)
        txtlbl_trim_caredit = findViewById(R.id.txtlbl_trim_caredit)
        txtlbl_fuel_caredit = findViewById(R.id.txtlbl_fuel_caredit)
        txtlbl_vinno_caredit = findViewById(R.id.txtlbl_vinno_caredit)
        txtlbl_platno_caredit = findViewById(R.id.txtlbl_platno_caredit)
        txtlbl_veh_color = findViewById(R.id.txtlbl_veh_color)
        txtlbl_vehicle_caredit = findViewById(R.id.txtlbl_vehicle_caredit)
        txtlbl_stcapacity_caredit = findViewById(R.id.txtlbl_stcapacity_caredit)


        // The activity itself handles all these clicks; onClick tells the views apart by
        // reference.
        btnSave.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        llt_carinfo_year.setOnClickListener(this)
        llt_carinfo_brand.setOnClickListener(this)
        llt_carinfo_model.setOnClickListener(this)
        llt_carinfo_trim.setOnClickListener(this)
        txtCareditPetrol.setOnClickListener(this)
        txtCareditDiesel.setOnClickListener(this)
        llt_carinfo_vehicletype.setOnClickListener(this)
        txtCareditGas.setOnClickListener(this)
        imgCarCamera.setOnClickListener(this)
        edt_car_name.setOnClickListener(this)

        // Tokens are read once here; changes made to these keys while the screen is open are not
        // seen by the tasks.
        AccessToken = settings.getString(mAmberUtils.getAMBERAUTHTOKEN(), blank)
        UserToken = settings.getString(mAmberUtils.getUSERTOKEN(), blank)
        VinNumber = settings.getString(mAmberUtils.getVINNUMBER(), blank)
    }


    /**
     * Dispatches on view identity. Selection tiles open Activity_Selection, Save starts the upload
     * chain, fuel chips repaint the selector and store the draft fuel type, and the camera icon
     * opens the source dialog.
     */
    override fun onClick(v: View) {

        if (v === llt_carinfo_brand) {
            val k = Intent(applicationContext, Activity_Selection::class.java)
            // Every selection intent uses the same extra key; its value is what differs, and the
            // brand tile always sends the first value.
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ry{"))

            startActivity(k)
        } else if (v === llt_carinfo_year) {
            val k = Intent(applicationContext, Activity_Selection::class.java)
            // With no draft brand the year tile sends the same value as the brand tile, so the
            // brand must be chosen first.
            if (settings.getString(mAmberUtils.getSP_CAR_DUP_BRAND(), blank) == blank) {
                k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ry{"))
            } else {
                k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ryy"))
            }
            startActivity(k)
        } else if (v === llt_carinfo_model) {
            // Model needs brand and then year: the earliest unset one decides the value sent, and
            // only when both are set is the model value sent.
            val k = Intent(applicationContext, Activity_Selection::class.java)
            if (settings.getString(mAmberUtils.getSP_CAR_DUP_BRAND(), blank) == blank) {
                k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ry{"))
            } else if (settings.getString(mAmberUtils.getSP_CAR_DUP_YEAR(), blank) == blank) {
                k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ryy"))
            } else {
                k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ryx"))
            }
            startActivity(k)
        } else if (v === llt_carinfo_vehicletype) {

            // Vehicle type has no prerequisite and always sends its own value.
            val k = Intent(applicationContext, Activity_Selection::class.java)
            k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ry~"))
            startActivity(k)

        } else if (v === llt_carinfo_trim) {
            // Trim checks brand, year and model in that order and sends the value for the first
            // one that is unset; the trim value is sent only when all three are set.
            val k = Intent(applicationContext, Activity_Selection::class.java)
            if (settings.getString(mAmberUtils.getSP_CAR_DUP_BRAND(), blank) == blank) {
                k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ry{"))
            } else if (settings.getString(mAmberUtils.getSP_CAR_DUP_YEAR(), blank) == blank) {
                k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ryy"))
            } else if (settings.getString(mAmberUtils.getSP_CAR_DUP_MODEL(), blank) == blank) {
                k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ryx"))
            } else {
                k.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rxr"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ry\u007f"))
            }
            startActivity(k)
        } else if (v === btnSave) {
            // With a cropped image pending, the upload runs first and chains to the car-info save
            // on success; otherwise only the car-info save runs.
            if (mUserBitmap != null) {
                async_imageupload = ImageUploadTask().execute(blank)
            } else {
                async_carinfo = SaveCarInfoTask().execute(blank)
            }
        } else if (v === btnCancel) {
            // Leaves without copying drafts to the committed keys, so the saved car is unchanged
            // while the draft keys keep the user's edits.
            finish()
        }
                else if (v === txtCareditPetrol) {
                    // Resets all three chips to the petrol colour, then highlights the petrol chip
                    // with its background drawable and white text; the diesel and gas branches
                    // follow the same pattern with their own colours.
                    ftn_reset(R.color.petrol);
                    txtCareditPetrol.setBackgroundResource(R.drawable.border_caredit_petrolbg);
                    llt_fuels.setBackgroundResource(R.drawable.border_caredit_petrol);
                    txtCareditPetrol.setTextColor(resources.getColor(R.color.white));
                    view1.setBackgroundColor(resources.getColor(R.color.petrol));
                    view2.setBackgroundColor(resources.getColor(R.color.petrol));

                    // The chosen fuel is stored as a draft at once so setCarValues shows the same
                    // selection after a resume, and SaveCarInfoTask sends it.
                    val editor = settings.edit();
                    editor.putString(mAmberUtils.getSP_CAR_DUP_FUELTYPE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xutz"));
                    editor.commit();
                }
                else if (v === txtCareditDiesel) {
                    ftn_reset(R.color.diesel);
                    llt_fuels.setBackgroundResource(R.drawable.border_caredit_diesel);
                    txtCareditDiesel.setBackgroundColor(resources.getColor(R.color.diesel));
                    txtCareditDiesel.setTextColor(resources.getColor(R.color.white));
                    view1.setBackgroundColor(resources.getColor(R.color.diesel));
                    view2.setBackgroundColor(resources.getColor(R.color.diesel));

                    val editor = settings.edit();
                    editor.putString(mAmberUtils.getSP_CAR_DUP_FUELTYPE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuty"));
                    editor.commit();
                }
                else if (v === txtCareditGas) {
                    ftn_reset(R.color.gas);
                    llt_fuels.setBackgroundResource(R.drawable.border_caredit_gas);
                    txtCareditGas.setBackgroundResource(R.drawable.border_caredit_gasbg);
                    txtCareditGas.setTextColor(resources.getColor(R.color.white));
                    view1.setBackgroundColor(resources.getColor(R.color.gas));
                    view2.setBackgroundColor(resources.getColor(R.color.gas));

                    val editor = settings.edit();
                    editor.putString(mAmberUtils.getSP_CAR_DUP_FUELTYPE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xutx"));
                    editor.commit();
                }
        else if (v === imgCarCamera) {
            // Relies on captureImageInitialization having built the dialog in onCreate.
            dialog!!.show()
        } else if (v === edt_car_name) {
            // Shows the cursor in the name field once it is tapped.
            edt_car_name.setCursorVisible(true)
        }
    }

    /**
     * Clears the backgrounds of all three fuel chips and tints their text and both divider views
     * with the given colour; callers then restyle the selected chip, so the order
     * reset-then-highlight must be kept.
     */
    private fun ftn_reset(color: Int) {
        txtCareditPetrol.setBackgroundResource(0)
        txtCareditDiesel.setBackgroundResource(0)
        txtCareditGas.setBackgroundResource(0)

        txtCareditPetrol.setTextColor(resources.getColor(color))
        txtCareditDiesel.setTextColor(resources.getColor(color))
        txtCareditGas.setTextColor(resources.getColor(color))

        view1.setBackgroundColor(resources.getColor(color))
        view2.setBackgroundColor(resources.getColor(color))
    }

    /**
     * Evaluated once when the activity object is created and read in onCreate to pick the layout;
     * true on API 19 and below.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    /**
     * Returns the album folder under the app's external pictures directory, creating it when
     * missing; mkdirs returns false when the folder already exists, and the File is returned
     * either way.
     */
    fun getAlbumStorageDir(context: Context, albumName: String): File {
        // Get the directory for the app's private pictures directory.
        val file = File(context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES), albumName)
        if (!file.mkdirs()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * Async Task for upload the car image to server
     */
    inner class ImageUploadTask : AsyncTask<String, Void, Boolean>() {
        /**
         * responseValue carries the raw server reply from doInBackground to onPostExecute; image
         * holds mUserBitmap as it was when the upload started.
         */
        var responseValue: String? = null
        private var mProgressHUD: ProgressHUD? = null
        var image: Bitmap? = null

        override fun onPreExecute() {
            // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it
            // on one of its paths.
            mProgressHUD = ProgressHUD.show(this@Activity_CarEdit, resources.getString(R.string.str_Loading_dot), true, false)
            mProgressHUD!!.setCancelable(false)
            // Records that this task's progress dialog is up while the image uploads.
            saveStatus = true
        }

        override fun doInBackground(vararg params: String): Boolean? {
            try {
                // Runs off the main thread: the bitmap is compressed to JPEG at quality 100 in
                // memory and posted as multipart data to the upload URL from AmberUtils.
                image = mUserBitmap
                val byteArrayOutputStream = ByteArrayOutputStream()
                image!!.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                val b = byteArrayOutputStream.toByteArray()
                val mHttpClient = DefaultHttpClient()
                val post = HttpPost(mAmberUtils.getUPLOAD_IMAGE())
                // One request header is set from a looked-up prefix plus a value kept in settings
                // under AMB_KENOFEND.
                post.setHeader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f}v"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz{") + settings.getString(mAmberUtils.getAMB_KENOFEND(), blank))
                // The JPEG bytes are sent as a byte-array part with a looked-up file name.
                val mimebb = ByteArrayBody(b, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzt"))
                val mpEntity = MultipartEntity()
                // Both tokens and the VIN number loaded in findViews are sent as plain string
                // parts next to the image part.
                mpEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"), StringBody(AccessToken))
                mpEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"), StringBody(VinNumber))
                mpEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), StringBody(UserToken))
                mpEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr\u007f")))
                mpEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~ry"), mimebb)
                mpEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fs"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007frx")))
                mpEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f\u007f"), StringBody(mAmberUtils.getAndroidID(applicationContext)))
                // The device offset from AmberUtils is divided by 1000 and turned into text by
                // appending it to blank.
                mpEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fx"), StringBody(blank + mAmberUtils.getDeviceOffset(applicationContext) / 1000))
                mpEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f~"), StringBody(mAmberUtils.gettimezone(applicationContext)))
                mpEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~|")))
                mpEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~s"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f|")))
                mpEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~r"), StringBody(mAmberUtils.getDeviceTimeStamp()))
                post.setEntity(mpEntity)
                val responseHandler = BasicResponseHandler()
                // BasicResponseHandler returns the body as a string and throws for an error HTTP
                // status, which the catch below turns into a false result.
                responseValue = mHttpClient.execute(post, responseHandler) as String
                // Any reply that is not blank counts as success here; onPostExecute still checks
                // the status field inside the JSON.
                if (responseValue != null && !responseValue!!.equals(blank, ignoreCase = true)) {
                    return true
                }
            } catch (e: Exception) {
            }

            // Reached on a blank reply or any exception, including a null mUserBitmap or a network
            // failure.
            return false
        }

        override fun onPostExecute(resp: Boolean?) {
            // Every path below clears saveStatus and dismisses the dialog, so the screen never
            // stays locked after an upload.
            if (resp!!) {
                try {
                    val jsonrootobject = JSONObject(responseValue)
                    // The status field is compared exactly against the expected value; any other
                    // status shows the server's reason in a toast.
                    if (mAmberUtils.hasStringForKey(jsonrootobject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        val editor = settings.edit()
                        // Stores the reference returned for the uploaded image as the draft image,
                        // so SaveCarInfoTask sends it and copysharedValues later commits it.
                        editor.putString(mAmberUtils.getSP_CAR_DUP_IMAGE(), mAmberUtils.hasStringForKey(jsonrootobject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{}")))
                        editor.commit()
                        saveStatus = false
                        if (mProgressHUD != null)
                            mProgressHUD!!.dismiss()
                        // saveStatus is cleared and this dialog dismissed first, so
                        // SaveCarInfoTask.onPreExecute sees false and shows its own dialog.
                        async_carinfo = SaveCarInfoTask().execute(blank)
                    } else {
                        saveStatus = false
                        if (mProgressHUD != null)
                            mProgressHUD!!.dismiss()
                        // The JSON key looked up for the reason is taken from the tst_Reason
                        // string resource.
                        Toast.makeText(applicationContext, mAmberUtils.hasStringForKey(jsonrootobject, resources.getString(R.string.tst_Reason)) + blank, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    saveStatus = false
                    if (mProgressHUD != null)
                        mProgressHUD!!.dismiss()
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_Error_In_Image_Uploading), Toast.LENGTH_SHORT).show()
                }

            } else {
                saveStatus = false
                if (mProgressHUD != null)
                    mProgressHUD!!.dismiss()
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Error_In_Image_Uploading), Toast.LENGTH_SHORT).show()
            }

        }

    }

    /**
     * Async Task for update the car info to server
     */
    inner class SaveCarInfoTask : AsyncTask<String, Void, Boolean>() {
        /**
         * Each execution is a new task instance, so keys and values start empty and do not collect
         * entries across Save taps.
         */
        private var mProgressHUD: ProgressHUD? = null
        /**
         * Parallel lists: the value at each index belongs to the key at the same index, so adds
         * must always come in key-then-value pairs.
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {
            // saveStatus is true only while an image upload's progress dialog is on screen.
            if (!saveStatus) {
                mProgressHUD = ProgressHUD.show(this@Activity_CarEdit, resources.getString(R.string.str_Loading_dot), true, false)
                mProgressHUD!!.setCancelable(false)
            }
        }

        override fun doInBackground(vararg params: String): Boolean? {
            // Tag used for the log lines of this task.
            val TAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst")
            // Every value is built as ENTER plus the setting, which turns each entry into a String
            // for the values list.
            val ENTER = blank
            try {
                // The first three pairs carry the tokens and VIN number from findViews; the rest
                // come from the draft keys except colour.
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(ENTER + AccessToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(ENTER + VinNumber)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(ENTER + UserToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{x"))
                values.add(ENTER + settings.getString(mAmberUtils.getSP_CAR_DUP_NAME(), blank))
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{z"))
                values.add(ENTER + settings.getString(mAmberUtils.getSP_CAR_DUP_BRAND(), blank))
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{{"))
                values.add(ENTER + settings.getString(mAmberUtils.getSP_CAR_DUP_MODEL(), blank))
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzy"))
                values.add(ENTER + settings.getString(mAmberUtils.getSP_CAR_DUP_TRIM(), blank))
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~"))
                values.add(ENTER + settings.getString(mAmberUtils.getSP_CAR_DUP_YEAR(), blank))
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}"))
                values.add(ENTER + settings.getString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE(), blank))
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{t"))
                values.add(ENTER + settings.getString(mAmberUtils.getSP_CAR_DUP_PLATENO(), blank))
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr|"))
                values.add(ENTER + settings.getString(mAmberUtils.getSP_CAR_DUP_SEATCAPACITY(), blank))
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z}}"))
                values.add(ENTER + settings.getString(mAmberUtils.getSP_CAR_DUP_VINNO(), blank))
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{u"))
                values.add(ENTER + settings.getString(mAmberUtils.getSP_CAR_DUP_FUELTYPE(), blank))
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr\u007f"))
                values.add(ENTER + settings.getString(mAmberUtils.getSP_CAR_DUP_IMAGE(), blank))
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxp~"))
                // Colour is the only field read from the EditText instead of the draft key, so it
                // is sent untrimmed even though the draft key holds trimmed text.
                values.add(edt_veh_color.getText().toString())
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // The language setting goes along with the car details.
                values.add(ENTER + settings.getString(mAmberUtils.getLANGUAGE(), blank))

                // PostDataHelper posts the key/value pairs to the trimmed add-car-info URL and
                // returns the reply body, or null.
                val poster = PostDataHelper(keys, values, applicationContext)
                val responses = poster.postData(mAmberUtils.getCAR_ADDCARINFO().trim { it <= ' ' })
                mAmberUtils.Logcats(TAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuz|") + responses)

                // A null reply skips parsing and gives false; a reply that is not JSON, or lacks
                // the status key, throws into the catch and also gives false.
                if (responses != null) {
                    mAmberUtils.Logcats(TAG, responses)
                    val jsonObj = JSONObject(responses)

                    // Unlike ImageUploadTask, this status check ignores case.
                    if (jsonObj.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        return true
                    }
                }
            } catch (e: Exception) {
            }

            // Reached for a null reply, a status other than the expected value, or any exception.
            return false
        }

        override fun onPostExecute(result: Boolean?) {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xuzs"))
            // When an image upload ran first this dialog is the one shown in onPreExecute after
            // saveStatus was cleared; it is dismissed before the result is acted on.
            if (mProgressHUD != null)
                mProgressHUD!!.dismiss()
            // On success the drafts are committed and the screen closes; on failure nothing is
            // shown and the user stays on the form with the drafts intact.
            if (result!!) {
                saveStatus = false
                copysharedValues()
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Updated_Successfully), Toast.LENGTH_SHORT).show()
                // finish runs after copysharedValues has committed synchronously, so the next
                // screen reads the committed values.
                finish()
            }

        }
    }
}
