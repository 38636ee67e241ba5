/*
 * Shows a full-screen calendar dialog for picking a travel-notice date range and hands the
 * confirmed range to the parent fragment. Dates arrive as a java.util.Date pair in the arguments,
 * are converted to Joda LocalDate for the view model, and go back out as Date through Callbacks.
 * The view model holds the selection state. The fragment forwards calendar taps and confirm clicks
 * to it, renders each view state it emits, and saves the in-progress start and end dates so a
 * recreated dialog resumes them.
 */
package com.welnemex.grip.travelnotice.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.grip.R
import com.welnemex.grip.databinding.FragmentTravelNoticesDateSelectionDialogBinding
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.travelnotice.presentation.TravelNoticesDateSelectionViewModel
import com.welnemex.grip.travelnotice.presentation.TravelNoticesDateSelectionViewModelFactory
import com.welnemex.grip.travelnotice.presentation.TravelNoticesDateSelectionViewState
import java.util.Date
import javax.inject.Inject
import org.joda.time.LocalDate

/**
 * The dialog that lets the user pick dates for their travel notice
 */
class TravelNoticesDateSelectionDialogFragment : DeprecatedBaseDialogFragment() {
    /**
     * Filled by inject(). initializeViewModel reads it during onCreate, so it must be set by then
     * or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: TravelNoticesDateSelectionViewModelFactory

    private val views by viewBindings(FragmentTravelNoticesDateSelectionDialogBinding::bind)

    private lateinit var viewModel: TravelNoticesDateSelectionViewModel

    /**
     * One-shot flag. It is set when a saved start date or an original range exists, and cleared
     * after the first render so later state updates leave the user's scroll position alone.
     */
    private var shouldScrollToStartDate: Boolean = false

    /** Handles calendar date selection rendering */
    private val dateSelectionController = TravelNoticeDateSelectionController { date ->
        viewModel.onDateClicked(date)
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_Dialog)

        initializeViewModel(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fullscreen dialog
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Arguments survive recreation, but the current dates come only from savedInstanceState. On a
     * first launch both current dates are null, and the view model starts from the original range
     * alone.
     */
    private fun initializeViewModel(savedInstanceState: Bundle?) {
        // Get the dates that are already part of a travel notice
        val originalDates = arguments?.getSerializable(KEY_ORIGINAL_DATES) as Pair<Date, Date>?

        // Get any dates that we've currently selected (e.g. the user has started setting their range but hasn't hit save yet)
        val currentStartDate = savedInstanceState?.getSerializable(KEY_CURRENT_START_DATE) as LocalDate?
        val currentEndDate = savedInstanceState?.getSerializable(KEY_CURRENT_END_DATE) as LocalDate?

        shouldScrollToStartDate = currentStartDate != null || originalDates != null

        // fromDateFields keeps only the calendar fields, so any time of day in the original Date
        // values is dropped here.
        viewModel = viewModelFactory.create(
            this,
            originalDates?.run { LocalDate.fromDateFields(first) to LocalDate.fromDateFields(second) },
            currentStartDate,
            currentEndDate
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_travel_notices_date_selection_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.selectionConfirmationButton.setOnClickListener {
            viewModel.onConfirmClicked()
        }

        // Binding happens before viewState is observed, so render only ever populates a calendar
        // already attached to the RecyclerView.
        dateSelectionController.bindToRecyclerView(requireContext(), views.dateSelectionCalendar)

        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        // A null emission is ignored. A non-null pair is converted back to Date and passed to the
        // parent before the dialog dismisses itself. The cast throws if the parent fragment does
        // not implement Callbacks.
        viewModel.closeWithSelectedDates.observe(viewLifecycleOwner) { selectedDates ->
            selectedDates?.let { (startDate, endDate) ->
                (parentFragment as Callbacks).onDatesSelected(startDate.toDate(), endDate.toDate())
                dismiss()
            }
        }
    }

    private fun render(viewState: TravelNoticesDateSelectionViewState) {
        dateSelectionController.populate(
            minSelectableDate = viewState.minSelectableDate,
            maxSelectableDate = viewState.maxSelectableDate,
            startDate = viewState.currentStartDate,
            endDate = viewState.currentEndDate
        )
        // The flag is cleared even when there is no start date or no matching month header. In
        // those cases the calendar never auto-scrolls on later renders.
        if (shouldScrollToStartDate) {
            viewState.currentStartDate?.let { startDate ->
                dateSelectionController.indexOfMonthHeader(startDate)?.let { index ->
                    views.dateSelectionCalendar.scrollToPosition(index)
                }
            }
            shouldScrollToStartDate = false
        }
        views.selectionDateText.text = viewState.confirmationText
        // The confirmation area is hidden whenever the view state has no confirmation text, for
        // example before a range is chosen.
        views.confirmationContainer.visibility = if (viewState.confirmationText != null) View.VISIBLE else View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving both current dates lets a rotation restore a half-finished selection. A null date
        // is saved as null and read back as null in initializeViewModel.
        outState.putSerializable(KEY_CURRENT_START_DATE, viewModel.viewState.value.currentStartDate)
        outState.putSerializable(KEY_CURRENT_END_DATE, viewModel.viewState.value.currentEndDate)
    }

    interface Callbacks {
        fun onDatesSelected(startDate: Date, endDate: Date)
    }

    companion object {
        private const val KEY_ORIGINAL_DATES = "existingDates"
        private const val KEY_CURRENT_START_DATE = "currentStartDate"
        private const val KEY_CURRENT_END_DATE = "currentEndDate"

        /**
         * Creates a new instance of this dialog
         *
         * @param originalDates Dates that are already part of a travel notice.
         */
        fun newInstance(originalDates: Pair<Date, Date>? = null): TravelNoticesDateSelectionDialogFragment =
            TravelNoticesDateSelectionDialogFragment().apply {
                // The Pair is stored as a Serializable under KEY_ORIGINAL_DATES. With the default
                // null, initializeViewModel reads null and the dialog opens with no original range
                // and no initial scroll.
                arguments = bundleOf(KEY_ORIGINAL_DATES to originalDates)
            }
    }
}
