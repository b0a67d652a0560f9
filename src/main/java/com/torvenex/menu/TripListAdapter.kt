package com.torvenex.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

/**
 * Binding reads fragment_Trips.Park_JSON with !! rather than the park field, so it throws if
 * that returns null.
 */
class TripListAdapter(
    var fragment_Trips: Fragment_Trip_Recyle,
    var list: ArrayList<TripData>,
    var park: String,
    var servrtime: String,
    var flag: String
) :
    RecyclerView.Adapter<MovieViewHolder>() {

    /**
     * headerview sits in the companion object, so one value is shared across every adapter
     * instance.
     */
    companion object {
        //Member variables.
        private var headerview: View? = null
    };

    //Returns an instance of the MovieViewHolder class that holds the view of the item in the RecyclerView
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        //Inflate the view from xml
        val inflater: LayoutInflater = LayoutInflater.from(parent.getContext())


        //Return the ViewHolder
        return MovieViewHolder(inflater, parent)
    }

    //Executes when RecyclerView needs to know how many items there are.
    public override fun getItemCount(): Int {

        // The count reads list directly, so list changes need an adapter notify.
        return list.size
    }

    //Executed when we need to bind data to views at specific position.
    public override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        //Get the specific trip object.
        val data: TripData = list.get(position)

        //Bind the data to holder
        holder.bind(this.fragment_Trips, data, position, this.fragment_Trips.Park_JSON!!, servrtime, flag)

    }
}
