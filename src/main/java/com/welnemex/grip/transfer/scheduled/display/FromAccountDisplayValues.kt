/*
 * Builds the display values for the row that shows the source account of a scheduled transfer. The
 * create factory takes the view Mode and the source and destination account states. It picks one
 * of two FromDisplayProperties implementations and wraps it with a flag that says whether the user
 * may change the selection. FromAccountDisplayValues passes every property read on to the chosen
 * implementation through Kotlin interface delegation. Only the dropdown arrow visibility is its
 * own field.
 */
package com.welnemex.grip.transfer.scheduled.display

import android.view.View

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayFromAccount
import com.welnemex.grip.transfer.scheduled.data.DisplayTransferAccountState
import com.welnemex.grip.transfer.scheduled.data.asAdaptedFromAccount

import java.math.BigDecimal
import java.text.DecimalFormat

data class FromAccountDisplayValues(val isSelectionEnabled: Boolean, private val viewProperties: FromDisplayProperties) : FromDisplayProperties by viewProperties {

    /**
     * The arrow shows only when selection is enabled, and create enables it only in CREATION mode.
     */
    val dropDownArrowVisibility = if (isSelectionEnabled) View.VISIBLE else View.GONE

    companion object {

        @JvmStatic
        fun create(mode: Mode, fromState: DisplayTransferAccountState, toState: DisplayTransferAccountState, balanceFormat: DecimalFormat) =
                when(mode) {
                    Mode.CREATION -> {
                        // The destination is checked first, so in CREATION an Invalid destination
                        // throws even when the source state is Valid.
                        if (toState is DisplayTransferAccountState.Invalid) {
                            throw IllegalStateException("Invalid account not allowed during creation")
                        }
                        // In CREATION an Empty source yields a selectable row named by
                        // R.string.select, with no secondary text.
                        FromAccountDisplayValues(true,
                                when (fromState) {
                                    is DisplayTransferAccountState.Invalid -> throw IllegalStateException("Invalid account not allowed during creation")
                                    is DisplayTransferAccountState.Empty -> EmptyProperties(R.string.select)
                                    is DisplayTransferAccountState.Valid -> PopulatedProperties(fromState.asAdaptedFromAccount(), balanceFormat)
                                })
                    }
                    // In EDITING and READ_ONLY, Invalid and Empty states map to placeholder names
                    // instead of throwing. Warnings are passed on only in EDITING, because
                    // READ_ONLY sets shouldDisplayWarnings to false.
                    Mode.EDITING, Mode.READ_ONLY ->
                        FromAccountDisplayValues(false,
                        when(fromState) {
                            is DisplayTransferAccountState.Invalid -> EmptyProperties(R.string.unknown_account)
                            is DisplayTransferAccountState.Empty -> EmptyProperties(R.string.external_account)
                            is DisplayTransferAccountState.Valid -> PopulatedProperties(fromState.asAdaptedFromAccount(), balanceFormat, mode == Mode.EDITING)
                        })
                }

        /**
         * Each value is read once from adaptedFrom when the object is constructed. The default of
         * true for shouldDisplayWarnings applies in CREATION.
         */
        private data class PopulatedProperties(private val adaptedFrom: AdaptedDisplayFromAccount,
                                       private val balanceFormat: DecimalFormat, private val shouldDisplayWarnings: Boolean = true) : FromDisplayProperties {

            override val remainingMonetaryLimit: BigDecimal? = adaptedFrom.remainingMonetaryLimit()

            override val accountName: StringProvider = adaptedFrom.name()

            override val secondaryText: StringProvider? = adaptedFrom.secondaryText(balanceFormat)

            override val secondaryTextSize = R.dimen.small_text_size

            override val secondaryTextColor = adaptedFrom.secondaryTextColor(shouldDisplayWarnings)

            override val accountLabel: Option<StringProvider> = adaptedFrom.balanceLabel().toOption()

            override val secondaryTextVisibility: Int = adaptedFrom.secondaryTextVisibility()

            override val nameColorResId: Int = R.color.selector_theme_text_to_primary_theme_text_color

            /**
             * When warnings are off, this and monthlyLimitWarningText become None. hasReachedLimit
             * and monthlyLimitWarningMessage are still taken from the account.
             */
            override val limitWarning: Option<StringProvider> = adaptedFrom.externalLimitWarning()
                    .let { if (shouldDisplayWarnings) it else None }

            override val hasReachedLimit: Boolean = adaptedFrom.hasReachedExternalLimits()

            override val monthlyLimitWarningText: Option<StringProvider> = adaptedFrom.monthlyLimitWarningText()
                    .let { if (shouldDisplayWarnings) it else None }

            override val monthlyLimitWarningMessage: StringProvider? = adaptedFrom.monthlyLimitDialogMessage()

        }

        /**
         * This is the placeholder for Empty and Invalid states. It has no label, no secondary
         * text, no warnings and no limit, and hasReachedLimit is false.
         */
        private data class EmptyProperties(private val nameResId: Int) : FromDisplayProperties {
            override val remainingMonetaryLimit: BigDecimal? = null
            override val monthlyLimitWarningMessage: StringProvider? = null
            override val monthlyLimitWarningText: Option<StringProvider>
                get() = None

            override val accountName: StringProvider = StringProvider.stringProviderForResource(nameResId)

            override val secondaryText: StringProvider? = null

            override val secondaryTextSize = R.dimen.medium_text_size

            override val secondaryTextColor = R.color.selector_secondary_text_to_primary_theme_text_color

            override val accountLabel: Option<StringProvider> = None

            override val secondaryTextVisibility = View.GONE

            override val nameColorResId: Int = R.color.selector_secondary_text_to_primary_theme_text_color

            override val limitWarning = None

            override val hasReachedLimit: Boolean = false
        }
    }

}
