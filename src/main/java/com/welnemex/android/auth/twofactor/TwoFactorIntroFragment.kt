/*
 * Renders the two-factor intro screen. Button and error-banner taps go to the view model, view
 * state drives the progress and banner, navigation events go to observeWith, and an unauthorized
 * event is forwarded to a hosting activity implementing SignInTwoFactorVerificationCallbacks.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.auth.R
import com.welnemex.android.auth.databinding.TwoFactorIntroFragmentBinding
import com.welnemex.android.auth.twofactor.presentation.TwoFactorIntroViewModel
import com.welnemex.android.common.ui.viewBindings

internal class TwoFactorIntroFragment(
    factory: TwoFactorIntroViewModel.Factory,
    ) : Fragment(R.layout.two_factor_intro_fragment) {
    /**
     * viewModels creates the model lazily and keeps it across recreation, so factory.create() runs
     * only when no model exists yet.
     */
    val viewModel: TwoFactorIntroViewModel by viewModels { factory.create() }
    private val views by viewBindings(TwoFactorIntroFragmentBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {


        super.onViewCreated(
            view,
            savedInstanceState,
        )

        views.buttonGetStarted.setOnButtonClickListener {
            viewModel.getStartedClicked()
        }

        views.errorBanner.setOnErrorActionListener {
            viewModel.onErrorAcknowledged()
        }

        viewModel.viewState
            .observe(
                viewLifecycleOwner,
            ) { state ->
                views.buttonGetStarted.showProgress(
                    state.loading,
                )

                // Visibility follows whether a message resource id is present; the text is set
                // only when it is.
                views.errorBanner.isVisible = state.showErrorBanner != null
                state.showErrorBanner?.let { errorMessage ->
                    views.errorBanner.showError(getString(errorMessage))
                }
            }

            viewModel.navigation.observeWith(this)

            // The safe cast makes this a no-op when the activity lacks the callbacks.
            viewModel.navigateToUnauthorizedUser.observe(viewLifecycleOwner) {
                (requireActivity() as? SignInTwoFactorVerificationCallbacks)
                    ?.onTwoFactorUserUnAuthorized()
            }
    }
}
