/*
 * Shows a screen for picking a fatigue limit. It receives a value and a mode through its launching
 * intent, lets the user pick a new value from a fixed twelve-entry list, and returns both as the
 * activity result. onCreate applies a theme chosen from a stored preference, inflates a layout
 * picked by API level, and then calls initparams, which binds the views and wires a WheelView and
 * a NumberPicker to the same list. The incoming value is divided by 60 to preselect an entry, and
 * each later selection multiplies the chosen entry by 60 into fatiguetime. Tapping the save text
 * packs Mode and either a fixed value or fatiguetime into a result intent and finishes.
 */
package com.torvenex.safety

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.safety.utils.ArrayWheelAdapter
import com.torvenex.safety.utils.OnWheelChangedListener
import com.torvenex.safety.utils.OnWheelScrollListener
import com.torvenex.safety.utils.WheelView
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class Activity_ConShield : Activity() {

    internal lateinit var rlt_fatigue: RelativeLayout
    internal lateinit var layout_fatigue_overall: LinearLayout
    internal lateinit var layout_fatigue_header: RelativeLayout
    /**
     * Value returned on save in the non-fixed mode. It starts with this encoded default, is
     * replaced in onCreate by the incoming fatigue when that parses, and is overwritten by every
     * wheel or picker selection.
     */
    internal var fatiguetime: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtxz")
    private var tv_reset: TextView? = null
    private var wheelScrolled = false
    /**
     * Twelve labels shared by both pickers, so a picker index is also an index into this array.
     * updateStatus and the NumberPicker listener parse each label with Integer.parseInt, so every
     * entry must be an integer string.
     */
    internal var wheelMenu1: Array<String> = arrayOf(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{{}"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{zu"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{z{"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw}x"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw}y"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw}z"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw}{"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|r"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|s"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw||"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|}"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw|~"))
    private var settings: SharedPreferences? = null
    private var mProgressHUD: ProgressHUD? = null
    private lateinit var img_fatigue_on: ImageView
    private var tv_min: ImageView? = null
    private lateinit var num_wheel: NumberPicker
    private var AccessToken: String? = null
    private var UserToken: String? = null
    /**
     * Incoming fatigue value. It keeps this default only when the launching intent lacks the
     * extra.
     */
    internal var fatigue: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qur")
    /**
     * Incoming mode. The save handler compares it against a fixed encoded value to decide which
     * result to send, and it is always echoed back in the result.
     */
    internal var Mode: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal lateinit var wheel: WheelView
    private var txt_save: TextView? = null
    private var txt_messure: TextView? = null
    private var txt_fatiguelimit: TextView? = null
    private var VinNumber: String? = null
    val mAmberUtils: AmberUtils
    /**
     * True on API 19 and below, where onCreate inflates the alternate aty_conshield_k layout.
     */
    val isKitKat: Boolean
    /**
     * Listener for WheelView scroll events. Only its onScrollStarts and onScrollEnds change
     * wheelScrolled, and onScrollEnds also refreshes the selection through updateStatus.
     */
    internal var scrolledListener: OnWheelScrollListener = object : OnWheelScrollListener {
        override fun onScrollingStarted(wheel: WheelView) {
        }

        override fun onScrollingFinished(wheel: WheelView) {
        }

        fun onScrollStarts(wheel: WheelView) {
            wheelScrolled = true
        }

        fun onScrollEnds(wheel: WheelView) {
            wheelScrolled = false
            updateStatus()
        }
    }
    private val changedListener = object : OnWheelChangedListener {
        override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
            // While wheelScrolled is false, each item change on the wheel immediately recomputes
            // fatiguetime and the label through updateStatus.
            if ( ! wheelScrolled) {
                updateStatus()
            }
        }
    }

    init {
        this.mAmberUtils = AmberUtils()
        this.isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        this.settings = getSharedPreferences(this.mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // The theme must be set before super.onCreate and setContentView so the inflated layout
        // picks it up. getString gets a non-null default here, so the !! does not throw.
        if (this.settings!!.getString(this.mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
            setTheme(R.style.Block_Theme)
        } else if (this.settings!!.getString(this.mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {
            setTheme(R.style.Green_Theme)
        } else if (this.settings!!.getString(this.mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {
            setTheme(R.style.Pink_Theme)
        } else if (this.settings!!.getString(this.mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
            setTheme(R.style.Orange_Theme)
        } else if (this.settings!!.getString(this.mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        super.onCreate(savedInstanceState)
        // Compatibility layout for older platforms. Both layouts must contain every id that
        // initparams looks up, or the casts there fail.
        if (this.isKitKat) {
            setContentView(R.layout.aty_conshield_k)
        } else {
            setContentView(R.layout.aty_conshield)
        }
        // Views are bound here, so the header and strip styling below and the preselection further
        // down must come after this call.
        initparams()
        // Mirrors the theme chain above, giving the header and the tv_min strip drawables that
        // match the applied theme. An unmatched preference value falls through to the default
        // header and strip.
        if (this.settings!!.getString(this.mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
            this.layout_fatigue_header.setBackgroundResource(R.drawable.black_header)
            this.tv_min!!.setBackgroundResource(R.drawable.safety_black_strip_hdpi)
        } else if (this.settings!!.getString(this.mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {
            this.layout_fatigue_header.setBackgroundResource(R.drawable.green_header)
            this.tv_min!!.setBackgroundResource(R.drawable.safety_green_strip_hdpi)
        } else if (this.settings!!.getString(this.mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {
            this.layout_fatigue_header.setBackgroundResource(R.drawable.pink_header)
            this.tv_min!!.setBackgroundResource(R.drawable.safety_pink_strip_hdpi)
        } else if (this.settings!!.getString(this.mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
            this.layout_fatigue_header.setBackgroundResource(R.drawable.orange_header)
            this.tv_min!!.setBackgroundResource(R.drawable.safety_org_strip_hdpi)
        } else if (this.settings!!.getString(this.mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
            this.layout_fatigue_header.setBackgroundResource(R.drawable.blue_header)
            this.tv_min!!.setBackgroundResource(R.drawable.safety_blue2_strip_hdpi)
        } else {
            this.layout_fatigue_header.setBackgroundResource(R.drawable.header_store)
            this.tv_min!!.setBackgroundResource(R.drawable.safety_blue_strip_hdpi)
        }
        // When the extra is missing, finish() only schedules closing. The rest of onCreate still
        // runs using the default fatigue and Mode.
        if (getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f")) != null) {
            this.fatigue = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f")).toString()
            // Kotlin's toString on a null String? returns the text "null", so a missing mode extra
            // becomes that text rather than null.
            this.Mode = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}~")).toString()
            this.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"), this.Mode)
            this.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"), this.fatigue)
        } else {
            finish()
        }
        // length of the value with leading and trailing whitespace/control characters removed
        var startIndex = 0
        var endIndex = this.fatigue.length - 1
        var checkend = false
        // The loop has two phases. While checkend is false it advances startIndex past characters
        // with code at most 32. Once it meets a visible character it switches and moves endIndex
        // back the same way. An all-blank value ends with startIndex past endIndex, giving length
        // 0.
        while (startIndex <= endIndex) {
            var end: Boolean
            if (!checkend) {
                end = this.fatigue[startIndex].toInt() <= 32
            } else {
                end = this.fatigue[endIndex].toInt() <= 32
            }
            if (!checkend) {
                if (!end) {
                    checkend = true
                } else {
                    startIndex++
                }
            } else {
                if (!end) {
                    break
                }
                endIndex--
            }
        }
        val check = this.fatigue.subSequence(startIndex, endIndex + 1).toString().length
        var timeinminute: Int
        // A blank value, or one equal to the fixed encoded text also used for Mode, leaves the
        // picker on its first entry without updating the label or fatiguetime.
        if (check <= 0 || this.fatigue.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), ignoreCase = true)) {
            this.num_wheel.value = 0
        } else {
            // Integer division truncates the parsed value. For example, 7200 gives 120 and 150
            // gives 2, which the next step pads to "02".
            timeinminute = Integer.parseInt(this.fatigue)
            timeinminute /= 60
            val time = Integer.toString(timeinminute)
            var cTime1 = ""
            if (time.length == 1) {
                cTime1 = "0" + timeinminute
            } else {
                cTime1 = time
            }
            // index of the matching wheel entry, first entry if none matches
            timeinminute = 0
            var i = 0
            while (i < this.wheelMenu1.size) {
                val menu = this.wheelMenu1[i]
                if (cTime1.equals(menu, ignoreCase = true)) {
                    timeinminute = i
                    break
                }
                i++
            }
            this.num_wheel.value = timeinminute
            this.txt_fatiguelimit!!.text = cTime1
            this.txt_messure!!.visibility = View.VISIBLE
            this.fatiguetime = this.fatigue
        }
        // The overall layout slides up from 1400 pixels below its place over 500 ms. When it ends,
        // rlt_fatigue appears at once and the header appears a second later.
        val trans = TranslateAnimation(0.0f, 0.0f, 1400.0f, 0.0f)
        trans.duration = 500
        trans.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Created inside the animation callback on the UI thread, so this Handler posts to
                // the main looper and may touch views.
                val handler = Handler()
                handler.postDelayed({ layout_fatigue_header.visibility = View.VISIBLE }, 1000)
                rlt_fatigue.visibility = View.VISIBLE
            }
        })
        // setAnimation attaches the animation rather than starting it, so it plays when the layout
        // is first drawn.
        layout_fatigue_overall.setAnimation(trans)
        this.txt_save!!.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                // In the fixed mode the result always carries the encoded default as fatigue,
                // whatever the pickers show.
                if (Mode == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) {
                    val mFatiguesetting = Intent()
                    mFatiguesetting.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}~"), Mode)
                    mFatiguesetting.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    setResult(Activity.RESULT_OK, mFatiguesetting)
                    finish()
                } else {
                    val mFatiguesetting = Intent()
                    mFatiguesetting.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}~"), Mode)
                    // onCreate sets fatiguetime from a parsed incoming fatigue, and the two wheel
                    // listeners change it. If neither wheel moved, that value or its initial value
                    // is returned.
                    if (fatiguetime.length > 0) {
                        mFatiguesetting.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"), fatiguetime)
                    } else {
                        mFatiguesetting.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtxz"))
                    }
                    setResult(Activity.RESULT_OK, mFatiguesetting)
                    finish()
                }
            }
        })
    }

    private fun initparams() {
        this.AccessToken = this.settings!!.getString(this.mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        this.UserToken = this.settings!!.getString(this.mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        this.VinNumber = this.settings!!.getString(this.mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // The unchecked casts throw ClassCastException if a layout id refers to a view of a
        // different type.
        this.txt_fatiguelimit = findViewById(R.id.txtlimit_fatiguelimit) as TextView
        this.txt_messure = findViewById(R.id.txtmes_fatiguelimit) as TextView
        this.txt_save = findViewById(R.id.txt_save_fatigue) as TextView
        this.layout_fatigue_overall = findViewById(R.id.layout_fatigue_overall) as LinearLayout
        this.layout_fatigue_header = findViewById(R.id.layout_fatigue_header) as RelativeLayout
        this.rlt_fatigue = findViewById(R.id.rlt_fatigue) as RelativeLayout
        this.img_fatigue_on = findViewById(R.id.img_fatigue_on) as ImageView
        this.tv_min = findViewById(R.id.tv_min) as ImageView
        this.wheel = findViewById(R.id.fatiguewheel) as WheelView
        this.num_wheel = findViewById(R.id.num_pick_wheel) as NumberPicker
        // The WheelView and the NumberPicker both show wheelMenu1, but each keeps its own index.
        // Moving one does not move the other, and whichever changes last sets fatiguetime.
        this.wheel.viewAdapter = ArrayWheelAdapter<String>(getApplicationContext(), this.wheelMenu1)
        this.wheel.addChangingListener(this.changedListener)
        this.wheel.addScrollingListener(scrolledListener)
        this.num_wheel.minValue = 0
        // Range 0 to 11 gives twelve positions, matching the twelve displayedValues. NumberPicker
        // rejects displayedValues shorter than the range.
        this.num_wheel.maxValue = 11
        this.num_wheel.wrapSelectorWheel = true
        this.num_wheel.displayedValues = this.wheelMenu1
        this.num_wheel.setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq|z") + picker.value + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq|y") + oldVal + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq|x") + newVal)
                txt_messure!!.visibility = View.VISIBLE
                // The selected label is parsed and scaled by 60, the reverse of the division in
                // onCreate. An entry that parses to 5 yields "300".
                fatiguetime = Integer.toString(Integer.parseInt(wheelMenu1[newVal]) * 60)
                txt_fatiguelimit!!.text = wheelMenu1[newVal]
            }
        })
    }

    /**
     * Reads the wheel's current item and stores that entry times 60 as fatiguetime, matching what
     * the NumberPicker listener does for its own selection.
     */
    private fun updateStatus() {
        this.txt_messure!!.visibility = View.VISIBLE
        this.fatiguetime = Integer.toString(Integer.parseInt(this.wheelMenu1[this.getWheelValue(R.id.fatiguewheel)]) * 60)
        this.txt_fatiguelimit!!.text = this.wheelMenu1[this.getWheelValue(R.id.fatiguewheel)]
    }

    /**
     * Looks the view up again by id on each call. For R.id.fatiguewheel this returns the same view
     * as the wheel field.
     */
    private fun getWheel(id: Int): WheelView {
        return findViewById(id) as WheelView
    }

    private fun getWheelValue(id: Int): Int {
        return getWheel(id).currentItem
    }

    override fun onResume() {
        super.onResume()
    }

    public override fun onDestroy() {
        super.onDestroy()
    }
}
