/*
 * Supplies the rows of a home-screen collection widget through
 * RemoteViewsService.RemoteViewsFactory, one row per entry of mAmberUtils.widget_VehicleList, each
 * entry read as a HashMap keyed by fixed strings. The init block creates one AmberUtils per
 * factory and opens a private SharedPreferences file named by its preferenceName. onCreate and
 * onDataSetChanged read an AppListWidget instance through sorbgm4iq3v07mojbkq8bqikmk calls, pass
 * an ArrayList from it into mAmberUtils, and log two list sizes. getCount and getViewAt then read
 * from that same mAmberUtils, so rows reflect whatever the last onCreate or onDataSetChanged
 * stored. getViewAt fills texts, turns on one status view and attaches a click intent for
 * MainActivity.
 */
package com.renrafen.utils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.sorbgm4iq3v07mojbkq8bqikmk
import com.torvenex.sub.AmberUtils
import com.telnenor.security.gfta483s1thpv9hid3r4cvh3ck

/**
 * The constructor parameter mContext has the same name as the private field, so the init block
 * assigns it explicitly with this.mContext.
 */
class MyWidgetRemoteViewsFactory(mContext: Context, intent: Intent) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Kept so that getViewAt can read packageName for the RemoteViews and load the localized
     * ignition strings from resources.
     */
    private val mContext: Context
    private val widgetList: MutableList<String> = ArrayList()
    /**
     * Public and created once in init. Every callback goes through this one instance, so the list
     * passed in by onCreate or onDataSetChanged is what getCount and getViewAt later read.
     */
    val mAmberUtils: AmberUtils
    /**
     * Opened in init in Context.MODE_PRIVATE under the file name given by
     * mAmberUtils.preferenceName.
     */
    private val settings: SharedPreferences

    /**
     * The host calls this once, when the factory is first created. If the AppListWidget lookup on
     * AppListWidget.Companion yields null, nothing is passed or logged, and mAmberUtils keeps
     * whatever it held at construction.
     */
    override fun onCreate() {
        if (sorbgm4iq3v07mojbkq8bqikmk.h92hk7kj7f4edsppsv0a3hu2no(
                sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(AppListWidget.Companion),
                "~rq}s"
            ) as AppListWidget? != null
        ) {
            // Reads an ArrayList from the non-null AppListWidget and hands it to mAmberUtils
            // through degpu9iscc06lk99hgfjdu73fc. The !! here relies on the null check just above.
            // The nullable cast lets a null list through instead of throwing.
            sorbgm4iq3v07mojbkq8bqikmk.degpu9iscc06lk99hgfjdu73fc(
                sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(
                    mAmberUtils,
                    sorbgm4iq3v07mojbkq8bqikmk.h92hk7kj7f4edsppsv0a3hu2no(
                        sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(
                            (sorbgm4iq3v07mojbkq8bqikmk.h92hk7kj7f4edsppsv0a3hu2no(
                                sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(AppListWidget.Companion),
                                "~rq}s"
                            ) as AppListWidget?)!!
                        ),
                        "~rq}r"
                    ) as ArrayList<*>?
                ),
                "~rq~{"
            )
            // Logs the two sizes through the same first string that getViewAt gives Logcats. The
            // first size is read back from mAmberUtils and the second from the AppListWidget list,
            // so with 3 and 3 the message is text + "3" + text + "3". Both casts are non-null, so
            // either lookup returning null throws here.
            sorbgm4iq3v07mojbkq8bqikmk.degpu9iscc06lk99hgfjdu73fc(
                sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(
                    mAmberUtils,
                    gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~rtr"),
                    gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
                        "~rq~z"
                    ) + (sorbgm4iq3v07mojbkq8bqikmk.h92hk7kj7f4edsppsv0a3hu2no(
                        sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(mAmberUtils),
                        "~rq|y"
                    ) as ArrayList<*>).size + gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
                        "~rq~y"
                    ) + (sorbgm4iq3v07mojbkq8bqikmk.h92hk7kj7f4edsppsv0a3hu2no(
                        sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(
                            (sorbgm4iq3v07mojbkq8bqikmk.h92hk7kj7f4edsppsv0a3hu2no(
                                sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(AppListWidget.Companion),
                                "~rq}s"
                            ) as AppListWidget?)!!
                        ),
                        "~rq}r"
                    ) as ArrayList<*>).size
                ),
                "}\u007fqzz"
            )
        }
    }

    /**
     * The host calls this when the widget's collection data is marked changed. It repeats
     * onCreate's steps, so a refresh pulls the current AppListWidget list into mAmberUtils before
     * the host asks getCount and getViewAt again.
     */
    override fun onDataSetChanged() {
        if (sorbgm4iq3v07mojbkq8bqikmk.h92hk7kj7f4edsppsv0a3hu2no(
                sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(AppListWidget.Companion),
                "~rq}s"
            ) as AppListWidget? != null
        ) {

            // The same handoff as in onCreate. Skipping it would leave the rows built from the
            // list stored at the previous refresh.
            sorbgm4iq3v07mojbkq8bqikmk.degpu9iscc06lk99hgfjdu73fc(
                sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(
                    mAmberUtils,
                    sorbgm4iq3v07mojbkq8bqikmk.h92hk7kj7f4edsppsv0a3hu2no(
                        sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(
                            (sorbgm4iq3v07mojbkq8bqikmk.h92hk7kj7f4edsppsv0a3hu2no(
                                sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(AppListWidget.Companion),
                                "~rq}s"
                            ) as AppListWidget?)!!
                        ),
                        "~rq}r"
                    ) as ArrayList<*>?
                ),
                "~rq~{"
            )

            // Differs from the matching log in onCreate only in its leading message string. This
            // lets the two callbacks be told apart in the log output.
            sorbgm4iq3v07mojbkq8bqikmk.degpu9iscc06lk99hgfjdu73fc(
                sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(
                    mAmberUtils,
                    gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~rtr"),
                    gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("~rq~x") + (sorbgm4iq3v07mojbkq8bqikmk.h92hk7kj7f4edsppsv0a3hu2no(
                        sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(mAmberUtils),
                        "~rq|y"
                    ) as ArrayList<*>).size + gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
                        "~rq~y"
                    ) + (sorbgm4iq3v07mojbkq8bqikmk.h92hk7kj7f4edsppsv0a3hu2no(
                        sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(
                            (sorbgm4iq3v07mojbkq8bqikmk.h92hk7kj7f4edsppsv0a3hu2no(
                                sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(AppListWidget.Companion),
                                "~rq}s"
                            ) as AppListWidget?)!!
                        ),
                        "~rq}r"
                    ) as ArrayList<*>).size
                ),
                "}\u007fqzz"
            )
        }
    }

    /**
     * Only logs the size of the list held in mAmberUtils. Nothing is cleared or released. The
     * non-null cast throws if that list lookup returns null.
     */
    override fun onDestroy() {
        sorbgm4iq3v07mojbkq8bqikmk.degpu9iscc06lk99hgfjdu73fc(
            sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(
                mAmberUtils,
                gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~rtr"), gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
                    "~rq~\u007f"
                ) + (sorbgm4iq3v07mojbkq8bqikmk.h92hk7kj7f4edsppsv0a3hu2no(
                    sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(mAmberUtils),
                    "~rq|y"
                ) as ArrayList<*>).size
            ),
            "}\u007fqzz"
        )
    }

    /**
     * The host asks for rows at positions 0 through this count minus one. getViewAt indexes
     * widget_VehicleList with those positions, so the list counted here must be no longer than
     * widget_VehicleList.
     */
    override fun getCount(): Int {
        sorbgm4iq3v07mojbkq8bqikmk.degpu9iscc06lk99hgfjdu73fc(
            sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(
                mAmberUtils,
                gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~rtr"), gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
                    "~rq|z"
                )
            ),
            "}\u007fqzz"
        )
        // Returns 0 when the stored list is empty, and the host then draws no rows. A null lookup
        // throws on the non-null cast rather than returning 0.
        return (sorbgm4iq3v07mojbkq8bqikmk.h92hk7kj7f4edsppsv0a3hu2no(
            sorbgm4iq3v07mojbkq8bqikmk.n02h7n907muh1gsv3n6k0fcsha(mAmberUtils),
            "~rq|y"
        ) as ArrayList<*>).size

    }

    /**
     * Builds one row from widget_VehicleList[position]. Every text shown is drivingtext followed
     * by a map value. A missing key yields null, and Kotlin string concatenation renders it as
     * "null". Example: drivingtext + null shows drivingtext followed by the literal word "null".
     */
    override fun getViewAt(position: Int): RemoteViews? {

        // Each call builds a fresh RemoteViews. Every visibility the row needs therefore has to be
        // set in this call, because nothing carries over from an earlier row.
        val views =
            RemoteViews(mContext.packageName, R.layout.collection_widget_list_item)
        mAmberUtils.Logcats(gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~rtr"), gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
            "~rq|x"
        ))
        // A fixed prefix string. Every text this method sets and every status value it compares
        // begins with it.
        val drivingtext = gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("{|q")
        views.setTextViewText(
            R.id.carname_txt,
            drivingtext + (mAmberUtils.widget_VehicleList[position] as HashMap<*, *>)[gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~p\u007f{")] as String?
        )
        // txtview1 is hidden on every path, before the branch on the row's state.
        views.setViewVisibility(R.id.txtview1, View.GONE)

        mAmberUtils.Logcats(gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~rtr"), gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
            "~rq|\u007f"
        ) + (mAmberUtils.widget_VehicleList[position] as HashMap<*, *>)[gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~p\u007f{")] as String?)

        // Case-sensitive test of one map value against a fixed string. A null value makes
        // String?.equals return false, so rows missing that key take the else branch that shows
        // subscribe_status.
        if (((mAmberUtils.widget_VehicleList[position] as HashMap<*, *>)[gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}}zt\u007f")] as String?).equals(
                gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}\u007fs{}"), ignoreCase = false)
        ) {
            // In this branch the address comes from a different key than in the else branch
            // further down.
            views.setTextViewText(
                R.id.address_txt,
                drivingtext + (mAmberUtils.widget_VehicleList[position] as HashMap<*, *>)[gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
                    "}stx{"
                )] as String?
            )
            // All five status values are read with drivingtext in front. The tests below therefore
            // compare the whole concatenation, not the bare map value.
            var unitonoff = drivingtext + (mAmberUtils.widget_VehicleList[position] as HashMap<*, *>)[gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}}zt}")] as String?

            val status = drivingtext + (mAmberUtils.widget_VehicleList[position] as HashMap<*, *>)[gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}}zu{")] as String?

            val lowGsm = drivingtext + (mAmberUtils.widget_VehicleList[position] as HashMap<*, *>)[gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}}ztr")] as String?

            var drivingidle = drivingtext + (mAmberUtils.widget_VehicleList[position] as HashMap<*, *>)[gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}}zt|")] as String?

            val ignition  = drivingtext + (mAmberUtils.widget_VehicleList[position] as HashMap<*, *>)[gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
                "}}zts"
            )] as String?

            mAmberUtils.Logcats(gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~sy\u007f"), gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
                "~rq|~"
            ) + unitonoff)
            // From here the branches run in a fixed priority: lowGsm first, then status,
            // drivingidle, ignition, then a fallback. A row whose lowGsm and status both match
            // shows only the lowGsm result.
            mAmberUtils.Logcats(gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~rtr"), gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
                "~rq|}"
            ))
            // The first matching flag wins, and this comparison ignores case. The unitonoff tests
            // inside each branch use ==, which is case-sensitive.
            if (lowGsm.equals(gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}}v~r"), ignoreCase = true)) {

                mAmberUtils.Logcats(gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~rtr"), gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
                    "~rq||"
                ))

                // This branch makes immbolize_status the only visible one of the eight status
                // views.
                views.setViewVisibility(R.id.driving_status, View.GONE)
                views.setViewVisibility(R.id.driving_status2, View.GONE)

                views.setViewVisibility(R.id.subscribe_status, View.GONE)
                views.setViewVisibility(R.id.idle_status, View.GONE)
                views.setViewVisibility(R.id.unit_status, View.GONE)
                views.setViewVisibility(R.id.immbolize_status, View.VISIBLE)
                views.setViewVisibility(R.id.low_gsm_drive_status, View.GONE)
                views.setViewVisibility(R.id.low_gsm_parked_status, View.GONE)

                // unitonoff is replaced by drivingtext plus a localized string. Its raw value is
                // used only for this test and for the earlier log line.
                if (unitonoff == gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}x{~y")) {//on
                    unitonoff = drivingtext + mContext.resources.getString(R.string.str_IGNITION_ON)
                } else {//off
                    unitonoff = drivingtext + mContext.resources.getString(R.string.str_IGNITION_OFF)
                }
            }

            else if (status.equals(gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}\u007fs{}"), ignoreCase = true)) {
                mAmberUtils.Logcats(gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~rtr"), gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
                    "~rq|s"
                ))

                // This branch makes unit_status the only visible one of the eight status views.
                // The ignition text still follows unitonoff.
                views.setViewVisibility(R.id.driving_status, View.GONE)
                views.setViewVisibility(R.id.driving_status2, View.GONE)
                views.setViewVisibility(R.id.subscribe_status, View.GONE)

                views.setViewVisibility(R.id.idle_status, View.GONE)
                views.setViewVisibility(R.id.unit_status, View.VISIBLE)
                views.setViewVisibility(R.id.immbolize_status, View.GONE)
                views.setViewVisibility(R.id.low_gsm_drive_status, View.GONE)
                views.setViewVisibility(R.id.low_gsm_parked_status, View.GONE)

                if (unitonoff == gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}x{~y")) {
                    unitonoff = drivingtext + mContext.resources.getString(R.string.str_IGNITION_ON)//on
                } else {
                    unitonoff = drivingtext + mContext.resources.getString(R.string.str_IGNITION_OFF)//off
                }
            }
            else if (drivingidle.equals(gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}\u007fs{}"), ignoreCase = true)) {
                mAmberUtils.Logcats(gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~rtr"), gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
                    "~rq|r"
                ))

                // This branch makes idle_status the only visible one of the eight status views.
                views.setViewVisibility(R.id.driving_status, View.GONE)
                views.setViewVisibility(R.id.driving_status2, View.GONE)
                views.setViewVisibility(R.id.subscribe_status, View.GONE)
                views.setViewVisibility(R.id.idle_status, View.VISIBLE)
                views.setViewVisibility(R.id.unit_status, View.GONE)
                views.setViewVisibility(R.id.immbolize_status, View.GONE)
                views.setViewVisibility(R.id.low_gsm_drive_status, View.GONE)
                views.setViewVisibility(R.id.low_gsm_parked_status, View.GONE)

                if (unitonoff == gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}x{~y")) {
                    unitonoff = drivingtext + mContext.resources.getString(R.string.str_IGNITION_ON)//on
                } else {
                    unitonoff = drivingtext + mContext.resources.getString(R.string.str_IGNITION_OFF)//off
                }
            }
            else if (ignition.equals(gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}\u007fs{}"), ignoreCase = true)) {
                // This is the only matched-flag branch where the ignition value decides which view
                // appears. It chooses between the two low-GSM views.
                mAmberUtils.Logcats(
                    gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~rtr"), gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
                        "~rq}{"
                    )
                )

                // Only six views are hidden here. The two low-GSM views are set in the ignition
                // test that follows.
                views.setViewVisibility(R.id.driving_status, View.GONE)
                views.setViewVisibility(R.id.driving_status2, View.GONE)
                views.setViewVisibility(R.id.subscribe_status, View.GONE)
                views.setViewVisibility(R.id.idle_status, View.GONE)
                views.setViewVisibility(R.id.unit_status, View.GONE)
                views.setViewVisibility(R.id.immbolize_status, View.GONE)

                // Example: a matching unitonoff shows low_gsm_drive_status with the ON text. Any
                // other value, null included, shows low_gsm_parked_status with the OFF text.
                if (unitonoff == gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}x{~y")) {
                    unitonoff = drivingtext + mContext.resources.getString(R.string.str_IGNITION_ON)//on
                    views.setViewVisibility(R.id.low_gsm_drive_status, View.VISIBLE)
                    views.setViewVisibility(R.id.low_gsm_parked_status, View.GONE)
                }
                else {
                    unitonoff = drivingtext + mContext.resources.getString(R.string.str_IGNITION_OFF)//off
                    views.setViewVisibility(R.id.low_gsm_drive_status, View.GONE)

                    views.setViewVisibility(R.id.low_gsm_parked_status, View.VISIBLE)
                }
            }
            else {
                // This fallback runs when no flag matched. Only the ignition value then picks the
                // view.
                mAmberUtils.Logcats(gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~rtr"), gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
                    "~rq}z"
                ) + unitonoff)
                mAmberUtils.Logcats(gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~rtr"), gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
                    "~rq}y"
                ))
                // A matching value makes driving_status visible. Anything else makes
                // driving_status2 visible, so exactly one of the two shows.
                if (unitonoff == gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}x{~y")) {
                    views.setViewVisibility(R.id.driving_status, View.VISIBLE)
                    views.setViewVisibility(R.id.driving_status2, View.GONE)
                    views.setViewVisibility(R.id.subscribe_status, View.GONE)
                    views.setViewVisibility(R.id.idle_status, View.GONE)
                    views.setViewVisibility(R.id.unit_status, View.GONE)
                    views.setViewVisibility(R.id.immbolize_status, View.GONE)
                    views.setViewVisibility(R.id.low_gsm_drive_status, View.GONE)
                    views.setViewVisibility(R.id.low_gsm_parked_status, View.GONE)

                    unitonoff = drivingtext + mContext.resources.getString(R.string.str_IGNITION_ON)//on
                } else {
                    views.setViewVisibility(R.id.driving_status, View.GONE)
                    views.setViewVisibility(R.id.subscribe_status, View.GONE)
                    views.setViewVisibility(R.id.driving_status2, View.VISIBLE)
                    views.setViewVisibility(R.id.idle_status, View.GONE)
                    views.setViewVisibility(R.id.unit_status, View.GONE)
                    views.setViewVisibility(R.id.immbolize_status, View.GONE)
                    views.setViewVisibility(R.id.low_gsm_drive_status, View.GONE)
                    views.setViewVisibility(R.id.low_gsm_parked_status, View.GONE)
                    unitonoff = drivingtext + mContext.resources.getString(R.string.str_IGNITION_OFF)//off

                }
            }

            // unitonoff already starts with drivingtext, so the shown text is drivingtext +
            // the ignition string.
            views.setTextViewText(
                R.id.ignition_status,
                unitonoff
            )

            // parked_time is set only in the first branch. In the else branch it keeps the
            // layout's default text, and so does ignition_status.
            views.setTextViewText(
                R.id.parked_time, drivingtext + (mAmberUtils.widget_VehicleList[position] as HashMap<*, *>)[gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
                    "~xw\u007fz"
                )] as String?
            )
        } else {
            // Reached when the value tested first does not match, null included. The row then
            // shows an address and only subscribe_status among the status views.
            mAmberUtils.Logcats(gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~rtr"), gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
                "~rq}x"
            ))
            // This address comes from a different key than the one used in the first branch.
            views.setTextViewText(
                R.id.address_txt,
                drivingtext + (mAmberUtils.widget_VehicleList[position] as HashMap<*, *>)[gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
                    "~rq}\u007f"
                )] as String?
            )
            views.setViewVisibility(R.id.driving_status, View.GONE)
            views.setViewVisibility(R.id.driving_status2, View.GONE)
            views.setViewVisibility(R.id.idle_status, View.GONE)
            views.setViewVisibility(R.id.unit_status, View.GONE)
            views.setViewVisibility(R.id.immbolize_status, View.GONE)
            views.setViewVisibility(R.id.low_gsm_drive_status, View.GONE)
            views.setViewVisibility(R.id.low_gsm_parked_status, View.GONE)
            views.setViewVisibility(R.id.subscribe_status, View.VISIBLE)
        }

        // setOnClickFillInIntent only supplies extras. They are merged into the pending-intent
        // template of the collection view, so a tap reaches MainActivity only when that template
        // is set with setPendingIntentTemplate.
        val fillInIntent = Intent(
            mContext,
            MainActivity::class.java
        )

        // The same car-name key used for carname_txt, so the click description and the row title
        // agree.
        val carName =
            (mAmberUtils.widget_VehicleList[position] as HashMap<*, *>)[gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~p\u007f{")] as String?
        val sep = gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}}w}x")
        // Joins five fields, each followed by sep. With values A, B, C, D and E the result is
        // drivingtext + "A" + sep + "B" + sep + "C" + sep + "D" + sep + "E" + sep, with a trailing
        // sep. A missing value appears as "null".
        val description = drivingtext + carName + sep +
                (mAmberUtils.widget_VehicleList[position] as HashMap<*, *>)[gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}}ztx")] + sep +
                (mAmberUtils.widget_VehicleList[position] as HashMap<*, *>)[gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~p\u007fz")] + sep +
                (mAmberUtils.widget_VehicleList[position] as HashMap<*, *>)[gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("~rq}~")] + sep +
                (mAmberUtils.widget_VehicleList[position] as HashMap<*, *>)[gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("~rq}}")] + sep
        // The receiving activity must read this extra under the same key string.
        fillInIntent.putExtra(gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}}vur"), description)
        // Attached to widgetItemContainer, so a tap anywhere on the row sends this row's
        // description.
        views.setOnClickFillInIntent(R.id.widgetItemContainer, fillInIntent)
        mAmberUtils.Logcats(gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~rtr"), gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
            "~rq}|"
        ))
        // Every row of the list is produced by this method. A position at or past
        // widget_VehicleList.size throws IndexOutOfBoundsException before this return.
        return views
    }

    /**
     * The row's position doubles as its id. Ids therefore move with the list, which matches
     * hasStableIds returning false.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning null makes the host show its default loading view while rows are built.
     */
    override fun getLoadingView(): RemoteViews? {
        return null
    }

    /**
     * Every row uses collection_widget_list_item, so a single view type covers all positions.
     */
    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * False tells the host that the ids from getItemId may point to different rows after a data
     * change.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Runs after the property initializers. Each factory gets a new AmberUtils, and the log
     * records widget_VehicleList.size before onCreate has passed any list in.
     */
    init {
        this.mContext = mContext
        mAmberUtils = AmberUtils();
        // Opened here, at construction, using the file name that mAmberUtils provides.
        settings =  mContext
            .getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        mAmberUtils.Logcats(gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft("}~rtr"), gfta483s1thpv9hid3r4cvh3ck.mfo8dgbg91ard97bn9emm3tfft(
            "~rpur"
        ) + mAmberUtils.widget_VehicleList.size)

    }
}
