/*
 * Asks the settings screen to show the dialog with id 999 on each click.
 */
package com.torvenex.settings

import android.view.View

internal class ShowDialogClickListener(private val task: ProfileSettings.GetSettingsTask) : View.OnClickListener {
  override fun onClick(v: View) {
    task.profileSettings.showDialog(999)
  }

}
