/*
 * Lists the read-only values a card-configuration screen renders; CardConfigurationModelState
 * implements it, deriving the account data, service items and message from its card and
 * institution.
 */
package com.welnemex.grip.cardmanagement

import com.welnemex.grip.vo.CardAccountData

interface CardConfigurationViewState {
    val cardAccountData: CardAccountData
    val cardServiceItems: List<RenderableCardServiceItem>
    val additionalMessage: String?
    val toggleReload: Boolean
    val showsCardAlertsAndProtectionItem: Boolean
    val isCardAlertsAndProtectionItemEnabled: Boolean
    val showRetryUI: Boolean
}
