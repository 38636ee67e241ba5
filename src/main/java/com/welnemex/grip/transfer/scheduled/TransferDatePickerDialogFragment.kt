/*
 * Shows a calendar of selectable transfer dates in a frameless dialog and passes the picked date
 * to its parent fragment. newInstance stores the optional preselected date in the arguments.
 * onViewCreated binds TransferDateSelectionController to the calendar list, populates it with that
 * date and scrolls to that date's month. When the controller reports a selection, the dialog
 * forwards the date and dismisses itself.
 */
package com.welnemex.grip.transfer.scheduled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.grip.R
import com.welnemex.grip.databinding.FragmentTransferDatePickerDialogBinding
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment
import org.joda.time.LocalDate

class TransferDatePickerDialogFragment : DeprecatedBaseDialogFragment() {
    interface Callbacks {
        fun onDateSelected(date: LocalDate)
    }

    /**
     * The cast requires a parent fragment that implements Callbacks, and any other host throws
     * ClassCastException.
     */
    private val dateSelectionController = TransferDateSelectionController { date ->
        (parentFragment as Callbacks).onDateSelected(date)
        dismiss()
    }

    private val views by viewBindings(FragmentTransferDatePickerDialogBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_transfer_date_picker_dialog,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccessibilityUtil.setHeading(view.findViewById(R.id.dateHeader))
        dateSelectionController.bindToRecyclerView(requireContext(), views.dateSelectionCalendar)
        // The arguments must be present, so the fragment has to be created through newInstance. A
        // null date is still passed to populate but skips the scroll.
        val selectedDate: LocalDate? = requireNotNull(arguments)[KEY_SELECTED_DATE] as LocalDate?
        dateSelectionController.populate(selectedDate)
        if (selectedDate != null) {
            // No scroll happens if the controller returns no header index for that date.
            dateSelectionController.indexOfMonthHeader(selectedDate)?.let { index ->
                views.dateSelectionCalendar.scrollToPosition(index)
            }
        }
    }

    override fun setContentElevation(elevation: Int) {
        // Sets the elevation on the root view, and does nothing while no view exists.
        view?.let { ViewCompat.setElevation(it, elevation.toFloat()) }
    }

    companion object {
        private const val KEY_SELECTED_DATE = "selectedDate"

        fun newInstance(selectedDate: LocalDate?) =
            TransferDatePickerDialogFragment().apply {
                arguments = bundleOf(KEY_SELECTED_DATE to selectedDate)
            }
    }
}
