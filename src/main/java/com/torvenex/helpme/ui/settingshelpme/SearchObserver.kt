/*
 * Turns each settings-load result into screen updates on a HelpMeSettings instance, working
 * directly on its fields and views. Only the status comes from the incoming Resource, and the
 * settings themselves are read back from helpMeSettings.contdSettings.value. On success the
 * observer either fills in the profile image, name, address and toggles, or, when the status code
 * matches a decoded constant, refreshes and observes again five seconds later. Failure only hides
 * the progress HUD, and a progress status leaves the HUD showing.
 */
package com.torvenex.helpme.ui.settingshelpme

import android.os.Handler
import androidx.lifecycle.Observer
import com.torvenex.helpme.utils.Resource
import com.torvenex.helpme.utils.Status
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * code is kept only to pass to observeRefresh when a delayed refresh fires.
 */
internal class SearchObserver(private val helpMeSettings: HelpMeSettings, private val code:Int) : Observer<Resource<Data_settings>> {

    override fun onChanged(resource: Resource<Data_settings>?) {
        // A null resource throws NullPointerException here.
        when (resource!!.status) {
            Status.PROGRESS -> {
            }
            Status.SUCCESS -> {

                // The HUD is hidden before the data is inspected, so it goes away even when
                // neither the success check nor the status-code check matches.
                if (helpMeSettings.mProgressHUD != null && helpMeSettings.mProgressHUD!!.isShowing) {
                    helpMeSettings.mProgressHUD!!.dismiss()
                }

                // The nullable equals makes a missing data or success field fail this check, and
                // control then falls to the status-code branch.
                if((helpMeSettings.contdSettings.value)?.data?.success.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) ){

                    // Throws if any link down to profileImageUrl is null; an empty URL skips the
                    // Picasso load and leaves img_settings unchanged.
                    if ((helpMeSettings.contdSettings.value!!.data!!.helpSettings!!.profileImageUrl!!.isNotEmpty())) {


                          helpMeSettings.picasso.load(helpMeSettings.contdSettings.value!!.data!!.helpSettings!!.profileImageUrl).into(helpMeSettings.img_settings)
                    }

                    helpMeSettings.settings_name.text  = helpMeSettings.contdSettings.value!!.data!!.helpSettings!!.fullName

                    // The address is the city, then a decoded separator, then the country name
                    // stored in the settings preferences under signupcountryname, with a decoded
                    // default if that key is absent.
                    helpMeSettings.settings_address.text =  helpMeSettings.city_txt + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}") + helpMeSettings.settings!!.getString(helpMeSettings.mAmberUtils.signupcountryname,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                    // This toggle and those below are checked only when their field equals this
                    // same decoded constant; any other value, null included, unchecks them.
                    if((helpMeSettings.contdSettings.value!!.data!!.helpSettings!!.notification).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))){
                        helpMeSettings.tb_getNotificationsettings.isChecked =  true
                    }else{
                        helpMeSettings.tb_getNotificationsettings.isChecked =  false
                    }


                    if((helpMeSettings.contdSettings.value!!.data!!.helpSettings!!.fingerPassCode).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))){
                        helpMeSettings.tb_fingprint.isChecked =  true
                    }else{
                        helpMeSettings.tb_fingprint.isChecked =  false
                    }


                    if((helpMeSettings.contdSettings.value!!.data!!.helpSettings!!.promotionalNotifications).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))){
                        helpMeSettings.tb_pr_notifi.isChecked =  true
                    }else{
                        helpMeSettings.tb_pr_notifi.isChecked =  false
                    }

                    if((helpMeSettings.contdSettings.value!!.data!!.helpSettings!!.personalInfo).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))){
                        helpMeSettings.tb_personal_togg.isChecked =  true
                    }else{
                        helpMeSettings.tb_personal_togg.isChecked =  false
                    }


                    helpMeSettings.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{}x")+ (helpMeSettings.contdSettings.value!!.data!!.helpSettings!!.locationStatus))


                    // Same rule as the toggles above, though helpSettings is still forced with !!
                    // after the safe calls.
                    if((helpMeSettings.contdSettings.value?.data?.helpSettings!!.locationStatus).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))){
                        helpMeSettings.tb_location_togg.isChecked =  true
                    }else{
                        helpMeSettings.tb_location_togg.isChecked =  false
                    }

                    if (helpMeSettings.mProgressHUD != null && helpMeSettings.mProgressHUD!!.isShowing) {
                        helpMeSettings.mProgressHUD!!.dismiss()
                    }

                }else if(helpMeSettings.contdSettings.value?.data?.statusCode.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzru"))) {
                    // setupRefresh runs at once, and observeRefresh follows five seconds later on
                    // the Looper of the thread that built the Handler.
                    helpMeSettings.setupRefresh()
                    val handler = Handler()
                    handler.postDelayed({
                        helpMeSettings.observeRefresh(code)
                    }, 5000) // 5000 ms = 5 seconds
                }

            }
            Status.FAIL -> {

                if (helpMeSettings.mProgressHUD != null && helpMeSettings.mProgressHUD!!.isShowing) {
                    helpMeSettings.mProgressHUD!!.dismiss()
                }

            }
        }
    }
}

/** Lower-first name this observer reads for HelpMeSettings.City_txt. */
internal val HelpMeSettings.city_txt: String get() = City_txt
