/*
 * Maps a pending or verified external account to the success screen's title, messages and button
 * text. Each property is chosen once, at construction, by checking which side of the Either holds
 * the account. A Left means a pending account and a Right means a verified one.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import arrow.core.Either

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount

/**
 * All properties are vals computed at construction, so a copy made with a new account recomputes
 * every one of them.
 */
data class ExternalTransferAccountDetailsSuccessModelState(
    val accountEither: Either<PendingExternalTransferAccount, ExternalTransferAccount>,
) : ExternalTransferAccountDetailsSuccessViewState {

    /**
     * For example, a Right (verified) account gives account_verified as the title and
     * return_to_external_transfers as the button.
     */
    override val title: Int =
        when (accountEither) {
            is Either.Left -> R.string.deposits_sent
            is Either.Right -> R.string.account_verified
        }

    override val primaryMessage: StringProvider =
        when (accountEither) {
            is Either.Left -> {
                // Pending accounts get the confirmation message, formatted with the account's
                // name.
                StringProvider.stringProviderForResource(
                    R.string.deposits_sent_confirmation_message,
                    accountEither.value.name,
                )
            }
            is Either.Right -> {
                StringProvider.stringProviderForResource(R.string.youre_ready_to_transfer)
            }
        }

    override val primaryButton: Int =
        when (accountEither) {
            is Either.Left -> R.string.ok
            is Either.Right -> R.string.return_to_external_transfers
        }

    override val secondaryMessage: Int? =
        when (accountEither) {
            is Either.Left -> {
                // no secondary message for pending external transfer accounts
                null
            }
            is Either.Right -> {
                R.string.you_can_now_transfer_with_this_account_message
            }
        }
}
