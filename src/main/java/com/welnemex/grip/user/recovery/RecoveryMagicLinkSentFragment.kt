/*
 * Shows the confirmation screen after a recovery magic link is sent. It fills the subtext with the
 * masked destination taken from the shared view model's state. Close clicks go back to that view
 * model. Rendering follows LiveData updates.
 */
package com.welnemex.grip.user.recovery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.grip.R
import com.welnemex.grip.databinding.RecoveryMagicLinkSentFragmentBinding
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory

class RecoveryMagicLinkSentFragment(
    private val viewModelFactory: () -> SignInViewModelFactory,
) : Fragment(R.layout.recovery_magic_link_sent_fragment) {

  /**
   * Scoped to the activity, so this fragment shares the SignInViewModel that the factory builds
   * and sees it only through the RecoveryMagicLinkSentViewModel interface.
   */
  private val viewModel: RecoveryMagicLinkSentViewModel by activityViewModels<SignInViewModel> {
    viewModelFactory().create()
  }

  private val views: RecoveryMagicLinkSentFragmentBinding by viewBindings(RecoveryMagicLinkSentFragmentBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    views.closeButton.setOnSingleClickListener {
      viewModel.onRecoveryMagicLinkSentCloseClicked()
    }
    // Observing with viewLifecycleOwner stops updates once the view is destroyed, so render never
    // touches stale bindings.
    viewModel.viewState.observe(viewLifecycleOwner, ::render)
  }

  private fun render(viewStateHolder: RecoveryMagicLinkSentViewState) {
    // The masked value is inserted into the format string as its only argument.
    views.subtext.text = getString(
        R.string.we_sent_a_link_to_message,
        viewStateHolder.recoveryMagicLinkSentState.maskedValue,
    )
  }
}
