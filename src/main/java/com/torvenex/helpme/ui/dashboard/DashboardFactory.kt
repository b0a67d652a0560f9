/*
 * Builds dashboard view models for a ViewModelProvider, giving each one a new DashboardRepo that
 * wraps the shared apiHelper. create tries DashboardViewModel first, then DashboardViewModel2, and
 * throws IllegalArgumentException with a fixed message for any other class.
 */
package com.torvenex.helpme.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torvenex.helpme.api.ApiHelper
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Factory Class
 * to instantiate
 * DashboardViewModel or DashboardViewModel2 using the
 * apiHelper
 */
class DashboardFactory(
    val apiHelper: ApiHelper
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when the requested class is DashboardViewModel or one of its
        // supertypes, so a request for ViewModel itself also yields a DashboardViewModel; the
        // unchecked cast to T relies on this.
        return if (modelClass.isAssignableFrom(DashboardViewModel::class.java)) {
            DashboardViewModel(
                DashboardRepo(
                    apiHelper
                )
            ) as T
        } else {
            if (modelClass.isAssignableFrom(DashboardViewModel2::class.java)) {
                DashboardViewModel2(
                    DashboardRepo(
                        apiHelper
                    )
                ) as T
            } else {
                throw IllegalArgumentException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt|r")
                )
            }
        }
    }



}
