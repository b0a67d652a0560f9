package com.torvenex

import android.app.Activity
import com.renrafen.utils.PostDataHelper
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

class StatisticsActivity : Activity() {
	private val mAmberUtils = AmberUtils()
	private var FirstWeekFirstday: String? = null
	private var LastWeekLastday: String? = null

	companion object {
		private val molderWeekHashmap = HashMap<String, Float>()
		internal val olderWeekHashmap = HashMap<String, datesData>()
	}

	/**
	 * Posts the two week-boundary dates and updates only the entries already in olderWeekHashmap.
	 * Returns false if the response fails to parse, carries an unexpected status or has an
	 * unreadable element, and true otherwise, including when the array key is absent.
	 */
	private fun getolderWeeksData(datakey: ArrayList<String>, datavalues: ArrayList<String>): Boolean {
		val logs = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvt\u007f")
		val tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")
		val timetag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")
		val distancetag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")
		val fueltag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")
		val logsn = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvt~")


		// Keys and values are added in pairs so the two lists stay aligned by index. The caller's
		// lists keep these extra items after the call.
		datakey.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}}"))
		// A null FirstWeekFirstday is concatenated as the text "null", not skipped.
		datavalues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + FirstWeekFirstday)
		datakey.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}s"))
		datavalues.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + LastWeekLastday)

		val mService = PostDataHelper(datakey, datavalues, applicationContext)
		val data = mService.postData(mAmberUtils.getCHART_WEEK_OLD().trim { it <= ' ' })
		try {

			val `object` = JSONObject(data)

			if (mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {

				val array = mAmberUtils.hasArrayForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}r"))
				if (array != null) {
					for (i in 0 until array.length()) {

						try {
							val todaydate = mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvtz"))
							mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvty"))

							val distance = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")))
							val fuel = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")))
							val time = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")))
							// A non-numeric value throws NumberFormatException, which the
							// JSONException handlers below do not catch.
							val distances = java.lang.Float.parseFloat(distance)
							val fuels = java.lang.Float.parseFloat(fuel)
							// molderWeekHashmap must already hold all three tags, or the !! below
							// throws. Being in the companion object, the maxima carry over across
							// calls and instances. The strict < leaves a tied value unchanged.
							val times = java.lang.Float.parseFloat(time)
							// Keep the largest fuel, distance and time values seen so far
							if (molderWeekHashmap[fueltag]!! < fuels)
								molderWeekHashmap[fueltag] = fuels
							if (molderWeekHashmap[distancetag]!! < distances)
								molderWeekHashmap[distancetag] = distances
							if (molderWeekHashmap[timetag]!! < times)
								molderWeekHashmap[timetag] = times

							val topspeeds = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y")))
							val hardbrakes = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x")))
							val accels = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f")))
							val speeding = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")))
							val mileage = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}")))
							val idletime = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytx")))

							val fuelused = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~|")))
							val horsecorner = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~s")))
							val idletimeCost = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(array.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~r")))

							// Dates with no existing entry only get logged and are never added.
							val currect = olderWeekHashmap[todaydate]

							mAmberUtils.Logcats(tag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvt}") + todaydate + logs + distance + logsn + fuel + logsn + time)
							if (currect != null) {
								// Only the last array element ends up with select set. Entries for
								// dates later in the array than this one keep their earlier value.
								currect.select = i == array.length() - 1
								currect.fuelused = fuelused
								currect.horshcorner = horsecorner
								currect.idletimecost = idletimeCost
								currect.fulldate = todaydate
								currect.distance = distance
								currect.fuel = fuel
								currect.time = time
								currect.topspleed = topspeeds
								currect.hardbreak = hardbrakes
								currect.accels = accels
								currect.speeding = speeding
								currect.mileage = mileage
								currect.idletime = idletime
							} else {
								mAmberUtils.Logcats(tag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvt|") + todaydate + logs + distance + logsn + fuel + logsn + time)
							}
						} catch (e: JSONException) {
							// Entries updated for earlier elements stay updated after this early
							// return.
							return false
						}

					}

				}


			} else
				return false
		} catch (e1: JSONException) {
			return false
		}

		return true
	}
}
