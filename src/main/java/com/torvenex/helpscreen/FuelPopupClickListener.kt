/*
 * Opens a drop-down popup listing fuel names from R.array.fuel_array each time the anchor view is
 * clicked. Each click builds a fresh layout, adapter and PopupWindow. The adapter is kept on this
 * listener for FuelSearchWatcher. FuelItemClickListener receives the listener, adapter and window,
 * so a pick fills the fragment's field and closes the popup.
 */
package com.torvenex.helpscreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow

import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class FuelPopupClickListener(internal val fragment: Fragment_AddDeviceQr) : View.OnClickListener {
  /** The list shown by the last open, filtered by FuelSearchWatcher. */
  internal var fuelAdapter: ArrayAdapter<String>? = null


  override fun onClick(view: View) {
    // If the fragment has no activity, the result is null and the cast to LayoutInflater throws.
    val layoutInflater = fragment.activity?.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{"))
      as LayoutInflater
    val popupView = layoutInflater.inflate(R.layout.popup_window_fuel, null)
    val brandListView = popupView.findViewById<View>(R.id.lst_brand) as ListView
    val edtFuelSearchView = popupView.findViewById<View>(R.id.edt_search_brand) as EditText
    edtFuelSearchView.visibility = View.GONE
    edtFuelSearchView.addTextChangedListener(FuelSearchWatcher(this))

    val fuelAdapter = ArrayAdapter(fragment.activity!!,
      android.R.layout.simple_list_item_1, fragment.activity!!.resources.getStringArray(R.array.fuel_array))
    brandListView.adapter = fuelAdapter
    // Each click replaces the stored adapter, so it always refers to the list in the newest popup.
    this.fuelAdapter = fuelAdapter

    // Passing true makes the popup focusable, so a touch outside it or the Back key dismisses it.
    val popupWindow = PopupWindow(popupView,
      ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    brandListView.onItemClickListener =
      FuelItemClickListener(this, fuelAdapter, popupWindow)

    // Anchored directly below the clicked view, with no offset.
    popupWindow.showAsDropDown(view, 0, 0)
  }

}
