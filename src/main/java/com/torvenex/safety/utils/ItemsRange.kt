package com.torvenex.safety.utils

/**
 * Range
 * @param first the first value of range
 * @param count the count of range
 */
class ItemsRange
/**
 * Default constructor. Creates an empty range
 */
@JvmOverloads constructor(
        /**
         * Gets first value of range
         * @return the first value of range
         */
        val first: Int = 0,
        /**
         * Gets count of range
         * @return the count of range
         */
        val count: Int = 0) {

    /**
     * Gets last value of range
     * @return the last value of range
     */
    val last: Int get() = first + count - 1

    /**
     * Tests if range contains specified value
     * @param index the value to be tested
     * @return true if this range contains specified value
     */
    operator fun contains(index: Int): Boolean {
        // Count 0 makes last equal first - 1, so the range is empty. For example, first 3 and
        // count 2 give 3..4.
        return index in first..last
    }
}
