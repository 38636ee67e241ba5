/*
 * Builds the date-selection view model through a ViewModelProvider scoped to the given fragment.
 * The constructor arguments are used only when that fragment has no instance yet, so a recreated
 * fragment gets the existing model back with its current selection.
 */
package com.welnemex.grip.travelnotice.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import org.joda.time.LocalDate

class TravelNoticesDateSelectionViewModelFactory {

    fun create(
        fragment: Fragment,
        originalDates: Pair<LocalDate?, LocalDate?>?,
        restoredStartDate: LocalDate?,
        restoredEndDate: LocalDate?
    ): TravelNoticesDateSelectionViewModel {
        val factory = viewModelFactory {
            TravelNoticesDateSelectionViewModel(originalDates, restoredStartDate, restoredEndDate)
        }
        return ViewModelProvider(fragment, factory).get(TravelNoticesDateSelectionViewModel::class.java)
    }
}
