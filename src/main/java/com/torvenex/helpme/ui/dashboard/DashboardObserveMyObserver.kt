/*
 * Handles status updates of a DataRequest_Action request for DashboardFragment, reading the result
 * from fragment.mysData rather than the delivered resource. A success match reloads the model and
 * re-observes with DASHBOARD_VAL, not the stored code. A statuscode match runs setupRefresh and
 * schedules DashboardObserveMyRunnable after 5000 ms; otherwise nothing is shown. Both SUCCESS and
 * FAIL end by hiding the HUD, and other statuses do nothing.
 */
package com.torvenex.helpme.ui.dashboard

import android.os.Handler
import android.widget.Toast
import androidx.lifecycle.Observer
import com.torvenex.helpme.ui.request.DataRequest_Action
import com.torvenex.helpme.utils.Resource
import com.torvenex.helpme.utils.Status
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * code is only read by the retry runnable and the log line.
 */
class DashboardObserveMyObserver(val fragment: DashboardFragment, val code: Int) : Observer<Resource<DataRequest_Action>>{
    override fun onChanged(it: Resource<DataRequest_Action>) {

        when (it.status) {
            Status.SUCCESS -> {
                fragment.mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz{}") + fragment.mysData?.value?.data + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz{|") + code + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz{s")
                )
                // Case-sensitive; a null mysData, value or success yields false and moves on to
                // the statuscode check.
                val result: Boolean = fragment.mysData?.value?.data?.success.equals(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"),
                    false
                )

                if (result) {
                    Toast.makeText(
                        fragment.context,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + fragment.mysData?.value?.data?.reqstatus, Toast.LENGTH_SHORT
                    ).show()
                    fragment.setupModel()
                    fragment.setupObserve(fragment.DASHBOARD_VAL)
                } else {
                    val result2: Boolean = fragment.mysData?.value?.data?.statuscode.equals(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzru"),
                        false
                    )
                    if (result2) {
                        // Refresh, then observe again after a delay
                        fragment.setupRefresh()
                        Handler().postDelayed(DashboardObserveMyRunnable(this), 5000)
                    }
                }

                // Runs after the branches, so on success the HUD is still visible while
                // setupObserve is called.
                fragment.mProgressHUD?.let {
                    if (fragment.mProgressHUD?.isShowing == true) fragment.mProgressHUD?.dismiss()
                }
            }
            Status.FAIL -> {

                fragment.mProgressHUD?.let {
                    if (fragment.mProgressHUD?.isShowing == true) fragment.mProgressHUD?.dismiss()
                }
            }
        }
    }
}

/** The name DashboardFragment.setupObserveMy uses for this observer. */
typealias DashboardFragmentObserverMy = DashboardObserveMyObserver
