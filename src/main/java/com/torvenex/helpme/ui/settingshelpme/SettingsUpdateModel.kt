/*
 * Follows the same pattern as the settings fetch but for the update call. Construction triggers
 * repo.getupdatesettings, and success or failure is posted as a Resource to condinvite, which is
 * exposed through settingsupdatemod and getSettingsupdatemod.
 */
package com.torvenex.helpme.ui.settingshelpme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvenex.helpme.ui.contacts.ContactsRepo
import com.torvenex.helpme.utils.Resource
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SettingsUpdateModel(val repo: ContactsRepo) : ViewModel() {

    val condinvite = MutableLiveData<Resource<Data_Update_settings>>()

    val composite_disposable = CompositeDisposable()

    val settingsupdatemod: MutableLiveData<Resource<Data_Update_settings>>
        get() = condinvite

    /** Java-style getter HelpMeSettings and RequestFragment call. */
    @JvmName("settingsupdatemodOf")
    fun getSettingsupdatemod(): MutableLiveData<Resource<Data_Update_settings>> = settingsupdatemod

    init {
        fetchSearchContact()
    }

    fun fetchSearchContact() {

        composite_disposable.add(repo.getupdatesettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    condinvite.postValue(Resource.success(it))
                }, {
                    // On error the data is null, and the message is the throwable's text after a
                    // decoded prefix.
                    condinvite.postValue(Resource.error(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + it.message, null))
                })
        )

    }

    override fun onCleared() {
        // dispose() cancels the request, and any later add on this container is disposed at once.
        composite_disposable.dispose()
        super.onCleared()
    }


}
