/*
 * Shows one alert's details and forwards the user's actions to a view model built for that alert's
 * id, which it reads from the fragment arguments. Once the view exists, the fragment observes the
 * view model's state and events: it renders text, shows confirmation dialogs, opens deep links and
 * leaves the screen when the alert is missing. The parent fragment decides the layout. Inside a
 * MessageDualPaneFragment, a missing alert is handed to the parent's view model and the toolbar is
 * left alone. Otherwise the back stack is popped and the toolbar and drawer are set in onResume.
 */
package com.welnemex.android.message.view

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator
import com.welnemex.android.message.R
import com.welnemex.android.message.databinding.AlertDetailsFragmentBinding
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewModel
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewModelFactory
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewState

class AlertDetailsFragment(
    factory: AlertDetailsViewModelFactory,
    private val deepLinkNavigator: DeepLinkNavigator
) : Fragment(R.layout.alert_details_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * When evaluated, requireArguments throws if no arguments were set, and the safe cast followed
     * by !! throws if the key is absent or holds a different Parcelable type.
     */
    private val argsHolder = LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? MessageDestinations.AlertDetails.Args)!!
    }
    private val args: MessageDestinations.AlertDetails.Args
        get() = argsHolder.value

    /**
     * Computed on first access; because the view model factory reads it, the arguments must be
     * attached before the view model is first used.
     */
    val alertId: AlertId by lazy { AlertId(args.alertId) }

    /**
     * The factory lambda runs only when no view model exists yet for this fragment, so a retained
     * instance keeps the alert id it was first created with.
     */
    private val viewModel: AlertDetailsViewModel by viewModels { factory.create(alertId) }

    private val views: AlertDetailsFragmentBinding by viewBindings(AlertDetailsFragmentBinding::bind)

    /**
     * The lazy value is null whenever the parent is not a MessageDualPaneFragment, and that null
     * selects single-pane handling in the alert-missing observer and in onResume.
     */
    private val dualPaneViewModel: MessageDualPaneViewModel? by lazy {
        (parentFragment as? MessageDualPaneFragment)?.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null states are skipped, so the views keep whatever they last showed.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState?.let { render(it) }
        }
        viewModel.navigation.observeWith(this)
        viewModel.alertDoesNotExist.observe(viewLifecycleOwner) {
            // With no dual-pane parent the elvis branch runs and this screen is popped instead.
            dualPaneViewModel?.removeDetails() ?: findNavController().popBackStack()
        }
        // The same tag is reused for every dialog, and the callbacks below ignore the tag.
        viewModel.dialogViewState.observe(viewLifecycleOwner) { viewState ->
            renderConfirmationDialog(viewState, DIALOG_TAG)
        }
        viewModel.navigateToDeepLink.observe(viewLifecycleOwner) { deepLink ->
            deepLinkNavigator.navigateToDeeplink(this, deepLink)
        }
        views.also {
            it.actionButton.setOnClickListener {
                viewModel.onButtonClicked()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.message_details, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the delete item as handled; any other item falls through to the
            // default handling.
            R.id.delete -> {
                viewModel.onDeleteClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun render(viewState: AlertDetailsViewState) {
        views.also {
            it.title.text = viewState.title.provideString(requireContext())
            it.date.text = viewState.date
            it.message.text = viewState.message
            // buttonText is a string resource id; when it is null the text becomes null and the
            // line below hides the button with GONE.
            it.actionButton.text = viewState.buttonText?.let { requireContext().getString(it) }
            it.actionButton.visibility = if (viewState.buttonText != null) View.VISIBLE else View.GONE
        }

    }

    /**
     * Dialog results go straight to the view model, which decides the follow-up.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    override fun onResume() {
        super.onResume()
        // In dual-pane mode the toolbar is left to the parent; otherwise the host activity must
        // implement both ToolbarCallbacks and NavigationDrawerCallbacks, or these casts throw.
        if (dualPaneViewModel == null) {
            (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.alert_details),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
            (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Messages)
        }
    }

    companion object {
        private const val DIALOG_TAG = "DIALOG_TAG"
    }
}
