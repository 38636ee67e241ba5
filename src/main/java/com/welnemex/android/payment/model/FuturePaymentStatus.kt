/*
 * Four FuturePayment statuses; declaration order gives the ordinals, from SCHEDULED 0 through
 * NOT_RECOGNIZED_BY_CLIENT 3.
 */
package com.welnemex.android.payment.model

enum class FuturePaymentStatus { SCHEDULED, PENDING, SKIPPED, NOT_RECOGNIZED_BY_CLIENT }
