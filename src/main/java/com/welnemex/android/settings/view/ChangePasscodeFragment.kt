/*
 * Drives a passcode-change screen: digit and backspace taps on a number pad go to a view model,
 * and the fragment only redraws what that view model publishes. Each view-state update sets
 * between zero and four visible circles, the header text and an optional error banner. Separate
 * observed outputs show a success toast or ask the host activity to sign the user out. On resume
 * the host activity is asked to set the drawer highlight, background and toolbar, so it must
 * implement those callback interfaces.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.SignOutCallbacks
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentChangePasscodeBinding
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModel
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModelFactory
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewState

class ChangePasscodeFragment(
    val factory: ChangePasscodeViewModelFactory) 
    : Fragment(R.layout.fragment_change_passcode) {

    /**
     * The factory is called lazily on first access, and the view model is scoped to this fragment,
     * so it outlives recreation of the view.
     */
    private val viewModel: ChangePasscodeViewModel by viewModels {
        factory.create()
    }

    /**
     * Each pair links a pad button to the digit string sent to the view model when that button is
     * tapped.
     */
    private fun numberPadGroup(binding: FragmentChangePasscodeBinding) : List<Pair<LinearLayout, String>> {
        return listOf(
            binding.button0 to "0",
            binding.button1 to "1",
            binding.button2 to "2",
            binding.button3 to "3",
            binding.button4 to "4",
            binding.button5 to "5",
            binding.button6 to "6",
            binding.button7 to "7",
            binding.button8 to "8",
            binding.button9 to "9")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding stays local and is captured by the listeners and observers below rather than
        // kept in a field.
        val binding = FragmentChangePasscodeBinding.bind(view)
        numberPadGroup(binding).forEach { (layout, text) ->
            layout.setOnClickListener {
                viewModel.onDigitEntered(text)
            }
        }
        binding.errorAction.setOnClickListener {
            viewModel.onDismissErrorBanner()
        }
        binding.buttonBackspace.setOnClickListener {
            viewModel.onBackspaceClicked()
        }
        viewModel.navigation.observeWith(this)
        // Observers use viewLifecycleOwner so they stop when the view is destroyed and never touch
        // a stale binding.
        viewModel.toastSuccess.observe(viewLifecycleOwner) {
            Toast.makeText(requireActivity(), R.string.passcode_set, Toast.LENGTH_SHORT).show()
        }
        // The host activity must implement SignOutCallbacks, or the cast throws a
        // ClassCastException.
        viewModel.signOutUserForExceededAttempts.observe(viewLifecycleOwner) {
            (requireActivity() as SignOutCallbacks).signOutCurrentUserForExceededPasscodeAttempts()
        }
        viewModel.viewState.observe(viewLifecycleOwner) {
            render(binding, it)
        }
    }

    private fun render(binding: FragmentChangePasscodeBinding, viewState: ChangePasscodeViewState) {
        // This must come before the visibility changes so the transition animates them.
        TransitionManager.beginDelayedTransition(binding.root)
        // Circles fill from left to right; a count of 2 shows circles 1 and 2 and hides 3 and 4.
        binding.passcodeCircle1.visibility = if (viewState.passcodeCircleCount >= 1) View.VISIBLE else View.GONE
        binding.passcodeCircle2.visibility = if (viewState.passcodeCircleCount >= 2) View.VISIBLE else View.GONE
        binding.passcodeCircle3.visibility = if (viewState.passcodeCircleCount >= 3) View.VISIBLE else View.GONE
        binding.passcodeCircle4.visibility = if (viewState.passcodeCircleCount == 4) View.VISIBLE else View.GONE
        binding.passcodeHeader.text = viewState.headerText.provideString(requireContext())
        // A null error message hides the banner and also clears its text below.
        binding.passcodeErrorBanner.visibility = if (viewState.errorMessage == null) View.GONE else View.VISIBLE
        binding.errorMessage.text = viewState.errorMessage?.provideString(requireContext())
    }

    /**
     * Each cast requires the host activity to implement that interface, otherwise a
     * ClassCastException is thrown on resume.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImage()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(title = StringProvider.stringProviderForResource(R.string.change_passcode), navigationIcon = NavigationIcon.UpArrow))
    }
}
