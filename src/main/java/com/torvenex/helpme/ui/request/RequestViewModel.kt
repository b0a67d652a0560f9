/*
 * Exposes the user's request list as LiveData wrapped in a Resource. Creating the ViewModel starts
 * a single fetch through RequestRepo on the IO scheduler, observed on the main thread. Success
 * posts Resource.success with the data; failure posts Resource.error with the throwable's message
 * and null data. Both outcomes are also logged. The subscription lives in a CompositeDisposable
 * that onCleared clears, so a response arriving after the ViewModel is cleared is dropped.
 */
package com.torvenex.helpme.ui.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvenex.LogStub
import com.torvenex.helpme.utils.Resource
import com.telnenor.security.StringDecryptor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RequestViewModel(val repo: RequestRepo) : ViewModel() {
    var reqData: MutableLiveData<Resource<DataRequest>> = MutableLiveData()
    val composite_disposable = CompositeDisposable()

    init {
        // The fetch runs once per ViewModel instance; nothing here fetches the list again.
        fetchList()
    }

    private fun fetchList() {
        composite_disposable.add(
                repo.getMyrequestlist()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    reqData.postValue(Resource.success(it))
                                    val login_verify = "${StringDecryptor.decrypt("}zuy}")}$it"
                                    LogStub.log(StringDecryptor.decrypt("ussy"), login_verify)
                                },
                                {
                                    reqData.postValue(Resource.error(StringDecryptor.decrypt("}z{") + it.message, null))
                                    val error_ = "${StringDecryptor.decrypt("}zt||")}${it.message}"
                                    LogStub.log(StringDecryptor.decrypt("ussy"), error_)
                                }
                        ))
    }

    override fun onCleared() {
        composite_disposable.clear()
        super.onCleared()
    }

    /**
     * Returns the same mutable instance that the fetch posts to, so a caller could also set values
     * on it.
     */
    fun getReqList(): MutableLiveData<Resource<DataRequest>> {
        return reqData
    }
}
