/*
 * Builds the confirmation dialog that warns about pending payments or requests on an unenrolled
 * token before it is enrolled. Each subclass wraps one UnenrolledToken and picks the title and
 * message strings for one mix of pending counts. Every subclass passes its strings through
 * buildState. The buttons there depend only on the token type. The extension in
 * PendingTransactionViewStateKt chooses which subclass to create, so build() is the only call a
 * caller needs.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.core.token.model.UnenrolledToken
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.model.extensions.formattedValue

/**
 * The sealed hierarchy lets the creating code pick exactly one variant per count combination.
 */
internal sealed class PendingTransactionViewState {

    /**
     * Only PHONE gets the phone wording; every other token type falls through to the email
     * wording.
     */
    private fun positiveButton(type: TokenType) =
        StringProvider.stringProviderForResource(
            if (type == TokenType.PHONE)
                R.string.zelle_token_suggestion_yes_enroll_this_phone
            else
                R.string.zelle_token_suggestion_yes_enroll_this_email
        )

    /**
     * The negative label is the same for every variant and token type.
     */
    private fun negativeButton() =
        StringProvider.stringProviderForResource(
            R.string.zelle_token_suggestion_choose_another_or_add_new
        )

    /**
     * Gives the word for the token kind, which each message uses as its last format argument after
     * the formatted token value.
     */
    fun messageTokenType(type: TokenType) =
        StringProvider.stringProviderForResource(
            if (type == TokenType.PHONE)
                R.string.zelle_token_suggestion_phone
            else
                R.string.zelle_token_suggestion_email
        )

    /**
     * Shared assembly step: the title and message come from the subclass, while the buttons are
     * derived here, so all variants get consistent actions. The remaining positional flags are
     * fixed for every variant.
     */
    protected fun buildState(
        tokenType: TokenType,
        titleProvider: StringProvider,
        messageProvider: StringProvider
    ) = ConfirmationDialogViewState(
        false,
        titleProvider,
        messageProvider,
        positiveButton(tokenType),
        negativeButton(),
        null,
        true
    )

    /**
     * Each variant returns a fresh view state built from its token's counts at call time.
     */
    abstract fun build(): ConfirmationDialogViewState

    /**
     * Uses plural resources keyed by the payment count, so with a count of 1 the singular form is
     * chosen. The count is also passed as a format argument.
     */
    internal data class OnePendingPayment(val token: UnenrolledToken) :
        PendingTransactionViewState() {
        override fun build() = buildState(
            token.token.type,
            StringProvider.stringProviderForQuantityResource(
                R.plurals.zelle_token_suggestion_pending_payment_dialog_title,
                token.numPendingPayments,
                token.numPendingPayments
            ),
            StringProvider.stringProviderForQuantityResource(
                R.plurals.zelle_token_suggestion_pending_payment_dialog_message,
                token.numPendingPayments,
                token.numPendingPayments,
                token.token.formattedValue,
                messageTokenType(token.token.type)
            )
        )
    }

    /**
     * Uses plural resources keyed by the request count. The message gets the formatted token value
     * and the token kind after the quantity.
     */
    internal data class OnePendingRequest(val token: UnenrolledToken) : PendingTransactionViewState() {
        override fun build() = buildState(
            token.token.type,
            StringProvider.stringProviderForQuantityResource(
                R.plurals.zelle_token_suggestion_pending_request_dialog_title,
                token.numPendingRequests,
                token.numPendingRequests
            ),
            StringProvider.stringProviderForQuantityResource(
                R.plurals.zelle_token_suggestion_pending_request_dialog_message,
                token.numPendingRequests,
                token.token.formattedValue,
                messageTokenType(token.token.type)
            )
        )
    }

    /**
     * Exactly one of each, so plain string resources with no counts are used under a shared
     * generic title.
     */
    internal data class OnePendingPaymentOnePendingRequest(val token: UnenrolledToken) : PendingTransactionViewState() {
        override fun build() = buildState(
            token.token.type,
            StringProvider.stringProviderForResource(R.string.zelle_token_suggestion_pending_transactions_title),
            StringProvider.stringProviderForResource(
                R.string.zelle_token_suggestion_one_pending_payment_one_pending_request,
                token.token.formattedValue,
                messageTokenType(token.token.type)
            )
        )
    }

    /**
     * Same resources and arguments as OnePendingPayment. The plural form differs only because the
     * payment count is above one.
     */
    internal data class MultiplePendingPayments(val token: UnenrolledToken) : PendingTransactionViewState() {
        override fun build() = buildState(
            token.token.type,
            StringProvider.stringProviderForQuantityResource(
                R.plurals.zelle_token_suggestion_pending_payment_dialog_title,
                token.numPendingPayments,
                token.numPendingPayments
            ),
            StringProvider.stringProviderForQuantityResource(
                R.plurals.zelle_token_suggestion_pending_payment_dialog_message,
                token.numPendingPayments,
                token.numPendingPayments,
                token.token.formattedValue,
                messageTokenType(token.token.type)
            )
        )
    }

    /**
     * Same resources and arguments as OnePendingRequest. The request count above one selects the
     * plural form.
     */
    internal data class MultiplePendingRequests(val token: UnenrolledToken) : PendingTransactionViewState() {
        override fun build() = buildState(
            token.token.type,
            StringProvider.stringProviderForQuantityResource(
                R.plurals.zelle_token_suggestion_pending_request_dialog_title,
                token.numPendingRequests,
                token.numPendingRequests
            ),
            StringProvider.stringProviderForQuantityResource(
                R.plurals.zelle_token_suggestion_pending_request_dialog_message,
                token.numPendingRequests,
                token.token.formattedValue,
                messageTokenType(token.token.type)
            )
        )
    }

    /**
     * The single payment is implied by the string itself, so only the request count is formatted
     * in, for example "3" when there are three requests.
     */
    internal data class OnePendingPaymentMultiplePendingRequests(val token: UnenrolledToken) : PendingTransactionViewState() {
        override fun build() = buildState(
            token.token.type,
            StringProvider.stringProviderForResource(R.string.zelle_token_suggestion_pending_transactions_title),
            StringProvider.stringProviderForResource(
                R.string.zelle_token_suggestion_one_pending_payment_multiple_pending_requests,
                token.numPendingRequests,
                token.token.formattedValue,
                messageTokenType(token.token.type)
            )
        )
    }

    /**
     * The mirror of the previous case: only the payment count is formatted, and the single request
     * is fixed in the string.
     */
    internal data class MultiplePendingPaymentsOnePendingRequest(val token: UnenrolledToken) :
        PendingTransactionViewState() {
        override fun build() = buildState(
            token.token.type,
            StringProvider.stringProviderForResource(R.string.zelle_token_suggestion_pending_transactions_title),
            StringProvider.stringProviderForResource(
                R.string.zelle_token_suggestion_multiple_pending_payments_one_pending_request,
                token.numPendingPayments,
                token.token.formattedValue,
                messageTokenType(token.token.type)
            )
        )
    }

    /**
     * Both counts are formatted into the message, payments first and then requests, followed by
     * the token value and kind.
     */
    internal data class MultiplePendingPaymentsAndRequests(val token: UnenrolledToken) :
        PendingTransactionViewState() {
        override fun build() = buildState(
            token.token.type,
            StringProvider.stringProviderForResource(R.string.zelle_token_suggestion_pending_transactions_title),
            StringProvider.stringProviderForResource(
                R.string.zelle_token_suggestion_multiple_pending_payments_and_requests,
                token.numPendingPayments,
                token.numPendingRequests,
                token.token.formattedValue,
                messageTokenType(token.token.type)
            )
        )
    }
}
