package com.torvenex.helpme.utils

import com.google.gson.annotations.SerializedName
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class RefYEKData : BaseData() {
    @SerializedName("Help_App"
    ) var HelpTHuAYEK: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("Help_Refersh"
    ) var SHFresYEK: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("ForceLogoutFlag"
    ) var forceLogout: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

}
