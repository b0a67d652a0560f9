/*
 * Thin layer over ApiHelper for the dashboard package; both request methods call sentRequest, and
 * request logs through LogStub first.
 */
package com.torvenex.helpme.ui.dashboard

import com.torvenex.LogStub
import com.torvenex.helpme.api.ApiHelper
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import io.reactivex.Observable

class DashboardRepo(val apiHelper: ApiHelper) {

    fun dashboard() = apiHelper.dashboard

    fun request(): Observable<Data_request> {
        LogStub.log(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzx~")
        )
        return apiHelper.sentRequest()

    }

    /**
     * Same sentRequest call without the log line.
     */
    fun request2() = apiHelper.sentRequest()
}
