/*
 * Shows pay-from accounts as a vertical list. The controller supplies the adapter, render hands
 * the controller each new state, and picking an account forwards its ID to callbacks.
 */
package com.welnemex.android.payee.presentation

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaymentFromAccountView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

  // Must be set before any account is picked, or the lateinit access throws.
  lateinit var callbacks: PaymentFromAccountCallbacks

  val controller =
    PayFromAccountSelectionController { account -> callbacks.onAccountSelected(account.id) }

  init {
    layoutManager = LinearLayoutManager(context)
    setVerticalFadingEdgeEnabled(false)
    adapter = controller.adapter
  }

  fun render(state: PaymentFromAccountViewState) {
    controller.data = state
  }
}
