/*
 * Feeds a ViewPager with PAGES times LOOPS positions, each mapped to a MyFragment for entry
 * position modulo PAGES, so the entries repeat in order. As a page-change listener it resizes
 * pages while scrolling. It finds the current and next page roots through the FragmentManager
 * using a tag built from the pager id and the position. It then shrinks the current page and grows
 * the next one in proportion to the scroll offset.
 */
package com.torvenex.dashboard

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.util.ArrayList
import java.util.HashMap

class MyPagerAdapter(
        private val context: Activity_Highlightsdetail,
        private val fm: FragmentManager,
        private val highlightslist: ArrayList<HashMap<String, String>>
) : FragmentPagerAdapter(fm), ViewPager.OnPageChangeListener {
    /**
     * Overwritten on every getItem call just before the value is passed to newInstance.
     */
    private var scale: Float = 0.toFloat()

    private var cur: MyLinearLayout? = null
    private var next: MyLinearLayout? = null

    override fun getCount(): Int {
        return Activity_Highlightsdetail.PAGES * Activity_Highlightsdetail.LOOPS
    }

    override fun getItem(position: Int): Fragment {
        // Only the exact FIRST_PAGE position starts at full size; every other position, including
        // repeats of the same entry, starts small.
        if (position == Activity_Highlightsdetail.FIRST_PAGE)
            scale = Activity_Highlightsdetail.BIG_SCALE
        else
            scale = Activity_Highlightsdetail.SMALL_SCALE

        var position = position
        position = position % Activity_Highlightsdetail.PAGES
        return MyFragment.newInstance(context, position, scale, highlightslist)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(
            position: Int, positionOffset: Float,
            positionOffsetPixels: Int
    ) {
        // At offset 0 the current page is BIG_SCALE and the next is SMALL_SCALE. As the offset
        // grows, the current page shrinks by DIFF_SCALE times the offset and the next grows by the
        // same amount. At 0.5 each has moved half of DIFF_SCALE.
        if (positionOffset >= 0f && positionOffset <= 1f) {

            // When a page's fragment or view does not exist yet, getRootView returns null and the
            // !! throws. The exception is caught, so scaling is skipped for that scroll event.
            try {
                cur = getRootView(position)
                next = getRootView(position + 1)

                cur!!.setScaleBoth(
                        Activity_Highlightsdetail.BIG_SCALE - Activity_Highlightsdetail.DIFF_SCALE * positionOffset
                )
                next!!.setScaleBoth(
                        Activity_Highlightsdetail.SMALL_SCALE + Activity_Highlightsdetail.DIFF_SCALE * positionOffset
                )
            } catch (ignored: Exception) {
            }

        }
    }

    override fun onPageSelected(position: Int) {}

    /**
     * Returns null when no fragment has the tag, when its view is not yet created, or when the
     * lookup throws.
     */
    private fun getRootView(position: Int): MyLinearLayout? {
        return try {
            fm
                    .findFragmentByTag(this.getFragmentTag(position))
                    ?.view
                    ?.findViewById<View>(R.id.root) as MyLinearLayout?
        } catch (e: Exception) {
            null
        }

    }

    /**
     * getRootView finds fragments only if this string equals the tag under which they were added
     * to fm for that pager id and position.
     */
    private fun getFragmentTag(position: Int): String {
        return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{u}") + context.pager.id + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s") + position
    }
}
