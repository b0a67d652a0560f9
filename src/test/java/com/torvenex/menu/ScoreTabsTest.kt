/*
 * Tests the score history screens. TabBarActivity records the chosen tab in tabValue, which is
 * read from the class rather than from an instance, and its filter opens SampleTimesScore.
 * Score_History is tested with AsyncTasks run inline while server calls fail. A failed first load
 * shows the no-connection toast. A failed page does not stop a later scroll from sending another
 * request.
 */
package com.torvenex.menu

import android.os.Looper
import android.view.View
import android.widget.AbsListView
import android.widget.ListView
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
        // Setting currentTab triggers the tab change handler that writes tabValue.
        activity.getTabHost().currentTab = 2
        // tabValue is the tab index as text followed by a decoded suffix.
        assertEquals("2" + StringDecryptor.decrypt("}z{"), TabBarActivity.tabValue)

        activity.findViewById<View>(R.id.textView_filter_history).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SampleTimesScore::class.java.name, next.component!!.className)
    }

    @Test
    fun aFailedLoadSaysSoInsteadOfCrashing() {
        // The override makes each AsyncTask run on the calling thread, so the failing load
        // finishes, and shows its toast, inside setup().
        ShadowPausedAsyncTask.overrideExecutor { it.run() } // server calls fail here
        val activity = Robolectric.buildActivity(Score_History::class.java).setup().get()
        assertEquals(activity.getString(R.string.str_There_is_no_internet_connection), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedPageIsAskedAgainOnTheNextScroll() {
        ShadowPausedAsyncTask.overrideExecutor { it.run() } // server calls fail here
        val activity = Robolectric.buildActivity(Score_History::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.list_scorehistory)
        // Simulates a touch scroll that reaches the end: first visible item 0, one visible, one in
        // total, then idles so posted work runs.
        val scroll = {
            activity.Listscrollclass.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
            activity.Listscrollclass.onScroll(list, 0, 1, 1)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // This scroll's request still runs inline and fails.
        scroll()
        // An executor that drops the task, so the request from the next scroll never finishes.
        ShadowPausedAsyncTask.overrideExecutor { } // the next request stays open
        scroll()
        // The bottom loader stays visible while that request is open.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom).visibility)
        // The page counter stands at 2 while the second request is open.
        assertEquals(2, activity.page)
    }
}
