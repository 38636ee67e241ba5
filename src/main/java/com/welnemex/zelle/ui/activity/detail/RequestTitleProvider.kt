/*
 * Maps every request id to the same fixed request title resource, ignoring the id.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.ui.R

object RequestTitleProvider : (RequestId) -> StringProvider {
  override fun invoke(id: RequestId) = StringProvider.stringProviderForResource(R.string.zelle_request)
}
