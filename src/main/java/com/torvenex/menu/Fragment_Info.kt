/*
 * Manages a profile screen with a name, a round profile picture and a header image, all kept in
 * shared preferences and synced with a server. onCreateView reads the tokens from preferences,
 * shows the cached name and starts GetImageTask, which fetches the current name and image URLs and
 * loads them with Picasso. Tapping the picture opens a camera or gallery chooser; the result is
 * written to a temp file, cropped through CropImage, and sent by ImageNameUploadTask, whose
 * success starts NameUploadTask with the image value the server returned. A name edit returns
 * through ChangeName and goes to NameUploadTask directly, unless a cropped image is still being
 * uploaded, as tracked by imageChanged.
 */
package com.torvenex.menu

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.renrafen.utils.CircularImageView
import com.renrafen.utils.MyTextView
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.LogStub
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.crop.CropImage
import com.torvenex.settings.ChangeName
import com.torvenex.settings.ReminderList
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.ContentType
import org.apache.http.entity.mime.MIME
import org.apache.http.entity.mime.MultipartEntityBuilder
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.HttpConnectionParams
import org.apache.http.util.EntityUtils
import org.json.JSONObject

/**
 * Must be hosted by MainActivity, because onCreateView casts activity to that class to select and
 * style tab 4.
 */
class Fragment_Info : Fragment() {

    /**
     * Opened with mAmberUtils.getPreferenceName() in private mode in both onCreate and
     * onCreateView; every task reads its request values from it and commits the server's answers
     * back to it.
     */
    private var settings: SharedPreferences? = null
    val mAmberUtils = AmberUtils()

    private var tv_name: MyTextView? = null
    private var img_profile: CircularImageView? = null
    private var btn_save: MyTextView? = null

    /**
     * Image source chooser built by captureImageInitialization; the img_profile click handler
     * calls show() on it without a null check.
     */
    private var dialog: AlertDialog? = null
    /**
     * Image being edited: the gallery and camera results write to it, startCropImage passes its
     * path to CropImage, the crop result is decoded from it, and ImageNameUploadTask uploads its
     * absolute path as the file part.
     */
    private var mFileTemp: File? = null
    internal var str_lat: String? = null
    internal var str_long: String? = null

    protected var locationManager: LocationManager? = null
    protected var locationListener: LocationListener? = null

    /**
     * Handles to started tasks; onDestroy reads async_ImageNameUploadTask to cancel an upload that
     * is still running.
     */
    private var async_NameUploadTask: AsyncTask<String, Void, Boolean>? = null
    private var async_ImageNameUploadTask: AsyncTask<Void, Void, Boolean>? = null
    private var async_getImageTask: AsyncTask<Void, Void, Boolean>? = null

    /**
     * True from the moment a crop result arrives until ImageNameUploadTask finishes; while it is
     * true, a name edit does not start its own NameUploadTask.
     */
    internal var imageChanged = false
    internal var nameChanged = false

    /**
     * Replaced in onCreateView with values from preferences before any task starts; the three
     * tasks read these fields on their background threads.
     */
    private var AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    private var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
    private var VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

    internal lateinit var img_car_header: ImageView

    /**
     * Bitmap decoded from the cropped file and shown in img_car_header before the upload starts.
     */
    internal var mUserBitmap: Bitmap? = null
    /**
     * Set true when an image upload starts and false when the upload fails or the server rejects
     * it.
     */
    internal var saveStatus = false
    val picasso: Picasso = Picasso.get()
    internal var format = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

    /**
     * Sets up the options menu only; views, tokens and tasks are set up in onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settings = activity!!.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

        // Joining the stored category to a prefix string gives a non-null String even when the key
        // is missing, so the comparison cannot fail on null.
        if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings!!.getString(mAmberUtils.getDEVICECATEGORY(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
            setHasOptionsMenu(false)

        } else {
            setHasOptionsMenu(true)
        }

    }

    /**
     * This fragment inflates no menu of its own; it changes the first item of the menu the host
     * has already built.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // getItem(0) throws when the menu is empty, so the host must add at least one item before
        // this call.
        val item = menu.getItem(0)
        item?.isVisible = true

        item?.setIcon(R.drawable.reminder)
        val icon = item?.icon
        if (icon != null) {
            // mutate() gives this item its own drawable state, so the white tint does not spread
            // to other users of the reminder drawable.
            icon.mutate()
            icon.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated without a parent, so layout parameters come from the container the fragment
        // manager attaches the view to.
        val view = inflater.inflate(R.layout.fragment_profile_info, null)

        settings = activity!!.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

        // When the vehicle info flag holds the given value, only the alert is shown; the views,
        // listeners, chooser and fetch below are never set up, so tv_name, img_profile and dialog
        // stay null.
        if (settings!!.getString(mAmberUtils.getVEHICLEINFOFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
            mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            return view

        }

        tv_name = view.findViewById<View>(R.id.tv_name) as MyTextView
        btn_save = view.findViewById<View>(R.id.btn_save) as MyTextView
        img_profile = view.findViewById<View>(R.id.img_profile) as CircularImageView
        img_car_header = view.findViewById<View>(R.id.img_car_header) as ImageView

        img_profile!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // Cleared each time the chooser opens; it becomes true again only when a crop
                // result comes back.
                imageChanged = false

                val state = Environment.getExternalStorageState()

                // When the storage state equals the string from ic901dmpd6mavaekekqhjnmqm7, the
                // temp file is put at the external storage root, otherwise under the app's
                // internal files directory; the gallery and camera results replace this with a
                // path from getAlbumStorageDir.
                if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") == state) {
                    mFileTemp = File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME)
                } else {
                    mFileTemp = File(activity!!.filesDir, TEMP_PHOTO_FILE_NAME)
                }

                dialog!!.show()

            }
        })
        tv_name!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                nameChanged = false
                // ChangeName receives the current name and a boolean flag and answers under
                // CHANGE_NAME, which onActivityResult turns into an upload.
                val intent = Intent(activity, ChangeName::class.java)

                val ProfileName = tv_name!!.text.toString()
                intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ProfileName)
                intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), true)
                startActivityForResult(intent, CHANGE_NAME)

            }
        })
        btn_save!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                nameChanged = false
                // The save button starts the same name editing flow as tapping the name.
                val intent = Intent(activity, ChangeName::class.java)

                val ProfileName = tv_name!!.text.toString()
                intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ProfileName)
                intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), true)
                startActivityForResult(intent, CHANGE_NAME)

            }
        })

        // Tokens are loaded before GetImageTask starts and before any upload can run, since every
        // request sends AccessToken, UserToken and VinNumber.
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") )
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") )


        VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings!!.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") )

        // Builds dialog; img_profile can only be tapped once this view is returned, so the chooser
        // exists before its first use.
        captureImageInitialization()

        // Shows the cached name right away; GetImageTask overwrites it when the server answers.
        tv_name!!.text = settings!!.getString(mAmberUtils.getSP_FAMILY_PROFILE_NAME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") )

        async_getImageTask = GetImageTask().execute()

        val owner: MainActivity?
        owner = activity as MainActivity
        // Index 4 is passed to both host calls so the tab bar marks and styles this screen.
        owner?.getTabselect(4)
        owner?.setTabBarBg(4)

        // The help screen is shown only the first time
        if (!settings!!.getBoolean(mAmberUtils.getHELP4(), false)) {


            // A full-screen translucent dialog lays the help image over the screen.
            var helpdia: Dialog? = null
            helpdia = context?.let { Dialog(it, android.R.style.Theme_Translucent_NoTitleBar) }

            val layoutInflaterAndroid = getLayoutInflater(savedInstanceState)
            val promptsView = layoutInflaterAndroid
                    .inflate(R.layout.helpscreen1, null)
            helpdia?.setContentView(promptsView)
            helpdia?.show()
            // The flag is committed just after show(), so the help screen is not shown again on
            // later visits, whether or not the user dismisses it.
            settings!!.edit().putBoolean(mAmberUtils.getHELP4(), true).commit()

            val rltHelp = promptsView.findViewById<View>(R.id.rlt_help1) as RelativeLayout

            val img_banner = promptsView.findViewById<View>(R.id.img_banner) as ImageView

            val lang = settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))


            // Picks the Spanish, Russian or default banner from the stored language value; any
            // value that matches neither string gets the default.
            if (lang == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {

                img_banner.setBackgroundResource(R.drawable.help_carinfo_spanish)

            } else if (lang == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {

                img_banner.setBackgroundResource(R.drawable.help_carinfo_ru)


            } else {

                img_banner.setBackgroundResource(R.drawable.help_carinfo)


            }


            // A tap anywhere on the help layout closes it.
            rltHelp.setOnClickListener { helpdia?.dismiss() }

        }

        return view
    }

    /**
     * Returns the superclass result for every item, including action_settings, after handling it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == R.id.action_settings) {

            // ReminderList opens only when the service reminders flag differs from the given
            // value; otherwise the alert from mAmberUtils is shown.
            if (settings!!.getString(mAmberUtils.getSERVICEREMINDERSFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {

                startActivity(Intent(activity, ReminderList::class.java))
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }

        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Builds the chooser once per view; index 0 of the item array runs takePicture and index 1
     * runs openGallery, so reordering the array swaps the actions.
     */
    private fun captureImageInitialization() {

        val imagecapture = resources.getString(R.string.str_Take_from_camera)
        val selectgallery = resources.getString(R.string.str_Select_from_gallery)
        val item = arrayOf(imagecapture, selectgallery)

        val adapter = ArrayAdapter(
                activity!!,
                android.R.layout.select_dialog_item, item)

        val builder = AlertDialog.Builder(activity)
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
     * Launches the gallery picker only when both permissions are granted: if the first is missing
     * both are requested, if only the second is missing just that one is requested, and in either
     * case the method stops and the user has to choose again after granting.
     */
    private fun openGallery() {

        val firstPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        val permissionChecked: Int
        try {
            permissionChecked = ContextCompat.checkSelfPermission(
                    activity!!, firstPermission)
        } catch (e: ActivityNotFoundException) {
            // A failed permission check leaves without asking for anything.
            return
        }

        val secondPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        try {
            if (permissionChecked != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity!!, arrayOf(firstPermission, secondPermission), 0)
            } else {
                if (ContextCompat.checkSelfPermission(activity!!, secondPermission)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(activity!!, arrayOf(secondPermission), 0)

                } else {
                    val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    intent.type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    // The pick comes back to onActivityResult under REQUEST_CODE_GALLERY; if no
                    // app can handle the intent, the catch below ends the call quietly.
                    startActivityForResult(intent, REQUEST_CODE_GALLERY)
                }
            }
        } catch (e: ActivityNotFoundException) {

        }

    }

    /**
     * Requires mFileTemp to be set; CropImage edits that file at a 40:30 (4:3) aspect ratio with
     * scaling on and answers under REQUEST_CODE_CROP_IMAGE.
     */
    private fun startCropImage() {

        val intent = Intent(activity!!, CropImage::class.java)
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp!!.path)
        intent.putExtra(CropImage.SCALE, true)

        intent.putExtra(CropImage.ASPECT_X, 40)
        intent.putExtra(CropImage.ASPECT_Y, 30)
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)

    }

    /**
     * Any result other than RESULT_OK, a cancel for example, returns at once, before the
     * superclass is called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == REQUEST_CODE_GALLERY) {

            try {

                var inputStream: InputStream? = null

                // With no URI the output file is still created empty and the crop still starts;
                // any exception during the copy skips the crop with no message.
                val uri = data!!.data
                if (uri != null) {
                    inputStream = activity!!.contentResolver.openInputStream(uri)
                }

                // The album directory path is joined to TEMP_PHOTO_FILE_NAME by a string from
                // ic901dmpd6mavaekekqhjnmqm7, so each pick overwrites the previous temp file.
                val path = (getAlbumStorageDir(activity!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))).absolutePath + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + TEMP_PHOTO_FILE_NAME
                mFileTemp = File(path)

                // Both streams are closed after the copy, since copyStream leaves closing to its
                // caller.
                val fileOutputStream = FileOutputStream(mFileTemp!!)
                if (inputStream != null) {
                    copyStream(inputStream, fileOutputStream)
                }
                fileOutputStream.close()
                inputStream?.close()

                startCropImage()

            } catch (e: Exception) {

            }


        } else if (requestCode == REQUEST_CODE_TAKE_PICTURE) {

            val extras = data!!.extras
            // Takes the bitmap from the result extras under a key from ic901dmpd6mavaekekqhjnmqm7,
            // so only what the camera app places there is used.
            val imgBitmap = extras!!.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as Bitmap
            val height = imgBitmap.height
            val width = imgBitmap.width
            // Scales to a width of 512 and keeps the aspect ratio: a 160x120 bitmap gets factor
            // 3.2 and becomes 512x384.
            val scaleFactor = 512.0 / width.toDouble()
            val scaledWidth = 512
            val scaledHeight = (height * scaleFactor).toInt()
            val newMapBitmap = Bitmap.createScaledBitmap(imgBitmap, scaledWidth, scaledHeight, true)
            val path = (getAlbumStorageDir(activity!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))).absolutePath + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + TEMP_PHOTO_FILE_NAME
            mFileTemp = File(path)

            try {
                val fos = FileOutputStream(mFileTemp!!)
                // Saved as JPEG at quality 100 so the crop step starts from the least lossy file;
                // an IOException skips the crop.
                newMapBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)

                fos.flush()
                fos.close()


                startCropImage()
            } catch (e: IOException) {

            }

        } else if (requestCode == CHANGE_NAME) {
            // The new name is shown at once; it reaches the server either through the
            // NameUploadTask started here or, while an image upload runs, through the
            // NameUploadTask that the upload starts, which reads tv_name when it runs.
            if (data != null) {

                tv_name!!.text = data.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                nameChanged = true
                if (!imageChanged) {

                    val task = NameUploadTask()

                    // A name-only save sends back the stored SP_FAMILY_PROFILE_IMAGE value, which
                    // GetImageTask or an earlier save wrote, so the stored image value stays the
                    // same.
                    async_NameUploadTask = task.execute(settings!!.getString(mAmberUtils.getSP_FAMILY_PROFILE_IMAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") ))

                }
            }
        } else if (requestCode == REQUEST_CODE_CROP_IMAGE) {

            // A result with no path returns here, before the superclass is called.
            val path = data!!.getStringExtra(CropImage.IMAGE_PATH) ?: return

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + path)

            // The image is read from mFileTemp; the path CropImage returned is only logged.
            mUserBitmap = BitmapFactory.decodeFile(mFileTemp!!.path)
            imageChanged = true
            img_car_header.setImageBitmap(mUserBitmap)

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + path + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + mFileTemp!!.path)

            // Starts the upload right after the crop; its success starts a NameUploadTask that
            // also sends the current name.
            async_ImageNameUploadTask = ImageNameUploadTask().execute()

        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun takePicture() {
        // Same permission sequence as openGallery, but it ends by starting the intent built below
        // under REQUEST_CODE_TAKE_PICTURE.
        var permissionChecked = 0
        val firstPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        val takePictureIntent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

        try {
            permissionChecked = ContextCompat.checkSelfPermission(activity!!,
                    firstPermission)
        } catch (e: ActivityNotFoundException) {
            return
        }

        val secondPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        try {
            if (permissionChecked != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity!!, arrayOf(firstPermission, secondPermission), 0)
            } else {

                if (ContextCompat.checkSelfPermission(activity!!, secondPermission)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(activity!!, arrayOf(secondPermission), 0)

                } else {
                    startActivityForResult(takePictureIntent, REQUEST_CODE_TAKE_PICTURE)
                }

            }

        } catch (e: ActivityNotFoundException) {

        }

    }


    /**
     * Returns a folder named albumName inside the app's external Pictures directory; mkdirs() also
     * returns false when the folder already exists, and the File is returned whether or not
     * creation succeeded.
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
     * Only the image upload is cancelled here; cancel(true) interrupts its thread, and because
     * AsyncTask skips onPostExecute for a cancelled task, its progress HUD has to be dismissed
     * here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (async_ImageNameUploadTask != null) {

            if (async_ImageNameUploadTask!!.status == AsyncTask.Status.RUNNING) {
                async_ImageNameUploadTask!!.cancel(true)
                (async_ImageNameUploadTask as ImageNameUploadTask).mProgressHUD.dismiss()
            }

        }

    }

    /**
     * Saves the name shown in tv_name, together with the image value passed as params[0], and
     * commits both to preferences once the server accepts them.
     */
    inner class NameUploadTask : AsyncTask<String, Void, Boolean>() {
        internal var context: Context? = null

        private lateinit var mProgressHUD: ProgressHUD

        public override fun onPreExecute() {

            // The HUD cannot be cancelled, which keeps the screen blocked until onPostExecute
            // dismisses it.
            mProgressHUD = ProgressHUD.show(activity!!, resources.getString(R.string.str_Loading_dot), true, true)

            mProgressHUD.setCancelable(false)

        }

        public override fun doInBackground(vararg params: String): Boolean? {


            var postdatares: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            try {

                // Names and values are parallel lists: entry i of one pairs with entry i of the
                // other, so every add must be made to both, in the same order.
                val namevaluepairsgvc = ArrayList<String>()
                val values = ArrayList<String>()

                namevaluepairsgvc.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                values.add(AccessToken)

                namevaluepairsgvc.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                values.add(VinNumber)

                namevaluepairsgvc.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                values.add(UserToken)

                namevaluepairsgvc.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                values.add(tv_name!!.text.toString())

                namevaluepairsgvc.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                values.add(params[0])

                namevaluepairsgvc.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))

                val postDataHelper = PostDataHelper(namevaluepairsgvc, values, activity!!.applicationContext)
                // trim with it <= ' ' strips leading and trailing spaces and control characters
                // from the URL, as Java's String.trim does.
                postdatares = postDataHelper.postData(mAmberUtils.getADD_FAMILYINFO().trim({ it <= ' ' }))
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + postdatares)

                if (postdatares != null) {

                    val resobj = JSONObject(postdatares)

                    // The response counts as accepted only when the field read through
                    // hasStringForKey equals the expected string, ignoring case; any other answer,
                    // a null response or bad JSON returns false.
                    if (mAmberUtils.hasStringForKey(resobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)) {

                        val Es = settings!!.edit()

                        Es.putString(mAmberUtils.getSP_FAMILY_PROFILE_IMAGE(), params[0])
                        // The name is written under both CARNAME and SP_FAMILY_PROFILE_NAME, so
                        // both keys hold the same text after a save.
                        Es.putString(mAmberUtils.getCARNAME(), tv_name!!.getText().toString())
                        Es.putString(mAmberUtils.getSP_FAMILY_PROFILE_NAME(), tv_name!!.getText().toString())
                        Es.commit()

                        return true

                    }

                }

            } catch (e: Exception) {
            }

            return false
        }

        /**
         * The try also catches failures such as the fragment having been detached when activity!!
         * or resources are read.
         */
        override fun onPostExecute(result: Boolean?) {

            try {

                if (mProgressHUD.isShowing) {
                    mProgressHUD.dismiss()
                }

                if (result!!) {

                    // A toast appears only on success; a failed save gives the user no message.
                    Toast.makeText(activity!!, resources.getString(R.string.tst_Successfully_Updated), 1000).show()

                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Uploads the cropped file in mFileTemp as multipart form data with device and account text
     * fields, then reads the server's JSON to decide whether to save the name.
     */
    inner class ImageNameUploadTask : AsyncTask<Void, Void, Boolean>() {

        internal lateinit var mProgressHUD: ProgressHUD
        internal var image: Bitmap? = null
        internal var responseValue: String? = null

        private val hashMap = HashMap<String, String>()

        public override fun onPreExecute() {

            // The HUD cannot be cancelled; it is dismissed in onPostExecute, or in onDestroy if
            // the fragment is destroyed first.
            mProgressHUD = ProgressHUD.show(activity!!, resources.getString(R.string.str_Loading_dot), true, false)

            mProgressHUD.setCancelable(false)

            saveStatus = true
        }


        public override fun doInBackground(vararg params: Void?): Boolean{

            var flag = false

            val client = DefaultHttpClient()

            try {

                val post = HttpPost(mAmberUtils.getUPLOAD_IMAGE())
                // The request header value comes from the AMB_KENOFEND preference, read through
                // settings?. so a null settings sends the text null instead of throwing.
                post.setHeader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings?.getString(mAmberUtils.getAMB_KENOFEND(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") ))

                // The connection timeout is 600000 ms, which is 10 minutes.
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 600000)

                val builder = MultipartEntityBuilder.create()


                hashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + mAmberUtils.getDeviceOffset(activity!!) / 1000)
                hashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), AccessToken)
                hashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), VinNumber)
                hashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), UserToken)
                hashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                hashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.getAndroidID(activity!!))
                hashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + mAmberUtils.getDeviceOffset(activity!!) / 1000)
                hashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.gettimezone(activity!!))
                hashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                hashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7( ""))
                hashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.getDeviceTimeStamp())


                // The file entry is added only when mFileTemp is set, and it is the one entry sent
                // below as a binary part.
                if (mFileTemp != null) {
                    val cameraFile = mFileTemp!!.absolutePath

                    if (cameraFile != null) {
                        hashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), cameraFile)
                    }
                }


                // HashMap keys come back in no fixed order, so the order of parts in the body is
                // not fixed; only the key that matches the string from ic901dmpd6mavaekekqhjnmqm7
                // is sent as a file, and every other key is sent as text.
                for (key in hashMap.keys) {

                    if (key.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)) {
                        val file = File(hashMap[key])
                        val mimeType = ContentType.MULTIPART_FORM_DATA

                        builder.addBinaryBody(key, file, mimeType, file.name)
                    } else {

                        builder.addTextBody(key, hashMap[key], ContentType.create(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), MIME.DEFAULT_CHARSET))
                    }

                    LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), key)
                }


                post.entity = builder.build()

                // memoryClass is the app's heap limit in megabytes; below 25, a garbage collection
                // is asked for before the body is sent.
                val activityManager = activity?.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as ActivityManager
                val memoryClass = activityManager.memoryClass
                if (memoryClass < 25) {
                    System.gc()
                }


                val responsePOST = client.execute(post)
                val resEntity = responsePOST.entity
                responseValue = EntityUtils.toString(resEntity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                // true means only that a response body was read; onPostExecute decides from the
                // JSON whether the upload was accepted.
                flag = true

            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                System.gc()
                flag = false
                // A toast needs a looper thread, so it is shown on the UI thread.
                val act = activity!!
                act.runOnUiThread { Toast.makeText(act, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), Toast.LENGTH_LONG).show() }
            } finally {
                // Runs on every path, releasing the client's connections after success, exception
                // or out of memory.
                client.connectionManager.shutdown()
            }

            return flag

        }

        override fun onPostExecute(resp: Boolean?) {

            mProgressHUD.dismiss()
            // The upload is over, so a later name change is sent on its own again.
            imageChanged = false

            // When flag is false, responseValue was never set, so the upload error toast is shown
            // instead of parsing.
            if (resp!!) {

                try {

                    val resjson = JSONObject(responseValue)



                    // On acceptance, the image value read from the response is passed to
                    // NameUploadTask, which stores it with the current name.
                    if (mAmberUtils.hasStringForKey(resjson, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {

                        async_NameUploadTask = NameUploadTask().execute(mAmberUtils.hasStringForKey(resjson, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))

                    } else {

                       saveStatus=false
                        // The key used to read the reason from the response is taken from a string
                        // resource.
                        Toast.makeText(activity, "" + mAmberUtils.hasStringForKey(resjson, resources.getString(R.string.tst_Reason)) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), Toast.LENGTH_SHORT).show()

                    }



                } catch (e: Exception) {
                }

            } else {
                saveStatus=false
                Toast.makeText(activity, resources.getString(R.string.tst_Error_In_Image_Uploading1), Toast.LENGTH_SHORT).show()

            }

        }
    }


    /**
     * Sets the JVM default locale and the activity base context's configuration to the code from
     * ic901dmpd6mavaekekqhjnmqm7; only resources loaded afterwards use it, so views already on
     * screen keep their text.
     */
    private fun setLocaleSpanish() {

        val langcode = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        val myLocale = Locale(langcode)
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        activity!!.baseContext.resources.updateConfiguration(config, activity!!.baseContext.resources.displayMetrics)

        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), langcode)


    }

    /**
     * Same steps as setLocaleSpanish with a different language code.
     */
    private fun setLocaleEnglish() {

        val langcode = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        val myLocale = Locale(langcode)
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        activity!!.baseContext.resources.updateConfiguration(config, activity!!.baseContext.resources.displayMetrics)
        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), langcode)


    }

    /**
     * Same steps as setLocaleSpanish with a different language code.
     */
    private fun setLocaleRussian() {

        val langcode = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        val myLocale = Locale(langcode)
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        activity!!.baseContext.resources.updateConfiguration(config, activity!!.baseContext.resources.displayMetrics)

        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), langcode)

    }
    /**
     * Fetches the stored name and image URLs from the server, caches the name and header URL in
     * preferences and shows all three on the screen.
     */
    inner class GetImageTask : AsyncTask<Void, Void, Boolean>() {

        internal var imageurl: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        /**
         * Profile image URL; it is only displayed and is not written to preferences.
         */
        internal var prof_imageurl: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        internal var name: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        private var mProgressHUD: ProgressHUD? = null

        public override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(activity!!, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        public override fun doInBackground(vararg params: Void?): Boolean? {

            var postdatares: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val namevaluepairsgvc = ArrayList<String>()
            val values = ArrayList<String>()

            namevaluepairsgvc.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            values.add(AccessToken)

            namevaluepairsgvc.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            values.add(VinNumber)

            namevaluepairsgvc.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            values.add(UserToken)

            namevaluepairsgvc.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))

            // The four fields are sent as the same kind of parallel name and value lists that
            // NameUploadTask uses.
            val postDataHelper = PostDataHelper(namevaluepairsgvc, values, activity!!.applicationContext)
            postdatares = postDataHelper.postData(mAmberUtils.getGET_FAMILYINFO().trim({ it <= ' ' }))
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + postdatares)
            if (postdatares != null) {

                try {

                    val resobj = JSONObject(postdatares)

                    // getString and getJSONObject throw when a key is missing; the catch turns
                    // that into false, so the cached name stays on screen.
                    if (mAmberUtils.hasStringForKey(resobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {

                        val images = resobj.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                        prof_imageurl = images

                        val resobj2 = resobj.getJSONObject(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                        name = resobj2.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        imageurl = resobj2.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))


                        val Es = settings!!.edit()

                        // The header URL is stored under SP_FAMILY_PROFILE_IMAGE, which is the
                        // value a name-only NameUploadTask sends back as params[0].
                        Es.putString(mAmberUtils.getSP_FAMILY_PROFILE_IMAGE(), imageurl)
                        Es.putString(mAmberUtils.getSP_FAMILY_PROFILE_NAME(), name)
                        Es.commit()

                        return true

                    }

                } catch (e: Exception) {
                }
            }
            return false
        }

        override fun onPostExecute(result: Boolean?) {
            // mProgressHUD is set in onPreExecute, which runs on the UI thread before this method,
            // so the !! holds.
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (result!!) {
                tv_name!!.text = name
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + imageurl)

                // Empty URLs are skipped because Picasso's load throws IllegalArgumentException
                // for an empty path.
                if (imageurl.length != 0) {

                    picasso.load(imageurl).into(img_car_header)

                }


                if (prof_imageurl.length != 0) {

                    picasso.load(prof_imageurl).into(img_profile)

                }

            }

        }

    }

    /**
     * The four request codes are distinct so that onActivityResult can route each result; the
     * private setters leave them read-only outside the companion.
     */
    companion object {
        var REQUEST_CODE_GALLERY = 1001
            private set
        var REQUEST_CODE_TAKE_PICTURE = 2001
            private set
        var REQUEST_CODE_CROP_IMAGE = 3001
            private set
        var CHANGE_NAME = 4001
            private set
        /**
         * One fixed file name is used for every temp image, so a new pick or photo replaces the
         * previous file.
         */
        var TEMP_PHOTO_FILE_NAME: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            private set

        /**
         * Copies in 1024-byte chunks until read returns -1 at end of stream; it flushes and closes
         * neither stream, so the caller must close both.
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
    }
}
