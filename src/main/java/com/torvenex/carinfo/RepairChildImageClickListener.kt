/*
 * Opens FullImageActivity for a repair entry's picture when its image is tapped. The adapter and
 * positions are fixed when the listener is built.
 */
package com.torvenex.carinfo

import android.content.Intent
import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class RepairChildImageClickListener internal constructor(private val adapter: Activity_RepairList.ExpandableListAdapter, private val groupPosition: Int, private val childPosition: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // The screen only opens when the child's image value differs from a decoded marker string.
        // In that case the value is passed on as an extra.
        if(adapter.getChild(groupPosition, childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")] != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
            val i = Intent(adapter.activity, FullImageActivity::class.java)
            val pic = adapter.getChild(groupPosition, childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")]
            i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"), pic)
            adapter.activity.startActivity(i)
        }
    }
}
