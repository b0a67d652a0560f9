/*
 * One Runnable on a main-looper Handler drives the whole count: start() resets the count and posts
 * it, and each run shows the number, decrements it and reposts itself one second later. With a
 * start count of 3 it shows 3, 2 and 1 at 0 s, 1 s and 2 s, then hides the view and notifies at 3
 * s. A start count of 0 or less hides and notifies on the first run.
 */
package com.torvenex.sos

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView

/**
 * Counts down on a TextView from startCount to 1, one number a second, playing animation on each
 * number, then hides the view and tells the CountDownListener. cancel() stops it without telling.
 */
class CountDownAnimation(private val mTextView: TextView, private var mStartCount: Int) {

    interface CountDownListener {
        fun onCountDownEnd(animation: CountDownAnimation?)
    }

    /**
     * The default fade lasts as long as the one-second repost, so each number finishes fading just
     * as the next appears.
     */
    private var mAnimation: Animation = AlphaAnimation(1.0f, 0.0f).apply { duration = 1000 }
    private var mCurrentCount = 0
    private var mListener: CountDownListener? = null
    private val mHandler = Handler(Looper.getMainLooper())

    private val mCountDown: Runnable = object : Runnable {
        override fun run() {
            if (mCurrentCount > 0) {
                mTextView.text = mCurrentCount.toString()
                mTextView.startAnimation(mAnimation)
                mCurrentCount--
                mHandler.postDelayed(this, 1000)
            } else {
                mTextView.visibility = View.GONE
                mListener?.onCountDownEnd(this@CountDownAnimation)
            }
        }
    }

    fun start() {
        // Without this, calling start() twice would run two chains at once and count down twice as
        // fast.
        mHandler.removeCallbacks(mCountDown)
        mTextView.text = mStartCount.toString()
        mTextView.visibility = View.VISIBLE
        mCurrentCount = mStartCount
        mHandler.post(mCountDown)
    }

    fun cancel() {
        mHandler.removeCallbacks(mCountDown)
        mTextView.text = ""
        mTextView.visibility = View.GONE
    }

    /**
     * Takes effect from the next number shown, including during a running count.
     */
    fun setAnimation(animation: Animation) {
        mAnimation = animation
    }

    fun getAnimation(): Animation = mAnimation

    /**
     * Only the next start() reads this; a running count keeps its own mCurrentCount.
     */
    fun setStartCount(startCount: Int) {
        mStartCount = startCount
    }

    fun getStartCount(): Int = mStartCount

    fun setCountDownListener(listener: CountDownListener?) {
        mListener = listener
    }
}
