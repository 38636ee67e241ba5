package com.welnemex.android.account.model

import arrow.core.Option
import java.math.BigDecimal

/**
 * Represents a previous reward; consists of [label] and [value].
 */
data class PreviousReward(val label: String, val value: Option<BigDecimal>)
