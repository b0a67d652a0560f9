/*
 * Shows a fixed number of rows built from the row_for_tripsheader layout in a RecyclerView.
 * onCreateViewHolder inflates each row with the ViewGroup.inflate extension and wraps it in a
 * PhotoHolder, which registers itself as that row's click listener. onBindViewHolder then hands
 * each holder the context and the shared high_pos value.
 */
package com.torvenex

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso

import java.util.ArrayList
import java.util.HashMap

class RecyclerAdapter(private val context: Context, private val photos: ArrayList<HashMap<String, String>>) : RecyclerView.Adapter<RecyclerAdapter.PhotoHolder>() {

    private val mAmberUtils = AmberUtils()
    /**
     * Every row gets this same value rather than its own position; it starts at 0 until set from
     * outside.
     */
    var high_pos = 0


    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        holder.bindPhoto(context,high_pos)

    }


    class PhotoHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener, RecyleviewSelector {

        override fun visibilePosition(pos: Int) {


        }
        override fun onClick(v: View) {

        }

        val picasso = Picasso.get()

        init {
            v.setOnClickListener(this)

        }

        companion object {
            private val PHOTO_KEY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{ts")
        }

       fun bindPhoto(context: Context, highPos: Int) {

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
        val inflatedView = parent.inflate(R.layout.row_for_tripsheader, false)
        return PhotoHolder(inflatedView)
    }

    /**
     * The count is always five, independent of how many maps photos holds, so binding covers
     * positions 0 to 4.
     */
    override fun getItemCount(): Int = 5
}
