/*
 * Loads a dashboard record from the repository as soon as the view model is built and publishes it
 * to a LiveData as a success or error Resource. A second flow sends a request only when asked and
 * publishes its outcome the same way. Both flows run the repository call on the IO scheduler and
 * deliver results on the main thread. Their subscriptions share one CompositeDisposable, which is
 * disposed when the view model is cleared.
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

class DashboardViewModel(val repo: DashboardRepo) : ViewModel() {
    val dash = MutableLiveData<Resource<Data_dashboard>>()
    val composite_disposable = CompositeDisposable()
    val reqData = MutableLiveData<Resource<Data_request>>()

    /**
     * The fetch starts in the constructor, so the repo must be usable by then; an observer that
     * attaches later still gets the last posted value from the LiveData.
     */
    init {
        fetchDashboard()
    }

    fun fetchDashboard() {
        composite_disposable.add(
            repo.dashboard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dash.postValue(Resource.success(it))
                    LogStub.log(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzy~") + it
                    )
                }, {
                    // Errors carry null data; if the throwable has no message, the Kotlin string
                    // concatenation appends the text "null".
                    dash.postValue(Resource.error(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + it.message, null))
                    LogStub.log(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzy|") + it.message
                    )
                })
        )
    }

    /**
     * Returns the held instance itself, so an observer sees every later post from fetchDashboard,
     * including those from repeat calls.
     */
    fun getDetailsDash(): MutableLiveData<Resource<Data_dashboard>> {
        return dash
    }

    /** Property form DashboardFragment.setupObserve reads. */
    @get:JvmName("detailsDashProperty")
    val detailsDash: MutableLiveData<Resource<Data_dashboard>> get() = getDetailsDash()


    /**
     * Nothing is posted to reqData until this runs; each call adds a new subscription and may post
     * again.
     */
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
                    reqData.postValue(Resource.success(it))
                }, {
                    reqData.postValue(Resource.error(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + it.message, null))
                })
        )
    }

    fun getReqResponse(): MutableLiveData<Resource<Data_request>> {
        LogStub.log(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zzyy")
        )
        return reqData
    }

    override fun onCleared() {
        super.onCleared()
        // dispose, unlike clear, also makes the container dispose at once anything added later, so
        // a fetch started after clearing is cancelled straight away.
        composite_disposable.dispose()
    }

}
