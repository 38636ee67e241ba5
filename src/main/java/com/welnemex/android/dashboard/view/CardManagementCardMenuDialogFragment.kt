/*
 * Shows the menu for a card-management dashboard card, with the card's title, a travel notices
 * action and an organize action. Each action calls a method on callbacks() and then dismisses the
 * dialog. The organize action is hidden when isDefaultConfig is true. The travel notices action is
 * shown or hidden by the view model's viewState, observed once the view exists.
 */
package com.welnemex.android.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.FragmentCardManagementCardMenuBinding
import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementCardMenuViewModel
import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementCardMenuViewModelFactory
import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementCardMenuViewState

class CardManagementCardMenuDialogFragment(
    viewModelFactory: () -> CardManagementCardMenuViewModelFactory
): DashboardCardMenuDialogFragment() {

    /**
     * The factory lambda runs only when a new view model has to be created, so it is not called
     * while a view model is already retained for this fragment.
     */
    private val viewModel: CardManagementCardMenuViewModel by viewModels { viewModelFactory().create() }
    private val views by viewBindings(FragmentCardManagementCardMenuBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        layoutInflater.inflate(R.layout.fragment_card_management_card_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(views) {
        headerView.setTitle(cardConfig.card.title)
        // The callback runs before dismiss(), so the host gets the request while this dialog is
        // still attached.
        travelNoticesActionView.setOnActionListener {
            callbacks().showTravelNotices()
            dismiss()
        }
        organizeActionView.isVisible = !isDefaultConfig
        organizeActionView.setOnActionListener {
            callbacks().organizeDashboard()
            dismiss()
        }

        // Observing with viewLifecycleOwner stops render calls once the view is destroyed, so
        // render never touches a detached binding.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    private fun render(viewState: CardManagementCardMenuViewState) = with(views) {
        travelNoticesActionView.isVisible = viewState.travelNoticesEnabled
    }

}
