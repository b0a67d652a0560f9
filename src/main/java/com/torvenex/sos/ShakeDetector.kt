/*
 * Each accelerometer event is scaled to g on every axis and combined into one magnitude. Only a
 * magnitude above the threshold, with a listener set, counts as a shake. At rest the magnitude is
 * about 1 g (9.81 / 9.81), well under 2.7.
 */
package com.torvenex.sos

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Accelerometer listener for the SOS map: a jolt above SHAKE_THRESHOLD g, at least
 * SHAKE_GAP_MS after the last one, calls the ShakeInterface's shakeResult().
 */
class ShakeDetector : SensorEventListener {

    private var mListener: ShakeInterface? = null
    /**
     * Starts at 0, so the first jolt always passes the gap check.
     */
    private var mShakeTimestamp = 0L

    fun setOnShakeListener(listener: ShakeInterface?) {
        mListener = listener
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (mListener == null || event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
        val gX = event.values[0] / SensorManager.GRAVITY_EARTH
        val gY = event.values[1] / SensorManager.GRAVITY_EARTH
        val gZ = event.values[2] / SensorManager.GRAVITY_EARTH
        val gForce = Math.sqrt((gX * gX + gY * gY + gZ * gZ).toDouble())
        if (gForce > SHAKE_THRESHOLD) {
            val now = System.currentTimeMillis()
            // A jolt within 500 ms of the last accepted one is dropped without moving the
            // timestamp, so steady shaking fires at most every 500 ms.
            if (mShakeTimestamp + SHAKE_GAP_MS > now) return
            mShakeTimestamp = now
            mListener!!.shakeResult()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    companion object {
        private const val SHAKE_THRESHOLD = 2.7
        private const val SHAKE_GAP_MS = 500L
    }
}
