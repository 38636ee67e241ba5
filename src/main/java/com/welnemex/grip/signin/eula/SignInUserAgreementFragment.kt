/*
 * Shows the end-user agreement screen through the activity-scoped SignInViewModel, seen only
 * through the SignInEulaViewModel interface, and forwards accept taps and dialog results to it.
 * Each emitted view state re-renders the long HTML text inside a coroutine, then shows or clears
 * the confirmation dialog under one fixed tag. Injection must fill viewModelFactory before the
 * lazy view model is first read.
 */
package com.welnemex.grip.signin.eula

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope

import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.enableHtmlLinks
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setLongHtmlText
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.grip.R
import com.welnemex.grip.databinding.FragmentUserAgreementBinding
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SignInUserAgreementFragment : BaseFragment(), ViewStateConfirmationDialogFragment.Callbacks {
    companion object {

        fun newInstance() = SignInUserAgreementFragment()

        val TAG_DIALOG = "tagDialog"
    }

    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory

    private val viewModel: SignInEulaViewModel
        get() = viewModelLazy.value

    /**
     * Stored in the activity's ViewModelStore, so fragments using that same store share this
     * instance; the factory runs only on first access.
     */
    private val viewModelLazy =
        createViewModelLazy(
            SignInViewModel::class,
            storeProducer = { requireActivity().viewModelStore },
            factoryProducer = { viewModelFactory.create() }
        )

    private val views by viewBindings(FragmentUserAgreementBinding::bind)

    /**
     * Tracks the pending text render so that a newer state can cancel an older one that is still
     * running.
     */
    var job: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_user_agreement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.apply {
            acceptView.setOnClickListener { viewModel.onAcceptEula() }
            eulaView.enableHtmlLinks()
        }
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so render
        // works against the current binding.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Moves accessibility focus to the header after a delay of 500, in whatever unit
        // AccessibilityUtil uses.
        AccessibilityUtil.delayedEventFocusForAccessibility(views.headerLabel, 500)
    }

    private fun render(state: SignInEulaViewState) {
        // Cancelling first keeps an earlier, slower text render from overwriting the latest EULA
        // text.
        job?.cancel()
        job =
            lifecycleScope.launch {
                views.eulaView.setLongHtmlText(state.eulaState.eulaText)
            }

        // The same tag is used on every render, and the callbacks below ignore the tag because
        // this is the only dialog rendered here.
        renderConfirmationDialog(
            viewState = state.eulaState.dialog,
            tag = TAG_DIALOG
        )
    }

    /**
     * The view model decides what each button does.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onEulaDialogClicked(type)

    override fun onDialogCancelled(tag: String?) = viewModel.onEulaDialogCancelled()
}
