/*
 * Saves the tapped weather row as TRIPS_TYPE in the activity's preferences, then refreshes the
 * adapter. Row 0 stores a fixed value, and other rows store data[0].title[position], so that list
 * must cover every row.
 */
package com.torvenex.trips

import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class WeatherItemClickListener(private val adapter: Activity_Filter.WeatherAdapter, private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val editor = adapter.activity.settings.edit()
        if (position == 0) {
            editor.putString(adapter.activity.mAmberUtils.TRIPS_TYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        } else {
            editor.putString(adapter.activity.mAmberUtils.TRIPS_TYPE, adapter.data!![0].title[position])
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()

        // Notify adapter that something has changed:
        adapter.notifyDataSetChanged()
    }
}
