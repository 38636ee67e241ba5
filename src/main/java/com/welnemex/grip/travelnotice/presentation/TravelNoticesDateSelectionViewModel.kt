/*
 * Holds a start/end date range being picked, seeded from restored values, then original dates, or
 * else left empty, and exposed as non-null LiveData. Taps go through onDateClicked, which builds
 * each new state with copy. onConfirmClicked emits the pair through a single-shot event only once
 * both ends are set.
 */
package com.welnemex.grip.travelnotice.presentation

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import org.joda.time.LocalDate

class TravelNoticesDateSelectionViewModel(originalDates: Pair<LocalDate?, LocalDate?>?, restoredStartDate: LocalDate?, restoredEndDate: LocalDate?) : ViewModel() {
    val viewState: NonNullMutableLiveData<TravelNoticesDateSelectionViewState>

    // Pair<startDate: LocalDate, endDate: LocalDate>
    val closeWithSelectedDates = SingleLiveEvent<Pair<LocalDate, LocalDate>>()

    init {
        // Keeps a range that began in the past selectable: with today 10 June, an original start
        // of 8 June gives a minimum of 8 June, while an original start of 12 June gives 10 June.
        val minSelectableDate = LocalDate.now().let { today -> originalDates?.first?.takeIf { it.isBefore(today) } ?: today }
        val startDate: LocalDate?
        val endDate: LocalDate?
        when {
            // Restored values take priority whenever a start date was restored, even if the
            // restored end is null.
            restoredStartDate != null -> {
                startDate = restoredStartDate
                endDate = restoredEndDate
            }
            originalDates != null -> {
                startDate = originalDates.first
                endDate = originalDates.second
            }
            else -> {
                startDate = null
                endDate = null
            }
        }
        viewState = NonNullMutableLiveData(
            TravelNoticesDateSelectionViewState(
                startDate,
                endDate,
                minSelectableDate,
            )
        )
    }

    /**
     * Does nothing while either end is missing, so an incomplete range never closes the screen.
     */
    fun onConfirmClicked() = viewState.value.let {
        if (it.currentStartDate != null && it.currentEndDate != null) {
            closeWithSelectedDates.value = Pair(it.currentStartDate, it.currentEndDate)
        }
    }

    fun onDateClicked(date: LocalDate) {
        viewState.update { old ->
            if (old.currentStartDate != null && old.currentEndDate == null) {
                // This is the second tap with only a start set. An earlier date swaps the ends so
                // the range stays ordered, e.g. start 15 then tap 12 gives 12–15. Tapping the
                // start again clears both ends.
                when {
                    date.isBefore(old.currentStartDate) -> old.copy(
                        currentStartDate = date,
                        currentEndDate = old.currentStartDate
                    )
                    date == old.currentStartDate -> old.copy(currentStartDate = null, currentEndDate = null)
                    else -> old.copy(
                        currentStartDate = old.currentStartDate,
                        currentEndDate = date
                    )
                }
            } else { // No start date yet OR already have both start and end; start over
                old.copy(currentStartDate = date, currentEndDate = null)
            }
        }
    }
}
