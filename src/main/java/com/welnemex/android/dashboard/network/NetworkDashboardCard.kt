/*
 * Server card description in raw strings; Mappers turns type and sizes into enums and keeps fields
 * per card kind.
 */
package com.welnemex.android.dashboard.network

data class NetworkDashboardCard(
    val id: String,
    val title: String,
    val description: String,
    val type: String,
    val availableSizes: NetworkAvailableDashboardCardSizes,
    val defaultSize: String,
    val enabled: Boolean,
    val initialHeight: Int,
    val icon: String,
    val institutionLinkId: String,
    val cardAction: CardAction?
)
