/*
 * Thin pass-through over ApiHelper that gives the model the details fetch and the comment send as
 * Observables.
 */
package com.torvenex.helpme.ui.request.details

import com.torvenex.helpme.api.ApiHelper
import com.torvenex.helpme.utils.BaseData
import io.reactivex.Observable

class RequestDetailsRepo(val apiHelper: ApiHelper) {
    fun getRequestDetails(): Observable<DataRequestDetails> = apiHelper.getRequestDetails()
    fun sentComments(): Observable<BaseData> = apiHelper.sentComments()
}
