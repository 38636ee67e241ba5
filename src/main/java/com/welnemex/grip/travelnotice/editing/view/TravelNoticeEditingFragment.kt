/*
 * Shows one existing travel notice for the card whose id is in the arguments, and lets the user
 * edit or delete it. Text edits, date picks, save, the delete menu item and dialog buttons all go
 * to TravelNoticeEditingViewModel. Each emission of its viewState goes through render, which
 * redraws the whole screen and its dialogs. Injection builds its module from the card id through
 * the parent TravelNoticesFragment, so the fragment must be created with newInstance and hosted as
 * a child of that fragment. Each render invalidates the options menu, so onPrepareOptionsMenu
 * reads the latest delete button state.
 */
package com.welnemex.grip.travelnotice.editing.view

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.setTextWithColoredSubtext
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.CardManagementUtil
import com.welnemex.grip.databinding.FragmentTravelNoticeEditingBinding
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.navigation.AccountNavigation
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingModule
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingValuesViewState
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingViewModel
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingViewModelFactory
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingViewState
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticesEditingButtonViewState
import com.welnemex.grip.travelnotice.view.TravelNoticesDateSelectionDialogFragment
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment
import java.util.Date
import javax.inject.Inject

/**
 * A [BaseFragment] for editing an existing travel notice.
 */
class TravelNoticeEditingFragment : BaseFragment(), TravelNoticesDateSelectionDialogFragment.Callbacks, ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Set in inject(). It must be set before viewModel is first read, because the lazy delegate
     * below calls create() on that first read.
     */
    @Inject
    lateinit var viewModelFactory: TravelNoticeEditingViewModelFactory
    private val viewModel: TravelNoticeEditingViewModel by viewModels { viewModelFactory.create() }

    /**
     * Bound to the root view from onCreateView, so it can only be used while the fragment's view
     * exists.
     */
    private val views: FragmentTravelNoticeEditingBinding by viewBindings(FragmentTravelNoticeEditingBinding::bind)

    /**
     * This fails if the parent fragment is not a TravelNoticesFragment. cardId() throws
     * IllegalStateException if the arguments have no card id, so either problem stops the fragment
     * at injection.
     */
    override fun inject(fragmentComponent: FragmentComponent) {
        (parentFragment as TravelNoticesFragment)
            .travelNoticesComponent
            .getTravelNoticesEditingBuilder()
            .travelNoticesEditingModule(TravelNoticesEditingModule(cardId()))
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the framework never calls the menu callbacks below, and the delete item
        // would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.travel_notice_editing, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Sync the delete button state from the view state to the menu item
        with(menu.findItem(R.id.delete)) {
            // deleteButtonState is an Option. None hides the item. Some(ENABLED) shows it enabled,
            // and any other Some, such as Some(PROGRESS), shows it disabled.
            val buttonState = viewModel.viewState.value.deleteButtonState
            isVisible = buttonState.isDefined()
            isEnabled = buttonState.getOrNull() == TravelNoticesEditingButtonViewState.ENABLED
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.delete -> {
                // Returning true consumes the click, so the superclass never sees a delete
                // selection.
                viewModel.onDeleteClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The layout is inflated by hand rather than through the binding; the views delegate binds to
     * this root later.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_travel_notice_editing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAccessibility()
        // Every edit sends the full current text, not a diff. render writes the description back
        // with setTextIfChanged, so echoing the state does not overwrite what the user is typing.
        views.destinationInputText.addAfterTextChangedListener {
            viewModel.onDescriptionUpdated(it.toString())
        }
        views.saveButton.setOnButtonClickListener {
            viewModel.onSaveClicked()
        }
        // The click is handled by the host activity, which must implement AccountNavigation, or
        // the cast throws.
        views.internationalBlockDisclaimer.setOnClickListener {
            (requireActivity() as AccountNavigation).showCardAlertsAndProtections(cardId())
        }
        // Observing with viewLifecycleOwner stops render calls once the view is destroyed, while
        // views would no longer be valid.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
    }

    private fun setupAccessibility() {
        // The keyboard is hidden when the description field loses focus, not on every focus
        // change.
        views.destinationInputText.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (!hasFocus) {
                ViewUtil.hideKeyboard(views.destinationInputLayout)
            }
        }
    }

    override fun onResume() {
        // The toolbar belongs to the host activity, so it is set again on every resume to replace
        // whatever another screen left there.
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.edit),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        // Moves accessibility focus to this fragment's root view each time it resumes.
        AccessibilityUtil.focusWithEvent(view)
    }

    private fun render(viewState: TravelNoticeEditingViewState) {
        // The loading group and the scrolling content are never visible at the same time.
        views.loadingStateGroup.isVisible = viewState.isLoading
        views.scrollContent.isVisible = viewState.isLoading.not()

        views.destinationInputLayout.isEnabled = viewState.isInputEnabled
        // Filters are replaced, not appended. None removes the length limit and sets the counter
        // maximum to 0. Some(50) adds LengthFilter(50), which cuts typed or pasted text at 50
        // characters, and sets the counter maximum to 50.
        when (val descriptionCharLimit = viewState.descriptionCharLimit) {
            None -> {
                views.destinationInputText.filters = emptyArray()
                views.destinationInputLayout.counterMaxLength = 0
            }
            is Some -> {
                views.destinationInputText.filters = arrayOf(InputFilter.LengthFilter(descriptionCharLimit.value))
                views.destinationInputLayout.counterMaxLength = descriptionCharLimit.value
            }
        }
        views.dateSelection.isEnabled = viewState.isInputEnabled

        val buttonViewStateOpt = viewState.saveButtonState
        // One Option sets three properties. None hides the button. Some(PROGRESS) shows it with
        // progress and disabled. Some(ENABLED) shows it enabled without progress. Any other value
        // shows it disabled.
        views.saveButton.showProgress(
            buttonViewStateOpt is Some
                    && buttonViewStateOpt.value == TravelNoticesEditingButtonViewState.PROGRESS
        )
        views.saveButton.setButtonEnabled(
            buttonViewStateOpt is Some
                    && buttonViewStateOpt.value == TravelNoticesEditingButtonViewState.ENABLED
        )
        views.saveButton.isVisible = buttonViewStateOpt.isDefined()

        // This block runs only when editing values are present; while they are None, the fields
        // keep what the last render set.
        viewState.editingValues.onSome { editingValues ->
            describeCardForAccessibility(editingValues, viewState.canShowCardStatuses)
            val context = requireContext()
            views.destinationInputText.setTextIfChanged(editingValues.description)
            views.dateSelectionText.text = DateFormatUtil.getRangeDateFormat(
                editingValues.dates.first,
                editingValues.dates.second)
            views.dateSelection.contentDescription = resources.getString(R.string.travel_notices_creation_dates_selector_content_description_selected_dates,
                editingValues.dates.first,
                editingValues.dates.second)
            // The listener is set again on every render and captures the current dates, so the
            // dialog always opens on the latest selected range.
            views.dateSelection.setOnClickListener {
                // Show the date selection dialog
                TravelNoticesDateSelectionDialogFragment.newInstance(editingValues.dates)
                    .show(childFragmentManager, TAG_DATE_SELECTION_DIALOG)
            }
            views.cardTitle.text =
                CardManagementUtil.getFormattedCardNameAndNumber(editingValues.card)
            views.accountName.text = editingValues.accountNameProvider.provideString(context)

            // Handle Card Status
            val status = editingValues.card.display
            // A status is shown only when the card has display data and the view state allows
            // statuses; otherwise its whole container is hidden.
            if (status != null && viewState.canShowCardStatuses) {
                views.cardStatusContainer.isVisible = true
                views.cardStatus.text = status.displayFriendlyStatus
                views.cardStatus.setTextColor(context.getColorIntFromAttr(CardManagementUtil.getCardRowStatusColor(status.cardState)))
            } else {
                views.cardStatusContainer.isVisible = false
            }

            // The disclaimer text is rebuilt on every render, with its link part coloured by the
            // link_button_text_color theme attribute. Tapping it opens the card's alerts and
            // protections.
            val resources = views.internationalBlockDisclaimer.resources
            views.internationalBlockDisclaimer.setTextWithColoredSubtext(
                resources.getString(R.string.travel_notices_blocked_internationally_disclaimer),
                resources.getString(R.string.travel_notices_blocked_internationally_disclaimer_link),
                context.getColorIntFromAttr(R.attr.link_button_text_color)
            )
            views.internationalBlockDisclaimer.isEnabled = viewState.isInputEnabled
            views.internationalBlockDisclaimer.isVisible = viewState.isInternationallyBlocked
        }

        // Calling this will trigger the able to delete state
        activity?.invalidateOptionsMenu()

        // Dialog Rendering
        renderProgressDialog(
            message = if (viewState.isDeleting) R.string.travel_notice_delete_progress_message else null,
            tag = TAG_DELETE_PROGRESS_DIALOG
        )
        // Both dialog helpers find their dialogs by tag. The progress dialog gets a message only
        // while isDeleting is true and null otherwise.
        renderConfirmationDialog(viewState.dialog, TAG_CONFIRMATION_DIALOG)
    }

    /**
     * Sets a string describing a card item for a11y service
     */
    private fun describeCardForAccessibility(
        viewState: TravelNoticeEditingValuesViewState,
        canShowCardStatuses: Boolean
    ) {
        // There are three outcomes. No display status gives the basic description. A status with
        // canShowCardStatuses gives the description with the status. A status without it falls
        // back to the basic one.
        when (val status = viewState.card.display?.displayFriendlyStatus) {
            null -> {
                views.scrollContent.contentDescription = resources.getString(
                    R.string.travel_notices_edition_card_item_content_description,
                    CardManagementUtil.getFormattedCardNameAndNumber(viewState.card),
                    viewState.accountNameProvider.provideString(requireContext())
                )
            }
            else -> {
                if (canShowCardStatuses) {
                    views.scrollContent.contentDescription = resources.getString(
                        R.string.travel_notices_edition_card_item_content_description_with_status,
                        CardManagementUtil.getFormattedCardNameAndNumber(viewState.card),
                        status,
                        viewState.accountNameProvider.provideString(requireContext())
                    )
                } else {
                    views.scrollContent.contentDescription = resources.getString(
                        R.string.travel_notices_edition_card_item_content_description,
                        CardManagementUtil.getFormattedCardNameAndNumber(viewState.card),
                        viewState.accountNameProvider.provideString(requireContext())
                    )
                }
            }
        }
    }

    // TravelNoticesDateSelectionDialogFragment.Callbacks

    override fun onDatesSelected(startDate: Date, endDate: Date) {
        // The chosen range is not shown directly; it returns through the view state and render.
        viewModel.onDatesSelected(startDate, endDate)
    }

    // ViewStateConfirmationDialogFragment.Callbacks

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // The tag is ignored, so a click from any confirmation dialog reaches the view model the
        // same way. This fragment only shows one under TAG_CONFIRMATION_DIALOG.
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    /**
     * The id is read from the arguments on each call. It is used during injection and for the
     * disclaimer click, and it throws IllegalStateException when the argument is missing.
     */
    private fun cardId() = arguments
        ?.getString(EXTRA_CARD_ID)
        ?.let { CardId(it) }
        ?: throw IllegalStateException("No card id provided")

    companion object {
        // Bundle key under which newInstance stores the raw card id string.
        private const val EXTRA_CARD_ID = "extraCardId"

        // Fragment tags used to find the dialogs already shown in the fragment managers.
        private const val TAG_DATE_SELECTION_DIALOG = "tagDateSelectionDialog"
        private const val TAG_CONFIRMATION_DIALOG = "tagConfirmationDialog"
        private const val TAG_DELETE_PROGRESS_DIALOG = "tagDeleteProgressDialog"

        // Only the id string is stored; cardId() wraps it in a CardId again when read.
        fun newInstance(cardId: CardId) = TravelNoticeEditingFragment().apply {
            arguments = bundleOf(
                EXTRA_CARD_ID to cardId.id
            )
        }
    }
}
