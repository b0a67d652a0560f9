/*
 * Callback contract through which a RequestDetailsActivity is handed to implementers.
 */
package com.torvenex.helpme.utils

import com.torvenex.helpme.ui.request.details.RequestDetailsActivity

interface PushInterf {
    fun pushReceived(mInstance: RequestDetailsActivity)
}
