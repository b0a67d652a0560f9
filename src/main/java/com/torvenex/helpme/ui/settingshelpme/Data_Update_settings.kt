/*
 * Gson mapping for the update-settings response, with each field bound to a JSON key through
 * SerializedName.
 */
package com.torvenex.helpme.ui.settingshelpme

import com.google.gson.annotations.SerializedName
import com.telnenor.security.StringDecryptor

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and keys missing
 * from the JSON keep that default; the error key is stored in mapping.
 */
data class Data_Update_settings(
    @SerializedName("success") var success: String = StringDecryptor.decrypt("}z{"),
    @SerializedName("StatusCode") var statusCode: String = StringDecryptor.decrypt("}z{"),
    @SerializedName("error") var mapping: String = StringDecryptor.decrypt("}z{"),
    @SerializedName("ServerCurrentTime") var ServerCurrentTime: String = StringDecryptor.decrypt("}z{"),
    @SerializedName("ServerTimezone") var ServerTimezone: String = StringDecryptor.decrypt("}z{"),
    @SerializedName("ServerTz") var ServerTz: String = StringDecryptor.decrypt("}z{")

)
