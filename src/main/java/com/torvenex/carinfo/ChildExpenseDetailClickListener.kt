/*
 * Builds the same Intent to Activity_ViewExpense as ChildExpenseClickListener, from the same child
 * entry and with the same six keys. It starts that screen from the adapter's activity when the
 * view is clicked. Only the layout of the calls differs, and this version reads the positions
 * through this.
 */
package com.torvenex.carinfo

import android.content.Intent
import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class ChildExpenseDetailClickListener(
    private val adapter: Activity_FuelList.ExpandableListAdapter, private val groupPosition: Int, private val childPosition: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val viewExpense = Intent(adapter.activity, Activity_ViewExpense::class.java)
        // The entry is read with one key argument and sent under another. The value is cast to
        // String? so a null entry is passed on as a null extra.
        viewExpense.putExtra(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"),
            adapter.getChild(this.groupPosition, this.childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")] as String?
        )
        // The remaining four extras use the same key for reading the child entry and writing the
        // Intent. The values keep the type stored in the entry.
        viewExpense.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|}"), adapter.getChild(groupPosition,childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
            "}{{|}"
        )])
        viewExpense.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|~"), adapter.getChild(groupPosition,childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
            "}{{|~"
        )])
        viewExpense.putExtra(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|\u007f"),
            adapter.getChild(groupPosition,childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                "}{{|\u007f"
            )]
        )
        viewExpense.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz"), adapter.getChild(groupPosition,childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
            "}xz"
        )])
        viewExpense.putExtra(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{z"),
            adapter.getChild(groupPosition,childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{z")]
        )
        // Nothing is started until every extra has been added, so the new screen gets all six
        // values at once.
        adapter.activity.startActivity(viewExpense)
    }
}
