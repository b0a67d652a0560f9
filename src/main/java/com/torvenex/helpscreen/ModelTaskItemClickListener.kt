/*
 * Handles a tap on a model row in a popup opened from Fragment_AddDeviceQr.ModelTask. It trims two
 * entries of the row, keeps them as model_id and model_name on the fragment, commits both under
 * the plain and QR preference keys, refreshes through setCarValues and closes the popup window it
 * was given.
 */
package com.torvenex.helpscreen

import android.view.View
import android.widget.AdapterView
import android.widget.PopupWindow

import com.telnenor.security.StringDecryptor

class ModelTaskItemClickListener(var task: Fragment_AddDeviceQr.ModelTask, var popupWindow: PopupWindow) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        task.fragment.model_id = task.fragment.modeladapter.getItem(position)[StringDecryptor.decrypt("}}t")].toString().trim()
        task.fragment.model_name = task.fragment.modeladapter.getItem(position)[StringDecryptor.decrypt("urv~")].toString().trim()

        val editor = task.fragment.settings!!.edit()
        editor.putString(task.fragment.mAmberUtils.SP_CAR_DUP_MODEL, task.fragment.model_name)
        editor.putString(task.fragment.mAmberUtils.SP_CAR_DUP_MODELID, task.fragment.model_id)
        editor.putString(task.fragment.mAmberUtils.SP_CAR_DUP_MODEL_QR, task.fragment.model_name)
        editor.putString(task.fragment.mAmberUtils.SP_CAR_DUP_MODELID_QR, task.fragment.model_id)
        // commit is synchronous, so setCarValues runs only after the values are stored.
        editor.commit()

        task.fragment.setCarValues()
        popupWindow.dismiss()

    }
}
