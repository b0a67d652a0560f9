package com.torvenex.sub

/**
 * Holds plain String state per instance. There is no companion object, so two instances never
 * share values, and nothing here reads from or writes to storage.
 */
class AmberUtils {

    /**
     * Every property starts as "" and is a non-null String, so null cannot be assigned. The custom
     * getters and setters only read or assign the backing field, so they behave like default
     * accessors, with no validation, trimming or change notification.
     */
    var SP_CAR_MODEL = ""
        get() = field
        set(value) {
            field = value
        }

    var SP_CAR_FUELTYPE = ""
        get() = field
        set(value) {
            field = value
        }


    var SP_CAR_YEAR = ""
        get() = field
        set(value) {
            field = value
        }

    var SP_CAR_VINNO = ""
        get() = field
        set(value) {
            field = value
        }

    var SP_CAR_PLATENO = ""
        get() = field
        set(value) {
            field = value
        }

    var SP_CAR_TRIM = ""
        set(value) {
            field = value
        }
        get() = field


    var SP_CAR_BRANDIMAGE = ""
        set(value) {
            field = value
        }
        get() = field

    /**
     * Amounts are kept as text and never checked to parse as numbers. Callers converting them must
     * handle "" or non-numeric input.
     */
    var SP_CAR_FUELLOGAMOUNT = ""
        set(value) {
            field = value
        }
        get() = field

    /**
     * Dates are stored as unparsed text, in whatever format the caller writes.
     */
    var SP_CAR_FUELLOGDATE = ""
        set(value) {
            field = value
        }
        get() = field

    var SP_CAR_REPAIRLOGAMOUNT = ""
        get() = field
        set(value) {
            field = value
        }

    var SP_CAR_REPAIRLOGDATE = ""
        set(value) {
            field = value
        }
        get() = field


    var SP_CAR_SEATINGCAPACITY = ""
        set(value) {
            field = value
        }
        get() = field


    var SP_CAR_VEHICLETYPE = ""
        set(value) {
            field = value
        }
        get() = field


    /**
     * These flags are Strings, not Booleans. No fixed set of accepted values is enforced.
     */
    var LANGUAGE = ""
        set(value) {
            field = value
        }
        get() = field
    var FINGFLAG = ""
        set(value) {
            field = value
        }
        get() = field

    var GOTPASSWORD = ""
        set(value) {
            field = value
        }
        get() = field

    var FINGFLAGPASS = ""
        set(value) {
            field = value
        }
        get() = field

    var PASSFLAG = ""
        set(value) {
            field = value
        }
        get() = field

    var CHANGELANGFLAG = ""
        set(value) {
            field = value
        }
        get() = field


    /**
     * The _QR fields form their own group. Assigning one never updates the field of the same name
     * without the suffix, or the matching SP_CAR_ field.
     */
    var   SP_CAR_DUP_MODELID_QR= ""
        set(value) {
            field = value
        }
        get() = field

    var   SP_CAR_DUP_MAKEID_QR= ""
        set(value) {
            field = value
        }
        get() = field

    var   SP_CAR_DUP_NAME_QR= ""
        set(value) {
            field = value
        }
        get() = field

    var   SP_CAR_DUP_COLOR_QR= ""
        set(value) {
            field = value
        }
        get() = field

    var   SP_CAR_DUP_IMAGE_QR= ""
        set(value) {
            field = value
        }
        get() = field

    var   SP_CAR_DUP_BRAND_QR= ""
        set(value) {
            field = value
        }
        get() = field

    var   SP_CAR_DUP_MODEL_QR= ""
        set(value) {
            field = value
        }
        get() = field

    var   SP_CAR_DUP_FUELTYPE_QR= ""
        set(value) {
            field = value
        }
        get() = field

    var   SP_CAR_DUP_YEAR_QR= ""
        set(value) {
            field = value
        }
        get() = field

    var   SP_CAR_DUP_VINNO_QR= ""
        set(value) {
            field = value
        }
        get() = field


    var   SP_CAR_DUP_PLATENO_QR= ""
        set(value) {
            field = value
        }
        get() = field


    var   SP_CAR_DUP_TRIM_QR= ""
        set(value) {
            field = value
        }
        get() = field


    var   SP_CAR_DUP_BRANDIMAGE_QR= ""
        set(value) {
            field = value
        }
        get() = field


    var   SP_CAR_DUP_FUELLOGAMOUNT_QR= ""
        set(value) {
            field = value
        }
        get() = field


    var   SP_CAR_DUP_FUELLOGDATE_QR= ""
        set(value) {
            field = value
        }
        get() = field



    var   SP_CAR_DUP_REPAIRLOGAMOUNT_QR= ""
        set(value) {
            field = value
        }
        get() = field

    var   SP_CAR_DUP_REPAIRLOGDATE_QR= ""
        set(value) {
            field = value
        }
        get() = field

    var   SP_CAR_DUP_SEATCAPACITY_QR= ""
        set(value) {
            field = value
        }
        get() = field


    var   SP_CAR_DUP_VEHICLETYPE_QR= ""
        set(value) {
            field = value
        }
        get() = field



    /**
     * These fields are independent of the _QR ones above. Any copying between the groups has to be
     * done field by field.
     */
    var   SP_CAR_DUP_MODELID= ""
        set(value) {
            field = value
        }
        get() = field

    var   SP_CAR_DUP_MAKEID= ""
        set(value) {
            field = value
        }
        get() = field

    var   SP_CAR_DUP_NAME= ""
        set(value) {
            field = value
        }
        get() = field

    var   SP_CAR_DUP_COLOR= ""
        set(value) {
            field = value
        }
        get() = field

    var   SP_CAR_DUP_IMAGE= ""
        set(value) {
            field = value
        }
        get() = field

    var   SP_CAR_DUP_BRAND= ""
        set(value) {
            field = value
        }
        get() = field

    var   SP_CAR_DUP_MODEL= ""
        set(value) {
            field = value
        }
        get() = field

    var   SP_CAR_DUP_FUELTYPE= ""
        set(value) {
            field = value
        }
        get() = field

}
