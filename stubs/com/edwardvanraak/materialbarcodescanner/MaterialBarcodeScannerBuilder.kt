// Stand-in for com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder (the
// MaterialBarcodeScanner library, which the registry does not serve): holds the settings and builds a
// MaterialBarcodeScanner. Only the members the app calls.
package com.edwardvanraak.materialbarcodescanner

import android.app.Activity

class MaterialBarcodeScannerBuilder {
    var activity: Activity? = null
        private set
    var autoFocus = false
        private set
    var bleep = false
        private set
    var backfacing = false
        private set
    var text: String? = null
        private set
    var resultListener: MaterialBarcodeScanner.OnResultListener? = null
        private set

    fun withActivity(activity: Activity) = apply { this.activity = activity }
    fun withEnableAutoFocus(enabled: Boolean) = apply { autoFocus = enabled }
    fun withBleepEnabled(enabled: Boolean) = apply { bleep = enabled }
    fun withBackfacingCamera() = apply { backfacing = true }
    fun withText(text: String) = apply { this.text = text }
    fun withResultListener(listener: MaterialBarcodeScanner.OnResultListener) = apply { resultListener = listener }
    fun build() = MaterialBarcodeScanner(this)
}
