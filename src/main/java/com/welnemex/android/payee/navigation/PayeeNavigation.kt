/*
 * Registers the payee creation flow as a nested navigation graph whose ids all come from
 * PayeeDestinations. The flow starts on type selection, which leads either to payee info or to
 * high-risk authorization. Payee info leads to high-risk authorization or to success, and success
 * leads out to the payments screen of another feature.
 */
package com.welnemex.android.payee.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.common.ui.view.SuccessFragment
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragment
import com.welnemex.android.payee.view.PayeeCreationPayeeInfoFragment
import com.welnemex.android.payee.view.typeselection.PayeeCreationTypeSelectionFragment
import com.welnemex.android.payment.navigation.PaymentDestinations

fun NavGraphBuilder.payeeNavigation() {
    navigation(
        id = PayeeDestinations.CreatePayeeProcess.id,
        startDestination = PayeeDestinations.CreatePayeeProcess.startingDestinationId,
    ) {
        fragment<PayeeCreationTypeSelectionFragment>(
            id = PayeeDestinations.CreatePayeeProcess.PayeeTypeSelection.id,
        ) {
            defaultAction(
                id = PayeeDestinations.CreatePayeeProcess.PayeeTypeSelection.toPayeeInfo,
                to = PayeeDestinations.CreatePayeeProcess.PayeeInfo.id,
            )
            defaultAction(
                id = PayeeDestinations.CreatePayeeProcess.PayeeTypeSelection.toHighRisk,
                to = PayeeDestinations.CreatePayeeProcess.HighRiskAuthorization.id,
            )
        }

        // Declared without actions, so this graph gives high-risk authorization no outgoing route
        // of its own.
        fragment<HighRiskAuthorizationFragment>(
            id = PayeeDestinations.CreatePayeeProcess.HighRiskAuthorization.id,
        )

        fragment<PayeeCreationPayeeInfoFragment>(
            id = PayeeDestinations.CreatePayeeProcess.PayeeInfo.id,
        ) {
            defaultAction(
                id = PayeeDestinations.CreatePayeeProcess.PayeeInfo.toHighRisk,
                to = PayeeDestinations.CreatePayeeProcess.HighRiskAuthorization.id,
            )

            // Pops back up to and including the type selection on success
            defaultAction(
                id = PayeeDestinations.CreatePayeeProcess.PayeeInfo.toSuccess,
                to = PayeeDestinations.CreatePayeeProcess.Success.id,
                popUpTo = PayeeDestinations.CreatePayeeProcess.PayeeTypeSelection.id to true,
            )
        }

        fragment<SuccessFragment>(
            id = PayeeDestinations.CreatePayeeProcess.Success.id,
        ) {
            defaultAction(
                id = PayeeDestinations.CreatePayeeProcess.Success.toPayments,
                to = PaymentDestinations.Payments.id,
            )
        }
    }
}
