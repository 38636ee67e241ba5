/*
 * Builds the success screen's view model from the pending account id in the navigation args. It
 * then copies the view model's state into one success widget and passes that widget's button taps
 * back to the view model. The fragment keeps no logic of its own: the view model supplies the
 * messages, reacts to the primary button and emits navigation that the fragment observes through
 * observeWith. Because args and viewModel are both lazy, they are first resolved when
 * onViewCreated touches the view model. Each onResume reapplies the toolbar title and up arrow.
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
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.widget.onPrimaryButtonClicked
import com.welnemex.android.common.ui.widget.populate
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.ui.databinding.CreateExternalTransferAccountSuccessFragmentContentBinding
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountSuccessViewModel

/**
 * Shown once a new external account has been added as pending: tells the user the micro-deposits
 * are on their way, and its button opens the pending account's details.
 */
class CreateExternalTransferAccountSuccessFragment(
    val viewModelFactory: () -> CreateExternalTransferAccountSuccessViewModel.Factory,
) : Fragment(R.layout.create_external_transfer_account_success_fragment) {

    /**
     * The as? cast followed by !! throws NullPointerException on first access if the args are
     * missing or of another type.
     */
    private val args: ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.Success.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.Success.Args)!!
    }
    /**
     * The factory producer runs when viewModel is first accessed. Wrapping the raw string in
     * PendingExternalTransferAccountId gives the view model the pending id type rather than the
     * verified one.
     */
    private val viewModel: CreateExternalTransferAccountSuccessViewModel by viewModels {
        viewModelFactory().create(PendingExternalTransferAccountId(args.pendingAccountId))
    }
    private val views by viewBindings(CreateExternalTransferAccountSuccessFragmentContentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before state is observed, so a tap is forwarded even before the messages have
        // loaded.
        views.success.onPrimaryButtonClicked { viewModel.onPrimaryButtonClicked() }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, and a
        // recreated view gets the latest state again.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            // Null until the pending account has loaded.
            viewState?.let {
                // The title is a fixed resource here; only the two messages come from the state.
                views.success.populate(
                    titleRes = R.string.deposits_sent,
                    primaryMessage = it.primaryMessage,
                    secondaryMessage = it.secondaryMessage,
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
                title = StringProvider.stringProviderForResource(R.string.add_external_account),
                navigationIcon = NavigationIcon.UpArrow,
            )
        )
    }
}
