/*
 * Runs a help request once the widget has a position. When both coordinates are 0.0, it starts
 * location setup, switches the widget to its loading layout, checks again after 2000 ms, and then
 * either reports an error or runs HelpMeLogin with HELPME_NOTIFY. The coordinates come from
 * widget.currentLat and widget.currentLong, which the callback built in LocationInitTask writes.
 */
package com.renrafen.utils

import android.content.Context
import android.os.Handler
import android.view.View
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

    internal class HelpMeTask(private val widget : AppWidget,
                              private val context : Context) : Runnable{
        /**
         * Must be called on a thread that has a Looper, because the no-arg Handler below posts to
         * the calling thread's Looper.
         */
        override fun run() {
            // Both coordinates equal to 0.0 counts as no position yet; any other pair, even one
            // with a single axis at 0.0, counts as a fix and goes straight to the request.
            if(widget.currentLat == 0.0 && widget.currentLong == 0.0){

                widget.locationInit(widget.mContext)

                // Hides the items, collapses the content and shows the loading panel with its
                // text; these calls change only widget.remoteViews, and nothing here sends them to
                // the widget host.
                widget.remoteViews.setViewVisibility(R.id.item_linear, View.INVISIBLE)
                widget.remoteViews.setViewVisibility(R.id.content_linear, View.GONE)
                widget.remoteViews.setViewVisibility(R.id.loading_linear, View.VISIBLE)
                widget.remoteViews.setTextViewText(R.id.loading_txt,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zvt}"))

                // Check again once the location request has had time to answer
                Handler().postDelayed({
                    // This is the single recheck, with no retry after it: if the fields are still
                    // empty, ERROR_STAGE_ONE plus a suffix goes to getResult and the request is
                    // dropped.
                    if(widget.currentLat == 0.0 && widget.currentLong == 0.0) {
                        widget.getResult(widget.ERROR_STAGE_ONE + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007Fszs"), widget.mContext)
                    }

                    else{

                        widget.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007Fpts") + widget.mAmberUtils.HELPME_NOTIFY)
                        widget.HelpMeLogin(context).execute(widget.mAmberUtils.HELPME_NOTIFY)

                    }
                },2000)

            }

            else{

                // A fix is already known, so the request is logged and run at once without the
                // 2000 ms wait.
                widget.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007Fp|~") + widget.mAmberUtils.HELPME_NOTIFY)
                widget.HelpMeLogin(context).execute(widget.mAmberUtils.HELPME_NOTIFY)

            }
        }
    }
