package com.torvenex.safety.utils

/**
 * Interface OnWheelChangedListener. The callback interface used to indicate the wheel value has been
 * changed
 */
interface OnWheelChangedListener {

    /**
     * Callback method to be invoked when current item changed
     * @param wheel the wheel view whose state has changed
     * @param oldValue the old wheel value
     * @param newValue the new wheel value
     */
    fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int)
}
