@file:JvmName("AccountBalancesInformationViewModelKt")

package com.welnemex.android.account.presentation.balances

import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import java.math.BigDecimal

/**
 * Formats with the shared decimal formatter, then wraps the text to fit StringProvider-typed
 * amount slots.
 */
private fun BigDecimal.formatAmount(): StringProvider =
    DecimalFormatUtil.getDecimalFormatter().format(this).asStringProvider()
