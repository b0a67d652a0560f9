/*
 * Holds a settings response that Gson fills from JSON, with each property bound to its key by
 * @SerializedName. Data_settings extends BaseData and adds a nested HelpSettings block plus three
 * server time strings. The extension properties at the end expose some HelpSettings fields under
 * lower-first names.
 */
package com.torvenex.helpme.ui.settingshelpme

import com.torvenex.helpme.utils.BaseData
import com.google.gson.annotations.SerializedName
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class Data_settings : BaseData() {

    /**
     * Nullable and null by default, so it stays null when the response has no "Settings" key and
     * callers must check it first.
     */
    @SerializedName(value = "Settings")
    var helpSettings: HelpSettings? = null

    /**
     * All three time strings start from the same call on the same literal and keep that value when
     * their key is absent.
     */
    @SerializedName(value = "ServerCurrentTime")
    var ServerCurrentTime: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName(value = "ServerTimezone")
    var ServerTimezone: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName(value = "ServerTz")
    var ServerTz: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Every field is a String, so flags such as Notification or LocationStatus come as text, not
     * booleans.
     */
    data class HelpSettings(


        @SerializedName(value = "Notification")
        val Notification: String,

        @SerializedName(value = "FingerPassCode")
        val FingerPassCode: String,

        @SerializedName(value = "FaceRecognition")
        val FaceRecognition: String,


        @SerializedName(value = "PromotionalNotifications")
        val PromotionalNotifications: String,


        @SerializedName(value = "ProfileImageUrl")
        val ProfileImageUrl: String,

        @SerializedName(value = "FullName")
        val FullName: String,

        @SerializedName(value = "Address")
        val Address: String,

        @SerializedName(value = "FaqLink")
        val FaqLink: String,

        @SerializedName(value = "PolicyLink")
        val PolicyLink: String,


        @SerializedName(value = "LocationStatus")
        val LocationStatus: String,


        @SerializedName(value = "PersonalInfo")
        val PersonalInfo: String,

        )

}

// Lower-first names SearchObserver reads for the settings fields.
val Data_settings.HelpSettings.notification: String get() = Notification
/**
 * Each getter reads the field again on every access. Only seven of the eleven fields get such an
 * alias, so FaceRecognition, Address, FaqLink and PolicyLink are read by their own names.
 */
val Data_settings.HelpSettings.fingerPassCode: String get() = FingerPassCode
val Data_settings.HelpSettings.promotionalNotifications: String get() = PromotionalNotifications
val Data_settings.HelpSettings.profileImageUrl: String get() = ProfileImageUrl
val Data_settings.HelpSettings.fullName: String get() = FullName
val Data_settings.HelpSettings.locationStatus: String get() = LocationStatus
val Data_settings.HelpSettings.personalInfo: String get() = PersonalInfo
