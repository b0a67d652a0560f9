package com.torvenex.sub

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torvenex.R
import com.torvenex.helpme.api.EnableInft
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.concurrent.TimeUnit

class AmberUtils {

    companion object {
        var M_BAMBER_KEN: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        var AMB_M_BAMBER_KEN: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        /**
         * Both getters read the var on every access, so a later assignment to M_BAMBER_KEN or
         * AMB_M_BAMBER_KEN is what callers see.
         */
        val auth: String
            get() = M_BAMBER_KEN

        val ambAuth: String
            get() = AMB_M_BAMBER_KEN
    }
    private lateinit var THEME_POSITION: String

    /**
     * Setters are private, so only this class assigns these. Reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var HELP_CARLIST: String
        private set
    lateinit var HELPME_USERTOKEN: String
        private set
    lateinit var HELPME_PUSHFLAG: String
        private set
    lateinit var HELPME_USERNAME: String
        private set
    lateinit var HELPME_USERPICURL: String
        private set
    lateinit var HELPME_LOCATIONPERMISSION: String
        private set
    lateinit var HELPME_PERSONALPERMISSION: String
        private set


    /**
     * Shows the trace command dialog themed from the value stored in settings. Every branch sets
     * all three backgrounds, so the views never mix themes, and any unmatched value gets the
     * default set.
     */
    fun TraceCommandAlert(context: Context, settings: SharedPreferences) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.trace_command_alert)
        val txt_help_support: TextView?
        val img_upgrade: ImageView?
        val no_thanks: TextView?
        val curve_bg: LinearLayout?
        txt_help_support = dialog.findViewById<View>(R.id.txt_help_support) as TextView

        img_upgrade = dialog.findViewById<View>(R.id.img_upgrade) as ImageView

        no_thanks = dialog.findViewById<View>(R.id.no_thanks) as TextView

        curve_bg = dialog.findViewById<View>(R.id.curve_bg) as LinearLayout

        // All gradients run bottom to top with a 10 px corner radius. Each is built every time,
        // though only one theme set is applied.
        val black_gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}ut")),
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}uu"))
            )
        )
        black_gradient.cornerRadius = 10f

        val green_gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}z|")),
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}z}"))
            )
        )

        green_gradient.cornerRadius = 10f

        val pink_gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}z~")),
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}z\u007F"))
            )
        )
        pink_gradient.cornerRadius = 10f

        val orange_gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}zx")),
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}zy"))
            )
        )
        orange_gradient.cornerRadius = 10f

        val blue_gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}zz")),
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}z{"))
            )
        )
        blue_gradient.cornerRadius = 10f

        val defaultt_gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}zt")),
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}zu"))
            )
        )
        defaultt_gradient.cornerRadius = 10f

        val no_thanks_gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}{|")),
                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}{}"))
            )
        )
        no_thanks_gradient.cornerRadius = 10f

        // The no thanks button looks the same under every theme.
        no_thanks!!.setBackgroundDrawable(no_thanks_gradient)
        if (settings.getString(
                THEME_POSITION,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
        ) {
            img_upgrade!!.setBackgroundResource(R.drawable.black_upgrade)
            curve_bg!!.setBackgroundResource(R.drawable.trace_black_bg)
            txt_help_support!!.setBackgroundDrawable(black_gradient)

        } else if (settings.getString(
                THEME_POSITION,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007F")
        ) {
            img_upgrade!!.setBackgroundResource(R.drawable.green_upgrade)
            curve_bg!!.setBackgroundResource(R.drawable.trace_green)
            txt_help_support!!.setBackgroundDrawable(green_gradient)

        } else if (settings.getString(
                THEME_POSITION,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007Fr{")
        ) {
            img_upgrade!!.setBackgroundResource(R.drawable.pink_upgrade)
            curve_bg!!.setBackgroundResource(R.drawable.trace_pink)
            txt_help_support!!.setBackgroundDrawable(pink_gradient)

        } else if (settings.getString(
                THEME_POSITION,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
        ) {
            img_upgrade!!.setBackgroundResource(R.drawable.orange_upgrade)
            curve_bg!!.setBackgroundResource(R.drawable.trace_orange)
            txt_help_support!!.setBackgroundDrawable(orange_gradient)

        } else if (settings.getString(
                THEME_POSITION,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")
        ) {
            img_upgrade!!.setBackgroundResource(R.drawable.blue_upgrade)
            curve_bg!!.setBackgroundResource(R.drawable.trace_blue)
            txt_help_support!!.setBackgroundDrawable(blue_gradient)


        } else {
            img_upgrade!!.setBackgroundResource(R.drawable.trace_command_bg_ic)
            curve_bg!!.setBackgroundResource(R.drawable.trace_command_bg_top)
            txt_help_support!!.setBackgroundDrawable(defaultt_gradient)

        }


        no_thanks.setOnClickListener {
            dialog.dismiss()
        }
        // Dismissing first keeps this dialog from staying under the one impressionAlert opens.
        txt_help_support.setOnClickListener {
            dialog.dismiss()
            impressionAlert(context)

        }
        // The transparent window lets the layout's own rounded backgrounds show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }


    /**
     * Not cancelable, so back and outside taps are ignored. It closes only through Close, which
     * cancels, or enable, which calls enableInte.enableClik().
     */
    fun ShareLocationDialog(context: Context, enableInte: EnableInft) {
        val adb = AlertDialog.Builder(context)
        val Astr = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        adb.setTitle(Astr + context.resources.getString(R.string.str_Warning))
        adb.setMessage(Astr + context.resources.getString(R.string.str_location_warn))
        adb.setCancelable(false)
        adb.setNegativeButton(
            Astr + context.resources.getString(R.string.str_Close)
        ) { dialog: DialogInterface, _: Int -> dialog.cancel() }
        adb.setPositiveButton(
            Astr + context.resources.getString(R.string.str_enable)
        ) { _: DialogInterface, _: Int -> enableInte.enableClik() }
        val ad = adb.create()
        ad?.show()
    }


    /**
     * value is a whole count of minutes, and toLong throws NumberFormatException on non-numeric
     * text. Integer division truncates, so 2879 gives 1 day, 125 gives 2 hours and 45 stays 45
     * minutes. Zero and negative counts reach the data < 1 branch and get the same text as the
     * special input on the next line.
     */
    fun dashtime1(value: String): String {
        if (value == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|p}")
        // value is a count of minutes: shown as whole days, else whole hours, else minutes
        val data = value.toLong()
        val hours = data / 60
        val days = data / 1440
        val returnString: String
        TimeUnit.MILLISECONDS.toSeconds(data)
        // Days are checked before hours, so 1440 or more never shows hours.
        returnString = if (days >= 1) if (days == 1L) {
            days.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|p~")
        } else {
            days.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|p\u007F")
        } else if (hours >= 1) {
            if (hours == 1L) {
                hours.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|px")
            } else {
                hours.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|py")
            }
        } else if (data < 1) {
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|p}")
        } else if (data == 1L) {
            data.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|pz")
        } else {
            data.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|p{")
        }
        return returnString
    }


    /**
     * startsWith is case sensitive. For manufacturer "samsung" and model "SM-G960" the result is
     * "Samsung", the separator, then "SM-G960". The model is never capitalized in that branch.
     */
    fun getDeviceName(): String {
        val manufacturer: String = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) capitalize(model) else capitalize(manufacturer) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy") + model
    }


    /**
     * Uppercases the first letter after each whitespace and leaves every other character
     * unchanged. A leading digit does not consume the flag, so "4g lte" becomes "4G Lte". Empty
     * input is returned as is.
     */
    private fun capitalize(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr: CharArray = str.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }

    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / Math.PI
    }

    /**
     * Null becomes the fallback string, and any non-null value is returned unchanged.
     */
    fun StringCheck(value: String?): String {
        return value ?: q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    }

    /**
     * Uses 1.609 km per mile, so 10 miles gives 16.09 km. convertIntoMiles divides by the same
     * factor, so the round trip returns the input up to floating point error.
     */
    fun convertIntoKms(miles: Double): Double {
        return miles * 1.609
    }

    fun convertIntoMiles(km: Double): Double {
        return km / 1.609
    }


}
