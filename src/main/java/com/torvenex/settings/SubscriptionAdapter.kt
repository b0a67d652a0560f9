/*
 * Binds a list of string maps to subscription rows, reformatting stored date fields for display
 * and opening a support web view when a row's renew label is tapped. The caller's list and the
 * connected-device label are shared with DeActivateTask, which posts a deactivation request. On
 * success it removes the row by position, refreshes the count and shows a dialog with a QR image
 * loaded through Picasso. That dialog's continue button calls saveBitmap, which writes the QR
 * layout to external storage as a PNG and adds it to the media gallery. The file counter i lives
 * as long as the adapter.
 */
package com.torvenex.settings

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sos.Support_WebView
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
 * toplist is kept by reference, so removals made by DeActivateTask change the caller's list too.
 */
class SubscriptionAdapter(context: Context, toplist: ArrayList<HashMap<String, String>>, tv_connecteddevice: TextView) : BaseAdapter() {
    internal var context: Context
    internal var toplist: ArrayList<HashMap<String, String>>
    /**
     * stored dates are parsed with this pattern and shown again with format_date.
     */
    internal var format_fulldate = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
    internal var format_date = SimpleDateFormat(StringDecryptor.decrypt("u|r}"))
    /**
     * holds a decrypted prefix; init appends the saved token, and DeActivateTask sends the result.
     */
    internal var UserToken = StringDecryptor.decrypt("}z{")
    private var mProgressHUD: ProgressHUD? = null
    val picasso = Picasso.get()
    val mAmberUtils = AmberUtils()
    internal var mInflater: LayoutInflater
    private val settings: SharedPreferences
    internal var tv_connecteddevice: TextView
    /**
     * numeric suffix for saved image names; it is never reset, so later saves start from the last
     * number used.
     */
    internal var i = 0

    init {
        this.context = context
        this.toplist = toplist
        mInflater = LayoutInflater.from(this.context)
        settings = this.context.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // if no token is saved, the default passed is UserToken itself, so its current value is
        // appended a second time.
        UserToken += settings.getString(mAmberUtils.getUSERTOKEN(), UserToken)
        this.tv_connecteddevice = tv_connecteddevice
    }

    override fun getCount(): Int {
        return toplist.size
    }

    override fun getItem(position: Int): HashMap<String, String> {
        return toplist.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // every bind rewrites the count label from the list size, so a list of 3 rows shows "3"
        // followed by the decrypted suffix.
        tv_connecteddevice.setText(toplist.size.toString() + StringDecryptor.decrypt("}z{"))
        var holder: ViewHolder
        var itemView: View

        // a recycled row already carries its ViewHolder in the tag, so the findViewById lookups
        // only run when a new row is inflated.
        if (convertView == null) {
            itemView = mInflater.inflate(R.layout.row_subscription, null)

            holder = ViewHolder()
            holder.tv_device_id = itemView.findViewById(R.id.tv_device_id) as TextView
            holder.tv_activate_date = itemView.findViewById(R.id.tv_activate_date) as TextView
            holder.tv_connect_car = itemView.findViewById(R.id.tv_connect_car) as TextView
            holder.tv_renewshield = itemView.findViewById(R.id.tv_renewshield) as TextView
            holder.tv_renewdevice = itemView.findViewById(R.id.tv_renewdevice) as TextView
            holder.tv_device_type = itemView.findViewById(R.id.tv_device_type) as TextView
            holder.tv_imei_type = itemView.findViewById(R.id.tv_imei_type) as TextView

            holder.tv_sub_type = itemView.findViewById(R.id.tv_sub_type) as TextView
            holder.tv_ssub_type = itemView.findViewById(R.id.tv_ssub_type) as TextView
            holder.tv_model_type = itemView.findViewById(R.id.tv_model_type) as TextView

            itemView.setTag(holder)
        } else {
            itemView = convertView
            holder = convertView.getTag() as ViewHolder
        }

        val map = getItem(position)
        // each of these keys must be present in the map; a missing key makes `!!` throw
        // NullPointerException during layout.
        holder.tv_device_id!!.setText(map.get(StringDecryptor.decrypt("us{y"))!!)
        holder.tv_connect_car!!.setText(map.get(StringDecryptor.decrypt("us{x"))!!)
        holder.tv_device_type!!.setText(map.get(StringDecryptor.decrypt("}{w}x"))!!)
        holder.tv_imei_type!!.setText(map.get(StringDecryptor.decrypt("uxp|"))!!)
        holder.tv_model_type!!.setText(map.get(StringDecryptor.decrypt("}ywy{"))!!)

        // the sentinel value leaves the field blank; otherwise a parse failure leaves dst null and
        // the raw string is shown unchanged.
        if (map.get(StringDecryptor.decrypt("}{wuy"))!!.toString() != StringDecryptor.decrypt("}z{")) {
            var dst: Date? = null
            try {
                dst = format_fulldate.parse(map.get(StringDecryptor.decrypt("}{wuy"))!!.toString())
            } catch (e: ParseException) {
            }

            holder.tv_activate_date!!.setText(if (dst != null) format_date.format(dst) else map.get(StringDecryptor.decrypt("}{wuy"))!!.toString())
        } else {
            holder.tv_activate_date!!.setText("")
        }

        // same parse-and-reformat steps as the activation date, but the sentinel shows a fixed
        // decrypted label instead of empty text.
        if (map.get(StringDecryptor.decrypt("}yw{{"))!!.toString() != StringDecryptor.decrypt("}z{")) {
            var dst: Date? = null
            try {
                dst = format_fulldate.parse(map.get(StringDecryptor.decrypt("}yw{{"))!!.toString())
            } catch (e: ParseException) {
            }

            holder.tv_sub_type!!.setText(if (dst != null) format_date.format(dst) else map.get(StringDecryptor.decrypt("}yw{{"))!!.toString())
        } else {
            holder.tv_sub_type!!.setText(StringDecryptor.decrypt("}yw{z"))
        }

        if (map.get(StringDecryptor.decrypt("}yw{y"))!!.toString() != StringDecryptor.decrypt("}z{")) {
            var dst: Date? = null
            try {
                dst = format_fulldate.parse(map.get(StringDecryptor.decrypt("}yw{y"))!!.toString())
            } catch (e: ParseException) {
            }

            holder.tv_ssub_type!!.setText(if (dst != null) format_date.format(dst) else map.get(StringDecryptor.decrypt("}yw{y"))!!.toString())
        } else {
            holder.tv_ssub_type!!.setText(StringDecryptor.decrypt("}yw{z"))
        }

        // visibility is set on every bind because a recycled row may still be GONE from the row it
        // showed before.
        holder.tv_renewshield!!.setVisibility(View.VISIBLE);
        // there is no `!!` here, so a missing key becomes the text "null", fails the match, and
        // leaves the button visible.
        if (map.get(StringDecryptor.decrypt("}yw{x")).toString() == StringDecryptor.decrypt("uyr\u007f")) {
            holder.tv_renewshield!!.setVisibility(View.GONE)
            mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}yw{\u007f"))
        } else {
            holder.tv_renewshield!!.setVisibility(View.VISIBLE)
            mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}yw{~"))
        }


        // the listener is replaced on each bind, so the lambda captures the map of the row now
        // shown and not that of a recycled one.
        holder.tv_renewshield!!.setOnClickListener {
            val `in` = Intent(context, Support_WebView::class.java)
            val serialnumber = map.get(StringDecryptor.decrypt("}yty}"))
            `in`.putExtra(StringDecryptor.decrypt("}{v}"), serialnumber!!.toString())
            `in`.putExtra(StringDecryptor.decrypt("u{vt"), StringDecryptor.decrypt("}zq~}"))
            context.startActivity(`in`)
        }

        holder.tv_renewdevice!!.setOnClickListener {
            val `in` = Intent(context, Support_WebView::class.java)
            val serialnumber = map.get(StringDecryptor.decrypt("}yty|"))
            `in`.putExtra(StringDecryptor.decrypt("}{v}"), serialnumber!!.toString())
            `in`.putExtra(StringDecryptor.decrypt("u{vt"), StringDecryptor.decrypt("}zq~s"))
            context.startActivity(`in`)
        }

        return itemView
    }

    /**
     * captures v through its drawing cache, so the bitmap reflects the view as it is currently
     * drawn.
     */
    fun saveBitmap(mdialog: Dialog, v: View) {
        v.setDrawingCacheEnabled(true);
        val bitmap = v.getDrawingCache();

        val state = Environment.getExternalStorageState()

        // nothing is written unless the external storage state string matches the expected value.
        if (StringDecryptor.decrypt("~\u007fr|") == state) {
            val sdCard = Environment.getExternalStorageDirectory()
            val dir = File(sdCard.getAbsolutePath() + StringDecryptor.decrypt("}ywyx"))
            dir.mkdirs()
            var file = File(dir, StringDecryptor.decrypt("}ywy\u007f") + i + StringDecryptor.decrypt("}{wz|"))

            // step the counter until the file name is free
            while (file.exists()) {
                i++
                file = File(dir, StringDecryptor.decrypt("}ywy\u007f") + i + StringDecryptor.decrypt("}{wz|"))
            }


            if (!file.exists()) {
                // an unwritable directory skips everything silently, and the dialog stays open.
                if (dir.canWrite()) {
                    try {
                        val fos = FileOutputStream(file, true)
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)
                        fos.flush()
                        fos.close()
                        // the same bitmap is also inserted into the gallery; the dialog is
                        // dismissed only after both writes succeed.
                        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, StringDecryptor.decrypt("}ywy~"), StringDecryptor.decrypt("}ywy}"))
                        mdialog.dismiss()

                        // moves past the name just used, so the next save begins probing at the
                        // following number.
                        i += 1
                    } catch (e: IOException) {
                    }

                }
            }
        }


    }

    /**
     * caches the row's TextViews so getView can rebind recycled rows without looking them up
     * again.
     */
    internal inner class ViewHolder {
        internal var tv_device_id: TextView? = null
        internal var tv_activate_date: TextView? = null
        internal var tv_connect_car: TextView? = null
        internal var tv_renewshield: TextView? = null
        internal var tv_renewdevice: TextView? = null
        internal var tv_device_type: TextView? = null
        internal var tv_imei_type: TextView? = null

        internal var tv_sub_type: TextView? = null
        internal var tv_ssub_type: TextView? = null
        internal var tv_model_type: TextView? = null
    }

    /**
     * expects aurl[0] as the device id, aurl[1] as the row position in decimal, and aurl[2] as a
     * third value sent to the server; dialog, if given, is cancelled on success.
     */
    inner class DeActivateTask(internal var dialog: DialogInterface?) : AsyncTask<String, Void, Boolean>() {
        /**
         * stays -1 until doInBackground parses aurl[1]; a parse failure is caught there and the
         * task reports false.
         */
        internal var devPos = -1
        internal var obj: JSONObject? = null

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(context, context.getResources().getString(R.string.str_Loading_dot), true, true)
            // the progress display cannot be cancelled, so the user waits until onPostExecute
            // hides it.
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg aurl: String): Boolean? {

            try {

                // names and values are paired by index, so every add to one list is matched by an
                // add to the other.
                val url_parameters = ArrayList<String>()
                val param_values = ArrayList<String>()

                url_parameters.add(StringDecryptor.decrypt("us{y"))
                param_values.add(aurl[0])
                devPos = Integer.parseInt(aurl[1])

                url_parameters.add(StringDecryptor.decrypt("usz~"))
                param_values.add(UserToken)

                url_parameters.add(StringDecryptor.decrypt("}{u{\u007f"))
                param_values.add(aurl[2])

                url_parameters.add(StringDecryptor.decrypt("urrx"))
                // the language value comes from preferences and falls back to the decrypted
                // default.
                param_values.add(StringDecryptor.decrypt("}z{") + settings.getString(mAmberUtils.getLANGUAGE(), StringDecryptor.decrypt("}z{")))

                val postDataHelper = PostDataHelper(url_parameters, param_values, context.getApplicationContext())
                val url = mAmberUtils.getACCOUNT_DEACTIVATE().trim()

                val response = postDataHelper.postData(url)

                mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), response)

                // a null response skips parsing and ends in false.
                if (response != null) {

                    obj = JSONObject(response)

                    // success needs the status field to equal the expected value, ignoring case;
                    // any other value or a thrown exception returns false.
                    if (mAmberUtils.hasStringForKey(obj!!, StringDecryptor.decrypt("uszt")).equals(StringDecryptor.decrypt("u\u007fw{"), ignoreCase = true)) {

                        return true
                    }
                }
            } catch (e: Exception) {
            }

            return false
        }

        override fun onPostExecute(result: Boolean?) {

            try {
                // runs on the UI thread, so the list and views can be changed here directly.
                if (mProgressHUD!!.isShowing()) {
                    mProgressHUD!!.dismiss()
                }

                // on failure only the progress display is hidden, and the list and count stay
                // unchanged.
                if (!result!!) {
                    return
                }

                // the row is removed before notifyDataSetChanged so the redraw sees the shorter
                // list; e.g. removing position 1 of 3 leaves 2 rows.
                toplist.removeAt(devPos)
                notifyDataSetChanged()

                if (dialog != null) {
                    dialog!!.cancel()
                }

                // refreshes the count right away, since getView only updates it when a row is
                // bound again.
                tv_connecteddevice.setText(toplist!!.size.toString() + StringDecryptor.decrypt("}z{"))


                // this local dialog shadows the task's dialog property, so the continue handler
                // below dismisses this new one.
                val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
                dialog.setContentView(R.layout.layout_deactviate)
                dialog.setTitle(StringDecryptor.decrypt("}z{"))


                val txt_deviceid = dialog.findViewById(R.id.txt_deviceid) as TextView
                val img_qrimage = dialog.findViewById(R.id.img_qrimage) as ImageView
                val llt_continue = dialog.findViewById(R.id.llt_continue) as LinearLayout
                val layout_qrbg = dialog.findViewById(R.id.layout_qrbg) as LinearLayout


                // missing JSON keys print a stack trace, but the dialog is still shown without the
                // id or image.
                try {
                    txt_deviceid.setText(context.resources.getString(R.string.str_DeviceId) + obj!!.getString(StringDecryptor.decrypt("us{y")))

                    // Picasso is only asked to load the image when the URL string is not empty.
                    if (obj!!.getString(StringDecryptor.decrypt("}yt}|")).length != 0) {
                        picasso.load(obj!!.getString(StringDecryptor.decrypt("}yt}|"))).into(img_qrimage)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // saving also closes the dialog, but only when the file write succeeds.
                llt_continue.setOnClickListener {
                    saveBitmap(dialog, layout_qrbg)
                }


                dialog.show()
            } catch (e: Exception) {
            }

        }
    }
}
