package com.torvenex.menu

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.MyTextView
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.settings.ReminderList
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

class Fragment_Cars : Fragment(), View.OnClickListener {

    private var txtCarName: MyTextView? = null
    private val mAmberUtils = AmberUtils()

    private var settings: SharedPreferences? = null
    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null
    private var DeviceType: String? = null

    /**
     * Inflating without a parent ignores the root element's layout params, which is why the lint
     * warning is suppressed.
     */
    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.fragment_cars, null)

        settings = activity!!.getSharedPreferences(
                mAmberUtils.preferenceName,
                Context.MODE_PRIVATE
        )

        var isValidedDevice = false
        // The fragment is only populated when the stored vehicle-info flag differs from this
        // value; otherwise the alert is shown instead.
        if (settings!!.getString(mAmberUtils.VEHICLEINFOFLAG, StringDecryptor.decrypt("u\u007fw{")) != StringDecryptor.decrypt("uyr\u007f")) {
            isValidedDevice = true
        } else {

            mAmberUtils.TraceCommandAlert(activity!!, settings!!)
        }

        // An early return leaves the views and tokens null, but settings is already set, so
        // onOptionsItemSelected can still read it.
        if (!isValidedDevice) {
            return rootView
        }

        findViews(rootView)

        // Tokens...
        AccessToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, StringDecryptor.decrypt("}z{"))
        UserToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, StringDecryptor.decrypt("}z{"))
        VinNumber = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.VINNUMBER, StringDecryptor.decrypt("}z{"))
        DeviceType = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.SOS_DEVICETYPE,  StringDecryptor.decrypt("}z{"))

        (activity as MainActivity).getTabselect(4)
        (activity as MainActivity).setTabBarBg(4)

        (activity as Activity).let {
            GoogleAnalyticsApplication.instance!!.trackScreenView(it,
                    StringDecryptor.decrypt("}yuty"))
        }

        txtCarName!!.text = settings!!.getString(mAmberUtils.CARNAME, StringDecryptor.decrypt("}z{"))

        mAmberUtils.FRAGM_FLAG = mAmberUtils.INFO_FLAG
        // The help overlay appears once. The flag is committed synchronously before any tap, so it
        // is not shown again even when context is null and no dialog exists.
        if (!settings!!.getBoolean(mAmberUtils.HELP4, false)) {
            val dialog = context?.let { Dialog(it, android.R.style.Theme_Translucent_NoTitleBar) }
            val inflater = getLayoutInflater(savedInstanceState)
            val layout = inflater.inflate(R.layout.helpscreen1, null)
            if (dialog != null) {
                dialog.setContentView(layout)
            }
            if (dialog != null) {
                dialog.show()
            }

            settings!!.edit().putBoolean(mAmberUtils.HELP4, true).commit()

            val rltMain = layout.findViewById<View>(R.id.rlt_help1) as RelativeLayout

            // IMAGE
            val banner = layout.findViewById<View>(R.id.img_banner) as ImageView
            // A missing language key takes the default, so the generic banner is used.
            if (settings!!.getString(mAmberUtils.LANGUAGE,
                            StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("{\u007fqy")) {
                banner.setBackgroundResource(R.drawable.help_carinfo_spanish)
            } else if (settings!!.getString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("{\u007fry")) {
                banner.setBackgroundResource(R.drawable.help_carinfo_ru)
            } else {
                banner.setBackgroundResource(R.drawable.help_carinfo)
            }

            rltMain.setOnClickListener(HelpClickListener(dialog))
        }

        return rootView
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.action_settings) {
            // This follows the same gating rule as onCreateView, using the service-reminder flag.
            if (settings!!.getString(mAmberUtils.SERVICEREMINDERSFLAG, StringDecryptor.decrypt("u\u007fw{")) != StringDecryptor.decrypt("uyr\u007f")) {
                startActivity(Intent(activity as Context?, ReminderList::class.java))
            } else {

                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        }

        // This always defers to super, whether or not the item was handled here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * A tap anywhere on the help layout cancels the dialog.
     */
    inner class HelpClickListener(d: Dialog?) : View.OnClickListener {
        internal var d: Dialog? = null

        init {
            this.d = d
        }

        override fun onClick(v: View) {
            d!!.cancel()
        }
    }
}
