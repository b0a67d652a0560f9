/*
 * Reacts to each contacts reply by updating ContactFragment's views and lists. On success it reads
 * the reply from the fragment's contd value, not from the passed resource. It then fills the count
 * label, rebuilds contactList as one map per contact and sets a new adapter on expandList. If a
 * certain status code comes back instead, it calls setupRefresh and posts a
 * ContactsRefreshRunnable, which calls observeRefresh with this observer's code five seconds
 * later. Failure and progress show a toast, and failure also dismisses the loading dialog.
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
import java.util.HashMap

/**
 * The code is only kept to pass back to observeRefresh when a retry fires.
 */
class ContactsObserver(
    val contactFragment: ContactFragment,
    val code: Int
) : Observer<Resource<Data_contacts>> {
    override fun onChanged(it: Resource<Data_contacts>?) {
        // A null resource throws here, and a status other than the three handled ones goes to the
        // empty else branch.
        val resource = it!!
        when(resource.status) {
            Status.SUCCESS -> {
                // Dismiss only when it is shown; every success reply ends the loading.
                if (contactFragment.mProgressHUD != null) {
                    if (contactFragment.mProgressHUD!!.isShowing) {
                        contactFragment.mProgressHUD!!.dismiss()
                    }
                }
                // String?.equals with a non-null argument returns false on a null receiver, so
                // missing data skips this branch and the status-code branch too, leaving the views
                // unchanged.
                if (contactFragment.contd.value?.data?.success.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = false)) {
                    // Calling toString on a missing count stores the text "null" rather than
                    // failing.
                    contactFragment.emergencyCount = contactFragment.contd.value?.data?.emergencyCount.toString()
                    contactFragment.mappedCountCount = contactFragment.contd.value?.data?.mappedCount.toString()

                    contactFragment.count_contacts.visibility = View.VISIBLE
                    contactFragment.notxtLinear.visibility = View.GONE

                    // Two particular emergency counts get a fixed label, and any other count is
                    // put between a fixed prefix and suffix.
                    if (contactFragment.emergencyCount == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") || contactFragment.emergencyCount == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                        contactFragment.count_contacts.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yszr")
                    } else {
                        contactFragment.count_contacts.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz~|") + contactFragment.emergencyCount + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yszs")

                    }

                    // The list is cleared before refilling so that a repeated success does not add
                    // duplicate entries.
                    contactFragment.contactList.clear()

                    if (contactFragment.contd.value?.data?.contacts != null) {

                        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys{{") + contactFragment.contd.value?.data.toString())

                        contactFragment.expandList.visibility = View.GONE
                        if (contactFragment.contd.value?.data == null) return
                        // An empty contacts list gives the range 0..-1, so the loop is skipped and
                        // expandList stays hidden, but an adapter over the empty list is still
                        // set.
                        for (i in 0..(contactFragment.contd.value?.data?.contacts?.size!!) - 1) {
                            contactFragment.notxtLinear.visibility = View.GONE
                            contactFragment.expandList.visibility = View.VISIBLE

                            // A new map is needed for each contact because contactList stores the
                            // map reference, so reusing one map would make every entry show the
                            // last contact.
                            contactFragment.contactshashmap = HashMap()
                            with(contactFragment.contactshashmap) {
                                put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys\u007fy"), contactFragment.contd.value?.data?.contacts?.get(i)!!.userMapReqId)
                                put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys\u007fx"), contactFragment.contd.value?.data?.contacts?.get(i)!!.myContact)
                                put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys{z"), contactFragment.contd.value?.data?.contacts?.get(i)!!.requestStatus)
                                put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys{y"), contactFragment.contd.value?.data?.contacts?.get(i)!!.responseUserToken)
                                put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys{x"), contactFragment.contd.value?.data?.contacts?.get(i)!!.reqUserToken)
                                put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), contactFragment.contd.value?.data?.contacts?.get(i)!!.userToken)
                                put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx"), contactFragment.contd.value?.data?.contacts?.get(i)!!.email)
                                put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu}"), contactFragment.contd.value?.data?.contacts?.get(i)!!.fullName)
                                put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w||"), contactFragment.contd.value?.data?.contacts?.get(i)!!.phoneNumber)
                                put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}s"), contactFragment.contd.value?.data?.contacts?.get(i)!!.dateUpdated)
                                put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu}"), contactFragment.contd.value?.data?.contacts?.get(i)!!.gender)
                            }

                            contactFragment.contactList.add(contactFragment.contactshashmap)

                            LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys{\u007f"))

                        }
                        // The !! throws when the fragment has no context, so this step needs the
                        // fragment to be attached.
                        contactFragment.expListAdapter = contactFragment.context?.let { contactFragment.ContactsExpandableListAdapter1(it, contactFragment.contactList) }!!

                        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys{~") + contactFragment.contactList.size)

                        contactFragment.expandList.setAdapter(contactFragment.expListAdapter)

                    }
                }
                else if (contactFragment.contd.value?.data?.statusCode.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzru"), ignoreCase = false)) {
                    contactFragment.setupRefresh()
                    // Handler() binds to the calling thread's Looper, so the retry runs on the
                    // thread that calls this observer.
                    val handler = Handler()
                    val runnable = ContactsRetryRunnable(this)
                    // Each such reply posts another runnable, so repeated replies queue repeated
                    // retries, each 5000 ms after its reply.
                    handler.postDelayed(runnable, 5000)
                }
            }
            Status.FAIL -> {
                Toast.makeText(contactFragment.activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysz\u007f"), Toast.LENGTH_SHORT).show()
                if (contactFragment.mProgressHUD != null) {
                    if (contactFragment.mProgressHUD!!.isShowing) {
                        contactFragment.mProgressHUD!!.dismiss()
                    }
                }
            }

            // Progress only shows a toast, and the loading dialog is neither shown nor dismissed
            // here.
            Status.PROGRESS -> {
                Toast.makeText(contactFragment.activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yszx"), Toast.LENGTH_SHORT).show()
            }
            else -> { }
        }
    }
}

/** The names ContactFragment and the retry runnable use for this observer. */
typealias SetupObserver = ContactsObserver
typealias ContactsRefreshObserver = ContactsObserver
typealias SetupObserveListener1 = ContactsObserver
/**
 * ContactsRetryRunnable is the same class as ContactsRefreshRunnable, and it is built with this
 * observer at the retry step.
 */
typealias ContactsRetryRunnable = ContactsRefreshRunnable
