package com.welnemex.zelle.ui.activity.detail

import com.welnemex.zelle.core.request.model.RequestDetail
import com.welnemex.zelle.core.request.model.RequestParty
import com.welnemex.zelle.core.token.model.Token

/**
 * Returns the other party's token: the responder's when party is REQUESTOR, otherwise the
 * requestor's. May be null.
 */
object RequestCounterpartyToken : (RequestDetail) -> Token? {
  override fun invoke(request: RequestDetail) = when (request.party) {
    RequestParty.REQUESTOR -> request.request.responder.token
    else -> request.request.requestor.token
  }
}
