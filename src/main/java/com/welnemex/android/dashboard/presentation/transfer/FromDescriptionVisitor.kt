/*
 * Builds the localized sentence that describes a transfer paid from the user's account, and picks
 * its text by the transfer's frequency. Each visit method takes a TransferFrequency subtype and
 * returns a function that is later applied to a DisplayTransfer: the frequency picks the template,
 * and the transfer supplies the dates and the account name. A day interval of whole weeks is
 * passed on to the week case, and weeks other than every two go to the weekly helpers. The week,
 * month and semi-monthly cases switch to a future template, which includes a date, while the start
 * date is still ahead. Dates print in UTC and use the next transfer date when present, otherwise
 * the start date.
 */
package com.welnemex.android.dashboard.presentation.transfer

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.dashboard.R
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.utils.DateUtil
import org.joda.time.format.DateTimeFormat

/**
 * The transfer description that will generate for transfers that come from your account.
 */
internal object FromDescriptionVisitor :
    TransferFrequency.Visitor<(DisplayTransfer) -> StringProvider> {
    /**
     * Joda formatters that print the full weekday name and the full month name from epoch
     * milliseconds in UTC; they are built once and reused on every call.
     */
    private val DAY_OF_WEEK_FORMATTER = DateTimeFormat.forPattern("EEEE").withZoneUTC()
    private val MONTH_FORMATTER = DateTimeFormat.forPattern("MMMM").withZoneUTC()

    override fun visit(once: TransferFrequency.Once): (DisplayTransfer) -> StringProvider {
        return {
            // A one-time transfer always shows its date, preferring the next transfer date over
            // the start date, along with the source account name.
            StringProvider.stringProviderForResource(
                R.string.future_transfer_from_description,
                getDate(it.transfer.nextTransferDate.orNull() ?: it.transfer.startDate),
                it.fromAccount.name(),
            )
        }
    }

    /**
     * Day intervals that are whole weeks are described as weekly transfers.
     */
    override fun visit(day: TransferFrequency.Day): (DisplayTransfer) -> StringProvider {
        // For example, interval 14 becomes Week(2) and gets the every-two-weeks text, while
        // interval 10 stays daily and passes 10 both as the plural quantity and as the format
        // argument.
        return if (day.interval % 7 == 0) {
            visit(TransferFrequency.Week(day.interval / 7))
        } else {
            {
                StringProvider.stringProviderForQuantityResource(
                    R.plurals.daily_transfer_from_description,
                    day.interval,
                    day.interval,
                    it.fromAccount.name(),
                )
            }
        }
    }

    override fun visit(week: TransferFrequency.Week): (DisplayTransfer) -> StringProvider {
        // An interval of 2 uses its own non-plural strings; every other interval goes through the
        // weekly plural helpers.
        return if (week.interval == 2) {
            {
                // The future check looks only at the start date, but the printed date prefers the
                // next transfer date; a transfer that has not begun shows a date, and an active
                // one shows none.
                if (DateUtil.isDateInFuture(it.transfer.startDate)) {
                    StringProvider.stringProviderForResource(
                        R.string.every_two_weeks_future_transfer_from_description,
                        getDate(it.transfer.nextTransferDate.orNull() ?: it.transfer.startDate),
                        it.fromAccount.name(),
                    )
                } else {
                    StringProvider.stringProviderForResource(
                        R.string.every_two_weeks_transfer_from_description,
                        it.fromAccount.name(),
                    )
                }
            }
        } else {
            {
                if (DateUtil.isDateInFuture(it.transfer.startDate)) {
                    getWeeklyFutureDescription(week, it)
                } else {
                    getWeeklyDescription(week, it)
                }
            }
        }
    }

    override fun visit(month: TransferFrequency.Month): (DisplayTransfer) -> StringProvider {
        return {
            // Same split as the weekly case: a start date still ahead selects the template that
            // adds the month name.
            if (DateUtil.isDateInFuture(it.transfer.startDate)) {
                getMonthlyFutureDescription(month, it)
            } else {
                getMonthlyDescription(month, it)
            }
        }
    }

    override fun visit(year: TransferFrequency.Year): (DisplayTransfer) -> StringProvider {
        return {
            // Yearly text uses a date without a year, and the interval serves as both the plural
            // quantity and the first argument.
            StringProvider.stringProviderForQuantityResource(
                R.plurals.yearly_transfer_from_description,
                year.interval,
                year.interval,
                DateFormatUtil.getSingleDateFormatWithoutYearUTC(
                    it.transfer.nextTransferDate.orNull() ?: it.transfer.startDate,
                ),
                it.fromAccount.name(),
            )
        }
    }

    /**
     * A second day of 31 is described as the last day of the month.
     */
    override fun visit(semiMonthly: TransferFrequency.SemiMonthly): (DisplayTransfer) -> StringProvider {
        return {
            // For example, dayTwo 31 reads as the last-day string, while dayTwo 15 goes through
            // DateUtil.appendMonthEnding; dayOne always goes through appendMonthEnding.
            val monthDayTwo = if (semiMonthly.dayTwo == 31) {
                StringProvider.stringProviderForResource(R.string.last_day)
            } else {
                DateUtil.appendMonthEnding(semiMonthly.dayTwo).asStringProvider()
            }
            // Both templates list the two days of the month; only the future one adds the next or
            // start date.
            if (DateUtil.isDateInFuture(it.transfer.startDate)) {
                StringProvider.stringProviderForResource(
                    R.string.semi_monthly_future_transfer_from_description,
                    DateUtil.appendMonthEnding(semiMonthly.dayOne),
                    monthDayTwo,
                    getDate(it.transfer.nextTransferDate.orNull() ?: it.transfer.startDate),
                    it.fromAccount.name(),
                )
            } else {
                StringProvider.stringProviderForResource(
                    R.string.semi_monthly_transfer_from_description,
                    DateUtil.appendMonthEnding(semiMonthly.dayOne),
                    monthDayTwo,
                    it.fromAccount.name(),
                )
            }
        }
    }

    override fun visit(other: TransferFrequency.Other): (DisplayTransfer) -> StringProvider {
        return {
            // This frequency gets generic text that names only the source account.
            StringProvider.stringProviderForResource(R.string.unknown_from_description, it.fromAccount.name())
        }
    }

    /**
     * Both helpers take epoch milliseconds and use the UTC formatters above.
     */
    private fun getDayOfWeek(date: Long): String {
        return DAY_OF_WEEK_FORMATTER.print(date)
    }

    private fun getMonth(date: Long): String {
        return MONTH_FORMATTER.print(date)
    }

    /**
     * Prints a full single date in UTC, used by the one-time, every-two-weeks future and
     * semi-monthly future templates and by the weekly future helper.
     */
    internal fun getDate(date: Long): String {
        return DateFormatUtil.getSingleDateFormatUTC(date)
    }

    internal fun getWeeklyFutureDescription(
        week: TransferFrequency.Week,
        item: DisplayTransfer,
    ): StringProvider {
        // Weekday and full date come from the same next-or-start timestamp, so a transfer that
        // starts later reads with its weekday and its exact first run.
        return StringProvider.stringProviderForQuantityResource(
            R.plurals.weekly_future_transfer_from_description,
            week.interval,
            week.interval,
            getDayOfWeek(item.transfer.nextTransferDate.orNull() ?: item.transfer.startDate),
            getDate(item.transfer.nextTransferDate.orNull() ?: item.transfer.startDate),
            item.fromAccount.name(),
        )
    }

    internal fun getWeeklyDescription(
        week: TransferFrequency.Week,
        item: DisplayTransfer,
    ): StringProvider {
        // Without a date, only the weekday tells when the repeating transfer runs.
        return StringProvider.stringProviderForQuantityResource(
            R.plurals.weekly_transfer_from_description,
            week.interval,
            week.interval,
            getDayOfWeek(item.transfer.nextTransferDate.orNull() ?: item.transfer.startDate),
            item.fromAccount.name(),
        )
    }

    internal fun getMonthlyFutureDescription(
        month: TransferFrequency.Month,
        item: DisplayTransfer,
    ): StringProvider {
        // Day of month and month name come from the same next-or-start timestamp, so the text
        // names the month in which the next run falls.
        return StringProvider.stringProviderForQuantityResource(
            R.plurals.monthly_future_transfer_from_description,
            month.interval,
            month.interval,
            DateUtil.asDayOfMonth(
                item.transfer.nextTransferDate.orNull() ?: item.transfer.startDate,
            ),
            getMonth(item.transfer.nextTransferDate.orNull() ?: item.transfer.startDate),
            item.fromAccount.name(),
        )
    }

    internal fun getMonthlyDescription(
        month: TransferFrequency.Month,
        item: DisplayTransfer,
    ): StringProvider {
        // The active version drops the month name and keeps only the day of the month.
        return StringProvider.stringProviderForQuantityResource(
            R.plurals.monthly_transfer_from_description,
            month.interval,
            month.interval,
            DateUtil.asDayOfMonth(
                item.transfer.nextTransferDate.orNull() ?: item.transfer.startDate,
            ),
            item.fromAccount.name(),
        )
    }
}
