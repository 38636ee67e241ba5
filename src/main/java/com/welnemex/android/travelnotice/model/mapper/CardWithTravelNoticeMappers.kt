/*
 * Splits a list of cards whose travel notice may be absent into two typed lists, one for cards
 * carrying a notice and one for cards without. Each list function filters first and then converts
 * each item with its single-card function.
 */
package com.welnemex.android.travelnotice.model.mapper

import com.welnemex.android.travelnotice.model.CardWithOptionalTravelNotice
import com.welnemex.android.travelnotice.model.CardWithTravelNotice
import com.welnemex.android.travelnotice.model.CardWithoutTravelNotice

fun List<CardWithOptionalTravelNotice>.toCardsWithTravelNotice(): List<CardWithTravelNotice> =
    filter { it.travelNotice != null }.map { it.toCardWithTravelNotice() }

/**
 * Throws if travelNotice is null; the list version avoids this by filtering such cards out first.
 */
fun CardWithOptionalTravelNotice.toCardWithTravelNotice(): CardWithTravelNotice =
    CardWithTravelNotice(card, associatedAccounts, travelNotice!!, status)


fun List<CardWithOptionalTravelNotice>.toCardsWithoutTravelNotice(): List<CardWithoutTravelNotice> =
    filter { it.travelNotice == null }.map { it.toCardWithoutTravelNotice() }

fun CardWithOptionalTravelNotice.toCardWithoutTravelNotice(): CardWithoutTravelNotice =
    CardWithoutTravelNotice(card, associatedAccounts)
