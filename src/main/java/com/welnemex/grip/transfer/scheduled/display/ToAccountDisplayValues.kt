/*
 * Builds the display values for the destination account of a scheduled transfer from the screen
 * mode and the states of the source and destination accounts. The companion's create picks either
 * placeholder properties (EmptyProperties) or properties read from the adapted destination account
 * (PopulatedProperties). The outer data class delegates every ToDisplayProperties member to that
 * choice and adds only whether selection is enabled and the drop-down arrow visibility. In
 * CREATION mode, create throws IllegalStateException for invalid states or for a valid destination
 * with an empty source.
 */
package com.welnemex.grip.transfer.scheduled.display

import android.view.View

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayToAccount
import com.welnemex.grip.transfer.scheduled.data.DisplayTransferAccountState
import com.welnemex.grip.transfer.scheduled.data.asAdaptedFromAccount
import com.welnemex.grip.transfer.scheduled.data.asAdaptedToAccount

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * isSelectionEnabled defaults to true, but every branch of create passes it explicitly, so the
 * default only matters for callers that build the class directly.
 */
data class ToAccountDisplayValues(
    val isSelectionEnabled: Boolean = true,
    private val viewProperties: ToDisplayProperties
) : ToDisplayProperties by viewProperties {

    /**
     * The arrow is computed once at construction; GONE removes it from layout instead of just
     * hiding it, so a locked destination takes no arrow space.
     */
    val dropDownArrowVisibility = if (isSelectionEnabled) View.VISIBLE else View.GONE

    companion object {
        @JvmStatic
        fun create(
            mode: Mode,
            fromState: DisplayTransferAccountState,
            toState: DisplayTransferAccountState,
            balanceFormat: DecimalFormat
        ): ToAccountDisplayValues {
            // Example: CREATION with a valid source that has exactly one transfer target and a
            // valid destination gives selection disabled, no arrow, and the only-eligible-account
            // note as visible secondary text.
            return when (mode) {
                // Creation requires the source to be picked before the destination, so an empty
                // source with an empty destination shows a disabled prompt to choose the source
                // first.
                Mode.CREATION -> when (fromState) {
                    is DisplayTransferAccountState.Invalid -> throw IllegalStateException("Invalid account not allowed during creation")
                    is DisplayTransferAccountState.Empty -> when (toState) {
                        is DisplayTransferAccountState.Invalid -> throw IllegalStateException("Invalid account not allowed during creation")
                        is DisplayTransferAccountState.Empty -> ToAccountDisplayValues(
                            false,
                            EmptyProperties(R.string.please_select_from_first, R.dimen.medium_text_size)
                        )
                        is DisplayTransferAccountState.Valid -> throw IllegalStateException("A valid toAccount and empty fromAccount is not allowed")
                    }
                    is DisplayTransferAccountState.Valid -> when (toState) {
                        is DisplayTransferAccountState.Invalid -> throw IllegalStateException("Invalid account not allowed during creation")
                        is DisplayTransferAccountState.Empty -> ToAccountDisplayValues(
                            true,
                            EmptyProperties(R.string.select, R.dimen.medium_text_size)
                        )
                        is DisplayTransferAccountState.Valid ->
                            if (fromState.asAdaptedFromAccount().transferToAccounts().size == 1) {
                                // With a single eligible destination, selection is locked and the
                                // default secondary text and visibility are replaced by a fixed
                                // note that is forced visible.
                                ToAccountDisplayValues(
                                    false,
                                    PopulatedProperties(
                                        toState.asAdaptedToAccount(),
                                        balanceFormat,
                                        StringProvider.stringProviderForResource(R.string.this_is_the_only_eligible_account),
                                        View.VISIBLE
                                    )
                                )
                            } else {
                                // Multiple targets keep selection open and take the secondary text
                                // and its visibility from the adapted account's defaults.
                                ToAccountDisplayValues(
                                    true,
                                    PopulatedProperties(
                                        toState.asAdaptedToAccount(),
                                        balanceFormat
                                    )
                                )
                            }
                    }
                }
                // Both modes lock selection; an empty destination is labelled as an external
                // account and an invalid one as unknown. Warnings stay on only in EDITING, so
                // READ_ONLY drops the limit warning and passes false to the secondary text colour.
                Mode.EDITING, Mode.READ_ONLY -> ToAccountDisplayValues(
                    false,
                    when (toState) {
                        is DisplayTransferAccountState.Invalid -> EmptyProperties(R.string.unknown_account, R.dimen.medium_text_size)
                        is DisplayTransferAccountState.Empty -> EmptyProperties(R.string.external_account, R.dimen.medium_text_size)
                        is DisplayTransferAccountState.Valid -> PopulatedProperties(
                            toState.asAdaptedToAccount(),
                            balanceFormat,
                            shouldDisplayWarnings = mode == Mode.EDITING
                        )
                    }
                )
            }
        }

        /**
         * Placeholder with fixed resource ids: only the name text and its size vary, and there is
         * no secondary text, label, warning or remaining limit.
         */
        private data class EmptyProperties(
            private val nameResId: Int,
            override val nameSizeResId: Int
        ) : ToDisplayProperties {
            override val accountName = StringProvider.stringProviderForResource(nameResId)
            override val secondaryText: StringProvider? = null
            override val accountLabel: StringProvider? = null
            override val secondaryTextVisibility: Int = View.GONE
            override val secondaryTextSize: Int = R.dimen.medium_text_size
            override val secondaryTextColor: Int = R.color.selector_secondary_text_to_primary_theme_text_color
            override val nameColorResId: Int = R.color.selector_secondary_text_to_primary_theme_text_color
            override val limitWarning: Option<StringProvider> = None
            override val hasReachedLimit: Boolean = false
            override val remainingMonetaryLimit: BigDecimal? = null
        }

        /**
         * The default parameters can read adaptedTo and balanceFormat because those are declared
         * before them; callers may override secondaryText and secondaryTextVisibility, as the
         * single-target branch does.
         */
        private data class PopulatedProperties(
            private val adaptedTo: AdaptedDisplayToAccount,
            private val balanceFormat: DecimalFormat,
            override val secondaryText: StringProvider? = adaptedTo.secondaryText(balanceFormat),
            override val secondaryTextVisibility: Int = adaptedTo.secondaryTextVisibility(),
            private val shouldDisplayWarnings: Boolean = true
        ) : ToDisplayProperties {
            override val remainingMonetaryLimit = adaptedTo.remainingMonetaryLimit()
            override val accountName = adaptedTo.name()
            override val accountLabel = adaptedTo.balanceLabel()
            override val hasReachedLimit = adaptedTo.hasReachedExternalLimits()

            // The external limit warning is only kept when warnings should be displayed
            override val limitWarning: Option<StringProvider> =
                adaptedTo.externalLimitWarning().flatMap { warning -> if (shouldDisplayWarnings) Some(warning) else None }

            override val secondaryTextSize: Int = R.dimen.small_text_size
            /**
             * The secondary text colour depends on whether warnings are shown, so the same account
             * can render differently in EDITING and READ_ONLY.
             */
            override val secondaryTextColor = adaptedTo.secondaryTextColor(shouldDisplayWarnings)
            override val nameColorResId: Int = R.color.selector_theme_text_to_primary_theme_text_color
            override val nameSizeResId: Int = R.dimen.medium_text_size
        }
    }
}
