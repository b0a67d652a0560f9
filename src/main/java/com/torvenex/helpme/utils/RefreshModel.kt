/*
 * ViewModel that requests RefYEKData through RefreshReo as soon as it is built and exposes the
 * outcome as Resource values in updatedata. The request runs on the RxJava io scheduler and its
 * callbacks run on the main thread. Its subscription stays in composite_disposable until onCleared
 * clears it.
 */
package com.torvenex.helpme.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvenex.LogStub
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RefreshModel(
        val repo: RefreshReo) : ViewModel() {
    var updatedata: MutableLiveData<Resource<RefYEKData>>
    val composite_disposable = CompositeDisposable()

    /**
     * updatedata must be set before updateYEK runs, because both callbacks post into it;
     * composite_disposable is already initialized here because its declaration comes first.
     */
    init {
        updatedata = MutableLiveData<Resource<RefYEKData>>()
        updateYEK()

    }


    /**
     * Each call adds a new subscription, and no loading state is posted, so observers see only a
     * success or an error.
     */
    fun updateYEK(){
        composite_disposable!!.add(
                repo.getMyreqRefKYE()!!
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ re ->
                            updatedata.postValue(Resource.success(re))
                            LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwxs") + re.toString())


                        }, {throwable -> // onError
                            updatedata.postValue(Resource.error(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+throwable.message,null))
                            LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw~s") +throwable.message)
                        }))
    }

    override fun onCleared() {
        composite_disposable.clear()
        super.onCleared()
    }

    fun getYekReq(): MutableLiveData<Resource<RefYEKData>> {
        return updatedata
    }

    @get:JvmName("yekReqProperty")
    val yekReq: MutableLiveData<Resource<RefYEKData>> get() = getYekReq()


}
