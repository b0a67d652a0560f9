package com.torvenex.safety

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.torvenex.R
import com.torvenex.safety.utils.OnWheelChangedListener
import com.torvenex.safety.utils.OnWheelScrollListener
import com.torvenex.safety.utils.SeekArc
import com.torvenex.safety.utils.WheelView
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SafetyScreensTest {
    private val amber = AmberUtils()
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE)

    @Test
    fun configureRowsOpenTheirSettingScreens() {
        val activity = Robolectric.buildActivity(Activity_Configure::class.java).setup().get()
        val rows = linkedMapOf(
            R.id.rlt_idle to Activity_ConIdle::class.java,
            R.id.rlt_fatigue to Activity_ConFatigue::class.java,
            R.id.rlt_geo to Activity_ConGeofence::class.java,
            R.id.rlt_overlimit to Activity_OverSpeed::class.java,
            R.id.rlt_out to Activity_ConOut::class.java,
            R.id.rlt_emergency to Activity_ConEmercency::class.java)
        for ((row, screen) in rows) {
            activity.findViewById<View>(row).performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun overSpeedArcSetsTheLimitAndAFailedSaveKeepsTheStoredOne() {
        prefs.edit().putString(amber.getSHRD_OVRSPDLMT(), "60").commit()
        val activity = Robolectric.buildActivity(Activity_OverSpeed::class.java).setup().get()
        val limit = activity.findViewById<TextView>(R.id.txt_overlimit_configure)
        assertEquals("60", limit.text.toString())

        activity.findViewById<SeekArc>(R.id.seekArc).progress = 80
        assertEquals("80", limit.text.toString())

        // No server answers here: the save fails, nothing is stored and the screen stays open.
        activity.findViewById<View>(R.id.txt_save_overspeed).performClick()
        Robolectric.flushBackgroundThreadScheduler()
        ShadowLooper.idleMainLooper()
        assertEquals("60", prefs.getString(amber.getSHRD_OVRSPDLMT(), null))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun idlePickerShowsTheChosenLimitAndHidesTheUnitForOff() {
        val activity = Robolectric.buildActivity(Activity_ConIdle::class.java).setup().get()
        val picker = activity.findViewById<NumberPicker>(R.id.num_pick_wheel)
        val label = activity.findViewById<TextView>(R.id.txtlimit_idlelimit)
        val unit = activity.findViewById<View>(R.id.tv_hrs)
        val listener = shadowOf(picker).onValueChangeListener

        picker.value = 2
        listener.onValueChange(picker, 11, 2)
        assertEquals(picker.displayedValues[2], label.text.toString())
        assertEquals(View.VISIBLE, unit.visibility)

        picker.value = 11
        listener.onValueChange(picker, 2, 11)
        assertEquals(picker.displayedValues[11], label.text.toString())
        assertEquals(View.INVISIBLE, unit.visibility)
    }

    @Test
    fun nightGuardPickersFillStartAndEndAndSaveRefusesMissingInput() {
        val activity = Robolectric.buildActivity(Activity_ConNightGuard::class.java).setup().get()
        pickDateAndTime(activity.findViewById(R.id.img_start), 2026, 0, 5, 21, 30)
        assertEquals("05-01-2026", activity.findViewById<TextView>(R.id.tv_new_start_hours).text.toString())
        assertEquals("21:30", activity.findViewById<TextView>(R.id.tv_new_start_mins).text.toString())

        // Without a password the save is refused.
        activity.findViewById<View>(R.id.txt_save_watch).performClick()
        assertEquals(activity.getString(R.string.login_pwd), ShadowToast.getTextOfLatestToast())

        pickDateAndTime(activity.findViewById(R.id.img_new_end), 2026, 0, 6, 6, 5)
        assertEquals("06-01-2026", activity.findViewById<TextView>(R.id.tv_new_end_hours).text.toString())
        assertEquals("06:05", activity.findViewById<TextView>(R.id.tv_end_mins).text.toString())
    }

    @Test
    fun wheelDragMovesOneItemPerRowHeightAndTellsItsListeners() {
        val activity = Robolectric.buildActivity(Activity_ConIdle::class.java).setup().get()
        val wheel = activity.findViewById<WheelView>(R.id.idlewheel)
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        wheel.layout(0, 0, 300, wheel.measuredHeight)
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
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150f, 400f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150f, 400f - 2.2f * row, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 150f, 400f - 2.2f * row, 0))
        assertEquals(2, wheel.currentItem)
        assertEquals(listOf("start", "0>2", "end"), events)
    }

    private fun pickDateAndTime(button: View, year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        button.performClick()
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        date.updateDate(year, month, day)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(hour, minute)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }
}
