/*
 * Shows and edits the settings of every account under one institution, with a view model built
 * from the institution id in the navigation arguments. A list controller receives view-model
 * method references and supplies the RecyclerView adapter, so row interactions go straight to the
 * view model. Each view state emission is pushed into the controller and then drawn as progress
 * dialogs, confirmation dialogs, loading versus content visibility and the options menu. Whether a
 * SettingsDualPaneFragment is the parent decides how saving, post-delete navigation and the
 * toolbar behave. Dialog results come back through the confirmation dialog callbacks and are
 * routed by tag.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.renderSuccessSnackbar
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentInstitutionAccountSettingsBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.account.InstitutionAccountController
import com.welnemex.android.settings.presentation.account.InstitutionAccountSettingsViewModel
import com.welnemex.android.settings.presentation.account.InstitutionAccountSettingsViewModelFactory
import com.welnemex.android.settings.presentation.account.InstitutionAccountSettingsViewState

class InstitutionAccountSettingsFragment(val factory: InstitutionAccountSettingsViewModelFactory) :
    Fragment(R.layout.fragment_institution_account_settings),
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Null whenever the parent is not a SettingsDualPaneFragment, and that null serves as the
     * single-pane signal throughout; the parent is looked up on first access and then cached.
     */
    private val dualPaneViewModel: SettingsDualPaneViewModel? by lazy {
        (parentFragment as? SettingsDualPaneFragment)?.viewModel
    }

    /**
     * Throws if the arguments bundle is missing (requireArguments) or if the stored parcelable is
     * not InstitutionAccountSettings.Args (the !! after the safe cast), so a screen opened without
     * these args fails on first access.
     */
    private val argsHolder =
        LazyValueHolder {
            (
                requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
                    as? SettingsDestinations.InstitutionAccountSettings.Args
            )!!
        }
    val args: SettingsDestinations.InstitutionAccountSettings.Args by argsHolder

    /**
     * First access reads args, so viewModel creation depends on the arguments being present.
     */
    val institutionId: InstitutionId by lazy { InstitutionId(args.institutionId) }
    /**
     * The factory is called only when the fragment's ViewModelStore has no instance yet; later
     * accesses, including after a configuration change, reuse that instance.
     */
    val viewModel:
        InstitutionAccountSettingsViewModel by viewModels {
        factory.create(institutionId)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each callback is bound to the current viewModel instance, so the list rows never hold
        // state of their own and only report events.
        val controller =
            InstitutionAccountController(
                viewModel::onRenameAccount,
                viewModel::onShowInAppToggled,
                viewModel::onShowBalanceAndActivityToggled,
                viewModel::onLowFundsAlertToggled,
                viewModel::onLowFundsThresholdUpdated,
                viewModel::onManageAlertsClicked,
                viewModel::onDocumentsClicked,
                viewModel::onDocumentsLinkClicked,
                viewModel::onOverdraftProtectionLinkClicked,
                viewModel::onRunningBalanceToggled,
                viewModel::onAddExternalAccountClicked,
            )
        val binding = FragmentInstitutionAccountSettingsBinding.bind(view)
        binding.accountSettingsList.layoutManager = LinearLayoutManager(requireContext())
        binding.accountSettingsList.adapter = controller.adapter
        binding.cancel.setOnClickListener {
            viewModel.onCancelClicked()
        }
        binding.save.setOnClickListener {
            // The view model is told whether the screen sits in a dual pane, derived from
            // dualPaneViewModel being non-null.
            viewModel.onSaveClicked(isDualPane = dualPaneViewModel != null)
        }
        viewModel.navigation.observeWith(this)
        viewModel.toast.observe(viewLifecycleOwner) { toast ->
            Toast.makeText(requireContext(), toast?.provideString(requireContext()).orEmpty(), Toast.LENGTH_SHORT).show()
        }
        // The navigation below runs on every emission, even when the message is null; only the
        // snackbar depends on it.
        viewModel.deleteInstitutionSuccessMessage.observe(viewLifecycleOwner) { message ->
            message?.let {
                renderSuccessSnackbar(binding.root, message.provideString(requireContext()))
            }
            // In dual pane mode show the user profile detail, otherwise leave this screen
            dualPaneViewModel?.let { dualPaneViewModel ->
                dualPaneViewModel.detailItem.value =
                    (viewModel.viewState.value.institutionLevelAccountSettings
                        ?.takeIf { it.requireUserProfile })?.let {
                            SettingsDualPaneDetail.AggUserProfile
                        } ?: SettingsDualPaneDetail.CoreUserProfile
            } ?: findNavController().popBackStack()
        }
        // Controller data is updated before the dialogs and visibility are rendered, so the list
        // reflects the same state the dialogs describe.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            controller.accountSettings = viewState.accountSettings.orEmpty()
            controller.institutionLevelAccountSettings =
                viewState.institutionLevelAccountSettings
            controller.alertManagementState = viewState.accountAlertManagementStates

            // The plural quantity is the account count, with 0 when accountSettings is null, so
            // three accounts pick the quantity-3 form; takeIf passes null whenever
            // showSavingAccounts is false.
            renderProgressDialog(
                StringProvider.stringProviderForQuantityResource(
                    R.plurals.updating_account_ellipses,
                    viewState.accountSettings?.size ?: 0,
                ).takeIf { viewState.showSavingAccounts },
                TAG_ACCOUNT_PROGRESS,
            )

            renderProgressDialog(
                StringProvider.stringProviderForResource(R.string.loading_ellipses)
                    .takeIf { viewState.showLoadingLink },
                TAG_LINK_PROGRESS,
            )

            renderProgressDialog(
                StringProvider
                    .stringProviderForResource(R.string.removing_ellipses)
                    .takeIf { viewState.showDeleteInstitutionProgress },
                TAG_REMOVING_INSTITUTION,
            )

            // Each dialog has its own tag, which onDialogClicked uses to send the click to the
            // matching handler.
            renderConfirmationDialog(viewState.deleteInstitutionFailureDialog, TAG_DELETE_INSTITUTION_FAILURE)
            renderConfirmationDialog(viewState.errorDialog, TAG_DIALOG)
            renderConfirmationDialog(viewState.deleteInstitutionDialog, TAG_DELETE_INSTITUTION)

            render(binding, viewState)
            // The remove option appears only for loaded, non-primary institutions; null settings
            // give false, so no menu is shown while loading.
            setHasOptionsMenu(
                viewState.institutionLevelAccountSettings?.let {
                    !it.isPrimaryInstitution
                } ?: false,
            )
        }
    }

    /**
     * Every tag goes to the same handler, so cancelling any dialog is treated alike.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    override fun onDialogClicked(
        type: DialogButton,
        tag: String?,
    ) {
        // Tags not listed here are ignored, including the progress dialog tags.
        when (tag) {
            TAG_DIALOG -> {
                viewModel.onDialogButtonClicked()
            }

            TAG_DELETE_INSTITUTION_FAILURE -> {
                viewModel.onDeleteFailureDialogClicked()
            }

            // This is the only dialog that forwards the pressed button, since the deletion choice
            // depends on it.
            TAG_DELETE_INSTITUTION -> {
                viewModel.onDeleteInstitutionDialogClicked(type)
            }
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.account_settings_menu, menu)
    }

    /**
     * Consumes the remove item by starting the deletion flow; other items fall back to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.remove_institution) {
            viewModel.onDeleteInstitutionClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onResume() {
        super.onResume()
        // The toolbar is configured here only in single pane; the activity casts throw if the host
        // does not implement these callback interfaces.
        if (dualPaneViewModel == null) {
            (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.account_settings),
                    navigationIcon = NavigationIcon.UpArrow,
                ),
            )
        }
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
        // Runs on every resume, including the first one after onViewCreated.
        viewModel.updateForResume()
    }

    /**
     * Shows the spinner until both accountSettings and institutionLevelAccountSettings are
     * non-null; if either is missing, content stays hidden.
     */
    private fun render(
        binding: FragmentInstitutionAccountSettingsBinding,
        viewState: InstitutionAccountSettingsViewState,
    ) {
        if (viewState.accountSettings == null || viewState.institutionLevelAccountSettings == null) {
            binding.contentGroup.visibility = View.GONE
            binding.loading.visibility = View.VISIBLE
        } else {
            binding.loading.visibility = View.GONE
            binding.contentGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Fixed tags let repeated renders address the same dialog fragment and let the dialog
     * callbacks be told apart.
     */
    companion object {
        private const val TAG_ACCOUNT_PROGRESS = "TAG_ACCOUNT_PROGRESS"
        private const val TAG_LINK_PROGRESS = "TAG_LINK_PROGRESS"
        private const val TAG_DIALOG = "TAG_DIALOG"
        private const val TAG_DELETE_INSTITUTION = "TAG_DELETE_INSTITUTION"
        private const val TAG_REMOVING_INSTITUTION = "TAG_REMOVING_INSTITUTION"
        private const val TAG_DELETE_INSTITUTION_FAILURE = "TAG_DELETE_INSTITUTION_FAILURE"
    }
}
