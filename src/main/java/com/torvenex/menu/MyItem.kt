/*
 * Holds one marker's data for the Google Maps clustering library: a LatLng position plus an
 * optional title, snippet, icon, token, parking flag and car name. The full constructor sets every
 * field, while the two-argument one sets only the position and leaves the rest null. The
 * clustering getters do not read the fields directly; they return the result of
 * hpb7dh3t8o0el8d7ichbts71rt.g93f8kkg5keqtbnqnt68j4kphm, called with this item and a key string,
 * cast to the expected type.
 */
package com.torvenex.menu

import com.torvenex.hpb7dh3t8o0el8d7ichbts71rt
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class MyItem : ClusterItem {
    private var mTitle: String?
    private var mSnippet: String?
    private val mPosition: LatLng
    private var micon: com.google.android.gms.maps.model.BitmapDescriptor?
    private var mauth_token: String?
    var parkingFlag: String? = null
        get() = hpb7dh3t8o0el8d7ichbts71rt.g93f8kkg5keqtbnqnt68j4kphm(this, "~xv~~") as String?
    private var mCarName:String ?=null
    val carName : String?
        get() = hpb7dh3t8o0el8d7ichbts71rt.g93f8kkg5keqtbnqnt68j4kphm(this, "~xv~~") as String?

    constructor(lat :Double, lng: Double, title: String, snippet: String, icon: BitmapDescriptor, auth_token: String, parkingFlag:String, mCarName:String) {
        mPosition = LatLng(lat, lng)
        mTitle = title
        mSnippet = snippet
        micon = icon
        mauth_token = auth_token
        this.parkingFlag = parkingFlag
        this.mCarName = mCarName
    }

    constructor(lat: Double, lng: Double) {
        mPosition = LatLng(lat, lng)
        mTitle = null
        mSnippet = null
        micon = null
        mauth_token = null
        this.parkingFlag = null
        this.mCarName = null
    }

    /**
     * The cast to non-null LatLng throws if the delegated call returns null or another type.
     */
    override fun getPosition(): LatLng {
        return hpb7dh3t8o0el8d7ichbts71rt.g93f8kkg5keqtbnqnt68j4kphm(this, "~xv~}") as LatLng
    }

    override fun getTitle(): String? {
        return hpb7dh3t8o0el8d7ichbts71rt.g93f8kkg5keqtbnqnt68j4kphm(this, "~xv~s") as String?
    }

    override fun getSnippet(): String? {
        return hpb7dh3t8o0el8d7ichbts71rt.g93f8kkg5keqtbnqnt68j4kphm(this, "~xv~|") as String?
    }

    fun setTitle(title: String) {
        mTitle = title
    }

    fun setSnippet(snippet: String) {
        mSnippet = snippet
    }

    fun setCarName(mCarName: String) {
        this.mCarName = mCarName
    }

    fun setIcon(icon: BitmapDescriptor?){
    }
}
