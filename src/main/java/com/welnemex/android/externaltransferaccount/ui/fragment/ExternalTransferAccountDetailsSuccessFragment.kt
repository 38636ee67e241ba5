/*
 * Builds the view model from whichever account id the args hold, then draws its state into one
 * success widget and sends the widget's button taps back. Each id string is wrapped in its own
 * typed id only when present, and the other is passed as null, so the view model can tell the
 * pending case from the verified one. Unlike the create-success screen, the title and button text
 * also come from the state. Navigation flows back from the view model through observeWith, and
 * each onResume resets the toolbar.
 */
package com.welnemex.android.externaltransferaccount.ui.fragment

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
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.widget.onPrimaryButtonClicked
import com.welnemex.android.common.ui.widget.populate
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.ui.databinding.ExternalTransferAccountDetailsSuccessFragmentContentBinding
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsSuccessViewModel
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId

/**
 * Shown after micro-deposits were sent to a pending account, or after a pending account was
 * verified; the args carry exactly one of the two ids.
 */
class ExternalTransferAccountDetailsSuccessFragment(
    val viewModelFactory: () -> ExternalTransferAccountDetailsSuccessViewModel.Factory,
) : Fragment(R.layout.external_transfer_account_details_success_fragment) {

    /**
     * The as? cast followed by !! throws NullPointerException on first access if the args are
     * missing or of another type.
     */
    private val args: ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Success.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Success.Args)!!
    }
    /**
     * An absent id stays null instead of being wrapped. For example, a pending "123" with no
     * verified id gives PendingExternalTransferAccountId("123") and null. Nothing here checks that
     * exactly one id is set.
     */
    private val viewModel: ExternalTransferAccountDetailsSuccessViewModel by viewModels {
        viewModelFactory().create(
            args.pendingExternalTransferAccountId?.let { PendingExternalTransferAccountId(it) },
            args.externalTransferAccountId?.let { ExternalTransferAccountId(it) },
        )
    }
    private val views by viewBindings(ExternalTransferAccountDetailsSuccessFragmentContentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before state arrives, so a tap reaches the view model even while nothing is
        // drawn.
        views.success.onPrimaryButtonClicked { viewModel.onPrimaryButtonClicked() }
        // A null state is skipped and leaves the widget as it was. The viewLifecycleOwner stops
        // updates once the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState?.let {
                // The title and button text are resource ids chosen by the view model. The
                // secondary message is converted to a StringProvider only when present, and null
                // is passed through unchanged.
                views.success.populate(
                    titleRes = it.title,
                    primaryButtonTextRes = it.primaryButton,
                    primaryMessage = it.primaryMessage,
                    secondaryMessage = it.secondaryMessage?.asStringProvider(),
                )
            }
        }
        // Connects the view model's navigation, such as the result of the button tap, to this
        // fragment.
        viewModel.navigation.observeWith(this)
    }

    /**
     * The ToolbarCallbacks cast throws ClassCastException if the host activity does not implement
     * it.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.account),
                navigationIcon = NavigationIcon.UpArrow,
            )
        )
    }
}
