package com.welnemex.shared;

import javax.annotation.Nonnull;

/**
 * Relative time texts.
 */
public class TimePeriodUtil {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    private TimePeriodUtil() {
    }

    /**
     * Says how long ago something was updated, given the time elapsed since in milliseconds: under a
     * minute gives "Just now", then the largest whole unit, e.g. "1 minute ago", "3 hours ago",
     * "2 days ago", "5 months ago", "1 year ago".
     */
    @Nonnull
    public static String getLastUpdatedText(long elapsedMillis) {
        if (elapsedMillis < MINUTE) {
            return "Just now";
        } else if (elapsedMillis < HOUR) {
            return ago(elapsedMillis / MINUTE, "minute");
        } else if (elapsedMillis < DAY) {
            return ago(elapsedMillis / HOUR, "hour");
        } else if (elapsedMillis < MONTH) {
            return ago(elapsedMillis / DAY, "day");
        } else if (elapsedMillis < YEAR) {
            return ago(elapsedMillis / MONTH, "month");
        } else {
            return ago(elapsedMillis / YEAR, "year");
        }
    }

    @Nonnull
    private static String ago(long count, @Nonnull String unit) {
        return count + " " + unit + (count == 1 ? "" : "s") + " ago";
    }
}
