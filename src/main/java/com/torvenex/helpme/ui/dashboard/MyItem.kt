/*
 * Represents one marker for the Maps utility clustering library. The clusterer places and labels
 * the marker through getPosition, getTitle and getSnippet, while the public string flags carry
 * extra per-marker values for other code to read. The position is set once in either constructor
 * and cannot change afterwards. Title, snippet and car name can be replaced later through their
 * setters.
 */
package com.torvenex.helpme.ui.dashboard

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class MyItem : ClusterItem {
    private val mPosition: LatLng
    private var mTitle: String? = null
    private var mSnippet: String? = null
    private var micon: BitmapDescriptor? = null


    var mauth_token: String? = null
    var parkingFlag: String? = null
    var mCarName: String? = null
    var teleCutStatus: String? = null
    var unitNotUpdating: String? = null
    var idleFlag: String? = null
    var lowGSM: String? = null
    var deviceShareFLag: String? = null

    /**
     * Sets only the position; title, snippet, icon and every flag stay null until assigned.
     */
    constructor(lat: Double, lng: Double) {
        mPosition = LatLng(lat, lng)
    }

    /**
     * Copies each argument into its field, so an item built here starts with no null fields.
     */
    constructor(
        lat: Double, lng: Double, title: String,
        snippet: String,
        icon: BitmapDescriptor,
        auth_token: String,
        parkingFlag: String,
        mCarName: String,
        teleCutStatus: String,
        unitNotUpdating: String,
        idleFlag: String,
        lowGSM: String,
        deviceShareFLag: String
    ) {
        mPosition = LatLng(lat, lng)
        mTitle = title
        mSnippet = snippet
        micon = icon
        mauth_token = auth_token
        this.parkingFlag = parkingFlag
        this.mCarName = mCarName
        this.teleCutStatus = teleCutStatus
        this.unitNotUpdating = unitNotUpdating
        this.idleFlag = idleFlag
        this.lowGSM = lowGSM
        this.deviceShareFLag = deviceShareFLag
    }

    fun setCarName(car_name: String){
        mCarName = car_name
    }

    fun setTitle(title: String) {
        mTitle = title
    }

    fun getCarName() : String? {
        return mCarName
    }

    fun setIcon(icon: BitmapDescriptor?) {
    }

    fun setSnippet(snippet: String) {
        mSnippet = snippet
    }
    /**
     * The clusterer reads this to place the marker and to group nearby items.
     */
    override fun getPosition(): LatLng {
        return mPosition
    }

    override fun getTitle(): String? {
        return mTitle
    }

    override fun getSnippet(): String? {
        return mSnippet
    }
}
