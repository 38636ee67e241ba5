/*
 * Shows the payment-sent confirmation screen of the send money flow. On view creation it first
 * checks that the flow's scoped dependencies still exist. If they don't, it navigates to the
 * flow's reset destination and stops. Otherwise it sets up the action bar and bottom button and
 * observes the view model's state and navigation. The view model is built from the flow's scoped
 * dependencies plus a confirmation module, and is only accessed after that check passes. Back, up
 * and the done button are all handed to the view model.
 */
package com.welnemex.zelle.ui.sendmoney.confirmation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import arrow.generic.coproduct2.fold
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ShadowSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.common.viewmodels.scopedDependenciesExists
import com.welnemex.zelle.ui.databinding.ZelleSendMoneyConfirmationStepContentBinding
import com.welnemex.zelle.ui.di.plus

/**
 * Payment Sent
 */
internal class SendMoneyConfirmationStep :
    Fragment(R.layout.zelle_send_money_confirmation_step),
    ZelleActivityCallbacksSyntax,
    NavigationOverride,
    ShadowSyntax {

    private val views: ZelleSendMoneyConfirmationStepContentBinding by viewBindings(ZelleSendMoneyConfirmationStepContentBinding::bind)
    /**
     * The factory runs lazily on first access, which onViewCreated reaches only once the flow's
     * dependency scope is known to exist.
     */
    private val viewModel: SendMoneyConfirmationViewModel by viewModels {
        stepViewModelFactory(
            scopedDependencies(ZelleDestinations.MainFlow.SendMoneyFlow.id).plus(
                sendMoneyConfirmationModule()
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The send money flow's dependencies are gone (e.g. after process death), so restart the flow
        if (!scopedDependenciesExists(ZelleDestinations.MainFlow.SendMoneyFlow.id)) {
            findNavController().safeNavigate(
                ZelleDestinations.MainFlow.SendMoneyFlow.reset,
                ZelleDestinations.MainFlow.SendMoneyFlow.Args()
            )
            // Returning here skips every step below, so the view model and its factory are never
            // touched while the scope is missing.
            return
        }
        setupActionBar()
        setUpBottomButton()
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
    }

    /**
     * Runs on every return to the foreground, so the background is reapplied each time; the cast
     * requires the host activity to implement BackgroundImageCallbacks, otherwise it throws
     * ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    /**
     * Always returns true after passing the event to the view model, reporting the back press as
     * consumed.
     */
    override fun navigateBack(): Boolean {
        viewModel.onBackClick()
        return true
    }

    override fun navigateUp(): Boolean {
        viewModel.onUpClick()
        return true
    }

    private fun setupActionBar() = renderActionBar(ActionBar(getString(R.string.zelle_title), true))

    private fun setUpBottomButton() {
        views.bottomPanel.setupWithNestedScroll(views.nestedScrollView)
        views.bottomButton.setOnClickListener { viewModel.onDoneButtonClick() }
    }

    private fun render(state: SendMoneyConfirmationViewState) {
        val context = requireContext()
        views.apply {
            titleText.setText(R.string.zelle_payment_sent)
            amountText.text = state.amountText.provideString(context)
            // The first lambda handles the initials case, resolving text with the context; the
            // second sets an image directly.
            state.avatarViewState.fold(
                { avatar.setInitials(it.provideString(context)) },
                { avatar.setImage(it) }
            )
            sentToText.text = state.sentToText.provideString(context)
            // A null enrolledAsText hides the view and clears its text; any non-null value shows
            // it with the resolved string.
            enrolledAsText.isVisible = state.enrolledAsText != null
            enrolledAsText.text = state.enrolledAsText?.provideString(context)
            hintText.text = state.hintText.provideString(context)
            footerText.text = state.confirmationText.provideString(context)
        }
    }
}
