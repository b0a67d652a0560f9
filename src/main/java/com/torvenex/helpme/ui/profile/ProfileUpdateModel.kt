/*
 * Starts a profile-update call through the repository as soon as the ViewModel is built, and
 * publishes the outcome to a LiveData as a Resource. The call runs on the io scheduler and its
 * result is delivered on the main thread. Success wraps the response, while failure posts a
 * prefixed error message with null data. The subscription is kept in a CompositeDisposable that is
 * cleared with the ViewModel, so callers only need to observe what getUpdateProfile returns.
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

//Model to initiate profile update request
class ProfileUpdateModel(val repo: ContactsRepo) : ViewModel() {
    /**
     * Both success and error results go to this one LiveData, and getUpdateProfile hands out this
     * same instance.
     */
    val condinvite = MutableLiveData<Resource<Data_Update_Profile>>()
    val composite_disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Because the request fires during construction, an observer that attaches later still gets
     * the last value the LiveData kept.
     */
    init {
        fetchprofile()
    }

    /**
     * Each call adds another subscription, so a second call made while one is pending lets both
     * post, and the last one posted stays.
     */
    fun fetchprofile() {
        composite_disposable.add(
            repo.updateprofile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ condinvite.postValue(Resource.success(it)) },
                    {
                        //Prefix the error message before posting it
                        condinvite.postValue(Resource.error(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + it.message, null))
                    })
        )
    }

    fun getUpdateProfile(): MutableLiveData<Resource<Data_Update_Profile>> {
        return condinvite
    }

    /**
     * Clearing the disposables stops callbacks that are still pending from posting after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        composite_disposable.clear()
        super.onCleared()
    }
}
