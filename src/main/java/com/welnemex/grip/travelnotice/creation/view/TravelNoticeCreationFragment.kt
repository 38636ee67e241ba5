/*
 * Builds a travel notice creation form whose state lives in TravelNoticeCreationViewModel. The
 * fragment forwards description edits, card toggles, date picks and save taps to the view model,
 * and render redraws the form from each emitted TravelNoticeCreationViewState. Card rows are drawn
 * by a selection controller that render refills with every new state. Injection requires a
 * TravelNoticesFragment parent, and chosen dates come back through the date dialog's Callbacks
 * interface, which this fragment implements.
 */
package com.welnemex.grip.travelnotice.creation.view

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.databinding.FragmentTravelNoticeCreationBinding
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.navigation.AccountNavigation
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewModel
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewModelFactory
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewState
import com.welnemex.grip.travelnotice.view.TravelNoticesDateSelectionDialogFragment
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment
import java.util.Date
import javax.inject.Inject

class TravelNoticeCreationFragment : BaseFragment(), TravelNoticesDateSelectionDialogFragment.Callbacks {

    @Inject
    lateinit var viewModelFactory: TravelNoticeCreationViewModelFactory
    /**
     * viewModels calls the factory only on the first access of viewModel, so viewModelFactory must
     * already be injected before any listener or observer reads it.
     */
    private val viewModel: TravelNoticeCreationViewModel by viewModels { viewModelFactory.create() }
    /**
     * The lambdas look up viewModel and the activity only when a row is used, so building the
     * controller as a field touches neither; the cast requires the host activity to implement
     * AccountNavigation.
     */
    private val cardSelectionController = TravelNoticeCardSelectionController(
        toggleListener = { viewModel.onCardToggled(it) },
        internationalBlockClickListener = {
            (requireActivity() as AccountNavigation).showCardAlertsAndProtections(it)
        }
    )

    private val views: FragmentTravelNoticeCreationBinding by viewBindings(FragmentTravelNoticeCreationBinding::bind)

    /**
     * The passed fragmentComponent is ignored; the component comes from the parent, so this
     * fragment must be hosted as a child of TravelNoticesFragment or the cast throws
     * ClassCastException.
     */
    override fun inject(fragmentComponent: FragmentComponent) = (parentFragment as TravelNoticesFragment).travelNoticesComponent.inject(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater
        .inflate(R.layout.fragment_travel_notice_creation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAccessibility()

        views.cardSelections.layoutManager = LinearLayoutManager(requireContext())
        views.cardSelections.adapter = cardSelectionController.adapter

        // Every edit of the field goes to the view model as a plain String, so the view model
        // holds the description text that render writes back.
        views.destinationInputText.addAfterTextChangedListener { edited ->
            viewModel.onDescriptionUpdated(edited.toString())
        }

        views.saveButton.setOnButtonClickListener {
            viewModel.onSaveClicked()
        }

        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so render runs
        // only while the binding it uses exists.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller is a fragment field and outlives the view, so detaching its adapter here
        // keeps the destroyed RecyclerView from still being referenced through it.
        views.cardSelections.adapter = null
    }

    private fun setupAccessibility() = with(views) {
        // Hides the keyboard when the destination field loses focus, for example when focus moves
        // on to the date selector.
        destinationInputText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                ViewUtil.hideKeyboard(destinationInputLayout)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.travel_notices),
                navigationIcon = NavigationIcon.UpArrow
            )
        )

        // Runs on every resume, after the toolbar title is set, so accessibility focus moves to
        // this screen's root view each time it returns.
        AccessibilityUtil.focusWithEvent(view)
    }

    private fun render(viewState: TravelNoticeCreationViewState) = with(views) {
        loadingStateGroup.isVisible = viewState.isLoading
        contentView.isVisible = !viewState.isLoading

        // Some(n) sets the counter maximum to n and stops input at n characters, e.g. 40 blocks
        // the 41st character; None sets the counter maximum to 0 and removes all filters, so
        // length is not capped.
        when (val charLimit = viewState.descriptionCharLimit) {
            is Some -> {
                destinationInputLayout.counterMaxLength = charLimit.value
                destinationInputText.filters = arrayOf(InputFilter.LengthFilter(charLimit.value))
            }
            is None -> {
                destinationInputLayout.counterMaxLength = 0
                destinationInputText.filters = arrayOf()
            }
        }
        // One flag, isSubmitting, disables the description, the date selector and card selection
        // together while a save is in progress.
        destinationInputLayout.isEnabled = !viewState.isSubmitting
        destinationInputText.setTextIfChanged(viewState.description)

        renderDates(dateSelectionEnabled = !viewState.isSubmitting, viewState.dates)

        // The controller receives the full card lists and flags on every render, not only what
        // changed.
        cardSelectionController.eligibleCards = viewState.eligibleCards
        cardSelectionController.selectedCards = viewState.selectedCards
        cardSelectionController.internationallyBlockedCards = viewState.internationallyBlockedCards
        cardSelectionController.selectionEnabled = !viewState.isSubmitting
        cardSelectionController.canShowCardStatuses = viewState.canShowCardStatuses

        saveButton.setButtonEnabled(viewState.saveEnabled)
        saveButton.showProgress(viewState.isSubmitting)
    }

    /**
     * A null dates pair means no range is chosen yet, which selects the placeholder branch.
     */
    private fun renderDates(dateSelectionEnabled: Boolean, dates: Pair<Date, Date>?) = with(views) {
        if (dates != null) {
            dateSelectionLabel.isVisible = true
            dateSelectionText.setTextColor(
                getColorIntFromAttr(
                    requireContext(),
                    R.attr.body_text_primary_color
                )
            )
            val (startDate, endDate) = dates
            dateSelectionText.text =
                DateFormatUtil.getRangeDateFormat(startDate, endDate)
            // The raw Date objects are format arguments here, so the spoken text follows the
            // string resource's specifiers, not DateFormatUtil's range format.
            dateSelection.contentDescription =
                resources.getString(
                    R.string.travel_notices_creation_dates_selector_content_description_selected_dates,
                    startDate,
                    endDate
                )
        } else {
            dateSelectionLabel.isVisible = false
            dateSelectionText.setTextColor(
                getColorIntFromAttr(
                    requireContext(),
                    R.attr.body_text_secondary_color
                )
            )
            dateSelectionText.setText(R.string.dates)
            dateSelection.contentDescription =
                resources.getString(R.string.travel_notices_creation_dates_selector_content_description)
        }
        dateSelection.isEnabled = dateSelectionEnabled
        // The listener is set again on each render so the dialog opens with the latest range, or
        // with null when none is chosen.
        dateSelection.setOnClickListener {
            TravelNoticesDateSelectionDialogFragment.newInstance(dates).show(childFragmentManager, TAG_DATE_SELECTION_DIALOG)
        }
    }

    /**
     * The new range goes to the view model; its next state then reaches renderDates through the
     * observer.
     */
    override fun onDatesSelected(startDate: Date, endDate: Date) {
        viewModel.onDatesSelected(startDate, endDate)
    }

    companion object {
        /**
         * Tag used to add the date dialog to childFragmentManager.
         */
        const val TAG_DATE_SELECTION_DIALOG = "tagDateSelectionDialog"
    }

}
