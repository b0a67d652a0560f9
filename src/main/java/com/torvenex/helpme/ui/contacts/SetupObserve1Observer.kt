/*
 * Reacts to contact-loading results for a ContactFragment: FAIL and PROGRESS show short toasts,
 * and SUCCESS rebuilds the fragment's contact list and expandable list adapter. On success it
 * reads from fragment.contd rather than from the resource passed in, so both must describe the
 * same load. Each responded contact is copied into its own HashMap, collected in
 * fragment.contactList and handed to ContactsExpandableListAdapter1. If the success flag does not
 * match but the status code does, the fragment refreshes and re-observes after a delay with the
 * stored code.
 */
package com.torvenex.helpme.ui.contacts

import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.torvenex.LogStub
import com.torvenex.helpme.utils.Resource
import com.torvenex.helpme.utils.Status
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * code is used only to pass back to fragment.observeRefresh when a retry is scheduled.
 */
internal class SetupObserve1Observer(
    private val fragment: ContactFragment,
    private val code: Int
) : Observer<Resource<Data_contacts>> {

    override fun onChanged(resource: Resource<Data_contacts>) {

        when (resource.status) {
            Status.FAIL -> {

                Toast.makeText(fragment.activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysz\u007f"), Toast.LENGTH_SHORT).show()
                // dismiss is called only on a HUD that exists and is showing.
                if (fragment.mProgressHUD != null) {
                    if (fragment.mProgressHUD != null && fragment.mProgressHUD?.isShowing == true) {

                        fragment.mProgressHUD?.dismiss()
                    }
                }
            }
            // PROGRESS only shows a toast; it neither shows nor hides the HUD.
            Status.PROGRESS -> Toast.makeText(fragment.activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yszx"), Toast.LENGTH_SHORT).show()
            Status.SUCCESS -> {


                // equals on a nullable String receiver returns false for a null success value, so
                // the statusCode check is tried next.
                if (fragment.contd.value?.data?.success.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"),ignoreCase = false)) {
                    // toString on a null count gives the text "null", so a missing emergencyCount
                    // or mappedCount is stored as "null".
                    fragment.emergencyCount = fragment.contd.value?.data?.emergencyCount.toString()
                    fragment.mappedCountCount = fragment.contd.value?.data?.mappedCount.toString()



                    LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp~r") + fragment.contd.value?.data?.respondedcontacts?.size)
                    // A null list fails this comparison, so a missing list hides the counter just
                    // as a non-empty one does.
                    if (fragment.contd.value?.data?.respondedcontacts?.size == 0) {
                        fragment.count_contacts.visibility = View.VISIBLE
                        fragment.count_contacts.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yszr")
                    } else {
                        fragment.count_contacts.visibility = View.GONE
                    }




                    fragment.contactList.clear()
                    fragment.expandList.visibility = View.GONE
                    // Returning here also skips the HUD dismissal at the end of this branch.
                    if (fragment.contd.value == null || fragment.contd.value!!.data == null) return
                    // respondedcontacts and each of its elements must be non-null here, or the !!
                    // throws. With zero contacts the body never runs, so expandList stays gone and
                    // notxtLinear keeps its current visibility.
                    for (i in 0 until fragment.contd.value!!.data!!.respondedcontacts!!.size) {
                        fragment.notxtLinear.visibility = View.GONE
                        fragment.expandList.visibility = View.VISIBLE
                        // A fresh map per contact keeps the list entries separate; reusing one map
                        // would make every entry show the last contact's fields.
                        fragment.contactshashmap = HashMap()
                        fragment.contactshashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys\u007fy"), fragment.contd.value!!.data!!.respondedcontacts!![i]!!.userMapReqId)
                        fragment.contactshashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys\u007fx"), fragment.contd.value!!.data!!.respondedcontacts!![i]!!.myContact)
                        fragment.contactshashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys{z"), fragment.contd.value!!.data!!.respondedcontacts!![i]!!.requestStatus)
                        fragment.contactshashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys{y"), fragment.contd.value!!.data!!.respondedcontacts!![i]!!.responseUserToken)
                        fragment.contactshashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys{x"), fragment.contd.value!!.data!!.respondedcontacts!![i]!!.reqUserToken)
                        fragment.contactshashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), fragment.contd.value!!.data!!.respondedcontacts!![i]!!.userToken)
                        fragment.contactshashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx"), fragment.contd.value!!.data!!.respondedcontacts!![i]!!.email)
                        fragment.contactshashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu}"), fragment.contd.value!!.data!!.respondedcontacts!![i]!!.fullName)
                        fragment.contactshashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w||"), fragment.contd.value!!.data!!.respondedcontacts!![i]!!.phoneNumber)
                        fragment.contactshashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}s"), fragment.contd.value!!.data!!.respondedcontacts!![i]!!.dateUpdated)
                        fragment.contactshashmap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu}"), fragment.contd.value!!.data!!.respondedcontacts!![i]!!.gender)
                        fragment.contactList.add(fragment.contactshashmap)
                    }


                    // The fragment must be attached: a null context makes the !! throw.
                    fragment.expListAdapter = fragment.context?.let { fragment.ContactsExpandableListAdapter1(it, fragment.contactList) }!!
                    LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp\u007f{") + fragment.contactList.size)
                    fragment.expandList.setAdapter(fragment.expListAdapter)
                    // Adds an explicit data-changed notification to the new adapter.
                    fragment.expListAdapter.notifyDataSetChanged()
                } else if (fragment.contd.value?.data?.statusCode.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzru"),ignoreCase = false)) {

                    // Refresh, then observe again after five seconds
                    fragment.setupRefresh()
                    // Handler() binds to the calling thread's Looper, so observeRefresh runs there
                    // after 5000 ms; any exception it throws is discarded.
                    val handler = Handler()
                    handler.postDelayed({
                        try {

                            fragment.observeRefresh(code)

                        } catch (e: Exception) {
                        }
                    }, 5000)
                }
                // Runs after both SUCCESS sub-branches and when neither matches, but not after the
                // early return above.
                if (fragment.mProgressHUD != null) {
                    if (fragment.mProgressHUD != null && fragment.mProgressHUD?.isShowing == true) {

                        fragment.mProgressHUD?.dismiss()
                    }
                }
            }
        }
    }
}

/** The name ContactFragment.setupObserve1 uses for this observer. */
internal typealias SetupObserver1 = SetupObserve1Observer
