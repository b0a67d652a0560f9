/*
 * Handles status updates of a Data_Update_settings request, reading the result from
 * fragment.contdSettings1. SUCCESS hides the HUD first. A success match then shows a toast and
 * stores a value under HELPME_LOCATIONPERMISSION in fragment.settings, while a statusCode match
 * runs setupRefresh and retries through DashboardObserveSearchRunnable after 5000 ms. FAIL only
 * hides the HUD.
 */
package com.torvenex.helpme.ui.dashboard

import android.os.Handler
import android.widget.Toast
import androidx.lifecycle.Observer
import com.torvenex.helpme.ui.settingshelpme.Data_Update_settings
import com.torvenex.helpme.utils.Resource
import com.torvenex.helpme.utils.Status
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class DashboardObserveSearchObserver(
    val fragment: DashboardFragment,
    val code: Int
) : Observer<Resource<Data_Update_settings>>{
    override fun onChanged(it: Resource<Data_Update_settings>) {
        when (it.status) {
            Status.SUCCESS -> {
                fragment.mProgressHUD?.let {
                    if (fragment.mProgressHUD?.isShowing == true) fragment.mProgressHUD?.dismiss()
                }

                // Case-sensitive; missing contdSettings1 data gives false and falls to the
                // statusCode check.
                val result: Boolean = fragment.contdSettings1?.value?.data?.success.equals(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"),
                    false
                )
                if (result) {
                    Toast.makeText(
                        fragment.activity,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt\u007f~"), Toast.LENGTH_SHORT
                    ).show()

                    // With null settings the editor is null and every step below is skipped, so
                    // nothing is stored.
                    val editor = fragment.settings?.edit()

                    editor?.putString(
                        fragment.mAmberUtils.HELPME_LOCATIONPERMISSION,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
                    )
                    // commit writes synchronously on this thread, and its Boolean result is not
                    // checked.
                    editor?.commit()
                } else {
                    val result1: Boolean = fragment.contdSettings1?.value?.data?.statusCode.equals(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzru"),
                        false
                    )
                    // Other failures show nothing; only this code triggers a retry.
                    if (result1) {
                        // Refresh, then observe again after a delay
                        fragment.setupRefresh()
                        Handler().postDelayed(DashboardObserveSearchRunnable(this), 5000)
                    }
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

/** The name DashboardFragment.setupObservesearch1 uses for this observer. */
typealias SearchObserver = DashboardObserveSearchObserver
