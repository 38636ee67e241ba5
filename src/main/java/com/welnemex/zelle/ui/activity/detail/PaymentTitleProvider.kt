/*
 * Maps every payment id to the same fixed payment title resource, ignoring the id.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.ui.R

object PaymentTitleProvider : (PaymentId) -> StringProvider {
  override fun invoke(id: PaymentId) = StringProvider.stringProviderForResource(R.string.zelle_payment)
}
