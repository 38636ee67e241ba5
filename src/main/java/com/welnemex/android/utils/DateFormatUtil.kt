/*
 * Formats epoch-millisecond timestamps, Date objects and Joda LocalDate values as US-English
 * strings: month-day, weekday, numeric and "at time" forms. The shared SimpleDateFormat fields
 * come in pairs that differ only in time zone. Methods with a UTC suffix use the UTC-zoned
 * formatters. The others use formatters left on the JVM default zone. Most single-date methods
 * drop the year when the date falls in the current year and add it otherwise. That year test comes
 * from DateUtil, while the Joda overloads compare against LocalDate.now() instead.
 */
package com.welnemex.android.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.JvmStatic

import org.joda.time.LocalDate

object DateFormatUtil {

    private val formatMonthDate = SimpleDateFormat("MMM d", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * No time zone is set here, so this field and every other LocalDate-suffixed field format in
     * the JVM default zone, unlike their UTC twins.
     */
    private val formatMonthDateLocalDate = SimpleDateFormat("MMM d", Locale.US)
    private val formatMonthDateLong = SimpleDateFormat("MMMM d", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val formatMonthDateYear = SimpleDateFormat("MMM d, yyyy", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val formatMonthDateYearLocalDate = SimpleDateFormat("MMM d, yyyy", Locale.US)

    private val formatDayMonthDate = SimpleDateFormat("EEEE, MMM d", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val formatDayMonthDateLocalDate = SimpleDateFormat("EEEE, MMM d", Locale.US)
    private val formatDayMonthDateYear = SimpleDateFormat("EEEE, MMM d, yyyy", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val formatDayMonthDateYearLocalDate = SimpleDateFormat("EEEE, MMM d, yyyy", Locale.US)

    /**
     * The pattern has no padding, so month 3 and day 5 print as 3/5/ followed by the four-digit
     * year, with no leading zeros.
     */
    private val formatMonthDateYearShort = SimpleDateFormat("M/d/yyyy", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Uses a 12-hour clock with an AM/PM marker, and the hour shown follows the JVM default zone.
     */
    private val formatMonthDateAtTimeLocalDate = SimpleDateFormat("MMMM, d 'at' h:mm a", Locale.US)
    private val formatMonthDateYearAtTimeLocalDate = SimpleDateFormat("MMMM, d, yyyy 'at' h:mm a", Locale.US)

    private val formatDayOfWeek = SimpleDateFormat("EEEE", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }

    private val formatNetwork: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }

    @JvmStatic
    fun getSingleDateFormatUTC(date: Date): String = getSingleDateFormatUTC(date.time)

    /**
     * A Joda LocalDate has no time zone, so its year is compared directly with LocalDate.now() and
     * the pattern string is applied without going through the shared fields.
     */
    @JvmStatic
    fun getSingleDateFormat(date: LocalDate): String =
            if (date.year == LocalDate.now().year) {
                date.toString("MMM d")
            } else {
                date.toString("MMM d, yyyy")
            }

    /**
     * SimpleDateFormat treats the boxed Long as epoch milliseconds; the year branch is chosen by
     * DateUtil.isDateCurrentYearUTC.
     */
    @JvmStatic
    fun getSingleDateFormatUTC(date: Long): String =
            if (DateUtil.isDateCurrentYearUTC(date)) {
                formatMonthDate.format(date)
            } else {
                formatMonthDateYear.format(date)
            }

    @JvmStatic
    fun getSingleDateFormatWithoutYearUTC(date: Long): String = formatMonthDate.format(date)

    @JvmStatic
    fun getSingleDateFormatWithoutYear(date: LocalDate): String = date.toString("MMM d")

    @JvmStatic
    fun getSingleDateFormatLongWithoutYearUTC(date: Long): String = formatMonthDateLong.format(date)

    @JvmStatic
    fun getMonthDateYearShortFormatUTC(date: Long): String = formatMonthDateYearShort.format(date)

    @JvmStatic
    fun getSingleDateFormatWithDayOfWeekUTC(date: Long): String =
            if (DateUtil.isDateCurrentYearUTC(date)) {
                formatDayMonthDate.format(date)
            } else {
                formatDayMonthDateYear.format(date)
            }

    /**
     * Works like the UTC weekday variant but uses DateUtil.isDateCurrentYear and the default-zone
     * formatters.
     */
    @JvmStatic
    fun getSingleDateFormatWithDayOfWeek(date: Long): String =
            if (DateUtil.isDateCurrentYear(date)) {
                formatDayMonthDateLocalDate.format(date)
            } else {
                formatDayMonthDateYearLocalDate.format(date)
            }

    /**
     * If either end lies outside the current year, both ends get the year, so the two halves
     * always share one pattern; a range crossing New Year prints as "Dec 30, yyyy - Jan 2, yyyy"
     * with each year filled in.
     */
    @JvmStatic
    fun getRangeDateFormat(startDate: Date, endDate: Date): String {
        val formatter = if (!DateUtil.isDateCurrentYear(startDate.time) ||
                !DateUtil.isDateCurrentYear(endDate.time)) {
            formatMonthDateYearLocalDate
        } else {
            formatMonthDateLocalDate
        }
        return "${formatter.format(startDate)} - ${formatter.format(endDate)}"
    }

    @JvmStatic
    fun getSingleDateFormat(date: Long): String =
            if (DateUtil.isDateCurrentYear(date)) {
                formatMonthDateLocalDate.format(date)
            } else {
                formatMonthDateYearLocalDate.format(date)
            }

    @JvmStatic
    fun getSingleDateFormatWithHoursMinutes(date: Long): String =
            if (DateUtil.isDateCurrentYear(date)) {
                formatMonthDateAtTimeLocalDate.format(date)
            } else {
                formatMonthDateYearAtTimeLocalDate.format(date)
            }

    @JvmStatic
    fun getDayOfWeekFormatUTC(date: Long): String = formatDayOfWeek.format(date)

    @JvmStatic
    fun getDayOfWeekFormat(date: LocalDate): String = date.toString("EEEE")
}
