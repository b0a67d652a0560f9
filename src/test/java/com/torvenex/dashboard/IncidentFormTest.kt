/*
 * Drives Activity_Incident_Form through Robolectric: text goes into its fields, clicks fire its
 * controls, and picker answers are fed back by picked so the activity receives a file URI as an
 * activity result. The full test expects the witness name, the witness attachment URI and the
 * photo URI among the values of async_incident after save. The other two tests expect a missing
 * description to stop the save with a toast, and a confirmed delete to empty the photo grid. Each
 * test builds its own activity, so no state carries between them.
 */
package com.torvenex.dashboard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.GridView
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
import java.io.File

// The incident report form: a witness with an attachment, photos, and the checks before saving.
@RunWith(RobolectricTestRunner::class)
class IncidentFormTest {

    /**
     * Answers the most recently started activity-for-result with RESULT_OK and a URI for a file
     * under the cache dir. The answer is matched to the recorded request intent, so it reaches
     * whichever control opened the picker. The file itself is never created; only its URI is used,
     * and the returned string is what the tests look for in the sent values.
     */
    private fun picked(activity: Activity, name: String): String {
        val file = File(activity.cacheDir, name)
        val uri = Uri.fromFile(file)
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        return uri.toString()
    }

    @Test
    fun reportWithWitnessAndPhotoIsSubmitted() {
        val activity = Robolectric.buildActivity(Activity_Incident_Form::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edt_inc_description).setText("Rear-ended at the lights")
        activity.findViewById<EditText>(R.id.edt_witness_name).setText("Dana")

        // The attach control first needs its (hidden-name) permission, so it asks for it.
        activity.findViewById<View>(R.id.img_witness_attach).performClick()
        // Robolectric records the permission request without answering it, so the next line starts
        // the picker itself under PICK_IMAGE_ATTACHMENT.
        assertEquals(0, shadowOf(activity).lastRequestedPermission.requestCode)
        // The picker it opens once granted answers under the witness image request code.
        activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT), activity.PICK_IMAGE_ATTACHMENT)
        val witness = picked(activity, "witness.jpg")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.del_witness_attach).visibility)

        activity.findViewById<View>(R.id.img_add_image).performClick()
        val photo = picked(activity, "photo.jpg")
        val grid = activity.findViewById<GridView>(R.id.grid_incident_images)
        // One picked photo gives exactly one adapter entry.
        assertEquals(1, grid.adapter.count)

        activity.findViewById<View>(R.id.txt_incident_save).performClick()
        // async_incident stays null when a check refuses the save, as the next test shows, so the
        // !! here also fails this test if the save was refused.
        val sent = activity.async_incident!!.values
        assertTrue(sent.contains("Dana"))
        assertTrue(sent.contains(witness))
        assertTrue(sent.contains(photo))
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
        picked(activity, "photo.jpg")
        val grid = activity.findViewById<GridView>(R.id.grid_incident_images)
        // A fresh row for position 0 is enough to reach its delete control's click handler.
        val row = grid.adapter.getView(0, null, grid)
        row.findViewById<View>(R.id.del_incident_image).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's button handling is posted to the main looper, so idling it lets the removal
        // run before the count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, grid.adapter.count)
    }
}
