/*
 * Function object usable as a () -> Boolean that always yields false.
 */
package com.torvenex

object OnCreateAppBarConfiguration2 : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
