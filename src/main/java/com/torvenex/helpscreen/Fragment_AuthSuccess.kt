/*
 * Shows the screen that follows authentication. It applies a theme picked from a stored
 * preference, inflates one of two layouts depending on the API level, and attaches a handler to
 * the continue button. When tapped, the handler reads several string flags from the
 * SharedPreferences named by AmberUtils. Depending on those flags, it either starts MainActivity
 * or Activity_IndexScreen in a fresh task and finishes the host, or moves the host
 * Activity_HelpScreen's pager forward two pages. The handler reuses the settings loaded in
 * onCreateView, so it depends on onCreateView having run first.
 */
package com.torvenex.helpscreen

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.signup.Activity_HelpScreen
import com.torvenex.signup.Activity_IndexScreen
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class Fragment_AuthSuccess(pos: Int = 0) : Fragment() {

    companion object {
        fun newInstance(string: String): Fragment? {
            return null;
        }
    }

    /**
     * Both lateinit views are assigned only in onCreateView, and reading either one before that
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var llt_continue: LinearLayout
    private var settings: SharedPreferences? = null
    internal lateinit var view: View
    /**
     * True on API 19 and below, and it selects fragment_authsuccess_k instead of
     * fragment_authsuccess during inflation.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    var pos = pos

    /**
     * Copied from pos once, at construction. The pager jumps below use this copy, so reassigning
     * pos later does not change the page they land on.
     */
    private val position: Int = this.pos
    val mAmberUtils = AmberUtils()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // settings stays null when the fragment has no activity, and in that case the !! on the
        // next line throws a NullPointerException.
        settings = activity?.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // Matches the stored theme key against five constant strings. A missing key yields the
        // default constant passed here and, unless that equals one of the cases, falls through to
        // Default_Theme. The theme is set before the layout is inflated below.
        when (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!) {
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|") -> context!!.setTheme(R.style.Block_Theme)
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f") -> context!!.setTheme(R.style.Green_Theme)
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{") -> context!!.setTheme(R.style.Pink_Theme)
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz") -> context!!.setTheme(R.style.Orange_Theme)
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u") -> context!!.setTheme(R.style.Blue_Theme)
            else -> context!!.setTheme(R.style.Default_Theme)
        }


        if (isKitKat)
            view = inflater.inflate(R.layout.fragment_authsuccess_k, container, false) as ViewGroup
        else
            view = inflater.inflate(R.layout.fragment_authsuccess, container, false) as ViewGroup

        // The cast throws ClassCastException if the layout's llt_continue view is not a
        // LinearLayout.
        llt_continue = view.findViewById<View>(R.id.llt_continue) as LinearLayout
        llt_continue.setOnClickListener(View.OnClickListener {
            // CARFROM is read here only so it can be logged. The branches below read it again from
            // settings.
            val carfrom = mAmberUtils.getCARFROM()
            val defaultValue=settings!!.getString(carfrom,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urpy"),defaultValue!!)
            // The auth token itself is never written to the log, only whether one is present
            val authToken = settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            // The token part of this log line is masked: a null or empty token is appended as is,
            // and any other value becomes three asterisks.
            val settingslogin = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urpz")+settings!!.getString(mAmberUtils.getHELPME_FLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urp{")+(if (authToken.isNullOrEmpty()) authToken else "***")
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),settingslogin)

            // Takes this branch when the HELPME flag equals the given constant and the token is
            // absent or equal to its default. getString returns that same default when the key is
            // missing, so a never-saved token matches.
            if (settings!!.getString(mAmberUtils.getHELPME_FLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{") &&
                settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))) {
                val editor = settings!!.edit()
                editor.putString(mAmberUtils.getLOGINFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urq|"))
                // commit writes synchronously, so LOGINFLAG is already stored when it is read back
                // for the log line and when MainActivity starts.
                editor.commit()
                val conditionloginflag=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urpu")+settings!!.getString(mAmberUtils.getLOGINFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),conditionloginflag)
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urpt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                // NEW_TASK with CLEAR_TASK removes the existing task's activities before
                // MainActivity opens. Together with finish() on the host, this means Back does not
                // return here.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                activity!!.finish()


            }  else {

                // The default passed here equals the value it is compared with, so a waiting flag
                // that was never saved counts as a match. For example, with position 1 the pager
                // scrolls smoothly to page 3. The cast throws ClassCastException if the host is
                // not Activity_HelpScreen.
                if (settings!!.getString(mAmberUtils.getAMBER_WAITINGFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                    (activity as Activity_HelpScreen).getViewPager().setCurrentItem(position + 2, true)
                }else {

                    // A non-empty CARFROM leads toward Activity_IndexScreen, while an empty one
                    // falls through to the HELPME check below.
                    if (settings!!.getString(mAmberUtils.getCARFROM(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.length > 0) {
                        val settingslogin = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urq}")+settings!!.getString(mAmberUtils.getCARFROM(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urp{")+settings!!.getString(mAmberUtils.getAMBER_WAITINGFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uspu"),settingslogin)

                        if (settings!!.getString(mAmberUtils.getAMBER_WAITINGFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                            (activity as Activity_HelpScreen).getViewPager().setCurrentItem(position + 2, true)
                        } else {
                            // Opens Activity_IndexScreen in a cleared task with one extra, stores
                            // LOGINFLAG with a synchronous commit, and then finishes the host.
                            val intent = Intent(activity, Activity_IndexScreen::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urq~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urq\u007f"))
                            startActivity(intent)
                            val editor = settings!!.edit()
                            editor.putString(mAmberUtils.getLOGINFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urq|"))
                            editor.commit()
                            activity!!.finish()
                        }
                    } else {
                        // With CARFROM empty, a matching HELPME flag goes to MainActivity like the
                        // first branch but without writing LOGINFLAG. Otherwise the pager advances
                        // two pages.
                        if (settings!!.getString(mAmberUtils.getHELPME_FLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                            val conditionlogflag=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urpu")+settings!!.getString(mAmberUtils.getLOGINFLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),conditionlogflag)
                            val intent = Intent(activity, MainActivity::class.java)
                            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urpt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            activity!!.finish()
                        } else
                            (activity!! as Activity_HelpScreen).getViewPager().setCurrentItem(position + 2, true)
                    }
                }
            }

        })

        // The same view is also held in the view field, so later code can reach it.
        return view
    }

}
