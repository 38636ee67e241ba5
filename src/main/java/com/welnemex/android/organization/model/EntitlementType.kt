/*
 * Closed set of entitlement values: either an on/off flag or a BigDecimal amount.
 */
package com.welnemex.android.organization.model

import java.math.BigDecimal

sealed class EntitlementType {
  data class BooleanEntitlement(val enabled: Boolean) : EntitlementType()

  data class AmountEntitlement(val amount: BigDecimal) : EntitlementType()
}
