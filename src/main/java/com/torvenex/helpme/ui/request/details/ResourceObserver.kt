/*
 * Applies a loaded Resource of DataRequestDetails to the RequestDetailsActivity screen. On SUCCESS
 * with a matching success value, it refills the comment and status lists and redraws map markers
 * for the user's own coordinate and for each resCoordList entry. It then fits the camera to those
 * markers and, for one status value, picks a countdown interval from the battery level and starts
 * the countdown. A matching statusCode instead calls setupRefresh and calls observeRefresh again
 * five seconds later through ObserveRefreshRunnable. Both SUCCESS and FAIL dismiss mProgressHUD
 * and re-enable _refreshlinear, undoing the disable done by RefreshClickListener.
 */
package com.torvenex.helpme.ui.request.details

import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.torvenex.R
import com.torvenex.helpme.ui.request.details.RequestDetailsActivity.Companion.mAmberUtils
import com.torvenex.helpme.utils.Resource
import com.torvenex.helpme.utils.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * The body never uses T. code is only handed back to observeRefresh through
 * ObserveRefreshRunnable.
 */
internal class ResourceObserver<T>(val host: RequestDetailsActivity, val code: Int) : Observer<Resource<DataRequestDetails>> {
    override fun onChanged(t: Resource<DataRequestDetails>) {
        when (t.status) {
            Status.SUCCESS -> {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zty{"))
                // The payload is read from host.detailsData, not from t; t only supplies the
                // status that picks the branch.
                val requestdetails = host.detailsData?.value?.data
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ztyz") + requestdetails)
                // This check and the statusCode check below are exact, case-sensitive comparisons.
                // A null requestdetails fails both, since equals on a null String? returns false
                // for a non-null argument.
                if (requestdetails?.success.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007Fw{"), ignoreCase = false)) {
                    // When chatFlag does not match the same value, null included, the host's
                    // chatFlag is set to a different value and _sentlinear is hidden.
                    if (!requestdetails?.chatFlag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007Fw{"), ignoreCase = false)) {
                        host.chatFlag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007F")
                        if (host._sentlinear != null) {
                            host._sentlinear!!.visibility = View.GONE
                        }
                    }
                    val reqlist = requestdetails?.reqlist

                    // Stored on host.otherdetail; the marker loop below reads it from there and
                    // skips the loop when it is null.
                    host.otherdetail = requestdetails?.reqlist?.resCoordList
                    val reqcommentlist = requestdetails?.reqcommentlist
                    val reqstatuslist = requestdetails?.reqstatuslist
                    val requsername: String? = reqlist?.requsername
                    val status = reqlist?.status
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ztyy") + status)
                    if (host.commentUserTxt != null) {
                        host.commentUserTxt!!.text = requsername + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ztyx")
                    }
                    // The map and both lists are cleared before refilling, so each refresh
                    // replaces markers and rows instead of appending to them.
                    host.googleMap!!.clear()
                    host.commonLsist.clear()
                    host.reqstatuslist.clear()
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zty\u007F") + reqcommentlist?.size)
                    if (reqcommentlist != null) {
                        host.commonLsist.addAll(reqcommentlist)
                        host.findViewById<RecyclerView>(R.id.chat_listview).adapter?.notifyDataSetChanged()

                        // Last index, so the list shows its last row: with 3 comments it scrolls
                        // to position 2.
                        val position = host.commonLsist.size - 1
                        if (host.mLayoutManager != null) host.mLayoutManager!!.scrollToPosition(position)

                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zty}") + host.commonLsist.size)
                    }
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zty|") + host.commonLsist.size)
                    if (reqstatuslist != null) {
                        host.reqstatuslist.addAll(reqstatuslist)
                        host.findViewById<RecyclerView>(R.id.info_listview).adapter?.notifyDataSetChanged()
                    }
                    var ownCoord: LatLng? = null
                    ownCoord = LatLng(host.latitude,host.longitude)
                    var lat = reqlist?.mycoord?.lat
                    var longi = reqlist?.mycoord?.longi
                    val pic_url = reqlist?.mycoord?.pic_url
                    // toString on a null gives the text null, so myaddress and mynamepop are never
                    // null after this.
                    host.myaddress = reqlist?.mycoord?.addr.toString()
                    host.mynamepop = reqlist?.mycoord?.name.toString()

                    var myLocale: LatLng
                    // A missing or empty own latitude puts the bounds point at 0.0, 0.0. It also
                    // swaps lat and longi for a fixed value, so the marker call below parses that
                    // value instead of null.
                    if (lat == null || lat.length == 0) {
                        myLocale = LatLng(0.0, 0.0)
                        lat = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")
                        longi = lat
                    } else {
                        // Both values are parsed here: a non-numeric value throws
                        // NumberFormatException, and a null longi with a non-empty lat throws on
                        // !!.
                        myLocale = LatLng(lat!!.toDouble(), longi!!.toDouble())
                    }
                    val builder: LatLngBounds.Builder = LatLngBounds.Builder()

                    // Markers, the camera move and the countdown all run only when mycoord is
                    // present; otherwise the map stays cleared.
                    if (reqlist?.mycoord != null) {
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ztyr"))
                        builder.include(myLocale)
                        val marker = host.googleMap!!.addMarker(
                            host.customeMarker(lat!!.toDouble() , longi!!.toDouble(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + reqlist.mycoord?.name, R.drawable.helpme_my_marker, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + pic_url)
                        )
                        // Tag 505 marks the own marker, while other markers get their index
                        // 0..n-1, so the two kinds stay distinct while there are fewer than 506
                        // other entries.
                        marker!!.tag = 505

                        if (host.otherdetail != null) {
                            for (i in host.otherdetail!!.indices) {
                                var lat = host.otherdetail!![i].lat
                                var longi = host.otherdetail!![i].longi
                                val img = host.otherdetail!![i].pic_url
                                // An entry whose lat equals the given value gets a fixed value for
                                // both lat and longi before parsing, as for the own point above.
                                if (lat.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))) {
                                    lat = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")
                                    longi = lat
                                }
                                // Every entry is added to the bounds, so the camera fit covers all
                                // drawn markers.
                                builder.include(LatLng(lat!!.toDouble(), longi!!.toDouble()))
                                val otherMarker = host.googleMap!!.addMarker(
                                    host.customeMarker(lat!!.toDouble(), longi!!.toDouble(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + host.otherdetail!![i].name, R.drawable.helpme_frd_marker, img)
                                )

                                otherMarker!!.tag = i
                            }
                        }

                        val padding = 50 // offset from edges of the map in pixels
                        // build() requires at least one included point; on this path the own point
                        // added above always supplies it.
                        val cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding)
                        host.googleMap!!.animateCamera(cu)
                        host.googleMap!!.setOnMarkerClickListener(host)

                        // Only this status value sets the interval and starts the countdown.
                        if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwu\u007F"), ignoreCase = false)) {
                            host.DASHBOARD_INTERVEL_TIME = 60000
                            // Levels 0 and 60 and above keep 60000, below 25 gives 180000, and 25
                            // to 59 gives 90000: level 40 yields 90000. mMainactivity must be
                            // non-null here.
                            val battryLevel = RequestDetailsActivity.mMainactivity!!.battryLevel
                            if (battryLevel == 0) {
                                host.DASHBOARD_INTERVEL_TIME = 60000
                            } else if (battryLevel < 25) {
                                host.DASHBOARD_INTERVEL_TIME = 60000 * 3
                            } else if (battryLevel < 60) {
                                host.DASHBOARD_INTERVEL_TIME = 60000 + (60000 / 2)
                            }
                            host.startCountdown()
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ztz{") + host.commonLsist.size)
                        }
                    }
                } else if (requestdetails?.statusCode.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzru"), ignoreCase = false)) {
                    host.setupRefresh()
                    Handler().postDelayed(ObserveRefreshRunnable(this), 5000)
                }
                // Runs for every SUCCESS, whichever branch above was taken, re-enabling the
                // control that RefreshClickListener disabled.
                if (host._refreshlinear != null) host._refreshlinear!!.isEnabled = true
                if (host.mProgressHUD != null) {
                    if (host.mProgressHUD != null && host.mProgressHUD!!.isShowing) {
                        host.mProgressHUD!!.dismiss()
                    }
                }
            }
            // Nothing changes while loading, so the HUD and the disabled control stay as they are.
            Status.PROGRESS -> {
            }
            // A failure ends the load like a success does, dismissing the HUD and re-enabling
            // refresh, and also shows a short toast.
            Status.FAIL -> {
                if (host.mProgressHUD != null) {
                    if (host.mProgressHUD != null && host.mProgressHUD!!.isShowing) {
                        host.mProgressHUD!!.dismiss()
                    }
                }
                Toast.makeText(host.applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ztzz"), Toast.LENGTH_SHORT).show()
                if (host._refreshlinear != null) host._refreshlinear!!.isEnabled = true
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ztzy"))
            }
        }
    }
}
