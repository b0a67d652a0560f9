/*
 * Second callback contract with the same single setAddress method taking a string.
 */
package com.renrafen.utils

interface SetAddressInterface1 {
    fun setAddress(address: String)
}
