/*
 * Fires repo.updatemyReq() once, from init, and exposes its success or error as a Resource through
 * updatedata. The result is posted from the main thread, and onCleared clears the pending
 * subscription.
 */
package com.torvenex.helpme.ui.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torvenex.helpme.utils.Resource
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class UpdateReqViewModel(val repo:RequestRepo): ViewModel() {
    val composite_disposable = CompositeDisposable()
    var updatedata = MutableLiveData<Resource<DataRequest_Action>>()

    fun updateReq() {

        // An error posts the ic901dmpd6mavaekekqhjnmqm7 prefix joined with t.message and null
        // data, so observers must check the status before reading data.
        composite_disposable.add(
            repo.updatemyReq()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    updatedata.postValue(Resource.success(data))
                }, { t -> updatedata.postValue(Resource.error(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + t.message, null))
                })
        )
    }

    fun getupdateReq(): MutableLiveData<Resource<DataRequest_Action>> {
        return updatedata
    }
    /**
     * Kept below the property declarations so that updateReq sees them already initialized.
     */
    init {
        updateReq()
    }

    override fun onCleared() {
        // clear() disposes the held subscription but, unlike dispose(), leaves the container able
        // to accept later add calls.
        composite_disposable.clear()
        super.onCleared()
    }

}
