/*
 * Gson model that adds three string fields to those of BaseData, each starting from the same value
 * returned by q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7 until JSON overwrites it. The
 * remaining members only read these fields under other names.
 */
package com.torvenex.helpme.utils

import com.google.gson.annotations.SerializedName
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class RefYEKData : BaseData() {
    @SerializedName("Help_App"
    ) var HelpTHuAYEK: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("Help_Refersh"
    ) var SHFresYEK: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("ForceLogoutFlag"
    ) var forceLogout: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    // The other spellings the callers use for the three fields above.
    @get:JvmName("helpTHuAYEKProperty")
    val helpTHuAYEK: String get() = HelpTHuAYEK
    /**
     * The JvmName is needed because a Kotlin getHelpTHuAYEK function would otherwise share its JVM
     * signature with the getter of the HelpTHuAYEK property; the other aliases are renamed for the
     * same reason.
     */
    @JvmName("helpTHuAYEKValue")
    fun getHelpTHuAYEK(): String = HelpTHuAYEK
    @get:JvmName("sHFresYEKProperty")
    val sHFresYEK: String get() = SHFresYEK
    @JvmName("sHFresYEKValue")
    fun getSHFresYEK(): String = SHFresYEK
    @JvmName("forceLogoutValue")
    fun getForceLogout(): String = forceLogout
    @get:JvmName("ForceLogoutProperty")
    val ForceLogout: String get() = forceLogout
}
