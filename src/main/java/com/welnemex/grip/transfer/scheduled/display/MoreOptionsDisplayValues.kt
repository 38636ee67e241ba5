/*
 * Builds the display state for the "more options" section of a scheduled-transfer screen from the
 * screen mode, the two account states and the current transfer. `create` picks one of three
 * builders by `Mode`. The creation and editing builders turn the from/to account states into
 * adapted accounts and derive schedulability, the transfer types on offer and memo support. The
 * read-only builder uses fixed values. Int fields hold either string resource ids or `View`
 * visibility constants, and every call is a pure computation with no shared state.
 */
package com.welnemex.grip.transfer.scheduled.display

import android.view.View
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.transferaccount.model.TransferScheduleOption
import com.welnemex.android.transferaccount.model.TransferType
import com.welnemex.android.utils.DateUtil
import com.welnemex.grip.R
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayAccount
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayFromAccount
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayToAccount
import com.welnemex.grip.transfer.scheduled.data.DisplayTransferAccountState
import com.welnemex.grip.transfer.scheduled.data.asAdaptedFromAccount
import com.welnemex.grip.transfer.scheduled.data.asAdaptedToAccount

/**
 * Immutable snapshot for the view: label, toggle and content-description fields are string
 * resource ids, `*Visibility` fields are `View.VISIBLE` or `View.GONE`, and `dateToDisplay` is
 * nullable because read-only mode may have no next date.
 */
data class MoreOptionsDisplayValues(
    val dateLabelText: Int,
    val extraOptionsVisibility: Int,
    val dateToDisplay: Long?,
    val moreOptionsToggleText: Int,
    val moreOptionsToggleVisibility: Int,
    val moreOptionsContentDescription: Int,
    val disclaimerVisibility: Int,
    val isDateSelectionEnabled: Boolean,
    val dateSelectionVisibility: Int,
    val isFrequencySelectionEnabled: Boolean,
    val frequencySelectionVisibility: Int,
    val type: TransferType,
    val typeVisibility: Int,
    val memoVisibility: Int,
    val memoToDisplay: String?
) {
    companion object {
        /**
         * Exposes `create` as a static method on the class for Java callers, without going through
         * `Companion`.
         */
        @JvmStatic
        fun create(
            mode: Mode,
            fromState: DisplayTransferAccountState,
            toState: DisplayTransferAccountState,
            currentTransfer: Transfer,
            isShowingMoreOptions: Boolean
        ): MoreOptionsDisplayValues {
            // The `when` is exhaustive over `Mode`, and only creation uses `isShowingMoreOptions`,
            // since the toggle is hidden in the other modes.
            return when (mode) {
                Mode.CREATION -> creationValues(currentTransfer, fromState, toState, isShowingMoreOptions)
                Mode.EDITING -> editingValues(currentTransfer, fromState, toState)
                Mode.READ_ONLY -> readOnlyValues(currentTransfer)
            }
        }

        private fun creationValues(
            currentTransfer: Transfer,
            fromState: DisplayTransferAccountState,
            toState: DisplayTransferAccountState,
            isShowingMoreOptions: Boolean
        ): MoreOptionsDisplayValues {
            // During creation an `Invalid` account state is a precondition failure and throws,
            // while `Empty` maps to null, which later makes the account count as neither
            // schedulable nor memo-capable.
            val fromAccount: AdaptedDisplayFromAccount? = when(fromState) {
                is DisplayTransferAccountState.Invalid -> throw IllegalStateException("Invalid account not allowed during creation")
                is DisplayTransferAccountState.Empty -> null
                is DisplayTransferAccountState.Valid -> fromState.asAdaptedFromAccount()
            }
            val toAccount: AdaptedDisplayToAccount? = when(toState) {
                is DisplayTransferAccountState.Invalid -> throw IllegalStateException("Invalid account not allowed during creation")
                is DisplayTransferAccountState.Empty -> null
                is DisplayTransferAccountState.Valid -> toState.asAdaptedToAccount()
            }
            // Date and frequency pickers need both ends to offer `SCHEDULED`; a missing account
            // counts as not schedulable.
            val areBothAccountsSchedulable: Boolean = isSchedulable(fromAccount) && isSchedulable(toAccount)
            // Transfer types come only from the destination account, so with no destination the
            // list is empty and the type falls back to `REGULAR_PAYMENT`.
            val availableTypes: List<TransferType> = toAccount?.availableTransferTypes() ?: emptyList()

            val hasOneTimeTransferOptions = currentTransfer.frequency == TransferFrequency.Once()
            // True only for a one-time transfer dated today; a recurring transfer starting today
            // yields false here.
            val isStartDateToday = DateUtil.isDateToday(currentTransfer.startDate) && hasOneTimeTransferOptions
            // Memo support needs both accounts to agree for the same-day flag; if either account
            // is absent the result is false.
            val memoSupported = (fromAccount?.isMemoSupported(isStartDateToday) ?: false) && (toAccount?.isMemoSupported(isStartDateToday) ?: false)
            // The toggle appears if any one of the three features has something to show, for
            // example one schedulable pair with a single type and no memo.
            val hasMoreOptionsToShow = areBothAccountsSchedulable || availableTypes.size > 1 || memoSupported

            val dateLabelText = if (isRecurring(currentTransfer)) R.string.starts else R.string.date
            val moreOptionsToggleText = if (isShowingMoreOptions) R.string.hide_options else R.string.more_options
            val moreOptionsContentDescription = if (isShowingMoreOptions) R.string.hide_options_button else R.string.more_options_button
            // Extra content is expanded only when the user has opened it and there is something
            // inside; otherwise it stays gone even if `isShowingMoreOptions` is true.
            val extraOptionsVisibility = asVisibleOrGone(isShowingMoreOptions && hasMoreOptionsToShow)
            val moreOptionsToggleVisibility = asVisibleOrGone(hasMoreOptionsToShow)
            val isDateSelectionEnabled = true
            val dateSelectionVisibility = asVisibleOrGone(areBothAccountsSchedulable)
            val isFrequencySelectionEnabled = true
            val frequencySelectionVisibility = asVisibleOrGone(areBothAccountsSchedulable)
            // Unlike the other modes, creation always shows the disclaimer.
            val disclaimerVisibility = View.VISIBLE
            val dateToDisplay = currentTransfer.startDate
            val type = getValidatedTransferType(availableTypes, currentTransfer)
            val typeVisibility = asVisibleOrGone(availableTypes.size > 1)
            val memoVisibility = asVisibleOrGone(memoSupported)
            // The memo is only shown when both accounts support it
            val memoToDisplay: String? = if (memoSupported) currentTransfer.memo.orNull() else null

            return MoreOptionsDisplayValues(
                dateLabelText, extraOptionsVisibility, dateToDisplay,
                moreOptionsToggleText, moreOptionsToggleVisibility, moreOptionsContentDescription,
                disclaimerVisibility, isDateSelectionEnabled, dateSelectionVisibility, isFrequencySelectionEnabled,
                frequencySelectionVisibility, type, typeVisibility, memoVisibility, memoToDisplay
            )
        }

        /**
         * Editing does not throw on `Invalid` accounts; it instead disables date and frequency
         * selection while keeping them visible.
         */
        private fun editingValues(
            currentTransfer: Transfer,
            fromState: DisplayTransferAccountState,
            toState: DisplayTransferAccountState
        ): MoreOptionsDisplayValues {
            val isEditingAllowed = isEditingAllowed(fromState) && isEditingAllowed(toState)
            // `Invalid` and `Empty` are ruled out first, so the safe cast only has `Valid` left to
            // adapt.
            val fromAccount: AdaptedDisplayFromAccount? =
                if (fromState is DisplayTransferAccountState.Invalid || fromState is DisplayTransferAccountState.Empty) null
                else (fromState as? DisplayTransferAccountState.Valid)?.asAdaptedFromAccount()
            val toAccount: AdaptedDisplayToAccount? =
                if (toState is DisplayTransferAccountState.Invalid || toState is DisplayTransferAccountState.Empty) null
                else (toState as? DisplayTransferAccountState.Valid)?.asAdaptedToAccount()
            val isEditingNextTransferAllowed = isSchedulable(fromAccount) && isSchedulable(toAccount)
            val availableTypes = toAccount?.availableTransferTypes() ?: emptyList()
            // A non-editable transfer still expands the section so its disabled fields are shown;
            // for example, with the from-account `Invalid`, `isEditingAllowed` is false, making
            // this true and both pickers visible but disabled.
            val hasMoreOptionsToShow = !isEditingAllowed || isEditingNextTransferAllowed || availableTypes.size > 1

            val dateLabelText = if (isRecurring(currentTransfer)) R.string.next_date else R.string.date
            val moreOptionsToggleText = R.string.more_options
            val moreOptionsContentDescription = R.string.more_options_button
            // There is no toggle in editing mode, so the section's visibility depends only on
            // `hasMoreOptionsToShow`.
            val moreOptionsToggleVisibility = View.GONE
            val extraOptionsVisibility = asVisibleOrGone(hasMoreOptionsToShow)
            val disclaimerVisibility = View.GONE
            val isDateSelectionEnabled = isEditingAllowed
            val dateSelectionVisibility = asVisibleOrGone(!isEditingAllowed || isEditingNextTransferAllowed)
            val isFrequencySelectionEnabled = isEditingAllowed
            val frequencySelectionVisibility = asVisibleOrGone(!isEditingAllowed || isEditingNextTransferAllowed)
            // Falls back to the start date when no next transfer date is present, so the date is
            // never null in editing.
            val dateToDisplay: Long = currentTransfer.nextTransferDate.orNull() ?: currentTransfer.startDate
            val type = getValidatedTransferType(availableTypes, currentTransfer)
            val typeVisibility = asVisibleOrGone(availableTypes.size > 1)
            val memoVisibility = View.GONE
            val memoToDisplay:String? = null

            return MoreOptionsDisplayValues(
                dateLabelText, extraOptionsVisibility, dateToDisplay,
                moreOptionsToggleText, moreOptionsToggleVisibility, moreOptionsContentDescription,
                disclaimerVisibility, isDateSelectionEnabled, dateSelectionVisibility, isFrequencySelectionEnabled,
                frequencySelectionVisibility, type, typeVisibility, memoVisibility, memoToDisplay
            )
        }

        /**
         * Read-only mode ignores both accounts: date and frequency are shown but disabled, and the
         * date may be null when no next transfer date exists.
         */
        private fun readOnlyValues(currentTransfer: Transfer): MoreOptionsDisplayValues {
            val dateLabelText = R.string.next_date
            val moreOptionsToggleText = R.string.more_options
            val moreOptionsContentDescription = R.string.more_options_button
            val moreOptionsToggleVisibility = View.GONE
            val extraOptionsVisibility = View.VISIBLE
            val disclaimerVisibility = View.GONE
            val isDateSelectionEnabled = false
            val dateSelectionVisibility = View.VISIBLE
            val isFrequencySelectionEnabled = false
            val frequencySelectionVisibility = View.VISIBLE
            val dateToDisplay = currentTransfer.nextTransferDate.orNull()
            // The type is fixed and hidden, so the stored transfer type is not surfaced here.
            val type = TransferType.REGULAR_PAYMENT
            val typeVisibility = View.GONE
            val memoVisibility = View.GONE
            val memoToDisplay:String? = null

            return MoreOptionsDisplayValues(
                dateLabelText, extraOptionsVisibility, dateToDisplay,
                moreOptionsToggleText, moreOptionsToggleVisibility, moreOptionsContentDescription,
                disclaimerVisibility, isDateSelectionEnabled, dateSelectionVisibility, isFrequencySelectionEnabled,
                frequencySelectionVisibility, type, typeVisibility, memoVisibility, memoToDisplay
            )
        }

        private fun asVisibleOrGone(shouldBeVisible: Boolean): Int {
            return if (shouldBeVisible) View.VISIBLE else View.GONE
        }

        /**
         * Only a `Valid` state permits edits; `Invalid` and `Empty` both block them.
         */
        private fun isEditingAllowed(state: DisplayTransferAccountState): Boolean {
            return state is DisplayTransferAccountState.Valid
        }

        private fun isRecurring(transfer: Transfer): Boolean {
            return transfer.frequency.isRecurring
        }

        /**
         * Checks the account's offered schedule options for `SCHEDULED`.
         */
        private fun hasScheduledOption(adaptedAccount: AdaptedDisplayAccount): Boolean {
            return adaptedAccount.availableScheduledOptions().contains(TransferScheduleOption.SCHEDULED)
        }

        /**
         * A null account yields false, so an absent account never makes scheduling available.
         */
        private fun isSchedulable(adaptedAccount: AdaptedDisplayAccount?): Boolean {
            return adaptedAccount?.let { hasScheduledOption(it) } ?: false
        }

        /**
         * Keeps the transfer's own type only when the user actually has a choice and that type is
         * on offer; otherwise it returns `REGULAR_PAYMENT`.
         */
        private fun getValidatedTransferType(
            availableTypes: List<TransferType>,
            currentTransfer: Transfer
        ): TransferType {
            // For example, with available types `[X]` and a current type of `X`, the size check
            // fails and `REGULAR_PAYMENT` is returned; with `[X, Y]` and a current type of `Y`,
            // `Y` is kept.
            return if (availableTypes.size > 1 && availableTypes.contains(currentTransfer.transferType)) {
                currentTransfer.transferType
            } else {
                TransferType.REGULAR_PAYMENT
            }
        }
    }
}
