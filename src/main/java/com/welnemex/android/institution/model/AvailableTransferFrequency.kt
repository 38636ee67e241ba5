/*
 * Lists the three transfer frequency choices as a fixed enum.
 */
package com.welnemex.android.institution.model

enum class AvailableTransferFrequency {
    ONCE, INTERVAL, SEMI_MONTHLY
}
