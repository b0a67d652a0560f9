/*
 * Shows one room's detail screen, chosen by a string extra on the launching intent. onCreate binds
 * the views, then compares that extra with three decrypted values. A match sets the poster, the
 * title and which of llt_livelay, the capture icon and the disconnect icon are visible, and two
 * branches also write today's date into tv_time. A missing or unmatched extra fails every
 * comparison, so the layout's defaults stay.
 */
package com.torvenex.home

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.torvenex.R
import com.telnenor.security.StringDecryptor

import java.text.SimpleDateFormat
import java.util.Calendar

class OfficeRoomDetail : Activity() {
    internal lateinit var office_back: TextView
    internal lateinit var office_room: TextView
    internal lateinit var office_capture: ImageView
    internal lateinit var tv_time: TextView
    internal lateinit var office_settings: TextView
    internal lateinit var rlt_poster: RelativeLayout
    internal lateinit var img_disconnect: ImageView
    internal lateinit var llt_livelay: LinearLayout
    /**
     * Set only in the dated branches; month is zero-based as Calendar returns it, so March is 2.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.office_room_detail)
        office_back = findViewById(R.id.office_back) as TextView
        office_room = findViewById(R.id.office_room) as TextView
        tv_time = findViewById(R.id.tv_time) as TextView
        office_settings = findViewById(R.id.office_settings) as TextView
        rlt_poster = findViewById(R.id.rlt_poster) as RelativeLayout
        llt_livelay = findViewById(R.id.llt_livelay) as LinearLayout
        img_disconnect = findViewById(R.id.img_disconnect) as ImageView
        office_capture = findViewById(R.id.office_capture) as ImageView
        // Name of the intent extra that carries the room selection.
        var key=StringDecryptor.decrypt("~|r\u007f")
        // Date pattern for tv_time; differs from key only in its capital letter.
        var Key=StringDecryptor.decrypt("u|st")
        // The room passed by the caller selects the poster, title and controls shown
        if (getIntent().getStringExtra(key)==StringDecryptor.decrypt("}{q|")) {
            llt_livelay.visibility = View.VISIBLE
            office_capture.visibility = View.VISIBLE
            img_disconnect.visibility = View.GONE
            val c = Calendar.getInstance()
            year = c.get(Calendar.YEAR)
            month = c.get(Calendar.MONTH)
            day = c.get(Calendar.DAY_OF_MONTH)

            // Formats the current moment with the default locale.
            val df = SimpleDateFormat(Key)
            val formattedDate = df.format(c.time)
            tv_time.text = formattedDate
            rlt_poster.setBackgroundResource(R.drawable.office_room)
            office_room.text = this.resources.getString(R.string.str_Living_Room1)
        } else if (getIntent().getStringExtra(key)==StringDecryptor.decrypt("z{u\u007f")) {
            // This room shows no date, trading llt_livelay and the capture icon for the disconnect
            // icon.
            llt_livelay.visibility = View.GONE
            office_capture.visibility = View.GONE
            img_disconnect.visibility = View.VISIBLE
            office_room.text = this.resources.getString(R.string.str_Entryway1)
            rlt_poster.setBackgroundResource(R.drawable.long1)
        } else if (getIntent().getStringExtra(key)==StringDecryptor.decrypt("x\u007fr{")) {
            // Same visibility and date steps as the first branch; only the title and poster
            // differ.
            office_capture.visibility = View.VISIBLE
            img_disconnect.visibility = View.GONE
            llt_livelay.visibility = View.VISIBLE
            val c = Calendar.getInstance()
            year = c.get(Calendar.YEAR)
            month = c.get(Calendar.MONTH)
            day = c.get(Calendar.DAY_OF_MONTH)

            val df = SimpleDateFormat(Key)
            val formattedDate = df.format(c.time)
            tv_time.text = formattedDate
            office_room.text = this.resources.getString(R.string.str_Bedroom1)
            rlt_poster.setBackgroundResource(R.drawable.long2)
        }
        // Closing returns to whatever screen started this activity.
        office_back.setOnClickListener { finish() }
        // Clicks on settings are accepted but do nothing.
        office_settings.setOnClickListener { }
    }
}
