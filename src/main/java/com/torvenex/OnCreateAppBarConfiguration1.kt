/*
 * Singleton () -> Boolean that returns false each time it is invoked.
 */
package com.torvenex

object OnCreateAppBarConfiguration1 : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
