package com.welnemex.android.document.view

import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

/**
 * Sets a listener for a "navigate back" result, so that any document flow can notify the parent
 * context that it needs to navigate back to an existing screen.
 */
fun DocumentRoutingFragment.setOnNavigateBackResultListener(onNavigateBack: () -> Unit) {
  setFragmentResultListener(NAVIGATE_BACK_REQUEST_KEY) { _, bundle ->
    val navigateBack = bundle.getBoolean(NAVIGATE_BACK_BUNDLE_KEY, false)
    // Only an explicit true triggers the callback. A bundle without the flag falls back to false
    // and is ignored.
    if (navigateBack) onNavigateBack()
  }
}

/**
 * Notifies any parent of the document enrollment flow that the user has requested to navigate back.
 * Upon receiving this notification, the parent should handle navigating back to a meaningful
 * location.
 */
fun DocumentEnrollmentFragment.setNavigateBackResult() {
  setFragmentResult(
    NAVIGATE_BACK_REQUEST_KEY,
    bundleOf(NAVIGATE_BACK_BUNDLE_KEY to true)
  )
}

/**
 * Clears any pending "navigate back" result, marking the document enrollment flow as successful.
 */
fun DocumentEnrollmentFragment.setSuccessResult() {
  // This drops a navigate-back result that has not been delivered yet, so the parent will not
  // navigate back after success.
  clearFragmentResult(NAVIGATE_BACK_REQUEST_KEY)
}

/**
 * Notifies any parent of the document disclosures flow that the user has requested to navigate
 * back. Upon receiving this notification, the parent should handle navigating back to a meaningful
 * location.
 */
fun DocumentDisclosureFragment.setNavigateBackResult() {
  setFragmentResult(
    NAVIGATE_BACK_REQUEST_KEY,
    bundleOf(NAVIGATE_BACK_BUNDLE_KEY to true)
  )
}

/**
 * Clears any pending "navigate back" result, marking the document disclosures flow as successful.
 */
fun DocumentDisclosureFragment.setSuccessResult() {
  clearFragmentResult(NAVIGATE_BACK_REQUEST_KEY)
}

private const val NAVIGATE_BACK_BUNDLE_KEY = "DocumentRoutingNavigateBack"
/**
 * Both flows use this one request key, so a single listener on the routing fragment handles back
 * requests from either flow.
 */
private const val NAVIGATE_BACK_REQUEST_KEY = "DocumentRoutingNavigateBackRequestKey"
