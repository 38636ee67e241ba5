/*
 * Shows the ACH batch success screen. The fragment builds its view model from the injected factory
 * in onCreate. In onViewCreated it binds the success widget, sends the primary button to
 * onDismissSuccess and observes viewState. It fills the widget only when a state carries
 * achBatchSuccess.
 */
package com.welnemex.grip.smallbusiness.achbatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.ui.widget.SuccessView
import com.welnemex.android.common.ui.widget.onPrimaryButtonClicked
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

class AchBatchSuccessFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: AchBatchesViewModel.Factory

    private lateinit var viewModel: AchBatchesViewModel

    lateinit var successView: SuccessView

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created here, before onViewCreated uses it for the button listener and
        // the observer.
        viewModel = viewModelFactory.create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ach_batch_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        successView = view.findViewById(R.id.success_view)
        successView.onPrimaryButtonClicked {
            viewModel.onDismissSuccess()
        }
        // Observing with viewLifecycleOwner ties the subscription to the current view, so a
        // recreated view renders into its own successView.
        viewModel.viewState.observe(viewLifecycleOwner) {
            render(it)
        }
    }

    private fun render(viewState: AchBatchesViewState) {
        // A state with a null achBatchSuccess leaves the widget as it was last filled. Inside run,
        // message and confirmationNumber come from the success payload.
        viewState.achBatchSuccess?.run {
            val successTitle: String = getString(R.string.ach_approved)
            val okayButtonTitle: String = getString(R.string.ok)
            val successViewConfig =
                SuccessViewConfiguration.Builder(successTitle, okayButtonTitle)
                    .withPrimaryMessage(message)
                    .withSecondaryMessage(confirmationNumber?.let { getString(R.string.ach_confirmation_number, it) }
                        ?: "")
                    .build()
            successView.populate(successViewConfig)
        }
    }

    companion object {
        fun newInstance() = AchBatchSuccessFragment()
    }
}
