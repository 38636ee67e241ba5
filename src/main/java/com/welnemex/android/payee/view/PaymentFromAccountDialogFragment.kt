/*
 * Shows a frameless dialog for choosing which account to pay from. The layout's root is the
 * account view. The fragment connects that view's callbacks to the view model, then renders it
 * each time the view state carries an account state.
 */
package com.welnemex.android.payee.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.payee.R
import com.welnemex.android.payee.presentation.PaymentFromAccountView
import com.welnemex.android.payee.presentation.PaymentFromAccountViewModel

class PaymentFromAccountDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance() = PaymentFromAccountDialogFragment()
    }

    /**
     * newInstance does not set this, so it must be assigned before onViewCreated, or reading it
     * throws.
     */
    lateinit var viewModel: PaymentFromAccountViewModel
    lateinit var accountView: PaymentFromAccountView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_payment_account_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root of the inflated layout must be a PaymentFromAccountView, or this cast throws.
        accountView = view as PaymentFromAccountView
        accountView.callbacks = viewModel

        // Tied to the view's lifecycle, so updates stop when the view is destroyed; states whose
        // account state is null are skipped.
        viewModel.viewState.observe(viewLifecycleOwner) {
            it.paymentFromAccountState?.let(accountView::render)
        }
    }

    /**
     * Cancelling the dialog, for example with the back button, reports the cancellation to the
     * view model.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.onFromAccountCancelled()
    }
}
