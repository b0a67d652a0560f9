/*
 * Exercises the trip type picker against its jsoninput request body. A business pick adds an
 * array, keyed by type, holding one object with the trip id from the intent. Choosing other shows
 * a free-text field; submitting it empty shows a toast and leaves the other key out of jsoninput.
 * A second pick replaces the first type's array instead of adding to it, so only one type with a
 * single entry is sent.
 */
package com.torvenex.trips

import android.content.Intent
import android.view.View
import com.telnenor.security.StringDecryptor
import com.torvenex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TripTypeTest {

    // The requests fail in step (hidden URLs), so no task finishes in a later test.
    @Before
    fun runTasksInStep() {
        // With tasks run inline, each pick's request ends within its click, so none completes
        // after its test and reaches a later one.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
    }

    @Test
    fun businessPickCarriesTheTripAndOtherNeedsAName() {
        val intent = Intent(RuntimeEnvironment.getApplication(), Activity_Trip_Type::class.java)
            .putExtra(StringDecryptor.decrypt("}}t"), "T-7")
        val type = Robolectric.buildActivity(Activity_Trip_Type::class.java, intent).setup().get()

        type.d_type_business.performClick()
        // getJSONArray throws JSONException if the key is absent, so this line also checks that
        // the business pick wrote the key.
        val business = type.jsoninput.getJSONArray(StringDecryptor.decrypt("}ypu|"))
        assertEquals("T-7", business.getJSONObject(0).getString(StringDecryptor.decrypt("}zt}}")))

        type.d_type_other.performClick()
        assertEquals(View.VISIBLE, type.et_type_other.visibility)
        type.d_submit.performClick()
        assertEquals(type.getString(R.string.str_Enter_your_trip_type), ShadowToast.getTextOfLatestToast())
        // The empty submit is refused before the other type reaches the body.
        assertFalse(type.jsoninput.has(StringDecryptor.decrypt("}x{xx")))
    }

    @Test
    fun aSecondPickSendsOnlyThatTypeOnce() {
        val intent = Intent(RuntimeEnvironment.getApplication(), Activity_Trip_Type::class.java)
            .putExtra(StringDecryptor.decrypt("}}t"), "T-8")
        val type = Robolectric.buildActivity(Activity_Trip_Type::class.java, intent).setup().get()

        // A second pick, as after a failed first request.
        type.d_type_business.performClick()
        type.d_type_personal.performClick()
        // The earlier business array is gone after the personal pick.
        assertFalse(type.jsoninput.has(StringDecryptor.decrypt("}ypu|")))
        val personal = type.jsoninput.getJSONArray(StringDecryptor.decrypt("}ypu\u007f"))
        // Exactly one entry, so repeated picks do not append duplicates.
        assertEquals(1, personal.length())
        assertEquals("T-8", personal.getJSONObject(0).getString(StringDecryptor.decrypt("}zt}}")))
    }
}
