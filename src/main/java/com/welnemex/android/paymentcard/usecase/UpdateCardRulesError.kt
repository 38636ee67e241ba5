/*
 * Singleton result returned as the first branch when the service responds with Error.
 */
package com.welnemex.android.paymentcard.usecase

object UpdateCardRulesError
