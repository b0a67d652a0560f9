/*
 * Builds the ViewModels for the contacts, profile and settings screens, and each one gets a new
 * ContactsRepo around the shared ApiHelper. A ViewModelProvider calls create with the class it
 * wants, the branches are tested in order, and any class with no branch ends in an exception.
 */
package com.torvenex.helpme.ui.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torvenex.LogStub
import com.torvenex.helpme.api.ApiHelper
import com.torvenex.helpme.ui.profile.ProfileUpdateModel
import com.torvenex.helpme.ui.profile.ProfileViewModel
import com.torvenex.helpme.ui.settingshelpme.SettingsModel
import com.torvenex.helpme.ui.settingshelpme.SettingsUpdateModel
import com.telnenor.security.StringDecryptor

class ContactFactory(val apiHelper: ApiHelper) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is this class or a supertype of it, so the
        // first matching branch wins.
        if (modelClass.isAssignableFrom(ContactViewModel::class.java)) {
            // Only this branch logs before building its model.
            LogStub.log(
                StringDecryptor.decrypt("ussy"),
                StringDecryptor.decrypt("}ys\u007f\u007f")
            )
            // The unchecked cast holds because the check above showed that T accepts
            // ContactViewModel.
            return ContactViewModel(ContactsRepo(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(EditContactViewModel::class.java)) {
            return EditContactViewModel(ContactsRepo(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(SearchContactViewModel::class.java)) {
            return SearchContactViewModel(ContactsRepo(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(InviteContactViewModel::class.java)) {
            return InviteContactViewModel(ContactsRepo(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) {
            return ProfileViewModel(ContactsRepo(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(ProfileUpdateModel::class.java)) {
            return ProfileUpdateModel(ContactsRepo(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(SettingsModel::class.java)) {
            return SettingsModel(ContactsRepo(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(SettingsUpdateModel::class.java)) {
            return SettingsUpdateModel(ContactsRepo(apiHelper)) as T
        }
        // Reached when no branch matched the requested class.
        throw IllegalArgumentException(StringDecryptor.decrypt("}zt|r"))
    }
}
