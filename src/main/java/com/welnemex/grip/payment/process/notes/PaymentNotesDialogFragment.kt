/*
 * Shows the payment notes dialog: the fragment inflates the layout, casts its root to
 * PaymentNotesView, wires that view's callbacks to the view model and re-renders it on each
 * viewState update. viewModel is lateinit, so it must be assigned before onViewCreated runs.
 */
package com.welnemex.grip.payment.process.notes

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment

/**
 * Dialog fragment for displaying/editing optional notes fields for a payment.
 */
class PaymentNotesDialogFragment: DeprecatedBaseDialogFragment() {
    companion object {
        fun newInstance() = PaymentNotesDialogFragment()
    }

    lateinit var viewModel: PaymentNotesViewModel
    lateinit var notesView: PaymentNotesView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_payment_notes_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notesView = view as PaymentNotesView
        notesView.callbacks = viewModel
        // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) {
            notesView.render(it.paymentNotesState)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Dismissing the dialog by cancelling it reports the cancellation to the view model.
        viewModel.onNotesCancelled()
    }
}
