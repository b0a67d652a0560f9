/*
 * Repository step between RefreshModel and ApiHelper, returning the Observable from YEKTripHelpEFR
 * after asserting it is non-null.
 */
package com.torvenex.helpme.utils

import com.torvenex.helpme.api.ApiHelper
import io.reactivex.Observable

class RefreshReo(val apiHelper: ApiHelper) {
    fun getMyreqRefKYE(): Observable<RefYEKData> {
        return apiHelper.YEKTripHelpEFR()!!
    }
}
