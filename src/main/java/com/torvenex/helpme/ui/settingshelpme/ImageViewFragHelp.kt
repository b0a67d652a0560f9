/*
 * A fragment that only shows the fragment_img_help layout. The layout is inflated with no parent,
 * so the view comes back unattached and the fragment manager adds it to the container.
 */
package com.torvenex.helpme.ui.settingshelpme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torvenex.R

class ImageViewFragHelp : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_img_help, null)
    }

}
