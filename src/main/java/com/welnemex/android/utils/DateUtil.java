package com.welnemex.android.utils;

import static java.util.Calendar.DATE;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

import androidx.annotation.NonNull;

import java.time.Instant;
import j$.util.DesugarTimeZone;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Helpful static utility methods for dealing with Date objects
 *
 */
public class DateUtil {

	public interface CurrentTimeProvider {
		long currentDate();

		long currentTime();

		long elapsedRealtime();
	}

	public static Calendar getDefaultCalendar() {
		// The calendar is fixed to UTC, so field reads ignore the device zone. sameDate relies on
		// this.
		return Calendar.getInstance(DesugarTimeZone.getTimeZone("UTC"));
	}

	/**
	 * Gets the current year in the local time zone
	 *
	 * @return current year
	 */
	public static int getCurrentTimeZoneYear() {
		return LocalDate.now().getYear();
	}

	/**
	 * Gets the year falling on the specified millis since epoch date, represented in UTC.
	 *
	 * @return year of the specific date
	 */
	public static int getYearOfDateUTC(long millisSinceEpochDate) {
		return new LocalDateTime(millisSinceEpochDate, DateTimeZone.UTC).getYear();
	}
		
	/**
	* Gets the year falling on the specified date in the default time zone.
	* 
	* @return	year of the specific date
	*/
	public static int getYearOfDate(long millisSinceEpochDate) {
		return new LocalDateTime(millisSinceEpochDate).getYear();
	}

	/**
	 * The date's year is read in UTC, but the current year is read in the device's zone.
	 */
	public static boolean isDateCurrentYearUTC(long millisFromEpoch) {
		return getYearOfDateUTC(millisFromEpoch) == getCurrentTimeZoneYear();
	}

	public static boolean isDateCurrentYear(long millisFromEpoch) {
		return getYearOfDate(millisFromEpoch) == getCurrentTimeZoneYear();
	}

	/**
	 * The full ISO date-time format is tried first, then date-only. Input that neither accepts
	 * throws IllegalArgumentException from the second parse.
	 */
	public static long getDateTimeFromString(@NonNull String isoDateString) {
        try {
            return ISODateTimeFormat.dateTimeParser().parseMillis(isoDateString);
        } catch (IllegalArgumentException e) {
            return ISODateTimeFormat.dateParser().parseMillis(isoDateString); // Retry as just a date
        }
    }

    /**
     * Only the calendar date is kept, and midnight UTC of that date is returned. A string that
     * fails the date-time parser is retried as a plain ISO date.
     */
    public static long getDateFromString(String stringDate) {
        long millisFromEpoch;
        try {
            millisFromEpoch = getTimestampAtStartOfDay(ISODateTimeFormat.dateTimeParser().parseLocalDate(stringDate));
        } catch (IllegalArgumentException e) {
            millisFromEpoch = getTimestampAtStartOfDay(LocalDate.parse(stringDate));
        }
      return millisFromEpoch;
    }

	/**
	 * For example, the date one day after the epoch gives 86,400,000.
	 */
	public static long getTimestampAtStartOfDay(LocalDate date) {
		return date.toDateTimeAtStartOfDay(DateTimeZone.UTC).getMillis();
	}

	public static Date getTimelessDateFromToday() {
		return getTimelessDateFromLocalDate(LocalDate.now());
	}

	public static Date getTimelessDateFromLocalDate(LocalDate date) {
    	return new Date(getTimestampAtStartOfDay(date));
	}

	/**
	 * Returns true if both Dates represent the same date in UTC
	 *
	 * @param date      date one
	 * @param otherDate date to compare against date
	 * @return true if both Dates represent the same date in UTC
	 */
	public static boolean sameDate(Date date, Date otherDate) {
        var dateCalendar = getUtcCalendarWithDate(date);
        var otherDateCalendar = getUtcCalendarWithDate(otherDate);
        return sameDate(dateCalendar, otherDateCalendar);
    }

	public static boolean sameDate(Calendar cal, Calendar otherCal) {
        return cal.get(MONTH) == otherCal.get(MONTH) &&
            cal.get(YEAR) == otherCal.get(YEAR) &&
            cal.get(DATE) == otherCal.get(DATE);
    }

    /**
	 * @param date
	 * @return Calender object set with UTC time zone
	 */
	private static Calendar getUtcCalendarWithDate(Date date) {
		final Calendar calendar = getDefaultCalendar();
		calendar.setTime(date);
		return calendar;
	}

    /**
     * If you are using DateUtil.getDateTimeFromString(string) to parse a date-time, this helper method will let you know
     * if that date/time occurred in the past
     *
     * @param millisFromEpoch the date in UTC to check
     * @return true if the date/time occurred in the past
     */
    public static boolean isDateTimeInPast(long millisFromEpoch) {
        // This compares exact instants, unlike isDateInPast(long), which compares whole days.
        return new DateTime(millisFromEpoch).compareTo(DateTime.now()) < 0;
    }

	/* Date Comparison Helpers */
	public static boolean isDateInFuture(long targetDate) {
		// The target's UTC date is compared with today's date in the device zone. Both become UTC
		// midnights, so times on the same day compare as equal.
		return getTimestampAtStartOfDay(new LocalDate(targetDate, DateTimeZone.UTC)) > getTimestampAtStartOfDay(LocalDate.now());
	}

	public static boolean isDateInPast(long targetDate) {
		return getTimestampAtStartOfDay(new LocalDate(targetDate, DateTimeZone.UTC)) < getTimestampAtStartOfDay(LocalDate.now());
	}

	public static boolean isDateInPast(Instant instant) {
		return instant.isBefore(Instant.now());
	}

	public static boolean isDateToday(long targetDate) {
		return getTimestampAtStartOfDay(new LocalDate(targetDate, DateTimeZone.UTC)) == getTimestampAtStartOfDay(LocalDate.now());
	}

	public static String asDayOfMonth(long date) {
		return appendMonthEnding(
			new DateTime(date, DateTimeZone.UTC).getDayOfMonth()
		);
	}

	public static String appendMonthEnding(int day) {
		// The default locale controls how the day number is formatted.
		return String.format(Locale.getDefault(), "%d%s", day, getDayOfMonthEnding(day));
	}

	/**
	 * The time is truncated to the start of the day in the device zone before subtracting. A
	 * negative count moves forward instead.
	 */
	public static long getDateTimeFromNumberOfDaysAgo(long millisFromEpoch, int numberOfDays) {
		return new DateTime(millisFromEpoch)
			.withTimeAtStartOfDay()
			.minusDays(numberOfDays)
			.getMillis();
	}

	/* Private utils */
	private static String getDayOfMonthEnding(int day) {
		// Checking day < 20 keeps 11, 12 and 13 as "th". Above that, only the last digit counts:
		// 21 gives "st", 22 gives "nd", 23 gives "rd", and 30 gives "th".
		switch (day < 20 ? day : day % 10) {
			case 1:  return "st";
			case 2:  return "nd";
			case 3:  return "rd";
			default: return "th";
		}
	}
}
