package com.torvenex.sos

/**
 * The support/help web page screen that menus, settings and help screens open with the link in
 * the "}{v}" extra: in this version that screen is com.torvenex.sub.Upgrade_WebView (layout
 * support_webview), which loads that extra.
 */
typealias Support_WebView = com.torvenex.sub.Upgrade_WebView
