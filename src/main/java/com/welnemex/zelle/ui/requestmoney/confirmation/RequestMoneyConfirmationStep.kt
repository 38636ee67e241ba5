/*
 * Shows the confirmation screen after a money request. The view model is built from the
 * dependencies registered for the request-money flow id plus this step's own module. onViewCreated
 * sets up the action bar and bottom button, then observes the view model's viewState and
 * navigation. Each emitted state is written to the views in full by render, while back and up
 * presses go to the view model.
 */
package com.welnemex.zelle.ui.requestmoney.confirmation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import arrow.generic.coproduct2.fold
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ShadowSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.databinding.ZelleSendMoneyConfirmationStepContentBinding
import com.welnemex.zelle.ui.di.plus

class RequestMoneyConfirmationStep : Fragment(R.layout.zelle_send_money_confirmation_step), ShadowSyntax,
    ZelleActivityCallbacksSyntax, NavigationOverride {

    private val views by viewBindings(ZelleSendMoneyConfirmationStepContentBinding::bind)
    /**
     * The factory combines the flow-level dependencies looked up by RequestMoneyFlow's id with
     * requestMoneyConfirmationModule(), so this step's view model is built from both.
     */
    private val viewModel: RequestMoneyConfirmationViewModel by viewModels {
        stepViewModelFactory(
            scopedDependencies(ZelleDestinations.MainFlow.RequestMoneyFlow.id) + requestMoneyConfirmationModule()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        setUpBottomButton()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so render
        // never writes to bindings of a torn-down view.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        viewModel.navigation.observeWith(this)
    }

    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    /**
     * Both overrides return true whatever the view model does, so the fragment always reports back
     * and up as handled.
     */
    override fun navigateBack(): Boolean = viewModel.onBackClick().let { true }
    override fun navigateUp(): Boolean = viewModel.onUpClick().let { true }

    private fun setupActionBar() {
        val title = getString(R.string.zelle_title)
        renderActionBar(ActionBar(title, true))
    }

    private fun setUpBottomButton() {
        views.bottomPanel.setupWithNestedScroll(views.nestedScrollView)
        views.bottomButton.setOnClickListener { viewModel.onDoneButtonClick() }
    }

    private fun render(state: RequestMoneyConfirmationViewState) {
        val context = requireContext()
        views.titleText.setText(R.string.zelle_request_sent)
        views.amountText.text = state.amountText.provideString(context)
        // Avatar shows either the recipient's initials or an image URL
        state.avatarViewState.fold(
            { views.avatar.setInitials(it.provideString(context)) },
            { views.avatar.setImage(it) },
        )
        // decapitalize lowers only the first character, e.g. "To Alex" becomes "to Alex".
        views.sentToText.text = state.requestToText.provideString(context).decapitalize()
        with(views.enrolledAsText) {
            // A null enrolledAsText both hides the view and clears its text.
            isVisible = state.enrolledAsText != null
            text = state.enrolledAsText?.provideString(context)
        }
        views.hintText.text = state.hintText.provideString(context)
        views.footerText.text = state.confirmationText.provideString(context)
    }
}
