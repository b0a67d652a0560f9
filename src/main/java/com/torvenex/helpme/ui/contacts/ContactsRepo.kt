/*
 * A thin layer over ApiHelper. Each method forwards to one ApiHelper call and returns its
 * Observable unchanged, with no caching, threading or mapping, so scheduling and error handling
 * fall to subscribers such as ContactViewModel. Besides contacts, it also serves the profile and
 * settings requests. Only contacts() writes a log line first.
 */
package com.torvenex.helpme.ui.contacts

import com.torvenex.helpme.api.ApiHelper
import com.torvenex.helpme.ui.profile.Data_Profile
import com.torvenex.helpme.ui.profile.Data_Update_Profile
import com.torvenex.helpme.ui.settingshelpme.Data_Update_settings
import com.torvenex.helpme.ui.settingshelpme.Data_settings
import com.torvenex.LogStub
import com.telnenor.security.StringDecryptor

import io.reactivex.Observable

class ContactsRepo(val apiHelper: ApiHelper)
{
    /**
     * The log line runs once per call of this method, not once per subscription to the returned
     * Observable.
     */
    fun contacts(): Observable<Data_contacts>
    {
        LogStub.log(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}ys\u007f~"))
        return apiHelper.getContact()
    }
    /**
     * Takes no arguments, so nothing about which contact is edited passes through here.
     */
    fun editcontacts(): Observable<Data_edit_Contacts>
    {
        return apiHelper.getEditContact()
    }
    fun searchcontacts(): Observable<Data_search_Contacts>
    {
        return apiHelper.getSearchContact()
    }
    fun invitecontacts(): Observable<Data_invite_Contacts>
    {
        return apiHelper.getInviteContact()
    }
    /**
     * Profile and settings calls live here too, so any view model that holds this repository can
     * reach them.
     */
    fun profile(): Observable<Data_Profile>
    {
        return apiHelper.getMyProfile()
    }
    fun updateprofile(): Observable<Data_Update_Profile>
    {
        return apiHelper.getUpdateProfile()
    }
    fun getsettings(): Observable<Data_settings>
    {
        return apiHelper.getSettings()
    }
    fun getupdatesettings(): Observable<Data_Update_settings>
    {
        return apiHelper.getUpdateSettings()
    }
}
