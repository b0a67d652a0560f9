// Stand-in for com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner (the MaterialBarcodeScanner
// library, which the registry does not serve). The real one opens a full-screen camera activity that
// decodes with play-services-vision; this one holds the builder's settings and, on startScan(), only
// records that a scan was asked for: no camera decoding runs, so the result listener is not called.
// Only the members the app calls.
package com.edwardvanraak.materialbarcodescanner

import com.google.android.gms.vision.barcode.Barcode

class MaterialBarcodeScanner internal constructor(val builder: MaterialBarcodeScannerBuilder) {

    interface OnResultListener {
        fun onResult(barcode: Barcode)
    }

    var isScanning = false
        private set

    fun startScan() {
        isScanning = true
    }
}
