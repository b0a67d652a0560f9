/*
 * Shows a non-swipeable pager of help pages whose content and page count depend on how the screen
 * was opened. When the intent carries the checked extra, the logout control is hidden and four
 * pages are shown. Otherwise the stored step count selects six, two or one page, and logout stays
 * visible. Logout overwrites the session, user and car preference keys with one shared value,
 * commits them, and restarts NewWalkActivity as a fresh task. A permission result for request code
 * 120 either relaunches this activity or may show a toast.
 */
package com.torvenex.signup

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.renrafen.utils.MyTextView
import com.renrafen.utils.NonSwipeableViewPager
import com.torvenex.R
import com.torvenex.adapter.HelpScreenAdapter
import com.torvenex.newwalk.NewWalkActivity
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class Activity_HelpScreen : FragmentActivity() {

    /**
     * Set to this in onCreate and returned by getInstatnce; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActivity_HelpScreen: Activity_HelpScreen
    private var StepCount: String? = null
    internal lateinit var txt_logout_hlpscrn: MyTextView
    internal lateinit var pager: NonSwipeableViewPager
    private var settings: SharedPreferences? = null
    val mAmberUtils = AmberUtils()
    /**
     * Page count passed to HelpScreenAdapter; it stays 0 until onCreate picks 4, 6, 2 or 1.
     */
    private var adapterSize: Int = 0

    fun getInstatnce(): Activity_HelpScreen {
        return this.mActivity_HelpScreen
    }

    fun getViewPager(): ViewPager {
        return pager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_helpscreen)
        mActivity_HelpScreen = this

        pager = findViewById(R.id.pager) as NonSwipeableViewPager
        txt_logout_hlpscrn = findViewById(R.id.txt_logout_hlpscrn) as MyTextView
        // settings is assigned later in onCreate, before any click can arrive, so the !! finds it
        // set.
        txt_logout_hlpscrn.setOnClickListener {
            val editor = settings!!.edit()
            // Every key below receives this same value instead of being removed, so later reads
            // find each key present with that value.
            val value = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            editor.putString(mAmberUtils.getUSERTOKEN(), value)
            editor.putString(mAmberUtils.getSTEPCOUNT(), value)
            editor.putString(mAmberUtils.getUSERNAME(), value)
            editor.putString(mAmberUtils.getCARNAME(), value)
            editor.putString(mAmberUtils.getAMBERAUTHTOKEN(), value)
            editor.putString(mAmberUtils.getDISTANCEUNIT(), value)
            editor.putString(mAmberUtils.getCURRENCYCODE(), value)
            editor.putString(mAmberUtils.getVINNUMBER(), value)
            editor.putString(mAmberUtils.getLOGINFLAG(), value)
            editor.putString(mAmberUtils.getPushToken(), value)
            editor.putString(mAmberUtils.getSP_CAR_NAME(), value)
            editor.putString(mAmberUtils.getSP_CAR_IMAGE(), value)
            editor.putString(mAmberUtils.getSP_CAR_BRAND(), value)
            editor.putString(mAmberUtils.getSP_CAR_MODEL(), value)
            editor.putString(mAmberUtils.getSP_CAR_FUELTYPE(), value)
            editor.putString(mAmberUtils.getSP_CAR_YEAR(), value)
            editor.putString(mAmberUtils.getSP_CAR_VINNO(), value)
            editor.putString(mAmberUtils.getSP_CAR_PLATENO(), value)
            editor.putString(mAmberUtils.getSP_CAR_TRIM(), value)
            editor.putString(mAmberUtils.getSP_CAR_BRANDIMAGE(), value)
            editor.putString(mAmberUtils.getSP_CAR_FUELLOGAMOUNT(), value)
            editor.putString(mAmberUtils.getSP_CAR_FUELLOGDATE(), value)
            editor.putString(mAmberUtils.getSP_CAR_REPAIRLOGAMOUNT(), value)
            editor.putString(mAmberUtils.getSP_CAR_REPAIRLOGDATE(), value)
            editor.putString(mAmberUtils.getSP_CAR_MAKEID(), value)
            editor.putString(mAmberUtils.getSP_CAR_MODELID(), value)
            editor.putString(mAmberUtils.getCARFROM(), value)
            // commit writes synchronously, so the values are stored before NewWalkActivity starts.
            editor.commit()
            val intent = Intent(applicationContext, NewWalkActivity::class.java)
            // CLEAR_TASK together with NEW_TASK drops every activity in the current task, so Back
            // cannot return here after logout.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        val LANGUAGE: String? = settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // Kotlin's equals on a nullable String is null-safe; on a match the logout label is shrunk
        // to 12sp.
        if (LANGUAGE.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy"))) {
            txt_logout_hlpscrn.textSize = 12f
        }

        // Only the presence of this extra is checked; its value is never read further.
        val mCarFrom = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvt"))
        if (mCarFrom != null) {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yqy}"))
            txt_logout_hlpscrn.visibility = View.INVISIBLE
            adapterSize = 4
            // This branch passes a fixed string, rather than the stored step count, to the adapter
            // along with four pages.
            val mAdapter = HelpScreenAdapter(pager, supportFragmentManager, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"), adapterSize)
            pager.adapter = mAdapter
        } else {
            // The CARFROM key is reset to the common default value whenever the screen opens
            // without the extra.
            val editor1 = settings!!.edit()
            editor1.putString(mAmberUtils.getCARFROM(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            editor1.commit()
            // getString returns the default when the key is absent, which keeps the !! calls below
            // from failing on a missing key.
            StepCount = settings!!.getString(mAmberUtils.getSTEPCOUNT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            // Matching ignores case: a stored value equal to this literal gives 6 pages, one equal
            // to the next literal gives 2, and any other value gives 1.
            if (StepCount!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"), ignoreCase = true)) {
                txt_logout_hlpscrn.visibility = View.VISIBLE
                adapterSize = 6
            } else if (StepCount!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"), ignoreCase = true)) {
                txt_logout_hlpscrn.visibility = View.VISIBLE
                adapterSize = 2
            } else {
                txt_logout_hlpscrn.visibility = View.VISIBLE
                adapterSize = 1
            }
            // In this branch the adapter receives the step count string itself together with the
            // chosen page count.
            val mAdapter = HelpScreenAdapter(pager, supportFragmentManager, StepCount!!, adapterSize)
            pager.adapter = mAdapter
        }

        val back_btn = findViewById<MyTextView>(R.id.txt_back)
        // Back only finishes this activity and leaves every preference unchanged.
        back_btn.setOnClickListener { finish() }
    }
    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yqy|") + requestCode)
        // Only request code 120 is acted on; other codes are just logged above.
        if (requestCode == 120) {
            // Check whether the requested permission has been granted
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The new Intent carries no extras, so the relaunched screen takes the step-count
                // branch of onCreate.
                startActivity(Intent(this@Activity_HelpScreen.applicationContext, Activity_HelpScreen::class.java))
                finish()

            } else {
                // Permission request was denied.
                if (permissions.isNotEmpty() && !shouldShowRequestPermissionRationale(permissions[0])) {
                    Toast.makeText(this@Activity_HelpScreen, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yqys"), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    companion object {
        var instance: Activity_HelpScreen? = null
    }
}
