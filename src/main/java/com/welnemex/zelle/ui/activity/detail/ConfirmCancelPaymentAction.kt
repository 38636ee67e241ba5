/*
 * Adapts the view model's cancel confirmation into a no-argument callback.
 */
package com.welnemex.zelle.ui.activity.detail

class ConfirmCancelPaymentAction(private val model: ActivityDetailViewModel) : () -> Unit {
  override fun invoke() {
    model.confirmCancelPayment()
  }
}
