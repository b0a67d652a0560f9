/*
 * On click, hides the fragment's whole view and copies several fields from detailobj into settings
 * for offline use. It also stores the raw task response under OFFLINE_DASHBOARD and calls
 * offlineDashSetValue(true). Finally it either clears BITMAPDASH or starts loading the dashboard
 * image.
 */
package com.torvenex.menu

import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7

internal class DashboardTaskOnPostExecute3(private val task: Fragment_DasboardNew.DashboardTask) : View.OnClickListener {
    override fun onClick(arg0: View) {
        // The view is hidden outside the try, so it stays hidden even if the saving below fails.
        task.fragment.whole.visibility = View.GONE

        // Store the dashboard details for offline use; any failure is ignored
        try {
            val editor = task.fragment.settings!!.edit()
            // If detailobj is null, detailobj!! throws and the catch swallows it. No later step
            // then runs, including the image load.
            editor.putString(task.fragment.mAmberUtils.CARNAME, task.fragment.mAmberUtils.hasStringForKey(task.fragment.detailobj!!, ic901dmpd6mavaekekqhjnmqm7("us{x")))
            editor.putString(task.fragment.mAmberUtils.CURRENCYCODE, task.fragment.mAmberUtils.hasStringForKey(task.fragment.detailobj!!, ic901dmpd6mavaekekqhjnmqm7("uzz~")))
            editor.putString(task.fragment.mAmberUtils.DISTANCEUNIT, task.fragment.mAmberUtils.hasStringForKey(task.fragment.detailobj!!, ic901dmpd6mavaekekqhjnmqm7("uzzy")))
            editor.putString(task.fragment.mAmberUtils.NAVILINK, task.fragment.mAmberUtils.hasStringForKey(task.fragment.detailobj!!, ic901dmpd6mavaekekqhjnmqm7("}y{tz")))
            editor.putString(task.fragment.mAmberUtils.LOADINGIMAGEDASHBOARD, task.fragment.mAmberUtils.hasStringForKey(task.fragment.detailobj!!, ic901dmpd6mavaekekqhjnmqm7("uzz|")))
            // The full response string is stored, not only the extracted fields.
            editor.putString(task.fragment.mAmberUtils.OFFLINE_DASHBOARD, task.response)
            // commit writes synchronously, so the values are saved before offlineDashSetValue
            // runs.
            editor.commit()

            task.fragment.mAmberUtils.Logcats(ic901dmpd6mavaekekqhjnmqm7("ussy"), ic901dmpd6mavaekekqhjnmqm7("}y{ty"))
            task.fragment.offlineDashSetValue(true)
            // The same image key read at 112 decides the outcome: empty clears the cached bitmap,
            // otherwise LoadImageFromURL runs asynchronously.
            if (task.fragment.mAmberUtils.hasStringForKey(task.fragment.detailobj!!, ic901dmpd6mavaekekqhjnmqm7("uzz|")).isEmpty()) {
                task.fragment.mAmberUtils.BITMAPDASH = null
            } else {
                task.fragment.LoadImageFromURL().execute()
            }
        } catch (e: Exception) {
        }
    }
}
