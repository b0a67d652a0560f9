/*
 * Opens the brand picker: each click inflates a popup layout, binds a new Brandadapter over
 * fragment.brandlist, and shows a window under the clicked view. The adapter and window are stored
 * on the fragment because the search watcher and item listener reach them only through fragment.
 */
package com.torvenex.helpscreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow

import com.torvenex.R
import com.torvenex.carinfo.Brandadapter
import com.telnenor.security.StringDecryptor

class BrandPopupClickListener(val fragment: Fragment_AddDeviceQr) : View.OnClickListener {

    override fun onClick(v: View) {
        val inflater = fragment.activity
                ?.getSystemService(StringDecryptor.decrypt("urs{")) as LayoutInflater
        val layout = inflater.inflate(R.layout.popup_window, null)

        val listview = layout.findViewById<View>(R.id.lst_brand) as ListView
        val edt_search = layout.findViewById<View>(R.id.edt_search_brand) as EditText
        edt_search.addTextChangedListener(BrandSearchTextWatcher(this))

        // A fresh adapter replaces the previous one on every click, and the watcher filters
        // whichever is stored here.
        fragment.brandadapter = Brandadapter(fragment.activity!!, fragment.brandlist, fragment)
        listview.adapter = fragment.brandadapter

        // With an empty list the list view is hidden, leaving only the search box in the popup.
        if (fragment.brandlist.size == 0) {
            listview.visibility = View.GONE
        }

        // The true focusable flag lets the window take focus, so the search box inside can get
        // keyboard input.
        fragment.Brabd_popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true)

        listview.onItemClickListener = BrandItemClickListener(this)
        // The PopupWindow will be displayed right under the anchor view

        fragment.Brabd_popupWindow.showAsDropDown(v, 0, 0)
    }

}
