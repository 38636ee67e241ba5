/*
 * Turns the fragment's onCardToggled handler into a three-argument function that takes a card id,
 * a card type and an on/off flag.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3 and the trailing Z in the descriptor match the CardId, CardType and Boolean parameters,
 * in that order.
 */
internal class OnCardToggledReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    3,
    fragment,
    DashboardFragment::class.java,
    "onCardToggled",
    "onCardToggled(Lcom/welnemex/android/paymentcard/model/CardId;Lcom/welnemex/android/paymentcard/model/CardType;Z)V",
    0,
), (CardId, CardType, Boolean) -> Any? {
    override fun invoke(
        p1: CardId,
        p2: CardType,
        p3: Boolean,
    ): Any? =
        (receiver as DashboardFragment).onCardToggled(p1, p2, p3)
}
