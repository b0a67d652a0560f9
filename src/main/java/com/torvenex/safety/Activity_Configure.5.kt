package com.torvenex.safety

import android.app.Activity
import android.content.SharedPreferences
import android.text.Html
import android.view.View
import android.widget.TextView
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.DecimalFormat
import java.util.Locale
import org.json.JSONArray

class Activity_Configure : Activity() {


    private val mAmberUtils: AmberUtils = AmberUtils()
    private var settings: SharedPreferences? = null

    lateinit var txt_emrgncy1: TextView
    lateinit var txtdummy_emrgncy1: TextView
    lateinit var txt_overlimit: TextView
    lateinit var txt_overlimit_mesures: TextView
    lateinit var txt_idlelimit: TextView
    lateinit var txt_outlimit: TextView
    lateinit var txt_vibratelimit: TextView
    lateinit var txt_doorlimit: TextView
    lateinit var txt_fatiguelimit: TextView

    lateinit var txtmes_idlelimit: TextView
    lateinit var txtmes_outlimit: TextView
    lateinit var txtmes_vibratelimit: TextView
    lateinit var txtmes_fatiguelimit: TextView

    // Geofence text controls
    lateinit var txt_safety_geolocation: TextView
    lateinit var txt_safety_geodistance: TextView
    lateinit var txt_safety_addgeofence: TextView
    lateinit var txt_collision_configure: TextView

    // Fills the alert configuration views from the stored shared preferences.
    private fun setValueForAlerts() {
        // Setting values for Emergency Contacts
        val str_emergncy: String = settings!!.getString(mAmberUtils.SHRD_EMRGNYCNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!

        var emrgncy_cnt = 0
        if (!str_emergncy.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)) {

            val strPhoneNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val strContectNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

            try {
                var length: Int? = 0
                var startIndex = 0
                var endIndex = 0
                var contactsnam: JSONArray? = null
                contactsnam = JSONArray(str_emergncy)
                length = contactsnam!!.length()
                for (m in 0..length - 1) {
                    var contectName = contactsnam!!.getJSONObject(m).getString(strPhoneNumber).toString()
                    run {
                        startIndex = 0
                        endIndex = contectName.length - 1
                        var startIndexMatched = false
                        while (startIndex <= endIndex) {
                            val startIndexChar =
                                contectName[if (!startIndexMatched) startIndex else endIndex]
                            val isStartIndexMatched = startIndexChar <= ' '
                            if (!startIndexMatched) {
                                if (!isStartIndexMatched) {
                                    startIndexMatched = true
                                } else {
                                    startIndex++
                                }
                            } else {
                                if (!isStartIndexMatched) {
                                    break
                                }
                                endIndex--
                            }
                        }
                    }
                    contectName = contectName.subSequence(startIndex, endIndex + 1).toString()
                    if (contectName.length > 0) {
                        contectName = contactsnam!!.getJSONObject(m).getString(strContectNumber)
                            .toString()

                        run {
                            startIndex = 0
                            endIndex = contectName.length - 1
                            var startIndexMatched = false
                            while (startIndex <= endIndex) {
                                val startIndexChar =
                                    contectName[if (!startIndexMatched) startIndex else endIndex]
                                val isStartIndexMatched = startIndexChar <= ' '
                                if (!startIndexMatched) {
                                    if (!isStartIndexMatched) {
                                        startIndexMatched = true
                                    } else {
                                        startIndex++
                                    }
                                } else {
                                    if (!isStartIndexMatched) {
                                        break
                                    }
                                    endIndex--
                                }
                            }
                        }
                        contectName = contectName.subSequence(startIndex, endIndex + 1).toString()
                        if (contectName.length > 0) {
                            emrgncy_cnt++
                        }
                    }
                }

            } catch (e: Exception) {

            }
        }

        //Setting for recovery
        val str_RecoveryCnt: String =
            settings!!.getString(mAmberUtils.SHRD_RECORYCNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!!
        var recoverycnt = 0
        if (!str_RecoveryCnt.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)) {
            val strphoneNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val strcontectNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            var startIndex: Int
            var endIndex: Int
            try {
                var contactsnam: JSONArray? = null
                contactsnam = JSONArray(str_RecoveryCnt)
                val length = contactsnam!!.length()
                for (i in 0..length - 1) {
                    var contectname =
                        contactsnam!!.getJSONObject(i).getString(strphoneNumber).toString()
                    run {
                        startIndex = 0
                        endIndex = contectname.length - 1
                        var startIndexMatched = false
                        while (startIndex <= endIndex) {
                            val startIndexChar =
                                contectname[if (!startIndexMatched) startIndex else endIndex]
                            val isStartIndexMatched = startIndexChar <= ' '
                            if (!startIndexMatched) {
                                if (!isStartIndexMatched) {
                                    startIndexMatched = true
                                } else {
                                    startIndex++
                                }
                            } else {
                                if (!isStartIndexMatched) {
                                    break
                                }
                                endIndex--
                            }
                        }
                    }
                    contectname = contectname.subSequence(startIndex, endIndex + 1).toString()
                    if (contectname.length > 0) {
                        contectname =
                            contactsnam!!.getJSONObject(i).getString(strcontectNumber).toString()
                        run {
                            startIndex = 0
                            endIndex = contectname.length - 1
                            var startIndexMatched = false
                            while (startIndex <= endIndex) {
                                val startIndexChar =
                                    contectname[if (!startIndexMatched) startIndex else endIndex]
                                val isStartIndexMatched = startIndexChar <= ' '
                                if (!startIndexMatched) {
                                    if (!isStartIndexMatched) {
                                        startIndexMatched = true
                                    } else {
                                        startIndex++
                                    }
                                } else {
                                    if (!isStartIndexMatched) {
                                        break
                                    }
                                    endIndex--
                                }
                            }
                        }
                        contectname = contectname.subSequence(startIndex, endIndex + 1).toString()
                        if (contectname.length > 0) {
                            recoverycnt++
                        }
                    }
                }

                if (recoverycnt > 0) {
                    txt_emrgncy1.visibility = View.VISIBLE
                    txtdummy_emrgncy1.visibility = View.INVISIBLE
                    txt_emrgncy1.text = resources.getString(R.string.str_edit_recovery_contact)
                }
            } catch (e: Exception) {

            }
        } else {
            txt_emrgncy1.visibility = View.INVISIBLE
            txtdummy_emrgncy1.visibility = View.VISIBLE
        }

        // Setting values for Over Speed Limit Configurations
        val str_overspdlmt: String = settings!!.getString(mAmberUtils.SHRD_OVRSPDLMT,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        )!!
        var startIndex: Int
        var endIndex: Int
        run {
            startIndex = 0
            endIndex = str_overspdlmt.length - 1
            var startIndexMatched = false
            while (startIndex <= endIndex) {
                val startIndexChar = str_overspdlmt[if (!startIndexMatched) startIndex else endIndex]
                val isStartIndexMatched = startIndexChar <= ' '
                if (!startIndexMatched) {
                    if (!isStartIndexMatched) {
                        startIndexMatched = true
                    } else {
                        startIndex++
                    }
                } else {
                    if (!isStartIndexMatched) {
                        break
                    }
                    endIndex--
                }
            }
        }
        val distanceUnitStr=str_overspdlmt.subSequence(startIndex, endIndex + 1).toString()

        if (distanceUnitStr.length > 0) {
            txt_overlimit.text = str_overspdlmt
            txt_overlimit_mesures.setText(mAmberUtils.getDistanceUnit(settings!!,str_overspdlmt).lowercase(Locale.getDefault()))
        } else {
            txt_overlimit.text = resources.getString(R.string.str_01)
        }

        // Setting values for Idle Time Configurations
        var str_idletime: String = settings!!.getString(
            mAmberUtils.SHRD_IDLETIME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        )!!
        run {
            startIndex = 0
            endIndex = str_idletime.length - 1
            var startIndexMatched = false
            while (startIndex <= endIndex) {
                val startIndexChar = str_idletime[if (!startIndexMatched) startIndex else endIndex]
                val isStartIndexMatched = startIndexChar <= ' '
                if (!startIndexMatched) {
                    if (!isStartIndexMatched) {
                        startIndexMatched = true
                    } else {
                        startIndex++
                    }
                } else {
                    if (!isStartIndexMatched) {
                        break
                    }
                    endIndex--
                }
            }
        }
        val idleTimeStr = str_idletime.subSequence(startIndex, endIndex + 1).toString()

        if (idleTimeStr.length > 0 && !str_idletime.equals(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                ignoreCase = true
            )
        ) {
            if (str_idletime.length == 1) {
                str_idletime = "" + str_idletime
            }
            txt_idlelimit.text = str_idletime
            txtmes_idlelimit.visibility = View.VISIBLE
        } else {
            txt_idlelimit.text = resources.getString(R.string.str_Off)
            txtmes_idlelimit.visibility = View.INVISIBLE
        }
        //Setting values for notification status
        val str_outlimit: String = settings!!.getString(
            mAmberUtils.SHRD_NOTIFYSTATUS,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        )!!
        var iscompared = str_outlimit.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)
        if (iscompared) {
            txt_outlimit.text = resources.getString(R.string.str_Off)
            txtmes_outlimit.visibility = View.INVISIBLE
        } else {
            txt_outlimit.text = resources.getString(R.string.str_On)
            txtmes_outlimit.visibility = View.INVISIBLE
        }

        var vibrateStatus: String = settings!!.getString(
            mAmberUtils.SHRD_VIBRATIONSTATUS,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        )!!
        var iscomparedvib = vibrateStatus.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)

        if (iscomparedvib) {
            txt_vibratelimit.text = resources.getString(R.string.str_Off)
            txtmes_vibratelimit.visibility = View.INVISIBLE
        } else {
            txt_vibratelimit.text = resources.getString(R.string.str_On)
            txtmes_vibratelimit.visibility = View.INVISIBLE
        }

        var doorStatus: String = settings!!.getString(
            mAmberUtils.SHRD_DOORSTATUS,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        )!!
        var iscompareddoor = doorStatus.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)

        if (!iscompareddoor) {
            txt_doorlimit.text = resources.getString(R.string.str_On)
        } else {
            txt_doorlimit.text = resources.getString(R.string.str_Off)
        }

        var collisionstatus: String = settings!!.getString(
            mAmberUtils.SHRD_COLLISONSTATUS,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        )!!
        var iscomparedcollision = collisionstatus.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), ignoreCase = true)

        if (!iscomparedcollision) {
            txt_collision_configure.text = resources.getString(R.string.str_On)
        } else {
            txt_collision_configure.text = resources.getString(R.string.str_Off)
        }
        //Setting values for fatigue time limit
        var str_fatiguelimit: String = settings!!.getString(
            mAmberUtils.SHRD_FTQUETIME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        )!!
        run {
            startIndex = 0
            endIndex = str_fatiguelimit.length - 1
            var startIndexMatched = false
            while (startIndex <= endIndex) {
                val startIndexChar =
                    str_fatiguelimit[if (!startIndexMatched) startIndex else endIndex]
                val isStartIndexMatched = startIndexChar <= ' '
                if (!startIndexMatched) {
                    if (!isStartIndexMatched) {
                        startIndexMatched = true
                    } else {
                        startIndex++
                    }
                } else {
                    if (!isStartIndexMatched) {
                        break
                    }
                    endIndex--
                }
            }
        }
        val fatigueTimeLimitStr=str_fatiguelimit.subSequence(startIndex, endIndex + 1).toString()


        if (fatigueTimeLimitStr.length > 0 && !str_fatiguelimit.equals(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                ignoreCase = true
            )
        ) {
            val timeInMin = str_fatiguelimit.toInt() / 60

            if (timeInMin.toString().length == 1) {
                str_fatiguelimit = "" + timeInMin
            } else {
                str_fatiguelimit = timeInMin.toString()
            }
            txt_fatiguelimit.text = str_fatiguelimit
            txtmes_fatiguelimit.visibility = View.VISIBLE
        } else {

            txt_fatiguelimit.text = resources.getString(R.string.str_Off)
            txtmes_fatiguelimit.visibility = View.INVISIBLE
        }
        //Setting Values for GeoFence
        val gf_location: String? = settings!!.getString(
            mAmberUtils.SHRD_GFLOCATION,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        )
        var gf_distance: String = settings!!.getString(
            mAmberUtils.SHRD_GFRADIUS, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        )!!
        var gfInDoub: Double = gf_distance.toDouble()
        if (gfInDoub > 0) {
            var formatter:DecimalFormat
            formatter = DecimalFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            var tmpString: String = formatter.format(gfInDoub)
            txt_safety_geodistance.text = Html.fromHtml(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + formatter.format(gfInDoub)
                    .toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + mAmberUtils.getDistanceUnit(settings!!, formatter.format(gfInDoub).lowercase(Locale.getDefault()))
                    .toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + resources.getString(
                    R.string.str_range_around
                )
            )
            var startIndex: Int
            var endIndex: Int

            startIndex = 0
            endIndex = gf_location!!.length - 1
            var startIndexMatched = false
            while (startIndex <= endIndex) {
                val startIndexChar = gf_location[if (!startIndexMatched) startIndex else endIndex]
                val isStartIndexMatched = startIndexChar <= ' '
                if (!startIndexMatched) {
                    if (!isStartIndexMatched) {
                        startIndexMatched = true
                    } else {
                        startIndex++
                    }
                } else {
                    if (!isStartIndexMatched) {
                        break
                    }
                    endIndex--
                }
            }
            val gfLocationStr=gf_location.subSequence(startIndex, endIndex + 1).toString()
            if (gfLocationStr.length > 0) {
                txt_safety_geolocation.text = gf_location
                txt_safety_geolocation.visibility = View.VISIBLE
            } else {
                txt_safety_geolocation.visibility = View.GONE
            }

            txt_safety_addgeofence.visibility = View.GONE
            txt_safety_geodistance.visibility = View.VISIBLE

        }


        else {
            txt_safety_geodistance.visibility = View.GONE
            txt_safety_addgeofence.visibility = View.VISIBLE
            txt_safety_geolocation.visibility = View.GONE
        }


    }


}
