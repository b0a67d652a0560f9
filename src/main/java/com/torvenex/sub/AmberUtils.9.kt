package com.torvenex.sub

import android.content.Context

// Holds the car duplicate settings, update and version values, and the feature flag values,
// each exposed as a property.
class AmberUtils {

    /**
     * Starts null and nothing in this class assigns it. Kotlin classes are final unless marked
     * open, so no subclass can reach this protected member.
     */
    protected  var ctx: Context? = null

    /**
     * These are instance properties, not companion members, so a change made on one AmberUtils
     * instance is not seen by another.
     */
    var LANGUAGE = "EN"

    /**
     * The trailing slash lets a name be appended directly, e.g. "service/" + "login" gives
     * "service/login".
     */
    var SERVICE_PATH = "service/"

    var AD_SELECTED_JOB_DETAIL = "ad_SJD"

    var AD_SELECTED_QUALIFICATION_DETAIL = "ad_QD"
    var AD_SELECTED_QUALIFICATION = "ad_SQ"
    var AD_SELECTED_SKILL_DETAIL = "ad_SD"
    var AD_SELECTED_DRIVING_LVIC_DETAIL = "ad_DLD"
    var AD_SELECTED_WORK_DETAIL = "ad_WD"
    var AD_SELECTED_INDUSTRY_ID_DETAIL = "ad_ISD"
    var AD_SELECTED_INDUSTRY_NAME_DETAIL = "ad_INSD"
    var AD_SELECTED_INDUSTRY_DETAIL = "ad_ID"
    var AD_SELECTED_TYPE_AD = "ad_TA"
    var AD_SELECTED_VEHICLE_MANU = "ad_VM"
    var AD_SELECTED_VEHICLE_MODEL_NAME_VALUE = "ad_VMNV"
    var AD_SELECTED_VEHICLE_MODEL_VALUE = "ad_VMV"
    var AD_SELECTED_VEHICLE_VARIANT_VALUE = "ad_VVV"
    var AD_SELECTED_VEHICLE_YEAR_VALUE = "ad_VYV"
    var AD_SELECTED_VEHICLE_TYPE = "ad_VT"
    var AD_SELECTED_VEHICLE_MODEL = "ad_VMO"
    var AD_SELECTED_VEHICLE_VARIANT = "ad_VV"
    var AD_SELECTED_VEHICLE_YEAR = "ad_VY"
    var AD_SUBMITTED_MODEL_EXPIRY = "ad_SME"
    var AD_SUBMITTED_VEHICLE_RC = "ad_SVR"
    var AD_SUBMITTED_DRIVING_LICENSE = "ad_SDL"
    var AD_SELECTED_GST_NUMBER = "ad_SGSTN"
    var AD_SELECTED_INDIVIDUALORCOMPANY = "ad_SIC"
    var AD_SUBMITTED_GST_DOCUMENT = "ad_SGD"
    var AD_SELECTED_GST_CERTIFICATE = "ad_SGC"

    var SELECTED_REGION_CODE = "srcode"
    var SELECTED_REGION_COUNTRY = "srcountry"
    var SELECTED_REGION_COUNTRY_CODE = "srcountrycode"
    var SELECTED_REGION_LATITUDE = "srlat"
    var SELECTED_REGION_LONGITUDE = "srlng"

    var SP_CAR_DUP_NAME = "spcarname"
    var SP_CAR_DUP_VARIANT = "spcarvarient"
    var SP_CAR_DUP_IMAGEURL = "spcarimageurl"
    var SP_CAR_DUP_MODELID = "spcarmodelid"
    var SP_CAR_DUP_NUMBER = "spcarnumber"
    /**
     * These lateinit properties have no initial value, so reading one before it is assigned throws
     * UninitializedPropertyAccessException. Kotlin allows isInitialized checks only inside this
     * class, so outside callers cannot test them first.
     */
    lateinit var SP_CAR_DUP_FUELTYPE: String
    lateinit var SP_CAR_DUP_YEAR: String
    lateinit var SP_CAR_DUP_VINNO: String
    lateinit var SP_CAR_DUP_PLATENO: String
    lateinit var SP_CAR_DUP_TRIM: String
    lateinit var SP_CAR_DUP_BRANDIMAGE: String
    lateinit var SP_CAR_DUP_FUELLOGAMOUNT: String
    lateinit var SP_CAR_DUP_FUELLOGDATE: String
    lateinit var SP_CAR_DUP_REPAIRLOGAMOUNT: String
    lateinit var SP_CAR_DUP_REPAIRLOGDATE: String
    lateinit var SP_CAR_DUP_SEATCAPACITY: String
    lateinit var SP_CAR_DUP_VEHICLETYPE: String

    var SP_CAR_DUP_DEVICEIMEI = "spDEVICEIMEI"
    var SP_CAR_DUP_DEVICEMODEL = "spDEVICEMODEL"
    var SP_CAR_DUP_PLATFORMDEVICETOKEN = "spPLATFORMDEVICETOKEN"
    var SP_CAR_DUP_DEVICETOKEN = "spDEVICETOKEN"
    var SP_CAR_DUP_SESSIONID = "spSESSIONID"
    var SP_FORCE_LOGOUT = "spForceLogOut"

    var SP_IS_FIRST_TIME = "SPisFirstTime"
    var SP_AD_POST_CORNUS = "adPostCornus"
    var SP_TRIP_EVENT_LOG_TIME = "spTripEventLogTime"
    var SP_TRIP_DAY = "spTripDay"
    var SP_TRIP_TRIP = "spTripTrip"

    var SP_UPDATE_PROFILE_DATA = "spProfileData"
    var SP_UPDATE_PROFILE_PROFILEIMAGEDATA = "spProfileImageData"
    var SP_UPADTE_PROFILE_ADDRESS_DATA = "spProfileAddressData"

    var SP_PROFILE_NAME = "ProfileName"
    var SP_PROFILE_PHNO = "ProfilePhNo"
    var SP_PROFILE_ID = "ProfileID"
    var SP_PROFILE_IMAGE_URL = "ProfileImageURL"
    var SP_PROFILE_IMAGE_FILE = "ProfileImageFile"
    var SP_PROFILE_IMAGE_NAME = "ProfileImageName"
    var SP_PROFILE_GENDER = "Gender"
    var SP_PROFILE_DOB = "DOB"
    var SP_PROFILE_FNAME = "FName"
    var SP_PROFILE_MT = "Mt"
    var SP_PROFILE_RC = "Rc"
    var SP_PROFILE_DL = "Dl"


    var SP_BIKE_DRIVING_RC = "bikerc"
    var SP_BIKE_DRIVING_DL = "bikedl"
    var SP_DRIVER_FNAME = "WINFName"

    var INS_CPUS = "inscupus"
    var NEAREST_LOCATION_LAT_FIXED = "nll"
    var NEAREST_LOCATION_LONG_FIXED = "nlg"
    var ISENDTRIP = "isendtrip"

    var INS_OWNER_NAME = "owner_name"
    var INS_COMPANY = "ins_company"
    var INS_PASS_ISSUE_DATE = "ins_pass_issue_date"
    var INS_REJECT = "ins_reject"


    // Display Trip Config Flag
    var DISPLAYTITLE = "dtitle"
    var MIN_IDLE_TIME = "midletitle"
    var MAX_IDLE_TIME = "maxidletitle"
    var MIN_MOVE = "minmove"
    var MAX_MOVE = "maxmove"
    var TRIPMARGIN = "trimpmarging"
    var DISPLAYMILEAGE = "displaymileage"
    var REFUELSTART = "refuelstart"
    var REFUELSTOP = "refuelstop"
    var DRIVINGSCORE = "drivingscore"
    var LANDINGIMAGE = "landingimage"

    var AMBERSHIELDCLIENTID = "asclientid"

    var USERIMEI = "userimei"
    var APPVERSION = "appversion"
    var PLATFORM = "plateform"



    var OUTOFRANGE = "outofrange"
    var RTO_ADDRESS = "rtoaddress"

    var VERIFIEDEMAIL = "verifiedemail"
    var OTPVERIFIEDMOBILE = "otpverifiedmobile"
    var TERMSANDCONDITION = "termsandcondition"
    var HOMETOUR = "hometour"
    var RELOGIN_OTP = "reloginotp"

    var INFLUENCER_ID = "infulencerid"


    /**
     * Like the other lateinit properties, this throws on read until it is assigned.
     */
    lateinit var UPDATE_D_TYPE: String

    lateinit var GOTPASSCODE: String
    lateinit var HELPMELOADINGIMAGE: String


    /**
     * Holds the version name string from BuildConfig, not the integer version code. It is read
     * once, when each instance is built.
     */
    var VERSION_CODE = BuildConfig.VERSION_NAME


    /**
     * Unlike VERSION_CODE, which is set when the instance is built, this has no value and throws
     * on read until assigned.
     */
    lateinit var VERSION_CODE1: String

    lateinit var SHIELDTOUCHFLAG: String
    lateinit var SHIELDPARKINGFLAG: String

    lateinit var REPORT_TYPE: String

    lateinit var DISTANCE_UNIT_SCORE: String

    /**
     * Every flag from here down is a val whose only value is its null initializer, so it always
     * reads null on every instance. Callers must handle null and cannot assign a value.
     */
    val DASHFLAG: String? = null

    val LIVESTATISTICSFLAG: String? = null

    val HIGHLIGHTSFLAG: String? = null

    val WEEKLYMONTHLYFLAG: String? = null

    val LIVETRACKINGFLAG: String? = null

    val REMOTEENGINEIMMOBFLAG: String? = null

    val PROFILESETTINGSFLAG: String? = null

    val APPSETTINGSFLAG: String? = null

    val CHANGEMEASUREFLAG: String? = null

    val VEHICLEINFOFLAG: String? = null

    val TRIPSCLASSIFICATIONFLAG: String? = null

    val SUBSCRIPTIONMANAGEMENTFLAG: String? = null

    val TRIPSDETAILMAPFLAG: String? = null

    val VIBRATIONSETTINGSFLAG: String? = null

    val VEHICLEMILAGEFLAG: String? = null

    val DEVICESETTINGSFLAG: String? = null

    val TRIPSFLAG: String? = null

    val SAFETYALERTSETTINGSFLAG: String? = null

    val FATIQUEDRIVINGFLAG: String? = null

    val SERVICEREMINDERSFLAG: String? = null

    val TOUCHIDSETTINGSFLAG: String? = null

    val TRIPSSATELITEVIEWFLAG: String? = null

    val ADDEMERGENCYCONTACTSFLAG: String? = null

    val GOFENCEFLAG: String? = null

    val SESSIONINFOFLAG: String? = null

    val NOTIFICATIONSETTINGSFLAG: String? = null

    val TRIPSPLAYBACKFLAG: String? = null

    val IDLETIMETHRESHOLDFLAG: String? = null

    val FUELLEVELSETTINGSFLAG: String? = null

    val VEHICLEDRIVINGBEHAVIOURSCOREFLAG: String? = null

    val INCIDENTREPORTFLAG: String? = null

    val OVERSPEEDLIMITFLAG: String? = null

    val FUELEXPENCESLOGFLAG: String? = null

    val HELPSUPPORTFLAG: String? = null

    val SAVEANDMAINTAINREGISTRATIONCERTIFICATEFLAG: String? = null

    val VEHICLEDRIVINGBEHAVIOURSCOREHISTORYFLAG: String? = null

    val VEHICLEDRIVINGBEHAVIOURSCOREHISTORYFLAG1: String? = null

    val TRIPSFILTERFLAG: String? = null

    val PRIVACYSETTINGSFLAG: String? = null

    val ADDMOREDEVICEFLAG: String? = null

    val SHARETRIPDETAILSFLAG: String? = null

    val DETAILEDPROFILEACCESSFLAG: String? = null

    val LANGUAGESETTINGSFLAG: String? = null

    val RENEWSUBSCRIPTIONONLINEFLAG: String? = null

    val TRIPSDETAILFLAG: String? = null

    val SAFETYALERTFILTERSFLAG: String? = null

    val DEVICEPHONENUMBERFLAG: String? = null

    val SERVICEEXPENCESLOGFLAG: String? = null

    val SAVEANDMAINTAININSURANCEDETAILSFLAG: String? = null

    val NAVIGATETOYOURVEHICLEFLAG: String? = null

    val OUTOFHOURSDRIVINGSETTINGSFLAG: String? = null

    val SAVEANDMAINTAINFITNESSCERTIFICATEFLAG: String? = null

    val ODOMETERSETTINGSFLAG: String? = null

    val SAFETYALERTSFLAG: String? = null

    val SAVEANDMAINTAINDRIVERLICENSEFLAG: String? = null

    val SOSCONDITIONFLAG: String? = null

    val VEHICLERECOVERY: String? = null

    val AMBERSHIELDFLAG: String? = null

    val VEHICLEINFOFLAG1: String? = null

    val SAFETYOBDDIAGNOSTICS: String? = null

    val TRACEANDCOMMANDPAKAGEDATE: String? = null

    var OFFLINE_DASHBOARD = "offlinedashboard"

    /**
     * These push values must be assigned before their first read, or the read throws.
     */
    lateinit var IS_PUSH_REG: String
    lateinit var PREF_GCM_REG_ID: String
    lateinit var PushToken: String

}
