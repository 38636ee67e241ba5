/*
 * Tests whether a BigDecimal has no fraction: 3.00 strips to 3, whole.
 */
package com.welnemex.android.common.ui

import java.math.BigDecimal

fun BigDecimal.isWhole(): Boolean =  (scale() <= 0) || (this.stripTrailingZeros().scale() <= 0)
