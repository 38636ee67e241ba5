/*
 * Shows a bottom sheet for one account's alert type, where each delivery channel (email, SMS,
 * push) is switched on or off and then saved. The account and alert ids come from the fragment
 * arguments and are sent to the view model, whose state drives the sheet. Loading shows a spinner,
 * Content fills the views, and Error or Finished closes the sheet. Toggle changes are reported to
 * the view model as they happen. Save sends the toggles' current states, and any confirmation
 * dialog is closed through the view model.
 */
package com.welnemex.android.alertconfig.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.databinding.FragmentAlertTypeSettingsBinding
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.alertconfig.presentation.AccountAlertTypeSettingsViewModel
import com.welnemex.android.alertconfig.presentation.AccountAlertTypeSettingsViewState
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.widget.CallToActionStatefulButton

class AccountAlertTypeSettingsFragment(
    private val viewModelFactory: AccountAlertTypeSettingsViewModel.Factory,
) : BaseBottomSheetDialogFragment(), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * The `!!` after a safe cast throws if the arguments lack this key or hold another Parcelable
     * type.
     */
    private val args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? AlertConfigDestinations.AccountAlertTypeSettings.Args)!!
    }
    val viewModel by viewModels<AccountAlertTypeSettingsViewModel> { viewModelFactory.create() }

    private lateinit var views: FragmentAlertTypeSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentAlertTypeSettingsBinding.inflate(inflater, container, false)
        .also { views = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the request, so the first state the request produces
        // is rendered.
        viewModel.alertConfigViewState.observe(viewLifecycleOwner) {
            when (it) {
                AccountAlertTypeSettingsViewState.Loading -> views.loadingLayout.visibility = View.VISIBLE
                AccountAlertTypeSettingsViewState.Error -> dismiss()
                is AccountAlertTypeSettingsViewState.Content -> render(it)
                AccountAlertTypeSettingsViewState.Finished -> dismiss()
            }
        }
        viewModel.requestAlertSettings(AccountId(args.accountId), args.alertId)
        // CompoundButton calls this listener for programmatic changes too, so the `isChecked`
        // assignments in render also reach the view model whenever they change a toggle.
        views.emailChannelToggle.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onUpdateEmailChannelToggle(isChecked)
        }
        views.smsChannelToggle.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onUpdateSmsChannelToggle(isChecked)
        }
        views.pushChannelToggle.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onUpdatePushChannelToggle(isChecked)
        }
        views.saveButton.setOnClickListener {
            // The flags are read straight from the toggles in the order email, push, SMS, not in
            // the order the toggles are listed above.
            viewModel.update(
                AccountId(args.accountId),
                args.alertId,
                views.emailChannelToggle.isChecked,
                views.pushChannelToggle.isChecked,
                views.smsChannelToggle.isChecked,
            )
        }
    }

    private fun render(viewState: AccountAlertTypeSettingsViewState.Content) = viewState.run {
        renderConfirmationDialog(viewState.dialog, DIALOG_TAG)
        // The sheet cannot be dismissed while a save is running; for example, a Content state with
        // saving true makes it non-cancelable and shows the progress button.
        isCancelable = !saving
        views.alertTypeName.text = name
        views.alertTypeDescription.text = description
        views.email.setTextAndVisibility(email)
        views.phoneNumber.setTextAndVisibility(phoneNumber)
        views.emailChannelToggle.isEnabled = emailChannelToggleEnabled
        views.emailChannelToggle.isChecked = emailChannelToggleChecked
        views.smsChannelToggle.isEnabled = smsChannelToggleEnabled
        views.smsChannelToggle.isChecked = smsChannelToggleChecked
        views.pushChannelToggle.isEnabled = pushChannelToggleEnabled
        views.pushChannelToggle.isChecked = pushChannelToggleChecked
        views.saveButton.state = if (saving) {
            CallToActionStatefulButton.State.PROGRESS
        } else {
            CallToActionStatefulButton.State.NORMAL
        }
        // The spinner is hidden only here, so it stays visible until the first Content state
        // arrives.
        views.loadingLayout.visibility = View.GONE
    }

    // Hides the view when the text is null or blank
    private fun TextView.setTextAndVisibility(str: String?) {
        text = str
        isVisible = !str.isNullOrBlank()
    }

    /**
     * Every button and a cancel both go to closeDialog, so the view model clears the dialog from
     * its state no matter which tag or button it was.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.closeDialog()
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.closeDialog()
    }

    private companion object {
        @Deprecated("")
        private const val DIALOG_TAG = "DIALOG"
    }
}
