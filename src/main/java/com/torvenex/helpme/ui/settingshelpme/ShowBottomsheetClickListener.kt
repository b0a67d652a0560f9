/*
 * A view click listener whose onClick ignores every click.
 */
package com.torvenex.helpme.ui.settingshelpme

import android.view.View

internal object ShowBottomsheetClickListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}
