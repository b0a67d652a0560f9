package com.torvenex.menu

import android.graphics.Color
import android.os.AsyncTask
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.ArrayList
import java.util.HashMap

/**
 * Fragment that shows the trip list and restyles its visible rows while scrolling; tripslist rows
 * line up with list positions.
 */
class Fragment_Trips : Fragment() {

    /**
     * Dereferenced with !! in the scroll listener, so it must be set before the listener gets any
     * callback.
     */
    var lst_trips: ListView? = null
    /**
     * Holds only the most recent page request; each new page replaces the reference.
     */
    private var async_trips: AsyncTask<String, Void, Boolean>? = null
    /**
     * One map per trip; the scroll listener reads it by list position, so its order must match the
     * adapter's.
     */
    val tripslist = ArrayList<HashMap<String, String>>()

    // Loads the next page of trips near the end of the list and shows or hides the date and colour views of the visible rows.
    inner class FeaturedListScrollClass : AbsListView.OnScrollListener {
        // A page is requested once the last visible row is within this many rows of the end.
        // Example: total 20 and 6 visible trigger at firstVisibleItem 12 or more.
        private val myvisibleThreshold = 2
        // Counts page requests triggered by scrolling; it is only ever incremented here.
        private var mystopOverLoading = 0
        // Starts true, so no page is requested until this is cleared to false.
        private var myloading = true

        // Scroll state is ignored; paging and row styling both run in onScroll.
        override fun onScrollStateChanged(view: AbsListView?,  scrollState: Int) {
        }

        // Called repeatedly during a scroll and on layout, so everything below must give the same
        // result when repeated for the same position.
        override fun onScroll(view: AbsListView,  firstVisibleItem: Int, visibleItemCount: Int,  totalItemCount: Int) {
            // An empty list has nothing to page through.
            if (totalItemCount > 0) {
                if (!myloading && totalItemCount - visibleItemCount <= firstVisibleItem + myvisibleThreshold) {

                    // Counted before the request starts, so it also includes requests that later
                    // fail.
                    mystopOverLoading++

                    page++
                    async_trips = activity?.let { GetmoreCouponlist(it)
                            .execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) }
                    // Set straight after starting the request so the next callbacks of the same
                    // scroll do not start duplicates.
                    myloading = true

                }
            }

            // Row styling runs on every callback, whether or not a page was requested.
            if (totalItemCount > 0) {
                // At the top of the list, the second visible child's top bar colour depends on
                // parkingFlag.
                if (firstVisibleItem == 0){
                    if(parkingFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")){
                        lst_trips!!.getChildAt(1).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                    } else {
                        lst_trips!!.getChildAt(1).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzx{")))
                    }
                }
                // i is a child index relative to the first visible row, not a position in
                // tripslist.
                for (i in 0 until visibleItemCount) {
                    // Repeats the top-of-list colouring on each pass, so it is reapplied after any
                    // per-row change.
                    if (firstVisibleItem == 0){
                        if(parkingFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")){

                            lst_trips!!.getChildAt(1).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                        }else{
                            lst_trips!!.getChildAt(1).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzx{")))
                        }
                    }
                    // Child 1 gets the expanded layout and is filled from the item at
                    // firstVisibleItem.
                    if (i.equals(1)) {
                        // A missing view, failed cast or bad index skips the rest of child 1
                        // without an error.
                        try {
                            val txt_enddate = lst_trips!!.getChildAt(i).findViewById<View>(R.id.txt_trips_enddate) as TextView
                            txt_enddate.visibility = View.VISIBLE

                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.txt_trips_type).visibility = View.VISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_end2).visibility = View.INVISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_end1).visibility = View.VISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_end).visibility = View.INVISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.view_common).visibility = View.VISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.llt_enddate).visibility = View.VISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.llt_endtitle).visibility = View.VISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_editplace_top).visibility = View.VISIBLE


                            // A missing key gives the text "null" here rather than an exception.
                            // The value is prefixed only when it differs from the compared
                            // constant.
                            var edittext = tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z~")].toString().trim { it <= ' ' }
                            if (edittext != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                                edittext =  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{") + tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z~")].toString().trim { it <= ' ' }
                            }
                            // Shown text is the formatted date followed by the optional suffix.
                            txt_enddate.text = mAmberUtils.convertion_date(tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")].toString()) + edittext
                            val pickup_time = tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")].toString()
                            val end_img = lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_end1)
                            val img_endbtm: ImageView
                            // Only rows whose layout has img_date_end1 are styled further.
                            if (end_img != null) {
                                img_endbtm = end_img as ImageView
                                comparedate(pickup_time,img_endbtm,txt_enddate,true)
                                comparedateforview(tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")].toString(),tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")].toString(),lst_trips!!.getChildAt(i).findViewById(R.id.view_common))
                                // A missing key also passes this check, because it becomes the
                                // 4-character "null".
                                if (tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypts")].toString().trim { it <= ' ' }.length > 0) {

                                    val txt_startdate = lst_trips!!.getChildAt(i).findViewById<View>(R.id.txt_trips_startdate) as TextView
                                    txt_startdate.visibility = View.VISIBLE
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_start).visibility = View.INVISIBLE
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_start1).visibility = View.VISIBLE
                                    // Parked time is only made visible here and never hidden again
                                    // in this branch.
                                    if (tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptr")].toString().trim { it <= ' ' }.length > 0) {
                                        lst_trips!!.getChildAt(i).findViewById<View>(R.id.txt_trips_parked_time).visibility = View.VISIBLE
                                    }

                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.txt_trips_driver_name).visibility = View.VISIBLE
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_editplace_btm).visibility = View.VISIBLE


                                    var edittextstart = tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z}")].toString().trim { it <= ' ' }
                                    if (edittextstart != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                                        edittextstart = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{") + tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z}")].toString().trim { it <= ' ' }
                                    }
                                    txt_startdate.setText(mAmberUtils.convertion_date(tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")].toString()) + edittextstart)
                                    comparedate(tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")].toString(),lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_start1) as ImageView,txt_startdate,false)


                                    // When child 1 has a start section, child 2's end section is
                                    // collapsed and its top bar gets a fixed colour.
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_date_end2).visibility = View.INVISIBLE
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_date_end1).visibility = View.INVISIBLE
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.txt_trips_enddate).visibility = View.INVISIBLE
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.txt_trips_type).visibility = View.GONE
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_date_end).visibility = View.VISIBLE
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_editplace_top).visibility = View.INVISIBLE

                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.view_top).visibility = View.VISIBLE
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{y|")))
                                }else{

                                    // Without a start section, child 1 hides it and child 2 shows
                                    // the start date as its end date.
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.txt_trips_startdate).visibility = View.GONE
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_start).visibility = View.GONE
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_start1).visibility = View.GONE

                                    val txt_nextenddate = lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.txt_trips_enddate) as TextView
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_date_end1).visibility = View.INVISIBLE
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_date_end2).visibility = View.VISIBLE
                                    txt_nextenddate.visibility = View.VISIBLE
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_date_end).visibility = View.INVISIBLE
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_editplace_top).visibility = View.VISIBLE

                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.view_top).visibility = View.VISIBLE
                                    setTopViewColor(tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")].toString(),lst_trips!!.getChildAt(i + 1).findViewById(R.id.view_top))
                                    (lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_date_end1) as ImageView).setImageResource(0)
                                    (lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_date_end1) as ImageView).setBackgroundResource(0)

                                    var edittextend = tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z}")].toString().trim { it <= ' ' }
                                    if (edittextend != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                                        edittextend = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{") + tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z}")].toString().trim { it <= ' ' }
                                    }
                                    txt_nextenddate.text = mAmberUtils.convertion_date(tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")].toString()) + edittextend
                                    comparedate(tripslist[firstVisibleItem][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")].toString(),lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.img_date_end2) as ImageView,txt_nextenddate,false)
                                }
                            }
                        } catch(e :Exception){

                        }
                    } else {
                        // All other children are reset to the collapsed layout because rows are
                        // reused.
                        try {
                            // Child 2 keeps its end views, because the child 1 branch may have
                            // just set them through i + 1.
                            if (i != 2) {
                                lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_end2).visibility = View.INVISIBLE
                                lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_end1).visibility = View.INVISIBLE
                                lst_trips!!.getChildAt(i).findViewById<View>(R.id.txt_trips_enddate).visibility = View.INVISIBLE
                                lst_trips!!.getChildAt(i).findViewById<View>(R.id.txt_trips_type).visibility = View.GONE
                                lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_end).visibility = View.VISIBLE

                                lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_editplace_top).visibility = View.INVISIBLE
                                lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_editplace_btm).visibility = View.INVISIBLE
                            }
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_start1).visibility = View.INVISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_date_start).visibility = View.VISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.txt_trips_startdate).visibility = View.INVISIBLE
                            lst_trips!!.getChildAt(i).findViewById<View>(R.id.view_common).visibility = View.GONE
                        } catch (e :Exception){

                        }

                        try {
                            // For child 0 this reads item firstVisibleItem - 1. Example: at
                            // firstVisibleItem 0 the index is -1, so this throws and the catch
                            // below handles the top of the list.
                            if (i < 1) {
                                if (tripslist[firstVisibleItem + i - 1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypts")].toString().trim { it <= ' ' }.length > 0) {
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.view_top).visibility = View.VISIBLE
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{y|")))
                                } else {
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z|")))
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.view_top).visibility = View.VISIBLE
                                }
                            }


                            // Child 1's following row was already styled in the first branch.
                            if(i.equals(1)) {

                            } else {
                                // Colours the top bar of the following child from the item before
                                // this one. On the last visible child, getChildAt(i + 1) is null
                                // and the exception ends up in the catch below.
                                if (tripslist[firstVisibleItem + i - 1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypts")].toString().trim { it <= ' ' }.length > 0) {
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.view_top).visibility = View.VISIBLE
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{y|")))
                                    lst_trips!!.getChildAt(i).findViewById<View>(R.id.img_editplace_btm).visibility = View.INVISIBLE
                                }else{
                                    lst_trips!!.getChildAt(i + 1).findViewById<View>(R.id.view_top).visibility = View.INVISIBLE
                                }
                            }
                        }catch (e:Exception){
                                // Reached through the index -1 read at the top of the list. It
                                // reapplies child 1's top colour, which may have been skipped when
                                // the exception was thrown.
                                if(firstVisibleItem==0)
                                {
                                    if(parkingFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")){
                                        lst_trips!!.getChildAt(1).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzyz")))
                                    }else{
                                        lst_trips!!.getChildAt(1).findViewById<View>(R.id.view_top).setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yzx{")))
                                    }

                                }
                        }
                    }
                }


            }
        }
    }

}
