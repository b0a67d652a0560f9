/*
 * Holds the settings fetch for its screen. Building the view model starts the request, and the
 * result lands in condinvite, which both settingsmod and getSettingsmod return. The request runs
 * on the IO scheduler, and postValue hands each result to observers on the main thread.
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

class SettingsModel(val repo: ContactsRepo) : ViewModel() {

    val condinvite = MutableLiveData<Resource<Data_settings>>()

    val composite_disposable = CompositeDisposable()

    val settingsmod: MutableLiveData<Resource<Data_settings>>
        get() = condinvite

    /** Java-style getter HelpMeSettings calls. */
    @JvmName("settingsmodOf")
    fun getSettingsmod(): MutableLiveData<Resource<Data_settings>> = settingsmod

    init {
        fetchSearchContact()
    }

    fun fetchSearchContact() {

        composite_disposable.add(repo.getsettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    condinvite.postValue(Resource.success(it))
                }, {
                    // An error posts a Resource with no data, and its message is the throwable's
                    // message after a decoded prefix.
                    condinvite.postValue(Resource.error(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + it.message, null))
                })
        )

    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the pending request but leaves the container usable.
        composite_disposable.clear()
    }


}
