/*
 * Shows up to five zones in fixed row slots, each with a name, location, time window, radius and
 * on/off state, and lets the user expand, edit, delete or switch a zone, or switch all zones at
 * once. onCreate themes the screen from preferences, binds the numbered view fields and wires
 * listeners. onResume starts IncidentList, which fills incidentlist in the background and then
 * paints rows from it, row N reading index N-1. Delete and switch taps store a row marker, confirm
 * in a dialog, then run DeleteListTask, EnableTask or EnableTaskAll, whose completion starts a new
 * IncidentList to reload.
 */
package com.torvenex.safety

import android.app.Activity
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.widget.ExpandableListAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrafen.utils.ProgressHUD
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.renrafen.utils.PostDataHelper
import com.torvenex.R
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

/**
 * A plain Activity whose inner AsyncTask subclasses read and write its fields directly, and the
 * suppression covers those deprecated APIs. Screen state lives in fields rather than in an
 * adapter: the numbered view fields, incidentlist, and the row markers delete_tag and enable_tag.
 * The markers carry a tapped row from its listener to the confirmation dialog that later acts on
 * it.
 */
@Suppress("DEPRECATION")
class Activity_Shield_Zone : Activity() {
    /**
     * Preferences file named by mAmberUtils.getPreferenceName(), opened in private mode. It is
     * read for the theme, the tokens, the global enable flag, the empty-list flag, the language
     * and the distance unit. The edit and add handlers write it just before Activity_Add_Zone
     * starts. It is lateinit, so onCreate assigns it first, before the theme is read.
     */
    private lateinit var settings: SharedPreferences

    /**
     * Radius formatter for the branch where the distance-unit preference contains the literal
     * "u|qy", where the stored radius is formatted as is. Its pattern comes from a
     * ic901dmpd6mavaekekqhjnmqm7 call in onCreate. onCreate runs before onResume starts
     * IncidentList, so the formatter exists when onPostExecute uses it.
     */
    internal lateinit var df: DecimalFormat
    /**
     * Radius formatter for the other unit branch, applied twice per row: once to round the stored
     * radius before mAmberUtils.convertIntoMiles, and again on the converted value. It also
     * formats the value handed to getDistanceUnit in that branch.
     */
    internal lateinit var df1: DecimalFormat

    /**
     * Helper created with the activity. It supplies preference key names, endpoint constants, the
     * JSON accessors hasStringForKey, hasArrayForKey and hasJsonForKey, logging, the connectivity
     * check and the time and distance conversions used below.
     */
    val mAmberUtils = AmberUtils()

    private lateinit var adap: ZoneListAdapter


    private var zone_latitude: String? = null
    private var zone_long: String? = null
    /**
     * Read from preferences in onCreate and sent by IncidentList with valuePrefix in front.
     * Nothing else assigns it, so a token changed in preferences while this activity lives is not
     * sent until the activity is created again.
     */
    private var UserToken: String? = null
    /**
     * Read alongside UserToken in onCreate and sent by IncidentList under accessTokenKey. The
     * write tasks do not read this field; they get their token argument from the dialogs, which
     * build it from a zone row.
     */
    private var AccessToken: String? = null
    private var VinNumber: String? = null
    private var error_msg: String? = null
    /**
     * Starts from the same literal used as valuePrefix and as the default for several preference
     * reads. IncidentList.doInBackground overwrites it from the reply on each successful status,
     * on the background thread.
     */
    private var ServerCurrentTime: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Handle to the latest IncidentList, reassigned by onResume and by the onPostExecute of each
     * write task. A new task object is made each time because an AsyncTask instance can execute
     * only once; the previous handle is just replaced.
     */
    private var incident_log: AsyncTask<String, Void, Boolean>? = null
    internal var zonelistmap: HashMap<String, String> = HashMap<String, String>()
    /**
     * Zone rows in server order, one map per array element, keyed by the same literals
     * IncidentList reads from JSON. Layout row N reads index N-1, so the edit, delete and switch
     * handlers for row N need at least N entries or get IndexOutOfBoundsException. IncidentList
     * clears it at the start of each fetch, so a failed fetch leaves it empty or partly filled.
     */
    private val incidentlist = ArrayList<HashMap<String, String>>()


    private lateinit var incident_list_back: TextView
    private lateinit var incident_add: TextView


    private lateinit var title_incident: RelativeLayout
    /**
     * Loading overlay shown by IncidentList.onPreExecute and dismissed in its onPostExecute.
     * AsyncTask runs onPreExecute before onPostExecute, so the !! there finds it set.
     */
    private var mProgressHUD: ProgressHUD? = null

    /**
     * Views are held in fixed sets of five numbered fields.
     */
    private var imageview_yellow1: ImageView? = null
    private var imageview_yellow2: ImageView? = null
    private var imageview_yellow3: ImageView? = null
    private var imageview_yellow4: ImageView? = null
    private var imageview_yellow5: ImageView? = null


    private var count_zero: String? = null

    private var currencyCode: String? = null

    //------------------------- zone ------------------------------//
    // Tags start out with the same initial value as ServerCurrentTime
    private var delete_tag: String? = ServerCurrentTime
    /**
     * Row marker for the switch dialog. The tv_zone_on listeners set it, alertDialogEnable reads
     * it when OK is pressed, and Cancel there resets it to a fixed value.
     */
    private var enable_tag: String? = ServerCurrentTime
    /**
     * Flag value sent with a single-zone switch. It is lateinit and only the tv_zone_on listeners
     * assign it, so alertDialogEnable must not be reached another way, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var enable_tag_text: String
    /**
     * Flag value that EnableTaskAll sends and that words alertDialogEnableAll. onCreate sets it
     * from the stored enable flag. IncidentList.onPostExecute pairs the on picture with "~rt}" and
     * the off picture with "~rt|", and EnableTaskAll.onPostExecute flips between those same two
     * literals.
     */
    private var enable_tag_text_all = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")

    /**
     * Global switch image. Its picture follows the server flag after each successful fetch, and a
     * failed fetch disables it so alertDialogEnableAll cannot open until a later fetch succeeds.
     */
    private lateinit var img_shield_on: ImageView

    /**
     * Holds the active-zone text that IncidentList.onPostExecute builds from ActiveZoneCount; a
     * failed fetch leaves its last text in place.
     */
    private var zone_count: TextView? = null

    /**
     * Whole row containers for slots 1 to 5. IncidentList.onPostExecute shows the first N of them
     * according to list_count and hides the rest, so the edit, delete and switch views in hidden
     * rows cannot be tapped.
     */
    private var rlt_zone_details1: RelativeLayout? = null
    private var rlt_zone_details2: RelativeLayout? = null
    private var rlt_zone_details3: RelativeLayout? = null
    private var rlt_zone_details4: RelativeLayout? = null
    private var rlt_zone_details5: RelativeLayout? = null

    //---------------------Layouts--------------------------------------
    private lateinit var rlt_hide1: RelativeLayout
    private lateinit var rlt_hide2: RelativeLayout
    private lateinit var rlt_hide3: RelativeLayout
    private lateinit var rlt_hide4: RelativeLayout
    private lateinit var rlt_hide5: RelativeLayout

    //---------------------Enable Layout 1/5--------------------------------------
    private lateinit var txt_view_enable_btn1: TextView
    private lateinit var txt_view_enable_btn2: TextView
    private lateinit var txt_view_enable_btn3: TextView
    private lateinit var txt_view_enable_btn4: TextView
    private lateinit var txt_view_enable_btn5: TextView


//---------------------Place Layout 1/5--------------------------------------
    private lateinit var txt_view_place_name1: TextView
    private lateinit var txt_view_place_name2: TextView
    private lateinit var txt_view_place_name3: TextView
    private lateinit var txt_view_place_name4: TextView
    private lateinit var txt_view_place_name5: TextView


    /**
     * Location line per row, filled from the thirdFieldKey value of the matching incidentlist
     * entry.
     */
    private var txt_view_location1: TextView? = null
    private var txt_view_location2: TextView? = null
    private var txt_view_location3: TextView? = null
    private var txt_view_location4: TextView? = null
    private var txt_view_location5: TextView? = null


    /**
     * Time-window line per row: the fourthFieldKey and fifthFieldKey values, each passed through
     * mAmberUtils.convertion_time_start and joined by a separator literal.
     */
    private var txt_viw_start1: TextView? = null
    private var txt_viw_start2: TextView? = null
    private var txt_viw_start3: TextView? = null
    private var txt_viw_start4: TextView? = null
    private var txt_viw_start5: TextView? = null



    /**
     * Radius line per row. It is built from the sixthFieldKey value with df or df1, chosen by the
     * distance-unit preference, followed by a suffix from getDistanceUnit.
     */
    private var txt_viw_radius1: TextView? = null
    private var txt_viw_radius2: TextView? = null
    private var txt_viw_radius3: TextView? = null
    private var txt_viw_radius4: TextView? = null
    private var txt_viw_radius5: TextView? = null



    /**
     * ON/OFF label per row, written together with the matching txt_view_enable_btn label from the
     * row's enable flag.
     */
    private var txt_viw_enable1: TextView? = null
    private var txt_viw_enable2: TextView? = null
    private var txt_viw_enable3: TextView? = null
    private var txt_viw_enable4: TextView? = null
    private var txt_viw_enable5: TextView? = null


    //---------------------Edit n Delete Details--------------------------------------
    private lateinit var tv_name_delete1: ImageView
    private lateinit var tv_name_delete2: ImageView
    private lateinit var tv_name_delete3: ImageView
    private lateinit var tv_name_delete4: ImageView
    private lateinit var tv_name_delete5: ImageView
    private lateinit var tv_name_edit1: ImageView
    private lateinit var tv_name_edit2: ImageView
    private lateinit var tv_name_edit3: ImageView
    private lateinit var tv_name_edit4: ImageView
    private lateinit var tv_name_edit5: ImageView

    //---------------------ON Image Visable Details--------------------------------------
    private lateinit var tv_zone_on1: ImageView
    private lateinit var tv_zone_on2: ImageView
    private lateinit var tv_zone_on3: ImageView
    private lateinit var tv_zone_on4: ImageView
    private lateinit var tv_zone_on5: ImageView


    internal lateinit var listAdapter: ExpandableListAdapter
    internal var listDataHeader: ArrayList<HashMap<String, String>> = ArrayList()
    internal var listChildData: HashMap<String, ArrayList<HashMap<String, String>>> = HashMap()

    /**
     * Evaluated once when the activity object is built: API level 19 (KitKat) or lower picks the
     * _k layout. Every id looked up in onCreate must exist in both layouts. findViewById returns
     * null for a missing id, and casting null with as TextView or as ImageView throws.
     */
    val isKitKat: Boolean = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    /**
     * Sets the screen up in a fixed order: preferences, theme, super.onCreate, layout, view
     * lookups, header colour, formatters, listeners, tokens and the global switch state. No zone
     * data is fetched here. onResume does the fetch, so the views bound here are in place before
     * IncidentList paints them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Preferences are opened before anything else because the theme decision below reads them.
        // setTheme must come before super.onCreate and setContentView for the style to apply to
        // the inflated views.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // Each branch reads THEME_POSITION again and compares it with a ic901dmpd6mavaekekqhjnmqm7
        // value. The first match picks the style, and no match falls to Default_Theme. getString
        // with a non-null default does not return null, so the !! does not throw.
        if (settings.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
            setTheme(R.style.Block_Theme)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {
            setTheme(R.style.Green_Theme)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {
            setTheme(R.style.Pink_Theme)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {
            setTheme(R.style.Orange_Theme)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {

            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        // Called after setTheme, so the chosen style is in effect when the window and its content
        // are created.
        super.onCreate(savedInstanceState)
        // The layout file follows isKitKat. Both files must carry the same ids for the lookups
        // that follow.
        if (isKitKat) {
            setContentView(R.layout.activity_shield_zone_k)
        } else {
            setContentView(R.layout.activity_shield_zone)
        }
        // Binds the numbered view fields. The lateinit ones must be bound here before any listener
        // or IncidentList touches them. The nullable ones are later used with !!, which assumes
        // these lookups found a view.
        incident_list_back = findViewById<View>(R.id.incident_list_back) as TextView
        incident_add = findViewById<View>(R.id.incident_add) as TextView
        txt_view_place_name1 = findViewById<View>(R.id.txt_view_place_name1) as TextView
        txt_view_place_name2 = findViewById<View>(R.id.txt_view_place_name2) as TextView
        txt_view_place_name3 = findViewById<View>(R.id.txt_view_place_name3) as TextView
        txt_view_place_name4 = findViewById<View>(R.id.txt_view_place_name4) as TextView
        txt_view_place_name5 = findViewById<View>(R.id.txt_view_place_name5) as TextView
        txt_view_location1 = findViewById<View>(R.id.txt_view_location1) as TextView
        txt_view_location2 = findViewById<View>(R.id.txt_view_location2) as TextView
        txt_view_location3 = findViewById<View>(R.id.txt_view_location3) as TextView
        txt_view_location4 = findViewById<View>(R.id.txt_view_location4) as TextView
        txt_view_location5 = findViewById<View>(R.id.txt_view_location5) as TextView
        txt_viw_radius1 = findViewById<View>(R.id.txt_viw_radius1) as TextView
        txt_viw_radius2 = findViewById<View>(R.id.txt_viw_radius2) as TextView
        txt_viw_radius3 = findViewById<View>(R.id.txt_viw_radius3) as TextView
        txt_viw_radius4 = findViewById<View>(R.id.txt_viw_radius4) as TextView
        txt_viw_radius5 = findViewById<View>(R.id.txt_viw_radius5) as TextView
        txt_viw_start1 = findViewById<View>(R.id.txt_viw_start1) as TextView
        txt_viw_start2 = findViewById<View>(R.id.txt_viw_start2) as TextView
        txt_viw_start3 = findViewById<View>(R.id.txt_viw_start3) as TextView
        txt_viw_start4 = findViewById<View>(R.id.txt_viw_start4) as TextView
        txt_viw_start5 = findViewById<View>(R.id.txt_viw_start5) as TextView
        txt_view_place_name1 = findViewById<View>(R.id.txt_view_place_name1) as TextView
        txt_view_place_name2 = findViewById<View>(R.id.txt_view_place_name2) as TextView
        txt_view_place_name3 = findViewById<View>(R.id.txt_view_place_name3) as TextView
        txt_view_place_name4 = findViewById<View>(R.id.txt_view_place_name4) as TextView
        txt_view_place_name5 = findViewById<View>(R.id.txt_view_place_name5) as TextView
        //---------------------Enable Layout 1/5--------------------------------------

        txt_viw_enable1 = findViewById<View>(R.id.txt_viw_enable1) as TextView
        // The txt_viw_enable labels only show a row's state. The txt_view_enable_btn labels are
        // also read back by the tv_zone_on listeners to decide which flag a switch tap sends.
        txt_viw_enable2 = findViewById<View>(R.id.txt_viw_enable2) as TextView
        txt_viw_enable3 = findViewById<View>(R.id.txt_viw_enable3) as TextView
        txt_viw_enable4 = findViewById<View>(R.id.txt_viw_enable4) as TextView
        txt_viw_enable5 = findViewById<View>(R.id.txt_viw_enable5) as TextView
        txt_view_enable_btn1 = findViewById<View>(R.id.txt_view_enable_btn1) as TextView
        txt_view_enable_btn2 = findViewById<View>(R.id.txt_view_enable_btn2) as TextView
        txt_view_enable_btn3 = findViewById<View>(R.id.txt_view_enable_btn3) as TextView
        txt_view_enable_btn4 = findViewById<View>(R.id.txt_view_enable_btn4) as TextView
        txt_view_enable_btn5 = findViewById<View>(R.id.txt_view_enable_btn5) as TextView
        //---------------------Hide Layouts ------ --------------------------------------

        rlt_hide1 = findViewById<View>(R.id.rlt_hide1) as RelativeLayout
        // The rlt_hide panels are the expandable detail areas inside the rows. Tapping a place
        // name opens or closes them, and those listeners keep at most one of them visible.
        rlt_hide2 = findViewById<View>(R.id.rlt_hide2) as RelativeLayout
        rlt_hide3 = findViewById<View>(R.id.rlt_hide3) as RelativeLayout
        rlt_hide4 = findViewById<View>(R.id.rlt_hide4) as RelativeLayout
        rlt_hide5 = findViewById<View>(R.id.rlt_hide5) as RelativeLayout
        //---------------------Layouts Visable Gone Details--------------------------------------

        rlt_zone_details1 = findViewById<View>(R.id.rlt_zone_details1) as RelativeLayout
        rlt_zone_details2 = findViewById<View>(R.id.rlt_zone_details2) as RelativeLayout
        rlt_zone_details3 = findViewById<View>(R.id.rlt_zone_details3) as RelativeLayout
        rlt_zone_details4 = findViewById<View>(R.id.rlt_zone_details4) as RelativeLayout
        rlt_zone_details5 = findViewById<View>(R.id.rlt_zone_details5) as RelativeLayout
        //---------------------Layout Visable Details--------------------------------------

        tv_zone_on1 = findViewById<View>(R.id.tv_zone_on1) as ImageView
        // Per-row switch controls. After a fetch their background shows on_zone or off_zone, and
        // tapping one opens alertDialogEnable for that row.
        tv_zone_on2 = findViewById<View>(R.id.tv_zone_on2) as ImageView
        tv_zone_on3 = findViewById<View>(R.id.tv_zone_on3) as ImageView
        tv_zone_on4 = findViewById<View>(R.id.tv_zone_on4) as ImageView
        tv_zone_on5 = findViewById<View>(R.id.tv_zone_on5) as ImageView

        //---------------------Layout Visable Details--------------------------------------

        imageview_yellow1 = findViewById<View>(R.id.imageview_yellow1) as ImageView
        // Per-row pin images. Their background becomes yellow_pin_shield or black_pin_shield from
        // the row's enable flag.
        imageview_yellow2 = findViewById<View>(R.id.imageview_yellow2) as ImageView
        imageview_yellow3 = findViewById<View>(R.id.imageview_yellow3) as ImageView
        imageview_yellow4 = findViewById<View>(R.id.imageview_yellow4) as ImageView
        imageview_yellow5 = findViewById<View>(R.id.imageview_yellow5) as ImageView
        //---------------------Edit and Delete Details--------------------------------------

        tv_name_delete1 = findViewById<View>(R.id.tv_name_delete1) as ImageView
        // Delete and edit icons per row. They act on incidentlist by fixed index, so they depend
        // on the row being visible only when that index exists.
        tv_name_delete2 = findViewById<View>(R.id.tv_name_delete2) as ImageView
        tv_name_delete3 = findViewById<View>(R.id.tv_name_delete3) as ImageView
        tv_name_delete4 = findViewById<View>(R.id.tv_name_delete4) as ImageView
        tv_name_delete5 = findViewById<View>(R.id.tv_name_delete5) as ImageView
        tv_name_edit1 = findViewById<View>(R.id.tv_name_edit1) as ImageView
        tv_name_edit2 = findViewById<View>(R.id.tv_name_edit2) as ImageView
        tv_name_edit3 = findViewById<View>(R.id.tv_name_edit3) as ImageView
        tv_name_edit4 = findViewById<View>(R.id.tv_name_edit4) as ImageView
        tv_name_edit5 = findViewById<View>(R.id.tv_name_edit5) as ImageView
        // Global switch image. Its click listener and first picture are set further down, once the
        // stored flag has been read.
        img_shield_on = findViewById<View>(R.id.img_shield_on) as ImageView

        // The header background repeats the theme chain's tests on the same preference, so the
        // header colour tracks the theme. A change to one chain needs the same change in the
        // other.
        title_incident = findViewById<View>(R.id.title_incident) as RelativeLayout
        if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {
            title_incident.setBackgroundResource(R.drawable.black_header)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {
            title_incident.setBackgroundResource(R.drawable.green_header)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {
            title_incident.setBackgroundResource(R.drawable.pink_header)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {
            title_incident.setBackgroundResource(R.drawable.orange_header)
        } else if (settings.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            )!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {

            title_incident.setBackgroundResource(R.drawable.blue_header)
        } else {
            // No match keeps the header_store drawable, which pairs with Default_Theme above.
            title_incident.setBackgroundResource(R.drawable.header_store)
        }
        // Both formatters are built here from ic901dmpd6mavaekekqhjnmqm7 patterns.
        // IncidentList.onPostExecute uses them, and it can only run after onResume, which follows
        // onCreate.
        df = DecimalFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        df1 = DecimalFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        zone_count = findViewById<View>(R.id.zone_count) as TextView
        //--------------------------------- Delete Listener------------------------------------//

        tv_name_delete1.setOnClickListener {
            // Each delete icon stores its row marker in delete_tag and opens alertDialog. Nothing
            // is sent until the user confirms, and alertDialog then maps the marker back to an
            // incidentlist index.
            delete_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            alertDialog()
        }
        // Row 2 delete. Its marker is the one alertDialog tests second, which routes a confirmed
        // delete to index 1.
        tv_name_delete2.setOnClickListener {
            delete_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            alertDialog()
        }
        // Row 3 delete, routed to index 2 when confirmed.
        tv_name_delete3.setOnClickListener {
            delete_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            alertDialog()
        }
        // Row 4 delete, routed to index 3 when confirmed.
        tv_name_delete4.setOnClickListener {
            delete_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            alertDialog()
        }
        // Row 5 delete. alertDialog sends index 4 for any marker that matches none of the first
        // four tests.
        tv_name_delete5.setOnClickListener {
            delete_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            alertDialog()
        }
        // A switch tap stores the row marker in enable_tag and picks the flag to send from the
        // row's button label. If txt_view_enable_btn1 reads str_ON_caps, one
        // ic901dmpd6mavaekekqhjnmqm7 value is used, otherwise another. alertDialogEnable compares
        // that same value to choose between enable and disable wording, so the label painted by
        // IncidentList decides both the wording and the request.
        tv_zone_on1.setOnClickListener {
            enable_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            if (txt_view_enable_btn1.text == resources.getString(R.string.str_ON_caps)) {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            } else {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            }
            alertDialogEnable()
        }
        // Row 2 switch, reading txt_view_enable_btn2. The marker routes a confirmed request to
        // incidentlist index 1.
        tv_zone_on2.setOnClickListener {
            enable_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            if (txt_view_enable_btn2.text == resources.getString(R.string.str_ON_caps)) {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            } else {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            }
            alertDialogEnable()
        }
        // Row 3 switch, reading txt_view_enable_btn3. A confirmed request goes to index 2.
        tv_zone_on3.setOnClickListener {
            enable_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            if (txt_view_enable_btn3.text == resources.getString(R.string.str_ON_caps)) {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            } else {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            }
            alertDialogEnable()
        }
        // Row 4 switch, reading txt_view_enable_btn4. A confirmed request goes to index 3.
        tv_zone_on4.setOnClickListener {
            enable_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            if (txt_view_enable_btn4.text == resources.getString(R.string.str_ON_caps)) {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            } else {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            }
            alertDialogEnable()
        }
        // Row 5 switch, reading txt_view_enable_btn5. alertDialogEnable sends index 4 for any
        // marker that matches none of its first four tests.
        tv_zone_on5.setOnClickListener {
            enable_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            if (txt_view_enable_btn5.text == resources.getString(R.string.str_ON_caps)) {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            } else {
                enable_tag_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            }
            alertDialogEnable()
        }

        //--------------------------------- Edit Listener------------------------------------//
        tv_name_edit1.setOnClickListener {
            // Row 1 edit copies values from incidentlist index 0 into the preference keys
            // MAPZONE_LATITUTE, MAPZONE_LONGITUTE, ZONESHRD_GFRADIUS, ZONESHRD_START and
            // ZONESHRD_END. It then opens Activity_Add_Zone with eleven extras from the same map
            // plus one fixed extra. commit() writes synchronously on the UI thread, so the values
            // are stored before startActivity. With an empty list, index 0 would throw, but the
            // row is hidden unless list_count selects at least one row.
            var editor = settings.edit()
            editor.putString(mAmberUtils.getMAPZONE_LATITUTE(), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getMAPZONE_LONGITUTE(), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_GFRADIUS(), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_START(), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_END(), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.commit()
            // Diagnostic output only. These Logcats calls read row and preference values again and
            // change no state; the edit handlers for rows 2 to 5 make the same writes without
            // logging.
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getSHRD_ZONECORD(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + settings.getString(mAmberUtils.getMAPZONE_LATITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            // Eleven extras carry fields of row 0. The twelfth, added last, is a fixed value that
            // does not come from the row.
            var intent = Intent(applicationContext, Activity_Add_Zone::class.java)
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            startActivity(intent)
            // Logged after startActivity, which only queues the launch, so this line still runs
            // within the same click.
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
        }
        // Row 2 edit: the same five preference writes and twelve extras as row 1, read from
        // incidentlist index 1, without the logging.
        tv_name_edit2.setOnClickListener {
            var editor = settings.edit()
            editor.putString(mAmberUtils.getMAPZONE_LATITUTE(), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getMAPZONE_LONGITUTE(), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_GFRADIUS(), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_START(), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_END(), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.commit()
            var intent = Intent(applicationContext, Activity_Add_Zone::class.java)
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            startActivity(intent)
        }
        // Row 3 edit, the same writes and extras from incidentlist index 2. It needs at least
        // three rows, which holds while the row is visible.
        tv_name_edit3.setOnClickListener {
            var editor = settings.edit()
            editor.putString(mAmberUtils.getMAPZONE_LATITUTE(), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getMAPZONE_LONGITUTE(), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_GFRADIUS(), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_START(), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_END(), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.commit()
            var intent = Intent(applicationContext, Activity_Add_Zone::class.java)
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            startActivity(intent)
        }
        // Row 4 edit, reading incidentlist index 3.
        tv_name_edit4.setOnClickListener {
            var editor = settings.edit()
            editor.putString(mAmberUtils.getMAPZONE_LATITUTE(), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getMAPZONE_LONGITUTE(), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_GFRADIUS(), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_START(), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_END(), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.commit()
            var intent = Intent(applicationContext, Activity_Add_Zone::class.java)
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            startActivity(intent)
        }
        // Row 5 edit, reading incidentlist index 4. It is reachable only when list_count made all
        // five rows visible.
        tv_name_edit5.setOnClickListener {
            var editor = settings.edit()
            editor.putString(mAmberUtils.getMAPZONE_LATITUTE(), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getMAPZONE_LONGITUTE(), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_GFRADIUS(), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_START(), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.putString(mAmberUtils.getZONESHRD_END(), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            editor.commit()
            var intent = Intent(applicationContext, Activity_Add_Zone::class.java)
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            startActivity(intent)
        }
        // The name of row 1 toggles its detail panel as an accordion. If rlt_hide1 is open, it
        // closes and all five names get dropdown_down. Otherwise rlt_hide1 opens, the other four
        // panels close, row 1 gets dropdown_up and the rest dropdown_down. Example: with row 3
        // open, tapping row 1 hides rlt_hide3, shows rlt_hide1 and leaves only row 1's arrow
        // pointing up. At most one panel is open, and its row alone shows the up arrow.
        txt_view_place_name1.setOnClickListener(View.OnClickListener {
            if (rlt_hide1.visibility == View.VISIBLE) {
                rlt_hide1.visibility = View.GONE
                // The four arguments are the left, top, right and bottom drawables, and 0 means
                // none. The arrow therefore sits at the end of the name, and any other compound
                // drawable on it is cleared.
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            } else {
                // Opening this panel closes the other four in the same handler, so the
                // one-open-panel rule holds after the tap whichever panel was open before.
                rlt_hide1.visibility = View.VISIBLE
                rlt_hide2.visibility = View.GONE
                rlt_hide3.visibility = View.GONE
                rlt_hide4.visibility = View.GONE
                rlt_hide5.visibility = View.GONE
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_up,
                    0
                )
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            }
        })
        // Row 2 accordion, with the same logic as row 1 and rlt_hide2 as the panel. Example: with
        // row 2 open, a second tap closes it and leaves every arrow pointing down.
        txt_view_place_name2.setOnClickListener(View.OnClickListener {
            if (rlt_hide2.visibility == View.VISIBLE) {
                rlt_hide2.visibility = View.GONE
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            } else {
                rlt_hide2.visibility = View.VISIBLE
                rlt_hide1.visibility = View.GONE
                rlt_hide3.visibility = View.GONE
                rlt_hide4.visibility = View.GONE
                rlt_hide5.visibility = View.GONE
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_up,
                    0
                )
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            }
        })
        // Row 3 accordion, with rlt_hide3 as the panel. Closing it resets all five arrows, not
        // just row 3's.
        txt_view_place_name3.setOnClickListener(View.OnClickListener {
            if (rlt_hide3.visibility == View.VISIBLE) {
                rlt_hide3.visibility = View.GONE
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            } else {
                rlt_hide3.visibility = View.VISIBLE
                rlt_hide1.visibility = View.GONE
                rlt_hide2.visibility = View.GONE
                rlt_hide4.visibility = View.GONE
                rlt_hide5.visibility = View.GONE
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_up,
                    0
                )
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            }
        })
        // Row 4 accordion, with rlt_hide4 as the panel. Example: with row 5 open, tapping row 4
        // hides rlt_hide5, shows rlt_hide4 and gives row 4 the up arrow.
        txt_view_place_name4.setOnClickListener(View.OnClickListener {
            if (rlt_hide4.visibility == View.VISIBLE) {
                rlt_hide4.visibility = View.GONE
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            } else {
                rlt_hide4.visibility = View.VISIBLE
                rlt_hide1.visibility = View.GONE
                rlt_hide2.visibility = View.GONE
                rlt_hide3.visibility = View.GONE
                rlt_hide5.visibility = View.GONE
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_up,
                    0
                )
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            }
        })
        // Row 5 accordion, with rlt_hide5 as the panel, following the same open-one, close-others
        // rule.
        txt_view_place_name5.setOnClickListener(View.OnClickListener {
            if (rlt_hide5.visibility == View.VISIBLE) {
                rlt_hide5.visibility = View.GONE
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            } else {
                rlt_hide5.visibility = View.VISIBLE
                rlt_hide1.visibility = View.GONE
                rlt_hide2.visibility = View.GONE
                rlt_hide3.visibility = View.GONE
                rlt_hide4.visibility = View.GONE
                txt_view_place_name5.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_up,
                    0
                )
                txt_view_place_name1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name3.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
                txt_view_place_name4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown_down,
                    0
                )
            }
        })



        //----------------------------Shared Preferencen Assiged--------------------------------------//
        AccessToken = settings.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        // Tokens and VinNumber are read once here into fields. IncidentList sends UserToken and
        // AccessToken, and a missing preference yields the ic901dmpd6mavaekekqhjnmqm7 default.
        UserToken = settings.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        VinNumber = settings.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        // The stored enable flag sets the global switch picture and enable_tag_text_all. Both hold
        // only until the first successful IncidentList result replaces them from the server's
        // flag.
        val nm_flag = settings.getString(mAmberUtils.getShieldZoneEnableFlag(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        if (nm_flag!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
            img_shield_on.setImageResource(R.drawable.on_zone_button)
            enable_tag_text_all = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        } else {
            img_shield_on.setImageResource(R.drawable.off_zone_button)
            enable_tag_text_all = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        }
        // Tapping the global switch asks first. alertDialogEnableAll sends nothing unless
        // incidentlist has at least one row.
        img_shield_on.setOnClickListener { alertDialogEnableAll() }


        //-----------------------------Cheack Connectivity----------------------------//
        if (!mAmberUtils.isDataConnected(applicationContext)) {
            mAmberUtils.InternetAlert(this)
        }
        // Back simply finishes this activity; any write task still running will start its
        // IncidentList when it completes.
        incident_list_back.setOnClickListener { finish() }
        // Add overwrites the map latitude, longitude and radius preferences with fixed values,
        // then opens Activity_Add_Zone without extras. It does not touch the start and end keys
        // that the edit handlers write.
        incident_add.setOnClickListener {
            val editor = settings.edit()
            editor.putString(mAmberUtils.getMAPZONE_LATITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            editor.putString(mAmberUtils.getMAPZONE_LONGITUTE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            editor.putString(mAmberUtils.getZONESHRD_GFRADIUS(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            editor.commit()
            val i = Intent(applicationContext, Activity_Add_Zone::class.java)
            startActivity(i)
        }
    }

    /**
     * Runs on first show and on each return to the screen, including back from Activity_Add_Zone,
     * so the list is fetched again after an add or edit.
     */
    override fun onResume() {
        super.onResume()



        // A new IncidentList each time, since an AsyncTask instance can run once. execute() queues
        // it on AsyncTask's default serial executor, so it starts after any task already queued
        // there.
        incident_log = IncidentList().execute()
    }

    /**
     * Asks for confirmation before deleting the zone whose marker is in delete_tag. Back and
     * outside touches cannot dismiss the dialog, so one of the two buttons decides. OK maps the
     * marker to an incidentlist index and starts DeleteListTask with three strings. Each string is
     * a ic901dmpd6mavaekekqhjnmqm7 prefix plus a field of that row, passed as id, token and userid
     * in that order.
     */
    fun alertDialog() {
        //prepare the alert box
        val alertbox = android.app.AlertDialog.Builder(this)

        //set the message to display
        alertbox.setCancelable(false)
        alertbox.setTitle(resources.getString(R.string.str_Delete))
        alertbox.setMessage(resources.getString(R.string.str_Are_you_sure_inc_photo))

        //set a positive/yes button and create a listener
        alertbox.setPositiveButton(resources.getString(R.string.str_Ok_sm), object : DialogInterface.OnClickListener {
            //do something when the button is clicked
            public override fun onClick(dialog: DialogInterface, id: Int) {
                // The chain tests the first four row markers in order, and a delete_tag matching
                // none of them falls to the last branch, which deletes index 4. The row must still
                // exist at that index when OK is pressed, or get throws IndexOutOfBoundsException
                // before any request starts.
                if(delete_tag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                    DeleteListTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(0).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(0).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(0).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))).execute()
                }else if(delete_tag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                    DeleteListTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(1).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(1).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(1).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))).execute()
                }else if(delete_tag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                    DeleteListTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(2).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(2).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(2).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))).execute()
                }else if(delete_tag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                    DeleteListTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(3).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(3).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(3).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))).execute()
                }else{
                    DeleteListTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(4).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(4).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(4).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))).execute()
                }

            }
        })


        // Cancel overwrites delete_tag with a fixed value. OK leaves it as it was, and the next
        // delete tap overwrites it anyway.
        alertbox.setNegativeButton(resources.getString(R.string.str_Cancel), object : DialogInterface.OnClickListener {
            //do something when the button is clicked
            public override fun onClick(dialog: DialogInterface, which: Int) {
                delete_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            }
        })

        //display box
        alertbox.create().show()

    }

    /**
     * Same pattern as alertDialog, for one zone's on/off switch. The non-cancelable dialog is
     * worded from enable_tag_text. On OK it starts an EnableTask for the row chosen by enable_tag,
     * with enable_tag_text as the flag.
     */
    fun alertDialogEnable() {
        //prepare the alert box
        val alertbox = android.app.AlertDialog.Builder(this)

        //set the message to display
        alertbox.setCancelable(false)

        // enable_tag_text was picked from the row's ON/OFF label by the switch listener. One value
        // selects the enable title and message, and any other selects the disable pair.
        if (enable_tag_text.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            alertbox.setTitle(resources.getString(R.string.str_enable))
            alertbox.setMessage(resources.getString(R.string.str_are_u_enable))
        } else {
            alertbox.setTitle(resources.getString(R.string.str_disable))
            alertbox.setMessage(resources.getString(R.string.str_are_u_disable))
        }

        alertbox.setPositiveButton(resources.getString(R.string.str_Ok_sm), object : DialogInterface.OnClickListener {
            //do something when the button is clicked
            public override fun onClick(dialog: DialogInterface, id: Int) {
                // As in alertDialog, four markers are tested in order and anything else goes to
                // index 4. The three row strings become EnableTask's id, token and userid, and the
                // fourth argument is the flag.
                if(enable_tag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                    EnableTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(0).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(0).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(0).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),enable_tag_text).execute()
                }else if(enable_tag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                    EnableTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(1).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(1).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(1).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),enable_tag_text).execute()
                }else if(enable_tag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                    EnableTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(2).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(2).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(2).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),enable_tag_text).execute()
                }else if(enable_tag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                    EnableTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(3).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(3).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(3).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),enable_tag_text).execute()
                }else{
                    EnableTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(4).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(4).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(4).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),enable_tag_text).execute()
                }

            }
        })


        // Cancel resets only enable_tag. enable_tag_text stays as it is until the next switch tap
        // assigns it again.
        alertbox.setNegativeButton(resources.getString(R.string.str_Cancel), object : DialogInterface.OnClickListener {
            //do something when the button is clicked
            public override fun onClick(dialog: DialogInterface, which: Int) {
                enable_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            }
        })

        //display box
        alertbox.create().show()
    }


    /**
     * Confirms switching every zone at once. The wording comes from enable_tag_text_all, which
     * onCreate, each successful IncidentList result and EnableTaskAll's flip all set. OK sends
     * that same value.
     */
    fun alertDialogEnableAll() {
        //prepare the alert box
        val alertbox = android.app.AlertDialog.Builder(this)

        //set the message to display
        alertbox.setCancelable(false)

        // toString() on a String returns the same text, so this is a plain comparison with a
        // ic901dmpd6mavaekekqhjnmqm7 value.
        if (enable_tag_text_all.toString().equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            alertbox.setTitle(resources.getString(R.string.str_enable))
            alertbox.setMessage(resources.getString(R.string.str_are_u_enable))
        } else {
            alertbox.setTitle(resources.getString(R.string.str_disable))
            alertbox.setMessage(resources.getString(R.string.str_are_u_disable))
        }

        alertbox.setPositiveButton(resources.getString(R.string.str_Ok_sm), object : DialogInterface.OnClickListener {
            //do something when the button is clicked
            public override fun onClick(dialog: DialogInterface, id: Int) {

                // With no rows, nothing is sent and the dialog just closes. Otherwise both
                // identifying strings come from row 0, so the all-zones request reuses the first
                // zone's fields as its token and user id.
                if (incidentlist.isNotEmpty()) {
                    EnableTaskAll(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(0).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(0).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            enable_tag_text_all).execute()
                }


            }
        })


        // Cancel writes a fixed value into enable_tag_text_all. The next dialog is worded from it
        // until IncidentList or EnableTaskAll sets the field again.
        alertbox.setNegativeButton(resources.getString(R.string.str_Cancel), object : DialogInterface.OnClickListener {
            //do something when the button is clicked
            public override fun onClick(dialog: DialogInterface, which: Int) {
                enable_tag_text_all = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            }
        })

        //display box
        alertbox.create().show()
    }

    // Fetches the shield zone list from the server and fills incidentlist.
    inner class IncidentList : AsyncTask<String, Void, Boolean>() {
        /**
         * Parallel request lists: the key at index i goes with the value at index i, so entries
         * must be added in pairs. Each task object fills them once, since an AsyncTask instance
         * runs once.
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        /**
         * list_count, ActiveZoneCount and OnEnableFlag are written in doInBackground and read in
         * onPostExecute, and AsyncTask makes those writes visible to the UI-thread callback.
         * list_count stays a string and is only matched against literals, not parsed as a number.
         */
        private var list_count: String = ""
        private var OnEnableFlag: String = ""
        private var ActiveZoneCount: String = ""
        var InActiveZoneCount: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

        /**
         * Shows the loading overlay on the UI thread before the request starts.
         * setCancelable(false) is applied to it right after show, and onPostExecute is where it is
         * dismissed.
         */
        protected override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Shield_Zone, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Runs off the UI thread. It posts the user token, access token and language to
         * SHIELDZONEGETLIST, then turns the JSON reply into one map per zone in incidentlist. It
         * returns true only when the reply's status matches the success literal. A null reply, a
         * different status or any exception returns false.
         */
        override fun doInBackground(vararg string: String): Boolean {

            // Each key literal is both the JSON field read from a zone element and the map key it
            // is stored under. onPostExecute and the handlers read rows back with the same
            // literals, for example "}zs~{" (secondFieldKey) for the place name and "}{rt{"
            // (enableFlagKey) for the on/off state.
            val ninthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}s")
            val eighthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy")
            val secondNestedKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y")
            val firstNestedKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x")
            val seventhFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv|z")
            val sixthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")
            val fifthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")
            val fourthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")
            val thirdFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")
            val secondFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")
            val firstFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu~")
            val nestedObjectKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fz")
            val enableFlagKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rt{")
            val accessTokenKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y")
            val userTokenKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~")
            // valuePrefix is put in front of each posted value and is also the default for the
            // language preference.
            val valuePrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            // Clearing before the request means a failed or rejected fetch reaches onPostExecute
            // with an empty list rather than the previous rows.
            incidentlist.clear()
            try {
                // Request body: the user token under userTokenKey, the access token under
                // accessTokenKey, and the language under "urrx", the same language key the write
                // tasks send.
                keys.add(userTokenKey)
                values.add(valuePrefix + UserToken)
                keys.add(accessTokenKey)
                values.add(valuePrefix + AccessToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(valuePrefix + settings!!.getString(mAmberUtils.LANGUAGE, valuePrefix))

                // PostDataHelper takes the parallel lists, and postData runs the request
                // synchronously on this background thread. Its result is checked for null before
                // parsing.
                val userFunction = PostDataHelper(keys, values, applicationContext)
                val json = userFunction.postData(mAmberUtils.SHIELDZONEGETLIST.trim { it <= ' ' })

                // A null reply skips parsing and reaches the final return false, leaving
                // incidentlist empty.
                if (json != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), json)
                    val json_obj = JSONObject(json)

                    // Cleared again just before filling, so only this reply's elements end up in
                    // the list.
                    incidentlist.clear()
                    if (mAmberUtils.hasStringForKey(json_obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        // Read as strings through hasStringForKey: the row count that drives
                        // visibility, the active and inactive counts, and the global enable flag.
                        list_count = mAmberUtils.hasStringForKey(json_obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu~"))

                        ActiveZoneCount = mAmberUtils.hasStringForKey(json_obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyw~"))
                        InActiveZoneCount = mAmberUtils.hasStringForKey(json_obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv|y"))
                        OnEnableFlag = mAmberUtils.hasStringForKey(json_obj, enableFlagKey)

                        // hasArrayForKey can yield null here, and the check below handles that
                        // case. The task still returns true with an empty incidentlist, and
                        // onPostExecute then goes by list_count and the empty-list flag.
                        var json_array_list: JSONArray?
                        json_array_list = mAmberUtils.hasArrayForKey(json_obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{zu{"))

                        ServerCurrentTime = mAmberUtils.hasStringForKey(json_obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wyr"))
                        if (json_array_list != null) {
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv|x"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv|\u007f") + incidentlist.size + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv|~") + json_array_list.length())
                            // One map per array element in array order, so element i feeds layout
                            // row i+1. The loop appends without checking list_count, so the two
                            // counts can differ.
                            for (i in 0 until json_array_list.length()) {
                                val map = HashMap<String, String>()
                                val e = json_array_list.getJSONObject(i)
                                map[firstFieldKey] = mAmberUtils.hasStringForKey(e, firstFieldKey)
                                map[accessTokenKey] = mAmberUtils.hasStringForKey(e, accessTokenKey)
                                map[secondFieldKey] = mAmberUtils.hasStringForKey(e, secondFieldKey)
                                map[thirdFieldKey] = mAmberUtils.hasStringForKey(e, thirdFieldKey)
                                map[fourthFieldKey] = mAmberUtils.hasStringForKey(e, fourthFieldKey)
                                map[fifthFieldKey] = mAmberUtils.hasStringForKey(e, fifthFieldKey)
                                map[sixthFieldKey] = mAmberUtils.hasStringForKey(e, sixthFieldKey)
                                map[enableFlagKey] = mAmberUtils.hasStringForKey(e, enableFlagKey)
                                map[seventhFieldKey] = mAmberUtils.hasStringForKey(e, seventhFieldKey)
                                // The nested object's field is stored as a string too. The same
                                // key is then read as a JSONObject to pull firstNestedKey and
                                // secondNestedKey into the same flat map.
                                map[nestedObjectKey] = mAmberUtils.hasStringForKey(e, nestedObjectKey)

                                val nestedJsonObj: JSONObject = mAmberUtils.hasJsonForKey(e,
                                    nestedObjectKey)
                                map[firstNestedKey] = mAmberUtils.hasStringForKey(nestedJsonObj,
                                    firstNestedKey)
                                map[secondNestedKey] = mAmberUtils.hasStringForKey(nestedJsonObj,
                                    secondNestedKey)
                                map[eighthFieldKey] = mAmberUtils.hasStringForKey(e, eighthFieldKey)
                                map[ninthFieldKey] = mAmberUtils.hasStringForKey(e, ninthFieldKey)

                                // The element's own user token field is kept per row as well,
                                // under userTokenKey.
                                map[userTokenKey] = mAmberUtils.hasStringForKey(e, userTokenKey)
                                incidentlist.add(map)
                            }
                        }

                        // Success does not depend on the array: a matching status returns true
                        // even when no zones were added.
                        return true
                    } else {
                        return false
                    }
                }
            } catch (e: Exception) {
                return false
            }

            return false
        }

        /**
         * Runs on the UI thread with doInBackground's result. It dismisses the overlay, then
         * redirects to Activity_Add_Zone when there are no zones and the empty flag matches.
         * Otherwise it paints the global switch, the count text and the rows on success, or hides
         * the rows on failure.
         */
        override fun onPostExecute(resp: Boolean?) {


            // Dismissed before any branch, so the overlay also goes away when the screen jumps to
            // Activity_Add_Zone or the fetch failed.
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }

            // With no rows and ZONE_EMPTY_FLAG equal to "}~u", the screen opens Activity_Add_Zone
            // and leaves its own rows as they were. A failed fetch also reaches this branch, since
            // the list was cleared at the start. The same literal, compared with ActiveZoneCount
            // below, selects the no-zones-activated text.
            if (incidentlist.size == 0 && settings.getString(mAmberUtils.getZONE_EMPTY_FLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                val in1 = Intent(applicationContext, Activity_Add_Zone::class.java)
                startActivity(in1)
            } else {
                // doInBackground returns a non-null Boolean on every path, so resp!! does not
                // throw.
                if (resp!!) {
                    // Enabled again here because an earlier failed fetch may have disabled it.
                    img_shield_on!!.setEnabled(true);
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv||") + zone_latitude + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv|s") + zone_long
                    )

                    // OnEnableFlag matching the success literal shows the on picture and sets
                    // enable_tag_text_all to "~rt}". Any other value shows the off picture with
                    // "~rt|".
                    if (OnEnableFlag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {

                        img_shield_on!!.setImageResource(R.drawable.on_zone_button)
                        enable_tag_text_all = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")

                    } else {

                        img_shield_on!!.setImageResource(R.drawable.off_zone_button)
                        enable_tag_text_all = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")

                    }

                    // Count text: "}~u" shows str_No_Zones_Activated alone. "}{q|", the literal
                    // that also shows exactly one row below, gives the count, the "y{w" separator
                    // and the singular str_Zone_Activated. Any other count gets the plural
                    // str_Zones_Activated. zone_count is made visible in all three cases.
                    if (ActiveZoneCount.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))) {
                        zone_count!!.visibility = View.VISIBLE
                        zone_count!!.setText(resources.getString(R.string.str_No_Zones_Activated))

                    } else if (ActiveZoneCount.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
                        zone_count!!.visibility = View.VISIBLE
                        zone_count!!.setText(
                            ActiveZoneCount + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    resources.getString(R.string.str_Zone_Activated)
                        )

                    } else {
                        zone_count!!.visibility = View.VISIBLE
                        zone_count!!.setText(
                            ActiveZoneCount + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    resources.getString(R.string.str_Zones_Activated)
                        )
                    }


                    if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {

                        rlt_zone_details1!!.visibility = View.VISIBLE
                        rlt_zone_details2!!.visibility = View.VISIBLE
                        rlt_zone_details3!!.visibility = View.VISIBLE
                        rlt_zone_details4!!.visibility = View.VISIBLE
                        rlt_zone_details5!!.visibility = View.VISIBLE

                    } else if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {

                        rlt_zone_details1!!.visibility = View.VISIBLE
                        rlt_zone_details2!!.visibility = View.VISIBLE
                        rlt_zone_details3!!.visibility = View.VISIBLE
                        rlt_zone_details4!!.visibility = View.VISIBLE
                        rlt_zone_details5!!.visibility = View.GONE

                    } else if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {

                        rlt_zone_details1!!.visibility = View.VISIBLE
                        rlt_zone_details2!!.visibility = View.VISIBLE
                        rlt_zone_details3!!.visibility = View.VISIBLE
                        rlt_zone_details4!!.visibility = View.GONE
                        rlt_zone_details5!!.visibility = View.GONE

                    } else if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {

                        rlt_zone_details1!!.visibility = View.VISIBLE
                        rlt_zone_details2!!.visibility = View.VISIBLE
                        rlt_zone_details3!!.visibility = View.GONE
                        rlt_zone_details4!!.visibility = View.GONE
                        rlt_zone_details5!!.visibility = View.GONE

                    } else if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {

                        rlt_zone_details1!!.visibility = View.VISIBLE
                        rlt_zone_details2!!.visibility = View.GONE
                        rlt_zone_details3!!.visibility = View.GONE
                        rlt_zone_details4!!.visibility = View.GONE
                        rlt_zone_details5!!.visibility = View.GONE

                    } else {

                        // A count matching none of the literals hides all five rows, and no fill
                        // block runs for it.
                        rlt_zone_details1!!.visibility = View.GONE
                        rlt_zone_details2!!.visibility = View.GONE
                        rlt_zone_details3!!.visibility = View.GONE
                        rlt_zone_details4!!.visibility = View.GONE
                        rlt_zone_details5!!.visibility = View.GONE
                    }



                    // Five-row fill. It indexes incidentlist 0 to 4 directly, so the reply must
                    // hold at least five elements whenever list_count equals "t|u". The two are
                    // separate reply fields and are not compared here; a shorter list throws
                    // IndexOutOfBoundsException on the UI thread.
                    if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
                        // Place names use secondFieldKey ("}zs~{") and locations thirdFieldKey
                        // ("u|t{"). TextView.setText with a null map value shows empty text.
                        txt_view_place_name5!!.setText(
                            incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )
                        txt_view_place_name4!!.setText(
                            incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )
                        txt_view_place_name3!!.setText(
                            incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )
                        txt_view_place_name2!!.setText(
                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )
                        txt_view_place_name1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )

                        // Location lines for rows 5 down to 1, from the thirdFieldKey value of
                        // each map.
                        txt_view_location5!!.setText(
                            incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")]
                        )
                        txt_view_location4!!.setText(
                            incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")]
                        )
                        txt_view_location3!!.setText(
                            incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")]
                        )
                        txt_view_location2!!.setText(
                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")]
                        )
                        txt_view_location1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")]
                        )

                        // Start and end time of each zone
                        txt_viw_start1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")]
                                ?.let { mAmberUtils.convertion_time_start(it) }
                                .toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") +
                                    incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")]
                                        ?.let { mAmberUtils.convertion_time_start(it) }
                        )
                        // The start comes from fourthFieldKey and the end from fifthFieldKey, both
                        // through convertion_time_start. If a value is missing from the map, ?.let
                        // yields null. The start half then turns into the text "null" through
                        // toString(), and a null end half is appended as "null" by string
                        // concatenation.
                        txt_viw_start2!!.setText(
                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")]
                                ?.let { mAmberUtils.convertion_time_start(it) }
                                .toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") +
                                    incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")]
                                        ?.let { mAmberUtils.convertion_time_start(it) }
                        )
                        txt_viw_start3!!.setText(
                            incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")]
                                ?.let { mAmberUtils.convertion_time_start(it) }
                                .toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") +
                                    incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")]
                                        ?.let { mAmberUtils.convertion_time_start(it) }
                        )
                        txt_viw_start4!!.setText(
                            incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")]
                                ?.let { mAmberUtils.convertion_time_start(it) }
                                .toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") +
                                    incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")]
                                        ?.let { mAmberUtils.convertion_time_start(it) }
                        )
                        txt_viw_start5!!.setText(
                            incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")]
                                ?.let { mAmberUtils.convertion_time_start(it) }
                                .toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") +
                                    incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")]
                                        ?.let { mAmberUtils.convertion_time_start(it) }
                        )


                        // Distance-unit preference, defaulting to the valuePrefix literal. Each
                        // fill block reads it again rather than once per result.
                        val getDistanceunit = settings
                            .getString(mAmberUtils.getDISTANCEUNIT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                        // A unit string containing "u|qy" shows the stored radius unconverted,
                        // formatted by df. Any other unit converts it with
                        // mAmberUtils.convertIntoMiles between two df1 formats. In both cases
                        // getDistanceUnit supplies the suffix after the "y{w" separator.
                        if (getDistanceunit!!.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|qy"))) {
                            // BigDecimal(String) needs the sixthFieldKey value to be a plain
                            // decimal number; null or other text throws here on the UI thread. The
                            // radius is parsed and formatted twice per row, once for the shown
                            // number and once for the getDistanceUnit argument.
                            txt_viw_radius5!!.text = resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") +
                            df.format(
                                    BigDecimal(
                                        incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                    )
                                )+
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    mAmberUtils.getDistanceUnit(
                                        settings!!,
                                        df.format(
                                            BigDecimal(
                                                incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                            )
                                        ).toString()
                                    );
                            // Row 4 radius from incidentlist index 3, same df path.
                            txt_viw_radius4!!.text = resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") +
                                    df.format(
                                        BigDecimal(
                                            incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                        )
                                    ) +
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    mAmberUtils.getDistanceUnit(
                                        settings!!,
                                        df.format(
                                            BigDecimal(
                                                incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                            )
                                        ).toString()
                                    );
                            // Row 3 radius from index 2, same df path.
                            txt_viw_radius3!!.text = resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") +
                                    df.format(
                                        BigDecimal(
                                            incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                        )
                                    ) +
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    mAmberUtils.getDistanceUnit(
                                        settings!!,
                                        df.format(
                                            BigDecimal(
                                                incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                            )
                                        ).toString()
                                    );
                            // Row 2 radius from index 1, same df path.
                            txt_viw_radius2!!.text = resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") +
                                    df.format(
                                        BigDecimal(
                                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                        )
                                    ) +
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    mAmberUtils.getDistanceUnit(
                                        settings!!,
                                        df.format(
                                            BigDecimal(
                                                incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                            )
                                        ).toString()
                                    );
                            // Row 1 radius from index 0, same df path.
                            txt_viw_radius1!!.text = resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") +
                                    df.format(
                                        BigDecimal(
                                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                        )
                                    ) +
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    mAmberUtils.getDistanceUnit(
                                        settings!!,
                                        df.format(
                                            BigDecimal(
                                                incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                            )
                                        ).toString()
                                    );
                        } else {
                            // Converted path: the stored radius is rounded with df1, turned into a
                            // Double for convertIntoMiles, and the result is wrapped in BigDecimal
                            // and formatted with df1 again. The suffix from getDistanceUnit is
                            // worked out from the rounded, unconverted radius, not from the
                            // converted value.
                            txt_viw_radius5!!.setText(
                                resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + df1.format(
                                    BigDecimal(
                                        mAmberUtils.convertIntoMiles(
                                            df1.format(
                                                BigDecimal(
                                                    incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            ).toDouble()
                                        )
                                    )
                                ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                        mAmberUtils.getDistanceUnit(
                                            settings!!, df1.format(
                                                BigDecimal(
                                                    incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            )
                                        )
                            );
                            // Row 4 of the same conversion chain, from incidentlist index 3.
                            txt_viw_radius4!!.setText(
                                resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") + df1.format(
                                    BigDecimal(
                                        mAmberUtils.convertIntoMiles(
                                            df1.format(
                                                BigDecimal(
                                                    incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            ).toDouble()
                                        )
                                    )
                                ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                        mAmberUtils.getDistanceUnit(
                                            settings!!, df1.format(
                                                BigDecimal(
                                                    incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            )
                                        )
                            );
                            // Row 3 conversion, from index 2.
                            txt_viw_radius3!!.setText(
                                resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") + df1.format(
                                    BigDecimal(
                                        mAmberUtils.convertIntoMiles(
                                            df1.format(
                                                BigDecimal(
                                                    incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            ).toDouble()
                                        )
                                    )
                                ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                        mAmberUtils.getDistanceUnit(
                                            settings!!, df1.format(
                                                BigDecimal(
                                                    incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            )
                                        )
                            );
                            // Row 2 conversion, from index 1.
                            txt_viw_radius2!!.setText(
                                resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") + df1.format(
                                    BigDecimal(
                                        mAmberUtils.convertIntoMiles(
                                            df1.format(
                                                BigDecimal(
                                                    incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            ).toDouble()
                                        )
                                    )
                                ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                        mAmberUtils.getDistanceUnit(
                                            settings!!, df1.format(
                                                BigDecimal(
                                                    incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            )
                                        )
                            );
                            // Row 1 conversion, from index 0.
                            txt_viw_radius1!!.setText(
                                resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") + df1.format(
                                    BigDecimal(
                                        mAmberUtils.convertIntoMiles(
                                            df1.format(
                                                BigDecimal(
                                                    incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            ).toDouble()
                                        )
                                    )
                                ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                        mAmberUtils.getDistanceUnit(
                                            settings!!, df1.format(
                                                BigDecimal(
                                                    incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            )
                                        )
                            );
                        }


                        // On/off state per row. An enableFlagKey value equal to the success
                        // literal shows str_ON_caps on both labels, the on_zone background and the
                        // yellow pin. Anything else shows OFF; a null value gives OFF too, because
                        // String?.equals returns false for a null receiver compared with a
                        // non-null string. The button label written here is what the next switch
                        // tap reads to pick its flag.
                        if (incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rt{")].equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                            txt_viw_enable5!!.text = resources.getString(R.string.str_ON_caps)
                            txt_view_enable_btn5!!.text = resources.getString(R.string.str_ON_caps)
                            tv_zone_on5!!.setBackgroundResource(R.drawable.on_zone)
                            imageview_yellow5!!.setBackgroundResource(R.drawable.yellow_pin_shield)
                        } else {
                            txt_viw_enable5!!.text = resources.getString(R.string.str_OFF_caps)
                            txt_view_enable_btn5!!.text = resources.getString(R.string.str_OFF_caps)
                            tv_zone_on5!!.setBackgroundResource(R.drawable.off_zone)
                            imageview_yellow5!!.setBackgroundResource(R.drawable.black_pin_shield)
                        }

                        // Row 4 state from index 3, same rule.
                        if (incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rt{")].equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                            txt_viw_enable4!!.text = resources.getString(R.string.str_ON_caps)
                            txt_view_enable_btn4!!.text = resources.getString(R.string.str_ON_caps)
                            tv_zone_on4!!.setBackgroundResource(R.drawable.on_zone)
                            imageview_yellow4!!.setBackgroundResource(R.drawable.yellow_pin_shield)
                        } else {
                            txt_viw_enable4!!.text = resources.getString(R.string.str_OFF_caps)
                            txt_view_enable_btn4!!.text = resources.getString(R.string.str_OFF_caps)
                            tv_zone_on4!!.setBackgroundResource(R.drawable.off_zone)
                            imageview_yellow4!!.setBackgroundResource(R.drawable.black_pin_shield)
                        }

                        // Row 3 state from index 2, same rule.
                        if (incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rt{")].equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                            txt_viw_enable3!!.text = resources.getString(R.string.str_ON_caps)
                            txt_view_enable_btn3!!.text = resources.getString(R.string.str_ON_caps)
                            tv_zone_on3!!.setBackgroundResource(R.drawable.on_zone)
                            imageview_yellow3!!.setBackgroundResource(R.drawable.yellow_pin_shield)
                        } else {
                            txt_viw_enable3!!.text = resources.getString(R.string.str_OFF_caps)
                            txt_view_enable_btn3!!.text = resources.getString(R.string.str_OFF_caps)
                            tv_zone_on3!!.setBackgroundResource(R.drawable.off_zone)
                            imageview_yellow3!!.setBackgroundResource(R.drawable.black_pin_shield)
                        }
                        // Row 2 state from index 1, same rule.
                        if (incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rt{")].equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                            txt_viw_enable2!!.text = resources.getString(R.string.str_ON_caps)
                            txt_view_enable_btn2!!.text = resources.getString(R.string.str_ON_caps)
                            tv_zone_on2!!.setBackgroundResource(R.drawable.on_zone)
                            imageview_yellow2!!.setBackgroundResource(R.drawable.yellow_pin_shield)
                        } else {
                            txt_viw_enable2!!.text = resources.getString(R.string.str_OFF_caps)
                            txt_view_enable_btn2!!.text = resources.getString(R.string.str_OFF_caps)
                            tv_zone_on2!!.setBackgroundResource(R.drawable.off_zone)
                            imageview_yellow2!!.setBackgroundResource(R.drawable.black_pin_shield)
                        }
                        // Row 1 state from index 0, same rule.
                        if (incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rt{")].equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                            txt_viw_enable1!!.text = resources.getString(R.string.str_ON_caps)
                            txt_view_enable_btn1!!.text = resources.getString(R.string.str_ON_caps)
                            tv_zone_on1!!.setBackgroundResource(R.drawable.on_zone)
                            imageview_yellow1!!.setBackgroundResource(R.drawable.yellow_pin_shield)
                        } else {
                            txt_viw_enable1!!.text = resources.getString(R.string.str_OFF_caps)
                            txt_view_enable_btn1!!.text = resources.getString(R.string.str_OFF_caps)
                            tv_zone_on1!!.setBackgroundResource(R.drawable.off_zone)
                            imageview_yellow1!!.setBackgroundResource(R.drawable.black_pin_shield)
                        }

                    }
                    // Four-row fill for "z{uz". It needs at least four maps in incidentlist and
                    // leaves row 5's views as they were, since the visibility chain hid that row.
                    if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {


                        // Names for rows 4 down to 1 from secondFieldKey, as in the five-row
                        // block.
                        txt_view_place_name4!!.setText(
                            incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )
                        txt_view_place_name3!!.setText(
                            incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )
                        txt_view_place_name2!!.setText(
                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )
                        txt_view_place_name1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )


                        // Locations for rows 4 down to 1 from thirdFieldKey.
                        txt_view_location4!!.setText(
                            incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")]
                        )
                        txt_view_location3!!.setText(
                            incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")]
                        )
                        txt_view_location2!!.setText(
                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")]
                        )
                        txt_view_location1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")]
                        )


                        // Time windows for rows 1 to 4, built and null-handled as in the five-row
                        // block.
                        txt_viw_start1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")]
                                ?.let { mAmberUtils.convertion_time_start(it) }
                                .toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") +
                                    incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")]
                                        ?.let { mAmberUtils.convertion_time_start(it) }
                        )
                        txt_viw_start2!!.setText(
                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")]
                                ?.let { mAmberUtils.convertion_time_start(it) }
                                .toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") +
                                    incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")]
                                        ?.let { mAmberUtils.convertion_time_start(it) }
                        )
                        txt_viw_start3!!.setText(
                            incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")]
                                ?.let { mAmberUtils.convertion_time_start(it) }
                                .toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") +
                                    incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")]
                                        ?.let { mAmberUtils.convertion_time_start(it) }
                        )
                        txt_viw_start4!!.setText(
                            incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")]
                                ?.let { mAmberUtils.convertion_time_start(it) }
                                .toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") +
                                    incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")]
                                        ?.let { mAmberUtils.convertion_time_start(it) }
                        )


                        // Unit preference read again for this block, with the same default.
                        val getDistanceunit = settings.getString(mAmberUtils.getDISTANCEUNIT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                        // Same unit split as the five-row block, for indexes 3 down to 0. Here the
                        // df branch passes df's String straight to getDistanceUnit, while the
                        // five-row block calls toString() on it first, which gives the same text.
                        if (getDistanceunit!!.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|qy"))) {
                            txt_viw_radius4!!.text = resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") +
                                    df.format(
                                        BigDecimal(
                                            incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                        )
                                    )+
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    mAmberUtils.getDistanceUnit(
                                        settings!!, df.format(
                                            BigDecimal(
                                                incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                            )
                                        )
                                    );
                            txt_viw_radius3!!.text = resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") +
                                    df.format(
                                        BigDecimal(
                                            incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                        )
                                    )+
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    mAmberUtils.getDistanceUnit(
                                        settings!!, df.format(
                                            BigDecimal(
                                                incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                            )
                                        )
                                    );
                            txt_viw_radius2!!.text = resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") +
                                    df.format(
                                        BigDecimal(
                                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                        )
                                    )+
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    mAmberUtils.getDistanceUnit(
                                        settings!!, df.format(
                                            BigDecimal(
                                                incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                            )
                                        )
                                    );
                            txt_viw_radius1!!.text = resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") +
                                    df.format(
                                        BigDecimal(
                                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                        )
                                    )+
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    mAmberUtils.getDistanceUnit(
                                        settings!!, df.format(
                                            BigDecimal(
                                                incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                            )
                                        )
                                    );
                        } else {
                            // Converted path for row 4, from index 3: round, convert, then format
                            // again with df1.
                            txt_viw_radius4!!.setText(
                                resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") + df1.format(
                                    BigDecimal(
                                        mAmberUtils.convertIntoMiles(
                                            df1.format(
                                                BigDecimal(
                                                    incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            ).toDouble()
                                        )
                                    )
                                ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                        mAmberUtils.getDistanceUnit(
                                            settings!!, df1.format(
                                                BigDecimal(
                                                    incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            )
                                        )
                            );
                            // Converted path for row 3, from index 2.
                            txt_viw_radius3!!.setText(
                                resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") + df1.format(
                                    BigDecimal(
                                        mAmberUtils.convertIntoMiles(
                                            df1.format(
                                                BigDecimal(
                                                    incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            ).toDouble()
                                        )
                                    )
                                ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                        mAmberUtils.getDistanceUnit(
                                            settings!!, df1.format(
                                                BigDecimal(
                                                    incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            )
                                        )
                            );
                            // Converted path for row 2, from index 1.
                            txt_viw_radius2!!.setText(
                                resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") + df1.format(
                                    BigDecimal(
                                        mAmberUtils.convertIntoMiles(
                                            df1.format(
                                                BigDecimal(
                                                    incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            ).toDouble()
                                        )
                                    )
                                ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                        mAmberUtils.getDistanceUnit(
                                            settings!!, df1.format(
                                                BigDecimal(
                                                    incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            )
                                        )
                            );
                            // Converted path for row 1, from index 0.
                            txt_viw_radius1!!.setText(
                                resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") + df1.format(
                                    BigDecimal(
                                        mAmberUtils.convertIntoMiles(
                                            df1.format(
                                                BigDecimal(
                                                    incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            ).toDouble()
                                        )
                                    )
                                ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                        mAmberUtils.getDistanceUnit(
                                            settings!!, df1.format(
                                                BigDecimal(
                                                    incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            )
                                        )
                            );
                        }
                        // On/off state for rows 4 down to 1, using the same enableFlagKey rule and
                        // the same label, background and pin changes.
                        if (incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rt{")].equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                            txt_viw_enable4!!.text = resources.getString(R.string.str_ON_caps)
                            txt_view_enable_btn4!!.text = resources.getString(R.string.str_ON_caps)
                            tv_zone_on4!!.setBackgroundResource(R.drawable.on_zone)
                            imageview_yellow4!!.setBackgroundResource(R.drawable.yellow_pin_shield)
                        } else {
                            txt_viw_enable4!!.text = resources.getString(R.string.str_OFF_caps)
                            txt_view_enable_btn4!!.text = resources.getString(R.string.str_OFF_caps)
                            tv_zone_on4!!.setBackgroundResource(R.drawable.off_zone)
                            imageview_yellow4!!.setBackgroundResource(R.drawable.black_pin_shield)
                        }

                        if (incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rt{")].equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                            txt_viw_enable3!!.text = resources.getString(R.string.str_ON_caps)
                            txt_view_enable_btn3!!.text = resources.getString(R.string.str_ON_caps)
                            tv_zone_on3!!.setBackgroundResource(R.drawable.on_zone)
                            imageview_yellow3!!.setBackgroundResource(R.drawable.yellow_pin_shield)
                        } else {
                            txt_viw_enable3!!.text = resources.getString(R.string.str_OFF_caps)
                            txt_view_enable_btn3!!.text = resources.getString(R.string.str_OFF_caps)
                            tv_zone_on3!!.setBackgroundResource(R.drawable.off_zone)
                            imageview_yellow3!!.setBackgroundResource(R.drawable.black_pin_shield)
                        }
                        if (incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rt{")].equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                            txt_viw_enable2!!.text = resources.getString(R.string.str_ON_caps)
                            txt_view_enable_btn2!!.text = resources.getString(R.string.str_ON_caps)
                            tv_zone_on2!!.setBackgroundResource(R.drawable.on_zone)
                            imageview_yellow2!!.setBackgroundResource(R.drawable.yellow_pin_shield)
                        } else {
                            txt_viw_enable2!!.text = resources.getString(R.string.str_OFF_caps)
                            txt_view_enable_btn2!!.text = resources.getString(R.string.str_OFF_caps)
                            tv_zone_on2!!.setBackgroundResource(R.drawable.off_zone)
                            imageview_yellow2!!.setBackgroundResource(R.drawable.black_pin_shield)
                        }
                        if (incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rt{")].equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                            txt_viw_enable1!!.text = resources.getString(R.string.str_ON_caps)
                            txt_view_enable_btn1!!.text = resources.getString(R.string.str_ON_caps)
                            tv_zone_on1!!.setBackgroundResource(R.drawable.on_zone)
                            imageview_yellow1!!.setBackgroundResource(R.drawable.yellow_pin_shield)
                        } else {
                            txt_viw_enable1!!.text = resources.getString(R.string.str_OFF_caps)
                            txt_view_enable_btn1!!.text = resources.getString(R.string.str_OFF_caps)
                            tv_zone_on1!!.setBackgroundResource(R.drawable.off_zone)
                            imageview_yellow1!!.setBackgroundResource(R.drawable.black_pin_shield)
                        }

                    }


                    if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {


                        // Names for rows 3 down to 1, from secondFieldKey.
                        txt_view_place_name3!!.setText(
                            incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )
                        txt_view_place_name2!!.setText(
                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )
                        txt_view_place_name1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )


                        // Locations for rows 3 down to 1, from thirdFieldKey.
                        txt_view_location3!!.setText(
                            incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")]
                        )
                        txt_view_location2!!.setText(
                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")]
                        )
                        txt_view_location1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")]
                        )


                        // Time windows for rows 1 to 3, from fourthFieldKey and fifthFieldKey.
                        txt_viw_start1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")]
                                ?.let { mAmberUtils.convertion_time_start(it) }
                                .toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") +
                                    incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")]
                                        ?.let { mAmberUtils.convertion_time_start(it) }
                        )
                        txt_viw_start2!!.setText(
                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")]
                                ?.let { mAmberUtils.convertion_time_start(it) }
                                .toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") +
                                    incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")]
                                        ?.let { mAmberUtils.convertion_time_start(it) }
                        )
                        txt_viw_start3!!.setText(
                            incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")]
                                ?.let { mAmberUtils.convertion_time_start(it) }
                                .toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") +
                                    incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")]
                                        ?.let { mAmberUtils.convertion_time_start(it) }
                        )


                        // Unit preference read again for the three-row block.
                        val getDistanceunit = settings
                            .getString(mAmberUtils.getDISTANCEUNIT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                        // The unit test decides between df on the stored radius and the df1
                        // conversion chain, for indexes 2 down to 0.
                        if (getDistanceunit!!.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|qy"))) {
                            txt_viw_radius3!!.text = resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") +
                                    df.format(
                                        BigDecimal(
                                            incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                        )
                                    )+
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    mAmberUtils.getDistanceUnit(
                                        settings!!, df.format(
                                            BigDecimal(
                                                incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                            )
                                        )
                                    );
                            txt_viw_radius2!!.text = resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") +
                                    df.format(
                                        BigDecimal(
                                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                        )
                                    )+
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    mAmberUtils.getDistanceUnit(
                                        settings!!, df.format(
                                            BigDecimal(
                                                incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                            )
                                        )
                                    );
                            txt_viw_radius1!!.text = resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") +
                                    df.format(
                                        BigDecimal(
                                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                        )
                                    )+
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    mAmberUtils.getDistanceUnit(
                                        settings!!, df.format(
                                            BigDecimal(
                                                incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                            )
                                        )
                                    );
                        } else {
                            // Converted radius for row 3. Rows 2 and 1 below follow the same chain
                            // from indexes 1 and 0.
                            txt_viw_radius3!!.setText(
                                resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") + df1.format(
                                    BigDecimal(
                                        mAmberUtils.convertIntoMiles(
                                            df1.format(
                                                BigDecimal(
                                                    incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            ).toDouble()
                                        )
                                    )
                                ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                        mAmberUtils.getDistanceUnit(
                                            settings!!, df1.format(
                                                BigDecimal(
                                                    incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            )
                                        )
                            );
                            txt_viw_radius2!!.setText(
                                resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") + df1.format(
                                    BigDecimal(
                                        mAmberUtils.convertIntoMiles(
                                            df1.format(
                                                BigDecimal(
                                                    incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            ).toDouble()
                                        )
                                    )
                                ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                        mAmberUtils.getDistanceUnit(
                                            settings!!, df1.format(
                                                BigDecimal(
                                                    incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            )
                                        )
                            );
                            txt_viw_radius1!!.setText(
                                resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") + df1.format(
                                    BigDecimal(
                                        mAmberUtils.convertIntoMiles(
                                            df1.format(
                                                BigDecimal(
                                                    incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            ).toDouble()
                                        )
                                    )
                                ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                        mAmberUtils.getDistanceUnit(
                                            settings!!, df1.format(
                                                BigDecimal(
                                                    incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            )
                                        )
                            )
                        }

                        // On/off state for rows 3 down to 1, with the same rule as the other
                        // blocks.
                        if (incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rt{")].equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                            txt_viw_enable3!!.text = resources.getString(R.string.str_ON_caps)
                            txt_view_enable_btn3!!.text = resources.getString(R.string.str_ON_caps)
                            tv_zone_on3!!.setBackgroundResource(R.drawable.on_zone)
                            imageview_yellow3!!.setBackgroundResource(R.drawable.yellow_pin_shield)
                        } else {
                            txt_viw_enable3!!.text = resources.getString(R.string.str_OFF_caps)
                            txt_view_enable_btn3!!.text = resources.getString(R.string.str_OFF_caps)
                            tv_zone_on3!!.setBackgroundResource(R.drawable.off_zone)
                            imageview_yellow3!!.setBackgroundResource(R.drawable.black_pin_shield)
                        }
                        if (incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rt{")].equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                            txt_viw_enable2!!.text = resources.getString(R.string.str_ON_caps)
                            txt_view_enable_btn2!!.text = resources.getString(R.string.str_ON_caps)
                            tv_zone_on2!!.setBackgroundResource(R.drawable.on_zone)
                            imageview_yellow2!!.setBackgroundResource(R.drawable.yellow_pin_shield)
                        } else {
                            txt_viw_enable2!!.text = resources.getString(R.string.str_OFF_caps)
                            txt_view_enable_btn2!!.text = resources.getString(R.string.str_OFF_caps)
                            tv_zone_on2!!.setBackgroundResource(R.drawable.off_zone)
                            imageview_yellow2!!.setBackgroundResource(R.drawable.black_pin_shield)
                        }
                        if (incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rt{")].equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                            txt_viw_enable1!!.text = resources.getString(R.string.str_ON_caps)
                            txt_view_enable_btn1!!.text = resources.getString(R.string.str_ON_caps)
                            tv_zone_on1!!.setBackgroundResource(R.drawable.on_zone)
                            imageview_yellow1!!.setBackgroundResource(R.drawable.yellow_pin_shield)
                        } else {
                            txt_viw_enable1!!.text = resources.getString(R.string.str_OFF_caps)
                            txt_view_enable_btn1!!.text = resources.getString(R.string.str_OFF_caps)
                            tv_zone_on1!!.setBackgroundResource(R.drawable.off_zone)
                            imageview_yellow1!!.setBackgroundResource(R.drawable.black_pin_shield)
                        }

                    }
                    if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {


                        // Names for rows 2 and 1, from secondFieldKey.
                        txt_view_place_name2!!.setText(
                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )
                        txt_view_place_name1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )


                        // Locations for rows 2 and 1, from thirdFieldKey.
                        txt_view_location2!!.setText(
                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")]
                        )
                        txt_view_location1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")]
                        )


                        // Time windows for rows 1 and 2, null-handled as above.
                        txt_viw_start1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")]
                                ?.let { mAmberUtils.convertion_time_start(it) }
                                .toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") +
                                    incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")]
                                        ?.let { mAmberUtils.convertion_time_start(it) }
                        )
                        txt_viw_start2!!.setText(
                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")]
                                ?.let { mAmberUtils.convertion_time_start(it) }
                                .toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") +
                                    incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")]
                                        ?.let { mAmberUtils.convertion_time_start(it) }
                        )


                        // Unit preference read again for the two-row block.
                        val getDistanceunit = settings.getString(mAmberUtils.getDISTANCEUNIT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                        // Unconverted df path for indexes 1 and 0 when the unit contains "u|qy".
                        if (getDistanceunit!!.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|qy"))) {
                            txt_viw_radius2!!.text = resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") +
                                    df.format(
                                        BigDecimal(
                                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                        )
                                    )+
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    mAmberUtils.getDistanceUnit(
                                        settings!!, df.format(
                                            BigDecimal(
                                                incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                            )
                                        )
                                    );
                            txt_viw_radius1!!.text = resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") +
                                    df.format(
                                        BigDecimal(
                                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                        )
                                    )+
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    mAmberUtils.getDistanceUnit(
                                        settings!!, df.format(
                                            BigDecimal(
                                                incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                            )
                                        )
                                    );
                        } else {
                            // Converted path for row 2. Row 1 follows from index 0.
                            txt_viw_radius2!!.setText(
                                resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") + df1.format(
                                    BigDecimal(
                                        mAmberUtils.convertIntoMiles(
                                            df1.format(
                                                BigDecimal(
                                                    incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            ).toDouble()
                                        )
                                    )
                                ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                        mAmberUtils.getDistanceUnit(
                                            settings!!, df1.format(
                                                BigDecimal(
                                                    incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            )
                                        )
                            );
                            txt_viw_radius1!!.setText(
                                resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") + df1.format(
                                    BigDecimal(
                                        mAmberUtils.convertIntoMiles(
                                            df1.format(
                                                BigDecimal(
                                                    incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            ).toDouble()
                                        )
                                    )
                                ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                        mAmberUtils.getDistanceUnit(
                                            settings!!, df1.format(
                                                BigDecimal(
                                                    incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            )
                                        )
                            )
                        }

                        // On/off state for rows 2 and 1.
                        if (incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rt{")].equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                            txt_viw_enable2!!.text = resources.getString(R.string.str_ON_caps)
                            txt_view_enable_btn2!!.text = resources.getString(R.string.str_ON_caps)
                            tv_zone_on2!!.setBackgroundResource(R.drawable.on_zone)
                            imageview_yellow2!!.setBackgroundResource(R.drawable.yellow_pin_shield)
                        } else {
                            txt_viw_enable2!!.text = resources.getString(R.string.str_OFF_caps)
                            txt_view_enable_btn2!!.text = resources.getString(R.string.str_OFF_caps)
                            tv_zone_on2!!.setBackgroundResource(R.drawable.off_zone)
                            imageview_yellow2!!.setBackgroundResource(R.drawable.black_pin_shield)
                        }
                        if (incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rt{")].equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                            txt_viw_enable1!!.text = resources.getString(R.string.str_ON_caps)
                            txt_view_enable_btn1!!.text = resources.getString(R.string.str_ON_caps)
                            tv_zone_on1!!.setBackgroundResource(R.drawable.on_zone)
                            imageview_yellow1!!.setBackgroundResource(R.drawable.yellow_pin_shield)
                        } else {
                            txt_viw_enable1!!.text = resources.getString(R.string.str_OFF_caps)
                            txt_view_enable_btn1!!.text = resources.getString(R.string.str_OFF_caps)
                            tv_zone_on1!!.setBackgroundResource(R.drawable.off_zone)
                            imageview_yellow1!!.setBackgroundResource(R.drawable.black_pin_shield)
                        }

                    }
                    // One-row fill for "}{q|", touching only slot 1 and incidentlist index 0.
                    if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
                        // Place name for row 1, from secondFieldKey.
                        txt_view_place_name1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )

                        // Location for row 1, from thirdFieldKey.
                        txt_view_location1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")]
                        )


                        // Time window for row 1, from fourthFieldKey and fifthFieldKey through
                        // convertion_time_start.
                        txt_viw_start1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")]
                                ?.let { mAmberUtils.convertion_time_start(it) }
                                .toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") +
                                    incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")]
                                        ?.let { mAmberUtils.convertion_time_start(it) }
                        )


                        // Unit preference read again for the one-row block.
                        val getDistanceunit = settings
                            .getString(mAmberUtils.getDISTANCEUNIT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                        // Same unit split for the single row: df on the stored radius, or the df1
                        // conversion chain.
                        if (getDistanceunit!!.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|qy"))) {
                            txt_viw_radius1!!.text = resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") +
                                    df.format(
                                        BigDecimal(
                                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                        )
                                    )+
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    mAmberUtils.getDistanceUnit(
                                        settings!!, df.format(
                                            BigDecimal(
                                                incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                            )
                                        )
                                    );
                        } else {
                            // Converted radius for row 1: round with df1, convert, then format
                            // with df1 again.
                            txt_viw_radius1!!.setText(
                                resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") + df1.format(
                                    BigDecimal(
                                        mAmberUtils.convertIntoMiles(
                                            df1.format(
                                                BigDecimal(
                                                    incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            ).toDouble()
                                        )
                                    )
                                ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                        mAmberUtils.getDistanceUnit(
                                            settings!!, df1.format(
                                                BigDecimal(
                                                    incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                                )
                                            )
                                        )
                            )
                        }


                        // On/off state for row 1, with the label, background and pin changes used
                        // elsewhere.
                        if (incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rt{")].equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                            txt_viw_enable1!!.text = resources.getString(R.string.str_ON_caps)
                            txt_view_enable_btn1!!.text = resources.getString(R.string.str_ON_caps)
                            tv_zone_on1!!.setBackgroundResource(R.drawable.on_zone)
                            imageview_yellow1!!.setBackgroundResource(R.drawable.yellow_pin_shield)
                        } else {
                            txt_viw_enable1!!.text = resources.getString(R.string.str_OFF_caps)
                            txt_view_enable_btn1!!.text = resources.getString(R.string.str_OFF_caps)
                            tv_zone_on1!!.setBackgroundResource(R.drawable.off_zone)
                            imageview_yellow1!!.setBackgroundResource(R.drawable.black_pin_shield)
                        }
                    }
                } else {
                    // Failed fetch, meaning a null reply, a non-success status or an exception.
                    // All five rows are hidden, the global switch shows off and is disabled so its
                    // dialog cannot open, and a str_no_dattaaa toast appears. zone_count and
                    // enable_tag_text_all are not changed here.
                    rlt_zone_details1!!.visibility = View.GONE
                    rlt_zone_details2!!.visibility = View.GONE
                    rlt_zone_details3!!.visibility = View.GONE
                    rlt_zone_details4!!.visibility = View.GONE
                    rlt_zone_details5!!.visibility = View.GONE

                    img_shield_on!!.setImageResource(R.drawable.off_zone_button)
                    img_shield_on!!.setEnabled(false);
                    Toast.makeText(
                        applicationContext, resources.getString(R.string.str_no_dattaaa),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    };

    /**
     * Deletes one zone on the server, then reloads the list. alertDialog supplies id, token and
     * userid, each a prefix plus a field of the chosen row. error holds the text the toast shows;
     * it starts at the same literal as valuePrefix and keeps it if no reply is parsed.
     */
    private inner class DeleteListTask(internal var id: String, internal var token: String, internal var userid: String) : AsyncTask<Void, Void, Void>() {
        var error: String
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        /**
         * error is set before the task runs, so onPostExecute has a value to show even when
         * doInBackground changes nothing.
         */
        init {
            this.error = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }

        /**
         * Nothing is shown before the request, and the screen stays usable while the delete runs.
         */
        override fun onPreExecute() {}

        /**
         * Posts the request and reads the status from the reply. It returns nothing; the result
         * travels to onPostExecute only through error.
         */
        override fun doInBackground(vararg params: Void): Void? {

            try {

                // userid goes under "usz~" (the literal IncidentList uses as userTokenKey), token
                // under "us{y" (accessTokenKey) and id under "}{qu~" (firstFieldKey).
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(userid)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(token)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu~"))
                values.add(id)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // The language value is the valuePrefix literal followed by the stored language,
                // with the same literal as default.
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val pH = PostDataHelper(keys, values, applicationContext)
                // response first holds the trimmed endpoint and is then replaced by the reply text
                // from postData.
                var response:String = mAmberUtils.SHIELDZONEDELETE.trim {it <= ' '}
                response = pH.postData(response)
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                    val jsonOBJ = JSONObject(response)
                    // A status equal, ignoring case, to the success literal sets error to a fixed
                    // message literal. Otherwise the reply's "y{vx" field becomes the message. An
                    // exception in the request or in JSON parsing goes to the empty catch, so
                    // error keeps its earlier value.
                    var msg: String = mAmberUtils.hasStringForKey(jsonOBJ, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (msg.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        error = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xwuy")
                    } else {
                        msg = mAmberUtils.hasStringForKey(jsonOBJ, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        error = msg
                    }
                }
            } catch (e: Exception) {
            }

            return null
        }

        /**
         * Shows the message and starts a fresh IncidentList whatever the outcome, so the rows
         * reflect the server's list after the attempt.
         */
        override fun onPostExecute(result: Void?) {
            Toast.makeText(applicationContext, error, Toast.LENGTH_LONG).show()
            incident_log = IncidentList().execute()
        }
    }

    /**
     * Switches all zones. It sends userid, token and enableflag, with no zone id, to
     * SHIELDZONEUPDATE, then flips the local global flag and reloads. token and userid come from
     * row 0 in alertDialogEnableAll.
     */
    private inner class EnableTaskAll(internal var token: String, internal var userid: String, internal var enableflag: String) : AsyncTask<Void, Void, Void>() {

        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {}

        /**
         * Runs on the background thread. Failures are swallowed by the empty catch, and
         * onPostExecute proceeds the same way whatever happened here.
         */
        override fun doInBackground(vararg params: Void): Void? {

            val pH: PostDataHelper
            try {
                // userid goes under "usz~", token under "us{y", the flag under "}{u{~" and the
                // language under "urrx". Unlike EnableTask, there is no "}{qu~" zone id pair.
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(userid)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(token)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~"))
                values.add(enableflag)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                pH = PostDataHelper(keys, values, applicationContext)

                // Same endpoint constant as EnableTask. response holds the trimmed endpoint first,
                // then the reply text.
                var response:String = mAmberUtils.SHIELDZONEUPDATE.trim {it <= ' '}
                response = pH.postData(response)
                val msg: String
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                    val jsonOBJ = JSONObject(response)
                    msg = mAmberUtils.hasStringForKey(jsonOBJ, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // The status comparison result is not used
                    msg.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)
                }
            } catch (e: Exception) {
            }

            return null
        }

        /**
         * Runs on the UI thread after the request, without reading its reply.
         */
        override fun onPostExecute(result: Void?) {

            // "~rt|" becomes "~rt}" with the on picture, and any other value becomes "~rt|" with
            // the off picture. The IncidentList started right after repaints the picture and the
            // flag from the server.
            if (enable_tag_text_all == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")) {
                enable_tag_text_all = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")
                img_shield_on!!.setImageResource(R.drawable.on_zone_button)
            } else {
                enable_tag_text_all = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")
                img_shield_on!!.setImageResource(R.drawable.off_zone_button)
            }
            // Reloads so the rows and the count text show the server's state after the switch.
            incident_log = IncidentList().execute()
        }
    }

    /**
     * Switches one zone. It sends userid, token, the zone id and enableflag to SHIELDZONEUPDATE,
     * then reloads the list, so the row's labels come from the server rather than being flipped
     * here.
     */
    private inner class EnableTask(internal var id: String, internal var token: String, internal var userid: String, internal var enableflag: String) : AsyncTask<Void, Void, Void>() {

        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {}

        override fun doInBackground(vararg params: Void): Void? {

            val pH: PostDataHelper
            try {
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(userid)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(token)
                // The zone id goes under "}{qu~", the firstFieldKey literal IncidentList stores
                // per row, and the flag under "}{u{~", the same key EnableTaskAll uses.
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu~"))
                values.add(id)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~"))
                values.add(enableflag)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                pH = PostDataHelper(keys, values, applicationContext)

                // response holds the trimmed endpoint first, then the reply text from postData.
                var response: String=mAmberUtils.SHIELDZONEUPDATE.trim {it <= ' '}
                response = pH.postData(response)
                val msg: String
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                    val jsonOBJ = JSONObject(response)
                    msg = mAmberUtils.hasStringForKey(jsonOBJ, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // The status comparison result is not used
                    msg.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)
                }
            } catch (e: Exception) {
            }

            return null
        }

        /**
         * Only reloads the list, with no toast. The row's ON/OFF labels change when the new
         * IncidentList paints them.
         */
        override fun onPostExecute(result: Void?) {

            incident_log = IncidentList().execute()
        }
    }
}
