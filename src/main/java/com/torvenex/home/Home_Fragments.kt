/*
 * Inflates the home layout and, whenever its view is built, passes 1 to both getTabselect and
 * setTabBarBg on the hosting MainActivity.
 */
package com.torvenex.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.torvenex.MainActivity
import com.torvenex.R

class Home_Fragments : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without a container nothing is inflated and the activity calls are skipped.
        if (container == null) {
            return null
        }
        var view: View? = inflater.inflate(R.layout.fragment_home, null)
        val mainActivity = getActivity() as MainActivity
        mainActivity.getTabselect(1)
        mainActivity.setTabBarBg(1)
        return view
    }
}
