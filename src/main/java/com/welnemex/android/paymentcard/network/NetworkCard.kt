/*
 * Immutable card record joining identity fields with nullable account links, optional display and
 * travel notice records, and non-null action flags.
 */
package com.welnemex.android.paymentcard.network

import androidx.annotation.Keep
import com.welnemex.android.travelnotice.network.NetworkTravelNotice

@Keep
data class NetworkCard(
    val id: String,
    val accountIds: List<String>?,
    val accountId: String?,
    val name: String,
    val number: String,
    val type: String,
    val canManageTravelNotices: Boolean,
    val display: NetworkCardDisplay?,
    val availableCardActions: NetworkAvailableCardActions,
    val travelNotice: NetworkTravelNotice?,
)
