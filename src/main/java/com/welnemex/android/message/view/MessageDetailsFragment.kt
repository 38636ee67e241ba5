/*
 * Shows one message's title, date and HTML body, either as a standalone destination or as the
 * detail pane inside MessageDualPaneFragment. The message id comes from the parcelable navigation
 * args and keys the view model built by the injected factory. The view model's view state, dialog
 * state and not-found events drive the UI. Menu clicks and confirmation dialog callbacks are
 * forwarded to the view model, which answers through dialogState. Toolbar and drawer are touched
 * only when there is no dual-pane parent.
 */
package com.welnemex.android.message.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.darkmode.DarkModeDetector
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.message.R
import com.welnemex.android.message.databinding.MessageDetailsFragmentBinding
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewModel
import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewModelFactory
import okhttp3.OkHttpClient

class MessageDetailsFragment(
    factory: MessageDetailsViewModelFactory,
    private val baseUrl: String,
    private val okHttpClient: OkHttpClient,
    private val darkModeDetector: DarkModeDetector
) : Fragment(R.layout.message_details_fragment),
    ViewStateConfirmationDialogFragment.Callbacks {
    private val args: MessageDestinations.MessageDetails.Args by parcelableArgs()
    /**
     * Lazy, so the arguments are read on first use rather than at construction. The view model
     * factory below reads this id the first time viewModel is accessed.
     */
    val messageId by lazy { MessageId(args.messageId) }
    /**
     * viewModels scopes the instance to this fragment, so factory.create runs once and the same
     * view model survives configuration changes.
     */
    private val viewModel: MessageDetailsViewModel by viewModels { factory.create(messageId) }
    private val views by viewBindings(MessageDetailsFragmentBinding::bind)

    /**
     * This is the parent Fragment's ViewModel when running in a 2-pane configuration.
     */
    private val dualPaneViewModel: MessageDualPaneViewModel? by lazy {
        (parentFragment as? MessageDualPaneFragment)?.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called, and the
        // delete item never appears.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.html.apply {
            // The HTML view is initialized before the observers below are registered, so setHtml
            // is never called on an uninitialized view.
            initialize(baseUrl, okHttpClient, darkModeDetector)
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe
            views.apply {
                title.text = state.title
                date.text = state.date
                html.setHtml(state.html)
            }
        }
        // renderConfirmationDialog always uses the single TAG_CONFIRMATION tag, so only this one
        // confirmation dialog is managed here.
        viewModel.dialogState.observe(viewLifecycleOwner) { state ->
            renderConfirmationDialog(state, TAG_CONFIRMATION)
        }
        viewModel.messageNotFound.observe(viewLifecycleOwner) {
            // In the dual-pane layout, the parent's view model drops this detail pane. Only the
            // standalone case pops the back stack.
            if (dualPaneViewModel != null) {
                // remove the detail fragment since the message isn't available
                dualPaneViewModel?.removeDetails()
            } else {
                // remove this fragment since the message isn't available
                findNavController().popBackStack()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.message_details, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the delete item is handled here. Any other item falls through to the default
        // handling.
        if (item.itemId == R.id.delete) {
            viewModel.onDeleteClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // In the dual-pane layout the parent owns the toolbar. Otherwise the host activity must
        // implement both ToolbarCallbacks and NavigationDrawerCallbacks, or these casts throw
        // ClassCastException.
        if (dualPaneViewModel == null) {
            // update the toolbar & drawer only if we're not part of the dual pane display.
            (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    StringProvider.stringProviderForResource(R.string.message_details),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
            (requireActivity() as NavigationDrawerCallbacks)
                .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Messages)
        }
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // The tag is ignored because this fragment shows only the one confirmation dialog.
        viewModel.onDialogButtonClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        // Cancelling the dialog is reported separately from button clicks, so the view model can
        // clear its dialog state without acting.
        viewModel.onDialogCancelled()
    }

    companion object {
        private const val TAG_CONFIRMATION = "CONFIRMATION"
    }
}
