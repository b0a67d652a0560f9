/*
 * Stateless function object whose every invocation returns false.
 */
package com.torvenex

object NavigationFunAppBarConfiguration3 : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
