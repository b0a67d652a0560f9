package com.torvenex.sos

/**
 * The sign-in screen Profile_Fragment opens after a logout: the app's Activity_Login.
 */
typealias LoginActivity = com.torvenex.signup.Activity_Login
