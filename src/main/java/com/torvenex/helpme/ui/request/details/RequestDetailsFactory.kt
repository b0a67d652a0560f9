/*
 * Builds RequestDetailsModel for ViewModelProvider, giving each one a new RequestDetailsRepo over
 * the shared apiHelper.
 */
package com.torvenex.helpme.ui.request.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torvenex.helpme.api.ApiHelper
import com.telnenor.security.StringDecryptor

@Suppress("UNCHECKED_CAST")
class RequestDetailsFactory(val apiHelper: ApiHelper) :

    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass.isAssignableFrom(RequestDetailsModel::class.java)) {

            return RequestDetailsModel(RequestDetailsRepo(apiHelper)) as T

        }

        // Any other requested class ends up here, so asking for an unrelated ViewModel fails at
        // once.
        throw IllegalArgumentException(StringDecryptor.decrypt("}ztu\u007f"))

    }

}
