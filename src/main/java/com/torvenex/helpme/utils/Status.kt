package com.torvenex.helpme.utils

/**
 * State of a Resource. Resource builds SUCCESS, FAIL and PROGRESS; LOADING and ERROR are the
 * names RequestObserver reads for the same two states. A plain class rather than an enum, so the
 * observers' `when` blocks that name only some states stay as they are.
 */
class Status private constructor(val name: String) {

    override fun toString(): String = name

    companion object {
        @JvmField val SUCCESS = Status("SUCCESS")
        @JvmField val FAIL = Status("FAIL")
        @JvmField val PROGRESS = Status("PROGRESS")
        @JvmField val LOADING = PROGRESS
        @JvmField val ERROR = FAIL
    }
}
