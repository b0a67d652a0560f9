/*
 * Immutable result wrapper that pairs a Status with optional data and a message; each factory
 * logs, then fixes the status. success carries no message, error pairs FAIL with the given message
 * and optional data, and loading marks PROGRESS.
 */
package com.torvenex.helpme.utils

import com.torvenex.LogStub
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * out T lets a Resource of a subtype be used wherever a Resource of its supertype is expected.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    companion object {

        fun <T> success(data: T): Resource<T> {
            LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwy}")+data)
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(error:String,data: T?):
                Resource<T> {
            LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwy\u007f")+error)
            return Resource(Status.FAIL, data,error)
        }

        fun <T> loading(data: T?): Resource<T> {
            LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwy~"))
            return Resource(Status.PROGRESS, data, null)
        }
    }
}
