package com.renrafen.utils

/**
 * Told how many rows a list filter matched.
 */
interface FilterResultnterf {
    fun getRest(c: Int)
}
