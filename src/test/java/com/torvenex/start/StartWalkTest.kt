/*
 * Walks the first screens in order: splash, walkthrough, sign-in, password reset and signup. Each
 * activity is built from the intent the previous one started, where there is one. Native graphics
 * mode and a fixed 360 x 740 dp configuration give real layout sizes, so onScreen can check that
 * each control lies inside the window. touch then delivers a tap at the control's centre through
 * the decor view instead of calling performClick. Every touch goes through onScreen first, so a
 * tap is only sent to a control that is shown, has size and fits the window.
 */
package com.torvenex.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.VideoView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import com.torvenex.SplashActivity
import com.torvenex.newwalk.NewWalkActivity
import com.torvenex.signup.Activity_Login
import com.torvenex.signup.Activity_Signup
import com.torvenex.signup.ForgotPassword
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import kotlin.math.roundToInt

/** The start walk on a 360 x 740 dp phone: each control is touched where it shows, as a finger would. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class StartWalkTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun walkFromTheLauncherThroughSignInAndSignUp() {
        ShadowPausedAsyncTask.overrideExecutor { it.run() } // server tasks fail in step (hidden URLs)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The keyguard must be served under its encoded name before setup, because the splash
        // screen looks it up while it is created.
        val sc = Robolectric.buildActivity(SplashActivity::class.java, launch)
        Shadow.extract<ShadowContextImpl>(sc.get().baseContext).setSystemService(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p\u007f|"), app.getSystemService(Context.KEYGUARD_SERVICE))
        val splash = sc.setup().get()
        val video = splash.findViewById<VideoView>(R.id.splash_common_video)
        onScreen(splash, video, "splash_common_video")
        // Ending the video is what moves the splash on; no tap is involved.
        shadowOf(video).onCompletionListener.onCompletion(null)
        val walkIntent = shadowOf(splash).nextStartedActivity
        assertEquals(NewWalkActivity::class.java.name, walkIntent.component!!.className)

        // The walkthrough is built from the splash's own intent, so any extras it set carry over.
        val walk = Robolectric.buildActivity(NewWalkActivity::class.java, walkIntent).setup().get()
        for (id in listOf(R.id.txt_login, R.id.txt_signup)) {
            // Taking the count before the touch proves that each tap shows exactly one new toast,
            // not just that an older toast is still the latest.
            val toasts = ShadowToast.shownToastCount()
            val name = walk.resources.getResourceEntryName(id)
            touch(walk, walk.findViewById(id), name)
            assertEquals("touching $name shows a toast", toasts + 1, ShadowToast.shownToastCount())
            assertEquals(app.getString(R.string.str_Please_Select_Your_Language), ShadowToast.getTextOfLatestToast())
        }
        // With no language chosen, sign-in and sign-up are refused; the dropdown opens a popup
        // list of 3 languages.
        touch(walk, walk.findViewById(R.id.dropdown_language_login), "dropdown_language_login")
        val languages = ShadowListPopupWindow.getLatestListPopupWindow()
        assertTrue("language list opens", languages.isShowing && languages.listView!!.adapter.count == 3)
        languages.dismiss()

        val login = Robolectric.buildActivity(Activity_Login::class.java, Intent(app, Activity_Login::class.java)).setup().get()
        for (id in listOf(R.id.edt_email, R.id.edt_password, R.id.btn_back)) onScreen(login, login.findViewById(id), login.resources.getResourceEntryName(id))
        touch(login, login.findViewById(R.id.btn_login), "btn_login")
        assertEquals(app.getString(R.string.login_email), ShadowToast.getTextOfLatestToast())
        touch(login, login.findViewById(R.id.txt_forgot_password), "txt_forgot_password")
        val forgotIntent = shadowOf(login).nextStartedActivity
        assertNotNull("touching txt_forgot_password started nothing", forgotIntent)
        assertEquals(ForgotPassword::class.java.name, forgotIntent.component!!.className)

        val forgot = Robolectric.buildActivity(ForgotPassword::class.java, forgotIntent).setup().get()
        for (id in listOf(R.id.edt_email, R.id.btn_back)) onScreen(forgot, forgot.findViewById(id), forgot.resources.getResourceEntryName(id))
        touch(forgot, forgot.findViewById(R.id.btn_submit), "btn_submit")
        assertEquals(app.getString(R.string.forgot_email), ShadowToast.getTextOfLatestToast())

        val controller = Robolectric.buildActivity(Activity_Signup::class.java, Intent(app, Activity_Signup::class.java))
        Shadow.extract<ShadowContextImpl>(controller.get().baseContext)
            .setSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vuy"), app.getSystemService(Context.INPUT_METHOD_SERVICE))
        val signup = controller.setup().get()
        // Idle once more so work the screen posted during setup has finished before layout is
        // checked.
        idle()
        for (id in listOf(R.id.edt_fullname, R.id.edt_email, R.id.edt_mobile, R.id.edt_password, R.id.dropdown_edt_country,
                R.id.dropdown_qnone, R.id.dropdown_qntwo, R.id.chk_terms, R.id.btn_back)) {
            onScreen(signup, signup.findViewById(id), signup.resources.getResourceEntryName(id))
        }
        touch(signup, signup.findViewById(R.id.btn_signup), "btn_signup")
        assertEquals(app.getString(R.string.signup_fullname), ShadowToast.getTextOfLatestToast())
        touch(signup, signup.findViewById(R.id.dropdown_country), "dropdown_country")
        val countries = ShadowListPopupWindow.getLatestListPopupWindow()
        assertTrue("country list opens", countries !== languages && countries.isShowing)
        // With only the prompt and Other loaded, Other sits at position 1.
        assertEquals(app.getString(R.string.str_Other_signup), countries.listView!!.adapter.getItem(1))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Asks the view to scroll into view, then checks it is shown, not 0 px, and inside the 360 x 740 dp window. */
    private fun onScreen(activity: Activity, view: View, name: String): IntArray {
        // immediate = true scrolls any scrolling parent at once instead of animating, so the idle
        // that follows sees the final position.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        idle()
        assertTrue("$name is not shown", view.isShown)
        assertTrue("$name is 0 px (${view.width}x${view.height})", view.width > 0 && view.height > 0)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val density = activity.resources.displayMetrics.density
        val decor = activity.window.decorView
        // Bounds are in pixels. At a density of 2, the window is at most 720 x 1480 px, and a 200
        // px wide view at x = 600 fails because 600 + 200 > 720. The decor size lowers the limit
        // if the window is smaller.
        val w = minOf((360 * density).roundToInt(), decor.width)
        val h = minOf((740 * density).roundToInt(), decor.height)
        assertTrue("$name at [${at[0]},${at[1]} ${view.width}x${view.height}] is off the ${w}x$h window",
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= w && at[1] + view.height <= h)
        return at
    }

    /** Touches the view's centre through the window, so a view lying over it would take the touch instead. */
    private fun touch(activity: Activity, view: View, name: String) {
        val at = onScreen(activity, view, name)
        // The centre is in window coordinates: a 280 x 96 px view at [40, 300] is tapped at (180,
        // 348).
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // Both events share one down time, which marks them as a single gesture.
        val down = SystemClock.uptimeMillis()
        val decor = activity.window.decorView
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            // Dispatching from the decor lets the normal hit test pick the view that receives the
            // touch.
            decor.dispatchTouchEvent(event)
            // Returns the event to MotionEvent's pool once it has been dispatched.
            event.recycle()
        }
        // A view can run its click from a posted task after ACTION_UP, so this idle makes the
        // click happen before the caller's assertion.
        idle()
    }
}
