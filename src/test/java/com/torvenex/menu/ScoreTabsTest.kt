package com.torvenex.menu

import android.view.View
import com.telnenor.security.StringDecryptor
import com.torvenex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScoreTabsTest {
    @Test
    fun switchingHistoryTabsIsRememberedAndTheFilterOpensTheCalendar() {
        val activity = Robolectric.buildActivity(TabBarActivity::class.java).setup().get()
        activity.getTabHost().currentTab = 2
        assertEquals("2" + StringDecryptor.decrypt("}z{"), TabBarActivity.tabValue)

        activity.findViewById<View>(R.id.textView_filter_history).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SampleTimesScore::class.java.name, next.component!!.className)
    }

    @Test
    fun aFailedLoadSaysSoInsteadOfCrashing() {
        ShadowPausedAsyncTask.overrideExecutor { it.run() } // server calls fail here
        val activity = Robolectric.buildActivity(Score_History::class.java).setup().get()
        assertEquals(activity.getString(R.string.str_There_is_no_internet_connection), ShadowToast.getTextOfLatestToast())
    }
}
