package com.torvenex.safety

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.math.BigDecimal

// This excerpt is one part of the Activity_Shield_Zone class. It holds the view fields and the
// IncidentList task that fills the shield zone screen from the fetched incidents.
// Used here, declared in other parts:
//   private val settings: SharedPreferences
//   internal val df: DecimalFormat
//   internal val df1: DecimalFormat
@Suppress("DEPRECATION")
class Activity_Shield_Zone : Activity() {
    /**
     * Text line for the active-zone count. After a successful fetch onPostExecute always makes it
     * visible, whatever the count value is.
     */
    private var zone_count: TextView? = null
    /**
     * Row containers for up to five zones. Row n shows incidentlist[n - 1]. With five slots,
     * entries past the fifth are never shown on this screen.
     */
    private var rlt_zone_details1: RelativeLayout? = null
    private var rlt_zone_details2: RelativeLayout? = null
    private var rlt_zone_details3: RelativeLayout? = null
    private var rlt_zone_details4: RelativeLayout? = null
    private var rlt_zone_details5: RelativeLayout? = null
    /**
     * One map per zone, keyed by string field names. A map's position in the list decides which
     * numbered row shows it. onPostExecute reads this list but never clears it, so it must already
     * hold the current fetch's entries when that method runs.
     */
    private val incidentlist = ArrayList<HashMap<String, String>>()
    /**
     * Every five-field group below uses the same numbering: suffix n belongs to row n and to list
     * index n - 1.
     */
    private var txt_view_place_name1: TextView? = null
    private var txt_view_place_name2: TextView? = null
    private var txt_view_place_name3: TextView? = null
    private var txt_view_place_name4: TextView? = null
    private var txt_view_place_name5: TextView? = null
    private var txt_view_location1: TextView? = null
    private var txt_view_location2: TextView? = null
    private var txt_view_location3: TextView? = null
    private var txt_view_location4: TextView? = null
    private var txt_view_location5: TextView? = null
    /**
     * Each time line holds a start time and an end time, both passed through convertion_time_start
     * and joined by a fixed separator.
     */
    private var txt_viw_start1: TextView? = null
    private var txt_viw_start2: TextView? = null
    private var txt_viw_start3: TextView? = null
    private var txt_viw_start4: TextView? = null
    private var txt_viw_start5: TextView? = null
    /**
     * Radius line: a label, a separator, the formatted radius, another separator and a unit word
     * from getDistanceUnit. The stored distance unit setting picks one of two number paths.
     */
    private var txt_viw_radius1: TextView? = null
    private var txt_viw_radius2: TextView? = null
    private var txt_viw_radius3: TextView? = null
    private var txt_viw_radius4: TextView? = null
    private var txt_viw_radius5: TextView? = null
    /**
     * Row pin. The yellow pin marks a zone whose status equals the on value. Every other zone gets
     * the black pin, including one with no status key.
     */
    private var imageview_yellow1: ImageView? = null
    private var imageview_yellow2: ImageView? = null
    private var imageview_yellow3: ImageView? = null
    private var imageview_yellow4: ImageView? = null
    private var imageview_yellow5: ImageView? = null
    /**
     * Row badge background. It switches between on_zone and off_zone using the same status test as
     * the pin.
     */
    private var tv_zone_on1: ImageView? = null
    private var tv_zone_on2: ImageView? = null
    private var tv_zone_on3: ImageView? = null
    private var tv_zone_on4: ImageView? = null
    private var tv_zone_on5: ImageView? = null
    /**
     * Row ON/OFF label. It is always set in the same branch as txt_view_enable_btnN, so the two
     * never disagree.
     */
    private var txt_viw_enable1: TextView? = null
    private var txt_viw_enable2: TextView? = null
    private var txt_viw_enable3: TextView? = null
    private var txt_viw_enable4: TextView? = null
    private var txt_viw_enable5: TextView? = null
    /**
     * Master shield toggle. A failed fetch disables it and shows the off image. A successful fetch
     * enables it again.
     */
    private var img_shield_on: ImageView? = null
    /**
     * Tag paired with the master toggle image. Both are set in the same branch, so after each
     * successful fetch they describe the same state.
     */
    private var enable_tag_text_all: String? = null
    private var txt_view_enable_btn1: TextView? = null
    private var txt_view_enable_btn2: TextView? = null
    private var txt_view_enable_btn3: TextView? = null
    private var txt_view_enable_btn4: TextView? = null
    private var txt_view_enable_btn5: TextView? = null
    /**
     * Helper instance for prefs keys, time and distance conversion, and logging. The methods below
     * use only this one instance.
     */
    val mAmberUtils = AmberUtils()

    /**
     * Dismissed first in onPostExecute. It must be assigned before the task finishes, or the !!
     * there throws NullPointerException.
     */
    private var mProgressHUD: ProgressHUD? = null
    /**
     * On success these are only written to the log. Nothing on this screen is placed from them.
     */
    private var zone_latitude: String? = null
    private var zone_long: String? = null

    /**
     * Background fetch whose result fills the shield zone screen. A true result means the zone
     * data is ready. Before onPostExecute runs, list_count, OnEnableFlag and ActiveZoneCount must
     * be set, because that method only reads them.
     */
    internal inner class IncidentList : AsyncTask<String?, Void, Boolean>() {
        /**
         * Compared with fixed strings to choose how many rows to show and fill. A value that
         * matches none of them leaves all five rows hidden and unfilled. The initial empty string
         * is such a value.
         */
        private var list_count: String = ""
        /**
         * Equal to the on value: the master toggle shows on. Any other value, empty included,
         * shows off.
         */
        private var OnEnableFlag: String = ""
        /**
         * Placed in front of the activated-zones text exactly as stored. It must already be
         * display text, because no number formatting is applied to it.
         */
        private var ActiveZoneCount: String = ""
        /**
         * Runs on the main thread, so it sets views directly. The steps go in this order: close
         * the progress HUD, maybe redirect to adding a zone, set row visibility from the count,
         * then write each row's data. Each !! on a view field throws NullPointerException if that
         * field is still null at this point.
         */
        override fun onPostExecute(resp: Boolean?) {


            // The isShowing check means a HUD that is already closed is not dismissed again.
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }

            // The redirect needs both conditions: an empty list and a stored flag equal to the
            // given value. An empty list with any other flag continues to the normal branches. The
            // getString default applies when the flag key was never saved.
            if (incidentlist.size == 0 && settings.getString(mAmberUtils.getZONE_EMPTY_FLAG(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                // This activity is not finished here, so going back from the add-zone screen
                // returns to it.
                val in1 = Intent(applicationContext, Activity_Add_Zone::class.java)
                startActivity(in1)
            } else {
                // A null result throws here. The task must finish with true or false, never null.
                if (resp!!) {
                    // Enabled again here because the failure branch below disables it. Without
                    // this, one failed fetch would leave the toggle dead after later successes.
                    img_shield_on!!.setEnabled(true);
                    // Logs the stored zone coordinates joined with fixed separators. A coordinate
                    // that was never set prints as "null".
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv||") + zone_latitude + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv|s") + zone_long
                    )

                    // Both the image and the tag are set in each branch, so neither keeps the
                    // other state's value from an earlier fetch.
                    if (OnEnableFlag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {

                        img_shield_on!!.setImageResource(R.drawable.on_zone_button)
                        enable_tag_text_all = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")

                    } else {

                        img_shield_on!!.setImageResource(R.drawable.off_zone_button)
                        enable_tag_text_all = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")

                    }

                    // Three-way count text. One value selects the no-zones string and another
                    // selects the singular resource. Any other count, including empty, gets the
                    // plural resource.
                    if (ActiveZoneCount.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))) {
                        zone_count!!.visibility = View.VISIBLE
                        zone_count!!.setText(resources.getString(R.string.str_No_Zones_Activated))

                    } else if (ActiveZoneCount.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
                        // The count text and the resource are joined by the same separator
                        // constant that the radius line uses.
                        zone_count!!.visibility = View.VISIBLE
                        zone_count!!.setText(
                            ActiveZoneCount + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    resources.getString(R.string.str_Zone_Activated)
                        )

                    } else {
                        // The plural path receives every count that matched neither constant
                        // above, so an empty ActiveZoneCount shows a bare separator and the plural
                        // text.
                        zone_count!!.visibility = View.VISIBLE
                        zone_count!!.setText(
                            ActiveZoneCount + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    resources.getString(R.string.str_Zones_Activated)
                        )
                    }


                    // This chain only sets visibility. The separate blocks after it write the
                    // data, one block per count. A row set GONE keeps whatever text an earlier
                    // fetch left in it.
                    if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {

                        // All five rows visible. The five-row fill block below then needs at least
                        // five entries in incidentlist.
                        rlt_zone_details1!!.visibility = View.VISIBLE
                        rlt_zone_details2!!.visibility = View.VISIBLE
                        rlt_zone_details3!!.visibility = View.VISIBLE
                        rlt_zone_details4!!.visibility = View.VISIBLE
                        rlt_zone_details5!!.visibility = View.VISIBLE

                    } else if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {

                        // Rows 1 to 4 visible, row 5 hidden.
                        rlt_zone_details1!!.visibility = View.VISIBLE
                        rlt_zone_details2!!.visibility = View.VISIBLE
                        rlt_zone_details3!!.visibility = View.VISIBLE
                        rlt_zone_details4!!.visibility = View.VISIBLE
                        rlt_zone_details5!!.visibility = View.GONE

                    } else if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {

                        // Rows 1 to 3 visible, rows 4 and 5 hidden.
                        rlt_zone_details1!!.visibility = View.VISIBLE
                        rlt_zone_details2!!.visibility = View.VISIBLE
                        rlt_zone_details3!!.visibility = View.VISIBLE
                        rlt_zone_details4!!.visibility = View.GONE
                        rlt_zone_details5!!.visibility = View.GONE

                    } else if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {

                        // Rows 1 and 2 visible, the rest hidden.
                        rlt_zone_details1!!.visibility = View.VISIBLE
                        rlt_zone_details2!!.visibility = View.VISIBLE
                        rlt_zone_details3!!.visibility = View.GONE
                        rlt_zone_details4!!.visibility = View.GONE
                        rlt_zone_details5!!.visibility = View.GONE

                    } else if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {

                        // Only row 1 visible.
                        rlt_zone_details1!!.visibility = View.VISIBLE
                        rlt_zone_details2!!.visibility = View.GONE
                        rlt_zone_details3!!.visibility = View.GONE
                        rlt_zone_details4!!.visibility = View.GONE
                        rlt_zone_details5!!.visibility = View.GONE

                    } else {

                        // Count unknown or empty. Nothing is shown, even if incidentlist has
                        // entries.
                        rlt_zone_details1!!.visibility = View.GONE
                        rlt_zone_details2!!.visibility = View.GONE
                        rlt_zone_details3!!.visibility = View.GONE
                        rlt_zone_details4!!.visibility = View.GONE
                        rlt_zone_details5!!.visibility = View.GONE
                    }



                    // Five-row fill. incidentlist must hold at least five maps, or the access at
                    // index 4 throws IndexOutOfBoundsException before any later view is set. A map
                    // without the name key gives null, which TextView.setText shows as empty text.
                    if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
                        // Rows are written from 5 down to 1 here. Each setText is independent, so
                        // the order does not change the result.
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

                        // Location text follows the same rule: a missing key shows as empty.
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
                        // A missing start or end key shows the literal text "null" for that side.
                        // ?.let yields null, and both toString() and string concatenation turn
                        // null into "null".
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


                        // The non-null default applies when the unit key is absent, so the !!
                        // below does not throw for a unit that was never saved.
                        val getDistanceunit = settings
                            .getString(mAmberUtils.getDISTANCEUNIT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                        // This is a substring test, not an equality test. Any stored unit text
                        // that contains this constant takes the df path. Everything else takes the
                        // converted df1 path.
                        if (getDistanceunit!!.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|qy"))) {
                            // df path. The raw radius string is parsed with BigDecimal and
                            // formatted with df. A missing radius key throws NullPointerException
                            // and a non-numeric one throws NumberFormatException. Rows after the
                            // failing one are then left unset, as are all the status blocks below.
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
                            // Same shape as row 5. Only the list index changes.
                            txt_viw_radius4!!.text = resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") +
                                    df.format(
                                        BigDecimal(
                                            incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                        )
                                    )
                                    + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    mAmberUtils.getDistanceUnit(
                                        settings!!,
                                        df.format(
                                            BigDecimal(
                                                incidentlist[3][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                            )
                                        ).toString()
                                    );
                            txt_viw_radius3!!.text = resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") +
                                    df.format(
                                        BigDecimal(
                                            incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                        )
                                    )
                                    + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    mAmberUtils.getDistanceUnit(
                                        settings!!,
                                        df.format(
                                            BigDecimal(
                                                incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                            )
                                        ).toString()
                                    );
                            txt_viw_radius2!!.text = resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") +
                                    df.format(
                                        BigDecimal(
                                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                        )
                                    )
                                    + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    mAmberUtils.getDistanceUnit(
                                        settings!!,
                                        df.format(
                                            BigDecimal(
                                                incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                            )
                                        ).toString()
                                    );
                            txt_viw_radius1!!.text = resources.getString(R.string.str_Radius) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") +
                                    df.format(
                                        BigDecimal(
                                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                        )
                                    )
                                    + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") +
                                    mAmberUtils.getDistanceUnit(
                                        settings!!,
                                        df.format(
                                            BigDecimal(
                                                incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")]
                                            )
                                        ).toString()
                                    );
                        } else {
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
                            // getDistanceUnit receives the df1-formatted raw radius, not the
                            // converted number shown in front of it.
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
                            // Same conversion chain for row 3, with the same requirement on df1's
                            // output.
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
                            // Same conversion chain for row 2.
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
                            // Same conversion chain for row 1.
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


                        // Kotlin's String?.equals returns false on a null receiver. A zone without
                        // a status key is therefore shown as OFF and does not throw.
                        if (incidentlist[4][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rt{")].equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                            // Each branch sets both labels, the badge and the pin together. A row
                            // reused from an earlier fetch never shows a mix of ON and OFF parts.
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
                    // The fill blocks are separate ifs, not an else-if chain. Each compares
                    // list_count with its own constant, and only a matching block writes to the
                    // rows.
                    if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {


                        // Four-row fill, needing at least four entries. Row 5 is not written here,
                        // and the visibility chain has already hidden it.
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


                        // Time lines for rows 1 to 4 only, with the same "null" text for a missing
                        // start or end.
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


                        // Read again with the same key and default as in the five-row block, so an
                        // absent key gives the same unit choice here.
                        val getDistanceunit = settings.getString(mAmberUtils.getDISTANCEUNIT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                        // Same substring test as in the five-row block, so every visible row
                        // follows one unit rule.
                        if (getDistanceunit!!.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|qy"))) {
                            // df path for rows 1 to 4. A missing or non-numeric radius throws, as
                            // in the five-row block.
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
                            );
                        }
                        // Status is checked from row 4 down. A null status shows OFF.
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


                    // Three-row fill, needing at least three entries. Rows 4 and 5 are not
                    // written, and their old text stays hidden.
                    if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {


                        // Names for rows 1 to 3. A missing key shows empty.
                        txt_view_place_name3!!.setText(
                            incidentlist[2][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )
                        txt_view_place_name2!!.setText(
                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )
                        txt_view_place_name1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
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


                        // Time lines for rows 1 to 3, with the same null rendering as above.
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


                        // Same unit lookup and default as in the other fill blocks.
                        val getDistanceunit = settings
                            .getString(mAmberUtils.getDISTANCEUNIT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                        // df path for rows 1 to 3.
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
                            // Converted path for rows 1 to 3. The unit word again comes from the
                            // unconverted df1-formatted radius.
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

                        // Status for rows 3 down to 1. All four visual parts change together in
                        // each branch.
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
                    // Two-row fill, needing at least two entries. Only list indexes 0 and 1 are
                    // read.
                    if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {


                        txt_view_place_name2!!.setText(
                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )
                        txt_view_place_name1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )


                        txt_view_location2!!.setText(
                            incidentlist[1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")]
                        )
                        txt_view_location1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")]
                        )


                        // Time lines for rows 1 and 2.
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


                        // Same unit lookup as in the other fill blocks.
                        val getDistanceunit = settings.getString(mAmberUtils.getDISTANCEUNIT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                        // Same substring test. Rows 1 and 2 follow the same unit rule.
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
                            // Converted path for rows 1 and 2, with the same df1 requirement.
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

                        // Status for rows 2 and 1. A null status shows OFF.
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
                    // Single-row fill. It writes only row 1 and reads only list index 0.
                    if (list_count.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
                        txt_view_place_name1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")]
                        )

                        txt_view_location1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")]
                        )


                        // Time line for row 1. A missing start or end still shows as "null".
                        txt_viw_start1!!.setText(
                            incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")]
                                ?.let { mAmberUtils.convertion_time_start(it) }
                                .toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") +
                                    incidentlist[0][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")]
                                        ?.let { mAmberUtils.convertion_time_start(it) }
                        )


                        val getDistanceunit = settings
                            .getString(mAmberUtils.getDISTANCEUNIT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

                        // df path for row 1.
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
                            // Converted path for row 1. The unit word comes from the unconverted
                            // df1-formatted radius.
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


                        // Status for row 1 sets both labels, the badge and the pin.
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
                    // Failure path. All rows are hidden whatever list_count holds, and their texts
                    // are left as they were.
                    rlt_zone_details1!!.visibility = View.GONE
                    rlt_zone_details2!!.visibility = View.GONE
                    rlt_zone_details3!!.visibility = View.GONE
                    rlt_zone_details4!!.visibility = View.GONE
                    rlt_zone_details5!!.visibility = View.GONE

                    // Shown off and disabled together. It cannot be pressed until a later
                    // successful fetch enables it again.
                    img_shield_on!!.setImageResource(R.drawable.off_zone_button)
                    img_shield_on!!.setEnabled(false);
                    // Long toast to explain why every row is hidden after a failed fetch.
                    Toast.makeText(
                        applicationContext, resources.getString(R.string.str_no_dattaaa),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    };
}
