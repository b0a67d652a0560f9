/*
 * Fetches the user's profile from the repository when the ViewModel is created and exposes the
 * result as a Resource in LiveData. The call runs on the io scheduler and its result is delivered
 * on the main thread. A success posts the response, and a failure posts a prefixed error message
 * with null data. The subscription lives in a CompositeDisposable that onCleared clears, and
 * callers read the result through getProfile.
 */
package com.torvenex.helpme.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torvenex.helpme.ui.contacts.ContactsRepo
import com.torvenex.helpme.utils.Resource
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

//Model to initiate profile retrieval request
class ProfileViewModel(val repo: ContactsRepo) : ViewModel() {
    /**
     * Success and failure outcomes share this one LiveData, which getProfile returns directly.
     */
    val condinvite = MutableLiveData<Resource<Data_Profile>>()
    val composite_disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Construction alone triggers the request, so no explicit call is needed before observing.
     */
    init {
        fetchprofile()
    }

    /**
     * Repeated calls each add a new subscription, and whichever result posts last is the one
     * observers keep.
     */
    fun fetchprofile() {
        composite_disposable.add(
                repo.profile()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ condinvite.postValue(Resource.success(it)) },
                                {
                                    //Prefix the error message before posting it
                                    condinvite.postValue(Resource.error(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + it.message, null))
                                })
        )
    }

    fun getProfile(): MutableLiveData<Resource<Data_Profile>> {
        return condinvite
    }

    /**
     * The disposables are cleared before the base cleanup, so no posting happens once the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        composite_disposable.clear()
        super.onCleared()
    }
}
