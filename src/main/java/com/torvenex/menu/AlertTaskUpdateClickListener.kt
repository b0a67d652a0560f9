/*
 * Fills the alerts screen from an AlertTask: it hides the whole view, shows enginestatus and an
 * optional count badge, and binds alertslist to lst_alerts or shows the welcome view when the list
 * is empty. Every change goes to task.fragment, so the task's enginestatus and enginecount and the
 * fragment's alertslist must be set before the click.
 */
package com.torvenex.menu

import android.view.View
import com.torvenex.adapter.Alertsadapter
import com.torvenex.safety.EngineActivity
import android.content.Intent

class AlertTaskUpdateClickListener(private val task: Fragment_Alerts.AlertTask) : View.OnClickListener {

    override fun onClick(v: View) {
        task.fragment.whole.visibility = View.GONE
        task.fragment.txtstatus.visibility = View.VISIBLE
        task.fragment.txtstatus.text = task.enginestatus

        // The badge shows only for a non-blank count above zero, e.g. "3"; for "0" or "" it
        // becomes INVISIBLE and keeps its layout space.
        if (task.enginecount.trim { it <= ' ' }.length > 0 && Integer.parseInt(task.enginecount) > 0) {
            task.fragment.txtcount.visibility = View.VISIBLE
            task.fragment.txtcount.text = task.enginecount
        } else {
            task.fragment.txtcount.visibility = View.INVISIBLE
        }

        // The engine row gets a click action only under the same count rule, so with no count a
        // tap on it does nothing.
        if (task.enginecount.trim { it <= ' ' }.length > 0 && Integer.parseInt(task.enginecount) > 0) {
            task.fragment.llt_engine!!.setOnClickListener {
                task.fragment.startActivity(
                        Intent(task.fragment.activity!!, EngineActivity::class.java))
            }
        }

        if (task.fragment.alertslist.size > 0) {
            task.fragment.txt_notify.visibility = View.VISIBLE
            task.fragment.welcome.visibility = View.GONE
            // A new Alertsadapter is built on each click, so lst_alerts reflects alertslist as it
            // is at that moment.
            task.fragment.adap = Alertsadapter(task.fragment.activity!!.applicationContext,
                    task.fragment.alertslist)
            task.fragment.lst_alerts!!.adapter = task.fragment.adap
            task.fragment.lst_alerts!!.setOnScrollListener(task.fragment.Listscrollclass)
        } else {
            task.fragment.welcome.visibility = View.VISIBLE
            task.fragment.txt_notify.visibility = View.GONE
        }
    }
}
