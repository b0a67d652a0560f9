package com.torvenex

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.widget.AbsListView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.renrafen.utils.ForceUpdateChecker
import com.renrafen.utils.ProgressHUD
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.ArrayList

class MainActivity : AppCompatActivity(), ForceUpdateChecker.OnUpdateNeededListener, TabSelectInterface,
    DrawerLayout.DrawerListener {

    /**
     * True once no further pages exist. It keeps the scroll listener from requesting more.
     */
    private var noMoreList = false

    val mAmberUtils: AmberUtils = AmberUtils()

    lateinit var settings: SharedPreferences

    var list: ListView? = null

    var carList: ArrayList<Item> = ArrayList()

    private var mProgressHUD: ProgressHUD? = null
    /**
     * Starts at 0 and is incremented before each extra-page request.
     */
    private var page: Int = 0

    var txt_profile_name: TextView? = null
    var txt_profile_devices: TextView? = null


    inner class FeaturedListScrollClass() : AbsListView.OnScrollListener {
        private val myvisibleThreshold = 1
        private var mystopOverLoading = 0
        var myloading = true
        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")
            mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw{") + page +
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uswt") + mystopOverLoading)
            // The counter is cleared only while page is 1. On any later page, once a fetch has
            // started, scroll-state changes stop touching myloading, and only onPostExecute turns
            // loading back on.
            if(page == 1)
                mystopOverLoading = 0
            if (mystopOverLoading == 0) {
                // 0 is SCROLL_STATE_IDLE. An idle list blocks loading and a moving one allows it,
                // so a new page is only requested during an actual scroll or fling.
                if (scrollState == 0) {
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uswu") + page)
                    myloading = true
                } else {
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ust|") + page)
                    myloading = false
                }
            }
        }

        override fun onScroll(
            view: AbsListView,
            firstVisibleItem: Int,
            visibleItemCount: Int,
            totalItemCount: Int
        ) {
            val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")
            mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvu") + page +
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw|") + totalItemCount)

            // An empty list would always pass the threshold test (0 <= firstVisibleItem + 1), so
            // no page is requested until rows exist.
            if (totalItemCount > 0) {
                mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw}") + page +
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw~") + myloading +
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw\u007f") + (totalItemCount - visibleItemCount) +
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uswx") + firstVisibleItem +
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uswy") + myvisibleThreshold)
                // Fires once the last rows are in view. With totalItemCount 20 and
                // visibleItemCount 8, it needs 12 <= firstVisibleItem + 1, so it triggers at
                // firstVisibleItem 11. Setting myloading to true straight after blocks repeat
                // requests from the many onScroll calls that follow.
                if (!myloading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + myvisibleThreshold)) {
                    mystopOverLoading += 1
                    page += 1
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uswz") + page)
                    // An AsyncTask instance can execute only once, so each page needs a new task.
                    MoreAddNewCarTask(applicationContext, userToken)
                        .execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    myloading = true
                }
            }
        }
    }


    inner class MoreAddNewCarTask(private val context: Context,userToken:String) : AsyncTask<String, Void, Boolean>() {


        private var mProgressHUD: ProgressHUD? = null

        private lateinit var FaqLink: String
        private lateinit var FullName: String
        private lateinit var TotalCarsCount: String
        private lateinit var ProfileImage: String

        override fun onPostExecute(resp: Boolean?) {
            try {
                mProgressHUD!!.dismiss()
                // A null result, or a null mProgressHUD above, throws here. The outer catch then
                // ends the method with no UI change.
                if (resp!!) {
                    var famSectionTitle = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w~{")
                    var carSectionTitle = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}r")
                    var logSeparator = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fry~")
                    var logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")
                    var sectionImage = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

                    try {
                        // The first completion creates the adapter and attaches it. Later
                        // completions reuse it and only notify it of the change.
                        if (list_adapter == null) {

                            // The list is cleared and rebuilt from orgi_carList and orgi_famList
                            // on every completion. Cars come first, then family, and each group
                            // gets a header only when it is non-empty.
                            carList.clear()
                            mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fry}") + orgi_carList.size + logSeparator + orgi_famList.size)


                            if(!orgi_carList.isEmpty()){
                                carList.add(SectionItem(carSectionTitle, sectionImage, 0))
                                carList.addAll(orgi_carList)
                            }

                            if(!orgi_famList.isEmpty()){
                                carList.add(SectionItem(famSectionTitle, sectionImage, 0))
                                carList.addAll(orgi_famList)
                            }

                            list_adapter = CountryAdapter(this@MainActivity, carList)
                            list?.adapter = list_adapter
                        } else {
                            carList.clear()
                            mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fry|") + orgi_carList.size + logSeparator + orgi_famList.size)


                            if(!orgi_carList.isEmpty()){
                                carList.add(SectionItem(carSectionTitle, sectionImage, 0))
                                carList.addAll(orgi_carList)
                            }

                            if(!orgi_famList.isEmpty()){
                                carList.add(SectionItem(famSectionTitle, sectionImage, 0))
                                carList.addAll(orgi_famList)
                            }

                            list_adapter?.notifyDataSetChanged()
                        }
                        // With no more pages, myloading stays true so onScroll never requests
                        // again. total_devices counts cars and family entries but not the section
                        // headers.
                        if (noMoreList) {
                            listscrollclass?.myloading = true
                            list_adapter?.notifyDataSetChanged()
                            total_devices = orgi_carList.size + orgi_famList.size
                        } else {
                            listscrollclass?.myloading = false
                            list_adapter?.notifyDataSetChanged()
                        }

                        // commit() writes synchronously on the UI thread and returns whether the
                        // write succeeded.
                        val settingEditor = settings?.edit()
                        settingEditor?.putString(mAmberUtils.getFAQLINK(), FaqLink)
                        settingEditor?.commit()

                        val deviceCountSeparator = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
                        // The singular or plural device label is picked by comparing the count
                        // string to a fixed value. The name is set the same way in both branches.
                        if(TotalCarsCount.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))){
                            txt_profile_devices?.text = TotalCarsCount + deviceCountSeparator+resources.getString(R.string.str_device)
                            txt_profile_name?.text = FullName
                        }else{
                            txt_profile_devices?.text = TotalCarsCount + deviceCountSeparator+resources.getString(R.string.str_devices)
                            txt_profile_name?.text = FullName
                        }
                        // No image load is attempted for an empty value.
                        if (ProfileImage.isNotEmpty())
                            picasso.load(ProfileImage).into(img_profile)
                    } catch (bug: Exception) {
                    }
                }
            } catch (c: Exception) {
            }

        }


    }

    /**
     * Common row type so that section headers and device entries can share one list and one
     * adapter.
     */
    interface Item {
        val title: String?
        val amberAuthToken: String?
        val car_img: String?
        val status_img: Int
        val telestat: String?
        val idle: String?
        val lowGsm: String?
        val parked: String?
        val unit: String?
        val subscr: String?
        val carname: String?
        val isSection: Boolean
        val vinNumber: String?
        val deviceCategory: String?
        val brandImage: String?
        val scoreflag: String?
        val category: String?
        val sigfoxFlag: String?
    }

    /**
     * Header row. isSection is true, and every field except title, car_img and status_img returns
     * the same fixed value.
     */
    class SectionItem(
        override val title: String,
        override val car_img: String, override val status_img: Int
    ) : Item {
        override val isSection: Boolean
            get() = true
        override val amberAuthToken: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val vinNumber: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val deviceCategory: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val brandImage: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val scoreflag: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val carname: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val subscr: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val telestat: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val unit: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val idle: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val lowGsm: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val parked: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val category: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val sigfoxFlag: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    }

    /**
     * Device row, with isSection false. Several values are held privately and exposed through
     * nullable getters.
     */
    class EntryItem(
        override val title: String,
        override val car_img: String, override val status_img: Int,
        override val telestat: String,
        override val unit: String,
        override val idle: String,
        override val lowGsm: String,
        override val parked: String,
        override val subscr: String,
        override val carname: String,
        private val AmberAuthToken: String,
        private val VinNumber: String,
        private val DeviceCategory: String,
        private val BrandImage: String,
        override val scoreflag: String,
        override val category: String,
        private val SigfoxFlag: String
    ) : Item {
        override val amberAuthToken: String?
            get() =AmberAuthToken
        override val vinNumber: String?
            get() = VinNumber
        override val deviceCategory: String?
            get() = DeviceCategory
        override val brandImage: String?
            get() = BrandImage

        override val sigfoxFlag: String?
            get() = SigfoxFlag
        override val isSection: Boolean
            get() = false
    }

}
