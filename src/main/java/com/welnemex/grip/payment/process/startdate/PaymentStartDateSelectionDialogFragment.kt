/*
 * Dialog that hosts both start date panels and switches between them as the view model's state
 * changes. The view model must be assigned to the lateinit field before the view is created, since
 * onCreateView hands it to both panels as their callbacks and onViewCreated observes its
 * viewState. Cancelling the dialog also reports to that view model.
 */
package com.welnemex.grip.payment.process.startdate

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment

internal class PaymentStartDateSelectionDialogFragment : DeprecatedBaseDialogFragment() {
    lateinit var viewModel: PaymentStartDateViewModel

    companion object {
        /**
         * Sets nothing; the caller still has to assign viewModel before the view is created.
         */
        fun newInstance(): PaymentStartDateSelectionDialogFragment {
            return PaymentStartDateSelectionDialogFragment()
        }
    }

    lateinit var selectionView: PaymentDeliveryOptionSelectionView

    lateinit var calendarView: PaymentStartDateCalendarView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        viewModel.onStartDateCancelled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and do not reach
        // stale panels.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            render(state)
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, root: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_payment_start_date_dialog, root, false)

        selectionView = view.findViewById(R.id.selection_view)
        calendarView = view.findViewById(R.id.calendar)

        selectionView.callbacks = viewModel
        calendarView.callbacks = viewModel

        return view
    }

    /**
     * Each branch shows one panel and hides the other. The state is cast to the interface for its
     * screen value, so a state whose screen does not match the interface it implements throws
     * ClassCastException.
     */
    fun render(viewState: PaymentStartDateStateProvider) {
        val state = viewState.paymentStartDateState
        when (state.screen) {
            PaymentStartDateScreen.AVAILABLE_DELIVERY_OPTION_SELECTION -> {
                selectionView.visibility = View.VISIBLE
                calendarView.visibility = View.GONE
                selectionView.render(state as PaymentDeliveryOptionSelectionViewState)
            }

            PaymentStartDateScreen.CALENDAR_DATE_PICKER -> {
                selectionView.visibility = View.GONE
                calendarView.visibility = View.VISIBLE
                calendarView.render(state as PaymentStartDatePickerViewState)
            }
        }
    }
}
