/*
 * Builds the state transitions for the scheduled-transfer flow: every public function returns a
 * function from one ScheduledTransferModelState to the next, which the caller applies to the
 * current state. Progress and dialog updates set the message, dialog text and button strategies.
 * Success updates pick title and message texts from the transfer's frequency and dates through
 * buildRecurringPrimaryMessage, and some throw for frequencies they cannot describe. Password
 * updates touch the page only while it is PasswordEntry and otherwise return the state unchanged.
 * The frequency picker lives in frequencySelectionViewState: showFrequencySelectionList opens it
 * on the LIST screen, it moves to MONTH_DAY_SELECTION for twice-a-month days, and navigateBack or
 * dismissFrequencySelection closes it.
 */
package com.welnemex.grip.transfer.scheduled

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForString
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.institution.model.AvailableTransferFrequency
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.utils.DateUtil
import com.welnemex.grip.R
import com.welnemex.grip.util.DaysOfMonthUtil
import java.util.Date

object ScheduledTransferStateUpdates {

    /**
     * Returns to the Configuration page with the deleting message and no dialog; button strategies
     * and resubmissionOperation are left as they were.
     */
    fun showDeletionProgress(): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        it.copy(
            progressMessage = stringProviderForResource(R.string.deleting_transfer_message),
            dialogViewState = null,
            page = ScheduledTransferPage.Configuration
        )
    }

    /**
     * Same as showDeletionProgress but with the submitting message.
     */
    fun showSubmissionProgress(): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        it.copy(
            progressMessage = stringProviderForResource(R.string.submitting_transfer_message),
            dialogViewState = null,
            page = ScheduledTransferPage.Configuration
        )
    }

    /**
     * Chooses among three success texts: any recurring transfer first, then a one-off starting
     * today, then a one-off on any other date. The dialog and button strategies are not touched.
     */
    fun showCreationSuccess(
        transfer: Transfer,
        confirmationDisclaimer: String
    ): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        val startDate = Date(transfer.startDate)
        val successModel = if (transfer.frequency.isRecurring) {
            // Recurring wins even when the start is today, in which case
            // buildRecurringPrimaryMessage shows the today text; unsupported recurring frequencies
            // throw from there.
            ScheduledTransferSuccessModelState(
                title = stringProviderForResource(R.string.transfer_scheduled),
                primaryButtonText = stringProviderForResource(R.string.ok),
                primaryMessage = buildRecurringPrimaryMessage(Some(startDate), transfer.frequency),
                secondaryMessage = stringProviderForResource(R.string.edit_transfer_later_message)
            )
        } else if (DateUtil.sameDate(startDate, DateUtil.getTimelessDateFromToday())) {
            // A one-off for today shows the caller's disclaimer as given and no secondary message.
            ScheduledTransferSuccessModelState(
                title = stringProviderForResource(R.string.transfer_submitted),
                primaryButtonText = stringProviderForResource(R.string.ok),
                primaryMessage = stringProviderForString(confirmationDisclaimer),
                secondaryMessage = null
            )
        } else {
            // Any other one-off, including a start date before today, shows the formatted start
            // date.
            ScheduledTransferSuccessModelState(
                title = stringProviderForResource(R.string.transfer_scheduled),
                primaryButtonText = stringProviderForResource(R.string.ok),
                primaryMessage = stringProviderForResource(
                    R.string.future_transfer_scheduled_message,
                    DateFormatUtil.getSingleDateFormatUTC(startDate)
                ),
                secondaryMessage = stringProviderForResource(R.string.edit_transfer_later_message)
            )
        }
        it.copy(
            progressMessage = null,
            page = ScheduledTransferPage.Success(successModel)
        )
    }

    /**
     * Opens a fresh password page: the username comes from the state, the password is empty and
     * any earlier error or spinner is dropped. resubmissionOperation is always replaced, so
     * calling with no argument clears it.
     */
    fun showPasswordEntry(
        resubmissionOperation: TransferSubmissionOperation? = null
    ): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        it.copy(
            progressMessage = null,
            page = ScheduledTransferPage.PasswordEntry(
                viewState = ScheduledTransferPasswordEntryViewState(
                    username = it.username,
                    password = "",
                    showingProgress = false,
                    inlineError = null
                )
            ),
            resubmissionOperation = resubmissionOperation
        )
    }

    /**
     * Only acts on the PasswordEntry page; on any other page the state is returned as is.
     */
    fun showPasswordSubmissionProgress(): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        when (it.page) {
            is ScheduledTransferPage.PasswordEntry -> {
                // Turns on the spinner and clears any previous inline error.
                it.copy(
                    page = it.page.copy(
                        viewState = it.page.viewState.copy(
                            showingProgress = true,
                            inlineError = null
                        )
                    )
                )
            }
            else -> it
        }
    }

    /**
     * Stops the spinner and shows the error inline, keeping the typed password; a no-op off the
     * password page.
     */
    fun showIncorrectPasswordError(): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        when (it.page) {
            is ScheduledTransferPage.PasswordEntry -> {
                it.copy(
                    page = it.page.copy(
                        viewState = it.page.viewState.copy(
                            showingProgress = false,
                            inlineError = stringProviderForResource(R.string.incorrect_password_message)
                        )
                    )
                )
            }
            else -> it
        }
    }

    /**
     * Shows the locked dialog over the current page: unlike showTransferErrorDialog, it neither
     * clears progressMessage nor touches resubmissionOperation or the neutral strategy.
     */
    fun showAccountLockedError(): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        it.copy(
            dialogViewState = ConfirmationDialogViewState(
                title = stringProviderForResource(R.string.account_locked),
                message = stringProviderForResource(R.string.account_locked_message),
                positiveButtonText = stringProviderForResource(R.string.contact),
                negativeButtonText = stringProviderForResource(R.string.cancel)
            ),
            positiveButtonStrategy = ScheduledTransferDialogPositiveStrategy.Contact,
            negativeButtonStrategy = ScheduledTransferDialogNegativeStrategy.ExitProcess
        )
    }

    /**
     * Stores the typed password while leaving the spinner and inline error as they are; ignored
     * off the password page.
     */
    fun updatePassword(password: String): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        when (it.page) {
            is ScheduledTransferPage.PasswordEntry -> {
                it.copy(page = it.page.copy(viewState = it.page.viewState.copy(password = password)))
            }
            else -> it
        }
    }

    /**
     * Every button strategy and resubmissionOperation is overwritten, so any that are left out
     * become null; negativeStrategy has no default and must be passed, even as null.
     */
    fun showTransferErrorDialog(
        resubmissionOperation: TransferSubmissionOperation? = null,
        title: StringProvider? = null,
        message: StringProvider,
        positiveMessage: StringProvider,
        negativeMessage: StringProvider? = null,
        neutralMessage: StringProvider? = null,
        positiveStrategy: ScheduledTransferDialogPositiveStrategy,
        negativeStrategy: ScheduledTransferDialogNegativeStrategy?,
        neutralStrategy: ScheduledTransferDialogNeutralStrategy? = null
    ): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        it.copy(
            progressMessage = null,
            dialogViewState = ConfirmationDialogViewState(
                title = title,
                message = message,
                positiveButtonText = positiveMessage,
                negativeButtonText = negativeMessage,
                neutralButtonText = neutralMessage
            ),
            resubmissionOperation = resubmissionOperation,
            positiveButtonStrategy = positiveStrategy,
            negativeButtonStrategy = negativeStrategy,
            neutralButtonStrategy = neutralStrategy
        )
    }

    /**
     * Sets no neutral button text; the neutral strategy and resubmissionOperation keep their
     * current values.
     */
    fun showConfirmationDialog(
        title: StringProvider? = null,
        message: StringProvider,
        positiveMessage: StringProvider,
        negativeMessage: StringProvider? = null,
        positiveStrategy: ScheduledTransferDialogPositiveStrategy,
        negativeStrategy: ScheduledTransferDialogNegativeStrategy?
    ): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        it.copy(
            progressMessage = null,
            dialogViewState = ConfirmationDialogViewState(
                title = title,
                message = message,
                positiveButtonText = positiveMessage,
                negativeButtonText = negativeMessage
            ),
            positiveButtonStrategy = positiveStrategy,
            negativeButtonStrategy = negativeStrategy
        )
    }

    /**
     * Clears progress and shows the Pending page; the dialog and strategies are left as they were.
     */
    fun showPendingSuccess(): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        it.copy(
            progressMessage = null,
            page = ScheduledTransferPage.Pending
        )
    }

    /**
     * Because && binds before ||, the check is (old exists and start date differs) or (frequency
     * differs). With a null oldTransfer, the frequency comparison is null against a non-null
     * frequency, which is true, so a missing old transfer takes the changed-schedule branch.
     */
    fun showUpdateSuccess(
        transfer: Transfer,
        oldTransfer: Transfer?,
        isExternal: Boolean
    ): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        val scheduleChanged = oldTransfer != null &&
            oldTransfer.startDate != transfer.startDate ||
            oldTransfer?.frequency != transfer.frequency

        if (scheduleChanged) {
            // A recurring update describes the next transfer date rather than the start date; an
            // empty nextTransferDate shows the unknown text.
            val primaryMessage = if (transfer.frequency.isRecurring) {
                buildRecurringPrimaryMessage(
                    transferDate = Option.fromNullable(transfer.nextTransferDate.orNull())
                        .map { Date(it) },
                    frequency = transfer.frequency
                )
            } else {
                stringProviderForResource(
                    R.string.future_transfer_scheduled_message,
                    DateFormatUtil.getSingleDateFormatUTC(transfer.startDate)
                )
            }
            val secondaryMessage = stringProviderForResource(
                id = when {
                    isExternal -> R.string.edit_recurring_external_transfer_success_message
                    else -> R.string.any_pending_still_processed_message
                }
            )
            val successModel = ScheduledTransferSuccessModelState(
                title = stringProviderForResource(R.string.transfer_updated),
                primaryButtonText = stringProviderForResource(R.string.ok),
                primaryMessage = primaryMessage,
                secondaryMessage = secondaryMessage
            )
            it.copy(
                progressMessage = null,
                page = ScheduledTransferPage.Success(successModel)
            )
        } else {
            // With the schedule unchanged, the pending-processing message moves up to primary, and
            // only external transfers get a secondary message.
            val secondaryMessage = when {
                isExternal -> stringProviderForResource(
                    R.string.edit_recurring_external_transfer_success_message
                )
                else -> null
            }
            val successModel = ScheduledTransferSuccessModelState(
                title = stringProviderForResource(R.string.transfer_updated),
                primaryButtonText = stringProviderForResource(R.string.ok),
                primaryMessage = stringProviderForResource(R.string.any_pending_still_processed_message),
                secondaryMessage = secondaryMessage
            )
            it.copy(
                progressMessage = null,
                page = ScheduledTransferPage.Success(successModel)
            )
        }
    }

    /**
     * For a recurring transfer, the text held in secondaryMessage is placed in the primary slot; a
     * one-off deletion shows only the title and OK button, with both messages null.
     */
    fun showDeleteSuccess(
        isRecurring: Boolean
    ): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        val secondaryMessage = if (isRecurring) {
            stringProviderForResource(R.string.any_pending_still_processed_message)
        } else { null }
        it.copy(
            progressMessage = null,
            page = ScheduledTransferPage.Success(
                ScheduledTransferSuccessModelState(
                    title = stringProviderForResource(R.string.transfer_deleted),
                    primaryButtonText = stringProviderForResource(R.string.ok),
                    primaryMessage = secondaryMessage,
                    secondaryMessage = null
                )
            )
        )
    }

    /**
     * Formats the date first, then picks the text by frequency. Examples: Week interval 2 gives
     * the two-weeks text, Week interval 3 falls back to weekly, Month of any interval gives
     * monthly, and Day other than 14, Once, Year or Other throws. IllegalAccessError is an Error,
     * not an Exception, so a catch of Exception will not stop it.
     */
    private fun buildRecurringPrimaryMessage(
        transferDate: Option<Date>,
        frequency: TransferFrequency
    ): StringProvider {

        val formattedDate = when (transferDate) {
            None -> stringProviderForResource(R.string.unknown)
            is Some -> with(transferDate.value) {
                if (DateUtil.sameDate(this, DateUtil.getTimelessDateFromToday())) {
                    stringProviderForResource(R.string.today)
                } else {
                    stringProviderForString(DateFormatUtil.getSingleDateFormatUTC(this))
                }
            }
        }

        return when (frequency) {
            is TransferFrequency.Day -> when (frequency.interval) {
                14 -> stringProviderForResource(
                    id = R.string.every_two_weeks_transfer_begins_message,
                    formattedDate
                )
                else -> throw IllegalAccessError("Day is not yet implemented")
            }
            is TransferFrequency.Week -> when (frequency.interval) {
                1 -> stringProviderForResource(R.string.weekly_transfer_begins_message, formattedDate)
                2 -> stringProviderForResource(R.string.every_two_weeks_transfer_begins_message, formattedDate)
                else -> stringProviderForResource(R.string.weekly_transfer_begins_message, formattedDate)
            }
            is TransferFrequency.Month -> {
                stringProviderForResource(R.string.monthly_transfer_begins_message, formattedDate)
            }
            is TransferFrequency.SemiMonthly -> {
                // The last two arguments fill the two day slots in order, with 31 shown as the
                // last-day text.
                stringProviderForResource(
                    R.string.twice_a_month_transfer_begins_message,
                    formattedDate,
                    frequency.dayOne.asFormattedSemiMonthlyDay(),
                    frequency.dayTwo.asFormattedSemiMonthlyDay()
                )
            }
            else -> throw IllegalAccessError("$frequency is not a recurring frequency")
        }
    }

    /**
     * Day 31 maps to the last_day resource whatever the month; every other number goes through
     * DateUtil.appendMonthEnding, e.g. 15 becomes appendMonthEnding(15).
     */
    private fun Int.asFormattedSemiMonthlyDay(): StringProvider =
        when (this) {
            31 ->
                stringProviderForResource(R.string.last_day)
            else ->
                stringProviderForString(DateUtil.appendMonthEnding(this))
        }

    /**
     * Replaces both values outright; nothing else in the state, including an open frequency
     * picker, is recomputed.
     */
    fun updateAvailableFrequencies(
        availableFrequencies: List<AvailableTransferFrequency>,
        conversationsEnabled: Boolean
    ): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        it.copy(
            availableTransferFrequencies = availableFrequencies,
            conversationsEnabled = conversationsEnabled
        )
    }

    fun updateUsername(username: String): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        it.copy(username = username)
    }

    fun dismissFrequencySelection(): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        it.copy(frequencySelectionViewState = null)
    }

    /**
     * Clears both dialogs and the positive and negative strategies; the neutral strategy,
     * progressMessage and resubmissionOperation are kept.
     */
    fun clearDialogsAndResetToConfiguration(): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        it.copy(
            dialogViewState = null,
            frequencySelectionViewState = null,
            page = ScheduledTransferPage.Configuration,
            positiveButtonStrategy = null,
            negativeButtonStrategy = null
        )
    }

    /**
     * Maps a stored frequency to the picker's choice, or None when the picker has no matching
     * option. Both Day interval 14 and Week interval 2 map to EVERY_TWO_WEEKS; Month counts only
     * with interval 1, although buildRecurringPrimaryMessage accepts any month interval.
     */
    private val displayFrequencyConverter =
        object : TransferFrequency.Visitor<Option<DisplayFrequency>> {
            override fun visit(once: TransferFrequency.Once) =
                Some(DisplayFrequency.ONCE)

            override fun visit(day: TransferFrequency.Day): Option<DisplayFrequency> {
                return when (day.interval) {
                    14 -> Some(DisplayFrequency.EVERY_TWO_WEEKS)
                    else -> None
                }
            }

            override fun visit(week: TransferFrequency.Week): Option<DisplayFrequency> {
                return when (week.interval) {
                    1 -> Some(DisplayFrequency.WEEKLY)
                    2 -> Some(DisplayFrequency.EVERY_TWO_WEEKS)
                    else -> None
                }
            }

            override fun visit(month: TransferFrequency.Month): Option<DisplayFrequency> {
                return when (month.interval) {
                    1 -> Some(DisplayFrequency.MONTHLY)
                    else -> None
                }
            }

            override fun visit(year: TransferFrequency.Year) = None

            override fun visit(semiMonthly: TransferFrequency.SemiMonthly) =
                Some(DisplayFrequency.TWICE_A_MONTH)

            override fun visit(other: TransferFrequency.Other) = None
        }

    /**
     * Opens the picker on its list screen, throwing IllegalArgumentException when the current
     * frequency has no picker option. Options appear in DisplayFrequency declaration order and are
     * kept only when the state's available frequencies allow them.
     */
    fun showFrequencySelectionList(
        currentFrequency: TransferFrequency
    ): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        when (val displayFrequency = currentFrequency.accept(displayFrequencyConverter)) {
            is Some -> {
                var selectedFrequency: DisplayFrequency? = displayFrequency.value
                // The when has no else branch, so a new DisplayFrequency value will not compile
                // until it is given an availability rule.
                val availableFrequencies = DisplayFrequency.values().filter { frequency ->
                    when (frequency) {
                        DisplayFrequency.ONCE -> AvailableTransferFrequency.ONCE in
                            it.availableTransferFrequencies
                        DisplayFrequency.WEEKLY,
                        DisplayFrequency.EVERY_TWO_WEEKS,
                        DisplayFrequency.MONTHLY -> AvailableTransferFrequency.INTERVAL in
                            it.availableTransferFrequencies
                        DisplayFrequency.TWICE_A_MONTH -> AvailableTransferFrequency.SEMI_MONTHLY in
                            it.availableTransferFrequencies
                    }
                }
                // A current frequency the state does not offer is shown with nothing selected,
                // e.g. a weekly transfer when INTERVAL is missing.
                if (selectedFrequency !in availableFrequencies) {
                    selectedFrequency = null
                }
                // Original days are set only when the selection survived and the frequency is
                // SemiMonthly; e.g. SemiMonthly with days 1 and 15 gives originals 1 and 15, while
                // the working selector days stay null until showTwiceAMonthDaySelection copies
                // them.
                val selectedFirstDay = if (selectedFrequency != null) {
                    val frequency = currentFrequency as? TransferFrequency.SemiMonthly
                    frequency?.dayOne
                } else {
                    null
                }
                val selectedSecondDay = if (selectedFrequency != null) {
                    val frequency = currentFrequency as? TransferFrequency.SemiMonthly
                    frequency?.dayTwo
                } else {
                    null
                }
                it.copy(
                    frequencySelectionViewState = FrequencySelectionModelState(
                        frequencies = availableFrequencies,
                        screen = FrequencyScreen.LIST,
                        selectedFrequency = selectedFrequency,
                        firstDaySelectorDay = null,
                        secondDaySelectorDay = null,
                        originalFirstSelectedDay = selectedFirstDay,
                        originalSecondSelectedDay = selectedSecondDay
                    )
                )
            }
            is None -> {
                throw IllegalArgumentException("Editing $currentFrequency is not supported")
            }
        }
    }

    /**
     * Steps back one level: with no picker the state is left alone, the list screen closes the
     * picker, and the day screen returns to the list, discarding the in-progress day picks but
     * keeping the selected frequency and original days.
     */
    fun navigateBack(): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        when (it.frequencySelectionViewState?.screen) {
            null -> it
            FrequencyScreen.LIST -> {
                dismissFrequencySelection()(it)
            }
            FrequencyScreen.MONTH_DAY_SELECTION -> {
                // The !! holds because a non-null screen was read from this same view state.
                it.copy(
                    frequencySelectionViewState = it.frequencySelectionViewState!!.copy(
                        screen = FrequencyScreen.LIST,
                        firstDaySelectorDay = null,
                        secondDaySelectorDay = null
                    )
                )
            }
        }
    }

    /**
     * Marks twice-a-month as chosen without changing screen; does nothing when no picker is open.
     */
    fun showTwiceAMonthOptions(): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        it.copy(
            frequencySelectionViewState = it.frequencySelectionViewState?.copy(
                selectedFrequency = DisplayFrequency.TWICE_A_MONTH
            )
        )
    }

    /**
     * Seeds the day selectors from the original days. When no picker is open, the safe call skips
     * copy and its arguments, so the !! calls are never evaluated and the state keeps a null
     * picker.
     */
    fun showTwiceAMonthDaySelection(): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        it.copy(
            frequencySelectionViewState = it.frequencySelectionViewState?.copy(
                screen = FrequencyScreen.MONTH_DAY_SELECTION,
                firstDaySelectorDay = it.frequencySelectionViewState!!.originalFirstSelectedDay,
                secondDaySelectorDay = it.frequencySelectionViewState!!.originalSecondSelectedDay
            )
        )
    }

    /**
     * Passes the current picks, nulls dropped, and the tapped day to
     * DaysOfMonthUtil.determineDaysOfMonth with two days required, then stores the result by
     * position: a list of one day fills the first selector and leaves the second null. With no
     * picker open, the result is discarded.
     */
    fun selectTwiceAMonthDay(day: Int): (ScheduledTransferModelState) -> ScheduledTransferModelState = {
        val firstDay = it.frequencySelectionViewState?.firstDaySelectorDay
        val secondDay = it.frequencySelectionViewState?.secondDaySelectorDay
        val days = DaysOfMonthUtil.determineDaysOfMonth(
            days = listOfNotNull(firstDay, secondDay),
            selectedDay = day,
            daysRequired = 2
        )
        it.copy(
            frequencySelectionViewState = it.frequencySelectionViewState?.copy(
                firstDaySelectorDay = days.getOrNull(0),
                secondDaySelectorDay = days.getOrNull(1)
            )
        )
    }
}
