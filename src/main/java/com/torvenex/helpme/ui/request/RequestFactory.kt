/*
 * Builds the three request view models, each over a new RequestRepo that wraps the ApiHelper given
 * to this factory.
 */
package com.torvenex.helpme.ui.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torvenex.helpme.api.ApiHelper
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class RequestFactory(val apiHelper: ApiHelper):ViewModelProvider.Factory{
    @Suppress("UNCHECKED_CAST")
    override fun<T: ViewModel> create(modelClass: Class<T>):T {
        // isAssignableFrom also matches a requested supertype, so asking for ViewModel itself
        // yields RequestViewModel, the first branch checked.
        return if (modelClass.isAssignableFrom(RequestViewModel::class.java)) {
            RequestViewModel(RequestRepo(apiHelper)) as T
        }
        else if (modelClass.isAssignableFrom(UpdateReqViewModel::class.java)) {
            UpdateReqViewModel(RequestRepo(apiHelper))as T
        }
        else if (modelClass.isAssignableFrom(UpdateOtherrerViewmodel::class.java)) {
            UpdateOtherrerViewmodel(RequestRepo(apiHelper))as T
        }
        else{
            // Any other class is rejected with IllegalArgumentException instead of being built.
            throw IllegalArgumentException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt|r"))

        }


    }
}
