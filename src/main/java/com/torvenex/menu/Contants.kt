package com.torvenex.menu

/**
 * The trip-list types that the trips list's paging tells apart.
 */
object Contants {
    const val TRIPSALL = "TRIPSALL"
    const val TRIPSHISTORY = "TRIPSHISTORY"
}
