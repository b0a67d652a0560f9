package com.torvenex.sub

import com.torvenex.dev.Constant
import com.telnenor.security.StringDecryptor

// This file shows part 4 of 19 of the AmberUtils class. It holds the app's string constants,
// notification and status keys, and the accessors for them and for several flag and map
// values. The listed members are declared in other parts of the class:
//   private val INFO_FLAG: String
//   private val SCORE_FLAG: String
//   private val NAVI_FLAG: String
//   private val ZONE_EMPTY_FLAG: String
//   private val HELP_DIALOUGE: String
//   private var FRAGM_FLAG: String
//   private var SHARE_IMAGE: String
//   private var PreferenceName: String
//   private var HelpPreferenceName: String
//   private var Latitute: String
//   private var USERTOKEN: String
//   private var FAQLINK: String
//   private var STEPCOUNT: String
//   private var USERNAME: String
//   private var USERIMAGE: String
//   private var USERFLAG: String
//   private var CARNAME: String
//   private var SCOREFLAG: String
//   private var UserPrimaryEmail: String
//   private var OverSpeedFlag: String
//   private var HELP1: String
//   private var HELP_UPDATE: String
//   private var HELP2: String
//   private var HELP3: String
//   private var HELP4: String
//   private var HELP5: String
//   private var HELP6: String
//   private var FAMILY_HELP1: String
//   private var FAMILY_HELP2: String
//   private var FAMILY_HELP3: String
//   private var MAP_LATITUTE: String
//   private var MAP_LONGITUTE: String
//   private var MAPZONE_LATITUTE: String
//   private var MAPZONE_LONGITUTE: String
//   private var MAP_LATITUTE_DEALER: String
//   private var MAP_LONGITUTE_DEALER: String
//   private var COMP_MAP_LATITUTE: String
//   private var COMP_MAP_LONGITUTE: String
class AmberUtils {

    /**
     * Starts as false for every new instance. The value is per-object, not shared between
     * instances.
     */
    var OTHER_REQUEST: Boolean = false

    /**
     * These keys are resolved through StringDecryptor.decrypt when each AmberUtils instance is
     * constructed, in declaration order, so every new instance repeats the calls.
     */
    var ERROR_ACCESS_CODE: String = StringDecryptor.decrypt("uzru")

    var VERSION_UPDATE: String = StringDecryptor.decrypt("uzs|")

    /**
     * Each AmberUtils creates its own Constant instance when it is constructed.
     */
    var constant: Constant = Constant()


    /**
     * From here on, keys declared with val are fixed once the instance is built. The var keys
     * above and below can be reassigned by any caller, so a comparison against them sees whatever
     * was stored last.
     */
    val LAST_UPDATE_BODY: String = StringDecryptor.decrypt("uzs}")
    val ESCORTME_NOTIFY: String = StringDecryptor.decrypt("uzs~")

    val ASISTME_NOTIFY: String = StringDecryptor.decrypt("uzs\u007f")

    val MEDICAL_NOTIFY: String = StringDecryptor.decrypt("uzsx")

    val RESPONSE_NOTIFY: String = StringDecryptor.decrypt("uzsy")

    val ACCIDENT_NOTIFY: String = StringDecryptor.decrypt("uzsz")

    val ROADSIDE_NOTIFY: String = StringDecryptor.decrypt("uzs{")

    val STATUS_OPEN: String = StringDecryptor.decrypt("uzst")
    val STATUS_CLOSED: String = StringDecryptor.decrypt("uzsu")

    val STATUS_INIT: String = StringDecryptor.decrypt("uzp|")
    val STATUS_CANCEL: String = StringDecryptor.decrypt("{~p~")

    var SIGNUPHELPMENAME: String = StringDecryptor.decrypt("uzp}")
    var SIGNUPHELPMEEMAIL: String = StringDecryptor.decrypt("uzp~")
    var SIGNUPHELPMEPHONE: String = StringDecryptor.decrypt("uzp\u007f")
    var SIGNUPPAKAGETYPE: String = StringDecryptor.decrypt("uzpx")


    val HELPME_FLAG: String = StringDecryptor.decrypt("uzpy")

    val JAMHELPME_FLAG: String = StringDecryptor.decrypt("uzpz")
    val JAMHELPME_LOADSCREEN: String = StringDecryptor.decrypt("uzp{")
    val HELPME_Key: String = StringDecryptor.decrypt("uzpt")

    val gaURD_F: String = StringDecryptor.decrypt("uzpu")
    val roadSIDE_F: String = StringDecryptor.decrypt("uzq|")

    val accidENT_F: String = StringDecryptor.decrypt("uzq}")

    val mediCAL_F: String = StringDecryptor.decrypt("uzq~")

    val upgrageTxt: String = StringDecryptor.decrypt("uzq\u007f")

    val HELPME_NOTIFY: String = StringDecryptor.decrypt("uzqx")

    val DASH_FLAG: String = StringDecryptor.decrypt("uzqy")

    val TRIP_FLAG: String = StringDecryptor.decrypt("uzqz")

    val ALERT_FLAG: String = StringDecryptor.decrypt("uzq{")

    /**
     * Read-only accessors for keys declared elsewhere in the class. There is no matching setter,
     * so these values cannot change after construction.
     */
    fun getINFO_FLAG(): String {
        return INFO_FLAG
    }

    fun getSCORE_FLAG(): String {
        return SCORE_FLAG
    }

    fun getNAVI_FLAG(): String {
        return NAVI_FLAG
    }

    fun getZONE_EMPTY_FLAG(): String {
        return ZONE_EMPTY_FLAG
    }

    fun getHELP_DIALOUGE(): String {
        return HELP_DIALOUGE
    }


    /**
     * Unlike the flags above, FRAGM_FLAG is mutable through setFRAGM_FLAG, so reads reflect the
     * last value set on this instance.
     */
    fun getFRAGM_FLAG(): String {
        return FRAGM_FLAG
    }

    /**
     * The parameter shadows the property, so this. is required. Without it, the line would assign
     * to the parameter, which Kotlin rejects at compile time.
     */
    fun setFRAGM_FLAG(FRAGM_FLAG: String) {
        this.FRAGM_FLAG = FRAGM_FLAG
    }


    /////////////
    //SHARED UTILS
    //////////////

    fun getSHARE_IMAGE(): String {
        return SHARE_IMAGE
    }

    /**
     * Setters do no validation. The non-null String type makes Kotlin reject a null argument, but
     * an empty string is stored unchanged.
     */
    fun setSHARE_IMAGE(SHARE_IMAGE: String) {
        this.SHARE_IMAGE = SHARE_IMAGE
    }

    /////////////
    //AMBER PREFERENCE
    //////////////

    fun getPreferenceName(): String {
        return PreferenceName
    }

    fun setPreferenceName(preferenceName: String) {
        // The property name differs in case from the parameter, so no this. is needed.
        PreferenceName = preferenceName
    }

    fun getHelpPreferenceName(): String {
        return HelpPreferenceName
    }

    fun setHelpPreferenceName(helpPreferenceName: String) {
        HelpPreferenceName = helpPreferenceName
    }


    /**
     * Coordinates are kept as String and never parsed or range-checked here. Malformed text is
     * stored as given.
     */
    fun getLatitute(): String {
        return Latitute
    }

    fun setLatitute(latitute: String) {
        Latitute = latitute
    }


    fun getUSERTOKEN(): String {
        return USERTOKEN
    }


    /**
     * The token is held in a plain field on this instance. It is replaced on every call and only
     * lives as long as the object.
     */
    fun setUSERTOKEN(USERTOKEN: String) {
        this.USERTOKEN = USERTOKEN
    }


    fun getFAQLINK(): String {
        return FAQLINK
    }

    fun setFAQLINK(FAQLINK: String) {
        this.FAQLINK = FAQLINK
    }

    fun getSTEPCOUNT(): String {
        return STEPCOUNT
    }

    fun setSTEPCOUNT(STEPCOUNT: String) {
        this.STEPCOUNT = STEPCOUNT
    }

    fun getUSERNAME(): String {
        return USERNAME
    }

    fun setUSERNAME(USERNAME: String) {
        this.USERNAME = USERNAME
    }

    fun getUSERIMAGE(): String {
        return USERIMAGE
    }

    fun setUSERIMAGE(USERIMAGE: String) {
        this.USERIMAGE = USERIMAGE
    }

    fun getUSERFLAG(): String {
        return USERFLAG
    }

    fun setUSERFLAG(USERFLAG: String) {
        this.USERFLAG = USERFLAG
    }


    fun getCARNAME(): String {
        return CARNAME
    }

    fun setCARNAME(CARNAME: String) {
        this.CARNAME = CARNAME
    }


    fun getSCOREFLAG(): String {
        return SCOREFLAG
    }

    fun setSCOREFLAG(SCOREFLAG: String) {
        this.SCOREFLAG = SCOREFLAG
    }

    fun getUserPrimaryEmail(): String {
        return UserPrimaryEmail
    }

    fun setUserPrimaryEmail(userPrimaryEmail: String) {
        UserPrimaryEmail = userPrimaryEmail
    }

    fun getOverSpeedFlag(): String {
        return OverSpeedFlag
    }

    fun setOverSpeedFlag(overSpeedFlag: String) {
        OverSpeedFlag = overSpeedFlag
    }

    fun getHELP1(): String {
        return HELP1
    }

    fun setHELP1(HELP1: String) {
        this.HELP1 = HELP1
    }

    fun getHELP_UPDATE(): String {
        return HELP_UPDATE
    }

    fun setHELP_UPDATE(HELP_UPDATE: String) {
        this.HELP_UPDATE = HELP_UPDATE
    }

    fun getHELP2(): String {
        return HELP2
    }

    fun setHELP2(HELP2: String) {
        this.HELP2 = HELP2
    }

    fun getHELP3(): String {
        return HELP3
    }

    fun setHELP3(HELP3: String) {
        this.HELP3 = HELP3
    }

    fun getHELP4(): String {
        return HELP4
    }

    fun setHELP4(HELP4: String) {
        this.HELP4 = HELP4
    }

    fun getHELP5(): String {
        return HELP5
    }

    fun setHELP5(HELP5: String) {
        this.HELP5 = HELP5
    }

    fun getHELP6(): String {
        return HELP6
    }

    fun setHELP6(HELP6: String) {
        this.HELP6 = HELP6
    }

    fun getFAMILY_HELP1(): String {
        return FAMILY_HELP1
    }

    fun setFAMILY_HELP1(FAMILY_HELP1: String) {
        this.FAMILY_HELP1 = FAMILY_HELP1
    }

    fun getFAMILY_HELP2(): String {
        return FAMILY_HELP2
    }

    fun setFAMILY_HELP2(FAMILY_HELP2: String) {
        this.FAMILY_HELP2 = FAMILY_HELP2
    }

    fun getFAMILY_HELP3(): String {
        return FAMILY_HELP3
    }

    fun setFAMILY_HELP3(FAMILY_HELP3: String) {
        this.FAMILY_HELP3 = FAMILY_HELP3
    }

    /**
     * Each latitude and longitude pair is stored in two separate fields. Setting one never updates
     * the other, so callers must set both to keep a pair consistent.
     */
    fun getMAP_LATITUTE(): String {
        return MAP_LATITUTE
    }

    fun setMAP_LATITUTE(MAP_LATITUTE: String) {
        this.MAP_LATITUTE = MAP_LATITUTE
    }

    fun getMAP_LONGITUTE(): String {
        return MAP_LONGITUTE
    }

    fun setMAP_LONGITUTE(MAP_LONGITUTE: String) {
        this.MAP_LONGITUTE = MAP_LONGITUTE
    }


    fun getMAPZONE_LATITUTE(): String {
        return MAPZONE_LATITUTE
    }

    fun setMAPZONE_LATITUTE(MAPZONE_LATITUTE: String) {
        this.MAPZONE_LATITUTE = MAPZONE_LATITUTE
    }

    fun getMAPZONE_LONGITUTE(): String {
        return MAPZONE_LONGITUTE
    }

    fun setMAPZONE_LONGITUTE(MAPZONE_LONGITUTE: String) {
        this.MAPZONE_LONGITUTE = MAPZONE_LONGITUTE
    }

    /**
     * SHOWDEALER ON DASHBOARD
     */

    fun getMAP_LATITUTE_DEALER(): String {
        // The dealer coordinates are a separate pair from MAP_LATITUTE and MAP_LONGITUTE, so
        // updating one pair leaves the other untouched.
        return MAP_LATITUTE_DEALER
    }

    fun setMAP_LATITUTE_DEALER(MAP_LATITUTE_DEALER: String) {
        this.MAP_LATITUTE_DEALER = MAP_LATITUTE_DEALER
    }

    fun getMAP_LONGITUTE_DEALER(): String {
        return MAP_LONGITUTE_DEALER
    }

    fun setMAP_LONGITUTE_DEALER(MAP_LONGITUTE_DEALER: String) {
        this.MAP_LONGITUTE_DEALER = MAP_LONGITUTE_DEALER
    }


    /**
     * The COMP_MAP pair is independent of the MAP, MAPZONE and dealer pairs.
     */
    fun getCOMP_MAP_LATITUTE(): String {
        return COMP_MAP_LATITUTE
    }

    fun setCOMP_MAP_LATITUTE(COMP_MAP_LATITUTE: String) {
        this.COMP_MAP_LATITUTE = COMP_MAP_LATITUTE
    }

    fun getCOMP_MAP_LONGITUTE(): String {
        return COMP_MAP_LONGITUTE
    }

    fun setCOMP_MAP_LONGITUTE(COMP_MAP_LONGITUTE: String) {
        this.COMP_MAP_LONGITUTE = COMP_MAP_LONGITUTE
    }


}
