/*
 * Groups fees, daily limits and current daily totals for external transfers in each direction.
 * Every field is an Arrow Option, so an absent value stays distinct from zero.
 */
package com.welnemex.android.institution.model

import arrow.core.Option
import java.math.BigDecimal

/**
 * Money limits and totals are BigDecimal and count limits and quantities are Int. The cut-off time
 * is a raw Long.
 */
data class ExternalTransferSettings(
    val inboundFee: Option<BigDecimal>,
    val outboundFee: Option<BigDecimal>,
    val dailyInboundMonetaryLimit: Option<BigDecimal>,
    val dailyOutboundMonetaryLimit: Option<BigDecimal>,
    val currentDailyInboundMonetaryTotal: Option<BigDecimal>,
    val currentDailyOutboundMonetaryTotal: Option<BigDecimal>,
    val externalTransferCutOffTime: Option<Long>,
    val externalTransferAdditionalMessage: Option<String>,
    val dailyInboundQuantitativeLimit: Option<Int>,
    val dailyOutboundQuantitativeLimit: Option<Int>,
    val currentDailyInboundQuantity: Option<Int>,
    val currentDailyOutboundQuantity: Option<Int>,
)
