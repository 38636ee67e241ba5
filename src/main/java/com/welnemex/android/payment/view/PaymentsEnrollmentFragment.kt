/*
 * Runs the payments enrollment screen: the enroll button asks the view model to enroll, and the
 * fragment turns what the view model exposes into UI and navigation. The view state drives the
 * button's progress indicator and an error confirmation dialog, whose button and cancel callbacks
 * go back to the view model. Separate observed events lead either to a success screen, whose
 * primary button opens payments at the add-payee flow, or to a shared error screen with a title
 * and message for the failure. Each resume reapplies the toolbar and background through interfaces
 * the host activity must implement.
 */
package com.welnemex.android.payment.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.SuccessNavigation
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.SuccessViewStyling
import com.welnemex.android.common.navigation.toBundle
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.payment.R
import com.welnemex.android.payment.databinding.FragmentPaymentsEnrollmentBinding
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.navigation.PaymentsStartDestination
import com.welnemex.android.payment.presentation.PaymentsEnrollmentViewModel

/**
 * The view model factory comes in through the constructor, so the system can only recreate this
 * fragment through a FragmentFactory that supplies it.
 */
class PaymentsEnrollmentFragment(
    paymentEnrollmentViewModelFactory: PaymentsEnrollmentViewModel.Factory,
) : Fragment(R.layout.fragment_payments_enrollment),
        ViewStateConfirmationDialogFragment.Callbacks {
    private val views by viewBindings(FragmentPaymentsEnrollmentBinding::bind)
    /**
     * The lambda provides the ViewModelProvider factory and runs lazily, the first time viewModel
     * is accessed.
     */
    private val viewModel by viewModels<PaymentsEnrollmentViewModel> { paymentEnrollmentViewModelFactory.create() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // attach again to the new view after recreation.
        viewModel.viewState.observe(viewLifecycleOwner) {
            views.enroll.showProgress(it.loading)
            renderConfirmationDialog(
                it.billPayErrorDialog,
                BILL_PAY_ERROR_DIALOG
            )
        }

        views.enroll.setOnButtonClickListener {
            viewModel.enroll()
        }

        viewModel.successfulEnrollment.observe(viewLifecycleOwner) {
            // The primary navigation carries a bundle that starts the payments graph at
            // AddPayeeProcess, so the success screen's add-a-payee button leads straight into that
            // flow.
            findNavController().safeNavigate(
                PaymentDestinations.Payments.EnrollmentProcess.Enrollment.toSuccess,
                CommonDestinations.Success.Args(
                    configuration = SuccessViewConfiguration(
                        title = getString(R.string.congratulations),
                        primaryButtonText = getString(R.string.add_a_payee),
                        primaryMessage = getString(R.string.you_successfully_enrolled_in_payments),
                    ),
                    primaryNavigation = SuccessNavigation.Destination(
                        actionId = PaymentDestinations.Payments.EnrollmentProcess.Success.toPayments,
                        bundle = PaymentDestinations.Payments.Args(startDestination = PaymentsStartDestination.AddPayeeProcess).toBundle()
                    ),
                    styling = SuccessViewStyling(
                        screenTitle = getString(R.string.payments),
                        headerImage = R.drawable.graphic_generic_confirmation,
                        headerColor = R.attr.body_text_completed_color,
                        headerIcon = R.drawable.icon_check_24dp,
                        headerIconColor = R.attr.body_text_completed_color,
                        headerIconBackgroundColor = R.attr.primary_content_background_color,
                    ),
                ),
            )
        }

        viewModel.showFailedEnrollment.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(
                PaymentDestinations.Payments.EnrollmentProcess.Enrollment.toUnableToEnrollError,
                PaymentDestinations.Payments.EnrollmentProcess.UnableToEnrollError.Args(
                    title = R.string.we_re_sorry,
                    message = R.string.payments_unable_to_enroll_message,
                ),
            )
        }

        // Uses the same error destination as a failed enrollment; only the title and message
        // resources differ.
        viewModel.showNoEligibleAccounts.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(
                PaymentDestinations.Payments.EnrollmentProcess.Enrollment.toUnableToEnrollError,
                PaymentDestinations.Payments.EnrollmentProcess.UnableToEnrollError.Args(
                    title = R.string.no_eligible_accounts,
                    message = R.string.no_eligible_accounts_message,
                ),
            )
        }
    }

    /**
     * Both dialog callbacks ignore the tag, so any dialog that reports to this fragment is
     * forwarded to the view model whichever dialog it came from.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    override fun onDialogClicked(
        type: DialogButton,
        tag: String?,
    ) {
        viewModel.onDialogClicked(type)
    }

    /**
     * Runs on every resume, so coming back from the success or error screens restores this
     * screen's toolbar and background. The casts throw ClassCastException if the host activity
     * lacks either interface.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).run {
            toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.payments),
                    navigationIcon = NavigationIcon.UpArrow,
                ),
            )
        }
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    companion object {
        /**
         * This tag is passed to renderConfirmationDialog, but the dialog callbacks above never
         * check it.
         */
        const val BILL_PAY_ERROR_DIALOG = "bill_pay_error_dialog"
    }
}
