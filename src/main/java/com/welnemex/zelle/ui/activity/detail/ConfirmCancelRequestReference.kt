/*
 * Adapts the view model's confirmCancelRequest into a no-argument callback.
 */
package com.welnemex.zelle.ui.activity.detail

internal class ConfirmCancelRequestReference(
  private val model: ActivityDetailViewModel
) : () -> Unit {
  override fun invoke() {
    model.confirmCancelRequest()
  }
}
