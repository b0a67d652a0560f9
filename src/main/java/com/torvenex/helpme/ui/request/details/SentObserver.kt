package com.torvenex.helpme.ui.request.details

import android.os.Handler
import android.widget.Toast
import androidx.lifecycle.Observer
import com.torvenex.helpme.utils.BaseData
import com.torvenex.helpme.utils.Resource
import com.torvenex.helpme.utils.Status
import com.telnenor.security.StringDecryptor

/**
 * Handles the result of sending a comment. Stale statuses are re-checked by a delayed retry, other
 * successes reload the details, and failures put the comment back in its box and show a toast.
 */
class SentObserver(
    private val activity: RequestDetailsActivity, val code: Int
) : Observer<Resource<BaseData>> {
    /** The name the retry runnable reads the activity by. */
    val host get() = activity
    override fun onChanged(values: Resource<BaseData>) {
        when (values.status) {
            Status.SUCCESS -> {
                activity.CHAT_SENT_FLAG = true
                if (activity.mProgressHUD != null) {
                    if (activity.mProgressHUD?.isShowing!!) {
                        activity.mProgressHUD?.dismiss()
                    }
                }
                // A null status code makes this comparison false, so the reply goes to the reload
                // branch.
                if (activity.sentData?.value?.data?.statusCode.equals(
                        StringDecryptor.decrypt("uzru")
                    )
                ) {
                    activity.setupRefresh()
                    // Refresh, then check again after a delay
                    val handler = Handler()
                    // The Handler binds to the looper of the thread it is created on, so the retry
                    // runs 5000 ms later on that thread.
                    handler.postDelayed(SentRetryRunnable(this), 5000)
                } else {
                    // With no data connection nothing is reloaded and no message is shown.
                    if (RequestDetailsActivity.mAmberUtils.isDataConnected(activity.applicationContext)) {
                        activity.setupModel()
                        activity.setupObserve(activity.REQ_DETAILS_VAL)
                    }
                }
            }

            Status.FAIL -> {
                if (activity.mProgressHUD != null) {
                    if (activity.mProgressHUD?.isShowing!!) {
                        activity.mProgressHUD?.dismiss()
                    }
                }
                activity.commentEdt?.setText(activity.commtn)
                Toast.makeText(
                    activity.applicationContext,
                    StringDecryptor.decrypt("}ztzz"),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

            else -> {

            }
        }
    }

}

/** The name the delayed retry uses for its runnable. */
internal typealias SentRetryRunnable = SentObserveRefreshRunnable
