/*
 * Shows a bottom sheet of dashboard account actions. Each action is forwarded to the parent
 * fragment, which must implement DashboardCardMenuCallbacks, and then the sheet closes. The view
 * model's state decides which account actions appear and what their labels say. The mode and
 * default-config flag are read lazily from arguments, so withMode must run before the fragment
 * needs them. While the parent reports a configuration update, the sheet locks itself.
 */
package com.welnemex.android.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.FragmentDashboardAccountMenuBinding
import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewModel
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewModelFactory
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewState

class AccountMenuDialogFragment(
    viewModelFactory: () -> AccountMenuViewModelFactory
) : BaseBottomSheetDialogFragment() {
    private val viewModel: AccountMenuViewModel by viewModels { viewModelFactory().create() }

    private val mode by lazy {
        // requireArguments throws if no arguments were set, and a missing mode key makes this cast
        // throw.
        requireArguments().getSerializable(KEY_MODE) as DashboardAccountMode
    }

    private val isDefaultConfig by lazy {
        // A missing key reads as false, so mode selection and organize stay visible.
        requireArguments().getBoolean(KEY_IS_DEFAULT_CONFIG)
    }

    private val views by viewBindings(FragmentDashboardAccountMenuBinding::bind)

    /**
     * Returns this same instance so it can be chained after construction; it replaces any
     * arguments already set.
     */
    fun withMode(
        mode: DashboardAccountMode,
        isDefaultConfig: Boolean
    ): AccountMenuDialogFragment = apply {
        arguments = bundleOf(
            KEY_MODE to mode,
            KEY_IS_DEFAULT_CONFIG to isDefaultConfig
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = layoutInflater.inflate(R.layout.fragment_dashboard_account_menu, container, false)

    // The hosting parent fragment receives the menu's actions.
    private fun callbacks() = parentFragment as DashboardCardMenuCallbacks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every action follows the same pattern: notify the parent first, then dismiss the sheet.
        views.openAccountActionView.setOnActionListener {
            callbacks().openAnAccount()
            dismiss()
        }

        views.connectAccountActionView.setOnActionListener {
            callbacks().connectAnAccount()
            dismiss()
        }

        views.organizeAccountsActionView.setOnActionListener {
            callbacks().organizeAccounts()
            dismiss()
        }

        // A default configuration hides both dashboard layout controls; otherwise both are shown.
        views.organizeActionView.visibility = if (isDefaultConfig) View.GONE else View.VISIBLE
        views.modeSelectionActionView.visibility =
            if (isDefaultConfig) View.GONE else View.VISIBLE
        // The selector is seeded from the argument mode, not from any mode picked later in the
        // sheet.
        populateModeSelection()
        views.organizeActionView.setOnActionListener {
            callbacks().organizeDashboard()
            dismiss()
        }

        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }

        // Lets the parent close the sheet on its own, separate from the action handlers.
        callbacks().dismiss().observe(viewLifecycleOwner) {
            dismiss()
        }

        // On an update error the parent shows a retry snackbar anchored to this sheet's view. The
        // second lambda resets the selector to the argument mode, undoing the failed choice.
        callbacks().observeUpdateErrorToShowRetrySnackbar(
            viewLifecycleOwner,
            { requireView() },
            { populateModeSelection() }
        )

        // While an update runs, the selector shows loading, back and outside taps cannot cancel,
        // and the other actions ignore clicks. Everything is restored when the value turns false.
        callbacks().isUpdatingConfiguration().observe(viewLifecycleOwner) { isUpdating ->
            views.modeSelectionActionView.setLoading(isUpdating)
            isCancelable = !isUpdating
            requireDialog().setCanceledOnTouchOutside(!isUpdating)
            views.openAccountActionView.isClickable = !isUpdating
            views.connectAccountActionView.isClickable = !isUpdating
            views.organizeAccountsActionView.isClickable = !isUpdating
            views.organizeActionView.isClickable = !isUpdating
        }
    }

    private fun populateModeSelection() {
        views.modeSelectionActionView.setEnumSelection(SELECTABLE_MODES, mode) {
            callbacks().onAccountModeSelected(it)
        }
    }

    private fun render(viewState: AccountMenuViewState) {
        // None hides an action and Some shows it. Note that the open action's label becomes its
        // title, while the connect action's label becomes its subtitle.
        when (val label = viewState.openAccountLabel) {
            is None -> views.openAccountActionView.visibility = View.GONE
            is Some -> {
                views.openAccountActionView.setTitle(label.value.provideString(requireContext()))
                views.openAccountActionView.visibility = View.VISIBLE
            }
        }

        when (val label = viewState.connectAccountLabel) {
            is None -> views.connectAccountActionView.visibility = View.GONE
            is Some -> {
                views.connectAccountActionView.setSubtitle(label.value.provideString(requireContext()))
                views.connectAccountActionView.visibility = View.VISIBLE
            }
        }

        views.organizeAccountsActionView.visibility =
            if (viewState.showOrganizeAccounts) View.VISIBLE else View.GONE
    }

    companion object {
        private const val KEY_MODE = "AccountMenuDialogFragment_Mode"
        private const val KEY_IS_DEFAULT_CONFIG =
            "AccountMenuDialogFragment_IsDefaultConfig"
        /**
         * These are the options offered in the selector, each with its label resource; mapOf keeps
         * them in this insertion order.
         */
        private val SELECTABLE_MODES = mapOf(
            DashboardAccountMode.COMPACT to StringProvider.stringProviderForResource(R.string.compact),
            DashboardAccountMode.EXPANDED to StringProvider.stringProviderForResource(R.string.expanded),
            DashboardAccountMode.TOTAL to StringProvider.stringProviderForResource(R.string.totals)
        )
    }
}
