/*
 * Callbacks that take an int flag, one to set the tab bar background and one to report a tab
 * selection.
 */
package com.torvenex

interface TabSelectInterface {
    fun setTabBarBg(flag: Int)
    fun getTabselect(flag: Int)
}
