package j$.time;

import j$.lang.Iterable$_EL;
import j$.time.temporal.TemporalAmount;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.regex.Pattern;

/**
 * Stored as whole seconds plus nanos in 0..999,999,999. A negative duration keeps nanos positive,
 * e.g. -0.5 s is seconds -1 and nanos 500,000,000.
 */
public final class Duration implements TemporalAmount, Comparable, Serializable {

    /**
     * Constant for a duration of zero.
     */
    public static final Duration ZERO = new Duration(0, 0);

    static {
        BigInteger.valueOf(1000_000_000L);
        Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)D)?" +
                "(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?",
                Pattern.CASE_INSENSITIVE);
    }

    /**
     * The number of seconds in the duration.
     */
    private final long seconds;
    /**
     * The number of nanoseconds in the duration, expressed as a fraction of the
     * number of seconds. This is always positive, and never exceeds 999,999,999.
     */
    private final int nanos;


    @Override
    public int compareTo(Object obj) {
        Duration otherDuration = (Duration) obj;
        int cmp = Long.compare(seconds, otherDuration.seconds);
        if (cmp != 0) {
            return cmp;
        }
        // Both nanos are in 0..999,999,999, so this subtraction cannot overflow.
        return nanos - otherDuration.nanos;
    }
    /**
     * Constructs an instance of {@code Duration} using seconds and nanoseconds.
     *
     * @param seconds  the length of the duration in seconds
     * @param nanoAdjustment  the nanosecond adjustment within a second to add, from 0 to 999,999,999
     */
    private Duration(long seconds, int nanoAdjustment) {
        this.seconds = seconds;
        this.nanos = nanoAdjustment;
    }

    /**
     * Creates an instance of {@code Duration} using seconds and nanoseconds.
     *
     * @param seconds  the length of the duration in seconds
     * @param nanoAdjustment  the nanosecond adjustment within a second, from 0 to 999,999,999
     * @return a {@code Duration}, not null
     */
    private static Duration create(long seconds, int nanoAdjustment) {
        // The OR is zero only when both parts are zero. Every zero duration is therefore the
        // shared ZERO instance, which toString checks by identity.
        if ((seconds | nanoAdjustment) == 0) {
            return ZERO;
        }
        return new Duration(seconds, nanoAdjustment);
    }

    //-----------------------------------------------------------------------
    /**
     * Obtains an instance of {@code Duration} from a number of nanoseconds.
     *
     * @param nanos  the number of nanoseconds, positive or negative
     * @return a {@code Duration}, not null
     */
    public static Duration ofNanos(long nanos) {
        // Division truncates toward zero. -1 ns first gives secs 0 and nos -1, which is then
        // normalised to secs -1 and nos 999,999,999.
        long secs = nanos / 1000_000_000;
        int nos = (int) (nanos % 1000_000_000);
        if (nos < 0) {
            nos += 1000_000_000;
            secs--;
        }
        return create(secs, nos);
    }

    /**
     * Obtains an instance of {@code Duration} from a number of seconds.
     *
     * @param seconds  the number of seconds, positive or negative
     * @return a {@code Duration}, not null
     */
    public static Duration ofSeconds(long seconds) {
        return create(seconds, 0);
    }

    public static Duration ofSeconds(long seconds, long nanoAdjustment) {
        // floorDiv and floorMod normalise any adjustment, e.g. (3, -1) gives 2 s and 999,999,999
        // ns. addExact throws ArithmeticException on overflow.
        long secs = Math.addExact(seconds, Math.floorDiv(nanoAdjustment, 1000_000_000L));
        int nos = (int) Math.floorMod(nanoAdjustment, 1000_000_000L);
        return create(secs, nos);
    }

    //-----------------------------------------------------------------------
    /**
     * Checks if this duration is equal to the specified {@code Duration}.
     *
     * @param otherDuration  the other duration, null returns false
     * @return true if the other duration is equal to this one
     */
    @Override
    public boolean equals(Object otherDuration) {
        if (this == otherDuration) {
            return true;
        }
        if (otherDuration instanceof Duration) {
            Duration other = (Duration) otherDuration;
            return this.seconds == other.seconds &&
                    this.nanos == other.nanos;
        }
        return false;
    }

    //-----------------------------------------------------------------------
    /**
     * Gets the number of nanoseconds within the second in this duration.
     * <p>
     * This returns the within-second fraction of the duration, expressed
     * in nanoseconds.
     *
     * @return the nanoseconds within the second part of the duration, from 0 to 999,999,999
     */
    public int getNano() {
        return nanos;
    }

    /**
     * Gets the number of seconds in this duration.
     * <p>
     * This returns the total length of the duration in seconds.
     * To get the fractional number of nanoseconds, use {@link #getNano()}.
     *
     * @return the whole seconds part of the length of the duration, positive or negative
     */
    public long getSeconds() {
        return seconds;
    }

    /**
     * A hash code for this duration.
     *
     * @return a suitable hash code
     */
    @Override
    public int hashCode() {
        return ((int) (seconds ^ (seconds >>> 32))) + (51 * nanos);
    }

    //-----------------------------------------------------------------------
    /**
     * Converts this duration to the total length in milliseconds.
     * <p>
     * If this duration is too large to fit in a {@code long} milliseconds, then an
     * exception is thrown.
     * <p>
     * If this duration has greater than millisecond precision, then the conversion
     * will drop any excess precision information as though the amount in nanoseconds
     * was subject to integer division by one million.
     *
     * @return the total length of the duration in milliseconds
     * @throws ArithmeticException if numeric overflow occurs
     */
    public long toMillis() {
        // The nano part truncates, e.g. 1,999,999 ns adds 1 ms; addExact throws
        // ArithmeticException on overflow.
        return Math.addExact(Iterable$_EL.m$3(seconds, 1000L), nanos / 1000_000);
    }


    //-----------------------------------------------------------------------
    /**
     * Outputs this duration as a String, such as {@code PT8H6M12.345S}.
     * <p>
     * This will output the duration as an ISO-8601 period.
     *
     * @return an ISO-8601 representation of this duration, not null
     */
    @Override
    public String toString() {
        if (this == ZERO) {
            return "PT0S";
        }
        long secs = seconds;
        // Hours, minutes and seconds truncate toward zero and share the sign of seconds, e.g.
        // -3661 s prints as PT-1H-1M-1S.
        long hours = secs / 3600;
        int minutes = (int) ((secs % 3600) / 60);
        int mins = (int) (secs % 60);
        StringBuilder buf = new StringBuilder(24);
        buf.append("PT");
        if (hours != 0) {
            buf.append(hours).append('H');
        }
        if (minutes != 0) {
            buf.append(minutes).append('M');
        }
        // Whole hours or minutes end here, e.g. 3600 s gives "PT1H". The length check makes "PT0S"
        // come out for fractions-only or sub-minute cases instead of a bare "PT".
        if (mins == 0 && nanos == 0 && buf.length() > 2) {
            return buf.toString();
        }
        // A negative duration with nanos is shown as one second closer to zero plus the complement
        // fraction. E.g. -0.5 s (seconds -1, nanos 500,000,000) gives "-0", then 1,500,000,000
        // trimmed to ".5", so "PT-0.5S".
        if (mins < 0 && nanos > 0) {
            if (mins == -1) {
                buf.append("-0");
            } else {
                buf.append(mins + 1);
            }
        } else {
            buf.append(mins);
        }
        if (nanos > 0) {
            int pos = buf.length();
            if (mins < 0) {
                buf.append(2000_000_000L - nanos);
            } else {
                // Adding 1,000,000,000 pads the fraction to nine digits behind a leading '1',
                // which setCharAt turns into '.'. E.g. 5,000,000 ns gives "1005000000", trimmed to
                // "1005", printed as ".005".
                buf.append(nanos + 1000_000_000L);
            }
            while (buf.charAt(buf.length() - 1) == '0') {
                buf.setLength(buf.length() - 1);
            }
            buf.setCharAt(pos, '.');
        }
        buf.append('S');
        return buf.toString();
    }
}
