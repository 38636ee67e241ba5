/*
 * Describes the submit row. On every bind, the button's text, click callback and enabled flag are
 * set from the model, so a recycled holder shows this model's values.
 */
package com.welnemex.grip.payment.process.configuration

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class PaymentSubmissionRecyclerModel(
  val buttonText: StringProvider,
  val enabled: Boolean,
  val clickListener: () -> Unit
) : RecyclerModel<PaymentSubmissionRecyclerHolder>() {

  override fun createNewHolder() = PaymentSubmissionRecyclerHolder()

  override fun bind(holder: PaymentSubmissionRecyclerHolder) {
    super.bind(holder)

    holder.submit.setButtonText(buttonText.provideString(holder.submit.context))
    holder.submit.setOnButtonClickListener { clickListener() }
    // The listener is attached whatever this flag is, so turning the button off takes a new model
    // with enabled false.
    holder.submit.isButtonEnabled = enabled
  }

  override fun getDefaultLayout(): Int = R.layout.view_payment_submission_recycler_model
}
