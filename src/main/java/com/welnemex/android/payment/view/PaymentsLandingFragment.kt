/*
 * Shows a payments screen with two lists behind two tabs, the first for activity and the second
 * for payees, and a view model decides what is shown. The list controllers and the tab bar send
 * user actions to the view model. Its observed view state is then pushed back into both
 * controllers, the visibility of each list, the selected tab and the filter dialog. Toolbar,
 * background and drawer highlighting are applied on every resume through interfaces that the host
 * activity must implement.
 */
package com.welnemex.android.payment.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addOnTabSelectedListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.payment.R
import com.welnemex.android.payment.databinding.FragmentPaymentLandingBinding
import com.welnemex.android.payment.presentation.payeelist.ActivityListController
import com.welnemex.android.payment.presentation.payeelist.PayeeListController
import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewModel
import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewModelFactory
import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewState

/**
 * The constructor takes a factory, so the fragment must be created by a fragment factory that
 * supplies it.
 */
class PaymentsLandingFragment(
        factory: PaymentsLandingViewModelFactory
) :
        Fragment(R.layout.fragment_payment_landing),
        PayeeFilterDialogFragment.PayeeFilterDialogParentFragment {

    /**
     * The view model is built lazily by factory.create() the first time it is accessed, and it is
     * scoped to this fragment.
     */
    override val viewModel: PaymentsLandingViewModel by viewModels {
        factory.create()
    }

    private val views: FragmentPaymentLandingBinding by viewBindings(FragmentPaymentLandingBinding::bind)

    //region LIFECYCLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both controllers are local to this call and are kept only by the observer below, so each
        // new view gets fresh controllers that hold method references into the view model.
        val payeeListController = PayeeListController(
                requireContext(),
                viewModel::onPayeeClicked,
                viewModel::onFilterClicked,
                viewModel::onAddAPayeeClicked,
                viewModel::onSearchChanged,
                viewModel::onClearSearch
        )

        val activityListController = ActivityListController(
                requireContext(),
                viewModel::onPaymentClicked,
                viewModel::onMakeAPaymentClicked,
                viewModel::onAddAPayeeClicked
        )

        views.payeeList.adapter = payeeListController.adapter
        views.payeeList.layoutManager = LinearLayoutManager(requireContext())
        views.activityList.adapter = activityListController.adapter
        views.activityList.layoutManager = LinearLayoutManager(requireContext())
        // The tabs are added in order, so position 0 is activity and position 1 is payees;
        // onTabSelected gets that position, and the observer uses the same mapping.
        views.tabs.newTab().apply {
            text = views.tabs.context.getString(R.string.activity)
        }.also { tab -> views.tabs.addTab(tab) }
        views.tabs.newTab().apply {
            text = views.tabs.context.getString(R.string.payees)
        }.also { tab -> views.tabs.addTab(tab) }
        views.tabs.addOnTabSelectedListener { tab ->
            viewModel.onTabSelected(tab.position)
            ViewUtil.hideKeyboard(views.tabs)
        }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            payeeListController.state = viewState.payeeListState()
            activityListController.state = viewState
            views.payeeList.isVisible = !viewState.showActivity
            views.activityList.isVisible = viewState.showActivity
            // The tab is changed only when the state and the selected tab disagree. For example,
            // if showActivity is true while position 1 is selected, tab 0 is selected; if they
            // already match, nothing is selected.
            if (viewState.showActivity != (views.tabs.selectedTabPosition == 0)) {
                views.tabs.selectTab(views.tabs.getTabAt(if (viewState.showActivity) 0 else 1))
            }
            renderFilterDialog(viewState.showFilterDialog)
        }
        viewModel.navigation.observeWith(this)
    }

    /**
     * Each cast throws if the host activity does not implement that interface; running this on
     * every resume applies the settings again when the screen comes back.
     */
    override fun onResume() {
        super.onResume()

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                        title = StringProvider.stringProviderForResource(R.string.payments),
                        elevation = R.dimen.toolbar_elevation_flat,
                        navigationIcon = NavigationIcon.Drawer
                )
        )

        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()

        (requireActivity() as NavigationDrawerCallbacks)
                .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Payments)
    }

    override fun onPause() {
        super.onPause()
        // Hides any open keyboard, such as one opened from the payee search, when the screen
        // leaves the foreground.
        ViewUtil.hideKeyboard(views.root)
    }

    //endregion

    //region RENDERING

    private fun renderFilterDialog(showDialog: Boolean) {
        // The dialog is found by tag, so an instance already in the child fragment manager is used
        // instead of a second one being added.
        val filterFragment = childFragmentManager.findFragmentByTag(TAG_FILTER_DIALOG)
        val shownFilterFragment = filterFragment as? PayeeFilterDialogFragment
        // When the state hides the dialog, any found instance is dismissed; when it shows the
        // dialog, one is created only if none is found, so repeated emissions with
        // showFilterDialog true leave a single dialog.
        if (!showDialog) {
            shownFilterFragment?.dismiss()
        } else if (shownFilterFragment == null) {
            ViewUtil.hideKeyboard(views.root)
            // Create the dialog through the fragment factory so injected dependencies are supplied
            val filterDialog = childFragmentManager.fragmentFactory.instantiate(
                    requireActivity().classLoader,
                    PayeeFilterDialogFragment::class.java.name
            ) as PayeeFilterDialogFragment
            filterDialog.show(childFragmentManager, TAG_FILTER_DIALOG)
        }
    }

    /**
     * Builds the payee controller state from four view state fields, while the activity controller
     * receives the whole view state.
     */
    private fun PaymentsLandingViewState.payeeListState(): PayeeListController.ControllerState =
            PayeeListController.ControllerState(query, payees, hasPayees, addPayeeEnabled)

    //endregion

    companion object {
        private const val TAG_FILTER_DIALOG = "PaymentsLandingFragment.FilterDialog"
    }
}
