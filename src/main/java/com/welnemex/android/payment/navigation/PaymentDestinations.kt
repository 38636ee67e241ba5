/*
 * Declares the navigation identifiers and argument types for a payments flow. Each nested object
 * pairs a destination resource id with action ids from newActionId, and its Parcelable Args
 * carries the values that destination receives. Payments is a graph whose start destination is
 * Routing, which holds actions to the landing, detail, process, enrollment and error screens.
 * EnrollmentProcess is a nested graph that starts at Enrollment and leads to Success or
 * UnableToEnrollError. A Kotlin object's vals are initialized when that object is first accessed,
 * so each newActionId call runs at that point.
 */
package com.welnemex.android.payment.navigation

import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

object PaymentDestinations {
    object Payments {
        val id = R.id.payment_destinations_payments
        /**
         * Reading this value forces the Routing object to initialize, which creates all of
         * Routing's action ids.
         */
        val startDestinationId = Routing.id

        /**
         * These arguments belong to the Payments graph as a whole, separate from the per-screen
         * Args classes below.
         */
        @Parcelize data class Args(val startDestination: PaymentsStartDestination) : Parcelable

        object Routing {
            val id = R.id.payment_destinations_payments_routing
            val toPaymentsLanding = newActionId()
            val toPayeeDetails = newActionId()
            val toPaymentDetails = newActionId()
            val toPaymentProcess = newActionId()
            val toProcessContainer = newActionId()
            val toEnrollment = newActionId()
            val toEnrollOnline = newActionId()
            val toConfigurationError = newActionId()
            val toUnavailableError = newActionId()
            val toPayeeCreation = newActionId()
        }

        object PaymentsLanding {
            val id = R.id.payment_destinations_payments_payee_list
            val toPayeeDetails = newActionId()
            val toPaymentProcess = newActionId()
            val toProcessContainer = newActionId()
            val toPayeeCreation = newActionId()
            val toPaymentDetails = newActionId()
            /**
             * This Args carries no data. Making it a Parcelable object still gives a parameterless
             * destination an Args type like the others.
             */
            @Parcelize object Args : Parcelable
        }

        object PayeeDetails {
            val id = R.id.payment_destinations_payments_payee_details
            val toPaymentDetails = newActionId()
            val toPaymentProcess = newActionId()
            val toEditPayee = newActionId()
            val toSuccess = newActionId()
            @Parcelize data class Args(val payeeId: String) : Parcelable
        }

        /**
         * Only a destination id is declared here, with no actions or Args.
         */
        object DeletePayeeSuccess {
            val id = R.id.payment_destinations_payments_delete_payee_success
        }

        object BillPayProcessContainer {
            val id = R.id.payment_destinations_payments_bill_pay_process_container
            val toPaymentProcess = newActionId()
            val toPayeeDetails = newActionId()
            @Parcelize object Args : Parcelable
        }

        object PaymentDetails {
            val id = R.id.payment_destinations_payments_payment_details
            val toPaymentProcess = newActionId()
            val toAskUsAboutThisPayment = newActionId()
            @Parcelize data class Args(val paymentId: String) : Parcelable
        }

        object PaymentProcess {
            val id = R.id.payment_destinations_payments_payment_process
            val toProcessContainer = newActionId()
            val toPayeeCreation = newActionId()
            /**
             * Both fields default to null, so Args() with no values, a payee only, a payment only,
             * or both are all constructible.
             */
            @Parcelize data class Args(val payeeId: String? = null, val paymentId: String? = null) : Parcelable
        }

        object EditPayee {
            val id = R.id.payment_destinations_payments_edit_payee
            @Parcelize data class Args(val payeeId: String) : Parcelable
        }

        object EnrollOnline {
            val id = R.id.payment_destinations_payments_enroll_online
            @Parcelize object Args : Parcelable
        }

        object ConfigurationError {
            val id = R.id.payment_destinations_payments_configuration_error
            /**
             * Bundles a retry flag with a request string. Both are required, unlike the nullable
             * PaymentProcess args.
             */
            @Parcelize data class Args(val canRetry: Boolean, val request: String) : Parcelable
        }

        object UnavailableError {
            val id = R.id.payment_destinations_payments_unavailable_error
            val close = newActionId()
            @Parcelize object Args : Parcelable
        }

        object EnrollmentProcess {
            val id = R.id.payment_destinations_payments_enrollment_process
            /**
             * Entering EnrollmentProcess lands on Enrollment first.
             */
            val startDestinationId = Enrollment.id

            object Enrollment {
                val id = R.id.payment_destinations_payments_enrollment_process_enrollment
                val toSuccess = newActionId()
                val toUnableToEnrollError = newActionId()
            }
            object Success {
                val id = R.id.payment_destinations_payments_enrollment_process_success
                val toPayments = newActionId()
            }
            object UnableToEnrollError {
                val id = R.id.payment_destinations_payments_enrollment_process_unable_to_enroll_error
                val close = newActionId()
                val toConversation = newActionId()
                /**
                 * The title and message are passed as Ints, not strings.
                 */
                @Parcelize data class Args(val title: Int, val message: Int) : Parcelable
            }

            @Parcelize object Args : Parcelable
        }
    }
}
