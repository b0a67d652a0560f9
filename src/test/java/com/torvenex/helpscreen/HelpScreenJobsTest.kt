package com.torvenex.helpscreen

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.telnenor.security.StringDecryptor
import com.torvenex.R
import com.torvenex.adapter.DiagnosticsAdapter
import com.torvenex.adapter.SchedulerAdapter
import com.torvenex.signup.Activity_HelpScreen
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpScreenJobsTest {
    private val amber = AmberUtils()
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE)

    @Before
    fun camera() {
        // The add-device page asks for the camera and the reader view needs camera hardware.
        shadowOf(app).grantPermissions(StringDecryptor.decrypt("usvy"))
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
    }

    private fun helpScreen(): Activity_HelpScreen {
        prefs.edit().putString(amber.getSTEPCOUNT(), StringDecryptor.decrypt("}{q|")).commit()
        return Robolectric.buildActivity(Activity_HelpScreen::class.java).setup().get()
    }

    private fun addDevicePage(activity: Activity_HelpScreen): Fragment2 {
        activity.findViewById<LinearLayout>(R.id.llt_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<Fragment2>().single()
    }

    private fun settle(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun sixHelpPagesRunFromWelcomeToFinish() {
        val activity = helpScreen()
        val pager = activity.getViewPager()
        val pages = (0 until pager.adapter!!.count).map { (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(it).javaClass }
        assertEquals(listOf(Fragment1::class.java, Fragment2::class.java, Fragment3::class.java,
            Fragment4::class.java, Fragment5::class.java, Fragment6::class.java), pages)

        addDevicePage(activity)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun modelPickerRefusesAnEmptyBrandOrYear() {
        val fragment = addDevicePage(helpScreen())
        val error_brand = fragment.view!!.findViewById<TextView>(R.id.error_txt_brand)
        val error_year = fragment.view!!.findViewById<TextView>(R.id.error_txt_year)

        fragment.txtCareditBrandmodel!!.performClick()
        assertEquals(View.VISIBLE, error_brand.visibility)

        fragment.txtCareditBrandname!!.setText("Honda")
        fragment.txtCareditBrandmodel!!.performClick()
        assertEquals(app.getString(R.string.str_Please_Enter_Year), error_year.text.toString())

        fragment.txtCareditBrandyear!!.setText("19")
        fragment.txtCareditBrandmodel!!.performClick()
        assertEquals(app.getString(R.string.str_enter_valide_yr), error_year.text.toString())
    }

    @Test
    fun brandStepFiltersAsTheUserTypesAndKeepsATypedBrand() {
        val intent = Intent(app, Add_Qr_Info::class.java).putExtra(StringDecryptor.decrypt("}{rxr"), StringDecryptor.decrypt("}{ry{"))
        val activity = Robolectric.buildActivity(Add_Qr_Info::class.java, intent).setup().get()
        val brands = ArrayList<HashMap<String, String>>()
        for (name in listOf("Honda", "Hyundai", "Toyota")) {
            brands.add(hashMapOf(StringDecryptor.decrypt("urwx") to name, StringDecryptor.decrypt("urwy") to "",
                StringDecryptor.decrypt("urqz") to "", StringDecryptor.decrypt("urv\u007f") to name.length.toString()))
        }
        // The list the brand service would have sent.
        activity.brandadapter = com.torvenex.carinfo.Brandadapter(activity, brands, activity)
        val search = activity.findViewById<EditText>(R.id.edt_search_brand)

        search.setText("h")
        settle { activity.brandadapter.count == 2 }
        assertEquals(2, activity.brandadapter.count)

        search.setText("Lada")
        activity.findViewById<TextView>(R.id.txt_next).performClick()
        assertEquals("Lada", prefs.getString(amber.SP_CAR_DUP_BRAND, null))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.include_carbrand).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.include_caryear).visibility)
    }

    @Test
    fun diagnosticsAndSchedulerRowsShowTheirData() {
        val parent = android.widget.FrameLayout(app)
        val diag = DiagnosticsAdapter(app, arrayListOf(hashMapOf(StringDecryptor.decrypt("}{ztr") to "Battery",
            StringDecryptor.decrypt("}yq~\u007F") to "", StringDecryptor.decrypt("}yq~~") to "12.6 V", StringDecryptor.decrypt("urv|") to "")))
        val row = diag.getView(0, null, parent)!!
        assertEquals("Battery", row.findViewById<TextView>(R.id.txt_alerts_title).text.toString())
        assertEquals("12.6 V", row.findViewById<TextView>(R.id.txt_alerts_title_sec).text.toString())

        val sched = SchedulerAdapter(app, arrayListOf(hashMapOf(StringDecryptor.decrypt("uyt\u007f") to "08:00-18:00",
            StringDecryptor.decrypt("}yq|r") to "Weekdays", StringDecryptor.decrypt("}yq}{") to "Office")))
        val srow = sched.getView(0, null, parent)!!
        assertEquals("Office", srow.findViewById<TextView>(R.id.tv_fencename).text.toString())
        assertEquals("Weekdays", srow.findViewById<TextView>(R.id.txt_safety_geolocation).text.toString())
    }

    @Test
    fun firstRunWalkLeadsToSignInOnceALanguageIsKnown() {
        prefs.edit().putString(amber.getLANGUAGE(), StringDecryptor.decrypt("{\u007fqy")).commit()
        val activity = Robolectric.buildActivity(com.torvenex.newwalk.NewWalkActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.txt_login).performClick()
        assertEquals(com.torvenex.signup.Activity_Login::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
