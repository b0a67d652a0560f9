/*
 * Sends the result of repo.sentComments() into reqDetails as a Resource of BaseData, and
 * sentcomment() returns that same LiveData for observers. The call starts once, from init, and
 * runs on the io scheduler with results delivered on the main thread. onCleared disposes the
 * subscription, so a result that arrives after that point is never posted.
 */
package com.torvenex.helpme.ui.request.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torvenex.helpme.utils.BaseData
import com.torvenex.helpme.utils.Resource
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RequestCommentModel(val repo: RequestDetailsRepo) : ViewModel(){
    val compositeDisposable = CompositeDisposable()
    var reqDetails = MutableLiveData<Resource<BaseData>>()

    fun fetchDetails(){
        // Errors post the ic901dmpd6mavaekekqhjnmqm7 prefix plus t.message, which becomes "null"
        // when the throwable has no message.
        compositeDisposable.add(
            repo.sentComments()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({data ->
                    reqDetails.postValue(Resource.success(data))
                }, { t -> reqDetails.postValue(Resource.error(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + t.message, null))
                })
        )
    }

    fun sentcomment(): MutableLiveData<Resource<BaseData>> {
        return reqDetails
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
    /**
     * Must stay after compositeDisposable and reqDetails, or fetchDetails would run before they
     * are assigned.
     */
    init {
        fetchDetails()
    }
}
