/*
 * Shows one account's paged transaction list under a balance header card, and switches between
 * list, loading, empty and error views from one view state that TransactionListViewModelV2 emits.
 * The view model is built for the account id read from the fragment's parcelable arguments. Paging
 * load-state changes go back to it, and each emitted state comes back through render. When the
 * parent is TransactionDualPaneFragment, a row pick goes to the parent's view model instead of
 * navigation, and the first row is auto-selected while the details pane is empty. The host
 * activity must implement the toolbar, background and drawer callback interfaces.
 */
package com.welnemex.android.transaction.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.databinding.TransactionListV2Binding
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.presentation.list.PagedTransactionListAdapterV2
import com.welnemex.android.transaction.presentation.list.TransactionListHeaderViewStateV2
import com.welnemex.android.transaction.presentation.list.TransactionListLoadStateFooterAdapter
import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactoryV2
import com.welnemex.android.transaction.presentation.list.TransactionListViewModelV2
import com.welnemex.android.transaction.presentation.list.TransactionListViewStateV2
import com.welnemex.android.transaction.usecase.list.NetworkState

class TransactionListFragmentV2(
		private val factory: TransactionListViewModelFactoryV2,
		private val developerOptionsManager: DeveloperOptionsManager,
) : Fragment(R.layout.transaction_list_v2) {
	/**
	 * The safe cast then the non-null assertion means missing arguments, or a value of another
	 * type under this key, throws on first access.
	 */
	private val args: TransactionDestinations.TransactionListV2.Args by LazyValueHolder {
		(requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
				as? TransactionDestinations.TransactionListV2.Args)!!
	}

	/**
	 * Lazy, so the arguments are read only on first use, which is when the view model is first
	 * created.
	 */
	private val accountId: AccountId by lazy { AccountId(args.accountId) }

	private val views: TransactionListV2Binding by viewBindings(TransactionListV2Binding::bind)

	/**
	 * The factory runs on first access to viewModel, taking the account id resolved at that
	 * moment.
	 */
	private val viewModel
			by viewModels<TransactionListViewModelV2> { factory.create(accountId) }

	/**
	 * Null unless the direct parent is TransactionDualPaneFragment. A null value selects
	 * single-pane behaviour in navigateToTransactionDetails and
	 * autoSelectFirstTransactionIfNecessary.
	 */
	private val dualPaneViewModel by lazy {
		(parentFragment as? TransactionDualPaneFragment)?.viewModel
	}
	/**
	 * Assigned in onViewCreated before any observer is registered, so render and the selection
	 * observer never see them uninitialised.
	 */
	private lateinit var adapter: PagedTransactionListAdapterV2
	private lateinit var footerAdapter: TransactionListLoadStateFooterAdapter


	// Start Fragment Lifecycle

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called and the
		// search item never appears.
		setHasOptionsMenu(true)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		views.retry.setOnSingleClickListener { viewModel.retryLoad() }

		// Row clicks pass the tapped TransactionId into the same routing that handles dual-pane
		// selection.
		adapter = PagedTransactionListAdapterV2(requireContext()) {
			navigateToTransactionDetails(it)
		}

		footerAdapter = TransactionListLoadStateFooterAdapter { viewModel.retryLoad() }
		// Each paging load type and state is forwarded to the view model. The resulting state
		// arrives back through the viewState observer.
		adapter.addLoadStateListener { loadType, loadState ->
			viewModel.onLoadStateChanged(loadType, loadState)
		}

		views.transactionList.layoutManager = LinearLayoutManager(requireContext())
		// ConcatAdapter places the footer after the paged rows. render toggles its showError and
		// showLoading flags.
		views.transactionList.adapter = ConcatAdapter(adapter, footerAdapter)

		// Bound to the view lifecycle, so render never runs against a destroyed binding.
		viewModel.viewState.observe(viewLifecycleOwner, ::render)
		viewModel.accountNotFound.observe(viewLifecycleOwner) {
			Toast.makeText(
					requireContext(),
					R.string.account_updated_or_removed,
					Toast.LENGTH_SHORT
			).show()
			// The toast is shown first, then this screen is left because its account is gone.
			findNavController().popBackStack()
		}

		// In dual pane mode, this keeps the row highlight in step with whatever the parent marks
		// as selected.
		dualPaneViewModel?.let {
			it.selectedTransactionId?.observe(viewLifecycleOwner) { transactionId ->
				adapter.selectedTransactionId = transactionId
			}
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		inflater.inflate(R.menu.transaction_list, menu)
	}

	override fun onPrepareOptionsMenu(menu: Menu) {
		super.onPrepareOptionsMenu(menu)

		// hide search button until we have an account to search
		menu.findItem(R.id.search).isVisible = viewModel.viewState.value.content?.account != null
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.search -> {
				viewModel.viewState.value.content?.account?.let { account ->
					if (developerOptionsManager.transactionListV2Enabled) {
						findNavController().safeNavigate(
								TransactionDestinations.TransactionListV2.toSearchV2,
								TransactionDestinations.TransactionSearchListV2.Args(accountId = account.id.id)
						)
					} else {
						findNavController().safeNavigate(
								TransactionDestinations.TransactionListV2.toSearch,
								TransactionDestinations.TransactionSearchList.Args(accountId = account.id.id)
						)
					}
				}
			}
			else -> return super.onOptionsItemSelected(item)
		}
		// A search tap is reported as handled even when no account is loaded yet and nothing
		// navigates.
		return true
	}

	// End Fragment Lifecycle

	private fun render(viewState: TransactionListViewStateV2) {
		// Runs before any visibility change in this pass, so it sees the loading view as the
		// previous render left it.
		autoSelectFirstTransactionIfNecessary(viewState)

		viewState.header?.let { renderAccountHeader(it) }
		views.balanceHeader.isVisible = viewState.header != null
		viewState.content?.let { content ->
			adapter.runningBalanceType = content.runningBalanceType
			adapter.amountFormatter = content.amountFormatter
			// Only states that carry content update the adapter. A state without content leaves
			// the last submitted list in place.
			adapter.submitList(content.transactions)
		}

		// Re-runs onPrepareOptionsMenu so the search item follows whether an account is present.
		requireActivity().invalidateOptionsMenu()

		// Wait for dataLoadState to be ready
		val dataLoadState = viewState.dataLoadState ?: return

		// Only the paging load state is used. The load type is ignored.
		val (_, loadState) = dataLoadState

		val networkLoadState = viewState.networkState.state

		// there are transactions to show
		val hasTransactions =
				viewState.content?.transactions != null && viewState.content.transactions.size != 0

		val isError = networkLoadState == NetworkState.LoadState.ERROR

		// transactions are present and the paged list is not loading
		val hasLoadedTransactions =
				viewState.content?.transactions != null && loadState !is LoadState.Loading

		val isLoading = networkLoadState == NetworkState.LoadState.LOADING

		// For example, rows present with network ERROR gives the list plus an error footer. No
		// rows with network LOADING gives the full-screen spinner. No rows, paging not loading and
		// network ERROR gives the error view. No rows, nothing loading and no error gives the
		// empty view.
		if (hasTransactions) {
			views.transactionList.isVisible = true
			views.loading.isVisible = false
			views.empty.isVisible = false
			views.error.isVisible = false
			when {
				isError -> {
					footerAdapter.showError = true
					footerAdapter.showLoading = false
				}
				// The footer hides only when both the network and the paged list have finished
				// loading.
				!isLoading && hasLoadedTransactions -> {
					footerAdapter.showError = false
					footerAdapter.showLoading = false
				}
				else -> {
					footerAdapter.showError = false
					footerAdapter.showLoading = true
				}
			}
		} else {
			when {
				// With no rows, an unfinished load outranks an error, so the error view appears
				// only once loading stops.
				isLoading || !hasLoadedTransactions -> {
					views.transactionList.isVisible = false
					views.loading.isVisible = true
					views.empty.isVisible = false
					views.error.isVisible = false
				}
				isError -> {
					views.transactionList.isVisible = false
					views.loading.isVisible = false
					views.empty.isVisible = false
					views.error.isVisible = true
				}
				!hasTransactions -> {
					// done loading and no transactions to show
					views.transactionList.isVisible = false
					views.loading.isVisible = false
					views.empty.isVisible = true
					views.error.isVisible = false
				}
			}
		}
	}

	/**
	 * Asks the dual-pane parent to show the first transaction only when the previous render left
	 * the spinner up, header and content both exist, and nothing is selected yet. An empty list
	 * passes a null id.
	 */
	private fun autoSelectFirstTransactionIfNecessary(viewState: TransactionListViewStateV2) {
		val isLoadingVisible =
				viewState.header != null && viewState.content != null && views.loading.isVisible

		// For dual pane mode only
		val isDetailsPaneEmpty =
				dualPaneViewModel?.selectedTransactionId?.value == null

		if (isLoadingVisible && dualPaneViewModel != null && isDetailsPaneEmpty) {
			dualPaneViewModel?.showTransactionDetails(
					viewState.content
							?.transactions
							?.firstOrNull()
							?.transaction
							?.id,
			)
		}
	}

	/**
	 * Fills the header card from the header state. syncStatus is handed to every subtext and label
	 * render.
	 */
	private fun renderAccountHeader(state: TransactionListHeaderViewStateV2) {
		val syncStatus = state.syncStatus
		views.alertIndicator.isInvisible = !state.showingLowBalanceAlertIcon
		views.accountName.text = state.name
		views.subtextOne.isVisible = state.subTextViewState.first != null
		views.subtextTwo.isVisible = state.subTextViewState.second != null
		views.subtextThree.isVisible = state.subTextViewState.third != null
		// Reset before rendering
		views.subtextOne.reset()
		views.subtextTwo.reset()
		views.subtextThree.reset()
		state.subTextViewState.first?.also {
			views.subtextOne.render(it, syncStatus)
		}
		state.subTextViewState.second?.also {
			views.subtextTwo.render(it, syncStatus)
		}
		state.subTextViewState.third?.also {
			views.subtextThree.render(it, syncStatus)
		}
		views.amount.text = state.balance
		views.amountLabel.reset()
		views.amountLabel.render(state.label, syncStatus)

		// While syncing, the amount and its label fade to the TRANSPARENT alpha and a progress
		// indicator shows in the card.
		val isRunning = (syncStatus == SyncStatus.RUNNING)
		views.amount.alpha = if (isRunning) TRANSPARENT else OPAQUE
		views.amountLabel.alpha = if (isRunning) TRANSPARENT else OPAQUE
		views.accountSyncing.isVisible = isRunning
		views.amountLabelContainer.isVisible = state.showingLabelInfoIcon

		// Handle the label info button click target and state;
		// the click region is disabled while syncing
		views.primaryInfoButton.setOnClickListener(
				if (state.showingLabelInfoIcon) {
					// The dialog receives this screen's account id, not the id from the header
					// state.
					View.OnClickListener {
						findNavController().safeNavigate(
								TransactionDestinations.TransactionListV2.toAccountBalanceDialog,
								AccountDestinations.AccountBalancesDialog.Args(accountId.id),
						)
					}
				} else {
					null
				},
		)
		// The button is exposed to accessibility services only when it has an action.
		views.primaryInfoButton.importantForAccessibility =
				if (state.showingLabelInfoIcon) {
					View.IMPORTANT_FOR_ACCESSIBILITY_YES
				} else {
					View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
				}
		// While syncing, the listener stays attached, but the button is neither clickable nor
		// focusable.
		views.primaryInfoButton.isClickable =
				(state.showingLabelInfoIcon && syncStatus != SyncStatus.RUNNING)
		views.primaryInfoButton.isFocusable =
				(state.showingLabelInfoIcon && syncStatus != SyncStatus.RUNNING)

		// This must come after the label and amount are rendered, since it reads their current
		// text into one spoken description.
		views.amount.contentDescription =
				resources.getString(
						R.string.two_args_with_space,
						views.amountLabel.text,
						views.amount.text,
				)

		// isPrimaryInstitution picks the primary or secondary theme attributes for both background
		// and text colours.
		views.balanceHeader.setCardBackgroundColor(
				requireContext().getColorIntFromAttr(
						if (state.isPrimaryInstitution) {
							R.attr.account_card_primary_background_color
						} else {
							R.attr.account_card_secondary_background_color
						},
				),
		)

		@ColorInt val textColor =
				requireContext().getColorIntFromAttr(
						if (state.isPrimaryInstitution) {
							R.attr.account_card_primary_text_color
						} else {
							R.attr.account_card_secondary_text_color
						},
				)
		views.amount.setTextColor(textColor)
		views.amountLabel.setTextColor(textColor)
		views.amountLabelInfoIcon.setImageColor(textColor)
		views.accountName.setTextColor(textColor)
		views.subtextOne.setTextColor(textColor)
		views.subtextTwo.setTextColor(textColor)
		views.subtextThree.setTextColor(textColor)
		// The sync spinner is tinted with the same text colour so it stays visible on either card
		// background.
		views.accountSyncing.indeterminateTintList = ColorStateList.valueOf(textColor)
	}

	/**
	 * Each cast throws if the host activity does not implement that callback interface.
	 */
	override fun onResume() {
		super.onResume()
		(requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
				ToolbarConfiguration.Standard(
						title = StringProvider.stringProviderForResource(R.string.transactions),
						navigationIcon = NavigationIcon.UpArrow,
				),
		)
		(activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
		(requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
				SelectableNavigationItem.Accounts,
		)
	}

	/**
	 * Single pane navigates to a details screen keyed by account and transaction ids. Dual pane
	 * only updates the parent's selection.
	 */
	private fun navigateToTransactionDetails(transactionId: TransactionId) {
		if (dualPaneViewModel != null) {
			dualPaneViewModel?.showTransactionDetails(transactionId)
		} else {
			findNavController().safeNavigate(
					TransactionDestinations.TransactionListV2.toTransactionDetails,
					TransactionDestinations.TransactionDetails.Args(
							accountId.id,
							transactionId.id,
					),
			)
		}
	}

	/**
	 * Alpha values for the amount and label. TRANSPARENT applies while a sync is running.
	 */
	companion object {
		private const val OPAQUE = 1f
		private const val TRANSPARENT = .25f
	}
}
