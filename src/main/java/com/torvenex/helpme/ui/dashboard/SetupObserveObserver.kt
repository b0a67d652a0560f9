/*
 * Applies each dashboard result to a DashboardFragment by writing its fields, its shared
 * preferences and its views. A failure closes the progress HUD, and a progress state shows a short
 * toast. A success takes the payload from dashboard.dash and rebuilds the stored user data, the
 * map markers, the service tiles, the request counter and the help and cancel controls. All of
 * this state lives on the fragment; the observer passes itself to the four frame click listeners,
 * which read the fragment back through fragment. A success whose success flag does not match
 * either schedules a re-subscription after a refresh or shows a toast, and either kind of success
 * pass ends by resetting the help text and dismissing the HUD.
 */
package com.torvenex.helpme.ui.dashboard

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.renrafen.utils.MyTextView
import com.torvenex.LogStub
import com.torvenex.R
import com.torvenex.helpme.ui.MainActivity
import com.torvenex.helpme.ui.request.RequestFragment
import com.torvenex.helpme.utils.Resource
import com.torvenex.helpme.utils.Status
import com.torvenex.helpme.utils.Timer_Service
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.squareup.picasso.Picasso
import java.util.HashMap

/**
 * Observes Resource<Data_dashboard> values for one DashboardFragment; code is used only by the
 * retry path, which passes the same value back to setupObserve five seconds after a refresh.
 */
class SetupObserveObserver(
    private val dashboard: DashboardFragment,
    val code: Int
) : Observer<Resource<Data_dashboard>> {
    /** The name the service-tile listeners and the retry runnable read the fragment by. */
    val fragment get() = dashboard

    /**
     * Branches on result.status, but the SUCCESS case reads its payload from dashboard.dash.value
     * rather than from result, so dash must be the LiveData this observer is attached to for the
     * two to agree.
     */
    override fun onChanged(result: Resource<Data_dashboard>) {
        when ( result.status ){

            // A failure only closes the HUD when it exists and is showing; no message is shown and
            // no field or view is reset, so the screen keeps what the last success put there.
            Status.FAIL ->{
                if (dashboard.mProgressHUD != null) {
                    if (dashboard.mProgressHUD != null) {
                        if (dashboard.mProgressHUD!!.isShowing) {
                            dashboard.mProgressHUD!!.dismiss()
                        }
                    }
                }
            }

            Status.PROGRESS ->{
                // Each PROGRESS emission shows a short toast with a fixed string from
                // ic901dmpd6mavaekekqhjnmqm7 and leaves the HUD as it is.
                Toast.makeText(
                    dashboard.activity,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "}zzxz"
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }

            Status.SUCCESS ->{
                // Both values are null when dash.value or its data is null, and the safe calls
                // before the success check let that case reach the comparison without throwing.
                val response = dashboard.dash.value?.data
                val sucess = dashboard.dash.value?.data?.success

                (dashboard.activity as MainActivity).batteryLevel()

                // myphoto and LocationStatus are written before success is checked, so even a
                // rejected response updates them; with a null pic_url, Kotlin string concatenation
                // appends the text "null" after the prefix.
                dashboard.myphoto = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                    "}z{"
                )+response?.pic_url
                dashboard.LocationStatus = response?.locationStatus
                // commit writes synchronously and its Boolean result is ignored; with a null
                // sharePref the safe calls skip the whole write.
                val edit = dashboard.sharePref?.edit()
                edit?.putString(dashboard.mAmberUtils.HELPME_USERPICURL,dashboard.myphoto)
                edit?.putString(dashboard.mAmberUtils.HELPME_LOCATIONPERMISSION, dashboard.LocationStatus)
                edit?.commit()

                dashboard.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                    "ussy"
                ).toString(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                    "}zz}x"
                ).toString() + dashboard.dash.value?.data.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                    "}zz}\u007f"
                ) + dashboard.dash.value?.data + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                    "}zz}~"
                ) + dashboard.dash.value + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                    "}zz}}"
                ) + dashboard.dash.value?.data?.statusCode
                )

                // The rest of this block, down to the frame listeners, runs only when success
                // equals the string returned for this argument; the push-flag, login-key, mapping
                // and poke checks below pass the same argument, so they all compare against one
                // value.
                if (sucess == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "u\u007fw{"
                    ) ) {

                    // Only the stored HELPME_PUSHFLAG preference is changed here; helpme_PushFlag
                    // on the fragment keeps its value, so this write repeats on each matching
                    // success until something else updates that field.
                    if (dashboard.helpme_PushFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "u\u007fw{"
                        ) ) {
                        val editor = dashboard.sharePref?.edit()
                        editor?.putString(dashboard.mAmberUtils.HELPME_PUSHFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "uyr\u007f"
                        ))
                        editor?.commit()
                    }

                    // Login keys are stored only when loginKeyFlag matches; otherwise the KENOFEND
                    // and KENOFEND_SHR values already in preferences stay in place.
                    if (response?.loginKeyFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "u\u007fw{"
                        )) {
                        val editor = dashboard.sharePref?.edit()
                        editor?.putString(dashboard.mAmberUtils.KENOFEND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "}z{"
                        ) + response?.loginKeyAuth )
                        editor?.putString(dashboard.mAmberUtils.KENOFEND_SHR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "}z{"
                        )+response?.loginKeyRefs)
                        editor?.commit()
                    }

                    // Sets the static AmberUtils.M_BAMBER_KEN from the KENOFEND entry in
                    // dashboard.settings, after the commit above has finished; when the key is
                    // absent, the default passed to getString is used.
                    AmberUtils.M_BAMBER_KEN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "}z{"
                    )+dashboard.settings?.getString(dashboard.mAmberUtils.KENOFEND,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "}z{"
                    ))
                    // From here on, a success response must carry a non-null serviceList and a
                    // def_serviceList with at least one element; each !! throws
                    // NullPointerException on a null value.
                    val serList: java.util.ArrayList<Data_service> = response!!.serviceList!!

                    // The tile loop and the single-service check both use this size, captured
                    // before moreserData can be extended below.
                    val ser_Size = serList.size
                    val dfSer_List = response!!.def_serviceList;
                    // These are stored on the fragment because later steps in this method read
                    // them back from there: map_DetailsData picks the map branch and
                    // mRequestMapping the warning image.
                    dashboard.moreserData = response!!.moreserviceList
                    dashboard.map_DetailsData = response!!.mapDetails
                    dashboard.mRequestMapping = response!!.mapping
                    val ses_userToken = response!!.userToken
                    val ses_userName = response!!.username
                    // Writes under the same picture key as above, so the raw pic_url committed
                    // here replaces the prefixed value committed earlier.
                    val editor = dashboard.sharePref?.edit()
                    editor?.putString(dashboard.mAmberUtils.HELPME_USERTOKEN, ses_userToken)
                    editor?.putString(dashboard.mAmberUtils.HELPME_USERNAME, ses_userName)
                    editor?.putString(dashboard.mAmberUtils.HELPME_USERPICURL, response!!.pic_url)
                    editor?.commit()


                    // Each value gets the same prefix; User_fullName becomes the title of the
                    // user's own marker below.
                    dashboard.User_fullName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "}z{"
                    ) + response!!.username
                    dashboard.User_fullAddr = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "}z{"
                    ) + response!!.locAddrd
                    dashboard.myphoto = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "}z{"
                    ) + response!!.pic_url

                    dashboard.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "~~vz"
                    ).toString(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "}zz}|"
                    ).toString() + dashboard.myphoto
                    )


                    // The warning image is shown only when mapping matches and the
                    // personal-permission preference equals the default passed for it, which holds
                    // when the key is absent or was saved with that same value; every other case
                    // hides it.
                    if (dashboard.mRequestMapping == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "u\u007fw{"
                        )) {

                        if (dashboard.settings?.getString(dashboard.mAmberUtils.HELPME_PERSONALPERMISSION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                "}~u"
                            )) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                "}~u"
                            )) {
                            dashboard.warningImg?.visibility = View.VISIBLE
                        } else {
                            dashboard.warningImg?.visibility = View.GONE
                        }
                    } else {
                       dashboard.warningImg?.visibility = View.GONE
                    }
                    // Clearing phonelist and all markers first keeps repeated success emissions
                    // from piling up duplicate phone entries and markers.
                    dashboard.phonelist.clear()
                    dashboard.googleMap?.clear()

                    // With at least one map detail, element 0 supplies both the user's coordinates
                    // (mycoord) and the list of other people (resCoordList); further elements are
                    // not read.
                    if (dashboard.map_DetailsData!!.size > 0) {
                        val myArray =
                            dashboard.map_DetailsData!!.get(0)

                        var coOrd_Lat = myArray.mycoord!!.lat
                        var coOrd_Lng = myArray.mycoord!!.longi
                        // The user's marker then uses mycoord.pic_url instead of the prefixed URL
                        // built above.
                        dashboard.myphoto = myArray.mycoord!!.pic_url
                        // Every marker position goes into this builder so that a single camera
                        // animation can show them all.
                        val builder = LatLngBounds.Builder()
                        // resArray is stored on the fragment; the Timer_Service check further down
                        // reads its size, and the fallback branch leaves it unchanged.
                        dashboard.resArray = dashboard.map_DetailsData!!.get(0).resCoordList
                        for (i in dashboard.resArray!!.indices) {

                            var coOrd1_Lat = dashboard.resArray!!
                                .get(i).lat
                            var coOrd1_Lng = dashboard.resArray!!.get(i)
                                .longi
                            var resName = dashboard.resArray!!.get(i).name
                            var resPhone = dashboard.resArray!!.get(i).phone
                            val resPhoto = dashboard.resArray!!.get(
                                i
                            ).pic_url
                            dashboard.mAmberUtils.Logcats(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                    "~~vz"
                                ),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                    "}zz}s"
                                ).toString() + resPhoto
                            )
                            // One phoneData(phone, name) is added per resArray entry, in the same
                            // order, so a position in phonelist matches the marker tag i set
                            // below.
                            dashboard.phonelist!!.add(
                                DashboardFragment.phoneData(
                                    resPhone,
                                    resName
                                )
                            )
                            if (coOrd1_Lat.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))) {
                                coOrd1_Lat = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                    "{rrz"
                                )
                                coOrd1_Lng = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                    "{rrz"
                                )
                            }
                            builder.include(
                                LatLng(
                                    coOrd1_Lat.toDouble(),
                                    coOrd1_Lng.toDouble()
                                )
                            )
                            // customeMarker builds the options from the parsed position, the
                            // prefixed name, the friend drawable and resPhoto; googleMap!!
                            // requires the map to be ready before a success arrives.
                            val markerH = dashboard.googleMap!!.addMarker(
                                dashboard.customeMarker(
                                    coOrd1_Lat.toDouble(),
                                    coOrd1_Lng.toDouble(),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                        "}z{"
                                    ) + resName,
                                    R.drawable.helpme_frd_marker,
                                    resPhoto
                                )
                            )
                            // The tag is the index into resArray and phonelist; the user's own
                            // markers use 504 and 505, which stay distinct from the indices while
                            // the list has at most 504 entries.
                            markerH.tag = i
                            dashboard.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz").toString(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zz}r").toString()+i)
                        }

                        // The same substitution is applied to the user's own coordinates;
                        // coOrd_Lat!! requires mycoord.lat to be present.
                        if (coOrd_Lat!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))){
                            coOrd_Lat = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")
                            coOrd_Lng = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz")
                        }

                        // Including the user's point means the bounds hold at least one point even
                        // when resCoordList is empty, which LatLngBounds.Builder.build needs.
                        builder.include(LatLng(coOrd_Lat.toDouble(), coOrd_Lng.toDouble()))


                        // dashboard.myphoto!! requires mycoord.pic_url to be non-null, since
                        // myphoto was set from it above.
                        val marker1 = dashboard.googleMap!!.addMarker(
                            dashboard.customeMarker(
                                coOrd_Lat.toDouble(),
                                coOrd_Lng.toDouble(),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                    "}z{"
                                ) + dashboard.User_fullName,
                                R.drawable.helpme_my_marker,
                                dashboard.myphoto!!
                            )
                        )
                        dashboard.mAmberUtils.Logcats( q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "~~vz"
                        ).toString(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "}zz~{"
                        ).toString())
                        // 505 tags the user's marker in this branch; the fallback branch uses 504.
                        marker1.setTag(505)
                        val bounds = builder.build()
                        // newLatLngBounds fits the collected points with 100 pixels of padding on
                        // each side, and animateCamera moves there smoothly instead of jumping.
                        val cu = CameraUpdateFactory.newLatLngBounds(bounds, 100)
                        dashboard.googleMap!!.animateCamera(cu)

                    } else {
                        dashboard.googleMap!!.clear()
                        val builder = LatLngBounds.Builder()
                        builder.include(
                            LatLng(
                                (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + dashboard.sharePref?.getString(dashboard.mAmberUtils.HELPME_USER_CURRENT_LAT,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"))).toDouble(),
                                (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + dashboard.sharePref?.getString(dashboard.mAmberUtils.HELPME_USER_CURRENT_LNG,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"))).toDouble()
                            )
                        )
                        val bounds = builder.build()
                        dashboard.mAmberUtils.Logcats( q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "~~vz"
                        ).toString(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "}zz~z"
                        ).toString() +  dashboard.myphoto
                        )
                        val markerF = dashboard.googleMap!!.addMarker(
                            dashboard.customeMarker(

                                (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + dashboard.sharePref?.getString(dashboard.mAmberUtils.HELPME_USER_CURRENT_LAT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"))).toDouble(),
                                (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + dashboard.sharePref?.getString(dashboard.mAmberUtils.HELPME_USER_CURRENT_LNG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"))).toDouble(),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                    "}z{"
                                ) + dashboard.User_fullName,
                                R.drawable.helpme_my_marker,
                                dashboard.myphoto!!
                            )
                        )
                        // 504 tags the user's marker in this fallback; no other markers are added
                        // here, and phonelist stays empty after the clear above.
                        markerF.setTag(504)
                        dashboard.mAmberUtils.Logcats( q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "~~vz"
                        ).toString(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "}zz~y"
                        ).toString()
                        )
                        val cu = CameraUpdateFactory.newLatLngBounds(bounds, 100)
                        dashboard.googleMap!!.animateCamera(cu)

                    }

                    // The fragment is set as the marker click listener, so it can read the tags
                    // set above from the clicked marker; setting it on each success replaces the
                    // previous listener.
                    dashboard.googleMap!!.setOnMarkerClickListener(dashboard)

                    // A null or empty moreserData hides the grid.
                    if (dashboard.moreserData.isNullOrEmpty()) {
                        dashboard.morelinear?.visibility = View.GONE
                    } else {
                        dashboard.morelinear?.visibility = View.VISIBLE
                        // The adapter is created only while the fragment has an activity; when
                        // activity is null, adapteG is null and the grid's adapter is set to null.
                        val adapteG = dashboard.activity?.let {
                            DashboardFragment.gridAdapte(
                                it,
                                dashboard.moreserData!!,
                                dashboard.dashInstance,
                                dashboard.mAmberUtils,
                                dashboard.sharePref
                            )
                        }
                        dashboard.serviceGrid?.adapter = adapteG
                    }

                    // mContactCount is kept as text and decides the help and cancel controls
                    // further down.
                    dashboard.mContactCount = dashboard.dash.value?.data?.contactCount
                    dashboard.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "}zz~x"
                    ) + dashboard.mContactCount)

                    dashboard.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "}zz~\u007f"
                    ) + dashboard.PokeFLAG)
                    // PokeFLAG, requestFlag, FaqLink and PolicyLink are copied to the fragment;
                    // FaqLink and PolicyLink are also persisted further down.
                    dashboard.PokeFLAG = response!!.pockFlag
                    dashboard.requestFlag = response!!.requestFlag
                    dashboard.FaqLink = response!!.faqLink
                    dashboard.PolicyLink = response!!.policyLink
                    dashboard.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "}zz~~"
                    ) + dashboard.PokeFLAG)
                    // The poke text is enabled, with a black label on the cancel background, only
                    // when pockFlag matches; any other value, null included, disables it with a
                    // white label on the disabled background.
                    if (response!!.pockFlag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "u\u007fw{"
                        ) )) {
                        dashboard._poke_txt?.isEnabled =true
                        dashboard._poke_txt?.isClickable =true
                        dashboard._poke_txt!!.setBackgroundResource(R.drawable.helpme_cancel_bg)
                        dashboard.activity?.getResources()?.getColor(R.color.black)?.let {
                            dashboard._poke_txt?.setTextColor(
                                it
                            )
                        }
                    }else{
                        dashboard._poke_txt!!.setBackgroundResource(R.drawable.helpme_cancel_disable_bg)
                        dashboard._poke_txt?.isEnabled =false
                        dashboard._poke_txt?.isClickable =false
                        dashboard.activity?.getResources()?.getColor(R.color.white)?.let {
                            dashboard._poke_txt?.setTextColor(
                                it
                            )
                        }
                    }


                    // All four frames are hidden first, and the tile loop then shows some of them
                    // depending on how many services there are.
                    dashboard._top_f?.visibility = View.INVISIBLE
                    dashboard._bottom_f?.visibility = View.INVISIBLE
                    dashboard._left_f?.visibility = View.INVISIBLE
                    dashboard._right_f?.visibility = View.INVISIBLE

                    // With exactly one service and an empty, non-null moreserData, the service
                    // list is copied into moreserData; a null moreserData has no size, so the copy
                    // is skipped.
                    if (ser_Size == 1) {
                        if (dashboard.moreserData?.size == 0) dashboard.moreserData?.addAll(serList)
                    }


                    // The loop visits every service, but the when handles only indices 0 to 3, and
                    // the highest index reached decides the frames. Example: 1 service shows no
                    // frames, 2 show left and right, 3 add top, and 4 or more show all four.
                    for (i in 0..ser_Size - 1) {
                        val serType = serList.get(
                            i
                        ).serviceType
                        var serName = serList.get(i).displayName
                        val serImg = serList.get(
                            i
                        ).image

                        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "}zz~}"
                        ) + serType + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "~zq}"
                        ) + serName)

                        // Index 0 fills the gaurdTxt tile, 1 recovery, 2 medical and 3 fire. Each
                        // text view gets its index as its tag; serImg!! requires a non-null image,
                        // and Picasso loads only a non-empty URL.
                        when (i) {
                            0 -> {
                                dashboard.gaurdTxt?.text = serName
                                dashboard.gaurdTxt?.tag = i
                                if (serImg!!.isNotEmpty()) {
                                    Picasso.get().load(serImg).into(dashboard.gaurdImg)
                                }
                            }
                            1 -> {
                                dashboard.recoveryTxt?.text = serName
                                dashboard.recoveryTxt?.tag = i
                                if (serImg!!.isNotEmpty()) {
                                    Picasso.get().load(serImg).into(dashboard.recoveryImg)
                                }

                                // Reaching index 1 means there are at least two services, so the
                                // left and right frames become visible.
                                dashboard._top_f?.visibility = View.INVISIBLE
                                dashboard._bottom_f?.visibility = View.INVISIBLE
                                dashboard._left_f?.visibility = View.VISIBLE
                                dashboard._right_f?.visibility = View.VISIBLE
                            }
                            2 -> {
                                dashboard.medicalTxt?.text = serName
                                dashboard.medicalTxt?.tag = i
                                if (serImg!!.isNotEmpty()) {
                                    Picasso.get().load(serImg).into(dashboard.medicalImg)
                                }
                                dashboard._top_f?.visibility = View.VISIBLE
                                dashboard._bottom_f?.visibility = View.INVISIBLE
                                dashboard._left_f?.visibility = View.VISIBLE
                                dashboard._right_f?.visibility = View.VISIBLE
                            }
                            3 -> {
                                dashboard.fireTxt?.text = serName
                                dashboard.fireTxt?.tag = i

                                if (serImg!!.isNotEmpty()) {
                                    Picasso.get().load(serImg).into(dashboard.fireImg)
                                }

                                dashboard._top_f?.visibility = View.VISIBLE
                                dashboard._bottom_f?.visibility = View.VISIBLE
                                dashboard._left_f?.visibility = View.VISIBLE
                                dashboard._right_f?.visibility = View.VISIBLE
                            }
                        }
                    }




                   // The first default service supplies hel_service, hel_serviceId and
                   // helpActFlag; dfSer_List!! and get(0) require a non-null, non-empty default
                   // list.
                   dashboard. hel_service = dfSer_List!!.get(0).serviceType
                    dashboard.hel_serviceId = dfSer_List!!.get(0).serviceId
                    // The default service id and type and both links are persisted behind the
                    // prefix string, so a null value is stored as the text "null" after it.
                    val serviceEditor = dashboard.sharePref?.edit()
                    serviceEditor?.putString(
                        dashboard.mAmberUtils.HELPME_DEFAULTSERVICE_ID,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                                + dashboard.hel_serviceId
                    )
                    serviceEditor?.putString(
                        dashboard.mAmberUtils.HELPME_DEFAULTSERVICE_TYPE,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                                + dashboard.hel_service
                    )
                    serviceEditor?.putString(
                        dashboard.mAmberUtils.HELPME_FAQ_LINK,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+dashboard.FaqLink
                    )
                    serviceEditor?.putString(
                        dashboard.mAmberUtils.HELPME_POLICY_LINK,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+dashboard.PolicyLink
                    )
                    serviceEditor?.commit()
                    // help_txt carries the default service type, prefixed, as its tag.
                    dashboard.help_txt?.tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "}z{"
                    ) + dashboard.hel_service
                    dashboard.helpActFlag = dfSer_List!!.get(0).activeFlag

                    dashboard.activity?.getResources()?.getColor(R.color.black)?.let {
                        dashboard.help_txt?.setTextColor(
                            it
                        )
                    }
                    // The help button is first given its idle look, black text on the white
                    // circle, and the request strip is hidden; a mapped request later switches it
                    // to the red look.
                    dashboard.help_txt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "ussu"
                    )
                    dashboard.help_Img?.setImageResource(R.drawable.white_circle)

                    dashboard.activity?.getResources()?.getColor(R.color.black)?.let {
                        dashboard.help_txt?.setTextColor(
                            it
                        )
                    }
                    dashboard.help_Img?.setImageResource(R.drawable.white_circle)

                    dashboard.strip_linear?.visibility = View.GONE
                    // tripId and reqId are reset before the contact-count checks, and only the
                    // mapped-request branch fills them from the response again.
                    dashboard.tripId = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "}z{"
                    )
                    dashboard.reqId = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "}z{"
                    )
                    dashboard.locationAddresname =
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "}z{"
                        ) + response!!.locAddrd
                    // The open-request count is kept as text, and the counter starts hidden; it is
                    // shown only for a count other than zero.
                    val in_Progress_Count =
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "}z{"
                        ) + response!!.openRequestcount
                    dashboard._requestcounttxt?.visibility = View.GONE

                    // toInt parses the whole prefixed string, so it must be integer text. Example:
                    // 1 uses one suffix string and 3 another, both showing the counter, while 0
                    // sets the fixed text and leaves it hidden. An empty string goes to the else
                    // branch, which does the same as 0.
                    if (in_Progress_Count!!.isNotEmpty()) {
                        if ((in_Progress_Count!!.toInt() == 0)) {
                           dashboard. _requestcounttxt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                "}z{"
                            )
                        } else if ((in_Progress_Count!!.toInt() == 1)) {
                            dashboard._requestcounttxt?.text =  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                "}zz~|"
                            ) + in_Progress_Count + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                "}zz~s"
                            )
                            dashboard._requestcounttxt?.visibility = View.VISIBLE
                        } else {
                           dashboard. _requestcounttxt?.text =  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                "}zz~|"
                            ) + in_Progress_Count + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                "}zz~r"
                            )
                            dashboard._requestcounttxt?.visibility = View.VISIBLE
                        }
                    }else {
                        dashboard. _requestcounttxt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "}z{"
                        )
                    }



                    // mContactCount is first compared with a fixed string; a match shows the
                    // cancel frame with a fixed label and keeps the help button idle. Otherwise
                    // the count is parsed: 0 gives the same result, and any other number enables
                    // help.
                    if (dashboard.mContactCount == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "}z{"
                        )) {
                        dashboard._cancel_frame?.visibility = View.VISIBLE
                        dashboard._cancel_Txt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "}zuz~"
                        )
                        dashboard.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "}zz\u007f{"
                        ))

                        dashboard.help_txt?.text =  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "ussu"
                        )
                        dashboard.help_Img?.setImageResource(R.drawable.white_circle)


                        dashboard.activity?.getResources()?.getColor(R.color.black)?.let {
                            dashboard.help_txt?.setTextColor(
                                it
                            )
                        }


                    } else {
                        dashboard.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "}zz\u007fz"
                        ))
                        // A null mContactCount makes this comparison null == 0, which is false, so
                        // control falls through to enabling help.
                        if ((dashboard.mContactCount?.toInt() == 0)) {
                            dashboard._cancel_frame?.visibility = View.VISIBLE
                            dashboard._cancel_Txt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                "}zuz~"
                            )
                            dashboard.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                "}zz\u007fy"
                            ))


                            dashboard.help_txt?.text =  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                "ussu"
                            )
                            dashboard.help_Img?.setImageResource(R.drawable.white_circle)

                            dashboard.activity?.getResources()?.getColor(R.color.black)?.let {
                                dashboard.help_txt?.setTextColor(
                                    it
                                )
                            }

                        } else {
                            // Help is enabled and the cancel frame hidden while keeping its layout
                            // space (INVISIBLE); response.mapping then chooses between the
                            // active-request look and the idle one.
                            dashboard.help_txt?.setEnabled(true);
                            dashboard.enableHelpBtn()
                            dashboard._cancel_frame?.visibility = View.INVISIBLE
                            dashboard._cancel_Txt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                "}{s}}"
                            )

                            dashboard.mAmberUtils.Logcats(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                    "}zz\u007fx"
                                ).toString() + response!!.mapping)
                            // mapping!! requires a non-null mapping. On a match the request strip
                            // replaces the poke-again row, the help button turns red, and
                            // init_Txt, the address and the time show message3, the address and
                            // the formatted lastReqTime.
                            if (response!!.mapping!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                    "u\u007fw{"
                                ))) {

                                dashboard.mAmberUtils.Logcats(
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                        "~~vz"
                                    ),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                        "}zz\u007f\u007f"
                                    ).toString() + response!!.mapping
                                )
                                dashboard.strip_linear?.visibility = View.VISIBLE
                                dashboard.poke_again_linear?.visibility = View.GONE
                                dashboard.help_txt?.text =  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                    "ussu"
                                )
                                dashboard.activity?.getResources()?.getColor(R.color.white)?.let {
                                    dashboard.help_txt?.setTextColor(
                                        it
                                    )
                                }
                                dashboard.help_Img?.setImageResource(R.drawable.red_circle)
                                // requireView throws IllegalStateException when the fragment has
                                // no view, so this path needs the view to exist.
                                dashboard.requireView().findViewById<MyTextView>(R.id.init_Txt)
                                    .setText(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                            "}z{"
                                        ) + response!!.message3
                                    )
                               dashboard._address?.text =
                                    response!!.message3 + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                        "}zz\u007f~"
                                    ) + response!!.locAddrd
                               dashboard._time?.text =
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                        "}z{"
                                    ) +
                                            dashboard.mAmberUtils.convertion_date_inc_date_MMM_Remarks(
                                                response!!.lastReqTime
                                            )
                               // reqId and tripId are restored from the response so the
                               // Timer_Service setup below can store the current request id.
                               dashboard.reqId = response!!.reqId
                               dashboard.tripId = response!!.tripId
                                // Refresh interval in milliseconds, chosen by battery level.
                                // Example: 0 gives 60000, 10 gives 180000, 40 gives 90000 (1.5 ×
                                // 60000 converted with toLong), and 60 or more keeps the 60000 set
                                // here.
                                dashboard.DASHBOARD_INTERVEL_TIME = 1 * 60000L

                                // mMainactivity!! must be set; battryLevel is read after
                                // batteryLevel() was called on the activity at the start of the
                                // success case.
                                var battLevel = dashboard.mMainactivity!!.battryLevel
                                dashboard.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                    "}zz\u007f}"
                                ).toString() + battLevel)
                                if (battLevel == 0) {
                                    dashboard.DASHBOARD_INTERVEL_TIME = 1 * 60000L
                                } else if (battLevel < 25) {
                                    dashboard.DASHBOARD_INTERVEL_TIME = 3 * 60000L
                                } else if (battLevel < 60) {
                                    dashboard.DASHBOARD_INTERVEL_TIME = (1.5 * 60000L).toLong()
                                }
                                // dashboardTimerStart is called only after DASHBOARD_INTERVEL_TIME
                                // has been assigned for this pass.
                                dashboard.dashboardTimerStart()
                                // Timer_Service is started only when resArray has entries and
                                // isServiceRunning reports that it is not already running; the
                                // current request id and a fixed status string are committed under
                                // RequestFragment.mAmberUtils keys before startService is called.
                                if (dashboard.resArray!!.size > 0) {
                                    if (!dashboard.mMainactivity!!.isServiceRunning(Timer_Service::class.java.name)) {
                                        val edit = dashboard.sharePref?.edit()
                                        edit?.putString(
                                            RequestFragment.mAmberUtils.HELPME_CURRENT_REQ_ID,
                                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                                "}z{"
                                            ) + dashboard.reqId
                                        )
                                        edit?.putString(
                                            RequestFragment.mAmberUtils.HELPME_CURRENT_STATUS,
                                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                                "zxq"
                                            )
                                        )
                                        edit?.commit()
                                        (dashboard.activity as MainActivity).startService(
                                            Intent(
                                                dashboard.mMainactivity,
                                                Timer_Service::class.java
                                            )
                                        )
                                    }
                                }
                            } else {
                                // With no mapped request the dashboard timer is cancelled, and the
                                // help button gets the red look with white text.
                                dashboard.dashboardTimerCancel()

                                dashboard.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                    "}zz\u007f|"
                                ).toString() + response!!.mapping)
                                dashboard.help_txt?.text =
                                  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussu")
                                dashboard.help_Img?.setImageResource(R.drawable.red_circle)
                                dashboard.activity?.getResources()?.getColor(R.color.white)?.let {
                                    dashboard.help_txt?.setTextColor(
                                        it
                                    )
                                }
                                dashboard.help_txt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                    "ussu"
                                )
                            }

                        }

                    }

                    // Each success installs fresh listeners on all four frames, hidden ones
                    // included. Each listener receives this observer, from which it reads the
                    // fragment through fragment, and the current serList.
                    dashboard._top_f?.setOnClickListener(
                        dashboard.TopFrameClickListener(
                            this,
                            serList
                        )
                    )
                    dashboard._left_f?.setOnClickListener(
                        dashboard.LeftFrameClickListener(
                            this,
                            serList
                        )
                    )
                    dashboard._right_f?.setOnClickListener(
                        dashboard.RightFrameClickListener(
                            this,
                            serList
                        )
                    )
                    dashboard._bottom_f?.setOnClickListener(
                        dashboard.BottomFrameClickListener(
                           this,
                            serList
                        )
                    )
                } else {

                    // When success does not match, a statusCode equal to the fixed code calls
                    // setupRefresh and then, 5000 ms later, setupObserve(code); any other code
                    // shows a toast.
                    if ( dashboard.dash.value?.data?.statusCode == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "uzru"
                        )) {
                       dashboard. setupRefresh()
                        // Handler() binds to the current thread's Looper; LiveData calls onChanged
                        // on the main thread, so the delayed setupObserve runs there too.
                        Handler().postDelayed({

                          dashboard. setupObserve(code)

                        }, 5000)
                    } else {
                        Toast.makeText(
                            dashboard.activity,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                "}zz\u007fs"
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // This tail runs after either branch of the success check: the help text is reset,
                // the txthelpme label is shown and the HUD is dismissed if it is showing.
                dashboard.mAmberUtils.Logcats( q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                    "}zz\u007fr"
                ).toString())
                dashboard.help_txt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussu")
                // This also uses requireView, so the fragment's view must exist here whether or
                // not success matched.
                val helpme_loaderTxt =
                    dashboard.requireView().findViewById<TextView>(R.id.txthelpme)
                helpme_loaderTxt.visibility = View.VISIBLE
                if (dashboard.mProgressHUD != null) {
                    if (dashboard.mProgressHUD!!.isShowing) {
                        dashboard.mProgressHUD!!.dismiss()
                    }
                }
            }

            else -> {
            }
        }
    }
}

/** The names DashboardFragment and the tile listeners use for this observer. */
typealias DashboardObserver = SetupObserveObserver
/**
 * Both aliases name the same class, so constructing either creates a SetupObserveObserver.
 */
typealias SetupObserveCallback = SetupObserveObserver
