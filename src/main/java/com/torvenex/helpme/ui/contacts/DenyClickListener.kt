/*
 * Handles a tap on a contacts-list child by having the fragment open its bottom sheet with the
 * group's name, number and this listener's own second argument, skipped when the child equals a
 * fixed string.
 */
package com.torvenex.helpme.ui.contacts

import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Same as DeleteClickListener except for the second argument passed to ShowBottomsheet.
 */
class DenyClickListener(
    private val adapter: ContactFragment.ContactsExpandableListAdapter1,
    private val groupPosition: Int,
    private val childPosition: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // A child equal to that string makes the click do nothing at all.
        if (adapter.getChild(
                groupPosition,
                childPosition
            ) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        ) {
            // The keys for name and number are the same ones the accept, cancel and delete
            // listeners use.
            val name = (adapter.getGroup(groupPosition) as HashMap<*, *>)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys\u007fy")] as String?
            val number = (adapter.getGroup(groupPosition) as HashMap<*, *>)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys\u007fx")] as String?
            adapter.contactFragment.ShowBottomsheet(name, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysxy"), number)
        }
    }
}
