/*
 * Screen for entering an email, country code and phone number for Authy enrollment, where the view
 * model owns all state. In onViewCreated, text watchers and click listeners send each edit and tap
 * to the view model. The view state LiveData then calls render, which writes the fields, button
 * state, hint visibility and confirmation dialog back from that state. Dialog button and cancel
 * events come back through the ViewStateConfirmationDialogFragment callbacks and are passed on to
 * the view model, so the fragment itself keeps no input state.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.auth.R
import com.welnemex.android.auth.databinding.TwoFactorAuthyEnrollmentFragmentBinding
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyEnrollmentViewState
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.widget.TextDrawable

class TwoFactorAuthyEnrollmentFragment(
  factory: TwoFactorAuthyEnrollmentViewModel.Factory
) : Fragment(R.layout.two_factor_authy_enrollment_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * The delegate is lazy and scoped to this fragment, so factory.create() runs only when no view
     * model is stored yet.
     */
    val viewModel: TwoFactorAuthyEnrollmentViewModel by viewModels { factory.create() }
    val views by viewBindings(TwoFactorAuthyEnrollmentFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.header.setOnNavigateUpListener(viewModel::onUpClicked)
        views.emailEditText.addAfterTextChangedListenerWithString { viewModel.onEmailUpdated(it) }
        views.countryCodeInput.addAfterTextChangedListenerWithString { viewModel.onCountryCodeUpdated(it) }
        // Draws the plus string as a fixed prefix in the country code field, using the primary
        // body text color, the x_large text size and 18dp converted to pixels.
        val drawable = TextDrawable(getString(R.string.plus),
          requireContext().getColorIntFromAttr(R.attr.body_text_primary_color),
          resources.getDimensionPixelSize(R.dimen.x_large_text_size).toFloat(),
          ViewUtil.dipToPixels(context, 18f).toInt(),
          false, false, "sans-serif-light")
        views.countryCodeInput.setCompoundDrawables(drawable, null, null, null)
        views.phoneNumber.addAfterTextChangedListenerWithString { viewModel.onPhoneNumberUpdated(it) }
        views.nextButton.setOnClickListener { viewModel.onNextClicked() }
        views.needHelpButton.setOnClickListener { viewModel.onNeedHelpClicked() }
        viewModel.navigation.observeWith(this)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so render
        // never touches bindings of a destroyed view.
        viewModel.viewState.observe(viewLifecycleOwner) {
            render(it)
        }
    }

    private fun render(viewState: TwoFactorAuthyEnrollmentViewState) {
        with(views) {
            // The text watchers also receive text written here, so a field's edits round-trip
            // through the view model until the state text matches what the field shows.
            emailEditText.setTextIfChanged(viewState.email)
            countryCodeInput.setTextIfChanged(viewState.countryCode)
            // The display form of the number can differ in length from what was typed, so the
            // cursor is moved to the end after rewriting it.
            phoneNumber.setTextIfChangedAndSetCursorAtEnd(viewState.displayPhoneNumber)
            nextButton.isEnabled = viewState.isNextEnabled
            countryCodeTextView.isVisible = viewState.shouldShowUsCanadaText
            // Only the second element of the dialog pair is rendered, under the
            // CONFIRMATION_DIALOG tag; a null dialog passes null.
            this@TwoFactorAuthyEnrollmentFragment.renderConfirmationDialog(
              viewState.dialog?.second, CONFIRMATION_DIALOG)
        }
    }

    /**
     * The tag is not checked because this fragment shows dialogs under the one CONFIRMATION_DIALOG
     * tag only.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    companion object {
        const val CONFIRMATION_DIALOG = "authyEnrollmentConfirmationDialog"
    }
}
