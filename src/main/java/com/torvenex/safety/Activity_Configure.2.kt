package com.torvenex.safety

import android.app.Activity
import android.os.Build
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.torvenex.sub.AmberUtils

class Activity_Configure :Activity() {
    val mAmberUtils = AmberUtils()

    /**
     * Evaluated once, when the activity object is constructed. It is true on API level 19 and
     * above and stays fixed for the life of the instance.
     */
    val isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

    /**
     * These views are lateinit, so reading any of them before assignment throws
     * UninitializedPropertyAccessException instead of yielding null.
     */
    internal lateinit var config_header: TextView
    internal lateinit var rlt_device: RelativeLayout
    internal lateinit var img_over_on: ImageView
    internal lateinit var img_idle_on: ImageView
    internal lateinit var img_vibrate_on: ImageView
    internal lateinit var img_out_on: ImageView
    internal lateinit var img_door_on: ImageView
    internal lateinit var img_fatigue_on: ImageView
    internal lateinit var txt_doorlimit: TextView
    internal lateinit var img_geo_on: ImageView
    internal lateinit var txt_safety_addgeofence: TextView
    internal lateinit var txt_safety_geolocation: TextView
    internal lateinit var txt_safety_geodistance: TextView
    internal lateinit var img_collision_on:  ImageView
    internal lateinit var txt_collision_configure:  TextView
    internal lateinit var img_harsh_on: ImageView
    internal lateinit var txt_harsh_configure:  TextView
    internal lateinit var img_accel_on:ImageView
    internal lateinit var txt_accel_configure:  TextView
    /**
     * These status strings start empty rather than null, so they can be read before being set.
     */
    internal var DevicePhoneNumberReqFlag:String = ""
    internal var OverSpeedStatus:String = ""
    internal var GeoFenceStatus:String = ""
    internal var EmergencyNotifyStatus:String = ""
    internal var IdleTimeStatus:String = ""
    internal var VibrationStatus:String = ""
    internal var FatigueTimeStatus:String = ""
    internal var DoorNotificationStatus:String = ""
    internal var CollisionAlert:String = ""
    internal var HarshCorneringAlert:String = ""
    internal var AccelerationAlert:String = ""
    internal var AccelerationEnableFlag:String = ""
    internal var HarshCorneringEnableFlag:String = ""
    internal var CollisionEnableFlag:String = ""
    /**
     * Every toggle flag starts false until it is assigned.
     */
    internal var flag_geo: Boolean = false
    internal var flag_fatigue: Boolean = false
    internal var flag_over: Boolean = false
    internal var flag_idle: Boolean = false
    internal var flag_vibrate:Boolean = false
    internal var flag_accel:Boolean = false
    internal var flag_harsh:Boolean = false
    internal var flag_collision:Boolean = false
    internal var flag_door:Boolean = false
    internal var flag_out:Boolean = false
}
