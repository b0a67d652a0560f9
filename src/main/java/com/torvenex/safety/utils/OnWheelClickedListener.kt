package com.torvenex.safety.utils

/**
 * Wheel clicked listener interface. The callback interface used to indicate the wheel item has been
 * clicked
 */
interface OnWheelClickedListener {

    /**
     * Callback method to be invoked when current item clicked
     * @param wheel the wheel view
     * @param itemIndex the index of clicked item
     */
    fun onItemClicked(wheel: WheelView, itemIndex: Int)
}
