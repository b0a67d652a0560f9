package com.torvenex.settings

import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.torvenex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileSpinnersTest {

    @Test
    fun aSecurityQuestionPickReportedWithoutItsRowViewIsStored() {
        val activity = Robolectric.buildActivity(ProfileSettings::class.java).setup().get()
        val spinner = activity.dropdown_qn_one!!
        // The question list as QuestionOne fills it: a prompt row, then the server's questions.
        spinner.adapter = ArrayAdapter(activity, R.layout.sec_qn, arrayListOf("Pick a question", "First pet"))
        activity.stringArrayListQnId.add("7")
        spinner.setSelection(1)

        // A spinner may report its selection before the row's view exists; it then passes no view.
        val listener: AdapterView.OnItemSelectedListener = QuestionOneSpinnerListener(activity.QuestionOne())
        listener.onItemSelected(spinner, null, 1, 1L)

        assertEquals("First pet", activity.country_text)
        assertEquals("7", activity.type1qn1_id)
    }
}
