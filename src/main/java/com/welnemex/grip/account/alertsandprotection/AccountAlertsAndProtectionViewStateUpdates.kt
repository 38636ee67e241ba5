/*
 * Builds state-update functions: each method returns a lambda that takes an
 * AccountAlertsAndProtectionModelState and returns a copy with a few fields changed, leaving every
 * other field as it was. Because each lambda only rewrites its own fields, applying several in
 * sequence composes their changes. Loading is switched on by loadingCardRules and switched off by
 * stopLoading, updateCardRules or showCardsWithoutCardRules. The failure flag is set by
 * setFailureState and by showCardsWithoutCardRules, and no method shown here clears it.
 */
package com.welnemex.grip.account.alertsandprotection

import com.welnemex.android.account.model.Account
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.grip.R

internal object AccountAlertsAndProtectionViewStateUpdates {
    /**
     * Replaces the card-controls flag, the cards and the accounts in one copy, leaving card rules,
     * loading and dialog fields untouched.
     */
    fun updateDependencies(
        advancedCardControlsEnabled: Boolean,
        cards: List<Card>,
        accounts: List<Account>
    ): (AccountAlertsAndProtectionModelState) -> AccountAlertsAndProtectionModelState {
        return {
            it.copy(
                advancedCardControlsEnabled = advancedCardControlsEnabled,
                cards = cards,
                accounts = accounts
            )
        }
    }

    fun loadingCardRules(): (AccountAlertsAndProtectionModelState) -> AccountAlertsAndProtectionModelState {
        return { it.copy(isLoading = true) }
    }

    fun stopLoading(): (AccountAlertsAndProtectionModelState) -> AccountAlertsAndProtectionModelState {
        return { it.copy(isLoading = false) }
    }

    /**
     * Storing the rules also clears isLoading, so a successful load needs no separate stopLoading.
     */
    fun updateCardRules(
        cardRules: List<AdvancedCardRules>
    ): (AccountAlertsAndProtectionModelState) -> AccountAlertsAndProtectionModelState {
        return {
            it.copy(
                advancedCardRules = cardRules,
                isLoading = false
            )
        }
    }

    /**
     * The dialog texts are resource-backed StringProviders, resolved to actual text later with a
     * context rather than here.
     */
    fun showRetryDialog(): (AccountAlertsAndProtectionModelState) -> AccountAlertsAndProtectionModelState {
        return {
            it.copy(
                confirmationDialog = ConfirmationDialogViewState(
                    title = StringProvider.stringProviderForResource(R.string.oops),
                    message = StringProvider.stringProviderForResource(R.string.something_went_wrong_on_our_end_please_try_again),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.retry),
                    negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel)
                )
            )
        }
    }

    /**
     * Nulling confirmationDialog drops the dialog state entirely.
     */
    fun dismissRetryDialog(): (AccountAlertsAndProtectionModelState) -> AccountAlertsAndProtectionModelState {
        return { it.copy(confirmationDialog = null) }
    }

    /**
     * Sets only the failure flag; isLoading keeps whatever value it had.
     */
    fun setFailureState(): (AccountAlertsAndProtectionModelState) -> AccountAlertsAndProtectionModelState {
        return { it.copy(isFailureState = true) }
    }

    /**
     * Sets the same failure flag as setFailureState and also ends loading, in a single copy.
     */
    fun showCardsWithoutCardRules(): (AccountAlertsAndProtectionModelState) -> AccountAlertsAndProtectionModelState {
        return { it.copy(isLoading = false, isFailureState = true) }
    }
}
