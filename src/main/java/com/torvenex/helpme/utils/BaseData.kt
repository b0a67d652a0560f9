/*
 * Base for Gson response models, adding nullable error, StatusCode and success strings that stay
 * null when absent.
 */
package com.torvenex.helpme.utils

import com.google.gson.annotations.SerializedName

open class BaseData {

    @SerializedName("error")
    val error: String? = null

    @SerializedName("StatusCode")
    val statusCode: String? = null

    @SerializedName("success")
    val success: String? = null
}
