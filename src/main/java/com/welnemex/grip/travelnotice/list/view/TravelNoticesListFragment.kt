/*
 * Shows the travel-notice list screen and routes every user action on it to a view model, which
 * the fragment then mirrors. The view model's viewState LiveData drives render. render switches
 * between the loading, empty and content groups, passes the notices to the list controller, and
 * shows or hides the delete progress and confirmation dialogs. A separate noticeFeedbackState
 * stream drives success and error snackbars. Injection goes through the parent
 * TravelNoticesFragment's component, and the activity is cast to AccountNavigation,
 * ToolbarCallbacks and BaseActivity, so the fragment only works when hosted that way.
 */
package com.welnemex.grip.travelnotice.list.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setThemedDrawables
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.databinding.FragmentTravelNoticesListBinding
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.navigation.AccountNavigation
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticeFeedback
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticeViewState
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticesListViewModel
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticesListViewModelFactory
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticesListViewState
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment
import javax.inject.Inject

class TravelNoticesListFragment : BaseFragment(), ViewStateConfirmationDialogFragment.Callbacks {
  @Inject
  lateinit var viewModelFactory: TravelNoticesListViewModelFactory
  /**
   * viewModelFactory is set only by inject(), so this lazy delegate must not be read before
   * injection has run.
   */
  private val viewModel by viewModels<TravelNoticesListViewModel> { viewModelFactory.create() }

  /**
   * Built when the fragment is constructed, but each lambda resolves viewModel or the activity
   * only when a row callback fires, so nothing uninjected or detached is touched early.
   */
  private val listController =
    TravelNoticeListController(
      { cardId -> viewModel.onEditTravelNoticeClicked(cardId) },
      { cardId -> viewModel.onRetryCreationClicked(cardId) },
      { (requireActivity() as AccountNavigation).showCardAlertsAndProtections(it) }
    )

  private val views by viewBindings(FragmentTravelNoticesListBinding::bind)

  /**
   * The cast throws if this fragment is not a child of TravelNoticesFragment, because that parent
   * supplies the component.
   */
  override fun inject(fragmentComponent: FragmentComponent) =
    (parentFragment as TravelNoticesFragment).travelNoticesComponent.inject(this)

  /**
   * Read on each access. It falls back to NONE when there are no arguments or the stored value is
   * not a TravelNoticeFeedback.
   */
  private val initialFeedback: TravelNoticeFeedback
    get() =
      arguments?.getSerializable(EXTRA_INITIAL_FEEDBACK) as? TravelNoticeFeedback
        ?: TravelNoticeFeedback.NONE

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called, and the
    // delete-all item never appears.
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.travel_notices_list, menu)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_travel_notices_list, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupTravelNoticesList()
    setupAddTravelNoticeButton()
    (requireActivity() as ToolbarCallbacks)
      .toolbarViewModel
      .updateToolbarConfiguration(
        ToolbarConfiguration.Standard(
          StringProvider.stringProviderForResource(R.string.travel_notices),
          navigationIcon = NavigationIcon.UpArrow
        )
      )

    // Runs before the observers are attached, and again every time the view is recreated.
    viewModel.onInitialFeedbackRequired(initialFeedback)

    // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
    // registered afresh with the next view.
    viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
    viewModel.noticeFeedbackState.observe(viewLifecycleOwner) { showFeedbackSnackbar(it) }
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)
    // Reads the latest state rather than taking it as a parameter. render invalidates the menu on
    // every state, so this runs again after each update.
    menu.findItem(R.id.deleteAll).isVisible = viewModel.viewState.value.showDeleteAllIcon
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // listController lives as long as the fragment, so clearing the adapter drops the link between
    // it and the destroyed RecyclerView.
    views.noticesList.adapter = null
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean =
    when (item.itemId) {
      // Returning true marks the item as handled, so the click does not reach super.
      R.id.deleteAll -> {
        viewModel.onDeleteAllClick()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }

  private fun setupTravelNoticesList() {
    views.noticesList.run {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = listController.adapter
      addItemDecoration(
        DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
          // The !! throws if the divider drawable cannot be resolved for this context.
          setDrawable(
            AppCompatResources.getDrawable(
              requireContext(),
              R.drawable.indented_divider_20dps
            )!!
          )
        }
      )
    }
  }

  private fun setupAddTravelNoticeButton() {
    // One listener is shared by the header add button and the empty-state add button, so both
    // trigger the same view model call.
    val clickListener = View.OnClickListener { viewModel.onAddTravelNoticeClicked() }
    views.addNoticeButton.setOnClickListener(clickListener)

    views.emptyStateAddNoticeButton.run {
      setOnClickListener(clickListener)
      setThemedDrawables(
        R.attr.link_button_text_color,
        R.drawable.icon_add_button
      )
    }
  }

  private fun render(state: TravelNoticesListViewState) {
    // Makes onPrepareOptionsMenu recompute delete-all visibility for this state.
    activity?.invalidateOptionsMenu()

    // While loading, both content and empty groups are hidden. Otherwise renderTravelNotices shows
    // exactly one of them.
    if (state.isLoading) {
      views.contentView.visibility = GONE
      views.emptyStateGroup.visibility = GONE
      views.loadingStateGroup.visibility = VISIBLE
    } else {
      views.loadingStateGroup.visibility = GONE

      renderAddButton(state.showAddTravelNoticeButton)
      renderTravelNotices(
        state.noticesViewStates,
        state.canShowCardStatuses,
        state.internationallyBlockedCards
      )
    }

    // Null when not deleting and the message resource while deleting. The dialog helper gets this
    // on every render, loading or not.
    val deleteProgressText =
      R.string.travel_notice_delete_all_progress_message.takeIf { state.isDeleting }
    renderProgressDialog(deleteProgressText, TAG_DELETE_PROGRESS_DIALOG)

    // Also rendered on every state, so the dialog follows deleteConfirmationDialog rather than
    // being shown once.
    renderConfirmationDialog(state.deleteConfirmationDialog, TAG_CONFIRMATION_DIALOG)
  }

  private fun renderTravelNotices(
    noticesViewStates: Option<List<TravelNoticeViewState>>,
    canShowCardStatuses: Boolean,
    internationallyBlockedCards: Set<CardId>
  ) {

    // Only None selects the empty state. Some(emptyList()) shows the content view with zero rows.
    when (noticesViewStates) {
      is None -> {
        views.emptyStateGroup.visibility = VISIBLE
        views.contentView.visibility = GONE
      }
      is Some -> {
        val states = noticesViewStates.value
        views.emptyStateGroup.visibility = GONE
        views.contentView.visibility = VISIBLE

        // The controller receives the whole list plus both flags on each non-loading render, even
        // when only one of them changed.
        listController.notices = states
        listController.canShowCardStatuses = canShowCardStatuses
        listController.internationallyBlockedCards = internationallyBlockedCards
      }
    }
  }

  private fun renderAddButton(showButton: Boolean) {
    views.addNoticeButton.visibility = if (showButton) VISIBLE else GONE
  }

  /**
   * Shows [textRes] in an error-styled snackbar, using the plural form when [pluralNotification] is set.
   */
  private fun showErrorFeedback(textRes: Int, pluralNotification: Boolean = false) =
    (requireActivity() as BaseActivity)
      .makeSnackbar(
        textRes,
        quantity = if (pluralNotification) 2 else 1,
        R.attr.error_background_color,
        R.attr.error_text_color
      )
      .show()

  /**
   * Shows [textRes] in a success-styled snackbar, using the plural form when [pluralNotification] is set.
   */
  private fun showSuccessFeedback(textRes: Int, pluralNotification: Boolean = false) =
    (requireActivity() as BaseActivity)
      .makeSnackbar(
        textRes,
        quantity = if (pluralNotification) 2 else 1,
        R.attr.body_text_completed_color,
        R.attr.primary_content_background_color
      )
      .show()

  /**
   * Each SINGLE and MULTIPLE pair shares one plurals resource, and the helper's quantity (1 or 2)
   * picks the form. For example, MULTIPLE_DELETION_FAIL passes quantity 2 with the failed-deletion
   * text. The exhaustive when over the enum means a new feedback value must be handled here.
   */
  private fun showFeedbackSnackbar(feedback: TravelNoticeFeedback) {
    when (feedback) {
      // Failure messages
      TravelNoticeFeedback.SINGLE_DELETION_FAIL ->
        showErrorFeedback(
          R.plurals.travel_notices_failed_deletion_notification_text,
          pluralNotification = false
        )
      TravelNoticeFeedback.MULTIPLE_DELETION_FAIL ->
        showErrorFeedback(
          R.plurals.travel_notices_failed_deletion_notification_text,
          pluralNotification = true
        )
      TravelNoticeFeedback.SINGLE_CREATION_FAIL ->
        showErrorFeedback(
          R.plurals.travel_notices_failed_creation_notification_text,
          pluralNotification = false
        )
      TravelNoticeFeedback.MULTIPLE_CREATION_FAIL ->
        showErrorFeedback(
          R.plurals.travel_notices_failed_creation_notification_text,
          pluralNotification = true
        )

      // Success messages
      TravelNoticeFeedback.SINGLE_DELETION_SUCCESS ->
        showSuccessFeedback(
          R.plurals.travel_notices_successful_deletion_notification_text,
          pluralNotification = false
        )
      TravelNoticeFeedback.MULTIPLE_DELETION_SUCCESS ->
        showSuccessFeedback(
          R.plurals.travel_notices_successful_deletion_notification_text,
          pluralNotification = true
        )
      TravelNoticeFeedback.SINGLE_CREATION_SUCCESS ->
        showSuccessFeedback(
          R.plurals.travel_notices_successful_creation_notification_text,
          pluralNotification = false
        )
      TravelNoticeFeedback.MULTIPLE_CREATION_SUCCESS ->
        showSuccessFeedback(
          R.plurals.travel_notices_successful_creation_notification_text,
          pluralNotification = true
        )

      // We don't display a message when no feedback is given.
      TravelNoticeFeedback.NONE -> Unit
    }
  }

  /**
   * The tag is ignored, so any dialog that reports to this fragment is routed to the same view
   * model handler.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) {
    viewModel.onDialogClicked(type)
  }

  /**
   * A cancellation is forwarded without the tag, the same way a click is.
   */
  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled()
  }

  companion object {
    /**
     * Argument key for the initial feedback. The two tags below identify the progress and
     * confirmation dialogs so that repeated renders find the same instances.
     */
    private const val EXTRA_INITIAL_FEEDBACK = "EXTRA_INITIAL_FEEDBACK"
    private const val TAG_DELETE_PROGRESS_DIALOG = "tagDeleteProgressDialog"
    private const val TAG_CONFIRMATION_DIALOG = "tagConfirmationDialog"

    /**
     * Stores the feedback as a Serializable argument, so it survives fragment recreation and is
     * read back through initialFeedback. If none is given, it defaults to NONE, which shows no
     * snackbar.
     */
    fun newInstance(
      initialFeedback: TravelNoticeFeedback = TravelNoticeFeedback.NONE
    ) = TravelNoticesListFragment().apply {
      arguments = Bundle().apply { putSerializable(EXTRA_INITIAL_FEEDBACK, initialFeedback) }
    }
  }
}
