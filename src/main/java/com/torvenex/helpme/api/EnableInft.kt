/*
 * Two no-argument callbacks; implementers decide what each click does.
 */
package com.torvenex.helpme.api

interface EnableInft {
    fun clickEnable()
    fun clickCancel()
}
