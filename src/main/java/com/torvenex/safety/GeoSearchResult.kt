/*
 * Wraps an Android Address from a geographic search and exposes its coordinates and two text
 * forms. Both text forms join address lines in index order, with pieces decoded at runtime by
 * q4etlbsnckoasn710k7l69ii7n.
 */
package com.torvenex.safety

import android.location.Address

import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class GeoSearchResult(private val addressInfo: Address) {

    val lat: Double
        get() = addressInfo.latitude

    val longi: Double
        get() = addressInfo.longitude

    // Address lines joined into one string.
    val address: String
        get() {
            var addressText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + addressInfo.getAddressLine(0) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}")
            for (i in 1..addressInfo.maxAddressLineIndex) {
                addressText = addressText + addressInfo.getAddressLine(i) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{")
            }
            addressText = addressText.substring(0, addressText.length)
            return addressText
        }

    override fun toString(): String {
        var addressText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        if (addressInfo.featureName != null) {
            addressText += addressInfo.featureName + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{")
        }
        val maxIndex = addressInfo.maxAddressLineIndex
        // maxAddressLineIndex is -1 when there are no lines, so the loop is skipped. Otherwise
        // lines are joined with nothing between them.
        for (i in 0..maxIndex) {
            addressText += addressInfo.getAddressLine(i)
        }

        return addressText
    }
}
