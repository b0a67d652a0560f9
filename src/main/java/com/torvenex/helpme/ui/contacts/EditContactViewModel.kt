/*
 * Loads edit-contact data from ContactsRepo as soon as the view model is built and publishes it
 * through cond as a Resource. The request runs on the io scheduler and results arrive on the main
 * thread. The subscription is kept in composite_disposable until onCleared clears it.
 */
package com.torvenex.helpme.ui.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torvenex.helpme.utils.Resource
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class EditContactViewModel(val repo:ContactsRepo): ViewModel() {

    val cond = MutableLiveData<Resource<Data_edit_Contacts>>()
    val composite_disposable = CompositeDisposable()

    init{
        // Starts during construction, so cond may hold a value before any observer attaches;
        // LiveData hands that latest value to new observers.
        fetchEditContact()
    }

    /**
     * Each call adds another subscription, so calling again while one is pending posts two results
     * to cond.
     */
    fun fetchEditContact(){
        composite_disposable.add(
            repo.editcontacts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(

                    {
                     cond.postValue(Resource.success(it))
                    },
                    {
                        // Data is null and the text is the decoded prefix plus the throwable
                        // message; a null message appends the text null.
                        cond.postValue(Resource.error(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + it.message, null))
                    }
                )
        )
    }

    /**
     * Returns the mutable LiveData itself, so callers can also post to it.
     */
    fun getEditDetailsCont() = cond

    override fun onCleared() {
        // Disposes pending requests so a late reply no longer posts here, while leaving the
        // container reusable.
        composite_disposable.clear()
        super.onCleared()
    }
}
