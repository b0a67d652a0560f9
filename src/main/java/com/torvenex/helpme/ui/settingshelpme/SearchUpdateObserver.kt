/*
 * Handles the result of a settings update for HelpMeSettings. Both success and failure hide the
 * progress HUD. On success the status code is read from helpMeSettings.contdSettings1.value rather
 * than from the resource, and a match with a decoded constant calls setupRefresh and then, five
 * seconds later, observeRefresh with the code given at construction.
 */
package com.torvenex.helpme.ui.settingshelpme

import android.os.Handler
import androidx.lifecycle.Observer
import com.torvenex.helpme.utils.Resource
import com.torvenex.helpme.utils.Status
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class SearchUpdateObserver(private val helpMeSettings: HelpMeSettings, private val code:Int) : Observer<Resource<Data_Update_settings>> {

    override fun onChanged(resource: Resource<Data_Update_settings>?) {
        // A null resource throws here, and a progress status changes nothing.
        when (resource!!.status) {
            Status.PROGRESS -> {
            }
            Status.SUCCESS -> {

                if (helpMeSettings.mProgressHUD != null && helpMeSettings.mProgressHUD!!.isShowing) {
                    helpMeSettings.mProgressHUD!!.dismiss()
                }

                if(helpMeSettings.contdSettings1.value?.data?.statusCode.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzru"))) {
                    helpMeSettings.setupRefresh()
                    val handler = Handler()
                    handler.postDelayed(Runnable {
                        helpMeSettings.observeRefresh(code)
                    }, 5000) // 5000 ms = 5 seconds
                }

            }
            Status.FAIL -> {

                if (helpMeSettings.mProgressHUD != null && helpMeSettings.mProgressHUD!!.isShowing) {
                    helpMeSettings.mProgressHUD!!.dismiss()
                }

            }
        }
    }
}

/** The name HelpMeSettings.setupObservesearch1 uses for this observer. */
internal typealias UpdateObserver = SearchUpdateObserver
