/*
 * Opens the vehicle type picker under the clicked view, using the same steps as the brand picker
 * but with its own layout and a Vehicleadapter over fragment.vehiclelist. The popup window stays
 * local and is handed to VehicleItemClickListener, which dismisses it after a selection. The
 * adapter is stored on the fragment for VehicleSearchTextWatcher.
 */
package com.torvenex.helpscreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow

import com.torvenex.R
import com.torvenex.carinfo.Vehicleadapter
import com.telnenor.security.StringDecryptor

class VehiclePopupClickListener(val fragment: Fragment_AddDeviceQr) : View.OnClickListener {
    override fun onClick(v: View) {
        val inflater = fragment.activity
                ?.getSystemService(StringDecryptor.decrypt("urs{")) as LayoutInflater
        val layout = inflater.inflate(R.layout.popup_window_vehicle, null)

        val listview = layout.findViewById<View>(R.id.lst_brand) as ListView
        val edt_search = layout.findViewById<View>(R.id.edt_search_brand) as EditText

        // Hiding the search box leaves the list unfiltered for the user, though the watcher stays
        // attached.
        edt_search.visibility = View.GONE
        edt_search.addTextChangedListener(VehicleSearchTextWatcher(this))

        fragment.vehicleadapter = Vehicleadapter(fragment.activity!!, fragment.vehiclelist)
        listview.adapter = fragment.vehicleadapter
        // An empty vehicle list hides the list view inside the popup.
        if (fragment.vehiclelist.size == 0) {
            listview.visibility = View.GONE
        }

        val Vehicle_popup = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true)

        listview.onItemClickListener = VehicleItemClickListener(this, Vehicle_popup)
        // The PopupWindow will be displayed right under the anchor view

        Vehicle_popup.showAsDropDown(v, 0, 0)
    }
}
