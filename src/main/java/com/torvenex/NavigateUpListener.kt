/*
 * Adapts a Boolean-returning lambda into an AppBarConfiguration up-navigation listener and returns
 * the lambda's result unchanged.
 */
package com.torvenex

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpListener(private val function:()->Boolean ) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        return function()
    }
}
