/*
 * Declares one callback, shakeResult, taking no arguments and returning nothing.
 */
package com.torvenex.sos

interface  ShakeInterface{
    fun shakeResult()
}
