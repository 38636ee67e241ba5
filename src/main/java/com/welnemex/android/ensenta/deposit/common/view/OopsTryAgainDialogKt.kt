@file:JvmName("OopsTryAgainDialogKt")

package com.welnemex.android.ensenta.deposit.common.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.welnemex.android.ensenta.deposit.common.view.OopsTryAgainDialog.Companion.oopsTryAgainDialogResult
import com.welnemex.android.ensenta.deposit.common.view.OopsTryAgainDialog.Result

/**
 * @receiver [Fragment] that will receive the [onRetry] and/or [onCancel] callbacks.
 * @param request [String] that matches the request argument in [com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.OopsTryAgain.Args].
 * @param onRetry Invoked when the customer wants to retry.
 * @param onCancel Invoked when the customer wants to cancel.
 */
fun Fragment.setOopsTryAgainDialogListener(
  request: String,
  onRetry: () -> Unit,
  onCancel: () -> Unit
) {
  // Must use the same request key the dialog posts to. FragmentManager keeps one listener per key,
  // so a later call with that key replaces this one.
  setFragmentResultListener(request) { _, bundle ->
    when (bundle.oopsTryAgainDialogResult()) {
      Result.Retry -> onRetry()
      Result.Cancel -> onCancel()
    }
  }
}
