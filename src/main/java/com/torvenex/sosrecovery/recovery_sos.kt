/*
 * Activity that only inflates R.layout.recovery_sos when created and adds no behavior of its own.
 */
package com.torvenex.sosrecovery

import android.app.Activity
import android.os.Bundle
import com.torvenex.R

class recovery_sos : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recovery_sos)
    }
}
