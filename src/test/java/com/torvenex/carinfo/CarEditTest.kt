/*
 * Drives the car editor screen under Robolectric. It checks that the typed name and plate are
 * written to the shared preferences, that the brand row starts the selection screen, and that a
 * gallery photo passes through the crop screen into the header image. The gallery test chains two
 * results by hand. It feeds the gallery pick back to the editor, takes the crop request that
 * follows, runs the crop activity itself, and returns that activity's result to the editor.
 */
package com.torvenex.carinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.squareup.picasso.PicassoProvider
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import com.torvenex.crop.CropImage
import com.torvenex.sub.AmberUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Native graphics mode runs bitmap compression, decoding and cropping on real graphics code rather
 * than shadows, and the size assertions of the crop test depend on that.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CarEditTest {
    /**
     * Passes the literal through q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7 and returns
     * its result, so expected extras and permission names are compared against what that call
     * yields.
     */
    private fun hidden(s: String) = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(s)

    @Before
    fun picasso() {
        // Android creates this provider at start-up; the screen's Picasso.get() field needs it.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @Test
    fun typedDetailsAreKeptAsTypedAndTheBrandRowOpensTheBrandStep() {
        // AmberUtils supplies the preference file name and the key names, so the test reads the
        // same keys the screen writes.
        val amber = AmberUtils()
        val edit = Robolectric.buildActivity(Activity_CarEdit::class.java).setup().get()
        // This is the private preference file the screen writes to; it is read back straight after
        // each setText.
        val prefs = edit.getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE)
        val name = edit.findViewById<EditText>(R.id.edt_car_name)

        name.setText("Family Van")
        // No looper idling happens between setText and the read, so the screen stores the name
        // synchronously on the text change.
        assertEquals("Family Van", prefs.getString(amber.getSP_CAR_DUP_NAME(), null))
        edit.findViewById<EditText>(R.id.edt_caredit_plateno).setText(" KA01 AB 1234 ")
        // Worked example: " KA01 AB 1234 " is stored as "KA01 AB 1234", with the outer spaces
        // trimmed and the inner spaces kept.
        assertEquals("KA01 AB 1234", prefs.getString(amber.getSP_CAR_DUP_PLATENO(), null))
        // The name filter drops an inserted chunk holding anything but letters, digits and spaces.
        name.append("-2")
        // "-2" arrives as one chunk, and the '-' makes the filter refuse all of it, so the digit
        // is lost too.
        assertEquals("Family Van", name.text.toString())

        // The brand row uses a plain start rather than a start for result, so the request shows up
        // in nextStartedActivity.
        edit.findViewById<View>(R.id.llt_carinfo_brand).performClick()
        val next = shadowOf(edit).nextStartedActivity
        assertEquals(Activity_Selection::class.java.name, next.component!!.className)
        // The value under this extra key is what makes Activity_Selection open on its brand step,
        // as SelectionTest also passes it.
        assertEquals(hidden("}{ry{"), next.getStringExtra(hidden("}{rxr")))
    }

    @Test
    fun galleryPhotoIsCroppedToFourByThreeIntoTheHeader() {
        val edit = Robolectric.buildActivity(Activity_CarEdit::class.java).setup().get()
        // Both permissions are granted before the click, and the next line expects a chooser
        // dialog to be showing.
        shadowOf(edit.application).grantPermissions(hidden("usvy"), hidden("~\u007fs}"))
        edit.findViewById<View>(R.id.img_car_camera).performClick()
        // Item 1 of the chooser starts the gallery for a result, and that request is captured
        // next.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val gallery = shadowOf(edit).nextStartedActivityForResult

        val photo = ByteArrayOutputStream()
        // A square 400 by 400 PNG is served as the content of the picked photo, so the editor can
        // decode it from the content URI.
        Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo)
        val uri = Uri.parse("content://gallery/photo/1")
        // registerInputStream makes the content resolver return these bytes when the editor opens
        // this uri.
        shadowOf(edit.contentResolver).registerInputStream(uri, ByteArrayInputStream(photo.toByteArray()))
        // The gallery request is answered with RESULT_OK and the uri as data, which is how a
        // picker returns its choice.
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(uri))

        // Handling the gallery result starts CropImage for a result, so it is the next queued
        // request.
        val cropRequest = shadowOf(edit).nextStartedActivityForResult
        assertEquals(CropImage::class.java.name, cropRequest.intent.component!!.className)
        // CropImage is built from the editor's own request intent, so it receives the editor's
        // crop parameters.
        val crop = Robolectric.buildActivity(CropImage::class.java, cropRequest.intent).setup().get()
        // saveCrop is called directly instead of tapping a button; it must leave RESULT_OK and a
        // result intent on the crop activity.
        crop.saveCrop()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // The crop result is delivered under the crop request's intent, so the editor handles it
        // as the answer to its crop request.
        shadowOf(edit).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        val shown = (edit.findViewById<ImageView>(R.id.img_car_header).drawable as BitmapDrawable).bitmap
        // assertSame checks that the header shows the very bitmap held in mUserBitmap, not a copy.
        assertSame(edit.mUserBitmap, shown)
        // Worked example: the 400 by 400 source cropped to 4:3 keeps its full width of 400, and
        // the height becomes 400 × 3 / 4 = 300.
        assertEquals(400, shown.width)
        assertEquals(300, shown.height)
    }
}
