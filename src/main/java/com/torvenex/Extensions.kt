/*
 * Adds a ViewGroup.inflate shortcut that inflates a layout with this group as parent, unattached
 * by default.
 */
package com.torvenex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layoutRes: Int,
                      attachToRoot: Boolean = false): View{
    return LayoutInflater.from(context).inflate(layoutRes,this,attachToRoot)
}
