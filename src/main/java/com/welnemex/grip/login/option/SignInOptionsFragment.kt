/*
 * Screen for picking the channel a one-time code goes to. It reaches the activity's
 * SignInViewModel through the options-only interface and renders each emitted state into
 * SignInOptionsView. It forwards the view's picks and submits back to the model, so selection and
 * progress live in the model, not here.
 */
package com.welnemex.grip.login.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.grip.databinding.FragmentSignInOptionsBinding
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

/**
 * The sign-in step where the user picks the channel a one-time code is sent to, for sign-in and
 * for bill pay sign-in alike.
 */
class SignInOptionsFragment : BaseFragment(), SignInOptionsView.Callbacks {

    @Inject lateinit var viewModelFactory: SignInViewModelFactory

    /**
     * Scoped to the activity, so this fragment and the questions step share one SignInViewModel.
     * The factory runs only when none exists yet, and by then inject must have set
     * viewModelFactory.
     */
    private val viewModel: SignInOptionsViewModel by activityViewModels<SignInViewModel> { viewModelFactory.create() }

    private lateinit var views: FragmentSignInOptionsBinding

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSignInOptionsBinding.inflate(inflater, container, false).also { views = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.signInOptions.setCallbacks(this)
        // Observed with the view's lifecycle, so renders stop once this fragment's view is
        // destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
    }

    override fun onResume() {
        super.onResume()
        AccessibilityUtil.delayedEventFocusForAccessibility(views.signInOptions)
    }

    /**
     * The whole state is pushed on every emission. The view's setters compare against what they
     * already hold, so unchanged parts cause no rebind.
     */
    private fun render(viewState: SignInOptionsViewState) {
        val optionsState = viewState.optionsState
        views.signInOptions.setOptions(optionsState.signInOptions)
        views.signInOptions.setSelectedOption(optionsState.selectedOption)
        // Submit is enabled only when an option is picked and no submit is running. A null
        // selection or showingProgress set to true each disable it.
        views.signInOptions.setIsSubmitEnabled(optionsState.isValidToSubmit())
        views.signInOptions.setIsShowingProgress(optionsState.showingProgress)
    }

    override fun onLoginOptionSelected(option: LoginOption) {
        viewModel.onOptionSelected(option)
    }

    override fun onSubmitLoginOption() {
        viewModel.onSubmitOption()
    }

    companion object {
        fun newInstance() = SignInOptionsFragment()
    }
}
