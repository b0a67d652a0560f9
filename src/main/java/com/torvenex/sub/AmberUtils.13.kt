package com.torvenex.sub

// String properties, each with a public getter and a setter that takes a non-null value.
class AmberUtils {

    /**
     * Each AmberUtils instance keeps its own values, because these are instance properties rather
     * than companion-object members, so sharing a value needs the same instance. Every property
     * starts empty and the class never checks or alters what is stored.
     */
    var VERIFYEMAIL = ""
    var ACCOUNT_DEACTIVATE = ""
    var PASSWORD_CHECK = ""
    var CHANGE_NAME = ""
    var SHRD_NightTIMEArray = ""
    var GET_NOTIFICATION = ""
    var GET_MEASUREMENT = ""
    var UPDATE_NOTIFICATION = ""
    var FORGOT_PASSWORD = ""
    var GET_SHARE_DETAILS = ""
    var POSTSHARING = ""
    var STOPSHARING = ""
    var OUTOFHOURS = ""

    var COLLISIONALERT = ""
    var HARSHALERT = ""
    var ACCELALERT = ""

    var GET_PRIVACY_SETTINGS_DRIVER = ""
    var SET_PRIVACY_SETTINGS_DRIVER = ""
    var ACCIDENT_CLAIM_FORM = ""
    var SET_ACCIDENT_CLAIM_FORM = ""

    var GET_INCIDENT_REPORT = ""
    var AW_INCIDENT_K = ""
    var DELETE_IMAGE_INCIDENT = ""
    var DELETE_INCIDENT_LIST = ""

    var GET_NEAR_DEALER_LOCATION = ""
    var GET_SERVICE_HISTORY = ""
    var SET_SERVICE_BOOKING = ""
    var UPDATE_SERVICE_FEEDBACK = ""
    var GET_STORE_INFO = ""

    var HELPMEQRSCANNER = ""

    var SHIELDZONESET = ""
    var SHIELDZONEGETLIST = ""
    var SHIELDZONEUPDATE = ""
    var SHIELDZONEEDIT = ""
    var SHIELDZONEDELETE = ""
    var SHIELDZONESETTINGS = ""

    var REFRESHKA = ""

    var RESET_RECOVERY_CODE = ""

    var HELPMEEVENT = ""
    var HELPMELOGIN = ""
    var HELPME_CANCEL = ""
    var HELPMEALERT = ""
    var HELPMEALERTCANCEL = ""
    var HELPMEREMARKSHISTORY = ""
    var HELPMECALLBACK = ""

    var SP_FAMILY_PROFILE_IMAGE = ""
    var SP_FAMILY_PROFILE_NAME = ""
    var GET_FAMILYINFO = ""
    var ADD_FAMILYINFO = ""

    var Reminder_Add_Repair = ""
    var Reminder_Driver_Detail = ""
}
