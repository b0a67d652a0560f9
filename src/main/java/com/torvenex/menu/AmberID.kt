package com.torvenex.menu

/**
 * The subscription screen that the trips screen opens under this name.
 */
typealias AmberID = com.torvenex.settings.SubscriptionActivity
