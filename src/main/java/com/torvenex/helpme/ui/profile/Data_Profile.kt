package com.torvenex.helpme.ui.profile

import com.google.gson.annotations.SerializedName
import com.telnenor.security.StringDecryptor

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
