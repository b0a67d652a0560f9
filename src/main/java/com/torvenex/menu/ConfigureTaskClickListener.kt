/*
 * Clicking calls popUpDevicePhone on the Fragment_AlertsFamily fragment of the ConfigureTask.
 */
package com.torvenex.menu

import android.view.View

class ConfigureTaskClickListener(private val task: Fragment_AlertsFamily.ConfigureTask) : View.OnClickListener {

    override fun onClick(v: View) {
        task.fragment.popUpDevicePhone()
    }
}
