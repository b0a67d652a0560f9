package com.torvenex.safety

import android.app.Activity
import android.app.AlertDialog
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrafen.utils.ProgressHUD
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

class Activity_Configure : Activity() {

    //Speeding
    lateinit var img_over_on: ImageView

    /**
     * True on API level 19 and on every lower level, not only on KitKat itself.
     */
    private val isKitKat: Boolean = Build.VERSION.SDK_INT <= 19
    /**
     * Views declared lateinit must be assigned before their first read, since reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var rlt_overlimit: RelativeLayout
    internal lateinit var txt_overlimit: TextView
    internal lateinit var txt_overlimit_mesures: TextView
    internal lateinit var txtmes_fatiguelimit: TextView
    internal lateinit var rlt_fatigue: RelativeLayout
    internal lateinit var rlt_harsh: RelativeLayout
    internal lateinit var rlt_idle: RelativeLayout
    internal lateinit var rlt_out: RelativeLayout
    internal lateinit var rlt_vibrate: RelativeLayout
    internal lateinit var rlt_collision: RelativeLayout
    internal lateinit var rlt_accel: RelativeLayout
    internal lateinit var rlt_door: RelativeLayout
    internal lateinit var rlt_geo: RelativeLayout
    internal lateinit var rlt_emergency: RelativeLayout
    internal lateinit var txt_emrgncy1: TextView

    lateinit var config_header: TextView
    /**
     * Stays null until assigned, so every read needs a null check.
     */
    private var spa: String? = null
    private var mProgressHUD: ProgressHUD? = null

    /**
     * Null until assigned, so every access must handle the missing preferences.
     */
    private var settings: SharedPreferences? = null
    lateinit var rlt_device: RelativeLayout

    /**
     * Takes String parameters, reports no progress and yields a Boolean result. It stays null
     * until a task is assigned.
     */
    private var async_configure: AsyncTask<String, Void, Boolean>? = null
    internal lateinit var txt_fatiguelimit: TextView
    internal lateinit var txt_idlelimit: TextView
    internal lateinit var txt_vibratelimit: TextView
    internal lateinit var txt_doorlimit: TextView
    internal lateinit var txt_outlimit: TextView
    lateinit var txt_harsh_configure: TextView
    lateinit var txt_accel_configure: TextView
    lateinit var txt_collision_configure: TextView
    lateinit var txt_safety_geolocation: TextView
    lateinit var txt_safety_geodistance: TextView
    private var alert1: AlertDialog? = null
    internal lateinit var txt_safety_addgeofence: TextView
    /**
     * All these flags start false for each new activity instance.
     */
    private var flag_accel: Boolean = false
    private var flag_harsh: Boolean = false
    private var flag_idle: Boolean = false
    private var flag_out: Boolean = false
    private var flag_vibrate: Boolean = false
    private var flag_door: Boolean = false
    private var flag_collision: Boolean = false
    private var flag_geo = false
    private var flag_fatigue = false
    private var flag_over = false
    internal lateinit var txtdummy_emrgncy1: TextView
    internal lateinit var txtmes_idlelimit: TextView
    internal lateinit var txtmes_outlimit: TextView
    internal lateinit var txtmes_vibratelimit: TextView
    lateinit var img_idle_on: ImageView
    lateinit var img_out_on: ImageView
    lateinit var img_harsh_on: ImageView
    lateinit var img_vibrate_on: ImageView
    lateinit var img_door_on: ImageView
    lateinit var img_collision_on: ImageView
    lateinit var img_accel_on: ImageView
    internal lateinit var img_geo_on: ImageView
    internal lateinit var img_fatigue_on: ImageView
    /**
     * Each string field below is decoded with StringDecryptor.decrypt once per instance, while the
     * activity object is constructed and before onCreate runs.
     */
    private var AccessToken: String = StringDecryptor.decrypt("}z{")
    private var UserToken: String = StringDecryptor.decrypt("}z{")
    private var VinNumber: String = StringDecryptor.decrypt("}z{")
    private var NightMode: String = StringDecryptor.decrypt("}z{")
    private var DevicePhoneNumberReqFlag: String = StringDecryptor.decrypt("}z{")
    private var OverSpeedStatus: String = StringDecryptor.decrypt("}z{")
    private var GeoFenceStatus: String = StringDecryptor.decrypt("}z{")
    private var EmergencyNotifyStatus: String = StringDecryptor.decrypt("}z{")
    private var IdleTimeStatus: String = StringDecryptor.decrypt("}z{")
    private var VibrationStatus: String = StringDecryptor.decrypt("}z{")
    private var FatigueTimeStatus: String = StringDecryptor.decrypt("}z{")
    /**
     * Decoded from a different literal than the status fields around it.
     */
    private var DoorNotificationStatus: String = StringDecryptor.decrypt("~rt}")
    private var CollisionAlert: String = StringDecryptor.decrypt("}z{")
    private var HarshCorneringAlert: String = StringDecryptor.decrypt("}z{")
    private var AccelerationAlert: String = StringDecryptor.decrypt("}z{")
    private var CollisionEnableFlag: String = StringDecryptor.decrypt("}z{")
    private var HarshCorneringEnableFlag: String = StringDecryptor.decrypt("}z{")
    private var AccelerationEnableFlag: String = StringDecryptor.decrypt("}z{")
    private val mAmberUtils = AmberUtils()


}
