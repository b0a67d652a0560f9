/*
 * Previews a candidate theme and, once confirmed, saves it and restarts the main screen. In
 * onCreate, the currently saved theme is applied first. The preview images are then picked from an
 * integer passed in the launching Intent. The Next listener saves that integer to the shared
 * preferences and relaunches MainActivity. Back closes the screen without changing anything.
 */
package com.torvenex.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.renrafen.utils.MyTextView
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class Preview_Theme : Activity() {

    val mAmberUtils = AmberUtils()

    internal lateinit var txt_next: MyTextView
    internal lateinit var txt_back_txt: MyTextView
    internal lateinit var bg_theme: LinearLayout
    internal lateinit var img_theme: ImageView


    /**
     * Assigned at the start of onCreate, before either click listener can run, so the `!!` uses
     * never meet null.
     */
    private var settings: SharedPreferences? = null
    override fun onCreate(savedInstanceState: Bundle?)
    {
        // This has to come first, because the theme branch below reads the saved value.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)



        // setTheme only takes effect before super.onCreate and setContentView. Each branch reads
        // the same key with the same default. If nothing matches, including when the key is
        // missing, Default_Theme is used.
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            this.setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            this.setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            this.setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            this.setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            this.setTheme(R.style.Blue_Theme)
        } else {
            this.setTheme(R.style.Default_Theme)
        }

        // The views are inflated only after the theme is set, so they take its style attributes.
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.set_theme)
        bg_theme = findViewById(R.id.bg_theme)
        img_theme = findViewById(R.id.img_theme)
        txt_next = findViewById(R.id.txt_next)
        txt_back_txt = findViewById(R.id.txt_back_txt)

        // A missing extra gives -1, which goes to the final else branch and shows the blue
        // preview.
        val theme_position = this. getIntent().getIntExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywx}"), -1)

        // Each number picks a background and a preview image. For example, 3 gives the pink pair.
        // The values 5, -1 and any unlisted number all share the blue resources.
        if (theme_position == 1) {
            bg_theme!!.setBackgroundResource(R.drawable.black)
            img_theme!!.setImageResource(R.drawable.black_preview)
        } else if (theme_position == 2) {
            // Only positions 2 and 4 write a log line.
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywx|"))
            bg_theme!!.setBackgroundResource(R.drawable.green_dash)
            img_theme!!.setImageResource(R.drawable.green_preview)
        } else if (theme_position == 3) {
            bg_theme!!.setBackgroundResource(R.drawable.pink)
            img_theme!!.setImageResource(R.drawable.pink_preview)
        } else if (theme_position == 4) {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywxs"))
            bg_theme!!.setBackgroundResource(R.drawable.orange_dash)
            img_theme!!.setImageResource(R.drawable.orange_preview)
        } else if (theme_position == 5) {
            bg_theme!!.setBackgroundResource(R.drawable.bg_newdashboard1)
            img_theme!!.setImageResource(R.drawable.blue_preview)
        } else {
            bg_theme!!.setBackgroundResource(R.drawable.bg_newdashboard1)
            img_theme!!.setImageResource(R.drawable.blue_preview)
        }

        txt_next!!.setOnClickListener {
            val editor = settings!!.edit()
            // The stored value is the decoded prefix followed by the number. For example, position
            // 4 stores prefix + "4", and a missing extra stores prefix + "-1".
            editor.putString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + theme_position)
            // commit writes synchronously, so the value is saved before MainActivity starts.
            editor.commit()
            val i = Intent(applicationContext, MainActivity::class.java)
            // Clears the existing back stack, so MainActivity becomes the root of a new task.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(i)
            finish()
        }
        // Closes the screen without writing, so the previously saved theme stays in place.
        txt_back_txt!!.setOnClickListener { finish() }

    }
}
