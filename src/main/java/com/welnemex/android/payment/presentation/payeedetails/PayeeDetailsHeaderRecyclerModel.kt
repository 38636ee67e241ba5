/*
 * Binds a payee-details header row in a list. Each nullable text field fills one view and hides
 * that view when the field is null. Three buttons pass clicks to the callbacks given to the
 * constructor. The card gets a translucent theme color. The recurring-payment details both show
 * the edit action and change the payment button's label.
 */
package com.welnemex.android.payment.presentation.payeedetails

import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.payment.R
import com.welnemex.android.payment.databinding.RowPayeeDetailsHeaderBinding
import com.welnemex.android.payment.model.PaymentId

/**
 * Each nullable field drives one view. An empty string still shows its view; only null hides it.
 */
data class PayeeDetailsHeaderRecyclerModel(
        val primaryName: String?,
        val secondaryName: String?,
        val payeeAccountNumber: String?,
        val paymentMethod: String?,
        val streetAddress: String?,
        val cityStateZip: String?,
        val recurringPaymentId: PaymentId?,
        val recurringPaymentDetails: String?,
        val phoneNumber: String?,
        // callbacks
        val onCallClickListener: (String) -> Unit,
        val makeAPaymentClickListener: () -> Unit,
        val editRecurringPaymentClickListener: (PaymentId) -> Unit,
) : ViewBindingRecyclerModel<RowPayeeDetailsHeaderBinding>(RowPayeeDetailsHeaderBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowPayeeDetailsHeaderBinding>) {
        super.bind(holder)
        holder.views.merchantDetailsCard.apply {
            // An alpha of 204 out of 255 makes the themed toast background color about 80 percent
            // opaque.
            setCardBackgroundColor(
                ColorUtils.setAlphaComponent(
                    context.getColorIntFromAttr(R.attr.toast_background_color),
                    204
                )
            )
        }
        holder.views.callPayee.setOnSingleClickListener {
            // The button is hidden below when phoneNumber is null, and this check also turns a
            // click without a number into a no-op.
            phoneNumber?.let { onCallClickListener(it) }
        }
        holder.views.makePayment.setOnNavigationClickListener {
            makeAPaymentClickListener()
        }
        holder.views.editRecurringPayment.setOnNavigationClickListener {
            // Visibility follows recurringPaymentDetails, but the callback needs
            // recurringPaymentId. With details present and a null id, the button shows and a click
            // does nothing.
            recurringPaymentId?.let { editRecurringPaymentClickListener(it) }
        }
        holder.views.callPayee.isVisible = phoneNumber != null
        holder.views.primaryName.apply {
            text = primaryName
            isVisible = primaryName != null
        }
        holder.views.secondaryName.apply {
            text = secondaryName
            isVisible = secondaryName != null
        }
        holder.views.payeeAccountNumber.apply {
            text = payeeAccountNumber
            isVisible = payeeAccountNumber != null
        }
        holder.views.paymentMethod.apply {
            text = paymentMethod
            isVisible = paymentMethod != null
        }
        holder.views.addressLine1.apply {
            text = streetAddress
            isVisible = streetAddress != null
        }
        holder.views.addressLine2.apply {
            text = cityStateZip
            isVisible = cityStateZip != null
        }
        // With recurring details present, the label switches to the one-time payment string so it
        // reads apart from the edit action. Otherwise the plain make-a-payment string is used.
        holder.views.makePayment.setText(
            if (recurringPaymentDetails != null) R.string.make_a_one_time_payment else R.string.make_a_payment
        )
        // Only the text is set here, so a null value leaves the view empty rather than hidden.
        holder.views.editRecurringPaymentSubtext.apply {
            text = recurringPaymentDetails
        }
        holder.views.editRecurringPayment.isVisible = recurringPaymentDetails != null
    }
}
