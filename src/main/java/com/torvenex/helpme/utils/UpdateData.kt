/*
 * Gson model that adds RequestFlag to the fields of BaseData; the JvmName keeps its Java-style
 * getter from clashing with the property getter.
 */
package com.torvenex.helpme.utils

import com.google.gson.annotations.SerializedName
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class UpdateData : BaseData() {
    @SerializedName("RequestFlag"
    ) var requestFlag: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /** Java-style getter Timer_Service calls. */
    @JvmName("requestFlagOf")
    fun getRequestFlag(): String = requestFlag

}
