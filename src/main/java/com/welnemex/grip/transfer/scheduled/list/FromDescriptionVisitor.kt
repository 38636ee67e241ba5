/*
 * Builds the "from" line shown for each scheduled transfer in a list, choosing a localized string
 * or plural by the transfer's frequency. For each frequency kind the visitor returns a function,
 * not a string, so a caller visits a frequency once and later applies the result to a Context and
 * a ScheduledTransferListData. Most kinds choose between a "future" wording and a regular one by
 * whether the start date is in the future. Every date shown comes from the next transfer date,
 * with the start date used when getOrElse supplies none. Dates and day or month names are
 * formatted in UTC.
 */
package com.welnemex.grip.transfer.scheduled.list

import android.content.Context
import arrow.core.getOrElse
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.utils.DateFormatUtil.getSingleDateFormatUTC
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DateUtil.appendMonthEnding
import com.welnemex.android.utils.DateUtil.asDayOfMonth
import com.welnemex.grip.R
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Stateless apart from the shared formatters, so one instance can serve every list item.
 */
internal class FromDescriptionVisitor :
    TransferFrequency.Visitor<(context: Context, item: ScheduledTransferListData) -> String> {
    /**
     * A one-off transfer has no interval, so it always shows its single date together with the
     * source account name.
     */
    override fun visit(once: TransferFrequency.Once): (context: Context, item: ScheduledTransferListData) -> String {
        return { context, item ->
            context.getString(
                R.string.future_transfer_from_description,
                getDate(item.transfer.nextTransferDate.getOrElse { item.transfer.startDate }),
                item.fromAccountName.provideString(context)
            )
        }
    }

    override fun visit(day: TransferFrequency.Day): (context: Context, item: ScheduledTransferListData) -> String {
        // Whole-week day intervals are described as weekly transfers
        return if (day.interval % 7 == 0) {
            // For example, an interval of 14 becomes Week(2) and takes the every-two-weeks path,
            // and 7 becomes Week(1). An interval of 0 also passes the check and becomes Week(0).
            visit(TransferFrequency.Week(day.interval / 7))
        } else {
            { context, item ->
                context.resources.getQuantityString(
                    R.plurals.daily_transfer_from_description,
                    day.interval,
                    day.interval,
                    item.fromAccountName.provideString(context)
                )
            }
        }
    }

    override fun visit(week: TransferFrequency.Week): (context: Context, item: ScheduledTransferListData) -> String {
        // Only an interval of 2 has its own strings. Every other interval goes through plurals
        // keyed by the interval count.
        return if (week.interval == 2) {
            { context, item ->
                if (DateUtil.isDateInFuture(item.transfer.startDate)) {
                    // While the start is still ahead, the wording includes the first date. After
                    // that it names only the account.
                    context.getString(
                        R.string.every_two_weeks_future_transfer_from_description,
                        getDate(item.transfer.nextTransferDate.getOrElse { item.transfer.startDate }),
                        item.fromAccountName.provideString(context)
                    )
                } else {
                    context.getString(
                        R.string.every_two_weeks_transfer_from_description,
                        item.fromAccountName.provideString(context)
                    )
                }
            }
        } else {
            { context, item ->
                if (DateUtil.isDateInFuture(item.transfer.startDate)) {
                    // Future and current weekly wordings differ in what they show, so the choice
                    // happens each time the function is applied rather than when visit runs.
                    getWeeklyFutureDescription(context, week, item)
                } else {
                    getWeeklyDescription(context, week, item)
                }
            }
        }
    }

    /**
     * The interval is passed twice: once to pick the plural form and once as a format argument for
     * the count inside the text.
     */
    private fun getWeeklyFutureDescription(
        context: Context,
        week: TransferFrequency.Week,
        item: ScheduledTransferListData
    ): String {
        // The same date feeds both the weekday name and the full date, so the two always agree.
        val date = item.transfer.nextTransferDate.getOrElse { item.transfer.startDate }
        return context.resources.getQuantityString(
            R.plurals.weekly_future_transfer_from_description,
            week.interval,
            week.interval,
            getDayOfWeek(date),
            getDate(date),
            item.fromAccountName.provideString(context)
        )
    }

    /**
     * Shows only the weekday, with no calendar date, once the schedule has started.
     */
    private fun getWeeklyDescription(
        context: Context,
        week: TransferFrequency.Week,
        item: ScheduledTransferListData
    ): String {
        return context.resources.getQuantityString(
            R.plurals.weekly_transfer_from_description,
            week.interval,
            week.interval,
            getDayOfWeek(item.transfer.nextTransferDate.getOrElse { item.transfer.startDate }),
            item.fromAccountName.provideString(context)
        )
    }

    /**
     * Splits the same way as weekly transfers. The future wording adds the month name, and the
     * regular wording shows only the day of the month.
     */
    override fun visit(month: TransferFrequency.Month): (context: Context, item: ScheduledTransferListData) -> String {
        return { context, item ->
            if (DateUtil.isDateInFuture(item.transfer.startDate)) {
                getMonthlyFutureDescription(context, month, item)
            } else {
                getMonthlyDescription(context, month, item)
            }
        }
    }

    private fun getMonthlyFutureDescription(
        context: Context,
        month: TransferFrequency.Month,
        item: ScheduledTransferListData
    ): String {
        // The day of the month and the month name come from one date, for example a date in June
        // giving the June month name with its day.
        val date = item.transfer.nextTransferDate.getOrElse { item.transfer.startDate }
        return context.resources.getQuantityString(
            R.plurals.monthly_future_transfer_from_description,
            month.interval,
            month.interval,
            asDayOfMonth(date),
            getMonth(date),
            item.fromAccountName.provideString(context)
        )
    }

    private fun getMonthlyDescription(
        context: Context,
        month: TransferFrequency.Month,
        item: ScheduledTransferListData
    ): String {
        return context.resources.getQuantityString(
            R.plurals.monthly_transfer_from_description,
            month.interval,
            month.interval,
            asDayOfMonth(item.transfer.nextTransferDate.getOrElse { item.transfer.startDate }),
            item.fromAccountName.provideString(context)
        )
    }

    /**
     * Yearly transfers have no future branch. The date is printed without a year because it
     * repeats every year.
     */
    override fun visit(year: TransferFrequency.Year): (context: Context, item: ScheduledTransferListData) -> String {
        return { context, item ->
            context.resources.getQuantityString(
                R.plurals.yearly_transfer_from_description,
                year.interval,
                year.interval,
                DateFormatUtil.getSingleDateFormatWithoutYearUTC(
                    item.transfer.nextTransferDate.getOrElse { item.transfer.startDate }
                ),
                item.fromAccountName.provideString(context)
            )
        }
    }

    /**
     * Both days come from the frequency itself. Only the first-transfer date in the future wording
     * comes from the item.
     */
    override fun visit(semiMonthly: TransferFrequency.SemiMonthly): (context: Context, item: ScheduledTransferListData) -> String {
        return { context, item ->
            val day2 = if (semiMonthly.dayTwo == 31) {
                context.getString(R.string.last_day)
            } else {
                appendMonthEnding(semiMonthly.dayTwo)
            }
            if (DateUtil.isDateInFuture(item.transfer.startDate)) {
                context.getString(
                    R.string.semi_monthly_future_transfer_from_description,
                    appendMonthEnding(semiMonthly.dayOne),
                    day2,
                    getDate(item.transfer.nextTransferDate.getOrElse { item.transfer.startDate }),
                    item.fromAccountName.provideString(context)
                )
            } else {
                context.getString(
                    R.string.semi_monthly_transfer_from_description,
                    appendMonthEnding(semiMonthly.dayOne),
                    day2,
                    item.fromAccountName.provideString(context)
                )
            }
        }
    }

    /**
     * Fallback for frequencies outside the known kinds. It names only the source account.
     */
    override fun visit(other: TransferFrequency.Other): (context: Context, item: ScheduledTransferListData) -> String {
        return { context, item ->
            context.getString(
                R.string.unknown_from_description,
                item.fromAccountName.provideString(context)
            )
        }
    }

    /**
     * Prints the epoch-millisecond value as a weekday name in UTC.
     */
    private fun getDayOfWeek(date: Long): String {
        return DAY_OF_WEEK_FORMATTER.print(date)
    }

    private fun getMonth(date: Long): String {
        return MONTH_FORMATTER.print(date)
    }

    /**
     * Internal rather than private, so code elsewhere in the module can reuse the same date
     * format.
     */
    internal fun getDate(date: Long): String {
        return getSingleDateFormatUTC(date)
    }

    companion object {
        /**
         * withZoneUTC makes printing ignore the device time zone, so a timestamp gives the same
         * day and month name on every device. The names use the default locale because no locale
         * is set.
         */
        private fun utcFormatter(pattern: String): DateTimeFormatter = DateTimeFormat.forPattern(pattern).withZoneUTC()

        private val DAY_OF_WEEK_FORMATTER = utcFormatter("EEEE") // Full text day of week, e.g. "Saturday"
        private val MONTH_FORMATTER = utcFormatter("MMMM") // Full text month, e.g. "June"
    }
}
