/*
 * Plays two timed slide sequences at once on an intro screen, then sends the user on to
 * MainActivity or Activity_HelpScreen. onCreate binds nine LinearLayout slides, choosing one of
 * two id sets for six of them from a stored country value, and nine ImageViews. It then builds an
 * out/in TranslateAnimation pair for each set and schedules both chains to begin after 2 seconds.
 * Each in-animation's end posts a 2-second delay that hides the current slide, starts the next
 * pair and bumps that chain's counter, so the counters only rise from 1. The LinearLayout chain
 * calls skipFunc after its last slide, and a skip label shown after 10 seconds calls it too;
 * skipFunc saves the version code and routes by the launch extra and stored flags.
 */
package com.torvenex.signup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * The listeners built in onCreate read and write these fields, so onCreate must assign every
 * lateinit field before the first posted runnable fires 2 seconds later.
 */
class Activity_IndexScreen : Activity() {
    /**
     * 1-based index of the LinearLayout slide now leaving; it runs from 1 to 8, and at 8 the next
     * rightIn_m end leads to skipFunc.
     */
    var SlideCount_m: Int = 1
    /**
     * Same role for the ImageView chain; it also stops at 8, because no branch advances it
     * further, which leaves img9 on screen.
     */
    var SlideCount: Int = 1

    /**
     * Replaced in onCreate before any use; only skipFunc reads it, to pick its first branch.
     */
    private var from = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq{z")
    lateinit var leftOut: TranslateAnimation
    lateinit var rightIn: TranslateAnimation

    lateinit var leftOut_m: TranslateAnimation
    lateinit var rightIn_m: TranslateAnimation
    private lateinit var skipTxt:TextView
    lateinit var img1_m: LinearLayout
    lateinit var img2_m: LinearLayout
    lateinit var img3_m: LinearLayout
    lateinit var img4_m: LinearLayout
    lateinit var img5_m: LinearLayout
    lateinit var img6_m: LinearLayout
    lateinit var img7_m: LinearLayout
    lateinit var img8_m: LinearLayout
    lateinit var img9_m: LinearLayout


    private lateinit var tyre_front: ImageView
    private lateinit var tyre_back: ImageView

    /**
     * Opened in onCreate and read there for the country value; skipFunc reads flags from it and
     * writes the version code and the login flag.
     */
    private lateinit var settings:SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        val Utils = AmberUtils()
        super.onCreate(savedInstanceState)
        // The display width in pixels is the travel distance, so a slide moves fully off or on
        // screen; with a width of 1080, out goes from 0 to -1080 and in goes from 1080 to 0.
        val mWindowManager = getWindowManager()
        val mDisplay = mWindowManager.getDefaultDisplay()
        var mDeviceWidth = mDisplay.getWidth()
        settings = getSharedPreferences(Utils.getPreferenceName(), Context.MODE_PRIVATE)

        setContentView(R.layout.activity_indexscreen)

        // Kotlin's String plus appends the text "null" when the extra is missing, so from is never
        // null here.
        from = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urq~"))


        skipTxt = findViewById(R.id.skipTxt)
        tyre_front = findViewById(R.id.tyre_front)
        tyre_back = findViewById(R.id.tyre_back)

        img1_m = findViewById(R.id.linear1_m)
        img4_m = findViewById(R.id.linear4_m)
        img5_m = findViewById(R.id.linear5_m)


        skipTxt.visibility = View.GONE

        // Kotlin == compares string contents here; the default literal is used when nothing is
        // stored, and only a match keeps the plain slide ids.
        if (settings.getString(Utils.getSIGNUPCOUNTRYNAME(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))==q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yqty")){

             img2_m = findViewById(R.id.linear2_m)
             img3_m = findViewById(R.id.linear3_m)
             img6_m = findViewById(R.id.linear6_m)
             img7_m = findViewById(R.id.linear7_m)
             img8_m = findViewById(R.id.linear8_m)
             img9_m = findViewById(R.id.linear9_m)

        }
        else{

              img2_m = findViewById(R.id.linear2_m_sa)
              img3_m = findViewById(R.id.linear3_m_sa)
              img6_m = findViewById(R.id.linear6_m_sa)
              img7_m = findViewById(R.id.linear7_m_sa)
              img8_m = findViewById(R.id.linear8_m_sa)
              img9_m = findViewById(R.id.linear9_m_sa)
        }

        // Locals rather than fields, and captured by the ImageView-chain listeners below.
        val img1: ImageView = findViewById(R.id.img1)
        val img2: ImageView = findViewById(R.id.img2)
        val img3: ImageView = findViewById(R.id.img3)
        val img4: ImageView = findViewById(R.id.img4)
        val img5: ImageView = findViewById(R.id.img5)
        val img6: ImageView = findViewById(R.id.img6)
        val img7: ImageView = findViewById(R.id.img7)
        val img8: ImageView = findViewById(R.id.img8)
        val img9: ImageView = findViewById(R.id.img9)

        // The tyre spin is stopped before routing, since skipFunc may finish the activity.
        skipTxt.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    stopAnimation()
                    skipFunc()



                }

            })

        // Each slide moves out to the left while the next one moves in from the right
        leftOut_m = TranslateAnimation(
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, -(mDeviceWidth + 0).toFloat(),
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f)
        // Together with the 2000 ms delay posted in each in-animation's end, each slide step takes
        // about 4 seconds.
        leftOut_m.duration = 2000

        // The counter is bumped in the same runnable that starts the animations, so by the time
        // this fires it names the slide that just left. For example, after step 1 the counter is 2
        // and img2_m is hidden.
        leftOut_m.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                when {
                    SlideCount_m == 1 -> img1_m.visibility = View.GONE
                    SlideCount_m == 2 -> img2_m.visibility = View.GONE
                    SlideCount_m == 3 -> img3_m.visibility = View.GONE
                    SlideCount_m == 4 -> img4_m.visibility = View.GONE
                    SlideCount_m == 5 -> img5_m.visibility = View.GONE
                    SlideCount_m == 6 -> img6_m.visibility = View.GONE
                    SlideCount_m == 7 -> img7_m.visibility = View.GONE
                    SlideCount_m == 8 -> img8_m.visibility = View.GONE
                    SlideCount_m == 9 -> img9_m.visibility = View.GONE
                }
            }
        })

        rightIn_m = TranslateAnimation(
            Animation.ABSOLUTE, mDeviceWidth.toFloat(),
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f)
        rightIn_m.duration = 2000

        rightIn_m.setAnimationListener(object : Animation.AnimationListener {
            // Makes the incoming slide visible so it is drawn while it slides in; counter n shows
            // img(n+1)_m, and 8 shows img9_m.
            override fun onAnimationStart(animation: Animation) {
                when {
                    SlideCount_m == 1 -> img2_m.visibility = View.VISIBLE
                    SlideCount_m == 2 -> img3_m.visibility = View.VISIBLE
                    SlideCount_m == 3 -> img4_m.visibility = View.VISIBLE
                    SlideCount_m == 4 -> img5_m.visibility = View.VISIBLE
                    SlideCount_m == 5 -> img6_m.visibility = View.VISIBLE
                    SlideCount_m == 6 -> img7_m.visibility = View.VISIBLE
                    SlideCount_m == 7 -> img8_m.visibility = View.VISIBLE
                    SlideCount_m == 8 -> img9_m.visibility = View.VISIBLE
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // The counter must be incremented in this runnable, after the startAnimation
                // calls, because the start and end listeners fire on later frames and expect the
                // new value. At counter 8 the img8_m/img9_m pair has finished, and the isFinishing
                // check keeps skipFunc from routing again if the skip label already ended the
                // activity.
                Handler().postDelayed({
                    if (SlideCount_m == 1) {
                        img1_m.visibility = View.GONE
                        img2_m.startAnimation(leftOut_m)
                        img3_m.startAnimation(rightIn_m)
                        SlideCount_m += 1
                    } else if (SlideCount_m == 2) {
                        img2_m.visibility = View.GONE
                        img3_m.startAnimation(leftOut_m)
                        img4_m.startAnimation(rightIn_m)
                        SlideCount_m += 1
                    } else if (SlideCount_m == 3) {
                        img3_m.visibility = View.GONE
                        img4_m.startAnimation(leftOut_m)
                        img5_m.startAnimation(rightIn_m)
                        SlideCount_m += 1
                    } else if (SlideCount_m == 4) {
                        img4_m.visibility = View.GONE
                        img5_m.startAnimation(leftOut_m)
                        img6_m.startAnimation(rightIn_m)
                        SlideCount_m += 1
                    }  else if (SlideCount_m == 5) {
                        img5_m.visibility = View.GONE
                        img6_m.startAnimation(leftOut_m)
                        img7_m.startAnimation(rightIn_m)
                        SlideCount_m += 1
                    } else if (SlideCount_m == 6) {
                        img6_m.visibility = View.GONE
                        img7_m.startAnimation(leftOut_m)
                        img8_m.startAnimation(rightIn_m)
                        SlideCount_m += 1
                    } else if (SlideCount_m == 7) {
                        img7_m.visibility = View.GONE
                        img8_m.startAnimation(leftOut_m)
                        img9_m.startAnimation(rightIn_m)
                        SlideCount_m += 1
                    } else if (SlideCount_m == 8) {
                        if (!isFinishing) skipFunc()
                    }
                },2000)

            }
        })

        // Starts the LinearLayout chain with counter 1; each later step comes from the rightIn_m
        // end listener.
        Handler().postDelayed({
            img1_m.startAnimation(leftOut_m)
            img2_m.startAnimation(rightIn_m)

        }, 2000)


        leftOut = TranslateAnimation(
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, -(mDeviceWidth + 0).toFloat(),
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f)
        leftOut.duration = 2000

        // Spins the tyres each time an image starts leaving, and rightIn's end stops them, so they
        // turn only while slides move and rest during the 2-second pause.
        leftOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                startAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // Only img1 to img8 are ever hidden here; img9 is the last slide and stays.
                when {
                    SlideCount == 1 -> img1.visibility = View.GONE
                    SlideCount == 2 -> img2.visibility = View.GONE
                    SlideCount == 3 -> img3.visibility = View.GONE
                    SlideCount == 4 -> img4.visibility = View.GONE
                    SlideCount == 5 -> img5.visibility = View.GONE
                    SlideCount == 6 -> img6.visibility = View.GONE
                    SlideCount == 7 -> img7.visibility = View.GONE
                    SlideCount == 8 -> img8.visibility = View.GONE
                }
            }
        })

        rightIn = TranslateAnimation(
            Animation.ABSOLUTE, mDeviceWidth.toFloat(),
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f)
        rightIn.duration = 2000

        rightIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {}

            // There is no branch for 8, so after img9 arrives this chain stops, with the tyres
            // already stopped.
            override fun onAnimationEnd(animation: Animation) {
                stopAnimation()
                Handler().postDelayed({
                    if (SlideCount == 1) {
                        img1.visibility = View.GONE
                        img2.startAnimation(leftOut)
                        img3.startAnimation(rightIn)
                        SlideCount += 1
                    } else if (SlideCount == 2) {
                        img2.visibility = View.GONE
                        img3.startAnimation(leftOut)
                        img4.startAnimation(rightIn)
                        SlideCount += 1

                    } else if (SlideCount == 3) {
                        img3.visibility = View.GONE
                        img4.startAnimation(leftOut)
                        img5.startAnimation(rightIn)
                        SlideCount += 1
                    } else if (SlideCount == 4) {
                        img4.visibility = View.GONE
                        img5.startAnimation(leftOut)
                        img6.startAnimation(rightIn)
                        SlideCount += 1
                    }  else if (SlideCount == 5) {
                        img5.visibility = View.GONE
                        img6.startAnimation(leftOut)
                        img7.startAnimation(rightIn)
                        SlideCount += 1
                    } else if (SlideCount == 6) {
                        img6.visibility = View.GONE
                        img7.startAnimation(leftOut)
                        img8.startAnimation(rightIn)
                        SlideCount += 1
                    } else if (SlideCount == 7) {
                        img7.visibility = View.GONE
                        img8.startAnimation(leftOut)
                        img9.startAnimation(rightIn)
                        SlideCount += 1
                    }

                },2000)


            }
        })

        // Scheduled with the same 2-second delay and 2000 ms durations as the LinearLayout chain,
        // so both chains step together.
        Handler().postDelayed({
            img1.startAnimation(leftOut)
            img2.startAnimation(rightIn)

        }, 2000)

        // 10 seconds is about the end of step 2 of each chain: 2 s initial delay plus two 4 s
        // steps.
        Handler().postDelayed({
            skipTxt.visibility = View.VISIBLE
        }, 10000)
    }

    fun skipFunc(){
        val Utils = AmberUtils()
        Utils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysxz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq{y"))

        // The lookup uses this app's own package name; if it throws NameNotFoundException, the
        // exception is swallowed so routing still happens.
        try {

            settings.edit().putInt(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sz{"),
                getPackageManager().getPackageInfo(this.packageName, 0).versionCode
            ).commit()
        } catch (e: PackageManager.NameNotFoundException) {
        }


        // A case-insensitive match sends the user straight to MainActivity and also writes the
        // login flag.
        if (from.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urq\u007f"),true)){
            Utils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysxz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq{x"))

            val intentLog = Intent(this, MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from MainActivity does not
            // return to this screen.
            intentLog.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentLog)
            // commit writes synchronously, so the flag is stored before finish() ends this
            // activity.
            val edit = settings.edit();
            edit.putString(Utils.getLOGINFLAG(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urq|"))
            edit.commit();
            finish()
        }
        else{
            Utils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysxz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq{\u007f"))
            // The null-safe String?.equals extension with ignoreCase false is a case-sensitive
            // test, and a missing preference compares as the default literal.
            if (settings.getString(Utils.getJAMHELPME_FLAG(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"),false)){
                Utils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysxz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq{~"))
                val intent = Intent(applicationContext, MainActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent)
                finish()
            }
            else{
                Utils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysxz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq{}"))
                // A match goes to MainActivity; any other stored value, or none, falls through to
                // Activity_HelpScreen.
                if (settings.getString(Utils.getSTEPCOUNT(),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))){
                    Utils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysxz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq{|"))

                    val intent = Intent(applicationContext, MainActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent)
                    finish()
                }
                else{
                    Utils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysxz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq{r"))
                    val intent = Intent(applicationContext, Activity_HelpScreen::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    /**
     * Loads a fresh clockwise_rotate animation on each call and gives the same instance to both
     * tyres, so they turn in step.
     */
    private fun startAnimation(){
        val animRotate = AnimationUtils.loadAnimation(applicationContext, R.anim.clockwise_rotate)
        tyre_front.startAnimation(animRotate)
        tyre_back.startAnimation(animRotate)
    }

    /**
     * Called from rightIn's end and from the skip label; clearAnimation ends the rotation started
     * by startAnimation.
     */
    fun stopAnimation(){
        tyre_front.clearAnimation()
        tyre_back.clearAnimation()
    }
}
