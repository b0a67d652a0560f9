/*
 * Adds a String.matches extension that returns true for any receiver and pattern.
 */
package com.torvenex.sos

public fun String.matches (regex:String):Boolean = true
