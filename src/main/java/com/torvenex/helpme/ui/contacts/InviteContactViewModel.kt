/*
 * Sends an invite-contacts request through ContactsRepo when the view model is created and
 * publishes the reply in condinvite as a Resource. The work runs on the io scheduler and the
 * result is handled on the main thread. composite_disposable holds the subscription until
 * onCleared.
 */
package com.torvenex.helpme.ui.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torvenex.helpme.utils.Resource
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class InviteContactViewModel (val repo:ContactsRepo) : ViewModel() {
    val condinvite = MutableLiveData<Resource<Data_invite_Contacts>>()

    val composite_disposable = CompositeDisposable()

    init{
        fetchSearchContact()
    }

    /**
     * Despite its name, this calls repo.invitecontacts; each call adds a new subscription
     * alongside earlier ones.
     */
    fun fetchSearchContact(){

        composite_disposable.add(
            repo.invitecontacts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // postValue delivers on the next main-loop pass; if two posts land before
                        // then, only the last reaches observers.
                        condinvite.postValue(Resource.success(it))
                    },
                    {
                        // On failure the data is null and the message is the decoded prefix joined
                        // with the throwable message.
                        condinvite.postValue(Resource.error(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + it.message, null))
                    }
                )
        )
    }

    fun getInviteDetailsCont() = condinvite

    override fun onCleared() {
        super.onCleared()
        // Clearing after super.onCleared still cancels any request that has not answered yet.
        composite_disposable.clear()
    }
}

/**
 * Exposes the same condinvite object with property syntax; no copy is made.
 */
val InviteContactViewModel.inviteDetailsCont get() = getInviteDetailsCont()
