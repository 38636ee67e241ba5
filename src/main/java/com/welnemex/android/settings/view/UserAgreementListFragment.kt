/*
 * Shows the list of user agreements. A view model made by the injected factory publishes view
 * states, and their renderable items go to a controller whose adapter backs the RecyclerView. Item
 * clicks flow back to the view model. Each resume asks the host activity to set the toolbar, the
 * background and the highlighted drawer item.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.UserAgreementListFragmentBinding
import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewModel

class UserAgreementListFragment(
    factory: UserAgreementListViewModel.Factory
) : Fragment(R.layout.user_agreement_list_fragment) {
    private val viewModel by viewModels<UserAgreementListViewModel> { factory.create() }
    private val views by viewBindings(UserAgreementListFragmentBinding::bind)
    private lateinit var controller: UserAgreementListController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller is built here, not at construction, so each new view gets a fresh one;
        // the lambda forwards whatever a click passes to the view model.
        controller = UserAgreementListController { viewModel.onItemClicked(it) }

        with(views) {
            userAgreementList.addItemDecoration(
                DividerDecorator(requireContext())
            )
            userAgreementList.layoutManager = LinearLayoutManager(requireContext())
            userAgreementList.adapter = controller.adapter
        }

        // Observing with viewLifecycleOwner ties updates to the view rather than the fragment, so
        // states stop arriving once the view is destroyed; every state replaces the controller's
        // data as a whole.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            controller.data = state.renderableItems
        }
        viewModel.navigation.observeWith(this)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).run {
            toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = R.string.user_agreements.asStringProvider(),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
        }
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
            SelectableNavigationItem.Settings
        )
    }

}
