/*
 * Registers the payment card fragments under their PaymentCardDestinations ids;
 * CardAlertsAndProtections is also the target of the app-wide toCardAlertsAndProtections action
 * declared in appNavigation.
 */
package com.welnemex.grip.navigation.dsl

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.grip.cardmanagement.CardDetailsFragment
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsFragment

fun NavGraphBuilder.cardNavigation() {
    fragment<CardDetailsFragment>(PaymentCardDestinations.CardDetails.id)

    fragment<CardAlertsAndProtectionsFragment>(PaymentCardDestinations.CardAlertsAndProtections.id)
}
