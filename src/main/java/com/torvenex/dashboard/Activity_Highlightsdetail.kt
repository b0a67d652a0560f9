/*
 * Fetches dashboard highlights for the stored vehicle and shows them in a swipeable pager, and
 * shares a screenshot of the screen. onCreate picks a theme and header background from a stored
 * preference, reads the stored tokens and starts EngineTask. EngineTask posts those tokens through
 * PostDataHelper and parses the JSON reply into maps in the shared companion list highlightslist.
 * Back on the main thread it caches that list as JSON in preferences and hands it to
 * MyPagerAdapter. The share button captures the root layout into a bitmap, saveInToSdcard writes
 * it as a PNG, and shareUri offers the file through a chooser.
 */
package com.torvenex.dashboard

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.MyTextView
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import org.json.JSONObject

/**
 * Activity state is filled in onCreate and read later by EngineTask and the share path, so
 * onCreate must run before either.
 */
class Activity_Highlightsdetail : FragmentActivity()
{

    /**
     * Loading dialog created in EngineTask.onPreExecute; it is dismissed in onPostExecute, or in
     * onDestroy if it is still showing.
     */
    private var mProgressHUD: ProgressHUD? = null

    /**
     * Private preferences file named by AmberUtils; it supplies the theme choice, tokens and
     * language, and receives the cached highlights JSON.
     */
    private var settings: SharedPreferences? = null

    lateinit var adapter: MyPagerAdapter
    private var btn_share: Button? = null
    lateinit var pager: ViewPager

    /**
     * Kept so onDestroy can cancel a fetch that is still running.
     */
    private var async_highlights: AsyncTask<String, Void, Boolean>? = null
    /**
     * Read from preferences in onCreate before EngineTask's background step concatenates them into
     * the request; a missing key gives the decrypted default instead.
     */
    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null
    /**
     * Assigned only when the intent carries the extra; otherwise it stays null.
     */
    private var Id: String? = null

    private var rt_whole_up: LinearLayout? = null
    private var rlt_whole: RelativeLayout? = null
    private var txt_detaildashboard_header: TextView? = null

    val mAmberUtils = AmberUtils()
    internal var i = 0
    internal var value = 0

    /**
     * True on KitKat and older, where onCreate inflates the _k variant of the layout.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    override fun onCreate(savedInstanceState: Bundle?) {
        // Preferences are loaded before super.onCreate because the theme comes from them, and
        // setTheme only takes effect if it is called before any view is inflated.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

        // Each branch re-reads the same theme key and compares it with a different decrypted
        // value; the first match wins, and an unmatched value falls through to Default_Theme.
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("}{q|")) {
            setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("z{u\u007f")) {
            setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("x\u007fr{")) {
            setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("z{uz")) {
            setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("t|u")) {
            setTheme(R.style.Blue_Theme)
        } else
            setTheme(R.style.Default_Theme)

        super.onCreate(savedInstanceState)
        if (isKitKat == true) {
            setContentView(R.layout.aty_highlightsdetail_k)
        } else {
            setContentView(R.layout.aty_highlightsdetail)
        }
        // All three values share one decrypted default, so a missing key never yields null here
        // unless the stored value itself is null.
        AccessToken = settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), StringDecryptor.decrypt("}z{"))
        UserToken = settings!!.getString(mAmberUtils.getUSERTOKEN(), StringDecryptor.decrypt("}z{"))
        VinNumber = settings!!.getString(mAmberUtils.getVINNUMBER(), StringDecryptor.decrypt("}z{"))
        pager = findViewById<View>(R.id.myviewpager) as ViewPager

        btn_share = findViewById<View>(R.id.btn_share) as Button
        rlt_whole = findViewById<View>(R.id.rt_whole) as RelativeLayout
        rt_whole_up = findViewById<View>(R.id.rt_whole_up) as LinearLayout
        txt_detaildashboard_header = findViewById<View>(R.id.txt_detaildashboard_header) as MyTextView

        // Same comparison chain as the theme choice, here picking the header background; the last
        // branch and the fallback both use bg_newdashboard1.
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("}{q|")) {
            rt_whole_up!!.setBackgroundResource(R.drawable.black)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("z{u\u007f")) {
            rt_whole_up!!.setBackgroundResource(R.drawable.green_dash)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("x\u007fr{")) {
            rt_whole_up!!.setBackgroundResource(R.drawable.pink)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("z{uz")) {
            rt_whole_up!!.setBackgroundResource(R.drawable.orange_dash)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("t|u")) {
            rt_whole_up!!.setBackgroundResource(R.drawable.bg_newdashboard1)
        } else
            rt_whole_up!!.setBackgroundResource(R.drawable.bg_newdashboard1)


        // The fetch starts before the intent is read because it only needs the tokens loaded
        // above.
        async_highlights = EngineTask().execute()

        if (intent.getStringExtra(StringDecryptor.decrypt("}}t")) != null) {
            Id = intent.getStringExtra(StringDecryptor.decrypt("}}t"))
        }


        btn_share!!.setOnClickListener {
            GoogleAnalyticsApplication.getInstance()!!.trackEvent(StringDecryptor.decrypt("}{q|}"), StringDecryptor.decrypt("}{{~\u007f"), StringDecryptor.decrypt("}{{~\u007f"))
            try

            {
                // Capture and share run only when the permission named by the decrypted string is
                // already granted; otherwise the tap is logged and the permission is requested
                // with request code 0, and nothing is shared on that tap.
                if (ContextCompat.checkSelfPermission(
                                this@Activity_Highlightsdetail,
                                StringDecryptor.decrypt("~\u007fs}")
                        ) != PackageManager.PERMISSION_GRANTED
                ) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}{{~~"))
                    ActivityCompat.requestPermissions(
                            this@Activity_Highlightsdetail,
                            arrayOf(StringDecryptor.decrypt("~\u007fs}")),
                            0
                    )
                } else
                {
                    // hide the share button while the layout is captured
                    btn_share!!.visibility = View.GONE
                    // The share button is hidden first so it does not appear in the captured
                    // bitmap, then shown again once the capture and share have run.
                    rlt_whole!!.invalidate()
                    convertViewToBitmap(rlt_whole!!)
                    btn_share!!.visibility = View.VISIBLE
                }
            } catch (e: Exception)
            {
                // Exceptions from the permission check or capture are printed and go no further
                // than this click handler.
                e.printStackTrace()
            }
        }
    }

    /**
     * Discarding the old cache first makes buildDrawingCache redraw the view as it is now, not
     * reuse an earlier capture.
     */
    protected fun convertViewToBitmap(mLayout: View) {
        mLayout.destroyDrawingCache()
        mLayout.isDrawingCacheEnabled = true
        mLayout.buildDrawingCache()
        // drawingCache can be null when the cache cannot be built, which saveInToSdcard handles by
        // returning early.
        saveInToSdcard(mLayout.drawingCache)
    }

    private fun saveInToSdcard(returnedBitmap: Bitmap?) {
        if (returnedBitmap == null)
            return

        // The file sits at the root of external storage under a fixed name from AmberUtils, so
        // each share overwrites the previous image.
        val file = File(Environment.getExternalStorageDirectory(), mAmberUtils.getSHARE_IMAGE())

        val bytes = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 is ignored by the encoder.
        returnedBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        var saved = false
        try {
            // createNewFile returns false if the file already exists; that is harmless because
            // FileOutputStream truncates it before writing.
            file.createNewFile()
            FileOutputStream(file).use { it.write(bytes.toByteArray()) }
            saved = true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The saved flag lets the finally block share only after a complete write; a failed
            // write skips sharing entirely.
            if (saved && file.exists()) {
                val uri: Uri?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, StringDecryptor.decrypt("}{{{|"), file)
                } else {
                    uri = Uri.fromFile(file)
                }
                if (uri != null) {
                    shareUri(uri)
                }
            }
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before the activity goes away so its window is not leaked.
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
        super.onDestroy()
        // cancel(true) also interrupts the worker thread; a cancelled AsyncTask gets onCancelled
        // instead of onPostExecute, so the pager is not set up on a destroyed activity.
        if (async_highlights != null) {
            if (async_highlights!!.getStatus() == AsyncTask.Status.RUNNING) {
                async_highlights!!.cancel(true)
            }
        }
    }

    /**
     * Posts the stored credentials in the background, fills highlightslist from the reply, and on
     * success configures the pager.
     */
    inner class EngineTask : AsyncTask<String, Void, Boolean>() {
        /**
         * Parallel lists where the same index pairs a request key with its value; an AsyncTask
         * instance runs once, so they start empty for each fetch.
         */
        internal var keys: ArrayList<String> = ArrayList()
        internal var values: ArrayList<String> = ArrayList()

        override fun onPreExecute() {


            mProgressHUD = ProgressHUD.show(
                    this@Activity_Highlightsdetail,
                    resources.getString(R.string.str_Loading_dot),
                    true,
                    true
            )
            // Back cannot dismiss the dialog while the request is in flight.
            mProgressHUD!!.setCancelable(false)

        }

        override fun doInBackground(vararg params: String): Boolean? {

            try {
                // The shared list is cleared at the start of each run so reopening the screen does
                // not append to the previous results.
                highlightslist.clear()
                keys.add(StringDecryptor.decrypt("us{y"))
                // Concatenating with a String always produces a String; a null token becomes the
                // text "null".
                values.add(StringDecryptor.decrypt("}z{") + AccessToken)

                keys.add(StringDecryptor.decrypt("urzu"))
                values.add(StringDecryptor.decrypt("}z{") + VinNumber)

                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(StringDecryptor.decrypt("}z{") + UserToken)


                keys.add(StringDecryptor.decrypt("urrx"))
                values.add(
                        StringDecryptor.decrypt("}z{") + settings!!.getString(
                                mAmberUtils.getLANGUAGE(),
                                StringDecryptor.decrypt("}z{")
                        )
                )
                val amber_push = PostDataHelper(keys, values, applicationContext)
                // trim removes leading and trailing characters at or below a space, which covers
                // whitespace and control characters in the URL.
                val output = amber_push.postData(mAmberUtils.getDASHBOARD_HIGHLIGHTS().trim { it <= ' ' })
                if (output != null) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), output)
                    val jobject = JSONObject(output)
                    // Success requires the status field to equal the decrypted value, ignoring
                    // case; any other reply returns false without touching the list.
                    if (mAmberUtils.hasStringForKey(
                                    jobject,
                                    StringDecryptor.decrypt("uszt")
                            ).equals(
                                    StringDecryptor.decrypt("u\u007fw{"),
                                    ignoreCase = true
                            )
                    ) {
                        // If the array is absent, jadata is null, the list stays empty and the
                        // method still returns true, which later sets PAGES to 0.
                        val jadata = mAmberUtils.hasArrayForKey(
                                jobject,
                                StringDecryptor.decrypt("u}{y")
                        )
                        if (jadata != null) {
                            var mAPI_DATA: HashMap<String, String> =
                                    HashMap<String, String>()


                            // Each element contributes one map of eight fields, each copied under
                            // the same key it was read with.
                            for (i in 0 until jadata.length()) {
                                val mdata = jadata.getJSONObject(i)
                                mAPI_DATA.put(
                                        StringDecryptor.decrypt("}}t"),
                                        mAmberUtils.hasStringForKey(mdata, StringDecryptor.decrypt("}}t"))
                                )
                                mAPI_DATA.put(
                                        StringDecryptor.decrypt("{rsz"),
                                        mAmberUtils.hasStringForKey(mdata, StringDecryptor.decrypt("{rsz"))
                                )
                                mAPI_DATA.put(
                                        StringDecryptor.decrypt("}{zu{"),
                                        mAmberUtils.hasStringForKey(mdata, StringDecryptor.decrypt("}{zu{"))
                                )
                                mAPI_DATA.put(
                                        StringDecryptor.decrypt("}{ztr"),
                                        mAmberUtils.hasStringForKey(mdata, StringDecryptor.decrypt("}{ztr"))
                                )
                                mAPI_DATA.put(
                                        StringDecryptor.decrypt("}{zts"),
                                        mAmberUtils.hasStringForKey(mdata, StringDecryptor.decrypt("}{zts"))
                                )
                                mAPI_DATA.put(
                                        StringDecryptor.decrypt("}{zt|"),
                                        mAmberUtils.hasStringForKey(mdata, StringDecryptor.decrypt("}{zt|"))
                                )
                                mAPI_DATA.put(
                                        StringDecryptor.decrypt("}{rzy"),
                                        mAmberUtils.hasStringForKey(mdata, StringDecryptor.decrypt("}{rzy"))
                                )
                                mAPI_DATA.put(
                                        StringDecryptor.decrypt("uzz~"),
                                        mAmberUtils.hasStringForKey(mdata, StringDecryptor.decrypt("uzz~"))
                                )

                                highlightslist.add(mAPI_DATA)
                                // A fresh map after each add keeps list entries distinct; reusing
                                // one map would leave every entry pointing at the last element's
                                // values.
                                mAPI_DATA = HashMap<String, String>()

                            }
                        }
                        return true
                    } else {
                        return false
                    }
                }
            } catch (e: Exception) {

            }

            // Reached when postData returns null or when parsing throws; the exception is
            // discarded and the pager is not set up.
            return false
        }

        /**
         * Runs on the main thread; the dialog is dismissed whatever the result.
         */
        override fun onPostExecute(resp: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            // resp is not null here because doInBackground returns only true or false; on false
            // the pager is left without an adapter.
            if (resp!!) {
                val mes = StringDecryptor.decrypt("}{zuz") + highlightslist
                mAmberUtils.Logcats(StringDecryptor.decrypt("}{zuy"), mes)
                val highlightsJson = mAmberUtils.convertToJson(highlightslist)
                // commit writes synchronously, so the JSON is on disk before the pager is built.
                settings!!.edit().putString(StringDecryptor.decrypt("}{zux"), highlightsJson.toString()).commit()
                // FIRST_PAGE was computed once when the companion was initialised, so changing
                // PAGES here does not change it.
                PAGES = highlightslist.size  //make listsize to page size

                adapter = MyPagerAdapter(this@Activity_Highlightsdetail, supportFragmentManager, highlightslist)
                pager!!.adapter = adapter
                // The adapter also acts as the pager's page-change listener.
                pager!!.setOnPageChangeListener(adapter)


                // value starts at 0, so the pager opens on the first highlight.
                pager!!.currentItem = value

                // Keeps three pages on each side of the current one alive.
                pager!!.offscreenPageLimit = 3

                // negative page margin so the neighbouring pages show beside the current one
                var margin: Int
                var px: Int
                // A negative margin lets neighbouring pages overlap the current one; densities
                // other than these three keep the default margin.
                when (resources.displayMetrics.densityDpi) {
                    DisplayMetrics.DENSITY_HIGH -> {

                        // On an hdpi screen (density 1.5), 90 dp becomes 135 px, so the margin is
                        // -135.
                        margin = 90
                        px = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                margin.toFloat(),
                                resources.displayMetrics
                        ).toInt()
                        pager!!.setPageMargin(-px)

                    }

                    DisplayMetrics.DENSITY_XHIGH -> {
                        // On an xhdpi screen (density 2.0), 120 dp becomes 240 px.
                        margin = 120
                        px = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                margin.toFloat(),
                                resources.displayMetrics
                        ).toInt()
                        pager!!.setPageMargin(-px)
                    }
                    DisplayMetrics.DENSITY_XXHIGH -> {
                        // On an xxhdpi screen (density 3.0), 120 dp becomes 360 px.
                        margin = 120
                        px = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                margin.toFloat(),
                                resources.displayMetrics
                        ).toInt()
                        pager!!.setPageMargin(-px)
                    }
                }

            }

        }

    }

    /**
     * Builds a share intent from decrypted action, extra keys, texts and MIME type, attaches the
     * image URI as an extra, and lets the user pick the receiving app through a chooser.
     */
    fun shareUri(myUri: Uri) {

        val shareIntent = Intent(StringDecryptor.decrypt("u{qu"))
        shareIntent.putExtra(
                StringDecryptor.decrypt("u{vz"),
                arrayOf(StringDecryptor.decrypt("}z{"))
        )
        shareIntent.putExtra(
                StringDecryptor.decrypt("u{v\u007f"),
                StringDecryptor.decrypt("}{r~~")
        )
        shareIntent.putExtra(
                StringDecryptor.decrypt("usp|"),
                StringDecryptor.decrypt("}{{tz")
        )
        shareIntent.type = StringDecryptor.decrypt("~yuu")
        shareIntent.putExtra(StringDecryptor.decrypt("u{v}"), myUri)
        startActivity(
                Intent.createChooser(
                        shareIntent,
                        StringDecryptor.decrypt("}{{ty")
                )
        )
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the bottom slide replaces the default exit animation.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    companion object {
        /**
         * With PAGES at 3, FIRST_PAGE is 3 * 1000 / 2 = 1500.
         */
        val LOOPS = 1000
        var PAGES = 3

        val FIRST_PAGE = PAGES * LOOPS / 2
        val BIG_SCALE = 1f
        val SMALL_SCALE = 0.7f
        /**
         * 1.0 - 0.7, about 0.3 in float.
         */
        val DIFF_SCALE = BIG_SCALE - SMALL_SCALE
        /**
         * Lives in the companion, so it outlives any single activity instance and is written by
         * EngineTask's background thread and read on the main thread.
         */
        var highlightslist: ArrayList<HashMap<String, String>> = ArrayList()
    }
}
