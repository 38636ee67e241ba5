/*
 * Two-value enum; declaration order fixes the ordinals, DUE_DATE 0 and PROCESSING_DATE 1.
 */
package com.welnemex.android.payment.model

@Suppress("unused")
enum class DateModel {

    DUE_DATE, PROCESSING_DATE
}
