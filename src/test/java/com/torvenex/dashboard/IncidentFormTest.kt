package com.torvenex.dashboard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.GridView
import org.robolectric.RuntimeEnvironment
import com.torvenex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

// The incident report form: a witness with an attachment, photos, and the checks before saving.
@RunWith(RobolectricTestRunner::class)
class IncidentFormTest {

    private fun picked(activity: Activity, uri: String) {
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(uri)))
    }

    @Test
    fun reportWithWitnessAndPhotoIsSubmitted() {
        // WitnessAttachClickListener checks a permission whose name is a hidden string.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            com.telnenor.security.q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        val activity = Robolectric.buildActivity(Activity_Incident_Form::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edt_inc_description).setText("Rear-ended at the lights")
        activity.findViewById<EditText>(R.id.edt_witness_name).setText("Dana")

        activity.findViewById<View>(R.id.img_witness_attach).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        picked(activity, "content://media/witness/7")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.del_witness_attach).visibility)

        activity.findViewById<View>(R.id.img_add_image).performClick()
        picked(activity, "content://media/images/3")
        val grid = activity.findViewById<GridView>(R.id.grid_incident_images)
        assertEquals(1, grid.adapter.count)

        activity.findViewById<View>(R.id.txt_incident_save).performClick()
        val sent = activity.async_incident!!.values
        assertTrue(sent.contains("Dana"))
        assertTrue(sent.contains("content://media/witness/7"))
        assertTrue(sent.contains("content://media/images/3"))
    }

    @Test
    fun reportWithoutDescriptionIsNotSent() {
        val activity = Robolectric.buildActivity(Activity_Incident_Form::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edt_witness_name).setText("Dana")
        activity.findViewById<View>(R.id.txt_incident_save).performClick()
        assertNull(activity.async_incident)
        assertEquals(activity.getString(R.string.str_inc_description_empty), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deletingAnUnsavedPhotoDropsItLocally() {
        val activity = Robolectric.buildActivity(Activity_Incident_Form::class.java).setup().get()
        activity.findViewById<View>(R.id.img_add_image).performClick()
        picked(activity, "content://media/images/3")
        val grid = activity.findViewById<GridView>(R.id.grid_incident_images)
        val row = grid.adapter.getView(0, null, grid)
        row.findViewById<View>(R.id.del_incident_image).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(0, grid.adapter.count)
    }
}
