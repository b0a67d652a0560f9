/*
 * On each run, logs a fixed line, then starts a new GetLocationTask bound to the fragment's
 * activity and stores the running task in the fragment's async_getlocation field.
 */
package com.torvenex.menu

import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class UpdateTimerLocationRunnable(private val timer: UpdateTimerRunnable) : Runnable {

    override fun run() {
        timer.fragment.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xszz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xszy"))
        // activity!! throws if the fragment has lost its activity since this was posted.
        timer.fragment.async_getlocation = timer.fragment.GetLocationTask(timer.fragment.activity!!).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
    }
}
