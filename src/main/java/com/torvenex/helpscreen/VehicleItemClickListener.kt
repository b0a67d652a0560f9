/*
 * Handles a tap on a vehicle row: the trimmed row entry becomes the fragment's vehicle_name and is
 * committed under both the plain and QR vehicle type keys. Then setCarValues runs and the popup
 * window passed in by VehiclePopupClickListener is dismissed.
 */
package com.torvenex.helpscreen

import android.view.View
import android.widget.AdapterView
import android.widget.PopupWindow

import com.telnenor.security.StringDecryptor

class VehicleItemClickListener(private var popup: VehiclePopupClickListener, private var popupWindow: PopupWindow) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        popup.fragment.vehicle_name = popup.fragment.vehicleadapter.getItem(position)[StringDecryptor.decrypt("urr}")].toString().trim()
        val editor = popup.fragment.settings!!.edit()
        editor.putString(popup.fragment.mAmberUtils.SP_CAR_DUP_VEHICLETYPE, popup.fragment.vehicle_name)
        editor.putString(popup.fragment.mAmberUtils.SP_CAR_DUP_VEHICLETYPE_QR, popup.fragment.vehicle_name)
        editor.commit()

        popup.fragment.setCarValues()

        popupWindow.dismiss()
    }
}
