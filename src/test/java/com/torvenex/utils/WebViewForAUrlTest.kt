package com.torvenex.utils

import android.content.Intent
import com.renrafen.utils.WebViewForAUrl
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WebViewForAUrlTest {
    // The extra's key and the web prefix are the hidden strings the screen itself reads.
    private val urlKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz")
    private val webPrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wx~")

    private fun open(url: String, online: Boolean): WebViewForAUrl {
        val app = serveConnectivity(online)
        val intent = Intent(app, WebViewForAUrl::class.java).putExtra(urlKey, url)
        return Robolectric.buildActivity(WebViewForAUrl::class.java, intent).setup().get()
    }

    @Test
    fun pageOpensTheUrlItIsGiven() {
        val activity = open(webPrefix + "example.org/help", online = true)
        assertEquals(webPrefix + "example.org/help", shadowOf(activity.findViewById<android.webkit.WebView>(R.id.generalwebview)).lastLoadedUrl)
    }

    @Test
    fun urlWithoutTheWebPrefixGetsIt() {
        val activity = open("example.org/help", online = true)
        assertEquals(webPrefix + "example.org/help", shadowOf(activity.findViewById<android.webkit.WebView>(R.id.generalwebview)).lastLoadedUrl)
    }

    @Test
    fun offlineNothingLoadsAndTheNoConnectionDialogShows() {
        val activity = open(webPrefix + "example.org/help", online = false)
        assertNull(shadowOf(activity.findViewById<android.webkit.WebView>(R.id.generalwebview)).lastLoadedUrl)
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
    }
}
