package com.torvenex

import android.net.Uri
import android.view.View
import android.widget.MediaController

import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class SplashInitRunnable(val activity: SplashActivity) : Runnable {
    override fun run() {

        // The backgrounds and v_c_v are hidden first, so only the video view stays on screen.
        activity.bg1.visibility = View.GONE
        activity.bg.visibility = View.GONE
        activity.v_c_v.visibility = View.GONE
        activity.splash_video.visibility = View.VISIBLE

        // If this block fails, only a log line is written; the video stays visible and the
        // prepared listener is still set.
        try {
            val mediaController = MediaController(activity)//This is the object of android.widget.MediaController that will show playing controls
            mediaController.setAnchorView(activity.splash_video)
            val uri = Uri.parse(activity.uriPath)
            activity.splash_video.setMediaController(null)//For showing controls you need to pass mediaController object instead of 'null'
            activity.splash_video.setVideoURI(uri)// Sets the URI of the video you want to play
        } catch (e: Exception) {
            // Logs the stored video flag and name, each falling back to the same default when the
            // key is absent.
            activity.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvy{") + activity.settings.getString(activity.mAmberUtils.getVIDEOFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvyz") + activity.settings.getString(activity.mAmberUtils.getVIDEONAME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
        }

        activity.splash_video.requestFocus()
        activity.splash_video.setOnPreparedListener { // Play the video once it is prepared
            activity.splash_video.start()
        }

    }
}
