/*
 * Models one profile response that Gson fills in: each constructor property is bound to a JSON key
 * by @SerializedName, and the extension properties below expose the same values under lower-first
 * names. Gson writes the mutable properties, and callers then read them through either name. Every
 * property starts from the same StringDecryptor.decrypt call on one literal, so any key missing
 * from the response leaves that field equal to every other unset field.
 */
package com.torvenex.helpme.ui.profile

import com.google.gson.annotations.SerializedName
import com.telnenor.security.StringDecryptor

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can use so that absent keys keep their defaults instead of being left
 * unset. The status fields success, StatusCode and error are typed String like the profile data,
 * so callers must compare them as text. All properties are var, so code holding an instance can
 * overwrite any of them after parsing.
 */
class Data_Profile(
        @SerializedName("success")
        var success: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("StatusCode")
        var statusCode: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("error")
        var error: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("UserToken")
        var UserToken: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("Email")
        var Email: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("FullName")
        var FullName: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("Gender")
        var Gender: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("PhoneNumber")
        var PhoneNumber: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("DateofBirth")
        var DateofBirth: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("SecureQustionId1")
        var SecureQustion1: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("SecureQustionId2")
        var SecureQustion2: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("SecureAnswer1")
        var SecureAnswer1: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("SecureAnswer2")
        var SecureAnswer2: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("Address")
        var Address: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("City")
        var City: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("State")
        var State: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("Country")
        var Country: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("ZipCode")
        var ZipCode: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("ImageUrl")
        var ImageUrl: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("PersonalHeight")
        var PersonalHeight: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("PersonalBuild")
        var PersonalBuild: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("PersonalHairColor")
        var PersonalHairColor: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("PersonalEyeColor")
        var PersonalEyeColor: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("PersonalEthnicity")
        var PersonalEthnicity: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("PersonalNationality")
        var PersonalNationality: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("PersonalLanguage")
        var PersonalLanguage: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("VehicleBrand")
        var VehicleBrand: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("VehicleMake")
        var VehicleMake: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("VehicleColor")
        var VehicleColor: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("VehicleModel")
        var VehicleModel: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("VehicleType")
        var VehicleType: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("VehicleLicenceNumber")
        var VehicleLicenceNumber: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("MedicalAidNumber")
        var MedicalAidNumber: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("MedicalAllergies")
        var MedicalAllergies: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("MedicalChronic")
        var MedicalChronic: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("MedicalProvider")
        var MedicalProvider: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("MedicalPlan")
        var MedicalPlan: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("ServerCurrentTime")
        var ServerCurrentTime: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("ServerTimezone")
        var ServerTimezone: String = StringDecryptor.decrypt("}z{"),
        @SerializedName("ServerTz")
        var ServerTz: String = StringDecryptor.decrypt("}z{")
)

// Lower-first names ProfileFragmentObserver reads for the fields above.
val Data_Profile.fullName: String get() = FullName
/**
 * Each of these getters reads the backing var at the moment it is called and keeps no copy, so a
 * later assignment to Email is visible through email.
 */
val Data_Profile.email: String get() = Email
val Data_Profile.phoneNumber: String get() = PhoneNumber
val Data_Profile.address: String get() = Address
val Data_Profile.city: String get() = City
val Data_Profile.state: String get() = State
val Data_Profile.country: String get() = Country
val Data_Profile.gender: String get() = Gender
/**
 * The date of birth comes back as the raw JSON string, and nothing here parses or checks its
 * format.
 */
val Data_Profile.dateofBirth: String get() = DateofBirth
val Data_Profile.zipCode: String get() = ZipCode
/**
 * The answers are passed through exactly as Gson stored them, with no trimming or case change, so
 * any comparison made elsewhere sees the server's text as sent.
 */
val Data_Profile.secureAnswer1: String get() = SecureAnswer1
val Data_Profile.secureAnswer2: String get() = SecureAnswer2
/**
 * The personal, vehicle and medical getters below follow the same pattern: a plain read of the
 * matching constructor property with no conversion. The fields success, StatusCode, error,
 * UserToken and the three Server* values have no lower-first alias, so they can only be read by
 * their constructor names.
 */
val Data_Profile.personalHeight: String get() = PersonalHeight
val Data_Profile.personalBuild: String get() = PersonalBuild
val Data_Profile.personalHairColor: String get() = PersonalHairColor
val Data_Profile.personalEyeColor: String get() = PersonalEyeColor
val Data_Profile.personalEthnicity: String get() = PersonalEthnicity
val Data_Profile.personalNationality: String get() = PersonalNationality
val Data_Profile.personalLanguage: String get() = PersonalLanguage
/**
 * The getter spells Licence the same way as its property and JSON key, so a search for License
 * will not find it.
 */
val Data_Profile.vehicleLicenceNumber: String get() = VehicleLicenceNumber
val Data_Profile.vehicleType: String get() = VehicleType
val Data_Profile.vehicleMake: String get() = VehicleMake
val Data_Profile.vehicleModel: String get() = VehicleModel
val Data_Profile.vehicleColor: String get() = VehicleColor
val Data_Profile.vehicleBrand: String get() = VehicleBrand
val Data_Profile.medicalProvider: String get() = MedicalProvider
val Data_Profile.medicalPlan: String get() = MedicalPlan
val Data_Profile.medicalAidNumber: String get() = MedicalAidNumber
val Data_Profile.medicalChronic: String get() = MedicalChronic
val Data_Profile.medicalAllergies: String get() = MedicalAllergies
/**
 * SecureQustion1 is filled from the JSON key SecureQustionId1, so this getter returns whatever the
 * server sends under that Id key. It does not read a key named after the getter.
 */
val Data_Profile.secureQustion1: String get() = SecureQustion1
val Data_Profile.secureQustion2: String get() = SecureQustion2
/**
 * The image location is returned as an unchecked string, and an absent key yields the shared
 * decrypted default, not null.
 */
val Data_Profile.imageUrl: String get() = ImageUrl
