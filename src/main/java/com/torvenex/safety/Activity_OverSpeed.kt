/*
 * Shows a gauge screen where the user picks an over-speed limit on a SeekArc, previews it with a
 * rotated needle image and posts it to a server. onCreate applies a theme from SharedPreferences,
 * inflates a layout chosen by API level and calls initparams to read tokens and bind views. It
 * then restores the stored limit into the text, needle and arc. The arc listener keeps the text
 * and needle in step with the arc, and both the save text and the img_over_on image start a
 * SaveSpeedTask with the displayed value. That task posts a key/value form in the background and,
 * when the server reports the expected status, stores the limit, returns RESULT_OK and finishes.
 */
package com.torvenex.safety

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.safety.utils.SeekArc
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import org.json.JSONObject

import java.util.Locale

class Activity_OverSpeed : Activity() {
    private var settings: SharedPreferences? = null

    /**
     * Views bound in initparams; the lateinit ones throw if touched before that call.
     */
    private var mSeekArc: SeekArc? = null
    private var overspeedlimit: TextView? = null
    private var txt_overlimit_mesures: TextView? = null
    private var needle: ImageView? = null
    internal lateinit var rlt_overlimit: RelativeLayout
    internal var rlt_header: RelativeLayout? = null
    internal lateinit var layout_overspeed: RelativeLayout
    internal lateinit var layout_overall: LinearLayout
    private var save: TextView? = null
    private var img_over_on: ImageView? = null

    /**
     * Credentials and vehicle number sent with every save. They start from a fixed literal and are
     * replaced in initparams with that same literal followed by the stored preference values, so
     * initparams must run before any SaveSpeedTask.
     */
    private var AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Shared between SaveSpeedTask, which shows and dismisses it, and onDestroy, which dismisses
     * it when a running task is cancelled.
     */
    private var mProgressHUD: ProgressHUD? = null
    /**
     * Holds the most recently started task so onDestroy can check its status and cancel it.
     */
    private var async_save: AsyncTask<String, Void, Boolean>? = null

    val mAmberUtils = AmberUtils()


    /**
     * True on API 19 and below, which selects the aty_overspeed_k layout instead of aty_overspeed.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

        // The theme is applied before setContentView because a theme set after the views are
        // inflated does not restyle them. The stored theme position is compared against five fixed
        // literals, falling back to Default_Theme when none match.
        val proTheme = settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!

        if(proTheme == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")){
            setTheme(R.style.Block_Theme);
        }
        else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")){
            setTheme(R.style.Green_Theme);
        }
        else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")){
            setTheme(R.style.Pink_Theme);
        }
        else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")){
            setTheme(R.style.Orange_Theme);
        }
        else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")){
            setTheme(R.style.Blue_Theme);
        }
        else {
            setTheme(R.style.Default_Theme);
        }


        if (isKitKat) {
            setContentView(R.layout.aty_overspeed_k)
        }
        else {
            setContentView(R.layout.aty_overspeed)
        }
        // initparams binds every view used below, so it has to run after setContentView and before
        // the header, needle and arc are touched.
        initparams()
        // Same five theme literals as above, here choosing a matching header drawable for
        // layout_overspeed, with header_store as the fallback.
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            layout_overspeed!!.setBackgroundResource(R.drawable.green_header)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            layout_overspeed!!.setBackgroundResource(R.drawable.pink_header)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            layout_overspeed!!.setBackgroundResource(R.drawable.orange_header)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            layout_overspeed!!.setBackgroundResource(R.drawable.blue_header)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            layout_overspeed!!.setBackgroundResource(R.drawable.black_header)
        } else {
            layout_overspeed!!.setBackgroundResource(R.drawable.header_store)
        }

        val speedLimit = settings!!.getString(mAmberUtils.getSHRD_OVRSPDLMT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!

        // Only a stored limit with at least one character after trimming spaces and control
        // characters is shown; otherwise the text falls back to str_01 and the needle and arc go
        // to their zero position.
        val trimmedValue: String = speedLimit.trim { it <= ' ' }
        if (trimmedValue.length > 0) {
            txt_overlimit_mesures!!.text = mAmberUtils.getDistanceUnit(settings!!, speedLimit).lowercase(Locale.getDefault())
            overspeedlimit!!.text = speedLimit
            // Needle angle is round(225 + limit × 0.96428), where Math.round gives a Long and is
            // narrowed with toInt. A limit of 0 gives 225 degrees, 100 gives 321.428 rounded to
            // 321, and 140 gives 359.9992 rounded to 360. The stored text is parsed here as a
            // whole number.
            rotateImage(Math.round(225 + Integer.parseInt(speedLimit) * 0.96428).toInt(), needle!!)
            mSeekArc!!.progress = Integer.parseInt(speedLimit)
        }
        else {
            overspeedlimit!!.text = resources.getString(R.string.str_01)
            rotateImage(Math.round(225.0).toInt(), needle!!)
            mSeekArc!!.progress = 0;
        }

        //animation on slide
        val anim = TranslateAnimation(0f, 0f, 1400f, 0f)
        // Together with the TranslateAnimation above, slides layout_overall up from 1400 pixels
        // below its resting place to 0 over 500 ms.
        anim.duration = 500
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // When the slide ends, rlt_overlimit shows at once, while layout_overspeed is made
                // visible a further 1000 ms later through a Handler on the main thread.
                Handler().postDelayed({ layout_overspeed.visibility = View.VISIBLE }, 1000)

                rlt_overlimit!!.visibility = View.VISIBLE

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        layout_overall.animation = anim


        //on Progress change

        mSeekArc!!.setOnSeekArcChangeListener(object : SeekArc.OnSeekArcChangeListener {
            // Runs on each arc change and reuses the same angle formula, so the shown number and
            // the needle follow the arc. The value saved later is whatever this text last showed.
            override fun onProgressChanged(seekArc: SeekArc, progress: Int, fromUser: Boolean) {
                overspeedlimit!!.text = "" + progress
                rotateImage(Math.round(225 + progress * 0.96428).toInt(), needle!!)
            }

            override fun onStartTrackingTouch(seekArc: SeekArc) {

            }

            override fun onStopTrackingTouch(seekArc: SeekArc) {

            }
        })


        //Save over Speed
        save!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Passes three arguments to SaveSpeedTask: the trimmed limit text, a fixed key
                // literal and a fixed value literal. This value literal is the same one
                // doInBackground substitutes for unrecognised values, so this button always sends
                // that default pair.
                async_save = SaveSpeedTask().execute(overspeedlimit!!.text.toString().trim { it <= ' ' }, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xsy}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
            }
        })
    }

    /**
     * Copies the stored tokens and vehicle number into fields and binds views. The over-speed flag
     * is read once here, so the img_over_on listener keeps using that value even if the preference
     * changes while the screen is open.
     */
    private fun initparams() {
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))


        mSeekArc = findViewById<View>(R.id.seekArc) as SeekArc
        overspeedlimit = findViewById<View>(R.id.txt_overlimit_configure) as TextView
        txt_overlimit_mesures = findViewById<View>(R.id.txt_overlimit_mesures) as TextView


        needle = findViewById<View>(R.id.img_needle) as ImageView
        rlt_overlimit = findViewById<View>(R.id.rlt_overlimit) as RelativeLayout
        layout_overspeed = findViewById<View>(R.id.layout_overspeed) as RelativeLayout
        layout_overall = findViewById<View>(R.id.layout_overall) as LinearLayout
        save = findViewById<View>(R.id.txt_save_overspeed) as TextView
        img_over_on = findViewById<View>(R.id.img_over_on) as ImageView

        val overSpeedFlag = settings!!.getString(mAmberUtils.getOverSpeedFlag(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        img_over_on!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // When the flag read above equals this literal, the task gets the alternate value
                // literal, which doInBackground passes through. Any other flag, including null,
                // sends the default literal.
                if(overSpeedFlag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")))
                    async_save = SaveSpeedTask().execute(overspeedlimit!!.text.toString().trim { it <= ' ' }, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xsy}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))
                else
                    async_save = SaveSpeedTask().execute(overspeedlimit!!.text.toString().trim { it <= ' ' }, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xsy}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))

            }
        })
    }

    /**
     * Decodes stick_overspeed afresh on every call and shows a rotated copy in imageView.
     * createBitmap with the rotation matrix sizes the new bitmap to the rotated image's bounding
     * box, so its width and height vary with the angle.
     */
    private fun rotateImage(degree: Int, imageView: ImageView) {

        val mBitmap = BitmapFactory.decodeResource(resources,
                R.drawable.stick_overspeed)
        val mMatrix = Matrix()
        mMatrix.postRotate(degree.toFloat())
        val mBitmap2 = Bitmap.createBitmap(mBitmap, 0, 0,
                mBitmap.width, mBitmap.height, mMatrix, true)
        imageView.setImageBitmap(mBitmap2)

    }

    /**
     * Cancels a still-running save with interruption and closes its progress dialog. A cancelled
     * AsyncTask does not reach onPostExecute, so no preference write or finish follows
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (async_save != null) {
            val status = async_save!!.status
            if (status == AsyncTask.Status.RUNNING) {
                async_save!!.cancel(true)
                if (mProgressHUD != null && mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }
            }
        }
    }

    /**
     * A new instance is created per click because an AsyncTask executes only once. Its keys and
     * values lists therefore start empty for each request and form parallel lists, where keys[i]
     * pairs with values[i].
     */
    private inner class SaveSpeedTask : AsyncTask<String, Void, Boolean>() {

        internal var keys: ArrayList<String> = ArrayList()
        internal var values: ArrayList<String> = ArrayList()
        /**
         * Keeps the limit from params[0] so onPostExecute, on the main thread, stores exactly the
         * value that was sent.
         */
        internal var speed = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")


        /**
         * Shows a non-cancelable progress dialog on the main thread before the request; it stays
         * up until onPostExecute or onDestroy dismisses it.
         */
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_OverSpeed,
                    resources.getString(R.string.str_Loading_dot),
                    true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Expects params as limit text, form key and form value. Fields are added in a fixed
         * order: user token, access token, vehicle number, limit, the passed key, then language.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            try {
                speed = params[0]
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyz\u007f"))
                values.add(params[0])

                // Only this one value literal is forwarded from params[2]; anything else is
                // replaced by the default literal, so the form always carries one of those two
                // values under params[1].
                if (params[2] == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) {
                    keys.add(params[1])
                    values.add(params[2])
                } else {
                    keys.add(params[1])
                    values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                }
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // Prefixed with the same fixed literal as the tokens in initparams.
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))


                val postData = PostDataHelper(keys, values,
                        applicationContext)
                // Blocking network call, made on the background thread, to the trimmed endpoint
                // from getOVERSPEED_LIMIT.
                val response = postData.postData(mAmberUtils.getOVERSPEED_LIMIT().trim { it <= ' ' })
                if (response != null) {
                    val json = JSONObject(response!!)
                    // Success needs a JSON body whose status entry, read through hasStringForKey,
                    // equals the literal on the next line. A null response, any other status, or
                    // any exception such as unparsable JSON all yield false.
                    val status = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (status == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
                        return true
                }
                return false
            } catch (e: Exception) {
                return false
            }

        }

        /**
         * Runs on the main thread after doInBackground returns and always dismisses the dialog
         * first.
         */
        protected override fun onPostExecute(status: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            // On success, the limit is committed synchronously under the same SHRD_OVRSPDLMT key
            // that onCreate reads, then RESULT_OK is set with an empty Intent and the screen
            // closes. On failure, the screen stays open with the chosen value still shown.
            if (status!!) {
                //save the new limit in the preferences
                val prefsEditor: SharedPreferences.Editor
                prefsEditor = settings!!.edit()
                prefsEditor.putString(mAmberUtils.getSHRD_OVRSPDLMT(), speed)
                prefsEditor.commit()
                //set Result
                val i = Intent()
                setResult(RESULT_OK, i)
                finish()
            }
        }
    }


}
