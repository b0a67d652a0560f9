package com.renrafen.utils

import android.content.Intent
import android.widget.RemoteViewsService

/**
 * Serves the rows of the vehicle list widget (AppListWidget) through MyWidgetRemoteViewsFactory.
 */
class MyWidgetRemoteViewsService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return MyWidgetRemoteViewsFactory(this.applicationContext, intent)
    }
}
