/*
 * Shows one image in a full-screen view that zooms in when it opens. onCreate sets the layout,
 * starts the zoom animation on the poster view, and then asks Picasso to load the URL from the
 * intent extra into that same view. The activity registers itself as the animation's listener.
 */
package com.torvenex.carinfo

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import com.torvenex.R
import com.telnenor.security.StringDecryptor
import com.squareup.picasso.Picasso

class FullImageActivity : Activity(), Animation.AnimationListener {
    internal lateinit var imgPoster: ImageView
    internal lateinit var animZoomIn: Animation
    val picasso= Picasso.get()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zoom_in)
        imgPoster = findViewById<View>(R.id.img_poster) as ImageView

        animZoomIn = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_in)
        animZoomIn.setAnimationListener(this)

        // The animation starts before the image arrives, because Picasso loads asynchronously and
        // sets the bitmap on the view being animated.
        imgPoster.startAnimation(animZoomIn)

        // If the extra is missing, no load is requested and the view keeps whatever the layout
        // gives it.
        if (intent.getStringExtra(StringDecryptor.decrypt("uszz")) != null) {

                picasso.load(intent.getStringExtra(StringDecryptor.decrypt("uszz"))).into(imgPoster)

        }
    }

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {

        if (null != animZoomIn) {
        }
    }

    override fun onAnimationRepeat(animation: Animation) {

    }

}
