/*
 * Receives Firebase messaging token updates and forwards each token to sendRegistrationToServer;
 * onNewToken gets the token directly, while onTokenRefresh reads the current one from
 * FirebaseInstanceId, which may be null.
 */
package com.torvenex.push

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class MyFirebaseInstanceIDService : FirebaseMessagingService() {

    fun onTokenRefresh() {
        val refreshedToken = FirebaseInstanceId.getInstance().token
        sendRegistrationToServer(refreshedToken)
    }

    override fun onNewToken(token: String) {
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String?) {
    }

    companion object {
        private val TAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qy~")
    }
}
