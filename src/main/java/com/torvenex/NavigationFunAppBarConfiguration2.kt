/*
 * Singleton () -> Boolean whose invoke always returns false, ignoring any state.
 */
package com.torvenex

object NavigationFunAppBarConfiguration2 : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
