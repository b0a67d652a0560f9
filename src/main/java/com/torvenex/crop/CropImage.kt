/*
 * Lets the user choose a region of an image file and overwrites the file with that region.
 * onCreate decodes the file named by the IMAGE_PATH extra and builds a CropView plus a Cancel / OK
 * button row. CropView keeps the crop rectangle in bitmap pixels and converts touches and drawing
 * through one fit-to-view scale factor. saveCrop reads that rectangle back from mCropView, so it
 * can only run after onCreate has built the view.
 */
package com.torvenex.crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Crop screen for a picked or taken photo. The caller passes the image file in IMAGE_PATH and the
 * frame's shape in ASPECT_X / ASPECT_Y; the frame starts as the largest centred rectangle of that
 * shape and is moved by dragging. Saving writes the cropped part back over the same file and
 * returns RESULT_OK with IMAGE_PATH; cancelling or an unreadable file returns RESULT_CANCELED.
 */
class CropImage : Activity() {

    /**
     * Extra keys for the caller; IMAGE_PATH names the input file and also carries the result path
     * back.
     */
    companion object {
        const val IMAGE_PATH = "image-path"
        const val SCALE = "scale"
        const val ASPECT_X = "aspectX"
        const val ASPECT_Y = "aspectY"
    }

    internal var mImagePath: String? = null
    internal var mBitmap: Bitmap? = null
    internal lateinit var mCropView: CropView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImagePath = intent.getStringExtra(IMAGE_PATH)
        // decodeFile returns null for a missing or undecodable file, which leads into the cancel
        // branch below.
        mBitmap = if (mImagePath != null) BitmapFactory.decodeFile(mImagePath) else null
        if (mBitmap == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        // A missing aspect extra defaults to 0, which CropView treats as no fixed shape, so the
        // frame then covers the whole bitmap.
        mCropView = CropView(this, mBitmap!!, intent.getIntExtra(ASPECT_X, 0), intent.getIntExtra(ASPECT_Y, 0))

        val buttons = LinearLayout(this)
        buttons.gravity = Gravity.CENTER
        val cancel = Button(this)
        cancel.setText(android.R.string.cancel)
        cancel.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        val save = Button(this)
        save.setText(android.R.string.ok)
        save.setOnClickListener { saveCrop() }
        buttons.addView(cancel)
        buttons.addView(save)

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.BLACK)
        // Height 0 with weight 1 gives the crop view all the vertical space left after the button
        // row.
        root.addView(mCropView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(buttons, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        setContentView(root)
    }

    /** Cuts the frame out of the bitmap, writes it over the input file and returns its path. */
    internal fun saveCrop() {
        // The rectangle stays inside the bitmap through CropView's init and moveBy, so
        // createBitmap's bounds check holds.
        val r = mCropView.crop
        val cropped = Bitmap.createBitmap(mBitmap!!, r.left, r.top, r.width(), r.height())
        try {
            // The cropped JPEG, at quality 90, replaces the input file at the same path whatever
            // format the file had.
            val out = FileOutputStream(File(mImagePath!!))
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.flush()
            } finally {
                out.close()
            }
        } catch (e: IOException) {
            // A write failure reports the same RESULT_CANCELED as the Cancel button.
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        setResult(Activity.RESULT_OK, Intent().putExtra(IMAGE_PATH, mImagePath))
        finish()
    }

    /**
     * Draws the bitmap fitted into the view with the crop frame over it. crop is in bitmap
     * pixels; a drag moves it, kept inside the bitmap.
     */
    internal class CropView(context: Context, val bitmap: Bitmap, aspectX: Int, aspectY: Int) : View(context) {
        /**
         * Bitmap coordinates, not view coordinates; onDraw and onTouchEvent convert through
         * scale().
         */
        val crop = Rect()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val dst = RectF()
        /**
         * Last touch position in view pixels; each ACTION_MOVE is measured from it.
         */
        private var lastX = 0f
        private var lastY = 0f

        init {
            var w = bitmap.width
            var h = bitmap.height
            if (aspectX > 0 && aspectY > 0) {
                // Compares the bitmap's w/h with aspectX/aspectY by cross-multiplying in Long,
                // which avoids int overflow and fractions. For example, a 4000x3000 bitmap at 1:1
                // gives 4000 > 3000, so the width becomes 3000 and the frame is 3000x3000 at left
                // 500, top 0.
                if (w.toLong() * aspectY > h.toLong() * aspectX) {
                    w = (h.toLong() * aspectX / aspectY).toInt()
                } else {
                    h = (w.toLong() * aspectY / aspectX).toInt()
                }
            }
            // Integer division can give 0 for extreme ratios. For example, a 100x100 bitmap at
            // 1:1000 gives w = 100 / 1000 = 0, which becomes 1 here.
            w = Math.max(w, 1)
            h = Math.max(h, 1)
            // Centres the frame; an odd leftover is truncated, so the extra pixel lands on the
            // right or bottom.
            val left = (bitmap.width - w) / 2
            val top = (bitmap.height - h) / 2
            crop.set(left, top, left + w, top + h)
        }

        /**
         * Uses the smaller ratio so the whole bitmap fits inside the view. Before layout the size
         * is 0, and returning 1 keeps the touch delta division in onTouchEvent from dividing by 0.
         * For example, a 1080x1500 view and a 4000x3000 bitmap give min(0.27, 0.5) = 0.27.
         */
        private fun scale(): Float {
            if (width == 0 || height == 0) return 1f
            return Math.min(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val s = scale()
            // Offsets that centre the scaled bitmap; with the example above, oy = (1500 - 810) / 2
            // = 345.
            val ox = (width - bitmap.width * s) / 2
            val oy = (height - bitmap.height * s) / 2
            dst.set(ox, oy, ox + bitmap.width * s, oy + bitmap.height * s)
            canvas.drawBitmap(bitmap, null, dst, null)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 3f
            paint.color = Color.WHITE
            // The frame goes through the same offset and scale as the bitmap, so it lines up with
            // the image.
            canvas.drawRect(ox + crop.left * s, oy + crop.top * s, ox + crop.right * s, oy + crop.bottom * s, paint)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.x
                    lastY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val s = scale()
                    // Dividing by the scale turns view pixels into bitmap pixels, and toInt
                    // truncates. At 0.27, a 2 px move becomes 7. Since lastX is updated anyway,
                    // the fractional part of each step is dropped.
                    moveBy(((event.x - lastX) / s).toInt(), ((event.y - lastY) / s).toInt())
                    lastX = event.x
                    lastY = event.y
                }
            }
            // Returning true for every action, ACTION_DOWN included, is what makes the view
            // receive the following moves.
            return true
        }

        fun moveBy(dx: Int, dy: Int) {
            // Clamps left to [0, bitmap.width - crop.width()] and top likewise, so the frame stops
            // at an edge without changing size.
            val x = Math.max(0, Math.min(crop.left + dx, bitmap.width - crop.width()))
            val y = Math.max(0, Math.min(crop.top + dy, bitmap.height - crop.height()))
            crop.offsetTo(x, y)
            invalidate()
        }
    }
}
