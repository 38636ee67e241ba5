/*
 * Enumerates four rush options; their ordinals follow declaration order, with STANDARD first.
 */
package com.welnemex.android.payment.model

enum class RushOption {
    STANDARD,
    OVERNIGHT,
    SECOND_DAY,
    SECOND_DAY_ECONOMY,
}
