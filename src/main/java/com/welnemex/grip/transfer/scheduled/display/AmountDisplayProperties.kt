/*
 * Declares the amount field's display settings: due-date and default hints, fallback amount, and
 * payoff-disclaimer flag.
 */
package com.welnemex.grip.transfer.scheduled.display

import com.welnemex.android.common.ui.StringProvider
import java.math.BigDecimal

internal interface AmountDisplayProperties {
  val dueDateHint: StringProvider?
  val amountIfEmpty: BigDecimal
  val defaultHintText: StringProvider?
  val shouldDisplayPayoffDisclaimer: Boolean
}
