/*
 * Enumerates the frequency choices, from a single occurrence to monthly.
 */
package com.welnemex.grip.transfer.scheduled

enum class DisplayFrequency {
    ONCE,
    WEEKLY,
    EVERY_TWO_WEEKS,
    TWICE_A_MONTH,
    MONTHLY,
}
