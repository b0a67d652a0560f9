/*
 * Keeps the dashboard screen's state in fields only: fragment manager and transaction handles, a
 * preferences reference, several string flags, a helper instance, and references to header, menu,
 * help and layout views, a dialog and a media player. No methods are declared, so every field
 * keeps its initial value until other code in the class assigns it.
 */
package com.torvenex

import android.app.Dialog
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.renrafen.utils.RippleView
import com.torvenex.menu.Fragment_DasboardNew
import com.torvenex.sub.AmberUtils

class DashBoardActivity : FragmentActivity() {
    private var fm: FragmentManager? = null
    private var ft: FragmentTransaction? = null
    /**
     * Being lateinit, this field and the other lateinit fields throw
     * UninitializedPropertyAccessException if read before they are assigned.
     */
    internal lateinit var fragment_dashboard: Fragment_DasboardNew
    internal var languagechanged: String? = null
    private var settings: SharedPreferences? = null
    /**
     * Created once with the activity and public, so other classes can read it.
     */
    val mAmberUtils = AmberUtils()
    private var carName: String? = null
    private var submit_flag: String? = null
    private var spa: String? = null
    internal lateinit var no_internet_lay: RelativeLayout
    private var txt_dashboard_header: TextView? = null
    private var llt_menubar: LinearLayout? = null
    private var txt_dashboard_edge: TextView? = null
    private var img_dashboard_edge: ImageView? = null
    private var txt_dashboard_edge1: TextView? = null
    private var txt_dashboard_edge2: TextView? = null
    private var img_dashboard_edge2: ImageView? = null
    private var flt_cars: FrameLayout? = null
    private var frame_lay_score: FrameLayout? = null
    private var frame_lay_navi: FrameLayout? = null
    private var flt_trips: FrameLayout? = null
    /**
     * The six menu buttons and their matching labels below start as null and need null-safe access
     * until assigned.
     */
    private var btn_menu_cars: RippleView? = null
    private var btn_menu_alerts: RippleView? = null
    private var btn_menu_navi: RippleView? = null
    private var btn_menu_score: RippleView? = null
    private var btn_menu_trips: RippleView? = null
    private var btn_menu_dashboard: RippleView? = null
    private var txt_menu_cars: TextView? = null
    private var txt_menu_alerts: TextView? = null
    private var txt_menu_navi: TextView? = null
    private var txt_menu_score: TextView? = null
    private var txt_menu_trips: TextView? = null
    private var txt_menu_dashboard: TextView? = null
    private var txt_dashboard_help: TextView? = null
    private var txt_dashboard_help1: TextView? = null
    private var txt_scorehistory: TextView? = null
    private var dasboard_display_flag: String? = null
    private var submit_flag_driver: String? = null
    internal lateinit var dialogBuilder: Dialog
    /**
     * Starts as null, so any call on it needs a null check.
     */
    internal var mMediaPlayer: MediaPlayer? = null
}
