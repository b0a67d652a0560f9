/*
 * Sends the request call on demand and publishes a success or error Resource to one LiveData,
 * without the dashboard loading. The call runs on the IO scheduler and delivers on the main
 * thread, and each outcome is logged along with the response or error message. The subscription
 * lives in a CompositeDisposable that is cleared when the view model ends.
 */
package com.torvenex.helpme.ui.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torvenex.helpme.utils.Resource
import com.torvenex.LogStub
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DashboardViewModel2(val repo: DashboardRepo) : ViewModel() {
    val reqData = MutableLiveData<Resource<Data_request>>()
    val composite_disposable = CompositeDisposable()

    override fun onCleared() {
        // clear() cancels current subscriptions but leaves the container open, so a later
        // sentRequest call can still add to it.
        composite_disposable.clear()
        super.onCleared()
    }

    fun sentRequest() {
        LogStub.log(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzyx")
        )
        composite_disposable.add(
            repo.request()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The success value is posted before it is logged, so the log line uses the
                    // response object's toString.
                    reqData.postValue(Resource.success(it))
                    LogStub.log(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{|}") + it
                    )
                }, {
                    reqData.postValue(Resource.error(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + it.message, null))
                    LogStub.log(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzy\u007f") + it.message
                    )
                })
        )
    }

    /**
     * Returns the same LiveData on every call, and logs each call.
     */
    fun getReqResponse(): MutableLiveData<Resource<Data_request>> {
        LogStub.log(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzyy")
        )
        return reqData
    }
}
