/*
 * Checks the view model behind the travel notice date picker: successive clicks build an ordered
 * start and end range, and only a complete range is emitted through closeWithSelectedDates. It
 * also checks how a notice's existing range and a restored start date set the selection and the
 * earliest selectable day. The range helper reads both current dates from one view state as a
 * pair.
 */
package com.welnemex.grip.travelnotice.presentation

import android.app.Application
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TravelNoticesDateSelectionViewModelTest {

    /**
     * The dates are built relative to today because the selectable window is measured from today.
     */
    private val today = LocalDate.now()

    private fun TravelNoticesDateSelectionViewModel.range() = viewState.value.let { it.currentStartDate to it.currentEndDate }

    @Test
    fun clicksPickAnOrderedRangeAndOnlyAWholeRangeIsConfirmed() {
        val viewModel = TravelNoticesDateSelectionViewModel(null, null, null)
        val confirmed = mutableListOf<Pair<LocalDate, LocalDate>>()
        // observeForever needs no lifecycle owner, and every emitted range is appended in order.
        viewModel.closeWithSelectedDates.observeForever { confirmed += it }

        viewModel.onDateClicked(today.plusDays(5))
        // With only a start picked, confirming emits nothing.
        viewModel.onConfirmClicked()
        assertEquals(emptyList<Any>(), confirmed)

        // A second date before the start becomes the start, so the range never runs backwards.
        viewModel.onDateClicked(today.plusDays(2))
        assertEquals(today.plusDays(2) to today.plusDays(5), viewModel.range())
        viewModel.onConfirmClicked()
        assertEquals(listOf(today.plusDays(2) to today.plusDays(5)), confirmed)

        // A third click starts a new range; clicking its start again clears it.
        viewModel.onDateClicked(today.plusDays(9))
        assertEquals(today.plusDays(9) to null, viewModel.range())
        viewModel.onDateClicked(today.plusDays(9))
        assertEquals(null to null, viewModel.range())
    }

    @Test
    fun anEditedNoticeKeepsItsPastStartSelectableAndRestoredDatesWin() {
        val editing = TravelNoticesDateSelectionViewModel(today.minusDays(3) to today.plusDays(4), null, null)
        assertEquals(today.minusDays(3) to today.plusDays(4), editing.range())
        // When editing a notice that began three days ago, the earliest selectable day moves back
        // to that start, and the latest stays two years from today.
        assertEquals(today.minusDays(3) to today.plusYears(2), editing.viewState.value.let { it.minSelectableDate to it.maxSelectableDate })

        // A restored start of today plus 6 overrides the passed range and drops its end, and the
        // earliest selectable day goes back to today.
        val restored = TravelNoticesDateSelectionViewModel(today.plusDays(1) to today.plusDays(2), today.plusDays(6), null)
        assertEquals(today.plusDays(6) to null, restored.range())
        assertEquals(today, restored.viewState.value.minSelectableDate)
    }
}
