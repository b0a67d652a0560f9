/*
 * Opens FullImageActivity for one child row of the fuel list. On click it compares one value of
 * the child's entry with a fixed value, and only when the two differ does it pass that value on as
 * a String extra and start the activity.
 */
package com.torvenex.carinfo

import android.content.Intent
import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class ChildImageClickListener(
    private val adapter: Activity_FuelList.ExpandableListAdapter,
    private val groupPosition: Int,
    private val childPosition: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        // When the value equals the fixed one the click does nothing, so no image screen opens for
        // that row.
        if (adapter.getChild(
                this.groupPosition,
                this.childPosition
            )[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")] != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        ) {

            val imageIntent = Intent(adapter.activity, FullImageActivity::class.java)
            // The entry is read a second time here, so the value sent is fetched separately from
            // the value tested.
            imageIntent.putExtra(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"),
                adapter.getChild(this.groupPosition, this.childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                    "urv|"
                )] as String?
            )
            adapter.activity.startActivity(imageIntent)
        }
    }
}
