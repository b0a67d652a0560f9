/*
 * Opens EngineActivity from the fragment held by a Fragment_Alerts.AlertTask whenever the bound
 * view is clicked.
 */
package com.torvenex.menu

import android.content.Intent
import android.view.View
import com.torvenex.safety.EngineActivity

class AlertTaskEngineClickListener(private val task: Fragment_Alerts.AlertTask) : View.OnClickListener {

    override fun onClick(v: View) {
        task.fragment.startActivity(Intent(task.fragment.activity!!, EngineActivity::class.java))
    }
}
