/*
 * Models a payment card as a closed set of two variants, debit and credit, that share one
 * read-only contract. Each variant takes its id, number, actions and display in its constructor
 * but fixes its own type label and builds accountIdsList itself, so callers read linked accounts
 * the same way for both.
 */
package com.welnemex.android.paymentcard.model

import com.welnemex.android.account.model.AccountId

sealed class Card {
    abstract val id: CardId
    abstract val name: String
    abstract val type: CardType
    abstract val number: String
    abstract val canManageTravelNotices: Boolean
    abstract val availableCardActions: AvailableCardActions
    /**
     * Nullable, so a card may carry no display state at all.
     */
    abstract val display: CardDisplay?
    abstract val accountIdsList: List<AccountId>

    data class DebitCard(
        override val id: CardId,
        override val name: String,
        override val number: String,
        override val canManageTravelNotices: Boolean,
        override val availableCardActions: AvailableCardActions,
        override val display: CardDisplay?,
        val accountIds: List<AccountId>
    ) : Card() {
        override val type: CardType = CardType("Debit")
        // Passes the constructor list through, so a debit card may link zero, one or many
        // accounts.
        override val accountIdsList: List<AccountId> = accountIds
    }

    data class CreditCard(
        override val id: CardId,
        override val name: String,
        override val number: String,
        override val canManageTravelNotices: Boolean,
        override val availableCardActions: AvailableCardActions,
        override val display: CardDisplay?,
        val accountId: AccountId
    ) : Card() {
        /**
         * Wraps the single account in a one-element list, so a credit card always reports exactly
         * one account.
         */
        override val accountIdsList: List<AccountId> = listOf(accountId)
        override val type: CardType = CardType("Credit")
    }
}
