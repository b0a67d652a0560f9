/*
 * Lets the user pick one of six colour themes, preview it, and save it as a string under
 * THEME_POSITION in private shared preferences. onCreate reads that preference to choose the
 * activity style, the ticked option and the header background. The six option listeners then keep
 * exactly one option ticked and record its code in themeName. The next button hands themeName to
 * the Preview_Theme activity as an extra. Preview shows a dialog with a sample image for a code
 * and, on apply, writes the preference and restarts MainActivity in a fresh task; it relies on
 * settings having been loaded by onCreate.
 */
package com.torvenex.settings

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class SetTheme : Activity() {

    /**
     * The six option rows. Each shows its ticked or unticked state as a right-hand compound
     * drawable, and every selection path sets all six so only one looks ticked.
     */
    internal lateinit var tv_theme_def: TextView
    internal lateinit var tvTheme_black: TextView
    internal lateinit var tvTheme_blue: TextView
    internal lateinit var tvTheme_green: TextView
    internal lateinit var tvTheme_org: TextView
    internal lateinit var tvTheme_pink: TextView
    private lateinit var txt_header: TextView
    /**
     * Null until onCreate runs, and every later use dereferences it with !!. Anything that reads
     * it, including the apply button in Preview, therefore needs onCreate to have run first.
     */
    private var settings: SharedPreferences? = null
    /**
     * Code of the option currently ticked: -1 for the default row, 1 black, 2 green, 3 pink, 4
     * orange, 5 blue. It starts from the saved preference, is changed only by the row listeners,
     * and is what the next button sends on.
     */
    private var themeName=-1
    /**
     * Supplies the preference file name, the THEME_POSITION key and the Logcats logging call used
     * below.
     */
    val mAmberUtils = AmberUtils()
    var pos = -1

    override fun onCreate(savedInstanceState: Bundle?) {

        // Must come before the theme checks below, which all read this preference.
        settings = getSharedPreferences(mAmberUtils!!.preferenceName, Context.MODE_PRIVATE)

        // Each comparison re-reads THEME_POSITION with the same default and compares it to a
        // different wrapped constant. The same five constants are checked in the same order in the
        // two chains further down, which keeps style, tick and header in step.
        if (settings!!.getString(mAmberUtils!!.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils!!.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils!!.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(mAmberUtils!!.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(mAmberUtils!!.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            setTheme(R.style.Blue_Theme)
        } else {
            // Reached when THEME_POSITION is missing, so getString returns the default, or when
            // the stored value matches none of the five constants.
            setTheme(R.style.Default_Theme)
        }
        // setTheme has already run at this point, before super.onCreate and setContentView, so the
        // chosen style applies when the layout is inflated.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.set_theme_layout)

        // txt_next is only needed for its click listener, so it stays local rather than becoming a
        // field.
        val txt_next = findViewById(R.id.txt_next) as TextView
        txt_header = findViewById(R.id.txt_header) as TextView
        tv_theme_def = findViewById(R.id.tv_theme_def) as TextView
        tvTheme_black = findViewById(R.id.tvTheme_black) as TextView
        tvTheme_green = findViewById(R.id.tvTheme_green) as TextView
        tvTheme_pink = findViewById(R.id.tvTheme_pink) as TextView
        tvTheme_org = findViewById(R.id.tvTheme_org) as TextView
        tvTheme_blue = findViewById(R.id.tvTheme_blue) as TextView


        // Ticks the saved theme's row with its coloured drawable, unticks the other five, and
        // seeds themeName with the matching code. For example, if the stored value matches the
        // third constant, the pink row is ticked and themeName becomes 3.
        if(settings!!.getString(mAmberUtils!!.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))
        {
            tvTheme_black.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_black_gradient,0)
            tv_theme_def.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_green.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_pink.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_org.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_blue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            themeName=1
        }else if(settings!!.getString(mAmberUtils!!.THEME_POSITION,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))
        {
            tvTheme_green.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_green_gradient,0)
            tv_theme_def.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_black.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_pink.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_org.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_blue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            themeName=2
        }else if(settings!!.getString(mAmberUtils!!.THEME_POSITION,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))
        {
            tvTheme_pink.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_pink_gradient,0)
            tv_theme_def.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_black.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_green.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_org.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_blue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            themeName=3
        }else if(settings!!.getString(mAmberUtils!!.THEME_POSITION,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))
        {
            tvTheme_org.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_orange_gradient,0)
            tv_theme_def.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_black.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_green.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_pink.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_blue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            themeName=4
        }else if(settings!!.getString(mAmberUtils!!.THEME_POSITION,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))
        {
            tvTheme_blue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue_gradient,0)
            tv_theme_def.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_black.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_green.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_pink.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_org.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            themeName=5
        }else
        {
            // The default row uses from_check_filter rather than a coloured gradient tick, and
            // this branch resets themeName to -1.
            tv_theme_def.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_check_filter,0)
            tvTheme_black.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_green.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_pink.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_org.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_blue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            themeName=-1
        }

        // Picks the header background with the same five comparisons. With the pink example above,
        // txt_header gets pink_header.
        if (settings!!.getString(
                mAmberUtils!!.THEME_POSITION,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
        )
        {
            txt_header.setBackgroundResource(R.drawable.black_header)//black bg color
        }else if (settings!!.getString(
                mAmberUtils!!.THEME_POSITION,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")
        )
        {
            txt_header.setBackgroundResource(R.drawable.green_header)
        }else if (settings!!.getString(
                mAmberUtils!!.THEME_POSITION,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")
        )
        {
            txt_header.setBackgroundResource(R.drawable.pink_header)
        }else if (settings!!.getString(
                mAmberUtils!!.THEME_POSITION,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
        )
        {
            txt_header.setBackgroundResource(R.drawable.orange_header)
        }else if (settings!!.getString(
                mAmberUtils!!.THEME_POSITION,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")
        )
        {
            txt_header.setBackgroundResource(R.drawable.blue_header)
        }else
        {
            // Used for the default theme, including a missing or unmatched saved value.
            txt_header.setBackgroundResource(R.drawable.header_store)//store bg color
        }

        // Each row listener redraws all six rows so the tapped one alone is ticked, then stores
        // its code in themeName. Nothing is written to preferences here, so leaving the screen
        // without applying discards the choice.
        tv_theme_def.setOnClickListener {
            tv_theme_def.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_check_filter,0)
            tvTheme_black.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_green.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_pink.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_org.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_blue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            themeName=-1
        }
        tvTheme_black.setOnClickListener {
            tvTheme_black.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_black_gradient,0)
            tv_theme_def.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_green.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_pink.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_org.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_blue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            themeName=1
        }
        tvTheme_green.setOnClickListener {
            tvTheme_green.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_green_gradient,0)
            tv_theme_def.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_black.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_pink.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_org.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_blue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            themeName=2
        }
        tvTheme_pink.setOnClickListener {
            tvTheme_pink.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_pink_gradient,0)
            tv_theme_def.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_black.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_green.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_org.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_blue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            themeName=3
        }
        tvTheme_org.setOnClickListener {
            tvTheme_org.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_orange_gradient,0)
            tv_theme_def.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_black.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_green.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_pink.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_blue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            themeName=4
        }
        tvTheme_blue.setOnClickListener {
            tvTheme_blue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue_gradient,0)
            tv_theme_def.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_black.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_green.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_pink.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            tvTheme_org.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter,0)
            themeName=5
        }

        // Logs the current code, then opens Preview_Theme with themeName as an int extra. If no
        // row was tapped, the extra carries the code seeded from the saved preference in onCreate.
        txt_next.setOnClickListener {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu\u007fy")+themeName)
            val openPreview=Intent(this,Preview_Theme::class.java)
            // The extra key is a wrapped constant, and the receiving activity has to read the int
            // under that same key.
            openPreview.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywx}"),themeName)
            startActivity(openPreview)
        }
    }


    /**
     * Builds and shows a dialog for the given code: an image for that theme, a cancel button that
     * only dismisses, and an apply button that saves the code. The themeName parameter shadows the
     * field, so the dialog works with the value passed in, not the current row selection.
     */
    fun Preview(context: Context, themeName: Int) {

        val dialog = Dialog(context)
        // The dialog's views are looked up only after setContentView, because findViewById
        // searches the dialog's own content.
        dialog!!.setContentView(R.layout.preview_theme)

        val txt_cancel = dialog!!.findViewById(R.id.txt_cancel) as TextView
        val txt_apply = dialog!!.findViewById(R.id.txt_apply) as TextView
        val img_view_theme = dialog!!.findViewById(R.id.img_view_theme) as ImageView

        txt_cancel.setOnClickListener { dialog.dismiss() }
        // Codes 1 to 5 each pick a theme image, and codes 2 and 4 also log before setting theirs.
        // Any other code, including -1, falls to the last branch, which sets theme_blue.
        if (themeName==1)
        {
            img_view_theme.setBackgroundResource(R.drawable.theme_black)
        }else if (themeName==2)
        {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywx|"))
            img_view_theme.setBackgroundResource(R.drawable.theme_greengreen)
        }
        else if (themeName==3)
        {
            img_view_theme.setBackgroundResource(R.drawable.theme_pink)
        }else if (themeName==4)
        {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywxs"))
            img_view_theme.setBackgroundResource(R.drawable.theme_orange)
        }else if (themeName==5)
        {
            img_view_theme.setBackgroundResource(R.drawable.theme_blue)
        }else
        {
            img_view_theme.setBackgroundResource(R.drawable.theme_blue)
        }


        // Apply saves, restarts MainActivity and closes this screen. Pressing cancel instead
        // leaves the preference unchanged.
        txt_apply.setOnClickListener {
            val editor = settings!!.edit()
            // The saved string is the wrapped constant that onCreate also uses as the getString
            // default, followed by the code's digits. For example, code 3 appends "3" and code -1
            // appends "-1".
            editor.putString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+themeName)
            // commit writes synchronously, so the new value is stored before MainActivity is
            // started below.
            editor.commit()
            val logout = Intent(context, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes the task's existing activities, so no
            // previously created screen is resumed from the back stack.
            logout.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            // The dialog is dismissed before the activity switch and finish, so its window is not
            // left attached to a finishing activity.
            dialog.dismiss()
            startActivity(logout)
            // Closes this settings screen as well, so it is not left running behind the new task.
            finish()

        }
        // A transparent window background means only the layout's own drawing shows around the
        // dialog content. show is called last, after the image and both listeners are in place.
        val window = dialog!!.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog!!.show()
    }
}
