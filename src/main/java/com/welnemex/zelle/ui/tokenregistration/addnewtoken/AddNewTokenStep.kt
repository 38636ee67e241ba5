/*
 * Screen where the user types a new token and submits it. Each edit is passed to
 * AddNewTokenViewModel, whose viewState sets the input text and the send button's enabled state.
 * The button and the keyboard's Done action both submit through one gate that checks that enabled
 * state. Navigation events from the view model are observed here. The view model's dependencies
 * come from the Kodein graph passed in, combined with a token registration module and an
 * add-new-token module.
 */
package com.welnemex.zelle.ui.tokenregistration.addnewtoken

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.EditTextSyntax
import com.welnemex.zelle.ui.common.extensions.ViewSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.databinding.ZelleAddNewTokenStepContentBinding
import com.welnemex.zelle.ui.di.plus
import com.welnemex.zelle.ui.tokenregistration.tokenRegistrationModule
import org.kodein.di.Kodein

class AddNewTokenStep(val kodeinGraph: Kodein) : Fragment(R.layout.zelle_add_new_token_step), EditTextSyntax, ViewSyntax, ZelleActivityCallbacksSyntax {

    /**
     * The token registration module is built from a savedStateHandle scoped to the
     * TokenRegistrationFlow id, so dependencies are shared at flow level, not just for this
     * screen.
     */
    private val viewModel: AddNewTokenViewModel by viewModels {
        stepViewModelFactory(
            scopedDependencies(ZelleDestinations.MainFlow.TokenRegistrationFlow.id) { savedStateHandle ->
                kodeinGraph + tokenRegistrationModule(savedStateHandle)
            } + addNewTokenModule()
        )
    }

    private val views: ZelleAddNewTokenStepContentBinding by viewBindings(ZelleAddNewTokenStepContentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupActionBar()
        setupView()

        // Observing with viewLifecycleOwner stops render calls once the view is destroyed, while
        // the fragment itself may still be alive.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
    }

    private fun setupView() = views.run {
        inputText.imeOptions = EditorInfo.IME_ACTION_DONE
        // The keyboard's Done action goes through the same enabled check as the button, so it
        // cannot submit when the button is disabled.
        inputText.setIMEActionDoneSubmitListener { submitIfEnabled() }
        // Every edit, including a cleared field, is sent as the full current string.
        inputText.doOnTextChanged {
            viewModel.onValueChanged(it.toString())
        }
        sendButton.setOnClickListener { submitIfEnabled() }
    }

    private fun setupActionBar() {
        renderActionBar(ActionBar(getString(R.string.zelle_title)))
    }

    private fun render(viewState: AddNewTokenViewState) = views.run {
        // Input reaches this line again by way of onValueChanged and viewState, so the text view
        // is only written through this change-aware setter.
        inputText.setTextIfChanged(viewState.value.provideString(requireContext()))
        sendButton.isEnabled = viewState.submitEnabled
    }

    private fun submitIfEnabled() {
        val button = views.sendButton
        // The check reads the button state set by the last render, so a submit is ignored until
        // the view model has marked the input as submittable.
        if (button.isEnabled) {
            button.hideKeyboard()
            viewModel.onSubmitClicked()
        }
    }

    /**
     * The hosting activity must implement BackgroundImageCallbacks; otherwise this cast throws
     * when the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }
}
