package com.torvenex.menu

/**
 * The dashboard tab of the car graphs and DashBoardActivity name the dashboard under this name; it
 * is the dashboard fragment of this package.
 */
class Fragment_DasboardNew : Fragment_DashboardFamily()
