package com.torvenex.sub

import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

// String-backed and flag properties. Initial values are decoded at runtime by the protection
// library's string decoder.
class AmberUtils {

    /**
     * The only Boolean property in the class; every other flag here, such as MAP_FLAG or
     * LOGINFLAG, is held as a String.
     */
    var Helpme_Profile_FLAG = false
    var LOADINGIMAGE: String
    var LOADINGIMAGETIME: String

    /**
     * Evaluated during construction, so each new AmberUtils instance calls the decoder again. As a
     * var, assigning to it later replaces the decoded value for that instance only.
     */
    var MAP_ADDRESS: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzu\u007f")

    var COMP_MAP_ADDRESS: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzux")

    var MAP_UNIQUE: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzuy")
    var MAP_TIME: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzuz")
    var MAP_FLAG: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzu{")

    var GEOLOCATION: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzut")

    var GEODATE: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzuu")

    var CURRENCYCODE: String
    var CURRENCYNAME: String
    var CURRENCYFLAG: String
    var DISTANCEUNIT: String
    var FUELUNIT: String
    var NAVILINK: String


    var LOADINGIMAGEDASHBOARD: String
    var HELPLINK: String

    var PARKEDIDLETIME: String
    var LASTTRIPSCOMPLETEDTIME: String
    var AMBERAUTHTOKEN: String
    var SIGNUPCATOGORY: String
    var AMBER_WAITINGFLAG: String

    var VINNUMBER: String
    var SCOREMAPDAS: String
    /**
     * Declared val, so unlike the var properties around it, this value cannot be reassigned once
     * the instance is constructed.
     */
    val HELPME_PROFILE_COMPLETEFLAG: String
    val HELPME_Call: String


    var SUB_START_DATE: String

    var SUB_END_DATE: String

    var SIGNUPCOUNTRYNAME: String
    var HELPSUPPORTLINK: String
    val HELPME_SUBS_FLAG: String
    val HELPME_SHAKE_FLAG: String
    val HELPME_DASH_IMG: String
    val HELPME_LINK: String

    val UPGRADELINK: String

    val AU_KE: String

    val WHATSAPPNUMBER : String

    val LEGALLINK: String

    val PRIVACYPOLICYLINK: String

    val SHIELDSUBSCRIPTIONFLAG: String

    val HELPME_SUBSCRIPTION_LINK:  String

    var LOGINPROFILEFLAG: String
    var DEVICECATEGORY: String
    var DEVICELOADINGIMAGE: String
    var DEVICELOADINGIMAGETIME: String
    var REMINDERDATES: String

    var LOGINFLAG: String
    var SIGNUPFLAG: String
    var CARFROM: String


    var IMAGEURL_INSURANCE: String
    var IMAGEURL_DRIVER: String
    var IMAGEURL_DRIVER_PIC: String
    var IMAGEURL_VEHICLECERTIFICATES: String
    var IMAGEURL_VEHICLEREGISTRATION: String

    var SHAREDFLAG: String
    var EMERGENCYCONTACTS: String

    var SOS_DEVICETYPE: String
    var SOS_EngineStartImage: String
    var SOS_EngineStopImage: String


}
