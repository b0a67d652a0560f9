/*
 * Handles each status update of a Data_request request for DashboardFragment. SUCCESS hides both
 * progress indicators, then reads the fragment's reqdata value rather than the delivered response.
 * It then either re-observes with code on a success match, schedules a refresh retry on a
 * statusCode match, or shows an error toast. PROGRESS and FAIL only show a toast, and FAIL also
 * hides the HUD.
 */
package com.torvenex.helpme.ui.dashboard

import android.os.Handler
import android.widget.Toast
import androidx.lifecycle.Observer
import com.torvenex.helpme.ui.MainActivity
import com.torvenex.helpme.utils.Resource
import com.torvenex.helpme.utils.Status
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * code is kept so the retry runnable can pass it back to fragment.observeRefresh.
 */
class DashboardObserve2Observer(
    val fragment: DashboardFragment,
    val code: Int
) : Observer<Resource<Data_request>> {
    override fun onChanged(response: Resource<Data_request>) {
        when (response.status) {

            Status.SUCCESS -> {
                // let skips a null HUD, and == true treats a null isShowing as not showing.
                fragment.mProgressHUD?.let {
                    if (fragment.mProgressHUD?.isShowing == true) fragment.mProgressHUD?.dismiss()
                }

                (fragment.activity as MainActivity).dismiss_H_Progress()
                val responseData = fragment.reqdata.value?.data
                fragment.mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzx}") + responseData
                )

                // Case-sensitive match; if reqdata has no value or success is null, the left side
                // is null, so the result is false and control falls to the statusCode check.
                val result: Boolean = fragment.reqdata.value?.data?.success.equals(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"),
                    false
                )


                if (result) {
                    Toast.makeText(
                        fragment.activity,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fyq{") + responseData?.message, Toast.LENGTH_SHORT
                    ).show()
                    fragment.setupModel()
                    fragment.setupObserve(code)

                } else {

                    val result: Boolean = fragment.reqdata.value?.data?.statusCode.equals(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzru"),
                        false
                    )


                    if (result) {
                        // Refresh, then observe again after a delay
                        fragment.setupRefresh()
                        // Handler() uses the calling thread's looper (main, for LiveData); after
                        // 5000 ms the runnable calls fragment.observeRefresh(code).
                        Handler().postDelayed(DashboardObserve2Runnable(this), 5000)
                    } else {
                        // Only an empty string matches: a null error gives null == 0, which is
                        // false, so the next toast appends the text null to the prefix.
                        if (responseData?.error?.length == 0) {
                            Toast.makeText(
                                fragment.activity,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz\u007fs"), Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                fragment.activity,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fyq{") + responseData?.error,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }


                }


                // Runs after every SUCCESS path, including the retry and error ones, logging
                // message, helpMeReq and serverTime from reqdata.
                fragment.mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzx|") + fragment.reqdata.value?.data?.message
                            + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzxs") + fragment.reqdata.value?.data?.helpMeReq +
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}") + fragment.reqdata.value?.data?.serverTime
                )

            }


            Status.PROGRESS -> {

                Toast.makeText(
                    fragment.activity,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzxr"), Toast.LENGTH_SHORT
                ).show()

            }

            Status.FAIL -> {

                fragment.mProgressHUD?.let {
                    if (fragment.mProgressHUD?.isShowing == true) fragment.mProgressHUD?.dismiss()
                }
                Toast.makeText(
                    fragment.activity,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzy{"), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}

/** The names DashboardFragment.setupObserve2 and the retry runnable use for this observer. */
typealias DashboardFragmentObserver2 = DashboardObserve2Observer
typealias SetupObserve2Callback = DashboardObserve2Observer
