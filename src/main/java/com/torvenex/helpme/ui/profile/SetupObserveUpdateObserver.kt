package com.torvenex.helpme.ui.profile

import android.os.Handler
import android.widget.Toast

import androidx.lifecycle.Observer

import com.torvenex.helpme.utils.Resource
import com.torvenex.helpme.utils.Status
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Initialize the observer for observing API Response for the update profile API request
 */
class SetupObserveUpdateObserver<T>(var code: Int, val fragment: ProfileFragment) :
    Observer<Resource<Data_Update_Profile>> {
    /**
     * The `!!` throws if a null Resource is emitted. FAIL only closes the dialog and shows no
     * message; any other status is ignored.
     */
    override fun onChanged(it: Resource<Data_Update_Profile>?) {
        when (it!!.status) {
            Status.FAIL -> {

                //Cancel the progress dialog if the request fails
                if (fragment.mProgressHUD != null && fragment.mProgressHUD?.isShowing == true)
                    fragment.mProgressHUD?.dismiss()
            }

            Status.SUCCESS -> {

                //Evaluate success response code and proceed if successful, refresh on the matching status code, or show the error message
                if (fragment.getContd1().value?.data?.success.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {

                    //proceed with dismissing the progress dialog
                    if (fragment.mProgressHUD != null && fragment.mProgressHUD?.isShowing == true)
                        fragment.mProgressHUD?.dismiss()

                    //show a successful message
                    Toast.makeText(
                        fragment.activity,
                        fragment.getContd1().value?.data?.message,
                        Toast.LENGTH_SHORT
                    ).show()

                    // The country saved at signup is compared with the current dropdown choice. A
                    // mismatch starts the logout task.
                    val lastSavedCountryName = fragment.settings!!.getString(
                        fragment.mAmberUtils.getSIGNUPCOUNTRYNAME(),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    )

                    // Throws if dropdown_country is null when a success arrives.
                    if (lastSavedCountryName != fragment.dropdown_country!!.selectedItem.toString())
                        fragment.GetLogoutTask().execute()

                } else if (fragment.getContd1().value?.data?.statusCode.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzru"))) {

                    //refresh, then retry after a delay
                    fragment.setupRefresh()
                    // Handler() binds to the current thread's looper, which is the main thread
                    // here since LiveData calls observers there. After 5000 ms, setupObserveUpdate
                    // runs again with the same code.
                    Handler().postDelayed(Runnable {
                        fragment.setupObserveUpdate(code)
                    }, 5000L)
                } else {
                    //show the error message returned by the server
                    Toast.makeText(
                        fragment.activity,
                        fragment.getContd1().value?.data?.error,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                //Cancel the progress dialog once the response has been handled
                if (fragment.mProgressHUD != null && fragment.mProgressHUD?.isShowing == true)
                    // This runs after every SUCCESS branch, including the one that schedules a
                    // retry.
                    fragment.mProgressHUD?.dismiss()
            }

            else -> {
            }
        }
    }
}
