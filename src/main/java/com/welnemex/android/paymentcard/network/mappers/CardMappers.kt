/*
 * Turns network card payloads into domain cards, choosing debit or credit from the type string
 * plus the account data that type needs, and maps display and action flags along the way. Payloads
 * that fit neither case yield null instead of a card.
 */
package com.welnemex.android.paymentcard.network.mappers

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.paymentcard.model.AvailableCardActions
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardDisplay
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardState
import com.welnemex.android.paymentcard.network.NetworkAvailableCardActions
import com.welnemex.android.paymentcard.network.NetworkCard
import com.welnemex.android.paymentcard.network.NetworkCardDisplay

fun NetworkCard.toDomain(): Card? {
    // A debit card needs at least one account id; a null list and an empty list both count as
    // absent.
    val debitAccountsPresent = (accountIds != null) && !accountIds.isEmpty()

    // Type matching is exact and case-sensitive, so "debit", or a "Debit" card with no accounts,
    // falls through to the null branch.
    return if (type == "Debit" && debitAccountsPresent) {
        Card.DebitCard(
            id = CardId(id = id),
            name = name,
            number = number,
            canManageTravelNotices = canManageTravelNotices,
            availableCardActions = availableCardActions.getAvailableCardActions(),
            display = display?.toDomain(),
            accountIds = accountIds.orEmpty().map { AccountId(it) }
        )
    } else if (type == "Credit" && accountId != null) {
        // Credit cards carry a single account id instead of a list.
        Card.CreditCard(
            id = CardId(id = id),
            name = name,
            number = number,
            canManageTravelNotices = canManageTravelNotices,
            availableCardActions = availableCardActions.getAvailableCardActions(),
            display = display?.toDomain(),
            accountId = AccountId(accountId)
        )
    } else {
        // Any other type string, or a known type missing its account data, gives no card.
        null
    }
}

fun NetworkCardDisplay.toDomain(): CardDisplay {
    // Only the category string is resolved, through getCardState; the other flags and texts pass
    // through unchanged.
    return CardDisplay(shouldDisplayToggle, isCardToggleActive, getCardState(cardStateCategory), friendlyStatus, supportMessage)
}

/**
 * Flags are passed by position, so their order must match the AvailableCardActions constructor.
 */
fun NetworkAvailableCardActions.getAvailableCardActions(): AvailableCardActions {
    return AvailableCardActions(canReportLostStolen, canReorder, canActivateNew, canManageAlertsAndProtections)
}

/**
 * Unknown or differently cased categories, such as "normal", map to NOT_RECOGNIZED_BY_CLIENT
 * rather than failing.
 */
fun getCardState(state: String): CardState {
    return when (state) {
        "NORMAL" -> CardState.NORMAL
        "INFO" -> CardState.INFO
        "WARNING" -> CardState.WARNING
        else -> CardState.NOT_RECOGNIZED_BY_CLIENT
    }
}
