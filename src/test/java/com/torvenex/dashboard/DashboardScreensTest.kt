package com.torvenex.dashboard

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.VideoView
import org.robolectric.RuntimeEnvironment
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

// Sharing time choice, video playback and navigation of the dashboard part.
@RunWith(RobolectricTestRunner::class)
class DashboardScreensTest {

    @Test
    fun pickingADurationMarksOnlyThatRow() {
        val activity = Robolectric.buildActivity(SelectTimeActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.lst_hour)
        assertEquals(SelectTimeActivity.hourslist.size, list.adapter.count)

        list.performItemClick(list.adapter.getView(2, null, list), 2, 2)
        assertEquals(SelectTimeActivity.hourslist[2], activity.hours)
        assertEquals(View.VISIBLE, list.adapter.getView(2, null, list).findViewById<ImageView>(R.id.img_one).visibility)
        assertEquals(View.INVISIBLE, list.adapter.getView(0, null, list).findViewById<ImageView>(R.id.img_one).visibility)
    }

    @Test
    fun videoPlaysTheGivenFileAndCloses() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "incident.mp4").apply { writeBytes(ByteArray(16)) }
        val intent = Intent(context, VideoPlay::class.java)
            .putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt\u007F"), file.toURI().toString())
        val activity = Robolectric.buildActivity(VideoPlay::class.java, intent).setup().get()
        val video = activity.findViewById<VideoView>(R.id.vv_video)
        assertEquals(file.toURI().toString(), shadowOf(video).videoURIString)
        assertTrue(video.isPlaying)

        activity.findViewById<View>(R.id.incident_close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun navigationOpensTheStoredLink() {
        val context = RuntimeEnvironment.getApplication()
        val utils = AmberUtils()
        context.getSharedPreferences(utils.getPreferenceName(), Context.MODE_PRIVATE).edit()
            .putString(utils.getNAVILINK(), "12.5,77.6").commit()
        val activity = Robolectric.buildActivity(NavigationMap::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_navigate_app).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertTrue(opened.dataString!!.endsWith("12.5,77.6"))
    }
}
