/*
 * Shows a frameless dialog for picking one effective date from a list. newInstance stores the
 * dates and an optional preselected date in the fragment arguments, and onViewCreated reads them
 * back and hands them to EffectiveDateSelectionController, which drives the calendar RecyclerView.
 * When the controller reports a tapped date, the parent fragment is told through Callbacks and the
 * dialog dismisses itself.
 */
package com.welnemex.grip.smallbusiness.achbatch.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.grip.R
import com.welnemex.grip.databinding.FragmentEffectiveDateSelectionDialogBinding
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment
import com.welnemex.grip.smallbusiness.achbatch.view.EffectiveDateSelectionController
import org.joda.time.LocalDate

class EffectiveDateSelectionDialogFragment : DeprecatedBaseDialogFragment() {

    private val views: FragmentEffectiveDateSelectionDialogBinding by viewBindings { FragmentEffectiveDateSelectionDialogBinding.bind(it) }
    /**
     * The controller is built with the fragment, before any view exists. The cast runs only when a
     * date is picked, and it throws if there is no parent fragment or the parent does not
     * implement Callbacks.
     */
    private val dateSelectionController = EffectiveDateSelectionController { effectiveDate ->
        (parentFragment as Callbacks).onEffectiveDateSelected(effectiveDate)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_effective_date_selection_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // views comes from the view returned by onCreateView, so this cannot move earlier than
        // onViewCreated.
        dateSelectionController.bindToRecyclerView(requireContext(), views.dateSelectionCalendar)

        // Throws IllegalArgumentException if the fragment was created without arguments, for
        // example without newInstance. The casts below are unchecked, and a null selected date
        // means nothing is preselected.
        val arguments = requireNotNull(arguments)
        dateSelectionController.populate(
            arguments.get(KEY_EFFECTIVE_DATES) as List<LocalDate>,
            arguments.get(KEY_SELECTED_DATE) as LocalDate?
        )
    }

    /**
     * Puts the elevation on the root view and does nothing while no view exists.
     */
    override fun setContentElevation(elevation: Int) {
        view?.let { view ->
            ViewCompat.setElevation(view, elevation.toFloat())
        }
    }

    /**
     * The parent fragment must implement this, or picking a date throws at the cast in the
     * controller callback.
     */
    interface Callbacks {
        fun onEffectiveDateSelected(effectiveDate: LocalDate)
    }

    companion object {
        private const val KEY_EFFECTIVE_DATES = "effectiveDates"
        private const val KEY_SELECTED_DATE = "selectedDate"

        @JvmStatic
        fun newInstance(effectiveDates: List<LocalDate>, selectedDate: LocalDate?) = EffectiveDateSelectionDialogFragment().apply {
            // bundleOf chooses the Bundle put method from each value's runtime type, so the list
            // and the date must be types a Bundle can hold.
            arguments = bundleOf(KEY_EFFECTIVE_DATES to effectiveDates, KEY_SELECTED_DATE to selectedDate)
        }
    }
}
