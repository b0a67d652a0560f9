/*
 * Function object that always returns false, usable wherever a () -> Boolean is expected.
 */
package com.torvenex

object NavigationFunAppBarConfiguration1 : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
