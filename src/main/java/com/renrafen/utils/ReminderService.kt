/*
 * Fetches reminder records from a server and turns each dated entry into an alarm that broadcasts
 * to MyReceiver. onHandleIntent reads stored tokens and a language setting from shared
 * preferences. It posts them through PostDataHelper and parses the JSON reply into amberlist, one
 * map per record, with each record's nested entries kept as JSON text. A second loop parses that
 * text again and builds a Calendar from each entry's date. Chosen by the entry's type field, it
 * then registers a PendingIntent under one of four request codes. Nothing runs without a data
 * connection, and any Exception ends the pass without a report.
 */
package com.renrafen.utils

import android.app.AlarmManager
import android.app.IntentService
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.torvenex.remainder.MyReceiver
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import kotlin.collections.ArrayList
import kotlin.collections.HashMap
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar

/**
 * As an IntentService, it handles each start intent in turn on one worker thread and stops itself
 * once its queue is empty.
 */
class ReminderService : IntentService {
    /**
     * These three fields are filled from preferences at the start of each onHandleIntent and sent
     * as request values. The default given to getString applies when a key is absent.
     */
    internal var UserToken: String? = null
    internal var authotoken: String? = null
    internal var vinnumber: String? = null
    private var settings: SharedPreferences? = null
    /**
     * Supplies the preference keys, the request URL, the JSON helpers, logging and the request
     * codes that keep the four alarm categories apart.
     */
    val mAmberUtils = AmberUtils()
    /**
     * Holds one map per record of the latest response and is shared between the parsing loop and
     * the scheduling loop in onHandleIntent.
     */
    private val amberlist = ArrayList<HashMap<String, String>>()

    /**
     * The platform creates services through this no-argument constructor, and the string from
     * ic901dmpd6mavaekekqhjnmqm7 names the worker thread.
     */
    constructor() : super(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fs}~"))
    /**
     * Passes the same worker name as the no-argument constructor.
     */
    constructor(name: String) : super(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fs}~"))

    /**
     * Runs on the worker thread, so the blocking post below does not hold up the main thread.
     */
    override fun onHandleIntent(intent: Intent?) {
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu\u007f{"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fs}}"))
        // Preferences must be loaded before the three fields and the language value below are
        // read, since every read goes through settings!!.
        settings = applicationContext.getSharedPreferences(mAmberUtils.PreferenceName,
            Context.MODE_PRIVATE)
        UserToken = settings!!.getString(mAmberUtils.USERTOKEN,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        authotoken = settings!!.getString(mAmberUtils.AMBERAUTHTOKEN,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        vinnumber = settings!!.getString(mAmberUtils.VINNUMBER,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        // Without a connection the method returns without touching amberlist or any alarm.
        if (mAmberUtils.isDataConnected(this.applicationContext)) {
            // An exception anywhere in this block skips the remaining records and entries, but
            // alarms registered before it stay registered.
            try {
                amberlist.clear()
                // key and values are parallel lists: the value at index i is posted under the name
                // at index i, so additions must stay paired and in the same order.
                var key: ArrayList<String> = ArrayList<String>()
                var values: ArrayList<String> = ArrayList<String>()
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                // Each value is the string from ic901dmpd6mavaekekqhjnmqm7 followed by the stored
                // field. A null field is appended as the text null by Kotlin string concatenation.
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + authotoken)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + vinnumber)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                        settings!!.getString(mAmberUtils.LANGUAGE,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                val postData = PostDataHelper(key, values, this.applicationContext)
                // trim strips leading and trailing characters at or below the space code point
                // from the URL. A null response skips parsing and leaves amberlist empty.
                val response = postData.postData(mAmberUtils.GETREMINDER.trim { it <= ' ' })
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu|y"), response)
                // These four names serve both as JSON keys when reading records and as map keys in
                // amberlist, so parsing and scheduling must use the same values.
                val data = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uysx")
                val VehicleDetail = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y")
                val VehicleReplace = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxp|")
                val VehicleAdress = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{x")
                if (response != null) {

                    // JSONObject throws on text that is not a JSON object, which lands in the
                    // catch.
                    val jsonResults = JSONObject(response)
                    val statusType = mAmberUtils.hasStringForKey(
                        jsonResults,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // The status value is matched ignoring case. Any other status leaves amberlist
                    // empty, so nothing is scheduled.
                    if (statusType.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"),
                            ignoreCase = true)) {
                        val results = mAmberUtils.hasArrayForKey(jsonResults, data)
                        var map = HashMap<String, String>()
                        // Each element of the results array adds one map, so an array of length 3
                        // adds three maps and an empty array adds none.
                        for (i in 0 until results.length()) {
                            map = HashMap()
                            val obj = results.getJSONObject(i)
                            map[VehicleDetail] = mAmberUtils.hasStringForKey(
                                obj,
                                VehicleDetail)
                            map[VehicleReplace] = mAmberUtils.hasStringForKey(
                                obj,
                                VehicleReplace)
                            map[VehicleAdress] = mAmberUtils.hasStringForKey(
                                obj,
                                VehicleAdress)

                            // The nested array is stored as its JSON text because the map holds
                            // only strings. It is parsed again in the scheduling loop.
                            val list = mAmberUtils.hasArrayForKey(obj, data).toString()

                            map[data] = list
                            amberlist.add(map)
                        }

                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fs}|"),
                            amberlist.toString())
                    }
                }
                // amberlist is cleared at the start of each pass, so only entries from this
                // response are scheduled.
                if (amberlist.size > 0) {
                    val amberlist_data_count = amberlist.size
                    for (j in 0 until amberlist_data_count) {
                        // Rebuilds the record's entries from the text stored during parsing. A
                        // record with zero entries schedules nothing.
                        val amberlistchild = JSONArray(amberlist[j][data])
                        if (amberlistchild.length() > 0) {
                            for (k in 0 until amberlistchild.length()) {
                                val date =
                                    amberlistchild.getJSONObject(k).getString(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wys"))
                                // The first split keeps only the piece before the first separator
                                // match. The second split must yield at least three numeric parts,
                                // year then month then day, or an index or number format exception
                                // ends the pass.
                                val dateparts = date.split(
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w").toRegex())
                                // dropLastWhile removes trailing empty pieces, so a trailing
                                // separator does not add an empty part.
                                val dateparts_data =
                                    dateparts.dropLastWhile { it.isEmpty() }.toTypedArray()
                                val dateparts_data_date = dateparts_data[0]

                                val date_data =
                                    dateparts_data_date.split(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy").toRegex())
                                    .dropLastWhile { it.isEmpty() }.toTypedArray()

                                val pendingIntent: PendingIntent
                                // getInstance starts at the current moment in the default time
                                // zone, so fields not set below, such as milliseconds, keep their
                                // current values.
                                val calendar = Calendar.getInstance()
                                // Calendar months are zero-based, so a month part of 3 becomes
                                // index 2.
                                calendar.set(Calendar.MONTH, Integer.parseInt(date_data[1]) - 1)
                                calendar.set(Calendar.YEAR, Integer.parseInt(date_data[0]))
                                calendar.set(Calendar.DAY_OF_MONTH,
                                    Integer.parseInt(date_data[2]))
                                // HOUR is the 12-hour field. Together with AM_PM set to PM, it
                                // resolves to 21:00 local time.
                                calendar.set(Calendar.HOUR, 9)
                                calendar.set(Calendar.MINUTE, 0)
                                calendar.set(Calendar.SECOND, 0)
                                calendar.set(Calendar.AM_PM, Calendar.PM)

                                // Each alarm fires 20 days before the parsed date
                                if (amberlistchild.getJSONObject(k).getString(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")
                                    ) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}vy")
                                ) {
                                    // The entry's type field picks the request code and the
                                    // closing texts. This branch handles the first compared value,
                                    // and getString throws if the entry has no type.
                                    val intent =
                                        Intent(applicationContext, MyReceiver::class.java)
                                    // The first extra is the entry's VehicleAdress value placed
                                    // between two fixed strings, and the closing string differs
                                    // per branch.
                                    intent.putExtra(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fs}r") +
                                            amberlistchild.getJSONObject(k).getString(VehicleAdress) +
                                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fs~{")
                                    )
                                    // The second extra comes from the parent record's
                                    // VehicleReplace value rather than the entry's, so all entries
                                    // of one record share it.
                                    intent.putExtra(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"),
                                        amberlist[j][VehicleReplace]!! +
                                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
                                    )
                                    // The request code is fixed per type, and FLAG_CANCEL_CURRENT
                                    // cancels any earlier PendingIntent under it. As a result, an
                                    // earlier entry of the same type in this pass can no longer
                                    // deliver, and only the last one stays effective.
                                    pendingIntent = PendingIntent.getBroadcast(
                                        applicationContext, mAmberUtils.PENDING_ID_FOR_Driver_Detail,
                                        intent, PendingIntent.FLAG_CANCEL_CURRENT
                                    )

                                    // The returned service is cast to AlarmManager, and a service
                                    // of another type throws ClassCastException into the catch.
                                    val alarmManger = getSystemService(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xxw|")
                                    ) as AlarmManager


                                    // RTC uses wall-clock time and does not wake the device, and a
                                    // trigger time already past fires at once. 20 * 24 * 60 * 60 *
                                    // 1000 is 1,728,000,000, below Int.MAX_VALUE, so the Int
                                    // product is exact before it is subtracted from the Long.
                                    alarmManger[AlarmManager.RTC, calendar.timeInMillis - 20 * 24 * 60 * 60 * 1000] =
                                        pendingIntent
                                } else if (amberlistchild.getJSONObject(k).getString(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")
                                    ) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xu|r")
                                ) {
                                    // The second type follows the same steps as the branch above
                                    // with its own closing texts.
                                    val intent =
                                        Intent(applicationContext, MyReceiver::class.java)
                                    intent.putExtra(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fs}r") +
                                            amberlistchild.getJSONObject(k).getString(VehicleAdress) +
                                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fs~z")
                                    )
                                    intent.putExtra(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"),
                                        amberlist[j][VehicleReplace]!! +
                                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")
                                    )
                                    // This branch uses PENDING_ID_FOR_Insurance_Detail, so only
                                    // this type's earlier PendingIntent is cancelled.
                                    pendingIntent = PendingIntent.getBroadcast(
                                        applicationContext,
                                        mAmberUtils.PENDING_ID_FOR_Insurance_Detail,
                                        intent, PendingIntent.FLAG_CANCEL_CURRENT
                                    )

                                    val alarmManger = getSystemService(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xxw|")
                                    ) as AlarmManager


                                    alarmManger[AlarmManager.RTC, calendar.timeInMillis - 20 * 24 * 60 * 60 * 1000] =
                                        pendingIntent
                                } else if (amberlistchild.getJSONObject(k).getString(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")
                                    ) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fs~y")
                                ) {
                                    // The third type is registered under
                                    // PENDING_ID_FOR_Vechile_Registration.
                                    val intent =
                                        Intent(applicationContext, MyReceiver::class.java)
                                    intent.putExtra(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fs}r") +
                                            amberlistchild.getJSONObject(k).getString(VehicleAdress) +
                                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fs~x")
                                    )
                                    intent.putExtra(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"),
                                        amberlist[j][VehicleReplace]!! +
                                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")
                                    )
                                    pendingIntent = PendingIntent.getBroadcast(
                                        applicationContext,
                                        mAmberUtils.PENDING_ID_FOR_Vechile_Registration,
                                        intent, PendingIntent.FLAG_CANCEL_CURRENT
                                    )

                                    val alarmManger = getSystemService(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xxw|")
                                    ) as AlarmManager


                                    alarmManger[AlarmManager.RTC, calendar.timeInMillis - 20 * 24 * 60 * 60 * 1000] =
                                        pendingIntent
                                } else {
                                    // Every type not matched above, including unexpected values,
                                    // lands here and uses PENDING_ID_FOR_Vechile_certificate.
                                    val intent =
                                        Intent(applicationContext, MyReceiver::class.java)
                                    intent.putExtra(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fs}r") +
                                            amberlistchild.getJSONObject(k).getString(VehicleAdress) +
                                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fs~\u007f")
                                    )
                                    intent.putExtra(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"),
                                        amberlist[j][VehicleReplace]!! +
                                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
                                    )
                                    pendingIntent = PendingIntent.getBroadcast(
                                        applicationContext,
                                        mAmberUtils.PENDING_ID_FOR_Vechile_certificate,
                                        intent, PendingIntent.FLAG_CANCEL_CURRENT
                                    )

                                    val alarmManger = getSystemService(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xxw|")
                                    ) as AlarmManager
                                    // Uses the same fixed offset and RTC mode as the other
                                    // branches, so every category is computed from 21:00 on its
                                    // parsed date.
                                    alarmManger[AlarmManager.RTC, calendar.timeInMillis - 20 * 24 * 60 * 60 * 1000] =
                                        pendingIntent
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures while fetching or scheduling reminders are ignored
            }
        }

    }

}
