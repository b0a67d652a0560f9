package com.torvenex.sos

/**
 * The help-me info/upgrade web page that HelpMeActivity's info menu and MainActivity's upgrade
 * prompt open: the same web-view screen as Support_WebView, com.torvenex.sub.Upgrade_WebView.
 */
typealias HelpMe_WebView = com.torvenex.sub.Upgrade_WebView
