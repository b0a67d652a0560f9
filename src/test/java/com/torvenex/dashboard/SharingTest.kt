package com.torvenex.dashboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.telnenor.security.StringDecryptor
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask

// Location sharing from the family dashboard: picking a duration (SelectTimeActivity) and the
// running share (ShareUpdateActivity). The share server is out of reach here (hidden URLs).
@RunWith(RobolectricTestRunner::class)
class SharingTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The post tasks run in place, so their failure is seen before the test goes on.
    @Before
    fun tasksInPlace() = ShadowPausedAsyncTask.overrideExecutor { it.run() }

    @After
    fun resetTasks() = ShadowPausedAsyncTask.reset()

    @Test
    fun pickingADurationMarksItAndStaysWhenThePostFails() {
        val controller = Robolectric.buildActivity(SelectTimeActivity::class.java)
        // HoursAdapter asks for the layout inflater by a hidden name; the real one is served under it.
        Shadow.extract<ShadowContextImpl>(controller.get().baseContext).setSystemService(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{"), LayoutInflater.from(app))
        val activity = controller.setup().get()
        val list = activity.findViewById<ListView>(R.id.lst_hour)
        assertEquals(SelectTimeActivity.hourslist.size, list.adapter.count)

        list.performItemClick(list.adapter.getView(1, null, list), 1, 1L)
        idle()
        val row = list.adapter.getView(1, null, list)
        assertEquals(SelectTimeActivity.hourslist[1], row.findViewById<TextView>(R.id.tv_one_hour).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.img_one).visibility)
        assertEquals(View.INVISIBLE, list.adapter.getView(0, null, list).findViewById<View>(R.id.img_one).visibility)
        // No share answer: the loader closes and the list stays for another pick.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun shareUpdateShowsTheLinkCopiesAndSharesItAndStaysWhenStopFails() {
        val url = "https://share.example/t/42"
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("other", "something else"))
        // As Fragment_DashboardFamily opens it: the remaining time and the link.
        val intent = Intent(app, ShareUpdateActivity::class.java)
            .putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t|y"), "2h")
            .putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty"), url)
        val controller = Robolectric.buildActivity(ShareUpdateActivity::class.java, intent)
        // The clipboard is looked up by a hidden name; the real one is served under it.
        Shadow.extract<ShadowContextImpl>(controller.get().baseContext)
            .setSystemService(StringDecryptor.decrypt("}{uz~"), clipboard)
        val activity = controller.setup().get()
        val copy = activity.findViewById<TextView>(R.id.tv_clipboard)
        assertEquals(StringDecryptor.decrypt("}z{") + "2h", activity.findViewById<TextView>(R.id.tv_hrs_mins).text.toString())
        assertEquals(url, activity.findViewById<TextView>(R.id.tv_link).text.toString())
        assertEquals(activity.getString(R.string.clipboard), copy.text.toString())

        copy.performClick()
        assertEquals(url, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.clipboard_copied), copy.text.toString())

        activity.findViewById<View>(R.id.btn_share_location).performClick()
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(StringDecryptor.decrypt("usp|"))!!.endsWith(url))

        activity.findViewById<View>(R.id.btn_stop_sharing).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The stop request gets no answer, so the share stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(activity.isFinishing)
    }
}
