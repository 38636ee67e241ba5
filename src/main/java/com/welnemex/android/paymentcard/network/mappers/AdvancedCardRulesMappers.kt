/*
 * Converts advanced card rules from the network response into the domain model, and turns an
 * edited domain model back into an update request. Reading wraps the id and type, turns delivery
 * option strings into sets and maps the nested configurations.
 */
package com.welnemex.android.paymentcard.network.mappers

import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType
import com.welnemex.android.paymentcard.network.NetworkAdvancedCardRules
import com.welnemex.android.paymentcard.network.NetworkUpdateAdvancedCardRulesRequest

fun NetworkAdvancedCardRules.toDomain(): AdvancedCardRules {
    // Unrecognised delivery strings are dropped and duplicates collapse in toSet, so ["SMS",
    // "FAX", "SMS"] becomes {SMS}.
    return AdvancedCardRules(cardId = CardId(cardId),
                             cardType = CardType(type),
                             commonName = commonName,
                             cardNumber = cardNumber,
                             availableDeliveryOptions = availableDeliveryOptions.mapNotNull { it.toDeliveryOption() }.toSet(),
                             selectedNotifyDeliveryOptions = selectedNotifyDeliveryOptions.mapNotNull { it.toDeliveryOption() }.toSet(),
                             selectedBlockDeliveryOptions = selectedBlockDeliveryOptions.mapNotNull { it.toDeliveryOption() }.toSet(),
                             configurations = configurations.toDomain())
}

/**
 * Only the selected delivery options and configurations are sent. Id, type, name, card number and
 * available options are not sent back.
 */
fun AdvancedCardRules.toNetworkUpdateRequest(): NetworkUpdateAdvancedCardRulesRequest {
    // Each option has its own distinct string, so each output set keeps the size of its domain
    // set.
    return NetworkUpdateAdvancedCardRulesRequest(selectedNotifyDeliveryOptions.map { it.toNetwork() }.toSet(),
                                                 selectedBlockDeliveryOptions.map { it.toNetwork() }.toSet(),
                                                 configurations.toNetwork())
}
