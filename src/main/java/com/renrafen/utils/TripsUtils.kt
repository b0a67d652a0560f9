/*
 * Turns pairs of date strings, a numeric string, a date-time string or a seconds count into short
 * labels built from decrypted text pieces. The two-date methods parse both strings with a
 * SimpleDateFormat whose pattern is decrypted. They subtract the second date from the first and
 * choose a label from the largest whole unit in the difference. The class keeps no state between
 * calls. Null, unparsable or default-valued date inputs fall back to one fixed decrypted default
 * string. time and dashtime share identical logic.
 */
package com.renrafen.utils

import com.telnenor.security.StringDecryptor
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class TripsUtils {

    /**
     * Null inputs, or either input equal to the decrypted default, skip parsing and return that
     * default. Example: t1 three hours thirty minutes after t2 gives a diff of 12,600,000 ms,
     * which is days 0 and hours 3, so the plural hour suffix is appended to "3".
     */
    fun time(t1: String?, t2: String?): String {
        var time = StringDecryptor.decrypt("}z{")
        if (t1 != null && t2 != null && t1 != time && t2 != time) {
            val SDF = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
            var currenttime: Date? = null
            var besttime: Date? = null
            try {
                besttime = SDF.parse(t2)
                // the first date is only parsed when the second one was valid
                try {
                    currenttime = SDF.parse(t1)
                } catch (e: ParseException) {
                }
            } catch (e: ParseException) {
            }
            // If either parse failed, the elvis return hands back the default string unchanged.
            val startTime = (currenttime ?: return time).getTime()
            val endTime = (besttime ?: return time).getTime()
            // A negative difference, where t1 is before t2, fails every unit check and lands in
            // the final else branch.
            val diff = startTime - endTime
            // All three counts are truncated totals of the same difference, so the if-chain must
            // test days first, then hours, then minutes; reordering would report 210 minutes
            // instead of 3 hours.
            val days = TimeUnit.MILLISECONDS.toDays(diff)
            val hours = TimeUnit.MILLISECONDS.toHours(diff)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
            if (days >= 1) {
                // Each == 1 check chooses between a singular and a plural suffix for the same
                // unit.
                if (days == 1L) {
                    time = days.toString() + StringDecryptor.decrypt("u|p~")
                } else {
                    time = days.toString() + StringDecryptor.decrypt("u|p\u007f")
                }
            } else if (hours >= 1) {
                if (hours == 1L) {
                    time = hours.toString() + StringDecryptor.decrypt("u|px")
                } else {
                    time = hours.toString() + StringDecryptor.decrypt("u|py")
                }
            } else if (minutes >= 1) {
                if (minutes == 1L) {
                    time = minutes.toString() + StringDecryptor.decrypt("u|pz")
                } else {
                    time = minutes.toString() + StringDecryptor.decrypt("u|p{")
                }
            } else {
                // Reached for differences under one minute, including every negative difference.
                time = StringDecryptor.decrypt("u|p}")
            }
        } else {
            time = StringDecryptor.decrypt("}z{")
        }
        return time
    }

    /**
     * Compares whole days only, with diff computed as starttime minus endtime. Null or
     * default-valued inputs return the default.
     */
    fun comparetime(endtime: String?, starttime: String?): String? {
        var time = StringDecryptor.decrypt("}z{")
        if (starttime != null && endtime != null && starttime != time && endtime != time) {
            // Uses a different decrypted pattern from the one in time and dashtime.
            val SDF = SimpleDateFormat(StringDecryptor.decrypt("u|r}"))
            var currenttime: Date? = null
            var besttime: Date? = null
            try {
                besttime = SDF.parse(endtime)
                // the start date is only parsed when the end date was valid
                try {
                    currenttime = SDF.parse(starttime)
                } catch (e: ParseException) {
                }
            } catch (e: ParseException) {
            }
            if (currenttime == null || besttime == null) return time
            val startTime = currenttime!!.getTime()
            val endTime = besttime!!.getTime()
            val diff = startTime - endTime
            // toDays truncates toward zero, so a difference of minus twelve hours gives 0 and
            // takes the same-day branch. Only a gap of at least one full day in the negative
            // direction reaches the last else.
            val days = TimeUnit.MILLISECONDS.toDays(diff)
            if (days >= 1) {
                if (days == 1L) {
                    time = days.toString() + StringDecryptor.decrypt("}\u007fsxs")
                } else {
                    time = days.toString() + StringDecryptor.decrypt("}\u007fsxr")
                }
            } else if (days == 0L) {
                time = StringDecryptor.decrypt("}\u007fsy{")
            } else {
                time = StringDecryptor.decrypt("}yt|r")
            }
            return time
        } else {
            time = StringDecryptor.decrypt("}z{")
        }

        return time
    }

    /**
     * Same null checks, parsing, subtraction order and labels as time, so both return equal
     * strings for equal arguments.
     */
    fun dashtime(t1: String?, t2: String?): String {
        var time = StringDecryptor.decrypt("}z{")
        if (t1 != null && t2 != null && t1 != time && t2 != time) {
            val SDF = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
            var currenttime: Date? = null
            var besttime: Date? = null
            try {
                besttime = SDF.parse(t2)
                // the first date is only parsed when the second one was valid
                try {
                    currenttime = SDF.parse(t1)
                } catch (e: ParseException) {
                }
            } catch (e: ParseException) {
            }
            val startTime = (currenttime ?: return time).getTime()
            val endTime = (besttime ?: return time).getTime()
            val diff = startTime - endTime
            val days = TimeUnit.MILLISECONDS.toDays(diff)
            val hours = TimeUnit.MILLISECONDS.toHours(diff)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
            if (days >= 1) {
                if (days == 1L) {
                    time = days.toString() + StringDecryptor.decrypt("u|p~")
                } else {
                    time = days.toString() + StringDecryptor.decrypt("u|p\u007f")
                }
            } else if (hours >= 1) {
                if (hours == 1L) {
                    time = hours.toString() + StringDecryptor.decrypt("u|px")
                } else {
                    time = hours.toString() + StringDecryptor.decrypt("u|py")
                }
            } else if (minutes >= 1) {
                if (minutes == 1L) {
                    time = minutes.toString() + StringDecryptor.decrypt("u|pz")
                } else {
                    time = minutes.toString() + StringDecryptor.decrypt("u|p{")
                }
            } else {
                time = StringDecryptor.decrypt("u|p}")
            }
        } else {
            time = StringDecryptor.decrypt("}z{")
        }
        return time
    }


    /**
     * The decrypted default returns the label that time uses below one minute. Other text goes to
     * parseLong, which throws NumberFormatException if the text is not numeric. The value is
     * divided by 1440 for the day count and by 60 for the hour count. Example: 1500 gives days 1
     * and the singular day suffix, while 90 gives days 0, hour 1 and the singular hour suffix.
     */
    fun dashtime1(t1: String): String? {
        if (t1 == StringDecryptor.decrypt("}z{")) {
            return StringDecryptor.decrypt("u|p}")
        } else {
            val tot = java.lang.Long.parseLong(t1)
            val days = tot / 1440
            val hour = tot / 60
            if (days >= 1) {
                if (days == 1L) {
                    return days.toString() + StringDecryptor.decrypt("u|p~")
                } else {
                    return days.toString() + StringDecryptor.decrypt("u|p\u007f")
                }
            } else if (hour >= 1) {
                if (hour == 1L) {
                    return hour.toString() + StringDecryptor.decrypt("u|px")
                } else {
                    return hour.toString() + StringDecryptor.decrypt("u|py")
                }
            } else if (tot >= 1) {
                if (tot == 1L) {
                    return tot.toString() + StringDecryptor.decrypt("u|pz")
                } else {
                    return tot.toString() + StringDecryptor.decrypt("u|p{")
                }
            }
        }
        // Zero and negative values fall through every branch to this label.
        return StringDecryptor.decrypt("u|p}")
    }

    /**
     * The decrypted separators are used as regular expressions, not literal text. The method
     * splits the input on the first separator and takes the second piece. It then splits that
     * piece on the second separator and reads its first part as an Int. Fewer than two pieces, or
     * a first part that is not an integer, makes the call throw.
     */
    fun comparedate(date: String): String {
        val separated = date.split(StringDecryptor.decrypt("y{w").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val after = separated[1]
        val timeseparated = after.split(StringDecryptor.decrypt("~~s").toRegex()).dropLastWhile { it.isEmpty() }
        val afterformate_codition = timeseparated.toTypedArray()
        var sub_val = ""
        // The ranges 5–8, 9–12, 13–16, 17–19, 20–23 and 0–4 do not overlap, so each value matches
        // at most one label; anything else, such as 24 or a negative number, gets the default.
        if (afterformate_codition[0].toInt() >= 5 && afterformate_codition[0].toInt() <= 8) {
            sub_val = StringDecryptor.decrypt("}ypt}")
        } else if (afterformate_codition[0].toInt() > 8 && afterformate_codition[0].toInt() <= 12) {
            sub_val = StringDecryptor.decrypt("}ypt~")
        } else if (afterformate_codition[0].toInt() > 12 && afterformate_codition[0].toInt() <= 16) {
            sub_val = StringDecryptor.decrypt("}ypt\u007f")
        } else if (afterformate_codition[0].toInt() > 16 && afterformate_codition[0].toInt() <= 19) {
            sub_val = StringDecryptor.decrypt("}ypty")
        } else if (afterformate_codition[0].toInt() > 19 && afterformate_codition[0].toInt() <= 23) {
            sub_val = StringDecryptor.decrypt("}ypt{")
        } else if (afterformate_codition[0].toInt() >= 0 && afterformate_codition[0].toInt() < 5) {
            sub_val = StringDecryptor.decrypt("}yp{s")
        } else {
            sub_val = StringDecryptor.decrypt("}z{")
        }
        return sub_val
    }

    /**
     * Integer division drops leftover seconds before formatting. Example: 3725 gives 62 minutes,
     * so hours 1 and remainder 2, padded to "02" between the hour and minute suffixes. 1799 gives
     * 29 minutes and only the minute form.
     */
    fun secToTime(sec: Int): String? {
        var minutes = ""
        var hours: String? = ""
        val minutes_int = sec / 60
        if (minutes_int >= 60) {
            val hours_int = minutes_int / 60
            val minutes_rem = minutes_int % 60
            hours = hours_int.toString() + StringDecryptor.decrypt("}\u007fsyy")
            // Single-digit remainders are zero-padded, so the minute part after the separator
            // always has at least two digits.
            if (minutes_rem >= 10) {
                minutes = StringDecryptor.decrypt("y{w") + minutes_rem + StringDecryptor.decrypt("}\u007fsyz")
            } else {
                minutes = StringDecryptor.decrypt("y{w") + "0$minutes_rem" + StringDecryptor.decrypt("}\u007fsyz")
            }
            return hours + minutes
        }
        // Negative sec also reaches this line, since its minute count is below 60.
        minutes = minutes_int.toString() + StringDecryptor.decrypt("}\u007fsyz")

        return minutes
    }
}
