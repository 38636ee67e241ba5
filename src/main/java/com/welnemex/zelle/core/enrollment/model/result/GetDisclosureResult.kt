/*
 * Outcome of fetching a disclosure; only Success carries a Disclosure, and the error objects carry
 * no data.
 */
package com.welnemex.zelle.core.enrollment.model.result

import com.welnemex.zelle.core.enrollment.model.Disclosure

sealed class GetDisclosureResult {
    data class Success(val disclosure: Disclosure) : GetDisclosureResult()
    object Error : GetDisclosureResult()
    object HandledError : GetDisclosureResult()
}
