/*
 * Adapts the view model's confirmRejectRequest into a no-argument callback.
 */
package com.welnemex.zelle.ui.activity.detail

internal class ConfirmRejectRequestReference(
  private val model: ActivityDetailViewModel
) : () -> Unit {
  override fun invoke() {
    model.confirmRejectRequest()
  }
}
