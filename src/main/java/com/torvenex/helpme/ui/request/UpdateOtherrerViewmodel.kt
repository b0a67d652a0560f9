/*
 * Starts repo.updateOtherReq() as soon as the view model is built and publishes its outcome as a
 * Resource in updatedata. The work runs on the io scheduler, and the subscription stays in
 * composite_disposable until onCleared disposes it.
 */
package com.torvenex.helpme.ui.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torvenex.helpme.utils.Resource
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class UpdateOtherrerViewmodel(val repo: RequestRepo): ViewModel(){
    val composite_disposable = CompositeDisposable()
    var updatedata = MutableLiveData<Resource<DataRequest_Action>>()

    fun updateReq() {

        // On failure the posted error text is the string from ic901dmpd6mavaekekqhjnmqm7 followed
        // by t.message; a null message appends the literal text "null".
        composite_disposable.add(
            repo.updateOtherReq()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    updatedata.postValue(Resource.success(data))
                }, { t -> updatedata.postValue(Resource.error(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + t.message, null))
                })
        )
    }

    fun getupdateotherReq(): MutableLiveData<Resource<DataRequest_Action>> {
        return updatedata
    }

    override fun onCleared() {
        composite_disposable.dispose()
        super.onCleared()
    }
    /**
     * This runs only after both properties above are set, because Kotlin runs initializers and
     * init blocks in declaration order.
     */
    init {
        updateReq()
    }
}
