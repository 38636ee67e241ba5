/*
 * Shows an account's alerts and protection screen by joining two view models, both created per
 * account in onCreate. One view model feeds the card list, its loading state and a confirmation
 * dialog. The other feeds the balance-alert settings, the toolbar subtitle and a configure-alert
 * dialog. Both view states are observed on the view lifecycle and pushed into one controller whose
 * adapter backs the list. Dialog clicks and cancels come back through the dialog callbacks and are
 * routed by tag to whichever view model owns that dialog.
 */
package com.welnemex.grip.account.alertsandprotection

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alert.navigation.AlertDestinations
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.alert.AlertConfigurationNavigation
import com.welnemex.grip.alert.AlertsConfigurationViewModel
import com.welnemex.grip.alert.AlertsConfigurationViewState
import com.welnemex.grip.alert.ConfigureAlertDialogFragment
import com.welnemex.grip.databinding.FragmentAccountAlertsAndProtectionBinding
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.navigation.AccountNavigation
import javax.inject.Inject

class AccountAlertsAndProtectionFragment : BaseFragment(),
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Dialog tags double as routing keys: the first two route dialog callbacks to
     * alertsConfigurationViewModel and the last to alertsAndProtectionViewModel.
     */
    companion object {
        private const val TAG_ALERT_CONFIG_CONFIRMATION_DIALOG = "confirmationDialog"
        private const val TAG_CONFIGURE_ALERT_DIALOG = "configureAlertDialog"
        private const val TAG_CONFIRMATION_DIALOG = "TAG_CONFIRMATION_DIALOG"
    }

    private val views: FragmentAccountAlertsAndProtectionBinding by viewBindings(
        FragmentAccountAlertsAndProtectionBinding::bind
    )

    @Inject
    lateinit var alertsAndProtectionViewModelFactory: AccountAlertsAndProtectionViewModel.Factory
    private lateinit var alertsAndProtectionViewModel: AccountAlertsAndProtectionViewModel
    @Inject
    lateinit var alertsConfigurationFactory: AlertsConfigurationViewModel.Factory
    lateinit var alertsConfigurationViewModel: AlertsConfigurationViewModel
    /**
     * Read on first access, which happens in onCreate; if the bundle lacks the key or holds
     * another type, the safe cast yields null and the !! throws.
     */
    private val args: AlertDestinations.AccountAlertsAndProtections.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? AlertDestinations.AccountAlertsAndProtections.Args)!!
    }
    private lateinit var accountId: AccountId

    /**
     * Both view models must exist before onViewCreated, because the controller is built from
     * method references on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountId = AccountId(args.accountId)
        alertsAndProtectionViewModel =
            alertsAndProtectionViewModelFactory.create(this, accountId)
        alertsConfigurationViewModel = alertsConfigurationFactory.create(this, accountId)
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_account_alerts_and_protection, container, false)

    /**
     * Assigned in onViewCreated; render and renderState write into it, so it must be set before
     * the observers below are registered.
     */
    internal lateinit var controller: AccountAlertsAndProtectionController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = AccountAlertsAndProtectionController(
            onRetryClicked = alertsAndProtectionViewModel::onRetryClicked,
            onCardSelected = alertsAndProtectionViewModel::onCardSelected,
            editAlertClickListener = alertsConfigurationViewModel::onEditAlertClicked,
            addAlertClickListener = alertsConfigurationViewModel::onAddAlertClicked
        )

        views.content.accountAlertsAndProtectionList.apply {
            layoutManager = LinearLayoutManager(this@AccountAlertsAndProtectionFragment.context)
            adapter = controller.adapter
        }
        // Observers are registered after the controller is created, since a LiveData may deliver
        // its current value on registration and the render methods touch the lateinit controller.
        alertsConfigurationViewModel.viewState.observe(viewLifecycleOwner) { renderState(it) }
        alertsAndProtectionViewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        // requireNotNull throws on a null emission, and the host activity must implement
        // AccountNavigation or the cast throws.
        alertsAndProtectionViewModel.navigateToCardAlertsAndProtections.observe(
            viewLifecycleOwner
        ) { (activity as AccountNavigation).showCardAlertsAndProtections(requireNotNull(it)) }
        alertsAndProtectionViewModel.exitProcess.observe(viewLifecycleOwner) { exitProcess() }
    }

    /**
     * Called from every onResume so the drawer highlight and secondary-page background are
     * reapplied each time this screen returns to the front.
     */
    private fun BaseNavigationFragmentCallbacks.configureNavigation() =
        apply {
            setHighlightedNavigationDrawerItem(SelectableNavigationItem.Accounts)
            showBackgroundImageAsSecondaryPage()
        }

    override fun onResume() {
        super.onResume()
        navigationCallbacks.configureNavigation()
    }

    override fun handleOnUpPress() {
        navigationCallbacks.navigateToPreviousScreen()
    }

    private fun exitProcess() {
        navigationCallbacks.navigateToPreviousScreen()
    }

    /**
     * A null or unknown tag matches no branch and is ignored.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        when (tag) {
            TAG_ALERT_CONFIG_CONFIRMATION_DIALOG, TAG_CONFIGURE_ALERT_DIALOG -> {
                alertsConfigurationViewModel.onDialogClicked(type)
            }
            TAG_CONFIRMATION_DIALOG -> {
                alertsAndProtectionViewModel.onDialogClicked(type)
            }
        }
    }

    override fun onDialogCancelled(tag: String?) {
        when (tag) {
            TAG_ALERT_CONFIG_CONFIRMATION_DIALOG, TAG_CONFIGURE_ALERT_DIALOG -> {
                alertsConfigurationViewModel.onDialogCancelled()
            }
            TAG_CONFIRMATION_DIALOG -> {
                alertsAndProtectionViewModel.onDialogCancelled()
            }
        }
    }

    /**
     * The list and the progress view are always toggled as opposites, so exactly one is visible.
     */
    private fun render(viewState: AccountAlertsAndProtectionViewState) {
        views.content.apply {
            controller.alertAndProtectionState = viewState.cardListViewState
            accountAlertsAndProtectionList.isVisible = !viewState.isLoading
            progressLoadingView.isVisible = viewState.isLoading
        }
        renderConfirmationDialog(viewState.confirmationDialog, TAG_CONFIRMATION_DIALOG)
    }

    /**
     * Runs on every emission, so the toolbar is rebuilt each time with the current account title
     * as subtitle.
     */
    private fun renderState(state: AlertsConfigurationViewState) {
        controller.balanceAlertsState = state
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.alert_preferences),
                subtitle = state.accountTitle.asStringProvider(),
                navigationIcon = NavigationIcon.UpArrow
            )
        )

        // The dialog's presence follows the state: two successive states with a non-null
        // configureAlertViewState add only one dialog, because showConfigureAlertDialog first
        // looks for an existing one.
        if (state.configureAlertViewState != null) {
            showConfigureAlertDialog()
        } else {
            hideConfigureAlertDialog()
        }

        renderConfirmationDialog(
            state.dialog,
            TAG_ALERT_CONFIG_CONFIRMATION_DIALOG
        )

        // An Exit navigation in the state leaves the screen through the same path as the back
        // button.
        if (state.navigation == AlertConfigurationNavigation.Exit) {
            onBackPressed()
        }
    }

    /**
     * Returning true marks the back press as handled after navigating away.
     */
    override fun onBackPressed(): Boolean {
        navigationCallbacks.navigateToPreviousScreen()
        return true
    }

    private fun showConfigureAlertDialog() {
        // The lookup also finds a dialog that the child fragment manager restored after
        // recreation, so no second copy is shown.
        if (findConfigureAlertDialog() == null) {
            ConfigureAlertDialogFragment.newInstance(accountId.id)
                .show(childFragmentManager, TAG_CONFIGURE_ALERT_DIALOG)
        }
    }

    private fun hideConfigureAlertDialog() {
        // Does nothing when no dialog with the tag is present.
        findConfigureAlertDialog()?.dismiss()
    }

    /**
     * Yields null both when no fragment has the tag and when the fragment under it is of another
     * type.
     */
    fun findConfigureAlertDialog() =
        childFragmentManager.findFragmentByTag(TAG_CONFIGURE_ALERT_DIALOG) as? ConfigureAlertDialogFragment

    /**
     * Re-read on each access; the cast throws if the fragment is detached or the activity does not
     * implement BaseNavigationFragmentCallbacks.
     */
    private val navigationCallbacks: BaseNavigationFragmentCallbacks
        get() = activity as BaseNavigationFragmentCallbacks
}
