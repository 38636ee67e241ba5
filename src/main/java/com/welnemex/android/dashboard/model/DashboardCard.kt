package com.welnemex.android.dashboard.model

/**
 * A card that can be shown on the dashboard.
 */
sealed class DashboardCard {
    abstract val id: DashboardCardId
    abstract val type: DashboardCardType
    abstract val title: String
    abstract val description: String
    abstract val defaultSize: DashboardCardSize
    abstract val availableSizes: Set<DashboardCardSize>

    /**
     * A built-in card of the app (transactions, transfers, messages, ...).
     */
    data class DashboardStandardCard(
        override val id: DashboardCardId,
        override val type: DashboardCardType,
        override val title: String,
        override val description: String,
        override val defaultSize: DashboardCardSize,
        override val availableSizes: Set<DashboardCardSize>
    ) : DashboardCard()

    /**
     * A card whose content is a web page of a linked institution. The bank offers it only LARGE.
     */
    data class DashboardPluginCard(
        override val id: DashboardCardId,
        override val type: DashboardCardType,
        override val title: String,
        override val description: String,
        val enabled: Boolean,
        val initialHeight: Int,
        val icon: String,
        val institutionLinkId: String,
        val cardAction: DashboardPluginCardAction?
    ) : DashboardCard() {
        override val defaultSize: DashboardCardSize = DashboardCardSize.LARGE
        override val availableSizes: Set<DashboardCardSize> = setOf(DashboardCardSize.LARGE)
    }

    /**
     * The ad card the app places among the user's cards when the institution has ads.
     */
    data class DashboardAdCard(
        override val id: DashboardCardId
    ) : DashboardCard() {
        override val type: DashboardCardType = DashboardCardType.AD
        override val title: String = ""
        override val description: String = ""
        override val defaultSize: DashboardCardSize = DashboardCardSize.SMALL
        override val availableSizes: Set<DashboardCardSize> = setOf(DashboardCardSize.SMALL)
    }
}
