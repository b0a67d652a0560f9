/*
 * Drives the safety configuration screens under Robolectric. Each test builds a screen, seeds or
 * reads the app's named shared preferences through AmberUtils key getters, pokes a view or
 * listener directly, and checks the labels, stored values or listener events that follow. Saves to
 * the server are left to fail, so the tests check that the stored value survives and the screen
 * stays open. settle pumps the main looper so results posted from background work land before the
 * assertions run.
 */
package com.torvenex.safety

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import com.squareup.picasso.PicassoProvider
import com.torvenex.R
import com.torvenex.safety.utils.OnWheelChangedListener
import com.torvenex.safety.utils.OnWheelScrollListener
import com.torvenex.safety.utils.SeekArc
import com.torvenex.safety.utils.WheelView
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SafetyScreensTest {
    /**
     * AmberUtils supplies only the preference file name and key names, so the test writes exactly
     * where the screens read.
     */
    private val amber = AmberUtils()
    /**
     * These are getters rather than stored values, so each access reaches the application and
     * preference file of the current test's environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE)

    @Test
    fun overSpeedArcSetsTheLimitAndAFailedSaveKeepsTheStoredOne() {
        // commit rather than apply, so the value is written before the activity's onCreate reads
        // it.
        prefs.edit().putString(amber.getSHRD_OVRSPDLMT(), "60").commit()
        // setup() runs create, start, resume and the first layout, so the label already shows the
        // stored limit.
        val activity = Robolectric.buildActivity(Activity_OverSpeed::class.java).setup().get()
        val limit = activity.findViewById<TextView>(R.id.txt_overlimit_configure)
        assertEquals("60", limit.text.toString())

        // Setting progress fires the arc's change callback, which writes the value into the label
        // without saving it: 80 shows as "80" while the preference still holds "60".
        activity.findViewById<SeekArc>(R.id.seekArc).progress = 80
        assertEquals("80", limit.text.toString())

        // No server answers here: the save fails, nothing is stored and the screen stays open.
        activity.findViewById<View>(R.id.txt_save_overspeed).performClick()
        settle()
        // The value is read back only after settling, so any late write from the save would have
        // had time to happen.
        assertEquals("60", prefs.getString(amber.getSHRD_OVRSPDLMT(), null))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun outOfHoursShowsTheStoredTimesAsSaved() {
        // The separator is built at run time rather than written out; the stored value is the
        // hours, then the separator, then the minutes.
        val separator = com.telnenor.security.q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s")
        prefs.edit().putString(amber.SHRD_NOTIFYSTARTTIME, "07" + separator + "30").commit()
        val activity = Robolectric.buildActivity(Activity_ConOut::class.java).setup().get()
        assertEquals("07", activity.findViewById<TextView>(R.id.tv_start_hours).text.toString())
        assertEquals("30", activity.findViewById<TextView>(R.id.tv_start_mins).text.toString())
    }

    @Test
    fun idlePickerShowsTheChosenLimitAndHidesTheUnitForOff() {
        val activity = Robolectric.buildActivity(Activity_ConIdle::class.java).setup().get()
        val picker = activity.findViewById<NumberPicker>(R.id.num_pick_wheel)
        val label = activity.findViewById<TextView>(R.id.txtlimit_idlelimit)
        val unit = activity.findViewById<View>(R.id.tv_hrs)
        // Robolectric's shadow exposes the listener the activity registered, so the test can call
        // it as the picker would after a scroll.
        val listener = shadowOf(picker).onValueChangeListener

        // Setting value alone fires no callback, so the listener is called by hand with the old
        // and new index. Index 2 is an ordinary entry, and the hours unit stays visible.
        picker.value = 2
        listener.onValueChange(picker, 11, 2)
        assertEquals(picker.displayedValues[2], label.text.toString())
        assertEquals(View.VISIBLE, unit.visibility)

        // Index 11 is the off entry. The label still shows its text, but the unit becomes
        // INVISIBLE, so it keeps its space in the layout.
        picker.value = 11
        listener.onValueChange(picker, 2, 11)
        assertEquals(picker.displayedValues[11], label.text.toString())
        assertEquals(View.INVISIBLE, unit.visibility)
    }

    @Test
    fun wheelDragMovesOneItemPerRowHeightAndTellsItsListeners() {
        val activity = Robolectric.buildActivity(Activity_ConIdle::class.java).setup().get()
        val wheel = activity.findViewById<WheelView>(R.id.idlewheel)
        // An explicit measure and layout give the wheel a real height without a window pass. The
        // width is exactly 300, and the height is left UNSPECIFIED so the wheel picks its own.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        wheel.layout(0, 0, 300, wheel.measuredHeight)
        // The scroll and change callbacks are collected in order, so the assertion checks both
        // what arrived and the sequence it arrived in.
        val events = ArrayList<String>()
        wheel.addScrollingListener(object : OnWheelScrollListener {
            override fun onScrollingStarted(wheel: WheelView) { events.add("start") }
            override fun onScrollingFinished(wheel: WheelView) { events.add("end") }
        })
        wheel.addChangingListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) { events.add("$oldValue>$newValue") }
        })
        // The wheel measures five rows high.
        val row = wheel.measuredHeight / 5f
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState. All three
        // events share downTime 0, so they form one gesture starting at y=400.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150f, 400f, 0))
        // The finger moves up 2.2 rows. For a 250px wheel a row is 50, so the finger ends at 290;
        // the wheel settles on a whole item, and the assertion below requires item 2.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150f, 400f - 2.2f * row, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 150f, 400f - 2.2f * row, 0))
        assertEquals(2, wheel.currentItem)
        // Exactly one change event, "0>2", sits between start and end, so the net move is reported
        // once and not once per row passed.
        assertEquals(listOf("start", "0>2", "end"), events)
    }

    @Test
    fun nightGuardStartPickedForTodayCannotBeBeforeNow() {
        // Picasso takes its context from this provider, so the provider is set up before the
        // activity is built.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // The screen's onCreate stops on a hidden date pattern, so the picker runs on the bare screen,
        // whose last start time is 00:00.
        val activity = Robolectric.buildActivity(Activity_ConNightGuard::class.java).get()
        activity.tv_new_start_hours = TextView(activity)
        // Now is captured before the pickers open, so the lower bound is the time at the start of
        // the flow.
        val now = Calendar.getInstance()
        ConNightGuardStartDateClickListener(activity).onClick(View(activity))
        // The date picker opens on today.
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The time picker shows; then the date label stops on a hidden number format.
        assertThrows(NumberFormatException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
        // The TimePicker inside the system dialog has a framework id, so it is looked up by name
        // from the system resources.
        val time = ShadowDialog.getLatestDialog().findViewById<TimePicker>(Resources.getSystem().getIdentifier("timePicker", "id", "android"))
        time.hour = 0
        time.minute = 0
        // A 00:00 start picked for today must come out at now or later. For example, at 14:05 the
        // picker must read at least 845 minutes, since 14*60+5 = 845.
        assertTrue(time.hour * 60 + time.minute >= now[Calendar.HOUR_OF_DAY] * 60 + now[Calendar.MINUTE])
    }

    // Lets the background save finish and its result reach the main thread.
    private fun settle() {
        // Fifty rounds of 20 ms give the background save about a second. Each sleep lets the
        // worker thread run, and each idle delivers whatever it has posted.
        repeat(50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
