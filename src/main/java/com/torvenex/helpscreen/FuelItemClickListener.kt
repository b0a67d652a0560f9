/*
 * Handles a tap in the fuel popup list. It copies the tapped item's text from the adapter into the
 * owning fragment's txtlbl_fuel_caredit field and then dismisses the popup.
 */
package com.torvenex.helpscreen

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.PopupWindow

internal class FuelItemClickListener(
  private val popupListener: FuelPopupClickListener,
  private val fuelAdapter: ArrayAdapter<String>,
  private val popupWindow: PopupWindow) : AdapterView.OnItemClickListener {

  override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    // The !! throws if the fragment's txtlbl_fuel_caredit is null at the time of the tap.
    popupListener.fragment.txtlbl_fuel_caredit!!.setText(fuelAdapter.getItem(position).toString())
    popupWindow.dismiss()
  }
}
