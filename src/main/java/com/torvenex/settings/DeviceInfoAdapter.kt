/*
 * Fills one row per entry of a list of string maps, showing device-session details such as
 * platform, location, IP, status and several dates in a recycled row view. getView is the single
 * path: it applies a colour theme to the context from a stored preference, then inflates a row
 * layout (or reuses one) and caches its text views in a ViewHolder. Next it copies values from the
 * row's map, sets the label texts by the stored language, and formats the dates. The
 * SharedPreferences opened in init are read again on every getView call, so preference changes
 * show up the next time rows are drawn.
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
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap

/**
 * Each element of toplist is one row; its maps are looked up with encoded keys, and every key read
 * in getView must be present or the !! lookups throw.
 */
class DeviceInfoAdapter(internal var context: Context, internal var toplist: ArrayList<HashMap<String, String>>) : BaseAdapter() {
    internal var i: Int = 0

    internal var mInflater: LayoutInflater
    internal var format_fulldate: SimpleDateFormat
    internal var format_date: SimpleDateFormat
    /**
     * True on KitKat and on every earlier API level, because the test is <= rather than ==; it
     * selects the row layout in getView.
     */
    val isKitKat: Boolean
    val mAmberUtils: AmberUtils
    internal var UserToken: String?

    private var mProgressHUD: ProgressHUD? = null
    private val settings: SharedPreferences


    /**
     * Caches the sixteen text views of one row, eight value fields (tv_) and eight labels
     * (tvlbl_), so that findViewById runs only when a row is first inflated.
     */
    inner class ViewHolder {


        internal var tv_deviceinfo_platform: TextView? = null
        internal var tv_date_deviceinfo: TextView? = null
        internal var tv_deviceinfo_location: TextView? = null
        internal var tv_deviceinfo_Ip: TextView? = null
        internal var tv_last_active_deviceinfo: TextView? = null
        internal var tv_login_time_deviceinfo: TextView? = null
        internal var tv_logout_time_deviceinfo: TextView? = null
        internal var tv_layout_status: TextView? = null

        internal var tvlbl_deviceinfo_platform: TextView? = null
        internal var tvlbl_date_deviceinfo: TextView? = null
        internal var tvlbl_deviceinfo_location: TextView? = null
        internal var tvlbl_deviceinfo_Ip: TextView? = null
        internal var tvlbl_last_active_deviceinfo: TextView? = null
        internal var tvlbl_login_time_deviceinfo: TextView? = null
        internal var tvlbl_logout_time_deviceinfo: TextView? = null
        internal var tvlbl_layout_status: TextView? = null

    }

    /**
     * mAmberUtils has to be built before settings, because the preferences file name comes from
     * it. settings in turn has to exist before UserToken is read from it.
     */
    init {
        format_fulldate = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
        format_date = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytzr"))

        isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
        mAmberUtils = AmberUtils()
        mInflater = LayoutInflater.from(context)
        settings = context.getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        UserToken = settings.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
    }

    /**
     * The count follows toplist.size directly, so an empty list gives no rows and getView is never
     * called.
     */
    override fun getCount(): Int {


        return toplist.size
    }

    override fun getItem(position: Int): HashMap<String, String> {
        return toplist[position]
    }

    /**
     * The id is simply the position, so it names a slot, not a particular entry, and changes when
     * entries are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returns the row for position. It either inflates a new view and fills a holder, or reuses
     * convertView and reads its holder from the tag. In both cases it then rewrites every value
     * field, so nothing from a recycled row shows through except the labels when no language
     * matches.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var convertView = convertView

        var holder: ViewHolder

        // Fallback for preference lookups; also marks an unset date value in a row
        val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        // The stored theme value is compared against five encoded values in order, and the first
        // match picks a style; any other value selects Default_Theme. This happens before
        // inflation in the same call, and the preference is read again for each comparison.
        if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {

            context.setTheme(R.style.Block_Theme)

        } else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {

            context.setTheme(R.style.Green_Theme)

        } else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {

            context.setTheme(R.style.Pink_Theme)

        } else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {

            context.setTheme(R.style.Orange_Theme)

        } else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {

            context.setTheme(R.style.Blue_Theme)
        } else {

            context.setTheme(R.style.Default_Theme)
        }


        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is built; otherwise the holder saved in the tag is reused.
        if (convertView == null) {


            // Both row layouts must contain all sixteen ids below, since each lookup is cast with
            // as TextView and a missing view makes the cast throw.
            if (isKitKat) {
                convertView = mInflater.inflate(R.layout.row_deviceinfo_k, null)
            } else {
                convertView = mInflater.inflate(R.layout.row_deviceinfo, null)

            }

            holder = ViewHolder()


            holder.tv_deviceinfo_platform = convertView!!.findViewById(R.id.tv_deviceinfo_platform) as TextView

            holder.tv_date_deviceinfo = convertView.findViewById(R.id.tv_date_deviceinfo) as TextView
            holder.tv_deviceinfo_location = convertView.findViewById(R.id.tv_deviceinfo_location) as TextView
            holder.tv_deviceinfo_Ip = convertView.findViewById(R.id.tv_deviceinfo_Ip) as TextView
            holder.tv_last_active_deviceinfo = convertView.findViewById(R.id.tv_last_active_deviceinfo) as TextView
            holder.tv_login_time_deviceinfo = convertView.findViewById(R.id.tv_login_time_deviceinfo) as TextView
            holder.tv_logout_time_deviceinfo = convertView.findViewById(R.id.tv_logout_time_deviceinfo) as TextView
            holder.tv_layout_status = convertView.findViewById(R.id.tv_layout_status) as TextView

            holder.tvlbl_deviceinfo_platform = convertView.findViewById(R.id.tvlbl_deviceinfo_platform) as TextView

            holder.tvlbl_date_deviceinfo = convertView.findViewById(R.id.tvlbl_date_deviceinfo) as TextView
            holder.tvlbl_deviceinfo_location = convertView.findViewById(R.id.tvlbl_deviceinfo_location) as TextView
            holder.tvlbl_deviceinfo_Ip = convertView.findViewById(R.id.tvlbl_deviceinfo_Ip) as TextView
            holder.tvlbl_last_active_deviceinfo = convertView.findViewById(R.id.tvlbl_last_active_deviceinfo) as TextView
            holder.tvlbl_login_time_deviceinfo = convertView.findViewById(R.id.tvlbl_login_time_deviceinfo) as TextView
            holder.tvlbl_logout_time_deviceinfo = convertView.findViewById(R.id.tvlbl_logout_time_deviceinfo) as TextView
            holder.tvlbl_layout_status = convertView.findViewById(R.id.tvlbl_layout_status) as TextView


            // Storing the holder in the tag is what lets a later call with this view take the else
            // branch instead of searching again.
            convertView.tag = holder
        } else {

            // This assumes convertView was produced by this adapter; a view with a different tag
            // would fail this cast.
            holder = convertView.tag as ViewHolder
        }

        val data = getItem(position)


        // These four fields are copied as they are, without formatting, and each needs its key to
        // be present in the row map.
        holder.tv_deviceinfo_platform!!.text = data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fs")]!!
        holder.tv_deviceinfo_location!!.text = data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fz")]!!
        holder.tv_deviceinfo_Ip!!.text = data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywt{")]!!
        holder.tv_layout_status!!.text = data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~")]!!


        // When the stored language matches the first encoded value, the labels are set in Spanish;
        // some of them come from encoded strings and others are literal.
        if (settings.getString(mAmberUtils.LANGUAGE, defaultValue) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy")) {


            holder.tvlbl_deviceinfo_platform!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt{{")
            holder.tvlbl_date_deviceinfo!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt{z")
            holder.tvlbl_deviceinfo_location!!.text = "UBICACIÓN"
            holder.tvlbl_deviceinfo_Ip!!.text = "DIRECCIÓN IP"
            holder.tvlbl_last_active_deviceinfo!!.text = "ÚLTIMO ACTIVO"
            holder.tvlbl_login_time_deviceinfo!!.text = "HORA DE INICIAR SESIÓN"
            holder.tvlbl_logout_time_deviceinfo!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt{y")
            holder.tvlbl_layout_status!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt{x")

        } else if (settings.getString(mAmberUtils.LANGUAGE, defaultValue) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")) {


            holder.tvlbl_deviceinfo_platform!!.text = "ПЛАТФОРМА"
            holder.tvlbl_date_deviceinfo!!.text = "СВИДАНИЕ"
            holder.tvlbl_deviceinfo_location!!.text = "МЕСТО НАХОЖДЕНИЯ"
            holder.tvlbl_deviceinfo_Ip!!.text = "АЙПИ АДРЕС"
            holder.tvlbl_last_active_deviceinfo!!.text = "ПОСЛЕДНЕЕ ПОСЕЩЕНИЕ"
            holder.tvlbl_login_time_deviceinfo!!.text = "ВРЕМЯ ВХОДА"
            holder.tvlbl_logout_time_deviceinfo!!.text = "ВРЕМЯ ВЫХОДА"
            holder.tvlbl_layout_status!!.text = "СТАТУС"
        }

        // A date is formatted only when it differs from defaultValue. Otherwise the view's text is
        // cleared, so a recycled row does not keep the earlier row's value.
        if (data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywtz")]!! != defaultValue) {

            holder.tv_date_deviceinfo!!.setText(mAmberUtils.convertion_date_MMM2(data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywtz")]!!))
        } else {
            holder.tv_date_deviceinfo!!.text = ""
        }

        // The last-active, login and logout fields follow the same pattern as the date above, each
        // under its own key; every key must exist in the map because of !!.
        if (data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{r")]!! != defaultValue) {

            holder.tv_last_active_deviceinfo!!.setText(mAmberUtils.convertion_date_MMM2(data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{r")]!!))
        } else {
            holder.tv_last_active_deviceinfo!!.text = ""
        }

        if (data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{s")]!! != defaultValue) {

            holder.tv_login_time_deviceinfo!!.setText(mAmberUtils.convertion_date_MMM2(data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{s")]!!))
        } else {
            holder.tv_login_time_deviceinfo!!.text = ""
        }

        if (data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{|")]!! != defaultValue) {

            holder.tv_logout_time_deviceinfo!!.setText(mAmberUtils.convertion_date_MMM2(data[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{|")]!!))
        } else {
            holder.tv_logout_time_deviceinfo!!.text = ""
        }


        // This is the same view the holder was attached to, whether it was newly inflated or
        // recycled.
        return convertView
    }


}
