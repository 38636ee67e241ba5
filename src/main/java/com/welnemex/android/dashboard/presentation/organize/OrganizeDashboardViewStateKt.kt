/*
 * Lists the available cards that are not already on the dashboard, matching them by card id.
 */
@file:JvmName("OrganizeDashboardViewStateKt")

package com.welnemex.android.dashboard.presentation.organize

import com.welnemex.android.dashboard.model.DashboardCard

fun OrganizeDashboardViewState.availableCardsToAdd(): List<DashboardCard> {
    val visibleCardsIds = cards.map { it.card.id }
    // The result keeps the order of allAvailableCards, and an empty cards list returns every
    // available card.
    return allAvailableCards.filter { card ->
        !(visibleCardsIds.contains(card.id))
    }
}
