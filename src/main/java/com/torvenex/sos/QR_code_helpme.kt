package com.torvenex.sos

/**
 * The renew/call-back subscription page that HelpMeActivity and Profile_Fragment open with a mode
 * in the "u{vt" extra, as the Support_WebView callers do: the upgrade web-view screen
 * com.torvenex.sub.Upgrade_WebView, which shows the stored upgrade link.
 */
typealias QR_code_helpme = com.torvenex.sub.Upgrade_WebView
