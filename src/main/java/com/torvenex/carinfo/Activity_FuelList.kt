/*
 * Shows a server-loaded fuel log as an expandable list of groups, each with its own entries, and
 * offers an overflow menu to add an entry or switch a delete mode on and off. onCreate applies the
 * stored theme, binds the views, reads the tokens from SharedPreferences and starts FuelLogTask.
 * FuelLogTask resets the shared listDataHeader, listChildData and page state, posts the request
 * and builds a new ExpandableListAdapter over the result. FeaturedListScrollClass watches
 * scrolling and, near the bottom, increments page and runs GetMoreFuelLogTask, which merges
 * further groups into the same collections and notifies the adapter. RemoveRepairLogTask posts a
 * delete for one entry and, on success, slides its row out; a successful return from
 * Activity_AddExpense reruns FuelLogTask in refresh mode.
 */
package com.torvenex.carinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AbsListView
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import com.renrafen.utils.MyTextView
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso

import java.io.IOException
import java.io.StringReader
import java.util.Properties

import org.json.JSONException
import org.json.JSONObject

/**
 * Screen that owns all list state; the adapter, the three tasks and the scroll listener are inner
 * classes that read and write these fields directly, so every change here affects them all.
 */
class Activity_FuelList : Activity() {
    internal lateinit var rlt_header: RelativeLayout
    internal lateinit var expListView: ExpandableListView
    /**
     * Assigned only in FuelLogTask.onPostExecute, and only when at least one group came back; the
     * menu icon's handler checks isInitialized before reading it.
     */
    internal lateinit var listAdapter: ExpandableListAdapter
    internal lateinit var img_menu_fuel_log: ImageView
    internal lateinit var layout_overflow: LinearLayout
    internal lateinit var txt_edit: MyTextView
    /**
     * Holds the task started most recently, either a full FuelLogTask or a GetMoreFuelLogTask
     * started by the scroll listener, so that onDestroy can cancel it; a RemoveRepairLogTask is
     * never stored here.
     */
    private var fuel_log: AsyncTask<String, Void, Boolean>? = null
    /**
     * The three tokens are read once in onCreate and added to the form of every request; a change
     * in preferences is not seen until onCreate runs again.
     */
    private var AccessToken: String? = null
    private var VinNumber: String? = null
    private var UserToken: String? = null
    /**
     * Written by FuelLogTask's background step and read in its onPostExecute, where count_zero
     * decides whether error_msg is shown as a toast before the screen closes.
     */
    private var error_msg: String? = null
    private var currencyCode: String? = null
    /**
     * One map per group holding its title and amount; the title is also the key into
     * listChildData, so two groups with the same title share a single child-list entry and the
     * later one replaces the earlier.
     */
    internal var listDataHeader = ArrayList<HashMap<String, String>>()
    /**
     * monthmap and submonthmap are scratch fields that the loading tasks replace with a fresh map
     * for each parsed group or entry.
     */
    internal var monthmap = HashMap<String, String>()
    internal var listChildData = HashMap<String, ArrayList<HashMap<String, String>>>()
    internal var submonthmap = HashMap<String, String>()
    /**
     * Starts at 1 while FuelLogTask expands group 0, so the first expansion calls
     * collapseGroup(1), which leaves an unexpanded group as it is, and then records 0.
     */
    private var lastExpandedGroupPosition: Int = 1
    private var mProgressHUD: ProgressHUD? = null
    internal lateinit var txt_save: MyTextView
    /**
     * Request code for Activity_AddExpense; onActivityResult reloads only when this code comes
     * back with RESULT_OK.
     */
    private val ADD_EXPENSE = 99
    /**
     * Page number sent with each request: FuelLogTask resets it to 1, the scroll listener adds 1
     * before each further load, and a failed further load subtracts 1 again.
     */
    internal var page = 1
    /**
     * Page size sent to the server and also the threshold GetMoreFuelLogTask compares the number
     * of returned groups against to decide whether more pages exist.
     */
    internal var LIST_LIMIT = 15
    private var count_zero: String? = null
    internal lateinit var bottom: LinearLayout
    internal lateinit var Listscrollclass: FeaturedListScrollClass
    /**
     * True only from a successful Add Expense return until FuelLogTask.onPostExecute clears it;
     * while set, the reload shows the bottom bar instead of the modal progress HUD.
     */
    internal var refreshsts = false
    /**
     * Set by GetMoreFuelLogTask after each successful page; when true, the listener is left
     * blocked so scrolling starts no more requests.
     */
    internal var noMoreList = false
    internal lateinit var progressBar: ProgressBar

    internal lateinit var settings: SharedPreferences
    val mAmberUtils = AmberUtils()
    /**
     * True on API 19 and below, where onCreate inflates the alternate aty_fuellist_k layout.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    override fun onCreate(savedInstanceState: Bundle?) {
        // Preferences are opened before super.onCreate because setTheme only affects views
        // inflated afterwards, so the theme has to be chosen before super.onCreate and
        // setContentView run.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), android.content.Context.MODE_PRIVATE)

        // Each branch reads the stored theme position again and compares it with one fixed value;
        // the first match wins, and any other value, including the default used when nothing is
        // stored, falls through to Default_Theme.
        if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            setTheme(R.style.Block_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            setTheme(R.style.Green_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            setTheme(R.style.Pink_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            setTheme(R.style.Orange_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }

        super.onCreate(savedInstanceState)
        if (isKitKat) {
            setContentView(R.layout.aty_fuellist_k)
        } else {
            setContentView(R.layout.aty_fuellist)
        }

        txt_save = findViewById<View>(R.id.txt_add_fuellog) as MyTextView
        expListView = findViewById<View>(R.id.explist) as ExpandableListView
        img_menu_fuel_log = findViewById<View>(R.id.img_menu_fuel_log) as ImageView
        bottom = findViewById<View>(R.id.bottom_fuellist) as LinearLayout
        layout_overflow = findViewById<View>(R.id.layout_overflow) as LinearLayout
        rlt_header = findViewById<View>(R.id.rlt_header) as RelativeLayout
        txt_edit = findViewById<View>(R.id.txt_edit_fuellog) as MyTextView
        progressBar = findViewById<View>(R.id.pgsbr_fuel) as ProgressBar

        // If a key is absent, getString returns the fixed default passed alongside it, so these
        // fields stay non-null whenever the default itself is non-null.
        AccessToken = settings.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = settings.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = settings.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))


        // Same comparison chain as the theme choice, in the same order, so the header drawable
        // always matches the theme applied above.
        if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            rlt_header.setBackgroundResource(R.drawable.black_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            rlt_header.setBackgroundResource(R.drawable.green_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            rlt_header.setBackgroundResource(R.drawable.pink_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            rlt_header.setBackgroundResource(R.drawable.orange_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            rlt_header.setBackgroundResource(R.drawable.blue_header)
        } else {
            rlt_header.setBackgroundResource(R.drawable.header_store)
        }


        // A listener is installed before the first load, although FuelLogTask.onPreExecute
        // replaces it again with a fresh one.
        Listscrollclass = FeaturedListScrollClass()
        expListView.setOnScrollListener(Listscrollclass)
        // First load of page 1; with refreshsts false at this point, the progress HUD is shown
        // while it runs.
        fuel_log = FuelLogTask().execute()

        // The overflow is hidden before Add Expense opens; its RESULT_OK answer triggers a refresh
        // in onActivityResult.
        txt_save.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                layout_overflow.visibility = View.INVISIBLE
                val intent = Intent(this@Activity_FuelList, Activity_AddExpense::class.java)
                startActivityForResult(intent, ADD_EXPENSE)
            }
        })

        // Keeps at most one group open: opening a different group collapses the one recorded
        // before, and the new position is then recorded.
        expListView.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
            override fun onGroupExpand(groupPosition: Int) {
                if (groupPosition != lastExpandedGroupPosition) {
                    expListView.collapseGroup(lastExpandedGroupPosition)
                }
                lastExpandedGroupPosition = groupPosition
            }
        })

        // Returning false leaves the list's own child-click handling in place after the overflow
        // is hidden.
        expListView.setOnChildClickListener(object : ExpandableListView.OnChildClickListener {
            override fun onChildClick(parent: ExpandableListView, v: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
                layout_overflow.visibility = View.INVISIBLE
                return false
            }
        })

        // Any touch on the list hides the overflow; returning false lets the list still receive
        // the event, so scrolling and clicks keep working.
        expListView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (layout_overflow.isShown) {
                    layout_overflow.visibility = View.INVISIBLE
                }
                return false
            }
        })

        // The menu label is set to match the current delete mode before the overflow is toggled,
        // so it offers cancel while delete mode is on and delete while it is off.
        img_menu_fuel_log.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!this@Activity_FuelList::listAdapter.isInitialized) return
                if (listAdapter.deleteStatus) {
                    txt_edit.text = resources.getString(R.string.str_Cancel2)
                } else {
                    txt_edit.text = resources.getString(R.string.str_Delete)
                }
                if (layout_overflow.isShown) {
                    layout_overflow.visibility = View.INVISIBLE
                } else {
                    layout_overflow.visibility = View.VISIBLE
                }
            }
        })

        // Flips delete mode and its label; notifyDataSetChanged makes getChildView run again for
        // visible rows, which shows or hides every close icon to match.
        txt_edit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (listAdapter.deleteStatus) {
                    listAdapter.deleteStatus = false
                    txt_edit.text = resources.getString(R.string.str_Delete)
                } else {
                    listAdapter.deleteStatus = true
                    txt_edit.text = resources.getString(R.string.str_Cancel2)
                }
                listAdapter.notifyDataSetChanged()
                layout_overflow.visibility = View.INVISIBLE
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK answer for ADD_EXPENSE reloads; any other request code or a cancelled
        // result leaves the list as it is.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ADD_EXPENSE) {
                // The refresh flag makes FuelLogTask show the bottom bar rather than the HUD, and
                // the reload starts again from page 1.
                refreshsts = true
                fuel_log = FuelLogTask().execute()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A HUD still showing is dismissed so its window is not left attached to the destroyed
        // activity.
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
        if (fuel_log != null) {
            // cancel(true) may interrupt the background thread; a cancelled AsyncTask calls
            // onCancelled instead of onPostExecute, so no views are touched after destruction.
            if (fuel_log!!.status == AsyncTask.Status.RUNNING) {
                fuel_log!!.cancel(true)
            }
        }
    }

    /**
     * Adapter over the group list and the title-keyed child map; it keeps the very objects it was
     * given, so GetMoreFuelLogTask can append to them through the activity fields and then only
     * needs notifyDataSetChanged.
     */
    inner class ExpandableListAdapter(private val _context: Context, private val _listDataHeader: List<HashMap<String, String>>, internal var _listChildData: HashMap<String, ArrayList<HashMap<String, String>>>) : BaseExpandableListAdapter() {
        /** The list screen, for the extracted listeners that reach it through here. */
        val activity get() = this@Activity_FuelList
        /**
         * Inflater taken from the context's system services under a fixed key string and cast to
         * LayoutInflater.
         */
        internal var infalInflater: LayoutInflater
        val picasso: Picasso
        /**
         * While true, each child row shows its close icon; FuelLogTask sets it to false on every
         * new adapter.
         */
        internal var deleteStatus = false

        init {
            this.infalInflater = this._context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater
            this.picasso = Picasso.get()
        }

        override fun getChild(groupPosition: Int, childPosititon: Int): HashMap<String, String> {
            // Looks up the group's title and uses it as the key into the child map; the !! throws
            // if no entry exists, but both loading tasks store a list, empty if need be, for every
            // group they add.
            return this._listChildData[getGroup(groupPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtzx")]]!![childPosititon]
        }

        /**
         * Ids are plain positions, which matches hasStableIds returning false.
         */
        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return childPosition.toLong()
        }

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View? {
            var convertView = convertView
            val holder: ChildViewHolder
            // Holder pattern: a new row is inflated and its views looked up once, then stored in
            // the tag so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = this.infalInflater.inflate(R.layout.fuellist_item, null)
                holder = ChildViewHolder()
                holder.txtListChild = convertView!!.findViewById<View>(R.id.lblListItem) as MyTextView
                holder.lblListItemAmount = convertView.findViewById<View>(R.id.lblListItemAmount) as MyTextView
                holder.viewListItemAmount = convertView.findViewById<View>(R.id.viewListItemAmount) as View
                holder.img_close = convertView.findViewById<View>(R.id.img_close) as ImageView
                holder.img_crop = convertView.findViewById<View>(R.id.img_crop) as ImageView
                convertView.tag = holder
            } else {
                holder = convertView.tag as ChildViewHolder
            }

            // Three entry fields are read and trimmed of spaces and control characters, since trim
            // with this predicate drops every char up to and including the space character.
            val childText = getChild(groupPosition, childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz")]!!.trim({ it <= ' ' })

            val childText1 = getChild(groupPosition, childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{z")]!!.trim({ it <= ' ' })

            val AmountText = getChild(groupPosition, childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|\u007f")]!!.trim({ it <= ' ' })

            // The row text joins one field, a fixed separator, and the date field formatted by
            // convertion_date_MMMTime.
            holder.txtListChild!!.text = childText + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.convertion_date_MMMTime(childText1)

            val prop = Properties()
            try {
                // The stored currency code is appended to a fixed prefix and parsed with
                // Properties.load; the amount label then shows the property read under another
                // fixed key, a separator, and the amount formatted by getSepareteNumbers.
                prop.load(StringReader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|") + settings.getString(mAmberUtils.getCURRENCYCODE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!))
                holder.lblListItemAmount!!.text = prop.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.getSepareteNumbers(AmountText)
            } catch (e: IOException) {
            }


            // The divider view is hidden under the last entry of a group and shown under every
            // other entry.
            if (isLastChild) {
                holder.viewListItemAmount!!.visibility = View.INVISIBLE
            } else {
                holder.viewListItemAmount!!.visibility = View.VISIBLE
            }

            // The close icon is visible only in delete mode, which txt_edit toggles. A tap on it
            // asks to delete this entry.
            if (deleteStatus) {
                holder.img_close!!.visibility = View.VISIBLE
            } else {
                holder.img_close!!.visibility = View.INVISIBLE
            }
            // Set on every bind, so a recycled row's close icon always reports its current group
            // and child positions, and the row view, to a new FuelChildClickListener.
            holder.img_close!!.setOnClickListener { FuelChildClickListener(this@Activity_FuelList).onChildClick(expListView, convertView!!, groupPosition, childPosition, getChildId(groupPosition, childPosition)) }

            // A non-empty image field is loaded by Picasso; otherwise any pending request for this
            // recycled ImageView is cancelled and the image cleared, so a late load for an older
            // row cannot appear here.
            if (getChild(groupPosition, childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")]!!.length != 0) {
                picasso.load(getChild(groupPosition, childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")]!!).into(holder.img_crop)
            } else {
                picasso.cancelRequest(holder.img_crop!!)
                holder.img_crop!!.setImageDrawable(null)
            }

            // The image click listener is attached only when this field differs from a fixed
            // value, and it only hides the overflow.
            if (getChild(groupPosition, childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")] != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                holder.img_crop!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        layout_overflow.visibility = View.INVISIBLE
                    }
                })

            // Taps on the text and the amount also hide the overflow, since these views consume
            // the click before the list's child-click listener would.
            holder.txtListChild!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    layout_overflow.visibility = View.INVISIBLE
                }
            })

            holder.lblListItemAmount!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    layout_overflow.visibility = View.INVISIBLE
                }
            })

            return convertView
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            // Same title lookup as getChild; the group's entry list size is its child count, which
            // is 0 for a group stored with an empty list.
            return this._listChildData[getGroup(groupPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtzx")]]!!.size
        }

        override fun getGroup(groupPosition: Int): HashMap<String, String> {
            return this._listDataHeader[groupPosition]
        }

        override fun getGroupCount(): Int {
            return this._listDataHeader.size
        }

        override fun getGroupId(groupPosition: Int): Long {
            return groupPosition.toLong()
        }

        /**
         * Builds a group header, styled by whether the group is expanded; it uses the same holder
         * reuse as getChildView.
         */
        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
            var convertView = convertView
            val holder: GroupViewHolder
            if (convertView == null) {
                convertView = this.infalInflater.inflate(R.layout.fuellist_group, null)
                holder = GroupViewHolder()
                holder.rlt_group = convertView!!.findViewById<View>(R.id.rlt_group) as RelativeLayout
                holder.lblListHeader = convertView
                        .findViewById<View>(R.id.lblListHeader) as MyTextView
                holder.lblListHeaderAmount = convertView
                        .findViewById<View>(R.id.lblListHeaderAmount) as MyTextView
                holder.imgheader = convertView.findViewById<View>(R.id.imgListHeader) as ImageView
                convertView.tag = holder
            } else {
                holder = convertView.tag as GroupViewHolder
            }

            // Title and amount are trimmed the same way as the child fields; the title must match
            // the key the children were stored under.
            val headerTitle = getGroup(groupPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtzx")]!!.trim({ it <= ' ' })
            val headerAmount = getGroup(groupPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu{{")]!!.trim({ it <= ' ' })

            // Both typefaces are created from asset files on every bind, one for the expanded and
            // one for the collapsed state.
            val monthTypeFace = Typeface.createFromAsset(this@Activity_FuelList.assets, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu{z"))
            val yearTypeFace = Typeface.createFromAsset(this@Activity_FuelList.assets, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu{y"))

            // Expanded groups get the active background, one typeface and text color, and the up
            // arrow; collapsed groups get the inactive background, the other typeface and color,
            // and the down arrow.
            if (isExpanded) {
                holder.rlt_group!!.setBackgroundResource(R.drawable.carinfo_fuel_active)
                holder.lblListHeader!!.setTypeface(monthTypeFace)
                holder.lblListHeaderAmount!!.setTypeface(monthTypeFace)
                holder.lblListHeader!!.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usv|")))
                holder.lblListHeaderAmount!!.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usv|")))
                holder.imgheader!!.setBackgroundResource(R.drawable.up_explist)
            } else {
                holder.lblListHeader!!.setTypeface(yearTypeFace)
                holder.lblListHeaderAmount!!.setTypeface(yearTypeFace)
                holder.rlt_group!!.setBackgroundResource(R.drawable.carinfo_fuel_unactive)
                holder.lblListHeader!!.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz}")))
                holder.lblListHeaderAmount!!.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz}")))
                holder.imgheader!!.setBackgroundResource(R.drawable.down_explist)
            }
            holder.lblListHeader!!.text = headerTitle


            val prop = Properties()
            try {
                // Same currency-prefixed amount formatting as the child rows, applied to the group
                // total.
                prop.load(StringReader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|") + settings.getString(mAmberUtils.getCURRENCYCODE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!))
                holder.lblListHeaderAmount!!.text = prop.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.getSepareteNumbers(headerAmount)
            } catch (e: IOException) {
            }


            return convertView
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return true
        }
    }

    /**
     * Caches a group row's views in its tag so getGroupView looks them up only when the row is
     * first inflated.
     */
    inner class GroupViewHolder {
        internal var rlt_group: RelativeLayout? = null
        internal var lblListHeaderAmount: MyTextView? = null
        internal var imgheader: ImageView? = null
        internal var lblListHeader: MyTextView? = null
    }

    /**
     * Caches a child row's views in its tag so getChildView looks them up only when the row is
     * first inflated.
     */
    internal inner class ChildViewHolder {
        internal var txtListChild: MyTextView? = null
        internal var lblListItemAmount: MyTextView? = null
        internal var viewListItemAmount: View? = null
        internal var img_close: ImageView? = null
        internal var img_crop: ImageView? = null
    }

    /**
     * Deletes one entry on the server; selView is the row that slides out once the server reports
     * success.
     */
    internal inner class RemoveRepairLogTask(var selView: View) : AsyncTask<String, Void, Boolean>() {
        /** The list screen, for the extracted listeners that reach it through here. */
        val activity get() = this@Activity_FuelList
        var grpPos = 0
        var childPos = 0

        override fun onPreExecute() {
            // The small progress bar marks the request and is hidden again in onPostExecute
            // whether or not the delete succeeded.
            progressBar.visibility = View.VISIBLE
        }

        // params: log id, group position, child position
        override fun doInBackground(vararg params: String): Boolean? {
            try {
                // Positions are parsed from the string params; they are kept in fields on this
                // task instance.
                grpPos = Integer.parseInt(params[1])
                childPos = Integer.parseInt(params[2])

                val keys = ArrayList<String>()
                val values = ArrayList<String>()

                // The form carries the access token, the VIN, the user token, the log id from
                // params and the stored language, paired by index across keys and values.
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + AccessToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + VinNumber)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu}z"))
                values.add(params[0])

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val rep = PostDataHelper(keys, values, applicationContext)
                // Posts to the delete URL; a null response skips parsing and the task returns
                // false.
                val responseString = rep.postData(mAmberUtils.getDELETE_LOG().trim({ it <= ' ' }))
                if (responseString != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), responseString)

                    val root = JSONObject(responseString)
                    // Success only when the status field equals a fixed value, ignoring case; a
                    // JSONException from a malformed body also yields false.
                    val status = mAmberUtils.hasStringForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true))
                        return true
                }
            } catch (e: JSONException) {
            }

            return false
        }

        override fun onPostExecute(resp: Boolean?) {
            // The row slides out to the right and turns GONE when the animation ends; setting GONE
            // keeps the row from showing again once the animation finishes.
            if (resp!!) {
                val sOut = AnimationUtils.loadAnimation(this@Activity_FuelList, android.R.anim.slide_out_right)
                selView.startAnimation(sOut)
                sOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        selView.visibility = View.GONE
                    }
                })
                // A new instance of this screen is started, which reloads the list from page 1;
                // this instance is not finished here.
                val intent = Intent(applicationContext, Activity_FuelList::class.java)
                startActivity(intent)
            }
            progressBar.visibility = View.INVISIBLE
        }
    }

    /**
     * Full reload: clears all list state, fetches page 1 and installs a new adapter; each run
     * needs a new instance because an AsyncTask executes only once.
     */
    inner class FuelLogTask : AsyncTask<String, Void, Boolean>() {

        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        internal var subList = ArrayList<HashMap<String, String>>()

        override fun onPreExecute() {
            // Refresh mode shows the bottom bar; otherwise a non-cancelable HUD is shown, which
            // onPostExecute later dismisses through the same field.
            if (refreshsts) {
                bottom.visibility = View.VISIBLE
            } else {
                mProgressHUD = ProgressHUD.show(this@Activity_FuelList, resources.getString(R.string.str_Loading_dot), true, true)
                mProgressHUD!!.setCancelable(false)
            }
            // Runs on the UI thread before the background step, so the old groups, page count and
            // loading state are discarded before any new data is written; a new listener also
            // resets its counters.
            listDataHeader = ArrayList()
            listChildData = HashMap()
            page = 1
            Listscrollclass = FeaturedListScrollClass()
            expListView.setOnScrollListener(Listscrollclass)
        }

        override fun doInBackground(vararg params: String): Boolean? {

            try {


                // Form of user token, access token, VIN, page (1 after the reset), page size and
                // language, paired by index.
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + AccessToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + VinNumber)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vur"))
                values.add(page.toString())

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"))
                values.add(LIST_LIMIT.toString())

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val rep = PostDataHelper(keys, values, applicationContext)
                val responseString = rep.postData(mAmberUtils.getCAR_FUELLOGS().trim({ it <= ' ' }))
                if (responseString != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), responseString)

                    val root = JSONObject(responseString)
                    // The error message and count are read before the status check, so
                    // onPostExecute can show the error even when no groups are parsed.
                    error_msg = mAmberUtils.hasStringForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"))
                    count_zero = mAmberUtils.hasStringForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yvt"))
                    val status = mAmberUtils.hasStringForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))

                    // Each element of the group array becomes a title-and-amount map added to
                    // listDataHeader, and its entry array is parsed into subList.
                    if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        val jsonobj = mAmberUtils.hasArrayForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz}z"))
                        currencyCode = mAmberUtils.hasStringForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzz~"))
                        if (jsonobj != null) {
                            for (i in 0 until jsonobj.length()) {
                                monthmap = HashMap()
                                val newobj = jsonobj.getJSONObject(i)

                                monthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtzx")] = mAmberUtils.hasStringForKey(newobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtzx"))
                                monthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu{{")] = mAmberUtils.hasStringForKey(newobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu{{"))
                                listDataHeader.add(monthmap)
                                val subJsonObj = mAmberUtils.hasArrayForKey(newobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz}x"))
                                if (subJsonObj != null && subJsonObj.length() > 0) {
                                    for (j in 0 until subJsonObj.length()) {
                                        submonthmap = HashMap()
                                        val subobj = subJsonObj.getJSONObject(j)
                                        // Eight fields of each entry are copied under the same
                                        // keys they have in the JSON, so getChildView reads them
                                        // with those keys.
                                        submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")] = mAmberUtils.hasStringForKey(subobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"))
                                        submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|\u007f")] = mAmberUtils.hasStringForKey(subobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|\u007f"))
                                        submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz")] = mAmberUtils.hasStringForKey(subobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz"))
                                        submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{z")] = mAmberUtils.hasStringForKey(subobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{z"))
                                        submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~")] = mAmberUtils.hasStringForKey(subobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~"))
                                        submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")] = mAmberUtils.hasStringForKey(subobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|"))
                                        submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|}")] = mAmberUtils.hasStringForKey(subobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|}"))
                                        submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|~")] = mAmberUtils.hasStringForKey(subobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|~"))
                                        subList.add(submonthmap)
                                    }
                                    // The filled list is stored under the group title and a new
                                    // list started, so the next group never shares this one.
                                    listChildData[monthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtzx")]!!] = subList
                                    subList = ArrayList()
                                } else {
                                    subList = ArrayList()
                                    // A group without entries still gets a fresh empty list; e.g.
                                    // groups A with two entries and B with none give {A: [e1, e2],
                                    // B: []}, so getChildrenCount(B) returns 0 instead of failing
                                    // on the !!.
                                    listChildData[monthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtzx")]!!] = subList
                                }
                            }

                            // True only for a matching status with a group array present; a
                            // missing array, another status, a null response or any exception
                            // thrown above all yield false.
                            return true
                        }

                    }
                }
            } catch (e: Exception) {
            }

            return false
        }

        override fun onPostExecute(resp: Boolean?) {
            // Clears the refresh flag so the next reload uses the HUD unless onActivityResult sets
            // it again.
            if (refreshsts) {
                bottom.visibility = View.GONE
                refreshsts = false
            } else if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }

            // On failure only the indicators are hidden and the previous adapter, if any, stays
            // attached to the list.
            if (resp!!) {
                // When the count field equals a fixed value, the server message is toasted and the
                // screen closes.
                if (count_zero!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                    Toast.makeText(applicationContext, error_msg, Toast.LENGTH_LONG).show()
                    finish()
                } else if (listDataHeader.size > 0) {
                    // A new adapter over the fresh collections, with delete mode off; expanding
                    // group 0 runs the expand listener, which collapses the previously recorded
                    // group.
                    listAdapter = ExpandableListAdapter(this@Activity_FuelList, listDataHeader, listChildData)
                    listAdapter.deleteStatus = false
                    expListView.setAdapter(listAdapter)
                    expListView.expandGroup(0)
                }
            }
        }
    }

    /**
     * Loads the next page into its own collections and merges them on the UI thread in
     * onPostExecute, so the lists the adapter reads are never changed from the background thread.
     */
    internal inner class GetMoreFuelLogTask : AsyncTask<String, Void, Boolean>() {
        internal var keys = ArrayList<String>()
        internal var newHeaders = ArrayList<HashMap<String, String>>()
        internal var newChildData = HashMap<String, ArrayList<HashMap<String, String>>>()
        internal var values = ArrayList<String>()
        internal var subList = ArrayList<HashMap<String, String>>()

        override fun onPreExecute() {
            // The bottom bar marks the request and is hidden first thing in onPostExecute.
            bottom.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: String): Boolean? {
            try {

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + AccessToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + VinNumber)

                // page was already incremented by the scroll listener before this task was
                // started.
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vur"))
                values.add(page.toString())

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"))
                values.add(LIST_LIMIT.toString())

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val rep = PostDataHelper(keys, values, applicationContext)
                val responseString = rep.postData(mAmberUtils.getCAR_FUELLOGS().trim({ it <= ' ' }))
                if (responseString != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), responseString)

                    val root = JSONObject(responseString)
                    val status = mAmberUtils.hasStringForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))

                    // Parsing mirrors FuelLogTask, including an empty list stored for a group
                    // without entries.
                    if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        val jsonobj = mAmberUtils.hasArrayForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz}z"))
                        currencyCode = mAmberUtils.hasStringForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzz~"))
                        if (jsonobj != null) {
                            for (i in 0 until jsonobj.length()) {
                                monthmap = HashMap()
                                val newobj = jsonobj.getJSONObject(i)

                                monthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtzx")] = mAmberUtils.hasStringForKey(newobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtzx"))
                                monthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu{{")] = mAmberUtils.hasStringForKey(newobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu{{"))
                                newHeaders.add(monthmap)
                                val subJsonObj = mAmberUtils.hasArrayForKey(newobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz}x"))
                                if (subJsonObj != null && subJsonObj.length() > 0) {
                                    for (j in 0 until subJsonObj.length()) {
                                        submonthmap = HashMap()
                                        val subobj = subJsonObj.getJSONObject(j)
                                        submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")] = mAmberUtils.hasStringForKey(subobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"))
                                        submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|\u007f")] = mAmberUtils.hasStringForKey(subobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|\u007f"))
                                        submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz")] = mAmberUtils.hasStringForKey(subobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz"))
                                        submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{z")] = mAmberUtils.hasStringForKey(subobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{z"))
                                        submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~")] = mAmberUtils.hasStringForKey(subobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~"))
                                        submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")] = mAmberUtils.hasStringForKey(subobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|"))
                                        submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|}")] = mAmberUtils.hasStringForKey(subobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|}"))
                                        submonthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|~")] = mAmberUtils.hasStringForKey(subobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|~"))
                                        subList.add(submonthmap)
                                    }
                                    newChildData[monthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtzx")]!!] = subList
                                    subList = ArrayList()
                                } else {
                                    subList = ArrayList()
                                    newChildData[monthmap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtzx")]!!] = subList
                                }

                            }
                            // fewer new groups than a full page means the last page was reached
                            val newSize = newHeaders.size
                            // With LIST_LIMIT 15, a page of 9 groups sets noMoreList; a page of
                            // exactly 15 leaves it false, so one more request is made, and that
                            // one may return no groups.
                            if (newSize < LIST_LIMIT) {
                                noMoreList = true
                            } else {
                                noMoreList = false
                            }
                            return true
                        }

                    }
                }
            } catch (e: Exception) {
            }

            return false
        }

        override fun onPostExecute(resp: Boolean?) {
            bottom.visibility = View.GONE
            if (resp!!) {
                // Appends to the same list and map the adapter holds; putAll replaces the children
                // of a group whose title is already present.
                listDataHeader.addAll(newHeaders)
                listChildData.putAll(newChildData)
                // The scroll listener only starts this task when the list has items, which needs
                // the adapter FuelLogTask set, so listAdapter is initialized here.
                listAdapter.notifyDataSetChanged()
                if (noMoreList) {
                    // After the first load mystopOverLoading is nonzero, so onScrollStateChanged
                    // no longer changes myloading; from then on only these assignments block or
                    // allow the next page.
                    Listscrollclass.myloading = true
                } else {
                    Listscrollclass.myloading = false
                }
            } else {
                // A fresh listener lets the next scroll request this page again.
                page -= 1
                // The new listener starts with mystopOverLoading 0 and myloading true, so loading
                // resumes only after a scroll state change sets myloading to false.
                Listscrollclass = FeaturedListScrollClass()
                expListView.setOnScrollListener(Listscrollclass)
            }

        }
    }

    /**
     * Triggers paged loading: myloading true blocks further loads, and onScroll starts
     * GetMoreFuelLogTask when it is false and the last rows come into view.
     */
    inner class FeaturedListScrollClass : AbsListView.OnScrollListener {
        /**
         * Number of rows before the end at which the next page is requested.
         */
        private val myvisibleThreshold = 1
        /**
         * Counts loads started by this listener instance; while it is 0, scroll state changes
         * drive myloading.
         */
        private var mystopOverLoading = 0
        var myloading = true

        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {

            if (mystopOverLoading == 0) {
                // State 0 is SCROLL_STATE_IDLE; before any load, idle blocks loading and touch or
                // fling scrolling allows it, so the first load needs the user to be actively
                // scrolling near the end.
                if (scrollState == 0) {
                    myloading = true
                } else {
                    myloading = false

                }
            }
        }

        override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            // totalItemCount counts the flat rows, groups plus the children of expanded groups,
            // and is 0 before any adapter has items.
            if (totalItemCount > 0) {
                if (!myloading) {
                    // Example: with 20 rows and 8 visible, 12 <= first + 1 holds once first is 11,
                    // so visible rows 11 to 18 put the end within one row and the load starts.
                    if (totalItemCount - visibleItemCount <= firstVisibleItem + myvisibleThreshold) {
                        mystopOverLoading++
                        page += 1

                        // The task is stored in fuel_log so onDestroy can cancel it; myloading is
                        // set to true at once so further onScroll calls during the request start
                        // no second load.
                        fuel_log = GetMoreFuelLogTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        myloading = true
                    }
                }

            }
        }
    }


}
