/*
 * Holds a location, its latitude, longitude and date as strings; toString joins them in that order
 * between decrypted label strings.
 */
package com.torvenex.menu

import com.telnenor.security.StringDecryptor

data class TerminateData(
    var location: String,
    var lat: String,
    var lng: String,
    var date: String
) {

    override fun toString(): String {
        return StringDecryptor.decrypt("}yz|~") + this.location + StringDecryptor.decrypt("}zt{x") + this.lat +
                StringDecryptor.decrypt("}yz|}") + this.lng + StringDecryptor.decrypt("}zt|y") +
                this.date + StringDecryptor.decrypt("x\u007fu")
    }

}
