/*
 * Creates each home screen widget through the shadow AppWidgetManager and checks the resulting
 * view in each state. Online with a user token, the progress bar shows while the refresh runs. A
 * refresh that finds no connection within ten seconds replaces it with the connect message on the
 * same view. Without a token, only the message line shows. Offline, both widgets ask for a
 * connection, and the vehicle list widget hides its list when there is no token.
 */
package com.torvenex.utils

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.renrafen.utils.AppListWidget
import com.renrafen.utils.AppWidget
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WidgetUpdateTest {
    private val amber = AmberUtils()

    /**
     * update serves connectivity, writes the token if one is given, creates a widget for the
     * provider and layout, and returns its view.
     */
    private fun update(provider: Class<out android.appwidget.AppWidgetProvider>, layout: Int, online: Boolean, userToken: String?): View {
        val app = serveConnectivity(online)
        // clear() starts each widget from empty preferences, so only a token given here is
        // present.
        val edit = app.getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE).edit().clear()
        if (userToken != null) edit.putString(amber.getUSERTOKEN(), userToken)
        edit.commit()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget makes the provider handle a new widget id; getViewFor returns the view its
        // RemoteViews were applied to.
        return widgets.getViewFor(widgets.createWidget(provider, layout))
    }

    @Test
    fun appWidgetOfSignedInUserShowsProgressWhileItRefreshes() {
        val view = update(AppWidget::class.java, R.layout.widget_layout, online = true, userToken = "token-1")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.widget_progress).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.time_update_linear).visibility)
        // item_linear is INVISIBLE rather than GONE, so it keeps its space while loading.
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.item_linear).visibility)
    }

    @Test
    fun refreshThatRunsOutUpdatesTheWidgetItStartedOn() {
        val view = update(AppWidget::class.java, R.layout.widget_layout, online = true, userToken = "token-1")
        // Connectivity is removed after the refresh has started, so the refresh runs out on its
        // next check.
        serveConnectivity(false)
        // idleFor runs main looper tasks due within the next 10 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(View.GONE, view.findViewById<View>(R.id.widget_progress).visibility)
        // The same view from the start now shows the connect message, so the update reached the
        // widget it began on.
        assertEquals(view.context.getString(R.string.str_To_use_this_app), view.findViewById<TextView>(R.id.loading_txt).text.toString())
    }

    @Test
    fun appWidgetWithoutSignedInUserShowsOnlyTheMessageLine() {
        val view = update(AppWidget::class.java, R.layout.widget_layout, online = true, userToken = null)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.loading_linear).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.widget_progress).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.content_linear).visibility)
    }

    @Test
    fun widgetsOfflineAskForAConnection() {
        // Each provider is paired with the layout its widget uses.
        for ((provider, layout) in listOf(AppWidget::class.java to R.layout.widget_layout, AppListWidget::class.java to R.layout.item_widget_vehicle)) {
            val view = update(provider, layout, online = false, userToken = "token-1")
            val text = view.findViewById<TextView>(R.id.loading_txt).text.toString()
            assertEquals(view.context.getString(R.string.str_To_use_this_app), text)
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.loading_linear).visibility)
        }
    }

    @Test
    fun vehicleListWidgetWithoutSignedInUserHidesTheList() {
        val view = update(AppListWidget::class.java, R.layout.item_widget_vehicle, online = true, userToken = null)
        // Without a token, the list is GONE and the message line takes its place.
        assertEquals(View.GONE, view.findViewById<View>(R.id.widget_list).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.loading_linear).visibility)
    }
}
