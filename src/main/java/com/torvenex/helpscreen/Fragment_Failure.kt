/*
 * Inflates fragment_authfailure and gives it a single exit: tapping tv_skip finishes the host
 * activity.
 */
package com.torvenex.helpscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.torvenex.R

class Fragment_Failure(internal var position: Int = 0) : Fragment() {
    internal lateinit var Next: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_authfailure, container, false) as ViewGroup
        Next = view.findViewById(R.id.tv_skip) as TextView

        // finish() closes the whole host activity, not just this fragment, and sets no result for
        // the caller.
        Next.setOnClickListener {
            activity!!.finish()
        }

        return view
    }

    companion object {
        fun newInstance(value: String): Fragment? {
            return null
        }
    }
}
