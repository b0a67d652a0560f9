/*
 * Opens the web page screen with a URL extra and checks what its WebView loads. The URL is loaded
 * as given, and the web prefix is put in front of a URL that lacks it. Offline, nothing loads and
 * a no-connection dialog shows. The last test opens an offer page with a campaign extra and serves
 * the location manager to the activity before setup. It checks that one location listener is
 * registered and that it is removed once the activity is paused, stopped and destroyed.
 */
package com.torvenex.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.renrafen.utils.WebViewForAUrl
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WebViewForAUrlTest {
    // The extra's key and the web prefix are the hidden strings the screen itself reads.
    private val urlKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz")
    private val webPrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wx~")

    /**
     * Connectivity is served before the activity is built, because setup reads it while creating
     * the page.
     */
    private fun open(url: String, online: Boolean): WebViewForAUrl {
        val app = serveConnectivity(online)
        val intent = Intent(app, WebViewForAUrl::class.java).putExtra(urlKey, url)
        return Robolectric.buildActivity(WebViewForAUrl::class.java, intent).setup().get()
    }

    @Test
    fun pageOpensTheUrlItIsGiven() {
        val activity = open(webPrefix + "example.org/help", online = true)
        // lastLoadedUrl holds the URL of the shadow WebView's latest loadUrl call.
        assertEquals(webPrefix + "example.org/help", shadowOf(activity.findViewById<android.webkit.WebView>(R.id.generalwebview)).lastLoadedUrl)
    }

    @Test
    fun urlWithoutTheWebPrefixGetsIt() {
        val activity = open("example.org/help", online = true)
        // The prefix is added once, in front of the bare host and path.
        assertEquals(webPrefix + "example.org/help", shadowOf(activity.findViewById<android.webkit.WebView>(R.id.generalwebview)).lastLoadedUrl)
    }

    @Test
    fun offlineNothingLoadsAndTheNoConnectionDialogShows() {
        val activity = open(webPrefix + "example.org/help", online = false)
        // null means loadUrl was never called.
        assertNull(shadowOf(activity.findViewById<android.webkit.WebView>(R.id.generalwebview)).lastLoadedUrl)
        // With no dialog, the safe call yields null, which fails the equality instead of throwing.
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
    }

    @Test
    fun leavingAnOfferPageStopsItsLocationUpdates() {
        val app = serveConnectivity(online = true)
        // Granting both location permissions lets the page's location request go ahead.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The page asks for the location service and its provider by hidden names; the real service is served under them.
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"), true)
        // An offer row opens the page with its campaign extra, which starts the location lookup.
        val intent = Intent(app, WebViewForAUrl::class.java).putExtra(urlKey, webPrefix + "example.org/offer")
            .putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu\u007f"), "offer-1")
        val controller = Robolectric.buildActivity(WebViewForAUrl::class.java, intent)
        // This must come before setup(), because the lookup happens while the activity is created;
        // it is set on the activity's base context, which answers getSystemService for the
        // activity.
        Shadow.extract<ShadowContextImpl>(controller.get().baseContext)
            .setSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{"), locations)
        controller.setup()
        // Exactly one listener is registered for the offer page.
        assertEquals(1, shadowOf(locations).locationUpdateListeners.size)

        // Teardown runs in lifecycle order; the listener must be gone by the end.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(locations).locationUpdateListeners.isEmpty())
    }
}
