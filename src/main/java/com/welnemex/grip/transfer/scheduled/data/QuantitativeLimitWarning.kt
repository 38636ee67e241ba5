/*
 * Three warning states for a quantitative transfer limit.
 */
package com.welnemex.grip.transfer.scheduled.data

enum class QuantitativeLimitWarning {
    LIMIT_REACHED, ONE_REMAINING, NO_WARNING
}
