package com.torvenex.safety

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.torvenex.R

/**
 * Every view field below is lateinit and only initparams assigns it, so reading one earlier throws
 * UninitializedPropertyAccessException.
 */
class Activity_Configure : Activity() {
    internal lateinit var rlt_emergency: RelativeLayout
    internal lateinit var rlt_device: RelativeLayout
    internal lateinit var rlt_idle: RelativeLayout
    internal lateinit var rlt_out: RelativeLayout
    internal lateinit var rlt_vibrate: RelativeLayout
    internal lateinit var rlt_fatigue: RelativeLayout
    internal lateinit var rlt_geo: RelativeLayout
    internal lateinit var rlt_overlimit: RelativeLayout
    internal lateinit var rlt_door: RelativeLayout

    internal lateinit var txt_emrgncy1: TextView
    internal lateinit var txtdummy_emrgncy1: TextView

    internal lateinit var txt_overlimit: TextView
    internal lateinit var txt_overlimit_mesures: TextView
    internal lateinit var txt_fatiguelimit: TextView
    internal lateinit var txt_idlelimit: TextView
    internal lateinit var txt_outlimit: TextView
    internal lateinit var txt_vibratelimit: TextView

    internal lateinit var txtmes_fatiguelimit: TextView
    internal lateinit var txtmes_outlimit: TextView
    internal lateinit var txtmes_idlelimit: TextView
    internal lateinit var txtmes_vibratelimit: TextView

    internal lateinit var txt_doorlimit: TextView

    internal lateinit var rlt_collision: RelativeLayout
    internal lateinit var txt_collision_configure: TextView

    internal lateinit var rlt_harsh: RelativeLayout
    internal lateinit var txt_harsh_configure: TextView

    internal lateinit var rlt_accel: RelativeLayout
    internal lateinit var txt_accel_configure: TextView

    internal lateinit var config_header: TextView

    lateinit var txt_safety_addgeofence: TextView
    lateinit var txt_safety_geodistance: TextView
    lateinit var txt_safety_geolocation: TextView

    lateinit var img_geo_on: ImageView
    lateinit var img_over_on: ImageView
    lateinit var img_fatigue_on: ImageView
    lateinit var img_out_on: ImageView
    lateinit var img_idle_on: ImageView
    lateinit var img_vibrate_on: ImageView
    lateinit var img_door_on: ImageView
    lateinit var img_collision_on: ImageView
    lateinit var img_harsh_on: ImageView
    lateinit var img_accel_on: ImageView

    /**
     * Binds every view field to its layout id. The layout holding these ids must already be the
     * content view. Otherwise findViewById returns null and the cast to a non-null type throws.
     */
    private fun initparams() {

        // Each cast throws if the view with that id is missing or is a different widget type, so a
        // layout change fails here rather than at first use.
        rlt_emergency=findViewById(R.id.rlt_emergency) as RelativeLayout
        rlt_device=findViewById(R.id.rlt_device) as RelativeLayout

        rlt_idle=findViewById(R.id.rlt_idle) as RelativeLayout
        rlt_out=findViewById(R.id.rlt_out) as RelativeLayout
        rlt_vibrate=findViewById(R.id.rlt_vibrate) as RelativeLayout
        rlt_fatigue=findViewById(R.id.rlt_fatigue) as RelativeLayout
        rlt_geo=findViewById(R.id.rlt_geo) as RelativeLayout
        rlt_overlimit=findViewById(R.id.rlt_overlimit) as RelativeLayout
        rlt_door=findViewById(R.id.rlt_door) as RelativeLayout
        rlt_collision=findViewById(R.id.rlt_collision) as RelativeLayout
        rlt_harsh=findViewById(R.id.rlt_harsh) as RelativeLayout
        rlt_accel=findViewById(R.id.rlt_accel) as RelativeLayout


        txt_emrgncy1=findViewById(R.id.txt_emrgncy_configure1) as TextView
        txtdummy_emrgncy1=findViewById(R.id.txtdummy_emrgncy_configure1) as TextView
        txt_overlimit=findViewById(R.id.txt_overlimit_configure) as TextView
        txt_overlimit_mesures=findViewById(R.id.txt_overlimit_mesures) as TextView
        txt_fatiguelimit=findViewById(R.id.txt_fatiguelimit_configure) as TextView
        txt_idlelimit=findViewById(R.id.txt_idlelimit_configure) as TextView
        txt_outlimit=findViewById(R.id.txt_outlimit_configure) as TextView
        txt_vibratelimit=findViewById(R.id.txt_vibratelimit_configure) as TextView

        txtmes_fatiguelimit=findViewById(R.id.txt_fatiguelimit_mesures) as TextView
        txtmes_outlimit=findViewById(R.id.txt_outlimit_mesures) as TextView
        txtmes_idlelimit=findViewById(R.id.txt_idlelimit_mesures) as TextView
        txtmes_vibratelimit=findViewById(R.id.txt_vibratelimit_mesures) as TextView
        txt_doorlimit=findViewById(R.id.txt_doorlimit_configure) as TextView
        txt_collision_configure=findViewById(R.id.txt_collision_configure) as TextView
        txt_harsh_configure=findViewById(R.id.txt_harsh_configure) as TextView
        txt_accel_configure=findViewById(R.id.txt_accel_configure) as TextView


        config_header=findViewById(R.id.config_header) as TextView
        txt_safety_addgeofence=findViewById(R.id.txt_safety_addgeofence) as TextView
        txt_safety_geodistance=findViewById(R.id.txt_safety_geodistance) as TextView
        txt_safety_geolocation=findViewById(R.id.txt_safety_geolocation) as TextView

        img_geo_on=findViewById(R.id.img_geo_on) as ImageView
        img_over_on=findViewById(R.id.img_over_on) as ImageView

        img_fatigue_on=findViewById(R.id.img_fatigue_on) as ImageView
        img_out_on=findViewById(R.id.img_out_on) as ImageView

        img_idle_on=findViewById(R.id.img_idle_on) as ImageView
        img_vibrate_on=findViewById(R.id.img_vibrate_on) as ImageView

        img_door_on=findViewById(R.id.img_door_on) as ImageView
        img_collision_on=findViewById(R.id.img_collision_on) as ImageView

        img_harsh_on=findViewById(R.id.img_harsh_on) as ImageView
        img_accel_on=findViewById(R.id.img_accel_on) as ImageView

    }

    // Makes the main configuration rows visible again.
    private fun resef() {

        rlt_emergency.visibility=View.VISIBLE
        rlt_device.visibility=View.VISIBLE
        rlt_idle.visibility=View.VISIBLE
        rlt_out.visibility=View.VISIBLE
        rlt_vibrate.visibility=View.VISIBLE
        rlt_fatigue.visibility=View.VISIBLE
        rlt_geo.visibility=View.VISIBLE
        rlt_overlimit.visibility=View.VISIBLE
        rlt_door.visibility=View.VISIBLE

    }

    /**
     * Runs on every return to the foreground, so initparams must have run earlier in the lifecycle
     * or the lateinit reads below throw.
     */
    override fun onResume() {
        super.onResume()

        // This runs before resef, so any hiding it applies to the nine rows that resef covers is
        // overridden to VISIBLE on every resume.
        setValueForAlerts()
        resef()
        rlt_device.visibility=View.VISIBLE

    }

}
