/*
 * Opens the expense view screen for one child row of the fuel list's expandable adapter. The
 * listener keeps a group and child position. On click it reads that child's entry with getChild
 * and copies six values into an Intent, using keys built at run time by
 * ic901dmpd6mavaekekqhjnmqm7. It then starts Activity_ViewExpense from the adapter's activity.
 */
package com.torvenex.carinfo

import android.content.Intent
import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class ChildExpenseClickListener
    (private val adapter: Activity_FuelList.ExpandableListAdapter, private val groupPosition: Int, private val childPosition: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val viewExpense = Intent(adapter.activity, Activity_ViewExpense::class.java)
        // getChild is called again for each extra, so the values are those held at click time and
        // the positions must still be valid then. This first extra is read with one key argument,
        // written with another, and cast to String?.
        viewExpense.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"), adapter.getChild(groupPosition,childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")] as String?)
        viewExpense.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|}"), adapter.getChild(groupPosition,childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
            "}{{|}"
        )])
        viewExpense.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|~"), adapter.getChild(groupPosition,childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
            "}{{|~"
        )])
        viewExpense.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|\u007f"), adapter.getChild(groupPosition,childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                    "}{{|\u007f"
                )])
        viewExpense.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz"), adapter.getChild(groupPosition,childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
            "}xz"
        )])
        viewExpense.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{z"), adapter.getChild(groupPosition,childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                    "}xt{z"
                )])
        // The adapter's activity is used as the context, so the new screen opens on top of the
        // fuel list.
        adapter.activity.startActivity(viewExpense)
    }
}
