/*
 * Gson model for the edit-contact response, with seven string fields keyed by their SerializedName
 * values. The Kotlin property for the "error" key is named mapping. Every field defaults to the
 * same decrypted string, and toString joins labels and values in declaration order.
 * EditContactObserver reads success, statusCode and mapping from it.
 */
package com.torvenex.helpme.ui.contacts

import com.google.gson.annotations.SerializedName
import com.telnenor.security.StringDecryptor

/**
 * With every parameter defaulted, Kotlin emits a no-arg constructor that Gson uses, so keys absent
 * from the JSON keep the default, while an explicit JSON null sets the field to null despite the
 * non-null type.
 */
data class Data_edit_Contacts(
    @SerializedName("success")
    var success: String = StringDecryptor.decrypt("}z{"),
    @SerializedName("error")
    var mapping: String = StringDecryptor.decrypt("}z{"),
    @SerializedName("code")
    var code: String = StringDecryptor.decrypt("}z{"),
    @SerializedName("StatusCode")
    var statusCode: String = StringDecryptor.decrypt("}z{"),
    @SerializedName("ServerCurrentTime")
    var ServerCurrentTime: String = StringDecryptor.decrypt("}z{"),
    @SerializedName("ServerTimezone")
    var ServerTimezone: String = StringDecryptor.decrypt("}z{"),
    @SerializedName("ServerTz")
    var ServerTz: String = StringDecryptor.decrypt("}z{")
) {
    /**
     * Every label is decrypted again on each call.
     */
    override fun toString(): String {
        return StringDecryptor.decrypt("}ys\u007f}") + success +
                StringDecryptor.decrypt("}z{ys") + mapping +
                StringDecryptor.decrypt("}ys\u007f|") + code +
                StringDecryptor.decrypt("}zzzs") + statusCode +
                StringDecryptor.decrypt("}z{yr") + ServerCurrentTime +
                StringDecryptor.decrypt("}z{z{") + ServerTimezone +
                StringDecryptor.decrypt("}z{zz") + ServerTz +
                StringDecryptor.decrypt("x\u007fu")
    }

}
