/*
 * Builds the payments section of the app's navigation graph as a nested graph under the payments
 * id, registering fragment and dialog destinations and the actions each may fire. Control enters
 * at the graph's start destination and fans out through the routing fragment's actions to landing,
 * payee, payment, process, enrollment and error screens. Enrollment steps sit in their own nested
 * graph. Some actions target ids registered outside this function (payee creation, conversations,
 * message details), so the enclosing graph must contain them. Two private helpers hold the landing
 * and payee-details action sets.
 */
package com.welnemex.grip.navigation.dsl

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation

import com.welnemex.android.common.ui.navigation.closeAction
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.common.ui.view.SuccessFragment
import com.welnemex.android.conversations.navigation.WelnemexMobileConversationsDestinations
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.payee.navigation.PayeeDestinations
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.view.PayeeDetailsFragment
import com.welnemex.android.payment.view.PaymentConfigurationErrorDialog
import com.welnemex.android.payment.view.PaymentDetailFragment
import com.welnemex.android.payment.view.PaymentRoutingFragment
import com.welnemex.android.payment.view.PaymentsEnrollOnlineFragment
import com.welnemex.android.payment.view.PaymentsEnrollmentFragment
import com.welnemex.android.payment.view.PaymentsLandingFragment
import com.welnemex.android.payment.view.PaymentsUnableToEnrollDialog
import com.welnemex.android.payment.view.PaymentsUnavailableDialog
import com.welnemex.grip.fragment.BillPayProcessContainerFragment
import com.welnemex.grip.payment.EditPayeeFragment
import com.welnemex.grip.payment.process.PaymentProcessFragment

/**
 * isTablet is read in one place only: choosing which conversation-details id the unable-to-enroll
 * dialog navigates to.
 */
fun NavGraphBuilder.paymentNavigation(
    isTablet: Boolean,
) {
    // The nested graph's startDestination must name a destination declared inside this block.
    navigation(
        id = PaymentDestinations.Payments.id,
        startDestination = PaymentDestinations.Payments.startDestinationId,
    ) {

        // Routing has an action toward each main screen. Every content target passes Routing's id
        // paired with true as the third argument, while the configuration-error and
        // unavailable-error actions pair it with false.
        fragment<PaymentRoutingFragment>(PaymentDestinations.Payments.Routing.id) {
            defaultAction(
                PaymentDestinations.Payments.Routing.toPaymentsLanding,
                PaymentDestinations.Payments.PaymentsLanding.id,
                PaymentDestinations.Payments.Routing.id to true,
            )
            defaultAction(
                PaymentDestinations.Payments.Routing.toPayeeDetails,
                PaymentDestinations.Payments.PayeeDetails.id,
                PaymentDestinations.Payments.Routing.id to true,
            )
            defaultAction(
                PaymentDestinations.Payments.Routing.toPaymentDetails,
                PaymentDestinations.Payments.PaymentDetails.id,
                PaymentDestinations.Payments.Routing.id to true,
            )
            defaultAction(
                PaymentDestinations.Payments.Routing.toPaymentProcess,
                PaymentDestinations.Payments.PaymentProcess.id,
                PaymentDestinations.Payments.Routing.id to true,
            )
            defaultAction(
                PaymentDestinations.Payments.Routing.toProcessContainer,
                PaymentDestinations.Payments.BillPayProcessContainer.id,
                PaymentDestinations.Payments.Routing.id to true,
            )
            defaultAction(
                PaymentDestinations.Payments.Routing.toEnrollment,
                PaymentDestinations.Payments.EnrollmentProcess.id,
                PaymentDestinations.Payments.Routing.id to true,
            )
            defaultAction(
                PaymentDestinations.Payments.Routing.toEnrollOnline,
                PaymentDestinations.Payments.EnrollOnline.id,
                PaymentDestinations.Payments.Routing.id to true,
            )
            // This action and the one below differ from the other routing actions only in the
            // false flag, so change them together if the error dialogs' stacking is reworked.
            defaultAction(
                PaymentDestinations.Payments.Routing.toConfigurationError,
                PaymentDestinations.Payments.ConfigurationError.id,
                PaymentDestinations.Payments.Routing.id to false,
            )
            defaultAction(
                PaymentDestinations.Payments.Routing.toUnavailableError,
                PaymentDestinations.Payments.UnavailableError.id,
                PaymentDestinations.Payments.Routing.id to false,
            )
            // The payee-creation id belongs to the payee module and is not registered in this
            // function, so this action resolves only if the enclosing graph declares it.
            defaultAction(
                PaymentDestinations.Payments.Routing.toPayeeCreation,
                PayeeDestinations.CreatePayeeProcess.id,
                PaymentDestinations.Payments.Routing.id to true,
            )
        }

        fragment<PaymentsLandingFragment>(PaymentDestinations.Payments.PaymentsLanding.id) {
            // The landing screen's five actions come from payeeListActions at the end of this
            // file.
            payeeListActions()
        }

        fragment<PayeeDetailsFragment>(PaymentDestinations.Payments.PayeeDetails.id) {
            payeeDetailsActions()
        }

        // Reached from payee details after a delete and has no actions of its own. SuccessFragment
        // is also registered under another id in the enrollment graph, so actions are configured
        // per id, not per class.
        fragment<SuccessFragment>(PaymentDestinations.Payments.DeletePayeeSuccess.id)

        fragment<BillPayProcessContainerFragment>(PaymentDestinations.Payments.BillPayProcessContainer.id) {
            defaultAction(
                PaymentDestinations.Payments.BillPayProcessContainer.toPaymentProcess,
                PaymentDestinations.Payments.PaymentProcess.id,
                PaymentDestinations.Payments.BillPayProcessContainer.id to true,
            )
            // Unlike toPaymentProcess, which pairs the container's own id, this action pairs the
            // whole payments graph id with true.
            defaultAction(
                PaymentDestinations.Payments.BillPayProcessContainer.toPayeeDetails,
                PaymentDestinations.Payments.PayeeDetails.id,
                PaymentDestinations.Payments.id to true,
            )
        }
        fragment<PaymentDetailFragment>(PaymentDestinations.Payments.PaymentDetails.id) {
            // Payment details calls defaultAction with only two arguments, so no id and flag pair
            // is passed.
            defaultAction(
                PaymentDestinations.Payments.PaymentDetails.toPaymentProcess,
                PaymentDestinations.Payments.PaymentProcess.id,
            )

            // The ask-us dialog id comes from the conversations module and must exist in the
            // enclosing graph.
            defaultAction(
                PaymentDestinations.Payments.PaymentDetails.toAskUsAboutThisPayment,
                WelnemexMobileConversationsDestinations.AskUsAboutThisNounDialog.id,
            )
        }

        // Has no actions; it is reached only through payee details' toEditPayee.
        fragment<EditPayeeFragment>(PaymentDestinations.Payments.EditPayee.id)

        fragment<PaymentProcessFragment>(PaymentDestinations.Payments.PaymentProcess.id) {
            // Process and container each hold an action to the other, so the flow can move back
            // and forth between them.
            defaultAction(
                PaymentDestinations.Payments.PaymentProcess.toProcessContainer,
                PaymentDestinations.Payments.BillPayProcessContainer.id,
            )
            defaultAction(
                PaymentDestinations.Payments.PaymentProcess.toPayeeCreation,
                PayeeDestinations.CreatePayeeProcess.id,
            )
        }

        // Routing's toEnrollment targets this graph's id rather than a screen, so entry always
        // goes through this graph's startDestinationId.
        navigation(
            id = PaymentDestinations.Payments.EnrollmentProcess.id,
            startDestination = PaymentDestinations.Payments.EnrollmentProcess.startDestinationId,
        ) {
            fragment<PaymentsEnrollmentFragment>(PaymentDestinations.Payments.EnrollmentProcess.Enrollment.id) {
                defaultAction(
                    PaymentDestinations.Payments.EnrollmentProcess.Enrollment.toSuccess,
                    PaymentDestinations.Payments.EnrollmentProcess.Success.id
                )
                defaultAction(
                    PaymentDestinations.Payments.EnrollmentProcess.Enrollment.toUnableToEnrollError,
                    PaymentDestinations.Payments.EnrollmentProcess.UnableToEnrollError.id,
                )
            }
            fragment<SuccessFragment>(PaymentDestinations.Payments.EnrollmentProcess.Success.id) {
                // Finishing enrollment targets the outer payments graph id itself and pairs that
                // same id with true.
                defaultAction(
                    PaymentDestinations.Payments.EnrollmentProcess.Success.toPayments,
                    PaymentDestinations.Payments.id,
                    PaymentDestinations.Payments.id to true
                )
            }
            // dialog<> registers a DialogFragment destination rather than a full-screen fragment.
            dialog<PaymentsUnableToEnrollDialog>(PaymentDestinations.Payments.EnrollmentProcess.UnableToEnrollError.id) {
                // The target id depends on isTablet, giving different conversation-details
                // destinations on tablets and phones.
                defaultAction(
                    PaymentDestinations.Payments.EnrollmentProcess.UnableToEnrollError.toConversation,
                    MessageDestinations.ConversationDetails.id(isTablet)
                )
                // Closing the error passes the Enrollment screen id with true, unlike the success
                // path, which passes the outer graph id.
                closeAction(
                    PaymentDestinations.Payments.EnrollmentProcess.UnableToEnrollError.close,
                    PaymentDestinations.Payments.EnrollmentProcess.Enrollment.id,
                    true
                )
            }
        }
        // Enroll-online and the configuration-error dialog declare no actions; within this
        // function they are reached only from Routing.
        fragment<PaymentsEnrollOnlineFragment>(PaymentDestinations.Payments.EnrollOnline.id)
        dialog<PaymentConfigurationErrorDialog>(PaymentDestinations.Payments.ConfigurationError.id)
        dialog<PaymentsUnavailableDialog>(PaymentDestinations.Payments.UnavailableError.id) {
            // Closing the unavailable dialog passes Routing's id with true, although Routing
            // opened this dialog with false.
            closeAction(
                PaymentDestinations.Payments.UnavailableError.close,
                PaymentDestinations.Payments.Routing.id,
                true
            )
        }
    }
}

/**
 * Attaches the landing screen's actions. As an extension on FragmentNavigatorDestinationBuilder it
 * can only be applied inside a fragment<> block, and it is used once here. None of its actions
 * passes an id and flag pair.
 */
private fun FragmentNavigatorDestinationBuilder.payeeListActions() {
    defaultAction(
        PaymentDestinations.Payments.PaymentsLanding.toPayeeDetails,
        PaymentDestinations.Payments.PayeeDetails.id
    )
    defaultAction(
        PaymentDestinations.Payments.PaymentsLanding.toPaymentProcess,
        PaymentDestinations.Payments.PaymentProcess.id
    )
    defaultAction(
        PaymentDestinations.Payments.PaymentsLanding.toProcessContainer,
        PaymentDestinations.Payments.BillPayProcessContainer.id
    )
    defaultAction(
        PaymentDestinations.Payments.PaymentsLanding.toPayeeCreation,
        PayeeDestinations.CreatePayeeProcess.id
    )
    defaultAction(
        PaymentDestinations.Payments.PaymentsLanding.toPaymentDetails,
        PaymentDestinations.Payments.PaymentDetails.id
    )
}

/**
 * Attaches payee details' actions, used once, from the PayeeDetails fragment block.
 */
private fun FragmentNavigatorDestinationBuilder.payeeDetailsActions() {
    defaultAction(
        PaymentDestinations.Payments.PayeeDetails.toPaymentDetails,
        PaymentDestinations.Payments.PaymentDetails.id
    )
    defaultAction(
        PaymentDestinations.Payments.PayeeDetails.toPaymentProcess,
        PaymentDestinations.Payments.PaymentProcess.id
    )
    defaultAction(
        PaymentDestinations.Payments.PayeeDetails.toEditPayee,
        PaymentDestinations.Payments.EditPayee.id
    )
    // This is the only payee-details action with a third argument: it pairs the landing id with
    // false before showing the delete-success screen.
    defaultAction(
        PaymentDestinations.Payments.PayeeDetails.toSuccess,
        PaymentDestinations.Payments.DeletePayeeSuccess.id,
        PaymentDestinations.Payments.PaymentsLanding.id to false
    )
}
