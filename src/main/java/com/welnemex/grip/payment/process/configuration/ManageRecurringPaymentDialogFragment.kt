/*
 * A frameless dialog that offers delete, edit and cancel for a recurring payment and reports each
 * choice through ManageRecurringPaymentCallbacks. callbacks is lateinit, so it must be assigned
 * before any button is tapped or the dialog is cancelled. onViewCreated looks up the views and
 * wires delete and edit straight to the callbacks. Cancel goes through dialog.cancel, so it
 * reaches onCancel and the single cancelled callback, the same path as back presses or outside
 * taps.
 */
package com.welnemex.grip.payment.process.configuration

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment

class ManageRecurringPaymentDialogFragment : DeprecatedBaseDialogFragment() {

    companion object {
        fun newInstance() = ManageRecurringPaymentDialogFragment()
    }

    lateinit var title: TextView
    lateinit var message: TextView
    lateinit var delete: Button
    lateinit var edit: Button
    lateinit var cancel: Button

    lateinit var callbacks: ManageRecurringPaymentCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_manage_recurring_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title = view.findViewById(R.id.title)
        message = view.findViewById(R.id.message)
        delete = view.findViewById(R.id.delete_button)
        edit = view.findViewById(R.id.edit_button)
        cancel = view.findViewById(R.id.cancel_button)

        delete.setOnClickListener { callbacks.onDeleteRecurringPaymentClicked() }
        edit.setOnClickListener { callbacks.onEditRecurringPaymentClicked() }
        cancel.setOnClickListener { dialog?.cancel() }
    }

    override fun onCancel(dialog: DialogInterface) {
        callbacks.onManageRecurringPaymentCancelled()
    }

    /**
     * Elevation is applied to the fragment's root view and is skipped while no view exists yet.
     */
    override fun setContentElevation(elevation: Int) {
        view?.let { ViewCompat.setElevation(it, elevation.toFloat()) }
    }
}
