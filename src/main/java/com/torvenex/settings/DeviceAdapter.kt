/*
 * Shows the user's registered devices in a list and lets each one be deactivated. DeviceAdapter
 * binds each HashMap row to a recycled row view and refreshes the device-count label on each bind.
 * A row's deactivate button either hands off to AmberUtils.TraceCommandAlert or opens a password
 * dialog. A confirmed password runs PasswordCheck; on success, PasswordCheck starts
 * DeActivateTask, which removes the row and shows a result dialog whose QR area can be saved
 * through saveBitmap. Both tasks share the adapter's settings, UserToken and mProgressHUD, so each
 * task's onPostExecute dismisses the spinner its own onPreExecute showed.
 */
package com.torvenex.settings

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import com.squareup.picasso.Picasso

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * toplist is the data source and is changed in place when a device is removed; tv_connecteddevice
 * is the external label that shows the list size.
 */
class DeviceAdapter(internal var context: Context, internal var toplist: ArrayList<HashMap<String, String>>, internal var tv_connecteddevice: TextView) : BaseAdapter() {
    internal var mInflater: LayoutInflater
    private var mProgressHUD: ProgressHUD? = null
    /**
     * Running file-name counter for saveBitmap; it lives as long as the adapter, so later saves
     * start from the last number used.
     */
    internal var i = 0
    internal var format_fulldate = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
    internal var format_date = SimpleDateFormat(StringDecryptor.decrypt("u|r}"))
    internal var UserToken = StringDecryptor.decrypt("}z{")
    private val settings: SharedPreferences

    val picasso = Picasso.get()
    val mAmberUtils = AmberUtils()

    init {
        this.mInflater = LayoutInflater.from(this.context)
        settings = this.context.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // The stored user token is appended to the field's initial prefix; when no token is
        // stored, the prefix itself is used as the fallback and appended.
        UserToken = UserToken + settings.getString(mAmberUtils.getUSERTOKEN(), UserToken)
    }

    override fun getCount(): Int {
        return toplist.size
    }

    override fun getItem(position: Int): HashMap<String, String> {
        return toplist[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        var holder: ViewHolder
        // The count label is rewritten on every bind, so it follows toplist.size without a
        // separate observer.
        tv_connecteddevice!!.text = toplist.size.toString() + StringDecryptor.decrypt("}z{")
        // A null convertView means a new row: inflate it and cache its child views in a ViewHolder
        // tag; otherwise reuse the cached holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_account_setting, null)
            holder = ViewHolder()
            holder.tv_device_id = convertView!!.findViewById(R.id.tv_device_id) as TextView
            holder.tv_activate_date = convertView!!.findViewById(R.id.tv_activate_date) as TextView
            holder.tv_connect_car = convertView!!.findViewById(R.id.tv_connect_car) as TextView
            holder.tv_deactivate = convertView!!.findViewById(R.id.tv_deactivate) as TextView
            holder.tv_device_type = convertView!!.findViewById(R.id.tv_device_type) as TextView
            holder.tv_imei_type = convertView!!.findViewById(R.id.tv_imei_type) as TextView
            holder.tv_model_type = convertView!!.findViewById(R.id.tv_model_type) as TextView
            convertView!!.tag = holder

        } else {
            holder = convertView!!.tag as ViewHolder
        }
        val obj = getItem(position)
        // Each field uses !!, so a row map missing one of these keys throws here instead of
        // showing a blank.
        holder.tv_device_id!!.text = obj[StringDecryptor.decrypt("us{y")]!!
        holder.tv_connect_car!!.text = obj[StringDecryptor.decrypt("us{x")]!!

        holder.tv_device_type!!.text = obj[StringDecryptor.decrypt("}{w}x")]!!

        holder.tv_imei_type!!.text = obj[StringDecryptor.decrypt("uxp|")]!!
        holder.tv_model_type!!.text = obj[StringDecryptor.decrypt("}ywy{")]!!

        // When the activation value differs from the sentinel constant it is parsed with the full
        // format and shown with the short one; a ParseException leaves dateObj null, so the label
        // is cleared.
        if (obj[StringDecryptor.decrypt("}{wuy")]!! != StringDecryptor.decrypt("}z{")) {
            var dateObj: Date? = null
            try {
                dateObj = format_fulldate.parse(obj[StringDecryptor.decrypt("}{wuy")]!!)

            } catch (e: ParseException) {
            }

            holder.tv_activate_date!!.text = if (dateObj != null) format_date!!.format(dateObj) else ""
        } else {
            holder.tv_activate_date!!.text = ""
        }

        // The listener is re-set on each bind, so it captures the obj and position of the row
        // currently shown in this recycled view.
        holder.tv_deactivate!!.setOnClickListener {
            // When the stored subscription flag equals the given constant, deactivation is
            // replaced by the alert; if the flag is missing, the comparison uses the default
            // value.
            if (settings.getString(mAmberUtils.getSUBSCRIPTIONMANAGEMENTFLAG(), StringDecryptor.decrypt("u\u007fw{")) == StringDecryptor.decrypt("uyr\u007f")) {
                mAmberUtils.TraceCommandAlert(context, settings)
            } else {

                val dialog = Dialog(context)
                dialog.setContentView(R.layout.deactivate_device)
                val dialogBtn_OK = dialog.findViewById<View>(R.id.tv_yes) as TextView
                val dialogBtn_cancel = dialog.findViewById<View>(R.id.tv_cancel) as TextView
                val passwordCheck = dialog.findViewById<View>(R.id.pw_check) as EditText
                dialogBtn_cancel.setOnClickListener { dialog.dismiss() }
                dialogBtn_OK.setOnClickListener {
                    // An empty password shows the login_pwd toast and keeps the dialog open.
                    if (passwordCheck.text.toString().length > 0) {
                        dialog.dismiss()
                        val mPasswordChk = PasswordCheck(dialog, context)
                        // Argument order matters: PasswordCheck reads arg0[0] as the device id,
                        // arg0[1] as the row position and arg0[2] as the password.
                        mPasswordChk.execute(obj[StringDecryptor.decrypt("us{y")]!!, position.toString(), passwordCheck.text.toString())
                    } else {
                        Toast.makeText(context, context.resources.getString(R.string.login_pwd), Toast.LENGTH_SHORT).show()
                    }
                }
                dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.show()
            }

        }
        return convertView
    }

    fun saveBitmap(dialog: Dialog, layout: View) {
        // Enables the drawing cache so the layout's current rendering can be taken as a Bitmap
        // without drawing it again.
        layout.isDrawingCacheEnabled = true
        val bitmap = layout.drawingCache

        val state = Environment.getExternalStorageState()
        // Writes only when the external storage state matches the expected constant; otherwise
        // nothing is saved and the dialog stays open.
        if (StringDecryptor.decrypt("~\u007fr|") == state) {
            val root = Environment.getExternalStorageDirectory().absolutePath + StringDecryptor.decrypt("}ywyx")
            val myDir = File(root)
            myDir.mkdirs()
            // The name is prefix + i + suffix; for example, if names for i = 0 and 1 already
            // exist, the loop below stops at i = 2.
            val fname = StringDecryptor.decrypt("}ywy\u007f") + i + StringDecryptor.decrypt("}{wz|")
            var file = File(myDir, fname)
            // Step the counter until the file name is free
            while (file.exists()) {
                i++
                val fname = StringDecryptor.decrypt("}ywy\u007f") + i + StringDecryptor.decrypt("}{wz|")
                file = File(myDir, fname)

            }
            // Checks that the directory is writable before opening a stream.
            if (!file.exists() && myDir.canWrite()) {
                try {

                    // Append mode makes no difference here because the loop above guarantees the
                    // file does not exist yet.
                    val out = FileOutputStream(file, true)
                    // PNG is lossless, so the quality argument 90 is ignored by Bitmap.compress.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
                    out.flush()
                    out.close()
                    // Also adds the bitmap to the system image store with the given title and
                    // description.
                    MediaStore.Images.Media.insertImage(context.contentResolver, bitmap,
                            StringDecryptor.decrypt("}ywy~"), StringDecryptor.decrypt("}ywy}"))
                    // Dismisses the dialog and advances the counter only after a successful write;
                    // an IOException is swallowed, leaving the dialog open and i unchanged.
                    dialog.dismiss()
                    i++
                } catch (e: IOException) {
                }

            }
        }
    }


    /**
     * Caches a row's child views so getView does not call findViewById again when it reuses a row.
     */
    inner class ViewHolder {
        internal var tv_device_id: TextView? = null
        internal var tv_activate_date: TextView? = null
        internal var tv_connect_car: TextView? = null
        internal var tv_deactivate: TextView? = null
        internal var tv_device_type: TextView? = null
        internal var tv_imei_type: TextView? = null
        internal var tv_model_type: TextView? = null
    }

    internal inner class PasswordCheck(internal var dialog: DialogInterface, internal var context: Context) : AsyncTask<String, Void, Boolean>() {
        internal var obj: JSONObject? = null
        /**
         * Starts as a constant, then doInBackground replaces it with the device id so
         * onPostExecute can pass it on.
         */
        internal var token: String
        internal var devPos = -1

        init {
            this.token = StringDecryptor.decrypt("}z{")
        }

        override fun onPreExecute() {
            // Stored in the adapter-wide field, which DeActivateTask also overwrites; the tasks
            // run one after another, so each one dismisses the spinner it showed.
            mProgressHUD = ProgressHUD.show(context, context.resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg arg0: String): Boolean? {
            var bool = false
            var response: String

            var pdh: PostDataHelper
            try {
                val varname = StringDecryptor.decrypt("}z{")
                // key and values are parallel lists, so each key pairs with the value at the same
                // index; the order of the add calls keeps them aligned.
                val key = ArrayList<String>()
                val values = ArrayList<String>()
                key.add(StringDecryptor.decrypt("us{y"))
                values.add(arg0[0])
                this.token = arg0[0]
                // A non-numeric position throws, which the catch below turns into a false result.
                devPos = arg0[1].toInt()
                key.add(StringDecryptor.decrypt("usz~"))
                values.add(UserToken)
                key.add(StringDecryptor.decrypt("}{u{\u007f"))
                values.add(arg0[2])
                key.add(StringDecryptor.decrypt("urrx"))
                values.add(varname + settings.getString(mAmberUtils.getLANGUAGE(), varname))

                pdh = PostDataHelper(key, values, context.applicationContext)
                val url = mAmberUtils.getPASSWORD_CHECK()
                response = pdh.postData(url.trim { it <= ' ' })
                mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), response)

                if (response != null) {
                    this.obj = JSONObject(response)
                    if (this.obj != null) {
                        // The status field is compared case-insensitively; any other value, a null
                        // response or any exception leaves bool false.
                        if (mAmberUtils.hasStringForKey(this.obj!!, StringDecryptor.decrypt("uszt")).equals(StringDecryptor.decrypt("u\u007fw{"), true))
                            bool = true
                        else
                            bool = false
                    }
                }
            } catch (e: Exception) {
            }

            return bool
        }

        override fun onPostExecute(result: Boolean?) {
            try {
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }
                if (result!!) {
                    // A verified password chains straight into deactivation, passing the device id
                    // and the position string.
                    DeActivateTask(dialog).execute(token, devPos.toString() + StringDecryptor.decrypt("}z{"))
                } else {
                    // Shows the server's message; if no response was parsed, obj is null and the
                    // catch suppresses the toast.
                    Toast.makeText(context, obj!!.getString(StringDecryptor.decrypt("y{vx")), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
            }

        }
    }

    internal inner class DeActivateTask(internal var dialog: DialogInterface?) : AsyncTask<String, Void, Boolean>() {
        internal var obj: JSONObject? = null
        internal var devPos = -1
        /**
         * Holds the text shown on failure: the server's message field or the exception's text.
         */
        internal var error = StringDecryptor.decrypt("}z{")

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(context, context.resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg arg0: String): Boolean? {
            var bool = false
            var response: String

            var pdh: PostDataHelper
            try {
                val varname = StringDecryptor.decrypt("}z{")
                val key = ArrayList<String>()
                val values = ArrayList<String>()
                key.add(StringDecryptor.decrypt("us{y"))
                values.add(arg0[0])
                devPos = arg0[1].toInt()
                key.add(StringDecryptor.decrypt("usz~"))
                values.add(UserToken)
                key.add(StringDecryptor.decrypt("urrx"))
                values.add(varname + settings.getString(mAmberUtils.getLANGUAGE(), varname))

                pdh = PostDataHelper(key, values, context.applicationContext)
                val url = mAmberUtils.getACCOUNT_DEACTIVATE()
                response = pdh.postData(url.trim { it <= ' ' })
                mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), response)
                if (response != null) {
                    this.obj = JSONObject(response)
                    if (this.obj != null) {

                        if (mAmberUtils.hasStringForKey(this.obj!!, StringDecryptor.decrypt("uszt")).equals(StringDecryptor.decrypt("u\u007fw{"), true)) {
                            bool = true
                        } else {
                            bool = false
                            error = mAmberUtils.hasStringForKey(obj!!, StringDecryptor.decrypt("y{vx"))

                        }
                    }
                }
            } catch (e: Exception) {
                // Network or JSON failures are reported to the user through this text instead of
                // being dropped.
                error = e.toString()
            }

            return bool
        }

        override fun onPostExecute(result: Boolean?) {

            try {
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }
                if (result!!) {
                    // Removes the row by the position captured when its button was clicked;
                    // notifyDataSetChanged then redraws the list.
                    toplist.removeAt(devPos)
                    notifyDataSetChanged()
                    if (dialog != null) {
                        // Cancels the password dialog that was passed down from PasswordCheck.
                        dialog!!.cancel()
                    }
                    tv_connecteddevice!!.text = toplist.size.toString() + StringDecryptor.decrypt("}z{")
                    // A new local dialog shows the result; it shadows the dialog field for the
                    // rest of this block.
                    val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
                    dialog.setContentView(R.layout.layout_deactviate)
                    dialog.setTitle(StringDecryptor.decrypt("}z{"))
                    val txt__deviceid = dialog.findViewById<View>(R.id.txt_deviceid) as TextView
                    val img_qrimage = dialog.findViewById<View>(R.id.img_qrimage) as ImageView
                    val llt_save = dialog.findViewById<View>(R.id.llt_continue)

                    try {
                        val layout_qr = llt_save as LinearLayout
                        val layout_back = dialog.findViewById<View>(R.id.layout_qrbg) as LinearLayout

                        try {
                            txt__deviceid.text = context.resources.getString(R.string.str_DeviceId) + obj!!.getString(StringDecryptor.decrypt("us{y"))
                            // The QR image is loaded with Picasso only when the response's image
                            // string is non-empty; a missing key throws JSONException, which is
                            // caught, and the dialog still shows.
                            if (obj!!.getString(StringDecryptor.decrypt("}yt}|")).length != 0) {

                                picasso!!.load(obj!!.getString(StringDecryptor.decrypt("}yt}|"))).into(img_qrimage)
                            }
                        } catch (e: JSONException) {

                            e.printStackTrace()
                        }

                        // Tapping the save area renders layout_back, the QR background layout, to
                        // a PNG through saveBitmap.
                        layout_qr.setOnClickListener { saveBitmap(dialog, layout_back) }

                        dialog.show()

                    } catch (e: Exception) {
                    }

                } else {
                    Toast.makeText(context, error, Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
            }

        }

    }

    fun DeactivateAlert(context: Context) {



    }
}
