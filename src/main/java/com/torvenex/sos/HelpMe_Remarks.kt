package com.torvenex.sos

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.torvenex.R

/**
 * Remarks of one help request, opened from a row of HelpMeAlertAdapter with the row's fields as
 * extras. While it is open, instance points at it, so MyFirebaseMessagingService can hand it a
 * remark that arrives by push (getResult).
 */
class HelpMe_Remarks : Activity() {

    private lateinit var txt_remarks: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.helpme_remarks)
        instance = this
        txt_remarks = findViewById(R.id.txt_remarks)
        findViewById<TextView>(R.id.back).setOnClickListener { finish() }
        // The request's fields, as the alert row passed them.
        val extras = intent.extras
        val lines = StringBuilder()
        if (extras != null) for (key in extras.keySet()) {
            val value = extras.getString(key)
            if (!value.isNullOrEmpty()) lines.append(value).append('\n')
        }
        txt_remarks.text = lines
    }

    /** Adds a remark that arrived while the screen is open; returns it. */
    fun getResult(res: String, context: Context): String {
        runOnUiThread { txt_remarks.append(res + "\n") }
        return res
    }

    override fun onDestroy() {
        if (instance === this) instance = null
        super.onDestroy()
    }

    companion object {
        /** The open remarks screen, or null when none is open. */
        var instance: HelpMe_Remarks? = null
    }
}
