/*
 * Recycler model for a payment option header row: it supplies the header layout, creates the
 * matching holder, and on bind sets the holder's text from a string resource ID.
 */
package com.welnemex.grip.widget

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

internal data class PaymentOptionHeaderRecyclerModel(
  @StringRes val label: Int
) : RecyclerModel<PaymentOptionHeaderRecyclerHolder>() {
  override fun getDefaultLayout() = R.layout.view_payment_option_header_recycler_model

  override fun createNewHolder() = PaymentOptionHeaderRecyclerHolder()

  override fun bind(holder: PaymentOptionHeaderRecyclerHolder) {
    super.bind(holder)
    holder.headerText.setText(label)
  }
}
