/*
 * Fragment that inflates a fixed layout; newInstance is the factory that packs a message string
 * into a one-entry argument bundle before the fragment is attached.
 */
package com.torvenex.newwalk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class NewWalkFragment1 : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // arguments!! throws if the fragment was built without newInstance, since no bundle is set
        // then.
        val message = arguments!!.getString(EXTRA_MESSAGE)

        return inflater.inflate(R.layout.newwalk_fragment1, container, false)
    }

    companion object {
        val EXTRA_MESSAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q\u007fx")

        fun newInstance(message: String): NewWalkFragment1 {
            val fragment = NewWalkFragment1()

            val args = Bundle(1)
            args.putString(EXTRA_MESSAGE, message)
            fragment.arguments = args

            return fragment
        }
    }

}
