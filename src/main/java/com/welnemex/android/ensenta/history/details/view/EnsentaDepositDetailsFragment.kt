/*
 * Shows the details of one deposit as a vertical list with indented dividers, and sets the host
 * activity's toolbar to a "details" title with an up arrow whenever the screen resumes. The view
 * model is scoped to the history flow's navigation graph, so its state, including the selected
 * deposit, is shared across that flow rather than owned by this fragment. View-state updates are
 * rendered into a controller whose adapter backs the list. Item clicks come back from the
 * controller, pass through a debouncer and reach the view model, whose router is observed here.
 */
package com.welnemex.android.ensenta.history.details.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.databinding.FragmentEnsentaHistoryDepositDetailsBinding
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModel
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModelFactory
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewState
import com.welnemex.android.ensenta.history.details.presentation.DepositDetailsController
import com.welnemex.android.ensenta.model.DepositItemId
import com.welnemex.android.ensenta.navigation.EnsentaDestinations

class EnsentaDepositDetailsFragment(viewModelFactory: DepositHistoryViewModelFactory) : Fragment(R.layout.fragment_ensenta_history_deposit_details) {
    private val viewModel: DepositHistoryViewModel by navGraphViewModels(
        EnsentaDestinations.EnsentaHistoryFlow.id
    ) { viewModelFactory.create() }
    private lateinit var depositDetailsController: DepositDetailsController
    private val onClickDepositItemDebouncer = Debouncer()
    private val views: FragmentEnsentaHistoryDepositDetailsBinding by viewBindings {
        FragmentEnsentaHistoryDepositDetailsBinding.bind(it)
    }
    override fun onResume() {
        super.onResume()

        // This cast throws if the host activity does not implement ToolbarCallbacks; running in
        // onResume resets the toolbar each time the user returns to this screen.
        val callbacks = requireActivity() as ToolbarCallbacks
        callbacks.toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.details),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller must exist before its adapter is attached and before viewState is
        // observed, because render writes into this lateinit field.
        depositDetailsController = DepositDetailsController(::onClickDepositItem)

        views.depositDetailsList.layoutManager = LinearLayoutManager(requireContext())
        views.depositDetailsList.adapter = depositDetailsController.adapter
        views.depositDetailsList.addItemDecoration(
            DividerDecorator(
                requireContext(),
                drawFirstItemBottomDivider = false,
                itemDividerResource = R.drawable.indented_divider_60dps
            )
        )

        // Using viewLifecycleOwner stops updates once the view is destroyed, so render never
        // touches a dead binding.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.router.observeWith(this)
    }
    private fun render(viewState: DepositHistoryViewState) {
        val data = viewState.selectedDeposit
        // A null selection leaves whatever the controller already shows.
        if (data != null) {
            depositDetailsController.data = data
        }
    }
    private fun onClickDepositItem(depositItemId: DepositItemId) {
        onClickDepositItemDebouncer.debounce {
            viewModel.onClickDepositItem(depositItemId)
        }
    }

    // Drops calls that arrive within 500 ms of the last accepted one.
    private class Debouncer {
        private var lastCall = 0L
        fun debounce(function: () -> Unit) {
            // The check is strict and dropped calls do not move lastCall: accepted at 1000,
            // dropped at 1400 and at 1500, accepted at 1501.
            if (now() - lastCall > 500) {
                lastCall = now()
                function.invoke()
            }
        }
        private fun now() = System.currentTimeMillis()
    }
}
