package com.torvenex.carinfo

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.squareup.picasso.PicassoProvider
import com.telnenor.security.StringDecryptor
import com.torvenex.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FullImageTest {

    @Test
    fun theImageARowHandsOverIsShown() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val app = RuntimeEnvironment.getApplication()
        // A log row hands over its picture's address; here one of the app's own images.
        val intent = Intent(app, FullImageActivity::class.java)
            .putExtra(StringDecryptor.decrypt("uszz"), "android.resource://${app.packageName}/${R.drawable.map_mechanics}")
        val screen = Robolectric.buildActivity(FullImageActivity::class.java, intent).setup().get()
        val poster = screen.findViewById<ImageView>(R.id.img_poster)
        // Picasso decodes on its own threads and hands the bitmap to the main looper: wait for it, however long a loaded machine takes.
        val deadline = System.currentTimeMillis() + 60_000
        while (poster.drawable == null && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(poster.drawable is BitmapDrawable)
    }
}
