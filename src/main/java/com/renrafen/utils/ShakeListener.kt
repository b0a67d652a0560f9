/*
 * Converts each accelerometer reading into its magnitude in units of Earth gravity. A reading
 * above the threshold calls the listener, at most once per SHAKE_GAP_MS.
 */
package com.renrafen.utils

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Listens to the accelerometer and tells its OnShakeListener when the device is shaken.
 */
class ShakeListener : SensorEventListener {

    interface OnShakeListener {
        fun onShake()
    }

    private var listener: OnShakeListener? = null
    private var lastShake = 0L

    fun setOnShakeListener(listener: OnShakeListener?) {
        this.listener = listener
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
        // At rest the magnitude is about 1, so only acceleration above 2.7 times gravity (about
        // 26.5 m/s²) counts.
        val g = Math.sqrt((event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]).toDouble()) / SensorManager.GRAVITY_EARTH
        val now = System.currentTimeMillis()
        // lastShake starts at 0, so the first strong reading always passes the gap check.
        if (g > SHAKE_THRESHOLD && now - lastShake > SHAKE_GAP_MS) {
            lastShake = now
            listener?.onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    companion object {
        private const val SHAKE_THRESHOLD = 2.7
        private const val SHAKE_GAP_MS = 500
    }
}
