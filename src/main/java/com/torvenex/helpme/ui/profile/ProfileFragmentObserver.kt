/*
 * Reacts to each profile load result by filling the views of the ProfileFragment it holds. On
 * success with a matching success flag, it dismisses the progress HUD and copies the personal,
 * vehicle and medical fields into the fragment's views, decrypting phone and email. It then saves
 * the image url to preferences, loads the picture, starts the Country task and selects both
 * security-question spinners. On success with any other flag, a matching status code calls
 * setupRefresh and posts a ProfileFragmentRefreshRunnable for this observer five seconds later. A
 * failure only dismisses the HUD.
 */
package com.torvenex.helpme.ui.profile

import android.os.Handler
import androidx.lifecycle.Observer
import com.torvenex.R
import com.torvenex.helpme.utils.Resource
import com.torvenex.helpme.utils.Status
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class ProfileFragmentObserver(
    val profileFragment: ProfileFragment,
    val code: Int
) : Observer<Resource<Data_Profile>> {
    /**
     * Only the status comes from dataResource; every profile value is read from
     * profileFragment.contd.value, so that LiveData must already hold the same response when this
     * runs.
     */
    override fun onChanged(dataResource: Resource<Data_Profile>) {

        when (dataResource.status) {

            Status.SUCCESS -> {
                // The HUD is dismissed only when it exists and is showing, in both the success and
                // fail branches.
                if (profileFragment.mProgressHUD != null && profileFragment.mProgressHUD!!.isShowing()) {
                    profileFragment.mProgressHUD?.dismiss()
                }
                // Compares the response's success value case-sensitively with a decoded constant;
                // a mismatch takes the status-code path below.
                if (profileFragment.contd.value?.data?.success.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), false)) {
                    profileFragment.edt_full_name.setText(profileFragment.contd.value?.data?.fullName)
                    profileFragment.txt_edit.setText(profileFragment.contd.value?.data?.fullName)
                    // Phone and email go through the main activity's cryptoInstance; if either of
                    // those is null, the decrypted value is null.
                    var sp_phno= profileFragment.mMainactivity?.cryptoInstance?.decrypt(profileFragment.contd.value?.data?.phoneNumber)
                    var sp_Email= profileFragment.mMainactivity?.cryptoInstance?.decrypt(profileFragment.contd.value?.data?.email)
                    profileFragment.edt_prof_emil_id.setText(sp_Email)
                    profileFragment.edt_phone_number.setText(sp_phno)
                    profileFragment.edt_prof_address_name.setText(profileFragment.contd.value?.data?.address)
                    profileFragment.edt_id_home_city.setText(profileFragment.contd.value?.data?.city)
                    profileFragment.edt_id_home_state.setText(profileFragment.contd.value?.data?.state)
                    profileFragment.edt_id_home_country.setText(profileFragment.contd.value?.data?.country)
                    profileFragment.txt_drop_prof_gender.setText(profileFragment.contd.value?.data?.gender)
                    // Shared prefix for the age text and the country value
                    val prefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    // String concatenation turns a null birth date into the text "null" after the
                    // prefix.
                    profileFragment.txt_Age.setText(prefix + profileFragment.contd.value?.data?.dateofBirth)
                    profileFragment.edt_id_home_ZipCode.setText(profileFragment.contd.value?.data?.zipCode)
                    profileFragment.edt_txt_first_ans.setText(profileFragment.contd.value?.data?.secureAnswer1)
                    profileFragment.edt_txt_second_ans.setText(profileFragment.contd.value?.data?.secureAnswer2)
                    profileFragment.edt_height.setText(profileFragment.contd.value?.data?.personalHeight)
                    profileFragment.edt_build.setText(profileFragment.contd.value?.data?.personalBuild)
                    profileFragment.edt_hair_clr.setText(profileFragment.contd.value?.data?.personalHairColor)
                    profileFragment.edt_eye_clr.setText(profileFragment.contd.value?.data?.personalEyeColor)
                    profileFragment.edt_ethnicity.setText(profileFragment.contd.value?.data?.personalEthnicity)
                    profileFragment.edt_nationality.setText(profileFragment.contd.value?.data?.personalNationality)
                    profileFragment.edt_language.setText(profileFragment.contd.value?.data?.personalLanguage)

                    profileFragment.edt_veh_licence_num.setText(profileFragment.contd.value?.data?.vehicleLicenceNumber)
                    profileFragment.edt_veh_type.setText(profileFragment.contd.value?.data?.vehicleType)
                    profileFragment.edt_veh_make.setText(profileFragment.contd.value?.data?.vehicleMake)
                    profileFragment.edt_veh_model.setText(profileFragment.contd.value?.data?.vehicleModel)
                    profileFragment.edt_veh_color.setText(profileFragment.contd.value?.data?.vehicleColor)
                    profileFragment.edt_branding_explain.setText(profileFragment.contd.value?.data?.vehicleBrand)
                    profileFragment.edt_med_aid_provider.setText(profileFragment.contd.value?.data?.medicalProvider)
                    profileFragment.edt_plan.setText(profileFragment.contd.value?.data?.medicalPlan)
                    profileFragment.edt_med_aid_number.setText(profileFragment.contd.value?.data?.medicalAidNumber)
                    profileFragment.edt_chronic.setText(profileFragment.contd.value?.data?.medicalChronic)
                    profileFragment.edt_allergies.setText(profileFragment.contd.value?.data?.medicalAllergies)
                    // toString on a null question id yields the string "null", which then matches
                    // no id unless the list contains it.
                    profileFragment.SecureQustion1 = profileFragment.contd.value?.data?.secureQustion1.toString()
                    profileFragment.SecureQustion2 = profileFragment.contd.value?.data?.secureQustion2.toString()
                    // commit writes the image url to preferences synchronously before the picture
                    // is requested.
                    profileFragment.settings!!.edit()
                        .putString(profileFragment.mAmberUtils.HELPME_USERPICURL, profileFragment.contd.value?.data?.imageUrl)
                        .commit()
                    // An empty url skips loading, leaving the image view as it was.
                    if (profileFragment.contd.value?.data?.imageUrl?.length != 0) {
                        profileFragment.picasso.load(profileFragment.contd.value?.data?.imageUrl)
                            .placeholder(profileFragment.resources.getDrawable(R.drawable.switch_add_symbol))
                            .into(profileFragment.img_proff_setting)
                    }

                    profileFragment.country1 = prefix + profileFragment.contd.value?.data?.country
                    // country1 is assigned before the Country task starts; context!! throws if the
                    // fragment is detached.
                    profileFragment.async_configure = profileFragment.Country(profileFragment.context!!).execute()
                    val firstQuestionId = profileFragment.SecureQustion1
                    val secondQuestionId = profileFragment.SecureQustion2
                    // Spinner positions are offset by one from the id lists
                    for (i in 0 until profileFragment.stringArrayListQnId.size) {
                        if (firstQuestionId == profileFragment.stringArrayListQnId.get(i)) {
                            profileFragment.dropdown_qn_one!!.setSelection(i + 1);
                        }
                    }

                    // Same matching for the second question against its own id list and spinner.
                    for (i in 0 until profileFragment.stringArrayListTwoId.size) {
                        if (secondQuestionId == profileFragment.stringArrayListTwoId.get(i)) {
                            profileFragment.dropdown_qn_two!!.setSelection(i + 1)
                        }

                    }
                } else {
                    val response = profileFragment.contd.value?.data?.statusCode
                    // Only a status code equal to this decoded constant schedules a retry; any
                    // other code leaves the screen unchanged.
                    if (response.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzru"), false)) {
                        profileFragment.setupRefresh()

                        // setupRefresh runs first, then ProfileFragmentRefreshRunnable with this
                        // observer is posted 5000 ms later on the current thread's looper.
                        Handler().postDelayed(ProfileFragmentRefreshRunnable(this), 5000)
                    }
                }
            }
            // Failure leaves every field as it was.
            Status.FAIL ->{
                if (profileFragment.mProgressHUD != null && profileFragment.mProgressHUD!!.isShowing()) {
                    profileFragment.mProgressHUD?.dismiss()
                }
            }
            else -> {
            }

        }
    }

}
