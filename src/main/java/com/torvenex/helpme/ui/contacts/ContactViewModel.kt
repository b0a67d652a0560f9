/*
 * Loads the contact data once, when the view model is built, and holds the result in LiveData as a
 * Resource. fetchContacts subscribes to the repository's Observable on the IO scheduler and
 * switches to the main thread. It then posts either a success wrapping the data or an error with a
 * prefixed message and null data. Subscriptions go into a CompositeDisposable, which onCleared
 * empties.
 */
package com.torvenex.helpme.ui.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torvenex.helpme.utils.Resource
import com.torvenex.LogStub
import com.telnenor.security.StringDecryptor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ContactViewModel(val repo:ContactsRepo):ViewModel() {
    /**
     * No value until the first emission or error arrives, so observers see nothing before then.
     */
    val cond = MutableLiveData<Resource<Data_contacts>>()

    val composite_disposable = CompositeDisposable()
    init {

        // Called from init, so the request starts as soon as the view model exists and repo must
        // be usable at construction.
        fetchContacts()
    }

    fun fetchContacts(){

        LogStub.log(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}yp\u007fs"))
        // Each call adds another subscription, and earlier ones keep running until onCleared.
        composite_disposable.add(
            repo.contacts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    cond.postValue(Resource.success(it))
                    LogStub.log(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}ystr")+it)

                },{cond.postValue(Resource.error(StringDecryptor.decrypt("}z{")+it.message,null))
                    LogStub.log(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}ysz}")+it.message)

                })
        )
    }

    /**
     * Returns the same mutable instance, so callers can also post values into it.
     */
    fun getDetailsCont(): MutableLiveData<Resource<Data_contacts>> = cond

    override fun onCleared() {
        // clear disposes every added subscription so no result is posted after the view model is
        // gone.
        composite_disposable.clear()
        super.onCleared()
    }

}
