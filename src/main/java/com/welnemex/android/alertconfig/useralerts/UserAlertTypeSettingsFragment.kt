/*
 * Bottom sheet for loading and editing which channels (email, SMS, push) an alert type uses. The
 * alert id from the arguments drives both the initial settings request and the save call. The view
 * model pushes view states: Content is drawn by render, Loading shows an overlay, and Error or
 * Finished closes the sheet. Each toggle change is forwarded to the view model as it happens,
 * while Save sends the toggles' current checked values. Taps and cancels on the confirmation
 * dialog both just ask the view model to close the dialog.
 */
package com.welnemex.android.alertconfig.useralerts

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.welnemex.android.alertconfig.databinding.FragmentAlertTypeSettingsBinding
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.widget.CallToActionStatefulButton

class UserAlertTypeSettingsFragment(
    private val viewModelFactory: UserAlertTypeSettingsViewModel.Factory
) : BaseBottomSheetDialogFragment(), ViewStateConfirmationDialogFragment.Callbacks {

    private lateinit var views: FragmentAlertTypeSettingsBinding

    /**
     * Arguments are read lazily from the bundle key; the !! throws if the parcelable is missing or
     * is not the expected Args type.
     */
    private val args by LazyValueHolder {
        val parcelable = requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
        (parcelable as? AlertConfigDestinations.UserAlertTypeSettings.Args)!!
    }

    /**
     * viewModels scopes the instance to this fragment, so the factory runs only when no view model
     * exists yet and loaded state survives view recreation.
     */
    val viewModel: UserAlertTypeSettingsViewModel by viewModels { viewModelFactory.create() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        views = FragmentAlertTypeSettingsBinding.inflate(inflater, container, false)
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing through viewLifecycleOwner stops updates once the view is destroyed. Loading
        // only shows the overlay over whatever was last rendered.
        viewModel.alertConfigViewState.observe(viewLifecycleOwner) { viewState ->
            when {
                viewState == UserAlertTypeSettingsViewState.Loading ->
                    views.loadingLayout.visibility = View.VISIBLE
                viewState == UserAlertTypeSettingsViewState.Error -> dismiss()
                viewState is UserAlertTypeSettingsViewState.Content -> render(viewState)
                viewState == UserAlertTypeSettingsViewState.Finished -> dismiss()
            }
        }

        // Requests the settings only when the view model does not already hold loaded content.
        if (viewModel.alertConfigViewState.value !is UserAlertTypeSettingsViewState.Content) {
            viewModel.requestAlertSettings(args.alertId)
        }

        // Setting isChecked in render also fires these listeners whenever the value actually
        // changes, so rendered state is echoed back to the view model.
        views.emailChannelToggle.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onUpdateEmailChannelToggle(isChecked)
        }
        views.smsChannelToggle.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onUpdateSmsChannelToggle(isChecked)
        }
        views.pushChannelToggle.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onUpdatePushChannelToggle(isChecked)
        }
        // The checked states sent here are read from the switches themselves, not from the last
        // rendered state.
        views.saveButton.setOnClickListener {
            viewModel.update(args.alertId,
                views.emailChannelToggle.isChecked,
                views.pushChannelToggle.isChecked,
                views.smsChannelToggle.isChecked)
        }
    }

    private fun render(viewState: UserAlertTypeSettingsViewState.Content) {
        // The dialog is rendered on every Content update. Turning off isCancelable while saving
        // stops the sheet from being dismissed in the middle of a save.
        renderConfirmationDialog(viewState.dialog, DIALOG_TAG)
        isCancelable = !viewState.saving
        views.alertTypeName.text = viewState.name
        views.alertTypeDescription.text = viewState.description
        setTextAndVisibility(views.email, viewState.email)
        setTextAndVisibility(views.phoneNumber, viewState.phoneNumber)

        views.emailChannelToggle.isEnabled = viewState.emailChannelToggleEnabled
        views.emailChannelToggle.isChecked = viewState.emailChannelToggleChecked
        views.smsChannelToggle.isEnabled = viewState.smsChannelToggleEnabled
        views.smsChannelToggle.isChecked = viewState.smsChannelToggleChecked
        views.pushChannelToggle.isEnabled = viewState.pushChannelToggleEnabled
        views.pushChannelToggle.isChecked = viewState.pushChannelToggleChecked

        // Any Content render hides the loading overlay, including the first one after a request.
        views.saveButton.state = if (viewState.saving) CallToActionStatefulButton.State.PROGRESS else CallToActionStatefulButton.State.NORMAL
        views.loadingLayout.visibility = View.GONE
    }

    /**
     * Null or blank text hides the view, so for example a missing phone number removes that line.
     */
    private fun setTextAndVisibility(textView: TextView, text: String?) {
        textView.text = text
        textView.isVisible = !text.isNullOrBlank()
    }

    /**
     * The button type and tag are ignored, so every button closes the dialog in the same way.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.closeDialog()
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.closeDialog()
    }

    private companion object {
        private const val DIALOG_TAG = "DIALOG"
    }
}
