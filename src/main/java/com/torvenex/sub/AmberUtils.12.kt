package com.torvenex.sub

// String properties for the service endpoints and screen keys.
class AmberUtils  {
    private lateinit var BASE_URL: String
    private lateinit var BASE_DEV_URL: String
    private lateinit var BASE_QA_URL: String
    private lateinit var BASE1_URL: String
    private lateinit var BASE_INSTALLATION_URL: String
    private lateinit var BASE_EXPORT_URL: String
    private lateinit var BASE_APP_URL: String
    private lateinit var BASE_1APP_URL: String
    var FACEBOOK: String = "http://www.facebook.com/"
    /**
     * Each base-prefixed value is interpolated once, in declaration order, when the object is
     * built; later changes to a base field do not update it.
     */
    var WALLPAPERS: String = "${BASE_URL}getWallpaperImages"
    var LOGIN: String = "${BASE1_URL}login"
    var LOGOUT: String = "${BASE1_URL}logout"
    /**
     * This and the other values without a base field are bare paths with no host in front.
     */
    var ENGINE_START: String = "engine/start"
    var NOTIFY: String = "push/notify"
    /**
     * Same path as NOTIFY, so changing one does not change the other.
     */
    var SMSNOTIFY: String = "push/notify"
    var INSTALLATION_FORM: String = "${BASE_APP_URL}insertInstallationForm"
    var INSTALLATION_FORM_EXPORT: String = "${BASE_EXPORT_URL}insertInstallationForm"
    var SIGNUP: String = "${BASE_URL}registerUser"
    var LOCATION: String = "${BASE1_URL}fetchUserTripMonitor"
    var STATISTICS: String = "${BASE_APP_URL}fetchTripInfo/aggr"
    /**
     * The _OLD variants use the same paths on BASE_URL instead of BASE_APP_URL.
     */
    var STATISTICS_OLD: String = "${BASE_URL}fetchTripInfo/aggr"
    var CHART_MONTH: String = "${BASE_APP_URL}fetchTripInfo/aggr_mnth"
    var CHART_MONTH_OLD: String = "${BASE_URL}fetchTripInfo/aggr_mnth"
    var CHART_WEEK: String = "${BASE_APP_URL}fetchTripInfo/aggr_wk"
    var CHART_WEEK_OLD: String = "${BASE_URL}fetchTripInfo/aggr_wk"
    var CHART_DAY: String = "${BASE_APP_URL}fetchTripInfo/aggr_day"
    var CHART_DAY_OLD: String = "${BASE_URL}fetchTripInfo/aggr_day"
    var GETREMINDER: String = "pushNotif/getReminder"
    var COUNTRY_LIST: String = "listCountry"
    var QUESTION_LIST: String =  "${BASE_APP_URL}getSecurityQuestions"
    var SCOREREPORT: String = "fetchTripInfo/aggr"
    var TRACEANDCOMMAND: String = "${BASE1_URL}sendTraceAndCommandShow"
    var VEHICLE_LIST: String = "listVehicle"
    var TRIP_TYPE_LIST: String = "fetchTripType"
    var SCORE_HISTORY: String = "fetchTripInfo/info"
    var SCORE_HISTORY_WEEK: String = "fetchTripInfo/info_wk"
    var SCORE_HISTORY_MONTH: String = "fetchTripInfo/info_mnth"
    var SCORE_HISTORY_YEAR: String = "fetchTripInfo/info_year"
    var MENU_CAR: String = ""
    var FIRSTTIME_CAR_SAVE: String = "addCarInfo"
    var FUEL: String = "car/customFuelInfo"
    var CAR_ADDFUELEXPENSE: String = "car/addCarInfo"
    var CAR_EDITFLAG: String = ""
    var CAR_UPDATEFLAG: String = ""
    var PROF_IMAGE: String= "updateProfilePic"
    /**
     * CAR_ADDFUELEXPENSE, CAR_ADDREPAIREXPENSE and CAR_ADDCARINFO share one path.
     */
    var CAR_ADDREPAIREXPENSE: String = "car/addCarInfo"
    var CAR_ADDCARINFO: String = "car/addCarInfo"
    var GET_REPAIR_LOG: String = "car/getRepairLog"
    var DELETE_LOG: String = "car/deleteLog"
    var CARBRANDS: String = "car/getCarMakeModel"
    var CAR_FUELLOGS: String = "car/fuelLog"
    /**
     * CARBRANDS, CARMODEL and CARTRIM share one path.
     */
    var CARMODEL: String = "car/getCarMakeModel"
    var CARTRIM: String = "car/getCarMakeModel"
    /**
     * The address is appended after "address=", so it must be URL-encoded first.
     */
    var API_GETLOCATION: String = "https://maps.googleapis.com/maps/api/geocode/json?address="
    var SAFETY_GEOFENCE: String = "geo/getGeofence"
    var CHANGE_PASSWORD: String = "${BASE1_URL}updatePassword"
    var CHANGE_PASSWORDHELPME: String = "${BASE1_URL}helpmeChangePassword"
    var ACCOUNT_SETTING: String = "${BASE1_URL}accountSetting"
    var FORCE_LOGOUT: String = "${BASE1_URL}forceLogout"
    var TERMINATE: String = "terminateAccount"
    var GETACCOUNTINFO: String = "getAcctInfo"
    var UPDATEEMAILID: String = "updateEmail"
    var VERIFYEMAIL: String = "verifyEmail"


}
