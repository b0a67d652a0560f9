/*
 * Shows the help_cluster_details layout as a plain Activity, doing nothing beyond setting its
 * content view.
 */
package com.torvenex.helpme.ui.dashboard

import android.app.Activity
import android.os.Bundle

import com.torvenex.R

class Helpme_Cluster_Details: Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.help_cluster_details)


    }
}
