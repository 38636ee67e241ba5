/*
 * Gives the requestor's formatted token for display, or null when the requestor has no token.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.zelle.core.request.model.RequestRequestor
import com.welnemex.zelle.ui.common.model.extensions.formattedValue

internal object RequestorTokenValue : (RequestRequestor) -> String? {
  override fun invoke(requestor: RequestRequestor) = requestor.token?.formattedValue
}
