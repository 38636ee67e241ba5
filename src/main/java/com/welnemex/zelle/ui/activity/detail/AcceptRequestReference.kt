/*
 * Adapts the view model's acceptRequest into a no-argument callback.
 */
package com.welnemex.zelle.ui.activity.detail

internal class AcceptRequestReference(
  private val model: ActivityDetailViewModel
) : () -> Unit {

  override fun invoke() {
    model.acceptRequest()
  }
}
