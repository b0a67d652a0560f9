/*
 * Wraps an android.location.Address to expose its coordinates and build display text from it. Each
 * text method starts with the string ic901dmpd6mavaekekqhjnmqm7 returns for "}z{", then adds
 * address lines, the locality or the feature name. Every call reads the wrapped Address again, so
 * nothing is cached.
 */
package com.renrafen.utils

import android.location.Address

import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class GeoSearchResult(val address: Address) {

    val lat:Double get() = this.address.latitude
    val longi:Double get() = this.address.longitude


    fun getAddress(): String {
        var addressText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + address.getAddressLine(0) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}")
        for (i in 1..address.maxAddressLineIndex)
            addressText += address.getAddressLine(i) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{")

        val len = addressText.length
        return addressText.substring(0, len)
    }


    fun getAddress1(): String {
        val prefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        var addressText = prefix + address.getAddressLine(0)
        // A null locality falls back to an empty string, so the result is then the prefix alone.
        val localityText = prefix + (address.locality ?: "")
        for (i in 1 until address.maxAddressLineIndex)
            addressText += address.getAddressLine(i) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{")

        val len = addressText.length
        addressText.substring(0, len)

        // Only the locality is returned; the joined address lines are not used
        return localityText
    }
    fun getAddressLocality(): String {
        return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +"${address.locality ?: ""}"
    }

    override fun toString(): String {
        var addressText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        // The feature name and its following separator are added only when the Address has one.
        if (address.getFeatureName() != null)
            addressText += address.getFeatureName() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{")

        // Fetch the address lines using getAddressLine and join them.
        for (i in 0..address.getMaxAddressLineIndex())
            addressText += address.getAddressLine(i)
        return addressText
    }
}
