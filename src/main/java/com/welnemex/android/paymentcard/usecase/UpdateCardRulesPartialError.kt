/*
 * Singleton result returned as the second branch when a success response lists failures.
 */
package com.welnemex.android.paymentcard.usecase

object UpdateCardRulesPartialError
