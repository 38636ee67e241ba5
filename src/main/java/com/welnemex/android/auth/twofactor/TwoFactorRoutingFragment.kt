/*
 * Screen that builds its routing view model from parcelable arguments and, once the view exists,
 * passes that view model's navigation stream to observeWith with this fragment as the owner.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.presentation.TwoFactorRoutingViewModel
import com.welnemex.android.common.navigation.LazyValueHolder

/**
 * Hosts [TwoFactorRoutingViewModel] and follows the navigation it emits.
 */
internal class TwoFactorRoutingFragment : Fragment(R.layout.two_factor_routing_fragment) {

    /**
     * Read lazily from the arguments bundle; a missing bundle, key or wrong type throws on first
     * access.
     */
    val args: TwoFactorDestinations.TwoFactorRoutingScreen.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? TwoFactorDestinations.TwoFactorRoutingScreen.Args)!!
    }

    /**
     * Creating the view model reads args, so arguments must be set before first use.
     */
    val viewModel: TwoFactorRoutingViewModel by viewModels { TwoFactorRoutingViewModel.Factory().create(args) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.navigation.observeWith(this)
    }
}
