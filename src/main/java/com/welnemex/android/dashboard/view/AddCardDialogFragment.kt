/*
 * Shows a bottom sheet that lists the cards the user can still add to the dashboard. The list
 * comes from a view model shared across the organize-dashboard navigation graph. Its view state
 * fills the controller's list, and picking a card calls addCard on that shared model, which then
 * emits new state. Once no addable cards remain, the sheet dismisses itself.
 */
package com.welnemex.android.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.icons.IconResolver
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.navigation.DashboardDestinations
import com.welnemex.android.dashboard.presentation.addcard.AddCardController
import com.welnemex.android.dashboard.presentation.organize.OrganizeDashboardViewModel
import com.welnemex.android.dashboard.presentation.organize.availableCardsToAdd

class AddCardDialogFragment(
    viewModelFactory: () -> ViewModelProvider.Factory,
    private val iconResolver: IconResolver,
) : BaseBottomSheetDialogFragment() {

    /**
     * Scoped to the OrganizeDashboardFlow graph, so this sheet shares one instance with the other
     * screens in that flow; the factory lambda runs lazily, on first access.
     */
    private val navGraphViewModel by navGraphViewModels<OrganizeDashboardViewModel>(
        DashboardDestinations.OrganizeDashboardFlow.id
    ) { viewModelFactory() }

    /**
     * Assigned in onViewCreated; reading it earlier throws.
     */
    lateinit var controller: AddCardController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = layoutInflater.inflate(R.layout.fragment_add_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = AddCardController(
            iconResolver,
            { navGraphViewModel.addCard(it) },
        )
        view.findViewById<RecyclerView>(R.id.add_card_list).adapter = controller.adapter
        // Tied to viewLifecycleOwner, so updates stop when this view is destroyed.
        navGraphViewModel.viewState.observe(viewLifecycleOwner) {
            controller.availableCards = it.availableCardsToAdd()
            // Nothing left to add, so the sheet has no purpose anymore
            if (it.availableCardsToAdd().isEmpty()) dismiss()
        }
    }
}
