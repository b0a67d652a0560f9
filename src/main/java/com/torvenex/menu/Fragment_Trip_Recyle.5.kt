package com.torvenex.menu

import android.content.Context
import android.os.AsyncTask
import androidx.fragment.app.Fragment
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class Fragment_Trip_Recyle : Fragment() {

    private var mProgressHUD: ProgressHUD? = null

    companion object {
        fun newInstance(): Fragment_Trip_Recyle {
            return Fragment_Trip_Recyle()
        }
    }
    /**
     * Inner so it can store the dialog in the fragment's mProgressHUD.
     */
    inner class TripsTask(internal var context: Context) : AsyncTask<String, Void, Boolean>() {
        internal var response: String? = null
        internal var parking = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        /**
         * Starts with the same decoded value as parking.
         */
        internal var servertime = parking

        override fun onPreExecute() {
            // Throws if the fragment is no longer attached, because the dialog needs a host
            // activity.
            mProgressHUD = ProgressHUD.show(activity ?: throw KotlinNullPointerException(), resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }
    }
}
