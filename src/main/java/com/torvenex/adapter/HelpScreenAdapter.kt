package com.torvenex.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.torvenex.helpscreen.Fragment1
import com.torvenex.helpscreen.Fragment2
import com.torvenex.helpscreen.Fragment3
import com.torvenex.helpscreen.Fragment4
import com.torvenex.helpscreen.Fragment5
import com.torvenex.helpscreen.Fragment6
import com.torvenex.helpscreen.Fragment_Failure
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

   /**
    * Pager adapter for help pages. The page count is passed in apart from stepCount, so the two
    * must agree on which pages exist.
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

    override fun getCount(): Int {
        return count
    }

    /**
     * Picks the fragment for a page from the pair (stepCount, position). Each fragment gets the
     * pager position, not a fixed index. For example, in the two-page set Fragment5 receives 0.
     */
    override fun getItem(position: Int): Fragment {

        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urpy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq~z") + stepCount + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq~y") + position)

        if (stepCount == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            return if (position == 0) {
                Fragment1(position)
            } else if (position == 1) {
                Fragment2(position)
            } else if (position == 2) {
                Fragment3(position)
            } else if (position == 3) {
                Fragment4(position)
            } else if (position == 4) {
                // Fragment5 is the only page that gets the ViewPager.
                Fragment5(position, mContext)
            } else if (position == 5) {
                Fragment6(position)
            }
            else
            {
                // Only the six-page set maps positions past 5 to Fragment_Failure.
                Fragment_Failure(position)
            }

        } else if (stepCount == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {

            // Positions not matched in this set or the next one drop through to the Fragment6
            // return below.
            if (position == 0) {
                return Fragment5(position, mContext)
            } else if (position == 1) {
                return Fragment6(position)
            }
        } else if (stepCount == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {

            if (position == 0) {
                return Fragment2(position)
            } else if (position == 1) {
                return Fragment3(position)
            } else if (position == 2) {
                return Fragment4(position)
            } else if (position == 3) {
                return Fragment6(position)
            }

        }

        // Fallback for a stepCount that matches no set, and for unmatched positions in the two
        // shorter sets.
        return Fragment6(position)


    }


}
