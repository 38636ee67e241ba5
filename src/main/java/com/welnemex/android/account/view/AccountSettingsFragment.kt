/*
 * Shows and edits the settings of one account. The view model is built from the account id in the
 * navigation arguments. Clicks, toggles and low-funds threshold edits go to the view model, and
 * the screen is redrawn from its LiveData streams for view state, dialogs, a success toast and
 * navigation. render shows a spinner until both account-level and institution-level settings are
 * present, then hands each section to a helper that also sets that section's visibility. onResume
 * sets up the toolbar, background and navigation drawer through the host activity, then asks the
 * view model to refresh.
 */
package com.welnemex.android.account.view

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.R
import com.welnemex.android.account.databinding.RootAccountSettingsBinding
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.presentation.settings.AccountSettingsManageAlertsViewState
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModel
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory
import com.welnemex.android.account.presentation.settings.AccountSettingsViewState
import com.welnemex.android.account.settings.model.AccountAlertFeature
import com.welnemex.android.account.settings.model.AccountDocumentsStatus
import com.welnemex.android.account.settings.model.AccountSettings
import com.welnemex.android.account.settings.model.InstitutionLevelAccountSettings
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import androidx.fragment.app.Fragment

/**
 * The view model factory comes in through the constructor rather than a no-argument constructor,
 * so whatever recreates this fragment must be able to supply that factory.
 */
class AccountSettingsFragment(
    viewModelFactory: AccountSettingsViewModelFactory
) : Fragment(R.layout.account_settings),
    ViewStateConfirmationDialogFragment.Callbacks {

    // Navigation arguments are stored as a parcelable in the fragment's arguments bundle
    val args: AccountDestinations.AccountSettings.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? AccountDestinations.AccountSettings.Args)!!
    }
    /**
     * Scoped to this fragment and created lazily. The first access reads args, and the !! throws
     * if the bundle has no Args parcelable under that key or it has a different type.
     */
    val viewModel: AccountSettingsViewModel by viewModels {
        viewModelFactory.create(AccountId(args.accountId))
    }

    private val views by viewBindings(RootAccountSettingsBinding::bind)

    /**
     * Each text change sends the raw, unparsed text to the view model. renderAlertConfiguration
     * also writes state text into this same input, so text coming from state can reach this
     * listener as well.
     */
    private val lowFundsThresholdTextListener: (Editable) -> Unit =
        { viewModel.onLowFundsThresholdUpdated(it.toString()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Added each time the view is created, because a recreated view has a new input that has
        // no listener yet.
        views.lowFundsThreshold.input.addAfterTextChangedListener(lowFundsThresholdTextListener)

        views.save.setOnClickListener { viewModel.onSaveClicked() }
        views.cancel.setOnClickListener { viewModel.onCancelClicked() }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again for a recreated view.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        // Both dialog renderers run on every dialog state, so one emission can show, update or
        // remove the progress dialog and the error dialog together. The tags keep the two apart.
        viewModel.dialogState.observe(viewLifecycleOwner) { state ->
            renderProgressDialog(state.progressMessage, TAG_PROGRESS)
            renderConfirmationDialog(state.errorDialog, TAG_ERROR)
        }

        // Quantity 1 selects the singular form of the plural resource.
        viewModel.showSuccessToast.observe(viewLifecycleOwner) {
            Toast.makeText(
                requireContext(),
                resources.getQuantityString(
                    R.plurals.account_updated_successfully,
                    1
                ),
                Toast.LENGTH_SHORT
            ).show()
        }

        viewModel.navigation.observeWith(this)
    }

    /**
     * Both settings objects must be non-null before any section is drawn. For example, account
     * settings that are loaded while institution settings are still null keep the spinner showing
     * and the content hidden.
     */
    private fun render(viewState: AccountSettingsViewState) {
        val content = viewState.accountSettings
        val institution = viewState.institutionLevelAccountSettings
        if (content != null && institution != null) {
            renderAccountDetails(views, content)
            renderShowInApp(views, content)
            renderShowBalanceAndActivity(views, content)
            renderAlertConfiguration(views, content, viewState.alertManagement)
            renderDocumentsEnrollmentText(views, content)
            renderDocumentsLink(views, content)
            renderOverdraftProtectionLink(views, content)
            renderFooter(views, institution)
            // The spinner is hidden only after every section has been rendered, so the content
            // group is never shown half-filled.
            views.loading.visibility = View.GONE
            views.contentGroup.visibility = View.VISIBLE
        } else {
            views.contentGroup.visibility = View.GONE
            views.loading.visibility = View.VISIBLE
        }
    }

    /**
     * The account number is masked before display, and the rename button appears only when the
     * settings allow renaming.
     */
    private fun renderAccountDetails(binding: RootAccountSettingsBinding, viewState: AccountSettings) {
        binding.details.render(
            name = viewState.accountName,
            numbers = AccountFormatting.maskAccountNumber(viewState.accountNumber),
            showRenameButton = viewState.canRenameAccount
        ) {
            viewModel.onRenameAccountClicked()
        }
    }

    private fun renderShowInApp(binding: RootAccountSettingsBinding, viewState: AccountSettings) {
        binding.showInApp.render(
            labelProvider = StringProvider.stringProviderForResource(R.string.show_in_app),
            toggled = viewState.showAccountInApp,
            enabled = true
        ) {
            viewModel.onShowInAppToggled()
        }
    }

    private fun renderShowBalanceAndActivity(
        binding: RootAccountSettingsBinding,
        viewState: AccountSettings
    ) {
        // This toggle can only be changed while the account is shown in the app. If
        // showAccountInApp is false, it is drawn with its current value but disabled.
        binding.showBalanceAndActivity.render(
            labelProvider = StringProvider.stringProviderForResource(R.string.show_balance_activity),
            toggled = viewState.showAccountBalanceAndActivity,
            enabled = viewState.showAccountInApp
        ) {
            viewModel.onShowBalanceAndActivityToggled()
        }
    }

    private fun renderAlertConfiguration(
        binding: RootAccountSettingsBinding,
        contentViewState: AccountSettings,
        manageAlertsViewState: AccountSettingsManageAlertsViewState?
    ) {
        // Exactly one alert UI is visible at a time: the low-funds toggle with its threshold, or
        // the manage-alerts row, or nothing.
        when (val alertFeature = contentViewState.alertFeature) {
            is AccountAlertFeature.LowFundsAlert -> {
                binding.lowFundsToggle.render(
                    labelProvider = StringProvider.stringProviderForResource(R.string.low_balance_alert),
                    toggled = alertFeature.lowFundsAlertEnabled,
                    enabled = contentViewState.showAccountInApp,
                ) {
                    viewModel.onLowFundsAlertToggled()
                }

                // Writing state into the field moves the cursor to the end, so a redraw while the
                // user is typing does not leave the cursor at the start.
                binding.lowFundsThreshold.input
                    .setTextIfChangedAndSetCursorAtEnd(alertFeature.lowFundsAlertThreshold)

                // Like the other toggles, the threshold input is disabled while the account is
                // hidden from the app.
                binding.lowFundsThreshold.root.isEnabled = contentViewState.showAccountInApp

                binding.alertManagement.root.visibility = View.GONE
                binding.lowFundsToggle.root.visibility = View.VISIBLE
                // The threshold input is visible only while the alert is on. If
                // lowFundsAlertEnabled is false, the input is gone even if it still holds a value.
                binding.lowFundsThreshold.root.visibility =
                    if (alertFeature.lowFundsAlertEnabled) View.VISIBLE else View.GONE

            }
            is AccountAlertFeature.AlertManagement -> {
                // With the alert-management feature but no manage-alerts state yet, all three
                // alert views are hidden rather than showing an empty row.
                if (manageAlertsViewState == null) {
                    binding.alertManagement.root.visibility = View.GONE
                    binding.lowFundsToggle.root.visibility = View.GONE
                    binding.lowFundsThreshold.root.visibility = View.GONE
                } else {
                    // Progress display and the caption come from the separate manage-alerts state,
                    // not from the account settings.
                    binding.alertManagement.render(
                        enabled = manageAlertsViewState.isEnabled,
                        showingProgress = manageAlertsViewState.isShowingProgress,
                        captionProvider = manageAlertsViewState.labelProvider
                    ) {
                        viewModel.onManageAlertsClicked()
                    }

                    binding.alertManagement.root.visibility = View.VISIBLE
                    binding.lowFundsToggle.root.visibility = View.GONE
                    binding.lowFundsThreshold.root.visibility = View.GONE
                }
            }
        }
    }

    private fun renderDocumentsEnrollmentText(
        binding: RootAccountSettingsBinding,
        viewState: AccountSettings
    ) {
        // NotAvailable hides the section. Every other status shows it. Enrolled and NotEnrolled
        // supply their own text and button label, and any other status gets an empty label and an
        // empty button text.
        when (val status = viewState.documentsStatus) {
            AccountDocumentsStatus.NotAvailable -> {
                // Make sure we don't show the documents enrollment section
                binding.documentsEnrollment.root.visibility = View.GONE
            }
            else -> {
                // We should show the documents enrollment section
                binding.documentsEnrollment.render(
                    labelText = when (status) {
                        is AccountDocumentsStatus.Enrolled -> status.text
                        is AccountDocumentsStatus.NotEnrolled -> status.text
                        else -> ""
                    },
                    buttonProvider = when (status) {
                        is AccountDocumentsStatus.Enrolled -> StringProvider.stringProviderForResource(R.string.enrolled)
                        is AccountDocumentsStatus.NotEnrolled -> StringProvider.stringProviderForResource(R.string.enroll)
                        else -> "".asStringProvider()
                    },
                ) { viewModel.onDocumentsClicked() }

                binding.documentsEnrollment.root.visibility = View.VISIBLE
            }
        }
    }

    private fun renderDocumentsLink(
        binding: RootAccountSettingsBinding,
        viewState: AccountSettings
    ) {
        // A null documents link hides the section. A non-null one shows its text with a fixed
        // advanced-settings button.
        viewState.documentsLink?.let { documentsLink ->
            // We should show the documents advanced settings link section
            binding.documentsLink.render(
                labelText = documentsLink.text,
                buttonProvider = StringProvider.stringProviderForResource(R.string.advanced_settings)
            ) { viewModel.onDocumentsLinkClicked() }

            binding.documentsLink.root.visibility = View.VISIBLE
        } ?: run {
            // Make sure we don't show the documents advanced settings link section
            binding.documentsLink.root.visibility = View.GONE
        }
    }

    private fun renderOverdraftProtectionLink(
        binding: RootAccountSettingsBinding,
        viewState: AccountSettings
    ) {
        // A null overdraft link hides the section. Otherwise the link title is the label and the
        // button text is empty.
        viewState.overdraftProtectionLink?.let { overdraftProtectionLink ->
            // We should show the overdraft protection advanced settings link section
            binding.overdraftProtectionLink.render(
                labelText = overdraftProtectionLink.title,
                buttonProvider = "".asStringProvider()
            ) { viewModel.onOverdraftProtectionLinkClicked() }

            binding.overdraftProtectionLink.root.visibility = View.VISIBLE
        } ?: run {
            // Make sure we don't show the overdraft protection advanced settings link section
            binding.overdraftProtectionLink.root.visibility = View.GONE
        }
    }

    private fun renderFooter(
        binding: RootAccountSettingsBinding,
        viewState: InstitutionLevelAccountSettings
    ) {
        // The footer depends only on the institution-level flag, not on the account. Its message
        // uses the singular plural form.
        if (viewState.addExternalTransferAccountsEnabled) {
            binding.footer.render(
                messageProvider = StringProvider.stringProviderForQuantityResource(R.plurals.add_external_transfer_account_message, 1)
            ) { viewModel.onAddExternalAccountClicked() }

            binding.footer.root.visibility = View.VISIBLE
        } else {
            binding.footer.root.visibility = View.GONE
        }
    }

    /**
     * Every button of every dialog leads to the same view model call. The button type and the tag
     * are ignored.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogButtonClicked()
    }

    /**
     * Cancelling either dialog reports the same event whatever its tag.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    /**
     * Each activity cast throws ClassCastException if the host activity does not implement that
     * callback interface. The toolbar, background and drawer are set on every resume, so they are
     * restored after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.account_settings),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (activity as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Accounts)
        // Runs after the chrome is set up and on every resume, not only the first one.
        viewModel.updateForResume()
    }

    companion object {
        /**
         * Tags passed to the dialog renderers to tell the progress dialog from the error dialog.
         * The same tags come back to onDialogClicked and onDialogCancelled.
         */
        const val TAG_PROGRESS = "PROGRESS"
        const val TAG_ERROR = "ERROR"
    }
}
