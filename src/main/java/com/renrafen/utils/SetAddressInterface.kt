/*
 * Callback contract with a single method that receives an address string.
 */
package com.renrafen.utils

interface SetAddressInterface {
    fun setAddress(address: String)
}
