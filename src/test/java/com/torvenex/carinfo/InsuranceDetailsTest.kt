package com.torvenex.carinfo

import android.os.Looper
import android.widget.EditText
import android.view.View
import com.squareup.picasso.PicassoProvider
import com.torvenex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InsuranceDetailsTest {

    @Test
    fun saveIsRefusedUntilCompanyNumberAndExpiryAreAllFilled() {
        // Android creates this provider at start-up; the screen's Picasso.get() field needs it.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val insurance = Robolectric.buildActivity(Activity_Insurance_Details::class.java).setup().get()
        val save = insurance.findViewById<View>(R.id.txt_save)
        val refusal = insurance.getString(R.string.tst_Please_Enter_all_Insurance_Details)

        save.performClick()
        assertEquals(refusal, ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())

        // Company and policy number typed, expiry date still empty.
        insurance.findViewById<EditText>(R.id.edt_company_name).setText("Acme Mutual")
        insurance.findViewById<EditText>(R.id.edt_insur_no).setText("PN-4471")
        save.performClick()
        assertEquals(refusal, ShadowToast.getTextOfLatestToast())
        assertEquals(2, ShadowToast.shownToastCount())
        // Let the insurance request started on opening (which fails here) end on this test's looper.
        repeat(200) { if (ShadowDialog.getLatestDialog().isShowing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
    }
}
