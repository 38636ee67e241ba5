/*
 * Decides where the payments flow starts: a Left carries a PaymentsStartDestination screen and a
 * Right carries BillPayLogin. run reads the primary institution, optionally fetches the bill-pay
 * configuration, and returns an enrollment or failure destination unless that configuration shows
 * the user enrolled. Otherwise routeToPayments checks the local bill-pay login flag and, only when
 * needed, the stored payees.
 */
package com.welnemex.android.payment.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.payee.model.isValidToDisplay
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.payment.navigation.PaymentsStartDestination
import com.welnemex.android.payment.network.GetBillPayConfigurationResult
import com.welnemex.android.payment.persistence.BillPayLoginLocalDataSource

class PaymentRoutingUseCase(
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val payeeLocalDataSource: PayeeLocalDataSource,
    private val billPayLoginLocalDataSource: BillPayLoginLocalDataSource,
    private val enrollmentConfigurationUseCase: GetBillPayConfigurationUseCase,
) {
    suspend fun run(params: Params): Either<PaymentsStartDestination, BillPayLogin> {
        val primaryInstitution = requirePrimaryInstitutionUseCase.run()
        val enrollInBillPayEnabled = primaryInstitution.abilities.billPayEnrollment

        // With checkConfiguration false no configuration call is made, enrollmentConfig stays
        // null, and routing goes straight to routeToPayments.
        val enrollmentConfig = if (params.checkConfiguration)
            enrollmentConfigurationUseCase.run(Unit) else null

        // Any result other than Success counts as not enrolled and, below, as needing no SSO.
        val userAlreadyEnrolled = when (enrollmentConfig) {
            is GetBillPayConfigurationResult.Success -> enrollmentConfig.enrolled
            else -> false
        }

        val ssoRequiredPostEnrollment = when (enrollmentConfig) {
            is GetBillPayConfigurationResult.Success -> enrollmentConfig.ssoRequiredPostEnrollment
            else -> false
        }

        // A Success with enrolled true skips this block; every other non-null result returns one
        // of the destinations below.
        if (enrollmentConfig != null && !userAlreadyEnrolled) {
            return when {
                // Error and UserNotFound are matched before the institution's billPayEnrollment
                // ability is consulted, so they win even when enrollment is disabled.
                enrollmentConfig is GetBillPayConfigurationResult.Error ->
                    PaymentsStartDestination.EnrollConfigurationFailure(true).left()

                enrollmentConfig is GetBillPayConfigurationResult.UserNotFound ->
                    PaymentsStartDestination.EnrollConfigurationFailure(false).left()

                // Example: Success with enrolled false and ssoRequiredPostEnrollment true gives
                // EnrollInPaymentsOnline when billPayEnrollment is on, and
                // PaymentsUnavailableError when it is off.
                enrollInBillPayEnabled && !userAlreadyEnrolled && !ssoRequiredPostEnrollment ->
                    PaymentsStartDestination.EnrollInPayments.left()

                enrollInBillPayEnabled && !userAlreadyEnrolled && ssoRequiredPostEnrollment ->
                    PaymentsStartDestination.EnrollInPaymentsOnline.left()

                else -> PaymentsStartDestination.PaymentsUnavailableError.left()
            }
        }
        return routeToPayments(
            primaryInstitution = primaryInstitution,
            startDestination = params.startDestination
        )
    }

    private suspend fun routeToPayments(
        primaryInstitution: PrimaryInstitution,
        startDestination: PaymentsStartDestination,
    ): Either<PaymentsStartDestination, BillPayLogin> {
        val payeeCreationEnabled = primaryInstitution.abilities.payeeCreation
        // True only when the institution keeps separate bill-pay accounts and the local flag says
        // bill pay has not yet been logged into.
        val needToLogInForAuth = primaryInstitution.abilities.separateBillPayAccounts
            && !billPayLoginLocalDataSource.hasLoggedIntoBillPay

        // Check to see if we need to navigate to payments landing screen first.
        val hasSelectableAccount = !payeeCreationEnabled
            && startDestination == PaymentsStartDestination.AddPayeeProcess
            && !hasAtLeastOnePayee(primaryInstitution = primaryInstitution)

        // A pending bill-pay login wins over every destination, so BillPayLogin is returned even
        // for AddPayeeProcess.
        return when {
            needToLogInForAuth -> BillPayLogin.right()
            hasSelectableAccount -> PaymentsStartDestination.PaymentsLanding.left()
            else -> startDestination.left()
        }
    }

    private suspend fun hasAtLeastOnePayee(primaryInstitution: PrimaryInstitution): Boolean {
        val payees = payeeLocalDataSource.readPayees()

        // Only payees passing isValidToDisplay under the institution's P2P and pay-an-individual
        // abilities count; an empty list gives false.
        return payees.any {
            it.isValidToDisplay(
                p2pEnabled = primaryInstitution.abilities.p2pEnabled,
                individualEnabled = primaryInstitution.abilities.payAnIndividualBillPay,
            )
        }
    }

    data class Params(val startDestination: PaymentsStartDestination, val checkConfiguration: Boolean = true)
}
