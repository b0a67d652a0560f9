/*
 * Reacts to a tap on a brand row in the popup built by BrandPopupClickListener, reaching all state
 * through popup.fragment. It reads entries of the row at that position from brandadapter, shows
 * one in txtCareditBrandname, keeps another trimmed as brand_makeid, and commits them to the
 * fragment's preferences under both the plain and QR keys. The model text, model preference values
 * and model delete control are reset, then setCarValues runs and the fragment's brand popup window
 * is dismissed.
 */
package com.torvenex.helpscreen

import android.view.View
import android.widget.AdapterView

import com.telnenor.security.StringDecryptor

class BrandItemClickListener(var popup: BrandPopupClickListener) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        popup.fragment.mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("urzz") + popup.fragment.brandadapter.getItem(position)[StringDecryptor.decrypt("urwx")])
        popup.fragment.txtCareditBrandname!!.setText(popup.fragment.brandadapter.getItem(position)[StringDecryptor.decrypt("urwx")])
        popup.fragment.brand_makeid = popup.fragment.brandadapter.getItem(position)[StringDecryptor.decrypt("urv\u007f")].toString().trim()

        val editor = popup.fragment.settings!!.edit()
        editor.putString(popup.fragment.mAmberUtils.SP_CAR_DUP_BRANDIMAGE_QR, StringDecryptor.decrypt("}z{") + popup.fragment.brandadapter.getItem(position)[StringDecryptor.decrypt("urwy")])
        editor.putString(popup.fragment.mAmberUtils.SP_CAR_DUP_BRANDIMAGE, StringDecryptor.decrypt("}z{") + popup.fragment.brandadapter.getItem(position)[StringDecryptor.decrypt("urwy")])
        // Both model keys get the same value that is put into txtCareditBrandmodel below.
        editor.putString(popup.fragment.mAmberUtils.SP_CAR_DUP_MODEL_QR, StringDecryptor.decrypt("}z{"))
        editor.putString(popup.fragment.mAmberUtils.SP_CAR_DUP_MODEL, StringDecryptor.decrypt("}z{"))
        editor.putString(popup.fragment.mAmberUtils.SP_CAR_DUP_BRAND_QR, StringDecryptor.decrypt("}z{") + popup.fragment.brandadapter.getItem(position)[StringDecryptor.decrypt("urwx")])
        editor.putString(popup.fragment.mAmberUtils.SP_CAR_DUP_BRAND, StringDecryptor.decrypt("}z{") + popup.fragment.brandadapter.getItem(position)[StringDecryptor.decrypt("urwx")])
        // commit writes synchronously, so these values are stored before setCarValues runs.
        editor.commit()

        popup.fragment.txtCareditBrandmodel!!.setText(StringDecryptor.decrypt("}z{"))
        popup.fragment.del_model!!.visibility = View.GONE
        popup.fragment.setCarValues()
        popup.fragment.Brabd_popupWindow.dismiss()
    }
}
