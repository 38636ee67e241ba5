/*
 * Maps each payment screen class to a lambda that builds that fragment or dialog, passing in a
 * view-model factory where the screen needs one. The factories are held as functions and are
 * called only inside these lambdas, so none is made until its screen is built. Each build calls
 * the function again. The map is read through the FeatureFragmentFactory contract, so a screen
 * class with no entry here gets no builder from this factory.
 */
package com.welnemex.android.payment

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.payment.presentation.PaymentRoutingViewModelFactory
import com.welnemex.android.payment.presentation.PaymentsEnrollmentViewModel
import com.welnemex.android.payment.presentation.PaymentsUnableToEnrollViewModel
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewModelFactory
import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewModelFactory
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailViewModel
import com.welnemex.android.payment.view.PayeeDetailsFragment
import com.welnemex.android.payment.view.PayeeFilterDialogFragment
import com.welnemex.android.payment.view.PaymentConfigurationErrorDialog
import com.welnemex.android.payment.view.PaymentDetailFragment
import com.welnemex.android.payment.view.PaymentRoutingFragment
import com.welnemex.android.payment.view.PaymentsEnrollmentFragment
import com.welnemex.android.payment.view.PaymentsLandingFragment
import com.welnemex.android.payment.view.PaymentsUnableToEnrollDialog

/**
 * Each function parameter is called in exactly one lambda below, once for every instance of that
 * screen built.
 */
class PaymentFragmentFactory(
    val paymentRoutingViewModelFactory: () -> PaymentRoutingViewModelFactory,
    val payeeDetailsViewModelFactory: () -> PayeeDetailsViewModelFactory,
    val paymentsLandingViewModelFactory: () -> PaymentsLandingViewModelFactory,
    val paymentDetailFragmentFactory: () -> PaymentDetailViewModel.Factory,
    val paymentUnableToEnrollViewModelFactory: () -> PaymentsUnableToEnrollViewModel.Factory,
    val paymentEnrollmentViewModelFactory: () -> PaymentsEnrollmentViewModel.Factory
) : FeatureFragmentFactory {
    /**
     * The getter builds a new list on every read. The pairs hold lambdas, so reading the list
     * builds no fragments.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>>
        get() = listOf(
            PaymentRoutingFragment::class.java to {
                PaymentRoutingFragment(paymentRoutingViewModelFactory.invoke())
            },
            PayeeDetailsFragment::class.java to {
                PayeeDetailsFragment(payeeDetailsViewModelFactory.invoke())
            },
            PaymentsLandingFragment::class.java to {
                PaymentsLandingFragment(paymentsLandingViewModelFactory.invoke())
            },
            PaymentDetailFragment::class.java to {
                PaymentDetailFragment(paymentDetailFragmentFactory.invoke())
            },
            PaymentsUnableToEnrollDialog::class.java to {
                // The unable-to-enroll dialog goes through the same map as the fragments and gets
                // its factory the same way.
                PaymentsUnableToEnrollDialog(paymentUnableToEnrollViewModelFactory.invoke())
            },
            PaymentsEnrollmentFragment::class.java to {
                PaymentsEnrollmentFragment(paymentEnrollmentViewModelFactory.invoke())
            },
            PaymentConfigurationErrorDialog::class.java to {
                // This dialog and the filter dialog below take no constructor arguments, so they
                // use nothing passed to this factory.
                PaymentConfigurationErrorDialog()
            },
            PayeeFilterDialogFragment::class.java to {
                PayeeFilterDialogFragment()
            }
        )
}
