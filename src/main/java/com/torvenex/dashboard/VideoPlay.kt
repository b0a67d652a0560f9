/*
 * Plays a video from a URL passed in the launching intent, with platform media controls and a
 * progress bar that shows until the player reports a video size. The screen closes when playback
 * completes or when either header button is tapped.
 */
package com.torvenex.dashboard

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.TabHost
import android.widget.TextView
import android.widget.VideoView
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class VideoPlay : Activity() {
    internal var th: TabHost? = null
    internal lateinit var video: VideoView
    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_player_form)
        video = findViewById<View>(R.id.vv_video) as VideoView
        progressBar = findViewById<View>(R.id.progressbar) as ProgressBar

        // The extra key is produced by q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7, so
        // the caller must put the URL under that same key.
        val url = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt\u007F"))

        val mediaController = MediaController(this)

        // The controller uses the VideoView both as its on-screen anchor and as the player it
        // drives, so its play, pause and seek buttons act on this video.
        mediaController.setAnchorView(video)
        mediaController.setMediaPlayer(video)
        val vidUri = Uri.parse(url)

        video.setMediaController(mediaController)
        video.setVideoURI(vidUri)
        // Playback is requested before preparation finishes; the prepared listener below also
        // starts the player once the media is ready.
        video.start()

        progressBar!!.setVisibility(View.VISIBLE);


        video.setOnPreparedListener({ mp ->
            mp.start()
            // Hide the progress bar once the first video frame size is known
            mp.setOnVideoSizeChangedListener { player, _, _ ->
                progressBar!!.setVisibility(View.GONE);
                player.start()
            }
        })
        // Reaching the end of the video closes the screen and returns to the caller.
        video.setOnCompletionListener({ finish() })


        val video_back = findViewById<View>(R.id.incident_back) as TextView
        val video_close = findViewById<View>(R.id.incident_close) as TextView

        // Back and close behave the same: each only finishes the activity.
        video_back.setOnClickListener { finish() }


        video_close.setOnClickListener { finish() }
    }
}
