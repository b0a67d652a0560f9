/*
 * Starts VideoPlay with an intent carrying a file URI, then expects its VideoView to hold exactly
 * that URI and be playing, and expects the close control to finish the activity.
 */
package com.torvenex.dashboard

import android.content.Intent
import android.view.View
import android.widget.VideoView
import org.robolectric.RuntimeEnvironment
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

// Video playback of an incident video.
@RunWith(RobolectricTestRunner::class)
class VideoPlayTest {

    @Test
    fun videoPlaysTheGivenFileAndCloses() {
        val context = RuntimeEnvironment.getApplication()
        // Sixteen zero bytes make the file exist; the VideoView shadow records the URI and play
        // state without decoding anything.
        val file = File(context.cacheDir, "incident.mp4").apply { writeBytes(ByteArray(16)) }
        val intent = Intent(context, VideoPlay::class.java)
            .putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt\u007F"), file.toURI().toString())
        val activity = Robolectric.buildActivity(VideoPlay::class.java, intent).setup().get()
        val video = activity.findViewById<VideoView>(R.id.vv_video)
        // The URI strings are compared exactly, so the activity has to hand the extra to the
        // VideoView unchanged.
        assertEquals(file.toURI().toString(), shadowOf(video).videoURIString)
        assertTrue(video.isPlaying)

        activity.findViewById<View>(R.id.incident_close).performClick()
        assertTrue(activity.isFinishing)
    }
}
