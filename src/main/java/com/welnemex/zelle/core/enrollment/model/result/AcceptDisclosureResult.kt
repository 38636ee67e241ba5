/*
 * Outcome of accepting a disclosure: success, an error, or a handled error.
 */
package com.welnemex.zelle.core.enrollment.model.result

sealed class AcceptDisclosureResult {
    object Success : AcceptDisclosureResult()
    object Error : AcceptDisclosureResult()
    object HandledError : AcceptDisclosureResult()
}
