/*
 * Starts location setup for the widget, stores a callback that copies each reported location into
 * widget.currentLat and widget.currentLong, and then runs the widget's LanguageTask. The request
 * tasks read those two fields and treat 0.0 for both as no position, so this callback is what lets
 * them continue past their wait. LanguageTask starts right after the callback is stored, without
 * waiting for any location to arrive.
 */
package com.renrafen.utils

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

    internal class LocationInitTask(private val widget : AppWidget,
                                    private val context : Context) : Runnable{
        override fun run() {
            widget.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv~}"))
            widget.locationInit(widget.mContext)
            widget.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv~|"))
            // Only assigns the widget's mLocationCallback field; nothing here registers it, so it
            // takes effect wherever that field is next used.
            widget.mLocationCallback = object : LocationCallback() {

                override fun onLocationResult(locationResult: LocationResult?) {
                    widget.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv~\u007F") + locationResult?.locations?.size)

                    // The log line above tolerates a null result through safe calls, but this loop
                    // needs a non-null one; with several locations, the last one in the list is
                    // what stays in the fields.
                    for (i in locationResult!!.locations) {
                        widget.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv~~"))
                        widget.currentLat = i.latitude
                        widget.currentLong = i.longitude

                        // The cast throws if the service under this name is missing or is not a
                        // LocationManager.
                        var manager = context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007F{")) as LocationManager
                        val isEnabled = manager.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))

                        if(isEnabled) {
                            widget.currentLat = i.latitude
                            widget.currentLong = i.longitude
                        }
                    }
                }
            }
            // Runs immediately after the callback is stored, so a location may not have arrived
            // yet when LanguageTask starts.
            widget.LanguageTask(context).execute()
        }
    }
