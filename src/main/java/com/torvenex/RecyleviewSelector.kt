/*
 * Callback contract that receives a position; RecyclerAdapter's PhotoHolder implements it.
 */
package com.torvenex

interface RecyleviewSelector {
    fun visibilePosition(pos:Int)
}
