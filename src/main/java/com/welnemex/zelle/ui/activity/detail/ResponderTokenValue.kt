/*
 * Gives the responder's formatted token for display, or null when the responder has no token.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.zelle.core.request.model.RequestResponder
import com.welnemex.zelle.ui.common.model.extensions.formattedValue

internal object ResponderTokenValue : (RequestResponder) -> String? {
  override fun invoke(responder: RequestResponder) = responder.token?.formattedValue
}
