package com.torvenex.safety

import android.app.Activity
import android.content.SharedPreferences
import android.os.AsyncTask
import android.view.View
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.telnenor.security.StringDecryptor
import java.util.ArrayList

/**
 * Screen showing on/off states for each alert. Every state is a string compared against encoded
 * constants, and matching is exact, so any other value counts as not matching.
 */
class Activity_Configure : Activity() {

    private var mProgressHUD: ProgressHUD? = null
    private var settings: SharedPreferences? = null

    // variables Services
    internal var geoFenceStatus: String = StringDecryptor.decrypt("|}yz")
    internal var overSpeedStatus: String = StringDecryptor.decrypt("|}yz")
    internal var fatigueTimeStatus: String = StringDecryptor.decrypt("|}yz")
    internal var idleTimeStatus: String = StringDecryptor.decrypt("|}yz")
    internal var emergencyNotifyStatus: String = StringDecryptor.decrypt("|}yz")
    internal var vibrationStatus: String = StringDecryptor.decrypt("|}yz")

    internal var doorNotificationStatus: String = StringDecryptor.decrypt("|}yz")

    internal var collisionAlert: String = StringDecryptor.decrypt("|}yz")
    internal var harshCorneringAlert: String = StringDecryptor.decrypt("|}yz")
    internal var accelerationAlert: String = StringDecryptor.decrypt("|}yz")

    /**
     * Enable flags start at a different encoded value from the one that reveals their rows, so the
     * collision, harsh and acceleration rows stay in their layout default until a flag changes.
     */
    internal var collisionEnableFlag: String = StringDecryptor.decrypt("{}{")
    internal var harshCorneringEnableFlag: String = StringDecryptor.decrypt("{}{")
    internal var accelerationEnableFlag: String = StringDecryptor.decrypt("{}{")


    /**
     * Sets the label text for the collision, harsh and acceleration alerts from the stored
     * language and each alert's status, then reveals rows whose flag matches. Rows are only ever
     * made visible here, never hidden.
     */
    private fun setValueForAlerts() {

        // Settings must be assigned before this runs, or the !! throws NullPointerException.
        var lang = settings!!.getString(mAmberUtils.getLANGUAGE(),
                StringDecryptor.decrypt("z|z{"))

        // Only one exact language value takes this branch. Anything else, including the default,
        // takes the else branch.
        if (lang == StringDecryptor.decrypt("uzpu")) {

            if (collisionAlert == StringDecryptor.decrypt("~rt}")) {
                collisonAlert.text = StringDecryptor.decrypt("`u}{iA{~u{|")

            } else {
                collisonAlert.text = StringDecryptor.decrypt("`u}{iBxw|v{|")

            }

            if (harshCorneringAlert == StringDecryptor.decrypt("~rt}")) {
                harshAlert.text = StringDecryptor.decrypt("ds{wqvvti@|w~}")

            } else {
                harshAlert.text = StringDecryptor.decrypt("dz{{wv}@y{z")

            }

            if (accelerationAlert == StringDecryptor.decrypt("~rt}")) {
                accelAlert.text = StringDecryptor.decrypt("@}v{i@|w~}")

            } else {
                accelAlert.text = StringDecryptor.decrypt("@}v{i@{zx{")

            }

        } else {

            if (collisionAlert == StringDecryptor.decrypt("~rt}")) {
                collisonAlert.text = StringDecryptor.decrypt("`vy~|9|o}")

            } else {
                collisonAlert.text = StringDecryptor.decrypt("`vy~|9{o`")

            }

            if (harshCorneringAlert == StringDecryptor.decrypt("~rt}")) {
                harshAlert.text = StringDecryptor.decrypt("dz|@uv 7\"")

            } else {
                harshAlert.text = StringDecryptor.decrypt("dz|@x| 7\"")

            }

            if (accelerationAlert == StringDecryptor.decrypt("~rt}")) {
                accelAlert.text = StringDecryptor.decrypt("@zx-uv 7\"")

            } else {
                accelAlert.text = StringDecryptor.decrypt("@zx{x 7\"")

            }

        }

        // Flags are compared to a different constant from the one used for statuses, so an enabled
        // flag does not mean the alert is on.
        if (collisionEnableFlag == StringDecryptor.decrypt("u\u007fw{")) {
            rlt_collision.visibility = View.VISIBLE
        }

        if (harshCorneringEnableFlag == StringDecryptor.decrypt("u\u007fw{")) {
            rlt_harsh.visibility = View.VISIBLE
        }

        if (accelerationEnableFlag == StringDecryptor.decrypt("u\u007fw{")) {
            rlt_accel.visibility = View.VISIBLE
        }

    }

    /**
     * Finishing first and then overriding the transition makes the exit play the slide animation.
     * A 0 enter resource means the screen underneath appears without animation.
     */
    override fun onBackPressed() {
        this.finish()
        overridePendingTransition(0, R.anim.bottom_to_top)
    }

    /**
     * Runs on the main thread after the background work, so views can be updated directly. A
     * progress HUD must already be assigned, or the !! throws.
     */
    private inner class ConfigureTask : AsyncTask<String, Void, Boolean>() {
        override fun onPostExecute(result: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            // Row visibility is applied before the result check, so these rows appear even when
            // the task reports failure.
            if(collisionEnableFlag == StringDecryptor.decrypt("u\u007fw{")){
                rlt_collision.visibility = View.VISIBLE
            }

            if(harshCorneringEnableFlag == StringDecryptor.decrypt("u\u007fw{")){
                rlt_harsh.visibility = View.VISIBLE
            }

            if(accelerationEnableFlag == StringDecryptor.decrypt("u\u007fw{")){
                rlt_accel.visibility = View.VISIBLE
            }



            // A null result throws here. A false result leaves every toggle image and flag
            // unchanged.
            if (result!!) {

                // The door row is removed with GONE rather than hidden, so it takes no space when
                // the stored option does not match.
                if (settings!!.getString(mAmberUtils.getSHRD_DOOROPTION(), StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("u\u007fw{")) {
                    rlt_door.visibility = View.VISIBLE
                } else {
                    rlt_door.visibility = View.GONE
                }
                rlt_device.visibility = View.VISIBLE



                // The default language is passed as a different encoded string from the one in
                // setValueForAlerts.
                var lang = settings!!.getString(mAmberUtils.getLANGUAGE(),
                        StringDecryptor.decrypt("}z{"))


                // A matching status pairs the flag true with the off_* image. Any other value
                // pairs it false with the on_* image. Only the exact language match uses the
                // zone_button drawables, and every other language gets the spanish ones.
                if (geoFenceStatus == StringDecryptor.decrypt("~rt}")) {
                    flag_geo = true
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_geo_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_geo_on.setImageResource(R.drawable.off_spanish)
                    }
                } else {
                    flag_geo = false
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_geo_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_geo_on.setImageResource(R.drawable.on_spanish)
                    }
                }

                if (overSpeedStatus == StringDecryptor.decrypt("~rt}")) {
                    flag_over = true
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_over_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_over_on.setImageResource(R.drawable.off_spanish)
                    }
                } else {
                    flag_over = false
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_over_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_over_on.setImageResource(R.drawable.on_spanish)
                    }
                }



                if (fatigueTimeStatus == StringDecryptor.decrypt("~rt}")) {
                    flag_fatigue = true
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_fatigue_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_fatigue_on.setImageResource(R.drawable.off_spanish)
                    }
                } else {
                    flag_fatigue = false
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_fatigue_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_fatigue_on.setImageResource(R.drawable.on_spanish)
                    }
                }


                if (idleTimeStatus == StringDecryptor.decrypt("~rt}")) {
                    flag_idle = true
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_idle_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_idle_on.setImageResource(R.drawable.off_spanish)
                    }
                } else {
                    flag_idle = false
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_idle_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_idle_on.setImageResource(R.drawable.on_spanish)
                    }
                }

                if (emergencyNotifyStatus == StringDecryptor.decrypt("~rt}")) {
                    flag_out = true
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_out_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_out_on.setImageResource(R.drawable.off_spanish)
                    }
                } else {
                    flag_out = false
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_out_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_out_on.setImageResource(R.drawable.on_spanish)
                    }
                }

                // Collision, harsh and acceleration follow the same pairing, and setValueForAlerts
                // later sets their text labels from the same status fields.
                if (collisionAlert == StringDecryptor.decrypt("~rt}")) {
                    flag_collision = true
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_collision_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_collision_on.setImageResource(R.drawable.off_spanish)
                    }
                } else {
                    flag_collision = false

                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_collision_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_collision_on.setImageResource(R.drawable.on_spanish)
                    }
                }

                if (harshCorneringAlert == StringDecryptor.decrypt("~rt}")) {
                    flag_harsh = true

                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_harsh_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_harsh_on.setImageResource(R.drawable.off_spanish)
                    }

                } else {
                    flag_harsh = false

                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_harsh_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_harsh_on.setImageResource(R.drawable.on_spanish)
                    }
                }

                if (accelerationAlert == StringDecryptor.decrypt("~rt}")) {
                    flag_accel = true

                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_accel_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_accel_on.setImageResource(R.drawable.off_spanish)
                    }
                } else {
                    flag_accel = false
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_accel_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_accel_on.setImageResource(R.drawable.on_spanish)
                    }
                }



                if (vibrationStatus == StringDecryptor.decrypt("~rt}")) {
                    flag_vibrate = true
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_vibrate_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_vibrate_on.setImageResource(R.drawable.off_spanish)
                    }
                } else {
                    flag_vibrate = false
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_vibrate_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_vibrate_on.setImageResource(R.drawable.on_spanish)
                    }
                }

                if (doorNotificationStatus == StringDecryptor.decrypt("~rt}")) {
                    flag_door = true
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_door_on.setImageResource(R.drawable.off_zone_button)
                    } else {
                        img_door_on.setImageResource(R.drawable.off_spanish)
                    }
                } else {
                    flag_door = false
                    if (lang == StringDecryptor.decrypt("{ypu")) {
                        img_door_on.setImageResource(R.drawable.on_zone_button)
                    } else {
                        img_door_on.setImageResource(R.drawable.on_spanish)
                    }
                }



                // Called last and only on success. It rereads the language and re-applies the row
                // visibility set above, so both places must stay consistent.
                setValueForAlerts()
            }
        }
    }

    /**
     * Background save task. The HUD it shows is stored in the shared activity field that
     * ConfigureTask dismisses.
     */
    private inner class SaveTask : AsyncTask<String, Void, Boolean>() {

        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        internal var type = StringDecryptor.decrypt("}z{")
        /**
         * The flag starts equal to the type.
         */
        internal var flag = type

        override fun onPreExecute() {

            mProgressHUD = ProgressHUD.show(this@Activity_Configure,
                    resources.getString(R.string.str_Loading_dot), true, true)
            // Made non-cancelable right after showing, so it stays up until code dismisses it.
            mProgressHUD!!.setCancelable(false)
        }

    }
}
