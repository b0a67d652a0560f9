/*
 * Binds a list of string maps, one map per row, into rows of a list adapter. Each getView call
 * first sets a theme on the context from a stored preference. It then inflates a row layout, using
 * a separate one on API level 19 and below, or reuses a recycled row through its ViewHolder tag.
 * It fills the value fields from the row's map, sets the label texts from a stored language
 * preference and formats three date fields through AmberUtils. Tapping the action text passes the
 * row's token value and position to the SettingDeviceInfo instance. The preferences opened at
 * construction are read again on every bind, so theme or language changes apply to rows bound
 * afterwards.
 */
package com.torvenex.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

import java.text.SimpleDateFormat

/**
 * The adapter keeps toplist by reference and getCount and getItem read it directly, so changes to
 * that list show once the list view is refreshed.
 */
class DeviceInfoAdapterLive(internal var context: Context, internal var toplist: ArrayList<HashMap<String, String>>) : BaseAdapter() {
    internal var i: Int = 0
    private var mProgressHUD: ProgressHUD? = null
    internal var format_fulldate = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
    internal var format_date = SimpleDateFormat(StringDecryptor.decrypt("}ytzr"))
    /**
     * This is true for API level 19 (KitKat) and every level below it, and it picks the
     * row_device_info_live_k layout for new rows.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    internal var deviceInfo = SettingDeviceInfo()
    val mAmberUtils = AmberUtils()
    internal var mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This is assigned in init from the preference name given by AmberUtils and opened in private
     * mode.
     */
    private val settings: SharedPreferences

    /**
     * This is read only once, in init, so this adapter instance does not see a token stored later.
     */
    internal var UserToken: String? = null

    init {
        settings = context.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        UserToken = settings.getString(mAmberUtils.getUSERTOKEN(), StringDecryptor.decrypt("}z{"))
    }

    override fun getCount(): Int {
        return toplist.size
    }

    override fun getItem(position: Int): HashMap<String, String> {
        return toplist[position]
    }

    /**
     * The position is used as the id, so after an entry is removed, the same id refers to a
     * different entry.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convert = convertView
        // The stored theme value is compared against five values, and each comparison reads the
        // preference again. Any other value selects Default_Theme. Because mInflater was built
        // from this context, only rows inflated after this call pick up the theme; recycled rows
        // keep their earlier styling.
        if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!!.equals(StringDecryptor.decrypt("}{q|"))) {
            context!!.setTheme(R.style.Block_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!!.equals(StringDecryptor.decrypt("z{u\u007f"))) {
            context!!.setTheme(R.style.Green_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!!.equals(StringDecryptor.decrypt("x\u007fr{"))) {
            context!!.setTheme(R.style.Pink_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!!.equals(StringDecryptor.decrypt("z{uz"))) {
            context!!.setTheme(R.style.Orange_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!!.equals(StringDecryptor.decrypt("t|u"))) {
            context!!.setTheme(R.style.Blue_Theme)
        } else {
            context!!.setTheme(R.style.Default_Theme)
        }
        val holder: ViewHolder
        // A new row is inflated with no parent, so the root's layout parameters from the layout
        // file are not applied from a parent.
        if (convert == null) {
            if (isKitKat) {
                convert = mInflater.inflate(R.layout.row_device_info_live_k, null)
            } else {
                convert = mInflater.inflate(R.layout.row_device_info_live, null)
            }
            holder = ViewHolder()


            holder.tv_deviceinfo_platform = convert!!.findViewById(R.id.tv_deviceinfo_platform) as TextView
            holder.tv_date_deviceinfo = convert.findViewById(R.id.tv_date_deviceinfo) as TextView
            holder.tv_deviceinfo_location = convert.findViewById(R.id.tv_deviceinfo_location) as TextView
            holder.tv_deviceinfo_Ip = convert.findViewById(R.id.tv_deviceinfo_Ip) as TextView
            holder.tv_last_active_deviceinfo = convert.findViewById(R.id.tv_last_active_deviceinfo) as TextView
            holder.tv_login_time_deviceinfo = convert.findViewById(R.id.tv_login_time_deviceinfo) as TextView
            holder.tv_layout_status = convert.findViewById(R.id.tv_layout_status) as TextView
            holder.tv_layout_action = convert.findViewById(R.id.tv_layout_action) as TextView
            holder.tvlbl_deviceinfo_platform = convert.findViewById(R.id.tvlbl_deviceinfo_platform) as TextView
            holder.tvlbl_date_deviceinfo = convert.findViewById(R.id.tvlbl_date_deviceinfo) as TextView
            holder.tvlbl_deviceinfo_location = convert.findViewById(R.id.tvlbl_deviceinfo_location) as TextView
            holder.tvlbl_deviceinfo_Ip = convert.findViewById(R.id.tvlbl_deviceinfo_Ip) as TextView
            holder.tvlbl_last_active_deviceinfo = convert.findViewById(R.id.tvlbl_last_active_deviceinfo) as TextView
            holder.tvlbl_login_time_deviceinfo = convert.findViewById(R.id.tvlbl_login_time_deviceinfo) as TextView
            holder.tvlbl_layout_action = convert.findViewById(R.id.tvlbl_layout_action) as TextView
            holder.tvlbl_layout_status = convert.findViewById(R.id.tvlbl_layout_status) as TextView

            // Storing the holder as the tag lets recycled rows skip all the findViewById lookups.
            convert.setTag(holder)

        } else {


            holder = convert.getTag() as ViewHolder
        }

        // This local value shadows the toplist field and holds only the map for this position.
        val toplist = getItem(position)

        // Each value is read with !!, so a map that lacks any of these keys throws a
        // NullPointerException when its row is bound.
        holder.tv_deviceinfo_platform!!.text = toplist[StringDecryptor.decrypt("}{v\u007fs")]!!
        holder.tv_deviceinfo_location!!.text = toplist[StringDecryptor.decrypt("u\u007fz")]!!
        holder.tv_deviceinfo_Ip!!.text = toplist[StringDecryptor.decrypt("}ywt{")]!!
        holder.tv_layout_status!!.text = toplist[StringDecryptor.decrypt("}{u{~")]!!
        // The action text is set to the same fixed string on every bind.
        holder.tv_layout_action!!.text = StringDecryptor.decrypt("}yt{|")

        // Only two language values replace the labels. For any other value the labels are left
        // unchanged: a fresh row keeps the texts from its layout, and a recycled row keeps the
        // labels from its last bind.
        if (settings.getString(mAmberUtils.getLANGUAGE(), StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("{\u007fqy")) {
            holder.tvlbl_deviceinfo_platform!!.text = StringDecryptor.decrypt("}yt{{")
            holder.tvlbl_date_deviceinfo!!.text = StringDecryptor.decrypt("}yt{z")
            holder.tvlbl_deviceinfo_location!!.text = "UBICACIÓN"
            holder.tvlbl_deviceinfo_Ip!!.text = "DIRECCIÓN IP"
            holder.tvlbl_last_active_deviceinfo!!.text = "ÚLTIMO ACTIVO"
            holder.tvlbl_login_time_deviceinfo!!.text = "HORA DE INICIAR SESIÓN"
            holder.tvlbl_layout_action!!.text = "ACCIÓN"
            holder.tvlbl_layout_status!!.text = StringDecryptor.decrypt("}yt{x")
        } else if (settings.getString(mAmberUtils.getLANGUAGE(), StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("{\u007fry")) {
            holder.tvlbl_deviceinfo_platform!!.text = "ПЛАТФОРМА"
            holder.tvlbl_date_deviceinfo!!.text = "СВИДАНИЕ"
            holder.tvlbl_deviceinfo_location!!.text = "МЕСТО НАХОЖДЕНИЯ"
            holder.tvlbl_deviceinfo_Ip!!.text = "АЙПИ АДРЕС"
            holder.tvlbl_last_active_deviceinfo!!.text = "ПОСЛЕДНЕЕ ПОСЕЩЕНИЕ"
            holder.tvlbl_login_time_deviceinfo!!.text = "ВРЕМЯ ВХОДА"
            holder.tvlbl_layout_action!!.text = "ДЕЙСТВИЯ"
            holder.tvlbl_layout_status!!.text = "СТАТУС"

        }
        // The listener is replaced on each bind and captures this bind's map and position, so a
        // recycled row acts on the entry it currently shows. If getInstance returns null, the tap
        // does nothing. A missing token key throws at tap time, not at bind time.
        holder.tv_layout_action!!.setOnClickListener {
            val instance = SettingDeviceInfo.getInstance()
            if (instance != null) {
                val InstanceTokenKey = toplist.get(StringDecryptor.decrypt("}ywzr"))
                instance.teminateFun(InstanceTokenKey!!, position)
            }
        }
        // Each date field is formatted only when its value differs from the compared value. When
        // it matches, the text view is cleared, so a reused row does not keep its earlier text.
        if (toplist[StringDecryptor.decrypt("}ywtz")]!! != StringDecryptor.decrypt("}z{")) {

            holder.tv_date_deviceinfo!!.text = mAmberUtils.convertion_date_MMM2(toplist[StringDecryptor.decrypt("}ywtz")]!!)
        } else {
            holder.tv_date_deviceinfo!!.text = ""
        }
        if (toplist[StringDecryptor.decrypt("}yw{r")]!! != StringDecryptor.decrypt("}z{")) {
            holder.tv_last_active_deviceinfo!!.text = mAmberUtils.convertion_date_MMM2(toplist[StringDecryptor.decrypt("}yw{r")]!!)
        } else {
            holder.tv_last_active_deviceinfo!!.text = ""
        }

        if (toplist[StringDecryptor.decrypt("}yw{s")]!! != StringDecryptor.decrypt("}z{")) {
            holder.tv_login_time_deviceinfo!!.text = mAmberUtils.convertion_date_MMM2(toplist[StringDecryptor.decrypt("}yw{s")]!!)
        } else {
            holder.tv_login_time_deviceinfo!!.text = ""
        }

        // The returned view is either the recycled convertView or the newly inflated one, and it
        // is filled in both cases.
        return convert!!

    }


    /**
     * This holds the row's text views after the one lookup done at inflation. As an inner class,
     * it keeps a reference to the adapter.
     */
    inner class ViewHolder {

        internal var tv_deviceinfo_Ip: TextView? = null
        internal var tv_logout_time_deviceinfo: TextView? = null
        internal var tv_deviceinfo_platform: TextView? = null
        internal var tv_date_deviceinfo: TextView? = null
        internal var tv_deviceinfo_location: TextView? = null
        internal var tv_last_active_deviceinfo: TextView? = null
        internal var tv_login_time_deviceinfo: TextView? = null
        internal var tvlbl_login_time_deviceinfo: TextView? = null
        internal var tvlbl_last_active_deviceinfo: TextView? = null
        internal var tvlbl_deviceinfo_Ip: TextView? = null
        internal var tvlbl_date_deviceinfo: TextView? = null
        internal var tvlbl_deviceinfo_location: TextView? = null
        internal var tv_layout_status: TextView? = null
        internal var tvlbl_layout_status: TextView? = null
        internal var tv_layout_action: TextView? = null
        internal var tvlbl_layout_action: TextView? = null
        internal var tvlbl_deviceinfo_platform: TextView? = null

    }

}
