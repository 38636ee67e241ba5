package com.welnemex.android.account

import androidx.annotation.PluralsRes
import com.welnemex.android.common.ui.StringProvider
import kotlin.jvm.JvmStatic
import org.joda.time.DateTime
import org.joda.time.Period

/** Helpers to convert a date value into a user-friendly, last-time-since-update string. */
object LastUpdatedUtil {
    /**
     * Given a reference time and a current time, presents a user-friendly string of how much time has
     * passed.
     */
    @JvmStatic
    fun getLastUpdatedText(base: Long, now: Long): StringProvider {
        // Fields are split largest-first, so 10 days gives weeks = 1 and days = 3, and the checks
        // below must keep that order.
        val period = Period(base, now)

        // If now is before base, every field is zero or negative and the result is just_updated.
        return when {
            period.years >= 1 -> quantityFor(period.years, R.plurals.years_ago)
            period.months >= 1 -> quantityFor(period.months, R.plurals.months_ago)
            period.weeks >= 1 -> quantityFor(period.weeks, R.plurals.weeks_ago)
            period.days >= 1 -> quantityFor(period.days, R.plurals.days_ago)
            period.hours >= 1 -> quantityFor(period.hours, R.plurals.hrs_ago)
            period.minutes >= 60 ->
                StringProvider.stringProviderForResource(R.string.mins_ago, 60)
            period.minutes >= 30 ->
                StringProvider.stringProviderForResource(R.string.mins_ago, 30)
            // Minutes are rounded down to a fixed bucket, for example 47 minutes shows as 30 and
            // 12 shows as 10.
            period.minutes >= 15 ->
                StringProvider.stringProviderForResource(R.string.mins_ago, 15)
            period.minutes >= 10 ->
                StringProvider.stringProviderForResource(R.string.mins_ago, 10)
            period.minutes >= 5 ->
                StringProvider.stringProviderForResource(R.string.mins_ago, 5)
            else -> StringProvider.stringProviderForResource(R.string.just_updated)
        }
    }

    /**
     * Given a reference time and a current time, presents a user-friendly string of how much time has
     * passed.
     */
    @JvmStatic
    fun getLastUpdatedText(base: DateTime, now: DateTime): StringProvider =
        getLastUpdatedText(base.millis, now.millis)

    /** Helper to generate a [StringProvider] given a quantity amount and plurals resource. */
    private fun quantityFor(amount: Int, @PluralsRes resId: Int): StringProvider {
        // The amount is passed twice: once to choose the plural form and once as the format
        // argument.
        return StringProvider.stringProviderForQuantityResource(resId, amount, amount)
    }
}
