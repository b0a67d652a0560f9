/*
 * Shows a waiting screen whose theme is chosen by a value kept in shared preferences, and offers
 * two ways out. onCreateView reads that value, sets a matching theme on the host context and only
 * then inflates the layout, so the views take on that style. After that it wires two click
 * handlers. The first replaces the whole task with MainActivity. The second opens Support_WebView
 * on top of the current screen, passing two string extras.
 */
package com.torvenex.helpscreen

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.sos.Support_WebView
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class Fragment_AwaitingSignal(internal var position: Int = 0) : Fragment(){
    internal lateinit var Next: TextView
    val mAmberUtils = AmberUtils()

    private var settings: SharedPreferences? = null
    internal lateinit var llt_bottom:LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // activity!! throws if the fragment is not attached. Both the preference file name and the
        // key read below come from AmberUtils.
        settings = activity!!.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

        // Each branch rereads the same key with the same fallback string. A stored value that
        // matches none of the five compared strings, including a missing key that falls back to
        // the default, ends in Default_Theme.
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
            context!!.setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {
            context!!.setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {
            context!!.setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
            context!!.setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
            context!!.setTheme(R.style.Blue_Theme)
        } else {
            context!!.setTheme(R.style.Default_Theme)
        }

        // Inflation resolves style attributes when it runs, so the setTheme call above has to come
        // before this line.
        val view = inflater.inflate(R.layout.fragment_awaiting_signal, container, false) as ViewGroup

        // The casts throw ClassCastException if these ids point to other view types in the layout.
        Next = view.findViewById(R.id.tv_skip) as TextView
        llt_bottom = view.findViewById(R.id.llt_bottom) as LinearLayout

        Next.setOnClickListener {
            val intent = Intent(activity, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes every activity in the task, so
            // MainActivity becomes the only one and Back cannot return to this screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            activity!!.finish()
            activity!!.finish()
        }

        // The web view is stacked on the current activity, so Back comes back to this screen.
        llt_bottom.setOnClickListener{
            val intent = Intent(activity,
                Support_WebView::class.java)
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urw~"))
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vt"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urw\u007f"))
            activity!!.startActivity(intent)
        }

        return view
    }

    companion object {

        fun newInstance(value: String): Fragment? {
            return null
        }
    }
}
