package com.torvenex

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.renrafen.utils.ForceUpdateChecker
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

class MainActivity : AppCompatActivity(), ForceUpdateChecker.OnUpdateNeededListener,
    TabSelectInterface, DrawerLayout.DrawerListener {
    private val mAmberUtils: AmberUtils

    // Picks the drawable resource that shows a car's status from the given flags.
    fun checkType(
        telestat: String,
        unitsupdate: String,
        idlflag: String,
        lowGsm: String,
        parkFlag: String,
        subscriptionFlag: String,
        devicetype: String,
        reportType: String
    ): Int {
        // Any subscription value other than the one compared here gives the expired icon, whatever
        // the other flags say.
        return if (subscriptionFlag == StringDecryptor.decrypt("u\u007fw{")) {
            // Default result, kept when none of the later checks match.
            var carType = R.drawable.car_parking
            mAmberUtils.Logcats(
                StringDecryptor.decrypt("~~vz"),
                StringDecryptor.decrypt("}{p~{") + "2131231036" + StringDecryptor.decrypt(
                    "}{p~z"
                ) + reportType
            )
            // For this report type only parkFlag decides; the other flags are ignored.
            if (reportType == StringDecryptor.decrypt("u\u007fw{")) {
                carType = if (parkFlag == StringDecryptor.decrypt("uyr\u007f")) {
                    R.drawable.car_driving
                } else if (parkFlag == StringDecryptor.decrypt("u\u007fw{")) {
                    R.drawable.car_parking
                } else {
                    // Any other parkFlag value, including an empty string, shows the not-updated
                    // icon.
                    R.drawable.car_unit_not_update
                }
            } else {
                mAmberUtils.Logcats(
                    StringDecryptor.decrypt("~~vz"),
                    StringDecryptor.decrypt("}{p~y") + "2131231036" + StringDecryptor.decrypt(
                        "}{p~z"
                    ) + reportType
                )
                // Order sets priority: driving beats immobilized, then not-updated, idle, low
                // signal and parking.
                if (parkFlag == StringDecryptor.decrypt("uyr\u007f")) {
                    carType = R.drawable.car_driving
                } else if (telestat == StringDecryptor.decrypt("~rt}") && devicetype == StringDecryptor.decrypt(
                        "}{p~x"
                    )
                ) {
                    // Needs both the telestat and devicetype matches.
                    carType = R.drawable.car_immobilized
                } else if (unitsupdate == StringDecryptor.decrypt("u\u007fw{")) {
                    carType = R.drawable.car_unit_not_update
                } else if (idlflag == StringDecryptor.decrypt("u\u007fw{")) {
                    carType = R.drawable.car_idle
                } else if (lowGsm == StringDecryptor.decrypt("u\u007fw{")) {
                    // Low signal keeps the parked or driving look, chosen by parkFlag.
                    carType =
                        if (parkFlag == StringDecryptor.decrypt("u\u007fw{")) {
                            R.drawable.car_parking_low_signal
                        } else {
                            R.drawable.car_driving_low_signal
                        }
                } else if (parkFlag == StringDecryptor.decrypt("u\u007fw{")) {
                    carType = R.drawable.car_parking
                }
            }
            carType
        } else {
            R.drawable.expired
        }
    }
}
