/*
 * Shows the confirmation screen of the accept-request flow, where the title reads as a sent
 * payment. The view model is built from the flow's scoped dependencies plus this step's own
 * module. If those dependencies no longer exist, the screen navigates back to the activity
 * overview and never touches the view model. Otherwise it sets the action bar and bottom button,
 * renders every view state the view model emits and forwards its navigation events.
 */
package com.welnemex.zelle.ui.acceptrequest.confirmation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import arrow.generic.coproduct2.fold
import com.welnemex.android.common.ui.BackgroundImageCallbacks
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

class AcceptRequestConfirmationStep :
    Fragment(R.layout.zelle_send_money_confirmation_step),
    ShadowSyntax,
    ZelleActivityCallbacksSyntax {

    /**
     * Created lazily on first access, so the factory and scopedDependencies() only run after
     * onViewCreated has confirmed the scope exists.
     */
    private val viewModel: AcceptRequestConfirmationViewModel by viewModels(
        factoryProducer = {
            stepViewModelFactory(
                scopedDependencies()
                    .plus(acceptRequestConfirmationModule())
            )
        }
    )

    private val views by viewBindings(ZelleSendMoneyConfirmationStepContentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the flow's scoped dependencies, reset to the activity overview
        if (!scopedDependenciesExists(ZelleDestinations.MainFlow.AcceptRequestFlow.id)) {
            findNavController().safeNavigate(
                ZelleDestinations.MainFlow.AcceptRequestFlow.resetToActivityOverview,
                ZelleDestinations.MainFlow.ActivityOverview.Args
            )
            // Returning here skips all setup below, so the view model is never created when the
            // flow's scope is missing.
            return
        }

        setupActionBar()

        setUpBottomButton()

        // Bound to the view lifecycle so renders stop once the view is destroyed, even if the
        // fragment itself survives.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        viewModel.navigation.observeWith(this)
    }

    private fun setupActionBar() {
        renderActionBar(
            ActionBar(
                getString(R.string.zelle_title),
                true
            )
        )
    }

    private fun setUpBottomButton() {
        views.bottomPanel.setupWithNestedScroll(views.nestedScrollView)
        // The done button only notifies the view model; where to go next comes back through its
        // navigation events.
        views.bottomButton.setOnClickListener { viewModel.onDoneButtonClick() }
    }

    private fun render(viewState: AcceptRequestConfirmationViewState) {
        views.run {
            val context = requireContext()
            titleText.setText(R.string.zelle_payment_sent)
            amountText.text = viewState.amountText.provideString(context)
            // The avatar state holds one of two cases: the first gives initials text, the second
            // an image, and fold applies exactly one of them.
            viewState.avatarViewState.fold(
                { avatar.setInitials(it.provideString(context)) },
                { avatar.setImage(it) }
            )
            sentToText.text = viewState.sentToText.provideString(context)
            // Without an enrolled-as value the line is hidden and its text is cleared to null.
            enrolledAsText.isVisible = viewState.enrolledAsText != null
            enrolledAsText.text = viewState.enrolledAsText?.provideString(context)
            hintText.text = viewState.hintText.provideString(context)
            footerText.text = viewState.confirmationText.provideString(context)
        }
    }

    /**
     * Runs on every resume; the host activity must implement BackgroundImageCallbacks or the cast
     * throws ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }
}
