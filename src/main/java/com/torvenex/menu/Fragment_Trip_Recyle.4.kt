package com.torvenex.menu

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

// Part 4 of 8 of the Fragment_Trip_Recyle class. It holds the inner scroll listener that
// pages trip results and refreshes the trip row views as they scroll.
// Members used here but declared in other parts:
// private linearLayoutManager: LinearLayoutManager
// val tripList: ArrayList<TripData>
// internal var page: Int
// internal val parkingFlag: String
// val mAmberUtils: AmberUtils
// var pre_pos: Int
// var select_pos: Int
// private fun comparedate(value: String, img: ImageView, txt_view: TextView, flag: Boolean)
// private fun setTopViewColor(value: String, top: View)
// private fun comparedateforview(value1: String, value: String, view_common: View)
// private inner class GetmoreCouponlist : AsyncTask<String, Void, Boolean>
class Fragment_Trip_Recyle : Fragment() {

    /**
     * Scroll listener for the trip list. On each callback it can request the next page, then moves
     * the highlight to the first completely visible row and restyles the rows around it. The
     * previous highlight is kept in pre_pos, where -1 means no row has been styled yet.
     */
    inner class FeaturedListScrollClass : RecyclerView.OnScrollListener() {

        /**
         * With a threshold of 0, the next page is requested only once the last item is on screen.
         * Example: 20 items, 5 attached children and first completely visible position 15 give 20
         * - 5 <= 15 + 0, so a page is requested.
         */
        private val myvisibleThreshold = 0
        /**
         * While this is true, later scroll callbacks do not start another page request.
         */
        private var myloading: Boolean = false
        private var mystopOverLoading: Int = 0

        /**
         * Runs on every scroll step. All styling below acts only on views the layout manager
         * currently has attached.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Returns RecyclerView.NO_POSITION (-1) when no row is completely visible, for example
            // while a row taller than the list is on screen.
            val firstvisibleitem = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            val visibleitemcount = linearLayoutManager.childCount
            // itemCount is the adapter count, not the number of attached children, so it includes
            // rows that are off screen.
            val totalitemcount = linearLayoutManager.itemCount

            // Written before any check, so select_pos may hold -1 for the rest of this callback.
            select_pos = firstvisibleitem

            mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{xy") + totalitemcount + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{xx") + visibleitemcount + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{x\u007f") + firstvisibleitem + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                    "}y{x~"
                ) + myvisibleThreshold
            )

            // flg has three roles here: the argument of the page request, the day value that
            // selects the text without a day suffix, and the suffix used in that case.
            val flg = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            // Load the next page once the end of the list comes near
            if (totalitemcount > 0 && !myloading && totalitemcount - visibleitemcount <= firstvisibleitem + myvisibleThreshold) {
                mystopOverLoading = mystopOverLoading + 1
                page = page + 1

                // No request is made when the fragment has no activity attached. page has already
                // been advanced either way.
                activity?.let {
                    GetmoreCouponlist(it).execute(flg)
                }

                myloading = true
            }

            try {

                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{x}") + pre_pos + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "}y{xz"
                    ) + select_pos
                )

                // First pass: nothing was selected before, style the first row
                if (pre_pos == -1) {

                    // findViewByPosition returns null for a position with no attached view, so row
                    // 0 must be on screen for this pass.
                    val view = recyclerView.layoutManager?.findViewByPosition(0)

                    // The colour of the top strip depends on parkingFlag. Color.parseColor throws
                    // IllegalArgumentException for a string it cannot read.
                    if (parkingFlag.equals(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                "u\u007fw{"
                            )
                        )
                    ) {
                        view?.findViewById<View>(R.id.view_top)?.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                    } else {
                        view?.findViewById<View>(R.id.view_top)?.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzx{")))
                    }


                    // The header is shown only on the first row.
                    if (select_pos == 0) {
                        (view?.findViewById(R.id.headerLay) as View?)?.visibility = View.VISIBLE

                    } else {
                        (view?.findViewById(R.id.headerLay) as View?)?.visibility = View.GONE

                    }

                    comparedateforview(
                        tripList[select_pos].startTime,
                        tripList[select_pos].endTime,
                        view!!.findViewById(R.id.view_common)
                    )
                    // These visibility settings mark the row as the selected one. The later branch
                    // for a moved selection applies the same set.
                    val txt_enddate = view.findViewById<View>(R.id.txt_trips_enddate) as TextView
                    txt_enddate.visibility = View.VISIBLE
                    view.findViewById<View>(R.id.txt_trips_type).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.img_date_end2).visibility = View.INVISIBLE
                    view.findViewById<View>(R.id.img_date_end1).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.img_date_end).visibility = View.INVISIBLE
                    view.findViewById<View>(R.id.view_common).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.llt_endtitle).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.img_editplace_top).visibility = View.VISIBLE

                    // trim { it <= ' ' } drops spaces and control characters at both ends, as
                    // String.trim does. When the trimmed day equals flg, the text ends with flg
                    // instead of the separator and the day.
                    if (tripList[select_pos].endDay.toString().trim { it <= ' ' } != flg) {
                        txt_enddate.setText(
                            mAmberUtils.convertion_date(
                                tripList[select_pos].endTime.toString()
                            ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{") + tripList[select_pos].endDay.toString().trim { it <= ' ' })
                    } else {
                        txt_enddate.setText(
                            mAmberUtils.convertion_date(
                                tripList[select_pos].endTime.toString()
                            ) + flg
                        )
                    }



                    // The last argument is true for end dates and false for start dates in every
                    // call in this listener.
                    comparedate(
                        tripList[select_pos].endTime.toString(),
                        view.findViewById<View>(R.id.img_date_end1) as ImageView,
                        txt_enddate,
                        true
                    )
                    view.findViewById<View>(R.id.view_common).visibility = View.VISIBLE




                    val timelineend_name =
                        tripList[select_pos].timelineendname.toString().trim { it <= ' ' }


                    // A blank timelineendname decides the layout. With a name, the row shows its
                    // start date and the next row's end date is hidden. Without one, the start
                    // part is removed and the next row's end date shows this trip's start.
                    if (timelineend_name.length > 0) {
                        val txt_startdate = view.findViewById<View>(R.id.txt_trips_startdate) as TextView
                        txt_startdate.visibility = View.VISIBLE
                        view.findViewById<View>(R.id.img_date_start).visibility = View.INVISIBLE
                        view.findViewById<View>(R.id.img_date_start1).visibility = View.VISIBLE





                        val p_timedurartion =
                            tripList[select_pos].parkedTimeDurartion.toString().trim { it <= ' ' }

                        // The parked-time line is only made visible here. It is not hidden when
                        // the duration is blank.
                        if (p_timedurartion.length > 0) {
                            view.findViewById<View>(R.id.txt_trips_parked_time).visibility =
                                View.VISIBLE
                        }

                        view.findViewById<View>(R.id.txt_trips_driver_name).visibility =
                            View.VISIBLE
                        view.findViewById<View>(R.id.img_editplace_btm).visibility =
                            View.VISIBLE

                        if (tripList[select_pos].startDay.toString().trim { it <= ' ' } != flg) {
                            txt_startdate.setText(
                                mAmberUtils.convertion_date(
                                    tripList[select_pos].startTime.toString()
                                ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{") + tripList[select_pos].startDay.toString().trim { it <= ' ' })
                        } else {
                            txt_startdate.setText(
                                mAmberUtils.convertion_date(
                                    tripList[select_pos].startTime.toString()
                                ) + flg
                            )
                        }

                        comparedate(
                            tripList[select_pos].startTime.toString(),
                            view.findViewById<View>(R.id.img_date_start1) as ImageView,
                            txt_startdate,
                            false
                        )

                        // Keeps select_pos + 1 within the adapter count. The row can still be
                        // unattached; then view1 is null, the !! throws, and the empty catch skips
                        // the rest of this block.
                        if (select_pos + 1 < totalitemcount) {
                            val view1: View? =
                                recyclerView.layoutManager?.findViewByPosition(select_pos + 1)
                            val p_1 = select_pos + 1
                            try {
                                // p_1 is an Int, so equals compares values. The end markers of the
                                // next row stay visible only when that row was the previous
                                // selection.
                                if (p_1.equals(pre_pos)) {
                                    view1!!.findViewById<View>(R.id.img_date_end2).visibility =
                                        View.VISIBLE
                                    view1.findViewById<View>(R.id.img_date_end1).visibility =
                                        View.VISIBLE
                                } else {
                                    view1!!.findViewById<View>(R.id.img_date_end2).visibility =
                                        View.INVISIBLE
                                    view1.findViewById<View>(R.id.img_date_end1).visibility =
                                        View.INVISIBLE
                                }


                                view1.findViewById<View>(R.id.txt_trips_enddate).visibility =
                                    View.INVISIBLE
                                view1.findViewById<View>(R.id.img_date_end).visibility =
                                    View.VISIBLE

                                view1.findViewById<View>(R.id.img_editplace_top).visibility =
                                    View.INVISIBLE
                                view1.findViewById<View>(R.id.view_top).visibility =
                                    View.VISIBLE

                                view1.findViewById<View>(R.id.view_top).setBackgroundColor(
                                    Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{y|"))
                                )

                            } catch (e: Exception) {
                            }

                        }


                    } else {

                        view.findViewById<View>(R.id.txt_trips_startdate).visibility =
                            View.GONE
                        view.findViewById<View>(R.id.img_date_start).visibility = View.GONE
                        view.findViewById<View>(R.id.img_date_start1).visibility = View.GONE


                        if (select_pos + 1 < totalitemcount) {
                            val view1: View? =
                                recyclerView.layoutManager?.findViewByPosition(select_pos + 1)
                            try {

                                val next_enddate =
                                    view1!!.findViewById<View>(R.id.txt_trips_enddate) as TextView
                                view1.findViewById<View>(R.id.img_date_end1).visibility =
                                    View.INVISIBLE
                                view1.findViewById<View>(R.id.img_date_end2).visibility =
                                    View.VISIBLE
                                next_enddate.visibility =
                                    View.VISIBLE

                                view1.findViewById<View>(R.id.img_date_end).visibility =
                                    View.INVISIBLE

                                view1.findViewById<View>(R.id.img_editplace_top).visibility =
                                    View.VISIBLE
                                view1.findViewById<View>(R.id.view_top).visibility =
                                    View.VISIBLE

                                // The colour of the next row's top strip is chosen from the
                                // selected trip's start time.
                                setTopViewColor(
                                    tripList[select_pos].startTime.toString(),
                                    view1.findViewById(R.id.view_top)
                                )

                                (view1.findViewById<View>(R.id.img_date_end1) as ImageView).setImageResource(
                                    0
                                )
                                (view1.findViewById<View>(R.id.img_date_end1) as ImageView).setBackgroundResource(
                                    0
                                )
                                // The next row's end-date text is filled from the selected trip's
                                // start time and start day, not from the next trip's own end.
                                if (tripList[select_pos].startDay.toString().trim { it <= ' ' } != flg) {
                                    next_enddate.setText(
                                        mAmberUtils.convertion_date(
                                            tripList[select_pos].startTime.toString()
                                        ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{") + tripList[select_pos].startDay.toString().trim { it <= ' ' })
                                } else {
                                    next_enddate.setText(
                                        mAmberUtils.convertion_date(
                                            tripList[select_pos].startTime.toString()
                                        ) + flg
                                    )
                                }



                                comparedate(
                                    tripList[select_pos].startTime.toString(),
                                    view1.findViewById<View>(R.id.img_date_end2) as ImageView,
                                    next_enddate,
                                    false
                                )

                            } catch (ber: Exception) {
                            }

                        }

                    }


                    // Recorded only after all styling. If an exception ends the pass early,
                    // pre_pos stays -1 and the next callback runs the first pass again.
                    pre_pos = select_pos

                    return
                }

                // The same row as last time needs no restyling.
                if (select_pos == pre_pos) {
                    return
                }

                // No row is completely visible, so the old highlight is kept until one is.
                if (select_pos == -1) {
                    return
                }

                // Reset the row that was selected before
                var view = recyclerView.layoutManager?.findViewByPosition(pre_pos)

                view?.findViewById<View>(R.id.view_common)
                    ?.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z{")))
                view?.findViewById<View>(R.id.view_top)
                    ?.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z{")))
                view?.findViewById<View>(R.id.view_common)?.visibility = View.VISIBLE

                // Colour 0 is Color.TRANSPARENT, which clears any highlight behind the end
                // markers.
                view?.findViewById<View>(R.id.img_date_end2)?.setBackgroundColor(0)
                view?.findViewById<View>(R.id.img_date_end1)?.setBackgroundColor(0)
                view?.findViewById<View>(R.id.img_date_end2)?.visibility = View.VISIBLE



                // tripList[pre_pos] throws IndexOutOfBoundsException if the list no longer reaches
                // pre_pos. The outer handler then ends the callback without updating pre_pos.
                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "}y{zz"
                    ) + tripList[pre_pos].timelineendname
                )

                val pre_timelineend_name =
                    tripList[pre_pos].timelineendname.toString().trim { it <= ' ' }


                // The old row's start marker follows its layout rule: shown when the trip has a
                // timelineendname, removed otherwise.
                if (pre_timelineend_name.length > 0) {
                    view?.let {
                        (it.findViewById<View>(R.id.img_date_start1) as ImageView).visibility = View.VISIBLE
                    }
                } else {
                    view?.let {
                        (it.findViewById<View>(R.id.img_date_start1) as ImageView).visibility = View.GONE
                        (it.findViewById<View>(R.id.img_date_start) as ImageView).visibility = View.GONE
                    }
                }



                // Restyle the row above the new selection
                if (select_pos - 1 > 0) {
                    view = recyclerView.layoutManager?.findViewByPosition(select_pos - 1)


                    view?.findViewById<View>(R.id.view_common)
                        ?.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z{")))
                    view?.findViewById<View>(R.id.view_top)
                        ?.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z{")))
                    view?.findViewById<View>(R.id.view_common)?.visibility = View.VISIBLE

                    view?.findViewById<View>(R.id.img_date_end2)?.visibility = View.VISIBLE


                    // The casts below assume img_date_end1 and img_date_end2 are ImageViews. Only
                    // img_date_end1 is checked for presence.
                    if (view?.findViewById<View>(R.id.img_date_end1) !== null) {
                        (view?.findViewById<View>(R.id.img_date_end1) as ImageView).setImageResource(
                            R.drawable.trips_normal
                        )
                        (view?.findViewById<View>(R.id.img_date_end1) as ImageView).setBackgroundResource(
                            R.drawable.trips_normal
                        )
                        (view?.findViewById<View>(R.id.img_date_end2) as ImageView).setImageResource(
                            R.drawable.trips_normal
                        )
                        (view?.findViewById<View>(R.id.img_date_end2) as ImageView).setBackgroundResource(
                            R.drawable.trips_normal
                        )
                    }


                    val timelineend_name =
                        tripList[select_pos - 1].timelineendname.toString().trim { it <= ' ' }


                    if (timelineend_name.length > 0) {

                        // The start marker of the row above stays visible only when that row was
                        // the previous selection. Otherwise its start part is removed.
                        if (select_pos - 1 == pre_pos) {
                            view!!.findViewById<View>(R.id.img_date_start1).visibility =
                                View.VISIBLE
                            (view.findViewById<View>(R.id.img_date_start1) as ImageView).setBackgroundResource(
                                R.drawable.trips_normal
                            )
                            (view.findViewById<View>(R.id.img_date_start1) as ImageView).setImageResource(
                                R.drawable.trips_normal
                            )
                        } else if (view != null) {
                            view.findViewById<View>(R.id.img_date_start1).visibility = View.GONE
                            view.findViewById<View>(R.id.img_date_start)?.visibility = View.GONE

                        }
                    }
                }



                // Style the newly selected row
                view = recyclerView.layoutManager?.findViewByPosition(select_pos)


                if (select_pos == 0) {

                    (view?.findViewById(R.id.headerLay) as View?)?.visibility = View.VISIBLE
                } else {

                    (view?.findViewById(R.id.headerLay) as View?)?.visibility = View.GONE

                }

                // The styling below matches the first pass, except that view_top is also made
                // visible and given the normal colour.
                comparedateforview(
                    tripList[select_pos].startTime,
                    tripList[select_pos].endTime,
                    view!!.findViewById(R.id.view_common)
                )
                val txt_enddate = view.findViewById<View>(R.id.txt_trips_enddate) as TextView
                txt_enddate.visibility = View.VISIBLE
                view.findViewById<View>(R.id.txt_trips_type).visibility = View.VISIBLE

                view.findViewById<View>(R.id.img_date_end2).visibility = View.INVISIBLE
                view.findViewById<View>(R.id.img_date_end1).visibility = View.VISIBLE
                view.findViewById<View>(R.id.img_date_end).visibility = View.INVISIBLE
                view.findViewById<View>(R.id.view_common).visibility = View.VISIBLE
                view.findViewById<View>(R.id.txt_trips_type).visibility = View.VISIBLE

                view.findViewById<View>(R.id.llt_endtitle).visibility = View.VISIBLE
                view.findViewById<View>(R.id.img_editplace_top).visibility = View.VISIBLE


                if (tripList[select_pos].endDay.toString().trim { it <= ' ' } != flg) {
                    txt_enddate.setText(
                        mAmberUtils.convertion_date(
                            tripList[select_pos].endTime.toString()
                        ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{") + tripList[select_pos].endDay.toString().trim { it <= ' ' })
                } else {
                    txt_enddate.setText(
                        mAmberUtils.convertion_date(
                            tripList[select_pos].endTime.toString()
                        ) + flg
                    )
                }

                comparedate(
                    tripList[select_pos].endTime.toString(),
                    view.findViewById<View>(R.id.img_date_end1) as ImageView,
                    txt_enddate,
                    true
                )
                view.findViewById<View>(R.id.view_common).visibility = View.VISIBLE
                view.findViewById<View>(R.id.view_top).visibility = View.VISIBLE

                view.findViewById<View>(R.id.view_top)?.setBackgroundColor(
                    Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z{"))
                )



                val timelineend_name = tripList[select_pos].timelineendname.toString().trim { it <= ' ' }


                if (timelineend_name.length > 0) {
                    val txt_startdate = view.findViewById<View>(R.id.txt_trips_startdate) as TextView
                    txt_startdate.visibility = View.VISIBLE
                    view.findViewById<View>(R.id.img_date_start).visibility = View.INVISIBLE
                    view.findViewById<View>(R.id.img_date_start1).visibility = View.VISIBLE



                    val p_timedurartion =
                        tripList[select_pos].parkedTimeDurartion.toString().trim { it <= ' ' }

                    if (p_timedurartion.length > 0) {
                        view.findViewById<View>(R.id.txt_trips_parked_time).visibility =
                            View.VISIBLE
                    }

                    view.findViewById<View>(R.id.txt_trips_driver_name).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.img_editplace_btm).visibility = View.VISIBLE



                    if (tripList[select_pos].startDay.toString().trim { it <= ' ' } != flg) {
                        txt_startdate.setText(
                            mAmberUtils.convertion_date(
                                tripList[select_pos].startTime.toString()
                            ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{") + tripList[select_pos].startDay.toString().trim { it <= ' ' })
                    } else {
                        txt_startdate.setText(
                            mAmberUtils.convertion_date(
                                tripList[select_pos].startTime.toString()
                            ) + flg
                        )
                    }


                    comparedate(
                        tripList[select_pos].startTime.toString(),
                        view.findViewById<View>(R.id.img_date_start1) as ImageView,
                        txt_startdate,
                        false
                    )

                    if (select_pos + 1 < totalitemcount) {
                        val view1: View? =
                            recyclerView.layoutManager?.findViewByPosition(select_pos + 1)
                        val p_1 = select_pos + 1
                        try {
                            if (p_1.equals(pre_pos)) {
                                view1!!.findViewById<View>(R.id.img_date_end2).visibility =
                                    View.VISIBLE
                                view1.findViewById<View>(R.id.img_date_end1).visibility =
                                    View.VISIBLE
                            } else {
                                view1!!.findViewById<View>(R.id.img_date_end2).visibility =
                                    View.INVISIBLE
                                view1.findViewById<View>(R.id.img_date_end1).visibility =
                                    View.INVISIBLE
                            }

                            view1.findViewById<View>(R.id.txt_trips_enddate).visibility =
                                View.INVISIBLE

                            view1.findViewById<View>(R.id.img_date_end).visibility = View.VISIBLE
                            view1.findViewById<View>(R.id.img_editplace_top).visibility =
                                View.INVISIBLE
                            view1.findViewById<View>(R.id.view_top).visibility = View.VISIBLE
                            view1.findViewById<View>(R.id.view_top).setBackgroundColor(
                                Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{y|"))
                            )
                        } catch (e: Exception) {
                        }

                    }


                } else {


                    // When the selection did not move to the row right after the old one, that row
                    // still carries neighbour styling from the old selection. Its top strip and
                    // start marker are restored here.
                    if (select_pos != pre_pos + 1) {
                        val view1: View? = recyclerView.layoutManager?.findViewByPosition(pre_pos + 1)
                        view1?.findViewById<View>(R.id.view_top)?.visibility = View.VISIBLE

                        view1?.findViewById<View>(R.id.view_top)?.setBackgroundColor(
                            Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z{"))
                        )
                        view1?.findViewById<View>(R.id.img_date_start)?.visibility = View.VISIBLE
                        // Colour 0 is transparent, which removes any highlight behind the start
                        // markers.
                        view1?.findViewById<View>(R.id.img_date_start)?.setBackgroundColor(0)
                        view1?.findViewById<View>(R.id.img_date_start1)?.setBackgroundColor(0)
                    }

                    view.findViewById<View>(R.id.txt_trips_startdate).visibility =
                        View.GONE
                    view.findViewById<View>(R.id.img_date_start).visibility = View.GONE
                    view.findViewById<View>(R.id.img_date_start1).visibility = View.GONE



                    // Same neighbour handling as in the first pass. An unattached next row makes
                    // view1 null, and the empty catch skips the block.
                    if (select_pos + 1 < totalitemcount) {
                        val view1: View? =
                            recyclerView.layoutManager?.findViewByPosition(select_pos + 1)
                        try {

                            val next_enddate =
                                view1!!.findViewById<View>(R.id.txt_trips_enddate) as TextView
                            view1.findViewById<View>(R.id.img_date_end1).visibility =
                                View.INVISIBLE
                            view1.findViewById<View>(R.id.img_date_end2).visibility = View.VISIBLE



                            next_enddate.visibility =
                                View.VISIBLE
                            view1.findViewById<View>(R.id.img_date_end).visibility =
                                View.INVISIBLE
                            view1.findViewById<View>(R.id.img_editplace_top).visibility =
                                View.VISIBLE
                            view1.findViewById<View>(R.id.view_top).visibility = View.VISIBLE

                            setTopViewColor(
                                tripList[select_pos].startTime.toString(),
                                view1.findViewById(R.id.view_top)
                            )

                            (view1.findViewById<View>(R.id.img_date_end1) as ImageView).setImageResource(
                                0
                            )
                            (view1.findViewById<View>(R.id.img_date_end1) as ImageView).setBackgroundResource(
                                0
                            )
                            if (tripList[select_pos].startDay.toString().trim { it <= ' ' } != flg) {
                                next_enddate.setText(
                                    mAmberUtils.convertion_date(
                                        tripList[select_pos].startTime.toString()
                                    ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{") + tripList[select_pos].startDay.toString().trim { it <= ' ' })
                            } else {
                                next_enddate.setText(
                                    mAmberUtils.convertion_date(
                                        tripList[select_pos].startTime.toString()
                                    ) + flg
                                )
                            }

                            comparedate(
                                tripList[select_pos].startTime.toString(),
                                view1.findViewById<View>(R.id.img_date_end2) as ImageView,
                                next_enddate,
                                false
                            )

                        } catch (ber: Exception) {
                        }

                    }

                }


                // Updated last, after every neighbour row has been compared with the old value.
                pre_pos = select_pos

            } catch (e: IndexOutOfBoundsException)
            {
                // Thrown by a tripList access outside the list, including index -1 in the first
                // pass. The rest of the callback is skipped and pre_pos keeps its value. Other
                // exception types are not caught here.
                return
            }

        }
    }
}
