/*
 * Builds what a noun detail screen shows from an optional noun, the conversation abilities and a
 * local navigation target. The target is kept only when the ability for its branch is enabled;
 * otherwise it is replaced by the Unit branch, and isSnapshot is derived from that result. Title,
 * icon, details button text and snapshot text each sort the noun with the NounInfoCreator checks
 * in the order transaction, account, payment, and give empty text or null for no noun or any other
 * kind. Every property except snapshotText is computed once, at construction.
 */
package com.welnemex.android.conversations.noun

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.generic.coproduct4.first
import arrow.generic.coproduct4.fold
import arrow.generic.coproduct4.select

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.conversations.WelnemexNounConfigurationStorage
import com.welnemex.android.conversations.R
import com.welnemex.android.institution.model.AllConversationsAbilities
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.conversations.noun.model.Noun

data class NounDetailsViewState(
    val nounDetails: Option<Noun>,
    private val conversationAbilities: AllConversationsAbilities,
    private val localNavigationData: LocalNavigationData
) {
    /**
     * This runs during construction; hasAbility reads only the constructor property
     * conversationAbilities, so it works here. For example, an account target with
     * accountNounsEnabled false becomes the Unit branch.
     */
    val localNavigation: LocalNavigationData = if (hasAbility(localNavigationData)) {
        localNavigationData
    } else {
        // Without the matching ability, fall back to the Unit branch so no local navigation happens.
        Unit.first()
    }
    /**
     * True when the Unit branch is selected. That happens when the caller passed Unit or when the
     * ability check replaced the target.
     */
    val isSnapshot: Boolean = localNavigation.select<Unit>().isDefined()



    /**
     * Fold takes one lambda per branch, in the order Unit, transaction pair, account id, payment.
     * The Unit branch is always allowed.
     */
    private fun hasAbility(data: LocalNavigationData): Boolean {
        return data.fold(
            { true },
            { conversationAbilities.transactionNounsEnabled },
            { conversationAbilities.accountNounsEnabled },
            { conversationAbilities.billPayEnabled }
        )
    }

    /**
     * This is lazy, so the date is formatted only when the text is first read. It is empty for no
     * noun or for a noun that is not a Welnemex transaction, account or payment.
     */
    val snapshotText: StringProvider by lazy {
        when (nounDetails) {
            None -> "".asStringProvider()
            is Some -> {
                val value = nounDetails.value
                val snapshotDate = DateFormatUtil.getSingleDateFormatUTC(value.timestamp)
                when {
                    // Each check compares the type against a different string, so at most one
                    // branch can match and the order of the checks does not change the result.
                    NounInfoCreator.isWelnemexTransaction(value) -> StringProvider.stringProviderForResource(
                        R.string.transaction_snapshot, snapshotDate
                    )
                    NounInfoCreator.isWelnemexAccount(value) -> StringProvider.stringProviderForResource(
                        R.string.account_snapshot, snapshotDate
                    )
                    NounInfoCreator.isWelnemexPayment(value) -> StringProvider.stringProviderForResource(
                        R.string.payments_snapshot,
                        snapshotDate
                    )
                    else -> "".asStringProvider()
                }
            }
        }
    }

    /**
     * Passing a quantity of 1 picks the singular form of the configuration label.
     */
    val title = when (nounDetails) {
        None -> "".asStringProvider()
        is Some -> {
            val value = nounDetails.value
            when {
                NounInfoCreator.isWelnemexTransaction(value) -> StringProvider.stringProviderForQuantityResource(
                    WelnemexNounConfigurationStorage.TRANSACTION_NOUN_CONFIGURATION.label,
                    1
                )
                NounInfoCreator.isWelnemexAccount(value) -> StringProvider.stringProviderForQuantityResource(
                    WelnemexNounConfigurationStorage.ACCOUNT_NOUN_CONFIGURATION.label,
                    1
                )
                NounInfoCreator.isWelnemexPayment(value) -> StringProvider.stringProviderForQuantityResource(
                    WelnemexNounConfigurationStorage.PAYMENT_NOUN_CONFIGURATION.label,
                    1
                )
                else -> "".asStringProvider()
            }
        }
    }

    /**
     * The icon is null for no noun or for a noun of any other kind, so whoever uses it has to
     * handle null.
     */
    val icon = when (nounDetails) {
        None -> null
        is Some -> {
            val value = nounDetails.value
            if (NounInfoCreator.isWelnemexTransaction(value)) {
                WelnemexNounConfigurationStorage.TRANSACTION_NOUN_CONFIGURATION.icon
            } else if (NounInfoCreator.isWelnemexAccount(value)) {
                WelnemexNounConfigurationStorage.ACCOUNT_NOUN_CONFIGURATION.icon
            } else if (NounInfoCreator.isWelnemexPayment(value)) {
                WelnemexNounConfigurationStorage.PAYMENT_NOUN_CONFIGURATION.icon
            } else {
                null
            }
        }
    }

    /**
     * This holds a string resource id, not text. orNull turns None into null, so let is skipped
     * and the result is null.
     */
    val detailsButtonText: Int? = nounDetails.orNull()?.let {
        when {
            NounInfoCreator.isWelnemexTransaction(it) -> R.string.view_transaction_details
            NounInfoCreator.isWelnemexAccount(it) -> R.string.view_account_details
            NounInfoCreator.isWelnemexPayment(it) -> R.string.view_payment_details
            else -> null
        }
    }
}
