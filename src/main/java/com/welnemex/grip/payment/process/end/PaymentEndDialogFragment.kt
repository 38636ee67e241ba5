/*
 * Dialog that holds two views for picking a payment end: an option list and a calendar. It shows
 * one and hides the other based on the screen field of the observed view-model state. The
 * viewModel is lateinit and becomes the callbacks of both views in onCreateView. It must therefore
 * be assigned before the view is created, or access throws. Cancelling the dialog is reported to
 * the view model.
 */
package com.welnemex.grip.payment.process.end

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment

class PaymentEndDialogFragment : DeprecatedBaseDialogFragment() {

    lateinit var viewModel: PaymentEndViewModel

    lateinit var calendarView: PaymentEndDateCalendarView
    internal lateinit var selectionView: PaymentEndSelectionView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.view_payment_end_date_dialog_fragment, container, false)
        selectionView = view.findViewById(R.id.selection)
        calendarView = view.findViewById(R.id.calendar)
        selectionView.callbacks = viewModel
        calendarView.callbacks = viewModel
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so render
        // never touches views that are gone.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    fun render(stateProvider: PaymentEndStateProvider) {
        val paymentEndViewState = stateProvider.paymentEndState
        // Each screen value assumes a matching state subtype, and a mismatch throws
        // ClassCastException. Any other screen value leaves the current visibility as it is.
        when(paymentEndViewState.screen) {
            PaymentEndOptionScreen.LIST -> {
                calendarView.visibility = View.GONE
                selectionView.visibility = View.VISIBLE
                selectionView.render(paymentEndViewState as PaymentEndSelectionViewState)
            }
            PaymentEndOptionScreen.CALENDAR -> {
                selectionView.visibility = View.GONE
                calendarView.visibility = View.VISIBLE
                calendarView.render(paymentEndViewState as PaymentEndDateCalendarViewState)
            }
            else -> {}
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Runs when the dialog is cancelled, for example by the back button, so the view model can
        // react to leaving without a choice.
        viewModel.onEndDateCancelled()
    }

    companion object {
        /**
         * No arguments are passed and viewModel is not set here, so the caller must assign it
         * before the view is created.
         */
        fun newInstance(): PaymentEndDialogFragment {
            return PaymentEndDialogFragment()
        }
    }
}
