/*
 * Shows one account's details, both as a standalone screen and as the details pane inside
 * AccountDualPaneFragment. The account id is read from the argument bundle and passed to the
 * factory that builds a fragment-scoped AccountDetailsViewModel. onViewCreated builds the menu and
 * metadata controllers and attaches their adapters to two RecyclerViews before it subscribes to
 * the view model's LiveData, because those observers write into the controllers. Account state
 * flows through render, which switches between the loading and content views and fills the balance
 * card. Dialog state is rendered as progress and confirmation dialogs, whose button and cancel
 * callbacks are forwarded back to the view model.
 */
package com.welnemex.android.account.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.None
import arrow.core.Some
import arrow.core.some
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.R
import com.welnemex.android.account.databinding.AccountDetailsBinding
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.presentation.details.AccountDetailsMenuController
import com.welnemex.android.account.presentation.details.AccountDetailsMetaDataController
import com.welnemex.android.account.presentation.details.AccountDetailsViewModel
import com.welnemex.android.account.presentation.details.AccountDetailsViewModelFactory
import com.welnemex.android.account.presentation.details.AccountDetailsViewState
import com.welnemex.android.account.presentation.details.accountVisibleForDaysText
import com.welnemex.android.account.presentation.details.buttonState
import com.welnemex.android.account.presentation.details.fullServicePaymentState
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.sync.model.SyncStatus

/**
 * The constructor takes a factory argument, so the platform's default no-argument instantiation
 * cannot create this fragment; a FragmentFactory has to supply it.
 */
class AccountDetailsFragment(
  factory: AccountDetailsViewModelFactory,
) : Fragment(R.layout.account_details), ViewStateConfirmationDialogFragment.Callbacks {
  /**
   * requireArguments throws if no bundle was set, and the !! throws if the parcelable is absent or
   * is not AccountDetails.Args, so a screen opened without proper args fails on first access.
   */
  private val args: AccountDestinations.AccountDetails.Args by LazyValueHolder {
    (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
      as? AccountDestinations.AccountDetails.Args)!!
  }

  /**
   * First read from the viewModels factory lambda below, which runs only when the view model does
   * not yet exist for this fragment.
   */
  val accountId by lazy { AccountId(args.accountId) }
  private val views by viewBindings(AccountDetailsBinding::bind)
  private lateinit var menuController: AccountDetailsMenuController
  private lateinit var metaDataController: AccountDetailsMetaDataController
  private val viewModel: AccountDetailsViewModel by viewModels { factory.create(accountId) }

  /**
   * Non-null only when the parent fragment is an AccountDualPaneFragment. That decides how the
   * screen closes and whether it sets the toolbar. The lazy caches the first lookup.
   */
  private val dualPaneViewModel: AccountDualPaneViewModel? by lazy {
    (parentFragment as? AccountDualPaneFragment)?.viewModel
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Both controllers must be assigned before the observers below can fire, since those observers
    // set properties on these lateinit fields.
    menuController = AccountDetailsMenuController { viewModel.onMenuButtonClicked(it) }
    metaDataController =
      AccountDetailsMetaDataController(
        requireContext(),
        viewModel::onAccountNumberErrorClicked,
        viewModel::onMetaDataExtraDetailsClicked
      )
    views.accountDetailsMenu.layoutManager = LinearLayoutManager(requireContext())
    views.accountDetailsMenu.adapter = menuController.adapter
    // If the indented divider drawable cannot be resolved, getDrawable returns null and the
    // decoration keeps its default divider.
    views.accountDetailsMenu.addItemDecoration(
      DividerItemDecoration(requireContext(), RecyclerView.VERTICAL).apply {
        ResourcesCompat.getDrawable(
          requireContext().resources,
          R.drawable.indented_divider_20dps,
          requireContext().theme
        )
          ?.let { setDrawable(it) }
      }
    )
    views.accountMetaData.layoutManager = LinearLayoutManager(requireContext())
    views.accountMetaData.adapter = metaDataController.adapter

    AccessibilityUtil.setFocusableForAccessibilityOnly(views.amount)
    AccessibilityUtil.setHeading(views.container)

    viewModel.navigation.observeWith(this)

    // Closes this screen after the toast. In dual pane only the details pane is removed through
    // the parent's view model; otherwise the navigation back stack is popped.
    viewModel.accountNotFound.observe(viewLifecycleOwner) {
      Toast.makeText(requireContext(), R.string.account_updated_or_removed, Toast.LENGTH_SHORT)
        .show()
      if (dualPaneViewModel != null) {
        dualPaneViewModel?.removeAccountDetails()
      } else {
        findNavController().popBackStack()
      }
    }

    viewModel.accountNumberState.observe(viewLifecycleOwner) {
      metaDataController.accountNumbers = it
    }

    viewModel.accountViewState.observe(viewLifecycleOwner) { render(it) }

    // Each emission re-renders both dialogs under fixed tags. The progress message is null
    // whenever showingProgress is false, and the confirmation receives the second element of the
    // dialog pair, or null when there is no dialog.
    viewModel.dialogState.observe(viewLifecycleOwner) { state ->
      renderProgressDialog(
        message = if (state.showingProgress) R.string.loading_ellipses else null,
        tag = TAG_PROGRESS
      )
      renderConfirmationDialog(
        viewState = state.dialog?.second,
        tag = TAG_CONFIRMATION
      )
    }
  }

  /**
   * None means the overview is still missing, so the loading view is shown. Some fills every part
   * of the header card, the menu and the metadata from the value.
   */
  private fun render(state: AccountDetailsViewState) {
    when (val accountOverview = state.accountOverview) {
      is None -> {
        views.loadingView.visibility = View.VISIBLE
        views.content.visibility = View.GONE
      }
      is Some -> {
        val vo = accountOverview.value

        views.loadingView.visibility = View.GONE
        views.content.visibility = View.VISIBLE

        val syncStatus = state.syncStatus
        menuController.buttons = vo.buttonState()

        metaDataController.routingNumber = vo.routingNumber?.value
        // Metadata is always wrapped in Some here, because the controller's property takes an
        // optional value.
        metaDataController.metaData = vo.account.metaData.some()

        val balanceLabel =
          AccountFormatting.getBalanceLabel(account = vo.account, displayBalance = vo.displayBalance, syncStatus = syncStatus)
        val accountSubText =
          AccountFormatting.getAccountSubText(
            isPrimaryInstitution = vo.isPrimaryInstitution,
            account = vo.account,
            syncStatus = syncStatus,
            allowNonDefaultColors = false
          )

        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the header does
        // not shift when the alert is toggled.
        views.alertIndicator.visibility =
          if (!vo.hasLowBalanceAlert) View.INVISIBLE else View.VISIBLE

        views.accountName.text = vo.account.name
        // Each of the three optional subtexts is shown only when its triple slot is non-null. All
        // three are reset, and then only the non-null ones are rendered.
        views.subtextOne.visibility =
          if (accountSubText.first != null) View.VISIBLE else View.GONE
        views.subtextTwo.visibility =
          if (accountSubText.second != null) View.VISIBLE else View.GONE
        views.subtextThree.visibility =
          if (accountSubText.third != null) View.VISIBLE else View.GONE

        views.subtextOne.reset()
        views.subtextTwo.reset()
        views.subtextThree.reset()

        accountSubText.first?.let { views.subtextOne.render(it, syncStatus) }
        accountSubText.second?.let { views.subtextTwo.render(it, syncStatus) }
        accountSubText.third?.let { views.subtextThree.render(it, syncStatus) }

        views.amount.text = vo.displayBalance.formattedBalance
        views.amountLabel.reset()
        views.amountLabel.render(balanceLabel, syncStatus)

        // While a sync runs, the amount and its label drop to 0.25 alpha and the spinner is shown.
        // Otherwise they are fully opaque and the spinner is gone.
        val accountSyncing = syncStatus == SyncStatus.RUNNING

        views.amount.alpha = if (accountSyncing) TRANSPARENT else OPAQUE
        views.amountLabel.alpha = if (!accountSyncing) OPAQUE else TRANSPARENT
        views.accountSyncing.visibility = if (accountSyncing) View.VISIBLE else View.GONE

        // Only DEPOSIT accounts get the balance info entry. For example, a syncing deposit account
        // shows the container and keeps its listener, but isClickable and isFocusable are false
        // until the sync ends. Any other type gets a null listener and AUTO accessibility.
        val isInfoClickable = vo.account.type == AccountType.DEPOSIT
        views.amountLabelContainer.visibility =
          if (isInfoClickable) View.VISIBLE else View.GONE
        views.primaryInfoButton.setOnClickListener(
          if (isInfoClickable) View.OnClickListener { viewModel.onAvailableBalanceClicked() }
          else null
        )
        views.primaryInfoButton.importantForAccessibility =
          if (isInfoClickable) View.IMPORTANT_FOR_ACCESSIBILITY_YES
          else View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        views.primaryInfoButton.isClickable = isInfoClickable && !accountSyncing
        views.primaryInfoButton.isFocusable = isInfoClickable && !accountSyncing

        // Built after amountLabel.render and amount.text are set, so the spoken description
        // combines the current label and balance.
        views.amount.contentDescription =
          resources.getString(
            R.string.two_args_with_space,
            views.amountLabel.text,
            views.amount.text
          )

        // Primary-institution accounts use the primary card colours from the theme; all others use
        // the secondary ones.
        views.balanceHeader.setCardBackgroundColor(
          getColorIntFromAttr(
            requireContext(),
            if (vo.isPrimaryInstitution) R.attr.account_card_primary_background_color
            else R.attr.account_card_secondary_background_color
          )
        )

        // One theme colour is applied to every text, the icon and the spinner tint, so they stay
        // readable on the chosen card background.
        val foregroundColor =
          getColorIntFromAttr(
            requireContext(),
            if (vo.isPrimaryInstitution) R.attr.account_card_primary_text_color
            else R.attr.account_card_secondary_text_color
          )
        views.amount.setTextColor(foregroundColor)
        views.amountLabel.setTextColor(foregroundColor)
        views.amountLabelInfoIcon.setImageColor(foregroundColor)
        views.accountName.setTextColor(foregroundColor)
        views.subtextOne.setTextColor(foregroundColor)
        views.subtextTwo.setTextColor(foregroundColor)
        views.subtextThree.setTextColor(foregroundColor)
        views.accountSyncing.indeterminateTintList = ColorStateList.valueOf(foregroundColor)

        // A null text from accountVisibleForDaysText hides the row; otherwise the provider is
        // resolved against the current context.
        val visibleForDays = vo.accountVisibleForDaysText()
        views.visibleForDays.visibility =
          if (visibleForDays != null) View.VISIBLE else View.GONE
        views.visibleForDays.text = visibleForDays?.provideString(requireContext())

        // A null payment state hides the payment block, and its date and amount texts are then set
        // to null.
        val fullServiceCreditCardPaymentState = vo.fullServicePaymentState()
        views.fullServiceCreditCardPayment.visibility =
          if (fullServiceCreditCardPaymentState != null) View.VISIBLE else View.GONE
        views.paymentDueDateText.text =
          fullServiceCreditCardPaymentState?.paymentDate?.provideString(requireContext())
        views.paymentAmountText.text =
          fullServiceCreditCardPaymentState?.amount?.provideString(requireContext())
        // The listener captures this render's payment state. A click does nothing when that state
        // or its link is null.
        views.payButton.setOnClickListener {
          fullServiceCreditCardPaymentState
            ?.link
            ?.let { viewModel.onFullServiceCreditCardPaymentClicked(it) }
        }
      }
    }
  }

  /**
   * The toolbar and drawer are configured only in single pane, where this fragment owns the
   * screen. The activity casts throw ClassCastException if the host lacks those interfaces.
   */
  override fun onResume() {
    super.onResume()
    if (dualPaneViewModel == null) {
      (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
        ToolbarConfiguration.Standard(
          title = StringProvider.stringProviderForResource(R.string.account_details),
          navigationIcon = NavigationIcon.UpArrow,
        )
      )
      (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
        SelectableNavigationItem.Accounts
      )
    }
  }

  /**
   * Detaches the adapters from the RecyclerViews when the view is torn down. onViewCreated builds
   * new controllers and adapters next time.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    views.accountMetaData.adapter = null
    views.accountDetailsMenu.adapter = null
  }

  /**
   * The tag is ignored because there is only one confirmation dialog for the view model to handle.
   */
  override fun onDialogCancelled(fragmentTag: String?) {
    viewModel.onDialogCancelled()
  }

  /**
   * The tag is ignored; the clicked button type goes straight to the view model.
   */
  override fun onDialogClicked(clickType: DialogButton, fragmentTag: String?) {
    viewModel.onDialogButtonClicked(clickType)
  }

  companion object {
    /**
     * Fixed tags let each dialog render find and replace the dialog it showed before, instead of
     * stacking new ones.
     */
    private const val TAG_PROGRESS = "PROGRESS"
    private const val TAG_CONFIRMATION = "CONFIRMATION"

    /**
     * Alpha values for the balance text: OPAQUE when idle, TRANSPARENT while a sync is running.
     */
    private const val OPAQUE = 1f
    private const val TRANSPARENT = .25f
  }
}
