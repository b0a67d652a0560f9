/*
 * Passes calls straight through to ApiHelper, returning its Observables unchanged, so threading
 * and subscription belong to callers such as RequestViewModel.
 */
package com.torvenex.helpme.ui.request

import com.torvenex.helpme.api.ApiHelper
import io.reactivex.Observable

class RequestRepo(val apiHelper: ApiHelper) {
    fun getMyrequestlist(): Observable<DataRequest> {
        return apiHelper.getMyRequestlist()
    }

    fun updatemyReq(): Observable<DataRequest_Action> {
        return apiHelper.updateReq()
    }

    fun updateOtherReq(): Observable<DataRequest_Action> {
        return apiHelper.updateOtherReq()
    }
}
