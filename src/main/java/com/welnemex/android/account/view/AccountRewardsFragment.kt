/*
 * Shows the rewards screen for one account. The view model is built from the account id in the
 * fragment arguments. Each emitted view state goes to the list controller and the details link,
 * and the other observed streams lead to back navigation, a custom tab or the institution support
 * screen. The controller must exist before viewState is observed, because render writes to it.
 * Dialog clicks and cancels are passed on to the view model, and onResume sets the toolbar,
 * background and drawer highlight again on every resume.
 */
package com.welnemex.android.account.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.welnemex.android.account.R
import com.welnemex.android.account.databinding.FragmentAccountRewardsBinding
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.presentation.rewards.AccountRewardsController
import com.welnemex.android.account.presentation.rewards.AccountRewardsViewModel
import com.welnemex.android.account.presentation.rewards.AccountRewardsViewState
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.institution.navigation.InstitutionDestinations

class AccountRewardsFragment(
    viewModelFactory: AccountRewardsViewModel.Factory,
) : Fragment(R.layout.fragment_account_rewards),
    ViewStateConfirmationDialogFragment.Callbacks {

    // Navigation args are stored as a single parcelable in the fragment arguments
    val args by LazyValueHolder<AccountDestinations.AccountRewards.Args> {
        (requireArguments().getParcelable<Parcelable>(
            "KEY_PARCELABLE_BUNDLE_ARGS"
        ) as? AccountDestinations.AccountRewards.Args)!!
    }
    /**
     * Created lazily on first access, so args are read only then. If the arguments lack that
     * parcelable or it is of another type, the `!!` in args throws here.
     */
    val viewModel: AccountRewardsViewModel by viewModels {
        viewModelFactory.create(
            AccountId(args.accountId),
        )
    }
    /**
     * Set in onViewCreated. Reading it earlier throws, so render must never run before that point.
     */
    lateinit var controller: AccountRewardsController
    private val views by viewBindings(FragmentAccountRewardsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retry taps inside the list go directly to the view model.
        controller = AccountRewardsController(
            requireContext(),
            viewModel::onRetryClicked
        )
        controller.apply {
            views.scrollView.recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = controller.adapter
                // Turned off so the list scrolls together with the surrounding scrollView instead
                // of on its own.
                isNestedScrollingEnabled = false
            }
            views.scrollView.detailsLink.setOnClickListener { viewModel.onRewardDetailsLinkClicked() }
        }
        viewModel.viewState.observe(viewLifecycleOwner) {
            render(it)
        }
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            // The safe call makes this do nothing if the fragment is no longer attached.
            activity?.onBackPressed()
        }
        viewModel.launchRewardDetailsLink.observe(viewLifecycleOwner) { link ->
            link?.let {
                findNavController().safeNavigate(
                    AccountDestinations.AccountRewards.toCustomTab,
                    CommonDestinations.CustomTab.Args(it)
                )
            }
        }
        viewModel.navigateToInstitutionSupport.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(
                AccountDestinations.AccountRewards.toSupport,
                InstitutionDestinations.Support.Args
            )
        }
    }

    private fun render(viewState: AccountRewardsViewState) {
        // Animates the layout changes this state causes, with the spacer left out of the
        // transition. The fragment's root view must be a ViewGroup for this cast to work.
        TransitionManager.beginDelayedTransition(
            view as ViewGroup,
            AutoTransition().apply {
                excludeTarget(views.scrollView.spacer, true)
            },
        )
        controller.state = viewState
        // The label is set only when a link is present, so a null link keeps the previous text
        // while visibility follows the flag.
        views.scrollView.detailsLink.isVisible = viewState.isRewardDetailsLinkVisible
        viewState.rewardDetailsLink?.let { views.scrollView.detailsLink.text = it.label }
        // The error dialog state is rendered under TAG_DIALOG, the same tag the callbacks below
        // receive.
        renderConfirmationDialog(viewState.noRewardsErrorDialog, TAG_DIALOG)
    }

    /**
     * The casts require the host activity to implement ToolbarCallbacks, BackgroundImageCallbacks
     * and NavigationDrawerCallbacks, or a ClassCastException is thrown.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.rewards),
                navigationIcon = NavigationIcon.UpArrow,
            )
        )
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (activity as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Accounts)
    }

    /**
     * The tag is ignored, so every dialog button click here is treated as an answer to the error
     * dialog.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onErrorDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onErrorDialogCancelled()
    }

    companion object {
        /**
         * Tag under which the no-rewards error dialog is rendered.
         */
        const val TAG_DIALOG: String = "tagDialog"
    }
}
