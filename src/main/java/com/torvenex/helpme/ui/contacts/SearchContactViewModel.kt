/*
 * Loads the search contact data from ContactsRepo when the view model is created and publishes the
 * outcome as a Resource in cond. The request runs on the IO scheduler and is delivered on the main
 * thread. Success posts Resource.success with the data, and failure posts Resource.error with a
 * fixed prefix plus the exception message and null data. The subscription is held in
 * composite_disposable, which onCleared disposes.
 */
package com.torvenex.helpme.ui.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torvenex.helpme.utils.Resource
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SearchContactViewModel(val repo: ContactsRepo) : ViewModel() {


    val cond = MutableLiveData<Resource<Data_search_Contacts>>()
    val composite_disposable = CompositeDisposable()

    init {

        fetchSearchContact()
    }

    /**
     * Each call adds another subscription, and every result posts to the same cond, so observers
     * see whichever result arrives last.
     */
    fun fetchSearchContact() {
        composite_disposable.add(
            repo.searchcontacts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        cond.postValue(Resource.success(it))


                    },

                    {
                        cond.postValue(
                            Resource.error(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + it.message,
                                null
                            )
                        )


                    }

                )
        )


    }

    fun getSearchDetailsCont(): MutableLiveData<Resource<Data_search_Contacts>> {
        return cond
    }

    override fun onCleared() {
        composite_disposable.dispose()
        super.onCleared()
    }


}

/**
 * Property form of getSearchDetailsCont; it returns the same cond instance.
 */
val SearchContactViewModel.searchDetailsCont: MutableLiveData<Resource<Data_search_Contacts>> get() = getSearchDetailsCont()
