/*
 * Loads a request's details through RequestDetailsRepo on an IO thread and publishes them as a
 * Resource in reqDetails, which the UI reads through getDetails. Loading starts in init, so
 * building the model sends a request, and fetchDetails can be called again to reload. Each
 * subscription is held in compositeDisposable, and onCleared clears it so pending work ends with
 * the model.
 */
package com.torvenex.helpme.ui.request.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvenex.LogStub
import com.torvenex.helpme.utils.Resource
import com.telnenor.security.StringDecryptor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RequestDetailsModel(val repo: RequestDetailsRepo) : ViewModel() {

    var reqDetails: MutableLiveData<Resource<DataRequestDetails>>
    val compositeDisposable = CompositeDisposable()

    init {
        // Assigned before fetchDetails runs, because both subscription callbacks post into it.
        reqDetails = MutableLiveData()
        LogStub.log(StringDecryptor.decrypt("{\u007fvu"), StringDecryptor.decrypt("}ztuz"))
        fetchDetails()
    }

    fun fetchDetails() {
        LogStub.log(StringDecryptor.decrypt("{\u007fvu"), StringDecryptor.decrypt("}ztuy"))
        compositeDisposable.add(

            repo.getRequestDetails()

                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())

                .subscribe({

                    reqDetails.postValue(Resource.success(it))
                    LogStub.log(
                        StringDecryptor.decrypt("{\u007fvu"),
                        StringDecryptor.decrypt("}zu|s") + it.reqcommentlist + StringDecryptor.decrypt(
                            "~zq}"
                        ) + it
                    )

                }, {

                    // A failure becomes an error Resource with null data and a prefixed message.
                    reqDetails.postValue(Resource.error(StringDecryptor.decrypt("}z{") + it.message, null))
                    LogStub.log(
                        StringDecryptor.decrypt("{\u007fvu"),
                        StringDecryptor.decrypt("}zu}~") + it.message
                    )

                })

        )

    }

    fun getDetails(): MutableLiveData<Resource<DataRequestDetails>> {
        LogStub.log(StringDecryptor.decrypt("{\u007fvu"), StringDecryptor.decrypt("}ztux"))
        return reqDetails

    }

    override fun onCleared() {
        // Disposing here drops callbacks that would otherwise post into a model that is gone.
        compositeDisposable.clear()
        super.onCleared()
    }

}
