/*
 * Stateless singleton listener that ignores every tap on views using it.
 */
package com.torvenex.dashboard

import android.view.View

internal object IncidentFormNoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // Intentionally does nothing
    }
}
