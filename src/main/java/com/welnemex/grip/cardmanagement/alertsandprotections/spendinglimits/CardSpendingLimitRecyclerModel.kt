/*
 * Describes one spending-limit row in a recycler list. On bind it pushes the title, description,
 * amount, checkbox state, change callback and error into the holder's CardSpendingLimitView.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class CardSpendingLimitRecyclerModel(
  @StringRes val title: Int,
  @StringRes val description: Int,
  val amount: Int?,
  val enabled: Boolean,
  val onUpdated: (Boolean, Int?) -> Unit,
  val errorMessage: StringProvider?
) : RecyclerModel<CardSpendingLimitRecyclerHolder>() {
  override fun createNewHolder() = CardSpendingLimitRecyclerHolder()
  override fun getDefaultLayout() = R.layout.view_card_spending_limit_recycler_model

  override fun bind(holder: CardSpendingLimitRecyclerHolder) {
    super.bind(holder)
    with(holder.cardSpendingLimitView) {
      setTitle(title)
      setDescription(description)
      // Clearing callbacks first stops the amount and checkbox writes below from reporting through
      // the listener of a previously bound row.
      callbacks = null
      // When enabled, a null amount shows as 0: enabled with null gives 0, while disabled with
      // null leaves the field empty.
      amount =
        if (enabled) (this@CardSpendingLimitRecyclerModel.amount ?: 0)
        else this@CardSpendingLimitRecyclerModel.amount
      isLimitEnabled = enabled
      callbacks = object : CardSpendingLimitView.Callbacks {
        override fun onUpdated(enabled: Boolean, amount: Int?) {
          // Edits coming from the view follow the same rule, so an enabled limit is never reported
          // with a null amount.
          this@CardSpendingLimitRecyclerModel.onUpdated(enabled,
            if (enabled) amount ?: 0 else amount)
        }
      }
      setErrorMessage(errorMessage)
    }
  }
}
