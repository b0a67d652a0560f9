/*
 * Turns each Resource<DataRequest> emission into state changes on the owning RequestFragment: its
 * API_STATUS, paging flags, the shared commonLsist, the visibility of the empty, list and filter
 * rows, the swipe spinner and the companion progress HUD. On SUCCESS the payload is read from
 * owner.reqlistdata.value, not from the emitted resource. mAmberUtils.OTHER_REQUEST then decides
 * whether otherlist or mylist feeds commonLsist. On page 1 the list is replaced; on later pages it
 * is appended to. For one particular status code, a refresh is started and observeRefresh(code)
 * runs after a delay.
 */
package com.torvenex.helpme.ui.request

import android.os.Handler
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.torvenex.R
import com.torvenex.helpme.ui.request.RequestFragment.Companion.mAmberUtils
import com.torvenex.helpme.ui.request.RequestFragment.Companion.mProgressHUD
import com.torvenex.helpme.ui.request.RequestFragment.Companion.sharePref
import com.torvenex.helpme.utils.Resource
import com.torvenex.helpme.utils.Status
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * The owner is the fragment whose fields are read and written, and code is only handed back to
 * owner.observeRefresh when a retry is scheduled.
 */
internal class RequestObserver(private val owner: RequestFragment, private var code: Int) :
    Observer<Resource<DataRequest>> {

    /**
     * LOADING sets API_STATUS to 1, and both the SUCCESS and ERROR paths finish with it set to 2.
     * Any other status leaves the fragment untouched.
     */
    override fun onChanged(responseResource: Resource<DataRequest>) {
        if (responseResource != null) {
            when (responseResource.status) {
                Status.LOADING -> {
                    owner.API_STATUS = 1
                }
                Status.SUCCESS -> {
                    val tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")

                    owner.notxtlinear?.visibility = View.GONE

                    // data comes from the fragment's LiveData value at the time of the callback.
                    // When it or its success field is null, the equals check below fails and the
                    // non-success branch runs.
                    var data = owner.reqlistdata.value?.data
                    mAmberUtils.Logcats(tag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu\u007fx") + owner.reqlistdata.value?.data.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu\u007f\u007f") + data?.success)
                    if (data?.success.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")))
                    {
                        val separator = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}")
                        mAmberUtils.Logcats(tag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu\u007f~") + owner.reqlistdata.value?.data + separator + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu\u007f}") + owner.reqlistdata.value?.data?.myrequestlist?.size + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu\u007f|") + owner.reqlistdata.value?.data?.otherreqlist?.size)
                        // Both lists are copied from the payload before the OTHER_REQUEST branch,
                        // whichever branch is taken. The !! here and on otherlist throws a
                        // NullPointerException if the payload lacks either list.
                        owner.mylist = owner.reqlistdata.value?.data?.myrequestlist!!

                        if(owner.mylist!!.size>0) {
                            mAmberUtils.Logcats(tag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu\u007fs") + owner.mylist?.get(0)?.name)
                        }
                        owner.otherlist = owner.reqlistdata.value?.data?.otherreqlist!!

                        if(owner.otherlist!!.size>0) {
                            mAmberUtils.Logcats(tag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zu\u007fr") + owner.otherlist?.get(0)?.name)
                        }

                        mAmberUtils.OTHER_REQUEST
                        val dateSeparator = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y~t")
                        val emptyDate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                        // OTHER_REQUEST is read from the shared mAmberUtils at callback time, so
                        // the tab active now picks the list, not the tab that made the request.
                        if(mAmberUtils.OTHER_REQUEST) {

                            // Paging accumulates: if page 1 returns 10 items, commonLsist holds
                            // 10. If page 2 then returns 4, it holds 14.
                            if (owner.page == 1) {
                                owner.commonLsist.clear()
                            }
                            owner.commonLsist.addAll(owner.otherlist!!)
                            mAmberUtils.Logcats(tag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zux{") + owner.otherlist!!.size)

                            // Both dates default to emptyDate, so the clear row stays hidden only
                            // when neither filter date has been stored.
                            var startdate = sharePref?.getString(mAmberUtils.REQUEST_FILTER_STARTDATE, emptyDate)
                            var endate = sharePref?.getString(mAmberUtils.REQUEST_FILTER_ENDDATE, emptyDate)

                            if (startdate.equals(emptyDate) && endate.equals(emptyDate))
                            {
                                owner.clearlinear?.visibility = View.GONE
                            }
                            else
                            {
                                // The label is emptyDate, the start date, dateSeparator and the
                                // end date joined in that order.
                                owner.date_filter_txt?.text = emptyDate + startdate + dateSeparator + endate
                                owner.clearlinear?.visibility = View.VISIBLE
                            }

                            // Whether the empty-state view shows depends on this response's
                            // otherlist size only, not on how many items commonLsist already holds
                            // from earlier pages.
                            if(owner.otherlist!!.size ==0)
                            {
                                mAmberUtils.Logcats(tag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuxz") + owner.otherlist!!.size)
                                owner.notxtlinear?.visibility = View.VISIBLE
                                owner.listlinear?.visibility = View.GONE
                            }
                            else
                            {
                                mAmberUtils.Logcats(tag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuxy") + owner.otherlist!!.size)
                                owner.notxtlinear?.visibility = View.GONE
                                owner.listlinear?.visibility = View.VISIBLE
                            }

                            // The adapter is looked up by id on each call, and requireView()
                            // throws IllegalStateException if the fragment has no view at that
                            // moment.
                            owner.requireView().findViewById<RecyclerView>(R.id.recyle_req_list).adapter?.notifyDataSetChanged()

                            owner.swipeRefresh?.isRefreshing = false
                            // A short page ends paging: with limit 10, 7 items set isLastPage to
                            // true, while exactly 10 leave it false and allow another load.
                            owner.isLastPage = owner.otherlist!!.size<owner.limit

                            val sizeLogPrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuxx")
                            mAmberUtils.Logcats(tag, sizeLogPrefix+owner.otherlist!!.size+separator+owner.isLastPage+separator+owner.isLoading)
                            // isLoading is cleared only after the first log, so the two log lines
                            // show the flag before and after the reset.
                            owner.isLoading = false
                            mAmberUtils.Logcats(tag, sizeLogPrefix+owner.otherlist!!.size+separator+owner.isLastPage+separator+owner.isLoading)
                        }
                        else
                        {
                            // This is the same page-1 replace-or-append rule, applied to mylist.
                            if (owner.page == 1) {
                                owner.commonLsist.clear()
                            }
                            owner.commonLsist.addAll(owner.mylist!!)
                            mAmberUtils.Logcats(tag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zux\u007f") + owner.mylist!!.size)

                            var startdate = sharePref?.getString(mAmberUtils.REQUEST_FILTER_STARTDATE, emptyDate)
                            var endate = sharePref?.getString(mAmberUtils.REQUEST_FILTER_ENDDATE, emptyDate)

                            if (startdate.equals(emptyDate) && endate.equals(emptyDate))
                            {
                                owner.clearlinear?.visibility = View.GONE
                            }
                            else
                            {
                                owner.date_filter_txt?.text = emptyDate + startdate + dateSeparator + endate
                                owner.clearlinear?.visibility = View.VISIBLE
                            }

                            // Here too, the empty-state decision uses this response's mylist size
                            // alone.
                            if(owner.mylist!!.size ==0)
                            {
                                mAmberUtils.Logcats(tag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zux~") + owner.mylist!!.size)
                                owner.notxtlinear?.visibility = View.VISIBLE
                                owner.listlinear?.visibility = View.GONE
                            }
                            else
                            {
                                mAmberUtils.Logcats(tag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zux}") + owner.mylist!!.size)
                                owner.notxtlinear?.visibility = View.GONE
                                owner.listlinear?.visibility = View.VISIBLE
                            }

                            owner.requireView().findViewById<RecyclerView>(R.id.recyle_req_list).adapter?.notifyDataSetChanged()

                            owner.swipeRefresh?.isRefreshing = false
                            // This gives the same result as the otherlist branch, for example
                            // limit 10 with 3 items sets isLastPage to true, but written as two
                            // logged cases.
                            if(owner.mylist!!.size< owner.limit) {
                                mAmberUtils.Logcats(tag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zux|")+ owner.mylist!!.size)
                                owner.isLastPage = true
                            }
                            else{
                                mAmberUtils.Logcats(tag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuxs") + owner.mylist!!.size)
                                owner.isLastPage = false;
                            }
                            owner.isLoading = false

                        }

                        // The adapter is notified again after either branch, and API_STATUS
                        // becomes 2 before the HUD is closed.
                        owner.requireView().findViewById<RecyclerView>(R.id.recyle_req_list).adapter?.notifyDataSetChanged()
                        owner.API_STATUS = 2
                        // The HUD is dismissed only when it exists and is still showing, so an
                        // emission arriving after it was closed does nothing to it.
                        if (mProgressHUD != null) {
                            if (mProgressHUD?.isShowing == true) {
                                mProgressHUD?.dismiss()
                            }
                        }
                    }
                    else {
                        if (mProgressHUD != null) {
                            if (mProgressHUD?.isShowing == true) {
                                mProgressHUD?.dismiss()
                            }
                        }
                        // A response whose success value does not match shows the empty-state
                        // view, ends paging and stops loading, but leaves commonLsist and the list
                        // view as they were.
                        owner.notxtlinear?.visibility = View.VISIBLE
                        owner.isLastPage = true
                        owner.isLoading = false
                        owner.swipeRefresh?.isRefreshing = false
                        owner.API_STATUS = 2
                        // For this one status code, the key is refreshed and, 5000 ms later, the
                        // new key is stored and the list for this observer code is loaded again.
                        if (data?.statusCode.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzru"))) {
                            // The Handler is built with the calling thread's Looper, so the
                            // delayed observeRefresh runs on the thread that delivered this
                            // callback.
                            owner.setupRefresh()
                            // retry after a delay
                            Handler().postDelayed(
                                { owner.observeRefresh(code) },
                                5000L
                            )
                        }
                    }
                }
                // Errors update API_STATUS, the HUD, isLoading and the refresh spinner; isLastPage
                // and the other views are left as they were.
                Status.ERROR -> {
                    // The same tag as the SUCCESS path is used, so logs from both paths can be
                    // filtered together.
                    val tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")
                    mAmberUtils.Logcats(tag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuxr"))
                    owner.API_STATUS = 2
                    owner.isLoading = false
                    owner.swipeRefresh?.isRefreshing = false
                    if (mProgressHUD != null) {
                        if (mProgressHUD?.isShowing == true) {
                            mProgressHUD?.dismiss()
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

}

/** The name RequestFragment.setupObserve uses for this observer. */
internal typealias SetupObserveObserver = RequestObserver
