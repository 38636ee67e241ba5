/*
 * Runs the card management screen for one account: it builds a view model from navigation
 * arguments, binds two lists to controllers, and redraws the screen from each view state the view
 * model emits. User actions, back and up presses, and dialog callbacks go to the view model. The
 * view model answers through a view-state stream and separate streams for errors, successes, exits
 * and navigation. The fragment turns these into toolbar updates, flipper switches, snackbars,
 * toasts and dialogs. Arguments and the view model are created lazily on first use, and all
 * observers are attached in onViewCreated.
 */
package com.welnemex.grip.cardmanagement

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setFlipperView
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.cardmanagement.cardlist.CardListController
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.fragment.dialog.CardOptionsDialogFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.navigation.AccountNavigation
import com.welnemex.grip.vo.CardAccountData
import javax.inject.Inject

/**
 * Implements the confirmation-dialog callbacks so each button press or cancellation reaches the
 * view model together with the dialog's tag.
 */
class CardDetailsFragment : BaseFragment(),
    ViewStateConfirmationDialogFragment.Callbacks {

    @Inject
    lateinit var viewModelFactory: CardManagementDetailsViewModel.Factory
    /**
     * Built lazily on first read, which happens in onViewCreated, so args and the injected
     * viewModelFactory must be available by then.
     */
    private val viewModel: CardManagementDetailsViewModel by viewModels {
        with(args) {
            // With cardId "x" and accountId "a" this yields DashboardCard(AccountId(a),
            // CardId(x)); with a null cardId it falls back to AccountDetails(AccountId(a)).
            val entryPoint =
                cardId?.let { EntryPoint.DashboardCard(AccountId(accountId), CardId(it)) }
                    ?: EntryPoint.AccountDetails(AccountId(accountId))
            viewModelFactory.create(entryPoint)
        }
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    private lateinit var viewFlipper: ViewFlipper
    private lateinit var cardList: RecyclerView
    private lateinit var cardConfigurationList: RecyclerView
    private lateinit var loadingView: View

    lateinit var cardListController: CardListController
    lateinit var cardConfigurationController: CardConfigurationController

    /**
     * requireArguments throws if the fragment has no arguments bundle, and a missing or
     * differently typed value under this key makes the !! throw.
     */
    val args: PaymentCardDestinations.CardDetails.Args by LazyValueHolder {
        (requireArguments()
            .getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? PaymentCardDestinations.CardDetails.Args)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_card_management, container, false)


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // These lateinit views are rebound each time a view is created; render and its helpers
        // would throw if they ran before this point.
        viewFlipper = view.findViewById(R.id.card_details_view_flipper)
        cardList = view.findViewById(R.id.card_list)
        cardConfigurationList = view.findViewById(R.id.card_configuration_list)
        loadingView = view.findViewById(R.id.card_details_loading)

        // The controllers are rebuilt with every view so that their adapters attach to the newly
        // inflated RecyclerViews.
        cardListController = CardListController(
            viewModel
        )
        val layoutManager = LinearLayoutManager(context)
        cardList.layoutManager = layoutManager
        cardList.addItemDecoration(
            DividerDecorator(
                context = requireContext(),
                itemDividerResource = R.drawable.indented_divider_20dps_with_height
            )
        )
        cardList.adapter = cardListController.adapter

        cardConfigurationController =
            CardConfigurationController(viewModel)
        cardConfigurationList.layoutManager = LinearLayoutManager(context)
        cardConfigurationList.adapter = cardConfigurationController.adapter

        // Observers are scoped to viewLifecycleOwner, so they stop with the view and are not
        // registered twice when the view is recreated.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        // The ?.run and ?.let guards ignore null payloads, but the exitProcess observer has no
        // such guard and reacts to any emission.
        viewModel.errorUpdatingStatus.observe(viewLifecycleOwner) {
            it?.run(::errorUpdatingStatus)
        }
        viewModel.successUpdatingStatus.observe(viewLifecycleOwner) {
            it?.run(::successUpdatingCardStatus)
        }
        viewModel.exitProcess.observe(viewLifecycleOwner) { exitProcess() }
        viewModel.exitProcessWithToast.observe(viewLifecycleOwner) {
            it?.run(::exitProcessWithToast)
        }
        viewModel.navigateToCardAlertsAndProtections.observe(viewLifecycleOwner) { navigationInfo ->
            navigationInfo?.let { navigateToCardAlertsAndProtections(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as BaseNavigationFragmentCallbacks).apply {
            setHighlightedNavigationDrawerItem(SelectableNavigationItem.Accounts)
            showBackgroundImageAsSecondaryPage()
            setScreenDescription(getString(R.string.manage_cards))
        }
    }

    /**
     * The toast is created from the resource id and shown before leaving, so it stays visible over
     * the previous screen.
     */
    private fun exitProcessWithToast(@StringRes stringRes: Int) {
        Toast.makeText(requireContext(), stringRes, Toast.LENGTH_LONG).show()
        exitProcess()
    }

    private fun navigateToCardAlertsAndProtections(cardStatusUpdate: CardId) {
        (activity as AccountNavigation).showCardAlertsAndProtections(cardStatusUpdate)
    }

    /**
     * The context is cast to BaseActivity, so this throws if the fragment is hosted elsewhere.
     */
    private fun errorUpdatingStatus(@StringRes errorMessage: Int) {
        (requireContext() as BaseActivity).makeSnackbar(
            errorMessage,
            R.attr.error_background_color,
            R.attr.error_text_color
        ).show()
    }

    private fun successUpdatingCardStatus(@StringRes successMessage: Int) {
        (requireContext() as BaseActivity).makeSnackbar(
            successMessage,
            R.attr.body_text_completed_color,
            R.attr.primary_content_background_color
        ).show()
    }

    override fun handleOnUpPress() {
        viewModel.onUpClicked()
    }

    /**
     * Always returns true after delegating to the view model, which leaves the screen through its
     * exit streams.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onBackClicked()
        return true
    }

    override fun onDialogClicked(
        type: DialogButton,
        tag: String?
    ) = viewModel.onDialogClicked(type, tag)

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled(tag)

    /**
     * The toolbar is reconfigured on every render, so its title follows state.title and keeps an
     * up arrow.
     */
    private fun render(state: CardManagementDetailsViewState) {
        (requireActivity() as ToolbarCallbacks)
            .toolbarViewModel
            .updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(state.title),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )

        // CARD_LIST and CONFIGURATION show the flipper and hide the loading view, while LOADING
        // does the reverse. Any other step leaves visibility unchanged, but the lists and dialogs
        // below are still updated.
        when (state.step) {
            Step.CARD_LIST ->
                showViewFlipper().setFlipperView(cardList, state.shouldFade)
            Step.CONFIGURATION ->
                showViewFlipper().setFlipperView(cardConfigurationList, state.shouldFade)
            Step.LOADING -> {
                loadingView.isVisible = true
                viewFlipper.isGone = true
            }
            else -> {
            }
        }
        // Both controllers get fresh data on every render, whatever the step, so the hidden list
        // is already current when the flipper switches to it.
        cardListController.data = state.cardListViewState
        cardConfigurationController.data = state.cardConfigurationViewState
        // Resolves to the private overload that takes CardManagementDialogStatusData.
        render(state.updateStatusDialog)

        // Only the second element of the pair is passed, so this is null whenever the state holds
        // no confirmation dialog.
        renderConfirmationDialog(
            state.confirmationDialog?.second,
            TAG_CONFIRMATION_DIALOG
        )

        // The explicit null as Int? cast selects the nullable-resource overload of
        // renderProgressDialog under the same tag.
        if (state.showLoadingProgressDialog)
            renderProgressDialog(R.string.retrying_ellipsis, TAG_PROGRESS_DIALOG)
        else
            renderProgressDialog(null as Int?, TAG_PROGRESS_DIALOG)
    }

    /**
     * Returns the flipper so that callers can chain setFlipperView onto it.
     */
    private fun showViewFlipper(): ViewFlipper {
        viewFlipper.isVisible = true
        loadingView.isGone = true
        return viewFlipper
    }

    /**
     * Any card options dialog is dismissed first on each render and then recreated only if data is
     * present, so renders replace the dialog rather than stack copies.
     */
    private fun render(statusDialogData: CardManagementDialogStatusData?) {
        dismissCardOptionsDialog()
        if (statusDialogData != null)
            showCardOptionsDialog(
                statusDialogData.cardAccountData,
                statusDialogData.updateCardStrategy,
                TAG_DIALOG
            )
    }

    private fun showCardOptionsDialog(
        cardAccountData: CardAccountData,
        updateCardStrategy: CardOptionsDialogFragment.UpdateCardStrategy,
        tag: String
    ) {
        // Setting mCallbacks to the view model routes the dialog's choices there. showNow commits
        // synchronously, so the next render's findFragmentByTag can find it.
        CardOptionsDialogFragment.newInstance(cardAccountData, updateCardStrategy).apply {
            mCallbacks = viewModel
            showNow(childFragmentManager, tag)
        }
    }

    private fun dismissCardOptionsDialog() {
        // The safe cast makes this a no-op when nothing is tagged TAG_DIALOG or when the fragment
        // found is not a DialogFragment.
        childFragmentManager.findFragmentByTag(TAG_DIALOG)
            .run { this as? DialogFragment }
            ?.dismiss()
    }

    /**
     * Like onResume, this requires the host activity to implement BaseNavigationFragmentCallbacks.
     */
    private fun exitProcess() {
        (activity as BaseNavigationFragmentCallbacks).navigateToPreviousScreen()
    }

    // Without the fade animations the flip happens at once, so the slide is reported complete here.
    private fun ViewFlipper.setFlipperView(
        view: View,
        fade: Boolean
    ) {
        // In the fade branch onSlideNavigationComplete is not called here.
        if (fade) {
            setFlipperView(
                view,
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
        } else {
            setFlipperView(view)
            viewModel.onSlideNavigationComplete()
        }
    }

    /**
     * These tags identify child dialogs across renders, and only TAG_DIALOG is visible outside the
     * class.
     */
    companion object {
        private const val TAG_CONFIRMATION_DIALOG = "tagConfirmationDialog"
        private const val TAG_PROGRESS_DIALOG = "tagProgressDialog"
        const val TAG_DIALOG = "dialog"
    }
}
