package com.torvenex.carinfo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import com.telnenor.security.StringDecryptor
import com.torvenex.R
import com.torvenex.crop.CropImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddRepairTest {

    @Test
    fun galleryPhotoIsCroppedToFourByThreeIntoThePreview() {
        val repair = Robolectric.buildActivity(Activity_AddRepair::class.java).setup().get()
        shadowOf(repair.application).grantPermissions(StringDecryptor.decrypt("usvy"), StringDecryptor.decrypt("~\u007fs}"))
        repair.img_crop.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val gallery = shadowOf(repair).nextStartedActivityForResult

        val photo = ByteArrayOutputStream()
        Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo)
        val uri = Uri.parse("content://gallery/photo/1")
        shadowOf(repair.contentResolver).registerInputStream(uri, ByteArrayInputStream(photo.toByteArray()))
        shadowOf(repair).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(uri))

        val cropRequest = shadowOf(repair).nextStartedActivityForResult
        assertEquals(CropImage::class.java.name, cropRequest.intent.component!!.className)
        val crop = Robolectric.buildActivity(CropImage::class.java, cropRequest.intent).setup().get()
        crop.saveCrop()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        shadowOf(repair).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        val shown = (repair.img_crop.drawable as BitmapDrawable).bitmap
        assertSame(repair.mUserBitmap, shown)
        assertEquals(400, shown.width)
        assertEquals(300, shown.height)
    }

    @Test
    fun saveWithoutCostIsRefusedUnlessAReminderWasSet() {
        val repair = Robolectric.buildActivity(Activity_AddRepair::class.java).setup().get()
        repair.findViewById<View>(R.id.txt_expense_save).performClick()
        assertEquals(repair.getString(R.string.tst_Please_add_your_service_details), ShadowToast.getTextOfLatestToast())
        assertTrue(!repair.isFinishing)

        repair.remindmonth = 5
        repair.findViewById<View>(R.id.txt_expense_save).performClick()
        assertTrue(repair.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(repair).resultCode)
    }
}
