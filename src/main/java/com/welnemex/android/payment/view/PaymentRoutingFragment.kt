/*
 * Hosts payment routing: the fragment reads its start destination from its arguments and builds a
 * PaymentRoutingViewModel from it. Once the view exists, it observes the view model's navigation
 * and hooks the configuration-error listener to initiateRouting. It also sets a payments toolbar
 * with an up arrow.
 */
package com.welnemex.android.payment.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.payment.R
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.presentation.PaymentRoutingViewModel
import com.welnemex.android.payment.presentation.PaymentRoutingViewModelFactory

internal class PaymentRoutingFragment(
    factory: PaymentRoutingViewModelFactory
) : Fragment(R.layout.fragment_payment_routing) {

    /**
     * Fails with a NullPointerException when the bundle entry is missing or is not a
     * Payments.Args.
     */
    private val args: PaymentDestinations.Payments.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? PaymentDestinations.Payments.Args)!!
    }
    /**
     * The args are read only when the view model is first created, so the arguments must be set
     * before that first access.
     */
    private val viewModel: PaymentRoutingViewModel by viewModels {
        factory.create(args.startDestination)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigation.observeWith(this)

        onPaymentConfigurationErrorListener("PaymentRoutingFragment.Configuration.Error.Request", viewModel::initiateRouting)

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.payments),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
    }
}
