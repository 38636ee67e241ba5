/*
 * Bundles the notify and block delivery option sets, where duplicates collapse, with an advanced
 * card configuration.
 */
package com.welnemex.android.paymentcard.network

data class NetworkUpdateAdvancedCardRulesRequest(
    val selectedNotifyDeliveryOptions: Set<String>,
    val selectedBlockDeliveryOptions: Set<String>,
    val configurations: NetworkAdvancedCardConfiguration,
)
