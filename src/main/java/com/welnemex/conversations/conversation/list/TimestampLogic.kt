package com.welnemex.conversations.conversation.list

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import org.joda.time.LocalDate
import org.joda.time.Period

internal object TimestampLogic {

    private val fullDateFormatter = SimpleDateFormat("MMM d, yyyy")
    private val dateFormatter = SimpleDateFormat("MMM d")
    private val weekdayFormatter = SimpleDateFormat("EEEE")
    private val timeFormatter = SimpleDateFormat("h:mm aa")

    /**
     * @return a delay to force a reevaluation of the timestamp text.
     * -1 for no reevaluation.
     * values > 0 for the delay in milliseconds.
     */
    fun calculateDelay(now: Long, timestamp: Long): Long {
        val delta = Period(timestamp, now)
        // 60000 ms is one refresh per minute. The 1000 ms case covers same-day items under an hour
        // old, which textForElementTimestamp shows as "Now" or "N min".
        val delay = when {
            // updates are never needed
            delta.years >= 1 || delta.weeks >= 1 || delta.days >= 2 || isYesterday(now, timestamp) -> -1L
            // throttled future updates are sufficient
            // once an item is today and more than one hour old, then it will never change
            DateUtils.isToday(timestamp) && delta.hours >= 1 -> 60 * 1000L
            // somewhat frequent updates
            else -> 1 * 1000L
        }
        return delay
    }

    /**
     * This matches messageDateText except that today reads "Today" instead of a clock time.
     */
    internal fun dateHeaderText(now: Long, timestamp: Long): String = when {
        // today
        isToday(now, timestamp) -> "Today"

        // yesterday
        isYesterday(now, timestamp) -> "Yesterday"

        // last 7 (not today or yesterday)
        isBeforeOrEqualTo(LocalDate(now).minusWeeks(1), LocalDate(timestamp)) -> {
            // The bound is inclusive, so a date exactly one week back still shows a weekday name,
            // the same one as today.
            weekdayFormatter.format(timestamp)
        }

        // older than last 7
        isThisYear(now, timestamp) -> {
            dateFormatter.format(timestamp)
        }

        // not this year
        else -> {
            fullDateFormatter.format(timestamp)
        }
    }

    fun messageDateText(now: Long, timestamp: Long): String = when {
        // today
        isToday(now, timestamp) -> timeFormatter.format(timestamp)

        // yesterday
        isYesterday(now, timestamp) -> "Yesterday"

        // last 7 (not today or yesterday)
        isBeforeOrEqualTo(LocalDate(now).minusWeeks(1), LocalDate(timestamp)) -> {
            weekdayFormatter.format(timestamp)
        }

        // older than last 7
        isThisYear(now, timestamp) -> {
            dateFormatter.format(timestamp)
        }

        // not this year
        else -> {
            fullDateFormatter.format(timestamp)
        }
    }

    internal fun textForElementTimestamp(now: Long, timestamp: Long): String {
        val delta = Period(timestamp, now)

        return when {
            // just now
            isToday(now, timestamp) && delta.hours < 1 -> {
                // Same day and under an hour means this is the total minutes, 0 to 59. For
                // example, 90 seconds gives "1 min" and under 60 seconds gives "Now".
                when (val minutes = delta.minutes) {
                    0 -> "Now"
                    else -> "$minutes min"
                }
            }

            // "8:28 PM"
            else -> timeFormatter.format(timestamp)
        }
    }

    private fun isBeforeOrEqualTo(date: LocalDate, other: LocalDate): Boolean {
        return date.isBefore(other) || date.isEqual(other)
    }

    private fun isThisYear(as_of: Long, end: Long): Boolean = LocalDate(as_of).year == LocalDate(end).year

    /**
     * This compares calendar dates in the default time zone, not 24-hour spans. 00:05 against
     * 23:55 the previous evening counts as yesterday.
     */
    private fun isYesterday(as_of: Long, end: Long): Boolean = LocalDate(as_of).minusDays(1) == LocalDate(end)

    private fun isToday(as_of: Long, end: Long): Boolean = LocalDate(as_of) == LocalDate(end)

}
