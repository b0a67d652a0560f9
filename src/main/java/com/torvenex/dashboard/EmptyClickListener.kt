/*
 * Single shared click listener whose onClick ignores every click.
 */
package com.torvenex.dashboard

import android.view.View

object EmptyClickListener : View.OnClickListener {
    override fun onClick(view: View) {

    }
}
