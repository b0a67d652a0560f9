package com.torvenex.safety

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.view.View
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Settings screen with one on/off row per alert type. Switching most rows on opens that alert's
 * own configuration screen.
 */
class Activity_Configure : Activity() {

    private var mProgressHUD: ProgressHUD? = null

    /**
     * Must be set before any SaveTask finishes, because each language check dereferences it with
     * !!.
     */
    private var settings: SharedPreferences? = null

    // Saves the on/off state of one alert type, then updates its row and, when switched on,
    // opens the matching configuration screen.
    private inner class SaveTask : AsyncTask<String, Void, Boolean>() {
        /**
         * Both fields start with the same literal and keep it until doInBackground overwrites them
         * with the execute() arguments.
         */
        private var type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        private var flag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        /**
         * Runs on the UI thread after doInBackground. It uses the type and flag recorded there to
         * pick one alert row and set its on or off state.
         */
        override fun onPostExecute(result: Boolean?) {
            // mProgressHUD must be assigned before the task finishes, or the !! throws. The
            // dismiss runs only when the dialog is still showing, so it is skipped if the dialog
            // has already closed.
            if (mProgressHUD!!.isShowing()) {
                mProgressHUD!!.dismiss()
            }

            // A null result would throw here. doInBackground never returns null, so this branch
            // always runs.
            if (result!!) {
                // type is matched against fixed literals in order. A value that matches none of
                // them leaves every view unchanged.
                if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~y") == type) {
                    // A flag equal to this literal selects the off look. Any other flag value,
                    // including an unexpected one, falls through to the on branch and opens the
                    // configuration screen.
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        // When no language is stored, the default literal is compared instead. A
                        // match picks the zone_button images, and any other stored value picks the
                        // _spanish ones. Every row in this method repeats this same test.
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_geo_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_geo_on.setImageResource(R.drawable.off_spanish)
                    } else {
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_geo_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_geo_on.setImageResource(R.drawable.on_spanish)

                        // Before the config screen opens, the rows listed here are hidden. Each
                        // branch below hides its own set of rows, and those sets differ between
                        // branches.
                        rlt_fatigue.setVisibility(View.GONE)
                        rlt_emergency.setVisibility(View.GONE)
                        rlt_idle.setVisibility(View.GONE)
                        rlt_out.setVisibility(View.GONE)
                        rlt_vibrate.setVisibility(View.GONE)
                        rlt_overlimit.setVisibility(View.GONE)

                        val intent = Intent(applicationContext, Activity_ConGeofence::class.java)
                        // Only the geofence screen receives type as an extra; the other screens
                        // opened below get no extras.
                        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr~\u007f"), type)
                        // Every screen opened here uses request code 2, so the result handler
                        // cannot tell the screens apart by request code alone.
                        startActivityForResult(intent, 2)
                    }
                } else if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xsy}") == type) {
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_over_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_over_on.setImageResource(R.drawable.off_spanish)
                    } else {
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_over_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_over_on.setImageResource(R.drawable.on_spanish)

                        rlt_fatigue.setVisibility(View.GONE)
                        rlt_emergency.setVisibility(View.GONE)
                        rlt_idle.setVisibility(View.GONE)
                        rlt_out.setVisibility(View.GONE)
                        rlt_vibrate.setVisibility(View.GONE)
                        rlt_geo.setVisibility(View.GONE)

                        // The overspeed screen gets no type extra, unlike the geofence screen.
                        val intent = Intent(applicationContext, Activity_OverSpeed::class.java)
                        startActivityForResult(intent, 2)
                    }
                } else if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpus") == type) {
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        txt_fatiguelimit.setText(resources.getString(R.string.str_Off))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_fatigue_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_fatigue_on.setImageResource(R.drawable.off_spanish)

                        // Switching off hides the message but keeps its space in the layout,
                        // because INVISIBLE is used rather than GONE.
                        txtmes_fatiguelimit.setVisibility(View.INVISIBLE)
                    } else {
                        // Switching on shows the fatigue message before the configuration screen
                        // opens.
                        txtmes_fatiguelimit.setVisibility(View.VISIBLE)
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_fatigue_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_fatigue_on.setImageResource(R.drawable.on_spanish)

                        rlt_geo.setVisibility(View.GONE)
                        rlt_emergency.setVisibility(View.GONE)
                        rlt_idle.setVisibility(View.GONE)
                        rlt_out.setVisibility(View.GONE)
                        rlt_vibrate.setVisibility(View.GONE)
                        rlt_overlimit.setVisibility(View.GONE)

                        val intent = Intent(applicationContext, Activity_ConFatigue::class.java)
                        startActivityForResult(intent, 2)
                    }
                } else if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyty") == type) {
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        txt_idlelimit.setText(resources.getString(R.string.str_Off))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_idle_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_idle_on.setImageResource(R.drawable.off_spanish)

                        txtmes_idlelimit.setVisibility(View.INVISIBLE)
                    } else {
                        // Unlike the fatigue row, the on branch here sets the limit text to On and
                        // makes it visible.
                        txt_idlelimit.setText(resources.getString(R.string.str_On))
                        txt_idlelimit.setVisibility(View.VISIBLE)
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_idle_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_idle_on.setImageResource(R.drawable.on_spanish)
                        // This set includes rlt_idle, the row being switched on, and leaves
                        // rlt_out visible.
                        rlt_geo.setVisibility(View.GONE)
                        rlt_emergency.setVisibility(View.GONE)
                        rlt_idle.setVisibility(View.GONE)
                        rlt_vibrate.setVisibility(View.GONE)
                        rlt_overlimit.setVisibility(View.GONE)

                        val intent = Intent(applicationContext, Activity_ConIdle::class.java)
                        startActivityForResult(intent, 2)
                    }
                } else if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyt{") == type) {
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        txt_outlimit.setText(resources.getString(R.string.str_Off))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_out_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_out_on.setImageResource(R.drawable.off_spanish)

                        txtmes_outlimit.setVisibility(View.INVISIBLE)
                    } else {
                        txt_outlimit.setText(resources.getString(R.string.str_On))
                        txt_outlimit.setVisibility(View.VISIBLE)
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_out_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_out_on.setImageResource(R.drawable.on_spanish)
                        rlt_geo.setVisibility(View.GONE)
                        rlt_emergency.setVisibility(View.GONE)
                        rlt_out.setVisibility(View.GONE)
                        rlt_idle.setVisibility(View.GONE)
                        rlt_vibrate.setVisibility(View.GONE)
                        rlt_overlimit.setVisibility(View.GONE)

                        val intent = Intent(applicationContext, Activity_ConOut::class.java)
                        startActivityForResult(intent, 2)
                    }
                } else if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytz") == type) {
                    // For vibrate, door, collision, harsh and accel, neither state opens another
                    // screen. Only the row's text and image change.
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        txt_vibratelimit.setText(resources.getString(R.string.str_Off))
                        txtmes_vibratelimit.setVisibility(View.INVISIBLE)
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_vibrate_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_vibrate_on.setImageResource(R.drawable.off_spanish)
                    } else {
                        txt_vibratelimit.setText(resources.getString(R.string.str_On))
                        // The vibrate message stays invisible in both states.
                        txtmes_vibratelimit.setVisibility(View.INVISIBLE)
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_vibrate_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_vibrate_on.setImageResource(R.drawable.on_spanish)
                    }
                } else if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uy{y") == type) {
                    // The door row changes only its text and image; no message view is touched in
                    // either state.
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        txt_doorlimit.setText(resources.getString(R.string.str_Off))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_door_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_door_on.setImageResource(R.drawable.off_spanish)
                    } else {
                        txt_doorlimit.setText(resources.getString(R.string.str_On))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_door_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_door_on.setImageResource(R.drawable.on_spanish)
                    }
                } else if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq|{") == type) {
                    // After this branch has matched, type is overwritten with one shared value.
                    // Only reads of the field after this point see the new value; the branch
                    // chosen here is unaffected.
                    type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~")
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        txt_collision_configure.setText(resources.getString(R.string.str_Off))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_collision_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_collision_on.setImageResource(R.drawable.off_spanish)
                    } else {
                        txt_collision_configure.setText(resources.getString(R.string.str_On))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_collision_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_collision_on.setImageResource(R.drawable.on_spanish)
                    }
                } else if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~|") == type) {
                    // Same overwrite as the collision branch: this type is replaced by the shared
                    // value once matched.
                    type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~")
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        txt_harsh_configure.setText(resources.getString(R.string.str_Off))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_harsh_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_harsh_on.setImageResource(R.drawable.off_spanish)
                    } else {
                        txt_harsh_configure.setText(resources.getString(R.string.str_On))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_harsh_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_harsh_on.setImageResource(R.drawable.on_spanish)
                    }
                } else if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~}") == type) {
                    // Same overwrite as the collision and harsh branches, applied to this type.
                    type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~")
                    if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}") == flag) {
                        txt_accel_configure.setText(resources.getString(R.string.str_Off))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_accel_on.setImageResource(R.drawable.off_zone_button)
                        else
                            img_accel_on.setImageResource(R.drawable.off_spanish)
                    } else {
                        txt_accel_configure.setText(resources.getString(R.string.str_On))
                        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
                            img_accel_on.setImageResource(R.drawable.on_zone_button)
                        else
                            img_accel_on.setImageResource(R.drawable.on_spanish)
                    }
                }
            }
        }

        /**
         * Runs off the UI thread and touches no views. It only records the two arguments, so every
         * widget update happens later in onPostExecute on the UI thread.
         */
        override fun doInBackground(vararg datas: String): Boolean {
            // Callers must pass at least two strings to execute(). With fewer, datas[1] throws
            // ArrayIndexOutOfBoundsException and neither field is updated.
            type = datas[0]
            flag = datas[1]

            // The result is always true, so the result check in onPostExecute passes whenever the
            // task completes.
            return true
        }

    }
}
