/*
 * Builds the pages of a help flow shown in a ViewPager. getItem picks one of three fixed page
 * sequences by comparing stepCount with strings returned by ic901dmpd6mavaekekqhjnmqm7. It then
 * returns a new fragment that is told its own pager position.
 */
package com.torvenex.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.torvenex.helpscreen.Fragment_SetupAmber
import com.torvenex.helpscreen.Fragment_AddDeviceQr
import com.torvenex.helpscreen.Fragment_AuthSuccess
import com.torvenex.helpscreen.Fragment_AmberOnCar
import com.torvenex.helpscreen.Fragment_SetupDevice
import com.torvenex.helpscreen.Fragment_AwaitingSignal
import com.torvenex.helpscreen.Fragment_Failure
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

   /**
    * stepCount picks the page sequence and count sets the number of pages. The two are not checked
    * against each other, so a count longer than the chosen sequence shows fallback pages at the
    * end.
    */
   class HelpScreenAdapter(
    private val mContext: ViewPager,
    fm: FragmentManager,
    private val stepCount: String,
    private var count: Int
) : FragmentPagerAdapter(fm) {

    internal var value1: ArrayList<String>? = null
    private val watchlist: ArrayList<HashMap<String,String>> = ArrayList()
    val mAmberUtils = AmberUtils()


    companion object {

        protected val CONTENT = arrayOf<String>(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}s"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}r"))

    }

    /**
     * The pager only asks for positions 0 through count - 1, so count limits every position that
     * getItem receives.
     */
    override fun getCount(): Int {
        return count
    }

    /**
     * Picks the fragment for a page from the pair (stepCount, position). Each fragment gets the
     * pager position, not a fixed index. For example, in the two-page set Fragment_SetupDevice receives 0.
     */
    override fun getItem(position: Int): Fragment {

        // Each call logs stepCount and position. The log tag and the text prefixes come from the
        // same string method as the sequence keys.
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urpy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq~z") + stepCount + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq~y") + position)

        if (stepCount == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            // In this sequence every position gets a page. Positions 0 to 5 map in order, and any
            // other position becomes Fragment_Failure; for example, position 6 with a count of 7
            // gives Fragment_Failure(6).
            return if (position == 0) {
                Fragment_SetupAmber(position)
            } else if (position == 1) {
                Fragment_AddDeviceQr(position)
            } else if (position == 2) {
                Fragment_AuthSuccess(position)
            } else if (position == 3) {
                Fragment_AmberOnCar(position)
            } else if (position == 4) {
                // Fragment_SetupDevice is the only page that gets the ViewPager.
                Fragment_SetupDevice(position, mContext)
            } else if (position == 5) {
                Fragment_AwaitingSignal(position)
            }
            else
            {
                Fragment_Failure(position)
            }

        } else if (stepCount == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {

            // Positions not matched in this set or the next one drop through to the Fragment_AwaitingSignal
            // return below.
            if (position == 0) {
                return Fragment_SetupDevice(position, mContext)
            } else if (position == 1) {
                return Fragment_AwaitingSignal(position)
            }
        } else if (stepCount == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {

            // This sequence starts at the QR step and leaves out Fragment_SetupAmber. With a count
            // of 5, position 4 matches nothing here and gets Fragment_AwaitingSignal(4) from the
            // final return.
            if (position == 0) {
                return Fragment_AddDeviceQr(position)
            } else if (position == 1) {
                return Fragment_AuthSuccess(position)
            } else if (position == 2) {
                return Fragment_AmberOnCar(position)
            } else if (position == 3) {
                return Fragment_AwaitingSignal(position)
            }

        }

        // This return is also reached when stepCount matches none of the three values, so an
        // unknown sequence shows only waiting pages.
        return Fragment_AwaitingSignal(position)


    }


}
